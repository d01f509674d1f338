/*
 * Keeps an in-memory map of conversations, keyed by target id plus an optional app key, in front
 * of the persistent store reached through ConversationDao. Reads first check the map and then fall
 * back to the DAO, putting what they find into the map. Most update methods write to the DAO first
 * and then patch the cached object under the same key; a conversation that is not in the map is
 * changed only in storage. Deleting removes the stored row, lowers the global unread counter,
 * notifies the removal handler and drops the map entry. For single conversations, lookups and
 * deletes replace an empty app key with the default app key.
 */
package cn.jpush.im.android.cache;

import android.content.ContentValues;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.UnreadCounter;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.common.ConversationRemovalHandler;
import cn.jpush.im.android.message.FeatureGate;
import cn.jpush.im.android.message.JsonUtils;
import cn.jpush.im.android.message.Logger;
import cn.jpush.im.android.model.GroupTargetInfo;
import cn.jpush.im.android.model.InternalConversation;
import cn.jpush.im.android.model.MessageInfo;
import cn.jpush.im.android.model.UserEntry;

import com.google.gson.jpush.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One process-wide instance, reached through getInstance; the constructor is private.
 */
public final class ConversationCache {

    /**
     * Filled once by the static block below. Each index is used either as a log message or as a
     * ContentValues column key, and index 1 is the first argument of every Logger call.
     */
    private static final String[] STRINGS;
    /**
     * Joins the target id and the app key in buildKey; on Android this is "/".
     */
    private static final String separator = File.separator;

    /**
     * Created on the first call to getInstance, which holds the class lock while it checks and
     * assigns.
     */
    private static ConversationCache instance;

    /**
     * A ConcurrentHashMap, so the loops over values() in the flag-clearing methods do not throw if
     * another thread adds entries during iteration. It rejects null values, which is why
     * putConversation checks for null first. The cached objects are the ones handed to callers, so
     * every setter called in this class changes state those callers can see.
     */
    private Map<String, InternalConversation> conversations = new ConcurrentHashMap<String, InternalConversation>();

