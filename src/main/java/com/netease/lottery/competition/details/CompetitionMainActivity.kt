/*
 * Shows one match's detail screen: a header with team logos, names, scores and status, a tabbed
 * pager of sub-pages, a live web view for football in progress, and overlay panels for a pull-down
 * surprise view, a lottery page and a vote page. Data comes from CompetitionMainVM LiveData
 * through observers registered in onCreate. Those observers redraw views through findViewCached
 * and keep the latest model in competitionModel, which click handlers and EventBus handlers read
 * later. Overlay fragments are created lazily and added on first access. Handler-driven timers for
 * the countdown and for auto-hiding the header buttons are cleared in onDestroy.
 */
package com.netease.lottery.competition.details

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import butterknife.ButterKnife
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.netease.lottery.R
import com.netease.lottery.app.AppConfig
import com.netease.lottery.app.Lottery
import com.netease.lottery.base.BaseActivity
import com.netease.lottery.base.BaseBridgeWebFragment
import com.netease.lottery.base.BaseWebView
import com.netease.lottery.base.BaseWebViewActivity
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.competition.LiveRemind.LiveRemindManager
import com.netease.lottery.competition.details.fragments.LotteryWebFragment
import com.netease.lottery.competition.details.fragments.VoteWebFragment
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.competition.details.fragments.top_surprise.TopSurpriseFragment
import com.netease.lottery.database.store.MatchRecordStore
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.event.UpdateSwitchEvent
import com.netease.lottery.galaxy.GalaxyTracker
import com.netease.lottery.galaxy2.GalaxyTracker2
import com.netease.lottery.galaxy2.bean.EntryxEvent
import com.netease.lottery.galaxy2.bean.SubpageEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.main.before.competition.BeforeCompetitionMainActivity
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.ToastUtil
import com.netease.lottery.manager.popup.PopupManager
import com.netease.lottery.manager.popup.dialog.UnlockAnalyzeDialog
import com.netease.lottery.model.AnalyzeDataModel
import com.netease.lottery.model.CompetitionModel
import com.netease.lottery.model.DrawLotteryModel
import follow.FollowHelper
import com.netease.lottery.network.websocket.model.ChatAtmeMsgEventModel
import app.share.CompetitionShareData
import com.netease.lottery.share.ShareView
import com.netease.lottery.tcm.TCMWebFragment
import com.netease.lottery.util.ActivityUtil
import com.netease.lottery.util.DensityUtil
import com.netease.lottery.util.ImageLoadUtils
import com.netease.lottery.util.SpUtil
import com.netease.lottery.widget.NetworkErrorView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Handles header taps itself through onClick, since it implements View.OnClickListener. Every
 * data-driven view change goes through findViewCached, and the views must come from the layout set
 * in onCreate.
 */
class CompetitionMainActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds process-wide state shared by every instance of this screen, so several open match
     * pages read and write the same lastMatchId and matchIdLiveData.
     */
    companion object {

        /**
         * 最后的 MatchId
         */
        private var lastMatchId: Long = 0

        /**
         * 全局单例的 LiveData，onResume 时若当前 MatchId 与上次的不相等，则更新其值
         */
        val matchIdLiveData = MutableLiveData<Long>()

        /**
         * Builds the launch intent with the keys "LINK_INFO", "match_id" and "index", which the
         * matchId and index lazies read back. When SwitchManager reports before mode, it starts
         * the other match page instead and returns without starting this one.
         */
        @JvmStatic
        fun start(context: Context, from: LinkInfo?, matchId: Long, index: Int?) {
            // In isBeforeMode the other match page is opened, and index is not passed to it.
            if (SwitchManager.isBeforeMode()) {
                BeforeCompetitionMainActivity.start(context, from, matchId)
                return
            }
            val intent = Intent(context, CompetitionMainActivity::class.java)
            // The cast picks the Serializable overload of putExtra, so a null LinkInfo can still
            // be stored under its key.
            intent.putExtra("LINK_INFO", from as Serializable?)
            intent.putExtra("match_id", matchId)
            // A non-null index is stored as a boxed Integer, which getIntExtra reads back. A null
            // index is stored as null, so getIntExtra falls back to its default of 0.
            intent.putExtra("index", index as Serializable?)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, matchId: Long, index: Int) = start(context, null, matchId, index)
    }

    /**
     * Created on the first scheduleAutoHide call and reused afterwards, so each call can cancel
     * the pending hide before posting a new one.
     */
    private var hideHandler: Handler? = null
    private var hideRunnable: Runnable? = null
    /**
     * Maps a view id to the view found for it, so repeated lookups in observers skip findViewById.
     * Only non-null results are stored.
     */
    private val viewCache = hashMapOf<Int, View>()
    private var loginRequested = false
    private var isLive = false
    /**
     * Set from the live snapshot's lotteryCategoryId. The value 1 selects the football header
     * layout and background; any other value selects the basketball one.
     */
    private var categoryId: Int = 0
    /**
     * Latest model delivered by either the competition observer or the live score observer. It
     * stays null until the first delivery, and the share, follow, tab tracking and dialog handlers
     * all check it before acting.
     */
    private var competitionModel: CompetitionModel? = null
    private var pageAdapter: CompetitionPageAdapter? = null
    /**
     * Uptime in milliseconds of the last accepted share tap. The share listener compares against
     * it to drop taps that come within 300 ms.
     */
    private var lastShareTime: Long = 0
    /**
     * The first child of the app bar and its layout params, looked up once by setAppBarScrollFlags
     * and then reused on every page change.
     */
    private var appBarChild: View? = null
    private var appBarChildParams: AppBarLayout.LayoutParams? = null
    /**
     * Set to 0 when the model is isJc and to 1 otherwise. Both selectPage and the tab-tracking
     * labels branch on it, because the two adapters order their tabs differently.
     */
    private var pageMode = 0
    /**
     * Badge view inflated once into the container of the first tab's title by updateTipBadge, then
     * only its text and visibility change.
     */
    private var tabTipView: View? = null
    /**
     * Guards setupPages so that selectPage runs only for the first model. Later reloads rebuild
     * the adapter without moving the user's tab.
     */
    private var firstLoad = true //第一次进入按钮选中状态
    /**
     * Team page URLs are assigned to match the header sides. For category 1 the home team sits on
     * the left; otherwise the guest team does.
     */
    private var leftTeamUrl: String? = ""
    private var rightTeamUrl: String? = ""
    private var pageTitle = ""

    /**
     * Returns the cached view, or looks it up and caches it. A failed lookup is not cached, so it
     * is retried on the next call. Cached views stay referenced for the activity's lifetime.
     */
    private fun findViewCached(resId: Int): View? {
        return viewCache[resId] ?: findViewById<View>(resId)?.also {
            viewCache[resId] = it
        }
    }

    /**
     * Match id from the launch intent; it is 0 when the extra is missing.
     */
    val matchId: Long by lazy {
        intent?.getLongExtra("match_id", 0L) ?: 0L
    }

    /**
     * Entry hint chosen by the caller. selectPage maps the values 1, 10, 1000, 21 and 22 to fixed
     * tabs and treats every other value through the match-status rules.
     */
    private val index: Int by lazy {
        intent?.getIntExtra("index", 0) ?: 0
    }

    /**
     * 弹框管理器
     */
    private val popupManager: PopupManager by lazy {
        // Created on first access with this page's tracking info. onResume asks it for dialogs
        // through getPopupManagerInstance.
        PopupManager(this, getPageInfo())
    }

    /**
     * 页面的ViewModel，绑定到 Lifecycle 上
     */
    private val viewModel: CompetitionMainVM by lazy {
        // The factory gives the ViewModel this match id. ViewModelProvider returns the same
        // instance for this activity across configuration changes.
        ViewModelProvider(this, CompetitionMainVMFactory(matchId)).get(CompetitionMainVM::class.java)
    }

    /**
     * 抽奖倒计时
     */
    val countdown = MutableLiveData<Int>()

    fun setCategoryId(categoryId: Int) {
        this.categoryId = categoryId
    }

    fun getCategoryId() = categoryId

    /**
     * Created and added to the vTopSurprise container on first access. The
     * setTopSurpriseVisibility call in initViews makes that first access, whichever branch it
     * takes.
     */
    private val topSurpriseFragment by lazy {
        TopSurpriseFragment().also { fragment ->
            if (!fragment.isAdded) {
                supportFragmentManager.beginTransaction().add(com.netease.lotterynews.R.id.vTopSurprise, fragment).commit()
            }
        }
    }

    /**
     * Web fragment that loads the lottery page for this match into vLotteryLayout. It is added on
     * first access, which drawLotteryUpdate or setLotteryLayoutVisibility can trigger.
     */
    private val lotteryFragment by lazy {
        LotteryWebFragment().also { fragment ->
            fragment.arguments = Bundle().also {
                it.putString(BaseBridgeWebFragment.EXTRA_URL, AppConfig.BASE_URL + "html/lottery.html?matchid=" + matchId)
            }
            if (!fragment.isAdded) {
                supportFragmentManager.beginTransaction().add(com.netease.lotterynews.R.id.vLotteryLayout, fragment).commit()
            }
        }
    }

    /**
     * Web fragment that loads the vote page for this match into vVoteLayout. It is first touched
     * in animateVotePanel's end callback, so it is created when the panel first finishes
     * animating.
     */
    private val voteFragment by lazy {
        VoteWebFragment().also { fragment ->
            fragment.arguments = Bundle().also {
                it.putString(BaseBridgeWebFragment.EXTRA_URL, AppConfig.BASE_URL + "html/vote.html?id=" + matchId)
            }
            if (!fragment.isAdded) {
                supportFragmentManager.beginTransaction().add(com.netease.lotterynews.R.id.vVoteLayout, fragment).commit()
            }
        }
    }

    /**
     * Handles full match data in order: team URLs, the live web view, the bet entry, page setup,
     * lottery state and the at-me badge. Finally it sets page state 3 to reveal the content.
     */
    private val competitionObserver: Observer<CompetitionModel> = Observer { model: CompetitionModel? ->
        if (model == null) return@Observer
        competitionModel = model
        // For example, with lotteryCategoryId 1, leftTeamUrl gets homeTeamUrl. With 2 or null,
        // leftTeamUrl gets guestTeamUrl, matching the team order that liveScoreObserver draws in
        // the header.
        if (model.lotteryCategoryId != null && model.lotteryCategoryId == 1) {
            leftTeamUrl = model.webView?.homeTeamUrl
            rightTeamUrl = model.webView?.guestTeamUrl
        } else {
            rightTeamUrl = model.webView?.homeTeamUrl
            leftTeamUrl = model.webView?.guestTeamUrl
        }

        if (model.lotteryCategoryId != null && model.lotteryCategoryId == 1) {
            // Only football with matchStatus 2 and a non-empty live URL swaps the header for the
            // web view. The header becomes INVISIBLE rather than GONE, so it keeps its layout
            // space.
            if (model.matchStatus == 2 && model.webView != null && !TextUtils.isEmpty(model.webView?.live)) {
                isLive = true
                (findViewCached(R.id.competiton_item) as ConstraintLayout?)?.visibility = View.INVISIBLE
                (findViewCached(R.id.web_view) as BaseWebView?)?.visibility = View.VISIBLE
                (findViewCached(R.id.web_view) as BaseWebView?)?.load(model.webView?.live)
                (findViewCached(R.id.web_view) as BaseWebView?)?.webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                        super.onPageStarted(view, url, favicon)
                        // Page callbacks can arrive after the activity starts finishing, so view
                        // updates are skipped in that case.
                        if (!ActivityUtil.isActivityFinished(this@CompetitionMainActivity)) {
                            (findViewCached(R.id.web_view_loading) as LinearLayout?)?.visibility = View.VISIBLE
                            (findViewCached(R.id.web_view) as BaseWebView?)?.visibility = View.GONE
                        }
                    }

                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        if (!ActivityUtil.isActivityFinished(this@CompetitionMainActivity)) {
                            (findViewCached(R.id.web_view_loading) as LinearLayout?)?.visibility = View.GONE
                            (findViewCached(R.id.web_view) as BaseWebView?)?.visibility = View.VISIBLE
                            // After each finished page, the follow, share and back buttons hide
                            // two seconds later unless a touch shows them again.
                            scheduleAutoHide()
                        }
                    }
                }
            }
        }

        // The bet entry appears only when play is not hidden and the model has a tcmEntrance.
        // bet_entrance is the fallback image, and onUpdateSwitchEvent applies the same rule again
        // when switches change.
        if (!SwitchManager.isPlayHidden() && model.tcmEntrance != null) {
            (findViewCached(R.id.bet_layout) as RelativeLayout?)?.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(model.tcmEntrance?.img)) {
                ImageLoadUtils.loadImage(this@CompetitionMainActivity, model.tcmEntrance?.img, findViewCached(R.id.bet_icon) as ImageView?, R.mipmap.bet_entrance)
            }
            (findViewCached(R.id.bet_layout) as RelativeLayout?)?.setOnClickListener {
                GalaxyTracker.onEvent("Match_Tab", "赛事主页-竞猜功能入口")
                if (!TextUtils.isEmpty(model.tcmEntrance?.url)) {
                    TCMWebFragment.start(this@CompetitionMainActivity, model.tcmEntrance?.url)
                }
            }
        } else {
            (findViewCached(R.id.bet_layout) as RelativeLayout?)?.visibility = View.GONE
        }

        // Rebuilds the pager adapter on every delivery. Only the first delivery also selects the
        // starting tab.
        setupPages(model)

        drawLotteryUpdate(model)

        // The badge shows only when atMeMsgWarnFlag is exactly 1. Null or any other value hides
        // it.
        setAtMeVisible(model.atMeMsgWarnFlag != null && model.atMeMsgWarnFlag == 1)

        viewModel.pageState.value = 3
    }

    /**
     * Starts the draw countdown when the model has an active draw, and creates the lottery
     * fragment so its page is added ahead of being shown. startCountdown ignores the call while a
     * countdown is still running.
     */
    private fun drawLotteryUpdate(model: CompetitionModel) {
        val drawLottery = model.drawLottery
        if (drawLottery != null && drawLottery.hasDrawLottery == true) {
            startCountdown(drawLottery)
            // This bare access only forces the lazy creation and adding of the lottery fragment.
            lotteryFragment
        }
    }

    /**
     * 全局网络异常时的观察者
     */
    private val networkErrorObserver: Observer<Boolean> = Observer { isError: Boolean? ->
        (findViewCached(R.id.error_view) as NetworkErrorView).setNetworkError(isError ?: false)
    }

    /**
     * 顶部浮层的提示消息
     */
    private val topSurpriseTipsObserver: Observer<Boolean> = Observer { isShow ->
        val otherCount: Int = SpUtil.getInt("sp_show_competition_tips_times", 0)
        if (isShow == true) {
            // The tip is skipped while the tip or the panel itself is already on screen.
            if ((findViewCached(R.id.vTopSurpriseTips) as TextView).visibility != View.VISIBLE
                    && (findViewCached(R.id.vTopSurprise) as FrameLayout).visibility != View.VISIBLE) {
                // For example, a stored count of 2 shows the tip and stores 3. From then on the
                // tip never appears.
                if (otherCount < 3) {
                    (findViewCached(R.id.vTopSurpriseTips) as TextView).visibility = View.VISIBLE
                    SpUtil.putInt("sp_show_competition_tips_times", otherCount + 1)
                    (findViewCached(R.id.vTopSurpriseTips) as TextView)
                            .postDelayed({ (findViewCached(R.id.vTopSurpriseTips) as TextView?)?.visibility = View.GONE }, 3000)
                }
            }
        }
    }

    /**
     * Shows the at-me badge when a mention targets the logged-in user in this match's chat and the
     * chat page is not scrolled to the bottom.
     */
    private val atMeObserver: Observer<ChatAtmeMsgEventModel> = Observer { msg ->
        val beAtUserId = msg.content?.beAtUserId
        if (beAtUserId != null && beAtUserId == ActivityUtil.getUserId()) {
            val chatId = msg.content?.chatId
            if (chatId != null && chatId.toLong() == matchId) {
                // Page 0 is expected to be the chat. The as? cast yields null for any other
                // fragment, and then no badge is shown.
                val item = pageAdapter?.getItem(0)
                val fragment = item as? ChatFragment
                if (fragment != null && !fragment.isAtBottom()) {
                    setAtMeVisible(true)
                }
            }
        }
    }

    /**
     * 整个页面状态，是否是加载/网络错误/内容
     */
    private val pageStateObserver: Observer<Int> = Observer { state ->
        when (state) {
            0 -> {
                (findViewCached(R.id.error_view) as NetworkErrorView?)?.visibility = View.GONE
            }
            1 -> {
                (findViewCached(R.id.error_view) as NetworkErrorView?)?.visibility = View.VISIBLE
                (findViewCached(R.id.error_view) as NetworkErrorView?)?.showError(0, R.mipmap.network_error, R.mipmap.no_data, "", null, View.OnClickListener { viewModel.loadData() })
            }
            2 -> {
                (findViewCached(R.id.error_view) as NetworkErrorView?)?.visibility = View.VISIBLE
                (findViewCached(R.id.error_view) as NetworkErrorView?)?.showError(1, R.mipmap.network_error, R.mipmap.no_data, "该场比赛暂无数据", null, null)
            }
            3 -> {
                (findViewCached(R.id.error_view) as NetworkErrorView?)?.visibility = View.GONE
                (findViewCached(R.id.attach) as ImageView?)?.visibility = View.VISIBLE
                (findViewCached(R.id.share_view) as ImageView?)?.visibility = View.VISIBLE
                (findViewCached(R.id.mBack) as ImageView?)?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 比赛快照的观察者，主要用于状态的变化
     */
    private val liveScoreObserver: Observer<CompetitionModel> = Observer { model: CompetitionModel? ->
        if (model == null) return@Observer
        val football = model.footballLiveScore
        val basketball = model.basketballLiveScore
        competitionModel = model
        val lotteryCategoryId = model.lotteryCategoryId
        // The category and background change only when the snapshot carries a category. A null
        // category keeps the previous one.
        if (lotteryCategoryId != null) {
            setCategoryId(lotteryCategoryId)
            if (getCategoryId() == 1) {
                (findViewCached(R.id.top_view) as ConstraintLayout?)?.setBackgroundResource(R.mipmap.ic_match_detail_football_bg)
            } else {
                (findViewCached(R.id.top_view) as ConstraintLayout?)?.setBackgroundResource(R.mipmap.ic_match_detail_basketball_bg)
            }
        }
        (findViewCached(R.id.attach) as ImageView).setImageResource(if (model.hasFollowed) R.mipmap.competition_details_follow_true else R.mipmap.competition_details_follow_false)

        //赛事名称、比赛时间
        val leagueMatch = model.leagueMatch
        if (leagueMatch != null) {
            // For example, a categoryName of "X" gives the prefix "[X]  " in front of the league
            // name. An empty name gives no prefix.
            val categoryName = if (!TextUtils.isEmpty(model.categoryName)) ("[" + model.categoryName) + "]  " else ""
            (findViewCached(R.id.league_name) as TextView?)?.text = categoryName + leagueMatch.leagueName
            (findViewCached(R.id.date_time) as TextView?)?.text = model.matchTime
        }
        // In the basketball layout the guest team is on the left and the home team, marked as
        // host, is on the right. The football branch below reverses this.
        if (model.lotteryCategoryId == null || model.lotteryCategoryId != 1) {
            //左侧球队Logo、名字、分数
            ImageLoadUtils.loadCircleImage(this@CompetitionMainActivity, model.guestTeam?.teamIcon, findViewCached(R.id.left_logo) as CircleImageView?, R.mipmap.competition_logo_114)
            //右侧球队Logo、名字、分数
            ImageLoadUtils.loadCircleImage(this@CompetitionMainActivity, model.homeTeam?.teamIcon, findViewCached(R.id.right_logo) as CircleImageView?, R.mipmap.competition_logo_114)
            (findViewCached(R.id.left_name) as TextView).text = model.guestTeam?.teamName
            (findViewCached(R.id.right_name) as TextView).text = model.homeTeam?.teamName + "(主)"
            // matchStatus 1 is drawn as not started, with "VS" and blank scores. Every other
            // status, including null, shows the scores around " - ".
            if (model.matchStatus == null || model.matchStatus != 1) {
                (findViewCached(R.id.competition_score) as TextView?)?.text = " - "
                (findViewCached(R.id.left_competition_score) as TextView).text = basketball?.guestScore.toString()
                (findViewCached(R.id.right_competition_score) as TextView).text = basketball?.homeScore.toString()
            } else {
                (findViewCached(R.id.competition_score) as TextView?)?.text = "VS"
                (findViewCached(R.id.left_competition_score) as TextView).text = ""
                (findViewCached(R.id.right_competition_score) as TextView).text = ""
            }
            //判断是否要变色
            if ((basketball?.highlight ?: 0) > 0) {
                if (basketball?.highlight == 1 || basketball?.highlight == 3) {
                    animateColor(findViewCached(R.id.right_name) as TextView, "textColor", R.color.animator_color_text_start, R.color.white)
                    animateColor(findViewCached(R.id.right_competition_score) as TextView, "textColor", R.color.animator_color_text_start, R.color.white)
                }
                if (basketball?.highlight == 2 || basketball?.highlight == 3) {
                    animateColor(findViewCached(R.id.left_name) as TextView, "textColor", R.color.animator_color_text_start, R.color.white)
                    animateColor(findViewCached(R.id.left_competition_score) as TextView, "textColor", R.color.animator_color_text_start, R.color.white)
                }
                // The flag is cleared on the model held in LiveData, so a re-delivery of the same
                // snapshot, such as from updateFollow, does not flash again.
                basketball?.highlight = 0
            }
        } else {
            //左侧球队Logo、名字、分数
            ImageLoadUtils.loadCircleImage(this@CompetitionMainActivity, model.homeTeam?.teamIcon, findViewCached(R.id.left_logo) as CircleImageView?, R.mipmap.competition_logo_114)
            //右侧球队Logo、名字、分数
            ImageLoadUtils.loadCircleImage(this@CompetitionMainActivity, model.guestTeam?.teamIcon, findViewCached(R.id.right_logo) as CircleImageView?, R.mipmap.competition_logo_114)
            (findViewCached(R.id.mHalfScoreAndCornerKick) as TextView).text = football?.halfScore ?: ""
            (findViewCached(R.id.left_name) as TextView).text = model.homeTeam?.teamName + "(主)"
            (findViewCached(R.id.right_name) as TextView).text = model.guestTeam?.teamName
            if (model.matchStatus == null || model.matchStatus != 1) {
                (findViewCached(R.id.competition_score) as TextView?)?.text = " - "
                (findViewCached(R.id.left_competition_score) as TextView).text = football?.homeScore.toString()
                (findViewCached(R.id.right_competition_score) as TextView).text = football?.guestScore.toString()
            } else {
                (findViewCached(R.id.competition_score) as TextView?)?.text = "VS"
                (findViewCached(R.id.left_competition_score) as TextView).text = ""
                (findViewCached(R.id.right_competition_score) as TextView).text = ""
            }
            //判断是否要变色
            if ((football?.highlight ?: 0) > 0) {
                // For football the home team is on the left, so highlight 1 flashes the left side
                // here and 2 flashes the right side.
                if (football?.highlight == 1 || football?.highlight == 3) {
                    animateColor(findViewCached(R.id.left_name) as TextView, "textColor", R.color.animator_color_text_start, R.color.white)
                    animateColor(findViewCached(R.id.left_competition_score) as TextView, "textColor", R.color.animator_color_text_start, R.color.white)
                }
                if (football?.highlight == 2 || football?.highlight == 3) {
                    animateColor(findViewCached(R.id.right_name) as TextView, "textColor", R.color.animator_color_text_start, R.color.white)
                    animateColor(findViewCached(R.id.right_competition_score) as TextView, "textColor", R.color.animator_color_text_start, R.color.white)
                }
                football?.highlight = 0
            }
        }

        //状态，分钟
        if (model.matchStatus == null || model.matchStatus != 2) {
            if (model.lotteryCategoryId == null || model.lotteryCategoryId != 1) {
                (findViewCached(R.id.competition_status) as TextView?)?.text = basketball?.status.toString()
            } else {
                (findViewCached(R.id.competition_status) as TextView?)?.text = football?.status.toString()
            }
            (findViewCached(R.id.competition_status) as TextView?)?.setTextColor(ContextCompat.getColor(this@CompetitionMainActivity, R.color.color_text_9))
        } else {
            //篮球
            if (model.lotteryCategoryId == null || model.lotteryCategoryId != 1) {
                // Remaining seconds are shown as mm:ss after the status. For example, 605 gives
                // "10:05" and 65 gives "01:05". When overStatus is 1, a finish marker is appended
                // instead; a remaining time of 0 appends nothing.
                var minute = ""
                if (basketball?.overStatus == 1) {
                    minute = "完"
                } else if ((basketball?.remainingTime ?: 0L) != 0L) {
                    var minutes = basketball?.remainingTime?.let { it / 60 }.toString()
                    if (minutes.length == 1) {
                        minutes = "0$minutes"
                    }
                    val seconds = basketball?.remainingTime?.let { it % 60 }.toString()
                    minute = minutes + ":" + (if (seconds.length == 1) "0$seconds" else seconds)
                }
                (findViewCached(R.id.competition_status) as TextView?)?.text = "${basketball?.status ?: ""}$minute"
            } else {
                // statusEnum 2 caps the minute at half of totalMin, or 90 when totalMin is
                // missing. For example, totalMin 90 gives 45: liveTime 30 shows "30'" and liveTime
                // 47 shows "45+'".
                val statusEnum = football?.statusEnum
                if (statusEnum == 2) {
                    val live = football!!
                    val halfMin = live.totalMin?.let { it / 2 }
                    val time = if ((live.liveTime ?: 0L) < (halfMin ?: 90))
                        (live.liveTime ?: 0L).toString() + "'"
                    else
                        (halfMin ?: 90).toString() + "+'"
                    (findViewCached(R.id.competition_status) as TextView?)?.text = "进行中$time"
                } else if (statusEnum == 4) {
                    // statusEnum 4 caps the minute at totalMin. For example, liveTime 95 with
                    // totalMin 90 shows "90+'". Any other enum shows the plain status text.
                    val live = football!!
                    val time = if ((live.liveTime ?: 0L) < (live.totalMin ?: 90))
                        (live.liveTime ?: 0L).toString() + "'"
                    else
                        (live.totalMin ?: 90).toString() + "+'"
                    (findViewCached(R.id.competition_status) as TextView?)?.text = "进行中$time"
                } else {
                    (findViewCached(R.id.competition_status) as TextView?)?.text = football?.status.toString()
                }
            }
            // A football statusEnum of 10 keeps the muted color even in this branch; every other
            // in-progress case uses the in-process color.
            if (model.lotteryCategoryId == 1 && football?.statusEnum == 10) {
                (findViewCached(R.id.competition_status) as TextView?)?.setTextColor(ContextCompat.getColor(this@CompetitionMainActivity, R.color.color_text_9))
            } else {
                (findViewCached(R.id.competition_status) as TextView?)?.setTextColor(ContextCompat.getColor(this@CompetitionMainActivity, R.color.status_text_in_process))
            }
        }
        // Must run after all the header texts above are set, because it copies them.
        finishLiveScore(model)
    }

    /**
     * Copies the header's names, scores and status, including the status color, into the compact
     * toolbar shown when the app bar collapses. It may also start the draw countdown.
     */
    private fun finishLiveScore(model: CompetitionModel) {
        (findViewCached(R.id.mTBLeftName) as TextView).text = (findViewCached(R.id.left_name) as TextView).text
        (findViewCached(R.id.mTBLeftSource) as TextView).text = (findViewCached(R.id.left_competition_score) as TextView).text
        (findViewCached(R.id.mTBSource) as TextView).text = (findViewCached(R.id.competition_score) as TextView).text
        (findViewCached(R.id.mTBRightSource) as TextView).text = (findViewCached(R.id.right_competition_score) as TextView).text
        (findViewCached(R.id.mTBRightName) as TextView).text = (findViewCached(R.id.right_name) as TextView).text
        (findViewCached(R.id.mTBStatus) as TextView).text = (findViewCached(R.id.competition_status) as TextView).text
        (findViewCached(R.id.mTBStatus) as TextView).setTextColor((findViewCached(R.id.competition_status) as TextView).textColors)
        val drawLottery = model.drawLottery
        // The countdown starts only when expiredTime is above 0. Zeroing it afterwards stops a
        // re-delivered copy of this snapshot from starting it again.
        if (drawLottery != null && drawLottery.hasDrawLottery == true && (drawLottery.expiredTime ?: 0) > 0) {
            startCountdown(drawLottery)
            drawLottery.expiredTime = 0
        }
    }

    /**
     * Up to half of the app bar's scroll range, the compact score row stays hidden; past half, it
     * shows and the right-side buttons hide. For example, a range of 400 and an offset of -150
     * gives 150, which is at most 200, so the expanded mode is kept.
     */
    private val offsetListener = AppBarLayout.OnOffsetChangedListener { appbar, verticalOffset ->
        val abs = Math.abs(verticalOffset)
        if (abs <= appbar.totalScrollRange / 2) {
            (findViewCached(R.id.mTBSourceLayout) as ConstraintLayout).visibility = View.GONE
            (findViewCached(R.id.mTBRightLayout) as ConstraintLayout).visibility = View.VISIBLE
        } else {
            (findViewCached(R.id.mTBSourceLayout) as ConstraintLayout).visibility = View.VISIBLE
            (findViewCached(R.id.mBack) as ImageView).visibility = View.VISIBLE
            (findViewCached(R.id.mTBRightLayout) as ConstraintLayout).visibility = View.GONE
        }
        // A ForceRefreshParams event is posted on every offset change, not only when the mode
        // switches.
        EventBus.getDefault().post(ForceRefreshParams())
    }

    /**
     * Gives the tracking page info a page type and uses the match id as its key. It does nothing
     * when there is no intent.
     */
    override fun initPageInfo() {
        super.initPageInfo()
        intent ?: return
        getPageInfo()._pt = "赛事详情页"
        getPageInfo()._pk = matchId.toString()
    }

    /**
     * setContentView must come before initViews, because every findViewCached lookup depends on
     * it. Observers are registered before loadData, and LiveData delivers the latest value to each
     * observer anyway.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_competition_layout)
        EventBus.getDefault().register(this)
        ButterKnife.bind(this)
        initViews()
        viewModel.bindMatch(matchId)
        viewModel.liveScoreData.observe(this, liveScoreObserver)
        viewModel.pageState.observe(this, pageStateObserver)
        // networkError codes 1 and 2 count as an error. Any other code, including null, clears it.
        viewModel.networkError.observe(this) { networkErrorObserver.onChanged(it == 1 || it == 2) }
        viewModel.competitionData.observe(this, competitionObserver)
        viewModel.topSurpriseTips.observe(this, topSurpriseTipsObserver)
        viewModel.atMeMsg.observe(this, atMeObserver)
        viewModel.loadData()
        // Records the visit off the main thread in a GlobalScope coroutine, which is not tied to
        // this activity's lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            MatchRecordStore.insert(matchId, ActivityUtil.getUserId())
        }
        if (ActivityUtil.isLogin()) {
            GlobalScope.launch(Dispatchers.IO) {
                MatchRecordStore.insert(matchId, ActivityUtil.getUserId())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks the popup manager for any dialogs for the scene code 6, then starts tracking the
        // page and marks this match as current for live reminders.
        getPopupManagerInstance().requestDialogs(6)
        GalaxyTracker2.pageStart(getPageInfo())
        LiveRemindManager.setCurrentMatchId(matchId)

        // lastMatchId is shared by all instances and set in onPause. On the very first resume it
        // is 0, so this match's id is posted. After leaving match B's page it is B's id, so B is
        // posted. When the ids are equal, nothing is posted.
        if (lastMatchId != matchId) {
            matchIdLiveData.value = if (lastMatchId == 0L) matchId else lastMatchId
        }
    }

    /**
     * Ends page tracking and clears the current match with -1. It then records this match id for
     * the next resume of any match page.
     */
    override fun onPause() {
        super.onPause()
        GalaxyTracker2.viewEvent(getPageInfo()._pk, "match", "1")
        GalaxyTracker2.pageEnd(getPageInfo(), null)
        LiveRemindManager.setCurrentMatchId(-1L)

        lastMatchId = matchId
    }

    /**
     * Tears down the web view and stops both handlers, so neither the auto-hide runnable nor the
     * countdown ticks run after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        ButterKnife.unbind(this)
        if ((findViewCached(R.id.web_view) as BaseWebView?) != null) {
            (findViewCached(R.id.web_view) as BaseWebView?)?.removeAllViews()
            (findViewCached(R.id.web_view) as BaseWebView?)?.destroy()
        }
        EventBus.getDefault().unregister(this)
        hideHandler?.removeCallbacksAndMessages(null)

        countdownHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Back closes one overlay per press, in this order: lottery, then vote (animated), then the
     * surprise panel. Only when none is visible does it leave the screen.
     */
    override fun onBackPressed() {
        when {
            (findViewCached(R.id.vLotteryLayout) as FrameLayout).visibility == View.VISIBLE -> setLotteryLayoutVisibility(View.GONE)
            (findViewCached(R.id.vVoteLayoutBG) as LinearLayout).visibility == View.VISIBLE -> animateVotePanel(View.GONE)
            (findViewCached(R.id.vTopSurprise) as FrameLayout).visibility == View.VISIBLE -> setTopSurpriseVisibility(View.GONE)
            else -> super.onBackPressed()
        }
    }

    /**
     * Public entry for other components to reload; it defaults to a refresh load.
     */
    fun refreshData(isRefresh: Boolean = true) {
        viewModel.loadData(isRefresh)
    }

    /**
     * Picks the starting tab from index and pageMode. For example, index 1 opens tab 3 in mode 0
     * and tab 2 in mode 1, and index 21 or 22 opens tab 5 in mode 0. With any other index in mode
     * 0, status 1 and userConsumeStatus 0 open tab 3.
     */
    private fun selectPage(mode: Int) {
        when (index) {
            1 -> {
                if (mode == 0) {
                    (findViewCached(R.id.view_Pager) as ViewPager?)?.currentItem = 3
                } else {
                    (findViewCached(R.id.view_Pager) as ViewPager?)?.currentItem = 2
                }
            }
            10 -> {
                (findViewCached(R.id.view_Pager) as ViewPager?)?.currentItem = 1
            }
            1000 -> {
                (findViewCached(R.id.view_Pager) as ViewPager?)?.currentItem = 0
            }
            21, 22 -> {
                if (mode == 0) {
                    (findViewCached(R.id.view_Pager) as ViewPager?)?.currentItem = 5
                } else {
                    (findViewCached(R.id.view_Pager) as ViewPager?)?.currentItem = 2
                }
            }
            else -> {
                if (mode == 0) {
                    // A missing model or any status other than 1 opens tab 1. Status 1 opens tab 3
                    // or tab 2 depending on userConsumeStatus.
                    if (competitionModel == null || competitionModel?.matchStatus == null || competitionModel?.matchStatus != 1) {
                        (findViewCached(R.id.view_Pager) as ViewPager?)?.currentItem = 1
                    } else if (competitionModel?.userConsumeStatus == 0) {
                        (findViewCached(R.id.view_Pager) as ViewPager?)?.currentItem = 3
                    } else {
                        (findViewCached(R.id.view_Pager) as ViewPager?)?.currentItem = 2
                    }
                } else {
                    if (competitionModel == null || competitionModel?.matchStatus == null || competitionModel?.matchStatus != 1) {
                        (findViewCached(R.id.view_Pager) as ViewPager?)?.currentItem = 1
                    } else {
                        (findViewCached(R.id.view_Pager) as ViewPager?)?.currentItem = 2
                    }
                }
            }
        }
    }

    /**
     * Creates a new adapter on each call and binds the tab layout to it again. isJc models get
     * pageMode 0 with five offscreen pages and the scheme count in a tab title; the others get
     * pageMode 1 with three.
     */
    private fun setupPages(model: CompetitionModel?) {
        if (model == null) return
        this.competitionModel = model
        if (!model.isJc) {
            pageMode = 1
            pageAdapter = CompetitionPageAdapter(this, model, getLinkInfo(), matchId, index, pageMode)
            (findViewCached(R.id.view_Pager) as ViewPager?)?.adapter = pageAdapter

            (findViewCached(R.id.view_Pager) as ViewPager?)?.offscreenPageLimit = 3
            (findViewCached(R.id.vTabLayout) as SlidingTabLayout?)?.setViewPager(findViewCached(R.id.view_Pager) as ViewPager?)
        } else {
            pageMode = 0
            pageAdapter = CompetitionPageAdapter(this, model, getLinkInfo(), matchId, index, pageMode)
            pageAdapter?.updateSchemeTitle(model.threadCount)
            (findViewCached(R.id.view_Pager) as ViewPager?)?.adapter = pageAdapter

            (findViewCached(R.id.view_Pager) as ViewPager?)?.offscreenPageLimit = 5
            (findViewCached(R.id.vTabLayout) as SlidingTabLayout?)?.setViewPager(findViewCached(R.id.view_Pager) as ViewPager?)
        }
        // Only the first model chooses the starting tab. Later rebuilds keep whatever tab the
        // pager lands on.
        if (firstLoad) {
            selectPage(pageMode)
            firstLoad = false
        }
    }

    /**
     * 初始化视图
     */
    private fun initViews() {
        // The score typeface comes from the app's assets and is applied to both the header scores
        // and the compact toolbar scores.
        val mTypeface = Typeface.createFromAsset(Lottery.getContext().getAssets(), "fonts/ALTGOT2N.TTF")
        (findViewCached(R.id.competition_score) as TextView?)?.typeface = mTypeface
        (findViewCached(R.id.left_competition_score) as TextView?)?.typeface = mTypeface
        (findViewCached(R.id.right_competition_score) as TextView?)?.typeface = mTypeface
        (findViewCached(R.id.mTBSource) as TextView?)?.typeface = mTypeface
        (findViewCached(R.id.mTBLeftSource) as TextView?)?.typeface = mTypeface
        (findViewCached(R.id.mTBRightSource) as TextView?)?.typeface = mTypeface

        (findViewCached(R.id.app_bar_layout) as AppBarLayout).addOnOffsetChangedListener(offsetListener)
        (findViewCached(R.id.view_Pager) as ViewPager?)?.offscreenPageLimit = 4
        (findViewCached(R.id.bet_layout) as RelativeLayout?)?.setOnClickListener(this)
        (findViewCached(R.id.mBack) as ImageView?)?.setOnClickListener(this)
        (findViewCached(R.id.attach) as ImageView?)?.setOnClickListener(this)
        (findViewCached(R.id.left_team_layout) as LinearLayout?)?.setOnClickListener(this)
        (findViewCached(R.id.right_team_layout) as LinearLayout?)?.setOnClickListener(this)
        (findViewCached(R.id.top_view) as ConstraintLayout?)?.setOnClickListener(this)
        (findViewCached(R.id.vAtMeCompetion) as TextView?)?.setOnClickListener(this)

        /**
         * 设置支持js
         */
        val wb = findViewCached(R.id.web_view) as BaseWebView?
        wb?.settings.run {
            this?.javaScriptEnabled = true
            this?.setAllowFileAccessFromFileURLs(false)
            this?.setAllowUniversalAccessFromFileURLs(false)
        }

        /**
         * 分享页面
         */
        (findViewCached(R.id.share_view) as ImageView).setOnClickListener {
            // Sharing needs a loaded model, so until one arrives the tap only shows a toast.
            if (competitionModel == null) {
                ToastUtil.show("还未获取赛事信息")
                return@setOnClickListener
            }
            //频繁点击的问题
            if (SystemClock.uptimeMillis() - lastShareTime < 300) {
                return@setOnClickListener
            }
            lastShareTime = SystemClock.uptimeMillis()
            ShareView(this@CompetitionMainActivity, CompetitionShareData(this@CompetitionMainActivity, competitionModel!!), false).show(findViewCached(R.id.share_view) as ImageView?)
        }
        (findViewCached(R.id.web_view) as BaseWebView?)?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if ((findViewCached(R.id.attach) as ImageView?)?.visibility == View.GONE) {
                    (findViewCached(R.id.attach) as ImageView?)?.visibility = View.VISIBLE
                    (findViewCached(R.id.share_view) as ImageView?)?.visibility = View.VISIBLE
                    (findViewCached(R.id.mBack) as ImageView?)?.visibility = View.VISIBLE
                    scheduleAutoHide()
                } else {
                    (findViewCached(R.id.attach) as ImageView?)?.visibility = View.GONE
                    (findViewCached(R.id.share_view) as ImageView?)?.visibility = View.GONE
                    (findViewCached(R.id.mBack) as ImageView?)?.visibility = View.GONE
                }
            }
            // Returning false leaves the touch unconsumed, so the web page still receives it.
            return@setOnTouchListener false
        }
        (findViewCached(R.id.vTabLayout) as SlidingTabLayout?)?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                val model = competitionModel
                when (position) {
                    0 -> {
                        GalaxyTracker.onEvent("Match_Tab", "聊天室")
                        if (model != null) {
                            sendSubpage("聊天室")
                        }
                    }
                    1 -> {
                        //直播
                        GalaxyTracker.onEvent("Match_Tab", "直播")
                        if (model != null) {
                            sendSubpage("直播")
                        }
                    }
                    2 -> {
                        if (model != null) {
                            if (pageMode == 1) {
                                sendSubpage("数据")
                            } else {
                                sendSubpage("方案")
                            }
                        }
                    }
                    3 -> {
                        if (model != null) {
                            if (pageMode == 1) {
                                sendSubpage("情报")
                            } else {
                                sendSubpage("数据")
                            }
                        }
                    }
                    4 -> {
                        if (model != null) {
                            sendSubpage("情报")
                        }
                    }
                    5 -> {
                        if (model != null) {
                            sendSubpage("模型")
                        }
                    }
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // Starts with the flags for page 0, which keep the header fixed. onPageSelected updates
        // the flags on every page change.
        setAppBarScrollFlags(0)
        (findViewCached(R.id.view_Pager) as ViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                setAppBarScrollFlags(position)
            }

        })
        (findViewCached(R.id.vSmartRefreshLayout) as SmartRefreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                setTopSurpriseVisibility(View.VISIBLE)
                (findViewCached(R.id.vSmartRefreshLayout) as SmartRefreshLayout).finishRefresh()
            }

        })
        (findViewCached(R.id.vTopSurprise) as FrameLayout).setOnClickListener { setTopSurpriseVisibility(View.GONE) }

        // The panel starts open when the stored flag is true, which is the default when nothing is
        // stored. Either branch creates the surprise fragment.
        if (SpUtil.getBoolean("sp_top_surprise_fragment_tips", true)) {
            setTopSurpriseVisibility(View.VISIBLE)
        } else {
            setTopSurpriseVisibility(View.GONE)
        }

        viewModel.pageState.value = 0
    }

    /**
     * The event id is the model's matchInfoId as a string, and every caller first checks that the
     * model is loaded.
     */
    private fun sendSubpage(tag: String) {
        SubpageEvent(getPageInfo()).apply {
            this.id = competitionModel?.matchInfoId.toString()
            this.type = "match"
            this.tab = ""
            this.tag = tag
            this._pm = "切换子页面"
        }.send()
    }

    /**
     * 设置AppBarScrollFlags
     */
    private fun setAppBarScrollFlags(pagePosition: Int) {
        if (appBarChild == null) {
            appBarChild = (findViewCached(R.id.app_bar_layout) as AppBarLayout).getChildAt(0)
        }
        if (appBarChildParams == null) {
            appBarChildParams = appBarChild?.layoutParams as AppBarLayout.LayoutParams
        }
        when (pagePosition) {
            0 -> appBarChildParams?.scrollFlags = 0
            else -> appBarChildParams?.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        }
        // The params are set again because changing scrollFlags alone does not make the app bar
        // re-read them.
        appBarChild?.layoutParams = appBarChildParams
    }

    /**
     * Routes taps on the header's follow, team, back and at-me views. Views that are registered
     * but matched by no branch do nothing here.
     */
    override fun onClick(v: View) {
        when (v.id) {
            com.netease.lotterynews.R.id.attach -> {
                // Following needs a login. Without one it opens the login page and stops there.
                if (!ActivityUtil.isLogin()) {
                    loginRequested = true
                    LoginActivity.start(this, getPageInfo().createLinkInfo("头图", "5"))
                    return
                }
                if (competitionModel == null) return
                (findViewCached(R.id.attach) as ImageView).isEnabled = false
                FollowHelper.follow(this, competitionModel?.hasFollowed, competitionModel?.matchInfoId)
                // The tracked action is "unfollow" when the match is currently followed, since the
                // tap toggles that state.
                GalaxyTracker2.followEvent(getPageInfo(), competitionModel?.matchInfoId.toString(), if (competitionModel?.hasFollowed == true) "unfollow" else "follow", "头图")
            }
            com.netease.lotterynews.R.id.left_team_layout -> {
                // The team page opens only for a non-empty URL. Tracking is sent whenever the
                // model is loaded, even when no page opens.
                if (!TextUtils.isEmpty(leftTeamUrl)) {
                    BaseWebViewActivity.start(this, "", leftTeamUrl)
                }
                if (competitionModel != null) {
                    EntryxEvent(getPageInfo()).apply {
                        this.id = competitionModel?.matchInfoId.toString()
                        this.type = "match"
                        this.tag = "主队"
                        this._pm = "头图"
                    }.send()
                }
            }
            com.netease.lotterynews.R.id.right_team_layout -> {
                if (!TextUtils.isEmpty(rightTeamUrl)) {
                    BaseWebViewActivity.start(this, "", rightTeamUrl)
                }
                if (competitionModel != null) {
                    EntryxEvent(getPageInfo()).apply {
                        this.id = competitionModel?.matchInfoId.toString()
                        this.type = "match"
                        this.tag = "客队"
                        this._pm = "头图"
                    }.send()
                }
            }
            com.netease.lotterynews.R.id.mBack -> {
                // finish does not return from this method, so the tracking event below is still
                // sent.
                finish()
                if (competitionModel != null) {
                    EntryxEvent(getPageInfo()).apply {
                        this.id = competitionModel?.matchInfoId.toString()
                        this.type = "match"
                        this.tag = "返回"
                        this._pm = "头图"
                    }.send()
                }
            }
            com.netease.lotterynews.R.id.vAtMeCompetion -> {
                (findViewCached(R.id.vAtMeCompetion) as TextView).visibility = View.GONE
                (findViewCached(R.id.view_Pager) as ViewPager).currentItem = 0
                // Switches to the chat page and asks its ViewModel to scroll to the mention. If
                // page 0 is not a ChatFragment, the page switch still happens.
                val item = pageAdapter?.getItem(0)
                val fragment = item as? ChatFragment
                fragment?.chatViewModel?.scrollToAtMe?.value = true
            }
        }
    }

    fun setAtMeVisible(show: Boolean) {
        (findViewCached(R.id.vAtMeCompetion) as TextView).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * A login reloads the match data with isRefresh false. A logout or a null flag is ignored.
     */
    @Subscribe
    fun onEvent(event: LoginEvent) {
        if (event.isLogin != null && event.isLogin!!) {
            viewModel.loadData(false)
        }
    }

    /**
     * Re-applies the bet entry rule after switches change. Unlike the listener in
     * competitionObserver, this one reads competitionModel at tap time.
     */
    @Subscribe
    fun onUpdateSwitchEvent(msg: UpdateSwitchEvent) {
        if (!SwitchManager.isPlayHidden() && competitionModel != null && competitionModel?.tcmEntrance != null) {
            (findViewCached(R.id.bet_layout) as RelativeLayout?)?.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(competitionModel?.tcmEntrance?.img)) {
                ImageLoadUtils.loadImage(this@CompetitionMainActivity, competitionModel?.tcmEntrance?.img, findViewCached(R.id.bet_icon) as ImageView?, R.mipmap.bet_entrance)
            }
            (findViewCached(R.id.bet_layout) as RelativeLayout?)?.setOnClickListener {
                GalaxyTracker.onEvent("Match_Tab", "赛事主页-竞猜功能入口")
                if (!TextUtils.isEmpty(competitionModel?.tcmEntrance?.url)) {
                    TCMWebFragment.start(this@CompetitionMainActivity, competitionModel?.tcmEntrance?.url)
                }
            }
        } else {
            (findViewCached(R.id.bet_layout) as RelativeLayout?)?.visibility = View.GONE
        }
    }

    /**
     * Creates the handler and the hide runnable once. Because each call removes the pending post
     * before posting, repeated calls push the hide to two seconds after the latest call.
     */
    private fun scheduleAutoHide() {
        if (hideHandler == null) {
            hideHandler = Handler()
        }
        if (hideRunnable == null) {
            hideRunnable = Runnable {
                // The buttons hide only if the follow button is still visible. If they were
                // already hidden, a late run changes nothing.
                if ((findViewCached(R.id.attach) as ImageView?) != null && (findViewCached(R.id.attach) as ImageView?)?.visibility == View.VISIBLE) {
                    (findViewCached(R.id.attach) as ImageView?)?.visibility = View.GONE
                    (findViewCached(R.id.share_view) as ImageView?)?.visibility = View.GONE
                    (findViewCached(R.id.mBack) as ImageView?)?.visibility = View.GONE
                }

            }
        }
        hideHandler?.removeCallbacks(hideRunnable!!)
        hideHandler?.postDelayed(hideRunnable!!, 2000)
    }

    /**
     * Animates an int property by name through its setter, so "textColor" drives setTextColor.
     * ArgbEvaluator blends each color channel instead of counting through raw ints, and each run
     * lasts three seconds.
     */
    private fun animateColor(view: View, property: String, startColor: Int, endColor: Int) {
        val colorAnimation = ObjectAnimator.ofInt(view, property, ContextCompat.getColor(view.context, startColor), ContextCompat.getColor(view.context, endColor))
        colorAnimation.duration = 3000 // milliseconds
        colorAnimation.setEvaluator(ArgbEvaluator())
        colorAnimation.start()
    }

    /**
     * Sets the panel's visibility and tells the surprise fragment whether it is visible. The first
     * call creates the fragment, and tracking events are sent only on show.
     */
    private fun setTopSurpriseVisibility(v: Int) {
        (findViewCached(R.id.vTopSurprise) as FrameLayout).visibility = v
        topSurpriseFragment.setUserVisibleHint(v == View.VISIBLE)
        if (v == View.VISIBLE) {
            GalaxyTracker.onEvent("Match_Tab", "下拉二层弹出")
            EntryxEvent(getPageInfo()).apply {
                this.id = matchId.toString()
                this.type = "match"
                this.tag = "下拉二层弹出"
                this._pm = "浮层"
            }.send()
        }
    }

    /**
     * Puts a people-count badge on the first tab's title. For example, 500 shows "500", 1500 is
     * formatted as "1.5" with "k", and 12345 as "1.2" with "w". The badge hides only when the
     * count is exactly 0, and any exception is printed and swallowed.
     */
    fun updateTipBadge(number: Int?) {
        try {
            val tabStrip = findViewCached(R.id.vTabLayout) as SlidingTabLayout
            val textView = tabStrip.getTitleView(0)
            // The badge is added only when the title's parent is a RelativeLayout; otherwise
            // nothing changes.
            val container = textView.parent as? RelativeLayout
            if (container != null) {
                // When tabTipView is null or not a child of this container, indexOfChild returns
                // -1, so the badge is inflated and added again.
                if (container.indexOfChild(tabTipView) < 0) {
                    tabTipView = LayoutInflater.from(container.context).inflate(R.layout.tab_tip_pop, container, false)
                    container.addView(tabTipView)
                }
                var peopleInfo = ""
                if (number in 0..999) {
                    peopleInfo = number.toString()
                } else if (number in 1000..9999) {
                    peopleInfo = ActivityUtil.removeTrailingZero(String.format("%.1f", (number ?: 0).toFloat() / 1000)) + "k"
                } else {
                    peopleInfo = ActivityUtil.removeTrailingZero(String.format("%.1f", (number ?: 0).toFloat() / 10000)) + "w"
                }
                tabTipView?.findViewById<TextView>(R.id.vTabTipPop)?.text = "$peopleInfo" + "人"
                tabTipView?.visibility = if (number == 0) View.GONE else View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Showing or hiding the lottery panel also creates and adds the lottery fragment if it does
     * not exist yet.
     */
    private fun setLotteryLayoutVisibility(v: Int) {
        (findViewCached(R.id.vLotteryLayout) as FrameLayout).visibility = v
        lotteryFragment.setUserVisibleHint(v == View.VISIBLE)
    }

    /**
     * Hiding shrinks the vote layout to 0 while moving it and fades the background to 0 over 300
     * ms. Showing scales up and fades in with duration 0, so it appears at once.
     */
    private fun animateVotePanel(v: Int) {
        val scaleFrom = if (v == View.GONE) 1.0f else 0.0f
        val scaleTo = if (v == View.GONE) 0.0f else 1.0f
        val pivotXFrom: Float = if (v == View.GONE) (findViewCached(R.id.vVoteLayout) as FrameLayout).right / 2f else 0f
        // The hide target for Y is 225 dp converted to pixels, minus half of the layout's bottom
        // edge.
        val pivotYFrom: Float = if (v == View.GONE) {
            DensityUtil.dip2px(this, 225f).toFloat() - (findViewCached(R.id.vVoteLayout) as FrameLayout).bottom / 2f
        } else {
            0f
        }
        val scaleY = ObjectAnimator.ofFloat((findViewCached(R.id.vVoteLayout) as FrameLayout), "scaleY", scaleFrom, scaleTo)
        val scaleX = ObjectAnimator.ofFloat((findViewCached(R.id.vVoteLayout) as FrameLayout), "scaleX", scaleFrom, scaleTo)

        // Translations start from the view's current left and top values. When showing, both end
        // at 0.
        val translateX = ObjectAnimator.ofFloat((findViewCached(R.id.vVoteLayout) as FrameLayout), "translationX", (findViewCached(R.id.vVoteLayout) as FrameLayout).left.toFloat(), pivotXFrom)
        val translateY = ObjectAnimator.ofFloat((findViewCached(R.id.vVoteLayout) as FrameLayout), "translationY", (findViewCached(R.id.vVoteLayout) as FrameLayout).top.toFloat(), pivotYFrom)

        val alphaFrom = if (v == View.GONE) 1f else 0f
        val alphaTo = if (v == View.GONE) 0f else 1f
        val alpha = ObjectAnimator.ofFloat((findViewCached(R.id.vVoteLayoutBG) as LinearLayout), "alpha", alphaFrom, alphaTo)
        AnimatorSet().apply {
            play(scaleY).with(scaleX).with(translateX).with(translateY).with(alpha)
            duration = if (v == View.GONE) 300 else 0
            addListener(object : Animator.AnimatorListener {
                // The background's visibility changes only when the animation ends, so when
                // hiding, the panel stays visible until it has shrunk.
                override fun onAnimationEnd(animation: Animator?) {
                    (findViewCached(R.id.vVoteLayoutBG) as LinearLayout).visibility = v
                    voteFragment.setUserVisibleHint(v == View.VISIBLE)
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationStart(animation: Animator?) {
                }

            })
        }.start()
    }

    /**
     * 关注的更新
     */
    @Subscribe
    fun updateFollow(info: FollowEvent) {
        if (info.type != "match") {
            return
        }
        val followMatchId = info.id
        val matchId = viewModel.liveScoreData.value?.matchInfoId
        if (matchId == null || followMatchId != matchId) {
            return
        }
        (findViewCached(R.id.attach) as ImageView).isEnabled = true
        viewModel.liveScoreData.value?.hasFollowed = info.isFollowed
        // Setting the LiveData to its own value still notifies observers, so liveScoreObserver
        // redraws the header with the new follow state.
        viewModel.liveScoreData.value = viewModel.liveScoreData.value
    }

    /**
     * 显示统计数据的对话框
     */
    fun showAnalyzeDialog(dataModel: AnalyzeDataModel?) {
        competitionModel?.let {
            UnlockAnalyzeDialog.create(this, it, dataModel)?.show()
        }
    }

    /**
     * 显示或关闭抽奖组件
     */
    fun setLotteryVisible(v: Boolean) {
        // The lottery page reloads every time the panel opens. The reload is skipped when the
        // fragment has no web view yet.
        if (v) {
            lotteryFragment.baseWebView?.reload()
            setLotteryLayoutVisibility(View.VISIBLE)
        } else {
            setLotteryLayoutVisibility(View.GONE)
        }
    }

    /**
     * 显示或关闭投票组件
     */
    fun setVoteVisible(v: Boolean) {
        if (v) {
            animateVotePanel(View.VISIBLE)
        } else {
            animateVotePanel(View.GONE)
        }
    }

    /**
     * Created when the activity is constructed on the main thread, so ticks run on that thread.
     */
    private val countdownHandler = Handler()
    /**
     * Lowers countdown by one each second and reposts itself while the value is above 0. For
     * example, a start of 3 passes through 2 and 1 and stops at 0 after three seconds.
     */
    private val countdownRunnable = object : Runnable {
        override fun run() {
            val ct = countdown.value
            if (ct != null && ct > 0) {
                countdown.value = ct - 1
                countdownHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * 启动开奖倒计时
     */
    fun startCountdown(model: DrawLotteryModel) {
        // A countdown that is still running is never reset, so a new model during the countdown is
        // ignored. A null expiredTime leaves the value null, and the first tick then stops.
        if ((countdown.value ?: 0) > 0) return
        countdown.value = model.expiredTime
        // Clears any pending tick before posting the first one, so only one tick chain runs at a
        // time.
        countdownHandler.removeCallbacksAndMessages(null)
        countdownHandler.postDelayed(countdownRunnable, 1000)
        setLotteryLayoutVisibility(View.GONE)
        // Also hides the lottery panel and hands the draw to the chat page. That is page 0, and
        // only when it is a ChatFragment.
        val item = pageAdapter?.getItem(0)
        val fragment = item as? ChatFragment
        fragment?.showDrawLottery(model)
    }

    /**
     * Exposes the lazily created popup manager, and the first call creates it.
     */
    fun getPopupManagerInstance(): PopupManager {
        return popupManager
    }
}
