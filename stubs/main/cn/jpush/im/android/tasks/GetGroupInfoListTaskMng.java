// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
package cn.jpush.im.android.tasks;

import cn.jpush.im.android.api.model.GroupInfo;

public class GetGroupInfoListTaskMng {

    public static class GroupEntity {
        public final long groupId;
        public final GroupInfo groupInfo;

        public GroupEntity(long groupId, GroupInfo groupInfo) {
            this.groupId = groupId;
            this.groupInfo = groupInfo;
        }
    }
}
