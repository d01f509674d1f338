/*
 * Exercises the company's entrust screens against the test server: creating and editing from the
 * discover tab, the lists paged by status, paying a deposit from the wallet, early settlement,
 * agreeing to or refusing brokers' bids, and a broker's profile. The helpers reach screens as a
 * user would. fromDiscover starts MainActivity and follows a row, page makes a pager page current
 * and waits for its loading view to hide, and detail opens a row's EntrustGrabActivity. Money
 * moves are checked on the account and entrust records in state(). The seed holds two entrusts,
 * among them 401 with bids 501 and 502.
 */
package com.talroria.ywkjee;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talroria.ywkjee.activity.AddEntrustActivity;
import com.talroria.ywkjee.activity.BrokerActivity;
import com.talroria.ywkjee.activity.EntrustGrabActivity;
import com.talroria.ywkjee.activity.EntrustJob2Activity;
import com.talroria.ywkjee.activity.EntrustJobActivity;
import com.talroria.ywkjee.activity.MainActivity;
import com.talroria.ywkjee.adapter.MyPagerAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.talroria.ywkjee.WalletTest.account;
import static com.talroria.ywkjee.WalletTest.answer;
import static com.talroria.ywkjee.WalletTest.click;
import static com.talroria.ywkjee.WalletTest.clickStarts;
import static com.talroria.ywkjee.WalletTest.find;
import static com.talroria.ywkjee.WalletTest.row;
import static com.talroria.ywkjee.WalletTest.rows;
import static com.talroria.ywkjee.WalletTest.shows;
import static com.talroria.ywkjee.WalletTest.tapDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Entrusts: create and edit, the lists by status, deposit and early settlement, brokers' bids, a broker. */
public class EntrustTest extends AppTestBase {

    /** The discover tab's entrust row with this id, tapped: the screen it starts. */
    static Intent fromDiscover(int rowId, Class<?> expected) {
        Activity main = launch(new Intent(app(), MainActivity.class));
        // The row may not exist right after launch, so the main screen is looped until it does.
        assertTrue(waitFor(() -> main.findViewById(rowId) != null));
        return clickStarts(main, rowId, expected);
    }

    /** Page i of a screen's pager, once its list has loaded. */
    static View page(Activity a, int pagerId, int i) {
        ViewPager pager = a.findViewById(pagerId);
        // The page is made current before its fragment's view is read. The wait's result is
        // ignored, so a list still loading after five seconds is returned as it stands.
        pager.setCurrentItem(i);
        View v = ((MyPagerAdapter) pager.getAdapter()).getItem(i).getView();
        waitFor(() -> !v.findViewById(R.id.frameLayout_anim).isShown());
        return v;
    }

    static List<String> titles(View list) {
        List<String> out = new ArrayList<>();
        // Row titles in list order, so tests can compare a whole list at once.
        for (int i = 0; i < rows(list); i++) {
            out.add(((TextView) row(list, i).findViewById(R.id.textView_position_name)).getText().toString());
        }
        return out;
    }

