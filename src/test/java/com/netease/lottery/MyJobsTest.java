package com.netease.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.login.LoginHelper;
import com.netease.lottery.my.MyFragment;
import com.netease.lottery.util.UserUtil;
import com.netease.urs.model.LoginResult;
import java.lang.reflect.Method;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Test;

public class MyJobsTest extends AppTestBase {
    static final String PHONE = "13800001001";
    Activity main;
    MyFragment my;

    /** The login SDK's server (the stand-in under /login/): the app's SDK would make these calls. */
    static JsonObject sdk(String path, String... kv) {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) b.add(kv[i], kv[i + 1]);
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "login/" + path).post(b.build()).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The app, then its My page (tab 4). The page is hosted by the app's own FragmentContainerActivity: switching the
     * bottom pager to tab 4 also lays out tab 3 (community), whose libpag animation view has no JVM library here.
     */
    MyFragment myTab() {
        main = startApp();
        if (UserUtil.isLoggedIn()) UserUtil.logout(); // the session of an earlier test in this process
        com.netease.lottery.base.FragmentContainerActivity.startFragment(main, MyFragment.class.getName(), null);
        settle();
        assertTrue("top " + top + " main " + main, await(() -> top instanceof FragmentActivity && (my = find((FragmentActivity) top, MyFragment.class)) != null && my.getView() != null));
        return my;
    }

    static <T extends Fragment> T find(FragmentActivity a, Class<T> c) {
        return find(a.getSupportFragmentManager().getFragments(), c);
    }

    static <T extends Fragment> T find(java.util.List<Fragment> fs, Class<T> c) {
        for (Fragment f : fs) {
            if (c.isInstance(f)) return c.cast(f);
            T t = find(f.getChildFragmentManager().getFragments(), c);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Signs in from the My tab as a person does: the login button, phone number, agreement, the SMS code the login
     * SDK's server (stand-in) sent, and the SDK's login result handed to the page's LoginHelper, which signs in to the
     * app server (front/user/init) and saves the user. The URS SDK itself is not driven: nothing in the app creates its
     * instance (URSdk.createAPI), and its encrypted transport names its own hosts, so the test makes the SDK's two
     * calls to the login stand-in and hands over the result as the SDK's callback does (LoginHelper.onUrsSuccess).
     */
    void login(String phone) {
        MyFragment my = myTab();
        clickId(my.getView(), "vPhoneLogin");
        settle();
        LoginActivity l = (LoginActivity) top("LoginActivity");
        ((EditText) l.findViewById(id("phoneNumEt"))).setText(phone);
        ((CheckBox) l.findViewById(id("isAgree"))).setChecked(true);
        assertEquals(200, sdk("sms/send", "mobile", phone).get("code").getAsInt());
        String code = server.lastCode(phone);
        ((EditText) l.findViewById(id("phonePwEt"))).setText(code);
        JsonObject r = sdk("sms/login", "mobile", phone, "code", code);
        LoginResult result = new LoginResult();
        result.setToken(r.getAsJsonObject("data").get("token").getAsString());
        try {
            Method m = LoginHelper.class.getDeclaredMethod("onUrsSuccess", int.class, Object.class);
            m.setAccessible(true);
            m.invoke(field(l, "presenter"), LoginHelper.TYPE_PHONE, result);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertTrue(await(() -> UserUtil.isLoggedIn()));
        assertTrue(await(l::isFinishing));
        settle();
    }

    @Test
    public void myTabSignsInByPhone() {
        MyFragment my = myTab();
        assertTrue(await(() -> requested("GET /api/front/mypage/v2/getFunctions")));
        assertTrue(await(() -> my.getView().findViewById(id("vLoginLayout")).getVisibility() == View.VISIBLE));
        login(PHONE);
        assertTrue(requested("POST /api/front/user/init"));
        assertEquals(1001L, UserUtil.getUserId());
        TextView name = my.getView().findViewById(id("vName"));
        assertTrue(name.getText().toString(), await(() -> "球迷一号".contentEquals(name.getText())));
        assertEquals(View.VISIBLE, my.getView().findViewById(id("vUserInfoLayout")).getVisibility());
    }

    /** Opens a screen through the app's router from the main host; returns the screen brought up. */
    Activity route(int type, String param) {
        com.netease.lottery.util.OpenNativeActivityUtil.INSTANCE.openNativeActivity(main, type, param, null);
        settle();
        return top;
    }

    /** A copy of the requests the server has seen so far (its own list grows while the app runs). */
    java.util.List<String> seen() {
        return new java.util.ArrayList<>(field(server, "seen"));
    }

    static String args(Fragment f) {
        StringBuilder b = new StringBuilder();
        if (f.getArguments() != null) for (String k : f.getArguments().keySet()) b.append(k).append('=').append(f.getArguments().get(k)).append(' ');
        return b.toString();
    }

    /** The fragment the app's FragmentContainerActivity shows now. */
    Fragment shown() {
        java.util.List<Fragment> fs = ((FragmentActivity) top).getSupportFragmentManager().getFragments();
        return fs.isEmpty() ? null : fs.get(fs.size() - 1);
    }

    /** The shown fragment once the app has made it (the named one, or one whose arguments hold arg) with its view. */
    Fragment shown(String nameOrArg) {
        assertTrue("shown " + top, await(() -> top instanceof FragmentActivity && shown() != null && shown().getView() != null
                && (shown().getClass().getSimpleName().equals(nameOrArg) || args(shown()).contains(nameOrArg))));
        return shown();
    }

    /** The top activity once the app has brought up the named one. */
    Activity top(String name) {
        assertTrue("top " + top, await(() -> {
            startNext();
            return top.getClass().getSimpleName().equals(name);
        }));
        return top;
    }

    @Test
    public void loginRefusesShortCodeBeforeTheSdk() {
        MyFragment my = myTab();
        clickId(my.getView(), "vPhoneLogin");
        settle();
        top("LoginActivity");
        ((EditText) top.findViewById(id("phoneNumEt"))).setText(PHONE);
        ((CheckBox) top.findViewById(id("isAgree"))).setChecked(true);
        ((EditText) top.findViewById(id("phonePwEt"))).setText("12");
        clickId(top.getWindow().getDecorView(), "login");
        assertEquals("验证码格式不正确", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(top.findViewById(id("login")).isEnabled());
        assertTrue(!UserUtil.isLoggedIn());
    }

    @Test
    public void personalSettingsSavesGender() {
        login(PHONE);
        route(100, null);
        Activity p = top("PersonalSettingActivity");
        awaitReplies(); // the user the page asks for on resume: no change shown, the gender is the same
        boolean man = server.user(1001).get("gender").getAsInt() == 0;
        assertEquals(man ? "男" : "女", ((android.widget.TextView) p.findViewById(id("vGenderText"))).getText().toString());
        clickId(p.getWindow().getDecorView(), "vGenderLayout");
        android.content.Intent asked = org.robolectric.Shadows.shadowOf(p).peekNextStartedActivityForResult().intent;
        Activity g = startNext();
        clickId(g.getWindow().getDecorView(), man ? "vWomanLayout" : "vManLayout");
        org.robolectric.Shadows.shadowOf(p).receiveResult(asked, org.robolectric.Shadows.shadowOf(g).getResultCode(), org.robolectric.Shadows.shadowOf(g).getResultIntent());
        // the page keeps the gender once the server's reply to its edit is in
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), await(() -> (int) field(p, "gender") == (man ? 1 : 0)));
        assertEquals(man ? 1 : 0, server.user(1001).get("gender").getAsInt());
        assertTrue(requested("POST /api/front/user/edit"));
    }

    /** A nickname of ten characters or more stands whole in the nickname page's field, so saving keeps it. */
    @Test
    public void nicknamePageHoldsALongNicknameWhole() {
        JsonObject u = server.user(1001);
        com.google.gson.JsonElement old = u.get("nickname");
        u.addProperty("nickname", "一二三四五六七八九十");
        try {
            login(PHONE);
            route(100, null);
            Activity p = top("PersonalSettingActivity");
            awaitReplies();
            clickId(p.getWindow().getDecorView(), "vNicknameLayout");
            top("FragmentContainerActivity");
            shown("UpdateNickNameFragment");
            assertEquals("一二三四五六七八九十", ((EditText) top.findViewById(id("vNicknameEdit"))).getText().toString());
        } finally {
            u.add("nickname", old);
        }
    }

    @Test
    public void bindPhoneNeedsTheSentCode() {
        login("13800001002");
        route(36, null);
        Activity b = top("UpdatePhoneNumberActivity");
        View root = b.getWindow().getDecorView();
        ((EditText) b.findViewById(id("vPhoneNumberEdit"))).setText("13911112222");
        clickId(root, "vPhoneNumberGetCode");
        assertTrue(await(() -> server.lastCode("13911112222") != null));
        assertTrue(await(() -> !b.findViewById(id("vPhoneNumberGetCode")).isEnabled())); // the reply starts the countdown
        ((EditText) b.findViewById(id("vPhoneCodeEdit"))).setText("000000".equals(server.lastCode("13911112222")) ? "111111" : "000000");
        clickId(root, "vBindPhoneNumber");
        assertTrue(await(() -> requested("POST /api/front/user/mobile/bindMobile")));
        awaitReplies(); // the refusal: a toast only
        assertEquals("13800001002", server.user(1002).get("phone").getAsString());
        assertTrue(!b.isFinishing());
        ((EditText) b.findViewById(id("vPhoneCodeEdit"))).setText(server.lastCode("13911112222"));
        clickId(root, "vBindPhoneNumber");
        assertTrue(await(() -> "13911112222".equals(server.user(1002).get("phone").getAsString())));
        assertTrue(await(b::isFinishing));
    }

    /** The area picker opens on the code shown (+86, not the list's first) and confirming it unscrolled keeps +86. */
    @Test
    public void areaPickerConfirmedUnscrolledKeepsTheShownCode() {
        main = startApp();
        Activity b = route(36, null);
        TextView code = b.findViewById(id("vAreaCode"));
        assertEquals("+86", code.getText().toString());
        clickId(b.getWindow().getDecorView(), "vAreaCodeLayout");
        assertTrue(await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof picker.ItemPickerDialog));
        clickId(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "enable");
        assertEquals("+86", code.getText().toString());
    }

    @Test
    public void settingsOpenPushSettingsWhichSaveTheToggle() {
        login(PHONE);
        clickId(my.getView(), "vSetting");
        settle();
        clickId(top("MySettingActivity").getWindow().getDecorView(), "vPushSetting");
        settle();
        Activity push = top("MyPushActivity");
        assertTrue(await(() -> requested("GET /api/front/push/v3/setting/info")));
        awaitReplies(); // the settings the page applies: the same as the page's defaults here
        clickId(push.getWindow().getDecorView(), "vBeAboutToScheme");
        assertTrue(await(() -> requested("POST /api/front/push/setting/beAboutThreadPush/set/true")));
        JsonObject saved = null;
        for (com.google.gson.JsonElement e : coll("GetSettingInfo")) if ("1001".equals(e.getAsJsonObject().get("owner").getAsString())) saved = e.getAsJsonObject();
        assertTrue(saved.get("beAboutThreadPush").getAsBoolean());
        assertTrue(await(() -> (Boolean) field(push, "beAboutToSchemePush")));
    }

    /** Job 54: the expert plan push, once on, lists the experts the user follows, each with its own switch. */
    @Test
    public void expertPlanPushListsTheFollowedExperts() {
        server.set("1001", "user").add("2001");
        try {
            login(PHONE);
            clickId(my.getView(), "vSetting");
            settle();
            clickId(top("MySettingActivity").getWindow().getDecorView(), "vPushSetting");
            settle();
            clickId(top("MyPushActivity").getWindow().getDecorView(), "vFollowExpertLayout");
            settle();
            Fragment page = shown("FollowExpertFragment");
            clickId(page.getView(), "follow_expert_open");
            assertTrue(await(() -> requested("GET /api/front/push/setting/list/followExpert/0/")));
            assertTrue(await(() -> {
                TextView name = page.getView().findViewById(id("follow_expert_nickname"));
                return name != null && "老赵看球".contentEquals(name.getText());
            }));
            assertNotNull(page.getView().findViewById(id("follow_expert_open_push")));
        } finally {
            server.set("1001", "user").remove("2001");
        }
    }

    @Test
    public void rechargeIsRefusedAndLeavesTheBalance() {
        login(PHONE);
        route(16, null);
        Activity pay = top("MyPayActivity");
        assertTrue(await(() -> requested("GET /api/front/goods/v2/list")));
        assertTrue(await(() -> field(pay, "selectedGood") != null)); // the list's first goods, chosen by the reply
        ((CheckBox) pay.findViewById(id("vIsAgree"))).setChecked(true);
        clickId(pay.getWindow().getDecorView(), "vBuy");
        assertTrue(await(() -> requested("POST /api/front/pay")));
        awaitReplies(); // the refusal: a toast only
        assertTrue(!pay.isFinishing());
        assertEquals(0.0, server.balance(1001), 0);
    }

    @Test
    public void balanceAndCouponCentreOpenTheirPages() {
        login(PHONE);
        route(17, null);
        assertTrue(args(shown("balance")), args(shown()).contains("balance"));
        route(14, null);
        assertTrue(args(shown("offline/cardandcoupon.html?type=coupon")), args(shown()).contains("offline/cardandcoupon.html?type=coupon"));
    }

    @Test
    public void favouritesListOnlyTheUsersPlans() {
        login(PHONE);
        server.set("1001", "favorite").add("4002");
        clickId(my.getView(), "vFavor");
        settle();
        Fragment favor = shown("MyFavorFragment");
        Object vm = ((kotlin.Lazy<?>) field(favor, "viewModel$delegate")).getValue();
        androidx.lifecycle.MutableLiveData<java.util.List<?>> data = field(vm, "dataList");
        assertTrue(await(() -> data.getValue() != null && !data.getValue().isEmpty()));
        String shown = String.valueOf(data.getValue());
        assertTrue(shown, data.getValue().get(0) instanceof com.netease.lottery.model.SelectProjectModel);
        assertEquals(Long.valueOf(4002), ((com.netease.lottery.model.SelectProjectModel) data.getValue().get(0)).threadId);
        assertEquals(1, data.getValue().stream().filter(x -> x instanceof com.netease.lottery.model.SelectProjectModel).count());
    }

    @Test
    public void calendarAsksForTheMonthAndTheTasks() {
        login(PHONE);
        int n = seen().size();
        clickId(my.getView(), "vCalendar");
        settle();
        assertEquals("CalendarFragment", shown("CalendarFragment").getClass().getSimpleName());
        assertTrue(await(() -> seen().stream().skip(n).collect(java.util.stream.Collectors.toList()).containsAll(java.util.Arrays.asList(
                "GET /api/front/user/calendar/index", "GET /api/front/user/calendar/top"))));
    }

    @Test
    public void feedbackIsSentToTheFeedbackServer() {
        login(PHONE);
        route(38, null);
        Fragment add = shown("AddFeedbackFragment"); // the list hands over to it when the user has no feedback
        ((EditText) add.getView().findViewById(id("feedback_content"))).setText("页面打不开");
        ((android.widget.LinearLayout) add.getView().findViewById(id("action_container"))).getChildAt(0).performClick();
        assertTrue(await(() -> requested("POST /feedback/uc/feedback/api/lotterynews/add")));
        boolean found = false;
        for (com.google.gson.JsonElement e : coll("Feedback")) found |= e.toString().contains("页面打不开");
        assertTrue(coll("Feedback").toString(), found);
    }

    @Test
    public void routerOpensAskMessagesCustomerServiceAndData() {
        login(PHONE);
        route(109, null);
        assertTrue(await(() -> requested("GET /api/front/questionAnswering/v2/getExpertListDetail")));
        route(102, null);
        assertTrue(await(() -> requested("GET /api/front/message/v1/index")));
        route(35, server.url() + "html/customer.html");
        assertTrue(args(shown("html/customer.html")), args(shown()).contains("html/customer.html"));
        route(20, null);
        assertTrue(await(() -> requested("GET /api/front/elo/list/0/") && requested("GET /api/front/macaustar/v3/match/list/0/") && requested("GET /api/front/dishRoad/rank/0/")));
        route(1005, "1001");
        assertTrue(await(() -> requested("GET /api/front/sfc/v1/accuracy/list/1001/0/")));
        route(104, "1");
        assertTrue(await(() -> requested("GET /api/front/numGame/v2/detail/1")));
    }

    /** Job 65: router type 28 opens the match's ELO page, which shows the server's ELO model of the (finished) match. */
    @Test
    public void eloDetailShowsTheMatchModel() {
        main = startApp();
        FragmentActivity a = (FragmentActivity) route(28, "3001");
        com.netease.lottery.dataservice.RelotteryIndex.EloDetailPage.EloDetailPageFragment elo = elo(a);
        assertTrue(await(() -> requested("GET /api/front/elo/detail/3001")));
        View list = field(field(elo, "binding"), "refreshLayout");
        assertTrue(await(() -> list.getVisibility() == View.VISIBLE));
        com.netease.lottery.model.EloDetailModel m = field(elo, "detailModel");
        assertEquals("2024-05-01 19:30", m.getNowInfo().getPredictTime());
    }

    /** The match page's ELO tab once the page has made it with its view. */
    com.netease.lottery.dataservice.RelotteryIndex.EloDetailPage.EloDetailPageFragment elo(FragmentActivity a) {
        assertTrue(await(() -> find(a, com.netease.lottery.dataservice.RelotteryIndex.EloDetailPage.EloDetailPageFragment.class) != null && find(a, com.netease.lottery.dataservice.RelotteryIndex.EloDetailPage.EloDetailPageFragment.class).getView() != null));
        return find(a, com.netease.lottery.dataservice.RelotteryIndex.EloDetailPage.EloDetailPageFragment.class);
    }

    /** ELO page, level curve: the server's history (home/away goals per round) fills the chart, drawn in the teams' colours. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void eloLevelCurveDrawsTheServersHistory() {
        main = startApp();
        FragmentActivity a = (FragmentActivity) route(28, "3001");
        androidx.recyclerview.widget.RecyclerView list = field(field(elo(a), "binding"), "recyclerView");
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        list.scrollToPosition(2);
        assertTrue(await(() -> list.findViewHolderForAdapterPosition(2) != null));
        com.github.mikephil.charting.charts.LineChart chart = list.findViewHolderForAdapterPosition(2).itemView.findViewById(id("vChart"));
        com.github.mikephil.charting.interfaces.datasets.ILineDataSet home = chart.getData().getDataSetByIndex(0);
        assertEquals(3, home.getEntryCount());
        assertEquals(3f, home.getEntryForIndex(2).getY(), 0);
        assertEquals(3f, chart.getData().getDataSetByIndex(1).getEntryForIndex(1).getY(), 0);
        idle(2500); // the chart's 2 s x animation
        chart.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 600, 400);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(600, 400, android.graphics.Bitmap.Config.ARGB_8888);
        chart.draw(new android.graphics.Canvas(bitmap));
        int red = 0, color = a.getColor(com.netease.lotterynews.R.color.red1);
        for (int x = 0; x < 600; x++) for (int y = 0; y < 400; y++) if (bitmap.getPixel(x, y) == color) red++;
        assertEquals(color, home.getColor(0));
        assertTrue("red pixels " + red, red > 200);
    }

    /** The ELO page of match 3001 opened through the router, its list scrolled to the time curve row. */
    private androidx.recyclerview.widget.RecyclerView eloListAtTimeCurve() {
        main = startApp();
        FragmentActivity a = (FragmentActivity) route(28, "3001");
        androidx.recyclerview.widget.RecyclerView list = field(field(elo(a), "binding"), "recyclerView");
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3));
        list.scrollToPosition(1);
        return list;
    }

    /** ELO page, time curve: the server's curve of the match shows its tip while the page is open. */
    @Test
    public void eloTimeCurveShowsTheServersTip() {
        androidx.recyclerview.widget.RecyclerView list = eloListAtTimeCurve();
        assertTrue(await(() -> list.findViewHolderForAdapterPosition(1) != null));
        android.widget.TextView tips = list.findViewHolderForAdapterPosition(1).itemView.findViewById(id("vTips"));
        assertTrue(await(() -> requested("GET /api/front/elo/match/curve/3001")));
        assertTrue(await(() -> tips.getText().toString().startsWith("即时赔率高于指数12%")));
    }

    /** ELO page, time curve: its zoom button opens the curve full screen, and that page's close button ends it. */
    @Test
    public void eloTimeCurveFullScreenClosesOnItsButton() {
        androidx.recyclerview.widget.RecyclerView list = eloListAtTimeCurve();
        assertTrue(await(() -> list.findViewHolderForAdapterPosition(1) != null && field(list.findViewHolderForAdapterPosition(1), "timeCurve") != null));
        clickId(list.findViewHolderForAdapterPosition(1).itemView, "vZoom");
        Activity full = startNext();
        assertTrue("opened " + full, full instanceof com.netease.lottery.dataservice.RelotteryIndex.EloDetailPage.TimeCurveDetailActivity);
        clickId(full.getWindow().getDecorView(), "vZoomClose");
        assertTrue(full.isFinishing());
    }

    /** Job 68: the data-product page lists the server's products; without red beans the purchase is refused and
     *  nothing is subscribed, with enough beans it is paid and subscribed. */
    @Test
    public void dataProductIsBoughtOnlyWithBalance() {
        main = startApp();
        signIn();
        try {
            com.netease.lottery.dataservice.DataPayFragment.start(main, false, 6);
            settle();
            Fragment pay = shown("DataPayFragment");
            assertTrue(await(() -> requested("GET /api/front/sp/v2/product/list/6")));
            assertTrue(await(() -> field(pay, "product") != null));
            View buy = field(field(pay, "binding"), "vBuy");
            buy.performClick();
            assertTrue(await(() -> requested("POST /api/front/buy/sp")));
            awaitReplies(); // the refusal: a toast only
            assertTrue(!server.set("1001", "sp").contains("7001"));
            server.setBalance(1001, 30);
            buy.performClick();
            assertTrue(await(() -> server.set("1001", "sp").contains("7001")));
            assertEquals(0.0, server.balance(1001), 0);
        } finally {
            server.set("1001", "sp").remove("7001");
            server.setBalance(1001, 0);
        }
    }

    /** Job 68: a data product paid with red beans shows the service-opened dialog to the signed-in buyer. */
    @Test
    public void dataProductBoughtShowsTheServiceOpenedDialog() {
        main = startApp();
        signIn();
        server.setBalance(1001, 30);
        try {
            com.netease.lottery.dataservice.DataPayFragment.start(main, false, 6);
            settle();
            Fragment pay = shown("DataPayFragment");
            assertTrue(await(() -> field(pay, "product") != null));
            ((View) field(field(pay, "binding"), "vBuy")).performClick();
            assertTrue(await(() -> server.set("1001", "sp").contains("7001")));
            awaitReplies();
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(d instanceof android.app.AlertDialog && d.isShowing());
        } finally {
            server.set("1001", "sp").remove("7001");
            server.setBalance(1001, 0);
        }
    }

    /** Job 69: the upcoming-match plans page lists the server's plans. */
    @Test
    public void upcomingPlansListTheServersPlans() {
        main = startApp();
        com.netease.lottery.dataservice.beAboutTo.BeAboutToMatchFragment.Companion.start(main, new com.netease.lottery.base.LinkInfo());
        settle();
        Fragment f = shown("BeAboutToMatchFragment");
        com.netease.lottery.dataservice.beAboutTo.BeAboutToMatchViewModel vm = new androidx.lifecycle.ViewModelProvider(f)
                .get(com.netease.lottery.dataservice.beAboutTo.BeAboutToMatchViewModel.class);
        assertTrue(await(() -> vm.getSchemeLiveData().getValue() != null));
        assertTrue(requested("GET /api/front/beAboutTo/list/0/"));
        java.util.List<Long> ids = new java.util.ArrayList<>();
        for (com.netease.lottery.model.BaseListModel x : vm.getListLiveData().getValue())
            if (x instanceof com.netease.lottery.model.SelectProjectModel) ids.add(((com.netease.lottery.model.SelectProjectModel) x).threadId);
        assertTrue(ids.toString(), ids.contains(4001L));
        assertEquals(3, vm.getStatusLiveData().getValue().intValue());
    }

    /** Job 69: a page of upcoming plans as long as the page asked for leaves the list open for the next page. */
    @Test
    public void upcomingPlansFullPageOffersTheNextPage() {
        java.util.List<JsonObject> added = new java.util.ArrayList<>();
        synchronized (server) {
            com.google.gson.JsonArray plans = server.coll("SelectProjectModel");
            for (long id = 4901; plans.size() < 10; id++) {
                JsonObject plan = plans.get(0).getAsJsonObject().deepCopy();
                plan.addProperty("threadId", id);
                plans.add(plan);
                added.add(plan);
            }
        }
        try {
            main = startApp();
            com.netease.lottery.dataservice.beAboutTo.BeAboutToMatchFragment.Companion.start(main, new com.netease.lottery.base.LinkInfo());
            settle();
            Fragment f = shown("BeAboutToMatchFragment");
            com.netease.lottery.dataservice.beAboutTo.BeAboutToMatchViewModel vm = new androidx.lifecycle.ViewModelProvider(f)
                    .get(com.netease.lottery.dataservice.beAboutTo.BeAboutToMatchViewModel.class);
            assertTrue(await(() -> vm.getHasMoreLiveData().getValue() != null));
            assertEquals(10, vm.getSchemeLiveData().getValue().getNewBeAboutTo().size());
            assertEquals(true, vm.getHasMoreLiveData().getValue());
        } finally {
            synchronized (server) {
                for (JsonObject plan : added) server.coll("SelectProjectModel").remove(plan);
            }
        }
    }

    private Fragment openNumberLotteryHub() {
        main = startApp();
        com.netease.lottery.numLottery.main_tab.NumLotteryFragment.Companion.start(main);
        settle();
        return shown("NumLotteryFragment");
    }

    /** Job 71: the number-lottery hub loads the latest draws; a game's card opens that game's draw detail. */
    @Test
    public void numberLotteryHubOpensTheGamesDetail() {
        Fragment hub = openNumberLotteryHub();
        assertTrue(await(() -> requested("GET /api/front/numGame/v2/index")));
        java.util.List<com.netease.lottery.model.NumLotterySettingEntity> games = field(hub, "settingList");
        assertTrue(await(() -> games.size() > 1)); // the cards' games, filled from the settings once the page is up
        int type = games.get(1).getType();
        ((View) field(field(hub, "binding"), "numLotteryDetail1")).performClick();
        settle();
        assertEquals("NumLotteryDetailsFragment", shown("NumLotteryDetailsFragment").getClass().getSimpleName());
        assertTrue(await(() -> requested("GET /api/front/numGame/v2/detail/" + type)));
    }

    /** Job 71: a pull to refresh of the number-lottery hub shows the new draws: a 福彩3D draw whose test number is not
     *  out yet shows none, not the last draw's. */
    @Test
    public void numberLotteryHubRefreshShowsNoOldTestNumber() {
        Fragment hub = openNumberLotteryHub();
        assertTrue(await(() -> text(hub.getView(), "试机号:3,7,2") != null));
        JsonObject threeD;
        synchronized (server) { threeD = server.coll("NumLotteryTabModel").get(0).getAsJsonObject().getAsJsonObject("threeD"); }
        com.google.gson.JsonElement testNum;
        synchronized (server) { testNum = threeD.remove("testNum"); threeD.addProperty("degree", "2024156期"); } // the server reads it meanwhile
        try {
            com.scwang.smart.refresh.layout.SmartRefreshLayout pull = field(field(hub, "binding"), "refreshLayout");
            ((com.scwang.smart.refresh.layout.listener.OnRefreshListener) field(pull, "mRefreshListener")).onRefresh(pull); // the pull's end
            assertTrue(await(() -> text(hub.getView(), "2024156期") != null));
            assertEquals(null, text(hub.getView(), "试机号"));
        } finally {
            synchronized (server) { threeD.add("testNum", testNum); threeD.addProperty("degree", "2024155期"); }
        }
    }

    /** Job 61: the message centre (router 102) lists the user's messages by kind; 全部标记已读 from the title's menu marks
     *  them read on the server. */
    @Test
    public void messageCentreListsMessagesAndReadsAll() {
        main = startApp();
        signIn();
        route(102, null);
        View page = shown("MessageFragment").getView();
        androidx.compose.ui.semantics.SemanticsPropertyKey<?> text = androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText();
        assertTrue(await(() -> node(semantics(page), text, "老赵看球发布了新方案") != null));
        assertNotNull(node(semantics(page), text, "支付宝"));
        // the title's menu: the title bar's last clickable (after back)
        androidx.compose.ui.semantics.SemanticsPropertyKey<androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>> click = androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick();
        androidx.compose.ui.semantics.SemanticsNode menu = null;
        for (androidx.compose.ui.semantics.SemanticsNode n : node(semantics(page), text, "消息(3)").getParent().getChildren()) if (n.getConfig().contains(click)) menu = n;
        menu.getConfig().get(click).getAction().invoke();
        clickText(page, "全部标记已读");
        assertTrue(await(() -> requested("POST /api/front/message/v1/updateAllMsgToRead")));
        for (com.google.gson.JsonElement m : coll("MessageModel"))
            assertEquals(m.toString(), m.getAsJsonObject().get("userId").getAsLong() == 1001, m.getAsJsonObject().get("isRead").getAsBoolean());
    }

    /** Job 71: a number-lottery game's header opens its history prizes, which list that game's past draws. */
    @Test
    public void historyPrizesListTheGamesPastDraws() {
        main = startApp();
        route(104, "101");
        assertTrue(await(() -> top.findViewById(id("vHeader")) != null));
        clickId(top.getWindow().getDecorView(), "vHeader");
        settle();
        shown("HistoryPrizeFragment");
        assertTrue(await(() -> requested("GET /api/front/numGame/history/101")));
        assertTrue(await(() -> text(top.getWindow().getDecorView(), "2024065期 06-09 21:15") != null));
        assertNotNull(text(top.getWindow().getDecorView(), "5000000"));
    }

    /** Job 53: settings → 数字彩提醒 lists the games with their draw-reminder switches; a switch is sent and kept by the server. */
    @Test
    public void numberLotteryRemindersAreListedAndSwitched() {
        login(PHONE);
        Object before = com.netease.lottery.numLottery.numLotterySetting.NumLotterySettingManager.getInstance().getSettingsLiveData().getValue();
        clickId(my.getView(), "vSetting");
        settle();
        clickId(top("MySettingActivity").getWindow().getDecorView(), "vNumLotterySetting");
        settle();
        com.netease.lottery.numLottery.numLotterySetting.NumLotterySettingAdapter adapter = field(shown("NumLotterySettingFragment"), "adapter");
        assertTrue(await(() -> requested("GET /api/front/push/v3/setting/numberGame/info")));
        // the server's answer resets every switch of the list: the list it sets replaces the page's
        assertTrue(await(() -> adapter.getData() != before && !adapter.getData().isEmpty()));
        // the double-ball row's switch (the list rebinds its rows once the server answers)
        java.util.function.Supplier<android.widget.TextView> sw = () -> ((View) text(top.getWindow().getDecorView(), "双色球").getParent()).findViewById(id("vSwitcher"));
        boolean was = "已提醒".equals(sw.get().getText().toString());
        sw.get().performClick();
        assertTrue(await(() -> requested("POST /api/front/push/v3/setting/numberGame/set")));
        JsonObject saved = null;
        for (com.google.gson.JsonElement e : coll("NumLotterySettingInfo")) if ("1001".equals(e.getAsJsonObject().get("owner").getAsString())) saved = e.getAsJsonObject();
        assertEquals(!was, saved.get("numberGameDoubleBall").getAsBoolean());
        assertTrue(await(() -> (was ? "提醒" : "已提醒").equals(sw.get().getText().toString())));
    }

    /** ELO page, time curve: the left axis spans the bars as drawn (each rate less the offset), so its top is the 12% line at 0. */
    @Test
    public void eloTimeCurveAxisSpansTheBarsAsDrawn() {
        androidx.recyclerview.widget.RecyclerView list = eloListAtTimeCurve();
        assertTrue(await(() -> list.findViewHolderForAdapterPosition(1) != null));
        com.github.mikephil.charting.charts.BarChart chart = list.findViewHolderForAdapterPosition(1).itemView.findViewById(id("vChart"));
        assertTrue(await(() -> chart.getData() != null));
        assertEquals(0f, chart.getAxisLeft().getAxisMaximum(), 1e-6f);
        assertEquals(-0.24f, chart.getAxisLeft().getAxisMinimum(), 1e-6f);
    }

    /** Job 53: the reminder list, whose divider is built to show the last one, draws it under its last game too. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void numberLotteryReminderListDrawsItsLastDivider() {
        login(PHONE);
        clickId(my.getView(), "vSetting");
        settle();
        clickId(top("MySettingActivity").getWindow().getDecorView(), "vNumLotterySetting");
        settle();
        androidx.recyclerview.widget.RecyclerView list = field(field(shown("NumLotterySettingFragment"), "binding"), "recyclerView");
        assertTrue(await(() -> requested("GET /api/front/push/v3/setting/numberGame/info") && list.getChildCount() == 6));
        settle();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(list.getWidth(), list.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        list.draw(new android.graphics.Canvas(bitmap));
        assertEquals(top.getColor(com.netease.lotterynews.R.color.transverse_line), bitmap.getPixel(list.getWidth() / 2, list.getChildAt(5).getBottom()));
    }

    /** ELO page, time curve: the page refreshed (a user-info change) draws the curve again with its three level lines, not six. */
    @Test
    public void eloTimeCurveDrawnAgainKeepsItsThreeLevelLines() {
        androidx.recyclerview.widget.RecyclerView list = eloListAtTimeCurve();
        assertTrue(await(() -> list.findViewHolderForAdapterPosition(1) != null));
        com.github.mikephil.charting.charts.BarChart chart = list.findViewHolderForAdapterPosition(1).itemView.findViewById(id("vChart"));
        assertTrue(await(() -> chart.getData() != null));
        assertEquals(3, chart.getAxisLeft().getLimitLines().size());
        markRequests(); // the requests of the refresh from here on
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.netease.lottery.event.UserInfoEvent());
        assertTrue(await(() -> requested("GET /api/front/elo/match/curve/3001")));
        awaitReplies();
        assertEquals(3, ((com.github.mikephil.charting.charts.BarChart) list.findViewHolderForAdapterPosition(1).itemView.findViewById(id("vChart"))).getAxisLeft().getLimitLines().size());
    }

    /** Red-index league page (as its league entry opens it): the head row shows the league that the server names. */
    @Test
    public void relotteryLeaguePageHeadShowsTheLeague() {
        main = startApp();
        JsonObject head = new JsonObject();
        head.addProperty("leagueMatchName", "英超");
        synchronized (server) { server.coll("RelotteryIndexLeagueMatchHeadModel").add(head); }
        try {
            com.netease.lottery.dataservice.RelotteryIndex.LeagueDetail.RelotteryIndexLeagueFragment.Companion.launch(main, 12L);
            settle();
            Fragment page = shown("RelotteryIndexLeagueFragment");
            assertTrue(await(() -> requested("GET /api/front/elo/v1/league/match/info/0/")));
            assertTrue(await(() -> text(page.getView(), "英超") != null));
            assertEquals(id("vLegName"), text(page.getView(), "英超").getId());
        } finally {
            synchronized (server) { server.coll("RelotteryIndexLeagueMatchHeadModel").remove(head); }
        }
    }
}
