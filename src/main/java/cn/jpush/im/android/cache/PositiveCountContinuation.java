/*
 * Second step of the existence check that ConversationDao.createConversation chains after its
 * count query. It turns the Integer left by the previous task into a Boolean that is true only
 * when the count is above zero. SaveConversationContinuation reads that Boolean next to choose
 * between update and insert.
 */
package cn.jpush.im.android.cache;

import cn.jpush.im.android.message.Logger;
import cn.jpush.im.android.task.AsyncTask;
import cn.jpush.im.android.task.TaskContinuation;

final class PositiveCountContinuation implements TaskContinuation {

    private static final String[] STRINGS;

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
                    mask = 73;
                    break;
                case 1:
                    mask = 69;
                    break;
                case 2:
                    mask = 89;
                    break;
                case 3:
                    mask = 28;
                    break;
                default:
                    mask = 83;
                    break;
            }
            chars[position] = (char) (mask ^ chars[position]);
            position++;
        } while (position < chars.length);
        return new String(chars).intern();
    }

    @Override
    public final Object then(AsyncTask asynctask)
        throws Exception {
        // For example a count of 0 gives false and a count of 2 gives true. The result is read
        // once for the log line and again for the return value.
        Logger.debug(STRINGS[0], (new StringBuilder(STRINGS[1])).append(((Integer) asynctask.getResult()).intValue() > 0).toString());
        return ((Integer) asynctask.getResult()).intValue() > 0;
    }
}
