// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
// There is no chat server behind this stand-in, so there is nothing to fetch.
package cn.jpush.im.android.tasks;

import cn.jpush.im.api.BasicCallback;

public class GetFriendListTask {

    public GetFriendListTask(BasicCallback callback, boolean isRunInUIThread) {
    }

    public void execute() {
    }
}
