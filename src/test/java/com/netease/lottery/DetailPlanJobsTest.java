/*
 * Robolectric tests that open the app's match, chat and plan screens through its router and check
 * each screen against the test server, both in the views and in the records and requests the
 * server holds. Each test reaches its screen through route, which opens the screen from the
 * activity on top and hands back the new host's first fragment; find and awaitFragment then reach
 * nested fragments such as the chat room or a pager tab. Tests then act on views or view models
 * and assert on what the server saw or stored. The signed-in user and the server's routes and
 * records are shared across tests, so the session is cleared before each one and every change made
 * to the server is undone in a finally block.
 */
package com.netease.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import androidx.viewpager2.widget.ViewPager2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.lottery.competition.details.CompetitionMainFragment;
import com.netease.lottery.competition.details.adapter.CompetitionMainAdapter;
import com.netease.lottery.competition.details.fragments.chat.ChatFragment;
import com.netease.lottery.competition.details.fragments.match_data.MatchDataWebFragment;
import com.netease.lottery.competition.details.fragments.match_scheme.MatchSchemeFragment;
import com.netease.lottery.competition.details.fragments.web_fragment.CompetitionNestedScrollWebFragment;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.login.LoginHelper;
import com.netease.lottery.new_scheme.NewSchemeDetailFragment;
import com.netease.lottery.util.UserUtil;
import com.netease.urs.model.LoginResult;
import java.lang.reflect.Method;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.robolectric.shadows.ShadowDialog;
import com.netease.lottery.util.OpenNativeActivityUtil;
import org.junit.Test;

/**
 * Tests that need a user call start and then signIn before route, so that route finds an activity
 * on top and keeps the signed-in app instead of starting it again.
 */
public class DetailPlanJobsTest extends AppTestBase {

    /** Each test starts signed out (the session is an app singleton shared by the methods of this class). */
    @org.junit.Before
    public void signedOut() {
        // Runs before every test, so a sign-in made by an earlier test never carries over; the
        // signed-out tests depend on this.
        UserUtil.logout();
    }

    private void start() {
        startApp();
    }

    /** Starts the app and opens a screen through the app's router; returns the fragment the new host shows. */
    private Fragment route(int type, String param) {
        // The app is started only when no activity is on top, so a test that has already started
        // and signed in keeps that state.
        if (top == null) {
            start();
        }
        // screens an earlier step asked for (e.g. the login page after a signed-out action) are not this route's
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        // The current activity is kept so that shown can tell when a different host has come up;
        // if the router reused the same activity, shown would time out.
        Activity from = top;
        OpenNativeActivityUtil.INSTANCE.openNativeActivity(top, type, param, null);
        settle();
        return shown(from);
    }

    /** The fragment the host that followed from shows, once it is made with its view. */
    private Fragment shown(Activity from) {
        // All four conditions must hold at once: the top activity has changed, it hosts fragments,
        // it has at least one, and the first one already has its view, so callers can search that
        // view straight away.
        assertTrue(await(() -> top != from && top instanceof FragmentActivity && !((FragmentActivity) top).getSupportFragmentManager().getFragments().isEmpty()
                && ((FragmentActivity) top).getSupportFragmentManager().getFragments().get(0).getView() != null));
        return ((FragmentActivity) top).getSupportFragmentManager().getFragments().get(0);
    }

    /** The chat room of the match page once its room reply is applied (the room's state is 2). */
    private ChatFragment chat(Fragment page) {
        ChatFragment chat = awaitFragment(page, ChatFragment.class);
        // The comparison is written as Integer.valueOf(2).equals(...) so a null status before the
        // first reply gives false instead of an unboxing exception.
        assertTrue(await(() -> Integer.valueOf(2).equals(chat.getChatViewModel().getPageStatus().getValue())));
        return chat;
    }

