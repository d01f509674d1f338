// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
// A group event (members added, removed, left, or group details changed) waiting to become a message.
package cn.jpush.im.android.entity;

import cn.jpush.im.android.api.content.EventNotificationContent.EventNotificationType;

import java.util.List;

public class CachedGroup {
    public final long groupId;
    public final long senderId;
    public final EventNotificationType type;
    public final List<Long> memberIds;
    public final List<String> memberNames;
    public final boolean memberEvent;
    public final List<Long> latestMemberIds;

    public CachedGroup(long groupId, long senderId, EventNotificationType type, List<Long> memberIds,
                       List<String> memberNames, boolean memberEvent, List<Long> latestMemberIds) {
        this.groupId = groupId;
        this.senderId = senderId;
        this.type = type;
        this.memberIds = memberIds;
        this.memberNames = memberNames;
        this.memberEvent = memberEvent;
        this.latestMemberIds = latestMemberIds;
    }

    public static CachedGroup createMemberEvent(long groupId, long senderId, EventNotificationType type, List<Long> memberIds,
                                                List<String> memberNames, List<Long> latestMemberIds) {
        return new CachedGroup(groupId, senderId, type, memberIds, memberNames, true, latestMemberIds);
    }
}
