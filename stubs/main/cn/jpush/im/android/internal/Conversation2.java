// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
// One conversation object under four names, one class above the other:
// Conversation <- entity.Conversation2 <- internal.InternalConversation <- model.InternalConversation
// <- internal.Conversation2 (the only one ever made).
package cn.jpush.im.android.internal;

import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.model.InternalConversation;

import java.util.UUID;

public class Conversation2 extends InternalConversation {
    private String messageTableName;
    private String unreadTableName;

    // A new conversation has its own id at once: it is the key its row is saved under.
    public Conversation2() {
        id = UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetAppKey(String targetAppKey) {
        this.targetAppKey = targetAppKey;
    }

    public String getMessageTableName() {
        return messageTableName;
    }

    public void setMessageTableName(String messageTableName) {
        this.messageTableName = messageTableName;
    }

    public String getUnreadTableName() {
        return unreadTableName;
    }

    public void setUnreadTableName(String unreadTableName) {
        this.unreadTableName = unreadTableName;
    }

    public void setUnReadMsgCnt(int count) {
        setUnreadCount(count);
    }

    public void setLastMsgType(ContentType type) {
        setLatestType(type);
    }

    public void setLastMsgText(String text) {
        setLatestText(text);
    }

    public Message createGroupEventMessage(CachedGroup group, String fromName, String text, String extra,
                                           long time, long eventId, String appKey) {
        Message msg = buildEventMessage(group, fromName, text, extra, time, eventId, appKey);
        addMessage((MessageInfo) msg, false);
        return msg;
    }

    @Override
    public String toString() {
        return "Conversation2{id=" + id + ", type=" + type + ", targetId=" + targetId + ", title=" + title + "}";
    }
}
