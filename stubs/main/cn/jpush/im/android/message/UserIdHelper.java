// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
package cn.jpush.im.android.message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Gives each user name it meets a numeric id, and finds the name again from the id.
public class UserIdHelper {
    private static final Map<String, Long> ids = new HashMap<String, Long>();
    private static final Map<Long, String> names = new HashMap<Long, String>();

    public static synchronized long getUserId(String appKey, String username) {
        Long id = ids.get(username);
        if (id == null) {
            id = (long) ids.size() + 1;
            ids.put(username, id);
            names.put(id, username);
        }
        return id;
    }

    public static synchronized String getUsername(long userId) {
        return names.get(userId);
    }

    public static void lookupUsers(List<Long> userIds, LookupCallback callback) {
        List<String> found = new ArrayList<String>();
        for (long id : userIds) {
            if (getUsername(id) != null) {
                found.add(getUsername(id));
            }
        }
        callback.gotResult(0, "", found);
    }

    public abstract static class LookupCallback {
        public abstract void gotResult(int status, String desc, List<String> userNames);
    }
}
