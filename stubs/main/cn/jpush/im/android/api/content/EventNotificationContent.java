// Stand-in for a chat and push service: a small working replacement written from its callers in this app.
package cn.jpush.im.android.api.content;

import java.util.List;

public class EventNotificationContent extends MessageContent {
    public final EventNotificationType type;
    public final List<String> userNames;

    public EventNotificationContent(EventNotificationType type, List<String> userNames) {
        this.type = type;
        this.userNames = userNames;
    }

    public enum EventNotificationType {
        group_member_added, group_member_removed, group_member_exit, group_info_updated
    }
}
