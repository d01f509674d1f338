// Stand-in for a chat and push service: a small working replacement written from its callers in this app.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.enums.ConversationType;

import java.io.File;

public abstract class Conversation {
    protected String id;
    protected ConversationType type;
    protected String targetId;
    protected String targetAppKey;
    protected String title;
    protected long lastMsgDate;
    protected int unreadCount;
    protected Message latestMessage;
    protected String avatarPath;

    public ConversationType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public String getTitle() {
        return title;
    }

    public long getLastMsgDate() {
        return lastMsgDate;
    }

    public int getUnReadMsgCnt() {
        return unreadCount;
    }

    public Message getLatestMessage() {
        return latestMessage;
    }

    public File getAvatarFile() {
        return avatarPath == null ? null : new File(avatarPath);
    }
}
