/*
 * Runs the four-tab main screen, but only after the saved account has logged into JMessage chat.
 * onCreate shows a covering overlay, sets up the toolbar and calls initMessage, which reads the
 * "user" preferences and logs in as company_ plus uid. On success it copies company name, logo and
 * com_eid into the chat profile. It then builds the tabs with initData and initView and hides the
 * overlay. Result 801003 leads to doPostRegisterIM, which gets a chat password from the server,
 * stores it and logs in again. Other failures go to loginOut, which clears the preferences and
 * restarts at LoginActivity. Tab selection reaches switchFragment, which hides and shows entries
 * of totalList by index.
 */
package com.talroria.ywkjee.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.talroria.ywkjee.R;
import com.talroria.ywkjee.Util.CheckUpdate;
import com.talroria.ywkjee.Util.ParseJson;
import com.talroria.ywkjee.Util.SPUtils;
import com.talroria.ywkjee.fragment.ConversationListFragment;
import com.talroria.ywkjee.fragment.DiscoverFragment;
import com.talroria.ywkjee.fragment.ManageFragment;
import com.talroria.ywkjee.fragment.PositionFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    /**
     * Time of the last back press that showed the exit prompt; starting at 0 means the first press
     * always prompts.
     */
    private long exitTime = 0L;

    private String api_token,com_id,uid,chat_pwd,com_name,logo,com_eid;
    /**
     * Index into totalList of the fragment on screen; 1 matches the discover fragment that
     * initData shows first.
     */
    private int currentTabIndex = 1;  //当前tab的下标

    private Activity mContext;

    private RadioButton[] arrRadioButton;
    private FragmentManager supportFragmentManager;
    private SharedPreferences sharedPreferences;

    /**
     * Static handle set in onCreate so other code can reach the running instance.
     */
    public static MainActivity mainActivity;
    private List<Fragment> totalList = new ArrayList<>();

    /**
     * Prefix of the chat username: uid "42" logs in as "company_42".
     */
    private String company_ = "company_";


    @BindView(R.id.radioButton_main_news)
    RadioButton radioButtonMainNews;
    @BindView(R.id.radioButton_main_discover)
    RadioButton radioButtonMainDiscover;
    @BindView(R.id.radioButton_main_position)
    RadioButton radioButtonMainPosition;
    @BindView(R.id.radioButton_main_manager)
    RadioButton radioButtonMainManager;
    @BindView(R.id.radioGroup_main)
    RadioGroup radioGroupMain;
    @BindView(R.id.all_unread_number)
    TextView allUnreadNumber;
    @BindView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        mContext = this;
        mainActivity = this;

        // The overlay stays up until a chat login succeeds; the empty click listener set below
        // makes it absorb taps on the content beneath.
        frameLayoutAnim.setVisibility(View.VISIBLE);

        initToolBar();
        initMessage();

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The update check runs only when the launching intent carries check_update = 1.
        if (bundle != null&&bundle.getInt("check_update", 0) == 1) {
            new CheckUpdate(MainActivity.this, getWindowManager());
        }

        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {}
        });
    }

    private void initMessage() {
        sharedPreferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id","");
        uid = sharedPreferences.getString("uid", "");
        com_name = sharedPreferences.getString("com_name", "");
        logo = sharedPreferences.getString("logo", "");
        com_eid = sharedPreferences.getString("com_eid", "");
        chat_pwd = sharedPreferences.getString("chat_pwd","");
        Log.i("----->","uid:"+uid);

        // A login is tried only when both uid and chat_pwd are non-empty. An empty chat_pwd logs
        // out. With a non-empty chat_pwd and an empty uid, neither branch runs and the overlay
        // stays shown.
        if (!"".equals(uid)&&!"".equals(chat_pwd)){
            JMessageClient.login(company_+uid, chat_pwd, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    Log.i("----->","i:"+i+",s:"+s);

                    switch (i){
                        // Code 0 is a successful login.
                        case 0:
                            // The profile fields carry company data: nickname = com_name, address
                            // = logo, region = com_eid. Each field is saved with its own
                            // updateMyInfo call, and the results are ignored.
                            UserInfo myUserInfo = JMessageClient.getMyInfo();
                            myUserInfo.setNickname(com_name);
                            myUserInfo.setAddress(logo);
                            myUserInfo.setRegion(com_eid);
                            JMessageClient.updateMyInfo(UserInfo.Field.nickname, myUserInfo, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                }
                            });
                            JMessageClient.updateMyInfo(UserInfo.Field.address, myUserInfo, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                }
                            });
                            JMessageClient.updateMyInfo(UserInfo.Field.region, myUserInfo, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                }
                            });
                            // initData must run before initView, because tab switching indexes
                            // into the totalList that initData fills.
                            initData();
                            initView();
                            frameLayoutAnim.setVisibility(View.GONE);
                            break;
                        // Result 801003 registers the chat account through the server, and
                        // doPostRegisterIM then logs in again.
                        case 801003:
                            doPostRegisterIM(uid,api_token);
                            break;
                        // These codes, and any other failure code, clear the local session and return to login.
                        case 801004:
                        default:
                            loginOut();
                            break;
                        // Same outcome as the default case.
                        case 871304:
                            loginOut();
                            break;
                    }
                }
            });
        }  else if("".equals(chat_pwd)){
            loginOut();
        }
    }

    /**
     * Clears the saved session, logs out of chat and starts LoginActivity, passing the previous
     * user_name as "lastUsername".
     */
    private void loginOut() {
        Toast.makeText(MainActivity.this, "聊天功能发生错误,请重新登录", Toast.LENGTH_SHORT).show();
        SharedPreferences mySharedPreferences = getSharedPreferences("user",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        // Read before clear(), which would otherwise erase it; commit writes the cleared
        // preferences before the chat logout.
        String lastUsername = mySharedPreferences.getString("user_name", "");
        editor.clear();
        editor.commit();
        JMessageClient.logout();
        Intent intent = new Intent(MainActivity.this,
                LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes this activity and the rest of the task, so
        // Back cannot return to the main screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("lastUsername", lastUsername);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * POSTs id = uid and type = "1" with the bearer token, passes the reply to ParseJson.parse,
     * then takes data.chat_pwd, saves it and logs in again. Each further 801003 result sends
     * another request, each other non-zero result logs out, and 0 finishes startup as initMessage
     * does.
     */
    private void doPostRegisterIM(final String uid, final String api_token) {
        String urlRegiterHx = "https://www.service.example/api/v1/register_chat";
        OkHttpUtils.post()
                .url(urlRegiterHx)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer "+api_token)
                .addParams("id",uid)
                .addParams("type","1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error only shows a toast; the overlay stays shown.
                        Toast.makeText(MainActivity.this,"操作失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->",""+response);
                        ParseJson.parse(MainActivity.this,response);
                        // A response without a "data" object makes optJSONObject return null, and
                        // is then ignored.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject data = jsonObject.optJSONObject("data");
                            if (data == null) {
                                return;
                            }
                            // optString returns "" when chat_pwd is absent, and that value is
                            // stored and used for the login as it is.
                            String chat_pwd = data.optString("chat_pwd");
                            // Saved through SPUtils under the key "chat_pwd".
                            SPUtils.put(MainActivity.this,"chat_pwd",chat_pwd);
                            JMessageClient.login(company_+uid, chat_pwd, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    Log.i("----->","i:"+i+",s:"+s);
                                    if (i == 801003){
                                        doPostRegisterIM(uid,api_token);
                                    } else if (i != 0) {
                                        loginOut();
                                    } else {
                                        // This path updates the profile and, like initMessage,
                                        // builds the tabs and hides the overlay.
                                        UserInfo myUserInfo = JMessageClient.getMyInfo();
                                        myUserInfo.setNickname(com_name);
                                        myUserInfo.setAddress(logo);
                                        myUserInfo.setRegion(com_eid);
                                        JMessageClient.updateMyInfo(UserInfo.Field.nickname, myUserInfo, new BasicCallback() {
                                            @Override
                                            public void gotResult(int i, String s) {
                                            }
                                        });
                                        JMessageClient.updateMyInfo(UserInfo.Field.address, myUserInfo, new BasicCallback() {
                                            @Override
                                            public void gotResult(int i, String s) {
                                            }
                                        });
                                        JMessageClient.updateMyInfo(UserInfo.Field.region, myUserInfo, new BasicCallback() {
                                            @Override
                                            public void gotResult(int i, String s) {
                                            }
                                        });
                                        initData();
                                        initView();
                                        frameLayoutAnim.setVisibility(View.GONE);
                                    }
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Installs the toolbar as the action bar when the layout has one, and hides both the up arrow
     * and the title.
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

    /**
     * The order of totalList fixes the tab indexes: 0 conversations, 1 discover, 2 position, 3
     * manage. These must match the order of the radio group's children. Only 0 and 1 are added
     * now, with 0 hidden; 2 and 3 are added on their first switch.
     */
    private void initData() {
        ConversationListFragment chatListFragment = new ConversationListFragment();
        totalList.add(chatListFragment);
        DiscoverFragment discoverFragment = new DiscoverFragment();
        totalList.add(discoverFragment);
        PositionFragment positionFragment = new PositionFragment();
        totalList.add(positionFragment);
        ManageFragment manageFragment = new ManageFragment();
        totalList.add(manageFragment);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_main_container, totalList.get(1))
                .add(R.id.layout_main_container, totalList.get(0))
                .hide(totalList.get(0))
                .show(totalList.get(1))
                .commit();
    }

    private void initView() {
        //默认选择radioButtonMainDiscover
        supportFragmentManager = getSupportFragmentManager();
        // Checked before the listener is attached, so no tab switch fires; currentTabIndex
        // starts at 1, the tab shown.
        radioButtonMainDiscover.setChecked(true);

        radioGroupMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Children are matched by position, so the i-th child of the group selects
                // totalList.get(i). The cast expects every child to be a RadioButton.
                arrRadioButton = new RadioButton[4];
                for (int i = 0; i < radioGroupMain.getChildCount(); i++) {
                    arrRadioButton[i] = (RadioButton) radioGroupMain.getChildAt(i);
                }
                for (int i = 0; i < radioGroupMain.getChildCount(); i++) {
                    if (arrRadioButton[i].getId() == checkedId) {
                        switchFragment(i);
                    }
                }
            }
        });
    }

    /**
     * Example: the first switch from discover (1) to position (2) hides 1 and adds 2. Switching
     * back to 1 later hides 2 and shows 1, which is already added. currentTabIndex is then updated
     * so the next call hides the right fragment.
     */
    private void switchFragment(int targetTabIndex) {

//        对fragment进行管理是通过Activity中的FragmentManager对象完成的。而需要修改Fragment，
// 就需要通过FragmentManager中的FragmentTransaction实例来完成
//        得到一个FragmentTransaction实例
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment currentFragment = totalList.get(currentTabIndex);
        Fragment targetFragment = totalList.get(targetTabIndex);
        //如果目标fragment没有添加
        if (!targetFragment.isAdded()) {
            //隐藏当前fragment，添加新的fragment
            transaction.hide(currentFragment)
                    .add(R.id.layout_main_container, targetFragment);
        } else {
            //隐藏当前fragment，显示新的fragment
            transaction.hide(currentFragment)
                    .show(targetFragment);
        }
        transaction.commit(); //提交事务
        currentTabIndex = targetTabIndex;   //然后将当前fragment的下标置为目标下标
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pressed twice within 2000 ms exits. Presses at t = 0 and t = 1500 exit. Presses at
        // t = 0 and t = 2500 prompt twice, because each prompt resets exitTime. Returning true
        // consumes the key, so the default Back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }




}
