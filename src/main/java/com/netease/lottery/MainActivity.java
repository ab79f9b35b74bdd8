/*
 * Hosts the app's five main tabs (home, expert, competition, number lottery, my) in one pager with
 * a bottom bar, and routes launch intents from ad landings, push notifications and view links to
 * detail screens. Red dots on the bottom bar come from server calls and from SharedPreferences
 * flags such as "my_dot", "exp_dot" and "comp_dot", and EventBus events from elsewhere in the app
 * update them. Page analytics are tracked through a single pageName that pairs each startPage with
 * an endPage, and a selectedPage index that pairs fragment enter and leave reports. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, and the daily user refresh
 * follows the same lifetime.
 */
package com.netease.lottery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.lottery.base.BaseBridgeWebFragment;
import com.netease.lottery.base.BaseWebViewActivity;
import com.netease.lottery.base.FastClickControllerActivity;
import com.netease.lottery.base.LinkInfo;
import com.netease.lottery.competition.details.CompetitionMainActivity;
import com.netease.lottery.competition.main_tab2.CompetitionTabFragment;
import com.netease.lottery.app.AppConfig;
import com.netease.lottery.event.MessageRedirectPageEvent1;
import com.netease.lottery.event.MessageRedirectPageEvent2;
import com.netease.lottery.event.MsgReadEvent;
import com.netease.lottery.event.UserInfoEvent;
import com.netease.lottery.event.MyRedDotEvent;
import com.netease.lottery.event.DurationEvent;
import com.netease.lottery.event.ExpertRedDotEvent;
import com.netease.lottery.event.LoginEvent;
import com.netease.lottery.event.MyDotRefreshEvent;
import com.netease.lottery.event.MainExpertRedAlertEvent;
import com.netease.lottery.event.SwitchToExpertEvent;
import com.netease.lottery.event.PageChangeEvent;
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.expert.ExpertFragment;
import com.netease.lottery.galaxy.AnalyticsTracker;
import com.netease.lottery.galaxy.GalaxySession;
import com.netease.lottery.galaxy2.bean.TabxEvent;
import com.netease.lottery.hotfix.HotfixManager;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.manager.ToastManager;
import com.netease.lottery.model.ApiBase;
import com.netease.lottery.model.ApiGetMessageInfo;
import com.netease.lottery.model.ApiRedDotAlert;
import com.netease.lottery.model.ApiUserInit;
import com.netease.lottery.model.UserModel;
import com.netease.lottery.my.MyFragment;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.network.ApiClient;
import com.netease.lottery.network.websocket.model.ChatAtmeMsgEventModel;
import com.netease.lottery.push.NotifyBean;
import com.netease.lottery.push.PushNotificationHelper;
import com.netease.lottery.new_scheme.NewSchemeDetailFragment;
import com.netease.lottery.upgrade.UpgradeManager;
import com.netease.lottery.util.ActivityUtil;
import com.netease.lottery.util.AppVisibilityHelper;
import com.netease.lottery.util.LogUtils;
import com.netease.lottery.util.RegGiftHelper;
import com.netease.lottery.util.OpenNativeActivityUtil;
import com.netease.lottery.manager.web.fragment.DefaultWebFragment;
import com.netease.lottery.util.SharedPrefsUtil;
import com.netease.lottery.widget.NoScrollViewPager;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

/**
 * Listens for clicks on the five tab layouts and for page changes on its own pager. Page indexes 0
 * to 4 are, in order, home, expert, competition, number lottery and my, and every switch statement
 * below relies on that order.
 */
