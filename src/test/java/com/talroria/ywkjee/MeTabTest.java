/*
 * Drives the company account's "me" tab through Robolectric against the app's in-memory server
 * state. The tests log in as the seeded company, open MainActivity and switch to the manager tab.
 * They then check the header texts, the screen each row starts, the certification
 * create-then-update flow and the part-time sign-up list. Tests change JSON records through
 * state(), then log in again and reopen the tab so the screens read the new values. The helpers
 * mainScreen, meTab and answerPick are package-visible, and SavedSearchTest imports meTab.
 */
package com.talroria.ywkjee;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talroria.ywkjee.activity.AuthenticationActivity;
import com.talroria.ywkjee.activity.BrowseActivity;
import com.talroria.ywkjee.activity.BuyActivity;
import com.talroria.ywkjee.activity.CollectActivity;
import com.talroria.ywkjee.activity.EnterpriseDataActivity;
import com.talroria.ywkjee.activity.Homepage2Activity;
import com.talroria.ywkjee.activity.MainActivity;
import com.talroria.ywkjee.activity.PtInvitedActivity;
import com.talroria.ywkjee.activity.PtJobActivity;
import com.talroria.ywkjee.activity.PtNewsActivity;
import com.talroria.ywkjee.activity.PtResumeActivity;
import com.talroria.ywkjee.activity.SettingActivity;
import com.talroria.ywkjee.activity.VisitorActivity;
import com.talroria.ywkjee.activity.WalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "me" tab: its header and VIP line, its rows, company certification, part-time sign-ups. */
public class MeTabTest extends AppTestBase {

    /** MainActivity once its tabs are built (after the chat login). */
    static Activity mainScreen() {
        // The discover tab's entry view appears only after the tabs are built, so its presence is
        // the signal that the main screen is ready.
        Activity main = launch(new Intent(app(), MainActivity.class));
        assertTrue(waitFor(() -> main.findViewById(R.id.relativeLayout_discover_sureEntry) != null));
        return main;
    }

    static Activity meTab() {
        Activity main = mainScreen();
        // The radio button switches to the manager tab. The settings row that follows is checked
        // to prove the tab's views were inflated.
        click(main.findViewById(R.id.radioButton_main_manager));
        assertNotNull(main.findViewById(R.id.relativeLayout_manage_set));
        return main;
    }

