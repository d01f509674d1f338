// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
// This app keeps no local chat database: writes are dropped and reads find nothing.
package cn.jpush.im.android.cache;

import android.content.ContentValues;

import cn.jpush.im.android.tasks.AsyncTask;

class TransactionRunner {

    static void runInTransaction(Transaction transaction) {
        transaction.execInTransaction(null);
    }

    static void update(String table, ContentValues values, String where, String[] whereArgs) {
    }

    interface Transaction {
        AsyncTask<Void> execInTransaction(AsyncTask<Void> task);
    }
}
