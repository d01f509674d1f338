// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
// A finished piece of work with its result. A continuation runs on it at once and gives the next
// task: continueWith wraps what the continuation returns, continueWithTask hands on the task the
// continuation returns; one that throws gives a task with no result.
package cn.jpush.im.android.task;

public class AsyncTask<T> {
    private final T result;

    private AsyncTask(T result) {
        this.result = result;
    }

    public static <T> AsyncTask<T> fromResult(T result) {
        return new AsyncTask<T>(result);
    }

    public T getResult() {
        return result;
    }

    public <R> AsyncTask<R> continueWith(TaskContinuation<T, R> continuation) {
        try {
            return fromResult(continuation.then(this));
        } catch (Exception e) {
            return AsyncTask.<R>fromResult(null);
        }
    }

    public <R> AsyncTask<R> continueWithTask(TaskContinuation<T, AsyncTask<R>> continuation) {
        try {
            AsyncTask<R> next = continuation.then(this);
            return next != null ? next : AsyncTask.<R>fromResult(null);
        } catch (Exception e) {
            return AsyncTask.<R>fromResult(null);
        }
    }
}
