// Stand-in for a chat and push service: a small working replacement written from its callers in this app.
package cn.jiguang.api;

public class JCoreInterface {

    // The app key of this app's chat account on the stand-in service.
    public static String getAppKey() {
        return "ywkjee";
    }
}
