// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
// This app keeps no local chat database: writes are dropped and reads find nothing.
package cn.jpush.im.android.cache;

import android.content.ContentValues;
import android.database.Cursor;

import cn.jpush.im.android.task.AsyncTask;

class ConversationTable {

    static void execSql(String sql) {
    }

    static long insert(String table, ContentValues values) {
        return -1;
    }

    static boolean update(String table, ContentValues values, String where, String[] whereArgs) {
        return false;
    }

    static Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy, String limit) {
        return null;
    }

    static Cursor rawQuery(String sql, String[] selectionArgs) {
        return null;
    }

    static AsyncTask<Boolean> deleteAsync(String table, String where, String[] whereArgs) {
        return AsyncTask.fromResult(false);
    }

    static AsyncTask<Boolean> updateAsync(String table, ContentValues values, String where, String[] whereArgs) {
        return AsyncTask.fromResult(update(table, values, where, whereArgs));
    }

    static AsyncTask<Long> insertAsync(String table, ContentValues values) {
        return AsyncTask.fromResult(insert(table, values));
    }

    static AsyncTask<Cursor> rawQueryAsync(String sql, String[] selectionArgs) {
        return AsyncTask.fromResult(rawQuery(sql, selectionArgs));
    }
}
