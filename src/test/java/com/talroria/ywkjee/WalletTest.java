/*
 * Exercises the company wallet: balance and paged log, one detail tab per log type, recharge
 * orders, bank cards and withdrawals. Each test seeds or checks account, order, card and cashout
 * records through state(). Edits made to the object account() returns show up in what the app
 * loads next. wallet() opens the screen from the "me" tab, and rows() counts data rows only. row()
 * binds a fresh view holder, so rows that are off screen can be read or clicked. pullUp() fakes a
 * load-more drag, and answer() hands a result back to a screen that opened a picker.
 */
package com.talroria.ywkjee;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talroria.ywkjee.activity.BankCardActivity;
import com.talroria.ywkjee.activity.BindBackActivity;
import com.talroria.ywkjee.activity.MainActivity;
import com.talroria.ywkjee.activity.WalletActivity;
import com.talroria.ywkjee.activity.WalletDetailActivity;
import com.talroria.ywkjee.activity.WalletRechargeActivity;
import com.talroria.ywkjee.activity.WithdrawApplyActivity;
import com.talroria.ywkjee.activity.WithdrawalsActivity;
import com.talroria.ywkjee.adapter.MyPagerAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet: balance and log, recharge (left unpaid without a wallet app), withdrawal, bank cards. */
public class WalletTest extends AppTestBase {

    static JsonObject account() {
        // Returns the seeded company's account record. Tests set its money before opening screens
        // and read it back afterwards.
        return state().find("accounts", "username", SEEDED_USERNAME);
    }

    /** The wallet screen, opened from its row in the "me" tab. */
    static Activity wallet() {
        // Like the resume tests' tab helper, but it launches the intent the wallet row started and
        // returns that screen.
        Activity main = launch(new Intent(app(), MainActivity.class));
        assertTrue(waitFor(() -> main.findViewById(R.id.radioButton_main_manager) != null));
        click(main.findViewById(R.id.radioButton_main_manager));
        return launch(clickStarts(main, R.id.relativeLayout_manage_wallet, WalletActivity.class));
    }

    static int rows(Activity a) {
        // Searches the whole window, so any screen holding the list can be counted.
        return rows(a.getWindow().getDecorView());
    }

    static int rows(View v) {
        RecyclerView rv = v.findViewById(R.id.recyclerView_show);
        // Returns -1 until an adapter is attached, so a poll such as rows == 10 keeps waiting.
        // getAdapterItemCount leaves out the footer, which is why the counts here are 10 and 11
        // rather than 11 and 12.
        return rv.getAdapter() == null ? -1 : ((com.andview.refreshview.recyclerview.BaseRecyclerAdapter<?>) rv.getAdapter()).getAdapterItemCount();
    }

    /** Row i of the list in v, bound as the list binds it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static View row(View v, int i) {
        // Builds and binds a new view holder instead of looking up a laid-out one, so any position
        // can be read. The returned view is not attached to the list, but the click listeners set
        // while binding still fire.
        RecyclerView rv = v.findViewById(R.id.recyclerView_show);
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder vh = adapter.createViewHolder(rv, adapter.getItemViewType(i));
        adapter.bindViewHolder(vh, i);
        return vh.itemView;
    }

    /** Scrolls the list to its end and drags it further up: load more. */
    static void pullUp(View refresh) {
        // Layout must settle before scrolling to the end, or the drag does not count as a pull-up.
        settle();
        ((RecyclerView) refresh.findViewById(R.id.recyclerView_show)).scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
        long t = SystemClock.uptimeMillis();
        // Puts the finger down at y 2000, moves to 1900 and then 1000 at 10 ms steps, and lifts: a
        // 1000-pixel upward drag.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 2000, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 1900, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 1000, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 1000, 0));
        // Runs the load that the release posted.
        ShadowLooper.idleMainLooper();
    }

    static boolean shows(Activity a, String text) {
        return waitFor(() -> visibleTexts(a).contains(text));
    }

