// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
// One conversation object under four names, one class above the other:
// Conversation <- entity.Conversation2 <- internal.InternalConversation <- model.InternalConversation
// <- internal.Conversation2 (the only one ever made).
package cn.jpush.im.android.entity;

import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.internal.MessageInfo;

public abstract class Conversation2 extends Conversation {

    // A notice message in this group conversation telling of the group event.
    public Message buildEventMessage(CachedGroup group, String fromName, String text, String extra,
                                     long time, long eventId, String appKey) {
        MessageInfo msg = new MessageInfo();
        msg.setTargetType(ConversationType.group);
        msg.setTargetID(targetId);
        msg.setCreateTime(time);
        msg.setServerMessageId(eventId);
        msg.setContentType(ContentType.eventNotification);
        msg.setContent(new EventNotificationContent(group.type, group.memberNames));
        return msg;
    }
}
