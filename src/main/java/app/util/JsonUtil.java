/*
 * Serializes a value with Gson, returning an empty string for a null value or when serialization
 * throws.
 */
package app.util;

import com.google.gson.Gson;

public class JsonUtil {
    public static <T> String toJson(T t, Class<T> type) {
        try {
            if (t != null) {
                return new Gson().toJson(t, type);
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