    /** Answers the gallery pick the photo screen fired with a small image written to the cache. */
    static void answerPick(Activity a) throws Exception {
        // Takes the next recorded startActivityForResult call. It fails if the screen did not just
        // fire a gallery pick.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A real 8x8 PNG is written to the cache, so the screen gets a file it can decode rather
        // than a dangling Uri.
        File img = new File(a.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands back RESULT_OK with the file Uri. Idling the main looper then lets any work posted
        // from onActivityResult run before the caller asserts.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        ShadowLooper.idleMainLooper();
    }

    /** The list row holding this view. */
    static View row(View v) {
        // Climbs parents until the direct parent is a RecyclerView. The view must sit inside one:
        // without a RecyclerView ancestor, getParent eventually yields null and the loop throws.
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void headerAndVipStateFollowVipTime() {
        loginAsSeededCompany();
        Activity me = meTab();
        List<String> texts = visibleTexts(me);
        assertTrue(texts.toString(), texts.containsAll(List.of("台州宏远机械有限公司", "账号: hongyuan", "0.00 元",
                "5份", "0个", "20分", "您暂时还不是VIP会员")));

        // Changes the seeded account in place. The header is only refreshed by logging in again
        // and reopening the tab.
        JsonObject account = state().find("accounts", "username", SEEDED_USERNAME);
        account.addProperty("vip_resume_number", "10");
        account.addProperty("vip_integral", "30");
        account.addProperty("viptime", "2099-12-31");
        loginAsSeededCompany();
        me = meTab();
        // VIP amounts are added to the base ones: resumes 5 + 10 = 15 and points 20 + 30 = 50,
        // shown while the expiry date is still in the future.
        assertTrue(visibleTexts(me).containsAll(List.of("15份", "50分", "尊贵的VIP:您的会员到期时间是2099-12-31")));

        // With an expiry in the past, the extras are dropped and the base 5 and 20 return, with
        // the expired line.
        account.addProperty("viptime", "2020-01-31");
        loginAsSeededCompany();
        me = meTab();
        assertTrue(visibleTexts(me).containsAll(List.of("5份", "20分", "您的VIP会员已过期")));
    }

    @Test
    public void everyRowOpensItsScreen() {
        loginAsSeededCompany();
        Activity me = meTab();
        // An uncertified seeded company opens the data screen with an empty logo extra and
        // cert_status "0", which that screen shows as uncertified.
        Intent data = clickStarts(me, R.id.relativeLayout_manage_userSetting, EnterpriseDataActivity.class);
        assertEquals("", data.getStringExtra("url_logo"));
        assertEquals("0", data.getStringExtra("cert_status"));
        assertTrue(shown(launch(data), "未认证"));
        // Pairs of row id and the activity class its click must start. clickStarts checks the
        // class, and each screen must still be alive after launch.
        Object[][] rows = {
                {R.id.relativeLayout_manage_homepage, Homepage2Activity.class},
                {R.id.relativeLayout_manage_visitor, VisitorActivity.class},
                {R.id.relativeLayout_manage_browsing_history, BrowseActivity.class},
                {R.id.relativeLayout_manage_purchase_history, BuyActivity.class},
                {R.id.relativeLayout_manage_set, SettingActivity.class},
                {R.id.relativeLayout_manage_ptJob, PtJobActivity.class},
                {R.id.relativeLayout_manage_PtJobReceive, PtNewsActivity.class},
                {R.id.relativeLayout_manage_ptJobInvite, PtInvitedActivity.class},
                {R.id.relativeLayout_manage_wallet, WalletActivity.class},
                {R.id.relativeLayout_manage_collect, CollectActivity.class},
        };
        for (Object[] row : rows) {
            Activity screen = launch(clickStarts(me, (Integer) row[0], (Class<?>) row[1]));
            assertFalse(row[1].toString(), screen.isFinishing());
        }
        // The VIP row starts nothing; null means no activity was started within 300 ms.
        click(me.findViewById(R.id.relativeLayout_manage_vip));
        assertEquals(null, nextStarted(300));
    }

    @Test
    public void certificationCreatesThenUpdates() throws Exception {
        loginAsSeededCompany();
        Activity data = launch(clickStarts(meTab(), R.id.relativeLayout_manage_userSetting, EnterpriseDataActivity.class));
        Activity auth = launch(clickStarts(data, R.id.relativeLayout_enterprise_certification, AuthenticationActivity.class));
        // Gives the certification screen time to load before its rows are tapped.
        idleFor(300);
        // The name comes back from the editor screen.
        click(auth.findViewById(R.id.relativeLayout_com_name));
        // Here the real editor is launched and saved through its title button, and its own result
        // intent is handed back, so the key it returns is exercised too.
        ShadowActivity.IntentForResult edit = shadowOf(auth).getNextStartedActivityForResult();
        Activity editor = launch(edit.intent);
        ((TextView) editor.findViewById(R.id.editText_input)).setText("宏远机械");
        click(editor.findViewById(R.id.base_titleRight));
        shadowOf(auth).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertTrue(shown(auth, "宏远机械"));

        // Adds a licence photo through the dialog option and a gallery result. Submitting then
        // finishes the screen only if the save succeeds.
        click(auth.findViewById(R.id.relativeLayout_com_authenticationAdd));
        tapDialog("从相册中选择");
        answerPick(auth);
        click(auth.findViewById(R.id.textView_titleRight));
        assertTrue(waitFor(auth::isFinishing));
        JsonObject cert = state().find("certifications", "com_id", "1");
        assertEquals("宏远机械", State.str(cert, "company_name"));
        // Creating the record also moves the company's cert_status to "2", which the data screen
        // later shows as under review.
        assertEquals("2", State.str(state().company("1"), "cert_status"));

        // Opened again it edits the record: the name comes back, an empty name is refused.
        auth = launch(new Intent(app(), AuthenticationActivity.class));
        Activity a = auth;
        assertTrue(waitFor(() -> shown(a, "宏远机械")));
        rename(auth, "");
        click(auth.findViewById(R.id.relativeLayout_com_authenticationAdd));
        tapDialog("从相册中选择");
        answerPick(auth);
        click(auth.findViewById(R.id.textView_titleRight));
        // An empty name is refused with a toast, and the screen stays open.
        assertTrue(waitFor(() -> "请填写公司名称".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(auth.isFinishing());
        rename(auth, "台州宏远机械");
        click(auth.findViewById(R.id.textView_titleRight));
        assertTrue(waitFor(auth::isFinishing));
        // cert is the JSON object fetched before the update, so this checks that the existing
        // record was changed in place. The count of one shows no second record was added.
        assertEquals("台州宏远机械", State.str(cert, "company_name"));
        assertEquals(1, state().list("certifications").size());
        // Back asks first; 确定 leaves without saving.
        auth = launch(new Intent(app(), AuthenticationActivity.class));
        // The first back press only opens a confirm dialog. The screen finishes after 确定 is
        // tapped.
        auth.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(auth.isFinishing());
        tapDialog("确定");
        assertTrue(auth.isFinishing());
        loginAsSeededCompany();
        assertTrue(shown(launch(clickStarts(meTab(), R.id.relativeLayout_manage_userSetting, EnterpriseDataActivity.class)), "审核中"));
    }

    /**
     * Unlike the first edit, this skips the editor screen and returns its result directly, with
     * the name under the "content" extra.
     */
    private static void rename(Activity auth, String name) {
        click(auth.findViewById(R.id.relativeLayout_com_name));
        Intent edit = shadowOf(auth).getNextStartedActivityForResult().intent;
        shadowOf(auth).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("content", name));
    }

    @Test
    public void partTimeSignUpsListAndEmptyReload() {
        loginAsSeededCompany();
        Activity list = launch(clickStarts(meTab(), R.id.relativeLayout_manage_PtJobReceive, PtNewsActivity.class));
        // Waits for the list to load from the server before reading its rows.
        assertTrue(waitFor(() -> shown(list, "林晓")));
        assertTrue(visibleTexts(list).containsAll(List.of("郑凯", "报名: 展会礼仪", "女 | 20岁 | 本科")));
        View row = ((android.support.v7.widget.RecyclerView) list.findViewById(R.id.recyclerView_invited)).getChildAt(0);
        click(row.findViewById(R.id.relativeLayout_receiver_resume));
        // Tapping the resume area of the first row opens that applicant's resume, carrying the
        // seeded resume id and sign-up id as extras.
        Intent resume = nextStarted(1000);
        assertEquals(PtResumeActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("201", resume.getStringExtra("resume_id"));
        assertEquals("901", resume.getStringExtra("send_id"));

        // None yet: the empty view shows; a sign-up arrives and a tap on it reloads and hides it.
        List<JsonObject> signUps = new java.util.ArrayList<>(state().list("part_sign_ups"));
        state().list("part_sign_ups").clear();
        Activity empty = launch(new Intent(app(), PtNewsActivity.class));
        View noData = empty.findViewById(R.id.frameLayout_invited_noInvited);
        assertTrue(waitFor(noData::isShown));
        state().list("part_sign_ups").addAll(signUps);
        // Tapping the empty-view image reloads the list. Once the sign-ups are back, rows appear
        // and the empty view hides.
        click(empty.findViewById(R.id.imageView_invited_noInvited));
        assertTrue(waitFor(() -> shown(empty, "林晓")));
        assertFalse(noData.isShown());
    }
}
