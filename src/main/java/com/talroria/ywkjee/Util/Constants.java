/*
 * Shared constant values: server base URLs for the API, uploads and site root, a share app id, and
 * emoticon click-type codes.
 */
package com.talroria.ywkjee.Util;

public interface Constants {
    String MAIN_ADDRESS = "https://www.appserver.example/api/v1/";
    String IMG_ADDRESS = "https://www.appserver.example/upload/";
    String MAIN_ADDRESS_SHORT = "https://www.appserver.example/";


    //微信分享常量
    String WEIXIN_APP_ID ="YOUR_WEIXIN_APP_ID";
    public static final int EMOTICON_CLICK_TEXT = 1;  // 标识点击的是Emoji表情
    public static final int EMOTICON_CLICK_BIGIMAGE = 2; // 标识点击的是大表情图片
}
