// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
package cn.jpush.im.android.message;

import android.text.TextUtils;

public class ColumnSelection {

    // "a=? AND b=?" for the given columns.
    public static String buildWhere(String[] columns) {
        StringBuilder where = new StringBuilder();
        for (String column : columns) {
            where.append(where.length() == 0 ? "" : " AND ").append(column).append("=?");
        }
        return where.toString();
    }

    public static long parseLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }
}
