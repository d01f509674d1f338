// Stand-in for the QQ login SDK: a plain stand-in of the sign-in service (no QQ app here), so the code runs.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * The signed-in QQ user's profile. No QQ service is reachable here, so the answer is onError.
 */
public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-1, "无法获取QQ用户信息", null));
            }
        });
    }
}