    /**
     * The fragment itself is checked first and its children are searched depth first, so the first
     * match in that order is returned; null means none was found. For example, a ChatFragment
     * inside the match page's pager is found through the page's child manager.
     */
    static <T extends Fragment> T find(Fragment f, Class<T> c) {
        if (c.isInstance(f)) return c.cast(f);
        for (Fragment x : f.getChildFragmentManager().getFragments()) {
            T t = find(x, c);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Searches the view tree depth first in child order and returns the first WebView; a leaf that
     * is not a WebView gives null.
     */
    static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /**
     * A record's field is looked up under its "data" object when it has one, otherwise on the
     * record itself, so both nested and flat records match. Because the value is read with
     * getAsString, a numeric 3001 matches "3001".
     */
    private static boolean holds(String coll, String field, String value) {
        for (JsonElement e : coll(coll)) {
            JsonObject o = e.getAsJsonObject();
            JsonObject d = o.has("data") ? o.getAsJsonObject("data") : o;
            if (d.has(field) && value.equals(d.get(field).getAsString())) return true;
        }
        return false;
    }

    // ---- job 24: match detail page

    @Test
    public void matchDetailShowsTheMatchTheServerHoldsWithItsTabs() {
        // The assertion below shows that router type 3 with id 3001 opens the match page.
        Fragment page = route(3, "3001");
        assertTrue(page instanceof CompetitionMainFragment);
        assertTrue(await(() -> requested("GET /api/front/matchInfo/v4/getMatchInfo/3001")));
        assertTrue(await(() -> text(page.getView(), "英超") != null));
        // The private adapter is read by reflection; these checks pin the tab order the page
        // builds from the server's match: the chat tab at index 0 and the title "方案(2)" at index
        // 2.
        CompetitionMainAdapter tabs = field(page, "adapter");
        assertEquals(0, (int) tabs.getChatIndex());
        assertEquals("方案(2)", tabs.getTitle(2));
        // The search is limited to the vNavHostFragment view, so "VS" has to come from the
        // header's nested content.
        assertTrue(await(() -> text(page.getView().findViewById(id("vNavHostFragment")), "VS") != null));
    }

    @Test
    public void aLiveScoreInStoppageTimeShowsTheCappedMinuteInTheHeader() {
        Fragment page = route(3, "3001");
        assertTrue(await(() -> text(page.getView(), "英超") != null));
        // the app's socket is open and the server holds it
        assertTrue(await(() -> com.netease.lottery.network.websocket.livedata.WSStatusLiveData.INSTANCE.getValue()
                == com.netease.lottery.network.websocket.livedata.WSStatus.OPEN && !((java.util.List<?>) field(server, "sockets")).isEmpty()));
        // the second half in stoppage time, as the live score pushes it without the match's length
        JsonObject live = new JsonObject();
        live.addProperty("statusEnum", 4);
        // Worked case: liveTime 93 in the second half must show as "进行中90+'", with the minute
        // capped at 90 and a plus sign added (see the assertion below).
        live.addProperty("liveTime", 93);
        live.addProperty("status", "下半场");
        JsonObject match = new JsonObject();
        match.addProperty("matchInfoId", 3001);
        match.addProperty("lotteryCategoryId", 1);
        match.addProperty("matchStatus", 2);
        match.add("footballLiveScore", live);
        server.publish("matchLive", "3001", 105, match);
        com.netease.lottery.databinding.FragmentCompetitionMainBinding b = field(page, "binding");
        assertTrue(await(() -> "进行中90+'".equals(b.vIncludeHeader.vMatchStatus.getText().toString())));
        // the socket's last frame is handed again to each page that starts listening: leave one for no match
        server.publish("matchLive", "0", 105, new JsonObject());
        // Awaiting channel "0" on the client confirms that this last frame arrived before the test
        // ends.
        assertTrue(await(() -> "0".equals(com.netease.lottery.network.websocket.livedata.WSLiveData.INSTANCE.getValue().getHeaders().getChannel())));
    }

    // ---- job 26: chat room

    @Test
    public void chatRoomJoinsAndTheServerHoldsASentMessage() {
        start();
        signIn();
        // Router type 43 opens the page that holds the chat room; chat() then waits for the room's
        // reply to be applied.
        Fragment page = route(43, "3001");
        assertTrue(await(() -> requested("GET /api/front/pushChat/initChat") && requested("POST /api/front/pushChat/sub")));
        ChatFragment chat = chat(page);
        ((EditText) chat.getView().findViewById(id("vContent"))).setText("红队今天稳了");
        clickId(chat.getView(), "vSend");
        assertTrue(await(() -> holds("BodyModel", "content", "红队今天稳了")));
        // The newest BodyModel record is taken as the message just sent. Its chatId must be the
        // match id, and its userId must be 1001, the user signIn signs in (the same id the balance
        // tests use).
        JsonObject sent = coll("BodyModel").get(coll("BodyModel").size() - 1).getAsJsonObject();
        assertEquals(3001, sent.get("chatId").getAsLong());
        assertEquals(1001, sent.getAsJsonObject("data").get("userId").getAsLong());
    }

    @Test
    public void chatSendSignedOutOpensLoginAndSendsNothing() {
        // No sign-in happens here, so the chat starts signed out because of the @Before method.
        Fragment page = route(43, "3001");
        ChatFragment chat = chat(page);
        ((EditText) chat.getView().findViewById(id("vContent"))).setText("未登录发言");
        clickId(chat.getView(), "vSend");
        // A one-element array lets the lambda keep the intent it polls; getNextStartedActivity
        // removes it, so this is the only way to inspect it afterwards.
        android.content.Intent[] next = new android.content.Intent[1];
        assertTrue(await(() -> (next[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // Pending replies are allowed to finish before the negative check, so a late send would
        // still be caught.
        awaitReplies();
        assertFalse(holds("BodyModel", "content", "未登录发言"));
    }

    // ---- jobs 30, 31, 32: plans, data and web tabs of the match page

    @Test
    public void matchTabsLoadThisMatchsPlansDataAndLivePages() {
        Fragment page = route(44, "3001");
        ViewPager2 pager = page.getView().findViewById(id("vViewPager"));
        assertTrue(await(() -> pager.getAdapter() != null)); // the tabs are made once the match arrives
        // Router type 44 opens the match page with the pager on index 2.
        assertEquals(2, pager.getCurrentItem());
        awaitFragment(page, MatchSchemeFragment.class);
        assertTrue(await(() -> requested("GET /api/front/matchInfo/v5/getMatchThread/3001/")));
        MatchDataWebFragment data = awaitFragment(page, MatchDataWebFragment.class);
        CompetitionNestedScrollWebFragment live = awaitFragment(page, CompetitionNestedScrollWebFragment.class);
        assertTrue(await(() -> webView(live.getView()) != null && shadowOf(webView(live.getView())).getLastLoadedUrl() != null));
        // The loaded URL is used as the assertion message, so a failure shows what actually
        // loaded.
        assertTrue(shadowOf(webView(live.getView())).getLastLoadedUrl(), shadowOf(webView(live.getView())).getLastLoadedUrl().contains("html/livedata.html?matchid=3001"));
        assertTrue(await(() -> webView(data.getView()) != null && shadowOf(webView(data.getView())).getLastLoadedUrl() != null));
        WebView dataWeb = webView(data.getView());
        assertNotNull(dataWeb);
        // String.valueOf turns a null URL into "null" rather than throwing while the message is
        // built.
        assertTrue(String.valueOf(shadowOf(dataWeb).getLastLoadedUrl()), String.valueOf(shadowOf(dataWeb).getLastLoadedUrl()).contains("3001"));
    }

    /** 30: a load-more of the match's plans that fails is asked again at the same offset, so no page is skipped. */
    @Test
    public void matchPlansLoadMoreAfterAFailureAsksThatPageAgain() {
        Fragment page = route(44, "3001");
        MatchSchemeFragment plans = awaitFragment(page, MatchSchemeFragment.class);
        assertTrue(await(() -> requested("GET /api/front/matchInfo/v5/getMatchThread/3001/")));
        awaitReplies();
        // Inserted at index 0 so it is matched before the normal route. The wildcard covers every
        // page of this match, and the reply points at the collection name "NoSuchCollection" so
        // that the load fails.
        String[] fail = {"GET", "/api/front/matchInfo/v5/getMatchThread/3001/*", "get", "NoSuchCollection"};
        java.util.List<String[]> routes = field(server, "routes");
        // The route is removed in the finally block, so later steps and tests get normal replies
        // even when an assertion here fails.
        synchronized (server) { routes.add(0, fail); } // the server reads its routes meanwhile
        try {
            plans.requestData(false);
            // The failed load-more is the one that asks for "/100/100".
            assertTrue(await(() -> requested("/100/100")));
            awaitReplies();
        } finally {
            synchronized (server) { routes.remove(fail); }
        }
        java.util.List<String> seen = field(server, "seen");
        // Only requests recorded after this point are checked; they are copied before subList
        // because the server keeps appending to its list.
        int before = seen.size();
        plans.requestData(false);
        awaitReplies();
        java.util.List<String> next = new java.util.ArrayList<>(seen).subList(before, seen.size());
        // Worked case: after the failed "/100/100", the retry must ask for "/100/100" again and
        // never "/200/100", which is what would be asked if the offset had moved on after the
        // failure.
        assertTrue(String.valueOf(next), next.stream().anyMatch(x -> x.matches(".*getMatchThread/3001/\\d+/100/100")));
        assertFalse(String.valueOf(next), next.stream().anyMatch(x -> x.matches(".*getMatchThread/3001/\\d+/200/100")));
    }

    /** 24: when a refresh of the match page's top layer fails after a load, its error shows with the button that
     *  loads it again. */
    @Test
    public void topSurpriseFailedRefreshOffersItsRetryButton() throws Exception {
        Fragment page = route(3, "3001");
        // The private setTopSurpriseVisible is called by reflection to open the top layer the way
        // the page itself does.
        Method open = CompetitionMainFragment.class.getDeclaredMethod("setTopSurpriseVisible", int.class);
        open.setAccessible(true);
        open.invoke(page, View.VISIBLE);
        com.netease.lottery.competition.details.fragments.top_surprise.TopSurpriseFragment layer =
                awaitFragment(page, com.netease.lottery.competition.details.fragments.top_surprise.TopSurpriseFragment.class);
        assertTrue(await(() -> requested("GET /api/front/matchInfo/v4/getMatchTop/startingList")));
        awaitReplies();
        View error = layer.getView().findViewById(id("vSurpriseErrorLayout"));
        View retry = layer.getView().findViewById(id("vSurpriseErrorBtn"));
        // After the successful first load the error is hidden, so its appearing later can only be
        // caused by the failed refresh.
        assertEquals(View.GONE, error.getVisibility());
        String[] fail = {"GET", "/api/front/matchInfo/v4/getMatchTop/startingList", "get", "NoSuchCollection"};
        java.util.List<String[]> routes = field(server, "routes");
        synchronized (server) { routes.add(0, fail); } // the server reads its routes meanwhile
        try {
            // A ViewModelProvider on the layer returns the same TopSurpriseVM the layer uses, so
            // the refresh drives the views under test.
            new androidx.lifecycle.ViewModelProvider(layer).get(com.netease.lottery.competition.details.fragments.top_surprise.TopSurpriseVM.class).refresh();
            assertTrue(await(() -> error.getVisibility() == View.VISIBLE));
            assertEquals(View.VISIBLE, retry.getVisibility());
        } finally {
            synchronized (server) { routes.remove(fail); }
        }
        // The fail route has been removed by now, so the retry's reload succeeds and the error
        // hides again.
        retry.performClick();
        assertTrue(await(() -> error.getVisibility() == View.GONE));
    }

    // ---- job 33: plan detail and purchase

    private void pay(Fragment plan) {
        // The buy button is forced on, so the click reaches its handler whatever enabled state the
        // page has set.
        plan.getView().findViewById(id("confirm_buy")).setEnabled(true);
        clickId(plan.getView(), "confirm_buy");
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(text(d.getWindow().getDecorView(), "18红豆"));
        clickId(d.getWindow().getDecorView(), "positive");
    }

    @Test
    public void planPurchaseIsRefusedWithoutBalanceAndGoesThroughWithIt() {
        start();
        signIn();
        // User 1001's balance is set to 0 before the plan opens, so the first payment must be
        // refused.
        server.setBalance(1001, 0);
        Fragment plan = route(4, "4001");
        assertTrue(plan instanceof NewSchemeDetailFragment);
        android.widget.TextView price = plan.getView().findViewById(id("vPrice"));
        assertTrue(String.valueOf(price.getText()), await(() -> price.getText().toString().contains("18")));
        assertTrue(requested("GET /api/front/thread/v7/query/4001/"));
        pay(plan);
        assertTrue(await(() -> requested("POST /api/front/buy/thread")));
        // A null loadingDialog shows that the reply to the refused payment has been handled; the
        // server-side checks below are only meaningful after that.
        assertTrue(await(() -> field(plan, "loadingDialog") == null)); // the refusal is applied
        assertFalse(server.set("1001", "bought").contains("4001"));
        assertEquals(0, server.balance(1001), 0);

        server.setBalance(1001, 100);
        pay(plan);
        assertTrue(await(() -> server.set("1001", "bought").contains("4001")));
        // Worked case: a balance of 100 minus the price of 18 red beans leaves 82.
        assertEquals(82, server.balance(1001), 0);
    }

    /** 33: a plan in a group buy: its row's button opens the group-buy dialog with the members' avatars and the free seats. */
    @Test
    public void planGroupBuyDialogShowsItsMembersAndFreeSeats() {
        start();
        signIn();
        Fragment plan = route(4, "4003");
        assertTrue(await(() -> text(plan.getView(), "参与拼团") != null));
        text(plan.getView(), "参与拼团").performClick();
        assertTrue(await(() -> requested("GET /api/front/thread/getGrouponFloating/4003")));
        com.netease.lottery.new_scheme.groupon.GrouponDialogFragment dialog = awaitFragment(plan, com.netease.lottery.new_scheme.groupon.GrouponDialogFragment.class);
        androidx.recyclerview.widget.RecyclerView seats = dialog.getView().findViewById(id("vUserMore"));
        // two members and three free seats, each an avatar the user sees
        assertTrue(await(() -> seats.getChildCount() == 5
                && java.util.stream.IntStream.range(0, 5).allMatch(i -> ((android.widget.ImageView) seats.getChildAt(i)).getDrawable() != null)));
        // Each avatar must be shown, laid out with a width, and carry a drawable, not just be
        // bound to a row.
        for (int i = 0; i < 5; i++) {
            View avatar = seats.getChildAt(i);
            assertTrue(avatar.isShown() && avatar.getWidth() > 0 && ((android.widget.ImageView) avatar).getDrawable() != null);
        }
        // "拼团价：17红豆" is the group-buy price shown in the dialog.
        assertNotNull(text(dialog.getView(), "拼团价：17红豆"));
    }

    /** A Kotlin `by lazy` property of the app's object. */
    @SuppressWarnings("unchecked")
    private static <T> T lazy(Object o, String name) {
        // Reads the field named name + "$delegate" as a kotlin.Lazy and returns its value;
        // getValue runs the initializer on first access, so calling this can create the object.
        return (T) ((kotlin.Lazy<?>) field(o, name + "$delegate")).getValue();
    }

    // ---- job 15: plan list of a ZC match (its "方案" tab)

    @Test
    public void zcMatchPlanTabListsThisMatchsPlans() {
        // For id 3005, router type 3 gives a ZcFragmentAdapter, as asserted below.
        Fragment page = route(3, "3005");
        assertTrue(await(() -> field(page, "adapter") instanceof com.netease.lottery.competition.details.adapter.ZcFragmentAdapter));
        ((ViewPager2) page.getView().findViewById(id("vViewPager"))).setCurrentItem(2, false);
        // setCurrentItem with false switches tabs without animation, and settle lets the tab's
        // fragment be created.
        settle();
        com.netease.lottery.homepager.free.plan.PlanListFragment plans = awaitFragment(page, com.netease.lottery.homepager.free.plan.PlanListFragment.class);
        assertTrue(await(() -> requested("GET /api/front/matchInfo/getMatchCmsThread/3005/0/")));
        // matchPlanAdapter is a BaseListFragment, whose private adapter holds the rows once the
        // first page arrives from ".../3005/0/".
        app.list.BaseListFragment<?, ?, ?> list = field(plans, "matchPlanAdapter");
        assertTrue(await(() -> {
            java.util.List<?> items = ((com.netease.lottery.widget.recycleview.RecycleViewAdapter<?>) field(list, "adapter")).getItems();
            return items != null && items.stream().anyMatch(n -> "胜负彩：黄队主场稳".equals(((com.netease.lottery.model.NewsModel) n).title));
        })); // the list has no items until its first page arrives
    }

    // ---- job 29: chat guessing game

    @Test
    public void chatGameShowsTheVoteTakesAVoteAndOpensHistory() {
        start();
        signIn();
        Fragment page = route(43, "3001");
        ChatFragment chat = chat(page);
        clickId(chat.getView(), "vVote");
        settle();
        com.netease.lottery.competition.details.fragments.chat.game.GameFragment game =
                awaitFragment(page, com.netease.lottery.competition.details.fragments.chat.game.GameFragment.class);
        assertTrue(await(() -> requested("GET /api/front/pointVote/v2/getVoteInfo")));
        // The view model is read through its lazy property, so this is the same GameVM the game
        // fragment uses.
        com.netease.lottery.competition.details.fragments.chat.game.GameVM vm = lazy(game, "gameVm");
        assertTrue(await(() -> vm.getVoteListLiveData().getValue().size() == 1));
        com.netease.lottery.model.VoteInfo vote = vm.getVoteListLiveData().getValue().get(0);
        assertEquals("全场胜负", vote.getVoteQuestion());
        assertEquals(75, vote.getOptionInfo().get(0).getRate());
        assertTrue(vote.isEnough());
        // The first option is voted for with an amount of 10.
        vm.submitVote(vote.getVoteId(), vote.getOptionInfo().get(0).getVoteOptionId(), 10, null);
        assertTrue(await(() -> holds("requests", "path", "/api/front/pointVote/setVote")));
        JsonObject voted = null;
        // The loop keeps the params of the last setVote request, so if there were several, the
        // most recent one is the one checked.
        for (JsonElement r : coll("requests")) {
            if (r.getAsJsonObject().get("path").getAsString().contains("/api/front/pointVote/setVote")) voted = r.getAsJsonObject().getAsJsonObject("params");
        }
        assertEquals("9111", voted.get("voteOptionId").getAsString());
        // The history is opened only after the vote's reply has been applied.
        assertTrue(await(() -> Boolean.TRUE.equals(vm.getVoteSubmitLiveData().getValue()))); // the vote's reply is applied
        clickId(game.getView(), "vHistory");
        settle();
        assertTrue(await(() -> requested("GET /api/front/pointVote/v2/history/list")));
    }

    // ---- job 27: chat gifts

    @Test
    public void chatGiftIsRefusedWithoutRedBeansAndSentWithThem() {
        start();
        signIn();
        // The balance is 0 before the room opens, so the gift step below must be refused.
        server.setBalance(1001, 0);
        Fragment page = route(43, "3001");
        ChatFragment chat = chat(page);
        clickId(chat.getView(), "vSendGift");
        com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.BottomMaskManager masks = lazy(chat, "bottomMask");
        Object mask = masks.getCurrentMask();
        assertTrue(mask instanceof com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask.GiftMask);
        com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask.GiftMaskPageState state = field(mask, "state");
        com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask.GiftCallback actions = field(mask, "actions");
        assertTrue(await(() -> state.getGiftModel() != null));
        // Index 1 is the gift named "奖杯" in the server's gift list.
        com.netease.lottery.model.GiftModel cup = state.getGiftModel().getGifts().get(1);
        assertEquals("奖杯", cup.getName());
        actions.onGiftChanged(cup, 0);
        actions.onGiftChanged(cup, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(text(d.getWindow().getDecorView(), "红豆余额不足"));
        d.dismiss();
        awaitReplies();
        // No send request may reach the server after a refusal.
        assertFalse(requested("POST /api/front/chat/gift/v2/send"));

        server.setBalance(1001, 100);
        // The gifts are reloaded so the mask picks up the new balance of 100.
        actions.reloadGifts();
        assertTrue(await(() -> state.getRedCurrency() == 100f));
        actions.onGiftChanged(cup, 0);
        clickId(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "positive");
        assertTrue(await(() -> server.set("1001", "gift").contains("2")));
        // Worked case: a balance of 100 minus the cup's cost leaves 90.
        assertEquals(90, server.balance(1001), 0);
    }
    // ---- job 28: chat red packets

    @Test
    public void chatRedPacketIsRefusedWithoutRedBeansAndConfirmedWithThem() {
        start();
        // The balance is set to 0 before signIn, so the user loaded at sign-in has no red beans.
        server.setBalance(1001, 0);
        signIn();
        Fragment page = route(43, "3001");
        ChatFragment chat = chat(page);
        // The room's config must arrive before the features mask is opened.
        assertTrue(await(() -> ChatFragment.Companion.getConfig() != null));
        clickId(chat.getView(), "vMoreFeatures");
        com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.BottomMaskManager masks = lazy(chat, "bottomMask");
        // The room's activity is kept so shown can wait for the send page's host to come up.
        Activity room = top;
        clickId(masks.getCurrentMask().getView(), "vSendRedPackage");
        settle();
        Fragment send = shown(room);
        assertTrue(send instanceof com.netease.lottery.competition.details.fragments.red_pocket.send.RedPocketSendFragment);
        assertEquals("10", String.valueOf(((android.widget.TextView) send.getView().findViewById(id("vRedPrice"))).getText()));
        // the amounts on offer show as cells; picking one makes it the packet's amount
        assertTrue(await(() -> text(send.getView().findViewById(id("vRecyclerView")), "50") != null));
        // The "50" text sits two levels below its cell; the cell is checked for being shown and
        // laid out so the click lands on a real cell.
        View fifty = (View) text(send.getView().findViewById(id("vRecyclerView")), "50").getParent().getParent();
        assertTrue(fifty.isShown() && fifty.getWidth() > 0);
        fifty.performClick();
        idle(100);
        assertEquals("50", String.valueOf(((android.widget.TextView) send.getView().findViewById(id("vRedPrice"))).getText()));
        clickId(send.getView(), "vRedSend");
        assertNotNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "红豆余额不足"));
        awaitReplies();
        assertFalse(requested("POST /api/front/redPackage/send"));

        server.setBalance(1001, 100);
        // The user is refreshed so the client's cached balance becomes 100 before sending again.
        com.netease.lottery.manager.UserManager.INSTANCE.refreshUser();
        assertTrue(await(() -> UserUtil.currentUser().getRedCurrency() == 100f));
        clickId(send.getView(), "vRedSend");
        // with the red beans the send is asked to be confirmed (the given code leaves the dialog's button texts
        // empty, so it shows none), and nothing goes out before that
        assertNull(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "红豆余额不足"));
        awaitReplies();
        assertFalse(requested("POST /api/front/redPackage/send"));
    }

    /** 33: a group buy shared to WeChat: WeChat's answer that it was sent shows as shared. */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = "com.tencent.mm.opensdk") // as LoginPayJobsTest: the WeChat SDK's stack map frames
    public void groupBuySharedToWeChatSaysShared() {
        // The first group buy on the server is marked as shareable before start, so the dialog
        // shows vShare; the finally block sets it back to 0 for the other tests.
        JsonObject groupon = server.coll("GrouponInfoModel").get(0).getAsJsonObject();
        synchronized (server) { groupon.addProperty("share", 1); } // the server reads it meanwhile
        try {
            start();
            signIn();
            Fragment plan = route(4, "4003");
            assertTrue(await(() -> text(plan.getView(), "参与拼团") != null));
            text(plan.getView(), "参与拼团").performClick();
            com.netease.lottery.new_scheme.groupon.GrouponDialogFragment dialog = awaitFragment(plan, com.netease.lottery.new_scheme.groupon.GrouponDialogFragment.class);
            assertTrue(await(() -> dialog.getView().findViewById(id("vShare")).isShown()));
            clickId(dialog.getView(), "vShare");
            Fragment share = awaitFragment(plan, com.netease.lottery.new_scheme.groupon.GrouponShareDialogFragment.class);
            clickId(share.getView(), "vWechatShare");
            // WeChat's answer ERR_OK, as WXEntryActivity passes it on
            app.share2.ShareCallbackManager.getInstance().notifySuccess(com.tencent.mm.opensdk.constants.ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX);
            assertEquals(plan.getString(com.netease.lotterynews.R.string.share_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        } finally {
            synchronized (server) { groupon.addProperty("share", 0); } // the server reads it meanwhile
        }
    }

    /** A picture of the plan's text, chosen through the plan page's image listener, shows in the full-screen viewer. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void planPictureShowsInTheFullScreenViewer() throws Exception {
        // The test runs in Robolectric's native graphics mode so the PNG written here holds real
        // pixels for the viewer to decode.
        NewSchemeDetailFragment plan = (NewSchemeDetailFragment) route(4, "4001");
        // A 200 by 100 bitmap is written as PNG to a temporary file, and its path is given as the
        // item's thumbnail.
        java.io.File file = java.io.File.createTempFile("picture", ".png");
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(200, 100, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.netease.lottery.new_scheme.view.ImageItem item = new com.netease.lottery.new_scheme.view.ImageItem();
        item.imageThumbnail = file.getAbsolutePath();
        // The item is passed to the plan's image listener at index 0; the full-screen viewer's
        // ImageViewTouch must then get a drawable.
        plan.getImageSelectListener().onImageSelected(new java.util.ArrayList<>(java.util.Collections.singletonList(item)), 0);
        settle();
        assertTrue(await(() -> ((com.netease.lottery.widget.ImageViewTouch) top.findViewById(id("imageview"))).getDrawable() != null));
    }
}
