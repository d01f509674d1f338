/*
 * Collects contact-list sync events into pending user and group id sets plus per-user remark and
 * nickname entries, then writes them to the user cache and group rows. On a diff sync,
 * handleEvents sorts the events by timestamp and folds each one into the sets through updateIdSets
 * and mergeEntry. It also records the event type in listType. On a full sync it only reads
 * listType from the sync key. startSync then either starts one fetch task chosen by listType, or
 * resolves the pending ids and, on success, calls saveListChanges. The pending state lives in
 * instance fields, so handleEvents must run before startSync on the same instance.
 */
package cn.jpush.im.android.helpers.sync;

import android.content.ContentValues;

import cn.jpush.im.android.TransactionRunner;
import cn.jpush.im.android.protocol.sync.SyncProto;
import cn.jpush.im.android.cache.GroupInfoCache;
import cn.jpush.im.android.cache.GroupStore;
import cn.jpush.im.android.cache.UserInfoCache;
import cn.jpush.im.android.message.FeatureGate;
import cn.jpush.im.android.message.JsonUtils;
import cn.jpush.im.android.message.Logger;
import cn.jpush.im.android.message.UserIdHelper;
import cn.jpush.im.android.tasks.GetBlackListTask;
import cn.jpush.im.android.tasks.GetBlockedGroupsTask;
import cn.jpush.im.android.tasks.GetFriendListTask;
import cn.jpush.im.android.tasks.GetGroupInfoListTask;
import cn.jpush.im.android.tasks.GetGroupInfoListTaskMng;
import cn.jpush.im.android.tasks.GetNoDisturbListTask;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.jpush.annotations.Expose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContactListSync extends SyncHandler {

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
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
    };
    private static final String TAG =  ContactListSync.class.getSimpleName();

    /**
     * Holds the list type that both saveListChanges and startSync switch on; only 100 to 103 do
     * anything there, and any other value falls through to a no-op.
     */
    private int listType;
    /**
     * friendIds and blackIds form a pair that updateIdSets keeps exclusive: moving an id into one
     * removes it from the other, so the latest event for a user decides where it ends up.
     */
    private final Set<Long> friendIds = new LinkedHashSet<Long>();
    private final Set<Long> blackIds = new LinkedHashSet<Long>();

    /**
     * Pending remark and nickname changes per user id, built by mergeEntry and dropped per id by
     * subtype 6.
     */
    private final Map<Long, ContactEntry> entries = new HashMap<Long, ContactEntry>();

    /**
     * plainIds and flaggedIds are the group-id counterpart of the friendIds and blackIds pair and
     * follow the same exclusive rule.
     */
    private final Set<Long> plainIds = new LinkedHashSet<Long>();
    private final Set<Long> flaggedIds = new LinkedHashSet<Long>();

    /**
     * Filled from an event's extra JSON; a null field means "leave unchanged" when mergeEntry
     * combines it with an earlier entry.
     */
    public class ContactEntry {
        @Expose
        public String remark;
        @Expose
        public String nickname;
    }

    /**
     * Each char is XORed with one of five keys picked by index mod 5, so the keys repeat every
     * five chars; for example index 7 gives 7 % 5 = 2 and key 56. Running it twice gives back the
     * input, and the result is interned.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 87;
                    break;
                case 1:
                    key = 85;
                    break;
                case 2:
                    key = 56;
                    break;
                case 3:
                    key = 92;
                    break;
                default:
                    key = 57;
                    break;
            }
            chars[index] = (char) (key ^ chars[index]);
        }
        return new String(chars).intern();
    }

    /**
     * The first entry for a user is stored as the object itself, and later entries overwrite only
     * their non-null fields. Example: a stored {remark "a", nickname "b"} merged with {remark
     * null, nickname "c"} becomes {remark "a", nickname "c"}.
     */
    private void mergeEntry(long userId, ContactEntry entry) {
        ContactEntry oldEntry = entries.get(userId);
        if (oldEntry != null) {
            if (entry.remark != null) {
                oldEntry.remark = entry.remark;
            }
            if (entry.nickname != null) {
                oldEntry.nickname = entry.nickname;
            }
        } else {
            entries.put(userId, entry);
        }
    }

    // 将收集到的变更按当前列表类型写入缓存和数据库
    private void saveListChanges() {
        // One ContentValues is reused: a second put on the same key replaces the value, so the
        // flaggedIds update writes 1 and the following plainIds update writes 0.
        ContentValues values = new ContentValues();
        switch (listType) {
            case 100:
                // The merged entries are written first; then the users left in friendIds have
                // their notes cleared.
                UserInfoCache.getInstance().syncNoteUpdates(entries);
                UserInfoCache.getInstance().clearNotes(friendIds);
                break;
            case 101:
                // Users in blackIds get the flag set, and users in friendIds get it cleared.
                UserInfoCache.getInstance().setBlockedForUsers(blackIds, true);
                UserInfoCache.getInstance().setBlockedForUsers(friendIds, false);
                break;
            case 102:
                // Type 102 updates both users (star flag) and groups (column strings[16]); groups
                // in flaggedIds get 1 and those in plainIds get 0.
                UserInfoCache.getInstance().setStarFriendForUsers(blackIds, true);
                UserInfoCache.getInstance().setStarFriendForUsers(friendIds, false);
                values.put(strings[16], 1);
                GroupStore.updateGroupFlags(flaggedIds, values);
                values.put(strings[16], 0);
                GroupStore.updateGroupFlags(plainIds, values);
                break;
            case 103:
                // Type 103 touches only group rows, through column strings[15].
                values.put(strings[15], 1);
                GroupStore.updateGroupFlags(flaggedIds, values);
                values.put(strings[15], 0);
                GroupStore.updateGroupFlags(plainIds, values);
                break;
            default:
                break;
        }
    }

    /**
     * isUser picks the user pair or the group pair. isSetOrAdd moves the ids into blackIds or
     * flaggedIds, otherwise into friendIds or plainIds. Example: subtype 1 with [5], then subtype
     * 2 with [5], leaves 5 only in friendIds.
     */
    private void updateIdSets(boolean isUser, boolean isSetOrAdd, List<Long> userList) {
        if (isUser && isSetOrAdd) {
            friendIds.removeAll(userList);
            blackIds.addAll(userList);
        } else if (isUser) {
            friendIds.addAll(userList);
            blackIds.removeAll(userList);
        } else if (isSetOrAdd) {
            plainIds.removeAll(userList);
            flaggedIds.addAll(userList);
        } else {
            plainIds.addAll(userList);
            flaggedIds.removeAll(userList);
        }
    }

    /**
     * True for 100 to 103 inclusive, which are exactly the types saveListChanges and startSync
     * handle.
     */
    static boolean isListType(int listType) {
        return listType >= 100 && listType <= 103;
    }
    /**
     * Only type 103 makes subtypes 1 and 2 act on the group sets; every other type treats their
     * member ids as users.
     */
    private static boolean isNotBlockedType(int listType) {
        return 103 != listType;
    }

    @Override
    final void handleEvents(final String syncKey, final List<SyncProto.SyncEvent> events, final int version, final boolean isFullSync) {
        // On a full sync the events are not folded in. Only the second token of the sync key is
        // parsed as listType; if parsing fails, listType keeps its previous value.
        if (isFullSync) {
            Logger.d(TAG, strings[7]);
            if(syncKey != null) {
                try {
                    listType = Integer.parseInt(syncKey.split("")[1]);
                } catch (NumberFormatException e) {
                    Logger.w(TAG, strings[2]);
                }
            }
        } else {
            // A stable sort by timestamp: events that share one are all applied, in arrival order.
            List<SyncProto.SyncEvent> sorted = new ArrayList<SyncProto.SyncEvent>(events);
            Collections.sort(sorted, new Comparator<SyncProto.SyncEvent>() {
                @Override
                public int compare(SyncProto.SyncEvent a, SyncProto.SyncEvent b) {
                    return Long.compare(a.getTimestamp(), b.getTimestamp());
                }
            });
            // The copy is sorted, so the caller's list keeps its order.
            for(SyncProto.SyncEvent event : sorted) {
                Logger.d(TAG, strings[9] + event.getEventId() + strings[13] + event.getEventVersion()
                        + strings[8] + event.getEventType() + strings[3] + event.getSubType()
                        + strings[4] + event.getExtra().toStringUtf8() + strings[6] + event.getMemberIds());
                List<Long> memberIds = event.getMemberIds();
                // Each event overwrites listType, so after the loop it holds the latest event's
                // type, and saveListChanges applies that one type to everything accumulated.
                listType = event.getEventType();
                switch(event.getSubType()) {
                case 1:
                    updateIdSets(isNotBlockedType(listType), true, memberIds);
                    break;
                case 2:
                    updateIdSets(isNotBlockedType(listType), false, memberIds);
                    break;
                // Each member gets its own parse of the same extra JSON, so no ContactEntry object
                // is shared between users.
                case 5:
                    updateIdSets(true, true, memberIds);
                    for(long id : memberIds) {
                        mergeEntry(id, JsonUtils.fromJson(event.getExtra().toStringUtf8(), ContactEntry.class));
                    }
                    break;
                case 6:
                    updateIdSets(true, false, memberIds);
                    // Removed users lose any pending remark or nickname change from earlier in the
                    // batch.
                    for(long id : memberIds) {
                        entries.remove(id);
                    }
                    break;
                case 7:
                    updateIdSets(true, true, memberIds);
                    ContactEntry contact = JsonUtils.fromJson(event.getExtra().toStringUtf8(), ContactEntry.class);
                    // Only the first member id receives the entry; an empty member list throws
                    // IndexOutOfBoundsException here.
                    mergeEntry(memberIds.get(0), contact);
                    break;
                // Subtypes 31 to 34 route by fixed rules, whatever the list type: 31 and 32 act on
                // users, 33 and 34 on groups.
                case 31:
                    updateIdSets(true, true, memberIds);
                    break;
                case 32:
                    updateIdSets(true, false, memberIds);
                    break;
                case 33:
                    updateIdSets(false, true, memberIds);
                    break;
                case 34:
                    updateIdSets(false, false, memberIds);
                    break;
                case 35:
                    // Subtypes 35 and 36 toggle the flag at once, while the events are handled,
                    // not later in startSync.
                    TransactionRunner.setSyncEnabled(1);
                    break;
                case 36:
                    TransactionRunner.setSyncEnabled(0);
                    break;
                default:
                    break;
                }
            }
            Logger.d(TAG, strings[11] + version + strings[10] + listType + strings[0] + blackIds + strings[12] + friendIds
                        + strings[5] + flaggedIds + strings[1] + plainIds + strings[14]);
        }
    }

    @Override
    final void startSync(final List<SyncProto.SyncEvent> events, final boolean isFullSync, final BasicCallback syncChildCallback) {
        if (isFullSync) {
            Logger.d(TAG, strings[17] + listType);
            // Full sync starts one fetch task by listType, and the callback is told 0 right away
            // without waiting for that task.
            switch (listType) {
            case 100:
                new GetFriendListTask(null, false).execute();
                break;
            case 101:
                new GetBlackListTask(null, false).execute();
                break;
            case 102:
                new GetNoDisturbListTask(false).execute();
                break;
            case 103:
                new GetBlockedGroupsTask(null, false).execute();
                break;
            default:
                break;
            }
            FeatureGate.dispatchResult(syncChildCallback, 0, strings[18]);
        } else {
            // The user and group lists are combined only for lookup and fetch; the sets themselves
            // still drive saveListChanges.
            List<Long> users = new ArrayList<Long>(blackIds);
            users.addAll(friendIds);
            List<Long> groups = new ArrayList<Long>(flaggedIds);
            groups.addAll(plainIds);
            if (!users.isEmpty()) {
                // If both lists are non-empty, this path and the group path each call
                // saveListChanges on success and each dispatch to syncChildCallback.
                UserIdHelper.lookupUsers(users, new UserIdHelper.LookupCallback() {
                    @Override
                    public void gotResult(int status, String desc, List<String> userNames) {
                        if (status == 0) {
                            saveListChanges();
                        }
                        FeatureGate.dispatchResult(syncChildCallback, status, desc);
                    }
                });
            }
            // With nothing pending, success is reported at once, because neither async path will
            // run.
            if (users.isEmpty() && groups.isEmpty()) {
                FeatureGate.dispatchResult(syncChildCallback, 0, strings[18]);
            }
            if (!groups.isEmpty()) {
                Map<Long, GetGroupInfoListTaskMng.GroupEntity> groupEntities =
                        new LinkedHashMap<Long, GetGroupInfoListTaskMng.GroupEntity>();
                for (Long id : groups) {
                    long groupId = id;
                    // Each entity carries only the group id; the batch task is left to fill in its
                    // details.
                    GetGroupInfoListTaskMng.GroupEntity entity = new GetGroupInfoListTaskMng.GroupEntity(groupId, null);
                    groupEntities.put(groupId, entity);
                }
                new GetGroupInfoListTask(TransactionRunner.getCurrentUserId()
                        , groupEntities
                        , new GetGroupInfoListTask.GetGroupInfoInBatchCallback() {
                            @Override
                            public void gotResult(int status, String desc, Map<Long, GetGroupInfoListTaskMng.GroupEntity> groupEntityMap) {
                                if (status == 0) {
                                    saveListChanges();
                                }
                                FeatureGate.dispatchResult(syncChildCallback, status, desc);
                            }
                        }
                        , false).execute();
            }
        }
        // Runs on both paths right after the tasks are started, not after they finish, with group
        // id 0.
        GroupInfoCache.getInstance().updateMembers(0, events);
    }
}
