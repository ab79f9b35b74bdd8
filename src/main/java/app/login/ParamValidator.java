package app.login;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Checks and small conversions of request parameters.
 */
public final class ParamValidator {
    private ParamValidator() {
    }

    /**
     * True when any of the values is null or empty.
     */
    public static boolean anyEmpty(String... values) {
        if (values == null) return true;
        for (String value : values) {
            if (TextUtils.isEmpty(value)) return true;
        }
        return false;
    }

    public static boolean isEmpty(String... values) {
        return anyEmpty(values);
    }

    /**
     * True when any of the objects is null or an empty string.
     */
    public static boolean isAnyEmpty(Object[] values) {
        if (values == null) return true;
        for (Object value : values) {
            if (value == null || (value instanceof CharSequence && ((CharSequence) value).length() == 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when none of the objects is null or an empty string.
     */
    public static boolean isValid(Object... values) {
        return !isAnyEmpty(values);
    }

    /**
     * True when value equals one of the items.
     */
    public static boolean contains(String value, String... items) {
        if (value == null || items == null) return false;
        for (String item : items) {
            if (value.equals(item)) return true;
        }
        return false;
    }

    public static boolean containsCode(int code, int[] codes) {
        if (codes == null) return false;
        for (int c : codes) {
            if (c == code) return true;
        }
        return false;
    }

    /**
     * Splits a query string ("a=1&b=2") into its decoded names and values.
     */
    public static Map<String, String> parseQuery(String query) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(query)) return map;
        for (String pair : query.split("&")) {
            int idx = pair.indexOf('=');
            try {
                if (idx > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
                } else if (pair.length() > 0) {
                    map.put(URLDecoder.decode(pair, "UTF-8"), "");
                }
            } catch (Exception ignored) {
            }
        }
        return map;
    }

    public static String getUa(Context context) {
        String ua = System.getProperty("http.agent");
        return ua == null ? "" : ua;
    }

    /**
     * A new object of the same class with the same field values, or null when it can't be made.
     */
    public static Object copy(Object source) {
        if (source == null) return null;
        try {
            Class<?> cls = source.getClass();
            java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object target = constructor.newInstance();
            for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) continue;
                    field.setAccessible(true);
                    field.set(target, field.get(source));
                }
            }
            return target;
        } catch (Exception e) {
            return null;
        }
    }
}
