/*
 * Drives the account screens under Robolectric: typing into fields, tapping views, then checking
 * toasts, started activities, stored preferences and the server state the requests act on. The
 * helpers here build on AppTestBase's launch, click, waitFor and idleFor. Server replies arrive
 * asynchronously, so checks on them wait with waitFor or nextStarted, while local input checks are
 * asserted at once.
 */
package com.talroria.ywkjee;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.talroria.ywkjee.activity.BasicInformationActivity;
import com.talroria.ywkjee.activity.ChangepswActivity;
import com.talroria.ywkjee.activity.LoginActivity;
import com.talroria.ywkjee.activity.MainActivity;
import com.talroria.ywkjee.activity.RegisterActivity;
import com.talroria.ywkjee.activity.SettingActivity;
import com.talroria.ywkjee.activity.SplashActivity;
import com.talroria.ywkjee.activity.WebActivity;
import com.talroria.ywkjee.fragment.DiscoverFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.im.android.api.JMessageClient;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, forgotten password, change password. */
public class AccountTest extends AppTestBase {

    /**
     * Sets a field's text directly and does not simulate typing, so only the final text matters.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * This returns null when no toast has been shown, and the QQ and WeChat test relies on that.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * This takes and consumes the next started activity, so a second call gives the one after it,
     * or null when none is left.
     */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The login screen with both fields typed and the login button tapped. */
    static Activity login(String username, String password) {
        // A fresh login screen is launched on each call, so several calls in one test each act on
        // their own activity.
        Activity login = launch(new Intent(app(), LoginActivity.class));
        type(login, R.id.editText_login_username, username);
        type(login, R.id.editText_login_password, password);
        click(login, R.id.button_login_toLogin);
        return login;
    }

    /**
     * This checks the full path of a good login: the move to main, the saved token and chat
     * password, the chat sign-in under the company name, and main showing four tabs with only the
     * discover fragment visible.
     */
    @Test
    public void loginWithKnownAccountOpensMainWithChatAndTabs() {
        Activity login = login(SEEDED_USERNAME, SEEDED_PASSWORD);
        Intent next = nextStarted(5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        JsonObject account = state().account("1");
        // The token saved in preferences must map back to account "1" on the server side.
        assertEquals(state().accountByToken(prefs().getString("api_token", "")), account);
        assertEquals("c9f3a1e07b2d", prefs().getString("chat_pwd", ""));

        AppCompatActivity main = (AppCompatActivity) launch(next);
        // Waiting for the loading overlay to go GONE shows that main has finished its startup
        // before chat and the tabs are checked.
        assertTrue(waitFor(() -> main.findViewById(R.id.frameLayout_anim).getVisibility() == View.GONE));
        assertEquals("company_1", JMessageClient.getMyInfo().getUserName());
        assertEquals("台州宏远机械有限公司", JMessageClient.getMyInfo().getNickname());
        RadioGroup tabs = main.findViewById(R.id.radioGroup_main);
        assertEquals(4, tabs.getChildCount());
        assertTrue(((RadioButton) main.findViewById(R.id.radioButton_main_discover)).isChecked());
        // The assertion message is the fragment's name, so a failure names the fragment whose
        // visibility is wrong.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertEquals(f.getClass().getSimpleName(), f instanceof DiscoverFragment, f.isVisible());
        }
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        Activity login = login(SEEDED_USERNAME, "654321");
        // The server's own message, "wrong username or password", arrives asynchronously, hence
        // waitFor.
        assertTrue(waitFor(() -> "用户名或密码错误".equals(toast())));
        assertEquals(View.GONE, login.findViewById(R.id.relativeLayout_loadAnim).getVisibility());
        assertFalse(login.isFinishing());
        assertNull(started());
    }

    @Test
    public void emptyOrShortFieldsAreRefusedWithoutRequest() {
        // Both refusals are asserted without waiting, which shows they are decided locally before
        // any request is sent.
        Activity login = login("", SEEDED_PASSWORD);
        assertEquals("账号不能为空", toast());
        login = login(SEEDED_USERNAME, "123");
        assertEquals("密码不能小于6位", toast());
        idleFor(300);
        assertEquals(View.GONE, login.findViewById(R.id.relativeLayout_loadAnim).getVisibility());
        // The account still has no device_token, so neither refused attempt reached the server.
        assertFalse(state().account("1").has("device_token"));
        assertNull(started());
    }

