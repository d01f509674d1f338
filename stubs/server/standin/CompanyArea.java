// Stand-in for the app's server, company area: full-time and part-time job posts, departments,
// company benefits and contact details, each kept per company in the state.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class CompanyArea {
    /** What JobCreateActivity sends (company_job/create|update). */
    static final String[] JOB_FIELDS = {
            "job_title", "jobsort", "industry", "jobarea", "department", "amount", "minwage", "maxwage",
            "content", "education", "work_year", "minage", "maxage", "sex", "language", "status", "contact_show",
            "temptation", "contacts", "mobile", "phone", "fax", "email",
    };
    /** What PtjobCreateActivity sends (part_job/create|update). */
    static final String[] PART_JOB_FIELDS = {
            "job_title", "intention", "term", "starttime", "endtime", "free_time", "amount", "sex", "education",
            "wage", "wage_unit", "wage_way", "place", "address", "coordinate_address", "content", "contacts",
            "mobile", "phone", "longitude", "latitude",
    };
    static final String[] DEPARTMENT_FIELDS = {"name", "contacts", "mobile", "phone", "fax", "email"};
    /** ContactWayActivity's manage mode (company_basic/conn/edit|update). */
    static final String[] CONN_FIELDS = {
            "contacts", "mobile", "phone", "fax", "email", "qq", "website", "region", "address", "lines",
            "longitude", "latitude", "coordinate_address",
    };

    private CompanyArea() {
    }

    static void install(ApiServer s) {
        rows(s, "/api/v1/company_job", "jobs", JOB_FIELDS, "职位不存在");
        rows(s, "/api/v1/part_job", "part_jobs", PART_JOB_FIELDS, "职位不存在");
        rows(s, "/api/v1/company_department", "departments", DEPARTMENT_FIELDS, "部门不存在");
        s.authed("POST", "/api/v1/company_job/updatetime", r -> {
            for (JsonObject job : mine(s.state(), r, "jobs")) {
                job.addProperty("updatetime", State.now());
            }
            return Reply.okMsg("刷新成功", null);
        });
        s.authed("POST", "/api/v1/company_basic/temptation/edit", r -> {
            JsonObject company = ownCompany(s.state(), r);
            if (company == null) {
                return Reply.fail("企业不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("temptation", State.str(company, "temptation"));
            return Reply.ok(data);
        });
        s.authed("POST", "/api/v1/company_basic/temptation/update", r -> {
            JsonObject company = ownCompany(s.state(), r);
            if (company == null) {
                return Reply.fail("企业不存在");
            }
            if (r.param("temptation").isEmpty()) {
                return Reply.fail("请先添加公司福利");
            }
            company.addProperty("temptation", r.param("temptation"));
            return Reply.ok();
        });
        s.authed("POST", "/api/v1/company_basic/conn/edit", r -> {
            JsonObject company = ownCompany(s.state(), r);
            if (company == null) {
                return Reply.fail("企业不存在");
            }
            JsonObject data = new JsonObject();
            for (String k : CONN_FIELDS) {
                data.addProperty(k, State.str(company, k));
            }
            data.addProperty("region_name", optionName("province.json", State.str(company, "region")));
            return Reply.ok(data);
        });
        s.authed("POST", "/api/v1/company_basic/conn/update", r -> {
            JsonObject company = ownCompany(s.state(), r);
            if (company == null) {
                return Reply.fail("企业不存在");
            }
            if (r.param("contacts").isEmpty()) {
                return Reply.fail("请输入联系人");
            }
            for (String k : CONN_FIELDS) {
                company.addProperty(k, r.param(k));
            }
            company.addProperty("region_name", optionName("province.json", r.param("region")));
            return Reply.ok();
        });
    }

    /** The caller's company when the request's id names it, else null. */
    private static JsonObject ownCompany(State state, Req r) {
        JsonObject company = state.companyOf(r.account);
        return company != null && State.str(company, "id").equals(r.param("id")) ? company : null;
    }

    /** The caller's company's rows of a list, newest update first. */
    private static List<JsonObject> mine(State state, Req r, String list) {
        List<JsonObject> out = new ArrayList<>();
        String comId = State.str(r.account, "com_id");
        for (JsonObject row : state.list(list)) {
            if (!comId.isEmpty() && comId.equals(State.str(row, "com_id"))) {
                out.add(row);
            }
        }
        out.sort((a, b) -> {
            int c = State.str(b, "updatetime").compareTo(State.str(a, "updatetime"));
            return c != 0 ? c : Long.compare(Long.parseLong(State.str(b, "id")), Long.parseLong(State.str(a, "id")));
        });
        return out;
    }

    /** A paged list plus create, edit, update and delete of one kind of the company's rows. */
    private static void rows(ApiServer s, String base, String list, String[] fields, String notFound) {
        s.authed("POST", base, r -> {
            if (State.str(r.account, "com_id").isEmpty()) {
                return Reply.fail("请先完善企业信息");
            }
            return Reply.page(r, mine(s.state(), r, list));
        });
        s.authed("POST", base + "/edit", r -> {
            JsonObject row = own(s.state(), r, list);
            return row == null ? Reply.fail(notFound) : Reply.ok(row.deepCopy());
        });
        s.authed("POST", base + "/delete", r -> {
            JsonObject row = own(s.state(), r, list);
            if (row == null) {
                return Reply.fail(notFound);
            }
            s.state().list(list).remove(row);
            return Reply.okMsg("删除成功", null);
        });
        s.authed("POST", base + "/create", r -> {
            if (State.str(r.account, "com_id").isEmpty()) {
                return Reply.fail("请先完善企业信息");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", s.state().newId());
            row.addProperty("com_id", State.str(r.account, "com_id"));
            String refused = save(s.state(), r, list, fields, row);
            if (refused != null) {
                return Reply.fail(refused);
            }
            s.state().list(list).add(row);
            return Reply.okMsg("departments".equals(list) ? "添加成功" : "发布成功", row.deepCopy());
        });
        s.authed("POST", base + "/update", r -> {
            JsonObject row = own(s.state(), r, list);
            if (row == null) {
                return Reply.fail(notFound);
            }
            String refused = save(s.state(), r, list, fields, row);
            return refused != null ? Reply.fail(refused) : Reply.okMsg("保存成功", row.deepCopy());
        });
    }

    /** The row the request's id names, when it is the caller's company's. */
    private static JsonObject own(State state, Req r, String list) {
        JsonObject row = state.find(list, "id", r.param("id"));
        String comId = State.str(r.account, "com_id");
        return row != null && !comId.isEmpty() && comId.equals(State.str(row, "com_id")) ? row : null;
    }

    /**
     * Checks the request's fields, then writes them (and the names of their codes) into row.
     * Returns the refusal (row untouched) or null.
     */
    private static String save(State state, Req r, String list, String[] fields, JsonObject row) {
        if ("departments".equals(list)) {
            if (r.param("name").isEmpty()) {
                return "请输入部门名称";
            }
            for (JsonObject d : state.list(list)) {
                if (State.str(d, "com_id").equals(State.str(row, "com_id")) && !State.str(d, "id").equals(State.str(row, "id")) && State.str(d, "name").equals(r.param("name"))) {
                    return "部门名称已存在";
                }
            }
        } else if (r.param("job_title").isEmpty()) {
            return "请输入职位名称";
        } else if ("jobs".equals(list) && number(r.param("minwage")) > number(r.param("maxwage")) && !r.param("maxwage").isEmpty()) {
            return "最低月薪不能高于最高月薪";
        } else if ("part_jobs".equals(list) && !r.param("endtime").isEmpty() && r.param("endtime").compareTo(r.param("starttime")) < 0) {
            return "结束时间不能早于开始时间";
        }
        for (String k : fields) {
            row.addProperty(k, r.param(k));
        }
        row.addProperty("updatetime", State.now());
        if ("jobs".equals(list)) {
            row.addProperty("jobsort_name", optionName("position.json", r.param("jobsort")));
            row.addProperty("industry_name", optionName("industry.json", r.param("industry")));
            row.addProperty("jobarea_name", optionName("province.json", r.param("jobarea")));
            JsonObject department = state.find("departments", "id", r.param("department"));
            row.addProperty("department_name", department == null ? "" : State.str(department, "name"));
        } else if ("part_jobs".equals(list)) {
            row.addProperty("place_name", optionName("province.json", r.param("place")));
        }
        return null;
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The name of an option code in the option tables the app ships (its assets), or "". */
    static String optionName(String file, String id) {
        try {
            String json = new String(Files.readAllBytes(Paths.get("src/main/assets", file)), StandardCharsets.UTF_8);
            for (JsonElement e : JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("data")) {
                if (State.str(e.getAsJsonObject(), "opt_id").equals(id)) {
                    return State.str(e.getAsJsonObject(), "opt_name");
                }
            }
        } catch (Exception e) {
            System.err.println("stand-in: option table " + file + ": " + e);
        }
        return "";
    }
}
