// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
// The stand-in holds no chat groups, so the batch answers that none was found.
package cn.jpush.im.android.tasks;

import java.util.Map;

public class GetGroupInfoListTask {
    private final GetGroupInfoInBatchCallback callback;

    public GetGroupInfoListTask(long uid, Map<Long, GetGroupInfoListTaskMng.GroupEntity> groups,
                                GetGroupInfoInBatchCallback callback, boolean isRunInUIThread) {
        this.callback = callback;
    }

    public void execute() {
        callback.gotResult(871300, "没有此群组", null);
    }

    public abstract static class GetGroupInfoInBatchCallback {
        public abstract void gotResult(int status, String desc, Map<Long, GetGroupInfoListTaskMng.GroupEntity> groups);
    }
}