    @Test
    public void savedSessionGoesStraightToMainWithNoUpdateOffered() {
        // With a saved session, the splash screen skips login and asks main to check for updates.
        loginAsSeededCompany();
        launch(new Intent(app(), SplashActivity.class));
        Intent next = nextStarted(5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("check_update", 0));
        // Same version on the server as the app's: the check stores it and offers nothing.
        launch(next);
        // The update check has stored the server's version code "1"; because it matches the app,
        // no download service is started.
        assertTrue(waitFor(() -> "1".equals(prefs().getString("versionCode", ""))));
        idleFor(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    /**
     * Registers through the whole form, taking the SMS code from the server state, then logs in
     * with the new account.
     */
    @Test
    public void registerNewCompanyThenLogInWithIt() {
        Activity login = launch(new Intent(app(), LoginActivity.class));
        click(login, R.id.button_login_toRegister);
        Activity reg = launch(nextStarted(1000));
        assertTrue(reg instanceof RegisterActivity);
        type(reg, R.id.editText_register_username, "xinhe");
        type(reg, R.id.editText_register_password, "abc123");
        type(reg, R.id.editText_register_passwordSure, "abc123");
        type(reg, R.id.editText_register_phone, "13911112222");
        type(reg, R.id.editText_register_phoneToUser, "陈先生");
        type(reg, R.id.editText_register_comName, "台州新和电子有限公司");
        click(reg, R.id.button_register_getCode);
        // The code exists only after the server handles the request, so the test waits for it and
        // then types it.
        assertTrue(waitFor(() -> state().smsCodes.containsKey("13911112222")));
        type(reg, R.id.editText_register_code, state().smsCodes.get("13911112222"));
        click(reg, R.id.button_register_toregister);
        Intent next = nextStarted(5000);
        assertEquals(BasicInformationActivity.class.getName(), next.getComponent().getClassName());
        // The new account is found by username, so the test does not depend on the id it was
        // given.
        JsonObject account = state().find("accounts", "username", "xinhe");
        assertEquals("台州新和电子有限公司", State.str(account, "company_name"));

        // The new account logs in; with no company yet it goes on to the basic information.
        login("xinhe", "abc123");
        next = nextStarted(5000);
        // A new account with no company yet goes to basic information again instead of to main.
        assertEquals(BasicInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(account, state().accountByToken(prefs().getString("api_token", "")));
    }

    @Test
    public void qqAndWeChatEndUnsignedAndForgotPasswordOpensWebPage() {
        Activity login = launch(new Intent(app(), LoginActivity.class));
        click(login, R.id.imageView_login_qq);
        idleFor(200);
        // Tapping QQ ends with no toast and no new screen.
        assertNull(toast());
        assertNull(started());
        click(login, R.id.imageView_login_weChat);
        // The WeChat tap fails locally with "WeChat client not installed".
        assertEquals("您还未安装微信客户端", toast());
        assertNull(started());

        click(login, R.id.relativeLayout_login_forget);
        Intent web = started();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        Activity page = launch(web);
        // The forgot-password link opens the web screen, which loads the company password-recovery
        // page.
        assertEquals("https://www.recruit-portal.example/mobile/company/find_password",
                shadowOf((WebView) page.findViewById(R.id.webView_show)).getLastLoadedUrl());
    }

    /**
     * After a successful change, the old password is refused and only the new one logs in.
     */
    @Test
    public void changePasswordFromSettingsThenOnlyTheNewOneLogsIn() {
        loginAsSeededCompany();
        Activity setting = launch(new Intent(app(), SettingActivity.class));
        click(setting, R.id.relativeLayout_setting_changePsw);
        Activity change = launch(started());
        assertTrue(change instanceof ChangepswActivity);
        type(change, R.id.editText_changePsw_oldPsw, SEEDED_PASSWORD);
        type(change, R.id.editText_changePsw_newPsw, "654321");
        type(change, R.id.editText_changePsw_newPsw2, "654321");
        click(change, R.id.base_titleRight);
        assertTrue(waitFor(change::isFinishing));
        assertEquals("密码修改成功", toast());

        login(SEEDED_USERNAME, SEEDED_PASSWORD);
        // The old password now gets the server's wrong-credentials message and starts nothing.
        assertTrue(waitFor(() -> "用户名或密码错误".equals(toast())));
        assertNull(started());
        login(SEEDED_USERNAME, "654321");
        assertEquals(MainActivity.class.getName(), nextStarted(5000).getComponent().getClassName());
    }

    /**
     * Walks through each refusal in turn: fields left empty, new passwords that do not match, and
     * a wrong old password. The stored password stays the same throughout.
     */
    @Test
    public void changePasswordRefusals() {
        loginAsSeededCompany();
        Activity change = launch(new Intent(app(), ChangepswActivity.class));
        type(change, R.id.editText_changePsw_oldPsw, SEEDED_PASSWORD);
        click(change, R.id.base_titleRight);
        assertEquals("请填写完整信息", toast());
        type(change, R.id.editText_changePsw_newPsw, "654321");
        type(change, R.id.editText_changePsw_newPsw2, "654322");
        click(change, R.id.base_titleRight);
        assertEquals("两次输入的密码不一致", toast());
        // The first new field still holds "654321", so fixing the second makes the pair match and
        // only the old password is wrong; the server then answers "old password wrong".
        type(change, R.id.editText_changePsw_oldPsw, "1234567");
        type(change, R.id.editText_changePsw_newPsw2, "654321");
        click(change, R.id.base_titleRight);
        assertTrue(waitFor(() -> "原密码错误".equals(toast())));
        assertFalse(change.isFinishing());
        // The seeded password is unchanged in the server state after all three refusals.
        assertEquals(SEEDED_PASSWORD, State.str(state().account("1"), "password"));
    }
}
