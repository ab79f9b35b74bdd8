/*
 * Tests that drive the app under Robolectric against the test server and check what reaches the
 * native side: web pages opened through the router and their bridge calls, the video player, push
 * registration and notifications from two receivers, the websocket score feed, home-screen widgets
 * with their WorkManager job, and SDK start-up. Most tests call startApp, reach a screen, then let
 * the main looper and server replies run through idle, settle or await before asserting on
 * Robolectric shadows. They share the `top` activity and `server` from AppTestBase, and
 * process-wide singletons such as push state, WSLiveData and WorkManager. That is why startPush
 * resets static flags and the widget tests initialize WorkManager only when it is not already.
 */
package com.netease.lottery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.lifecycle.Observer;
import app.bridge.JsBridge;
import com.google.gson.JsonObject;
import com.netease.lottery.network.websocket.livedata.WSLiveData;
import com.netease.lottery.network.websocket.model.WSModel;
import com.netease.lottery.util.OpenNativeActivityUtil;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WebBackgroundJobsTest extends AppTestBase {

    private Application app() { return RuntimeEnvironment.getApplication(); }

    /** Opens a stand-in page through the router (type 1) and returns its web view. */
    private WebView openPage(String path) {
        // startApp() supplies the activity the router starts from; type 1 with the page URL as its
        // parameter ends in the web container, as the fragment name and loaded URL checked below
        // show.
        OpenNativeActivityUtil.INSTANCE.openNativeActivity(startApp(), 1, server.url() + path, null);
        // settle runs the looper so the started container is up as `top` before its views are
        // searched.
        settle();
        // The first WebView in a depth-first walk of the decor view; a page with none fails the
        // assertion naming the activity.
        WebView w = find(top.getWindow().getDecorView(), WebView.class);
        assertNotNull("no web view on " + top, w);
        return w;
    }

    /** Calls a protocol as the stand-in page does: window.extra.postMessage(name, json). */
    private static void call(WebView w, String name, String json) {
        ((JsBridge) shadowOf(w).getJavascriptInterface("extra")).postMessage(name, json);
    }

    /**
     * Null for a missing intent or missing extras, so the assertion reports a mismatch instead of
     * throwing.
     */
    private static String fragmentOf(Intent i) {
        return i == null || i.getExtras() == null ? null : i.getExtras().getString("fragment_name");
    }

    // 72
    @Test
    public void routerOpensStandInPageInDefaultWebFragment() {
        WebView w = openPage("offline/vip.html?from=test");
        assertEquals("com.netease.lottery.manager.web.fragment.DefaultWebFragment", fragmentOf(top.getIntent()));
        // The container appends theme=light after the page's own query, so
        // offline/vip.html?from=test loads as offline/vip.html?from=test&theme=light.
        assertEquals(server.url() + "offline/vip.html?from=test&theme=light", shadowOf(w).getLastLoadedUrl());
    }

    /** Job 72: the page's container is recreated (a rotation) and a link followed there: back goes back in the page
     *  and the container stays open. */
    @Test
    public void backAfterRecreationGoesBackInThePage() {
        openPage("offline/vip.html");
        // A separate controller on the same class and intent, set up fresh, so recreate() can be
        // driven on it; the routed `top` is not the one checked below.
        org.robolectric.android.controller.ActivityController<? extends Activity> c = Robolectric.buildActivity(top.getClass(), top.getIntent()).setup();
        c.recreate();
        idle(300);
        Activity page = c.get();
        WebView w = find(page.getWindow().getDecorView(), WebView.class);
        // Two history entries give the shadow web view a page to go back to from medal.html.
        shadowOf(w).pushEntryToHistory(server.url() + "offline/vip.html");
        shadowOf(w).pushEntryToHistory(server.url() + "offline/medal.html");
        page.onBackPressed();
        idle(100);
        // Exactly one goBack call and a container that is not finishing show that back was used by
        // the page.
        assertEquals(1, shadowOf(w).getGoBackInvocations());
        assertFalse(page.isFinishing());
    }

    /** Job 72: a page asking for the location is not handed it without the user. */
    @Test
    public void pageGeolocationRequestIsNotGranted() {
        WebView w = openPage("offline/vip.html");
        boolean[] granted = {false};
        // The callback stores the allow flag, so the check passes both when the client answers
        // false and when it never answers.
        shadowOf(w).getWebChromeClient().onGeolocationPermissionsShowPrompt(server.url(), (o, allow, retain) -> granted[0] = allow);
        assertFalse(granted[0]);
    }

    // 73
    @Test
    public void pageProtocolsReachNative() {
        WebView w = openPage("offline/livedata.html");
        // setLocalData stores v1 under key k; the following getLocalData must answer through
        // evaluated JavaScript that names both callback cb1 and the value.
        call(w, "setLocalData", "{\"key\":\"k\",\"value\":\"v1\"}");
        call(w, "getLocalData", "{\"params\":{\"key\":\"k\"},\"callbackId\":\"cb1\"}");
        idle(100);
        String js = shadowOf(w).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("cb1") && js.contains("v1"));
        // A page-side openNativeActivity starts another activity whose web_view_key extra carries
        // the URL.
        call(w, "openNativeActivity", "{\"type\":1,\"param\":\"" + server.url() + "offline/medal.html\"}");
        idle(100);
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(server.url() + "offline/medal.html", next.getExtras().getString("web_view_key"));
        // Kept before closeWebView, so the finishing check looks at the page that got the call.
        Activity page = top;
        call(w, "closeWebView", "{}");
        idle(100);
        assertTrue(page.isFinishing());
    }

    /** A page's notification call without data leaves the page open. */
    @Test
    public void pageNotificationWithoutDataKeepsThePage() {
        WebView w = openPage("offline/livedata.html");
        Activity page = top;
        // The call carries only a callback id and no data field.
        call(w, "notification", "{\"callbackId\":\"n1\"}");
        idle(100);
        assertFalse(page.isFinishing());
    }

    // 74
    @Test
    public void routerPlaysVideo() throws Exception {
        // Type 105 takes a JSON parameter with the video URL and title.
        OpenNativeActivityUtil.INSTANCE.openNativeActivity(startApp(), 105, "{\"url\":\"" + server.url() + "v/goal.mp4\",\"title\":\"Goal\"}", null);
        settle();
        assertEquals("com.netease.lottery.player.DefaultPlayerActivity", top.getClass().getName());
        assertEquals("Goal", ((TextView) top.findViewById(id("vTitle"))).getText().toString());
        // The Kotlin lazy delegate field; getValue creates the player manager if it is not yet
        // made, and its mLivePlayer then shows the URL it was given and whether it was prepared.
        Object player = field(top, "player$delegate");
        Object mgr = ((kotlin.Lazy<?>) player).getValue();
        Object sdk = field(mgr, "mLivePlayer");
        assertEquals(server.url() + "v/goal.mp4", field(sdk, "url"));
        assertTrue((Boolean) field(sdk, "prepared"));
    }

    // 75
    @Test
    public void pageShareSavesImageAndAnswersPage() {
        WebView w = openPage("offline/medal.html");
        call(w, "share", "{\"params\":{\"type\":5,\"imageType\":0,\"title\":\"medal\"},\"callbackId\":\"share1\"}");
        // Share answers asynchronously, so this polls; String.valueOf turns a null before any
        // script into "null" rather than throwing.
        assertTrue(await(() -> String.valueOf(shadowOf(w).getLastEvaluatedJavascript()).contains("share1")));
        // The image is saved through a content-resolver insert, and the first insert must be a
        // PNG.
        assertFalse(shadowOf(app().getContentResolver()).getInsertStatements().isEmpty());
        assertEquals("image/png", shadowOf(app().getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString("mime_type"));
    }

    // 77
    @Test
    public void pushRegistersAndReRegistersOnNewChannelId() {
        startPush();
        // Written as "METHOD path", the form requested() matches against the server's request log.
        String path = "POST /media/push/register/android/YOUR_APP_KEY";
        assertTrue(await(() -> requested(path)));
        // Counted before the new channel id arrives, so a fresh registration shows as growth of
        // this count.
        int before = registrations();
        // A Xiaomi channel id reported through the SDK must be stored as channel type and push id
        // in preferences and trigger another register request.
        pushsdk.ChannelReporter.getInstance().onReceivePushId("CHANNEL_XM", "xm-token-1");
        assertEquals("xiaomi", com.netease.lottery.util.SpUtil.getString("push_channelType", ""));
        assertEquals("xm-token-1", com.netease.lottery.util.SpUtil.getString("push_pushId", ""));
        assertTrue(await(() -> registrations() > before));
    }

    /** The app with push started: the host starts it once the server's switches (channel 0) are known. */
    private void startPush() {
        // a fresh process: the host's once-per-process start of push runs again
        for (String f : new String[] {"started", "pushStarted"}) {
            // Both statics are reset to false, so MainActivity starts push again as in a new
            // process.
            try {
                java.lang.reflect.Field s = com.netease.lottery.main.MainActivity.class.getDeclaredField(f);
                s.setAccessible(true);
                s.set(null, false);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // EventBus throws when a subscriber registers twice, so the manager is unregistered before
        // the host registers it again.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(com.netease.lottery.push.PushManager.INSTANCE))
            org.greenrobot.eventbus.EventBus.getDefault().unregister(com.netease.lottery.push.PushManager.INSTANCE);
        startApp();
        // Waits until PushManager has set its registered field, so tests after this see push
        // running.
        assertTrue(await(() -> (Boolean) field(com.netease.lottery.push.PushManager.INSTANCE, "registered")));
    }

    /**
     * Counts entries of the server's request log whose path starts with /media/push/register.
     */
    private int registrations() {
        int n = 0;
        for (com.google.gson.JsonElement e : coll("requests"))
            if (e.getAsJsonObject().get("path").getAsString().startsWith("/media/push/register")) n++;
        return n;
    }

    /**
     * The inner object is serialized into the outer content string, so the receiver parses two
     * levels and quotes are escaped twice: the title Derby "live" tonight appears as \"live\"
     * inside the inner JSON and as \\\"live\\\" in the outer.
     */
    private static String push(String pushType, String content, String title) {
        JsonObject inner = new JsonObject();
        inner.addProperty("pushType", pushType);
        inner.addProperty("content", content);
        inner.addProperty("title", title);
        JsonObject o = new JsonObject();
        o.addProperty("alert", "alert text");
        o.addProperty("content", inner.toString());
        return o.toString();
    }

    /**
     * The last notification posted, or null when none has been.
     */
    private Notification lastNotification() {
        List<Notification> all = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** Taps a notification: starts what its content intent names, then each activity that one starts. */
    private void tap(Notification n) {
        // The shadow gives back the intent saved in the content PendingIntent; its component names
        // the activity to build.
        Intent i = shadowOf(n.contentIntent).getSavedIntent();
        try {
            // Building and setting up the activity directly stands for the system launching it; it
            // becomes `top`, and settle runs whatever it starts in turn.
            top = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        settle();
    }

    // 78: GeTui pass-through message -> notification -> PushActivity -> main host -> router
    @Test
    public void getuiMessageShowsNotificationThatRoutes() {
        startPush();
        String url = server.url() + "offline/order.html";
        // The service is created through Robolectric and handed a GeTui transmit message whose
        // payload is the push JSON as bytes.
        Robolectric.buildService(com.netease.push.newpush.service.PushGTIntentService.class).create().get()
                .onReceiveMessageData(app(), new com.igexin.sdk.message.GTTransmitMessage(push("TMESSAGEPUSH__URL", url, "Push title").getBytes()));
        Notification n = lastNotification();
        assertNotNull(n);
        assertEquals("Push title", n.extras.getString(Notification.EXTRA_TITLE));
        tap(n);
        // After the tap the route ends in a web container holding the pushed URL.
        assertEquals(url, top.getIntent().getExtras().getString("web_view_key"));
    }

    // 78: a title with quotes reaches the notification whole
    @Test
    public void getuiPushTitleWithQuotesIsShownWhole() {
        startPush();
        Robolectric.buildService(com.netease.push.newpush.service.PushGTIntentService.class).create().get()
                .onReceiveMessageData(app(), new com.igexin.sdk.message.GTTransmitMessage(push("TMESSAGEPUSH__URL", server.url() + "offline/order.html", "Derby \"live\" tonight").getBytes()));
        Notification n = lastNotification();
        assertNotNull(n);
        assertEquals("Derby \"live\" tonight", n.extras.getString(Notification.EXTRA_TITLE));
    }

    // 78: legacy MQTT receiver of the manifest
    @Test
    public void legacyPushReceiverNotifiesAndRoutes() {
        startApp();
        // Both legacy tests set this preference to false before the broadcast.
        com.netease.lottery.util.PreferenceUtil.putBoolean("push_dont_trouble", false);
        String url = server.url() + "offline/balance.html";
        Intent i = new Intent().setClassName(app(), "com.netease.lottery.receiver.PushMessageReceiver")
                .putExtra("topic", "news_broadcast").putExtra("message", "[{\"message\":" + push("TMESSAGEPUSH__URL", url, "Legacy") + "}]");
        // setClassName targets the manifest receiver explicitly, so only it gets the broadcast.
        app().sendBroadcast(i);
        idle(100);
        Notification n = lastNotification();
        assertNotNull(n);
        assertEquals("Legacy", n.extras.getString(Notification.EXTRA_TITLE));
        tap(n);
        assertEquals(url, top.getIntent().getExtras().getString("web_view_key"));
    }

    // 78: a title with quotes reaches the notification whole
    @Test
    public void legacyPushTitleWithQuotesIsShownWhole() {
        startApp();
        com.netease.lottery.util.PreferenceUtil.putBoolean("push_dont_trouble", false);
        Intent i = new Intent().setClassName(app(), "com.netease.lottery.receiver.PushMessageReceiver")
                .putExtra("topic", "news_broadcast").putExtra("message", "[{\"message\":" + push("TMESSAGEPUSH__URL", server.url() + "offline/balance.html", "Derby \"live\" tonight") + "}]");
        app().sendBroadcast(i);
        idle(100);
        Notification n = lastNotification();
        assertNotNull(n);
        assertEquals("Derby \"live\" tonight", n.extras.getString(Notification.EXTRA_TITLE));
    }

    // 80
    @Test
    public void websocketDeliversPublishedScores() {
        startApp();
        List<WSModel> got = new ArrayList<>();
        // Collects every model posted; the observer is removed in finally because WSLiveData
        // outlives this test.
        Observer<WSModel> o = got::add;
        WSLiveData.INSTANCE.observeForever(o);
        try {
            // the app's socket is open (from this test or an earlier one: the socket is the process's) and the server holds it
            assertTrue(await(() -> com.netease.lottery.network.websocket.livedata.WSStatusLiveData.INSTANCE.getValue()
                    == com.netease.lottery.network.websocket.livedata.WSStatus.OPEN && !((List<?>) field(server, "sockets")).isEmpty()));
            // Publishes a 2:1 score for match 3001; the check then waits for any model whose mq
            // header is matchEvent.
            server.score(3001, 2, 1);
            assertTrue(await(() -> got.stream().anyMatch(m -> "matchEvent".equals(m.getHeaders().getMq()))));
        } finally {
            WSLiveData.INSTANCE.removeObserver(o);
        }
    }

    // 79
    @Test
    public void widgetShowsFollowedMatchFromServer() {
        startApp();
        // Marks match 3001 as followed for this device's key on the server, which the refresher
        // then reads.
        server.set("device-" + com.netease.galaxy.Galaxy.getDeviceId(app()), "match").add("3001");
        // as the androidx.startup provider of a merged manifest does on a device
        if (!androidx.work.WorkManager.isInitialized()) androidx.work.WorkManager.initialize(app(), new androidx.work.Configuration.Builder().build());
        AppWidgetManager m = AppWidgetManager.getInstance(app());
        // Creates a widget bound to the one-match provider and layout and returns its id for
        // getViewFor.
        int wid = shadowOf(m).createWidget(com.netease.lottery.appwidget.OneMatchAppWidget.class, com.netease.lotterynews.R.layout.one_match_app_widget);
        // the list service the host binds: it starts the refresher, which reads the followed matches
        Robolectric.buildService(com.netease.lottery.appwidget.AppWidgetService.class).create();
        assertTrue(await(() -> requested("GET /api/mini/module/matchInfo/getUserFocusMatch")));
        // Polls the widget's rendered view until the left team name equals the one the server
        // gives for match 3001.
        assertTrue(await(() -> {
            TextView t = shadowOf(m).getViewFor(wid).findViewById(id("vLeftName"));
            return "红队".equals(String.valueOf(t.getText()));
        }));
        View v = shadowOf(m).getViewFor(wid);
        assertEquals(View.VISIBLE, v.findViewById(id("vContentLayout")).getVisibility());
        assertEquals("蓝队", ((TextView) v.findViewById(id("vRightName"))).getText().toString());
    }

    // 79: the last one-match widget removed, the three-match widgets left keep their refresh job
    @Test
    public void removingLastOneMatchWidgetKeepsTheSharedRefreshJob() throws Exception {
        if (!androidx.work.WorkManager.isInitialized()) androidx.work.WorkManager.initialize(app(), new androidx.work.Configuration.Builder().build());
        shadowOf(AppWidgetManager.getInstance(app())).createWidget(com.netease.lottery.appwidget.ThreeMatchesAppWidget.class, com.netease.lotterynews.R.layout.three_matches_app_widget);
        // The three-match widget is enabled before the one-match widget is disabled, so the unique
        // job must survive that disable.
        new com.netease.lottery.appwidget.ThreeMatchesAppWidget().onEnabled(app());
        new com.netease.lottery.appwidget.OneMatchAppWidget().onDisabled(app());
        // The first entry of the unique work AppWidgetWorker must still be unfinished.
        assertFalse(androidx.work.WorkManager.getInstance(app()).getWorkInfosForUniqueWork("AppWidgetWorker").get().get(0).getState().isFinished());
    }

    // 81
    @Test
    public void buglyStartsWithTheAppsId() {
        startApp();
        // Read back from CrashReport after start, showing the app passed its id and version at
        // start-up.
        assertEquals("YOUR_BUGLY_APP_ID", com.tencent.bugly.crashreport.CrashReport.getAppID());
        assertEquals("15.3.0", com.tencent.bugly.crashreport.CrashReport.getAppVer());
    }

    // 82: the host starts the risk-control SDK with consent; a page asks for its token
    @Test
    public void pageGetsTheRiskControlTokenTheAppHolds() {
        WebView w = openPage("offline/medal.html");
        call(w, "getYidunToken", "{\"callbackId\":\"yd1\"}");
        idle(100);
        // The token the app holds in the YiDunManager singleton must be non-null and appear in the
        // script answering callback yd1.
        String token = com.netease.lottery.manager.yiDun.YiDunManager.Companion.getInstance().getToken();
        assertNotNull(token);
        String js = shadowOf(w).getLastEvaluatedJavascript();
        assertTrue(js, js.contains("yd1") && js.contains(token));
    }

    /**
     * Depth-first in child order, returning the first view of the class, or null when there is
     * none.
     */
    static <T extends View> T find(View v, Class<T> c) {
        if (c.isInstance(v)) return c.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), c);
            if (t != null) return t;
        }
        return null;
    }

    // 74: a video that fails while it plays lets the screen sleep, sounds the live tips again and offers play
    @Test
    public void videoFailingWhilePlayingReleasesTheScreen() throws Exception {
        OpenNativeActivityUtil.INSTANCE.openNativeActivity(startApp(), 105, "{\"url\":\"" + server.url() + "v/goal.mp4\",\"title\":\"Goal\"}", null);
        settle();
        int keepOn = android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // The keep-screen-on flag is set once playback runs, so this waits for it before failing
        // the player.
        assertTrue(await(() -> (top.getWindow().getAttributes().flags & keepOn) != 0));
        Object sdk = field(((kotlin.Lazy<?>) field(top, "player$delegate")).getValue(), "mLivePlayer");
        ((com.netease.neliveplayer.sdk.NELivePlayer.OnErrorListener) field(sdk, "onError")).onError((com.netease.neliveplayer.sdk.NELivePlayer) sdk, -10001, 0);
        // After the error the flag is cleared, live tips are not muted and the play button is
        // visible.
        assertEquals(0, top.getWindow().getAttributes().flags & keepOn);
        assertFalse(com.netease.lottery.competition.LiveRemind.LiveRemindManager.INSTANCE.getSoundMuted());
        assertEquals(View.VISIBLE, top.findViewById(id("vPlay")).getVisibility());
    }

    // 79: the three-match widget added first, on a device not plugged in: its refresh job waits for a network, not a charger
    @Test
    public void threeMatchWidgetRefreshesWithoutCharging() throws Exception {
        if (!androidx.work.WorkManager.isInitialized()) androidx.work.WorkManager.initialize(app(), new androidx.work.Configuration.Builder().build());
        // Cancels any earlier unique job and waits for it, so the unfinished entry found below was
        // enqueued by this onEnabled; cancelled entries stay in the list as finished.
        androidx.work.WorkManager.getInstance(app()).cancelUniqueWork("AppWidgetWorker").getResult().get();
        new com.netease.lottery.appwidget.ThreeMatchesAppWidget().onEnabled(app());
        androidx.work.WorkInfo job = null;
        for (androidx.work.WorkInfo w : androidx.work.WorkManager.getInstance(app()).getWorkInfosForUniqueWork("AppWidgetWorker").get()) {
            if (!w.getState().isFinished()) job = w;
        }
        assertNotNull(job);
        // The job must not need charging and must need a connected network.
        assertFalse(job.getConstraints().requiresCharging());
        assertEquals(androidx.work.NetworkType.CONNECTED, job.getConstraints().getRequiredNetworkType());
    }
}
