// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
package cn.jpush.im.android.cache;

class AvatarCache {

    // No avatar files are cached here, so there is nothing to remove.
    static void remove(String cacheKey) {
    }
}
