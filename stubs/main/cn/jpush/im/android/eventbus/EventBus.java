// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
package cn.jpush.im.android.eventbus;

public class EventBus {
    private static final EventBus instance = new EventBus();

    public static EventBus getDefault() {
        return instance;
    }

    // Nothing in this app subscribes to the chat events, so a posted event reaches no one.
    public void post(Object event) {
    }
}
