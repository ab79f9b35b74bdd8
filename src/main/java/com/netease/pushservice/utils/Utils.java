/*
 * Shared helpers of the push service: a common thread pool, message JSON built from the FIELDS
 * table, MQTT topic names, a per-install id, a plain HTTP GET, random waits, and a count of
 * running push services. transformJSONData pairs the positional values a caller passes with the
 * field names FIELDS gives that message type, so the order of the values must match the FIELDS
 * entry.
 */
package com.netease.pushservice.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.netease.pushservice.core.MessageType;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Utils {

    /**
     * A cached pool creates threads as tasks arrive and reuses idle ones; every caller of
     * getExecutorService shares it.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Random RANDOM = new Random();

    /** Field names of the values each message type carries, in the order they are passed. */
    private static final Map<MessageType, String[]> FIELDS = new EnumMap<>(MessageType.class);

    static {
        FIELDS.put(MessageType.verify, new String[]{"sdkKey", "port"});
        FIELDS.put(MessageType.register, new String[]{"uuid", "model", "osVersion", "sdkVersion", "appVersion", "channel", "appKey"});
        FIELDS.put(MessageType.bind, new String[]{"uuid", "model", "osVersion", "sdkVersion", "channel", "appKey", "token", "user", "loginType", "signature", "timestamp", "expireTime"});
        FIELDS.put(MessageType.reg_bind, new String[]{"cycle", "user", "uuid", "loginType", "token", "signature", "appKey", "timestamp", "expireTime"});
        FIELDS.put(MessageType.cancel_bind, new String[]{"user", "token", "uuid"});
        FIELDS.put(MessageType.reportInfo, new String[]{"tag", "domain", "uuid"});
        FIELDS.put(MessageType.uninstall, new String[]{"uuid"});
        FIELDS.put(MessageType.ack, new String[]{"user", "message"});
        FIELDS.put(MessageType.reconnect2, new String[]{"uuid", "broadcast", "attachment", "users"});
        // The four service state types each carry a single "code" value.
        for (MessageType state : new MessageType[]{MessageType.service_connect, MessageType.service_connect_failed,
                MessageType.service_disconnect, MessageType.service_send_failed}) {
            FIELDS.put(state, new String[]{"code"});
        }
    }

    public static ExecutorService getExecutorService() {
        return EXECUTOR;
    }

    /**
     * The message of the type as JSON: the values under the type's field names, the list under
     * "list" and the hybrid entries as they are.
     */
    public static String transformJSONData(MessageType type, Map hybrid, Set<String> list, String... values) {
        JSONObject json = new JSONObject();
        try {
            // Hybrid entries go in first, so a value or the list under the same name overwrites
            // them.
            if (hybrid != null) {
                for (Object key : hybrid.keySet()) {
                    json.put(String.valueOf(key), hybrid.get(key));
                }
            }
            String[] fields = FIELDS.get(type);
            for (int i = 0; i < values.length; i++) {
                // Types without an entry, and values beyond the listed names, are named "value"
                // plus the index. For example, ack with ("u", "m", "x") gives user=u, message=m,
                // value2=x. A null value leaves its field out, because JSONObject.put removes a
                // key given null.
                String field = fields != null && i < fields.length ? fields[i] : "value" + i;
                json.put(field, values[i]);
            }
            if (list != null) {
                json.put("list", new JSONArray(list));
            }
        } catch (Exception e) {
            // On a failure, the JSON built so far is still returned.
            LogUtil.e("PushService_Utils", "transformJSONData failed", e);
        }
        return json.toString();
    }

    /** The MQTT topic of a message: "domain/type". */
    public static String transformTopic(MessageType type, String domain) {
        // For example, register in domain "news" gives "news/register".
        return domain + "/" + type;
    }

    /** This install's id, made once and kept. */
    public static String generateUUID(Context context) {
        // Uses the same preferences file that ServiceManager.init writes the push settings to.
        SharedPreferences prefs = context.getSharedPreferences("NetEasePushService", Context.MODE_PRIVATE);
        String uuid = prefs.getString("NETEASE_UUID", null);
        if (uuid == null) {
            // A random UUID without its dashes, giving 32 hex characters. Once stored, it is
            // returned on every later call.
            uuid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("NETEASE_UUID", uuid).apply();
        }
        return uuid;
    }

    /** The body of a GET on url, "" when it fails. */
    public static String getHttpResponse(String url) {
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(3000);
            // Connecting and reading each time out after 3 seconds, which also gives "".
            connection.setReadTimeout(3000);
            StringBuilder body = new StringBuilder();
            // getInputStream throws for HTTP error codes, so those responses also give "".
            // readLine strips the line breaks, so the body's lines are joined without them.
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line);
            }
            return body.toString();
        } catch (Exception e) {
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** A random index below count. */
    public static int getRandomNum(int count) {
        // count must be positive; otherwise nextInt throws IllegalArgumentException.
        return RANDOM.nextInt(count);
    }

    /** base ms plus up to base ms more, so reconnecting clients spread out. */
    public static int randomWaitTime(int base) {
        // For example, base 1000 gives 1000 to 1999. A base of 0 or below returns base itself,
        // since the bound becomes 1 and nextInt(1) is 0.
        return base + RANDOM.nextInt(Math.max(1, base));
    }

    /** How many push services are running for this app. */
    public static int getServiceVersion(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager counts as no services.
        List<ActivityManager.RunningServiceInfo> services = am == null ? null : am.getRunningServices(Integer.MAX_VALUE);
        int count = 0;
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                // Matches by class-name prefix, so every running service whose class name starts
                // with that prefix, such as PushServiceNews_V1, is counted.
                if (info.service.getClassName().startsWith("com.netease.pushservice.core.PushService")) {
                    count++;
                }
            }
        }
        return count;
    }
}
