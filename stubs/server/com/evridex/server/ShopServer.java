/*
 * Serves the app's HTTP paths from a JSON document read once from the seed file and kept in
 * memory. The constructor replaces each seeded user password with its MD5 hex digest, then lets
 * Accounts, Market and Stats add their handlers through route, so every route exists before start
 * is called. serve turns the query, form or multipart input into a Req. For a stored path under
 * the files prefix it sends those bytes. Otherwise answer picks the exact route or the longest
 * registered prefix ending in "/", resolves the bgToken cookie to a user, refuses non-open routes
 * without one, and wraps the handler's result in the envelope. serve sends every answer with HTTP
 * status 200, so a failure shows only as success "0" with the exception message.
 */
package com.evridex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend, for tests and local runs: a small HTTP server on 127.0.0.1 (a free
 * port) that answers the app's paths from in-memory data seeded from stubs/server/seed.json. Every
 * answer is the envelope {success "1"/"0", data, errMsg, data_extends}. Accounts, SMS codes and the
 * bgToken cookie are here; the shop, carts, orders and demands in Market; the statistics in Stats.
 */
public class ShopServer {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A failure answer: success "0" with this errMsg. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** A whole envelope, sent as it is (the login answers with their data_extends). */
    static class Raw {
        final JsonObject body;

        Raw(JsonObject body) {
            this.body = body;
        }
    }

    static class Req {
        String method, path, rest = "", body = "";
        final Map<String, String> q = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject user;

        /** A query or form parameter, else a field of the JSON body, else "". */
        String p(String k) {
            if (q.containsKey(k)) return q.get(k);
            if (body.startsWith("{")) return str(json(), k);
            return "";
        }

        int n(String k, int d) {
            try {
                return Integer.parseInt(p(k).trim());
            } catch (NumberFormatException e) {
                return d;
            }
        }

        JsonObject json() {
            if (!body.trim().startsWith("{")) throw new Fail("请求体不是JSON");
            return JsonParser.parseString(body).getAsJsonObject();
        }