    /** Taps a row that opens a screen for a result and hands back these extras. */
    static void answer(Activity a, int row, String... extras) {
        // The clicked row must start a screen for a result. That request is read from the shadow,
        // and nextStarted(0) takes the same start without waiting.
        click(a.findViewById(row));
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        nextStarted(0);
        Intent data = new Intent();
        // Extras come in key and value pairs. An odd count would index past the end of the array.
        for (int i = 0; i < extras.length; i += 2) {
            data.putExtra(extras[i], extras[i + 1]);
        }
        // Delivers RESULT_OK with the extras to the screen's result handling, then idles so the
        // screen can update.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, data);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void walletShowsBalanceAndPagesItsLogAndDetailTabs() {
        loginAsSeededCompany();
        // The balance is set before the screen opens, since the screen reads it when it loads.
        account().addProperty("money", "880.00");
        // Eleven log rows with ids 10 to 20. Only i == 10 is a withdrawal (type 2), and its
        // timestamp is the latest, so it sorts first.
        for (int i = 0; i < 11; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(10 + i));
            row.addProperty("uid", "1");
            row.addProperty("type", i == 10 ? "2" : "3");
            row.addProperty("type_name", i == 10 ? "提现" : "委托保证金");
            row.addProperty("money", "-10.00");
            row.addProperty("created_at", "2024-05-01 10:00:" + (10 + i));
            state().list("wallet_log").add(row);
        }
        Activity wallet = wallet();
        assertTrue(shows(wallet, "¥ 880.00"));
        assertTrue(visibleTexts(wallet).contains("冻结金额 ¥ 0.00"));
        // The first page holds 10 rows, so the eleventh arrives only after a pull-up.
        assertTrue(waitFor(() -> rows(wallet) == 10));
        pullUp(wallet.findViewById(R.id.xrefreshview));
        assertTrue(waitFor(() -> rows(wallet) == 11));
        // Row 0 is the newest entry, the withdrawal.
        View first = row(wallet.findViewById(android.R.id.content), 0);
        assertEquals("提现", ((TextView) first.findViewById(R.id.textView_position_name)).getText().toString());
        // Pulling again has no page left, so after waiting the count stays at 11.
        pullUp(wallet.findViewById(R.id.xrefreshview));
        idleFor(300);
        assertEquals(11, rows(wallet));

