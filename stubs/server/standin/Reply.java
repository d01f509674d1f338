// Stand-in for the app's server: the reply shapes its screens parse
// ({"code":1,"msg":"","data":...}, {"code":0,"msg":...}, paged lists).
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

public final class Reply {
    /** Rows per page of every paged list. */
    public static final int PAGE_SIZE = 10;

    private Reply() {
    }

    public static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", "");
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }

    public static JsonObject ok() {
        return ok(null);
    }

    /** Success with a message the app shows as a toast. */
    public static JsonObject okMsg(String msg, JsonElement data) {
        JsonObject o = ok(data);
        o.addProperty("msg", msg);
        return o;
    }

    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", msg);
        return o;
    }

    /** The answer that makes ParseJson log the user out. */
    public static JsonObject notLoggedIn() {
        JsonObject o = new JsonObject();
        o.addProperty("code", -1);
        o.addProperty("msg", "用户未登录,请登录");
        return o;
    }

    /**
     * One page (?page=N, default 1) of rows, Laravel style: top-level data and next_page_url,
     * an absolute URL on the host asked, null on the last page.
     */
    public static JsonObject page(Req r, List<JsonObject> rows) {
        int page = r.page();
        int from = Math.min((page - 1) * PAGE_SIZE, rows.size());
        int to = Math.min(from + PAGE_SIZE, rows.size());
        JsonArray data = new JsonArray();
        for (JsonObject row : rows.subList(from, to)) {
            data.add(row.deepCopy());
        }
        JsonObject o = ok(data);
        // Laravel's length-aware paginator also gives last_page, from, to, path and the first,
        // last and previous page URLs; this stub leaves them out.
        o.addProperty("current_page", page);
        o.addProperty("per_page", PAGE_SIZE);
        o.addProperty("total", rows.size());
        if (to < rows.size()) {
            o.addProperty("next_page_url", r.pageUrl(page + 1));
        } else {
            o.add("next_page_url", JsonNull.INSTANCE);
        }
        return o;
    }
}
