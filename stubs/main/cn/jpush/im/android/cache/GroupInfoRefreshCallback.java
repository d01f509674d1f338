// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
package cn.jpush.im.android.cache;

import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.message.Logger;

class GroupInfoRefreshCallback extends GetGroupInfoCallback {

    GroupInfoRefreshCallback() {
        super(false);
    }

    @Override
    public void gotResult(int responseCode, String responseMessage, GroupInfo groupInfo) {
        Logger.debug("GroupInfoRefreshCallback", "group info: " + responseCode + " " + responseMessage);
    }
}
