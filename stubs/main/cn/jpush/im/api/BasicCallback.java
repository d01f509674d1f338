// Stand-in for a chat and push service: a small working replacement written from its callers in this app.
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
