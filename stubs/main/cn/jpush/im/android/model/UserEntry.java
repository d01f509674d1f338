// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
// The same user object as entity.UserEntry, seen by the conversation cache.
package cn.jpush.im.android.model;

import cn.jpush.im.android.api.model.UserInfo;

public class UserEntry extends cn.jpush.im.android.entity.UserEntry {
    private long mTime;
    private boolean noDisturb;

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setGender(Integer gender) {
        setGender(UserInfo.Gender.get(gender));
    }

    public void setStar(Integer star) {
        setStarFriend(star);
    }

    public void setBlacklist(Integer blacklist) {
        setBlocked(blacklist);
    }

    public void setMTime(Long mTime) {
        this.mTime = mTime;
    }

    public void setNoDisturb(boolean noDisturb) {
        this.noDisturb = noDisturb;
    }
}