        String me() {
            return str(user, "user_id");
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final String FILES = "/apaas/static/files/";

    final JsonObject db;
    final String today;
    /** The last SMS code sent to each phone number, as the phone would show it. */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    /** bgToken -> user_id of the signed-in account. */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private HttpServer http;
    private int seq = 2000;

    public ShopServer() throws IOException {
        this(Paths.get(System.getProperty("user.dir"), "stubs/server/seed.json"));
    }

    public ShopServer(Path seed) throws IOException {
        db = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
        today = db.get("today").getAsString();
        for (JsonObject u : all("users")) u.addProperty("password", md5(str(u, "password")));
        Accounts.register(this);
        Market.register(this);
        Stats.register(this);
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL for ApiUrls.baseUrl. */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** The last SMS code sent to this phone, or null. */
    public String smsCode(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new ShopServer().start());
    }

    /** A path ending in "/" also answers every path under it (the rest goes to Req.rest). */
    void route(String path, boolean isOpen, Handler h) {
        routes.put(path, h);
        if (isOpen) open.add(path);
    }

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        form(ex.getRequestURI().getRawQuery(), r.q);
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(raw, type.substring(type.indexOf("boundary=") + 9), r);
        } else {
            r.body = new String(raw, StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded")) form(r.body, r.q);
        }
        byte[] out;
        if (r.path.startsWith(FILES) && files.containsKey(r.path)) {
            out = files.get(r.path);
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else {
            JsonObject env;
            try {
                env = answer(r, ex.getRequestHeaders().getFirst("cookie"));
            } catch (Fail f) {
                env = envelope("0", JsonNull.INSTANCE, f.getMessage());
            } catch (Exception e) {
                env = envelope("0", JsonNull.INSTANCE, String.valueOf(e));
            }
            out = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonObject answer(Req r, String cookie) throws Exception {
        String key = routes.containsKey(r.path) ? r.path : null;
        if (key == null) {
            for (String k : routes.keySet()) {
                if (k.endsWith("/") && r.path.startsWith(k) && (key == null || k.length() > key.length())) key = k;
            }
            if (key == null) throw new Fail("接口不存在: " + r.path);
            r.rest = URLDecoder.decode(r.path.substring(key.length()), StandardCharsets.UTF_8);
        }
        for (String c : String.valueOf(cookie).split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("bgToken") && tokens.containsKey(kv[1])) {
                r.user = find("users", "user_id", tokens.get(kv[1]));
            }
        }
        // the one answer to a request without a valid bgToken: the app's TokenInvalidInterceptor reads this errMsg
        if (r.user == null && !open.contains(key)) throw new Fail("登录已失效，请重新登录");
        Object data = routes.get(key).handle(r);
        return data instanceof Raw ? ((Raw) data).body : envelope("1", GSON.toJsonTree(data), "操作成功");
    }

    static JsonObject envelope(String success, JsonElement data, String errMsg) {
        return obj("success", success, "data", data, "errMsg", errMsg, "data_extends", null);
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    /** Plain fields go to Req.q, files (by their file name) to Req.files. */
    private static void multipart(byte[] raw, String boundary, Req r) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = between(headers, "name=\""), file = between(headers, "filename=\"");
            if (file != null) r.files.put(new String(file.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                    content.getBytes(StandardCharsets.ISO_8859_1));
            else if (name != null) r.q.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static String between(String s, String start) {
        int i = s.indexOf(start);
        return i < 0 ? null : s.substring(i + start.length(), s.indexOf('"', i + start.length()));
    }

    // ---- data helpers ----

    List<JsonObject> all(String coll) {
        if (!db.has(coll)) db.add(coll, new com.google.gson.JsonArray());
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(coll)) list.add(e.getAsJsonObject());
        return list;
    }

    JsonObject find(String coll, String key, Object value) {
        for (JsonObject o : all(coll)) if (str(o, key).equals(String.valueOf(value))) return o;
        return null;
    }

    JsonObject need(String coll, String key, Object value) {
        JsonObject o = find(coll, key, value);
        if (o == null) throw new Fail("记录不存在: " + value);
        return o;
    }

    void add(String coll, JsonObject o) {
        all(coll);
        db.getAsJsonArray(coll).add(o);
    }

    void remove(String coll, JsonObject o) {
        db.getAsJsonArray(coll).remove(o);
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    String now() {
        return today + " " + LocalTime.now().withNano(0);
    }

    /** The last n days up to today, oldest first, as yyyy-MM-dd. */
    List<String> lastDays(int n) {
        List<String> days = new ArrayList<>();
        for (int i = n - 1; i >= 0; i--) days.add(LocalDate.parse(today).minusDays(i).toString());
        return days;
    }

    /** The user's subject (department, enterprise or the person) as id and type 0, 1 or 2, as the app codes them. */
    static String[] subjectOf(JsonObject user) {
        if (!str(user, "department_id").isEmpty()) return new String[]{str(user, "department_id"), "0"};
        if (!str(user, "enterprise_id").isEmpty()) return new String[]{str(user, "enterprise_id"), "1"};
        return new String[]{str(user, "user_id"), "2"};
    }

    String subjectName(String id, int type) {
        if (type == 0) return str(find("departments", "department_id", id), "department_name");
        if (type == 1) return str(find("enterprises", "id", id), "enterprise_name");
        return str(find("users", "user_id", id), "user_name");
    }

    void message(String userId, String title, String content, int type) {
        add("messages", obj("id", nextId(""), "user_id", userId, "title", title, "content", content,
                "msg_type", type, "readed", 0, "create_time", now()));
    }

    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        return (int) dbl(o, k);
    }

    static double dbl(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String k, Object v) {
        o.add(k, v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
    }

    /** A copy of o without the given keys. */
    static JsonObject copy(JsonObject o, String... drop) {
        JsonObject c = o.deepCopy();
        for (String k : drop) c.remove(k);
        return c;
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
