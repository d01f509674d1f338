// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
package cn.jpush.im.android;

import java.util.concurrent.atomic.AtomicInteger;

public class UnreadCounter {
    private static final AtomicInteger total = new AtomicInteger();

    public static void adjust(int delta) {
        total.addAndGet(delta);
    }
}
