// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
// One conversation object under four names, one class above the other:
// Conversation <- entity.Conversation2 <- internal.InternalConversation <- model.InternalConversation
// <- internal.Conversation2 (the only one ever made).
package cn.jpush.im.android.internal;

import cn.jpush.im.android.entity.Conversation2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class InternalConversation extends Conversation2 {
    protected final List<MessageInfo> messages = new ArrayList<MessageInfo>();
    protected Object targetInfo;

    public Object getTargetInfo() {
        return targetInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // Keeps the message as this conversation's latest; a counted one adds to the unread count.
    public synchronized MessageInfo addMessage(MessageInfo msg, boolean countUnread) {
        messages.add(msg);
        latestMessage = msg;
        lastMsgDate = msg.getCreateTime();
        if (countUnread) {
            unreadCount++;
        }
        return msg;
    }

    public synchronized List<MessageInfo> addMessages(long uid, List<MessageInfo> msgs, Collection<Long> serverIds,
                                                      Collection<Long> readIds, MessageInfo latest, int unreadCount) {
        messages.addAll(msgs);
        if (latest != null) {
            latestMessage = latest;
            lastMsgDate = latest.getCreateTime();
        }
        this.unreadCount += unreadCount;
        return msgs;
    }
}
