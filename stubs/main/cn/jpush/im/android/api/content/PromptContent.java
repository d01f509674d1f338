// Stand-in for a chat and push service: a small working replacement written from its callers in this app.
package cn.jpush.im.android.api.content;

public class PromptContent extends MessageContent {
    private String promptText;

    public String getPromptText() {
        return promptText;
    }
}
