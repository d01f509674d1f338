/*
 * Final step of the asynchronous save that ConversationDao.createConversation starts. Given
 * whether a matching row already exists, it either updates that row by the conversation id or
 * inserts the prepared values. The values are fixed at construction, while the id is read from the
 * conversation only when then runs.
 */
package cn.jpush.im.android.cache;

import android.content.ContentValues;

import cn.jpush.im.android.internal.Conversation2;
import cn.jpush.im.android.task.AsyncTask;
import cn.jpush.im.android.task.TaskContinuation;

final class SaveConversationContinuation
    implements TaskContinuation
{

    private static final String[] STRINGS;

    final Conversation2 conversation;
    final ContentValues values;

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
                    mask = 96;
                    break;
                case 1:
                    mask = 37;
                    break;
                case 2:
                    mask = 90;
                    break;
                case 3:
                    mask = 82;
                    break;
                default:
                    mask = 1;
                    break;
            }
            chars[position] = (char) (mask ^ chars[position]);
            position++;
        } while (position < chars.length);
        return new String(chars).intern();
    }

    // Updates the existing row when the previous task found one, otherwise inserts a new row.
    @Override
    public final Object then(AsyncTask asynctask)
        throws Exception
    {
        // The update matches the single column STRINGS[1] against the id. The insert path hands
        // this instance to InsertConversationContinuation and returns that continuation's task,
        // not the bare insert task.
        return ((Boolean) asynctask.getResult()).booleanValue()
                ? ConversationTable.updateAsync(STRINGS[0], values, STRINGS[1], new String[] {
                    conversation.getId()
                })
                : ConversationTable.insertAsync(STRINGS[0], values).continueWith(new InsertConversationContinuation(this));
    }

    SaveConversationContinuation(ContentValues contentvalues, Conversation2 conversation2)
    {
        values = contentvalues;
        conversation = conversation2;
    }
}
