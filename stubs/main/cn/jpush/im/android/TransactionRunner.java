// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
package cn.jpush.im.android;

public class TransactionRunner {
    private static volatile int syncEnabled = 1;

    public static void setSyncEnabled(int enabled) {
        syncEnabled = enabled;
    }

    public static long getCurrentUserId() {
        return SessionManager.getCurrentUserId();
    }
}
