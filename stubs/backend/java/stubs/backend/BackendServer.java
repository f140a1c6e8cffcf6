/*
 * Stand-in for the app's backend (Constants.BaseUrl), which can't be had here: a small HTTP server
 * on loopback that answers the calls APIService makes, from its own in-memory state and the
 * catalogue in resources/backend/catalogue.json. Payment is a billing service and is not rebuilt:
 * the cashier page never completes a payment; only a test's own markPaid marks an order
 * paid. start() gives the base URL that the duu.baseUrl setting takes.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public class BackendServer {

    static final Gson GSON = new Gson();
    private static final Map<String, Function<Call, JsonObject>> SERVICES = new HashMap<>();
    /** Stored uploads by file name, served under resServer/files/. */
    private static final Map<String, byte[]> FILES = new HashMap<>();
    private static String base;

    /** Starts the server once on a free loopback port and returns its base URL, ".../app/". */
    public static synchronized String start() {
        if (base != null) return base;
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", BackendServer::exchange);
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/app/";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Goods.load(new String(resource("catalogue.json"), StandardCharsets.UTF_8).replace("{base}", base));
        Accounts.register(SERVICES);
        Goods.register(SERVICES);
        Cards.register(SERVICES);
        Orders.register(SERVICES);
        return base;
    }

    /** The test's own billing call: marks an unpaid order paid. */
    public static synchronized boolean markPaid(String orderNo) {
        return Orders.markPaid(orderNo);
    }

    /** The last code sent to a phone: what the user reads from the SMS. */
    public static synchronized String smsCode(String phone) {
        return Accounts.CODES.get(phone);
    }

    public static void main(String[] args) {
        System.out.println("backend at " + start());
    }

    private static synchronized void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        try {
            if (path.equals("/app/doProc")) {
                json(ex, doProc(call(ex, query, body)));
            } else if (path.equals("/app/doGetAppVersion")) {
                json(ex, reply(obj("version", System.getProperty("duu.backend.version", "1"))));
            } else if (path.equals("/app/resServer/upload") || path.equals("/openCv/getHeadImgUrl")) {
                json(ex, upload(ex, body, path.startsWith("/app")));
            } else if (path.startsWith("/app/resServer/files/") && FILES.containsKey(path.substring(21))) {
                send(ex, 200, "image/jpeg", FILES.get(path.substring(21)));
            } else if (path.equals("/app/cashier")) {
                html(ex, "收银台", Orders.cashier(query.get("orderNo")));
            } else if (path.equals("/app/partner")) {
                html(ex, "合作方预约", Cards.partner(query));
            } else if (path.startsWith("/app/resServer/static/") && resource("static/" + path.substring(22)) != null) {
                String name = path.substring(22);
                send(ex, 200, name.endsWith(".html") ? "text/html; charset=utf-8" : "image/png", resource("static/" + name));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject doProc(Call c) {
        Function<Call, JsonObject> service = SERVICES.get(c.s("serviceId"));
        if (service == null) return fail("01", "未知的服务 " + c.s("serviceId"));
        try {
            return reply(service.apply(c));
        } catch (Fail f) {
            return fail(f.code, f.getMessage());
        }
    }

    /** Reads the form fields, query, JSON body or multipart parts into one object. */
    private static Call call(HttpExchange ex, Map<String, String> query, byte[] body) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject q = new JsonObject();
        if (type.startsWith("application/json")) {
            q = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } else {
            query.putAll(form(new String(body, StandardCharsets.UTF_8)));
        }
        for (Map.Entry<String, String> e : query.entrySet()) q.addProperty(e.getKey(), e.getValue());
        return new Call(q);
    }

    /** resServer/upload needs a token from app.doGetUploadToken; the head-picture upload needs none. */
    private static JsonObject upload(HttpExchange ex, byte[] body, boolean withToken) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String all = new String(body, StandardCharsets.ISO_8859_1);
        byte[] file = null;
        String token = null;
        String fileName = null;
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            if (head.contains("filename=")) {
                file = content.getBytes(StandardCharsets.ISO_8859_1);
                fileName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            } else if (head.contains("name=\"token\"")) {
                token = content;
            }
        }
        if (file == null || file.length == 0) return fail("01", "未收到文件");
        if (withToken && !Accounts.TOKENS.remove(String.valueOf(token))) return fail("01", "上传凭证无效");
        String path = store(file, fileName);
        return withToken ? reply(obj("details", list(obj("filename", path))))
                : reply(obj("headImgUrl", path));
    }

    /** Stores a file and returns its path relative to the base URL. */
    static String store(byte[] file, String name) {
        String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
        String stored = UUID.randomUUID().toString().replace("-", "") + ext;
        FILES.put(stored, file);
        return "resServer/files/" + stored;
    }

    static byte[] resource(String name) {
        try (InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("backend/" + name)) {
            return in == null ? null : readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static JsonObject reply(JsonObject o) {
        if (!o.has("retCode")) o.addProperty("retCode", "00");
        if (!o.has("retMsg")) o.addProperty("retMsg", "成功");
        o.addProperty("resUrl", base);
        return o;
    }

    private static JsonObject fail(String code, String msg) {
        return obj("retCode", code, "retMsg", msg);
    }

    static String base() {
        return base;
    }

    // ---- JSON helpers ----

    /** An object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonArray list(Object... items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(json(item));
        return a;
    }

    static JsonElement json(Object v) {
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object item : (List<?>) v) a.add(json(item));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** {"value": v}, the attribute shape of the catalogue's goods and products. */
    static JsonObject value(Object v) {
        return obj("value", v);
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- HTTP helpers ----

    private static Map<String, String> form(String text) {
        Map<String, String> m = new HashMap<>();
        if (text == null || text.isEmpty()) return m;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            try {
                m.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return m;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void html(HttpExchange ex, String title, String text) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + text.replace("&", "&amp;").replace("<", "&lt;").replace("\n", "<br>") + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** One doProc request: its fields, and the user its userCode names. */
    static class Call {
        final JsonObject q;

        Call(JsonObject q) {
            this.q = q;
        }

        String s(String key) {
            return BackendServer.s(q, key);
        }

        JsonObject o(String key) {
            JsonElement e = q.get(key);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        }

        String need(String key, String msg) {
            if (empty(s(key))) throw new Fail(msg);
            return s(key).trim();
        }

        /** The logged-in user; an unknown userCode answers "96", the login check the screens handle. */
        Accounts.User user() {
            Accounts.User u = Accounts.USERS.get(String.valueOf(s("userCode")));
            if (u == null) throw new Fail("96", "登录已失效，请重新登录");
            return u;
        }
    }

    /** A mistake in the request, answered with its code and message. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String msg) {
            this("01", msg);
        }

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
