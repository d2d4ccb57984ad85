/*
 * The backend stand-in: a small HTTP server (the JDK's com.sun.net.httpserver and Gson) that serves
 * the app's API by path, with in-memory state seeded from seed.json beside it. The app reaches it
 * through the JVM proxy setting (pointAppHere), whatever host its URLs name. Every answer is HTTP
 * 200 with the whole JSON shape; a missing or unknown token gets err 1 "请先登录". Paths that are no
 * endpoint serve files: uploads, and small generated images, videos and the APK.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class Backend {
    static final Gson gson = new Gson();
    private static Backend shared;

    JsonObject db;
    final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final java.util.Set<String> userRoutes = new java.util.HashSet<>();
    private final HttpServer server;
    private int lastId;

    interface Handler {
        JsonObject handle(Req req);
    }

    /** A request: its query and form parameters, the user its token names, and an uploaded file. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        JsonObject user;
        byte[] file;
        String fileName;

        String p(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(p(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The user, or the request is refused as not logged in. */
        JsonObject need() {
            if (user == null) throw new NotLoggedIn();
            return user;
        }
    }

    static class NotLoggedIn extends RuntimeException {
    }

    private Backend() throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        Account.register(this);
        Home.register(this);
        Courses.register(this);
        Live.register(this);
        Bank.register(this);
        server.start();
    }

    /** The one server of this JVM, started on a free loopback port. */
    public static synchronized Backend shared() throws IOException {
        if (shared == null) shared = new Backend();
        return shared;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Sends the app's requests (OkHttp and Glide) here, whatever host they name. */
    public void pointAppHere() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    /** Back to the seed: state, tokens, codes and uploads. */
    public synchronized void reset() throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        tokens.clear();
        smsCodes.clear();
        uploads.clear();
        lastId = 1000;
    }

    /** Sets a top-level value of the state, such as the version the update check reports. */
    public synchronized void set(String key, JsonElement value) {
        db.add(key, value);
    }

    /** The last SMS code sent to a phone: what the SMS gateway would have delivered. */
    public synchronized String lastSms(String phone) {
        return smsCodes.get(phone);
    }

    /** The whole state as JSON text, to see what the app had stored. */
    public synchronized String state() {
        return db.toString();
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** An endpoint of the logged-in user: without a known token it answers its shape with err 1. */
    void user(String path, Handler handler) {
        route(path, handler);
        userRoutes.add(path);
    }

    // ---- state helpers

    /** Unix seconds by the machine's clock (java.time: the app's test host may simulate System.currentTimeMillis). */
    static long now() {
        return java.time.Instant.now().getEpochSecond();
    }

    int newId() {
        return ++lastId;
    }

    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The rows of the request's user in a table; none without a user. */
    List<JsonObject> mine(Req req, String table) {
        if (req.user == null) return new ArrayList<>();
        int uid = req.user.get("id").getAsInt();
        return where(table, o -> o.get("uid").getAsInt() == uid);
    }

    /** A row the user owns in a table, or a new one with the user's id added to it. */
    JsonObject add(Req req, String table, JsonObject row) {
        row.addProperty("uid", req.need().get("id").getAsInt());
        table(table).add(row);
        return row;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    static JsonObject msg(int err, String msg) {
        return obj("err", err, "msg", msg);
    }

    /** One page (0-based) of rows in the list shape the app reads. */
    static JsonObject page(List<JsonObject> rows, int page, int count) {
        int from = Math.min(rows.size(), Math.max(0, page) * count);
        return obj("count", count, "page", page, "total", rows.size(), "collation", 0, "rules", 0,
                "list", arr(rows.subList(from, Math.min(rows.size(), from + count))));
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Handler handler = routes.get(path);
            if (handler == null) {
                file(ex, path);
                return;
            }
            JsonObject out;
            synchronized (this) {
                Req req = parse(ex);
                try {
                    out = handler.handle(req);
                    if (req.user == null && userRoutes.contains(path)) {
                        out.addProperty("err", 1);
                        out.addProperty("msg", "请先登录");
                    }
                } catch (NotLoggedIn e) {
                    out = msg(1, "请先登录");
                }
            }
            send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        form(req.params, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(req.params, new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            multipart(req, body, type.substring(type.indexOf("boundary=") + 9));
        }
        String token = ex.getRequestHeaders().getFirst("Authorization");
        req.user = token == null ? null : tokens.get(token);
        return req;
    }

    private static void form(Map<String, String> into, String raw) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Fields go to the parameters; a part with a file name is the uploaded file. */
    private static void multipart(Req req, byte[] body, String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            byte[] content = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                req.file = content;
                req.fileName = fileName;
            } else if (name != null) {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) at = head.indexOf(";" + name + "=\"");
        if (at < 0) return null;
        int start = at + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    private void file(HttpExchange ex, String path) throws IOException {
        byte[] data = uploads.get(path);
        if (data == null && path.endsWith(".png")) data = png(path.hashCode() | 0xFF000000);
        if (data == null && (path.endsWith(".mp4") || path.endsWith(".apk"))) {
            data = ("stand-in file " + path + "\n").getBytes(StandardCharsets.UTF_8);
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = path.endsWith(".png") ? "image/png" : path.endsWith(".mp4") ? "video/mp4"
                : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(ex, 200, type, data);
    }

    /** A small image of one colour. */
    static byte[] png(int argb) {
        int w = 64, h = 36;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int at = y * (1 + w * 3) + 1 + x * 3;
                raw[at] = (byte) (argb >> 16);
                raw[at + 1] = (byte) (argb >> 8);
                raw[at + 2] = (byte) argb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        int n = deflater.deflate(buf);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int len = data.length;
        out.write(new byte[]{(byte) (len >> 24), (byte) (len >> 16), (byte) (len >> 8), (byte) len}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, len);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c}, 0, 4);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
