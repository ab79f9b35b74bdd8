// Stand-in for the app's servers: maps request paths to rules (routes.tsv, then the Retrofit reply types).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The routes that the app's Retrofit interfaces declare, read by reflection: each path gets the rule its reply type
 * implies (a list type pages the collection named after the element class, an object type is found in the
 * collection named after its class and its list fields are filled from theirs, a bare envelope is recorded).
 */
class Routes {
    static final String[] APIS = {"com.netease.lottery.network.LotteryApiService", "com.netease.lottery.network.ApiService",
            "com.netease.lottery.push.PushManager$PushApi", "com.netease.hcres.log.network.LogApi", "com.netease.hcres.offline.network.OfflineApi"};
    final List<String[]> routes = new ArrayList<>();
    final Map<String, Type> types = new HashMap<>();

    static Routes scan() {
        Routes r = new Routes();
        for (String api : APIS) {
            try {
                Class<?> c = Class.forName(api, false, Routes.class.getClassLoader());
                for (Method m : c.getMethods()) r.add(m, api.endsWith("Service") ? "/api/" : "/");
            } catch (Throwable ignored) {
                // the app's classes are not on this class path (the server's own tests)
            }
        }
        return r;
    }

    void add(Method m, String base) {
        String verb = null, path = null;
        for (Annotation a : m.getAnnotations()) {
            String n = a.annotationType().getSimpleName();
            if (n.equals("GET") || n.equals("POST")) {
                verb = n;
                try { path = (String) a.annotationType().getMethod("value").invoke(a); } catch (Exception e) { return; }
            }
        }
        if (verb == null || path == null || path.isEmpty()) return;
        if (!path.startsWith("/")) path = base + path;
        if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        Type ret = m.getGenericReturnType();
        Type[] ps = m.getGenericParameterTypes();
        if (ps.length > 0 && ps[ps.length - 1] instanceof ParameterizedType
                && ((ParameterizedType) ps[ps.length - 1]).getRawType().getTypeName().equals("kotlin.coroutines.Continuation")) {
            Type t = ((ParameterizedType) ps[ps.length - 1]).getActualTypeArguments()[0];
            ret = t instanceof WildcardType ? ((WildcardType) t).getLowerBounds()[0] : t;
        }
        if (ret instanceof ParameterizedType && raw(ret).getSimpleName().equals("Call")) ret = ((ParameterizedType) ret).getActualTypeArguments()[0];
        Type data = data(ret);
        String rule = "ok", arg = "-";
        Class<?> c = raw(data);
        if (c != null && Collection.class.isAssignableFrom(c)) { rule = "list"; Class<?> e = raw(elem(data)); arg = e == null ? "-" : e.getSimpleName(); }
        else if (c != null && (Number.class.isAssignableFrom(c) || c == Boolean.class || c == String.class)) { rule = "scalar"; arg = c.getSimpleName(); }
        else if (c != null && c != Object.class) { rule = "obj"; arg = c.getSimpleName(); }
        String key = m.getDeclaringClass().getSimpleName() + "." + m.getName();
        if (data != null) types.put(key, data);
        routes.add(new String[]{verb, path, rule, arg, "type=" + key});
    }

    String[] find(StubServer.Req q, StubServer s) {
        for (String[] r : routes) if (r[0].equals(q.method) && StubServer.match(r[1], q)) return r;
        return null;
    }

    /** Puts into x the fields that type key's class declares and x lacks: lists from the collection named after
     *  their element class (empty when there is none), objects from theirs, two levels down. */
    void fill(JsonObject x, String key, Rules r) {
        Type t = types.get(key);
        if (t != null) fill(x, t, r, 0);
    }

    void fill(JsonObject x, Type t, Rules r, int depth) {
        Class<?> c = raw(t);
        if (c == null || !own(c)) return;
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
                String name = name(f);
                if (x.has(name)) continue;
                Type ft = f.getGenericType();
                Class<?> fc = raw(ft);
                if (fc == null) continue;
                if (List.class.isAssignableFrom(fc)) {
                    Class<?> e = raw(elem(ft));
                    JsonArray a = e != null && own(e) && !r.s.coll(e.getSimpleName()).isEmpty() ? r.page(r.only(name, r.select(e.getSimpleName()))) : new JsonArray();
                    x.add(name, a);
                } else if (own(fc) && depth < 2) {
                    JsonObject sub = r.first(fc.getSimpleName());
                    sub = sub == null ? new JsonObject() : r.mark(sub);
                    fill(sub, ft, r, depth + 1);
                    if (sub.size() > 0) x.add(name, sub);
                }
            }
        }
    }

    static boolean own(Class<?> c) { return !c.isEnum() && (c.getName().startsWith("com.netease") || c.getName().startsWith("app.")); }

    static String name(Field f) {
        for (Annotation a : f.getAnnotations())
            if (a.annotationType().getSimpleName().equals("SerializedName"))
                try { return (String) a.annotationType().getMethod("value").invoke(a); } catch (Exception ignored) { }
        return f.getName();
    }

    /** The type of the envelope's data: ApiBaseKotlin<T>/ApiBaseKt<T> give T, an Api* class its data field. */
    static Type data(Type t) {
        Class<?> c = raw(t);
        if (c == null) return null;
        if (t instanceof ParameterizedType && (c.getSimpleName().equals("ApiBaseKotlin") || c.getSimpleName().equals("ApiBaseKt"))) {
            Type d = ((ParameterizedType) t).getActualTypeArguments()[0];
            return d instanceof WildcardType ? ((WildcardType) d).getUpperBounds()[0] : d;
        }
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            if (k.getGenericSuperclass() instanceof ParameterizedType && raw(k.getGenericSuperclass()).getSimpleName().startsWith("ApiBaseK"))
                return data(k.getGenericSuperclass());
            try { return k.getDeclaredField("data").getGenericType(); } catch (NoSuchFieldException ignored) { }
        }
        return null;
    }

    static Type elem(Type t) {
        if (t instanceof ParameterizedType) {
            Type e = ((ParameterizedType) t).getActualTypeArguments()[0];
            return e instanceof WildcardType ? ((WildcardType) e).getUpperBounds()[0] : e;
        }
        return null;
    }

    static Class<?> raw(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) t).getRawType();
        if (t instanceof WildcardType) return raw(((WildcardType) t).getUpperBounds()[0]);
        return null;
    }
}
