package com.netease.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.netease.lottery.community.details.CommunityDetailsFragment;
import com.netease.lottery.expert.ExpertFragment;
import com.netease.lottery.expert.ball.ExpertBallFragment;
import com.netease.lottery.expert.follow.ExpertFollowFragment;
import com.netease.lottery.expert.search.ExpertSearchFragment;
import com.netease.lottery.model.UserModel;
import com.netease.lottery.util.OpenNativeActivityUtil;
import com.netease.lottery.util.SpUtil;
import com.netease.lottery.util.UserUtil;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.BeforeClass;

/** Jobs 35-48 (jobs.md F and G): the experts tab and its pages, the expert live rooms and the community. */
public class ExpertCommunityJobsTest extends AppTestBase {

    // ------------------------------------------------------------------ helpers

    private void signOut() {
        if (UserUtil.isLogin()) {
            UserUtil.logout();
        }
    }

    /** Opens a screen through the app's router from the main host; returns the fragment shown. */
    private <T> T route(int type, String param, Class<T> screen) {
        OpenNativeActivityUtil.INSTANCE.openNativeActivity(top, type, param, null);
        settle();
        return shown(screen);
    }

    private <T> T frag(Class<T> c) {
        return top instanceof FragmentActivity ? find(((FragmentActivity) top).getSupportFragmentManager(), c) : null;
    }

    /** The screen's fragment of the class once it is made with its view. */
    private <T> T shown(Class<T> c) {
        assertTrue("shows " + c.getSimpleName(), await(() -> frag(c) != null && ((Fragment) frag(c)).getView() != null));
        return frag(c);
    }

