// Stand-in for the app's server: everything it knows, in memory. Seeded at start from
// standin/seed.json (job seekers' resumes, brokers, news... that other parties would create).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class State {
    /**
     * Named collections of rows, e.g. "accounts", "companies", "resumes", "part_resumes",
     * "brokers", "news", "news_categories" (seeded) and "jobs", "departments", "searchers",
     * "collects", "orders", "cards", "entrusts", "invitations", "album", "visitors" (made by
     * the app's calls). A name not seen before gives a new empty list.
     */
    private final Map<String, List<JsonObject>> lists = new LinkedHashMap<>();
    /** Objects of the seed file that are not lists, e.g. "version". */
    private final Map<String, JsonObject> objects = new HashMap<>();
    /** api_token → account. */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** mobile → the SMS code last sent to it. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Uploaded files: the name handed out → its bytes (served as …/upload/<name>). */
    public final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    public static State seeded() {
        State s = new State();
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/standin/seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    for (JsonElement row : e.getValue().getAsJsonArray()) {
                        s.list(e.getKey()).add(row.getAsJsonObject());
                    }
                } else if (e.getValue().isJsonObject()) {
                    s.objects.put(e.getKey(), e.getValue().getAsJsonObject());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("stand-in seed data standin/seed.json", e);
        }
        return s;
    }

    public synchronized List<JsonObject> list(String name) {
        return lists.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public JsonObject object(String name) {
        return objects.computeIfAbsent(name, k -> new JsonObject());
    }

    /** The row of a list whose field equals value, or null. */
    public synchronized JsonObject find(String list, String field, String value) {
        for (JsonObject row : list(list)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public synchronized String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A fresh api_token for the account; its earlier tokens stop working. */
    public synchronized String issueToken(JsonObject account) {
        tokens.values().removeIf(a -> a == account);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    public synchronized JsonObject accountByToken(String token) {
        return token == null || token.isEmpty() ? null : tokens.get(token);
    }

    public JsonObject account(String uid) {
        return find("accounts", "uid", uid);
    }

    public JsonObject company(String id) {
        return find("companies", "id", id);
    }

    /** The account's company, or null before company_basic/create. */
    public JsonObject companyOf(JsonObject account) {
        return company(str(account, "com_id"));
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * Test hook: marks the recharge order with this number (or id) paid and adds its money to
     * the account's balance. Nothing else marks an order paid. False if no such unpaid order.
     */
    public synchronized boolean payOrder(String number) {
        JsonObject order = find("orders", "number", number);
        if (order == null) {
            order = find("orders", "id", number);
        }
        if (order == null || "1".equals(str(order, "status"))) {
            return false;
        }
        order.addProperty("status", "1");
        JsonObject account = account(str(order, "uid"));
        double money = Double.parseDouble(str(order, "money"));
        account.addProperty("money", String.format("%.2f", Double.parseDouble(str(account, "money")) + money));
        return true;
    }

    /** The rows as a JSON array (copies). */
    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) {
            a.add(row.deepCopy());
        }
        return a;
    }
}
