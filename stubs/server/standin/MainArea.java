// Stand-in for the app's server, main-screen area: who visited the company and its job posts
// (job seekers' visits, seeded), and the answer to the version-check library's own request.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MainArea {
    private MainArea() {
    }

    static void install(ApiServer s) {
        s.authed("POST", "/api/v1/com/browse/company", r -> Reply.page(r, visitors(s.state(), r, "company")));
        s.authed("POST", "/api/v1/com/browse/job", r -> Reply.page(r, visitors(s.state(), r, "job")));
        // CheckUpdate hands AllenChecker the request URL http://www.baidu.com: a GET of "/".
        s.on("GET", "/", r -> Reply.ok(s.state().object("version").deepCopy()));
    }

    /** The caller's company's visitors of this type, newest first, as resume rows (BrowsePOJO). */
    private static List<JsonObject> visitors(State state, Req r, String type) {
        List<JsonObject> rows = new ArrayList<>();
        String comId = State.str(r.account, "com_id");
        for (JsonObject v : state.list("visitors")) {
            JsonObject resume = state.find("resumes", "id", State.str(v, "resume_id"));
            if (resume == null || comId.isEmpty() || !comId.equals(State.str(v, "com_id")) || !type.equals(State.str(v, "type"))) {
                continue;
            }
            JsonObject row = v.deepCopy();
            for (String f : ResumeArea.ROW_FIELDS) {
                row.addProperty(f, State.str(resume, f));
            }
            rows.add(row);
        }
        rows.sort((a, b) -> State.str(b, "time").compareTo(State.str(a, "time")));
        return rows;
    }
}
