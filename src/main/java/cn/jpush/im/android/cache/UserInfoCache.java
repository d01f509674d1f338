/*
 * Keeps an in-memory map of user entries, keyed by user id, in front of the persistent user store
 * reached through UserCheck and TransactionRunner. Lookups use the map first and fall back to
 * UserCheck, caching whatever it returns. Every field update writes to the store first and then
 * mirrors the same value into the cached entry if one is present; users that are not cached are
 * not loaded by an update. Column keys and clauses come from string tables built by decodeStrings
 * during class initialisation, so that table must be filled before any update runs. Plain reads
 * such as status, type, tags and extra go straight to UserCheck and never touch the map.
 */
package cn.jpush.im.android.cache;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.entity.UserEntry;
import cn.jpush.im.android.helpers.sync.ContactListSync;
import cn.jpush.im.android.message.Logger;
import cn.jpush.im.android.message.UserIdHelper;
import cn.jpush.im.android.tasks.AsyncTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UserInfoCache {

    /**
     * Filled once in the static initialiser and then only read; the update methods pick their
     * ContentValues keys, table name and where clauses from fixed slots of this array.
     */
    private static final String[] decodedStrings;
    /**
     * Shared by every static method; a ConcurrentHashMap lets callers on different threads read
     * and update it without a lock, but it rejects null keys and values, which is why cacheUser
     * and cacheAll check for null first.
     */
    private static Map<Long, UserEntry> entityCache;
    /**
     * Created lazily by getInstance; all other state is static, so the instance exists only to
     * reach syncNoteUpdates.
     */
    private static UserInfoCache instance;

    static {
        decodedStrings = decodeStrings();
        entityCache = new ConcurrentHashMap<Long, UserEntry>();
        instance = null;
    }

    private UserInfoCache() {
    }

    /**
     * Passes the caller's database straight to UserCheck; the map is neither read nor filled here.
     */
    public static long findUserId(SQLiteDatabase db, String user) {
        return UserCheck.findUserId(db, user);
    }

    /**
     * Builds the 17-slot string table by XORing each character with a key picked by its position
     * modulo 5, then storing the interned result in the next slot as a small state machine
     * advances.
     */
    private static String[] decodeStrings() {
        String[] array = new String[17];
        // The state starts at -1, so the first finished string falls into the default branch and
        // lands in slot 0.
        int state = -1;
        String str = "";
        outer:
        while (true) {
            char[] chars = str.toCharArray();
            int length = chars.length;
            int pos = 0;
            // strings of at most one character are XORed before the length check
            boolean asBuffer = length > 1;

            while (true) {
                if (!asBuffer) {
                    int key;
                    // The keys repeat every five characters, so positions 0, 5 and 10 all use the
                    // first key and position 6 uses the second.
                    switch (pos % 5) {
                        case 0:
                            key = 103;
                            break;
                        case 1:
                            key = 27;
                            break;
                        case 2:
                            key = 110;
                            break;
                        case 3:
                            key = 86;
                            break;
                        default:
                            key = 62;
                            break;
                    }
                    // Each pass XORs one character and sets asBuffer back to true, so the next
                    // pass runs the length check before touching another position.
                    chars[pos] = (char) (chars[pos] ^ key);
                    pos++;
                    asBuffer = true;
                } else {
                    // While characters remain, asBuffer is cleared so the next pass XORs the
                    // character at pos.
                    if (length > pos) {
                        asBuffer = false;
                    } else {
                        // Interning makes each table entry the canonical instance of that string.
                        String string = new String(chars).intern();
                        // Each case stores the finished string in the slot one past the current
                        // state, advances the state and restarts the outer loop with a fresh input
                        // string.
                        switch (state) {
                            default:
                                state = 0;
                                str = "";
                                array[0] = string;
                                continue outer;

                            case 0:
                                state = 1;
                                str = "";
                                array[1] = string;
                                continue outer;

                            case 1:
                                state = 2;
                                str = "";
                                array[2] = string;
                                continue outer;

                            case 2:
                                state = 3;
                                str = "";
                                array[3] = string;
                                continue outer;

                            case 3:
                                state = 4;
                                str = "";
                                array[4] = string;
                                continue outer;

                            case 4:
                                state = 5;
                                str = "";
                                array[5] = string;
                                continue outer;

                            case 5:
                                state = 6;
                                str = "";
                                array[6] = string;
                                continue outer;

                            case 6:
                                state = 7;
                                str = "";
                                array[7] = string;
                                continue outer;

                            case 7:
                                state = 8;
                                str = "";
                                array[8] = string;
                                continue outer;

                            case 8:
                                state = 9;
                                str = "";
                                array[9] = string;
                                continue outer;

                            case 9:
                                state = 10;
                                str = "";
                                array[10] = string;
                                continue outer;

                            case 10:
                                state = 11;
                                str = "";
                                array[11] = string;
                                continue outer;

                            case 11:
                                state = 12;
                                str = "";
                                array[12] = string;
                                continue outer;

                            case 12:
                                state = 13;
                                str = "";
                                array[13] = string;
                                continue outer;

                            case 13:
                                state = 14;
                                str = "";
                                array[14] = string;
                                continue outer;

                            case 14:
                                state = 15;
                                str = "";
                                array[15] = string;
                                continue outer;

                            // State 15 fills the seventeenth and last slot, and only this branch
                            // leaves the method.
                            case 15:
                                array[16] = string;
                                return array;
                        }
                    }
                }
            }
        }
    }

    /**
     * Cache-aside lookup; a miss goes to UserCheck and a non-null result is stored, so the next
     * call for the same id is served from the map.
     */
    public static UserEntry getUserById(long userId) {
        UserEntry user = getCachedUser(userId);
        // Unknown ids are never cached, so each lookup of a missing user goes back to UserCheck.
        if (user == null) {
            user = UserCheck.getUserById(userId);
            if (user != null) {
                cacheUser(user);
            }
        }
        return user;
    }

    /**
     * Same cache-aside path as getUserById, but the id is first derived from the app key and
     * username pair.
     */
    public static UserEntry getUserByAppKey(String appKey, String username) {
        // The derived id is both the map key and the argument for the store lookup, so both must
        // agree on how the pair maps to an id.
        long userId = UserIdHelper.getUserId(appKey, username);
        UserEntry user = getCachedUser(userId);
        if (user == null) {
            user = UserCheck.getUserById(userId);
            if (user != null) {
                cacheUser(user);
            }
        }

        return user;
    }

    /**
     * Synchronised so that concurrent first calls cannot create two instances.
     */
    public static synchronized UserInfoCache getInstance() {
        if (instance == null) {
            instance = new UserInfoCache();
        }
        return instance;
    }

    /**
     * Returns null for a null collection, otherwise the found entries in the order the ids were
     * given; ids found nowhere are left out.
     */
    public static List<UserEntry> getUsers(Collection<Long> ids) {
        List<UserEntry> result = null;
        if (ids != null) {
            // A LinkedHashMap keeps the callers' id order and collapses duplicate ids, so ids 5,
            // 7, 5 give two entries keyed 5 and 7.
            Map<Long, UserEntry> users = new LinkedHashMap();
            result = new ArrayList();
            for (long id : ids) {
                users.put(id, getCachedUser(id));
            }

            // The store is consulted only when at least one id missed the map; a fully cached
            // request never reaches UserCheck.
            if (users.containsValue(null)) {
                // The map is passed as is, so UserCheck fills the null slots in place; cacheAll
                // then stores every entry that is now non-null.
                UserCheck.loadMissingUsers(users);
                cacheAll(users);
            }

            result.addAll(users.values());
            // Drops the ids still unresolved: with 5 cached and 7 unknown, the map holds 5 with
            // its entry and 7 with null, and the list returned holds only the entry for 5.
            result.removeAll(Collections.singleton(null));
        }

        return result;
    }

    /**
     * Each value is written to the store as String.valueOf of the map value, so a null value is
     * stored as the text "null"; only the six fields checked below are mirrored into the cached
     * entry.
     */
    public static void updateUserInfo(long userId, Map<String, Object> valueMap) {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, Object> entry : valueMap.entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        UserCheck.updateFields(values, userId);

        // Keys other than the six checked below still reach the store but leave the cached entry
        // unchanged.
        UserEntry user = getCachedUser(userId);
        if (user != null) {
            if (valueMap.containsKey(UserInfo.Field.address.toString())) {
                user.setAddress((String) valueMap.get(UserInfo.Field.address.toString()));
            }
            if (valueMap.containsKey(UserInfo.Field.birthday.toString())) {
                user.setBirthday((String) valueMap.get(UserInfo.Field.birthday.toString()));
            }
            if (valueMap.containsKey(UserInfo.Field.gender.toString())) {
                // The gender value must be an Integer and the other five Strings, or these casts
                // throw after the store has already been written.
                user.setGender(UserInfo.Gender.get((Integer) valueMap.get(UserInfo.Field.gender.toString())));
            }
            if (valueMap.containsKey(UserInfo.Field.region.toString())) {
                user.setRegion((String) valueMap.get(UserInfo.Field.region.toString()));
            }
            if (valueMap.containsKey(UserInfo.Field.nickname.toString())) {
                user.setNickname((String) valueMap.get(UserInfo.Field.nickname.toString()));
            }
            if (valueMap.containsKey(UserInfo.Field.signature.toString())) {
                user.setSignature((String) valueMap.get(UserInfo.Field.signature.toString()));
            }
        }
    }

    /**
     * Writes the status under the key in slot 15 and mirrors it into the cached entry; the result
     * is true on every path.
     */
    public static boolean updateStatus(long userId, int status) {
        boolean success;
        ContentValues values = new ContentValues();
        values.put(decodedStrings[15], status);
        UserCheck.updateFields(values, userId);
        UserEntry user = getCachedUser(userId);
        if (user != null) {
            user.setStatus(status);
        }

        success = true;
        return success;
    }

    /**
     * The gender must not be null, since its ordinal is read before anything is written.
     */
    public static boolean updateGender(long userId, UserInfo.Gender gender) {
        boolean success;
        // The store gets the ordinal as text, so a gender with ordinal 2 is saved as "2", while
        // the cached entry keeps the enum value itself.
        String genderName = String.valueOf(gender.ordinal());
        ContentValues values = new ContentValues();
        values.put(decodedStrings[1], genderName);
        UserCheck.updateFields(values, userId);
        UserEntry user = getCachedUser(userId);
        if (user != null) {
            user.setGender(gender);
        }

        success = true;
        return success;
    }

    public static boolean updateNickname(long userId, String nickname) {
        boolean success;
        ContentValues values = new ContentValues();
        values.put(decodedStrings[13], nickname);
        UserCheck.updateFields(values, userId);
        UserEntry user = getCachedUser(userId);
        if (user != null) {
            user.setNickname(nickname);
        }

        success = true;
        return success;
    }

    /**
     * True maps to 1 and false to 0 in both the store and the cached entry, so the two stay
     * comparable.
     */
    public static boolean setBlocked(long userId, boolean blockFlag) {
        boolean success;
        ContentValues values = new ContentValues();
        values.put(UserInfoCache.decodedStrings[8], blockFlag ? 1 : 0);
        UserCheck.updateFields(values, userId);
        UserEntry user = getCachedUser(userId);
        if (user != null) {
            user.setBlocked(blockFlag ? 1 : 0);
        }

        success = true;
        return success;
    }

    /**
     * Returns false only for a null entry; otherwise the entry is handed to UserCheck.verifyUser
     * and any cached copy is refreshed, and the result is true.
     */
    public static boolean updateUser(UserEntry userEntry) {
        boolean success;
        if (userEntry != null) {
            // The entry goes to the store before any cached copy is touched, so the cache never
            // holds a value the store was not sent.
            UserCheck.verifyUser(userEntry);
            UserEntry user = getCachedUser(userEntry.getUserID());
            if (user != null) {
                // All three flags are false, the same settings saveUser uses when it refreshes a
                // cached copy.
                user.updateFrom(userEntry, false, false, false);
            }

            success = true;
        } else {
            success = false;
        }

        return success;
    }

    /**
     * One field write covers every id in the collection, then each cached entry is updated; ids
     * not in the map stay uncached, and a null collection throws.
     */
    public static boolean setBlockedForUsers(Collection<Long> ids, boolean blockFlag) {
        ContentValues values = new ContentValues();
        values.put(UserInfoCache.decodedStrings[8],  blockFlag ? 1 : 0);
        UserCheck.updateFields(ids, values);
        for (long id : ids) {
            UserEntry user = getCachedUser(id);
            if (user != null) {
                user.setBlocked(blockFlag ? 1 : 0);
            }
        }

        return true;
    }

    /**
     * Returns false for a null list; otherwise every store write runs inside one transaction
     * before any cached entry is touched.
     */
    public static boolean updateUsers(List<UserEntry> users, boolean isFromSync, boolean onlyUpdateExistedFields, boolean updateTime, boolean updateIgnoreNull) {
        boolean success;
        if (users != null) {
            // The same flags are handed to the store writer and to updateFrom below, so the store
            // and the cache apply the same merge rules.
            TransactionRunner.runInTransaction(new UserCheck.UpdateUsers(users, isFromSync, onlyUpdateExistedFields, updateTime, updateIgnoreNull));
            for (UserEntry user : users) {
                UserEntry cached = getCachedUser(user.getUserID());
                if (cached != null) {
                    // Only users already in the map are refreshed; new users in the list are not
                    // added to it.
                    cached.updateFrom(user, onlyUpdateExistedFields, updateTime, updateIgnoreNull);
                }
            }

            success = true;
        } else {
            success = false;
        }

        return success;
    }

    /**
     * Read straight from UserCheck, bypassing the map, so the value reflects the store even if the
     * cached entry differs.
     */
    public static int getUserStatus(long userId) {
        return UserCheck.readStatus(userId);
    }

    public static long findUserIdByAppKey(String appKey, String username) {
        return UserCheck.findUserIdByAppKey(appKey, username);
    }

    public static List<UserInfo> getAllUsers() {
        return UserCheck.listAllUsers();
    }

    /**
     * Writes the note name under slot 3 and mirrors it into the cached entry; clearNotes and
     * clearNoteFields reset this same slot to an empty string.
     */
    public static boolean updateNotename(long userId, String noteName) {
        boolean success;
        ContentValues values = new ContentValues();
        values.put(decodedStrings[3], noteName);
        UserCheck.updateFields(values, userId);
        UserEntry user = getCachedUser(userId);
        if (user != null) {
            user.setNotename(noteName);
        }

        success = true;
        return success;
    }

    /**
     * True maps to 1 and false to 0 in both the store and the cached entry, matching
     * setStarFriendForUsers and clearStarFriends.
     */
    public static boolean setStarFriend(long userId, boolean isStar) {
        boolean success;
        ContentValues values = new ContentValues();
        values.put(UserInfoCache.decodedStrings[0], isStar ? 1 : 0);
        UserCheck.updateFields(values, userId);
        UserEntry user = getCachedUser(userId);
        if (user != null) {
            user.setStarFriend(isStar ? 1 : 0);
        }

        success = true;
        return success;
    }

    /**
     * Instance method, reached through getInstance; returns false for a null map, otherwise runs
     * every contact's note write in one transaction and returns true.
     */
    public final boolean syncNoteUpdates(Map<Long, ContactListSync.ContactEntry> contactEntries) {
        if (contactEntries == null) {
            return false;
        } else {
            // A single ContentValues is reused for every contact, so the slot 6 value of 1 set
            // here is written for each user in the map.
            final ContentValues values = new ContentValues();
            values.put(decodedStrings[6], 1);
            TransactionRunner.runInTransaction(new TransactionRunner.Transaction() {

                // This table shadows the outer decodedStrings inside the anonymous class, so every
                // index used in execInTransaction refers to these five entries, not to the outer
                // table.
                private static final String[] decodedStrings;

                static {
                    decodedStrings = decodeStrings();
                }

                // Same position-keyed XOR decoder as the outer one, with its own five keys and a
                // five-slot table.
                private static String[] decodeStrings() {
                    String[] array = new String[5];
                    int state = -1;
                    String str = "";
                    outer:
                    while (true) {
                        char[] chars = str.toCharArray();
                        int length = chars.length;
                        int pos = 0;
                        // strings of at most one character are XORed before the length check
                        boolean asBuffer = length > 1;

                        while (true) {
                            if (!asBuffer) {
                                int key;
                                // Here too the keys cycle every five characters, so positions 0, 5
                                // and 10 share the first key.
                                switch (pos % 5) {
                                    case 0:
                                        key = 40;
                                        break;
                                    case 1:
                                        key = 114;
                                        break;
                                    case 2:
                                        key = 116;
                                        break;
                                    case 3:
                                        key = 124;
                                        break;
                                    default:
                                        key = 106;
                                        break;
                                }
                                chars[pos] = (char) (chars[pos] ^ key);
                                pos++;
                                asBuffer = true;
                            } else {
                                if (length > pos) {
                                    asBuffer = false;
                                } else {
                                    String string = new String(chars).intern();
                                    switch (state) {
                                        default:
                                            state = 0;
                                            str = "";
                                            array[0] = string;
                                            continue outer;

                                        case 0:
                                            state = 1;
                                            str = "";
                                            array[1] = string;
                                            continue outer;

                                        case 1:
                                            state = 2;
                                            str = "";
                                            array[2] = string;
                                            continue outer;

                                        case 2:
                                            state = 3;
                                            str = "";
                                            array[3] = string;
                                            continue outer;

                                        case 3:
                                            array[4] = string;
                                            return array;
                                    }
                                }
                            }
                        }
                    }
                }

                // Walks the contact map once, writing each contact's note fields to the store and
                // then updating any cached entry with the same data.
                @Override
                public final AsyncTask<Void> execInTransaction(AsyncTask<Void> param) {
                    String column = decodedStrings[2];

                    Map.Entry<Long, ContactListSync.ContactEntry> entry;
                    ContactListSync.ContactEntry contact;
                    // The for statement's update clause runs after each body, so the debug line is
                    // logged once per contact, after that contact's values have been written.
                    for (Iterator<Map.Entry<Long, ContactListSync.ContactEntry>> iterator = contactEntries.entrySet().iterator();
                        iterator.hasNext();
                        Logger.debug(decodedStrings[0], column + entry.getKey() + decodedStrings[1] + values)) {
                        entry = iterator.next();
                        long userId = entry.getKey();
                        contact = entry.getValue();
                        // drop note values left over from the previous contact
                        values.remove(decodedStrings[3]);
                        values.remove(decodedStrings[4]);
                        if (contact != null && contact.remark != null) {
                            String remark = contact.remark;
                            String remarkColumn = decodedStrings[3];
                            values.put(remarkColumn, remark);
                        }

                        // The contact's nickname is saved as note text, not as the user's
                        // nickname, both in the store and in the cached entry.
                        if (contact != null && contact.nickname != null) {
                            String noteText = contact.nickname;
                            String noteTextColumn = decodedStrings[4];
                            values.put(noteTextColumn, noteText);
                        }

                        // The values written here always carry the flag set before the
                        // transaction, plus whichever of remark and nickname this contact
                        // supplied.
                        UserCheck.updateFields(values, userId);
                        // A cached user gets the note flag even when the contact is null or has
                        // neither field set, matching the value written to the store.
                        UserEntry user = UserInfoCache.getCachedUser(userId);
                        if (user != null) {
                            user.setNoteFlag(true);
                            if (contact != null && contact.remark != null) {
                                String remark = contact.remark;
                                user.setNotename(remark);
                            }

                            if (contact != null && contact.nickname != null) {
                                String noteText = contact.nickname;
                                user.setNoteText(noteText);
                            }
                        }
                    }

                    // Null is returned in place of a task.
                    return null;
                }
            });
            return true;
        }
    }

    /**
     * Resets the flag in slot 6 to 0 and empties slots 3 and 5 for every given id, then clears the
     * same three fields on each cached entry.
     */
    public static boolean clearNotes(Collection<Long> ids) {
        ContentValues values = new ContentValues();
        values.put(decodedStrings[6], 0);
        values.put(decodedStrings[3], "");
        values.put(decodedStrings[5], "");
        UserCheck.updateFields(ids, values);
        for (long id : ids) {
            UserEntry user = getCachedUser(id);
            if (user != null) {
                user.setNoteFlag(false);
                user.setNotename("");
                user.setNoteText("");
            }
        }

        return true;
    }

    /**
     * Batch form of setStarFriend: one write for all ids, then each cached entry gets the same 1
     * or 0.
     */
    public static boolean setStarFriendForUsers(Collection<Long> ids, boolean isStar) {
        ContentValues values = new ContentValues();
        values.put(UserInfoCache.decodedStrings[0], isStar ? 1 : 0);
        UserCheck.updateFields(ids, values);
        for (long id : ids) {
            UserEntry user = getCachedUser(id);
            if (user != null) {
                user.setStarFriend(isStar ? 1 : 0);
            }
        }

        return true;
    }

    /**
     * Stores every entry that has both an id and a user; the result is true on every path,
     * including an empty map.
     */
    private static boolean cacheAll(Map<Long, UserEntry> users) {
        Iterator<Map.Entry<Long, UserEntry>> iterator = users.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<Long, UserEntry> entry = iterator.next();
            // Ids that UserCheck could not resolve still map to null here and are skipped, because
            // the concurrent map rejects null values.
            if (entry.getKey() != null && entry.getValue() != null) {
                UserEntry user = entry.getValue();
                entityCache.put(entry.getKey(), user);
            }
        }

        return true;
    }

    /**
     * Read straight from UserCheck without touching the map.
     */
    public static int getFlagValue(long userId) {
        return UserCheck.readFlagValue(userId);
    }

    /**
     * Looks only in the map and never falls back to the store, so it returns null for any user not
     * yet loaded.
     */
    private static UserEntry getCachedUser(long userId) {
        return entityCache.get(userId);
    }

    /**
     * Sends one table-wide update that sets the blocked column to 0, then unblocks every cached
     * entry, whatever its current state.
     */
    public static boolean clearBlockedUsers() {
        ContentValues values = new ContentValues();
        values.put(decodedStrings[8], 0);
        // Table name from slot 7 and where clause from slot 9, with no selection arguments, so the
        // clause must not contain placeholders.
        TransactionRunner.update(decodedStrings[7], values, decodedStrings[9], null);
        for (UserEntry user : entityCache.values()) {
            if (user != null) {
                user.setBlocked(0);
            }
        }

        return true;
    }

    /**
     * After this, lookups reload entries through UserCheck and earlier entry objects no longer
     * receive updates made here.
     */
    public static void clearCache() {
        entityCache.clear();
    }

    /**
     * Writes the note text under slot 5, the same key that clearNotes and clearNoteFields reset to
     * an empty string.
     */
    public static boolean updateNoteText(long userId, String noteText) {
        boolean success;
        ContentValues values = new ContentValues();
        values.put(decodedStrings[5], noteText);
        UserCheck.updateFields(values, userId);
        UserEntry user = getCachedUser(userId);
        if (user != null) {
            user.setNoteText(noteText);
        }

        success = true;
        return success;
    }

    /**
     * True maps to 1 and false to 0 in the store, while the cached entry keeps the boolean.
     */
    public static boolean updateNoteFlag(long userId, boolean hasNote) {
        boolean success;
        ContentValues values = new ContentValues();
        values.put(decodedStrings[6], hasNote ? 1 : 0);
        UserCheck.updateFields(values, userId);
        UserEntry user = getCachedUser(userId);
        if (user != null) {
            user.setNoteFlag(hasNote);
        }

        success = true;
        return success;
    }

    /**
     * Returns true only when UserCheck.storeUser reports success; a null user or a failed store
     * returns false and leaves the cache untouched.
     */
    public static boolean saveUser(UserEntry user) {
        boolean success = false;
        if (user != null) {
            // The cached copy is refreshed only after the store accepts the entry, so a failed
            // write never reaches the map.
            if (UserCheck.storeUser(user, true, false, false, false)) {
                UserEntry cached = getCachedUser(user.getUserID());
                if (cached != null) {
                    cached.updateFrom(user, false, false, false);
                }

                success = true;
            }
        }

        return success;
    }

    /**
     * Table-wide form of clearNotes: one update resets the note flag and both note fields, then
     * every cached entry is reset the same way.
     */
    public static boolean clearNoteFields() {
        ContentValues values = new ContentValues();
        values.put(decodedStrings[6], 0);
        values.put(decodedStrings[3], "");
        values.put(decodedStrings[5], "");
        // Uses the where clause in slot 4, again with no selection arguments.
        TransactionRunner.update(decodedStrings[7], values, decodedStrings[4], null);
        for (UserEntry user : entityCache.values()) {
            if (user != null) {
                user.setNoteFlag(false);
                user.setNotename("");
                user.setNoteText("");
            }
        }

        return true;
    }

    /**
     * Writes the birthday under slot 16 and mirrors the value into the cached entry; the result is
     * true on every path.
     */
    public static boolean updateBirthday(long userId, String birthday) {
        boolean success;
        ContentValues values = new ContentValues();
        values.put(decodedStrings[16], birthday);
        UserCheck.updateFields(values, userId);
        UserEntry user = getCachedUser(userId);
        if (user != null) {
            user.setBirthday(birthday);
        }

        success = true;
        return success;
    }

    public static int getUserType(long userId) {
        return UserCheck.readUserType(userId);
    }

    /**
     * Sets the star column to 0 across the table under the where clause in slot 14, then clears
     * the star mark on every cached entry.
     */
    public static boolean clearStarFriends() {
        ContentValues values = new ContentValues();
        values.put(decodedStrings[0], 0);
        TransactionRunner.update(decodedStrings[7], values, decodedStrings[14], null);
        for (UserEntry user : entityCache.values()) {
            if (user != null) {
                user.setStarFriend(0);
            }
        }

        return true;
    }

    /**
     * Read straight from UserCheck without touching the map.
     */
    public static String getUserExtra(long userId) {
        return UserCheck.readExtra(userId);
    }

    /**
     * Writes the signature under slot 10 and mirrors it into the cached entry; the result is true
     * on every path.
     */
    public static boolean updateSignature(long userId, String signature) {
        boolean success;
        ContentValues values = new ContentValues();
        values.put(decodedStrings[10], signature);
        UserCheck.updateFields(values, userId);
        UserEntry user = getCachedUser(userId);
        if (user != null) {
            user.setSignature(signature);
        }

        success = true;
        return success;
    }

    /**
     * Writes the region under slot 12 and mirrors it into the cached entry; the result is true on
     * every path.
     */
    public static boolean updateRegion(long userId, String region) {
        boolean success;
        ContentValues values = new ContentValues();
        values.put(decodedStrings[12], region);
        UserCheck.updateFields(values, userId);
        UserEntry user = getCachedUser(userId);
        if (user != null) {
            user.setRegion(region);
        }

        success = true;
        return success;
    }

    /**
     * Writes the address under slot 2 and mirrors it into the cached entry; the result is true on
     * every path.
     */
    public static boolean updateAddress(long userId, String address) {
        boolean success;
        ContentValues values = new ContentValues();
        values.put(decodedStrings[2], address);
        UserCheck.updateFields(values, userId);
        UserEntry user = getCachedUser(userId);
        if (user != null) {
            user.setAddress(address);
        }

        success = true;
        return success;
    }

    /**
     * Read straight from UserCheck without touching the map.
     */
    public static String[] getUserTags(long userId) {
        return UserCheck.readTags(userId);
    }

    /**
     * Writes the avatar under slot 11 and mirrors it into the cached entry; the result is true on
     * every path.
     */
    public static boolean updateAvatar(long userId, String avatar) {
        boolean success;
        ContentValues values = new ContentValues();
        values.put(decodedStrings[11], avatar);
        UserCheck.updateFields(values, userId);
        UserEntry user = getCachedUser(userId);
        if (user != null) {
            user.setAvatar(avatar);
        }

        success = true;
        return success;
    }

    /**
     * Stores the user under its own id, replacing any earlier entry; returns false only for null,
     * which the concurrent map could not hold.
     */
    private static boolean cacheUser(UserEntry user) {
        boolean result = false;
        if (user != null) {
            entityCache.put(user.getUserID(), user);
            result = true;
        }

        return result;
    }

    /**
     * Read straight from UserCheck without touching the map.
     */
    public static String getUserAvatarInfo(long userId) {
        return UserCheck.readAvatarInfo(userId);
    }
}
