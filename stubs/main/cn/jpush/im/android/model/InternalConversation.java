// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
// One conversation object under four names, one class above the other:
// Conversation <- entity.Conversation2 <- internal.InternalConversation <- model.InternalConversation
// <- internal.Conversation2 (the only one ever made).
package cn.jpush.im.android.model;

import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Message;

public abstract class InternalConversation extends cn.jpush.im.android.internal.InternalConversation {
    protected ContentType latestType;
    protected String latestText;
    protected String extra;

    public String getRecordId() {
        return id;
    }

    public void setType(ConversationType type) {
        this.type = type;
    }

    public void setDisplayTitle(String displayTitle) {
        this.title = displayTitle;
    }

    public void setLastMsgDate(long lastMsgDate) {
        this.lastMsgDate = lastMsgDate;
    }

    public void setLatestMessage(Message latestMessage) {
        this.latestMessage = latestMessage;
    }

    public void setLatestType(ContentType latestType) {
        this.latestType = latestType;
    }

    public void setLatestText(String latestText) {
        this.latestText = latestText;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
