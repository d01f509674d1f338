// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
package cn.jpush.im.android.message;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

// The chat store may be used only while a user is logged in.
public class FeatureGate {

    public static boolean check(String action) {
        return JMessageClient.getMyInfo() != null;
    }

    public static boolean isAllowed(String action, BasicCallback callback) {
        return check(action);
    }

    public static boolean checkOrReport(String action, BasicCallback callback) {
        return check(action);
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static void dispatchResult(BasicCallback callback, int code, String desc) {
        if (callback != null) {
            callback.gotResult(code, desc);
        }
    }
}
