// Stand-in for the app's server, resume area: one resume (browsing it is recorded; its contact
// ways only once bought or delivered), interview invitations (a paid one spends a resume count),
// favourites, browse and purchase history, part-time resumes and invitations, broker-placed
// resumes and the company's rating of their broker.
package standin;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class ResumeArea {
    /** The fields of a resume row in the company's lists (SearchPOJO, BrowsePOJO, ...). */
    static final String[] ROW_FIELDS = {
            "sex", "avatar", "name", "age", "education_name", "homeaddress_name", "intentionjobs",
    };
    static final String[] CONTACT_FIELDS = {"mobile", "email", "qq"};
    /** Rows broker_resume lists (the hiring-confirmation area seeds them). */
    static final String BROKER_RESUMES = "broker_resumes";
    /** Part-time sign-ups received by the company (the received sign-ups area seeds them). */
    static final String SIGN_UPS = "part_sign_ups";
    /** Resumes delivered to the company (the received resumes area seeds them). */
    static final String DELIVERIES = "resume_deliveries";

    private ResumeArea() {
    }

    static void install(ApiServer s) {
        s.authed("POST", "/api/v1/resume/show", r -> showResume(s.state(), r));
        s.authed("POST", "/api/v1/interview/create", r -> invite(s.state(), r));
        s.authed("POST", "/api/v1/interview", r -> Reply.page(r, rows(s.state(), r, "invitations")));
        s.authed("POST", "/api/v1/resume_favorite/create", r -> collect(s.state(), r));
        s.authed("POST", "/api/v1/resume_favorite/delete", r -> {
            JsonObject row = own(s.state(), r, "collects", r.param("id"));
            if (row == null) {
                return Reply.fail("收藏不存在");
            }
            s.state().list("collects").remove(row);
            return Reply.okMsg("删除成功", null);
        });
        s.authed("POST", "/api/v1/resume_favorite", r -> Reply.page(r, rows(s.state(), r, "collects")));
        s.authed("POST", "/api/v1/com/browse/resume", r -> Reply.page(r, rows(s.state(), r, "browses")));
        s.authed("POST", "/api/v1/com/buy_resume", r -> Reply.page(r, rows(s.state(), r, "buys")));
        s.authed("POST", "/api/v1/part_resume/show", r -> {
            JsonObject resume = s.state().find("part_resumes", "id", r.param("id"));
            return resume == null ? Reply.fail("简历不存在") : Reply.ok(resume.deepCopy());
        });
        s.authed("POST", "/api/v1/part_sign_process/create", r -> invitePartTime(s.state(), r));
        s.authed("POST", "/api/v1/part_sign_process", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : s.state().list("part_invitations")) {
                if (State.str(p, "com_id").equals(comId(r)) && "1".equals(State.str(p, "status"))) {
                    rows.add(0, p);
                }
            }
            return Reply.page(r, rows);
        });
        s.authed("POST", "/api/v1/part_sign_process/update", r -> setStatus(s.state(), r, "part_invitations", "4"));
        s.authed("POST", "/api/v1/part_sign_up/update", r -> setStatus(s.state(), r, SIGN_UPS, "3"));
        s.authed("POST", "/api/v1/broker_resume/show", r -> {
            JsonObject placed = own(s.state(), r, BROKER_RESUMES, r.param("id"));
            if (placed == null) {
                return Reply.fail("简历不存在");
            }
            JsonObject resume = s.state().find("resumes", "id", State.str(placed, "resume_id"));
            return Reply.ok((resume == null ? placed : resume).deepCopy());
        });
        s.authed("POST", "/api/v1/broker_resume/to_broker_comment", r -> rateBroker(s.state(), r));
    }

    static String comId(Req r) {
        return State.str(r.account, "com_id");
    }

    /** The company's row of a list with this id, or null. */
    static JsonObject own(State state, Req r, String list, String id) {
        JsonObject row = state.find(list, "id", id);
        return row != null && State.str(row, "com_id").equals(comId(r)) ? row : null;
    }

    /** The company's rows of a list, newest first, each with the resume's row fields added. */
    static List<JsonObject> rows(State state, Req r, String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : state.list(list)) {
            if (!State.str(row, "com_id").equals(comId(r))) {
                continue;
            }
            JsonObject o = row.deepCopy();
            JsonObject resume = state.find("resumes", "id", State.str(row, "resume_id"));
            for (String k : ROW_FIELDS) {
                o.addProperty(k, State.str(resume, k));
            }
            out.add(0, o);
        }
        return out;
    }

    /** Whether the company may see the resume's contact ways: bought, or delivered to it. */
    static boolean allowed(State state, String comId, String resumeId) {
        for (String list : new String[]{"buys", DELIVERIES}) {
            for (JsonObject row : state.list(list)) {
                if (State.str(row, "com_id").equals(comId) && State.str(row, "resume_id").equals(resumeId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject record(State state, String list, Req r, String resumeId) {
        JsonObject row = new JsonObject();
        row.addProperty("id", state.newId());
        row.addProperty("com_id", comId(r));
        row.addProperty("resume_id", resumeId);
        row.addProperty("time", State.now());
        state.list(list).add(row);
        return row;
    }

    private static JsonObject showResume(State state, Req r) {
        JsonObject resume = state.find("resumes", "id", r.param("id"));
        if (resume == null) {
            return Reply.fail("简历不存在");
        }
        // The latest view of a resume is kept once, at the top of the browse history.
        state.list("browses").removeIf(b -> State.str(b, "com_id").equals(comId(r))
                && State.str(b, "resume_id").equals(r.param("id")));
        record(state, "browses", r, r.param("id"));
        JsonObject data = resume.deepCopy();
        if (!allowed(state, comId(r), r.param("id"))) {
            for (String k : CONTACT_FIELDS) {
                data.remove(k);
            }
        }
        return Reply.ok(data);
    }

    /** The company's job with this id in a jobs list, or null. */
    static JsonObject job(State state, Req r, String list, String id) {
        return id.isEmpty() ? null : own(state, r, list, id);
    }

    static boolean vip(JsonObject account) {
        String until = State.str(account, "viptime");
        return until.length() >= 10 && until.substring(0, 10).compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) >= 0;
    }

    private static JsonObject invite(State state, Req r) {
        String resumeId = r.param("resume_id");
        if (state.find("resumes", "id", resumeId) == null) {
            return Reply.fail("简历不存在");
        }
        JsonObject job = job(state, r, "jobs", r.param("job_id"));
        if (job == null) {
            return Reply.fail("请选择面试岗位");
        }
        if (r.param("interview_time").isEmpty()) {
            return Reply.fail("请输入面试时间");
        }
        JsonObject account = r.account;
        if (!allowed(state, comId(r), resumeId)) {
            // A resume not bought yet costs one resume count: the VIP ones while VIP lasts.
            String field = vip(account) && number(account, "vip_resume_number") > 0 ? "vip_resume_number" : "resume_number";
            if (number(account, field) <= 0) {
                return Reply.fail("剩余简历数不足,请先购买");
            }
            account.addProperty(field, String.valueOf(number(account, field) - 1));
            record(state, "buys", r, resumeId);
        }
        JsonObject row = record(state, "invitations", r, resumeId);
        row.addProperty("interview_status", 0);
        row.addProperty("interview_time", r.param("interview_time"));
        row.addProperty("remark", r.param("remark"));
        JsonObject companyJob = new JsonObject();
        companyJob.addProperty("id", State.str(job, "id"));
        companyJob.addProperty("job_title", State.str(job, "job_title"));
        row.add("company_job", companyJob);
        JsonObject data = new JsonObject();
        data.addProperty("vip_resume_number", State.str(account, "vip_resume_number"));
        data.addProperty("resume_number", State.str(account, "resume_number"));
        return Reply.okMsg("邀请已发送", data);
    }

    static int number(JsonObject o, String field) {
        return toInt(State.str(o, field));
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject collect(State state, Req r) {
        String resumeId = r.param("resume_id");
        if (state.find("resumes", "id", resumeId) == null) {
            return Reply.fail("简历不存在");
        }
        if (job(state, r, "jobs", r.param("job_id")) == null) {
            return Reply.fail("职位不存在");
        }
        for (JsonObject c : state.list("collects")) {
            if (State.str(c, "com_id").equals(comId(r)) && State.str(c, "resume_id").equals(resumeId)) {
                return Reply.fail("该简历已收藏");
            }
        }
        record(state, "collects", r, resumeId).addProperty("job_id", r.param("job_id"));
        return Reply.okMsg("收藏成功", null);
    }

    private static JsonObject invitePartTime(State state, Req r) {
        JsonObject resume = state.find("part_resumes", "id", r.param("pt_resume_id"));
        if (resume == null || !State.str(resume, "uid").equals(r.param("personal_uid"))) {
            return Reply.fail("简历不存在");
        }
        JsonObject job = job(state, r, "part_jobs", r.param("pt_job_id"));
        if (job == null) {
            return Reply.fail("请先选择邀请的职位");
        }
        for (JsonObject p : state.list("part_invitations")) {
            if (State.str(p, "com_id").equals(comId(r)) && State.str(p, "resume_id").equals(State.str(resume, "id"))
                    && State.str(p, "job_id").equals(State.str(job, "id")) && "1".equals(State.str(p, "status"))) {
                return Reply.fail("已邀请过该简历");
            }
        }
        JsonObject row = record(state, "part_invitations", r, State.str(resume, "id"));
        for (String k : new String[]{"uid", "name", "sex", "age", "education_name"}) {
            row.addProperty(k, State.str(resume, k));
        }
        row.addProperty("job_id", State.str(job, "id"));
        row.addProperty("job_title", State.str(job, "job_title"));
        row.addProperty("status", "1");
        return Reply.okMsg("邀请已发送", null);
    }

    /** Withdraws the company's invitation (4) or refuses a sign-up (3), while it is pending. */
    private static JsonObject setStatus(State state, Req r, String list, String status) {
        JsonObject row = own(state, r, list, r.param("id"));
        if (row == null || !status.equals(r.param("status"))) {
            return Reply.fail("记录不存在");
        }
        if (!State.str(row, "status").isEmpty() && !"1".equals(State.str(row, "status"))) {
            return Reply.fail("该记录已处理");
        }
        row.addProperty("status", status);
        return Reply.okMsg("操作成功", null);
    }

    private static JsonObject rateBroker(State state, Req r) {
        JsonObject placed = own(state, r, BROKER_RESUMES, r.param("id"));
        if (placed == null) {
            return Reply.fail("记录不存在");
        }
        if (!"2".equals(State.str(placed, "status"))) {
            return Reply.fail("确认入职后才能评价");
        }
        if (!"0".equals(State.str(placed, "score")) && !State.str(placed, "score").isEmpty()) {
            return Reply.fail("已评价过该经纪人");
        }
        int score = toInt(r.param("score"));
        if (score < 1 || score > 5) {
            return Reply.fail("请选择评分");
        }
        if (r.param("content").trim().isEmpty()) {
            return Reply.fail("请输入评价内容");
        }
        placed.addProperty("score", String.valueOf(score));
        placed.addProperty("content", r.param("content"));
        return Reply.okMsg("评价成功", null);
    }
}
