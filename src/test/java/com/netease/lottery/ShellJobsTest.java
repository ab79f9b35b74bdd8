package com.netease.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.competition.LiveRemind.LiveRemindTipsHost;
import com.netease.lottery.dataservice.DataServiceFragment;
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.main.MainActivity;
import com.netease.lottery.main.after.AfterMainFragment;
import com.netease.lottery.main.before.BeforeMainFragment;
import com.netease.lottery.manager.SwitchManager;
import com.netease.lottery.manager.UserManager;
import com.netease.lottery.manager.privacy.PrivacyManager;
import com.netease.lottery.model.UserModel;
import com.netease.lottery.network.websocket.WebSocketService;
import com.netease.lottery.player.NewUserPlayerFragment;
import com.netease.lottery.network.websocket.livedata.WSStatus;
import com.netease.lottery.network.websocket.livedata.WSStatusLiveData;
import com.netease.lottery.push.PushManager;
import com.netease.lottery.upgrade.UpgradeManager;
import com.netease.lottery.util.ChannelUtil;
import com.netease.lottery.util.OpenNativeActivityUtil;
import com.netease.lottery.util.SpUtil;
import com.netease.lottery.util.UserUtil;
import com.netease.lottery.widget.indicator.MagicIndicator;
import com.netease.lottery.widget.indicator.buildins.commonnavigator.CommonNavigator;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Section A of jobs.md: splash and consent, main host and tabs, router, popups, upgrade, switches, user, live tips. */
public class ShellJobsTest extends AppTestBase {
    /** Each test is a fresh app process: the host's once-per-process start and the signed-in user are reset. */
    @Before
    public void freshProcess() throws Exception {
        Field started = MainActivity.class.getDeclaredField("started");
        started.setAccessible(true);
        started.set(null, false);
        Field pushStarted = MainActivity.class.getDeclaredField("pushStarted");
        pushStarted.setAccessible(true);
        pushStarted.set(null, false);
        if (EventBus.getDefault().isRegistered(PushManager.INSTANCE)) EventBus.getDefault().unregister(PushManager.INSTANCE);
        Field callbacks = SplashActivityLifecycleCallbacks.class.getDeclaredField("instance");
        callbacks.setAccessible(true);
        callbacks.set(null, null);
        SplashActivityLifecycleCallbacks.getInstance();
        PrivacyManager.INSTANCE.onActivityCreated();
        UserUtil.logout();
    }

    /** The websocket is a process singleton bound to this test's application: close it with it. */
    @After
    public void closeLiveChannel() throws Exception {
        WebSocketService.INSTANCE.stop();
        // lets the replies and live-data posts still in flight land in this test, not in a later one
        await(() -> WSStatusLiveData.INSTANCE.getValue() == null || WSStatusLiveData.INSTANCE.getValue() == WSStatus.CLOSED);
        idle(500);
        // screens of this test stay subscribed to the process-wide bus: a new process starts without them
        Field f = EventBus.class.getDeclaredField("typesBySubscriber");
        f.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) f.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Sets a server switch (SwitchInfo) for one test; returns the value it had. */
    private JsonElement setSwitch(String name, JsonElement value) {
        if (server.coll("SwitchInfo").isEmpty()) server.coll("SwitchInfo").add(new JsonObject());
        JsonObject sw = server.coll("SwitchInfo").get(0).getAsJsonObject();
        JsonElement old = sw.remove(name);
        if (value != null) sw.add(name, value);
        return old;
    }

    private Fragment hostFragment() {
        for (Fragment f : ((FragmentActivity) top).getSupportFragmentManager().getFragments()) {
            if (f instanceof AfterMainFragment || f instanceof BeforeMainFragment) return f;
        }
        return null;
    }

    private ViewPager2 pager() {
        return top.findViewById(id("vViewpager"));
    }

    private void clickTab(int index) {
        MagicIndicator indicator = top.findViewById(id("vMagicIndicator"));
        ((View) ((CommonNavigator) indicator.getNavigator()).getPagerTitleView(index)).performClick();
        idle(300);
    }

    private void route(int type, String param) {
        OpenNativeActivityUtil.INSTANCE.openNativeActivity(top, type, param, null);
        idle(300);
    }

    /** Requests that reached the server since this test began (the server outlives the tests of the class). */
    private List<String> seen() {
        List<String> all = new java.util.ArrayList<>(field(server, "seen")); // a copy: the server's list grows meanwhile
        return all.subList(seenBefore, all.size());
    }

