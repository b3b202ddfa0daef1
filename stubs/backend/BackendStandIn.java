/*
 * Stand-in for the app's backend, for tests and the start example: a small HTTP server (JDK
 * HttpServer) on 127.0.0.1 and a free port. The app reaches it when the system property api.base
 * is set to baseUrl(): RetrofitClient then sends https://<host>/<path> to <baseUrl><host>/<path>.
 * Every answer is an ApiResult ({"code", "data", "info"}; code 202 also "content" and "button"),
 * but for the web pages that the app opens (a Page: plain HTML with a title).
 * This file holds the HTTP side: routing by "<host>/<path>", form, query and multipart parsing,
 * sessions (the headers userid and token; no valid session gives code 301) and stored uploads.
 * The endpoints and their in-memory state are in Api, seeded from backend/seed.json.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Same secret as the app's RequestUtils. */
    private static final String APP_SECRET = "yhapp_sign_secret";

    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> openRoutes = new HashSet<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Upload> files = new HashMap<>();
    private final Api api;

    private BackendStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        api = new Api(this);
        server.createContext("/", this::exchange);
        server.start();
    }

    /** Starts a server on a free port with state freshly seeded from backend/seed.json. */
    public static BackendStandIn start() {
        try {
            return new BackendStandIn();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** e.g. "http://127.0.0.1:41234/", the value for the system property api.base. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last status reported for a call (cdr.php), "calling" before any; null for no such call. */
    public synchronized String callStatus(String channelId) {
        return api.callStatus(channelId);
    }

    /** Drops every open session: the next request that needs one gets code 301. */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    // ---------------------------------------------------------------- for Api

    interface Handler {
        Object handle(Call call);
    }

    /** One request: its query, form and multipart text fields, its files and the session's user. */
    static final class Call {
        final Map<String, String> params = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        String userId;
        /** The path after the host, for routes registered as "<host>/*". */
        String rest;

        boolean has(String key) {
            return params.containsKey(key);
        }

        /** The field, "" when it was not sent. */
        String param(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        int intParam(String key, int fallback) {
            try {
                return Integer.parseInt(param(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    static final class Upload {
        String name;
        String filename;
        String type;
        byte[] data;
    }

    /** An answer with a non-zero code. */
    static final class Fail extends RuntimeException {
        final int code;
        JsonObject extra;

        Fail(int code, String info) {
            super(info);
            this.code = code;
        }
    }

    /** A web page answer: plain HTML, its title and one paragraph a line. */
    static final class Page {
        final String title;
        final List<String> lines;

        Page(String title, List<String> lines) {
            this.title = title;
            this.lines = lines;
        }

        byte[] html() {
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(escape(title)).append("</title></head><body><h3>").append(escape(title)).append("</h3>");
            for (String line : lines) html.append("<p>").append(escape(line)).append("</p>");
            return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        }

        private static String escape(String text) {
            return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        }
    }

    void on(String route, Handler handler) {
        routes.put(route, handler);
    }

    /** A route that needs no session (the logins). */
    void onOpen(String route, Handler handler) {
        routes.put(route, handler);
        openRoutes.add(route);
    }

    synchronized String openSession(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    /** Keeps the bytes and returns the URL on this server that GETs them. */
    synchronized String store(Upload upload) {
        String name = (upload.filename == null || upload.filename.isEmpty() ? upload.name : upload.filename)
                .replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "files/" + (files.size() + 1) + "/" + name;
        files.put(path, upload);
        return baseUrl() + path;
    }

    /** A stored relative path ("files/...") as a URL on this server; absolute URLs stay as they are. */
    String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path == null ? "" : path;
        }
        return baseUrl() + path;
    }

    /** The app's RequestUtils.sign: MD5 hex of "k1=v1&k2=v2" plus the secret. */
    static String sign(String... keyValues) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (i > 0) text.append('&');
            text.append(keyValues[i]).append('=').append(keyValues[i + 1]);
        }
        return md5(text + APP_SECRET);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            // uploads are served at files/..., also behind a host segment (a Retrofit @Url download)
            int at = path.startsWith("files/") ? 0 : path.indexOf("/files/");
            if (at >= 0 && "GET".equals(ex.getRequestMethod())) {
                Upload upload;
                synchronized (this) {
                    upload = files.get(decode(path.substring(at == 0 ? 0 : at + 1)));
                }
                if (upload != null) {
                    ex.getResponseHeaders().set("Content-Type", upload.type == null ? "application/octet-stream" : upload.type);
                    send(ex, 200, upload.data);
                    return;
                }
                // the seed's own files (files/seed/...) lie beside seed.json
                InputStream seeded = BackendStandIn.class.getClassLoader().getResourceAsStream("backend/" + decode(path.substring(at == 0 ? 0 : at + 1)));
                if (seeded != null) {
                    ex.getResponseHeaders().set("Content-Type", path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream");
                    send(ex, 200, readAll(seeded));
                    return;
                }
            }
            Call call = new Call();
            Handler handler = routes.get(path);
            String route = path;
            if (handler == null && path.indexOf('/') > 0) {
                route = path.substring(0, path.indexOf('/')) + "/*";
                handler = routes.get(route);
                call.rest = path.substring(path.indexOf('/') + 1);
            }
            if (handler == null) {
                reply(ex, 404, result(404, "接口不存在: " + path, null));
                return;
            }
            readParams(ex, call);
            Object data;
            synchronized (this) {
                if (!openRoutes.contains(route)) {
                    String userId = ex.getRequestHeaders().getFirst("userid");
                    String owner = sessions.get(ex.getRequestHeaders().getFirst("token"));
                    if (owner == null || !owner.equals(userId)) {
                        reply(ex, 200, result(301, "登录已过期，请重新登录", null));
                        return;
                    }
                    call.userId = owner;
                }
                try {
                    data = handler.handle(call);
                } catch (Fail fail) {
                    JsonObject body = result(fail.code, fail.getMessage(), null);
                    if (fail.extra != null) {
                        for (Map.Entry<String, JsonElement> e : fail.extra.entrySet()) body.add(e.getKey(), e.getValue());
                    }
                    reply(ex, 200, body);
                    return;
                }
            }
            if (data instanceof Page) {
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                send(ex, 200, ((Page) data).html());
                return;
            }
            reply(ex, 200, result(0, "ok", data));
        } catch (RuntimeException e) {
            reply(ex, 500, result(500, String.valueOf(e), null));
        }
    }

    private static JsonObject result(int code, String info, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        if (data != null) body.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        body.addProperty("info", info);
        return body;
    }

    private static void reply(HttpExchange ex, int status, JsonObject body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void readParams(HttpExchange ex, Call call) throws IOException {
        parseForm(ex.getRequestURI().getRawQuery(), call.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), call.params);
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) parseMultipart(body, m.group(1), call);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) into.put(decode(pair), "");
            else into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern PART_FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?im)^content-type:\\s*(.+?)\\s*$");

    private static void parseMultipart(byte[] body, String boundary, Call call) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, blank, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headersEnd + blank.length, next - 2);
            Matcher disposition = Pattern.compile("(?im)^content-disposition:(.*)$").matcher(headers);
            if (disposition.find()) {
                Matcher name = PART_NAME.matcher(disposition.group(1));
                Matcher filename = PART_FILENAME.matcher(disposition.group(1));
                Matcher type = PART_TYPE.matcher(headers);
                Upload part = new Upload();
                part.name = name.find() ? name.group(1) : "";
                part.type = type.find() ? type.group(1) : null;
                part.data = data;
                if (filename.find()) {
                    part.filename = filename.group(1);
                    call.files.put(part.name, part);
                } else {
                    call.params.put(part.name, new String(data, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
