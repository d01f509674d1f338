/*
 * Runs the company-account sign-in screen, offering password login plus QQ and WeChat sign-in.
 * Password login posts the typed credentials, along with any QQ or WeChat ids held in fields, to
 * the server. QQ sign-in goes qqLogin → onActivityResult → doPostQqLogin. WeChat sign-in sends an
 * authorization request, and its server result arrives as the "wx_response" extra that initData
 * parses. When the server reports a third-party id as unbound (done == 0), the ids are kept and an
 * action sheet offers to bind or register. Each successful path stores the account in the "user"
 * SharedPreferences and opens BasicInformationActivity when com_id is empty, or MainActivity on a
 * cleared task otherwise.
 */
package com.talroria.ywkjee.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.CheckUpdate;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.model.User2POJO;
import com.talroria.ywkjee.model.UserPOJO;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity extends AppCompatActivity implements OnItemClickListener {

    /**
     * The views below are injected by ButterKnife.bind in onCreate and are null before that call,
     * so initData and initView must run after it.
     */
    @BindView(R.id.textView_Title)
    TextView textViewTitle;
    /**
     * The QQ and WeChat entries are TextViews that draw glyphs from the iconfont typeface applied
     * in initView.
     */
    @BindView(R.id.imageView_login_qq)
    TextView imageViewLoginQq;
    @BindView(R.id.imageView_login_weChat)
    TextView imageViewLoginWeChat;
    @BindView(R.id.editText_login_username)
    EditText editTextLoginUsername;
    @BindView(R.id.textView_username_clear)
    TextView textViewUsernameClear;
    @BindView(R.id.editText_login_password)
    EditText editTextLoginPassword;
    @BindView(R.id.textView_password_clear)
    TextView textViewPasswordClear;
    @BindView(R.id.relativeLayout_login_forget)
    RelativeLayout relativeLayoutLoginForget;
    @BindView(R.id.button_login_toLogin)
    Button buttonLoginToLogin;
    @BindView(R.id.button_login_toRegister)
    Button buttonLoginToRegister;
    /**
     * Overlay shown while a login request is in flight; every network callback hides it again.
     */
    @BindView(R.id.relativeLayout_loadAnim)
    RelativeLayout relativeLayoutLoadAnim;
    @BindView(R.id.load_anim)
    AVLoadingIndicatorView loadAnim;

    /**
     * Recreated by initData on every onCreate; qqLogin logs in through it and onActivityResult
     * reads its QQ token for the profile request.
     */
    public static Tencent mTencent;
    /**
     * Created anew on each WeChat tap in onViewClicked rather than once in onCreate.
     */
    public static IWXAPI mWxApi;
    public static String mAppid = "YOUR_QQ_APP_ID";
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

    /**
     * Username saved in preferences when initData ran. Each success path compares the signed-in
     * username with it and wipes all stored preferences on a mismatch, so keys from another
     * account are not kept.
     */
    private String lastUsername = "";
    /**
     * The QQ fields start empty and are filled by the QQ callbacks. qqopenID and qqunionid are
     * overwritten by the server's done == 0 reply. doPostLogin always sends qqopenid and
     * qqunionid, so empty strings mean no QQ id goes with a password login.
     */
    private String qqNickName = "";
    private String qqIconUrl = "";
    private String qqaccessToken = "";
    private String qqopenID = "";
    private String qqunionid = "";
    /**
     * Filled from the "wx_response" extra when it reports done == 0; doPostLogin sends them as
     * wechatopenid and wechatunionid.
     */
    private String wx_openid = "";
    private String wx_unionid = "";
    private String wx_nickname = "";
    private String wx_response = "";
    /**
     * Username handed in through the launching Intent's "lastUsername" extra; when non-empty it
     * prefills the field and is written as the saved user_name.
     */
    private String loginout_username = "";
    private Activity mContext;
    /**
     * JPush registration id, sent to the server as device_token on password login.
     */
    private String registrationID = "";
    /**
     * Two action sheets with the same options; this activity listens to both, and onItemClick
     * tells them apart by reference.
     */
    private AlertView alertView_bind, alertView_bind_wx;
    /**
     * Held in a field because onActivityResult must pass the same listener that qqLogin gave to
     * mTencent.login to the Tencent result handlers.
     */
    private IUiListener loginListener;
    private SharedPreferences mySharedPreferences;

    private int loginStatus = 0;//绑定状态:0-未选择，1-qq绑定，2-微信绑定
    /**
     * Time of the last accepted tap, shared by the login and register buttons. Example: a tap
     * accepted at 10000 ms stamps lastTime; a tap on either button at 11500 ms gives 1500, which
     * is not > 2000, so it is ignored; a tap at 12001 ms passes.
     */
    private long lastTime = 0;
    /**
     * Set to the most recently created instance in onCreate.
     */
    public static LoginActivity instance = null;


    /**
     * The order matters here. Views are bound first. The alerts are built before initData because
     * a WeChat done == 0 response shows alertView_bind_wx during initData. initView runs after
     * initData because it reads loginout_username and lastUsername to decide whether the clear
     * button starts visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        mContext = this;
        instance = this;
        initAlert();
        initData();
        initView();

        initToolBar();
    }

    /**
     * Both sheets list "bind existing account" at position 0 and "register (auto-bind)" at
     * position 1; onItemClick relies on that order.
     */
    private void initAlert() {
        alertView_bind = new AlertView("该qq从未绑定企业账号", null, "取消",
                null,
                new String[]{"现在去绑定已有账号", "现在去注册(自动绑定)"}, this,
                AlertView.Style.ActionSheet, this);
        alertView_bind_wx = new AlertView("该微信从未绑定企业账号", null, "取消",
                null,
                new String[]{"现在去绑定已有账号", "现在去注册(自动绑定)"}, this,
                AlertView.Style.ActionSheet, this);
    }


    /**
     * Prefills the username, records the push id, then processes the optional extras: a logout
     * username, a WeChat login result and an update-check flag.
     */
    private void initData() {
        mTencent = Tencent.createInstance(mAppid, LoginActivity.this);
        mySharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        // An empty string when no username was ever saved, which leaves the field blank.
        lastUsername = mySharedPreferences.getString("user_name", "");
        editTextLoginUsername.setText(lastUsername);
        registrationID = JPushInterface.getRegistrationID(this);
        Log.e("registrationID===>", registrationID);
        // Extras are optional, so each one below is skipped when the Intent carries no bundle.
        Intent intent1 = this.getIntent();
        Bundle bundle = intent1.getExtras();
        if (bundle != null) {
            wx_response = bundle.getString("wx_response", "");
            loginout_username = bundle.getString("lastUsername", "");
            // The logout username wins over the saved one and is committed immediately so the next
            // launch also prefills it; lastUsername keeps the value read above.
            if (!"".equals(loginout_username)) {
                editTextLoginUsername.setText(loginout_username);
                SharedPreferences.Editor editor = mySharedPreferences.edit();
                editor.putString("user_name", loginout_username);
                editor.commit();
            }
            // The "done" value picks the case. 0 means the WeChat account has no company account
            // yet, so its ids are stored and the bind sheet is shown. 1 means a bound account,
            // which is stored and routed by loginChoose. Any other value does nothing.
            if (!"".equals(wx_response)) {
                JSONObject jsonObject_data;
                try {
                    jsonObject_data = new JSONObject(wx_response).optJSONObject("data");
                    int done = jsonObject_data.optInt("done");
                    if (done == 0) {
                        wx_openid = jsonObject_data.optString("wechatopenid");
                        wx_unionid = jsonObject_data.optString("wechatunionid");
                        alertView_bind_wx.show();
                    } else if (done == 1) {
                        // If the account that logged in differs from the username saved at
                        // startup, the old preferences are wiped first. That way no keys from the
                        // previous account, such as logo or money, survive next to the new
                        // account's values.
                        Gson gson = new Gson();
                        // User2POJO reads the account under data.user, unlike UserPOJO in
                        // doPostLogin, which reads the fields directly under data.
                        User2POJO result = gson.fromJson(wx_response, User2POJO.class);
                        if (!lastUsername.equals(result.getData().getUser().getUsername())) {
                            SharedPreferences.Editor editor = mySharedPreferences.edit();
                            editor.clear();
                            editor.commit();
                        }
                        loginChoose(result);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Only the value 1 starts an update check; a missing extra defaults to 0 and skips it.
            int check_update = bundle.getInt("check_update", 0);
            if (check_update == 1) {
                Log.e("VersionService===>", "check_update:" + check_update);
                new CheckUpdate(LoginActivity.this, getWindowManager());
            }
        }
    }

    /**
     * Uses the layout's toolbar as the action bar and hides its own title and up arrow; the screen
     * title is shown by textViewTitle instead.
     */
    private void initToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    private void initView() {
        textViewTitle.setText("登录");
        // One icon font from assets is shared by the four icon TextViews, whose text is glyph
        // characters.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        imageViewLoginQq.setTypeface(iconfont);
        imageViewLoginWeChat.setTypeface(iconfont);
        textViewUsernameClear.setTypeface(iconfont);
        textViewPasswordClear.setTypeface(iconfont);
        // The username field may already be filled from preferences or the logout extra, so its
        // clear button is shown up front; the watcher below only reacts to later edits.
        if (!"".equals(loginout_username) || !"".equals(lastUsername)) {
            textViewUsernameClear.setVisibility(View.VISIBLE);
        }
        editTextLoginUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the field has text; e.g. deleting the
                // last character hides it.
                if (s.length() > 0) {
                    textViewUsernameClear.setVisibility(View.VISIBLE);
                } else {
                    textViewUsernameClear.setVisibility(View.GONE);
                }
            }
        });
        editTextLoginPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    textViewPasswordClear.setVisibility(View.VISIBLE);
                } else {
                    textViewPasswordClear.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * One ButterKnife handler for every clickable view; it dispatches on the view id.
     */
    @OnClick({R.id.imageView_login_qq, R.id.imageView_login_weChat, R.id.textView_username_clear, R.id.textView_password_clear, R.id.relativeLayout_login_forget, R.id.button_login_toLogin, R.id.button_login_toRegister})
    public void onViewClicked(View view) {

        Intent intent2 = new Intent();
        switch (view.getId()) {
            case R.id.imageView_login_qq:
                qqLogin();
                break;
            case R.id.imageView_login_weChat:
                //微信登录
                mWxApi = WXAPIFactory.createWXAPI(LoginActivity.this, WEIXIN_APP_ID, true);
                mWxApi.registerApp(WEIXIN_APP_ID);
                Log.e("==mWxApi==>", mWxApi + "");
                if (!mWxApi.isWXAppInstalled()) {
                    Toast.makeText(LoginActivity.this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else if (mWxApi.getWXAppSupportAPI() < Build.SDK_INT) {
                    Toast.makeText(LoginActivity.this, "请先更新微信应用", Toast.LENGTH_SHORT).show();
                } else {
                    // Nothing here waits for a reply; the WeChat login result this class consumes
                    // is the "wx_response" extra read in initData.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "ywkjee_wx_login";
                    mWxApi.sendReq(req);

                }
                break;
            case R.id.textView_username_clear:
                editTextLoginUsername.setText("");
                break;
            case R.id.textView_password_clear:
                editTextLoginPassword.setText("");
                break;
            case R.id.relativeLayout_login_forget:
                intent2.setClass(this, WebActivity.class);
                // The forgotten-password page opens inside WebActivity, which receives the address
                // through the "jump_url" extra.
                intent2.putExtra("jump_url", "https://www.recruit-portal.example/mobile/company/find_password");
                startActivity(intent2);
                break;
            case R.id.button_login_toLogin:
                Log.i("---->", "hello");

                // Debounce: taps within 2000 ms of the last accepted login or register tap are
                // dropped, so a double tap cannot post two logins.
                if (System.currentTimeMillis() - lastTime > 2000) {
                    lastTime = System.currentTimeMillis();

                    // Hides the keyboard before any toast or loading overlay appears.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editTextLoginUsername.getWindowToken(), 0);

                    // The username must be non-empty, and the password must be at least 6
                    // characters. For example, "12345" is rejected with a toast and "123456"
                    // proceeds to the request.
                    if (editTextLoginUsername.getText().toString().equals("")) {
                        Toast.makeText(this, "账号不能为空", Toast.LENGTH_SHORT).show();
                    } else if (editTextLoginPassword.getText().toString().equals("") || editTextLoginPassword.getText().toString().length() < 6) {
                        Toast.makeText(this, "密码不能小于6位", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.e("===qqopenID===", qqopenID);
                        // The overlay is shown before posting; both doPostLogin callbacks hide it.
                        relativeLayoutLoadAnim.setVisibility(View.VISIBLE);
                        doPostLogin();
                    }
                }

                break;
            case R.id.button_login_toRegister:
                // Uses the same debounce as login. qqopenID and qqNickName travel to
                // RegisterActivity and are empty unless a QQ sign-in ran earlier.
                if (System.currentTimeMillis() - lastTime > 2000) {
                    lastTime = System.currentTimeMillis();
                    Bundle bundle = new Bundle();
                    bundle.putString("qqopenID", qqopenID);
                    bundle.putString("qqNickName", qqNickName);
                    intent2.putExtras(bundle);
                    intent2.setClass(this, RegisterActivity.class);
                    startActivity(intent2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the QQ login listener, keeps it in loginListener for onActivityResult, and starts QQ
     * login with the "all" scope.
     */
    private void qqLogin() {
        loginListener = new IUiListener() {
            @Override
            public void onComplete(Object o) {
                // The QQ result carries access_token, expires_in and openid; a missing key throws
                // JSONException and is only logged.
                JSONObject object = (JSONObject) o;
                try {
                    String accessToken = object.getString("access_token");
                    String expires = object.getString("expires_in");
                    String openID = object.getString("openid");

                    qqaccessToken = accessToken;
                    qqopenID = openID;

                    // Putting the token and openid on mTencent lets onActivityResult build
                    // UserInfo from mTencent.getQQToken().
                    mTencent.setAccessToken(accessToken, expires);
                    mTencent.setOpenId(openID);

                    Log.e("=====>", expires + ":::" + openID);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        };
        mTencent.login(LoginActivity.this, "all", loginListener);
    }

    /**
     * Posts the QQ openid, nickname and access token. The server answers either with the ids of an
     * unbound QQ account (done == 0) or with a bound account to sign in (done == 1).
     */
    private void doPostQqLogin() {
        String urlQqLogin = "https://www.recruit-portal.example/api/v1/com/qqlogin";
        // The Authorization header is sent as the bare word "Bearer" because no api_token exists
        // before sign-in.
        OkHttpUtils
                .post()
                .url(urlQqLogin)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer")
                .addParams("qqopenid", qqopenID)
                .addParams("nickname", qqNickName)
                .addParams("qq_access_token", qqaccessToken)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        relativeLayoutLoadAnim.setVisibility(View.GONE);
                        Toast.makeText(LoginActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        relativeLayoutLoadAnim.setVisibility(View.GONE);

                        // Continues only when ParseJson.parse returns true for the response;
                        // otherwise nothing else happens here.
                        Boolean getJson = ParseJson.parse(LoginActivity.this, response);
                        if (getJson) {
                            JSONObject jsonObject_data;
                            try {
                                jsonObject_data = new JSONObject(response).optJSONObject("data");
                                int done = jsonObject_data.optInt("done");
                                Log.i("----->", "" + done);
                                if (done == 0) {
                                    // The server's openid and unionid replace the local ones. A
                                    // later password login from the bind sheet then sends these
                                    // values.
                                    qqopenID = jsonObject_data.optString("qqopenid");
                                    qqunionid = jsonObject_data.optString("qqunionid");
                                    alertView_bind.show();

                                } else if (done == 1) {
                                    Log.i("----->", "" + done);
                                    Gson gson = new Gson();
                                    // done == 1: the account is parsed from data.user. The
                                    // preferences are wiped when its username differs from
                                    // lastUsername, then it is stored the same way loginChoose
                                    // stores a WeChat account.
                                    User2POJO result = gson.fromJson(response, User2POJO.class);
                                    if (!lastUsername.equals(result.getData().getUser().getUsername())) {
                                        Log.i("++++++", "last==" + lastUsername + "====new===" + result.getData().getUser().getUsername());
                                        SharedPreferences.Editor editor = mySharedPreferences.edit();
                                        editor.clear();
                                        editor.commit();
                                    }
                                    Intent intent = new Intent();
                                    // An empty com_id means no company profile yet. Only the basic
                                    // contact fields are stored, com_id is saved as "", and
                                    // BasicInformationActivity is opened to fill the profile in.
                                    if ("".equals(result.getData().getUser().getCom_id())) {
                                        SharedPreferences.Editor editor = mySharedPreferences.edit();
                                        editor.putString("api_token", result.getData().getUser().getApi_token());
                                        editor.putString("user_name", result.getData().getUser().getUsername());
                                        editor.putString("uid", result.getData().getUser().getUid());
                                        editor.putString("com_name", result.getData().getUser().getCompany_name());
                                        editor.putString("contacts", result.getData().getUser().getContacts());
                                        editor.putString("email", result.getData().getUser().getEmail());
                                        editor.putString("mobile", result.getData().getUser().getMobile());
                                        editor.putString("phone", result.getData().getUser().getPhone());
                                        editor.putString("com_id", "");
                                        editor.commit();
                                        Bundle bundle = new Bundle();
                                        intent.putExtras(bundle);
                                        intent.setClass(LoginActivity.this, BasicInformationActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Log.i("----->", "" + done);
                                        // With a company, the full profile is stored, including
                                        // the VIP and non-VIP resume counts, credits, logo, money
                                        // and chat password.
                                        SharedPreferences.Editor editor = mySharedPreferences.edit();
                                        editor.putString("api_token", result.getData().getUser().getApi_token());
                                        editor.putString("logo", result.getData().getUser().getLogo());
                                        editor.putString("money", result.getData().getUser().getMoney());
                                        editor.putString("com_id", result.getData().getUser().getCom_id());
                                        editor.putString("cert_status", result.getData().getUser().getCert_status());
                                        editor.putString("com_name", result.getData().getUser().getCompany_name());
                                        editor.putString("user_name", result.getData().getUser().getUsername());
                                        editor.putString("uid", result.getData().getUser().getUid());
                                        editor.putString("resumeNum", result.getData().getUser().getVip_resume_number());
                                        editor.putString("resumeNum_noVip", result.getData().getUser().getResume_number());
                                        editor.putString("positionNum", result.getData().getUser().getVip_post_number());
                                        editor.putString("creditsNum", result.getData().getUser().getVip_integral());
                                        editor.putString("creditsNum_noVip", result.getData().getUser().getIntegral());
                                        editor.putString("vip_time", result.getData().getUser().getViptime());
                                        editor.putString("com_eid", result.getData().getUser().getCom_eid());
                                        editor.putString("chat_pwd", result.getData().getUser().getChat_pwd());
                                        editor.commit();
                                        intent.setClass(LoginActivity.this, MainActivity.class);
                                        // NEW_TASK | CLEAR_TASK empties the back stack, so Back
                                        // from MainActivity does not return to this screen.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Handles the result of the QQ login screen started by mTencent.login; any other request code,
     * or a result that is not RESULT_OK, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11101: QQ 登录请求码
        if (requestCode == 11101 && resultCode == Activity.RESULT_OK) {
            // The result is handed to the Tencent SDK with loginListener first, whose onComplete
            // stores the token and openid on mTencent. UserInfo below then reads that token to
            // fetch the profile.
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
            Tencent.handleResultData(data, loginListener);
            final UserInfo info = new UserInfo(LoginActivity.this, mTencent.getQQToken());
            // The profile request supplies the nickname sent to the server. The server login
            // therefore starts only after the profile is fetched; a profile error or cancel ends
            // the flow silently.
            info.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    try {
                        JSONObject object = (JSONObject) o;
                        String nickname = object.getString("nickname");
                        String iconUrl = object.getString("figureurl_qq_2");

                        qqNickName = nickname;
                        qqIconUrl = iconUrl;

                        // The overlay is shown here and hidden by doPostQqLogin's callbacks.
                        relativeLayoutLoadAnim.setVisibility(View.VISIBLE);
                        doPostQqLogin();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }
            });

        }

    }

    /**
     * Posts the typed credentials together with every third-party id currently held. After a bind
     * choice those are the QQ or WeChat ids from the server's done == 0 reply; otherwise they are
     * empty strings. device_token carries the JPush registration id.
     */
    private void doPostLogin() {
        String url = "https://www.recruit-portal.example/api/v1/com/login";
        Log.i("---->", "" + url);
        Log.i("--qqopenID-->", "" + qqopenID);
        Log.i("--qqunionid-->", "" + qqunionid);
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer")
                .addParams("username", editTextLoginUsername.getText().toString())
                .addParams("password", editTextLoginPassword.getText().toString())
                .addParams("qqopenid", qqopenID)
                .addParams("qqunionid", qqunionid)
                .addParams("wechatopenid", wx_openid)
                .addParams("wechatunionid", wx_unionid)
                .addParams("device_token", registrationID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("--e-->", "" + e);
                        relativeLayoutLoadAnim.setVisibility(View.GONE);
                        Toast.makeText(LoginActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        relativeLayoutLoadAnim.setVisibility(View.GONE);

                        // Continues only when ParseJson.parse accepts the response.
                        Boolean getJson = ParseJson.parse(LoginActivity.this, response);
                        if (getJson) {
                            // This comparison uses the typed username rather than the username the
                            // server returns. For example, saved "abc" and typed "abc" keep the
                            // stored keys, while typed "xyz" wipes them before the new account is
                            // written.
                            if (!lastUsername.equals(editTextLoginUsername.getText().toString())) {
                                Log.i("++++++", "last==" + lastUsername + "====new===" + editTextLoginUsername.getText().toString());
                                SharedPreferences.Editor editor = mySharedPreferences.edit();
                                editor.clear();
                                editor.commit();
                            }

                            Gson gson = new Gson();
                            // UserPOJO holds the account fields directly under data, not under
                            // data.user as in the QQ and WeChat responses.
                            UserPOJO result = gson.fromJson(response, UserPOJO.class);
                            Log.e("=====>", result.getData().getResume_number() + "," + result.getData().getIntegral());
                            Intent intent = new Intent();
                            // The same routing as the other paths applies: an empty com_id stores
                            // the basic fields and opens BasicInformationActivity; otherwise the
                            // full profile is stored and MainActivity opens on a cleared task.
                            if ("".equals(result.getData().getCom_id())) {
                                SharedPreferences.Editor editor = mySharedPreferences.edit();
                                editor.putString("api_token", result.getData().getApi_token());
                                editor.putString("user_name", result.getData().getUsername());
                                editor.putString("uid", result.getData().getUid());
                                editor.putString("com_name", result.getData().getCompany_name());
                                editor.putString("contacts", result.getData().getContacts());
                                editor.putString("email", result.getData().getEmail());
                                editor.putString("mobile", result.getData().getMobile());
                                editor.putString("phone", result.getData().getPhone());
                                editor.putString("com_id", "");
                                editor.commit();
                                Bundle bundle = new Bundle();
                                intent.putExtras(bundle);
                                intent.setClass(LoginActivity.this, BasicInformationActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                SharedPreferences.Editor editor = mySharedPreferences.edit();
                                editor.putString("api_token", result.getData().getApi_token());
                                editor.putString("logo", result.getData().getLogo());
                                editor.putString("money", result.getData().getMoney());
                                editor.putString("com_id", result.getData().getCom_id());
                                editor.putString("cert_status", result.getData().getCert_status());
                                editor.putString("com_name", result.getData().getCompany_name());
                                editor.putString("user_name", result.getData().getUsername());
                                editor.putString("uid", result.getData().getUid());
                                editor.putString("resumeNum", result.getData().getVip_resume_number());
                                editor.putString("resumeNum_noVip", result.getData().getResume_number());
                                editor.putString("positionNum", result.getData().getVip_post_number());
                                editor.putString("creditsNum", result.getData().getVip_integral());
                                editor.putString("creditsNum_noVip", result.getData().getIntegral());
                                editor.putString("vip_time", result.getData().getViptime());
                                editor.putString("com_id", result.getData().getCom_id());
                                editor.putString("com_eid", result.getData().getCom_eid());
                                editor.putString("chat_pwd", result.getData().getChat_pwd());
                                editor.commit();
                                intent.setClass(LoginActivity.this, MainActivity.class);
                                // The task is cleared so the login screen is not left under
                                // MainActivity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * Posts with the account's api_token as the Bearer credential and shows a success toast when
     * ParseJson.parse accepts the reply; a request error shows the failure toast.
     */
    private void doPostRegisterHx(final String uid, final String api_token) {
        String urlRegiterHx = "https://www.recruit-portal.example/api/v1/com/register_huanxin";
        OkHttpUtils
                .post()
                .url(urlRegiterHx)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(LoginActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        Boolean getJson = ParseJson.parse(LoginActivity.this, response);
                        if (getJson) {
                            Toast.makeText(LoginActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this activity's reference to the loading indicator once the activity is destroyed.
        if (loadAnim != null) {
            loadAnim = null;
        }
    }

    /**
     * Handles both bind sheets. Position 0 switches the two buttons to "login/register and bind"
     * wording and records the choice in loginStatus (1 for QQ, 2 for WeChat); the ids already held
     * in fields ride along on the next doPostLogin. Position 1 does the same and also opens
     * RegisterActivity with the ids and nickname. Any other position changes nothing.
     */
    @Override
    public void onItemClick(Object o, int position) {
        // The comparison is by reference, because both sheets report clicks to this one listener.
        if (alertView_bind == o) {
            if (position == 0) {
                loginStatus = 1;
                buttonLoginToLogin.setText("登录并绑定qq");
                buttonLoginToRegister.setText("注册并绑定qq");
            } else if (position == 1) {
                loginStatus = 1;
                buttonLoginToLogin.setText("登录并绑定qq");
                buttonLoginToRegister.setText("注册并绑定qq");
                // Registration gets the QQ openid, unionid and nickname so the new account can be
                // bound to QQ.
                Intent intent2 = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("qqopenID", qqopenID);
                bundle.putString("qqunionid", qqunionid);
                bundle.putString("qqNickName", qqNickName);
                intent2.putExtras(bundle);
                intent2.setClass(this, RegisterActivity.class);
                startActivity(intent2);
            }
        } else if (alertView_bind_wx == o) {
            // The WeChat sheet mirrors the QQ sheet, with loginStatus 2 and the WeChat ids passed
            // to RegisterActivity.
            if (position == 0) {
                loginStatus = 2;
                buttonLoginToLogin.setText("登录并绑定微信");
                buttonLoginToRegister.setText("注册并绑定微信");
            } else if (position == 1) {
                loginStatus = 2;
                buttonLoginToLogin.setText("登录并绑定微信");
                buttonLoginToRegister.setText("注册并绑定微信");
                Intent intent2 = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("wx_openid", wx_openid);
                bundle.putString("wx_unionid", wx_unionid);
                bundle.putString("wx_nickname", wx_nickname);
                intent2.putExtras(bundle);
                intent2.setClass(this, RegisterActivity.class);
                startActivity(intent2);
            }
        }
    }

    /**
     * Stores a User2POJO account read from data.user and opens the next screen. An empty com_id
     * stores the basic contact fields with com_id "" and opens BasicInformationActivity. Otherwise
     * it stores the full company profile and opens MainActivity on a cleared task. It does not
     * clear old preferences itself; its caller in initData does that first when the username
     * changed.
     */
    private void loginChoose(User2POJO result) {
        Intent intent2 = new Intent();
        if ("".equals(result.getData().getUser().getCom_id())) {
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            editor.putString("api_token", result.getData().getUser().getApi_token());
            editor.putString("user_name", result.getData().getUser().getUsername());
            editor.putString("uid", result.getData().getUser().getUid());
            editor.putString("com_name", result.getData().getUser().getCompany_name());
            editor.putString("contacts", result.getData().getUser().getContacts());
            editor.putString("email", result.getData().getUser().getEmail());
            editor.putString("mobile", result.getData().getUser().getMobile());
            editor.putString("phone", result.getData().getUser().getPhone());
            editor.putString("com_id", "");
            editor.commit();
            Bundle bundle2 = new Bundle();
            intent2.putExtras(bundle2);
            intent2.setClass(LoginActivity.this, BasicInformationActivity.class);
            startActivity(intent2);
            finish();
        } else {
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            editor.putString("api_token", result.getData().getUser().getApi_token());
            editor.putString("logo", result.getData().getUser().getLogo());
            editor.putString("money", result.getData().getUser().getMoney());
            editor.putString("com_id", result.getData().getUser().getCom_id());
            editor.putString("cert_status", result.getData().getUser().getCert_status());
            editor.putString("com_name", result.getData().getUser().getCompany_name());
            editor.putString("user_name", result.getData().getUser().getUsername());
            editor.putString("uid", result.getData().getUser().getUid());
            editor.putString("resumeNum", result.getData().getUser().getVip_resume_number());
            editor.putString("resumeNum_noVip", result.getData().getUser().getResume_number());
            editor.putString("positionNum", result.getData().getUser().getVip_post_number());
            editor.putString("creditsNum", result.getData().getUser().getVip_integral());
            editor.putString("creditsNum_noVip", result.getData().getUser().getIntegral());
            editor.putString("vip_time", result.getData().getUser().getViptime());
            editor.putString("com_id", result.getData().getUser().getCom_id());
            editor.putString("com_eid", result.getData().getUser().getCom_eid());
            editor.putString("chat_pwd", result.getData().getUser().getChat_pwd());
            editor.commit();
            intent2.setClass(LoginActivity.this, MainActivity.class);
            // NEW_TASK | CLEAR_TASK leaves MainActivity alone on the back stack, and finish closes
            // this screen.
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent2);
            finish();
        }
    }

}
