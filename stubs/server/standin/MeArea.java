// Stand-in for the app's server, the "me" area: company certification, photo album, workplace
// news, received resumes, received part-time sign-ups and hiring confirmation of broker placements.
package standin;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class MeArea {
    /** The resume fields a received-resume row carries (ReceiveResumePOJO). */
    private static final String[] RESUME_ROW = {"sex", "avatar", "name", "age", "education_name", "homeaddress_name", "intentionjobs"};

    private MeArea() {
    }

    static void install(ApiServer s) {
        String cert = "/api/v1/company_basic/company_certification/";
        s.authed("POST", cert + "edit", r -> {
            JsonObject o = Reply.ok();
            JsonObject record = s.state().find("certifications", "com_id", comId(r));
            o.add("data", record == null ? JsonNull.INSTANCE : record.deepCopy());
            return o;
        });
        s.authed("POST", cert + "create", r -> {
            if (s.state().find("certifications", "com_id", comId(r)) != null) {
                return Reply.fail("认证信息已提交");
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", s.state().newId());
            record.addProperty("com_id", comId(r));
            JsonObject refused = certify(s.state(), r, record);
            if (refused == null) {
                s.state().list("certifications").add(record);
            }
            return refused != null ? refused : Reply.okMsg("提交成功,请等待审核", null);
        });
        s.authed("POST", cert + "update", r -> {
            JsonObject record = s.state().find("certifications", "com_id", comId(r));
            if (record == null || !State.str(record, "id").equals(r.param("id"))) {
                return Reply.fail("认证信息不存在");
            }
            JsonObject refused = certify(s.state(), r, record);
            return refused != null ? refused : Reply.okMsg("提交成功,请等待审核", null);
        });

        String photo = "/api/v1/company_basic/company_photo";
        s.authed("POST", photo, r -> Reply.ok(State.array(mine(s.state(), "album", r))));
        s.authed("POST", photo + "/create", r -> {
            if (!r.files.containsKey("file") || r.fileBytes.get("file").length == 0) {
                return Reply.fail("请选择图片");
            }
            JsonObject p = new JsonObject();
            String id = s.state().newId();
            p.addProperty("id", id);
            p.addProperty("com_id", comId(r));
            String file = "album_" + id + ".png";
            p.addProperty("file", file);
            s.state().uploads.put(file, r.fileBytes.get("file"));
            s.state().list("album").add(p);
            return Reply.okMsg("上传成功", null);
        });
        s.authed("POST", photo + "/delete", r -> {
            List<String> ids = Arrays.asList(r.param("ids").split(","));
            boolean removed = s.state().list("album").removeIf(p -> State.str(p, "com_id").equals(comId(r))
                    && ids.contains(State.str(p, "id")));
            return removed ? Reply.okMsg("删除成功", null) : Reply.fail("照片不存在");
        });

        s.authed("POST", "/api/v1/news/category", r -> Reply.ok(State.array(s.state().list("news_categories"))));
        s.authed("POST", "/api/v1/news", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : s.state().list("news")) {
                if (State.str(n, "category").equals(r.param("category"))) {
                    rows.add(n);
                }
            }
            return Reply.page(r, rows);
        });

        s.authed("POST", "/api/v1/resume_receive", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : mine(s.state(), "resume_deliveries", r)) {
                JsonObject row = joined(d, s.state().find("resumes", "resume_id", State.str(d, "resume_id")), RESUME_ROW);
                row.addProperty("time", State.str(d, "time"));
                rows.add(row);
            }
            return Reply.page(r, rows);
        });
        s.authed("POST", "/api/v1/part_sign_up/receive", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : mine(s.state(), "part_sign_ups", r)) {
                if ("3".equals(State.str(d, "status"))) {
                    continue; // refused
                }
                rows.add(joined(d, s.state().find("part_resumes", "id", State.str(d, "resume_id")),
                        new String[]{"name", "sex", "age", "education_name"}));
            }
            return Reply.page(r, rows);
        });

        s.authed("POST", "/api/v1/broker_resume", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject b : mine(s.state(), "broker_resumes", r)) {
                if (State.str(b, "status").equals(r.param("status"))) {
                    JsonObject row = joined(b, s.state().find("resumes", "resume_id", State.str(b, "resume_id")),
                            new String[]{"name", "sex", "age", "education_name"});
                    row.addProperty("broker_name", State.str(s.state().find("brokers", "uid", State.str(b, "broker_uid")), "name"));
                    rows.add(row);
                }
            }
            return Reply.page(r, rows);
        });
        s.authed("POST", "/api/v1/broker_resume/confirm", r -> {
            JsonObject b = s.state().find("broker_resumes", "id", r.param("id"));
            if (b == null || !State.str(b, "com_id").equals(comId(r))) {
                return Reply.fail("记录不存在");
            }
            if (!"1".equals(State.str(b, "status"))) {
                return Reply.fail("该人才已确认入职");
            }
            b.addProperty("status", "2");
            b.addProperty("confirm_time", State.now());
            return Reply.okMsg("确认成功", null);
        });
    }

    private static String comId(Req r) {
        return State.str(r.account, "com_id");
    }

    /** The rows of a list that belong to the caller's company. */
    private static List<JsonObject> mine(State state, String list, Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : state.list(list)) {
            if (!comId(r).isEmpty() && State.str(row, "com_id").equals(comId(r))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A copy of row with the named fields of other added. */
    private static JsonObject joined(JsonObject row, JsonObject other, String[] fields) {
        JsonObject o = row.deepCopy();
        for (String f : fields) {
            o.addProperty(f, State.str(other, f));
        }
        return o;
    }

    /** Takes the name and licence image into the record (status: under review), or a refusal. */
    private static JsonObject certify(State state, Req r, JsonObject record) {
        if (r.param("company_name").trim().isEmpty()) {
            return Reply.fail("请填写公司名称");
        }
        if (!r.files.containsKey("file") || r.fileBytes.get("file").length == 0) {
            return Reply.fail("请上传营业执照");
        }
        record.addProperty("company_name", r.param("company_name"));
        record.addProperty("license", "license_" + State.str(record, "id") + ".png");
        state.uploads.put(State.str(record, "license"), r.fileBytes.get("file"));
        record.addProperty("status", "2");
        record.addProperty("updated_at", State.now());
        state.company(State.str(record, "com_id")).addProperty("cert_status", "2");
        return null;
    }
}
