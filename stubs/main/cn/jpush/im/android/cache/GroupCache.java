// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
package cn.jpush.im.android.cache;

import cn.jpush.im.android.internal.CachedGroup;

// No group event is ever held back for a conversation here.
class GroupCache {

    static boolean hasPendingEvent(long groupId) {
        return false;
    }

    static CachedGroup getPendingGroup(long groupId) {
        return null;
    }

    static long getPendingEventTime(long groupId) {
        return 0;
    }

    static void removePendingEvent(long groupId) {
    }
}
