// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
package cn.jpush.im.android.cache;

import android.database.Cursor;

import cn.jpush.im.android.task.AsyncTask;
import cn.jpush.im.android.task.TaskContinuation;

// Turns the cursor of a count query into its number (0 when there is no cursor).
class CountCursorContinuation implements TaskContinuation<Cursor, Integer> {

    @Override
    public Integer then(AsyncTask<Cursor> task) {
        Cursor cursor = task.getResult();
        if (cursor == null) {
            return 0;
        }
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