        // 明细: one page per log type; the label 提现 shows the withdrawal only.
        click(wallet.findViewById(R.id.base_titleRight));
        Activity detail = launch(nextStarted(2000));
        assertEquals(WalletDetailActivity.class, detail.getClass());
        ViewPager pager = detail.findViewById(R.id.viewPager_entrust);
        TextView withdrawals = (TextView) find(detail.getWindow().getDecorView(), "提现");
        click(withdrawals);
        // The withdrawal tab is page index 2, and its label takes the primary colour when
        // selected.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(detail.getResources().getColor(R.color.colorPrimary), withdrawals.getCurrentTextColor());
        // The third page's fragment lists only type 2 rows: one of the eleven.
        View page = ((MyPagerAdapter) pager.getAdapter()).getItem(2).getView();
        assertTrue(waitFor(() -> rows(page) == 1));
        assertEquals("提现", ((TextView) row(page, 0).findViewById(R.id.textView_position_name)).getText().toString());
    }

    @Test
    public void rechargeMakesAnUnpaidOrderUntilItIsPaid() {
        loginAsSeededCompany();
        Activity wallet = wallet();
        Activity recharge = launch(clickStarts(wallet, R.id.button_recharge, WalletRechargeActivity.class));
        // An empty amount is rejected on the screen and no order is created.
        click(recharge.findViewById(R.id.button_sureToPay));
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        assertTrue(state().list("orders").isEmpty());

        ((EditText) recharge.findViewById(R.id.editText_recharge_amount)).setText("0.");
        click(recharge.findViewById(R.id.button_sureToPay));
        assertTrue(waitFor(() -> "充值金额不能小于0.01元".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(state().list("orders").isEmpty());

        // WeChat Pay is preselected; with no WeChat here the payment stops before paying.
        ((EditText) recharge.findViewById(R.id.editText_recharge_amount)).setText("100");
        click(recharge.findViewById(R.id.button_sureToPay));
        assertTrue(waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject order = state().list("orders").get(0);
        assertEquals("0", order.get("status").getAsString());
        assertEquals("100.00", order.get("money").getAsString());
        assertEquals(order.get("number").getAsString(), prefs().getString("recharge_num", ""));
        assertEquals("0.00", account().get("money").getAsString());
        // Alipay without its app answers a status other than 9000: "支付失败", and no check is asked.
        click(recharge.findViewById(R.id.relativeLayout_alipay));
        click(recharge.findViewById(R.id.button_sureToPay));
        assertTrue(waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertEquals("0", state().list("orders").get(1).get("status").getAsString());
        assertEquals("0.00", account().get("money").getAsString());

        // Only the payment (the test's own call) raises the balance the wallet shows.
        assertTrue(state().payOrder(order.get("number").getAsString()));
        Activity again = wallet();
        assertTrue(shows(again, "¥ 100.00"));
        assertTrue(waitFor(() -> rows(again) == 1));
    }

    @Test
    public void rechargeAnswerWithoutAnOrderWarnsForEitherWayOfPaying() {
        loginAsSeededCompany();
        // This route replaces the recharge handler with a success reply that has no data field.
        server().on("POST", "/api/v1/company/wallet/recharge", r -> {
            JsonObject noData = Reply.ok();
            noData.remove("data");
            return noData;
        });
        Activity recharge = launch(new Intent(app(), WalletRechargeActivity.class));
        ((EditText) recharge.findViewById(R.id.editText_recharge_amount)).setText("100");
        click(recharge.findViewById(R.id.button_sureToPay));
        assertTrue(waitFor(() -> "服务器异常".equals(ShadowToast.getTextOfLatestToast())));
        click(recharge.findViewById(R.id.relativeLayout_alipay));
        // Clearing the toasts keeps the second wait from passing on the first toast.
        ShadowToast.reset();
        click(recharge.findViewById(R.id.button_sureToPay));
        assertTrue(waitFor(() -> "服务器异常".equals(ShadowToast.getTextOfLatestToast())));
        // With no order number in the reply, nothing is saved under recharge_num.
        assertEquals("", prefs().getString("recharge_num", ""));
    }

    @Test
    public void bankCardIsBoundListedAndDeleted() {
        loginAsSeededCompany();
        Activity records = launch(clickStarts(wallet(), R.id.button_withdrawals, WithdrawalsActivity.class));
        Activity cards = launch(clickStarts(records, R.id.base_titleRight, BankCardActivity.class));
        // No cards are seeded, so the card list starts on its empty placeholder.
        assertTrue(waitFor(() -> cards.findViewById(R.id.frameLayout_position_nodata).isShown()));
        Activity bind = launch(clickStarts(cards, R.id.base_titleRight, BindBackActivity.class));

        // Only the account name is filled, so saving stops at the first missing field, the bank
        // name.
        answer(bind, R.id.relativeLayout_account, "content", "台州宏远机械有限公司");
        click(bind.findViewById(R.id.base_titleRight));
        assertEquals("请填写银行名称", ShadowToast.getTextOfLatestToast());
        answer(bind, R.id.relativeLayout_bank_name, "content", "中国银行");
        answer(bind, R.id.relativeLayout_open_account, "content", "台州椒江支行");
        answer(bind, R.id.relativeLayout_bank_num, "content", "6217000000001234");
        // With all four fields set, saving stores the card with bank_type and starts the card
        // list.
        click(bind.findViewById(R.id.base_titleRight));
        Intent back = nextStarted(3000);
        assertEquals(BankCardActivity.class.getName(), back.getComponent().getClassName());
        JsonObject card = state().list("cards").get(0);
        assertEquals("中国银行", card.get("bank_type").getAsString());

        Activity list = launch(back);
        assertTrue(waitFor(() -> rows(list) == 1));
        View row = row(list.findViewById(android.R.id.content), 0);
        assertTrue(((TextView) row.findViewById(R.id.textView_bank_card_num)).getText().toString().endsWith("1234"));
        // A card already gone from the server: the refusal lets go of the screen.
        state().list("cards").remove(card);
        row.findViewById(R.id.relativeLayout_bank_card).performLongClick();
        tapDialog("确定");
        settle();
        assertFalse(list.findViewById(R.id.frameLayout_anim).isShown());
        // The card is put back, so the second delete succeeds. The card list in state() empties
        // and the placeholder shows.
        state().list("cards").add(card);
        row.findViewById(R.id.relativeLayout_bank_card).performLongClick();
        tapDialog("确定");
        assertTrue(waitFor(() -> state().list("cards").isEmpty()));
        assertTrue(waitFor(() -> list.findViewById(R.id.frameLayout_position_nodata).isShown()));
    }

    @Test
    public void withdrawalIsRefusedBeyondTheBalanceAndFreezesWhatIsTaken() {
        loginAsSeededCompany();
        // The card only needs its id, owner and masked number for the picker row to bind.
        JsonObject card = new JsonObject();
        card.addProperty("id", "900");
        card.addProperty("uid", "1");
        card.addProperty("name", "台州宏远机械有限公司");
        card.addProperty("bank_num_show", "**** **** **** 1234");
        state().list("cards").add(card);
        account().addProperty("money", "100.00");
        // The balance is written to both the account and prefs. The screen hint shows 100.00.
        prefs().edit().putString("money", "100.00").commit();

        Activity records = launch(clickStarts(wallet(), R.id.button_withdrawals, WithdrawalsActivity.class));
        Activity apply = launch(clickStarts(records, R.id.base_titleRight2, WithdrawApplyActivity.class));
        EditText amount = apply.findViewById(R.id.editText_recharge_amount);
        assertEquals("可提现余额100.00元", amount.getHint().toString());
        assertTrue(shows(apply, "温馨提示 : 手续费按照每笔提现金额的0.6%收取"));
        click(apply.findViewById(R.id.base_titleRight));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // Two decimals at most, yet digits before the point still go in: 115.25.
        amount.setText("15.25");
        amount.getText().append("9");
        amount.getText().insert(0, "1");
        assertEquals("115.25", amount.getText().toString());
        click(apply.findViewById(R.id.base_titleRight));
        assertEquals("请选择提现账号", ShadowToast.getTextOfLatestToast());

        // The account comes from the card list opened for a pick.
        click(apply.findViewById(R.id.relativeLayout_withdraw_account));
        ShadowActivity.IntentForResult asked = shadowOf(apply).getNextStartedActivityForResult();
        nextStarted(0);
        Activity pick = launch(asked.intent);
        assertTrue(waitFor(() -> rows(pick) == 1));
        row(pick.findViewById(android.R.id.content), 0).findViewById(R.id.relativeLayout_bank_card).performClick();
        // Tapping the card finishes the picker, which has set its result by then.
        assertTrue(pick.isFinishing());
        shadowOf(apply).receiveResult(asked.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertTrue(visibleTexts(apply).contains("**** **** **** 1234"));

        click(apply.findViewById(R.id.base_titleRight));
        // 115.25 exceeds the 100.00 balance, so the request is refused. Money is unchanged and no
        // cashout is recorded.
        assertTrue(waitFor(() -> "提现金额超出可提现余额".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("100.00", account().get("money").getAsString());
        assertTrue(state().list("cashouts").isEmpty());

        amount.setText("60");
        // The fee is 0.6% of the amount: 60 × 0.006 = 0.36.
        assertTrue(visibleTexts(apply).contains("当前手续费 : 0.36元"));
        click(apply.findViewById(R.id.base_titleRight));
        Intent next = nextStarted(3000);
        assertEquals(WithdrawalsActivity.class.getName(), next.getComponent().getClassName());
        // The 60 taken moves out of the balance, leaving 40.00 in both the account and prefs, and
        // shows as frozen in the wallet.
        assertEquals("40.00", account().get("money").getAsString());
        assertEquals("40.00", prefs().getString("money", ""));
        Activity after = launch(next);
        assertTrue(waitFor(() -> rows(after) == 1));
        assertTrue(shows(wallet(), "冻结金额 ¥ 60.00"));
    }
}
