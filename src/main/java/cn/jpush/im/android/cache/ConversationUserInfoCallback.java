/*
 * Handles the result of the user info request that ConversationDao.conversationFromCursor starts
 * for a single chat whose user is not known yet. On success it reloads that conversation and posts
 * a ConversationRefreshEvent with reason CONVERSATION_INFO_UPDATED on the default EventBus. The
 * app key is captured at construction and passed to findConversation together with the returned
 * user name, since single-chat rows are matched on both.
 */
package cn.jpush.im.android.cache;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.internal.Conversation2;
import cn.jpush.im.android.message.Logger;
import cn.jpush.im.android.eventbus.EventBus;

final class ConversationUserInfoCallback extends GetUserInfoCallback {

    private static final String[] STRINGS;

    final String appKey;

    static {
        String[] encrypted = new String[] {
            "", ""
        };
        String[] decoded = new String[encrypted.length];
        for (int index = 0; index < encrypted.length; index++) {
            decoded[index] = decode(encrypted[index]);
        }
        STRINGS = decoded;
    }

    // Reverses the XOR masking of one string table entry; the first character is handled before the length is checked.
    private static String decode(String encrypted) {
        char[] chars = encrypted.toCharArray();
        int position = 0;
        do {
            int mask;
            switch (position % 5) {
                case 0:
                    mask = 68;
                    break;
                case 1:
                    mask = 63;
                    break;
                case 2:
                    mask = 56;
                    break;
                case 3:
                    mask = 61;
                    break;
                default:
                    mask = 52;
                    break;
            }
            chars[position] = (char) (mask ^ chars[position]);
            position++;
        } while (position < chars.length);
        return new String(chars).intern();
    }

    /**
     * Only code 0 leads to a lookup; any other code is just logged. The lookup uses the user name
     * from the returned UserInfo, and the event is posted even when findConversation returns null.
     */
    @Override
    public final void gotResult(int i, String s, UserInfo userinfo) {
        Logger.debug(STRINGS[0], (new StringBuilder(STRINGS[1])).append(i).toString());
        if (i == 0) {
            Conversation2 conversation2 = ConversationDao.findConversation(ConversationType.single, userinfo.getUserName(), appKey);
            ConversationRefreshEvent conversationrefreshevent = new ConversationRefreshEvent(conversation2, ConversationRefreshEvent.Reason.CONVERSATION_INFO_UPDATED);
            EventBus.getDefault().post(conversationrefreshevent);
        }
    }

    ConversationUserInfoCallback(String appKey) {
        super(false);
        this.appKey = appKey;
    }
}
