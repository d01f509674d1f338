// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
package cn.jpush.im.android.helpers.sync;

import cn.jpush.im.android.protocol.sync.SyncProto;
import cn.jpush.im.api.BasicCallback;

import java.util.List;

public abstract class SyncHandler {

    abstract void handleEvents(String syncKey, List<SyncProto.SyncEvent> events, int version, boolean isFullSync);

    abstract void startSync(List<SyncProto.SyncEvent> events, boolean isFullSync, BasicCallback callback);
}
