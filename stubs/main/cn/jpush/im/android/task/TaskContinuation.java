// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
package cn.jpush.im.android.task;

// What runs when a task is done: it gets the task and gives the next result.
public interface TaskContinuation<TIn, TOut> {
    TOut then(AsyncTask<TIn> task) throws Exception;
}
