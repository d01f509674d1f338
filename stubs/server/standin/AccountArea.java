// Stand-in for the app's server, start-up and account area: update check, password login,
// account registration (SMS code + register), chat registration, company creation, password change.
package standin;

import com.google.gson.JsonObject;

import java.util.UUID;

public final class AccountArea {
    /** The user fields LoginActivity stores (UserPOJO.DataBean). */
    static final String[] USER_FIELDS = {
            "com_id", "api_token", "username", "uid", "company_name", "contacts", "email", "mobile",
            "phone", "logo", "money", "cert_status", "vip_resume_number", "resume_number",
            "vip_post_number", "vip_integral", "integral", "viptime", "com_eid", "chat_pwd",
    };
    /** Company fields company_basic/create takes (ContactWayActivity's registration step). */
    static final String[] COMPANY_FIELDS = {
            "company_name", "brands", "industry", "comkind", "established", "employee_num", "profile",
            "contacts", "mobile", "phone", "fax", "email", "qq", "website", "region", "address",
            "lines", "longitude", "latitude", "coordinate_address",
    };
    static final String[] BIND_FIELDS = {"qqopenid", "qqunionid", "wechatopenid", "wechatunionid"};

    private AccountArea() {
    }

    static void install(ApiServer s) {
        s.on("POST", "/api/v1/com/check_version", r -> {
            JsonObject version = s.state().object("version");
            JsonObject o = Reply.ok(version.deepCopy());
            for (String k : version.keySet()) {
                o.add(k, version.get(k));
            }
            return o;
        });
        s.on("POST", "/api/v1/com/login", r -> login(s.state(), r));
        s.on("POST", "/api/v1/com/send_code", r -> sendCode(s.state(), r));
        s.on("POST", "/api/v1/com/register", r -> register(s.state(), r));
        s.authed("POST", "/api/v1/register_chat", r -> {
            if (!State.str(r.account, "uid").equals(r.param("id"))) {
                return Reply.fail("用户不存在");
            }
            if (State.str(r.account, "chat_pwd").isEmpty()) {
                r.account.addProperty("chat_pwd", newSecret());
            }
            JsonObject data = new JsonObject();
            data.addProperty("chat_pwd", State.str(r.account, "chat_pwd"));
            return Reply.ok(data);
        });
        s.authed("POST", "/api/v1/company_basic/create", r -> createCompany(s.state(), r));
        s.authed("POST", "/api/v1/com/password_reset", r -> {
            if (!State.str(r.account, "password").equals(r.param("oldpwd"))) {
                return Reply.fail("原密码错误");
            }
            if (r.param("newpwd").length() < 6) {
                return Reply.fail("密码不能小于6位");
            }
            r.account.addProperty("password", r.param("newpwd"));
            return Reply.okMsg("密码修改成功", null);
        });
    }

    /** The account as login answers it (UserPOJO's data), with the given token. */
    public static JsonObject user(State state, JsonObject account, String token) {
        JsonObject company = state.companyOf(account);
        JsonObject u = new JsonObject();
        for (String k : USER_FIELDS) {
            u.addProperty(k, State.str(account, k));
        }
        u.addProperty("api_token", token);
        if (company != null) {
            for (String k : new String[]{"company_name", "logo", "cert_status", "com_eid"}) {
                u.addProperty(k, State.str(company, k));
            }
        } else {
            u.addProperty("com_id", "");
        }
        return u;
    }

    private static JsonObject login(State state, Req r) {
        JsonObject account = state.find("accounts", "username", r.param("username"));
        if (r.param("username").isEmpty() || account == null
                || !State.str(account, "password").equals(r.param("password"))) {
            return Reply.fail("用户名或密码错误");
        }
        for (String k : BIND_FIELDS) {
            if (!r.param(k).isEmpty()) {
                account.addProperty(k, r.param(k));
            }
        }
        account.addProperty("device_token", r.param("device_token"));
        return Reply.ok(user(state, account, state.issueToken(account)));
    }

    private static JsonObject sendCode(State state, Req r) {
        String mobile = r.param("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail("手机号码格式不正确");
        }
        if (state.find("accounts", "mobile", mobile) != null) {
            return Reply.fail("手机号码已被注册");
        }
        state.smsCodes.put(mobile, state.newCode());
        return Reply.okMsg("验证码已发送", null);
    }

    private static JsonObject register(State state, Req r) {
        String username = r.param("username");
        String mobile = r.param("mobile");
        if (username.isEmpty() || r.param("password").isEmpty() || mobile.isEmpty()) {
            return Reply.fail("请填写完整信息");
        }
        if (r.param("password").length() < 6) {
            return Reply.fail("密码不能小于6位");
        }
        if (state.find("accounts", "username", username) != null) {
            return Reply.fail("用户名已被注册");
        }
        if (state.find("accounts", "mobile", mobile) != null) {
            return Reply.fail("手机号码已被注册");
        }
        if (!r.param("code").equals(state.smsCodes.get(mobile))) {
            return Reply.fail("验证码错误");
        }
        state.smsCodes.remove(mobile);
        JsonObject account = new JsonObject();
        account.addProperty("uid", state.newId());
        account.addProperty("username", username);
        account.addProperty("password", r.param("password"));
        for (String k : new String[]{"mobile", "contacts", "company_name", "email", "phone"}) {
            account.addProperty(k, r.param(k));
        }
        for (String k : BIND_FIELDS) {
            account.addProperty(k, r.param(k));
        }
        account.addProperty("com_id", "");
        account.addProperty("money", "0.00");
        for (String k : new String[]{"vip_resume_number", "resume_number", "vip_post_number", "vip_integral", "integral"}) {
            account.addProperty(k, "0");
        }
        account.addProperty("viptime", "");
        account.addProperty("chat_pwd", newSecret());
        state.list("accounts").add(account);
        return Reply.okMsg("注册成功", user(state, account, state.issueToken(account)));
    }

    private static JsonObject createCompany(State state, Req r) {
        if (!State.str(r.account, "com_id").isEmpty()) {
            return Reply.fail("企业信息已创建");
        }
        if (r.param("company_name").isEmpty()) {
            return Reply.fail("请填写公司名称");
        }
        JsonObject company = new JsonObject();
        String id = state.newId();
        company.addProperty("id", id);
        company.addProperty("uid", State.str(r.account, "uid"));
        for (String k : COMPANY_FIELDS) {
            company.addProperty(k, r.param(k));
        }
        company.addProperty("com_eid", "c" + id);
        company.addProperty("logo", "");
        company.addProperty("cert_status", "0");
        company.addProperty("temptation", "");
        company.addProperty("created_at", State.now());
        state.list("companies").add(company);
        r.account.addProperty("com_id", id);
        r.account.addProperty("company_name", r.param("company_name"));
        return Reply.ok(company.deepCopy());
    }

    private static String newSecret() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }
}
