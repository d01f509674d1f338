// Stand-in for a chat and push service: a small working replacement written from its callers in this app.
// It keeps the logged-in user and the conversations in memory; answers come on the main thread.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.List;

public class JMessageClient {
    private static final int ERROR = 871300;
    private static final List<Conversation> conversations = new ArrayList<Conversation>();
    private static UserInfo myInfo;

    private static void onMain(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /**
     * Any non-empty name and password log in here without a server; the real client checks them
     * with its server.
     */
    public static void login(String username, String password, final BasicCallback callback) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            onMain(() -> callback.gotResult(ERROR, "用户名或密码为空"));
            return;
        }
        UserInfo user = new UserInfo() {
        };
        user.setUserName(username);
        myInfo = user;
        onMain(() -> callback.gotResult(0, "登录成功"));
    }

    public static void logout() {
        myInfo = null;
    }

    public static UserInfo getMyInfo() {
        return myInfo;
    }

    /**
     * Fields other than these three are dropped here yet answered with success; the real client
     * updates them too.
     */
    public static void updateMyInfo(UserInfo.Field field, UserInfo info, final BasicCallback callback) {
        final UserInfo me = myInfo;
        if (me == null) {
            onMain(() -> callback.gotResult(ERROR, "未登录"));
            return;
        }
        switch (field) {
            case nickname:
                me.setNickname(info.getNickname());
                break;
            case region:
                me.setRegion(info.getRegion());
                break;
            case address:
                me.setAddress(info.getAddress());
                break;
        }
        onMain(() -> callback.gotResult(0, "更新成功"));
    }

    public static List<Conversation> getConversationList() {
        synchronized (conversations) {
            return new ArrayList<Conversation>(conversations);
        }
    }

    /**
     * Test hook, not a member of the real service: plays the other party of a chat by adding a
     * single conversation with this title and last-message date (ms).
     */
    public static Conversation addConversation(final String name, final long date) {
        Conversation conv = new Conversation() {
            {
                type = ConversationType.single;
                title = name;
                targetId = name;
                lastMsgDate = date;
            }
        };
        synchronized (conversations) {
            conversations.add(conv);
        }
        return conv;
    }

    public static boolean deleteGroupConversation(long groupId) {
        synchronized (conversations) {
            for (Conversation conv : conversations) {
                if (ConversationType.group == conv.getType() && String.valueOf(groupId).equals(conv.getTargetId())) {
                    return conversations.remove(conv);
                }
            }
        }
        return false;
    }

    // Only the logged-in user is known here.
    public static void getUserInfo(String username, String appKey, final GetUserInfoCallback callback) {
        final UserInfo me = myInfo;
        if (me != null && me.getUserName().equals(username)) {
            onMain(() -> callback.gotResult(0, "", me));
        } else {
            onMain(() -> callback.gotResult(ERROR, "没有此用户", null));
        }
    }

    // The stand-in holds no chat groups.
    public static void getGroupInfo(long groupId, final GetGroupInfoCallback callback) {
        onMain(() -> callback.gotResult(ERROR, "没有此群组", null));
    }
}
