/*
 * Stand-in for the app's server, which can't be had: a small working server over
 * stubs/data/server.json (news, one game with gifts and a pool of gift accounts,
 * sign-in and real-name verification as plain stand-ins, orders per user).
 * Not the real service.
 */
package com.tellerel.core.stub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final JsonObject data;
    private final HttpServer http;
    private final Map<String, JsonObject> usersByPhone = new HashMap<>();
    private final Map<String, JsonObject> usersByUid = new HashMap<>();
    /** uid -> (gameId -> claimed account), in claim order. */
    private final Map<String, Map<String, JsonObject>> claims = new HashMap<>();
    /** gameId -> index of the next unclaimed account in that game's pool. */
    private final Map<String, Integer> nextAccount = new HashMap<>();

    /** An error reply: {"code":0,"msg":reason,"data":null}. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        Fail(String msg) { super(msg); }
    }

    private interface Handler { Object handle(Map<String, String> p); }

    private StubServer(int port, JsonObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        route("/news", this::news);
        route("/news/detail", p -> byId(data.getAsJsonArray("news"), need(p, "id"), "资讯不存在"));
        route("/game", p -> game(need(p, "id")));
        route("/gifts", this::gifts);
        route("/login", this::login);
        route("/verify", this::verify);
        route("/gifts/received", p -> claimsOf(user(need(p, "uid"))).containsKey(need(p, "gameId")));
        route("/gifts/receive", this::receive);
        route("/accounts", this::accounts);
        route("/orders", this::orders);
        http.start();
    }

    public static StubServer start(int port) { return start(port, Paths.get("stubs/data/server.json")); }

    public static StubServer start(int port, Path dataFile) {
        try {
            return new StubServer(port, JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start: " + e, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/data/server.json");
        StubServer s = start(port, file);
        System.out.println("Stub server on http://127.0.0.1:" + s.port() + "/ (data " + file + ")");
    }

    // ---- plumbing ----

    private void route(String path, Handler h) {
        http.createContext(path, ex -> {
            // contexts match by prefix; only the exact path belongs to this handler
            if (!ex.getRequestURI().getPath().equals(path)) { reply(ex, 404, envelope(0, "not found", null)); return; }
            Map<String, String> p = params(ex);
            JsonObject body;
            try {
                synchronized (this) { // serialized under the lock too, as results may be live state
                    Object r = h.handle(p);
                    body = envelope(1, "ok", r instanceof JsonElement ? ((JsonElement) r).deepCopy() : GSON.toJsonTree(r));
                }
            } catch (Fail f) {
                body = envelope(0, f.getMessage(), null);
            } catch (RuntimeException e) {
                body = envelope(0, "server error: " + e, null);
            }
            reply(ex, 200, body);
        });
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static void reply(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parseInto(p, ex.getRequestURI().getRawQuery());
        if ("POST".equalsIgnoreCase(ex.getRequestMethod()))
            parseInto(p, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        return p;
    }

    private static void parseInto(Map<String, String> p, String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail("缺少参数 " + key);
        return v;
    }

    private static int intParam(Map<String, String> p, String key, int dflt) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty()) return dflt;
        try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) { throw new Fail("参数错误 " + key); }
    }

    private static JsonObject byId(JsonArray arr, String id, String notFound) {
        for (JsonElement e : arr) if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        throw new Fail(notFound);
    }

    private JsonObject game(String id) { return byId(data.getAsJsonArray("games"), id, "游戏不存在"); }

    private JsonObject user(String uid) {
        JsonObject u = usersByUid.get(uid);
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    private Map<String, JsonObject> claimsOf(JsonObject user) {
        return claims.computeIfAbsent(user.get("uid").getAsString(), k -> new LinkedHashMap<>());
    }

    private static JsonObject page(List<JsonElement> items, int page, int totalPage, int from, int to) {
        JsonArray list = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(to, items.size()); i++) list.add(items.get(i));
        JsonObject o = single("list", list);
        o.addProperty("page", page);
        o.addProperty("totalPage", totalPage);
        return o;
    }

    private static JsonObject single(String key, JsonElement value) { JsonObject o = new JsonObject(); o.add(key, value); return o; }

    // ---- endpoints ----

    private Object news(Map<String, String> p) {
        String type = need(p, "type");
        int page = intParam(p, "page", 1), limit = intParam(p, "limit", 10);
        if (page < 1 || limit < 1) throw new Fail("参数错误 page/limit");
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("news"))
            if (type.equals(e.getAsJsonObject().get("type").getAsString())) items.add(e);
        int totalPage = Math.max(1, (items.size() + limit - 1) / limit);
        return page(items, page, totalPage, (page - 1) * limit, page * limit);
    }

    private Object gifts(Map<String, String> p) {
        JsonArray gifts = game(need(p, "gameId")).getAsJsonArray("gifts");
        int page = intParam(p, "page", 1);
        return page(gifts.asList(), page, 1, 0, page <= 1 ? gifts.size() : 0);
    }

    private Object login(Map<String, String> p) {
        String phone = need(p, "phone").trim();
        return usersByPhone.computeIfAbsent(phone, ph -> {
            JsonObject u = new JsonObject();
            u.addProperty("uid", "u" + (usersByPhone.size() + 1));
            u.addProperty("phone", ph);
            u.addProperty("verified", false);
            usersByUid.put(u.get("uid").getAsString(), u);
            return u;
        });
    }

    private Object verify(Map<String, String> p) {
        need(p, "name"); need(p, "idCard");
        JsonObject u = user(need(p, "uid"));
        u.addProperty("verified", true);
        return u;
    }

    private Object receive(Map<String, String> p) {
        JsonObject u = user(need(p, "uid"));
        String gameId = need(p, "gameId");
        need(p, "type");
        if (!u.get("verified").getAsBoolean()) throw new Fail("请先完成实名认证");
        JsonObject g = game(gameId);
        Map<String, JsonObject> mine = claimsOf(u);
        JsonObject acc = mine.get(gameId);
        if (acc == null) {
            JsonArray pool = g.getAsJsonArray("accounts");
            int next = nextAccount.getOrDefault(gameId, 0);
            if (next >= pool.size()) throw new Fail("礼包已领完");
            nextAccount.put(gameId, next + 1);
            JsonObject src = pool.get(next).getAsJsonObject();
            acc = new JsonObject();
            acc.addProperty("gameName", g.get("gameName").getAsString());
            acc.add("account", src.get("account"));
            acc.add("password", src.get("password"));
            mine.put(gameId, acc);
        }
        return single("account", acc);
    }

    private Object accounts(Map<String, String> p) {
        JsonArray list = new JsonArray();
        claimsOf(user(need(p, "uid"))).values().forEach(list::add);
        return single("list", list);
    }

    private Object orders(Map<String, String> p) {
        String phone = user(need(p, "uid")).get("phone").getAsString();
        String status = p.getOrDefault("status", "").trim();
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (phone.equals(o.get("phone").getAsString())
                    && (status.isEmpty() || status.equals(o.get("status").getAsString()))) list.add(o);
        }
        return single("list", list);
    }
}
