// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
package cn.jpush.im.android.cache;

import cn.jpush.im.android.protocol.sync.SyncProto;

import java.util.List;

public class GroupInfoCache {
    private static final GroupInfoCache instance = new GroupInfoCache();

    public static GroupInfoCache getInstance() {
        return instance;
    }

    // The stand-in holds no chat groups, so no member list is cached to update.
    public void updateMembers(long groupId, List<SyncProto.SyncEvent> events) {
    }
}
