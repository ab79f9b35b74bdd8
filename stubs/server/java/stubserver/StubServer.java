// Stand-in for the app's servers (API host, websocket, H5 pages, feedback, logs, push, ads, login SDK):
// an in-process server on 127.0.0.1 that answers from in-memory state seeded by data.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stands in for every server the app talks to: its API (AppConfig.hostUrl, Retrofit LotteryApiService/ApiService),
 * the websocket that /api/front/ws/client/access names, the H5 pages under hostUrl, feedback, push, logs, offline
 * packages, ads and the login SDK's server. State lives in memory, seeded from data.json; routes.tsv maps paths to
 * rules (list, get, obj, me, follow, add, buy, pay, ok, ...); paths it does not name are answered by the rule that
 * the Retrofit method's return type implies (read by reflection when the app's classes are on the class path).
 */
public class StubServer {
    static final int OK = 200, NO_DATA = 204, SHOW_MESSAGE = 400, SESSION = 40109;
    static final Set<String> PAGING = new LinkedHashSet<>(Arrays.asList("offset", "limit", "size", "pageNo", "pageSize"));

    final MockWebServer server = new MockWebServer();
    final Map<String, JsonArray> colls = new LinkedHashMap<>();
    final Map<String, Set<String>> sets = new HashMap<>();
    final List<String[]> routes = new ArrayList<>();
    final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
    final JsonArray sent = new JsonArray();
    final List<String> seen = new CopyOnWriteArrayList<>();
    JsonArray marks = new JsonArray();
    JsonObject pages = new JsonObject(), aliases = new JsonObject();
    String signKey = "YOUR_SIGN_KEY";
    long seq = 100000;
    Routes auto;
    String host = "/";

    static StubServer shared;

    /** The server of this class loader (each Robolectric sandbox has its own), started on first use. Call it before
     *  the app's AppConfig is loaded: AppConfig reads the host property once. */
    public static synchronized StubServer shared() {
        if (shared == null) {
            shared = start();
            Runtime.getRuntime().addShutdownHook(new Thread(shared::stop));
        }
        return shared;
    }

    /** Runs the server alone (for a device or a browser): prints its address and serves until stopped. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println("stub server at " + shared().url());
        Thread.currentThread().join();
    }

    /** Starts a server seeded from data.json and routes.tsv and points the app's hosts at it. */
    public static StubServer start() {
        StubServer s = new StubServer();
        s.listen();
        s.load(read("data.json"), read("routes.tsv"));
        s.setProperties();
        return s;
    }

