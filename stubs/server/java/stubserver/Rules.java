// Stand-in for the app's servers: the rules that compute each reply from the request and the state
// (paging, follow, comments and chat, purchases from a test-set balance).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The rules a route names (stand-in server logic): each computes the reply from the request and the server's state.
 * Options come as name=value words after the collection in routes.tsv.
 */
class Rules {
    final StubServer s;
    final StubServer.Req q;
    final String arg;
    final Map<String, String> o;
    final JsonObject env = new JsonObject();

    Rules(StubServer s, StubServer.Req q, String arg, Map<String, String> o) {
        this.s = s; this.q = q; this.arg = arg; this.o = o;
        env.addProperty("code", StubServer.OK);
        env.addProperty("message", "成功");
    }

    JsonObject run(String rule) {
        switch (rule) {
            case "list": return data(wrap(page(select(arg))));
            case "get": { JsonObject x = first(arg); return x == null ? fail(StubServer.NO_DATA, "不存在") : data(fill(mark(x))); }
            case "obj": {
                if (q.method.equals("POST")) record();
                JsonObject x = first(arg);
                if (x == null && s.coll(arg).size() > 0 && !o.containsKey("own")) return fail(StubServer.NO_DATA, "不存在");
                return data(fill(x == null ? new JsonObject() : mark(x)));
            }
            case "count": return data(new JsonPrimitive(select(arg).size()));
            case "members": return data(ids(s.set(q.owner, arg)));
            case "me": { JsonObject u = me(); if (u == null) return fail(StubServer.SESSION, "请先登录"); u = u.deepCopy(); u.remove("password"); return data(fill(u)); }
            case "edit": return edit();
            case "follow": return follow();
            case "add": return add();
            case "del": return del();
            case "read": return read();
            case "buy": return buy();
            case "pay": return pay();
            case "paystatus": return data(new JsonPrimitive(q.get(o.getOrDefault("id", "tradeId")) != null && s.set(q.owner, "paid").contains(q.get(o.getOrDefault("id", "tradeId")))));
            case "wsaccess": return wsaccess();
            case "login": return login();
            case "scalar": return data(scalar(arg));
            case "put": return put();
            case "code": return code();
            case "bind": return bind();
            case "days": return days();
            case "leagues": return leagues();
            case "groups": return groups();
            case "tree": return tree();
            case "fbadd": return fbadd();
            case "fbreplies": return fbreplies();
            case "room": return room();
            case "ident": return ident();
            case "grab": return grab();
            case "redinfo": return redinfo();
            case "logs": { for (JsonElement e : q.list) s.coll(arg).add(e); return data(new JsonPrimitive(q.list.size())); }
            case "offline": try { return offline(); } catch (Exception e) { throw new RuntimeException(e); }
            default: record(); return data(JsonNull.INSTANCE);
        }
    }

    JsonObject data(JsonElement d) { env.add("data", d); return env; }

    JsonObject fail(int code, String message) {
        env.addProperty("code", code);
        env.addProperty("message", message);
        return env;
    }

    /** The signed-in user: the User-id header's user, or (right after the login SDK, before the id is known) the
     *  user whose token the User-tk header, or else the sign-in call's token parameter, carries; the token must match. */
    JsonObject me() {
        JsonObject u = s.user(q.userId);
        String tk = q.token == null || q.token.isEmpty() ? q.get("token") : q.token;
        if (u == null && q.userId == 0 && tk != null)
            for (JsonElement e : s.coll("UserModel")) if (tk.equals(str(e.getAsJsonObject().get("token")))) u = e.getAsJsonObject();
        if (u == null || tk == null || !tk.equals(str(u.get("token")))) return null;
        return u;
    }

    // ------------------------------------------------------------ lists