    private void awaitRequest(String part) {
        assertTrue(part + " not in " + seen() + " ws " + WSStatusLiveData.INSTANCE.getValue(), await(() -> requested(part)));
    }

    // ---- job 1: splash and consent

    @Test
    public void agreeingOpensFullModeAndIsRememberedOnNextLaunch() {
        Activity a = startApp();
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        assertTrue(String.valueOf(hostFragment()), hostFragment() instanceof AfterMainFragment);
        assertTrue(PrivacyManager.isAgreed());
        // the next launch asks nothing and goes straight to the full mode
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(100);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d == null || !d.isShowing());
        // the splash waits for its ad request (a background thread, in real time) before it opens the main host
        await(() -> startNext() instanceof MainActivity || top != a && top instanceof MainActivity);
        assertTrue(splash.isFinishing());
        assertTrue(String.valueOf(top), top instanceof MainActivity && top != a);
        assertTrue(hostFragment() instanceof AfterMainFragment);
    }

    @Test
    public void decliningOpensBeforeEntryMode() {
        wifi();
        top = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        clickId(d.getWindow().getDecorView(), "toLook");
        await(() -> startNext() instanceof MainActivity || top instanceof MainActivity);
        assertTrue(String.valueOf(top), top instanceof MainActivity);
        assertFalse(PrivacyManager.isAgreed());
        assertTrue(String.valueOf(hostFragment()), hostFragment() instanceof BeforeMainFragment);
        // job 3: the before-entry match tab loads the day's matches
        awaitRequest("GET /api/front/matchInfo/v4/getDayMatchNumList/");
        // the next launch asks again
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(100);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing() && again.getWindow().getDecorView().findViewById(id("toAgree")) != null);
    }

    /** Job 3: a before-entry news tab asks its own column's news when it opens and lists them. */
    @Test
    public void beforeEntryNewsTabListsItsColumnsNews() {
        startApp(false);
        ((com.flyco.tablayout.CommonTabLayout) field(field(hostFragment(), "binding"), "commonTabLayout")).setCurrentTab(1);
        settle();
        awaitRequest("GET /api/front/news/getlist/1/0/");
        com.netease.lottery.news.NewsPageFragment page = HomeMatchJobsTest.find(
                ((FragmentActivity) top).getSupportFragmentManager(), com.netease.lottery.news.NewsPageFragment.class);
        assertNotNull(page);
        List<String> titles = new ArrayList<>();
        assertTrue(await(() -> {
            titles.clear();
            List<?> items = ((com.netease.lottery.widget.recycleview.RecycleViewAdapter<?>) field(field(page, "adapter"), "adapter")).getItems();
            if (items != null) for (Object n : items) titles.add(((com.netease.lottery.model.NewsMainModel) n).title);
            return !titles.isEmpty();
        }));
        assertTrue(String.valueOf(titles), titles.contains("英超前瞻：红队迎战蓝队"));
        assertFalse(String.valueOf(titles), titles.contains("篮球：火箭连胜"));
    }

    // ---- job 2: main host tabs

    @Test
    public void tabClicksSwitchPagesAndSignedOutMyTabAsksLogin() {
        startApp();
        assertEquals(0, pager().getCurrentItem());
        assertEquals(5, pager().getAdapter().getItemCount());
        clickTab(2);
        assertEquals(2, pager().getCurrentItem());
        awaitRequest("GET /api/front/matchInfo/v4/getDayMatchNumList/");
        clickTab(4);
        assertEquals("signed out: the page stays", 2, pager().getCurrentItem());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anAdLandingPageOpensOnceThoughTheHostIsRecreated() {
        startApp();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        // the splash's ad click opens the host with the ad's landing page
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("ad_landing_page", server.url() + "ad/landing.html");
        org.robolectric.android.controller.ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class, i).setup();
        idle(300);
        assertEquals(FragmentContainerActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // a rotation recreates the host: the landing page is not opened a second time
        host.recreate();
        idle(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---- jobs 2 and 5: redirect types reach the tabs through the router

    @Test
    public void redirectTypesSwitchTabs() {
        startApp();
        route(7, null);
        assertEquals(2, pager().getCurrentItem());
        route(29, null);
        assertEquals(0, pager().getCurrentItem());
        route(110, null);
        assertEquals("signed out: login first", 0, pager().getCurrentItem());
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // from another screen the type goes to the main host as its start extra
        route(2, "2001");
        assertTrue(startNext() instanceof FragmentContainerActivity);
        route(7, null);
        assertTrue(String.valueOf(top), startNext() instanceof MainActivity);
        settle();
        assertEquals(2, pager().getCurrentItem());
    }

    // ---- job 5: router types that open screens

    @Test
    public void routerOpensExpertAndPlanPages() {
        Activity main = startApp();
        route(2, "2001");
        assertTrue(startNext() instanceof FragmentContainerActivity);
        awaitRequest("GET /api/front/expert/v3/2001/");
        top = main;
        route(4, "4001");
        assertTrue(startNext() instanceof FragmentContainerActivity);
        awaitRequest("GET /api/front/thread/v7/query/4001/");
    }

    /** The fragment of the next screen the app started (FragmentContainerActivity's "fragment_name"), or null. */
    private String startedScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getStringExtra("fragment_name");
    }

    /** The distribution channel the build names (manifest CHANNEL, kept by ChannelUtil); null reads it again. */
    private static void channel(String name) throws Exception {
        Field f = ChannelUtil.class.getDeclaredField("channel");
        f.setAccessible(true);
        f.set(null, name);
    }

    @Test
    public void specialChannelRefusesTheTypesItBlocksWhichOrdinaryChannelsOpen() throws Exception {
        startApp();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        channel("oppo_store");
        try {
            assertTrue(SwitchManager.isSpecialChannel());
            route(20, null);
            route(1003, "u");
            route(13, null);
            assertNull(startedScreen());
            assertEquals("not even the host's tab", 0, pager().getCurrentItem());
            // 114 shares 1003's screen but is not blocked
            route(114, "u");
            assertEquals(NewUserPlayerFragment.class.getName(), startedScreen());
        } finally {
            channel(null);
        }
        assertFalse(SwitchManager.isSpecialChannel());
        route(20, null);
        assertEquals(DataServiceFragment.class.getName(), startedScreen());
        route(13, null);
        assertEquals(2, pager().getCurrentItem());
    }

    @Test
    public void pushTypeNamesOpenTheirNumericTypesScreenAndUnknownTypesOpenNothing() {
        startApp();
        OpenNativeActivityUtil.INSTANCE.openByTypeString(top, "TMESSAGEPUSH__EXPERT", "2001");
        idle(300);
        Intent named = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        route(2, "2001");
        Intent numeric = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(numeric.getComponent(), named.getComponent());
        assertEquals(ExpInfoProfileFragment.class.getName(), named.getStringExtra("fragment_name"));
        assertEquals(numeric.getLongExtra("expUserID", 0), named.getLongExtra("expUserID", -1));
        assertEquals(2001L, named.getLongExtra("expUserID", 0));
        OpenNativeActivityUtil.INSTANCE.openByTypeString(top, "TMESSAGEPUSH__SOCCER_REAL", "");
        idle(300);
        assertEquals(2, pager().getCurrentItem());
        // an unknown type, or a name in another case, opens nothing
        route(9999, "2001");
        OpenNativeActivityUtil.INSTANCE.openByTypeString(top, "TMESSAGEPUSH__Expert", "2001");
        idle(300);
        assertNull(startedScreen());
        assertEquals(2, pager().getCurrentItem());
    }

    // ---- job 9: user session, token headers

    @Test
    public void signedInUserIsRefreshedWithItsTokenAndAnExpiredTokenSignsOut() {
        startApp();
        signedInBeforeStart();
        // a user refresh (as the My tab makes) brings the server's user; the server knows the caller by the User-id/User-tk headers
        server.user(1001).addProperty("nickname", "新昵称");
        UserManager.INSTANCE.refreshUser();
        assertTrue(await(() -> "新昵称".equals(UserUtil.getUser().getNickname())));
        // a token the server no longer accepts ends the session and asks for login
        String token = server.user(1001).get("token").getAsString();
        server.user(1001).addProperty("token", "revoked");
        try {
            UserManager.INSTANCE.refreshUser();
            assertTrue(await(() -> !UserUtil.isLogin()));
            Intent next;
            boolean loginShown = false;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                loginShown |= LoginActivity.class.getName().equals(next.getComponent().getClassName());
            }
            assertTrue(loginShown);
        } finally {
            server.user(1001).addProperty("token", token);
        }
    }

    // ---- job 7: upgrade check on the next launch (the first home visit of a launch checks, never the very first)

    @Test
    public void newerVersionIsFetchedOnWifiAndMarksMyTab() {
        JsonObject v = version(1600, 0);
        try {
            startApp();
            relaunch();
            awaitRequest("GET /apk/lottery-1600.apk");
            assertEquals(1600, SpUtil.getInt("upgrade_version", 0));
            assertTrue(SpUtil.getBoolean("my_dot", false));
            View badge = ((View) ((CommonNavigator) ((MagicIndicator) top.findViewById(id("vMagicIndicator"))).getNavigator()).getPagerTitleView(4)).findViewById(id("vBadge"));
            assertEquals(View.VISIBLE, badge.getVisibility());
        } finally {
            synchronized (server) { server.coll("VersionModel").remove(v); } // the server reads it meanwhile
        }
    }

    @Test
    public void channelOnMinimumVersionIsNotOfferedAnUpgrade() {
        JsonObject v = version(1600, 1);
        try {
            startApp();
            relaunch();
            awaitRequest("GET /api/front/version/v2/query");
            assertTrue(await(() -> SpUtil.getInt("channel_mini_version_status", 0) == 1)); // the reply is applied
            assertEquals(0, SpUtil.getInt("upgrade_version", 0));
            assertFalse(requested("GET /apk/lottery-1600.apk"));
            assertEquals(0, UpgradeManager.INSTANCE.getUpgradeType());
        } finally {
            synchronized (server) { server.coll("VersionModel").remove(v); } // the server reads it meanwhile
        }
    }

    private JsonObject version(int code, int channelStatus) {
        JsonObject v = JsonParser.parseString("{versionCode:" + code + ",versionName:'16.0.0',channelMiniVersionStatus:" + channelStatus
                + ",apkUrl:'" + server.url() + "apk/lottery-" + code + ".apk',startDialog:{title:'新版本',content:'更快'},existDialog:{title:'安装',content:'退出前安装'}}").getAsJsonObject();
        synchronized (server) { server.coll("VersionModel").add(v); } // the server reads it meanwhile
        return v;
    }

    /** Two more launches: the second launch of the app shows the beginner guide, the third checks the version. */
    private void relaunch() {
        for (int i = 0; i < 2; i++) {
            Robolectric.buildActivity(SplashActivity.class).setup();
            // the splash waits for its ad request (a background thread, in real time) before it opens the host
            Activity main = null;
            for (long end = System.currentTimeMillis() + 40_000; main == null && System.currentTimeMillis() < end; ) {
                idle(300);
                try {
                    Thread.sleep(50); // real time for the background threads
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                if (startNext() instanceof MainActivity) {
                    main = top;
                }
            }
            assertNotNull("the splash opens the main host", main);
            settle();
            top = main;
        }
    }

    // ---- job 6: home popups

    @Test
    public void homePopupFromServerIsShownAndItsCallbackSentOnClose() {
        JsonObject d = JsonParser.parseString("{callbackParam:'cb-77',timing:1,dialogMeta:{dialogTypeId:0,"
                + "diaglogContent:{bizType:41,bizKey:'k',title:'系统公告：周末维护'}}}").getAsJsonObject();
        synchronized (server) { server.coll("DialogModel").add(d); } // the server reads it meanwhile
        try {
            startApp();
            clickTab(2);
            clickTab(0);
            awaitRequest("GET /api/front/dialogbox/v2/list");
            assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "周末维护") != null));
            clickId(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "positive");
            awaitRequest("POST /api/front/dialogbox/read");
        } finally {
            synchronized (server) { server.coll("DialogModel").remove(d); } // the server reads it meanwhile
        }
    }

    /** The second launch of the app shows the beginner guide (its picture pages) over home. */
    @Test
    public void secondLaunchShowsTheBeginnerGuide() {
        startApp();
        relaunch();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d.getWindow().getDecorView().findViewById(id("id_picture_viewpager")) != null));
    }

    // ---- job 8: server switches

    @Test
    public void switchesFromServerTurnOnTheLiveChannelAndDataCollection() {
        JsonElement channel = setSwitch("channel", new JsonPrimitive(0));
        JsonElement collect = setSwitch("collectData", new JsonPrimitive(0));
        try {
            startApp();
            assertTrue(SwitchManager.INSTANCE.getSwitchConfig() + " " + seen(), await(() -> SwitchManager.isCollectDataOff()));
            assertFalse(PrivacyManager.PrivacyState.isAccepted());
            // an open channel starts the websocket: access, then the live-remind subscriptions
            awaitRequest("GET /api/front/ws/client/access");
            awaitRequest("POST /api/front/pushChat/sub");
        } finally {
            setSwitch("channel", channel);
            setSwitch("collectData", collect);
        }
    }

    // ---- job 11: live-remind tips

    @Test
    public void goalOnTheLiveChannelShowsATip() {
        JsonElement channel = setSwitch("channel", new JsonPrimitive(0));
        try {
            startApp();
            awaitRequest("GET /api/front/liveRemind/setting/info");
            assertNotNull(top.findViewById(id("toast_compose_layer")));
            awaitRequest("POST /api/front/pushChat/sub");
            assertTrue(await(() -> !((List<?>) field(server, "sockets")).isEmpty()));
            JsonArray list = new JsonArray();
            JsonObject m = coll("AppMatchInfoModel").get(0).getAsJsonObject().deepCopy();
            JsonObject live = JsonParser.parseString("{homeScore:1,guestScore:0,highlight:1}").getAsJsonObject();
            live.add("matchInfoId", m.get("matchInfoId"));
            m.add("footballLiveScore", live);
            list.add(m);
            server.publish("matchEvent", "1", 101, list);
            assertTrue(await(() -> !LiveRemindTipsHost.INSTANCE.getTips().isEmpty()));
            assertEquals(m.get("matchInfoId").getAsLong(), LiveRemindTipsHost.INSTANCE.getTips().get(0).getAppMatchInfoModel().getMatchInfoId().longValue());
        } finally {
            setSwitch("channel", channel);
        }
    }

    /** The bodies of the behaviour reports the server received. */
    private List<JsonObject> reports() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : coll("requests"))
            if (e.getAsJsonObject().get("path").getAsString().endsWith("/dataReport/init")) out.add(e.getAsJsonObject().getAsJsonObject("body"));
        return out;
    }

    // ---- job 10: behaviour reporting: an event (live watch time) kept in Room, sent in a batch once signed in

    @Test
    public void recordedWatchTimeIsSentInABatchAndRemovedFromTheStore() throws Exception {
        startApp();
        // as the live room's player does when the user leaves after 8 s (kept) or 1 s (under the 5 s minimum) of watching
        com.netease.lottery.manager.ReportEventManager.INSTANCE.recordEvent(System.currentTimeMillis() - 8000, "live", "DU", "4002");
        com.netease.lottery.manager.ReportEventManager.INSTANCE.recordEvent(System.currentTimeMillis() - 1000, "live", "DU", "4001");
        idle(500);
        assertTrue("signed out: nothing is sent", reports().isEmpty());
        signIn();
        assertTrue(await(() -> reports().size() > 0));
        JsonObject body = reports().get(0);
        JsonArray events = body.getAsJsonArray("data");
        assertEquals(body.toString(), 1, events.size());
        assertEquals("4002", events.get(0).getAsJsonObject().get("data").getAsString());
        assertEquals(8, events.get(0).getAsJsonObject().get("total").getAsLong());
        // the batch sent is taken out of the store: it is not sent again
        assertTrue(await(() -> {
            try (android.database.Cursor c = com.netease.lottery.database.AppDatabase.Companion.getAppDatabase(RuntimeEnvironment.getApplication())
                    .query("SELECT * FROM ReportEventEntity", null)) {
                return c.getCount() == 0;
            }
        }));
        assertEquals(1, reports().stream().filter(b -> b.toString().contains("\"4002\"")).count());
    }

    /** 7: a signed download link: the file is asked for at its path, the link's query kept as the query. */
    @Test
    public void signedDownloadLinkIsFetchedAtItsPath() {
        JsonObject v = version(1600, 0);
        synchronized (server) { v.addProperty("apkUrl", server.url() + "apk/lottery-1600.apk?sign=abc"); } // the server reads it meanwhile
        try {
            startApp();
            relaunch();
            awaitRequest("GET /apk/lottery-1600.apk");
            assertTrue(seen().toString(), seen().contains("GET /apk/lottery-1600.apk"));
        } finally {
            synchronized (server) { server.coll("VersionModel").remove(v); } // the server reads it meanwhile
        }
    }
}
