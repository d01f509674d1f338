// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
package cn.jpush.im.android.common;

public class ConversationRemovalHandler {
    private static final ConversationRemovalHandler instance = new ConversationRemovalHandler();

    public static ConversationRemovalHandler getInstance() {
        return instance;
    }

    // Nothing else here keeps state per conversation, so there is nothing to clear.
    public void onConversationRemoved(String targetId, String appKey) {
    }
}
