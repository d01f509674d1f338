/*
 * Both methods open the private "user" preferences file on each call. The stored type follows the
 * value's runtime class, so a key must be read back with a default of that same class.
 */
package com.talroria.ywkjee.Util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the "user" preferences that the screens also read directly. The stored type
 * follows the class of the value (or of the default on get).
 */
public class SPUtils {

    public static final String FILE_NAME = "user";

    /**
     * Any type not matched, a Double for example, is stored as its toString() text, and null is
     * stored as a null string.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        // commit writes to disk before returning, so a read made right afterwards sees the value;
        // its boolean result is dropped.
        editor.commit();
    }

    /**
     * The default picks the getter. put(ctx, "uid", 5) followed by get(ctx, "uid", "") throws
     * ClassCastException, since an int is read as a string. A null default falls through to
     * getString and returns null when the key is missing.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }
}
