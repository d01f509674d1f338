// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
// The same pending group event as entity.CachedGroup, under the name the conversation code uses.
package cn.jpush.im.android.internal;

import cn.jpush.im.android.api.content.EventNotificationContent.EventNotificationType;

import java.util.List;

public class CachedGroup extends cn.jpush.im.android.entity.CachedGroup {

    public CachedGroup(long groupId, long senderId, EventNotificationType type, List<Long> memberIds,
                       List<String> memberNames, boolean memberEvent, List<Long> latestMemberIds) {
        super(groupId, senderId, type, memberIds, memberNames, memberEvent, latestMemberIds);
    }
}
