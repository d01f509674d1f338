// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
// The group a group conversation talks to, with its members.
package cn.jpush.im.android.model;

import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.entity.UserEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupTargetInfo extends GroupInfo {
    private int atFlag;
    private int notifyFlag;
    private String groupDescription;
    private long ownerId;
    private final List<Long> memberIds = new ArrayList<Long>();
    private final Map<Long, UserInfo> members = new LinkedHashMap<Long, UserInfo>();

    public void setAtFlag(int atFlag) {
        this.atFlag = atFlag;
    }

    public void setNotifyFlag(int notifyFlag) {
        this.notifyFlag = notifyFlag;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public void setMemberIds(Collection<Long> ids) {
        memberIds.clear();
        memberIds.addAll(ids);
    }

    public void addMemberIds(List<Long> ids) {
        memberIds.addAll(ids);
    }

    public void removeMemberIds(List<Long> ids) {
        memberIds.removeAll(ids);
    }

    public void addMemberInfo(UserInfo user) {
        members.put(((UserEntry) user).getUserID(), user);
    }

    public void removeMemberInfo(Long userId) {
        members.remove(userId);
    }

    // Drops the details of users who are no longer members.
    public void refreshMemberInfo() {
        members.keySet().retainAll(memberIds);
    }
}