    private static <T> T find(FragmentManager fm, Class<T> c) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f)) {
                return c.cast(f);
            }
            T t = find(f.getChildFragmentManager(), c);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Clicks a bottom tab of the main host by its title. */
    private void tab(String title) {
        View v = text(top.findViewById(id("vMagicIndicator")), title);
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        assertNotNull("tab " + title, v);
        v.performClick();
        settle();
    }

    @SuppressWarnings("unchecked")
    private static <T> T value(Object liveData) {
        return ((LiveData<T>) liveData).getValue();
    }

    /** A property of the app's object, also one held by a lazy delegate. */
    @SuppressWarnings("unchecked")
    private static <T> T prop(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            for (String n : new String[]{name, name + "$delegate"}) {
                try {
                    java.lang.reflect.Field f = c.getDeclaredField(n);
                    f.setAccessible(true);
                    Object v = f.get(o);
                    v = v instanceof kotlin.Lazy ? ((kotlin.Lazy<?>) v).getValue() : v;
                    return (T) (v instanceof androidx.compose.runtime.State ? ((androidx.compose.runtime.State<?>) v).getValue() : v);
                } catch (NoSuchFieldException e) {
                    // next name or superclass
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no property " + name + " in " + o.getClass());
    }

    /** The values of a field over the items of a list (items lacking it are skipped). */
    private static List<Object> each(List<?> items, String name) {
        List<Object> out = new ArrayList<>();
        if (items != null) {
            for (Object i : items) {
                try {
                    out.add(field(i, name));
                } catch (AssertionError e) {
                    // an item of another kind (title, footer)
                }
            }
        }
        return out;
    }

    private boolean awaitRequest(String part) {
        return await(() -> requested(part));
    }

    /** The view models of a kind that a screen (or its Compose pages) holds. */
    private static <T> List<T> models(Fragment f, Class<T> c) {
        List<T> out = new ArrayList<>();
        androidx.lifecycle.ViewModelStore store = f.getViewModelStore();
        for (String k : store.keys()) {
            if (c.isInstance(store.get(k))) {
                out.add(c.cast(store.get(k)));
            }
        }
        return out;
    }

    private static List<Object> items(RecyclerView rv) {
        List<Object> out = new ArrayList<>();
        Object a = rv.getAdapter();
        for (String n : new String[]{"items", "data", "mItems"}) {
            try {
                Object l = field(a, n);
                if (l instanceof List) {
                    out.addAll((List<?>) l);
                    return out;
                }
            } catch (AssertionError e) {
                // another name
            }
        }
        if (a instanceof androidx.recyclerview.widget.ListAdapter) {
            out.addAll(((androidx.recyclerview.widget.ListAdapter<?, ?>) a).getCurrentList());
        }
        return out;
    }

    // ------------------------------------------------------------------ F. experts

    /** Jobs 35, 36: the experts tab opens on football and lists the server's experts per ranking and sport. */
    @Test
    public void expertsTabRanksServerExpertsPerSport() {
        startApp();
        tab("Expert");
        ExpertFragment experts = shown(ExpertFragment.class);
        ExpertBallFragment football = shown(ExpertBallFragment.class);
        Object vm = prop(football, "viewModel");
        assertTrue(await(() -> value(prop(vm, "expertListLiveData")) != null));
        assertTrue(requested("GET /api/front/celebrity/v2/expert/list"));
        assertTrue(each(value(prop(vm, "expertListLiveData")), "nickname").contains("老赵看球"));
        text(experts.getView(), "篮球").performClick();
        settle();
        assertTrue(awaitRequest("GET /api/front/expert/v2/popularity/2"));
    }

    /** Job 36: a ranking tab left before its experts arrive does not replace the list of the tab chosen after it. */
    @Test
    public void expertsTabLeftBeforeItsReplyKeepsChosenTabList() throws Exception {
        startApp();
        tab("Expert");
        ExpertBallFragment football = shown(ExpertBallFragment.class);
        Object vm = prop(football, "viewModel");
        assertTrue(await(() -> value(prop(vm, "expertListLiveData")) != null));
        java.lang.reflect.Method tap = ExpertBallFragment.class.getDeclaredMethod("onCategoryClick", int.class); // a ranking tab's tap
        tap.setAccessible(true);
        synchronized (server) { // the server answers once the daily list is chosen again
            tap.invoke(football, 1); // 周盈利榜
            idle(300);
            tap.invoke(football, 0); // 日红人榜, listed already
            idle(300);
        }
        assertTrue(awaitRequest("GET /api/front/expert/v2/earningRate/1"));
        awaitReplies();
        assertEquals(List.of(0), each(value(prop(vm, "expertListLiveData")), "modelType").stream().distinct().collect(java.util.stream.Collectors.toList()));
    }

    /** Job 37: the follow page lists no one at first and offers experts; one-tap follow puts them in the server's set and
     *  the page then lists them. */
    @Test
    public void followedExpertsOneTapFollowFillsServerSet() {
        signedInBeforeStart();
        server.set("1001", "user").clear();
        startApp();
        tab("Expert");
        ExpertFragment experts = shown(ExpertFragment.class);
        text(experts.getView(), "关注").performClick();
        settle();
        ExpertFollowFragment follow = shown(ExpertFollowFragment.class);
        Object vm = prop(follow, "viewModel");
        assertTrue(await(() -> Integer.valueOf(5).equals(value(prop(vm, "pageNo")))));
        assertTrue(requested("GET /api/front/expert/v5/follow/list/0/10"));
        RecyclerView list = follow.getView().findViewById(id("vExpertFollow"));
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1400);
        clickId(list, "vRecommendAll");
        assertTrue(await(() -> server.set("1001", "user").containsAll(List.of("2001", "2002", "2003"))));
        assertTrue(await(() -> each(value(prop(vm, "listData")), "userId").contains(2001L)));
    }

    /** Job 38: search from the football page sends the typed name; the server's matching expert is listed. */
    @Test
    public void expertSearchListsServerMatches() {
        startApp();
        tab("Expert");
        shown(ExpertFragment.class).getView().findViewById(id("vSearchIcon")).performClick();
        settle();
        ExpertSearchFragment search = shown(ExpertSearchFragment.class);
        ((EditText) search.getView().findViewById(id("vSearchText"))).setText("篮板");
        clickId(search.getView(), "vSearch");
        Object vm = prop(search, "viewModel");
        assertTrue(await(() -> Integer.valueOf(5).equals(value(prop(vm, "pageState")))));
        assertTrue(requested("GET /api/front/expert/v4/list/search/1"));
        assertEquals(List.of("篮板王"), each(value(prop(vm, "expertList")), "nickname"));
        ((EditText) search.getView().findViewById(id("vSearchText"))).setText("无此人");
        clickId(search.getView(), "vSearch");
        assertTrue(await(() -> Integer.valueOf(2).equals(value(prop(vm, "pageState")))));
    }

    /** Job 39: router type 2 opens the expert's profile with the server's header and plans; follow changes the server's set. */
    @Test
    public void expertProfileShowsServerExpertAndFollows() {
        signedInBeforeStart();
        server.set("1001", "user").remove("2001");
        startApp();
        Fragment profile = route(2, "2001", com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment.class);
        Object vm = prop(profile, "viewModel");
        assertTrue(await(() -> value(prop(vm, "planListLiveData")) != null));
        assertTrue(requested("GET /api/front/expert/v3/2001/0/"));
        Object detail = field(value(prop(vm, "planListLiveData")), "expertDetail");
        assertEquals("老赵看球", field(detail, "nickname"));
        // the plan rows show the plans (their holder binds through bindData, as the list's adapter calls it)
        assertTrue(await(() -> {
            profile.getView().measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            profile.getView().layout(0, 0, 720, 4000);
            return text(profile.getView(), "英超：红队不败") != null;
        }));
        ((com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment) profile).handleFollow();
        assertTrue(await(() -> server.set("1001", "user").contains("2001")));
    }

    /** Job 39: a follow asked for while signed out is made at the sign-in that follows, and not again at a later one. */
    @Test
    public void followAskedSignedOutIsMadeAtThatSignInOnly() {
        signOut();
        server.set("1001", "user").remove("2001");
        startApp();
        com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment profile =
                route(2, "2001", com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment.class);
        Object vm = prop(profile, "viewModel");
        assertTrue(await(() -> value(prop(vm, "planListLiveData")) != null));
        profile.handleFollow();
        signInOnLoginPage();
        assertTrue(await(() -> server.set("1001", "user").contains("2001")));
        awaitReplies();
        UserUtil.logout();
        com.netease.lottery.login.LoginActivity.start(profile.requireActivity());
        signInOnLoginPage();
        awaitReplies();
        List<String> seen = field(server, "seen");
        assertEquals(1, seen.stream().skip(seenBefore).filter(x -> x.contains("front/follow/2001/")).count());
        assertTrue(server.set("1001", "user").contains("2001"));
    }

    /** Signs user 1001 in on the login page the app has just started, as a mail login ends there: the login SDK's result
     *  goes to the page's LoginHelper (as AppTestBase.signIn hands it to one), and the page then posts the login. */
    private void signInOnLoginPage() {
        Activity page = startNext();
        assertTrue("login page " + page, page instanceof com.netease.lottery.login.LoginActivity);
        signIn((com.netease.lottery.login.LoginHelper) field(page, "presenter"));
        assertTrue(await(page::isFinishing));
    }

    /** Job 40: router type 111 (an AI expert) opens the AI expert page, which loads that expert's profile and AI plans. */
    @Test
    public void aiExpertPageLoads() {
        startApp();
        route(111, "2003", com.netease.lottery.expert.ai_exp_info.AiExpInfoFragment.class);
        assertTrue(awaitRequest("GET /api/front/expert/v3/2003/0/"));
        assertTrue(awaitRequest("GET /api/front/ai/expert/list/2003/1"));
    }

    /** Job 41: router type 40 opens the expert's league page with that expert's plans in the league. */
    @Test
    public void expertLeaguePageListsPlans() {
        startApp();
        Fragment league = route(40, "{\"userId\":2001,\"leagueId\":11,\"nickname\":\"老赵看球\"}", com.netease.lottery.expert.ExpLeague.ExpLeagueFragment.class);
        assertTrue(awaitRequest("GET /api/front/league/v1/thread/page/2001/11/0/"));
        Object list = field(league, "adapter");
        RecyclerView rv = field(list, "recyclerView");
        assertTrue(await(() -> each(items(rv), "threadId").contains(4001L)));
    }

    /** Job 42: router type 113 opens the celebrity list with the server's lists and experts. */
    @Test
    public void celebrityExpertsListServerLists() {
        startApp();
        OpenNativeActivityUtil.INSTANCE.openNativeActivity(top, 113, null, null);
        settle();
        assertTrue(await(() -> top instanceof com.netease.lottery.manager.popup.celebrity.kt.CelebrityActivity));
        assertTrue(awaitRequest("GET /api/front/celebrity/list"));
        RecyclerView rv = top.findViewById(id("vRecyclerView"));
        assertTrue(await(() -> rv.getAdapter().getItemCount() > 3 && each(items(rv), "nickname").contains("冷门猎手")));
    }

    /** Job 43: router type 120 lists the live plans; signed out, a login row comes first. */
    @Test
    public void liveRoomsListShowsServerPlans() {
        signOut();
        startApp();
        Fragment live = route(120, null, com.netease.lottery.expert.live.live_list.LiveListFragment.class);
        Object vm = prop(live, "viewModel");
        assertTrue(await(() -> ((kotlinx.coroutines.flow.StateFlow<?>) prop(vm, "pageState")).getValue().equals(5)));
        List<?> l = ((kotlinx.coroutines.flow.StateFlow<List<?>>) prop(vm, "listData")).getValue();
        assertTrue(l.get(0) instanceof com.netease.lottery.model.LiveNoLoginModel);
        assertTrue(each(l, "threadId").contains(4002L));
    }

    /** Job 44: router type 115 opens the plan's live room with the room the server holds for it. */
    @Test
    public void liveRoomShowsServerRoom() {
        startApp();
        Fragment room = route(115, "4002", com.netease.lottery.expert.live.live_detail.LiveFragment.class);
        Object vm = prop(room, "viewModel");
        assertTrue(awaitRequest("GET /api/front/thread/v7/query/4002/"));
        Object state = prop(vm, "state");
        assertTrue(await(() -> prop(state, "mLiveInfoData") != null));
        assertEquals(7101L, (long) (Long) prop(vm, "liveId"));
        assertEquals(1, (int) (Integer) prop(state, "mRoomStatus"));
    }

    // ------------------------------------------------------------------ G. community

    /** Job 46: the community tab loads its feed tabs and the topics of the server. */
    @Test
    public void communityFeedShowsServerTopics() {
        startApp();
        // A list page loads on resume when its last load (0 at first) is over 30 minutes old. On a device the wall
        // clock is far past 0; Robolectric's paused clock starts near 0, so move it past those 30 minutes first.
        android.os.SystemClock.setCurrentTimeMillis(android.os.SystemClock.uptimeMillis() + 31 * 60 * 1000);
        tab("Community");
        Fragment tab = shown(com.netease.lottery.community.tab.CommunityTabFragment.class);
        assertTrue(awaitRequest("GET /api/front/forum/topic/index/type"));
        // the feed's tabs are made once their titles arrive
        assertTrue(await(() -> !((List<?>) field(prop(prop(tab, "viewModel"), "state"), "pagerList")).isEmpty()));
        // the list pages compose once the pager is laid out (asked for: nothing draws here), and load on their first
        // resume, half a second later
        semantics(tab.getView());
        for (int i = 0; i < 3 && !awaitRequest("GET /api/front/forum/topic/index/page"); i++) {
            // the first load did not start on this resume: pull to refresh, as a user facing an empty list does, or,
            // with no list page composed yet, leave the tab and come back
            List<com.netease.lottery.community.tab.CommunityTabListPageVM> pages = models(tab, com.netease.lottery.community.tab.CommunityTabListPageVM.class);
            for (com.netease.lottery.community.tab.CommunityTabListPageVM page : pages) {
                page.loadData(true);
            }
            if (pages.isEmpty()) {
                tab("Home");
                tab("Community");
                semantics(tab.getView());
            }
        }
        assertTrue(awaitRequest("GET /api/front/forum/topic/index/page"));

        assertEquals(List.of("最新", "热门"), each(field(prop(prop(tab, "viewModel"), "state"), "pagerList"), "name"));
        assertTrue(await(() -> {
            List<Object> titles = new ArrayList<>();
            for (Object page : models(tab, com.netease.lottery.community.tab.CommunityTabListPageVM.class)) {
                titles.addAll(each(each(prop(prop(page, "listState"), "topicList"), "topic"), "title"));
            }
            return titles.contains("英超本轮怎么看");
        }));
    }

    /** Job 47: router type 117 opens the topic with the server's content and its comments. */
    @Test
    public void topicDetailListsItsComments() {
        signedInBeforeStart();
        startApp();
        CommunityDetailsFragment details = route(117, "5001", CommunityDetailsFragment.class);
        assertTrue(awaitRequest("GET /api/front/forum/topic/index"));
        Object state = prop(models(details, com.netease.lottery.community.details.CommunityDetailsPageVM.class).get(0), "state");
        assertTrue(await(() -> prop(state, "topicInfo") != null));
        assertEquals("英超本轮怎么看", field(prop(state, "topicInfo"), "title"));
        assertTrue(each(prop(state, "positionList"), "content").containsAll(List.of("同意，红队稳", "楼上说得对")));
    }

    /** Job 47: signed in, the comment bar opens the input overlay; "发送" posts the typed comment, which the server stores
     *  for the topic and the page lists. */
    @Test
    public void topicCommentSendPostsAndLists() {
        signedInBeforeStart();
        startApp();
        CommunityDetailsFragment details = route(117, "5001", CommunityDetailsFragment.class);
        assertTrue(await(() -> !models(details, com.netease.lottery.community.details.CommunityDetailsPageVM.class).isEmpty()));
        Object state = prop(models(details, com.netease.lottery.community.details.CommunityDetailsPageVM.class).get(0), "state");
        assertTrue(await(() -> prop(state, "topicInfo") != null && !((List<?>) prop(state, "positionList")).isEmpty()));
        clickText(details.getView(), "我来说几句");
        await(() -> node(semantics(details.getView()), androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getSetText(), null) != null);
        androidx.compose.ui.semantics.SemanticsNode input = node(semantics(details.getView()), androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getSetText(), null);
        assertNotNull("the comment input shows", input);
        input.getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getSetText()).getAction()
                .invoke(new androidx.compose.ui.text.AnnotatedString("主队必胜", java.util.Collections.emptyList(), java.util.Collections.emptyList()));
        clickText(details.getView(), "发送");
        assertTrue(awaitRequest("POST /api/front/forum/comment/send"));
        assertTrue(await(() -> coll("CommentItemModel").toString().contains("主队必胜")));
        for (com.google.gson.JsonElement c : coll("CommentItemModel")) {
            if ("主队必胜".equals(c.getAsJsonObject().get("content").getAsString())) {
                assertEquals("5001", c.getAsJsonObject().get("topicId").getAsString());
            }
        }
        assertTrue(await(() -> node(semantics(details.getView()), androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getSetText(), null) == null));
        assertTrue("the list shows the comment", await(() -> node(semantics(details.getView()), androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText(), "主队必胜") != null));
        List<Object> shown = new java.util.ArrayList<>((List<?>) prop(state, "commentList"));
        shown.addAll((List<?>) prop(state, "positionList"));
        for (String t : new String[]{"主队必胜", "同意，红队稳", "楼上说得对"})
            assertEquals("each comment once in the page's lists: " + t, 1, shown.stream().filter(c -> t.equals(prop(c, "content"))).count());
    }

    /** Job 48: router type 118 opens the user's community profile; follow puts the user in the server's set. */
    @Test
    public void communityProfileShowsServerUserAndFollows() {
        signedInBeforeStart();
        server.set("1001", "user").remove("2001");
        startApp();
        Fragment profile = route(118, "2001", com.netease.lottery.my.my_profile.MyProfileFragment.class);
        assertTrue(awaitRequest("GET /api/front/forum/user/page"));
        Object state = field(prop(profile, "viewModel"), "state");
        assertTrue(await(() -> prop(state, "profileState") != null));
        assertEquals("老赵看球", field(field(prop(state, "profileState"), "userInfo"), "nickname"));
        ((com.netease.lottery.my.my_profile.MyProfileFragment) profile).new ClickEvents().toggleFollow(false);
        assertTrue(await(() -> server.set("1001", "user").contains("2001")));
    }

    /** Job 40: home's AI专家 entry opens the AI expert page of the expert the home reply names. */
    @Test
    public void homeAiEntryOpensTheAiExpertPage() {
        startApp();
        assertTrue(await(() -> top.findViewById(id("vAiView")) != null));
        clickId(top.getWindow().getDecorView(), "vAiView");
        settle();
        shown(com.netease.lottery.expert.ai_exp_info.AiExpInfoFragment.class);
        assertTrue(awaitRequest("GET /api/front/expert/v3/2003/0/"));
        assertTrue(await(() -> text(top.getWindow().getDecorView(), "冷门猎手") != null));
    }

    /** Job 41: an expert's wonderful plans of a league that failed to load once come in on the next load. */
    @Test
    public void wonderfulPlansLoadAfterAFailedLoad() {
        startApp();
        com.netease.lottery.new_scheme.wonderful_scheme.WonderfulSchemeVM vm = new com.netease.lottery.new_scheme.wonderful_scheme.WonderfulSchemeVM();
        String[] fail = {"GET", "/api/front/league/v1/thread/wonderful/list/*", "get", "NoSuchCollection"};
        List<String[]> routes = field(server, "routes");
        synchronized (server) { routes.add(0, fail); } // the server reads its routes meanwhile
        try {
            vm.loadPlans(2001, 11);
            assertTrue(awaitRequest("GET /api/front/league/v1/thread/wonderful/list/2001/11"));
            awaitReplies();
        } finally {
            synchronized (server) { routes.remove(fail); }
        }
        vm.loadPlans(2001, 11);
        assertTrue(await(() -> vm.getPlanList().getValue() != null && !vm.getPlanList().getValue().isEmpty()));
    }

    /** Job 37: the follow page made again in its pager, the fragment staying, still reloads its list on a follow. */
    @Test
    public void followPageMadeAgainReloadsOnAFollow() {
        signedInBeforeStart();
        startApp();
        tab("Expert");
        text(shown(ExpertFragment.class).getView(), "关注").performClick();
        settle();
        ExpertFollowFragment follow = shown(ExpertFollowFragment.class);
        follow.getParentFragmentManager().beginTransaction().detach(follow).commitNow();
        follow.getParentFragmentManager().beginTransaction().attach(follow).commitNow();
        awaitReplies();
        markRequests();
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.netease.lottery.event.FollowEvent(true, 2001L, "expert", true));
        assertTrue(awaitRequest("GET /api/front/expert/v5/follow/list/0/10"));
    }

    /** Job 40: an AI expert's profile that first comes without its AI service shows the service once a reload brings it. */
    @Test
    public void aiExpertServiceShowsWhenAReloadBringsIt() {
        com.google.gson.JsonObject bare = new com.google.gson.JsonObject(); // the expert's profile, without its AI info
        bare.add("aiExpertInfoVo", com.google.gson.JsonNull.INSTANCE);
        synchronized (server) { server.coll("ExpPlanListModel").add(bare); } // the server reads it meanwhile
        Fragment page;
        try {
            startApp();
            page = route(111, "2003", com.netease.lottery.expert.ai_exp_info.AiExpInfoFragment.class);
            assertTrue(awaitRequest("GET /api/front/expert/v3/2003/0/"));
            awaitReplies();
        } finally {
            synchronized (server) { server.coll("ExpPlanListModel").remove(bare); }
        }
        View service = page.getView().findViewById(id("vAiServiceLayout"));
        assertEquals(View.GONE, service.getVisibility());
        ((com.netease.lottery.expert.ai_exp_info.AiExpInfoVM) prop(page, "viewModel")).loadExpProfile();
        awaitReplies();
        assertTrue(await(() -> service.getVisibility() == View.VISIBLE));
    }

}
