package com.netease.lottery;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.hcres.log.LogReporter;
import com.netease.lottery.competition.details.fragments.chat.ChatFragment;
import com.netease.lottery.util.OpenNativeActivityUtil;
import com.netease.sdk.offline.OffLineResManager;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The in-tree SDKs the app starts (job 82 and the SDK parts of 44): log upload, offline H5 packages, ... */
public class SdkJobsTest extends AppTestBase {

    /** 82 log upload: the log SDK the application starts fetches its config from the log server; an API reply whose
     *  code that config lists as an error is kept and uploaded. */
    @Test
    public void logSdkUploadsTheErrorsItsServerConfigNames() throws Exception {
        // a fresh process: the application's start of the log SDK (once per process) fetches the config again
        Object service = ((kotlin.Lazy<?>) field(LogReporter.INSTANCE, "service$delegate")).getValue();
        ((kotlinx.coroutines.Job) field(service, "writeJob")).cancel((java.util.concurrent.CancellationException) null);
        ((kotlinx.coroutines.Job) field(service, "uploadJob")).cancel((java.util.concurrent.CancellationException) null);
        java.lang.reflect.Field session = LogReporter.class.getDeclaredField("sessionId");
        session.setAccessible(true);
        session.set(null, null);
        LogReporter.init(com.netease.lottery.manager.AppLogInfo.INSTANCE);
        startApp();
        assertTrue(await(() -> requested("GET /api/hc/log/clientConfig/get") && LogReporter.getErrorCodes().contains("204")));
        OpenNativeActivityUtil.INSTANCE.openNativeActivity(top, 4, "999999", null);
        settle();
        assertTrue(await(() -> uploaded("bizError", "thread/v7/query/999999")));
    }