    /** The items of a collection that the request's id parameters name (a "by=param:field" option names them
     *  explicitly), restricted by "only=set:field" to the user's set (in the route's own collection), by "like=param:field" to those whose field holds the text, ordered by "sort=field[:desc]", cut by
     *  "cursor=param:field[:desc]"; "flip=param:value" reverses sort and cursor when the param has that value. */
    List<JsonObject> select(String coll) {
        List<JsonObject> out = new ArrayList<>();
        Set<String> only = null;
        String[] on = o.containsKey("only") ? o.get("only").split(":") : null;
        if (on != null && coll.equals(arg)) only = s.set(q.owner, on[0]);
        String[] by = o.containsKey("by") ? o.get("by").split(",") : null;
        String[] cur = o.containsKey("cursor") ? o.get("cursor").split(":") : null;
        String cv = cur == null ? null : q.get(cur[0]);
        boolean flip = o.containsKey("flip") && o.get("flip").split(":")[1].equals(q.get(o.get("flip").split(":")[0]));
        boolean desc = cur != null && (cur.length > 2 && cur[2].equals("desc")) != flip;
        for (JsonElement e : s.coll(coll)) {
            JsonObject x = e.getAsJsonObject();
            if (only != null && !only.contains(str(path(x, on[1])))) continue;
            if (o.containsKey("mine") && dbl(x.get("userId")) != q.userId) continue;
            if (o.containsKey("own") && !q.owner.equals(str(x.get("owner")))) continue;
            if (o.containsKey("day") && !onDay(x)) continue;
            if (o.containsKey("without") && x.has(o.get("without")) && !x.get(o.get("without")).isJsonNull()) continue;
            if (!matches(x, by)) continue;
            if (o.containsKey("like") && usable(q.get(o.get("like").split(":")[0])) && !str(path(x, o.get("like").split(":")[1])).contains(q.get(o.get("like").split(":")[0]))) continue;
            if (usable(cv) && cv.matches("-?[\\d.]+")) {
                double v = dbl(path(x, cur[1])), c = Double.parseDouble(cv);
                if (desc ? v >= c : v <= c) continue;
            }
            out.add(x);
        }
        if (o.containsKey("sort")) {
            String[] so = o.get("sort").split(":");
            Comparator<JsonObject> c = Comparator.comparingDouble(x -> dbl(path(x, so[0])));
            out.sort(so.length > 1 != flip ? c.reversed() : c);
        }
        return out;
    }

    boolean matches(JsonObject x, String[] by) {
        if (by != null) {
            for (String b : by) {
                String[] pf = b.split(":");
                String v = q.get(pf[0]);
                if (usable(v) && !in(str(path(x, pf.length > 1 ? pf[1] : pf[0])), v)) return false;
            }
            return true;
        }
        if (o.containsKey("nofilter")) return true;
        for (String k : keys()) {
            if (k.equals("userId") && !x.has("userId")) continue;
            String f = k.endsWith("Ids") ? k.substring(0, k.length() - 1) : k;
            String v = q.get(k);
            if (x.has(f) && usable(v) && (k.endsWith("Id") || k.endsWith("Ids") || k.equals("id")) && !in(str(x.get(f)), v)) return false;
        }
        return true;
    }

    List<String> keys() {
        List<String> k = new ArrayList<>(q.vars.keySet());
        for (String p : q.p.keySet()) if (!k.contains(p)) k.add(p);
        return k;
    }

    static boolean in(String have, String want) { return Arrays.asList(want.split(",")).contains(have); }

    static boolean usable(String v) { return v != null && !v.isEmpty() && !v.equals("0") && !v.equals("-1") && !v.equals("null"); }

