// Stand-in for a chat and push service: a small working replacement written from its callers in this app.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.message.JsonUtils;

import com.google.gson.jpush.JsonElement;

public abstract class MessageContent {

    // Reads a message body of the given type; types with no content class here give null.
    public static MessageContent fromJson(JsonElement json, ContentType type) {
        if (ContentType.text == type) {
            return JsonUtils.fromJson(json.toString(), TextContent.class);
        } else if (ContentType.prompt == type) {
            return JsonUtils.fromJson(json.toString(), PromptContent.class);
        }
        return null;
    }
}
