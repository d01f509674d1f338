// Stand-in for the app's server, entrust area: a company's entrusts (paid recruiting demands),
// their deposits paid from the wallet balance, the brokers' bids on them, the brokers.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class EntrustArea {
    static final String[] STATUS_NAMES = {"未付保证金", "", "审核中", "驳回", "委托中", "未付下笔保证金", "",
            "已完成", "冻结中", "已删除", "结算中", "争议中"};
    static final String[] PERMIT_NAMES = {"", "自由经纪人", "中介", "猎头", "求职者"};
    /** Form fields create/update keep as they come. */
    static final String[] FIELDS = {"is_installment", "guarantee_time", "price", "price1", "price2", "can_order",
            "recruiting_num", "can_num", "quick_confirm", "condition", "deposit_type"};

    private EntrustArea() {
    }

    static void install(ApiServer s) {
        s.authed("POST", "/api/v1/demand", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : s.state().list("entrusts")) {
                if (mine(e, r) && (r.param("status").isEmpty() || r.param("status").equals(State.str(e, "status")))) {
                    rows.add(row(s.state(), e));
                }
            }
            rows.sort((a, b) -> Long.compare(Long.parseLong(State.str(b, "id")), Long.parseLong(State.str(a, "id"))));
            return Reply.page(r, rows);
        });
        s.authed("POST", "/api/v1/demand/create", r -> save(s.state(), r, null));
        s.authed("POST", "/api/v1/demand/update", r -> {
            JsonObject e = own(s.state(), r);
            if (e == null || Integer.parseInt(State.str(e, "status")) >= 7) {
                return Reply.fail(e == null ? "委托不存在" : "当前状态不能修改");
            }
            return save(s.state(), r, e);
        });
        s.authed("POST", "/api/v1/demand/edit", r -> {
            JsonObject e = own(s.state(), r);
            if (e == null) {
                return Reply.fail("委托不存在");
            }
            JsonObject data = row(s.state(), e);
            JsonArray codes = new JsonArray();
            for (String c : State.str(e, "can_order").split(",")) {
                if (!c.isEmpty()) {
                    codes.add(c);
                }
            }
            data.add("can_order", codes);
            return Reply.ok(data);
        });
        s.authed("POST", "/api/v1/demand/info", r -> {
            JsonObject e = own(s.state(), r);
            if (e == null) {
                return Reply.fail("委托不存在");
            }
            JsonObject data = row(s.state(), e);
            double need = "0".equals(State.str(e, "status")) ? deposit(e) : 0;
            double more = Math.max(0, need - WalletArea.balance(r.account));
            data.addProperty("need", need > 0 ? "需支付保证金 ¥" + WalletArea.fmt(need) + " , 钱包余额 ¥"
                    + WalletArea.fmt(WalletArea.balance(r.account)) + (more > 0 ? " , 余额不足" : "") : "");
            data.addProperty("need_more", WalletArea.fmt(more));
            return Reply.ok(data);
        });
        s.authed("POST", "/api/v1/demand/pay_deposit", r -> {
            JsonObject e = own(s.state(), r);
            if (e == null || !"0".equals(State.str(e, "status"))) {
                return Reply.fail(e == null ? "委托不存在" : "该委托无需支付保证金");
            }
            if (!payIn(s.state(), r.account, e, deposit(e))) {
                return Reply.fail("钱包余额不足,请先充值");
            }
            setStatus(e, "2");
            return Reply.okMsg("支付成功", null);
        });
        s.authed("POST", "/api/v1/demand/status", r -> {
            JsonObject e = own(s.state(), r);
            if (e == null || Integer.parseInt(State.str(e, "status")) >= 7) {
                return Reply.fail(e == null ? "委托不存在" : "当前状态不能结算");
            }
            setStatus(e, "10");
            return Reply.okMsg("已申请提前结算", null);
        });
        s.authed("POST", "/api/v1/demand/broker_list", r -> {
            JsonObject e = own(s.state(), r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : s.state().list("bids")) {
                if (e != null && State.str(b, "demand_id").equals(State.str(e, "id"))
                        && State.str(b, "status").equals(r.param("status"))) {
                    rows.add(grabRow(s.state(), e, b));
                }
            }
            return Reply.page(r, rows);
        });
        s.authed("POST", "/api/v1/demand/broker_status", r -> {
            JsonObject b = s.state().find("bids", "id", r.param("id"));
            JsonObject e = b == null ? null : s.state().find("entrusts", "id", State.str(b, "demand_id"));
            if (e == null || !mine(e, r) || !"1".equals(State.str(b, "status"))) {
                return Reply.fail(e == null || !mine(e, r) ? "抢单不存在" : "该抢单已处理");
            }
            if ("4".equals(r.param("status"))) {
                b.addProperty("status", "4");
                b.addProperty("update_time", State.now());
                return Reply.okMsg("已拒绝", null);
            }
            return "2".equals(r.param("status")) ? accept(s.state(), e, b) : Reply.fail("状态不正确");
        });
        s.authed("POST", "/api/v1/demand/pay_broker", r -> {
            JsonObject b = s.state().find("bids", "id", r.param("id"));
            JsonObject e = b == null ? null : s.state().find("entrusts", "id", State.str(b, "demand_id"));
            if (e == null || !mine(e, r) || !"1".equals(State.str(b, "status"))) {
                return Reply.fail(e == null || !mine(e, r) ? "抢单不存在" : "该抢单已处理");
            }
            double more = needMore(e, b);
            if (more > 0 && !payIn(s.state(), r.account, e, more)) {
                return Reply.fail("钱包余额不足,请先充值");
            }
            return accept(s.state(), e, b);
        });
        s.authed("POST", "/api/v1/broker/show", r -> {
            JsonObject broker = s.state().find("brokers", "uid", r.param("id"));
            return broker == null ? Reply.fail("经纪人不存在") : Reply.ok(broker.deepCopy());
        });
        s.authed("POST", "/api/v1/broker/bid_list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : s.state().list("bids")) {
                JsonObject e = s.state().find("entrusts", "id", State.str(b, "demand_id"));
                if (e != null && State.str(b, "broker_uid").equals(r.param("id"))
                        && State.str(b, "status").equals(r.param("status"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", State.str(b, "id"));
                    row.addProperty("job_title", State.str(e, "job_title"));
                    row.addProperty("salary", State.str(e, "salary"));
                    row.addProperty("updatetime", State.str(b, "update_time"));
                    rows.add(row);
                }
            }
            return Reply.page(r, rows);
        });
    }

    private static boolean mine(JsonObject e, Req r) {
        return State.str(e, "com_id").equals(State.str(r.account, "com_id")) && !State.str(e, "com_id").isEmpty();
    }

    private static JsonObject own(State state, Req r) {
        JsonObject e = state.find("entrusts", "id", r.param("id"));
        return e != null && mine(e, r) ? e : null;
    }

    private static double d(JsonObject o, String k) {
        double v = WalletArea.num(State.str(o, k));
        return Double.isNaN(v) ? 0 : v;
    }

    /** The deposit an unpaid entrust needs: one share (deposit_type 1) or one per allowed broker (2). */
    private static double deposit(JsonObject e) {
        return d(e, "price") * ("2".equals(State.str(e, "deposit_type")) ? d(e, "can_num") : 1);
    }

    private static double needMore(JsonObject e, JsonObject b) {
        return Math.max(0, d(b, "price") - d(e, "available_deposit"));
    }

    private static void setStatus(JsonObject e, String status) {
        e.addProperty("status", status);
        e.addProperty("status_name", STATUS_NAMES[Integer.parseInt(status)]);
    }

    /** Moves money from the wallet into the entrust; false (nothing moved) if the balance is short. */
    private static boolean payIn(State state, JsonObject account, JsonObject e, double amount) {
        if (WalletArea.balance(account) + 1e-9 < amount) {
            return false;
        }
        WalletArea.move(state, account, -amount, "3", "委托保证金");
        e.addProperty("available_deposit", WalletArea.fmt(d(e, "available_deposit") + amount));
        e.addProperty("all_deposit", WalletArea.fmt(d(e, "all_deposit") + amount));
        return true;
    }

    private static JsonObject accept(State state, JsonObject e, JsonObject b) {
        if (accepted(state, e) >= d(e, "can_num")) {
            return Reply.fail("接单人数已满");
        }
        if (needMore(e, b) > 0) {
            return Reply.fail("委托可用余额不足");
        }
        e.addProperty("available_deposit", WalletArea.fmt(d(e, "available_deposit") - d(b, "price")));
        e.addProperty("freezing_deposit", WalletArea.fmt(d(e, "freezing_deposit") + d(b, "price")));
        b.addProperty("status", "2");
        b.addProperty("update_time", State.now());
        return Reply.okMsg("已同意接单", null);
    }

    private static int accepted(State state, JsonObject e) {
        int n = 0;
        for (JsonObject b : state.list("bids")) {
            String st = State.str(b, "status");
            if (State.str(b, "demand_id").equals(State.str(e, "id")) && ("2".equals(st) || "6".equals(st))) {
                n++;
            }
        }
        return n;
    }

    /** An entrust as the lists and info read it (EntrustJobPOJO's row and more). */
    private static JsonObject row(State state, JsonObject e) {
        JsonObject o = e.deepCopy();
        o.addProperty("broker_bid_count", String.valueOf(accepted(state, e)));
        return o;
    }

    private static JsonObject grabRow(State state, JsonObject e, JsonObject b) {
        JsonObject o = b.deepCopy();
        JsonObject broker = state.find("brokers", "uid", State.str(b, "broker_uid"));
        for (String k : new String[]{"sex", "avatar", "name", "type_name"}) {
            o.addProperty(k, State.str(broker, k));
        }
        o.add("service_name", broker != null && broker.has("service_name") ? broker.get("service_name").deepCopy() : new JsonArray());
        o.addProperty("need_more", WalletArea.fmt(needMore(e, b)));
        return o;
    }

    private static JsonObject save(State state, Req r, JsonObject e) {
        JsonObject job = state.find("jobs", "id", r.param("job_id"));
        boolean installment = "2".equals(r.param("is_installment"));
        if (job == null || !State.str(job, "com_id").equals(State.str(r.account, "com_id"))) {
            return Reply.fail("请选择委托职位");
        }
        if (!(WalletArea.num(r.param("price")) > 0) || installment
                && !(WalletArea.num(r.param("price1")) > 0 && WalletArea.num(r.param("price2")) > 0)) {
            return Reply.fail("请填写正确的出价");
        }
        if (!r.param("can_num").matches("[1-9]\\d*")) {
            return Reply.fail("请填写允许接单人数");
        }
        if (e == null) {
            e = new JsonObject();
            e.addProperty("id", state.newId());
            e.addProperty("com_id", State.str(r.account, "com_id"));
            setStatus(e, "0");
            e.addProperty("remark", "");
            for (String k : new String[]{"available_deposit", "freezing_deposit", "all_deposit"}) {
                e.addProperty(k, "0.00");
            }
            e.addProperty("created_at", State.now());
            state.list("entrusts").add(e);
        } else if (!State.str(e, "is_installment").equals(r.param("is_installment"))) {
            return Reply.fail("分期状态不能修改");
        }
        e.addProperty("job_id", State.str(job, "id"));
        e.addProperty("job_title", State.str(job, "job_title"));
        e.addProperty("salary", State.str(job, "minwage") + "-" + State.str(job, "maxwage"));
        for (String k : FIELDS) {
            e.addProperty(k, r.param(k));
        }
        StringBuilder names = new StringBuilder();
        for (String c : r.param("can_order").split(",")) {
            if (c.matches("[1-4]")) {
                names.append(names.length() > 0 ? "," : "").append(PERMIT_NAMES[Integer.parseInt(c)]);
            }
        }
        e.addProperty("can_order_name", names.toString());
        return Reply.okMsg("保存成功", null);
    }
}