    /** The entrust list's row with this title, tapped: the detail screen it opens. */
    static Activity detail(View list, String title) {
        // Finds the row by its title, taps its clickable layout and expects EntrustGrabActivity
        // within two seconds.
        click(row(list, titles(list).indexOf(title)).findViewById(R.id.relativeLayout_position));
        Intent next = nextStarted(2000);
        assertEquals(EntrustGrabActivity.class.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    static JsonObject entrust(String id) {
        return state().find("entrusts", "id", id);
    }

    @Test
    public void entrustIsCreatedRefusedWhenIncompleteAndEdited() {
        loginAsSeededCompany();
        // Job 800 of company 1 gives the form a position to pick, with a 5000–7000 wage.
        JsonObject job = new JsonObject();
        job.addProperty("id", "800");
        job.addProperty("com_id", "1");
        job.addProperty("job_title", "质检员");
        job.addProperty("minwage", "5000");
        job.addProperty("maxwage", "7000");
        state().list("jobs").add(job);
        Activity add = launch(fromDiscover(R.id.relativeLayout_discover_addEntrust, AddEntrustActivity.class));

        // No local checks: the server's reason is what the user sees.
        click(add.findViewById(R.id.base_titleRight));
        assertTrue(waitFor(() -> "请选择委托职位".equals(ShadowToast.getTextOfLatestToast())));
        // The seed's two entrusts remain; the refused save added none.
        assertEquals(2, state().list("entrusts").size());

        answer(add, R.id.relativeLayout_positionName, "content", "质检员", "job_id", "800");
        answer(add, R.id.relativeLayout_positionPrice, "content", "500");
        answer(add, R.id.relativeLayout_positionOrderNum, "content", "2");
        click(add.findViewById(R.id.base_titleRight));
        assertEquals(EntrustJob2Activity.class.getName(), nextStarted(3000).getComponent().getClassName());
        // The new entrust is the third (index 2). Its salary is built from the job's minwage and
        // maxwage, and can_num is the order count of 2.
        JsonObject made = state().list("entrusts").get(2);
        assertEquals("未付保证金", made.get("status_name").getAsString());
        assertEquals("5000-7000", made.get("salary").getAsString());
        assertEquals("2", made.get("can_num").getAsString());

        // Edit from the detail screen: the form comes back filled, then 更新.
        Activity grab = launch(new Intent(app(), EntrustGrabActivity.class).putExtra("id", made.get("id").getAsString()));
        // A new entrust holds no deposit yet, hence ¥0.00.
        assertTrue(shows(grab, "委托可用余额 : ¥0.00"));
        Activity edit = launch(clickStarts(grab, R.id.base_titleRight2, AddEntrustActivity.class));
        assertTrue(shows(edit, "质检员"));
        assertTrue(visibleTexts(edit).contains("500"));
        answer(edit, R.id.relativeLayout_positionPrice, "content", "650");
        click(edit.findViewById(R.id.base_titleRight));
        // made is the live record, so the wait sees the price change. The count staying at 3 shows
        // the edit updated it rather than adding one.
        assertTrue(waitFor(() -> "650".equals(made.get("price").getAsString())));
        assertEquals(3, state().list("entrusts").size());
    }

    @Test
    public void entrustListsShowTheCompanysEntrustsByStatus() {
        loginAsSeededCompany();
        // A copy of 401 with another title and status 0 gives the company one unpaid and one
        // running entrust.
        JsonObject unpaid = entrust("401").deepCopy();
        unpaid.addProperty("id", "410");
        unpaid.addProperty("job_title", "质检员");
        unpaid.addProperty("status", "0");
        state().list("entrusts").add(unpaid);
        Activity lists = launch(fromDiscover(R.id.relativeLayout_discover_entrustJob, EntrustJob2Activity.class));
        // Page 0 lists both entrusts, page 4 (委托中) only the running one, and page 6 none.
        assertTrue(waitFor(() -> titles(page(lists, R.id.viewPager, 0)).equals(List.of("质检员", "数控车工"))));
        click(find(lists.getWindow().getDecorView(), "委托中"));
        View running = page(lists, R.id.viewPager, 4);
        assertTrue(waitFor(() -> titles(running).equals(List.of("数控车工"))));
        // 2/0 means two may take the entrust and none has yet.
        assertEquals("可接单人数/已接单人数 : 2/0",
                ((TextView) row(running, 0).findViewById(R.id.textView_position_num)).getText().toString());
        assertTrue(waitFor(() -> rows(page(lists, R.id.viewPager, 6)) == 0));

        // The older single list (no screen opens it) shows them all.
        Activity single = launch(new Intent(app(), EntrustJobActivity.class));
        assertTrue(waitFor(() -> rows(single.getWindow().getDecorView()) == 2));
    }

    @Test
    public void depositIsPaidFromTheWalletOnlyWhenTheBalanceCoversIt() {
        loginAsSeededCompany();
        // The unpaid copy keeps the title 数控车工, so page 1 shows it and detail opens it.
        JsonObject unpaid = entrust("401").deepCopy();
        unpaid.addProperty("id", "410");
        unpaid.addProperty("status", "0");
        unpaid.addProperty("available_deposit", "0.00");
        state().list("entrusts").add(unpaid);
        Activity lists = launch(new Intent(app(), EntrustJob2Activity.class));
        Activity grab = detail(page(lists, R.id.viewPager, 1), "数控车工");
        assertTrue(shows(grab, "委托可用余额 : ¥0.00"));

        click(grab.findViewById(R.id.base_titleRight3));
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "需支付保证金 ¥300.00 , 钱包余额 ¥0.00 , 余额不足") != null);
        tapDialog("确定");
        assertEquals("去充值", ShadowToast.getTextOfLatestToast());
        // Confirming with too little money only toasts; the status stays 0.
        assertEquals("0", unpaid.get("status").getAsString());

        // With ¥500.00 the same deposit goes through. 500.00 − 300.00 leaves 200.00, the entrust's
        // available deposit becomes 300.00 and its status 2.
        account().addProperty("money", "500.00");
        Activity again = launch(new Intent(app(), EntrustGrabActivity.class).putExtra("id", "410"));
        assertTrue(shows(again, "委托可用余额 : ¥0.00"));
        click(again.findViewById(R.id.base_titleRight3));
        tapDialog("确定");
        assertEquals(EntrustJob2Activity.class.getName(), nextStarted(3000).getComponent().getClassName());
        assertEquals("200.00", account().get("money").getAsString());
        assertEquals("2", unpaid.get("status").getAsString());
        assertEquals("300.00", unpaid.get("available_deposit").getAsString());

        // Early settlement (the same screen's first title button).
        Activity paid = launch(new Intent(app(), EntrustGrabActivity.class).putExtra("id", "410"));
        assertTrue(shows(paid, "委托可用余额 : ¥300.00"));
        click(paid.findViewById(R.id.base_titleRight));
        tapDialog("确定");
        // Settling early sets the status to 10 once the server answers, hence the wait.
        assertTrue(waitFor(() -> "10".equals(unpaid.get("status").getAsString())));
    }

