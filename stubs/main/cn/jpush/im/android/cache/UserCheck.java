// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
// This app keeps no local chat user table: lookups find nobody and writes are dropped.
package cn.jpush.im.android.cache;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.entity.UserEntry;
import cn.jpush.im.android.message.UserIdHelper;
import cn.jpush.im.android.tasks.AsyncTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

class UserCheck {

    static long findUserId(SQLiteDatabase db, String username) {
        return 0;
    }

    static long findUserIdByAppKey(String appKey, String username) {
        return UserIdHelper.getUserId(appKey, username);
    }

    static boolean hasUser(String username, String appKey) {
        return false;
    }

    static UserEntry getUserById(long userId) {
        return null;
    }

    static void loadMissingUsers(Map<Long, UserEntry> users) {
    }

    static List<UserInfo> listAllUsers() {
        return new ArrayList<UserInfo>();
    }

    static void updateFields(ContentValues values, long userId) {
    }

    static void updateFields(Collection<Long> userIds, ContentValues values) {
    }

    static void verifyUser(UserEntry user) {
    }

    static boolean storeUser(UserEntry user, boolean isFromSync, boolean onlyUpdateExistedFields, boolean updateTime, boolean updateIgnoreNull) {
        return false;
    }

    static int readStatus(long userId) {
        return 0;
    }

    static int readFlagValue(long userId) {
        return 0;
    }

    static int readUserType(long userId) {
        return 0;
    }

    static String readExtra(long userId) {
        return null;
    }

    static String[] readTags(long userId) {
        return new String[0];
    }

    static String readAvatarInfo(long userId) {
        return null;
    }

    static class UpdateUsers implements TransactionRunner.Transaction {
        private final List<UserEntry> users;
        private final boolean isFromSync, onlyUpdateExistedFields, updateTime, updateIgnoreNull;

        UpdateUsers(List<UserEntry> users, boolean isFromSync, boolean onlyUpdateExistedFields, boolean updateTime, boolean updateIgnoreNull) {
            this.users = users;
            this.isFromSync = isFromSync;
            this.onlyUpdateExistedFields = onlyUpdateExistedFields;
            this.updateTime = updateTime;
            this.updateIgnoreNull = updateIgnoreNull;
        }

        @Override
        public AsyncTask<Void> execInTransaction(AsyncTask<Void> task) {
            for (UserEntry user : users) {
                storeUser(user, isFromSync, onlyUpdateExistedFields, updateTime, updateIgnoreNull);
            }
            return null;
        }
    }
}
