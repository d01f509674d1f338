/*
 * Collects group membership events for one group, then patches the stored member list and posts
 * notification messages for them. handleEvents sorts the events by timestamp and folds types 9 to
 * 12 into addedMemberIds, removedMemberIds, adminId and groupInfoUpdated. startSync resolves all
 * pending user ids and then calls syncGroup. On a full sync, syncGroup refetches the group info.
 * On a diff sync, it rewrites the stored ids as stored plus removedMemberIds minus addedMemberIds.
 * On success, both paths update GroupInfoCache and call postGroupEvents, which turns the events
 * into messages posted on the EventBus.
 */
package cn.jpush.im.android.helpers.sync;

import android.content.ContentValues;

import cn.jpush.im.android.TransactionRunner;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.entity.CachedGroup;
import cn.jpush.im.android.entity.Conversation2;
import cn.jpush.im.android.protocol.sync.SyncProto;
import cn.jpush.im.android.cache.ConversationCache;
import cn.jpush.im.android.cache.GroupInfoCache;
import cn.jpush.im.android.cache.GroupStore;
import cn.jpush.im.android.message.ColumnSelection;
import cn.jpush.im.android.message.FeatureGate;
import cn.jpush.im.android.message.JsonUtils;
import cn.jpush.im.android.message.Logger;
import cn.jpush.im.android.message.UserIdHelper;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.tasks.GetGroupInfoTask;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GroupMemberSync extends SyncHandler {

    // 字符串表以异或方式编码
    private static final String[] strings = new String[]{
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
    };
    private static final String TAG = GroupMemberSync.class.getSimpleName();

    /**
     * Set from the extra of type 9 and 11 events; while it is 0, syncGroup leaves the admin column
     * out of the update.
     */
    private long adminId = 0;
    private final Set<Long> addedMemberIds = new LinkedHashSet<Long>(); // Set 可以对userId进行排重
    private final Set<Long> removedMemberIds = new LinkedHashSet<Long>(); // Set 可以对userId进行排重
    /**
     * Set by a type 12 event; on a diff sync it starts a group info fetch whose result is not
     * awaited.
     */
    private boolean groupInfoUpdated = false;

    /**
     * Same cycling XOR scheme as the other sync handlers, with its own five keys.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 110;
                    break;
                case 1:
                    key = 83;
                    break;
                case 2:
                    key = 90;
                    break;
                case 3:
                    key = 59;
                    break;
                default:
                    key = 51;
                    break;
            }
            chars[index] = (char) (key ^ chars[index]);
        }
        return new String(chars).intern();
    }

    /**
     * isSyncWithoutCheck is the full-sync flag passed by startSync.
     */
    private void syncGroup(final long groupId, final List<SyncProto.SyncEvent> events,
                           final boolean isSyncWithoutCheck,
                           final BasicCallback syncPrivateCallback) {

        // Taken as a local snapshot before any async work starts.
        final long newAdminId = adminId;

        if (isSyncWithoutCheck) {
            // On full sync the cache and notifications are updated only if the fetch succeeds, and
            // the callback gets the fetch status.
            new GetGroupInfoTask(groupId, new GetGroupInfoCallback(false) {
                @Override
                public void gotResult(int status, String desc, GroupInfo groupInfo) {
                    if(status == 0){
                        GroupInfoCache.getInstance().updateMembers(groupId, events);
                        postGroupEvents(groupId, events);
                    }
                    FeatureGate.dispatchResult(syncPrivateCallback, status, desc);
                }
            }, true, false).execute();
        } else {
            if (groupInfoUpdated) {
                new GetGroupInfoTask(groupId, null, false, false).execute();
            }
            // diff sync先修改membersid
            Set<Long> newIds = new LinkedHashSet<Long>();
            // If no member list is stored, the patch is skipped, but the cache update,
            // notifications and success report below still happen.
            List<Long> oldIds = GroupStore.getMemberIds(groupId);
            if (oldIds != null) {
                // Example: stored [1, 2], removedMemberIds {3}, addedMemberIds {2} gives [1, 3].
                newIds.addAll(oldIds);
                newIds.addAll(removedMemberIds);
                newIds.removeAll(addedMemberIds);
                // 更新内存中的oldID
                oldIds.clear();
                oldIds.addAll(newIds);
                ContentValues values = new ContentValues();
                if (0 != newAdminId) {
                    values.put(strings[4], newAdminId);
                }
                // The id list is stored as JSON in column strings[3], and the admin id goes in
                // column strings[4].
                values.put(strings[3], JsonUtils.toJson(oldIds));
                boolean updated = GroupStore.updateGroup(groupId, values);
                // The conversation cache follows only when the row write reports success.
                if (updated) {
                    ConversationCache.getInstance().setGroupMembers(groupId, oldIds);
                }
            }

            GroupInfoCache.getInstance().updateMembers(groupId, events);
            postGroupEvents(groupId, events);
            // A diff sync always reports status 0 once the local patch is done.
            FeatureGate.dispatchResult(syncPrivateCallback, 0, strings[5]);
        }
    }

    /**
     * Posts messages only when the count of rows matching strings[1] for the group is zero. A
     * conversation is created only if none can be loaded, and it is deleted again if no message is
     * built.
     */
    private static void postGroupEvents(long groupId, List<SyncProto.SyncEvent> events){
        Conversation2 conversation = ConversationCache.getInstance().getGroupConversationOrLoad(groupId);
        int count = GroupStore.countRows(groupId, strings[1]);
        boolean isConversationExist = true;
        if(conversation == null && count == 0){
            conversation = ConversationCache.getInstance().getOrCreateConversation(ConversationType.group, String.valueOf(groupId), "", null, 0);
            isConversationExist = false;
        }
        if (conversation == null || count != 0) {
            return;
        }

        List<Message> messages = new ArrayList<Message>();
        // Read after syncGroup's patch, so notifications carry the membership after the sync.
        List<Long> latestIds = GroupStore.getMemberIds(groupId);
        for(SyncProto.SyncEvent event : events) {
            List<Long> showIdList = new ArrayList<Long>(event.getMemberIds());
            List<String> showNameList = new ArrayList<String>();
            // 遍历副本, 以便从showIdList中删除找不到用户名的id
            for (Long userId : new ArrayList<Long>(showIdList)) {
                // Id 0 is kept in showIdList without a name; any other id whose username can't be
                // found is dropped.
                if (0 != userId) {
                    if (UserIdHelper.getUsername(userId) == null) {
                        showIdList.remove(userId);
                        continue;
                    }
                    showNameList.add(UserIdHelper.getUsername(userId));
                }
            }
            // Member events left with no usable ids are skipped, but type 12 goes on even with an
            // empty list.
            if (12 != event.getEventType() && showIdList.isEmpty()) {
                Logger.d(TAG, strings[0] + event.getEventType());
                continue;
            }
            EventNotificationContent.EventNotificationType type = null;
            CachedGroup e = null;
            switch (event.getEventType()) {
            case 9:
                type = EventNotificationContent.EventNotificationType.group_member_exit;
                e = CachedGroup.createMemberEvent(groupId, event.getSenderId(), type, showIdList,
                        showNameList, latestIds);
                break;
            case 10:
                type = EventNotificationContent.EventNotificationType.group_member_added;
                e = CachedGroup.createMemberEvent(groupId, event.getSenderId(), type, showIdList,
                        showNameList, latestIds);
                break;
            case 11:
                type = EventNotificationContent.EventNotificationType.group_member_removed;
                e = CachedGroup.createMemberEvent(groupId, event.getSenderId(), type, showIdList,
                        showNameList, latestIds);
                break;
            case 12:
                type = EventNotificationContent.EventNotificationType.group_info_updated;
                // An info-updated event carries no member or name lists.
                e = new CachedGroup(groupId, event.getSenderId(), type, null, null, false, null);
                break;
            default:
                break;
            }
            if(e != null) {
                // The event's own timestamp and id are passed through to the built message.
                Message msg = conversation.buildEventMessage(e, "", strings[2], "", event.getTimestamp(), event.getEventId(), "");
                messages.add(msg);
            }
        }
        if (!messages.isEmpty()) {
            // All messages from this batch go out together in one OfflineMessageEvent.
            EventBus.getDefault().post(new OfflineMessageEvent(conversation, messages));
        } else {
            // 没有可用的事件时, 删除临时创建的会话
            if (!isConversationExist) {
                JMessageClient.deleteGroupConversation(groupId);
            }
        }
    }

    @Override
    final void handleEvents(final String syncKey, final List<SyncProto.SyncEvent> events, final int version, final boolean isFullSync) {
        // Events are always folded in; isFullSync only feeds isLogoutSync, which is only logged.
        long uid = TransactionRunner.getCurrentUserId();
        // A stable sort by timestamp: events that share one are all applied, in arrival order.
        List<SyncProto.SyncEvent> sorted = new ArrayList<SyncProto.SyncEvent>(events);
        Collections.sort(sorted, new Comparator<SyncProto.SyncEvent>() {
            @Override
            public int compare(SyncProto.SyncEvent a, SyncProto.SyncEvent b) {
                return Long.compare(a.getTimestamp(), b.getTimestamp());
            }
        });
        for(SyncProto.SyncEvent event : sorted) {
            Logger.d(TAG, strings[7] + event.getEventId() + strings[9] + event.getEventVersion() + strings[12] + event.getEventType() + strings[11] + event.getMemberIds());
            List<Long> userList = event.getMemberIds();
            switch (event.getEventType()) {
            // Types 9 and 11 put ids into addedMemberIds (taken out of the stored list by
            // syncGroup) and read adminId from the extra; type 10 puts ids into removedMemberIds,
            // which syncGroup adds to the list.
            case 9:
                addedMemberIds.addAll(userList);
                removedMemberIds.removeAll(userList);
                adminId = ColumnSelection.parseLong(event.getExtra().toStringUtf8());
                break;
            case 10:
                addedMemberIds.removeAll(userList);
                removedMemberIds.addAll(userList);
                break;
            case 11:
                addedMemberIds.addAll(userList);
                removedMemberIds.removeAll(userList);
                adminId = ColumnSelection.parseLong(event.getExtra().toStringUtf8());
                break;
            case 12:
                groupInfoUpdated = true;
                break;
            default:
                break;
            }
        }
        // True if the current user is among removedMemberIds, otherwise the full-sync flag.
        boolean isLogoutSync = removedMemberIds.contains(uid) ? true : isFullSync;
        Logger.d(TAG, strings[6] + removedMemberIds + strings[8] + addedMemberIds + strings[10] + isLogoutSync);
    }

    @Override
    final void startSync(final List<SyncProto.SyncEvent> events, final boolean isFullSync, final BasicCallback syncChildCallback) {
        // Both sets are resolved together so that usernames are looked up before postGroupEvents
        // needs them.
        List<Long> removedIds = new ArrayList<Long>(removedMemberIds);
        removedIds.addAll(addedMemberIds);
        // The whole batch is applied to the first event's group; an empty events list throws here.
        final long groupId = events.get(0).getGroupId();
        if (!removedIds.isEmpty()) {
            UserIdHelper.lookupUsers(removedIds, new UserIdHelper.LookupCallback() {
                @Override
                public void gotResult(int status, String desc, List<String> userNames) {
                    // On lookup failure syncGroup is skipped, nothing is written, and the callback
                    // gets the lookup status.
                    if (status != 0) {
                        FeatureGate.dispatchResult(syncChildCallback, status, desc);
                    } else {
                        syncGroup(groupId, events, isFullSync, syncChildCallback);
                    }
                }
            });
        } else {
            // With no ids to resolve, syncGroup runs right away on the calling thread.
            syncGroup(groupId, events, isFullSync, syncChildCallback);
        }
    }
}
