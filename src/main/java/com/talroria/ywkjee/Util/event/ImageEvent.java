/*
 * Carries one int flag, set once at construction and read back through getFlag.
 */
package com.talroria.ywkjee.Util.event;

public class ImageEvent {

    private int mFlag;

    public ImageEvent(int flag) {
        mFlag = flag;
    }

    public int getFlag() {
        return mFlag;
    }
}
