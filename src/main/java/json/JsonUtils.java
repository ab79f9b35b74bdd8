/*
 * Wraps one shared Gson instance. Both fromJson overloads reject null or empty text before parsing
 * and turn any runtime parse failure into null, so callers test the result for null instead of
 * catching.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/** Gson conversions; a null, empty or unparsable text gives null. */
public final class JsonUtils {
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T fromJson(String json, TypeToken<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            // The TypeToken form keeps generic arguments, such as a list of a model type, which a
            // plain Class cannot carry.
            return GSON.fromJson(json, type.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
