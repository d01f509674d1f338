// Plain stand-in for WeChat sign-in (the server's wx_code exchange and WeChat's own user-info
// call): a sign-in service that can't be had here, so it refuses.
package standin;

import com.google.gson.JsonObject;

final class WeChatSignIn {
    private WeChatSignIn() {
    }

    static void install(ApiServer s) {
        s.on("POST", "/api/v1/wxlogin", r -> Reply.fail("微信登录暂不可用"));
        // Always answers errcode 40001, unlike WeChat, which returns user info for a valid token.
        s.on("GET", "/sns/userinfo", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("errcode", 40001);
            o.addProperty("errmsg", "invalid credential");
            return o;
        });
    }
}
