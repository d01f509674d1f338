/*
 * Interprets the common server response envelope: it toasts the msg field (with a re-login notice
 * in place of the logged-out text, and two messages suppressed) and returns true unless code is
 * "0" or "-1". A "-1" code with the logged-out message also clears the "user" preferences and
 * restarts at LoginActivity with the last username.
 */
package com.talroria.ywkjee.Util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.talroria.ywkjee.activity.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ParseJson {

    public static boolean parse(Context context, String jsonStr) {
        // Starts true, so invalid JSON, a missing code (optString gives "") or any code other than
        // "0" and "-1" all return true.
        boolean isOK = true;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String code = jsonObject.optString("code");
            String msg = jsonObject.optString("msg");
            if (!"".equals(msg)) {
                if ("用户未登录,请登录".equals(msg)) {
                    ToastUitls.showShortToast(context, "账号在其他设备登录或已过期,请重新登录");
                } else if (!"手机号码已被注册".equals(msg) && !"分享成功".equals(msg)) {
                    ToastUitls.showShortToast(context, msg);
                }

            }

            if ("1".equals(code)) {//成功
                isOK = true;
            } else if ("0".equals(code)) {//请求正确 业务返回错误数据
                isOK = false;
            } else if ("-1".equals(code)) {//请求错误
                isOK = false;
                if (msg.equals("用户未登录,请登录")) {
                    SharedPreferences mySharedPreferences = context.getSharedPreferences("user", context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mySharedPreferences.edit();
                    // Read before clear() so the login screen can still receive the last username.
                    String lastUsername = mySharedPreferences.getString("user_name", "");
                    editor.clear();
                    editor.commit();
                    Intent intent = new Intent(context, LoginActivity.class);
                    // NEW_TASK lets a non-activity context start the activity; CLEAR_TASK drops
                    // the existing back stack so the user cannot navigate back while logged out.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("lastUsername", lastUsername);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isOK;
    }
}
