/*
 * Shows a splash screen and routes the user onward from values saved in the "user" preferences.
 * onCreate reads the token, company id and uid, and then doThread waits one second on a background
 * thread before posting a route code to mHandler. mHandler runs on the main thread and starts
 * MainActivity or LoginActivity with the shared mIntent. doPostRegisterIM registers the uid with a
 * chat endpoint and, if the reply parses, logs in to the JMessage client.
 */
package com.talroria.ywkjee.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class SplashActivity extends AppCompatActivity {
    /**
     * The what-codes that doThread posts to mHandler. CHECK_UPDATE is an unrelated value, put into
     * the outgoing intent as an extra.
     */
    private static final int SWITCH_MAINACTIVITY = 1000;
    private static final int SWITCH_GUIDACTIVITY = 1001;
    private static final int SWITCH_LOGINACTIVITY = 1002;
    private static final int CHECK_UPDATE = 1;
    /**
     * Never set anywhere in this class, so the branch that checks it here stays on its false path.
     */
    private boolean mFirst = false;
    /**
     * A single intent reused by every route, so the check_update extra added in onCreate travels
     * to whichever activity is started.
     */
    private Intent mIntent = new Intent();
    private SharedPreferences sharedPreferences;
    private String com_id;
    private String api_token;
    private String uid;
    private String company_ = "company_";

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SWITCH_MAINACTIVITY:
                    // A token and uid alone are not enough for the main screen. For example, if
                    // token="t", uid="5" and com_id="", doThread posts SWITCH_MAINACTIVITY, but
                    // this branch still sends the user to login.
                    if (!"".equals(com_id)) {
                        mIntent.setClass(SplashActivity.this, MainActivity.class);
                    }else {
                        mIntent.setClass(SplashActivity.this, LoginActivity.class);
                    }
                    startActivity(mIntent);
                    finish();
                    break;
                case SWITCH_LOGINACTIVITY:
                    mIntent.setClass(SplashActivity.this, LoginActivity.class);
                    startActivity(mIntent);
                    finish();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");
        uid = sharedPreferences.getString("uid", "");
        // A missing uid logs as "uid:" with nothing after it, because the default is an empty
        // string.
        Log.i("----->", "uid:" + uid);
        Bundle bundle = new Bundle();
        // The bundle carries check_update=1 into the next activity.
        bundle.putInt("check_update", CHECK_UPDATE);
        mIntent.putExtras(bundle);
        doThread();
    }

    /**
     * Posts id=uid and type=1 with a Bearer token header. A network error shows a toast, and a
     * parsed response triggers the chat login.
     */
    private void doPostRegisterIM(final String uid, final String api_token) {
        String urlRegiterHx = "https://api.chat-service.example/api/v1/register_chat";
        OkHttpUtils
                .post()
                .url(urlRegiterHx)
                .addHeader("Accept","application/json")
                .addHeader("Authorization","Bearer " + api_token)
                .addParams("id", uid)
                .addParams("type", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(SplashActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        Boolean getJson = ParseJson.parse(SplashActivity.this, response);
                        // The JMessage username and password are both "company_" + uid; for
                        // example, uid "42" logs in as company_42 with the password company_42.
                        // The result code and message are only logged.
                        if (getJson) {
                            // jiMessage登录
                            JMessageClient.login(company_ + uid, company_ + uid, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    Log.i("==i=s==>", "i:" + i + ",s:" + s);
                                }
                            });
                        }
                    }
                });
    }

    private void doThread() {
        // The delay runs off the main thread so that the splash layout can draw; only the posted
        // message touches the UI.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Because mFirst stays false, routing rests on the token and uid: both must be
                // non-empty for SWITCH_MAINACTIVITY, and otherwise SWITCH_LOGINACTIVITY is posted.
                if (mFirst) {
                    mHandler.sendEmptyMessageDelayed(SWITCH_GUIDACTIVITY, 0);
                } else {
                    if (!"".equals(api_token) && !"".equals(uid)) {
                        mHandler.sendEmptyMessageDelayed(SWITCH_MAINACTIVITY, 0);
                    } else {
                        mHandler.sendEmptyMessageDelayed(SWITCH_LOGINACTIVITY, 0);
                    }
                }
                finish();
            }
        }).start();
    }
}
