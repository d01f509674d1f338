// Stand-in for an internal type of a chat and push service SDK: only the members that the nine
// cn/jpush files call, written from those callers.
package cn.jpush.im.android.cache;

import cn.jpush.im.android.task.AsyncTask;
import cn.jpush.im.android.task.TaskContinuation;

// True when the insert that saved the conversation gave a row id.
class InsertConversationContinuation implements TaskContinuation<Long, Boolean> {

    InsertConversationContinuation(SaveConversationContinuation save) {
    }

    @Override
    public Boolean then(AsyncTask<Long> task) {
        return task.getResult() != null && task.getResult() != -1;
    }
}
