// Stand-in for the game's own server, which cannot be had: a small HTTP server on this machine (the JDK's
// com.sun.net.httpserver) that answers the app's calls in the app's envelope
// {"status","statusCode","message","data"}, from the request and from data.json beside this file (read from
// the class path as /server/data.json; "${base_url}" in it becomes the URL the server was started with).
// Each route is a method and a path pattern ("{name}" matches one path segment) with its handler; add a
// route for each call that a job makes. Unknown routes answer HTTP 404 with statusCode 404. Every request
// is logged to stdout in one line. The routes of each part of the app live in a class of their own beside
// this one (Accounts: users and sign-in, ...), with an install() that start() calls and that adds its
// routes and resets its state; its data, if any, is /server/<part>.json (data(name)). A handler answers a file
// (not an envelope) with file(contentType, bytes).
//
// Test-facing calls: start(baseUrl), stop(), setVersionCodes(minimum, latest), heartbeats(userId),
// route(method, pattern, handler).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GameServer {

    /** One request: method, path, path and query parameters, headers and body. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Headers headers;
        public final String body;

        Call(String method, String path, Headers headers, String body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        public JsonObject json() {
            return new JsonParser().parse(body).getAsJsonObject();
        }
    }

    /** Answers a call with a whole envelope (see ok and fail). */
    public interface Handler {
        JsonObject answer(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int at = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(at, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                at = m.end();
            }
            pattern = Pattern.compile(regex.append(Pattern.quote(template.substring(at))).toString());
        }
    }

    private static final String STOP_KEY = "gameserver.stop";
    private static final Gson GSON = new Gson();

    private static HttpServer http;
    private static String baseUrl;
    private static JsonObject data;
    private static final List<Route> routes = new CopyOnWriteArrayList<>();
    private static final Map<String, Integer> heartbeats = new ConcurrentHashMap<>();
    private static volatile int minimumVersionCode;
    private static volatile int latestVersionCode;

    private GameServer() {
    }

    /**
     * Starts the server on the port of baseUrl (e.g. "http://127.0.0.1:8787/"), on 127.0.0.1, with the
     * routes below and fresh state from data.json. A server already running, in this class loader or in
     * another one (each Robolectric sandbox loads its own copy), is stopped first.
     */
    public static synchronized void start(String baseUrl) throws IOException {
        Object other = System.getProperties().get(STOP_KEY);
        if (other instanceof Runnable) ((Runnable) other).run();
        GameServer.baseUrl = baseUrl;
        data = data("data");
        JsonObject version = data.getAsJsonObject("version");
        setVersionCodes(version.get("minimumVersionCode").getAsInt(), version.get("latestVersionCode").getAsInt());
        heartbeats.clear();
        routes.clear();
        route("POST", "/user/v1/application/version", GameServer::version);
        route("GET", "/web/v1/heart-beat", GameServer::heartBeat);
        route("GET", "/web/v1/config", GameServer::config);
        Accounts.install();
        LiveGames.install();
        CandyCards.install();
        Home.install();
        Wallet.install();
        Contests.install();
        SwooperStar.install();

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(baseUrl).getPort()), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "game-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", GameServer::serve);
        http.start();
        System.getProperties().put(STOP_KEY, (Runnable) GameServer::stop);
        System.out.println("server: listening on " + baseUrl);
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
            System.getProperties().remove(STOP_KEY);
        }
    }

    /** Adds a route, or replaces the one with the same method and pattern. */
    public static synchronized void route(String method, String pattern, Handler handler) {
        Route route = new Route(method, pattern, handler);
        routes.removeIf(r -> r.method.equals(method) && r.pattern.pattern().equals(route.pattern.pattern()));
        routes.add(route);
    }

    /** The version codes that the version check compares with: below minimum is a hard update, below latest a soft one. */
    public static void setVersionCodes(int minimum, int latest) {
        minimumVersionCode = minimum;
        latestVersionCode = latest;
    }

    /** How many heartbeats arrived from this user (the X-UserId header) since start. */
    public static int heartbeats(String userId) {
        return heartbeats.getOrDefault(userId, 0);
    }

    /** /server/<name>.json from the class path, with "${base_url}" replaced by the server's URL. */
    public static JsonObject data(String name) {
        try (InputStream in = GameServer.class.getResourceAsStream("/server/" + name + ".json")) {
            return new JsonParser().parse(read(in).replace("${base_url}", baseUrl)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static JsonObject ok(String message, Object data) {
        return envelope("SUCCESS", 2000, message, GSON.toJsonTree(data));
    }

    public static JsonObject fail(int statusCode, String message) {
        return envelope("FAILURE", statusCode, message, null);
    }

    /** An answer sent as this text (text/plain), not in the envelope: a media playlist. */
    public static JsonObject text(String text) {
        return file("text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject envelope(String status, int statusCode, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("statusCode", statusCode);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    /** An answer that is a file, not an envelope: its content type and bytes. */
    public static JsonObject file(String contentType, byte[] bytes) {
        JsonObject o = new JsonObject();
        o.addProperty("contentType", contentType);
        o.addProperty("file", Base64.getEncoder().encodeToString(bytes));
        return o;
    }

    // The routes.

    private static JsonObject version(Call call) {
        int code = call.json().get("versionCode").getAsInt();
        String type = code < minimumVersionCode ? "HARD_UPDATE" : code < latestVersionCode ? "SOFT_UPDATE" : "NO_UPDATE";
        JsonObject answer = new JsonObject();
        answer.addProperty("updateType", type);
        answer.add("message", data.getAsJsonObject("version").getAsJsonObject("messages").get(type));
        return ok("Version checked", answer);
    }

    private static JsonObject heartBeat(Call call) {
        String user = call.headers.getFirst("X-UserId");
        heartbeats.merge(user == null ? "" : user, 1, Integer::sum);
        return ok("Heartbeat received", true);
    }

    private static JsonObject config(Call call) {
        JsonObject answer = new JsonObject();
        answer.add("properties", data.getAsJsonObject("config").get("properties").deepCopy());
        answer.addProperty("countryCode", call.params.getOrDefault("countryCode", "IN"));
        return ok("Config", answer);
    }

    // HTTP.

    private static void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        URI uri = exchange.getRequestURI();
        Call call = new Call(method, uri.getPath(), exchange.getRequestHeaders(), read(exchange.getRequestBody()));
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                call.params.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }
        JsonObject answer = null;
        int httpCode = 200;
        try {
            answer = dispatch(call);
            if (answer == null) {
                httpCode = 404;
                answer = fail(404, "No route for " + method + " " + call.path);
            }
        } catch (RuntimeException e) {
            httpCode = 500;
            answer = fail(500, String.valueOf(e));
        }
        boolean isFile = answer.has("file") && !answer.has("status");
        byte[] bytes = isFile ? Base64.getDecoder().decode(answer.get("file").getAsString()) : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", isFile ? answer.get("contentType").getAsString() : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpCode, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        System.out.println("server: " + method + " " + uri + " " + call.body.replace('\n', ' ') + " -> " + httpCode + " " + answer.get("statusCode"));
    }

    private static JsonObject dispatch(Call call) {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(call.path);
            if (route.method.equals(call.method) && m.matches()) {
                for (int i = 0; i < route.names.size(); i++) call.params.put(route.names.get(i), decode(m.group(i + 1)));
                return route.handler.answer(call);
            }
        }
        return null;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }
}
