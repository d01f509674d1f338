// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
// The wire form of sync events; nothing in this app receives one.
package cn.jpush.im.android.protocol.sync;

import cn.jpush.im.android.protocol.Bytes;

import java.util.ArrayList;
import java.util.List;

public class SyncProto {

    public static class SyncEvent {
        private long eventId;
        private int eventVersion;
        private int eventType;
        private int subType;
        private long timestamp;
        private long senderId;
        private long groupId;
        private Bytes extra = new Bytes(new byte[0]);
        private List<Long> memberIds = new ArrayList<Long>();

        public long getEventId() {
            return eventId;
        }

        public int getEventVersion() {
            return eventVersion;
        }

        public int getEventType() {
            return eventType;
        }

        public int getSubType() {
            return subType;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public long getSenderId() {
            return senderId;
        }

        public long getGroupId() {
            return groupId;
        }

        public Bytes getExtra() {
            return extra;
        }

        public List<Long> getMemberIds() {
            return memberIds;
        }
    }
}