    /** sub=field:set:key keeps in that list field only the items whose key is in the user's set (e.g. bought plans);
     *  if=field:param leaves that list field empty when the request lacks the param. */
    List<JsonObject> only(String field, List<JsonObject> l) {
        String[] w = o.containsKey("if") ? o.get("if").split(":") : null;
        if (w != null && w[0].equals(field) && !usable(q.get(w[1]))) return new ArrayList<>();
        String[] f = o.containsKey("sub") ? o.get("sub").split(":") : null;
        if (f == null || !f[0].equals(field)) return l;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : l) if (s.set(q.owner, f[1]).contains(str(path(x, f[2])))) out.add(x);
        return out;
    }

    JsonArray page(List<JsonObject> all) {
        long off = q.num("offset", -1), lim = q.num("limit", q.num("size", q.num("pageSize", -1)));
        if (off < 0 && q.get("pageNo") != null && lim > 0) off = (q.num("pageNo", 1) - 1) * lim;
        if (off < 0) off = 0;
        JsonArray a = new JsonArray();
        for (int i = (int) off; i < all.size() && (lim <= 0 || i < off + lim); i++) a.add(mark(all.get(i)));
        return a;
    }

    JsonElement wrap(JsonArray a) {
        if (!o.containsKey("wrap")) return a;
        JsonObject w = new JsonObject();
        w.add(o.get("wrap"), a);
        w.addProperty("hasMore", a.size() > 0 && q.num("limit", 0) > 0 && a.size() >= q.num("limit", 0));
        fill(w);
        // another list field filled with the same items (matchListMore beside matchList) would show them twice
        for (String k : new ArrayList<>(w.keySet())) if (!k.equals(o.get("wrap")) && a.size() > 0 && a.equals(w.get(k))) w.remove(k);
        return w;
    }

    JsonObject first(String coll) {
        List<JsonObject> l = select(coll);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Fills the list fields and nested objects the Retrofit reply type declares from the collections (reflection). */
    JsonObject fill(JsonObject x) {
        String type = o.get("type");
        if (type != null && s.auto != null) s.auto.fill(x, type, this);
        return x;
    }

    /** A copy with each mark applied: a field that tells set membership (followed, bought, favourite...), and the
     *  paid fields hidden from those who have not bought an item that has a price. */
    JsonObject mark(JsonObject item) {
        JsonObject x = item.deepCopy();
        markIn(x, 0);
        return x;
    }

    void markIn(JsonObject x, int depth) {
        for (JsonElement m : s.marks) {
            JsonObject k = m.getAsJsonObject();
            String key = k.get("key").getAsString(), field = k.get("field").getAsString();
            if (!x.has(key) || !x.get(key).isJsonPrimitive()) continue;
            boolean in = s.set(q.owner, k.get("set").getAsString()).contains(str(x.get(key)));
            if (x.has(field)) {
                JsonElement f = x.get(field);
                x.add(field, f.isJsonPrimitive() && f.getAsJsonPrimitive().isNumber() ? new JsonPrimitive(in ? 1 : 0) : new JsonPrimitive(in));
            }
            if (k.has("hide") && !in && x.has("price") && dbl(x.get("price")) > 0)
                for (String h : k.get("hide").getAsString().split(",")) x.remove(h);
        }
        if (depth < 3) for (Map.Entry<String, JsonElement> e : x.entrySet()) {
            if (e.getValue().isJsonObject()) markIn(e.getValue().getAsJsonObject(), depth + 1);
            else if (e.getValue().isJsonArray()) for (JsonElement a : e.getValue().getAsJsonArray()) if (a.isJsonObject()) markIn(a.getAsJsonObject(), depth + 1);
        }
    }

    // ------------------------------------------------------------ changes

    /** follow SET ids=param [on=false] [flag=param:value] [ret=ids|map]: adds (or removes) the ids to the user's set. */
    JsonObject follow() {
        String name = arg;
        String[] alt = o.containsKey("alt") ? o.get("alt").split(":") : null;
        if (alt != null && alt[1].equals(q.get(alt[0]))) name = alt[2];
        String v = q.get(o.getOrDefault("ids", "id"));
        if (!usable(v)) return fail(StubServer.SHOW_MESSAGE, "参数错误");
        boolean on = !"false".equals(o.get("on"));
        if (o.containsKey("flag")) { String[] f = o.get("flag").split(":"); on = f[1].equals(q.get(f[0])); }
        Set<String> set = s.set(q.owner, name);
        for (String id : v.split(",")) if (on) set.add(id.trim()); else set.remove(id.trim());
        record();
        if ("map".equals(o.get("ret"))) { JsonObject m = new JsonObject(); for (String id : v.split(",")) m.addProperty(id.trim(), on); return data(m); }
        return data("ids".equals(o.get("ret")) ? ids(set) : JsonNull.INSTANCE);
    }

    static JsonArray ids(Set<String> set) {
        JsonArray a = new JsonArray();
        for (String id : set) a.add(StubServer.num(id));
        return a;
    }

    /** add COLL [id=field] [time=field] [by=param] [body=typeId] [ws=mq:typeId:channelParam]: a new item made of the
     *  request's parameters and the sender, stored and, with ws=, pushed on the websocket. */
    JsonObject add() {
        JsonObject u = me();
        if (u == null && !o.containsKey("anon")) return fail(StubServer.SESSION, "请先登录");
        JsonObject x = new JsonObject();
        for (Map.Entry<String, String> e : q.vars.entrySet()) x.add(e.getKey(), StubServer.num(e.getValue()));
        for (Map.Entry<String, String> e : q.p.entrySet()) if (!StubServer.PAGING.contains(e.getKey())) x.add(e.getKey(), StubServer.num(e.getValue()));
        for (String f : o.getOrDefault("id", "id").split(",")) x.addProperty(f, s.nextId());
        for (String f : o.getOrDefault("time", "createTime").split(",")) x.addProperty(f, System.currentTimeMillis());
        if (u != null) {
            x.add("userId", u.get("userId"));
            JsonObject ui = new JsonObject();
            for (String f : new String[]{"userId", "nickname", "avatar"}) if (u.has(f)) ui.add(f, u.get(f));
            JsonObject w = o.containsKey("who") ? own(o.get("who")) : null;
            if (w != null) for (String f : new String[]{"userLevelId", "labelId"}) if (w.has(f)) ui.add(f, w.get(f));
            x.add("userInfo", ui);
        }
        if (o.containsKey("ren")) for (String r : o.get("ren").split(",")) { String[] ab = r.split(":"); if (x.has(ab[0])) x.add(ab[1], x.remove(ab[0])); }
        JsonObject stored = x;
        if (o.containsKey("body")) {
            stored = new JsonObject();
            stored.addProperty("typeId", Integer.parseInt(o.get("body")));
            String chan = o.getOrDefault("chan", "chatId");
            stored.add(chan, StubServer.num(q.get(chan)));
            stored.add("data", x);
        }
        s.coll(arg).add(stored);
        if (o.containsKey("ws")) {
            String[] w = o.get("ws").split(":");
            s.publish(w[0], q.get(w[2]), Integer.parseInt(w[1]), x);
        }
        if (x.has("content")) env.add("content", x.get("content"));
        return data(o.containsKey("nodata") ? JsonNull.INSTANCE : x);
    }

    /** del COLL by=param:field: removes the user's items that the ids name. */
    JsonObject del() {
        List<JsonObject> gone = select(arg);
        JsonArray c = s.coll(arg);
        for (int i = c.size() - 1; i >= 0; i--) if (gone.contains(c.get(i).getAsJsonObject())) c.remove(i);
        return data(JsonNull.INSTANCE);
    }

    /** read COLL set=field:value: sets a field on the selected items (e.g. messages marked read). */
    JsonObject read() {
        String[] f = o.getOrDefault("set", "isRead:true").split(":");
        for (JsonObject x : select(arg)) x.add(f[0], StubServer.num(f[1]));
        return data(JsonNull.INSTANCE);
    }

    /** edit: the signed-in user's own fields from the request (nickname, gender, avatar...). */
    JsonObject edit() {
        JsonObject u = me();
        if (u == null) return fail(StubServer.SESSION, "请先登录");
        for (Map.Entry<String, String> e : q.p.entrySet())
            if (!e.getKey().equals("userId") && !e.getKey().equals("redCurrency") && !e.getKey().equals("token")) u.add(e.getKey(), StubServer.num(e.getValue()));
        JsonObject d = u.deepCopy();
        d.remove("password");
        return data(d);
    }

    /** pay: a recharge (goodsType 0) of a positive amount (the goods' price, else the amount asked) by an outside
     *  channel (payType 2..6) whose SwitchInfo switch is on (0), or that has none, gets a new order (PayOrder) kept
     *  unpaid, and what the channel's SDK takes: WeChat (3) and JD (5) an object, the others the order number.
     *  Anything else (plan purchases, channels switched off, Alipay's verify) is refused. Nothing is paid here. */
    JsonObject pay() {
        record();
        int type = (int) q.num("payType", 0);
        String sw = type == 2 ? "aliPayAN" : type == 3 ? "weXinPayAN" : type == 5 ? "jdPayAN" : null;
        JsonObject on = s.coll("SwitchInfo").size() > 0 ? s.coll("SwitchInfo").get(0).getAsJsonObject() : new JsonObject();
        double amount = q.num("amount", 0);
        for (JsonElement e : s.coll("GoodModel")) if (str(e.getAsJsonObject().get("goodsId")).equals(q.get("goodsId"))) amount = dbl(e.getAsJsonObject().get("goodsPrice"));
        if (me() == null || !q.path.endsWith("front/pay") || q.num("goodsType", -1) != 0 || amount <= 0 || type < 2 || type > 6
                || sw != null && !"0".equals(str(on.get(sw)))) return fail(StubServer.SHOW_MESSAGE, "暂不支持该支付方式");
        String id = "T" + System.currentTimeMillis() + s.nextId();
        JsonObject order = new JsonObject(), d = new JsonObject();
        order.addProperty("tradeId", id); order.addProperty("owner", q.owner); order.addProperty("payType", type);
        order.addProperty("goodsId", q.num("goodsId", 0)); order.addProperty("amount", amount); order.addProperty("status", "unpaid");
        s.coll("PayOrder").add(order);
        if (type == 3) {
            d.addProperty("prepayid", id); d.addProperty("noncestr", Long.toHexString(new Random().nextLong()));
            d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000)); d.addProperty("package", "Sign=WXPay");
            d.addProperty("platformTradeId", id);
            return data(d);
        }
        if (type == 5) { d.addProperty("orderId", id); return data(d); }
        return data(new JsonPrimitive(id));
    }

    /** buy COLL id=param[:field] [set=bought] [ret=list]: pays an item's price from the user's red beans; refused
     *  when the balance is short. Only setBalance (a test's own call) gives a balance. */
    JsonObject buy() {
        JsonObject u = me();
        if (u == null) return fail(StubServer.SESSION, "请先登录");
        String[] id = o.getOrDefault("id", "threadId").split(":");
        String v = o.containsKey("amount") ? "new-" + s.nextId() : q.get(id[0]);
        JsonObject item = null;
        if (o.containsKey("amount")) { item = new JsonObject(); item.addProperty("price", q.num(o.get("amount"), 0)); }
        else for (JsonElement e : s.coll(arg)) if (str(path(e.getAsJsonObject(), id.length > 1 ? id[1] : id[0])).equals(v)) item = e.getAsJsonObject();
        if (item == null) return fail(StubServer.NO_DATA, "不存在");
        Set<String> owned = s.set(q.owner, o.getOrDefault("set", "bought"));
        double price = item.has("price") ? dbl(item.get("price")) : 0, bal = s.balance(q.userId);
        if (!owned.contains(v)) {
            if (price > bal) return fail(StubServer.SHOW_MESSAGE, "红豆余额不足");
            s.setBalance(q.userId, bal - price);
            owned.add(v);
            JsonObject order = new JsonObject();
            order.addProperty("orderId", s.nextId()); order.addProperty("userId", q.userId); order.addProperty("itemId", v);
            order.addProperty("price", price); order.addProperty("createTime", System.currentTimeMillis());
            s.coll("orders").add(order);
            if (o.containsKey("amount")) { record(); s.coll(arg).add(s.coll("requests").get(s.coll("requests").size() - 1)); }
            if (o.containsKey("pack")) pack(u, v);
        }
        return data("list".equals(o.get("ret")) ? new JsonArray() : JsonNull.INSTANCE);
    }

    JsonObject wsaccess() {
        JsonObject d = new JsonObject();
        d.addProperty("accessOpen", true);
        d.addProperty("accessId", "access-" + q.owner);
        d.addProperty("serverAddr", "ws://127.0.0.1:" + s.server.getPort() + "/ws");
        d.addProperty("polling", false);
        d.addProperty("sign", s.sign(q.token == null ? q.owner : q.token));
        return data(d);
    }

    /** The login SDK's server: an account (or mobile) and its password (or the last SMS code sent to it) give the user's id and token. */
    JsonObject login() {
        String acc = q.get("account") != null ? q.get("account") : q.get("mobile");
        String pw = q.get("password") != null ? q.get("password") : q.get("code");
        for (JsonElement e : s.coll("UserModel")) {
            JsonObject u = e.getAsJsonObject();
            if (acc != null && (acc.equals(str(u.get("account"))) || acc.equals(str(u.get("phone"))))) {
                if (q.get("password") == null && q.get("code") != null) { if (!pw.equals(s.lastCode(acc))) return fail(413, "验证码不正确"); }
                else if (u.has("password") && !u.get("password").getAsString().equals(pw)) return fail(460, "密码错误");
                JsonObject d = u.deepCopy();
                d.remove("password");
                return data(d);
            }
        }
        return fail(420, "用户不存在");
    }

    JsonElement scalar(String type) {
        if (type.equals("Boolean")) return new JsonPrimitive(false);
        if (type.equals("Integer") || type.equals("Long")) return new JsonPrimitive(0);
        return JsonNull.INSTANCE;
    }

    /** Offline packages of the requested timing (those without one come with every list), each with its zip's address and md5. */
    JsonObject offline() throws Exception {
        JsonArray l = new JsonArray();
        for (JsonElement e : s.coll(arg)) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            if (x.has("timing") && !x.get("timing").getAsString().equals(q.get("timing"))) continue;
            byte[] zip = StubServer.pkg(x);
            if (x.has("extra")) x.addProperty("extra", x.get("extra").toString()); // the app keeps it as the text it parses
            x.addProperty("zipUrl", s.host + "offlinepkg/" + x.get("name").getAsString() + ".zip");
            if (x.has("url")) x.addProperty("url", x.get("url").getAsString().replaceFirst("^(\\w+://[^/:]+):\\d+", "$1")); // the app keys pages by scheme://host/path
            x.addProperty("md5", String.format("%032x", new java.math.BigInteger(1, java.security.MessageDigest.getInstance("MD5").digest(zip))));
            l.add(x);
        }
        JsonObject d = new JsonObject();
        d.add("resourceList", l);
        return data(d);
    }

    void record() {
        JsonObject r = new JsonObject();
        r.addProperty("method", q.method); r.addProperty("path", q.path); r.addProperty("userId", q.userId);
        JsonObject p = new JsonObject();
        for (Map.Entry<String, String> e : q.vars.entrySet()) p.addProperty(e.getKey(), e.getValue());
        for (Map.Entry<String, String> e : q.p.entrySet()) p.addProperty(e.getKey(), e.getValue());
        r.add("params", p);
        if (q.body != null) r.add("body", q.body);
        r.addProperty("time", System.currentTimeMillis());
        s.coll("requests").add(r);
    }

    /** A date format on Beijing time, the zone in which the app names its days (GMT+8). */
    static SimpleDateFormat beijing(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return f;
    }

    /** day=param:field: the items whose epoch-millis field falls on the day (or month) the parameter names. */
    boolean onDay(JsonObject x) {
        String[] d = o.get("day").split(":");
        String v = q.get(d[0]);
        if (!usable(v)) return true;
        String day = beijing("yyyyMMdd").format(new Date((long) dbl(path(x, d[1]))));
        String w = v.replaceAll("\\D", "");
        return day.startsWith(w.substring(0, Math.min(8, w.length())));
    }

    /** days COLL field=f: the number of items on each day (DayMatchNumModel: day, num). */
    JsonObject days() {
        Map<String, Integer> n = new TreeMap<>();
        for (JsonObject x : select(arg)) n.merge(beijing("yyyy-MM-dd 00:00:00").format(new Date((long) dbl(path(x, o.get("field"))))), 1, Integer::sum);
        JsonArray a = new JsonArray();
        for (Map.Entry<String, Integer> e : n.entrySet()) { JsonObject d = new JsonObject(); d.addProperty("day", e.getKey()); d.addProperty("num", e.getValue()); a.add(d); }
        return data(a);
    }

    /** leagues COLL: the distinct leagues of the selected matches with their match counts (FiltrateModel). */
    JsonObject leagues() {
        Map<String, JsonObject> l = new LinkedHashMap<>();
        for (JsonObject x : select(arg)) {
            JsonObject lg = x.getAsJsonObject("leagueMatch");
            if (lg == null) continue;
            JsonObject c = l.computeIfAbsent(str(lg.get("leagueId")), k -> { JsonObject y = lg.deepCopy(); y.addProperty("matchNum", 0); return y; });
            c.addProperty("matchNum", c.get("matchNum").getAsInt() + 1);
        }
        JsonArray a = new JsonArray();
        l.values().forEach(a::add);
        JsonObject d = new JsonObject();
        for (String f : o.getOrDefault("lists", "allList").split(",")) d.add(f, a.deepCopy());
        return data(fill(d));
    }

    /** groups COLL field=F groups=V:list:count:flag[,...] [total=name]: the selected items split by their field F, each
     *  group as its items, their number and whether one is unread (isRead false), as a message centre's index. */
    JsonObject groups() {
        List<JsonObject> all = select(arg);
        JsonObject d = new JsonObject();
        if (o.containsKey("total")) d.addProperty(o.get("total"), all.size());
        for (String g : o.get("groups").split(",")) {
            String[] v = g.split(":");
            JsonArray l = new JsonArray();
            boolean unread = false;
            for (JsonObject x : all) if (str(x.get(o.get("field"))).equals(v[0])) { l.add(mark(x)); unread |= "false".equals(str(x.get("isRead"))); }
            d.add(v[1], l);
            d.addProperty(v[2], l.size());
            d.addProperty(v[3], unread);
        }
        return data(d);
    }

    /** tree COLL nest=list:COLL2:key[,list:COLL3:key] [wrap=field] [first=field]: the selected items, each holding as its
     *  list field the items of COLL2 that share its key, those in turn theirs of COLL3 (a catalogue: categories,
     *  countries, leagues); first= gives beside the list the first item's field (the one shown first). */
    JsonObject tree() {
        JsonArray a = new JsonArray();
        for (JsonObject x : select(arg)) a.add(nest(mark(x), o.get("nest").split(","), 0));
        JsonElement d = wrap(a);
        if (o.containsKey("first") && a.size() > 0) d.getAsJsonObject().add(o.get("first"), a.get(0).getAsJsonObject().get(o.get("first")));
        return data(d);
    }

    JsonObject nest(JsonObject x, String[] levels, int i) {
        if (i == levels.length) return x;
        String[] l = levels[i].split(":");
        JsonArray c = new JsonArray();
        for (JsonElement e : s.coll(l[1])) if (str(e.getAsJsonObject().get(l[2])).equals(str(x.get(l[2])))) c.add(nest(mark(e.getAsJsonObject()), levels, i + 1));
        x.add(l[0], c);
        return x;
    }

    /** put COLL [as=var:field]: keeps the request's values in the user's own item of COLL (settings). */
    JsonObject put() {
        JsonObject x = null;
        for (JsonElement e : s.coll(arg)) if (q.owner.equals(str(e.getAsJsonObject().get("owner")))) x = e.getAsJsonObject();
        if (x == null) { x = new JsonObject(); x.addProperty("owner", q.owner); s.coll(arg).add(x); }
        for (Map.Entry<String, String> e : q.p.entrySet()) x.add(e.getKey(), StubServer.num(e.getValue()));
        if (o.containsKey("as")) { String[] a = o.get("as").split(":"); x.add(a[1], StubServer.num(q.get(a[0]))); }
        record();
        return data(JsonNull.INSTANCE);
    }

    /** code: a verification code for a mobile number, kept for bind (tests read it with StubServer.lastCode). */
    JsonObject code() {
        String m = q.get("mobile");
        if (!usable(m)) return fail(401, "手机号格式输入错误");
        JsonObject c = new JsonObject();
        c.addProperty("mobile", m);
        c.addProperty("code", String.format("%06d", new Random().nextInt(1000000)));
        s.coll("SmsCode").add(c);
        return data(JsonNull.INSTANCE);
    }

    /** bind [check]: the mobile's last code must match; then (unless check) the user's phone is set. */
    JsonObject bind() {
        JsonObject u = me();
        if (u == null) return fail(StubServer.SESSION, "请先登录");
        if (!String.valueOf(q.get("code")).equals(s.lastCode(q.get("mobile")))) return fail(413, "验证码不正确");
        if (!o.containsKey("check")) { u.addProperty("phone", q.get("mobile")); if (q.get("areaCode") != null) u.addProperty("areaCode", q.get("areaCode")); }
        return data(JsonNull.INSTANCE);
    }

    /** The feedback server: POST .../add keeps a feedback (or, with pid, a message on one) and answers its id. */
    JsonObject fbadd() {
        JsonObject f = q.body == null ? new JsonObject() : q.body.deepCopy();
        f.addProperty("fid", "fb" + s.nextId());
        f.addProperty("t", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        s.coll("Feedback").add(f);
        JsonObject r = new JsonObject();
        r.addProperty("code", 1);
        r.addProperty("item", f.get("fid").getAsString());
        return r;
    }

    /** GET .../reply/list?fids=: the replies (StubServer.reply) on the named feedbacks: {code: 1, fdReplyList: [{t, fid, c}]}. */
    JsonObject fbreplies() {
        JsonArray a = new JsonArray();
        String fids = String.valueOf(q.get("fids"));
        for (JsonElement e : s.coll("FeedbackReply")) if (in(str(e.getAsJsonObject().get("fid")), fids)) a.add(e);
        JsonObject r = new JsonObject();
        r.addProperty("code", 1);
        r.add("fdReplyList", a);
        return r;
    }

    /** The requester's own item of COLL (by userId), or null. */
    JsonObject own(String coll) {
        for (JsonElement e : s.coll(coll)) if (q.userId > 0 && dbl(e.getAsJsonObject().get("userId")) == q.userId) return e.getAsJsonObject();
        return null;
    }

    /** room COLL me=COLL2: as obj, with the requester's own item of COLL2 as "user" (e.g. their chat identity);
     *  canGrabPack holds only the room's red packets (liveChat 17) the requester can still grab. */
    JsonObject room() {
        JsonObject r = run("obj"), mine = own(o.get("me"));
        if (mine != null && r.get("data") instanceof JsonObject) r.getAsJsonObject("data").add("user", mine.deepCopy());
        JsonElement cg = r.get("data") instanceof JsonObject ? r.getAsJsonObject("data").get("canGrabPack") : null;
        if (cg != null && cg.isJsonArray()) {
            JsonArray keep = new JsonArray();
            for (JsonElement b : cg.getAsJsonArray()) if (grabbable(b.getAsJsonObject())) keep.add(b);
            r.getAsJsonObject("data").add("canGrabPack", keep);
        }
        return r;
    }

    /** A liveChat 17 message whose packet has a share left and none taken by the requester. */
    boolean grabbable(JsonObject b) {
        JsonElement id = path(b, "data.content.redBizId");
        if (dbl(b.get("typeId")) != 17 || id == null) return false;
        for (JsonElement e : s.coll("RedPackage")) {
            JsonObject p = e.getAsJsonObject();
            if (!id.equals(p.get("redBizId"))) continue;
            for (JsonElement g : p.getAsJsonArray("grabList")) if (dbl(g.getAsJsonObject().get("userId")) == q.userId) return false;
            return p.get("leftCount").getAsLong() > 0;
        }
        return false;
    }

    /** ident COLL: the requester's chat identity in use becomes their real level (commonToVip=1) or the normal one (9). */
    JsonObject ident() {
        JsonObject mine = own(arg);
        if (mine == null) return fail(StubServer.SESSION, "请先登录");
        mine.add("userLevelId", "1".equals(q.get("commonToVip")) ? mine.get("realLevelId") : new JsonPrimitive(9));
        record();
        return data(JsonNull.INSTANCE);
    }

    /** pack=chatParam (with buy amount=red): the paid item becomes a red packet of "total" shares in that room, shown
     *  there as a liveChat 17 message (kept in BodyModel, pushed on the websocket). */
    void pack(JsonObject u, String id) {
        JsonArray c = s.coll(arg);
        JsonObject p = c.get(c.size() - 1).getAsJsonObject().deepCopy(), m = new JsonObject(), in = new JsonObject(), ui = new JsonObject(), b = new JsonObject();
        c.set(c.size() - 1, p);
        p.addProperty("redBizId", id); p.add("chatId", StubServer.num(q.get(o.get("pack")))); p.add("nickname", u.get("nickname"));
        p.addProperty("leftRed", q.num(o.get("amount"), 0)); p.addProperty("leftCount", q.num("total", 1)); p.add("grabList", new JsonArray());
        p.addProperty("blessing", q.get("blessing") != null ? q.get("blessing") : "恭喜发财，大吉大利");
        in.addProperty("redBizId", id); in.add("blessing", p.get("blessing")); in.addProperty("status", 1); in.addProperty("cutdown", 0);
        for (String f : new String[]{"userId", "nickname", "avatar"}) if (u.has(f)) ui.add(f, u.get(f));
        JsonObject w = own("ChatUser");
        if (w != null) for (String f : new String[]{"userLevelId", "labelId"}) if (w.has(f)) ui.add(f, w.get(f));
        m.addProperty("msgId", s.nextId()); m.addProperty("dateTime", System.currentTimeMillis()); m.add("userInfo", ui); m.add("content", in);
        b.addProperty("typeId", 17); b.add("chatId", p.get("chatId")); b.add("data", m);
        s.coll("BodyModel").add(b);
        s.publish("liveChat", str(p.get("chatId")), 17, m);
    }

    JsonObject packet() {
        for (JsonElement e : s.coll(arg)) if (str(e.getAsJsonObject().get("redBizId")).equals(q.get("redBizId"))) return e.getAsJsonObject();
        return null;
    }

    /** grab: one share of the packet for the user (an even split of what is left, the rest to the last share), added
     *  to their red beans and announced in the room (liveChat 18); status 3 with the user's share (also for a second
     *  grab, which changes nothing), status 2 once no share is left. */
    JsonObject grab() {
        JsonObject u = me(), p = packet(), r = new JsonObject();
        if (u == null) return fail(StubServer.SESSION, "请先登录");
        if (p == null) return fail(StubServer.NO_DATA, "红包不存在");
        r.add("redBizId", p.get("redBizId")); r.add("blessing", p.get("blessing"));
        for (JsonElement g : p.getAsJsonArray("grabList"))
            if (dbl(g.getAsJsonObject().get("userId")) == q.userId) { r.addProperty("status", 3); r.add("grabRed", g.getAsJsonObject().get("red")); return data(r); }
        long n = p.get("leftCount").getAsLong(), left = p.get("leftRed").getAsLong();
        if (n <= 0) { r.addProperty("status", 2); return data(r); }
        long red = n == 1 ? left : left / n;
        p.addProperty("leftCount", n - 1); p.addProperty("leftRed", left - red);
        JsonObject g = new JsonObject(), c = new JsonObject(), m = new JsonObject(), b = new JsonObject();
        g.addProperty("userId", q.userId); g.add("name", u.get("nickname")); g.addProperty("red", red);
        p.getAsJsonArray("grabList").add(g);
        s.setBalance(q.userId, s.balance(q.userId) + red);
        c.add("redBizId", p.get("redBizId")); c.addProperty("grabUid", q.userId); c.add("grabNickName", u.get("nickname")); c.add("userId", p.get("userId")); c.addProperty("lastGrab", n == 1);
        m.addProperty("msgId", s.nextId()); m.addProperty("dateTime", System.currentTimeMillis()); m.add("content", c);
        b.addProperty("typeId", 18); b.add("chatId", p.get("chatId")); b.add("data", m);
        s.coll("BodyModel").add(b);
        if (n == 1) for (JsonElement e : s.coll("BodyModel")) if (path(e.getAsJsonObject(), "data.content.status") != null && p.get("redBizId").equals(path(e.getAsJsonObject(), "data.content.redBizId")))
            path(e.getAsJsonObject(), "data.content").getAsJsonObject().addProperty("status", 2);
        s.publish("liveChat", str(p.get("chatId")), 18, m);
        r.addProperty("status", 3); r.addProperty("grabRed", red);
        return data(r);
    }

    /** redinfo: the packet's sender, blessing, shares taken and who took them (the requester's own marked isSelf). */
    JsonObject redinfo() {
        JsonObject p = packet(), d = new JsonObject();
        if (p == null) return fail(StubServer.NO_DATA, "红包不存在");
        JsonArray l = new JsonArray();
        long got = 0;
        for (JsonElement e : p.getAsJsonArray("grabList")) { JsonObject g = e.getAsJsonObject().deepCopy(); g.addProperty("isSelf", dbl(g.get("userId")) == q.userId); got += g.get("red").getAsLong(); l.add(g); }
        d.add("userId", p.get("userId")); d.add("nickname", p.get("nickname")); d.add("desc", p.get("blessing")); d.add("grabList", l);
        d.addProperty("grabInfo", "已领取" + l.size() + "/" + (l.size() + p.get("leftCount").getAsLong()) + "个，共" + got + "/" + (got + p.get("leftRed").getAsLong()) + "红豆");
        return data(d);
    }

    // ------------------------------------------------------------ helpers

    static JsonElement path(JsonObject x, String p) {
        JsonElement e = x;
        for (String k : p.split("\\.")) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(k);
        }
        return e;
    }

    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber() && p.getAsDouble() == Math.rint(p.getAsDouble())) return String.valueOf(p.getAsLong());
            return p.getAsString();
        }
        return e.toString();
    }

    static double dbl(JsonElement e) {
        try { return e == null ? 0 : e.getAsDouble(); } catch (Exception x) { return 0; }
    }
}
