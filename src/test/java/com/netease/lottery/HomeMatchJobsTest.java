package com.netease.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.competition.LiveRemind.setting.LiveRemindSettingFragment;
import com.netease.lottery.competition.database_page.DatabaseListPageVM;
import com.netease.lottery.competition.database_page.DatabasePageFragment;
import com.netease.lottery.compose.PageStatus;
import com.netease.lottery.competition.main_tab2.CompetitionTabFragment;
import com.netease.lottery.competition.main_tab2.filter.MatchFilterAdapter;
import com.netease.lottery.competition.main_tab2.filter.MatchFilterFragment;
import com.netease.lottery.competition.main_tab2.follow.page_2.CompetitionFollowFragment;
import com.netease.lottery.competition.main_tab2.page_1.CompetitionSubPagerFragment;
import com.netease.lottery.competition.main_tab2.page_2.CompetitionListFragment;
import com.netease.lottery.competition.main_tab2.page_2.CompetitionListVM;
import com.netease.lottery.competition.surprise.SurpriseFragment;
import com.netease.lottery.competition.surprise.SurpriseVM;
import com.netease.lottery.galaxy2.list.GalaxyViewHolder;
import com.netease.lottery.homepager.HomePagerFragment;
import com.netease.lottery.homepager.free.FreeFragment;
import com.netease.lottery.homepager.optimization_match.OptimizationMatchZoneFragment;
import com.netease.lottery.login.LoginHelper;
import com.netease.lottery.model.BaseListModel;
import com.netease.lottery.model.CompetitionListItemModel;
import com.netease.lottery.model.HomeCarouselAndRecommendModel;
import com.netease.lottery.model.LeagueMatchModel;
import com.netease.lottery.model.NewsModel;
import com.netease.lottery.model.SelectProjectModel;
import com.netease.lottery.util.OpenNativeActivityUtil;
import com.netease.lottery.util.UserUtil;
import com.google.gson.JsonParser;
import com.netease.urs.model.LoginResult;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** Jobs 12-22: home feed, optimised matches, free plans, the Matches tab and its lists, reminders, database. */
public class HomeMatchJobsTest extends AppTestBase {

    // ------------------------------------------------------------------ helpers

