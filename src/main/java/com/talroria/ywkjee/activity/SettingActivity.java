/*
 * Inflates the settings layout, lets ButterKnife attach one handler to its three click targets,
 * and branches on the clicked view's id. Two branches only start another activity. The logout
 * branch must read the saved user name before clearing the preferences, then ends the messaging
 * session and opens the login screen in a fresh task.
 */
package com.talroria.ywkjee.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.talroria.ywkjee.R;

/**
 * 设置: change password, the share-for-a-gift page, and log out (the same steps as
 * MainActivity.loginOut: the "user" preferences are cleared, user_name goes on as "lastUsername").
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // bind must come after setContentView because it looks views up in the inflated layout.
        // Without it, the @OnClick handler below is never attached.
        ButterKnife.bind(this);
        setBackBtn();
        setTitle("设置");
    }

    @OnClick({R.id.relativeLayout_setting_changePsw, R.id.relativeLayout_setting_share, R.id.button_setting_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout_setting_changePsw://修改密码
                startActivity(new Intent(this, ChangepswActivity.class));
                break;
            case R.id.relativeLayout_setting_share://分享有礼
                startActivity(new Intent(this, ShareActivity.class));
                break;
            case R.id.button_setting_logout://退出登录
                SharedPreferences mySharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                // This is read before the clear on the next line, or the name would already be
                // gone. It is "" when no name was stored.
                String lastUsername = mySharedPreferences.getString("user_name", "");
                // commit writes synchronously, so the preferences are already empty when
                // LoginActivity starts.
                mySharedPreferences.edit().clear().commit();
                JMessageClient.logout();
                Intent intent = new Intent(this, LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK drops every activity in the current task, so
                // Back from the login screen cannot return to this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("lastUsername", lastUsername);
                startActivity(intent);
                break;
        }
    }
}
