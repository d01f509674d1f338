// Stand-in for the QQ login SDK: a plain stand-in of the sign-in service (no QQ app here), so the code runs.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

/**
 * QQ sign-in. Without the QQ app no sign-in can happen: login and the result handling end in
 * the listener's onError, on the main thread. Never a success.
 */
public class Tencent {

    public static final int REQUEST_LOGIN = 11101;

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        fail(listener, "未安装QQ");
        return -1;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }

    /** Says whether the result is a QQ login's; handleResultData reads it. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        // Only checks the request code and never calls the listener, unlike the QQ SDK, which
        // hands the result to it.
        return requestCode == REQUEST_LOGIN;
    }

    public static void handleResultData(Intent data, IUiListener listener) {
        fail(listener, "没有QQ登录结果");
    }

    static void fail(final IUiListener listener, final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-1, message, null));
            }
        });
    }
}
