/*
 * Static helpers over org.json objects: structural comparison, path lookups, nested writes and key
 * merging. Lookups walk a path of field names through nested objects with `findValue`. The typed
 * getters turn absence or a wrong type into "", 0 or null instead of throwing.
 */
package com.netease.galaxy;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class JsonUtils {
    /**
     * Equal length plus every key of `first` present in `second` means both have the same key set.
     */
    static boolean isJsonEqual(final JSONObject first, final JSONObject second) {
        if (first == null && second == null) {
            // both null
            return true;
        }
        if (first == null || second == null) {
            return false;
        }

        if (first.length() != second.length()) {
            return false;
        }
        try {
            Iterator<String> iterator = first.keys();
            while(iterator.hasNext()) {
                String key = iterator.next();
                if (!second.has(key)) {
                    return false;
                }
                Object old = first.get(key);
                Object current = second.get(key);
                if (old == null && current == null) {
                    continue;
                }
                if (old == null || current == null) {
                    return false;
                }
               // `JSONObject` keeps `Object.equals`, so nested objects are compared by recursion;
               // any other unequal pair fails.
               if (!old.equals(current)) {
                   if (old instanceof JSONObject && current instanceof JSONObject) {
                       if (!isJsonEqual((JSONObject) old, (JSONObject) current)) {
                           return false;
                       }
                   } else {
                       return false;
                   }
               }
            }
        } catch (JSONException e) {
            // Any parse error counts as not equal.
            GalaxyLog.logError(e.getMessage());
            return false;
        }

        return true;
    }

    /**
     * Yields "" for bad arguments, an empty last field or a missing intermediate object. It yields
     * null when only the last key is absent. For example, ("a","b") on {"a":{"b":5}} returns 5.
     */
    private static Object findValue(final JSONObject json, int index, final String... fields) {
        if(json == null || fields == null || index < 0 || index >= fields.length) {
            return "";
        }
        if (index == fields.length -1) {
            if (TextUtils.isEmpty(fields[index])) {
                return "";
            }
            return json.opt(fields[index]);
        } else {
            return findValue(json.optJSONObject(fields[index]), index + 1, fields);
        }
    }

    static String getString(final JSONObject json, String... fields) {
        Object result = findValue(json, 0, fields);
        // "" and null both end as "", so callers cannot tell absence from an empty value.
        return result == null ? "" : result.toString();
    }

    static long getLong(final JSONObject json, String... fields) {
        Object result = findValue(json, 0, fields);
        // Non-numbers, including the "" sentinel, give 0; doubles are truncated, so 2.9 gives 2.
        return result == null || !(result instanceof Number)? 0 : ((Number)result).longValue();
    }

    static JSONArray getJsonArray(final JSONObject json, String... fields) {
        Object result = findValue(json, 0, fields);
        return result == null || !(result instanceof JSONArray)? null : (JSONArray) result;
    }

    static JSONObject getJsonObject(final JSONObject json, String... fields) {
        Object result = findValue(json, 0, fields);
        return result == null || !(result instanceof JSONObject)? null : (JSONObject) result;
    }

    private static void putNestedValueAt(final JSONObject json, Object value, int index, String... fields) {
        if(json == null || fields == null || index < 0 || index >= fields.length) {
            return;
        }
        if (index == fields.length -1) {
            if (TextUtils.isEmpty(fields[index])) {
                return;
            }
            try {
                json.put(fields[index], value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // A missing or non-object intermediate is replaced by a new object, so putting
                // "a","b" into {"a":1} gives {"a":{"b":value}}.
                JSONObject child = json.optJSONObject(fields[index]);
                if(child == null) {
                    child = new JSONObject();
                    json.put(fields[index], child);
                }
                putNestedValueAt(child, value, index + 1, fields);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    static void putNestedValue(final JSONObject json, Object value, String... fields) {
        putNestedValueAt(json, value, 0, fields);
    }

    /**
     * Copies every key of `dst` into `src`, overwriting existing ones; the second argument
     * supplies the values.
     */
    static void mergeJson(final JSONObject src, final JSONObject dst) {
        if (src == null || dst == null) {
            return;
        }
        Iterator<String> iterator = dst.keys();
        while(iterator.hasNext()) {
            String key = iterator.next();
            try {
                src.putOpt(key, dst.opt(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
