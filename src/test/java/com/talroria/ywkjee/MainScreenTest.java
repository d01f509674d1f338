/*
 * Tests the main screen's tabs and back key, a news article and its share, an industry picked from
 * the bundled option list and handed back, the share and visitor screens, the WeChat login, share
 * and pay callbacks, and the update check. The helpers openMain, shownFragment and clickText find
 * loaded screens, the one visible fragment and tappable views by text. Server answers are set
 * through state() before a launch or replaced with server().on, and the pay test's steps depend on
 * each other, since the order number stored by the recharge is what the server state later marks
 * paid.
 */
package com.talroria.ywkjee;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.google.gson.JsonObject;
import com.talroria.ywkjee.activity.CustomVersionDialogActivity;
import com.talroria.ywkjee.activity.InformationActivity;
import com.talroria.ywkjee.activity.ListviewActivity;
import com.talroria.ywkjee.activity.LoginActivity;
import com.talroria.ywkjee.activity.MainActivity;
import com.talroria.ywkjee.activity.SettingActivity;
import com.talroria.ywkjee.activity.ShareActivity;
import com.talroria.ywkjee.activity.VisitorActivity;
import com.talroria.ywkjee.activity.WalletActivity;
import com.talroria.ywkjee.activity.WalletRechargeActivity;
import com.talroria.ywkjee.activity.Web2Activity;
import com.talroria.ywkjee.fragment.ConversationListFragment;
import com.talroria.ywkjee.fragment.DiscoverFragment;
import com.talroria.ywkjee.fragment.ManageFragment;
import com.talroria.ywkjee.fragment.PositionFragment;
import com.talroria.ywkjee.fragment.VisitorComFragment;
import com.talroria.ywkjee.fragment.VisitorPostFragment;
import com.talroria.ywkjee.service.DownloadService;
import com.talroria.ywkjee.service.VersionService;
import com.talroria.ywkjee.wxapi.WXEntryActivity;
import com.talroria.ywkjee.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

import cn.jpush.im.android.api.JMessageClient;
import standin.Reply;
import standin.State;

import static com.talroria.ywkjee.AccountTest.started;
import static com.talroria.ywkjee.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Main screen, news, option list, share, visitors, WeChat callbacks, update check. */
public class MainScreenTest extends AppTestBase {

    static AppCompatActivity openMain() {
        AppCompatActivity main = (AppCompatActivity) launch(new Intent(app(), MainActivity.class));
        // Waits until the loading overlay is GONE, not merely hidden, so callers start on a loaded
        // main screen.
        assertTrue(waitFor(() -> main.findViewById(R.id.frameLayout_anim).getVisibility() == View.GONE));
        return main;
    }

