// Stand-in for the app's server: one request as the handlers see it (path, query, form and
// multipart params, files, the account behind the Bearer token).
package standin;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

public final class Req {
    public final String method;
    public final String host;
    /** Path without host and query, e.g. "/api/v1/com/login". */
    public final String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    /** Form fields (url-encoded or multipart text parts). */
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Multipart file parts: field name → file name; their bytes in fileBytes. */
    public final Map<String, String> files = new LinkedHashMap<>();
    public final Map<String, byte[]> fileBytes = new LinkedHashMap<>();
    /** The account whose api_token came as "Authorization: Bearer <token>", or null. */
    public final JsonObject account;
    public final RecordedRequest raw;

    Req(RecordedRequest rr, State state) {
        raw = rr;
        method = rr.getMethod();
        String target = rr.getPath() == null ? "/" : rr.getPath();
        String h = rr.getHeader("Host");
        if (h == null) {
            h = rr.getHeader(":authority");
        }
        if (target.startsWith("http://") || target.startsWith("https://")) {
            int slash = target.indexOf('/', target.indexOf("//") + 2);
            h = target.substring(target.indexOf("//") + 2, slash < 0 ? target.length() : slash);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        host = h == null ? "localhost" : h;
        int q = target.indexOf('?');
        path = q < 0 ? target : target.substring(0, q);
        if (q >= 0) {
            decodeForm(target.substring(q + 1), query);
        }
        byte[] body = rr.getBody().clone().readByteArray();
        String type = rr.getHeader("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            readMultipart(body, type);
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), params);
        }
        account = state.accountByToken(bearer(rr.getHeader("Authorization")));
    }

    /** A form or query param, "" when absent. */
    public String param(String name) {
        String v = params.get(name);
        if (v == null) {
            v = query.get(name);
        }
        return v == null ? "" : v;
    }

    public boolean has(String name) {
        return params.containsKey(name) || query.containsKey(name);
    }

    public int page() {
        try {
            return Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** This request's URL with ?page=n (other query params kept). */
    public String pageUrl(int n) {
        StringBuilder sb = new StringBuilder("https://").append(host).append(path).append("?page=").append(n);
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (!"page".equals(e.getKey())) {
                sb.append('&').append(enc(e.getKey())).append('=').append(enc(e.getValue()));
            }
        }
        return sb.toString();
    }

    static String bearer(String auth) {
        if (auth == null || !auth.startsWith("Bearer")) {
            return "";
        }
        return auth.substring("Bearer".length()).trim();
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static void decodeForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart/form-data body; text parts go to params, file parts to files. */
    private void readMultipart(byte[] body, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so part bodies can be turned back into bytes.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (name == null) {
                continue;
            }
            if (fileName != null) {
                files.put(name, fileName);
                fileBytes.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
