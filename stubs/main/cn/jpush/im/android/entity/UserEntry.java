// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
package cn.jpush.im.android.entity;

import cn.jpush.im.android.api.model.UserInfo;

public class UserEntry extends UserInfo {
    protected long userId;
    protected int status;
    protected int blocked;
    protected int starFriend;
    protected boolean noteFlag;
    protected String noteText;
    protected String avatar;

    public long getUserID() {
        return userId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setBlocked(int blocked) {
        this.blocked = blocked;
    }

    public void setStarFriend(int starFriend) {
        this.starFriend = starFriend;
    }

    public void setNotename(String notename) {
        this.notename = notename;
    }

    public void setNoteFlag(boolean noteFlag) {
        this.noteFlag = noteFlag;
    }

    public void setNoteText(String noteText) {
        this.noteText = noteText;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    // Takes the other entry's values; with updateIgnoreNull a null there keeps the value here.
    public void updateFrom(UserEntry other, boolean onlyUpdateExistedFields, boolean updateTime, boolean updateIgnoreNull) {
        nickname = pick(nickname, other.nickname, updateIgnoreNull);
        notename = pick(notename, other.notename, updateIgnoreNull);
        noteText = pick(noteText, other.noteText, updateIgnoreNull);
        birthday = pick(birthday, other.birthday, updateIgnoreNull);
        signature = pick(signature, other.signature, updateIgnoreNull);
        region = pick(region, other.region, updateIgnoreNull);
        address = pick(address, other.address, updateIgnoreNull);
        avatar = pick(avatar, other.avatar, updateIgnoreNull);
        gender = pick(gender, other.gender, updateIgnoreNull);
        status = other.status;
        blocked = other.blocked;
        starFriend = other.starFriend;
        noteFlag = other.noteFlag;
    }

    private static <T> T pick(T mine, T theirs, boolean ignoreNull) {
        return ignoreNull && theirs == null ? mine : theirs;
    }
}
