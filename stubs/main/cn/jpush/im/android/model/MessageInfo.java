// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
// The same message object as internal.MessageInfo, seen by the conversation cache.
package cn.jpush.im.android.model;

public class MessageInfo extends cn.jpush.im.android.internal.MessageInfo {
}
