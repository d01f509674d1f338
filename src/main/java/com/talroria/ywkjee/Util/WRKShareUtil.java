package com.talroria.ywkjee.Util;

import com.talroria.ywkjee.application.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * Shares a web page to WeChat through the app's shared MyApplication.mWxApi.
 */
public class WRKShareUtil {

    private static WRKShareUtil instance;

    /**
     * Lazy singleton without locking. The class has no fields, so a duplicate instance would
     * behave the same.
     */
    public static WRKShareUtil getInstance() {
        if (instance == null) {
            instance = new WRKShareUtil();
        }
        return instance;
    }

    /**
     * scene 0: a chat (SendMessageToWX.Req.WXSceneSession), 1: Moments (WXSceneTimeline).
     * thumbUrl: every caller passes "", so the message goes without a thumbnail.
     */
    public void shareUrlToWx(String url, String title, String desc, String thumbUrl, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes each share's transaction tag differ from the one before it.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // The value is passed through unchecked; only 0 and 1 are documented above.
        req.scene = scene;
        // sendReq returns whether WeChat accepted the request; that result is not used here.
        MyApplication.mWxApi.sendReq(req);
    }
}