    void start() {
        startApp();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager fm, Class<T> c) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f) && f.isAdded()) return (T) f;
            if (f.isAdded()) {
                T t = find(f.getChildFragmentManager(), c);
                if (t != null) return t;
            }
        }
        return null;
    }

    <T extends Fragment> T find(Class<T> c) {
        return find(((FragmentActivity) top).getSupportFragmentManager(), c);
    }

    /** The fragment of the class once the app has made it with its view (in the activity it opens, if any). */
    <T extends Fragment> T awaitFind(Class<T> c) {
        assertTrue("no " + c.getSimpleName(), await(() -> {
            startNext();
            return find(c) != null && find(c).getView() != null;
        }));
        return find(c);
    }

    static List<SelectProjectModel> plans(RecyclerView rv) {
        List<BaseListModel> models = field(rv.getAdapter(), "models");
        List<SelectProjectModel> out = new ArrayList<>();
        if (models != null) for (BaseListModel m : models) if (m instanceof SelectProjectModel) out.add((SelectProjectModel) m);
        return out;
    }

    static List<BaseListModel> items(FreeFragment f) {
        kotlin.Lazy<?> adapter = field(f, "adapter$delegate");
        List<BaseListModel> l = field(adapter.getValue(), "items");
        return l == null ? List.of() : l;
    }

    static List<Long> matchIds(List<BaseListModel> list) {
        List<Long> out = new ArrayList<>();
        if (list != null) for (BaseListModel m : list)
            if (m instanceof CompetitionListItemModel && ((CompetitionListItemModel) m).getCompetition() != null)
                out.add(((CompetitionListItemModel) m).getCompetition().getMatchInfoId());
        return out;
    }

    /** The row the list's own adapter makes and binds for a position (the placeholder screens lay out few rows). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static RecyclerView.ViewHolder holder(RecyclerView rv, int pos) {
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder vh = a.createViewHolder(rv, a.getItemViewType(pos));
        a.bindViewHolder(vh, pos);
        return vh;
    }

    /** Makes the stand-in answer the given route with a failure envelope (code 204) until the returned route is removed. */
    String[] failRoute(String method, String path) {
        String[] r = {method, path, "get", "NoSuchCollection"};
        List<String[]> routes = field(server, "routes");
        routes.add(0, r);
        return r;
    }

    void unroute(String[] r) {
        List<String[]> routes = field(server, "routes");
        routes.remove(r);
    }

    /** A match of the given league on the day the Matches tab lists first (the day of now - 6 h). */
    JsonObject addMatch(long id, int category, long leagueId) {
        JsonObject m = coll("AppMatchInfoModel").get(category == 1 ? 0 : 3).getAsJsonObject().deepCopy();
        m.addProperty("matchInfoId", id);
        m.getAsJsonObject("leagueMatch").addProperty("leagueId", leagueId);
        long now = System.currentTimeMillis(), day = 86_400_000L, gmt8 = 8 * 3600_000L;
        m.addProperty("matchTime", Math.max(now - 6 * 3600_000L, (now + gmt8) / day * day - gmt8)); // on the app's Beijing day
        synchronized (server) { server.coll("AppMatchInfoModel").add(m); } // the server reads it meanwhile
        return m;
    }

    void removeMatches(JsonObject... ms) {
        synchronized (server) { for (JsonObject m : ms) server.coll("AppMatchInfoModel").remove(m); } // the server reads it meanwhile
    }

    /** Opens the Matches tab (bottom tab 2) and returns its football list for the first day. */
    CompetitionListFragment footballList() {
        ViewPager2 vp = top.findViewById(id("vViewpager"));
        vp.setCurrentItem(2, false);
        CompetitionListFragment list = awaitFind(CompetitionListFragment.class);
        assertTrue(await(() -> !matchIds(listVm(list).getListLiveData().getValue()).isEmpty()));
        return list;
    }

    static CompetitionListVM listVm(Fragment f) {
        return new ViewModelProvider(f).get(CompetitionListVM.class);
    }

    // ------------------------------------------------------------------ B. home (tab 0)

    /** Job 12: the home tab loads the feed and lists the plans the server holds. */
    @Test
    public void homeFeedShowsServerPlans() {
        start();
        HomePagerFragment home = awaitFind(HomePagerFragment.class);
        RecyclerView rv = home.getRecyclerView();
        assertTrue(await(() -> plans(rv).size() > 0));
        assertTrue(requested("GET /api/front/index/v10"));
        List<SelectProjectModel> plans = plans(rv);
        assertEquals(coll("SelectProjectModel").size(), plans.size());
        assertEquals(4001L, (long) plans.get(0).threadId);
    }

    /** Job 12: a tap on the expert's avatar of a plan row, a plain one or a group-buying one, opens that expert's profile. */
    @Test
    public void planRowAvatarOpensTheExpertsProfile() {
        JsonObject groupBuy = coll("SelectProjectModel").get(0).getAsJsonObject().deepCopy();
        groupBuy.addProperty("threadId", 4091);
        JsonObject groupon = new JsonObject();
        groupon.addProperty("showStyle", 1);
        groupBuy.add("appGrouponVo", groupon);
        synchronized (server) { server.coll("SelectProjectModel").add(groupBuy); } // the server reads it meanwhile
        try {
            start();
            RecyclerView rv = awaitFind(HomePagerFragment.class).getRecyclerView();
            assertTrue(await(() -> plans(rv).size() == coll("SelectProjectModel").size()));
            List<BaseListModel> models = field(rv.getAdapter(), "models");
            android.app.Activity home = top;
            for (long thread : new long[] {4001, 4091}) {
                int pos = -1;
                for (int i = 0; i < models.size(); i++)
                    if (models.get(i) instanceof SelectProjectModel && ((SelectProjectModel) models.get(i)).threadId == thread) pos = i;
                clickId(holder(rv, pos).itemView, "vAvatar");
                Fragment profile = awaitFind(com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment.class);
                assertEquals("plan " + thread, 2001L, (long) field(profile, "expId"));
                top.finish();
                idle(300);
                top = home;
            }
        } finally {
            synchronized (server) { server.coll("SelectProjectModel").remove(groupBuy); }
        }
    }

    /** Job 12: the basketball filter asks the league list, then the server's basketball plans only. */
    @Test
    public void homeBasketballFilterListsBasketballPlans() {
        start();
        HomePagerFragment home = awaitFind(HomePagerFragment.class);
        RecyclerView rv = home.getRecyclerView();
        assertTrue(await(() -> plans(rv).size() > 1));
        View filter = home.getView().findViewById(id("vHomePagerFilterView"));
        clickId(filter, "vBasketballLayout");
        assertTrue(await(() -> plans(rv).size() == 1));
        assertTrue(requested("POST /api/front/index/v9/selection/league/filter/thread"));
        assertTrue(requested("GET /api/front/index/v2/selection/filter/league/list"));
        assertEquals(4003L, (long) plans(rv).get(0).threadId);
    }

    /** Job 12: a failed home request shows the error placeholder instead of the list. */
    @Test
    public void homeFeedErrorShowsErrorView() {
        String[] r = failRoute("GET", "/api/front/index/v10");
        try {
            start();
            HomePagerFragment home = awaitFind(HomePagerFragment.class);
            View net = home.getView().findViewById(id("vNetworkView"));
            assertTrue(await(() -> net.getVisibility() == View.VISIBLE));
            assertTrue(requested("GET /api/front/index/v10"));
            assertEquals(View.GONE, home.getView().findViewById(id("vRefreshLayout")).getVisibility());
            assertTrue(plans(home.getRecyclerView()).isEmpty());
        } finally {
            unroute(r);
        }
    }

    /** Job 13: a recommended match of the home carousel opens the optimised-match zone with the server's matches. */
    @Test
    public void carouselMatchOpensOptimisedMatchZone() {
        start();
        HomePagerFragment home = awaitFind(HomePagerFragment.class);
        RecyclerView rv = home.getRecyclerView();
        assertTrue(await(() -> plans(rv).size() > 0));
        List<BaseListModel> models = field(rv.getAdapter(), "models");
        int pos = models.indexOf(models.stream().filter(m -> m instanceof HomeCarouselAndRecommendModel).findFirst().get());
        holder(rv, pos).itemView.findViewById(id("vMatch1")).performClick();
        OptimizationMatchZoneFragment zone = awaitFind(OptimizationMatchZoneFragment.class);
        assertTrue(top instanceof FragmentContainerActivity);
        assertTrue(await(() -> text(zone.getView(), "红队") != null));
        assertTrue(requested("GET /api/front/match/recommend/v2/list"));
        assertEquals(3001L, (long) zone.getViewModel().getMatchInfoListLiveData().getValue().get(0).getMatchInfo().getMatchInfoId());
    }

    /** Job 14: router type 6 opens the free zone, which lists the server's free plans. */
    @Test
    public void routerOpensFreePlans() {
        start();
        OpenNativeActivityUtil.INSTANCE.openNativeActivity(top, 6, null, null);
        FreeFragment free = awaitFind(FreeFragment.class);
        assertTrue(await(() -> items(free).stream().anyMatch(m -> m instanceof NewsModel && "n1".equals(((NewsModel) m).id))));
        assertTrue(requested("GET /api/front/free/getFreeNewsList/0/10"));
        assertTrue(requested("GET /api/front/free/v3"));
    }

    /** Job 14: the free zone pages its plans: a load-more asks the next offset and appends that page; a short page
     *  is the last, after which a pull asks nothing more. */
    @Test
    public void freePlansLoadTheNextPageAndStopAfterTheLast() {
        List<JsonObject> added = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            JsonObject n = coll("NewsModel").get(0).getAsJsonObject().deepCopy();
            n.addProperty("id", "page" + i);
            synchronized (server) { server.coll("NewsModel").add(n); } // the server reads it meanwhile
            added.add(n);
        }
        try {
            int all = coll("NewsModel").size();
            start();
            OpenNativeActivityUtil.INSTANCE.openNativeActivity(top, 6, null, null);
            FreeFragment free = awaitFind(FreeFragment.class);
            assertTrue(await(() -> news(free).size() == 10));
            SmartRefreshLayout refresh = free.getView().findViewById(id("refreshLayout"));
            assertTrue(pullUp(refresh));
            assertTrue(await(() -> news(free).size() == all));
            assertTrue(requested("GET /api/front/free/getFreeNewsList/10/10"));
            assertEquals("page" + (all - 4), news(free).get(all - 1).id);
            List<String> seen = field(server, "seen");
            int before = seen.size();
            assertFalse(pullUp(refresh));
            awaitReplies();
            assertFalse(new java.util.ArrayList<>(seen).stream().skip(before).anyMatch(x -> x.contains("getFreeNewsList")));
            assertEquals(all, news(free).size());
        } finally {
            synchronized (server) { for (JsonObject n : added) server.coll("NewsModel").remove(n); } // the server reads it meanwhile
        }
    }

    /** A pull-up at the list's end as SmartRefreshLayout takes it (the placeholder layout has no footer view for
     *  its own gesture): the load-more listener runs only while load-more is enabled. Returns whether it ran. */
    static boolean pullUp(SmartRefreshLayout l) {
        if (!(Boolean) field(l, "mEnableLoadMore")) return false;
        ((OnLoadMoreListener) field(l, "mLoadMoreListener")).onLoadMore(l);
        return true;
    }

    static List<NewsModel> news(FreeFragment f) {
        List<NewsModel> out = new ArrayList<>();
        for (BaseListModel m : items(f)) if (m instanceof NewsModel) out.add((NewsModel) m);
        return out;
    }

    // ------------------------------------------------------------------ C. Matches tab (tab 2)

    /** Jobs 16, 17: the Matches tab opens on football and lists the server's football matches of the day. */
    @Test
    public void matchesTabListsTheDaysFootballMatches() {
        JsonObject a = addMatch(3901, 1, 11), b = addMatch(3902, 2, 21);
        try {
            start();
            CompetitionListFragment list = footballList();
            List<Long> ids = matchIds(listVm(list).getListLiveData().getValue());
            assertTrue(ids.toString(), ids.contains(3901L));
            assertFalse(ids.contains(3902L));
            assertTrue(requested("GET /api/front/matchInfo/v4/getDayMatchNumList/1"));
            assertTrue(requested("GET /api/front/matchInfo/v5/getMatchScheduleList/1"));
        } finally {
            removeMatches(a, b);
        }
    }

    /** Jobs 16, 17: a row without its match does not stop the live clock of the rows after it. */
    @Test
    public void rowWithoutMatchKeepsLaterLiveClocksTicking() {
        start();
        List<BaseListModel> rows = listVm(footballList()).getListLiveData().getValue();
        CompetitionListItemModel live = null;
        for (BaseListModel m : rows) if (m instanceof CompetitionListItemModel && Integer.valueOf(2).equals(((CompetitionListItemModel) m).getCompetition().getMatchStatus())) live = (CompetitionListItemModel) m;
        rows.add(0, new CompetitionListItemModel());
        CompetitionListItemModel row = live;
        long was = row.getCompetition().getFootballLiveScore().getLiveTimeSecond();
        assertTrue(await(() -> row.getCompetition().getFootballLiveScore().getLiveTimeSecond() != was));
    }

    /** Jobs 17, 19: following a match from the day list adds it to the server's follow set; the Follow tab lists it,
     *  and unfollowing it there removes it. */
    @Test
    public void followFromListShowsInFollowTab() {
        JsonObject a = addMatch(3911, 1, 11);
        try {
            start();
            signIn();
            server.set("1001", "match").remove("3911");
            CompetitionListFragment list = footballList();
            RecyclerView rv = list.getRecyclerView();
            int pos = matchIds(field(rv.getAdapter(), "dataList")).indexOf(3911L);
            assertTrue(pos >= 0);
            holder(rv, pos).itemView.findViewById(id("vFollow")).performClick();
            assertTrue(await(() -> server.set("1001", "match").contains("3911")));
            // the Follow tab (0) lists it
            ViewPager2 tabs = find(CompetitionTabFragment.class).getView().findViewById(id("vViewPager"));
            tabs.setCurrentItem(0, false);
            RecyclerView frv = awaitFind(CompetitionFollowFragment.class).getRecyclerView();
            assertTrue(await(() -> matchIds(field(frv.getAdapter(), "data")).contains(3911L)));
            // unfollowing it there takes it out of the server's follow set
            int row = matchIds(field(frv.getAdapter(), "data")).indexOf(3911L);
            holder(frv, row).itemView.findViewById(id("vFollow")).performClick();
            assertTrue(await(() -> !server.set("1001", "match").contains("3911")));
        } finally {
            server.set("1001", "match").remove("3911");
            removeMatches(a);
        }
    }

    /** Job 18: choosing one league in the filter reloads the day list with that league only. */
    @Test
    public void leagueFilterNarrowsTheDayList() {
        JsonObject a = addMatch(3921, 1, 11), b = addMatch(3922, 1, 12);
        try {
            start();
            CompetitionListFragment list = footballList();
            Fragment sub = awaitFind(CompetitionSubPagerFragment.class);
            clickId(sub.getView(), "vFilter");
            MatchFilterFragment filter = awaitFind(MatchFilterFragment.class);
            MatchFilterAdapter adapter = field(filter, "adapter");
            assertTrue(await(() -> adapter.getData() != null && !adapter.getData().isEmpty()));
            assertTrue(requested("GET /api/front/matchInfo/v4/getDayLeagueMatchList/1"));
            clickId(filter.getView(), "mAllOptions"); // none selected
            for (LeagueMatchModel l : adapter.getData()) l.isSelect = l.leagueId == 12;
            clickId(filter.getView(), "mConfirm");
            assertTrue(await(() -> {
                List<Long> ids = matchIds(listVm(list).getListLiveData().getValue());
                return ids.contains(3922L) && !ids.contains(3921L);
            }));
        } finally {
            removeMatches(a, b);
        }
    }

    /** Job 20: the surprise screen lists the server's surprise matches. */
    @Test
    public void surpriseScreenListsServerMatches() {
        start();
        SurpriseFragment.Companion.open(top, new com.netease.lottery.base.LinkInfo());
        SurpriseFragment s = awaitFind(SurpriseFragment.class);
        SurpriseVM vm = new ViewModelProvider(s).get(SurpriseVM.class);
        assertTrue(await(() -> !matchIds(vm.getListLiveData().getValue() == null ? null : new ArrayList<>(vm.getListLiveData().getValue())).isEmpty()));
        assertTrue(requested("GET /api/front/matchInfo/v5/getSurpriseMatchList"));
    }

    /** Job 21: the reminder settings switch is kept by the server for the signed-in user. */
    @Test
    public void liveRemindSwitchIsSavedOnServer() {
        start();
        signIn();
        ViewPager2 vp = top.findViewById(id("vViewpager"));
        vp.setCurrentItem(2, false);
        clickId(awaitFind(CompetitionTabFragment.class).getView(), "mPushBtn");
        LiveRemindSettingFragment f = awaitFind(LiveRemindSettingFragment.class);
        // the page's load of the settings (a switch copies them) shows no change of its own when they are the defaults
        awaitReplies();
        assertTrue(requested("GET /api/front/liveRemind/setting/info"));
        clickId(f.getView(), "ssGoalSound");
        assertTrue(await(() -> requested("POST /api/front/liveRemind/setting/set")));
        JsonObject mine = null;
        for (JsonElement e : coll("LiveRemindModel"))
            if ("1001".equals(e.getAsJsonObject().get("owner").getAsString())) mine = e.getAsJsonObject();
        assertNotNull(mine);
        assertTrue(mine.has("ssGoalSound"));
    }

    /** Starts the app and opens the Matches tab's Database page. */
    private void openDatabaseTab() {
        start();
        ViewPager2 vp = top.findViewById(id("vViewpager"));
        vp.setCurrentItem(2, false);
        ViewPager2 tabs = awaitFind(CompetitionTabFragment.class).getView().findViewById(id("vViewPager"));
        tabs.setCurrentItem(3, false);
    }

    /** Job 22: the Database page of the Matches tab loads the league catalogue from the server and shows its leagues. */
    @Test
    public void databaseTabLoadsLeagueCatalogue() {
        openDatabaseTab();
        DatabasePageFragment page = awaitFind(DatabasePageFragment.class);
        kotlin.Lazy<DatabaseListPageVM> vm = field(page, "viewModel$delegate");
        assertTrue(await(() -> vm.getValue().getPageState().getMPageState() == PageStatus.Normal));
        assertTrue(requested("GET /api/front/nano/data/index/list"));
        assertTrue(await(() -> node(semantics(page.getView()), androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText(), "英超") != null));
    }

    /** Job 22: the Database page's search button opens league search, which lists the server's leagues matching the text. */
    @Test
    public void leagueSearchListsMatchingLeagues() {
        openDatabaseTab();
        ((View) field(field(awaitFind(com.netease.lottery.competition.database_page.DatabaseMainFragment.class), "binding"), "search")).performClick();
        com.netease.lottery.competition.database_page.search.LeagueSearchFragment search = awaitFind(com.netease.lottery.competition.database_page.search.LeagueSearchFragment.class);
        // the page's search box hands its text to the view model
        search.getViewModel().searchLeague("英格兰");
        com.netease.lottery.competition.database_page.search.LeagueSearchVM.PageState st = search.getViewModel().getPageState();
        assertTrue(await(() -> st.getMLoadStatus() == PageStatus.Normal));
        assertTrue(requested("GET /api/front/nano/data/competition/search"));
        List<com.netease.lottery.model.LeagueResult> found = st.getMFootballSearchResult().getValue().getResult();
        assertEquals(1, found.size());
        assertEquals(82, found.get(0).getCompetitionId().intValue());
    }

    /** Job 13: the optimised-match zone answered with no matches leaves its loading page and lists none. */
    @Test
    public void optimisedMatchZoneWithNoMatchesLeavesTheLoadingPage() {
        List<String[]> routes = field(server, "routes");
        String[] r = {"GET", "/api/front/match/recommend/v2/list", "ok"};
        routes.add(0, r);
        try {
            start();
            HomePagerFragment home = awaitFind(HomePagerFragment.class);
            RecyclerView rv = home.getRecyclerView();
            assertTrue(await(() -> plans(rv).size() > 0));
            List<BaseListModel> models = field(rv.getAdapter(), "models");
            int pos = models.indexOf(models.stream().filter(m -> m instanceof HomeCarouselAndRecommendModel).findFirst().get());
            holder(rv, pos).itemView.findViewById(id("vMatch1")).performClick();
            OptimizationMatchZoneFragment zone = awaitFind(OptimizationMatchZoneFragment.class);
            assertTrue(await(() -> zone.getViewModel().getMatchInfoListLiveData().getValue() != null));
            assertTrue(zone.getViewModel().getMatchInfoListLiveData().getValue().isEmpty());
            assertEquals(View.GONE, zone.getView().findViewById(id("mNetWorkView")).getVisibility());
        } finally {
            unroute(r);
        }
    }

    /** Job 12: the home feed's expert row, laid out in the list, is marked attached for its exposure. */
    @Test
    public void homeExpertRowInTheFeedIsMarkedAttached() {
        start();
        HomePagerFragment home = awaitFind(HomePagerFragment.class);
        RecyclerView rv = home.getRecyclerView();
        assertTrue(await(() -> plans(rv).size() > 0));
        GalaxyViewHolder<?> row = null;
        for (int i = 0; i < rv.getChildCount(); i++)
            if (rv.getChildViewHolder(rv.getChildAt(i)) instanceof GalaxyViewHolder) row = (GalaxyViewHolder<?>) rv.getChildViewHolder(rv.getChildAt(i));
        assertNotNull(row);
        assertTrue(row.attached);
    }

    /** Job 12: the home feed shown again from its saved copy leaves no file of that copy open. */
    @Test
    public void homeFeedReadFromItsCacheLeavesNoFileOpen() throws Exception {
        start();
        HomePagerFragment home = awaitFind(HomePagerFragment.class);
        assertTrue(await(() -> plans(home.getRecyclerView()).size() > 0));
        ((kotlin.Lazy<com.netease.lottery.homepager.HomePagerPresenter>) field(home, "presenter$delegate")).getValue().loadHomePagerFromCache();
        String copy = new java.io.File(home.requireContext().getCacheDir(), "page/" + HomePagerFragment.class.getName() + ".0").getCanonicalPath();
        for (java.io.File fd : new java.io.File("/proc/self/fd").listFiles()) assertFalse(fd.getCanonicalPath().equals(copy));
    }
}
