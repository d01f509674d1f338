// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
package cn.jpush.im.android.tasks;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;

public class GetGroupInfoTask {
    private final long groupId;
    private final GetGroupInfoCallback callback;

    public GetGroupInfoTask(long groupId, GetGroupInfoCallback callback, boolean isRunInUIThread, boolean refresh) {
        this.groupId = groupId;
        this.callback = callback;
    }

    public void execute() {
        if (callback != null) {
            JMessageClient.getGroupInfo(groupId, callback);
        }
    }
}
