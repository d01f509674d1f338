// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
package cn.jpush.im.android.cache.tables;

public class UnreadTableSql {

    public static String createTableSql(String tableName) {
        return "CREATE TABLE IF NOT EXISTS " + tableName + " (msg_id INTEGER PRIMARY KEY)";
    }
}
