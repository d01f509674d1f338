/*
 * Handles company sign-up in two network steps: an SMS code request for the mobile number, then a
 * register request. The get-code button is disabled while its request runs and through a 60-second
 * countdown. It is enabled again on failure or when the timer finishes. A register tap is
 * debounced and checked field by field; only then is the loading layer shown and every form field
 * posted together with the third-party ids. On success the "user" preferences are rewritten for
 * the new account and BasicInformationActivity starts as the root of a fresh task. onDestroy stops
 * any countdown still running.
 */
package com.talroria.ywkjee.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.CheckInput;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.model.UserPOJO;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册企业账号: account, password, mobile with an SMS code and the optional contact fields. QQ or
 * WeChat ids handed over by LoginActivity are sent along so the new account is bound to them.
 * A new account has no company yet, so it goes on to BasicInformationActivity.
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.base_Title)
    TextView baseTitle;
    @BindView(R.id.base_titleRight)
    TextView baseTitleRight;
    @BindView(R.id.button_register_toregister)
    Button buttonRegisterToregister;
    @BindView(R.id.editText_register_username)
    EditText editTextRegisterUsername;
    @BindView(R.id.editText_register_password)
    EditText editTextRegisterPassword;
    @BindView(R.id.editText_register_passwordSure)
    EditText editTextRegisterPasswordSure;
    @BindView(R.id.editText_register_phone)
    EditText editTextRegisterPhone;
    @BindView(R.id.editText_register_phoneToUser)
    EditText editTextRegisterPhoneToUser;
    @BindView(R.id.editText_register_comName)
    EditText editTextRegisterComName;
    @BindView(R.id.editText_register_email)
    EditText editTextRegisterEmail;
    @BindView(R.id.editText_register_officePhone)
    EditText editTextRegisterOfficePhone;
    @BindView(R.id.load_anim)
    AVLoadingIndicatorView loadAnim;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @BindView(R.id.relativeLayout_loadAnim)
    RelativeLayout relativeLayoutLoadAnim;
    @BindView(R.id.icon_register_username)
    TextView iconRegisterUsername;
    @BindView(R.id.icon_register_password)
    TextView iconRegisterPassword;
    @BindView(R.id.icon_register_passwordSure)
    TextView iconRegisterPasswordSure;
    @BindView(R.id.icon_register_phone)
    TextView iconRegisterPhone;
    @BindView(R.id.icon_register_phoneToUser)
    TextView iconRegisterPhoneToUser;
    @BindView(R.id.icon_register_comName)
    TextView iconRegisterComName;
    @BindView(R.id.icon_register_email)
    TextView iconRegisterEmail;
    @BindView(R.id.icon_register_officePhone)
    TextView iconRegisterOfficePhone;
    @BindView(R.id.icon_register_code)
    TextView iconRegisterCode;
    @BindView(R.id.editText_register_code)
    EditText editTextRegisterCode;
    @BindView(R.id.button_register_getCode)
    Button buttonRegisterGetCode;

    /**
     * Both endpoint URLs are set in initData before any request can be made.
     */
    private String urlCode = "";
    private String urlRegister = "";
    //第三方登录带过来的账号信息, "" when the screen was opened from the plain register button
    private String qqopenID = "", qqunionid = "", qqNickName = "";
    private String wx_openid = "", wx_unionid = "", wx_nickname = "";
    /**
     * lastTime is when the last register tap was accepted. It starts at 0, so the first tap always
     * passes the two-second check.
     */
    private long lastTime = 0;
    /**
     * timer is kept so onDestroy can cancel it. It stays null until a code has been sent
     * successfully.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    private void initData() {
        urlCode = "https://www.recruit-portal.example/api/v1/com/send_code";
        urlRegister = "https://www.recruit-portal.example/api/v1/com/register";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            qqopenID = bundle.getString("qqopenID", "");
            qqunionid = bundle.getString("qqunionid", "");
            qqNickName = bundle.getString("qqNickName", "");
            wx_openid = bundle.getString("wx_openid", "");
            wx_unionid = bundle.getString("wx_unionid", "");
            wx_nickname = bundle.getString("wx_nickname", "");
        }
    }

    private void initView() {
        setBackBtn();
        setTitle("注册");

        // The icon TextViews draw their glyphs from the bundled icon font, so each one must be
        // given this typeface.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        TextView[] icons = {iconRegisterUsername, iconRegisterPassword, iconRegisterPasswordSure, iconRegisterPhone,
                iconRegisterPhoneToUser, iconRegisterComName, iconRegisterEmail, iconRegisterOfficePhone, iconRegisterCode};
        for (TextView icon : icons) {
            icon.setTypeface(iconfont);
        }

        buttonRegisterGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = editTextRegisterPhone.getText().toString();
                if ("".equals(mobile)) {
                    Toast.makeText(RegisterActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    // The button is disabled before the request so repeated taps cannot send
                    // several codes. Each failure path in doPostCode enables it again.
                    buttonRegisterGetCode.setEnabled(false);
                    doPostCode(mobile);
                }
            }
        });
        // An empty listener makes the overlay take taps meant for the form beneath it.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 获取验证码. On success the button counts down 60 s before it can send again.
     */
    private void doPostCode(String mobile) {
        OkHttpUtils.post()
                .url(urlCode)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer")
                .addParams("mobile", mobile)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        buttonRegisterGetCode.setEnabled(true);
                        Toast.makeText(RegisterActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        // On success the button stays disabled and the countdown begins; only
                        // onFinish enables it again.
                        if (ParseJson.parse(RegisterActivity.this, response)) {
                            startTimer();
                        } else {
                            buttonRegisterGetCode.setEnabled(true);
                            // ParseJson keeps this one message quiet, so it is shown here
                            try {
                                // new JSONObject throws JSONException when the response is not a
                                // JSON object. That exception is caught and only logged, and the
                                // button is already enabled again.
                                if ("手机号码已被注册".equals(new JSONObject(response).optString("msg"))) {
                                    Toast.makeText(RegisterActivity.this, "该手机号码已被注册,请直接登录", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void startTimer() {
        // The countdown runs for 60000 ms with a tick every 1000 ms. Each tick shows the whole
        // seconds left, so 42500 ms shows "42秒后重发".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                buttonRegisterGetCode.setText((millisUntilFinished / 1000) + "秒后重发");
            }

            @Override
            public void onFinish() {
                buttonRegisterGetCode.setText("获取验证码");
                buttonRegisterGetCode.setEnabled(true);
            }
        }.start();
    }

    /**
     * 注册. Taps within 2 s of the previous one are ignored, as on the login screen.
     */
    @OnClick(R.id.button_register_toregister)
    public void onViewClicked() {
        // For example, if the last accepted tap was at t=10000 ms, a tap at 11500 is ignored (a
        // gap of 1500 ≤ 2000), while one at 12001 is accepted.
        if (System.currentTimeMillis() - lastTime <= 2000) {
            return;
        }
        // The time is recorded before validation, so a tap that fails a check still opens a new
        // two-second window.
        lastTime = System.currentTimeMillis();
        String username = editTextRegisterUsername.getText().toString();
        String password = editTextRegisterPassword.getText().toString();
        // Checks run in a fixed order: account name, password, password confirmation, mobile, then
        // code, and only the first failing step reacts. The contact, company name, email and
        // office phone fields are never checked.
        CheckInput checkInput = CheckInput.getInstance();
        if ("".equals(username)) {
            Toast.makeText(this, "账号不能为空", Toast.LENGTH_SHORT).show();
        } else if (checkInput.judgePassword(password, this)
                && checkInput.judgeEqualpasw2(password, editTextRegisterPasswordSure.getText().toString(), this)) {
            if ("".equals(editTextRegisterPhone.getText().toString())) {
                Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            } else if ("".equals(editTextRegisterCode.getText().toString())) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            } else {
                // The loading layer is shown before the request; both callbacks hide it.
                relativeLayoutLoadAnim.setVisibility(View.VISIBLE);
                doPostRegister();
            }
        }
    }

    private void doPostRegister() {
        // Sends every form field plus the QQ and WeChat ids, which are "" when not supplied. The
        // nickname is the QQ one unless that is empty, then the WeChat one, and "" when both are
        // empty.
        OkHttpUtils.post()
                .url(urlRegister)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer")
                .addParams("username", editTextRegisterUsername.getText().toString())
                .addParams("password", editTextRegisterPassword.getText().toString())
                .addParams("mobile", editTextRegisterPhone.getText().toString())
                .addParams("code", editTextRegisterCode.getText().toString())
                .addParams("contacts", editTextRegisterPhoneToUser.getText().toString())
                .addParams("company_name", editTextRegisterComName.getText().toString())
                .addParams("email", editTextRegisterEmail.getText().toString())
                .addParams("phone", editTextRegisterOfficePhone.getText().toString())
                .addParams("qqopenid", qqopenID)
                .addParams("qqunionid", qqunionid)
                .addParams("wechatopenid", wx_openid)
                .addParams("wechatunionid", wx_unionid)
                .addParams("nickname", "".equals(qqNickName) ? wx_nickname : qqNickName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        relativeLayoutLoadAnim.setVisibility(View.GONE);
                        Toast.makeText(RegisterActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        // The loading layer is hidden before the result is parsed, so it also
                        // disappears when parse reports a failure.
                        relativeLayoutLoadAnim.setVisibility(View.GONE);
                        if (ParseJson.parse(RegisterActivity.this, response)) {
                            UserPOJO.DataBean user = new Gson().fromJson(response, UserPOJO.class).getData();
                            // 新账号还没有公司: the same keys LoginActivity keeps for an account without one
                            SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                            // clear removes every key left by an earlier account before the new
                            // values are written. com_id is stored as "" because the account has
                            // no company yet.
                            editor.clear();
                            editor.putString("api_token", user.getApi_token());
                            editor.putString("user_name", user.getUsername());
                            editor.putString("uid", user.getUid());
                            editor.putString("com_name", user.getCompany_name());
                            editor.putString("contacts", user.getContacts());
                            editor.putString("email", user.getEmail());
                            editor.putString("mobile", user.getMobile());
                            editor.putString("phone", user.getPhone());
                            editor.putString("chat_pwd", user.getChat_pwd());
                            editor.putString("com_id", "");
                            // commit writes synchronously, so the values are saved before the next
                            // screen starts.
                            editor.commit();

                            Intent intent = new Intent(RegisterActivity.this, BasicInformationActivity.class);
                            // NEW_TASK together with CLEAR_TASK leaves BasicInformationActivity
                            // alone in a new task. Back therefore cannot return to this form or to
                            // the screens before it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when no code was ever sent. Cancelling it stops ticks from updating
        // the button after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