    public void listen() {
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest r) { return handle(r); }
        });
        try { server.start(0); } catch (IOException e) { throw new RuntimeException(e); }
        auto = Routes.scan();
        host = url();
    }

    /** The properties AppConfig and the other clients read for their hosts. */
    public void setProperties() {
        String u = url();
        System.setProperty("lottery.host", u);
        System.setProperty("lottery.feedback.url", u + "feedback/uc/feedback/api/lotterynews");
        System.setProperty("lottery.push.url", u);
        System.setProperty("lottery.logs.url", u);
        System.setProperty("lottery.offline.url", u);
        System.setProperty("lottery.ads.url", u);
        System.setProperty("lottery.login.url", u + "login/");
    }

    public String url() { return "http://127.0.0.1:" + server.getPort() + "/"; }

    public void stop() {
        for (WebSocket w : sockets) w.close(1000, "stop");
        try { server.shutdown(); } catch (IOException ignored) { }
    }

    static String read(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Path p = Paths.get("stubs/server/data/stubserver", name);
            return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        } catch (IOException e) { throw new RuntimeException(e); }
    }

    // ---------------------------------------------------------------- state

    public synchronized void load(String data, String routeTable) {
        JsonObject d = JsonParser.parseString(data).getAsJsonObject();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("collections").entrySet())
            colls.put(e.getKey(), (JsonArray) times(e.getValue(), now, host));
        if (d.has("marks")) marks = d.getAsJsonArray("marks");
        if (d.has("pages")) pages = d.getAsJsonObject("pages");
        if (d.has("aliases")) aliases = d.getAsJsonObject("aliases");
        if (d.has("sets")) for (Map.Entry<String, JsonElement> e : d.getAsJsonObject("sets").entrySet())
            for (JsonElement v : e.getValue().getAsJsonArray()) set(e.getKey()).add(v.getAsString());
        if (d.has("signKey")) signKey = d.get("signKey").getAsString();
        for (String line : routeTable.split("\n")) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\s+");
            if (!f[1].startsWith("/")) f[1] = "/api/" + f[1];
            routes.add(f);
        }
    }

    /** "@now+3600" becomes epoch millis an hour from now, "@day+1" tomorrow's yyyy-MM-dd, "@host/" this server. */
    static JsonElement times(JsonElement e, long now, String host) {
        if (e.isJsonArray()) { JsonArray a = new JsonArray(); for (JsonElement x : e.getAsJsonArray()) a.add(times(x, now, host)); return a; }
        if (e.isJsonObject()) { JsonObject o = new JsonObject(); for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), times(x.getValue(), now, host)); return o; }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("@host/")) return new JsonPrimitive(host + s.substring(6));
            if (s.startsWith("@now")) return new JsonPrimitive(now + 1000L * (s.length() > 4 ? Long.parseLong(s.substring(4).replace("+", "")) : 0));
            if (s.startsWith("@day")) return new JsonPrimitive(Rules.beijing("yyyy-MM-dd").format(new Date(now + 86400000L * (s.length() > 4 ? Long.parseLong(s.substring(4).replace("+", "")) : 0))));
        }
        return e;
    }

    /** A collection by model class name; data.json's "aliases" let one collection serve several model classes. */
    public synchronized JsonArray coll(String name) {
        if (aliases.has(name)) name = aliases.get(name).getAsString();
        return colls.computeIfAbsent(name, k -> new JsonArray());
    }

    synchronized Set<String> set(String key) { return sets.computeIfAbsent(key, k -> new LinkedHashSet<>()); }

    /** The set of ids a user (or, signed out, a device) holds under a name: followed experts, matches, bought plans... */
    public Set<String> set(String owner, String name) { return set(owner + ":" + name); }

    public synchronized JsonObject user(long userId) {
        for (JsonElement u : coll("UserModel")) if (u.getAsJsonObject().get("userId").getAsLong() == userId) return u.getAsJsonObject();
        return null;
    }

    /** The only way to give a user red beans (redCurrency): for tests; no endpoint sets it. */
    public synchronized void setBalance(long userId, double amount) {
        JsonObject u = user(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        u.addProperty("redCurrency", amount);
    }

    public synchronized double balance(long userId) {
        JsonObject u = user(userId);
        return u == null || !u.has("redCurrency") ? 0 : u.get("redCurrency").getAsDouble();
    }

    /** The last verification code sent to a mobile number (sendCode), or null. */
    public synchronized String lastCode(String mobile) {
        String c = null;
        for (JsonElement e : coll("SmsCode")) if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) c = e.getAsJsonObject().get("code").getAsString();
        return c;
    }

    /** A support reply on a feedback, as the feedback server's staff would write it. */
    public synchronized void reply(String fid, String text) {
        JsonObject r = new JsonObject();
        r.addProperty("fid", fid); r.addProperty("c", text);
        r.addProperty("t", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        coll("FeedbackReply").add(r);
    }

    /** The websocket frames sent so far (also readable by tests). */
    public synchronized JsonArray sent() { return sent.deepCopy(); }

    /** Pushes a frame on the websocket in the app's WSModel form: {headers:{mq,channel,cmd}, body:{typeId,data}}. */
    public synchronized void publish(String mq, String channel, int typeId, JsonElement data) {
        JsonObject h = new JsonObject(), b = new JsonObject(), m = new JsonObject();
        h.addProperty("cmd", "push"); h.addProperty("mq", mq); h.addProperty("channel", channel);
        b.addProperty("typeId", typeId); b.add("data", data);
        m.addProperty("status", OK); m.add("headers", h); m.add("body", b);
        sent.add(m);
        for (WebSocket w : sockets) w.send(m.toString());
    }

    /** A goal or score change: updates the match in the list and detail collections and pushes it on the websocket
     *  (matchEvent 101/102 for the lists, matchLive 105 for the detail page). For tests and the start command. */
    public synchronized void score(long matchInfoId, int home, int guest) {
        for (String c : new String[]{"AppMatchInfoModel", "CompetitionModel"}) {
            for (JsonElement e : coll(c)) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("matchInfoId").getAsLong() != matchInfoId) continue;
                m.addProperty("matchStatus", 2);
                boolean basket = m.has("lotteryCategoryId") && m.get("lotteryCategoryId").getAsInt() == 2;
                if (c.equals("CompetitionModel")) {
                    m.addProperty("homeScore", home); m.addProperty("guestScore", guest);
                    publish("matchLive", String.valueOf(matchInfoId), 105, m.deepCopy());
                } else {
                    JsonObject live = new JsonObject();
                    live.addProperty("matchInfoId", matchInfoId); live.addProperty("homeScore", home); live.addProperty("guestScore", guest);
                    m.add(basket ? "basketballLiveScore" : "footballLiveScore", live);
                    JsonArray list = new JsonArray();
                    list.add(m.deepCopy());
                    publish("matchEvent", String.valueOf(matchInfoId), basket ? 102 : 101, list);
                }
            }
        }
    }

    // ---------------------------------------------------------------- requests

    /** One request as the rules see it. */
    static class Req {
        String method, path, owner, token;
        long userId;
        Map<String, String> p = new LinkedHashMap<>();
        Map<String, String> vars = new LinkedHashMap<>();
        JsonObject body;
        JsonArray list;
        String get(String k) { String v = vars.get(k); return v != null ? v : p.get(k); }
        long num(String k, long d) { try { return Long.parseLong(get(k)); } catch (Exception e) { return d; } }
    }

    /** Answers a request; it counts as requested once its reply (and what the reply changed) is done. */
    MockResponse handle(RecordedRequest r) {
        try {
            return reply(r);
        } finally {
            seen.add(r.getMethod() + " " + r.getRequestUrl().encodedPath());
        }
    }

    MockResponse reply(RecordedRequest r) {
        HttpUrl u = r.getRequestUrl();
        String path = u.encodedPath();
        try {
            if (path.equals("/ws")) return new MockResponse().addHeader("sid", "stub-" + server.getPort()).withWebSocketUpgrade(new Socket());
            if (path.startsWith("/offline/") || path.startsWith("/html/") || path.startsWith("/vuehtml/"))
                return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page(path, u));
            if (path.startsWith("/offlinepkg/")) return new MockResponse().setBody(new okio.Buffer().write(pkg(offlineRes(path.substring(12).replace(".zip", "")))));
            Req q = new Req();
            q.method = r.getMethod(); q.path = path;
            for (String n : u.queryParameterNames()) q.p.put(n, u.queryParameter(n));
            String body = r.getBody().readUtf8(), type = String.valueOf(r.getHeader("Content-Type"));
            if (body.trim().startsWith("[")) q.list = JsonParser.parseString(body).getAsJsonArray();
            if (body.trim().startsWith("{") && !type.contains("form-urlencoded")) {
                q.body = JsonParser.parseString(body).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : q.body.entrySet())
                    if (e.getValue().isJsonPrimitive()) q.p.put(e.getKey(), e.getValue().getAsString());
            } else if (type.contains("form-urlencoded")) {
                for (String kv : body.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) q.p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
            q.userId = parse(r.getHeader("User-id"));
            q.token = r.getHeader("User-tk");
            q.owner = q.userId > 0 ? String.valueOf(q.userId) : "device-" + r.getHeader("Device-Id");
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(answer(q).toString());
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    /** Whether a request whose "METHOD path" contains the given part has come in (for the tests). */
    public boolean requested(String part) { return seen.stream().anyMatch(x -> x.contains(part)); }

    static long parse(String s) { try { return Long.parseLong(s); } catch (Exception e) { return 0; } }

    /** Finds the route for the request and runs its rule; the reply is the app's envelope {code, message, data}. */
    public synchronized JsonObject answer(Req q) {
        String[] route = null;
        for (String[] f : routes) if ((f[0].equals("ANY") || f[0].equals(q.method)) && match(f[1], q)) { route = f; break; }
        if (route == null && auto != null) route = auto.find(q, this);
        if (route == null) route = new String[]{q.method, q.path, "ok"};
        Map<String, String> o = new HashMap<>();
        String[] typed = auto == null ? null : auto.find(q, this);
        if (typed != null) o.put("type", typed[4].substring(5));
        for (int i = 4; i < route.length; i++) { int j = route[i].indexOf('='); if (j > 0) o.put(route[i].substring(0, j), route[i].substring(j + 1)); else o.put(route[i], "true"); }
        return new Rules(this, q, route.length > 3 ? route[3] : null, o).run(route[2]);
    }

    /** "{x}" matches one segment and binds it; a trailing "*" matches the rest. */
    static boolean match(String pattern, Req q) {
        String[] a = pattern.split("/"), b = q.path.split("/");
        Map<String, String> vars = new LinkedHashMap<>();
        for (int i = 0; i < a.length; i++) {
            if (a[i].equals("*")) { q.vars = vars; return true; }
            if (i >= b.length) return false;
            if (a[i].startsWith("{")) vars.put(a[i].substring(1, a[i].length() - 1), b[i]);
            else if (!a[i].equals(b[i])) return false;
        }
        if (a.length != b.length) return false;
        q.vars = vars;
        return true;
    }

    synchronized long nextId() { return ++seq; }

    /** The sign the app decrypts with AppConfig.signKey (AES/ECB/PKCS5, key zero-padded); the first character is dropped. */
    String sign(String token) {
        try {
            byte[] k = signKey.getBytes(StandardCharsets.UTF_8);
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(k, k.length <= 16 ? 16 : k.length <= 24 ? 24 : 32), "AES"));
            return Base64.getEncoder().encodeToString(c.doFinal(("s" + token).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /** The websocket end: answers ping with pong (same id) and keeps the socket for pushes. */
    class Socket extends WebSocketListener {
        @Override public void onOpen(WebSocket w, Response r) { sockets.add(w); }
        @Override public void onMessage(WebSocket w, String text) {
            JsonObject m = JsonParser.parseString(text).getAsJsonObject();
            JsonObject h = m.has("headers") ? m.getAsJsonObject("headers") : new JsonObject();
            if (h.has("cmd") && "ping".equals(h.get("cmd").getAsString())) {
                JsonObject p = new JsonObject(), ph = new JsonObject();
                ph.addProperty("cmd", "pong"); ph.add("id", h.get("id")); p.add("headers", ph);
                w.send(p.toString());
            }
        }
        @Override public void onClosing(WebSocket w, int code, String reason) { sockets.remove(w); w.close(1000, null); }
        @Override public void onFailure(WebSocket w, Throwable t, Response r) { sockets.remove(w); }
    }

    /** A plain page for offline/, html/ and vuehtml/ paths: it shows its parameters and calls, through the
     *  app's bridge (window.extra.postMessage(name, json)), the protocols data.json lists for that page. */
    String page(String path, HttpUrl u) {
        String[] seg = path.split("/");
        String name = seg[1].equals("vuehtml") && seg.length > 2 ? seg[2] : seg[seg.length - 1].replace(".html", "");
        JsonArray calls = pages.has(name) ? pages.getAsJsonArray(name) : pages.getAsJsonArray("default");
        StringBuilder s = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(esc(name)).append("</title></head><body><h1>").append(esc(name)).append("</h1><ul>");
        for (String n : u.queryParameterNames()) s.append("<li>").append(esc(n)).append(" = ").append(esc(u.queryParameter(n))).append("</li>");
        s.append("</ul><div id=\"out\"></div><script>\nfunction call(n, d){ if (window.extra) window.extra.postMessage(n, JSON.stringify(d||{})); document.getElementById('out').innerHTML += '<p>' + n + '</p>'; }\n");
        s.append("var q = {}; location.search.substring(1).split('&').forEach(function(kv){ var i = kv.indexOf('='); if (i > 0) q[kv.substring(0,i)] = decodeURIComponent(kv.substring(i+1)); });\n");
        if (calls != null) for (JsonElement c : calls) {
            JsonObject o = c.getAsJsonObject();
            s.append("document.body.insertAdjacentHTML('beforeend', '<button id=\"").append(esc(o.get("name").getAsString())).append("\">")
                    .append(esc(o.get("name").getAsString())).append("</button>');\n")
                    .append("document.getElementById('").append(esc(o.get("name").getAsString())).append("').onclick = function(){ var d = ")
                    .append(o.has("data") ? o.get("data").toString() : "{}").append("; for (var k in q) if (!(k in d)) d[k] = q[k]; call('")
                    .append(esc(o.get("name").getAsString())).append("', d); };\n");
            if (o.has("auto") && o.get("auto").getAsBoolean()) s.append("call('").append(esc(o.get("name").getAsString())).append("', ").append(o.has("data") ? o.get("data").toString() : "{}").append(");\n");
        }
        return s.append("</script></body></html>").toString();
    }

    /** The offline package entry of that name (a bare one for a name the data has not). */
    JsonObject offlineRes(String name) {
        for (JsonElement e : coll("OfflineRes")) if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
        JsonObject x = new JsonObject();
        x.addProperty("name", name);
        return x;
    }

    /** The offline package offlinepkg/NAME.zip: its index.html is the page NAME, and each picture its extra names
     *  (hcres://NAME/PATH, a picture set's cover and items) is a solid square, its colour from its path (same bytes on every call). */
    static byte[] pkg(JsonObject res) {
        String name = res.get("name").getAsString();
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(b)) {
            java.util.zip.ZipEntry e = new java.util.zip.ZipEntry("index.html");
            e.setTime(0);
            z.putNextEntry(e);
            z.write(("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(name) + "</title></head><body><h1>" + esc(name)
                    + "</h1><p>offline package " + esc(name) + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("hcres://" + java.util.regex.Pattern.quote(name) + "/([\\w.]+)")
                    .matcher(String.valueOf(res.get("extra")));
            Set<String> pictures = new java.util.TreeSet<>();
            while (m.find()) pictures.add(m.group(1));
            for (String p : pictures) {
                java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, java.awt.Color.HSBtoRGB(Math.floorMod(p.hashCode() * 97, 360) / 360f, 0.5f, 0.9f));
                e = new java.util.zip.ZipEntry(p);
                e.setTime(0);
                z.putNextEntry(e);
                javax.imageio.ImageIO.write(img, "png", z);
            }
        } catch (IOException ex) { throw new RuntimeException(ex); }
        return b.toByteArray();
    }

    static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace("'", "&#39;").replace("\"", "&quot;"); }

    static JsonElement num(String v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v.matches("-?\\d{1,18}")) return new JsonPrimitive(Long.parseLong(v));
        if (v.equals("true") || v.equals("false")) return new JsonPrimitive(Boolean.parseBoolean(v));
        return new JsonPrimitive(v);
    }
}