    /** The only fragment of the activity that is visible. */
    static Class<?> shownFragment(AppCompatActivity a) {
        // Fails if a second visible fragment turns up; returns null when none is visible.
        Class<?> shown = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertNull("two fragments visible", shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    /** Taps the shown view with this text, or its nearest tappable parent. */
    static void clickText(Activity a, String text) {
        // The wait makes sure a match exists before the climb; the climb casts each parent to
        // View, so some ancestor with a click listener must exist.
        assertTrue(text, waitFor(() -> visibleTexts(a).contains(text)));
        View v = findShown(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View findShown(View v, String text) {
        // Matches only shown TextViews whose whole text equals text, depth first; the loop
        // condition also stops at views that are not groups.
        if (v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findShown(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void tabsShowOnlyTheirOwnFragmentChatListsConversationsBackTwiceLeaves() {
        loginAsSeededCompany();
        // The other party of a chat (the IM stand-in's test hook).
        JMessageClient.addConversation("求职者小周", System.currentTimeMillis());
        AppCompatActivity main = openMain();
        // The discover fragment is the one shown on open.
        assertEquals(DiscoverFragment.class, shownFragment(main));
        // Parallel arrays of each tab id and the fragment it must show; the loop ends on discover,
        // so it is checked again after leaving it.
        int[] tabs = {R.id.radioButton_main_news, R.id.radioButton_main_position, R.id.radioButton_main_manager, R.id.radioButton_main_discover};
        Class<?>[] fragments = {ConversationListFragment.class, PositionFragment.class, ManageFragment.class, DiscoverFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertEquals(fragments[i], shownFragment(main));
            // Only on the news tab must the conversation added before opening be listed.
            if (i == 0) {
                assertTrue(visibleTexts(main).contains("求职者小周"));
            }
        }

        // The same key-down event is sent twice; the first press only toasts and keeps the screen.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        // The second press ends the process (System.exit): refused here so the test JVM lives.
        SecurityManager before = System.getSecurityManager();
        // Only exitVM permissions are refused; every other check passes, since nothing else
        // throws.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission p) {
                if (p.getName().startsWith("exitVM")) {
                    throw new SecurityException(p.getName());
                }
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            // Reached only if the second press did not try to exit; the catch then shows that
            // finish ran before the exit was attempted.
            fail("no exit");
        } catch (SecurityException expected) {
            assertTrue(main.isFinishing());
        } finally {
            // Restored in finally, so later tests run with the previous manager.
            System.setSecurityManager(before);
        }
    }

    @Test
    public void newsArticleOpensAndItsShareNeedsWeChat() {
        loginAsSeededCompany();
        Activity news = launch(new Intent(app(), InformationActivity.class));
        clickText(news, "春季招聘会本周六举行");
        Intent article = started();
        assertEquals(Web2Activity.class.getName(), article.getComponent().getClassName());
        Activity web = launch(article);
        // The article screen loads the page of news 301 into its WebView; its title-right share
        // needs WeChat.
        assertEquals("https://www.recruit.example/mobile/newsinfo_301.html",
                shadowOf((WebView) web.findViewById(R.id.webView_show)).getLastLoadedUrl());
        click(web, R.id.base_titleRight);
        assertEquals("请先安装微信应用", toast());
    }

    @Test
    public void industryPickedFromBundledListIsHandedBack() {
        loginAsSeededCompany();
        Activity basic = launch(new Intent(app(), com.talroria.ywkjee.activity.BasicInformationActivity.class));
        click(basic, R.id.relativeLayout_com_industry);
        Intent ask = started();
        Activity list = launch(ask);
        assertTrue(list instanceof ListviewActivity);
        ListView options = list.findViewById(R.id.listView_show);
        // The bundled option list has seven entries and is titled 所属行业.
        assertTrue(waitFor(() -> options.getAdapter().getCount() == 7));
        assertTrue(visibleTexts(list).contains("所属行业"));
        // Picking position 1 finishes the list with RESULT_OK and id 2; handed back to the basic
        // information screen, it shows 机械制造.
        shadowOf(options).performItemClick(1);
        assertTrue(list.isFinishing());
        Intent answer = shadowOf(list).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("2", answer.getStringExtra("id"));
        shadowOf(basic).receiveResult(ask, Activity.RESULT_OK, answer);
        assertEquals("机械制造", ((TextView) basic.findViewById(R.id.textView_com_industry)).getText().toString());
    }

    @Test
    public void shareForGiftNeedsWeChatAndQqIsNotOpen() {
        loginAsSeededCompany();
        Activity setting = launch(new Intent(app(), SettingActivity.class));
        click(setting, R.id.relativeLayout_setting_share);
        Activity share = launch(started());
        assertTrue(share instanceof ShareActivity);
        // The share sheet toasts that WeChat is missing, and for QQ that its share is not open.
        click(share, R.id.textView_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.layout_wechat).performClick();
        assertEquals("请先安装微信应用", toast());
        sheet.findViewById(R.id.layout_qq).performClick();
        assertEquals("暂未开放QQ分享!", toast());
        sheet.dismiss();
        click(share, R.id.relativeLayout_backLayout);
        assertTrue(share.isFinishing());
    }

    @Test
    public void visitorsOfJobsAndOfTheCompanyInTwoTabs() {
        loginAsSeededCompany();
        AppCompatActivity main = openMain();
        click(main, R.id.radioButton_main_manager);
        click(main, R.id.relativeLayout_manage_visitor);
        AppCompatActivity visitors = (AppCompatActivity) launch(started());
        assertTrue(visitors instanceof VisitorActivity);
        // The visitor screen opens on the job-visitor fragment; index 1 of the fragment list is
        // the company-visitor fragment.
        assertEquals(VisitorPostFragment.class, shownFragment(visitors));
        assertTrue(waitFor(() -> visibleTexts(visitors).contains("孙鹏")));
        assertTrue(visibleTexts(visitors).contains("陈静"));

        click(visitors, R.id.radioButton_visitor_com);
        assertEquals(VisitorComFragment.class, shownFragment(visitors));
        Fragment com = visitors.getSupportFragmentManager().getFragments().get(1);
        RecyclerView rows = com.getView().findViewById(R.id.recyclerView_show);
        // 11 visitors of the company: the first page holds 10, newest first.
        assertTrue(waitFor(() -> visibleTexts(visitors).contains("张伟")));
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) rows.getAdapter();
        assertEquals(10, adapter.getAdapterItemCount());
        // Scrolling to the end loads the last page; after it nothing more is asked.
        settle();
        rows.scrollBy(0, 100000);
        assertTrue(waitFor(() -> adapter.getAdapterItemCount() == 11));
        rows.scrollBy(0, 100000);
        // Two scrolls at the end, 300 of idling and still 11 rows show that no page came after the
        // second one.
        idleFor(300);
        assertEquals(11, adapter.getAdapterItemCount());
    }

    @Test
    public void weChatLoginAndShareResultsAreHandledAsTheCodeSays() {
        // No login is needed: each callback is driven by calling onResp directly with a built
        // response.
        WXEntryActivity entry = (WXEntryActivity) launch(new Intent(app(), WXEntryActivity.class));
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = SendAuth.Resp.ErrCode.ERR_OK;
        auth.code = "wx-code-1";
        entry.onResp(auth);
        assertEquals("授权成功", toast());
        // The server can't exchange the code here: its refusal is shown and nobody is logged in.
        assertTrue(waitFor(() -> "微信登录暂不可用".equals(toast())));
        assertNull(started());
        assertEquals("", prefs().getString("api_token", ""));

        // Each response gets a fresh activity, since a handled share finishes the one it came to.
        entry = (WXEntryActivity) launch(new Intent(app(), WXEntryActivity.class));
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = SendMessageToWX.Resp.ErrCode.ERR_OK;
        entry.onResp(shared);
        assertEquals("分享成功", toast());
        assertTrue(entry.isFinishing());

        entry = (WXEntryActivity) launch(new Intent(app(), WXEntryActivity.class));
        shared.errCode = SendMessageToWX.Resp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(shared);
        assertEquals("操作取消", toast());
    }

    @Test
    public void weChatPayResultOnlyAsksTheServer() {
        loginAsSeededCompany();
        Activity recharge = launch(new Intent(app(), WalletRechargeActivity.class));
        ((TextView) recharge.findViewById(R.id.editText_recharge_amount)).setText("50");
        // A 50 recharge by WeChat pay; the order number then shows up in prefs as recharge_num,
        // which is waited for.
        click(recharge, R.id.relativeLayout_wechatpay);
        click(recharge, R.id.button_sureToPay);
        assertTrue(waitFor(() -> !"".equals(prefs().getString("recharge_num", ""))));
        String number = prefs().getString("recharge_num", "");

        PayResp paid = new PayResp();
        // 0 is WeChat's success code; the screen toasts success and then asks the server about the
        // order.
        paid.errCode = 0;
        WXPayEntryActivity pay = (WXPayEntryActivity) launch(new Intent(app(), WXPayEntryActivity.class));
        pay.onResp(paid);
        assertEquals("支付成功", toast());
        // The stand-in's order is still unpaid: the check says so and the balance stays.
        assertTrue(waitFor(() -> "订单未支付".equals(toast())));
        assertFalse(pay.isFinishing());
        assertEquals("0.00", State.str(state().account("1"), "money"));

        // Marks the stored order paid in the server state; a new pay screen's check then starts
        // the wallet within 5000 and stores 50.00 as money.
        assertTrue(state().payOrder(number));
        pay = (WXPayEntryActivity) launch(new Intent(app(), WXPayEntryActivity.class));
        pay.onResp(paid);
        Intent wallet = nextStarted(5000);
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals("50.00", prefs().getString("money", ""));

        // A check answer without the balance leaves the screen open.
        server().on("POST", "/api/v1/company/wallet/check_order", r -> {
            JsonObject noData = Reply.ok();
            noData.remove("data");
            return noData;
        });
        WXPayEntryActivity again = (WXPayEntryActivity) launch(new Intent(app(), WXPayEntryActivity.class));
        again.onResp(paid);
        settle();
        // Nothing is started within 500 either.
        assertFalse(again.isFinishing());
        assertNull(nextStarted(500));
    }

    @Test
    public void versionAnswerWithoutANumberOffersNoUpdate() {
        // An empty versionCode in the server's version answer: after the check from LoginActivity
        // no service is started.
        state().object("version").addProperty("versionCode", "");
        launch(new Intent(app(), LoginActivity.class).putExtra("check_update", 1));
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void newerServerVersionOffersUpdateDownloadedByDownloadService() {
        JsonObject version = state().object("version");
        // versionCode 2 is newer than the app's, so the check from LoginActivity starts
        // VersionService.
        version.addProperty("versionCode", "2");
        version.addProperty("url", "https://www.appserver.example/download/ywkjee-2.apk");
        version.addProperty("changeLog", "修复了若干问题");
        Intent fromSplash = new Intent(app(), LoginActivity.class).putExtra("check_update", 1);
        launch(fromSplash);
        Intent[] service = new Intent[1];
        // The one-slot array keeps the started service intent, since the lambda cannot assign a
        // local.
        assertTrue(waitFor(() -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null));
        assertEquals(VersionService.class.getName(), service[0].getComponent().getClassName());
        // Robolectric only records the started service; building it with that intent and calling
        // startCommand runs it, and it starts the dialog activity.
        Robolectric.buildService(VersionService.class, service[0]).create().startCommand(0, 1);

        Intent ask = started();
        assertEquals(CustomVersionDialogActivity.class.getName(), ask.getComponent().getClassName());
        Activity dialogActivity = launch(ask);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复了若干问题", ((TextView) dialog.findViewById(R.id.tv_info)).getText().toString());
        // The confirm button starts DownloadService with the apk url and finishes the dialog
        // activity.
        dialog.findViewById(R.id.btn_sure).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals("https://www.appserver.example/download/ywkjee-2.apk", download.getStringExtra("url"));
        assertTrue(dialogActivity.isFinishing());
    }
}
