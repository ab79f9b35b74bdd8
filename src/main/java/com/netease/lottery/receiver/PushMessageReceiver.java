/*
 * Turns broadcast push payloads into app events or system notifications. onReceive checks the push
 * preferences, initialises the push service and parses the message as a JSON array. An entry whose
 * pushType is "message" only posts a PushMessageEvent on the default EventBus. Every other entry
 * goes to showNotification, whose notification opens MainActivity with the entry attached; a
 * static counter picks each notification id.
 */
package com.netease.lottery.receiver;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;

import com.netease.lottery.main.MainActivity;
import com.netease.lottery.R;
import com.netease.lottery.event.PushMessageEvent;
import com.netease.lottery.util.AndroidVersionUtil;
import com.netease.lottery.util.Logger;
import com.netease.lottery.util.PreferenceUtil;
import com.netease.pushservice.core.ServiceManager;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

@NBSInstrumented
public class PushMessageReceiver extends BroadcastReceiver {

    private static final String logTag = PushMessageReceiver.class.getName();

    private ServiceManager serviceManager;
    /**
     * Last notification id used. It starts at 1 and is advanced before each notification, so the
     * first one gets 2.
     */
    private static int notificationId = 1;

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            // A push passes when push_open is true (default true) and either push_dont_trouble is
            // false or isNowBetweenHours(8, 23) holds. With both defaults, the hour check decides.
            if (PreferenceUtil.getBoolean("push_open", true) && (!PreferenceUtil.getBoolean("push_dont_trouble", true) || AndroidVersionUtil.isNowBetweenHours(8, 23))) {
                serviceManager = ServiceManager.getInstance();
                serviceManager.init(context);

                String topic = intent.getStringExtra("topic");
                String message = intent.getStringExtra("message");

                if (topic != null && message != null) {
                    Logger.i(logTag, "receive topic:" + topic);
                    Logger.d(logTag, "receive message:" + message);

                    // Topics ending in "specify" are acknowledged to the push service before the
                    // payload is parsed, so the acknowledgement is sent even if parsing fails
                    // later.
                    if (topic.endsWith("specify")) {
                        serviceManager.ackMessage(context, serviceManager.getProperty("NETEASE_DOMAIN"), message);
                    }

                    JSONArray data = NBSJSONArrayInstrumentation.init(message);
                    for (int i = 0; i < data.length(); i++) {
                        // JSONException is caught per entry, so a bad entry is skipped and the
                        // rest are still handled. Other exceptions reach the outer catch and end
                        // the loop.
                        try {
                            com.netease.lottery.push.NotifyBean notify = new com.netease.lottery.push.NotifyBean();
                            JSONObject jo = data.optJSONObject(i).optJSONObject("message");
                            notify.message = jo.optString("alert");
                            String content = jo.optString("content");
                            // The content field holds a JSON object as a string, possibly escaped
                            // once more. One level of escaping is removed when needed before it
                            // is parsed.
                            JSONObject contentObj = parseContent(content);
                            // Missing keys give "" from optString and 0 from optLong, so an entry
                            // without a pushType is shown as a notification.
                            notify.pushType = contentObj.optString("pushType");
                            notify.typeID = contentObj.optString("content");
                            notify.title = contentObj.optString("title");
                            notify.msgId = contentObj.optLong("msgId", 0);

                            Logger.i(logTag + "+NotifyBean", notify.toString());

                            if (notify.pushType.equals("message")) {
                                EventBus.getDefault().post(new PushMessageEvent(true));
                            } else {
                                showNotification(context, notify);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Logger.i(logTag, "topic is null or message is null");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNotification(Context context, com.netease.lottery.push.NotifyBean notifyBean) {
        NotificationManagerCompat mNotificationManager = NotificationManagerCompat.from(context);
        String title = notifyBean.title;
        String contentText = notifyBean.message;

        Intent intent = new Intent();
        intent.setAction("com.netease.push.action");
        intent.putExtra("push_value", notifyBean);
        intent.setClass(context, MainActivity.class);

        // For plain_text pushes the alert becomes the title and typeID becomes the body.
        if ("plain_text".equals(notifyBean.pushType)) {
            title = notifyBean.message;
            contentText = notifyBean.typeID;
        }

        // The id steps through 2, 3, …, 10, 0, 1, 2, which is eleven values in all. The twelfth
        // notification reuses an id and replaces the one shown eleven earlier.
        notificationId = notificationId >= 10 ? 0 : notificationId + 1;

        // The id is also the PendingIntent request code, so each slot keeps its own intent, and
        // FLAG_UPDATE_CURRENT refreshes the extras when a slot is reused.
        NotificationCompat.Builder mBuilder = (NotificationCompat.Builder) new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setDefaults(notificationDefaults())
                .setTicker(notifyBean.message)
                .setContentTitle(title)
                .setContentText(contentText)
                .setContentIntent(PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        mNotificationManager.notify(notificationId, mBuilder.build());
    }

    /**
     * Parses the text as a JSON object first. If that fails, it wraps the text in quotes, reads it
     * as a string literal and parses the result: for example, {\"a\":1} becomes {"a":1}. A second
     * failure throws JSONException to the caller.
     */
    private static JSONObject parseContent(String content) throws JSONException {
        try {
            return NBSJSONObjectInstrumentation.init(content);
        } catch (JSONException e) {
            // The content is escaped; read it as a JSON string literal to remove one level.
            return NBSJSONObjectInstrumentation.init((String) new JSONTokener("\"" + content + "\"").nextValue());
        }
    }

    /**
     * Combines the sound, vibration and light defaults into one flag mask.
     */
    private static int notificationDefaults() {
        int result = 0;

        result |= Notification.DEFAULT_SOUND;
        result |= Notification.DEFAULT_VIBRATE;
        result |= Notification.DEFAULT_LIGHTS;

        return result;
    }

    public static class NotifyBean implements Serializable{
        /**
         * Lists message, pushType and typeID on separate lines, leaving out title and msgId.
         */
        @Override
        public String toString() {
            return "message:" + message + "\n" + "pushType:" + pushType + "\n" + "typeID:" + typeID;
        }

        public String message;
        public String pushType;
        public String typeID;
        public String title;
        public long msgId;
    }
}
