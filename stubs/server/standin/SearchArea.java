// Stand-in for the app's server, discover and search area: resume and part-time resume search with
// their filters, recommended and nearby resumes, the company's saved searches, its homepage.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public final class SearchArea {
    /** The fields of a resume list row (SearchPOJO, BrowsePOJO). */
    static final String[] ROW = {"id", "resume_id", "sex", "avatar", "name", "age", "education_name",
            "homeaddress_name", "time", "intentionjobs"};
    static final String[] PT_ROW = {"id", "name", "sex", "age", "education_name", "intention_name", "place_name", "time"};
    /** A saved search's fields (SearcherCreateActivity); the four area/category ones also get "_name". */
    static final String[] SEARCHER = {"search_name", "keyword", "jobarea", "jobsort", "education", "sex",
            "chkphoto_open", "work_year", "age", "homeaddress", "census", "updatetime"};
    /** Lower bounds of the age buckets the app sends as their upper bound (20 = under 20, 60 = over 50). */
    static final int[] AGES = {0, 20, 25, 30, 35, 40, 50, 60};

    private SearchArea() {
    }

    static void install(ApiServer s) {
        s.authed("POST", "/api/v1/resume/search", r -> Reply.page(r, rows(s.state().list("resumes"), resumeFilter(r), ROW)));
        s.authed("POST", "/api/v1/com/commend", r -> {
            Set<String> sorts = new HashSet<>();
            for (JsonObject job : s.state().list("jobs")) {
                if (State.str(job, "com_id").equals(State.str(r.account, "com_id")) && !"0".equals(State.str(job, "status"))) {
                    sorts.add(State.str(job, "jobsort"));
                }
            }
            return Reply.page(r, rows(s.state().list("resumes"), row -> sorts.contains(State.str(row, "jobsort")), ROW));
        });
        s.authed("POST", "/api/v1/com/near_resume", r -> {
            String region = State.str(s.state().companyOf(r.account), "region");
            return Reply.page(r, rows(s.state().list("resumes"), row -> !region.isEmpty()
                    && (region.equals(State.str(row, "jobarea")) || region.equals(State.str(row, "homeaddress"))), ROW));
        });
        s.authed("POST", "/api/v1/part_resume/search", r -> Reply.page(r, rows(s.state().list("part_resumes"), ptFilter(r), PT_ROW)));
        s.authed("POST", "/api/v1/company_search", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject row : s.state().list("searchers")) {
                if (State.str(row, "com_id").equals(State.str(r.account, "com_id"))) {
                    mine.add(row);
                }
            }
            return Reply.page(r, mine);
        });
        s.authed("POST", "/api/v1/company_search/create", r -> saveSearcher(s.state(), r, new JsonObject()));
        s.authed("POST", "/api/v1/company_search/update", r -> {
            JsonObject row = searcher(s.state(), r);
            return row == null ? Reply.fail("搜索器不存在") : saveSearcher(s.state(), r, row);
        });
        s.authed("POST", "/api/v1/company_search/edit", r -> {
            JsonObject row = searcher(s.state(), r);
            if (row == null) {
                return Reply.fail("搜索器不存在");
            }
            JsonObject data = row.deepCopy();
            data.addProperty("jobarea_name", CompanyArea.optionName("province.json", State.str(row, "jobarea")));
            data.addProperty("homeaddress_name", CompanyArea.optionName("province.json", State.str(row, "homeaddress")));
            data.addProperty("census_name", CompanyArea.optionName("province.json", State.str(row, "census")));
            data.addProperty("jobsort_name", CompanyArea.optionName("position.json", State.str(row, "jobsort")));
            return Reply.ok(data);
        });
        s.authed("POST", "/api/v1/company_search/delete", r -> {
            JsonObject row = searcher(s.state(), r);
            if (row == null) {
                return Reply.fail("搜索器不存在");
            }
            s.state().list("searchers").remove(row);
            return Reply.okMsg("删除成功", null);
        });
        s.authed("POST", "/api/v1/company_basic/show", r -> homepage(s.state(), r.param("id")));
    }

    /** The label of a company field's code in the seed's "names" table (comkind, established, employee_num), or "". */
    static String name(State state, String kind, String code) {
        JsonObject names = state.object("names").getAsJsonObject(kind);
        return names == null ? "" : State.str(names, code);
    }

    /** Matching rows, newest first, cut to the given fields. */
    private static List<JsonObject> rows(List<JsonObject> all, Predicate<JsonObject> keep, String[] fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : all) {
            if (keep.test(row)) {
                JsonObject o = new JsonObject();
                for (String f : fields) {
                    o.addProperty(f, State.str(row, f));
                }
                out.add(o);
            }
        }
        out.sort((a, b) -> State.str(b, "time").compareTo(State.str(a, "time")));
        return out;
    }

    /** "" and "0" mean any value, as the app's filter menus send them. */
    private static boolean any(String v) {
        return v.isEmpty() || "0".equals(v);
    }

    private static boolean same(Req r, String param, JsonObject row, String field) {
        return any(r.param(param)) || r.param(param).equals(State.str(row, field));
    }

    /** Education as the app sends it: 10 初中 … 70 博士; the rows hold 1 … 7. */
    private static boolean education(Req r, JsonObject row) {
        return any(r.param("education")) || r.param("education").equals(State.str(row, "education") + "0");
    }

    private static boolean keyword(Req r, JsonObject row, String... fields) {
        String k = r.param("keyword");
        if (any(k)) {
            return true;
        }
        for (String f : fields) {
            if (State.str(row, f).contains(k)) {
                return true;
            }
        }
        return false;
    }

    private static Predicate<JsonObject> resumeFilter(Req r) {
        return row -> keyword(r, row, "intentionjobs", "name") && same(r, "jobarea", row, "jobarea")
                && same(r, "jobsort", row, "jobsort") && same(r, "sex", row, "sex") && education(r, row)
                && same(r, "homeaddress", row, "homeaddress") && same(r, "census", row, "census")
                && ("1".equals(r.param("chkphoto_open")) ? !State.str(row, "avatar").isEmpty() : true)
                && age(r.param("age"), State.str(row, "age")) && workYear(r.param("work_year"), State.str(row, "work_year"))
                && updated(r.param("updatetime"), State.str(row, "updatetime"));
    }

    /** Age buckets: 20 under 20, 25 20-25 … 50 40-50, 60 over 50 (lower bound kept, upper left out). */
    private static boolean age(String code, String age) {
        if (any(code)) {
            return true;
        }
        int i = Arrays.binarySearch(AGES, Integer.parseInt(code));
        int a = Integer.parseInt(age);
        return i > 0 && a >= AGES[i - 1] && (i == AGES.length - 1 || a < AGES[i]);
    }

    /**
     * Experience as the app sends it: 9 在校, 10 应届毕业生, 10+N "N年以上". The rows hold 0 在校,
     * 1 应届生, 2 1-3年, 3 3-5年, 4 5-10年, 5 10年以上; a range counts from its lower end.
     */
    private static boolean workYear(String code, String workYear) {
        if (any(code)) {
            return true;
        }
        int c = Integer.parseInt(code);
        int w = Integer.parseInt(workYear);
        if (c <= 10) {
            return w == c - 9;
        }
        int[] years = {-1, 0, 1, 3, 5, 10};
        return w > 1 && years[w] >= c - 10;
    }

    /** Updated within the last n days. */
    private static boolean updated(String days, String date) {
        return any(days) || !LocalDate.parse(date).isBefore(LocalDate.now().minusDays(Integer.parseInt(days)));
    }

    private static Predicate<JsonObject> ptFilter(Req r) {
        return row -> keyword(r, row, "name", "intention_name", "content") && same(r, "intention", row, "intention")
                && same(r, "place", row, "place") && education(r, row) && freeTime(r.param("free_time"), State.str(row, "free_time"));
    }

    /** Free at one of the chosen slots at least. */
    private static boolean freeTime(String wanted, String free) {
        if (wanted.isEmpty()) {
            return true;
        }
        List<String> slots = Arrays.asList(free.split(","));
        for (String w : wanted.split(",")) {
            if (slots.contains(w)) {
                return true;
            }
        }
        return false;
    }

    /** The caller's company's saved search with the "id" param, or null. */
    private static JsonObject searcher(State state, Req r) {
        JsonObject row = state.find("searchers", "id", r.param("id"));
        return row != null && State.str(row, "com_id").equals(State.str(r.account, "com_id")) ? row : null;
    }

    private static JsonObject saveSearcher(State state, Req r, JsonObject row) {
        if (State.str(r.account, "com_id").isEmpty()) {
            return Reply.fail("请先完善企业信息");
        }
        if (r.param("search_name").isEmpty()) {
            return Reply.fail("请输入搜索器名称");
        }
        boolean created = !row.has("id");
        if (created) {
            row.addProperty("id", state.newId());
            row.addProperty("com_id", State.str(r.account, "com_id"));
            state.list("searchers").add(0, row);
        }
        for (String k : SEARCHER) {
            row.addProperty(k, r.param(k));
        }
        return Reply.okMsg(created ? "添加成功" : "修改成功", row.deepCopy());
    }

    private static JsonObject homepage(State state, String id) {
        JsonObject company = state.company(id);
        if (company == null) {
            return Reply.fail("企业不存在");
        }
        JsonObject data = company.deepCopy();
        data.addProperty("industry_name", CompanyArea.optionName("industry.json", State.str(company, "industry")));
        data.addProperty("comkind_name", name(state, "comkind", State.str(company, "comkind")));
        data.addProperty("employee_num_name", name(state, "employee_num", State.str(company, "employee_num")));
        data.addProperty("established_name", name(state, "established", State.str(company, "established")));
        data.addProperty("region_name", CompanyArea.optionName("province.json", State.str(company, "region")));
        JsonArray jobs = new JsonArray();
        for (JsonObject job : state.list("jobs")) {
            if (id.equals(State.str(job, "com_id")) && !"0".equals(State.str(job, "status"))) {
                JsonObject o = new JsonObject();
                o.addProperty("job_title", State.str(job, "job_title"));
                String wage = State.str(job, "wage_name");
                o.addProperty("wage_name", wage.isEmpty() ? State.str(job, "minwage") + "-" + State.str(job, "maxwage") + "元" : wage);
                jobs.add(o);
            }
        }
        data.add("company_job", jobs);
        return Reply.ok(data);
    }
}
