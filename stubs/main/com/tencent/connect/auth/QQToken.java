// Stand-in for the QQ login SDK: a plain stand-in of the sign-in service (no QQ app here), so the code runs.
package com.tencent.connect.auth;

/**
 * The app id and the session a QQ sign-in would give.
 */
public class QQToken {

    private final String appId;
    private String accessToken;
    private String expiresIn;
    private String openId;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
