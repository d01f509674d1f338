/*
 * Turns server message protos into MessageInfo objects and files them into cached conversations.
 * toMessage handles one proto: it sets the direction by comparing the sender uid with the current
 * user, and createMessage then builds sending options from the proto's notice fields, parses the
 * JSON body with parseMessageJson and adds the result to the conversation from getConversation.
 * processMessages does the same for a batch, sorts the parsed messages by creation time with
 * MessageTimeComparator and hands them all to one conversation in a single addMessages call.
 * Failures are logged, and some also post a MessageEvent on the default EventBus, with null as the
 * return value. STRINGS, filled once by the static initializer, supplies the log tag and every log
 * or event text.
 */
package cn.jpush.im.android.message;

import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.SessionManager;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.android.cache.ConversationCache;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.internal.InternalConversation;
import cn.jpush.im.android.internal.MessageInfo;
import cn.jpush.im.android.protocol.im.message.MessageProto;

import com.google.gson.jpush.JsonElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MessageConverter {

    /**
     * Table of 23 texts read only by index; entry 1 is the tag passed to every Logger call in this
     * class, and the others are log prefixes and the reason strings carried by posted events.
     */
    private static final String[] STRINGS;

    // Orders messages by ascending creation time.
    private static final class MessageTimeComparator implements Comparator {
        private MessageTimeComparator() {
        }

        @Override
        public final int compare(Object o, Object o1) {
            Message message = (Message) o;
            // The second parameter is reused to hold the other message, so every later use of o
            // means the message being compared against.
            o = (Message) o1;
            int i;
            if (message.getCreateTime() > ((Message) o).getCreateTime()) {
                i = 1;
            } else if (message.getCreateTime() < ((Message) o).getCreateTime()) {
                i = -1;
            } else {
                i = 0;
            }
            return i;
        }
    }

    // Decodes the obfuscated string table.
    static {
        // Builds the table one entry per pass of the outer loop: the current string becomes a char
        // array, the inner loop transforms its characters, the result is interned and stored at
        // index, and the step switch then picks the next index and string.
        String[] strings = new String[23];
        int index = 0;
        String encoded = "";
        // Step starts at -1 so the first pass lands in the default branch, which fills slot 0;
        // step k then fills slot k + 1, so steps -1 through 21 fill slots 0 through 22 in order.
        int step = -1;
        outer:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int state;
            // State 0 runs the character transform and state 1 checks whether the array is
            // finished; arrays longer than one character start in the check, which falls through
            // to the transform while pos is short of length.
            if (length <= 1) {
                state = 0;
            } else {
                state = 1;
            }
            while (true) {
                if (state == 0) {
                    int keyPos = pos;
                    char[] buffer = chars;
                    while (true) {
                        char ch = buffer[pos];
                        int key;
                        // Each character is XORed with one of five key values chosen by its
                        // position modulo 5, so positions 0 and 5 share a key, as do 1 and 6, and
                        // so on.
                        switch (keyPos % 5) {
                            case 0:
                                key = 46;
                                break;
                            case 1:
                                key = 52;
                                break;
                            case 2:
                                key = 25;
                                break;
                            case 3:
                                key = 95;
                                break;
                            default:
                                key = 86;
                                break;
                        }
                        buffer[pos] = (char) (key ^ ch);
                        pos = keyPos + 1;
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        keyPos = pos;
                        pos = length;
                    }
                    state = 1;
                    continue;
                }
                // Once pos has reached the array length the transformed characters are complete
                // and can become the entry for the current slot.
                if (length <= pos) {
                    String decoded = new String(chars).intern();
                    switch (step) {
                        case 0:
                            strings[index] = decoded;
                            index = 2;
                            encoded = "";
                            step = 1;
                            continue outer;
                        case 1:
                            strings[index] = decoded;
                            index = 3;
                            encoded = "";
                            step = 2;
                            continue outer;
                        case 2:
                            strings[index] = decoded;
                            index = 4;
                            encoded = "";
                            step = 3;
                            continue outer;
                        case 3:
                            strings[index] = decoded;
                            index = 5;
                            encoded = "";
                            step = 4;
                            continue outer;
                        case 4:
                            strings[index] = decoded;
                            index = 6;
                            encoded = "";
                            step = 5;
                            continue outer;
                        case 5:
                            strings[index] = decoded;
                            index = 7;
                            encoded = "";
                            step = 6;
                            continue outer;
                        case 6:
                            strings[index] = decoded;
                            index = 8;
                            encoded = "";
                            step = 7;
                            continue outer;
                        case 7:
                            strings[index] = decoded;
                            index = 9;
                            encoded = "";
                            step = 8;
                            continue outer;
                        case 8:
                            strings[index] = decoded;
                            index = 10;
                            encoded = "";
                            step = 9;
                            continue outer;
                        case 9:
                            strings[index] = decoded;
                            index = 11;
                            encoded = "";
                            step = 10;
                            continue outer;
                        case 10:
                            strings[index] = decoded;
                            index = 12;
                            encoded = "";
                            step = 11;
                            continue outer;
                        case 11:
                            strings[index] = decoded;
                            index = 13;
                            encoded = "";
                            step = 12;
                            continue outer;
                        case 12:
                            strings[index] = decoded;
                            index = 14;
                            encoded = "";
                            step = 13;
                            continue outer;
                        case 13:
                            strings[index] = decoded;
                            index = 15;
                            encoded = "";
                            step = 14;
                            continue outer;
                        case 14:
                            strings[index] = decoded;
                            index = 16;
                            encoded = "";
                            step = 15;
                            continue outer;
                        case 15:
                            strings[index] = decoded;
                            index = 17;
                            encoded = "";
                            step = 16;
                            continue outer;
                        case 16:
                            strings[index] = decoded;
                            index = 18;
                            encoded = "";
                            step = 17;
                            continue outer;
                        case 17:
                            strings[index] = decoded;
                            index = 19;
                            encoded = "";
                            step = 18;
                            continue outer;
                        case 18:
                            strings[index] = decoded;
                            index = 20;
                            encoded = "";
                            step = 19;
                            continue outer;
                        case 19:
                            strings[index] = decoded;
                            index = 21;
                            encoded = "";
                            step = 20;
                            continue outer;
                        case 20:
                            strings[index] = decoded;
                            index = 22;
                            encoded = "";
                            step = 21;
                            continue outer;
                        case 21:
                            strings[index] = decoded;
                            // The static field is assigned only here, after slot 22 is stored, so
                            // the table is never visible half filled.
                            STRINGS = strings;
                            break outer;
                        // Only reached on the first pass, when step is still -1; it stores slot 0
                        // and moves to step 0 for slot 1.
                        default:
                            strings[index] = decoded;
                            index = 1;
                            encoded = "";
                            step = 0;
                            continue outer;
                    }
                }
                state = 0;
            }
        }
    }

    /**
     * A null proto is logged and reported with an error event and yields null; otherwise the
     * direction is send when the sender uid equals the current user id, else receive, and the
     * proto's own creation time and server id are passed on.
     */
    public static Message toMessage(MessageProto messageproto)
    {
        Message message = null;
        if (messageproto != null)
        {
            MessageDirect messagedirect;
            if (messageproto.getSenderUid() == SessionManager.getCurrentUserId())
            {
                messagedirect = MessageDirect.send;
            } else
            {
                messagedirect = MessageDirect.receive;
            }
            message = createMessage(messageproto, messagedirect, messageproto.getCreateTime(), messageproto.getServerMessageId());
        } else
        {
            Logger.warn(STRINGS[1], STRINGS[5]);
            MessageEvent messageevent = new MessageEvent(871315, STRINGS[7], null);
            EventBus.getDefault().post(messageevent);
        }
        return message;
    }

    /**
     * Returns the MessageInfo that the conversation stores, or null when the body is empty,
     * parsing fails, no conversation can be found, or any exception is thrown along the way.
     */
    private static Message createMessage(MessageProto messageproto, MessageDirect messagedirect, long createTime, long serverMessageId)
    {
        // An empty UTF-8 body skips parsing altogether and goes to the warning branch at the
        // bottom, which posts the same error event as a null proto.
        String body = messageproto.getPayload().getBody().toStringUtf8();
        if (!TextUtils.isEmpty(body))
        {
            try
            {
                Logger.debug(STRINGS[1], (new StringBuilder(STRINGS[8])).append(body).toString());
                MessageSendingOptions messagesendingoptions = new MessageSendingOptions();
                // Notifications are shown unless the proto marks the message as silent, so the
                // sending option is the inverse of that flag.
                messagesendingoptions.setShowNotification(!messageproto.getOptions().isNotificationSilent());
                messagesendingoptions.setCustomNotificationEnabled(messageproto.getPayload().getNotice().isCustomEnabled());
                messagesendingoptions.setNotificationTitle(messageproto.getPayload().getNotice().getTitle().toStringUtf8());
                messagesendingoptions.setNotificationText(messageproto.getPayload().getNotice().getText().toStringUtf8());
                messagesendingoptions.setNotificationAtPrefix(messageproto.getPayload().getNotice().getAtPrefix().toStringUtf8());
                // postEvent is true here, so a rejected body has already posted its own event by
                // the time null comes back, and no second event is posted below.
                MessageInfo messageinfo = parseMessageJson(body, messagedirect, createTime, serverMessageId, messagesendingoptions, true);
                MessageInfo result;
                if (messageinfo == null)
                {
                    result = null;
                } else
                {
                    InternalConversation conversation = getConversation(messageinfo);
                    if (conversation == null)
                    {
                        Logger.error(STRINGS[1], STRINGS[4]);
                        result = null;
                    } else
                    {
                        // The flag passed to addMessage is true only for received messages whose
                        // content type is not custom; sent messages and custom ones are added with
                        // false.
                        result = conversation.addMessage(messageinfo,
                                messageinfo.getDirect() == MessageDirect.receive && messageinfo.getContentType() != ContentType.custom);
                        // Copies the conversation's target info onto the stored message, so
                        // callers get it without a separate lookup.
                        result.setTargetInfo(conversation.getTargetInfo());
                    }
                }
                Logger.debug(STRINGS[1], (new StringBuilder(STRINGS[3])).append(result).toString());
                return result;
            }
            catch (Exception exception)
            {
                // Any exception while building options, parsing or adding is logged with its
                // message and reported with the same error event as an empty body, and the method
                // then returns null.
                Logger.error(STRINGS[1], (new StringBuilder(STRINGS[6])).append(exception.getMessage()).toString(), exception);
                MessageEvent messageevent = new MessageEvent(871315, STRINGS[7], null);
                EventBus.getDefault().post(messageevent);
            }
        } else
        {
            Logger.warn(STRINGS[1], STRINGS[5]);
            MessageEvent messageevent = new MessageEvent(871315, STRINGS[7], null);
            EventBus.getDefault().post(messageevent);
        }
        return null;
    }

    /**
     * Checks run in a fixed order: JSON parse, required fields, version, numeric group id; only
     * then are defaults filled and the content built. postEvent decides whether a rejection also
     * posts a MessageEvent; the return is null on any rejection.
     */
    public static MessageInfo parseMessageJson(String json, MessageDirect messagedirect, long createTime, long serverMessageId, MessageSendingOptions messagesendingoptions,
            boolean postEvent)
    {
        MessageInfo messageinfo = JsonUtils.fromJson(json, MessageInfo.class);
        if (messageinfo == null)
        {
            Logger.error(STRINGS[1], STRINGS[10]);
            messageinfo = null;
        } else
        {
            int version = messageinfo.getVersion();
            String targetID = messageinfo.getTargetID();
            String fromID = messageinfo.getFromID();
            String contentTypeName = messageinfo.getContentTypeName();
            JsonElement contentJson = messageinfo.getContentJson();
            // Requires a positive version, non-empty target and sender ids as judged by
            // ColumnSelection.isEmpty, and non-null content type name and content JSON; for
            // example a body with version 0 goes to the missing-field branch at the end.
            if (version > 0 && !ColumnSelection.isEmpty(targetID) && !ColumnSelection.isEmpty(fromID) && contentTypeName != null && contentJson != null)
            {
                // Only version 1 is accepted: a version 2 body passes the field check above but is
                // rejected here with a warning and its own event code.
                if (1 != messageinfo.getVersion())
                {
                    String reason = STRINGS[12];
                    Logger.warn(STRINGS[1], (new StringBuilder(STRINGS[9])).append(reason).append(STRINGS[20]).append(messageinfo.getVersion()).toString());
                    if (postEvent)
                    {
                        MessageEvent messageevent = new MessageEvent(871313, reason, null);
                        EventBus.getDefault().post(messageevent);
                    }
                    messageinfo = null;
                } else
                {
                    // Group targets must parse as a long: a target id of "12345" passes and the
                    // parsed value is thrown away, while "abc" throws NumberFormatException and
                    // the message is rejected.
                    if (ConversationType.group == messageinfo.getTargetType())
                    {
                        try
                        {
                            Long.parseLong(targetID);
                        }
                        catch (NumberFormatException numberformatexception)
                        {
                            String reason = STRINGS[7];
                            Logger.warn(STRINGS[1], STRINGS[13]);
                            if (postEvent)
                            {
                                MessageEvent messageevent = new MessageEvent(871315, reason, null);
                                EventBus.getDefault().post(messageevent);
                            }
                            return null;
                        }
                    }
                    ConversationType targetType = messageinfo.getTargetType();
                    String targetAppKey = messageinfo.getTargetAppKey();
                    String fromAppKey = messageinfo.getFromAppKey();
                    // A missing target type defaults to single before the app key checks, so the
                    // single-chat app key default below applies to it as well.
                    if (targetType == null)
                    {
                        Logger.info(STRINGS[1], STRINGS[18]);
                        messageinfo.setTargetType(ConversationType.single);
                        targetType = ConversationType.single;
                    }
                    // Single chats with no target app key get this app's key; group targets keep
                    // whatever key they carry.
                    if (targetType == ConversationType.single && ColumnSelection.isEmpty(targetAppKey))
                        messageinfo.setTargetAppKey(JCoreInterface.getAppKey());
                    if (ColumnSelection.isEmpty(fromAppKey))
                    {
                        Logger.info(STRINGS[1], STRINGS[16]);
                        // Filling the sender app key here matters for received single chats, which
                        // copy it into the target app key further down.
                        messageinfo.setFromAppKey(JCoreInterface.getAppKey());
                    }
                    // The proto's creation time and server id always replace any values that came
                    // in the JSON body.
                    messageinfo.setCreateTime(createTime);
                    messageinfo.setServerMessageId(Long.valueOf(serverMessageId));
                    ContentType contenttype;
                    try
                    {
                        // A type name that is not a ContentType constant falls back to unknown and
                        // keeps the whole raw JSON in rawJson, while the original name is still
                        // stored just after.
                        contenttype = ContentType.valueOf(contentTypeName);
                    }
                    catch (IllegalArgumentException illegalargumentexception)
                    {
                        Logger.error(STRINGS[1], STRINGS[14]);
                        contenttype = ContentType.unknown;
                        messageinfo.rawJson = json;
                    }
                    messageinfo.setContentType(contenttype);
                    messageinfo.setContentTypeName(contentTypeName);
                    // Content is built from the content JSON using the resolved type, so an
                    // unknown name builds unknown content rather than failing.
                    messageinfo.setContent(MessageContent.fromJson(contentJson, contenttype));
                    messageinfo.setDirect(messagedirect);
                    messageinfo.setSendingOptions(messagesendingoptions);
                    // Sent messages from the server are marked send_success straight away.
                    if (messagedirect == MessageDirect.send)
                    {
                        messageinfo.setStatus(MessageStatus.send_success);
                    } else
                    {
                        // For received single chats the conversation target is the sender.
                        if (targetType == ConversationType.single)
                        {
                            // For a received single chat the target fields are replaced with the
                            // sender's, so the conversation lookup later finds the chat with the
                            // sender rather than with the current user.
                            messageinfo.setTargetAppKey(messageinfo.getFromAppKey());
                            messageinfo.setTargetID(messageinfo.getFromID());
                            messageinfo.setTargetName(messageinfo.getFromName());
                        }
                        if (messageinfo.getContent() instanceof MediaContent)
                            messageinfo.setStatus(MessageStatus.receive_fail);
                        else
                            messageinfo.setStatus(MessageStatus.receive_success);
                    }
                }
            } else
            {
                // The missing-field branch logs all five checked values in one line so the failing
                // field can be seen, and posts an event only when postEvent is set.
                String reason = STRINGS[11];
                Logger.warn(STRINGS[1], (new StringBuilder(STRINGS[9])).append(reason).append(STRINGS[20]).append(version).append(STRINGS[15]).append(targetID)
                        .append(STRINGS[21]).append(fromID).append(STRINGS[17]).append(contentTypeName).append(STRINGS[19]).append(contentJson)
                        .toString());
                if (postEvent)
                {
                    MessageEvent messageevent = new MessageEvent(871314, reason, null);
                    EventBus.getDefault().post(messageevent);
                }
                messageinfo = null;
            }
        }
        return messageinfo;
    }

    /**
     * Returns null for a null input; otherwise returns the message id, logging the whole message
     * before and the id after at verbose level.
     */
    public static String extractMessageId(MessageInfo messageinfo)
    {
        String s;
        if (messageinfo != null)
        {
            Logger.verbose(STRINGS[1], (new StringBuilder(STRINGS[0])).append(messageinfo.toString()).toString());
            s = messageinfo.getMessageId();
            Logger.verbose(STRINGS[1], (new StringBuilder(STRINGS[2])).append(s).toString());
        } else
        {
            s = null;
        }
        return s;
    }

    /**
     * Parses a batch of protos and adds every valid message to one conversation; collection is
     * checked against server message ids, and l and collection1 are passed through to addMessages
     * unchanged.
     */
    public static List<MessageInfo> processMessages(long l, List<MessageProto> list, Collection<Long> collection, Collection<Long> collection1)
    {
        MessageInfo latestMessage = null;
        int matchedCount = 0;
        List messages = new ArrayList<>();
        // The current user id is read once and reused to set the direction of every proto in the
        // batch.
        long currentUserId = SessionManager.getCurrentUserId();
        InternalConversation conversation = null;
        for (MessageProto messageproto : list)
        {
            // Sending options are built per proto exactly as in createMessage, with notifications
            // shown unless the proto is silent.
            MessageSendingOptions messagesendingoptions = new MessageSendingOptions();
            messagesendingoptions.setShowNotification(!messageproto.getOptions().isNotificationSilent());
            messagesendingoptions.setCustomNotificationEnabled(messageproto.getPayload().getNotice().isCustomEnabled());
            messagesendingoptions.setNotificationTitle(messageproto.getPayload().getNotice().getTitle().toStringUtf8());
            messagesendingoptions.setNotificationText(messageproto.getPayload().getNotice().getText().toStringUtf8());
            messagesendingoptions.setNotificationAtPrefix(messageproto.getPayload().getNotice().getAtPrefix().toStringUtf8());
            MessageInfo messageinfo;
            if (messageproto.getSenderUid() == currentUserId)
            {
                messageinfo = parseMessageJson(messageproto.getPayload().getBody().toStringUtf8(), MessageDirect.send, messageproto.getCreateTime(), messageproto.getServerMessageId(), messagesendingoptions, true);
            } else
            {
                messageinfo = parseMessageJson(messageproto.getPayload().getBody().toStringUtf8(), MessageDirect.receive, messageproto.getCreateTime(), messageproto.getServerMessageId(), messagesendingoptions, true);
                // Counts received, non-custom messages whose server id is already in collection;
                // sent messages and failed parses never add to the count.
                if (messageinfo != null && ContentType.custom != messageinfo.getContentType()
                        && collection.contains(messageinfo.getServerMessageId()))
                {
                    matchedCount++;
                }
            }
            // A null parse is skipped; parseMessageJson has already logged it and posted its
            // event.
            if (messageinfo != null)
            {
                messages.add(messageinfo);
                // Only the first message that yields a conversation picks it; if getConversation
                // returns null, the next parsed message tries again, and messages before that get
                // no target info.
                if (conversation == null)
                    conversation = getConversation(messageinfo);
                if (conversation != null)
                    messageinfo.setTargetInfo(conversation.getTargetInfo());
                // Keep the message with the latest creation time.
                if (latestMessage != null && messageinfo.getCreateTime() <= latestMessage.getCreateTime())
                    messageinfo = latestMessage;
                // latestMessage ends up as the message with the greatest creation time, keeping
                // the earlier one on ties; for times 5, 9, 9, 3 it holds the first 9.
                latestMessage = messageinfo;
            }
        }

        List<MessageInfo> result;
        // An empty batch or a missing conversation is only logged and yields null, with no event
        // posted.
        if (messages.isEmpty())
        {
            Logger.error(STRINGS[1], STRINGS[22]);
            result = null;
        } else if (conversation == null)
        {
            Logger.error(STRINGS[1], STRINGS[4]);
            result = null;
        } else
        {
            // Sorting ascending before the call means addMessages receives the batch oldest first,
            // with equal times left in arrival order.
            Collections.sort(messages, new MessageTimeComparator());
            result = conversation.addMessages(l, messages, collection, collection1, latestMessage, matchedCount);
        }
        return result;
    }

    /**
     * Gets or creates the cached conversation for the message's target type, id, app key and name,
     * using the message's creation time, then sets its title; a null from the cache is returned as
     * is.
     */
    private static InternalConversation getConversation(MessageInfo messageinfo)
    {
        String targetID = messageinfo.getTargetID();
        String targetName = messageinfo.getTargetName();
        String targetAppKey = messageinfo.getTargetAppKey();
        ConversationType conversationtype = messageinfo.getTargetType();
        InternalConversation conversation = ConversationCache.getInstance().getOrCreateConversation(conversationtype, targetID, targetAppKey, targetName, messageinfo.getCreateTime());
        if (conversation == null)
        {
            conversation = null;
        } else
        {
            // Single chats are titled with the sender's name, every other type with the target
            // name; for a received single chat both are the same, because parseMessageJson copied
            // the sender fields into the target.
            if (conversationtype == ConversationType.single)
                conversation.setTitle(messageinfo.getFromName());
            else
                conversation.setTitle(targetName);
        }
        return conversation;
    }
}
