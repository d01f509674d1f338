/*
 * Stores and reads chat conversation rows through ConversationTable. Each row is keyed by
 * conversation type and target id, plus the target app key for every type except group.
 * createConversation returns a cached conversation or builds a new one: it creates its message and
 * unread tables, picks a display title and writes the row. That write goes either through an
 * asynchronous exists-check chain ending in SaveConversationContinuation, or through a blocking
 * count followed by update or insert. Lookups pass rows through queryOne or fillList into
 * conversationFromCursor, which may start user or group info requests. Every type-based query
 * pairs typeSelection with buildSelectionArgs.
 */
package cn.jpush.im.android.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.cache.tables.UnreadTableSql;
import cn.jpush.im.android.internal.CachedGroup;
import cn.jpush.im.android.internal.Conversation2;
import cn.jpush.im.android.internal.MessageInfo;
import cn.jpush.im.android.message.ColumnSelection;
import cn.jpush.im.android.message.FeatureGate;
import cn.jpush.im.android.message.Logger;
import cn.jpush.im.android.task.AsyncTask;
import cn.jpush.im.android.task.TaskContinuation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ConversationDao {

    /**
     * Table of literals used as table names, column names, SQL fragments and log arguments. The
     * static block fills it once, before any method can run, and each index keeps the position it
     * has in the source array.
     */
    private static final String[] STRINGS;
    /**
     * Shared monitor that makes the cache lookup, table creation and row write in
     * createConversation one step per caller. Without it, two callers for the same conversation
     * could both find nothing and both create tables and rows.
     */
    private static final Object LOCK;

    static {
        String[] encrypted = new String[] {
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", ""
        };
        // Decoded entries are stored at the same index as their source, so STRINGS[i] always
        // corresponds to encrypted[i].
        String[] decoded = new String[encrypted.length];
        for (int index = 0; index < encrypted.length; index++) {
            decoded[index] = decode(encrypted[index]);
        }
        STRINGS = decoded;
        LOCK = new Object();
    }

    public ConversationDao() {
    }

    // Reverses the XOR masking of one string table entry; the first character is handled before the length is checked.
    private static String decode(String encrypted) {
        char[] chars = encrypted.toCharArray();
        int position = 0;
        do {
            int mask;
            switch (position % 5) {
                case 0:
                    mask = 57;
                    break;
                case 1:
                    mask = 120;
                    break;
                case 2:
                    mask = 4;
                    break;
                case 3:
                    mask = 11;
                    break;
                default:
                    mask = 54;
                    break;
            }
            chars[position] = (char) (mask ^ chars[position]);
            position++;
        } while (position < chars.length);
        return new String(chars).intern();
    }

    /**
     * Deletes the row that matches the type, target and app-key selection, asynchronously. With a
     * null type or target it only logs and returns an already finished task holding false.
     * Otherwise the continuation removes the AvatarCache entry for cacheKey only when the delete
     * reported true and cacheKey is non-null. It then yields true whichever way the delete went.
     */
    static AsyncTask<Boolean> deleteConversation(final ConversationType conversationType, final String targetId, final String appKey, final String cacheKey) {
        AsyncTask asynctask;
        if (conversationType == null || targetId == null) {
            Logger.error(STRINGS[5], (new StringBuilder(STRINGS[42])).append(conversationType).append(STRINGS[27]).append(targetId).append(STRINGS[43]).append(appKey).toString());
            asynctask = AsyncTask.fromResult(Boolean.valueOf(false));
        } else {
            // typeSelection and buildSelectionArgs must get the same type so the number of
            // placeholders equals the number of arguments: two for group, three otherwise.
            asynctask = ConversationTable.deleteAsync(STRINGS[9], typeSelection(conversationType), buildSelectionArgs(conversationType, targetId, appKey)).continueWith(new TaskContinuation() {

                @Override
                public final Object then(AsyncTask deleteTask) throws Exception {
                    if ((Boolean) deleteTask.getResult() && cacheKey != null) {
                        AvatarCache.remove(cacheKey);
                    }
                    return true;
                }
            });
        }
        return asynctask;
    }

    /**
     * Passes no title, FeatureGate.currentTime() as the last message date and sync = true. A
     * conversation built here is therefore saved through the asynchronous exists-check chain, and
     * the method returns before that save finishes.
     */
    protected static Conversation2 getOrCreateConversation(ConversationType conversationType, String targetId, String appKey) {
        return createConversation(conversationType, targetId, appKey, null, FeatureGate.currentTime(), true);
    }

    /**
     * Returns null when the FeatureGate check fails, when the type is null or the target id is
     * empty, or when a group target id is not a number. A conversation already known to
     * ConversationCache is returned unchanged, so title and lastMessage only affect a newly built
     * one. sync picks the asynchronous save chain (true) or the blocking
     * count-then-update-or-insert (false).
     */
    protected static Conversation2 createConversation(ConversationType conversationType, String targetId, String appKey, final String title, final long lastMessage, final boolean sync) {
        Conversation2 conversation;
        if (!FeatureGate.checkOrReport(STRINGS[51], null))
            conversation = null;
        else
        if (conversationType == null || TextUtils.isEmpty(targetId)) {
            Logger.warn(STRINGS[5], (new StringBuilder(STRINGS[47])).append(conversationType).append(STRINGS[50]).append(targetId).toString());
            conversation = null;
        } else {
            // Group target ids must parse as a long. setDisplayTitle and the pending-event lookup
            // below call Long.parseLong on them and would throw a NumberFormatException otherwise.
            if (conversationType == ConversationType.group) {
                try {
                    Long.parseLong(targetId);
                } catch (NumberFormatException exception) {
                    Logger.warnException(STRINGS[5], STRINGS[54], exception);
                    return null;
                }
            }
            // A single conversation with no app key takes the key from JCoreInterface.getAppKey().
            // The row, the selection arguments and both table names are then built from that
            // non-empty key.
            if (ConversationType.single == conversationType && TextUtils.isEmpty(appKey)) {
                appKey = JCoreInterface.getAppKey();
            }
            // The lock covers the lookup and everything built after it. In the sync branch the row
            // write is only scheduled inside the lock and completes after it is released.
            synchronized (LOCK) {
                conversation = (Conversation2) ConversationCache.getInstance().loadConversation(conversationType, targetId, appKey);
                if (conversation == null) {
                    conversation = new Conversation2();
                    conversation.setType(conversationType);
                    conversation.setTargetId(targetId);
                    conversation.setLastMsgDate(lastMessage);
                    conversation.setTargetAppKey(appKey);
                    // Both table names use the same id from conversationId and differ only in
                    // their prefix. conversationFromCursor rebuilds the unread name the same way,
                    // so both places must keep the same prefix and inputs or an existing unread
                    // table would no longer be found.
                    String messageTableId = conversationId(conversation.getTargetId(), conversation.getTargetAppKey());
                    String unreadTableId = conversationId(conversation.getTargetId(), conversation.getTargetAppKey());
                    conversation.setMessageTableName((new StringBuilder(STRINGS[52])).append(messageTableId).toString());
                    conversation.setUnreadTableName((new StringBuilder(STRINGS[37])).append(unreadTableId).toString());
                    Logger.debug(STRINGS[5], (new StringBuilder(STRINGS[56])).append(conversation.getUnreadTableName()).toString());
                    String tableName = conversation.getMessageTableName();
                    // The message table is created from its name between a fixed SQL prefix and
                    // suffix. The unread table follows from UnreadTableSql, both before the row is
                    // saved.
                    ConversationTable.execSql((new StringBuilder(STRINGS[45])).append(tableName).append(STRINGS[49]).toString());
                    ConversationTable.execSql(UnreadTableSql.createTableSql(conversation.getUnreadTableName()));
                    // The title is chosen before toContentValues runs so the saved row already
                    // carries it.
                    setDisplayTitle(conversation, title);
                    // A group event held in GroupCache for a group whose conversation did not
                    // exist yet is turned into a message now. The pending entry is removed only
                    // when createGroupEventMessage returns non-null, so a failed attempt stays
                    // pending for a later try. The stored event time is multiplied by 1000 first;
                    // for example 1500 becomes 1500000.
                    if (ConversationType.group == conversation.getType()) {
                        long groupId = Long.parseLong(conversation.getTargetId());
                        if (GroupCache.hasPendingEvent(groupId)) {
                            CachedGroup cachedgroup = GroupCache.getPendingGroup(groupId);
                            long eventTime = 1000L * GroupCache.getPendingEventTime(groupId);
                            if (conversation.createGroupEventMessage(cachedgroup, "", STRINGS[57], "", eventTime, 0L, "") != null)
                                GroupCache.removePendingEvent(groupId);
                        }
                    }
                    if (sync) {
                        // Values are captured before the existence check. The row written later
                        // reflects the conversation as built here, not later changes to it.
                        final ContentValues values = toContentValues(conversation);
                        ConversationType savedType = conversation.getType();
                        String savedTargetId = conversation.getTargetId();
                        String savedAppKey = conversation.getTargetAppKey();
                        AsyncTask existsTask;
                        // A failed gate check or null key fields give a finished task holding
                        // false. SaveConversationContinuation reads false as no existing row and
                        // inserts.
                        if (!FeatureGate.check(STRINGS[46])) {
                            existsTask = AsyncTask.fromResult(Boolean.valueOf(false));
                        } else if (savedType != null && savedTargetId != null) {
                            String selection = typeSelection(savedType);
                            String[] selectionArgs = buildSelectionArgs(savedType, savedTargetId, savedAppKey);
                            String sql = STRINGS[6];
                            // The count query's cursor passes through CountCursorContinuation.
                            // PositiveCountContinuation then maps its Integer to count > 0; for
                            // example a count of 1 becomes true and leads to an update by id.
                            existsTask = ConversationTable.rawQueryAsync(!TextUtils.isEmpty(selection) ? sql + STRINGS[7] + selection : sql, selectionArgs)
                                    .continueWith(new CountCursorContinuation()).continueWith(new PositiveCountContinuation());
                        } else {
                            Logger.error(STRINGS[5], (new StringBuilder(STRINGS[44])).append(savedType).append(STRINGS[50]).append(savedTargetId).append(STRINGS[58]).append(savedAppKey).toString());
                            existsTask = AsyncTask.fromResult(Boolean.valueOf(false));
                        }
                        // The resulting task is not kept or awaited, so failures in the save chain
                        // do not reach the caller of createConversation.
                        existsTask.continueWithTask(new SaveConversationContinuation(values, conversation));
                    } else {
                        final ContentValues values = toContentValues(conversation);
                        ConversationType savedType = conversation.getType();
                        String savedTargetId = conversation.getTargetId();
                        String savedAppKey = conversation.getTargetAppKey();
                        boolean flag;
                        // Same decision made on the calling thread. A positive countConversations
                        // result updates the row whose id column equals conversation.getId(). Any
                        // other outcome inserts, including a failed gate or null key fields.
                        if (!FeatureGate.check(STRINGS[48]))
                            flag = false;
                        else
                        if (savedType == null || savedTargetId == null) {
                            Logger.error(STRINGS[5], (new StringBuilder(STRINGS[53])).append(savedType).append(STRINGS[50]).append(savedTargetId).append(STRINGS[58]).append(savedAppKey).toString());
                            flag = false;
                        } else if (countConversations(typeSelection(savedType), buildSelectionArgs(savedType, savedTargetId, savedAppKey)) > 0)
                            flag = true;
                        else
                            flag = false;
                        if (flag)
                            ConversationTable.update(STRINGS[9], values, STRINGS[55], new String[] {
                                conversation.getId()
                            });
                        else
                            ConversationTable.insert(STRINGS[9], values);
                    }
                }
            }
        }
        return conversation;
    }

    /**
     * The selection is appended after STRINGS[7] only when it is non-empty, so an empty or null
     * selection runs the query unfiltered. The number returned is whatever readTotalUnread reads
     * from the last row of the result, and 0 when there are no rows.
     */
    public static int countConversations(String selection, String selectionArgs[]) {
        String sql = STRINGS[6];
        if (!TextUtils.isEmpty(selection))
            sql = (new StringBuilder()).append(sql).append(STRINGS[7]).append(selection).toString();
        return readTotalUnread(ConversationTable.rawQuery(sql, selectionArgs));
    }

    /**
     * Derives a decimal id from the absolute hashCode of targetId concatenated with appKey. The
     * same pair always yields the same id, but different pairs can share one. A null appKey is
     * concatenated as the text "null". The id is computed once for the log line and again for the
     * return value.
     */
    public static String conversationId(String targetId, String appKey) {
        Logger.debug(STRINGS[5], (new StringBuilder(STRINGS[34])).append(targetId).append(STRINGS[33]).append(appKey).toString());
        Logger.debug(STRINGS[5], (new StringBuilder(STRINGS[32])).append(String.valueOf(Math.abs((targetId + appKey).hashCode()))).toString());
        return String.valueOf(Math.abs((targetId + appKey).hashCode()));
    }

    /**
     * Reads the STRINGS[2] column of every row unfiltered and unordered. toContentValues fills
     * that column from getMessageTableName() and conversationFromCursor reads it back as the
     * message table name.
     */
    public static List<String> listTargetIds() {
        Cursor cursor = ConversationTable.query(STRINGS[9], new String[] {
            STRINGS[2]
        }, null, null, null, null);
        return targetIdsFromCursor(cursor);
    }

    /**
     * Adds one string per row in cursor order and closes the cursor on every path, including when
     * reading throws. A null or empty cursor gives an empty list.
     */
    private static List<String> targetIdsFromCursor(Cursor cursor) {
        List<String> list = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    list.add(cursor.getString(cursor.getColumnIndex(STRINGS[2])));
                }
            }
            finally {
                cursor.close();
            }
        } else
        if (cursor != null)
            cursor.close();
        return list;
    }

    /**
     * Walks every row but keeps only the STRINGS[61] value of the last one; for example rows
     * holding 3 then 5 return 5. A null or empty cursor returns 0, and the cursor is closed in
     * every case.
     */
    static int readTotalUnread(Cursor cursor) {
        int j = 0;
        if (cursor != null && cursor.getCount() > 0) {
            int i;
            try {
                for (; cursor.moveToNext(); j = i) {
                    i = cursor.getInt(cursor.getColumnIndex(STRINGS[61]));
                }

            }
            finally {
                cursor.close();
            }
        } else
        if (cursor != null)
            cursor.close();
        Logger.debug(STRINGS[5], (new StringBuilder(STRINGS[60])).append(j).toString());
        return j;
    }

    /**
     * A null type or target logs and returns null without querying. Otherwise it returns the first
     * row of the type-specific selection, or null when nothing matches or queryOne's gate check
     * fails.
     */
    protected static Conversation2 findConversation(ConversationType conversationType, String targetId, String appKey) {
        if (conversationType == null || targetId == null) {
            Logger.error(STRINGS[5], (new StringBuilder(STRINGS[59])).append(conversationType).append(STRINGS[50]).append(targetId).append(STRINGS[58]).append(appKey).toString());
            return null;
        } else {
            return queryOne(typeSelection(conversationType), buildSelectionArgs(conversationType, targetId, appKey));
        }
    }

    /**
     * Groups match on the type and target id columns only; every other type also matches on the
     * app key column STRINGS[20]. The column order here must equal the argument order in
     * buildSelectionArgs.
     */
    private static String typeSelection(ConversationType conversationType) {
        String selection;
        if (ConversationType.group == conversationType)
            selection = ColumnSelection.buildWhere(new String[] {
                STRINGS[1], STRINGS[0]
            });
        else
            selection = ColumnSelection.buildWhere(new String[] {
                STRINGS[1], STRINGS[0], STRINGS[20]
            });
        return selection;
    }

    /**
     * The type's toString() always comes first. For group "123" the result is {type, "123"}; for a
     * single chat with target "a" and key "k" it is {type, "a", "k"}.
     */
    private static String[] buildSelectionArgs(ConversationType conversationtype, String targetId, String appKey) {
        String as[];
        if (ConversationType.group == conversationtype)
            as = (new String[] {
                conversationtype.toString(), targetId
            });
        else
            as = (new String[] {
                conversationtype.toString(), targetId, appKey
            });
        return as;
    }

    /**
     * Returns -1 for an empty or non-numeric id instead of throwing. conversationFromCursor takes
     * -1 to mean there is no group to fetch.
     */
    private static long parseTargetId(String targetId) {
        long l = -1L;
        try {
            if (!TextUtils.isEmpty(targetId))
                l = Long.parseLong(targetId);
            else
                Logger.warn(STRINGS[5], (new StringBuilder(STRINGS[3])).append(targetId).toString());
        }
        catch (NumberFormatException numberformatexception) {
            Logger.warn(STRINGS[5], STRINGS[4]);
        }
        return l;
    }

    /**
     * Blocking counterpart of saveConversation with the same gate and null checks. It returns
     * false without touching the table when they fail, and otherwise the boolean from
     * ConversationTable.update for the type-specific selection.
     */
    protected static boolean updateConversation(ConversationType conversationType, String targetId, String appKey, ContentValues contentvalues) {
        boolean flag;
        if (!FeatureGate.check(STRINGS[26]))
            flag = false;
        else
        if (targetId == null || contentvalues == null) {
            Logger.error(STRINGS[5], (new StringBuilder(STRINGS[28])).append(conversationType).append(STRINGS[27]).append(targetId).toString());
            flag = false;
        } else {
            Logger.debug(STRINGS[5], (new StringBuilder(STRINGS[31])).append(contentvalues).toString());
            flag = ConversationTable.update(STRINGS[9], contentvalues, typeSelection(conversationType), buildSelectionArgs(conversationType, targetId, appKey));
        }
        return flag;
    }

    /**
     * A null type or an id of 0 returns null without querying. The selection always uses the
     * two-column type-and-target form, with the id as its decimal string, whatever type is passed.
     */
    protected static Conversation2 findByGroupId(ConversationType conversationType, long l) {
        Conversation2 conversation;
        if (conversationType == null || 0L == l)
            conversation = null;
        else
            conversation = queryOne(ColumnSelection.buildWhere(new String[] {
                STRINGS[1], STRINGS[0]
            }), new String[] {
                conversationType.toString(), String.valueOf(l)
            });
        return conversation;
    }

    /**
     * Queries all columns ordered by STRINGS[30] and keeps only the first row, so with several
     * matches the sort order decides which one is returned. A failed gate check returns null
     * without a query.
     */
    private static Conversation2 queryOne(String selection, String selectionArgs[]) {
        Conversation2 conversation;
        if (!FeatureGate.check(STRINGS[29]))
            conversation = null;
        else {
            Cursor cursor = ConversationTable.query(STRINGS[9], null, selection, selectionArgs, STRINGS[30], null);
            conversation = firstFromCursor(cursor);
        }
        return conversation;
    }

    /**
     * Only the first row is converted. The cursor is closed on every path, and a null or empty
     * cursor yields null.
     */
    private static Conversation2 firstFromCursor(Cursor cursor) {
        Conversation2 conversation = null;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                if (cursor.moveToFirst())
                    conversation = conversationFromCursor(cursor);
            }
            finally {
                cursor.close();
            }
        } else
        if (cursor != null)
            cursor.close();
        return conversation;
    }

    /**
     * Builds a Conversation2 from the cursor's current row without moving the cursor. Type and
     * last message type use Enum.valueOf, which throws IllegalArgumentException for a stored name
     * that matches no constant. Besides reading, it may write a missing app key back and may start
     * user or group info requests.
     */
    private static Conversation2 conversationFromCursor(Cursor cursor) {
        Conversation2 conversation;
        if (cursor == null)
            conversation = null;
        else {
            String targetId = cursor.getString(cursor.getColumnIndex(STRINGS[0]));
            ConversationType conversationtype = ConversationType.valueOf(cursor.getString(cursor.getColumnIndex(STRINGS[1])));
            Conversation2 conversation1 = new Conversation2();
            conversation1.setId(cursor.getString(cursor.getColumnIndex(STRINGS[25])));
            conversation1.setTargetId(targetId);
            conversation1.setType(conversationtype);
            conversation1.setLastMsgType(ContentType.valueOf(cursor.getString(cursor.getColumnIndex(STRINGS[22]))));
            conversation1.setLastMsgText(cursor.getString(cursor.getColumnIndex(STRINGS[24])));
            conversation1.setLastMsgDate(cursor.getLong(cursor.getColumnIndex(STRINGS[23])));
            conversation1.setUnReadMsgCnt(cursor.getInt(cursor.getColumnIndex(STRINGS[10])));
            conversation1.setMessageTableName(cursor.getString(cursor.getColumnIndex(STRINGS[2])));
            setDisplayTitle(conversation1, null);
            String appKey = cursor.getString(cursor.getColumnIndex(STRINGS[20]));
            // A single-chat row stored without an app key gets the current app's key in memory.
            // Unless the gate check fails, that key is also written to every single-chat row with
            // this target id, through an asynchronous update that is not awaited.
            if (TextUtils.isEmpty(appKey) && conversationtype == ConversationType.single) {
                appKey = JCoreInterface.getAppKey();
                conversation1.setTargetAppKey(JCoreInterface.getAppKey());
                if (!FeatureGate.check(STRINGS[41]))
                    AsyncTask.fromResult(Boolean.valueOf(false));
                else
                if (targetId == null) {
                    Logger.error(STRINGS[5], STRINGS[40]);
                    AsyncTask.fromResult(Boolean.valueOf(false));
                } else {
                    ContentValues contentvalues = new ContentValues();
                    contentvalues.put(STRINGS[20], JCoreInterface.getAppKey());
                    ConversationTable.updateAsync(STRINGS[9], contentvalues, ColumnSelection.buildWhere(new String[] {
                        STRINGS[1], STRINGS[0]
                    }), new String[] {
                        ConversationType.single.toString(), targetId
                    });
                }
            } else {
                conversation1.setTargetAppKey(appKey);
            }
            // Group info is requested only for a numeric id that GroupStore does not hold yet. For
            // other types, user info is requested when UserCheck has no entry for this target and
            // key. Both calls return at once; ConversationUserInfoCallback later posts a refresh
            // event for the user case.
            if (conversationtype == ConversationType.group) {
                long groupId = parseTargetId(targetId);
                if (-1L != groupId && !GroupStore.hasGroup(groupId)) {
                    Logger.debug(STRINGS[5], STRINGS[38]);
                    JMessageClient.getGroupInfo(groupId, new GroupInfoRefreshCallback());
                }
            } else
            if (!UserCheck.hasUser(targetId, appKey)) {
                Logger.debug(STRINGS[5], STRINGS[35]);
                JMessageClient.getUserInfo(targetId, appKey, new ConversationUserInfoCallback(appKey));
            }
            // The unread table name is rebuilt from the target id and the final app key, matching
            // the name createConversation gave the table. The message table name comes from the
            // stored column instead.
            String unreadTableId = conversationId(conversation1.getTargetId(), conversation1.getTargetAppKey());
            conversation1.setUnreadTableName((new StringBuilder(STRINGS[37])).append(unreadTableId).toString());
            Logger.debug(STRINGS[5], (new StringBuilder(STRINGS[36])).append(conversation1.getUnreadTableName()).toString());
            Logger.debug(STRINGS[5], (new StringBuilder(STRINGS[39])).append(conversation1).toString());
            conversation = conversation1;
        }
        return conversation;
    }

    /**
     * The avatar path is put only when the file exists, so an update built from these values
     * leaves any stored path unchanged. With a latest message, its type and create time are used,
     * and the text column gets the text only for text messages. Without one, the row records type
     * text, empty text and getLastMsgDate().
     */
    private static ContentValues toContentValues(Conversation2 conversation2) {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put(STRINGS[25], conversation2.getId());
        contentvalues.put(STRINGS[1], conversation2.getType().toString());
        contentvalues.put(STRINGS[0], conversation2.getTargetId());
        contentvalues.put(STRINGS[10], Integer.valueOf(conversation2.getUnReadMsgCnt()));
        contentvalues.put(STRINGS[2], conversation2.getMessageTableName());
        contentvalues.put(STRINGS[8], conversation2.getTitle());
        contentvalues.put(STRINGS[20], conversation2.getTargetAppKey());
        File file = conversation2.getAvatarFile();
        if (file != null && file.exists()) {
            contentvalues.put(STRINGS[21], file.getAbsolutePath());
        }
        MessageInfo messageinfo = (MessageInfo) conversation2.getLatestMessage();
        if (messageinfo != null) {
            contentvalues.put(STRINGS[22], messageinfo.getContentType().toString());
            // compareTo returns 0 only for the same enum constant, so this branch is the text type
            // alone, and only there is the content cast to TextContent.
            if (messageinfo.getContentType().compareTo(ContentType.text) == 0) {
                TextContent textcontent = (TextContent) messageinfo.getContent();
                contentvalues.put(STRINGS[24], textcontent.getText());
            } else {
                contentvalues.put(STRINGS[24], "");
            }
            contentvalues.put(STRINGS[23], Long.valueOf(messageinfo.getCreateTime()));
        } else {
            contentvalues.put(STRINGS[22], ContentType.text.toString());
            contentvalues.put(STRINGS[24], "");
            contentvalues.put(STRINGS[23], Long.valueOf(conversation2.getLastMsgDate()));
        }
        return contentvalues;
    }

    /**
     * Appends one converted conversation per row to the caller's list and returns that same list,
     * closing the cursor in every case. A null or empty cursor leaves the list unchanged.
     */
    private static <T extends Conversation> List<T> fillList(Cursor cursor, List<T> list) {
        if (cursor != null && cursor.getCount() > 0) {
            try {
                for (; cursor.moveToNext(); ((List) list).add(conversationFromCursor(cursor)));
            }
            finally {
                cursor.close();
            }
        } else
        if (cursor != null)
            cursor.close();
        return list;
    }

    /**
     * Loads every row in the same STRINGS[30] order that queryOne uses.
     */
    protected static <T extends Conversation> List<T> queryAll(List<T> list) {
        return fillList(ConversationTable.query(STRINGS[9], null, null, null, STRINGS[30], null), list);
    }

    /**
     * Asynchronously updates only the columns present in contentvalues on the matching row. A
     * failed gate check, a null target id or null values give a finished task holding false
     * without touching the table.
     */
    protected static AsyncTask<Boolean> saveConversation(ConversationType conversationType, String targetId, String appKey, ContentValues contentvalues) {
        AsyncTask asynctask;
        if (!FeatureGate.check(STRINGS[26]))
            asynctask = AsyncTask.fromResult(Boolean.valueOf(false));
        else
        if (targetId == null || contentvalues == null) {
            Logger.error(STRINGS[5], (new StringBuilder(STRINGS[28])).append(conversationType).append(STRINGS[27]).append(targetId).toString());
            asynctask = AsyncTask.fromResult(Boolean.valueOf(false));
        } else {
            asynctask = ConversationTable.updateAsync(STRINGS[9], contentvalues, typeSelection(conversationType), buildSelectionArgs(conversationType, targetId, appKey));
        }
        return asynctask;
    }

    /**
     * Reads the unread column of the matching row through readUnreadCount. It returns 0 when no
     * row matches, and the last row's value if several do.
     */
    protected static int countUnread(ConversationType conversationType, String targetId, String appKey) {
        Cursor cursor = ConversationTable.query(STRINGS[9], new String[] {
            STRINGS[10]
        }, typeSelection(conversationType), buildSelectionArgs(conversationType, targetId, appKey), null, null);
        return readUnreadCount(cursor);
    }

    protected static AsyncTask<Boolean> updateTitle(ConversationType conversationtype, String targetId, String appKey, String title) {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put(STRINGS[8], title);
        return saveConversation(conversationtype, targetId, appKey, contentvalues);
    }

    protected static AsyncTask<Boolean> updateAvatarPath(ConversationType conversationtype, String targetId, String appKey, String avatarPath) {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put(STRINGS[21], avatarPath);
        return saveConversation(conversationtype, targetId, appKey, contentvalues);
    }

    /**
     * Sets only the conversation row's unread column to 0; the unread table itself is not touched
     * here.
     */
    protected static AsyncTask<Boolean> clearUnread(ConversationType conversationtype, String targetId, String appKey) {
        ContentValues contentvalues = new ContentValues();
        contentvalues.put(STRINGS[10], Integer.valueOf(0));
        return saveConversation(conversationtype, targetId, appKey, contentvalues);
    }

    /**
     * Text messages store their text, prompt messages their prompt text, and every other type an
     * empty string. With a null message the type resets to text and the text is emptied. The date
     * column is not put in that case, so the stored date stays as it was.
     */
    protected static AsyncTask<Boolean> updateLatestMessage(ConversationType conversationType, String targetId, String appKey, Message message) {
        ContentValues contentvalues = new ContentValues();
        if (message != null) {
            contentvalues.put(STRINGS[22], message.getContentType().toString());
            String lastText;
            if (ContentType.text == message.getContentType())
                lastText = ((TextContent) message.getContent()).getText();
            else
            if (ContentType.prompt == message.getContentType())
                lastText = ((PromptContent) message.getContent()).getPromptText();
            else
                lastText = "";
            contentvalues.put(STRINGS[24], lastText);
            contentvalues.put(STRINGS[23], Long.valueOf(message.getCreateTime()));
        } else {
            contentvalues.put(STRINGS[22], ContentType.text.toString());
            contentvalues.put(STRINGS[24], "");
        }
        return saveConversation(conversationType, targetId, appKey, contentvalues);
    }

    /**
     * Keeps the STRINGS[10] value of the last row read. A null or empty cursor gives 0, and the
     * cursor is always closed.
     */
    private static int readUnreadCount(Cursor cursor) {
        int i = 0;
        if (cursor != null && cursor.getCount() > 0) {
            try {
                for (; cursor.moveToNext(); i = cursor.getInt(cursor.getColumnIndex(STRINGS[10])))
                    ;
            }
            finally {
                cursor.close();
            }
        } else
        if (cursor != null)
            cursor.close();
        return i;
    }

    /**
     * Picks the title by priority. For single chats with a cached user: explicit title, then note
     * name, then nickname, then target id, and the avatar path is set when the user's avatar file
     * exists. For single chats without one: explicit title, then target id. For groups: explicit
     * title, group name, GroupStore.getDisplayName, then target id. Other types keep their title.
     */
    private static void setDisplayTitle(Conversation2 conversation, String title) {
        ConversationType conversationtype = conversation.getType();
        String targetId = conversation.getTargetId();
        String appKey = conversation.getTargetAppKey();
        if (ConversationType.single == conversationtype) {
            UserInfo userinfo = UserInfoCache.getInstance().getUserByAppKey(targetId, appKey);
            if (userinfo != null) {
                if (!TextUtils.isEmpty(title)) {
                    Logger.debug(STRINGS[5], (new StringBuilder(STRINGS[16])).append(title).toString());
                    conversation.setTitle(title);
                } else
                if (!TextUtils.isEmpty(userinfo.getNotename())) {
                    Logger.debug(STRINGS[5], (new StringBuilder(STRINGS[11])).append(userinfo.getNotename()).toString());
                    conversation.setTitle(userinfo.getNotename());
                } else
                if (!TextUtils.isEmpty(userinfo.getNickname())) {
                    Logger.debug(STRINGS[5], (new StringBuilder(STRINGS[14])).append(userinfo.getNickname()).toString());
                    conversation.setTitle(userinfo.getNickname());
                } else {
                    Logger.debug(STRINGS[5], STRINGS[17]);
                    conversation.setTitle(targetId);
                }
                File file = userinfo.getAvatarFile();
                if (file != null && file.exists()) {
                    Logger.debug(STRINGS[5], (new StringBuilder(STRINGS[18])).append(file.getAbsolutePath()).toString());
                    conversation.setAvatarPath(file.getAbsolutePath());
                }
            } else {
                if (!TextUtils.isEmpty(title)) {
                    Logger.debug(STRINGS[5], (new StringBuilder(STRINGS[16])).append(title).toString());
                    conversation.setTitle(title);
                } else {
                    Logger.debug(STRINGS[5], STRINGS[12]);
                    conversation.setTitle(targetId);
                }
            }
        } else
        if (ConversationType.group == conversationtype) {
            // Throws NumberFormatException for a non-numeric group id; createConversation rejects
            // such ids before reaching this call.
            long groupId = Long.parseLong(conversation.getTargetId());
            GroupInfo groupinfo = GroupStore.getGroupInfo(groupId);
            if (!TextUtils.isEmpty(title)) {
                Logger.debug(STRINGS[5], (new StringBuilder(STRINGS[16])).append(title).toString());
                conversation.setTitle(title);
            } else if (groupinfo != null && !TextUtils.isEmpty(groupinfo.getGroupName())) {
                Logger.debug(STRINGS[5], (new StringBuilder(STRINGS[13])).append(groupinfo.getGroupName()).toString());
                conversation.setTitle(String.valueOf(groupinfo.getGroupName()));
            } else if (groupinfo != null) {
                Logger.debug(STRINGS[5], STRINGS[19]);
                // title is empty on this branch, so getDisplayName receives that empty value
                // rather than a caller-chosen name.
                conversation.setTitle(GroupStore.getDisplayName(groupId, title));
            } else {
                Logger.debug(STRINGS[5], STRINGS[15]);
                conversation.setTitle(targetId);
            }
        }
    }
}
