// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
// The stand-in holds no chat groups: the store is empty and stays so.
package cn.jpush.im.android.cache;

import android.content.ContentValues;

import cn.jpush.im.android.api.model.GroupInfo;

import java.util.Collection;
import java.util.List;

public class GroupStore {

    public static boolean hasGroup(long groupId) {
        return false;
    }

    public static GroupInfo getGroupInfo(long groupId) {
        return null;
    }

    public static String getDisplayName(long groupId, String title) {
        return String.valueOf(groupId);
    }

    public static void updateGroupFlags(Collection<Long> groupIds, ContentValues values) {
    }

    public static List<Long> getMemberIds(long groupId) {
        return null;
    }

    public static boolean updateGroup(long groupId, ContentValues values) {
        return false;
    }

    public static int countRows(long groupId, String selection) {
        return 0;
    }
}
