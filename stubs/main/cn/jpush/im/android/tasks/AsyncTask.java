// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
// The task handed through a user-table transaction (only its type is used).
package cn.jpush.im.android.tasks;

public class AsyncTask<T> {
}
