// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
// The wire form of a chat message; nothing in this app receives one.
package cn.jpush.im.android.protocol.im.message;

import cn.jpush.im.android.protocol.Bytes;

public class MessageProto {
    private long senderUid;
    private long createTime;
    private long serverMessageId;
    private Payload payload = new Payload();
    private Options options = new Options();

    public long getSenderUid() {
        return senderUid;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getServerMessageId() {
        return serverMessageId;
    }

    public Payload getPayload() {
        return payload;
    }

    public Options getOptions() {
        return options;
    }

    public static class Payload {
        private Bytes body = new Bytes(new byte[0]);
        private Notice notice = new Notice();

        public Bytes getBody() {
            return body;
        }

        public Notice getNotice() {
            return notice;
        }
    }

    public static class Notice {
        private boolean customEnabled;
        private Bytes title = new Bytes(new byte[0]);
        private Bytes text = new Bytes(new byte[0]);
        private Bytes atPrefix = new Bytes(new byte[0]);

        public boolean isCustomEnabled() {
            return customEnabled;
        }

        public Bytes getTitle() {
            return title;
        }

        public Bytes getText() {
            return text;
        }

        public Bytes getAtPrefix() {
            return atPrefix;
        }
    }

    public static class Options {
        private boolean notificationSilent;

        public boolean isNotificationSilent() {
            return notificationSilent;
        }
    }
}
