// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
package cn.jpush.im.android;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.message.UserIdHelper;

public class SessionManager {

    // The id of the logged-in user, 0 when nobody is logged in.
    public static long getCurrentUserId() {
        UserInfo me = JMessageClient.getMyInfo();
        return me == null ? 0 : UserIdHelper.getUserId(JCoreInterface.getAppKey(), me.getUserName());
    }
}