    // Strings are stored masked and unmasked once when the class is loaded.
    static {
        // The position of each entry here is the index used to read it from STRINGS.
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", ""
        };
        String[] decoded = new String[encoded.length];
        // Entries are unmasked in order, so decoded[i] always corresponds to encoded[i].
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = decode(encoded[i]);
        }
        STRINGS = decoded;
    }

    /**
     * Applies XOR to each character with one of five masks, chosen in a cycle by pos % 5. For
     * example, positions 0 and 5 share the first mask and position 7 uses the third. Because XOR
     * is its own inverse, the same routine both masks and unmasks a string.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int pos = 0;
        do {
            int mask;
            switch (pos % 5) {
                case 0:
                    mask = 64;
                    break;
                case 1:
                    mask = 67;
                    break;
                case 2:
                    mask = 27;
                    break;
                case 3:
                    mask = 92;
                    break;
                default:
                    mask = 89;
                    break;
            }
            chars[pos] = (char) (mask ^ chars[pos]);
            pos++;
        } while (pos < length);
        // Interning makes equal results share one String instance.
        return new String(chars).intern();
    }

    private ConversationCache() {
    }

    /**
     * Synchronized, so two threads racing on the first call cannot each create an instance.
     */
    public synchronized static ConversationCache getInstance() {
        if (null == instance) {
            instance = new ConversationCache();
        }
        return instance;
    }

    /**
     * Sums the per-conversation unread counts from getConversationList(false), which may reload
     * from the DAO first. Sorting is skipped because order does not change a sum. The result
     * replaces the value in the caller's AtomicInteger; for example, counts of 2, 0 and 5 set it
     * to 7.
     */
    public static void countUnread(AtomicInteger count) {
        int unread = 0;
        List<InternalConversation> conversations = getInstance().getConversationList(false);
        for (InternalConversation conversation : conversations) {
            unread += conversation.getUnReadMsgCnt();
        }
        count.set(unread);
    }

    /**
     * A later put under the same key replaces the earlier object, so the most recently loaded
     * instance is the one cached. Returns false only for a null conversation.
     */
    private boolean putConversation(InternalConversation conv) {
        if (null == conv) {
            Logger.warn(STRINGS[1], STRINGS[5]);
            return false;
        }

        String key = buildKey(conv.getTargetId(), conv.getTargetAppKey());
        conversations.put(key, conv);
        return true;
    }

    /**
     * Reads the unread count directly from storage and never consults the in-memory map.
     */
    public static int getUnreadCount(ConversationType type, String targetId, String targetAppKey) {
        return ConversationDao.countUnread(type, targetId, targetAppKey);
    }

    /**
     * Looks only in the map and never falls back to the DAO. An empty id returns null before any
     * key is built.
     */
    private InternalConversation getConversationByKey(String targetId, String targetAppKey) {
        if (TextUtils.isEmpty(targetId)) {
            Logger.warn(STRINGS[1], STRINGS[7]);
            return null;
        }
        String key = buildKey(targetId, targetAppKey);
        if (TextUtils.isEmpty(key)) {
            Logger.warn(STRINGS[1], STRINGS[7]);
            return null;
        }
        return conversations.get(key);
    }

    /**
     * Null and empty app keys both give the bare id. For example, ("42", "") gives "42" and ("42",
     * "abc") gives "42/abc". Group conversations always pass an empty or null app key, so their
     * key is just the group id.
     */
    private static String buildKey(String targetId, String targetAppKey) {
        String key = targetId;
        if (!TextUtils.isEmpty(targetAppKey)) {
            key = key + separator + targetAppKey;
        }
        return key;
    }

    /**
     * Synchronized on the instance, so concurrent deletes of the same target run one after
     * another. Returns true whether or not a conversation was found.
     */
    private synchronized boolean removeConversation(ConversationType type, String targetId,
                                                    String targetAppKey) {
        // As in loadConversation: a single conversation with no app key is kept under the default one.
        if (ConversationType.single == type && TextUtils.isEmpty(targetAppKey)) {
            targetAppKey = JCoreInterface.getAppKey();
        }
        // Loading first supplies the record id needed for the DAO delete and the unread count
        // needed for the counter adjustment. It may populate the map just before the entry is
        // removed.
        InternalConversation conv = loadConversation(type, targetId, targetAppKey);
        if (conv != null) {
            ConversationDao.deleteConversation(type, targetId, targetAppKey, conv.getRecordId());
            // Subtracts this conversation's unread messages from the global total; for example, 4
            // unread lowers the total by 4.
            UnreadCounter.adjust(-conv.getUnReadMsgCnt());
            ConversationRemovalHandler.getInstance().onConversationRemoved(targetId, targetAppKey);
            // An empty id would build an empty key, which never has a map entry, so the method
            // returns before the map removal.
            if (TextUtils.isEmpty(targetId)) {
                Logger.warn(STRINGS[1], STRINGS[37]);
                return true;
            }
            String key = buildKey(targetId, targetAppKey);
            conversations.remove(key);
        }
        return true;
    }

    public final InternalConversation getSingleConversation(String targetId, String targetAppKey) {
        return getConversation(ConversationType.single, targetId, targetAppKey);
    }

    /**
     * Groups are stored with an empty app key, and the numeric id is turned into its decimal
     * string.
     */
    public final InternalConversation getGroupConversation(long groupId) {
        return getConversation(ConversationType.group, String.valueOf(groupId), "");
    }

    /**
     * Unlike loadConversation, this skips the map check and always asks the DAO, which creates the
     * conversation if needed. The result then replaces any entry the map held under that key.
     */
    public final InternalConversation getConversation(ConversationType type, String targetId, String targetAppKey) {
        InternalConversation conv = ConversationDao.getOrCreateConversation(type, targetId, targetAppKey);
        putConversation(conv);
        return conv;
    }

    /**
     * Always goes to the DAO's create call and caches whatever it returns; putConversation ignores
     * a null result.
     */
    public final InternalConversation getOrCreateConversation(ConversationType type, String targetId,
                                                              String targetAppKey, String title,
                                                              long lastMsgDate) {
        InternalConversation conv = ConversationDao.createConversation(type, targetId, targetAppKey,
                title, lastMsgDate, false);
        putConversation(conv);
        return conv;
    }

    public final InternalConversation getSingleConversationOrLoad(String targetId, String targetAppKey) {
        return loadConversation(ConversationType.single, targetId, targetAppKey);
    }

    public final InternalConversation getGroupConversationOrLoad(long groupId) {
        return loadConversation(ConversationType.group, String.valueOf(groupId), "");
    }

    /**
     * Returns null at once when the feature gate refuses. Otherwise it tries the map first and
     * then the DAO find, which does not create a row. Only a conversation found in storage is
     * added to the map.
     */
    public final InternalConversation loadConversation(ConversationType type, String targetId, String targetAppKey) {
        InternalConversation conv = null;
        if (FeatureGate.isAllowed(STRINGS[8], null)) {
            // Normalizes the app key so the lookup key matches the one under which single
            // conversations are cached.
            if (ConversationType.single == type && TextUtils.isEmpty(targetAppKey)) {
                targetAppKey = JCoreInterface.getAppKey();
            }
            conv = getConversationByKey(targetId, targetAppKey);
            if (null == conv) {
                conv = ConversationDao.findConversation(type, targetId, targetAppKey);
                if (null != conv) {
                    putConversation(conv);
                }
            }
        }
        return conv;
    }

    /**
     * Uses the size of the map as a cheap freshness check against the stored count. For example, 5
     * stored and 3 cached trigger a full reload through queryAll, while 5 and 5 return the cached
     * values. A reload re-caches each stored conversation but does not remove map entries missing
     * from storage.
     */
    public final List<InternalConversation> getConversationList(boolean ifSort) {
        List<InternalConversation> conversationList = new ArrayList<InternalConversation>();
        Collection<InternalConversation> convInMemory = conversations.values();
        int countInDb = ConversationDao.countConversations(null, null);
        Logger.debug(STRINGS[1], STRINGS[4] + countInDb + STRINGS[3] + convInMemory.size());
        if (countInDb != convInMemory.size()) {
            ConversationDao.queryAll(conversationList);
            // Cache conversation in memory for finding.
            for (InternalConversation conv : conversationList) {
                putConversation(conv);
            }
        } else {
            conversationList.addAll(convInMemory);
        }
        Logger.debug(STRINGS[1], STRINGS[2] + conversationList.size());
        if (ifSort) {
            // Sorts newest first, using LastMsgDateComparator.
            Collections.sort(conversationList, new LastMsgDateComparator());
        }
        return conversationList;
    }

    /**
     * Resets the at-flag only on group conversations that are currently cached, and only in
     * memory. The cast requires that a group conversation's target info is a GroupTargetInfo.
     */
    public final void clearGroupAtFlags() {
        for (InternalConversation conv : conversations.values()) {
            if (ConversationType.group == conv.getType()) {
                GroupTargetInfo group = (GroupTargetInfo) conv.getTargetInfo();
                group.setAtFlag(0);
            }
        }
    }

    /**
     * Works like clearGroupAtFlags but for the notify flag, again only on cached groups and only
     * in memory.
     */
    public final void clearGroupNotifyFlags() {
        for (InternalConversation conv : conversations.values()) {
            if (ConversationType.group == conv.getType()) {
                GroupTargetInfo group = (GroupTargetInfo) conv.getTargetInfo();
                group.setNotifyFlag(0);
            }
        }
    }

    /**
     * Orders by last message date, descending; for example, dates 200 and 100 give -1, so 200
     * comes first. Equal dates give 0, and because Collections.sort is stable their earlier order
     * is kept.
     */
    private final class LastMsgDateComparator implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            InternalConversation cv1 = (InternalConversation) o1;
            InternalConversation cv2 = (InternalConversation) o2;
            if (cv1.getLastMsgDate() > cv2.getLastMsgDate()) {
                return -1;
            } else if (cv1.getLastMsgDate() < cv2.getLastMsgDate()) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Patches only the cached conversation's UserEntry and writes nothing to the DAO. Each field
     * changes only if its key is present in values, so absent keys leave the old value. Returns
     * false only when values is null or the target info is null; it returns true even when no
     * conversation is cached.
     */
    public final boolean updateUserInfo(String targetId, String targetAppKey, ContentValues values) {
        boolean result = true;
        if (values == null) {
            Logger.warn(STRINGS[1], STRINGS[24]);
            return false;
        }
        InternalConversation conv = getConversationByKey(targetId, targetAppKey);
        if (null != conv) {
            UserEntry userInfo = (UserEntry) conv.getTargetInfo();
            if (null == userInfo) {
                Logger.debug(STRINGS[1], STRINGS[0]);
                return false;
            }
            Logger.debug(STRINGS[1], STRINGS[19] + values.toString());
            if (values.containsKey(STRINGS[26])) {
                userInfo.setAvatarPath(values.getAsString(STRINGS[26]));
            }
            if (values.containsKey(STRINGS[21])) {
                userInfo.setUserName(values.getAsString(STRINGS[21]));
            }
            if (values.containsKey(STRINGS[29])) {
                userInfo.setGender(values.getAsInteger(STRINGS[29]));
            }
            if (values.containsKey(STRINGS[28])) {
                userInfo.setBirthday(values.getAsString(STRINGS[28]));
            }
            if (values.containsKey(STRINGS[25])) {
                userInfo.setNickname(values.getAsString(STRINGS[25]));
            }
            if (values.containsKey(STRINGS[14])) {
                userInfo.setSignature(values.getAsString(STRINGS[14]));
            }
            if (values.containsKey(STRINGS[22])) {
                userInfo.setRegion(values.getAsString(STRINGS[22]));
            }
            if (values.containsKey(STRINGS[18])) {
                userInfo.setStar(values.getAsInteger(STRINGS[18]));
            }
            if (values.containsKey(STRINGS[17])) {
                userInfo.setNotename(values.getAsString(STRINGS[17]));
            }
            if (values.containsKey(STRINGS[16])) {
                userInfo.setNoteText(values.getAsString(STRINGS[16]));
            }
            if (values.containsKey(STRINGS[23])) {
                userInfo.setMTime(values.getAsLong(STRINGS[23]));
            }
            if (values.containsKey(STRINGS[13])) {
                Logger.debug(STRINGS[1], STRINGS[20] + values.getAsInteger(STRINGS[13]));
                userInfo.setBlacklist(values.getAsInteger(STRINGS[13]));
            }
            if (values.containsKey(STRINGS[27])) {
                // Only the value 1 turns no-disturb on, so 0 or 2 both give false.
                int tmp = values.getAsInteger(STRINGS[27]);
                boolean noDisturb = tmp == 1;
                userInfo.setNoDisturb(noDisturb);
            }
            if (values.containsKey(STRINGS[15])) {
                userInfo.setAddress(values.getAsString(STRINGS[15]));
            }
        }
        return result;
    }

    /**
     * Passing a null app key builds the same key as an empty one, so this finds the cached group.
     * Returns true only when that group is cached; the changes are made in memory only.
     */
    public final boolean updateGroupInfo(long groupId, ContentValues values) {
        boolean result = false;
        if (null == values) {
            Logger.warn(STRINGS[1], STRINGS[38]);
            return result;
        }
        InternalConversation conv = getConversationByKey(String.valueOf(groupId), null);
        if (null != conv) {
            result = true;
            GroupTargetInfo group = (GroupTargetInfo) conv.getTargetInfo();
            if (values.containsKey(STRINGS[42])) {
                group.setGroupName(values.getAsString(STRINGS[42]));
            }
            if (values.containsKey(STRINGS[39])) {
                group.setGroupDescription(values.getAsString(STRINGS[39]));
            }
            if (values.containsKey(STRINGS[41])) {
                group.setOwnerId(values.getAsLong(STRINGS[41]));
            }
            if (values.containsKey(STRINGS[40])) {
                // The member list arrives as a JSON array string of ids.
                String memberStr = values.getAsString(STRINGS[40]);
                // The anonymous TypeToken subclass keeps the generic type List<Long> available at
                // runtime, so the elements are parsed as Long.
                List<Long> members = JsonUtils.fromJson(memberStr,
                        new TypeToken<List<Long>>() {
                        });
                group.setMemberIds(members);
            }
            if (values.containsKey(STRINGS[13])) {
                group.setAtFlag(values.getAsInteger(STRINGS[13]));
            }
            if (values.containsKey(STRINGS[43])) {
                group.setNotifyFlag(values.getAsInteger(STRINGS[43]));
            }
        } else {
            Logger.debug(STRINGS[1], STRINGS[0]);
        }
        return result;
    }

    /**
     * Member user infos are resolved through UserInfoCache before the group is touched, so a null
     * result aborts without a partial update. The ids are added first, then one info per resolved
     * user. Returns true only when the group is cached.
     */
    public final boolean addGroupMembers(long groupId, List<Long> addMembers) {
        boolean result = false;
        if (null == addMembers) {
            Logger.warn(STRINGS[1], STRINGS[11]);
            return result;
        }
        List<? extends UserInfo> addedUsers = UserInfoCache.getInstance().getUsers(addMembers);
        if (null == addedUsers) {
            Logger.warn(STRINGS[1], STRINGS[11]);
            return result;
        }
        InternalConversation conv = getConversationByKey(String.valueOf(groupId), "");
        if (null != conv) {
            result = true;
            GroupTargetInfo group = (GroupTargetInfo) conv.getTargetInfo();
            group.addMemberIds(addMembers);
            for (UserInfo user : addedUsers) {
                group.addMemberInfo(user);
            }
        } else {
            Logger.debug(STRINGS[1], STRINGS[0]);
        }
        return result;
    }

    /**
     * Removes the ids first and then each member's info by id, in memory only. Returns true only
     * when the group is cached.
     */
    public final boolean removeGroupMembers(long groupId, List<Long> removeMembers) {
        boolean result = false;
        if (null == removeMembers) {
            Logger.warn(STRINGS[1], STRINGS[10]);
            return result;
        }
        InternalConversation conv = getConversationByKey(String.valueOf(groupId), "");
        if (null != conv) {
            result = true;
            GroupTargetInfo group = (GroupTargetInfo) conv.getTargetInfo();
            group.removeMemberIds(removeMembers);
            for (Long memberId : removeMembers) {
                group.removeMemberInfo(memberId);
            }
        } else {
            Logger.debug(STRINGS[1], STRINGS[0]);
        }
        return result;
    }

    /**
     * Replaces the whole id set and then asks the group to refresh its member info. Returns true
     * only when the group is cached.
     */
    public final boolean setGroupMembers(long groupId, List<Long> newMembers) {
        boolean result = false;
        if (null == newMembers) {
            Logger.warn(STRINGS[1], STRINGS[10]);
            return result;
        }
        InternalConversation conv = getConversationByKey(String.valueOf(groupId), "");
        if (null != conv) {
            result = true;
            GroupTargetInfo group = (GroupTargetInfo) conv.getTargetInfo();
            group.setMemberIds((Collection<Long>) newMembers);
            group.refreshMemberInfo();
        } else {
            Logger.debug(STRINGS[1], STRINGS[0]);
        }
        return result;
    }

    /**
     * Writes the title to storage, then sets both the title and the display title on any cached
     * copy. Always returns true.
     */
    public final boolean updateTitle(ConversationType type, String targetId, String targetAppKey,
                                     String title) {
        ConversationDao.updateTitle(type, targetId, targetAppKey, title);
        InternalConversation conv = getConversationByKey(targetId, targetAppKey);
        if (null != conv) {
            conv.setTitle(title);
            conv.setDisplayTitle(title);
        } else {
            Logger.debug(STRINGS[1], STRINGS[0]);
        }
        return true;
    }

    /**
     * Storage is updated first, then the cached copy. A null message clears the text and sets the
     * type to text, but leaves the last message date as it was.
     */
    public final boolean updateLastMessage(ConversationType type, String targetId,
                                           String targetAppKey, MessageInfo msg) {
        ConversationDao.updateLatestMessage(type, targetId, targetAppKey, msg);
        InternalConversation conv = getConversationByKey(targetId, targetAppKey);
        if (null != conv) {
            if (null != msg) {
                conv.setLatestMessage(msg);
                conv.setLatestType(msg.getContentType());
                // Setting the date from the message's creation time keeps the sort in
                // getConversationList following the newest message.
                conv.setLastMsgDate(msg.getCreateTime());
                // Only text and prompt messages supply preview text; any other content type keeps
                // the previous latest text.
                if (ContentType.text == msg.getContentType()) {
                    TextContent textContent = (TextContent) msg.getContent();
                    conv.setLatestText(textContent.getText());
                } else if (ContentType.prompt == msg.getContentType()) {
                    PromptContent promptContent = (PromptContent) msg.getContent();
                    conv.setLatestText(promptContent.getPromptText());
                }
            } else {
                conv.setLatestMessage((Message) null);
                conv.setLatestType(ContentType.text);
                conv.setLatestText("");
            }
        } else {
            Logger.debug(STRINGS[1], STRINGS[0]);
        }
        return true;
    }

    /**
     * Returns false only when the gate refuses, because removeConversation returns true on every
     * path.
     */
    public final boolean deleteSingleConversation(String targetId, String targetAppKey) {
        if (!FeatureGate.isAllowed(STRINGS[12], null)) {
            return false;
        }
        return removeConversation(ConversationType.single, targetId, targetAppKey);
    }

    /**
     * Groups are deleted under an empty app key, matching how groups are stored.
     */
    public final boolean deleteGroupConversation(long groupId) {
        if (!FeatureGate.isAllowed(STRINGS[9], null)) {
            return false;
        }
        String targetId = String.valueOf(groupId);
        return removeConversation(ConversationType.group, targetId, "");
    }

    /**
     * On insert the result is always true; on update it is whatever the DAO reports. The cached
     * copy is patched only after a successful write and only if it is in the map.
     */
    public final boolean updateConversation(ConversationType type, String targetId,
                                            String targetAppKey, ContentValues values, boolean isInsert) {
        boolean result = true;
        if (isInsert) {
            ConversationDao.saveConversation(type, targetId, targetAppKey, values);
        } else
            result = ConversationDao.updateConversation(type, targetId, targetAppKey, values);
        if (result) {
            InternalConversation conv = getConversationByKey(targetId, targetAppKey);
            if (null != conv) {
                if (values.containsKey(STRINGS[26])) {
                    conv.setAvatarPath(values.getAsString(STRINGS[26]));
                }
                if (values.containsKey(STRINGS[33])) {
                    conv.setTitle(values.getAsString(STRINGS[33]));
                }
                if (values.containsKey(STRINGS[34])) {
                    conv.setUnreadCount(values.getAsInteger(STRINGS[34]));
                }
                if (values.containsKey(STRINGS[32])) {
                    conv.setLastMsgDate(values.getAsLong(STRINGS[32]));
                }
                if (values.containsKey(STRINGS[30])) {
                    conv.setLatestText(values.getAsString(STRINGS[30]));
                }
                if (values.containsKey(STRINGS[31])) {
                    // The stored string must be the exact name of a ContentType constant, or
                    // Enum.valueOf throws IllegalArgumentException.
                    String contentType = values.getAsString(STRINGS[31]);
                    conv.setLatestType(ContentType.valueOf(contentType));
                }
                if (values.containsKey(STRINGS[35])) {
                    conv.setExtra(values.getAsString(STRINGS[35]));
                }
                if (values.containsKey(STRINGS[36])) {
                    // Same rule as above: an unknown ConversationType name makes valueOf throw.
                    String convType = values.getAsString(STRINGS[36]);
                    conv.setType(ConversationType.valueOf(convType));
                }
            } else {
                Logger.debug(STRINGS[1], STRINGS[0]);
            }
        }
        return result;
    }

    /**
     * Writes the path to storage first and then to any cached copy. Always returns true.
     */
    public final boolean updateAvatarPath(ConversationType type, String targetId, String targetAppKey,
                                          String avatarPath) {
        ConversationDao.updateAvatarPath(type, targetId, targetAppKey, avatarPath);
        InternalConversation conv = getConversationByKey(targetId, targetAppKey);
        if (null != conv) {
            conv.setAvatarPath(avatarPath);
        } else {
            Logger.debug(STRINGS[1], STRINGS[0]);
        }
        return true;
    }

    /**
     * Zeroes the stored count and the cached count only; the global UnreadCounter is not changed
     * here. Always returns true.
     */
    public final boolean resetUnreadCount(ConversationType type, String targetId, String targetAppKey) {
        ConversationDao.clearUnread(type, targetId, targetAppKey);
        InternalConversation conv = getConversationByKey(targetId, targetAppKey);
        if (null != conv) {
            conv.setUnreadCount(0);
        } else {
            Logger.debug(STRINGS[1], STRINGS[6]);
        }
        return true;
    }

    /**
     * Empties only the memory map. Once storage holds any conversation, the next
     * getConversationList sees a count mismatch and reloads everything from storage.
     */
    public final void clear() {
        conversations.clear();
    }
}