    @Test
    public void brokersBidsAreAgreedRefusedAndToppedUpFromTheWallet() {
        loginAsSeededCompany();
        // Page 4 holds entrust 401's row; the first page of its detail lists two bids.
        Activity grab = detail(page(launch(new Intent(app(), EntrustJob2Activity.class)), R.id.viewPager, 4), "数控车工");
        View bids = page(grab, R.id.viewPager_course, 0);
        assertTrue(waitFor(() -> rows(bids) == 2));
        click(row(bids, 0).findViewById(R.id.button_agree));
        tapDialog("确定");
        assertEquals(EntrustJob2Activity.class.getName(), nextStarted(3000).getComponent().getClassName());
        // Agreeing to bid 501 sets its status to 2 and freezes 300.00 of the entrust's deposit.
        assertEquals("2", state().find("bids", "id", "501").get("status").getAsString());
        assertEquals("300.00", entrust("401").get("freezing_deposit").getAsString());

        // The second bid needs 300 more than the entrust holds; the empty wallet can't give it.
        Activity again = launch(new Intent(app(), EntrustGrabActivity.class).putExtra("id", "401"));
        View left = page(again, R.id.viewPager_course, 0);
        assertTrue(waitFor(() -> rows(left) == 1));
        assertEquals("钱芳", ((TextView) row(left, 0).findViewById(R.id.textView_grab_name)).getText().toString());
        click(row(left, 0).findViewById(R.id.button_agree));
        tapDialog("充值并确认");
        assertTrue(waitFor(() -> "钱包余额不足,请先充值".equals(ShadowToast.getTextOfLatestToast())));
        // The wallet refusal leaves bid 502 unchanged at status 1.
        assertEquals("1", state().find("bids", "id", "502").get("status").getAsString());

        // With 300.00 in the wallet the top-up succeeds. The wallet falls to 0.00 and the
        // entrust's total deposit becomes 300.00 + 300.00 = 600.00.
        account().addProperty("money", "300.00");
        click(row(left, 0).findViewById(R.id.button_agree));
        tapDialog("充值并确认");
        assertEquals(EntrustJob2Activity.class.getName(), nextStarted(3000).getComponent().getClassName());
        assertEquals("0.00", account().get("money").getAsString());
        assertEquals("600.00", entrust("401").get("all_deposit").getAsString());
        Activity taken = launch(new Intent(app(), EntrustGrabActivity.class).putExtra("id", "401"));
        // The second tab then lists both agreed bids.
        click(taken.findViewById(R.id.radioButton_grab2));
        assertTrue(waitFor(() -> rows(page(taken, R.id.viewPager_course, 1)) == 2));
    }

    @Test
    public void bidIsRefusedAndItsBrokerShown() {
        loginAsSeededCompany();
        Activity grab = detail(page(launch(new Intent(app(), EntrustJob2Activity.class)), R.id.viewPager, 4), "数控车工");
        assertTrue(((RadioButton) grab.findViewById(R.id.radioButton_grab)).isChecked());
        View bids = page(grab, R.id.viewPager_course, 0);
        assertTrue(waitFor(() -> rows(bids) == 2));
        // Refusing bid 502 (row 1) sets its status to 4.
        click(row(bids, 1).findViewById(R.id.button_refuse));
        tapDialog("确定");
        assertEquals(EntrustJob2Activity.class.getName(), nextStarted(3000).getComponent().getClassName());
        assertEquals("4", state().find("bids", "id", "502").get("status").getAsString());

        // Row 0 of the same bids view opens its broker's profile.
        click(row(bids, 0).findViewById(R.id.relativeLayout_grab));
        Intent next = nextStarted(2000);
        assertEquals(BrokerActivity.class.getName(), next.getComponent().getClassName());
        Activity broker = launch(next);
        assertTrue(shows(broker, "男 | 自由经纪人 | 椒江区"));
        assertTrue(visibleTexts(broker).contains("手机号码 : 13600000001"));
        assertTrue(((RadioButton) broker.findViewById(R.id.radioButton_broker)).isChecked());
        // The broker's first tab is empty; the second lists one row, titled 装配工.
        assertTrue(waitFor(() -> rows(page(broker, R.id.viewPager_broker, 0)) == 0));
        click(broker.findViewById(R.id.radioButton_broker2));
        View done = page(broker, R.id.viewPager_broker, 1);
        assertTrue(waitFor(() -> rows(done) == 1));
        assertEquals(List.of("装配工"), titles(done));
    }
}