public class MainActivity extends FastClickControllerActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Created while the activity is being constructed on the main thread, so the posted tasks run
     * on the main looper.
     */
    private Handler handler = new Handler();
    private boolean resumed = false;
    private RelativeLayout homePagerLayout;
    private RelativeLayout expertLayout;
    private RelativeLayout competitionLayout;
    private RelativeLayout newsLayout;
    private RelativeLayout myLayout;
    private MainPagerAdapter pagerAdapter;
    private NoScrollViewPager mainViewPager;
    /**
     * Last index reported by onPageSelected; the back key forwards onBackPressed to the fragment
     * at this index.
     */
    private int currentPosition = 0;
    private TextView homeTab;
    private TextView expertTab;
    private TextView competitionTab;
    private TextView lotteryTab;
    private TextView myTab;
    private View expertDot;
    private View competitionDot;
    private View myDot;

    /**
     * Name of the analytics page that is currently started, or null or empty when none is open;
     * only onEvent(PageChangeEvent) changes it.
     */
    private String pageName;
    /**
     * Built once in onCreate when the preference allows it, and set back to null once dismissed,
     * so one activity instance shows it at most once.
     */
    private Dialog exitDialog = null;

    /**
     * Refreshes user info when logged in, then reposts itself, so it repeats for as long as the
     * activity lives; onDestroy removes it.
     */
    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (ActivityUtil.isLogin()) {
                updateUserInfo(new UserInfoEvent());
            }
            // 24 * 3600 * 1000 = 86,400,000 ms, one day, which still fits in an int.
            handler.postDelayed(this, 24 * 3600 * 1000);
        }
    };
    private ImageView regImage;
    private Context context;
    /**
     * Index of the fragment that last received reportEnter through switchPage; it starts at 0, the
     * home page.
     */
    private int selectedPage;

    /**
     * Plain launch with no extras, so none of the intent handlers in onCreate do anything.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Sets the analytics page type to this class's simple name and clears the inherited
     * firstResume flag before the base class uses it.
     */
    @Override
    public void initPageInfo() {
        super.initPageInfo();
        firstResume = false;
        getPageInfo()._pt = MainActivity.class.getSimpleName();
    }

    /**
     * Order matters here: views must exist before red dot callbacks or events touch them, and
     * EventBus registration comes before any request is enqueued so that events posted from the
     * callbacks reach this activity's subscribers.
     */
    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_main);
        context = this;
        EventBus.getDefault().register(this);
        initViews();
        // Any exception from the three handlers is caught here so that startup continues; a throw
        // in an earlier handler skips the handlers after it.
        try {
            handleAdLandingIntent(getIntent());
            handlePushIntent(getIntent());
            handleViewIntent(getIntent());
        } catch (Exception e) {
            // nothing to do
        }
        HotfixManager.getInstance().init(this);
        AnalyticsTracker.init();
        ActivityUtil.initUserState();
        // Started here and ended in onDestroy, so the session spans the activity's lifetime.
        GalaxySession.getInstance().start();
        // When logged out, these loads wait for a LoginEvent with isLogin true, which triggers the
        // same four calls.
        if (ActivityUtil.isLogin()) {
            loadExpertRedDot();
            loadCompetitionDot();
            loadMyRedDot();
            loadCouponRedDot();
        }
        if (handler != null) {
            // A delay of 0 runs the first refresh on a later pass of the main loop rather than
            // inside onCreate.
            handler.postDelayed(refreshTask, 0);
        }

        // The preference defaults to true; when it is false, exitDialog stays null and the back
        // key only uses the press-twice-to-exit path.
        if (SharedPrefsUtil.getBoolean("is_show_exitapp_version_dialog", true)) {
            exitDialog = UpgradeManager.INSTANCE.createExistDialog(this);
        }
    }

    /**
     * Runs on a UserInfoEvent and is also called directly by the daily task and by the my tab
     * click. Either way, subscribers receive a UserModel: the fresh one on success, or the cached
     * one on failure when one is cached.
     */
    @Subscribe
    public void updateUserInfo(UserInfoEvent event) {
        ApiClient.getInstance()
                .userInit()
                .enqueue(new ApiCallback<ApiUserInit>() {
                    @Override
                    public void onFailure(String errMsg) {
                        UserModel httpModel = ActivityUtil.getUserModel();
                        if (httpModel != null) {
                            EventBus.getDefault().post(httpModel);
                        }
                    }

                    @Override
                    public void onSuccess(ApiUserInit model) {
                        // The fresh model is posted to subscribers first and then saved as the
                        // cached copy.
                        UserModel httpModel = model.data;
                        EventBus.getDefault().post(httpModel);
                        ActivityUtil.saveUserModel(httpModel);
                    }
                });
    }

    /**
     * The extra is set by startWithLandingPage; when present, the page is opened in a web view
     * activity with an empty title.
     */
    private void handleAdLandingIntent(Intent intent) {
        String page = intent.getStringExtra("ad_landing_page");
        if (page != null) {
            BaseWebViewActivity.start(this, "", page);
        }
    }

    /**
     * Checks run in a fixed order, and the first match wins: the help-page extra, then a native
     * redirect, then push-action payloads. Anything thrown inside is caught and printed, so the
     * declared NumberFormatException never actually leaves this method.
     */
    private void handlePushIntent(Intent intent) throws NumberFormatException {
        try {
            if(intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
                DefaultWebFragment.start(this, null, AppConfig.hostUrl + "html/apphelp.html");
                // Replaces the stored intent so that later reads of getIntent no longer see the
                // help-page extra; the intent parameter itself is unchanged.
                setIntent(new Intent());
                return;
            }

            // A native redirect returns straight away, so it never reaches the message-read report
            // below.
            MessageRedirectPageEvent1 event1 = (MessageRedirectPageEvent1) intent.getSerializableExtra("native_skip");
            if (null != event1) {
                OpenNativeActivityUtil.open(this, event1.redirectType, null);
                return;
            }

            // Only intents with this action carry a push_value payload; other actions end
            // processing here.
            if (!"com.netease.push.action".equals(intent.getAction())) {
                return;
            }

            NotifyBean notifyBean = (NotifyBean) intent.getSerializableExtra("push_value");
            if (null == notifyBean) {
                return;
            }

            // pushType selects the target screen and typeID holds its argument, a numeric id for
            // expert, match and thread pushes and a URL for URL pushes; each branch logs a Push
            // analytics event labelled with a prefix plus that id or URL.
            if ("expert".equals(notifyBean.pushType)) {
                String expertId = notifyBean.typeID;
                if (!TextUtils.isEmpty(expertId)) {
                    // A non-numeric typeID such as "12a" makes Long.valueOf throw; the outer catch
                    // swallows it, and the msgId report below is then skipped as well.
                    long id = Long.valueOf(expertId);
                    LinkInfo linkInfo = new LinkInfo();
                    linkInfo._rec_column = "";
                    linkInfo._rec_pm = "";
                    linkInfo._rec_pt = TAG;
                    linkInfo.plat = "";
                    ExpInfoProfileFragment.start(this, linkInfo, id);
                    AnalyticsTracker.trackEvent("Push", "专家" + id);
                }
            } else if ("match".equals(notifyBean.pushType)) {
                String matchId = notifyBean.typeID;
                if (!TextUtils.isEmpty(matchId)) {
                    long id = Long.valueOf(matchId);
                    LinkInfo linkInfo = new LinkInfo();
                    linkInfo._rec_column = "";
                    linkInfo._rec_pm = "";
                    linkInfo._rec_pt = TAG;
                    linkInfo.plat = "";
                    CompetitionMainActivity.Companion.start(this, linkInfo, id, 0);
                    AnalyticsTracker.trackEvent("Push", "赛事" + id);
                }
            } else if ("thread".equals(notifyBean.pushType)) {
                String threadId = notifyBean.typeID;
                if (!TextUtils.isEmpty(threadId)) {
                    long id = Long.valueOf(threadId);
                    LinkInfo linkInfo = new LinkInfo();
                    linkInfo._rec_column = "";
                    linkInfo._rec_pm = "";
                    linkInfo._rec_pt = TAG;
                    linkInfo.plat = "";
                    NewSchemeDetailFragment.launch(this, linkInfo, id, 0, 0);
                    AnalyticsTracker.trackEvent("Push", "文章" + id);
                }
            } else if ("URL".equals(notifyBean.pushType)) {
                String url = notifyBean.typeID;
                if (!TextUtils.isEmpty(url)) {
                    // For example, a URL of hostUrl + "x.html" opens in the bridge web fragment,
                    // while any URL on another host opens in the plain web view activity.
                    if (url.startsWith(AppConfig.hostUrl)) {
                        BaseBridgeWebFragment.launch(this, "", url);
                    } else {
                        BaseWebViewActivity.start(this, "", url);
                    }
                    AnalyticsTracker.trackEvent("Push", "H5" + url);
                }
            } else {
                // Any other pushType string is handed to the generic opener together with its
                // typeID.
                OpenNativeActivityUtil.INSTANCE.openByTypeString(this, notifyBean.pushType, notifyBean.typeID);
            }

            // Only a positive msgId is looked up. MsgReadEvent(false) is posted only when the
            // server returns the message, it is not deleted and it has a nonzero msgLogId;
            // failures are ignored.
            if (notifyBean.msgId > 0) {
                ApiClient.getInstance()
                        .messageInfo(notifyBean.msgId)
                        .enqueue(new ApiCallback<ApiGetMessageInfo>() {
                            @Override
                            public void onSuccess(ApiGetMessageInfo model) {
                                if (model != null && model.data != null) {
                                    if (!model.data.isDel) {
                                        if (model.data.msgLogId != 0) {
                                            EventBus.getDefault().post(new MsgReadEvent(false));
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String errMsg) {

                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles ACTION_VIEW links whose host picks the target screen and whose path holds the id
     * after its leading slash; intents with any other action are ignored.
     */
    private void handleViewIntent(Intent intent) throws NumberFormatException {
        if (!Intent.ACTION_VIEW.equals(intent.getAction())) {
            return;
        }

        Uri intentData = intent.getData();
        String host = intentData.getHost();
        String path = intentData.getPath();

        if ("expert".endsWith(host) && !path.isEmpty()) {
            // For example, a path of "/123" gives substring(1) = "123" and an id of 123. A
            // non-numeric path throws NumberFormatException, which the caller's catch absorbs.
            long id = Long.parseLong(path.substring(1));
            LinkInfo linkInfo = new LinkInfo();
            linkInfo._rec_column = "";
            linkInfo._rec_pm = "";
            linkInfo._rec_pt = TAG;
            linkInfo.plat = "";
            ExpInfoProfileFragment.start(this, linkInfo, id);
        } else if ("thread".endsWith(host) && !path.isEmpty()) {
            long id = Long.parseLong(path.substring(1));
            LinkInfo linkInfo = new LinkInfo();
            linkInfo._rec_column = "";
            linkInfo._rec_pm = "";
            linkInfo._rec_pt = TAG;
            linkInfo.plat = "";
            NewSchemeDetailFragment.launch(this, linkInfo, id, 0, 0);
        }
    }

    private void initViews() {
        mainViewPager = (NoScrollViewPager) findViewById(R.id.id_viewpager);
        // With five pages and up to four kept on each side of the current one, every page fragment
        // stays attached once it has been created.
        mainViewPager.setOffscreenPageLimit(4);
        mainViewPager.setCanScroll(false);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mainViewPager.setAdapter(pagerAdapter);
        mainViewPager.addOnPageChangeListener(this);
        // ViewPager does not call onPageSelected for the initial item, so the home tab event is
        // logged here by hand.
        AnalyticsTracker.trackEvent("Tab","首页");
        homeTab = (TextView) findViewById(R.id.id_home_pager);
        expertTab = (TextView) findViewById(R.id.id_expert);
        competitionTab = (TextView) findViewById(R.id.id_competition);
        lotteryTab = (TextView) findViewById(R.id.id_num_lottery);
        myTab = (TextView) findViewById(R.id.id_my);
        expertDot = findViewById(R.id.id_expert_dot);
        competitionDot = findViewById(R.id.id_competition_dot);
        myDot = findViewById(R.id.id_my_dot);

        homePagerLayout = (RelativeLayout) findViewById(R.id.home_pager_layout);
        expertLayout = (RelativeLayout) findViewById(R.id.expert_layout);
        competitionLayout = (RelativeLayout) findViewById(R.id.competition_layout);
        newsLayout = (RelativeLayout) findViewById(R.id.news_layout);
        myLayout = (RelativeLayout) findViewById(R.id.my_layout);

        homePagerLayout.setOnClickListener(this);
        expertLayout.setOnClickListener(this);
        competitionLayout.setOnClickListener(this);
        newsLayout.setOnClickListener(this);
        myLayout.setOnClickListener(this);

        regImage = (ImageView) findViewById(R.id.iv_reg);
        // Hides the new-user image after 5000 ms if it is still showing; onPause also hides it
        // earlier.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (regImage.getVisibility() == View.VISIBLE) {
                    regImage.setVisibility(View.GONE);
                }
            }
        }, 5000);
        regImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackEvent("Personal", "新用户优惠券提醒领取");
                LinkInfo linkInfo = new LinkInfo();
                linkInfo._rec_column = "";
                linkInfo._rec_pm = "";
                linkInfo._rec_pt = TAG;
                linkInfo.plat = "10";
                LoginActivity.start(context, linkInfo);
            }
        });
        // RegGiftHelper decides whether the new-user gift image is shown at all; when it is not
        // available, the image stays GONE from the start.
        if (RegGiftHelper.isAvailable()) {
            RegGiftHelper.show();
            regImage.setVisibility(View.VISIBLE);
        } else {
            regImage.setVisibility(View.GONE);
        }
        loadGatherInfo();
    }

    /**
     * Fire-and-forget request: a success is only logged and a failure is ignored.
     */
    private void loadGatherInfo() {
        ApiClient.getInstance()
                .gatherInfo()
                .enqueue(new ApiCallback<ApiBase>() {
                    @Override
                    public void onSuccess(ApiBase model) {
                        LogUtils.d(MainActivity.class.getName(), "gathInfo--onSuccess");
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                });
    }

    /**
     * Each tab highlights itself and jumps to its page without animation, which fires
     * onPageSelected when the page changes. The competition and my tabs also clear their stored
     * dot flags, and every click ends with a dot refresh.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_pager_layout:
                selectTab(homeTab, R.mipmap.bottom_home_icon_pressed);
                mainViewPager.setCurrentItem(0, false);
                AnalyticsTracker.trackEvent("Tab","首页");
                break;
            case R.id.expert_layout:
                selectTab(expertTab, R.mipmap.bottom_expert_icon_pressed);
                mainViewPager.setCurrentItem(1, false);
                AnalyticsTracker.trackEvent("Tab","专家");
                break;
            case R.id.competition_layout:
                selectTab(competitionTab, R.mipmap.bottom_competition_icon_pressed);
                SharedPrefsUtil.putBoolean("comp_dot", false);
                mainViewPager.setCurrentItem(2, false);
                AnalyticsTracker.trackEvent("Tab","赛事");
                break;
            case R.id.news_layout:
                selectTab(lotteryTab, R.mipmap.bottom_num_lottery_icon_pressed);
                mainViewPager.setCurrentItem(3, false);
                AnalyticsTracker.trackEvent("Tab","数字彩");
                break;
            case R.id.my_layout:
                selectTab(myTab, R.mipmap.bottom_my_icon_pressed);
                SharedPrefsUtil.putBoolean("my_dot", false);
                mainViewPager.setCurrentItem(4, false);
                AnalyticsTracker.trackEvent("Tab","我的");
                // The fragment may not exist yet, hence the null check; when it does, it is told
                // it is visible and, if the user is logged in, the user info is refreshed.
                MyFragment myFragment = (MyFragment) pagerAdapter.getFragment(4);
                if (myFragment != null) {
                    myFragment.onVisible(false);
                }
                if (ActivityUtil.isLogin()) {
                    updateUserInfo(new UserInfoEvent());
                }
                break;
        }
        // updateDot does not read its argument, so passing null is enough for a direct refresh.
        updateDot(null);
    }

    /**
     * A new launch always returns to the home tab first, then runs the same three intent handlers
     * as onCreate, with exceptions swallowed the same way.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectTab(homeTab, R.mipmap.bottom_home_icon_pressed);

        mainViewPager.setCurrentItem(0, false);
        try {
            handleAdLandingIntent(intent);
            handlePushIntent(intent);
            handleViewIntent(intent);
        } catch (Exception e) {
            // nothing to do
        }
    }

    /**
     * Sets all five tabs back to their normal top icon and text color; selectTab then overrides
     * the one being selected.
     */
    private void resetTabIcons() {
        homeTab.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.bottom_home_icon_normal, 0, 0);
        expertTab.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.bottom_expert_icon_normal, 0, 0);
        competitionTab.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.bottom_competition_icon_normal, 0, 0);
        lotteryTab.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.bottom_num_lottery_icon_normal, 0, 0);
        myTab.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.bottom_my_icon_normal, 0, 0);

        homeTab.setTextColor(getResources().getColor(R.color.color_text_18));
        expertTab.setTextColor(getResources().getColor(R.color.color_text_18));
        competitionTab.setTextColor(getResources().getColor(R.color.color_text_18));
        lotteryTab.setTextColor(getResources().getColor(R.color.color_text_18));
        myTab.setTextColor(getResources().getColor(R.color.color_text_18));
    }

    /**
     * Only the look of the bar changes here; callers must move the pager themselves.
     */
    private void selectTab(TextView tabView, int drawable) {
        resetTabIcons();
        tabView.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
        tabView.setTextColor(getResources().getColor(R.color.color_text_2));
    }

    /**
     * A null isLogin is ignored. Logging in loads all four dot sources; logging out hides the
     * three visible dots but leaves the stored preference flags as they are.
     */
    @Subscribe
    public void onEvent(LoginEvent event) {

        if (event != null && event.isLogin != null) {
            if (event.isLogin) {
                loadExpertRedDot();
                loadCompetitionDot();
                loadMyRedDot();
                loadCouponRedDot();
            } else {
                expertDot.setVisibility(View.INVISIBLE);
                showCompetitionDot(View.INVISIBLE);
                myDot.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Subscribe
    public void onEvent(SwitchToExpertEvent event) {
        selectTab(expertTab, R.mipmap.bottom_expert_icon_pressed);
        mainViewPager.setCurrentItem(1, false);
    }

    /**
     * Redirect type 5 selects the expert tab, types 7 to 13 and 15 select the competition tab, and
     * 29 selects home; any other type leaves the tab unchanged. The type is then always forwarded
     * as MessageRedirectPageEvent2.
     */
    @Subscribe
    public void onMessageRedirectPageEvent(MessageRedirectPageEvent1 e) {
        switch (e.redirectType) {
            case 5:
                selectTab(expertTab, R.mipmap.bottom_expert_icon_pressed);
                mainViewPager.setCurrentItem(1, false);
                break;
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                selectTab(competitionTab, R.mipmap.bottom_competition_icon_pressed);
                mainViewPager.setCurrentItem(2, false);
                break;
            case 15:
                selectTab(competitionTab, R.mipmap.bottom_competition_icon_pressed);
                mainViewPager.setCurrentItem(2, false);

                break;
            case 29:
                selectTab(homeTab, R.mipmap.bottom_home_icon_pressed);
                mainViewPager.setCurrentItem(0, false);
                break;
        }
        // 转发为新事件，交给 Fragment 处理
        MessageRedirectPageEvent2 e2 = new MessageRedirectPageEvent2();
        e2.redirectType = e.redirectType;
        EventBus.getDefault().post(e2);
    }

    /**
     * Ignores a repeated name. Otherwise it ends the previous page if there was one and starts the
     * new one if it is not empty, so an empty name only closes. For example, "A" to "B" ends A and
     * starts B, and "B" to "" only ends B.
     */
    @Subscribe
    public void onEvent(PageChangeEvent event) {
        if (TextUtils.equals(pageName, event.pageName)) {
            return;
        }

        if (!TextUtils.isEmpty(pageName)) {
            AnalyticsTracker.endPage("CLOS",pageName);
        }

        pageName = event.pageName;
        if (!TextUtils.isEmpty(pageName)) {
            AnalyticsTracker.startPage("CLOS",pageName);
        }
    }

    /**
     * Runs on the main thread because it changes views. On the competition page it marks
     * competition items read on the server and hides that dot; on the my page it clears "my_dot"
     * first, so the my dot is always hidden while that tab is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDot(MyDotRefreshEvent myDotRefreshEvent) {
        // 进入界面后修改红点标记
        switch (mainViewPager.getCurrentItem()) {
            case 2:
                markCompetitionRead();
                showCompetitionDot(View.INVISIBLE);
                break;

            case 4:
                SharedPrefsUtil.putBoolean("my_dot", false);
                break;

            case 1:
                break;
        }

        boolean showMyDot = SharedPrefsUtil.getBoolean("my_dot", false);
        myDot.setVisibility(showMyDot ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * An @-me chat message lights the competition dot unless the competition page is already
     * showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatAtmeMsgEventModel(ChatAtmeMsgEventModel event) {
        if (mainViewPager.getCurrentItem() != 2) {
            showCompetitionDot(View.VISIBLE);
        }
    }

    /**
     * The very first time the dot becomes visible, a tip popup is shown above the competition tab,
     * aligned to the tab's bottom edge. The preference is flipped before showing it, so it never
     * appears again, and the popup closes itself after 5000 ms if its content view still exists.
     */
    private void showCompetitionDot(int show) {
        competitionDot.setVisibility(show);
        //我有新@
        if (show == View.VISIBLE && SharedPrefsUtil.getBoolean("IS_FIRST_COMPETITION_DOT", true)) {
            SharedPrefsUtil.putBoolean("IS_FIRST_COMPETITION_DOT", false);
            final QuickPopup popup= QuickPopupBuilder.with(this)
                    .contentView(R.layout.layout_first_at_me_tips)
                    .config(new QuickPopupConfig().gravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL).alignBackground(true).background(null).offsetY(-30).alignBackgroundGravity(Gravity.BOTTOM))
                    .show(competitionLayout);

            competitionDot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (popup.getContentView() != null) {
                        popup.dismiss();
                    }
                }
            }, 5000);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Restarts analytics for the current tab, because onPause closed the open page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PushNotificationHelper.initPush(this, R.mipmap.ic_launcher);

        resumed = true;
        AppVisibilityHelper.setBackground(false);
        trackCurrentPage(mainViewPager.getCurrentItem());
    }


    /**
     * Marks the app as in the background, closes the analytics page with an empty name, and hides
     * the new-user image.
     */
    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        AppVisibilityHelper.setBackground(true);
        onEvent(new PageChangeEvent(""));

        if (regImage.getVisibility() == View.VISIBLE) {
            regImage.setVisibility(View.GONE);
        }
    }

    /**
     * Only a positive count changes anything; it shows the dot, stores "exp_dot" and notifies
     * other subscribers. A zero count or a failure leaves the current state.
     */
    private void loadExpertRedDot() {
        ApiClient.getInstance()
                .expertRedDot(ActivityUtil.getUserId())
                .enqueue(new ApiCallback<ApiRedDotAlert>() {
                    @Override
                    public void onSuccess(ApiRedDotAlert model) {
                        if (model != null && model.data != null) {
                            if (model.data.count > 0) {
                                expertDot.setVisibility(View.VISIBLE);
                                SharedPrefsUtil.putBoolean("exp_dot", true);
                                EventBus.getDefault().post(new ExpertRedDotEvent());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                });
    }

    /**
     * Tells the server the expert dot was seen; the result is ignored.
     */
    private void clearExpertRedDot() {
        ApiClient.getInstance()
                .clearExpertRedDot(ActivityUtil.getUserId())
                .enqueue(new ApiCallback<ApiBase>() {
                    @Override
                    public void onSuccess(ApiBase model) {

                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                });
    }

    /**
     * A true status reloads the dot from the server; false clears the flag and the view locally
     * and then on the server.
     */
    @Subscribe
    public void updateExpertRedAlert(MainExpertRedAlertEvent event) {
        if (event.getRedAlertStatus) {
            loadExpertRedDot();
        } else {
            SharedPrefsUtil.putBoolean("exp_dot", false);
            expertDot.setVisibility(View.INVISIBLE);
            clearExpertRedDot();
        }
    }

    /**
     * The my dot is only shown through updateDot: this sets "my_dot" and posts a
     * MyDotRefreshEvent, which updateDot handles on the main thread.
     */
    private void loadMyRedDot() {
        ApiClient.getInstance()
                .myServiceRedDot(ActivityUtil.getUserId())
                .enqueue(new ApiCallback<ApiRedDotAlert>() {
                    @Override
                    public void onSuccess(ApiRedDotAlert model) {
                        if (model != null && model.data != null) {
                            if (model.data.count > 0) {
                                SharedPrefsUtil.putBoolean("my_dot", true);
                                MyDotRefreshEvent myDotRefreshEvent = new MyDotRefreshEvent();
                                myDotRefreshEvent.setSource("my_service_pay");
                                EventBus.getDefault().post(myDotRefreshEvent);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                });
    }

    /**
     * Stores the request time under "my_coupon_red_point", then queries two endpoints that share
     * the "my_dot" flag. Either positive count shows the dot, and when both are positive the
     * events are simply posted twice.
     */
    private void loadCouponRedDot() {
        SharedPrefsUtil.putLong("my_coupon_red_point", System.currentTimeMillis());
        ApiClient.getInstance()
                .myCouponRedDot(ActivityUtil.getUserId())
                .enqueue(new ApiCallback<ApiRedDotAlert>() {
                    @Override
                    public void onSuccess(ApiRedDotAlert model) {
                        if (model != null && model.data != null) {
                            if (model.data.count > 0) {
                                SharedPrefsUtil.putBoolean("my_dot", true);
                                EventBus.getDefault().post(new MyRedDotEvent());
                                EventBus.getDefault().post(new MyDotRefreshEvent());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                });

        ApiClient.getInstance()
                .myCouponRedDotExtra(ActivityUtil.getUserId())
                .enqueue(new ApiCallback<ApiRedDotAlert>() {
                    @Override
                    public void onSuccess(ApiRedDotAlert model) {
                        if (model != null && model.data != null) {
                            if (model.data.count > 0) {
                                SharedPrefsUtil.putBoolean("my_dot", true);
                                EventBus.getDefault().post(new MyRedDotEvent());
                                EventBus.getDefault().post(new MyDotRefreshEvent());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                });
    }

    /**
     * A positive count shows the dot, possibly with the one-time tip popup; a zero count or a
     * failure never hides it.
     */
    private void loadCompetitionDot() {
        ApiClient.getInstance()
                .competitionRedDot(ActivityUtil.getUserId())
                .enqueue(new ApiCallback<ApiRedDotAlert>() {
                    @Override
                    public void onSuccess(ApiRedDotAlert model) {
                        if (model != null && model.data != null) {
                            if (model.data.count > 0) {
                                showCompetitionDot(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {

                    }
                });
    }

    /**
     * Called from updateDot whenever the competition page is current; the result is ignored.
     */
    private void markCompetitionRead() {
        ApiClient.getInstance()
                .markCompetitionRead(ActivityUtil.getUserId())
                .enqueue(new ApiCallback<ApiBase>() {
                    @Override
                    public void onSuccess(ApiBase model) {

                    }

                    @Override
                    public void onFailure(String errMsg) {
                    }
                });
    }

    /**
     * Stops the daily refresh, detaches the page listener and unregisters from EventBus. The final
     * PageChangeEvent is a direct method call, so it still runs after unregistering.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(refreshTask);
        mainViewPager.removeOnPageChangeListener(this);
        AnalyticsTracker.release();
        EventBus.getDefault().unregister(this);
        GalaxySession.getInstance().end();
        onEvent(new PageChangeEvent(""));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps currentPosition in step with the pager, then sends page analytics, the tab title event
     * and the fragment leave and enter reports.
     */
    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        trackCurrentPage(position);
        reportTabTitle(position);
        switchPage(position);
    }

    /**
     * Maps positions 0 to 4 to the tab label strings in tab order; any other position sends the
     * event with a null title.
     */
    private void reportTabTitle(int position) {
        String tabTitle = null;
        switch (position) {
            case 0:
                tabTitle = "首页";
                break;
            case 1:
                tabTitle = "专家";
                break;
            case 2:
                tabTitle = "赛事";
                break;
            case 3:
                tabTitle = "数字彩";
                break;
            case 4:
                tabTitle = "我的";
                break;
        }
        new TabxEvent(tabTitle).send();
    }

    /**
     * Reports leave on the previous fragment before enter on the new one, then records the new
     * index. Because selectedPage starts at 0, the first switch reports leave on the home
     * fragment.
     */
    private void switchPage(int position) {
        pagerAdapter.getFragment(selectedPage).reportLeave(null);
        selectedPage = position;
        pagerAdapter.getFragment(position).reportEnter();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * A status of 0 reports enter on the current fragment; any other status reports leave.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDurationEvent(DurationEvent event) {
        if (event.status == 0) {
            pagerAdapter.getFragment(mainViewPager.getCurrentItem()).reportEnter();
        } else {
            pagerAdapter.getFragment(mainViewPager.getCurrentItem()).reportLeave(null);
        }
    }

    /**
     * Home and my send fixed page names. Expert delegates to its fragment and returns, and number
     * lottery also returns; neither sends a PageChangeEvent, so pageName is left as it was. For
     * competition, the name comes from the inner ViewPager2's tab: 0, 1 and 2 map to names, and
     * any other index returns without an event.
     */
    private void trackCurrentPage(int position) {
        String pageName = "";
        switch (position) {
            case 0:
                pageName = "首页";
                break;
            case 1:
                ((ExpertFragment) pagerAdapter.getFragment(1)).onVisible(false);
                return;
            case 2:
                int currentTab = ((ViewPager2) ((CompetitionTabFragment) pagerAdapter.getFragment(2)).getView().findViewById(R.id.vViewPager)).getCurrentItem();
                switch (currentTab) {
                    case 0:
                        pageName = "赛事-关注-关注的比赛";
                        break;
                    case 1:
                        pageName = "赛事-足球";
                        break;
                    case 2:
                        pageName = "赛事-篮球";
                        break;
                    default:
                        return;
                }
                break;
            case 3:
                return;
            case 4:
                pageName = "我的";
                break;
            default:
                return;
        }
        onEvent(new PageChangeEvent(pageName));
    }

    /**
     * On a back key down: if an exit dialog exists and canShowExitDialog returns false, the dialog
     * is shown and the key is consumed. Otherwise the first press shows a toast and the next press
     * within 2000 ms finishes, for example presses at 0, 1500 and 4000 ms give toast, finish,
     * toast. Outside the dialog path, the current fragment also gets onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            if (exitDialog != null && !ActivityUtil.canShowExitDialog(this)) {
                exitDialog.show();
                exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        ToastManager.show(R.string.exit_app);
                        // Dismissing the dialog opens the same 2-second window, so one more back
                        // press exits; clearing exitDialog sends later presses down the
                        // double-press path.
                        lastBackTime = System.currentTimeMillis();
                        exitDialog = null;
                    }
                });
                return true;
            } else {
                if (System.currentTimeMillis() - lastBackTime > 2000) {
                    ToastManager.show(R.string.exit_app);
                    lastBackTime = System.currentTimeMillis();
                } else {
                    // 两秒内再次按返回键则退出
                    finish();
                }
            }

            pagerAdapter.getFragment(currentPosition).onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private long lastBackTime = 0;

    /**
     * Every result is passed on to the my fragment, whatever the request code, when that fragment
     * exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyFragment myFragment = (MyFragment) pagerAdapter.getFragment(4);
        if (myFragment != null) {
            myFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Puts the page into the "ad_landing_page" extra that handleAdLandingIntent reads once the
     * activity receives this intent.
     */
    public static void startWithLandingPage(Activity activity, String path) {
        Intent intent = new Intent();
        intent.putExtra("ad_landing_page", path);
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
    }

}
