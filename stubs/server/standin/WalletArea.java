// Stand-in for the app's server, wallet area: balance and log, recharge orders (left unpaid: only
// State.payOrder, a test's own call, pays one), check_order, withdrawals, bank cards.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class WalletArea {
    /** Withdrawal fee, a fraction of the amount. */
    static final String CASHOUT_TAX = "0.006";

    private WalletArea() {
    }

    static void install(ApiServer s) {
        s.authed("POST", "/api/v1/company/wallet/log", r -> log(s.state(), r));
        s.authed("POST", "/api/v1/company/wallet/recharge", r -> recharge(s.state(), r));
        s.authed("POST", "/api/v1/company/wallet/check_order", r -> checkOrder(s.state(), r));
        s.authed("POST", "/api/v1/company/wallet_bank/cashout_tax", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("tax", CASHOUT_TAX);
            return Reply.ok(data);
        });
        s.authed("POST", "/api/v1/company/wallet_bank/create/cashout_order", r -> cashout(s.state(), r));
        s.authed("POST", "/api/v1/company/wallet_bank", r -> Reply.page(r, cards(s.state(), r.account)));
        s.authed("POST", "/api/v1/company/wallet_bank/create", r -> addCard(s.state(), r));
        s.authed("POST", "/api/v1/company/wallet_bank/delete", r -> {
            JsonObject card = s.state().find("cards", "id", r.param("id"));
            if (card == null || !State.str(card, "uid").equals(State.str(r.account, "uid"))) {
                return Reply.fail("账户不存在");
            }
            s.state().list("cards").remove(card);
            return Reply.okMsg("删除成功", null);
        });
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static String fmt(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    static double balance(JsonObject account) {
        double d = num(State.str(account, "money"));
        return Double.isNaN(d) ? 0 : d;
    }

    /** Moves the balance by delta and writes a log row (type 1 recharge, 2 withdrawal, 3 entrust). */
    static void move(State state, JsonObject account, double delta, String type, String typeName) {
        account.addProperty("money", fmt(balance(account) + delta));
        JsonObject row = new JsonObject();
        row.addProperty("id", state.newId());
        row.addProperty("uid", State.str(account, "uid"));
        row.addProperty("type", type);
        row.addProperty("type_name", typeName);
        row.addProperty("money", (delta > 0 ? "+" : "") + fmt(delta));
        row.addProperty("created_at", State.now());
        state.list("wallet_log").add(row);
    }

    /** The account's log, newest first; type "1".."3" picks one kind, "" or "0" all. Paid recharges count as type 1. */
    private static JsonObject log(State state, Req r) {
        String uid = State.str(r.account, "uid");
        String type = r.param("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : state.list("orders")) {
            if (uid.equals(State.str(o, "uid")) && "1".equals(State.str(o, "status"))
                    && "recharge".equals(State.str(o, "kind"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", State.str(o, "id"));
                row.addProperty("type", "1");
                row.addProperty("type_name", "1".equals(State.str(o, "type")) ? "支付宝充值" : "微信充值");
                row.addProperty("money", "+" + State.str(o, "money"));
                row.addProperty("created_at", State.str(o, "created_at"));
                rows.add(row);
            }
        }
        for (JsonObject o : state.list("wallet_log")) {
            if (uid.equals(State.str(o, "uid"))) {
                rows.add(o);
            }
        }
        rows.removeIf(o -> !type.isEmpty() && !"0".equals(type) && !type.equals(State.str(o, "type")));
        rows.sort((a, b) -> Long.compare(Long.parseLong(State.str(b, "id")), Long.parseLong(State.str(a, "id"))));
        JsonObject o = Reply.page(r, rows);
        o.addProperty("money", fmt(balance(r.account)));
        double frozen = 0;
        for (JsonObject c : state.list("cashouts")) {
            if (uid.equals(State.str(c, "uid")) && "0".equals(State.str(c, "status"))) {
                frozen += num(State.str(c, "apply_amount"));
            }
        }
        o.addProperty("non_present_money", "0.00");
        o.addProperty("freezing_money", fmt(frozen));
        return o;
    }

    private static JsonObject recharge(State state, Req r) {
        double money = num(r.param("money"));
        String type = r.param("type");
        if (!(money >= 0.01)) {
            return Reply.fail("充值金额不能小于0.01元");
        }
        if (!"1".equals(type) && !"2".equals(type)) {
            return Reply.fail("请选择支付方式");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", state.newId());
        String number = "R" + System.currentTimeMillis() + State.str(order, "id");
        order.addProperty("number", number);
        order.addProperty("uid", State.str(r.account, "uid"));
        order.addProperty("kind", "recharge");
        order.addProperty("money", fmt(money));
        order.addProperty("type", type);
        order.addProperty("from_type", r.param("from_type"));
        order.addProperty("status", "0");
        order.addProperty("created_at", State.now());
        state.list("orders").add(order);
        JsonObject data = new JsonObject();
        data.addProperty("number", number);
        if ("1".equals(type)) {
            data.addProperty("sign", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8"
                    + "&biz_content={\"out_trade_no\":\"" + number + "\",\"total_amount\":\"" + fmt(money)
                    + "\",\"subject\":\"钱包充值\"}&sign_type=RSA2&sign=" + number);
        } else {
            data.addProperty("appid", "wx0000000000000000");
            data.addProperty("partnerid", "1900000000");
            data.addProperty("prepayid", "wx" + number);
            data.addProperty("package", "Sign=WXPay");
            data.addProperty("noncestr", number);
            data.addProperty("timestamp", System.currentTimeMillis() / 1000);
            data.addProperty("sign", number);
        }
        return Reply.ok(data);
    }

    /** The balance after a paid order; an unpaid one is refused. */
    private static JsonObject checkOrder(State state, Req r) {
        JsonObject order = state.find("orders", "number", r.param("number"));
        if (order == null || !"recharge".equals(State.str(order, "kind")) || !State.str(order, "uid").equals(State.str(r.account, "uid"))) {
            return Reply.fail("订单不存在");
        }
        if (!"1".equals(State.str(order, "status"))) {
            return Reply.fail("订单未支付");
        }
        JsonObject data = new JsonObject();
        data.addProperty("money", fmt(balance(r.account)));
        return Reply.ok(data);
    }

    private static JsonObject cashout(State state, Req r) {
        double amount = num(r.param("apply_amount"));
        JsonObject card = state.find("cards", "id", r.param("type_id"));
        if (!(amount >= 0.01)) {
            return Reply.fail("提现金额不能小于0.01元");
        }
        if (card == null || !State.str(card, "uid").equals(State.str(r.account, "uid"))) {
            return Reply.fail("请选择提现账号");
        }
        if (amount > balance(r.account) + 1e-9) {
            return Reply.fail("提现金额超出可提现余额");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", state.newId());
        c.addProperty("uid", State.str(r.account, "uid"));
        c.addProperty("card_id", State.str(card, "id"));
        c.addProperty("apply_amount", fmt(amount));
        c.addProperty("tax", fmt(amount * num(CASHOUT_TAX)));
        c.addProperty("status", "0");
        c.addProperty("created_at", State.now());
        state.list("cashouts").add(c);
        move(state, r.account, -amount, "2", "提现(审核中)");
        JsonObject data = new JsonObject();
        data.addProperty("money", fmt(balance(r.account)));
        return Reply.okMsg("提现申请已提交", data);
    }

    private static List<JsonObject> cards(State state, JsonObject account) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : state.list("cards")) {
            if (State.str(c, "uid").equals(State.str(account, "uid"))) {
                rows.add(c);
            }
        }
        return rows;
    }

    private static JsonObject addCard(State state, Req r) {
        String num = r.param("bank_num").replace(" ", "");
        if (r.param("name").isEmpty() || r.param("bank_type").isEmpty() || r.param("bank_name").isEmpty()) {
            return Reply.fail("请填写完整信息");
        }
        if (!num.matches("\\d{12,19}")) {
            return Reply.fail("银行卡号格式不正确");
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", state.newId());
        card.addProperty("uid", State.str(r.account, "uid"));
        for (String k : new String[]{"name", "bank_type", "bank_name"}) {
            card.addProperty(k, r.param(k));
        }
        card.addProperty("bank_num", num);
        card.addProperty("bank_num_show", "**** **** **** " + num.substring(num.length() - 4));
        state.list("cards").add(card);
        return Reply.okMsg("添加成功", null);
    }
}