    private static boolean uploaded(String bizType, String request) {
        for (JsonElement e : coll("HCSystemLog")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("bizType") && bizType.equals(o.get("bizType").getAsString()) && o.has("content")
                    && String.valueOf(o.getAsJsonObject("content").get("request")).contains(request)) {
                return true;
            }
        }
        return false;
    }

    /** 82 offline H5 packages: entering a match chat room asks for the offline packages; the app downloads and unzips
     *  them, and the web page the package names is then answered from the package instead of the network. */
    @Test
    public void offlinePackageIsFetchedAndServesItsPage() throws Exception {
        startApp();
        signIn();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        OpenNativeActivityUtil.INSTANCE.openNativeActivity(top, 43, "3001", null);
        settle();
        Fragment page = ((FragmentActivity) top).getSupportFragmentManager().getFragments().get(0);
        awaitFragment(page, ChatFragment.class);
        String url = server.url() + "offline/vip.html";
        assertTrue(await(() -> requested("GET /offlinepkg/vip.zip") && OffLineResManager.INSTANCE.getOfflineResolver().getNameByUrl(null, url) != null));
        OpenNativeActivityUtil.INSTANCE.openNativeActivity(top, 1, url, null);
        settle();
        WebView w = find(top.getWindow().getDecorView(), WebView.class);
        assertNotNull(w);
        WebResourceResponse r = shadowOf(w).getWebViewClient().shouldInterceptRequest(w, url);
        assertNotNull(r);
        assertTrue(new String(r.getData().readAllBytes(), StandardCharsets.UTF_8).contains("offline package vip"));
    }

    /** 44 floating live window: with the overlay permission, leaving the live room (its page pauses) shows the
     *  floating player window over the app; returning to the room, its close button or a tap on it removes it. */
    @Test
    public void leavingTheLiveRoomShowsTheFloatWindow() {
        startApp();
        signIn();
        buyFree(4002);
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        org.robolectric.android.controller.ActivityController<?> room = openOnAirRoom();
        settle();
        com.netease.lottery.expert.live.live_detail.LiveFragment live = fragment(((FragmentActivity) top).getSupportFragmentManager().getFragments().get(0), com.netease.lottery.expert.live.live_detail.LiveFragment.class);
        assertNotNull(live);
        assertTrue(await(() -> requested("GET /api/front/thread/v7/query/4002/")));
        assertTrue(await(() -> live.getViewModel().getPageState().getMLiveInfoData() != null)); // the room has its plan
        // the on-air room registers its pause handling (the float) once it has composed
        assertTrue(await(() -> observes(live.getViewLifecycleOwner().getLifecycle(), "PlayerLifecycleObserver")
                || observes(live.getLifecycle(), "PlayerLifecycleObserver") || observes(((FragmentActivity) top).getLifecycle(), "PlayerLifecycleObserver")));
        settle();
        room.pause();
        idle(300);
        View shown = floatwindow.FloatWindowUtil.getView();
        assertTrue(floating(shown));
        room.resume(); // back in the room: the float goes away
        idle(300);
        assertFalse(floating(shown));
        room.pause();
        idle(300);
        shown = floatwindow.FloatWindowUtil.getView();
        clickId(shown, "vClose"); // its close button removes it
        assertFalse(floating(shown));
        room.resume().pause();
        idle(300);
        shown = floatwindow.FloatWindowUtil.getView();
        clickId(shown, "vContent"); // a tap opens a page that finishes at once, so the room comes back
        assertTrue(startNext().isFinishing());
        room.resume();
        idle(300);
        assertFalse(floating(shown));
    }

    /** Whether an observer of the given class is registered on the lifecycle. */
    private static boolean observes(androidx.lifecycle.Lifecycle lifecycle, String simpleName) {
        for (Object e : (Iterable<?>) field(lifecycle, "observerMap")) {
            if (((java.util.Map.Entry<?, ?>) e).getKey().getClass().getSimpleName().equals(simpleName)) return true;
        }
        return false;
    }

    /** Whether the float's view is shown in a window over the app (read afresh: the window list is a copy). */
    private static boolean floating(View shown) {
        return shown != null && ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE))).getViews().contains((View) shown.getParent());
    }

    /** Brings up the activity the app has just started, keeping its controller to drive its lifecycle. */
    private org.robolectric.android.controller.ActivityController<?> started() {
        android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            org.robolectric.android.controller.ActivityController<?> c = org.robolectric.Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next).setup();
            top = c.get();
            return c;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** User 1001 takes the free plan (price 0) as the app's purchase call does: the stand-in's buy rule records it. */
    private static void buyFree(long threadId) {
        JsonObject u = server.user(1001);
        okhttp3.Request r = new okhttp3.Request.Builder().url(server.url() + "api/front/buy/thread")
                .header("User-id", "1001").header("User-tk", u.get("token").getAsString())
                .post(okhttp3.RequestBody.create("{\"threadId\":" + threadId + "}", okhttp3.MediaType.get("application/json"))).build();
        try (okhttp3.Response res = new okhttp3.OkHttpClient().newCall(r).execute()) {
            assertTrue(res.body().string().contains("\"code\":200"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Fragment> T fragment(Fragment f, Class<T> c) {
        if (c.isInstance(f)) return c.cast(f);
        for (Fragment x : f.getChildFragmentManager().getFragments()) {
            T t = fragment(x, c);
            if (t != null) return t;
        }
        return null;
    }

    static <T extends View> T find(View v, Class<T> c) {
        if (c.isInstance(v)) return c.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), c);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** 44 live room: the retry after a playback error, still pending when the room's player view is released or the
     *  room closes, restarts nothing. */
    @Test
    public void liveRetryStopsWhenThePlayerIsReleasedOrTheRoomCloses() {
        startApp();
        signIn();
        buyFree(4002);
        org.robolectric.android.controller.ActivityController<?> room = openOnAirRoom();
        settle();
        assertTrue(await(() -> find(top.getWindow().getDecorView(), com.netease.lottery.expert.live.live_detail.view.LivePlayerView.class) != null));
        com.netease.lottery.expert.live.live_detail.view.LivePlayerView view = find(top.getWindow().getDecorView(), com.netease.lottery.expert.live.live_detail.view.LivePlayerView.class);
        com.netease.lottery.nei_player.ErrorListener error = field(view, "errorListener");
        error.onError(new com.netease.lottery.nei_player.NEIVideoErrorInfo());
        view.release();
        idle(3500);
        org.junit.Assert.assertEquals(0, (int) (Integer) field(view, "retryCount"));
        error.onError(new com.netease.lottery.nei_player.NEIVideoErrorInfo());
        room.pause().stop().destroy();
        idle(3500);
        org.junit.Assert.assertEquals(0, (int) (Integer) field(view, "retryCount"));
    }

    /** Puts live room 4002 on air at the server and opens it, as its plan's live entry does. */
    private org.robolectric.android.controller.ActivityController<?> openOnAirRoom() {
        synchronized (server) { // the server's own room, changed under its lock
            for (JsonElement e : server.coll("UserLiveRoom")) {
                if (e.getAsJsonObject().get("threadId").getAsLong() == 4002) e.getAsJsonObject().addProperty("roomStatus", 2); // the expert is on air
            }
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        OpenNativeActivityUtil.INSTANCE.openNativeActivity(top, 115, "4002", null);
        return started();
    }
}
