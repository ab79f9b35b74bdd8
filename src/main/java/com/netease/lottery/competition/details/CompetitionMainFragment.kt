/*
 * Runs the match detail screen. Its parts are a collapsing header with score and status, a nav
 * host that switches between the static header and the football, basketball or web live headers, a
 * ViewPager2 of match tabs, and lanes for gift animations. On view creation it registers with
 * EventBus, wires the click listeners and then observes CompetitionMainVM and ChatViewModel, both
 * activity-scoped and keyed by matchId. competitionData rebuilds the tabs and styles the header,
 * headerData fills in the scores and follow state, and pageState picks the header destination. A
 * cached header record per match restores the last pageState.
 */
package com.netease.lottery.competition.details

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.netease.lottery.competition.details.fragments.chat.game.GameFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.GsonBuilder
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragmentStateAdapter
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.base.SwipeBackBaseActivity
import com.netease.lottery.community.CommunityPostGuard
import com.netease.lottery.competition.LiveRemind.LiveRemindManager
import com.netease.lottery.competition.details.adapter.CompetitionMainAdapter
import com.netease.lottery.competition.details.fragments.chat.ChatMainFragment
import com.netease.lottery.competition.details.fragments.chat.ChatVMFactory
import com.netease.lottery.competition.details.fragments.chat.ChatViewModel
import com.netease.lottery.competition.details.fragments.chat.gift.ChatGIftPopup
import com.netease.lottery.competition.details.fragments.chat.gift.GiftAnimation
import com.netease.lottery.competition.details.fragments.chat.gift.GiftAnimation2
import com.netease.lottery.competition.details.fragments.chat.gift.GiftMessageItem
import com.netease.lottery.competition.details.fragments.chat.gift.GiftQueueManager
import com.netease.lottery.competition.details.fragments.header.CompetitionHeaderHostFragment
import com.netease.lottery.competition.details.fragments.header.HeaderViewProvider
import com.netease.lottery.competition.details.fragments.top_surprise.TopSurpriseFragment
import com.netease.lottery.database.entity.CompetitionHeaderRecordEntity
import com.netease.lottery.database.repository.CompetitionHeaderRepository
import com.netease.lottery.database.repository.HideUserRepository
import com.netease.lottery.databinding.FragmentCompetitionMainBinding
import com.netease.lottery.event.FollowMatchEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.galaxy2.bean.EntryxEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.main.before.competition.BeforeCompetitionMainActivity
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.popup.PopupManager
import com.netease.lottery.manager.popup.dialog.UnlockAnalyzeDialog
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.AnalyzeDataModel
import com.netease.lottery.model.ChatRoomInfoBean
import com.netease.lottery.model.CompetitionJumpModel
import com.netease.lottery.model.CompetitionModel
import com.netease.lottery.model.DialogModel
import com.netease.lottery.network.websocket.model.ChatAtmeMsgEventModel
import com.netease.lottery.network.websocket.model.ChatGiftMessageModel
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lottery.util.DensityUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.indicator.MagicIndicator
import com.netease.lottery.widget.indicator.ViewPager2Helper
import com.netease.lottery.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import com.netease.lotterynews.R
import follow.FollowHelper
import app.analytics2.GalaxyTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import app.share.CompetitionShareData
import app.share.SharePopup
import app.analytics.EventReporter
import app.tracking.MatchEventTracker
import android.util.TypedValue
import androidx.core.view.isVisible
import app.badge.BadgeAnchorConfig
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView
import com.netease.lottery.database.repository.MatchRecordRepository
import com.netease.lottery.databinding.TabTipPopBinding
import com.netease.lottery.util.dpToPx
import com.netease.lottery.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import graphics.DensityUtils

/**
 * The fragment is itself the click listener for the header buttons registered in initViews;
 * onClick dispatches on the view id.
 */
class CompetitionMainFragment : LazyLoadBaseFragment(), View.OnClickListener {

    private lateinit var binding: FragmentCompetitionMainBinding

    /**
     * binding is usable only from here on. Every observer, listener and runnable below reads it,
     * so none of them may run before this.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCompetitionMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // initViews must run before initVM, because initVM's observers write to views and rely on
        // listeners and state that initViews sets up.
        initViews()
        initVM()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * requestDialogs asks the popup manager for its queued dialogs. lastMatchId lives in the
     * companion object, so matchIdLiveData receives the match id saved by whichever instance was
     * hidden last, or 0 if none has been hidden yet.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        popupHelper?.requestDialogs(6)
        EventReporter.reportPageEnter(pageInfo)
        LiveRemindManager.setCurrentMatchId(matchId)
        matchIdLiveData.value = lastMatchId
        // One reload 60 s after each resume. It is removed again in onInvisible, and
        // refreshHeaderIfLive does not repost it.
        binding.vFollowBar.postDelayed(refreshHeaderRunnable, 60_000)
    }

    @Subscribe
    fun onEvent(event: LoginEvent) {
        // A null isLogin counts as logged out. loadData(false) reloads the page with the same
        // argument that the timed refresh uses.
        if (event.isLogin ?: false) {
            viewModel.loadData(false)
        }
    }

    @Subscribe
    fun updateFollow(event: FollowMatchEvent) {
        // Only the entry for this match matters; events without it leave the header untouched.
        // Re-enabling vAttach undoes the disable set when the follow request was sent.
        val isFollow = event.followMatchList.find { it.matchId == matchId } ?: return
        binding.vIncludeHeader.vAttach.isEnabled = true
        // Assigning the same object back to headerData makes LiveData notify its observers, so
        // headerObserver redraws the follow icon and follow bar with the new flag.
        viewModel.headerData.value?.hasFollowed = isFollow.hasFollow
        //更新
        viewModel.headerData.value = viewModel.headerData.value
    }

    /**
     * Time in SystemClock.uptimeMillis of the last accepted share click. Share clicks within 100
     * ms of it are ignored.
     */
    private var lastClickTime = 0L
    override fun onClick(view: View) {
        when (view.id) {
            R.id.vLiveEnter -> {
                binding.vAppBarLayout.setExpanded(true, true)
                // Passes the match's category id, while vCloseLive below passes 0 in the same
                // slot. The app bar is expanded first so the header is fully visible.
                viewModel.switchHeader(
                    competitionModel?.lotteryCategoryId,
                    matchId,
                    competitionModel?.matchStatus,
                    competitionModel?.nanoWebView?.live
                )
            }
            R.id.vAttach -> {
                //关注
                if (!UserUtil.isLogin()) {
                    pendingLogin = true
                    MatchEventTracker.attachLoginClick()
                    LoginActivity.start(
                        context, pageInfo.createLinkInfo("头图", "5")
                    )
                    return
                }
                competitionModel?.let {
                    // vAttach stays disabled until a FollowMatchEvent for this match reaches
                    // updateFollow, which blocks repeated follow requests in between.
                    binding.vIncludeHeader.vAttach.isEnabled = false
                    FollowHelper.follow(
                        activity,
                        competitionModel?.hasFollowed,
                        competitionModel?.matchInfoId
                    )
                    //埋点
                    EventReporter.reportFollow(
                        pageInfo,
                        competitionModel?.matchInfoId.toString(),
                        if (competitionModel?.hasFollowed == true) "unfollow" else "follow",
                        "头图"
                    )
                    // hasFollowed is not changed in this method, so it still holds the state from
                    // before the click: true means this click is an unfollow.
                    if (competitionModel?.hasFollowed == true) {
                        GalaxyTracker.track("MatchDetailV2", "取消关注比赛")
                    } else {
                        GalaxyTracker.track("MatchDetailV2", "关注比赛")
                    }
                    // The first argument is the new follow state, the inverse of the current one.
                    // A null hasFollowed counts as not followed, so it is reported as a follow.
                    MatchEventTracker.followClick(
                        competitionModel?.hasFollowed != true,
                        competitionModel?.matchInfoId
                    )
                }
            }
            // Hides the @-me bar, jumps to the chat tab when the adapter has one, and sets the
            // flag that makes the chat scroll to the mention.
            R.id.vAtMeCompetition -> {
                //隐藏提示
                viewModel.showAtMe.value = false
                //跳转聊天室tab
                adapter?.chatIndex?.let {
                    binding.vViewPager.setCurrentItem(it)
                }
                //提示
                chatViewModel.scrollToAtMe.value = true
            }
            R.id.vBack -> {
                // The activity is finished first. The return event is still sent afterwards from
                // the cached model, and it is skipped when no model has loaded yet.
                activity?.finish()
                (competitionModel ?: return).apply {
                    val entryxEvent = EntryxEvent(pageInfo)
                    entryxEvent.id = matchInfoId.toString()
                    entryxEvent.type = "match"
                    entryxEvent.tag = "返回"
                    entryxEvent._pm = "头图"
                    entryxEvent.send()
                }

            }
            R.id.vLeagueName -> {
                GalaxyTracker.track("MatchDetailV2", "联赛资料库详情")
                MatchEventTracker.leagueClick(
                    viewModel.headerData.value?.leagueMatch?.leagueCode
                )
                // Checked in order: a non-empty seasonDetailUrl opens that page under BASE_URL and
                // stops. Otherwise a false hasSeasonDetail stops. Otherwise, when both the league
                // and the category id are present, the league stats page opens with leagueId and
                // sportType filled in and seasonId left empty.
                viewModel.headerData.value?.let {
                    if (it.seasonDetailUrl?.isNotEmpty() == true) {
                        DefaultWebFragment.open(
                            context, null, "", AppConfig.BASE_URL + viewModel.headerData.value?.seasonDetailUrl
                        )
                        GalaxyTracker.track("Match_Tab", "联赛入口")
                        return
                    }
                }

                viewModel.headerData.value?.let {
                    if (!it.hasSeasonDetail) return
                }

                viewModel.headerData.value?.leagueMatch?.let { leagueMatch ->
                    val leagueId = leagueMatch.leagueCode
                    viewModel.headerData.value?.lotteryCategoryId?.let {
                        DefaultWebFragment.open(
                            context, "",
                            AppConfig.BASE_URL + "offline/leaguestats.html?navhidden=1&leagueId=${leagueId}&sportType=${it}&seasonId="
                        )
                        GalaxyTracker.track("Match_Tab", "联赛入口")
                    }
                }

            }
            R.id.vCloseLive -> {
                // Passes 0 as the category, unlike vLiveEnter, so the request switches away from
                // the live header.
                viewModel.switchHeader(
                    0,
                    matchId,
                    competitionModel?.matchStatus,
                    competitionModel?.nanoWebView?.live
                )
                GalaxyTracker.track("Match_Tab", "动画直播")
            }
        }
    }

    //正在直播
    private var isLive = false

    //缓存的赛事信息
    private var competitionModel: CompetitionModel? = null

    //缓存信息
    private var headerRecord: CompetitionHeaderRecordEntity? = null

    /**
     * Kept as a single instance so that postDelayed in onFragmentResume and removeCallbacks in
     * onInvisible refer to the same runnable.
     */
    private val refreshHeaderRunnable = Runnable {
        refreshHeaderIfLive()
    }

    /**
     * Scoped to the hosting activity rather than this fragment, with a factory keyed by matchId as
     * a string. matchId must therefore be readable from the arguments at first access.
     */
    private val chatViewModel: ChatViewModel by lazy {
        ViewModelProvider(
            getFragmentActivity(), ChatVMFactory(matchId.toString())
        ).get(ChatViewModel::class.java)
    }

    /**
     * Also activity-scoped, and its factory receives the same matchId. Public, unlike
     * chatViewModel.
     */
    val viewModel: CompetitionMainVM by lazy {
        ViewModelProvider(
            getFragmentActivity(), CompetitionMainVMFactory(matchId)
        ).get(CompetitionMainVM::class.java)
    }

    private val pageStateObserver = object : Observer<Int?> {
        override fun onChanged(pageState: Int?) {
            // Every change first cancels all three gift lanes. The left and right lanes can only
            // be created once competitionModel has a category, so before that only the all-users
            // lane is cancelled.
            obtainRightGiftAnim()?.cancel()
            obtainLeftGiftAnim()?.cancel()
            obtainAllGiftAnim()?.cancel()
            // States 1 and 2 go to the football or basketball live header. Any other value,
            // including 0 and null, returns to the host header.
            when (pageState) {
                1 -> {
                    // When a live web URL is known, isSurpriseBlocked shows the web header
                    // instead, and the sport header is never pushed.
                    if (isSurpriseBlocked()) return
                    binding.vNavHostFragment.apply {
                        val currentBackStackEntry = findNavController().currentBackStackEntry
                        // The label check stops repeated deliveries of the same state from pushing
                        // the same destination twice.
                        if (currentBackStackEntry?.destination?.label == "competitionHeaderFootballFragment") return
                    }
                    binding.vNavHostFragment.findNavController()
                        .navigate(R.id.action_host_to_football_live)
                }
                2 -> {
                    if (isSurpriseBlocked()) return
                    binding.vNavHostFragment.apply {
                        val currentBackStackEntry = findNavController().currentBackStackEntry
                        if (currentBackStackEntry?.destination?.label == "competitionHeaderBasketballFragment") return
                    }
                    binding.vNavHostFragment.findNavController()
                        .navigate(R.id.action_host_to_basketball_live)
                }
                else -> {
                    // With inclusive false the host header stays on top. popBackStack returns
                    // false when the host is not on the stack, and only then is the host navigated
                    // to.
                    val popBackStack = binding.vNavHostFragment.findNavController()
                        .popBackStack(R.id.competitionHeaderHostFragment, false)
                    if (!popBackStack) {
                        binding.vNavHostFragment.findNavController()
                            .navigate(R.id.competitionHeaderHostFragment)
                    }
                }
            }
        }
    }

    private val chatStateObserver = Observer<Any?> { }

    /**
     * Created on first use with the activity and pageInfo. The dialog queue from chatViewModel and
     * the dialog request on resume both go through this one instance.
     */
    val popupHelper: PopupManager? by lazy {
        PopupManager(
            activity, pageInfo
        )
    }

    private val tipsObserver = Observer<Boolean> {
        // Shows the full-screen tip at most three times in total, counted under
        // sp_show_competition_tips_times. With a stored count of 2 it shows once more and stores
        // 3, and after that it no longer shows.
        val times = SpUtil.getInt("sp_show_competition_tips_times", 0)
        if (it == true) {
            // Skipped while the tip is already visible or the top surprise layer is open. Each
            // showing hides itself after 3 s.
            if (binding.vFullTips.visibility != View.VISIBLE && binding.vTopSurpriseLayout.visibility != View.VISIBLE && times < 3) {
                binding.vFullTips.visibility = View.VISIBLE
                SpUtil.putInt("sp_show_competition_tips_times", times + 1)
                binding.vFullTips.postDelayed({ binding.vFullTips.visibility = View.GONE }, 3000)
            }
        }
    }

    /**
     * Rebuilt by initViewPager on every competitionData delivery, and null until the first one, so
     * tab lookups here all use safe calls.
     */
    private var adapter: CompetitionMainAdapter? = null

    /**
     * Exists only while the top surprise layer is visible. Hiding the layer removes the fragment
     * from childFragmentManager and drops this reference.
     */
    private var topSurpriseFragment: TopSurpriseFragment? = null

    private val refreshObserver = Observer<Boolean> {
        // A null loading value is treated as false.
        binding.vNetworkErrorView.showLoading(it ?: false)
    }

    @SuppressLint("SetTextI18n")
    private val competitionObserver = Observer<CompetitionModel?> { model ->
        model ?: return@Observer
        // Cached before anything else, so click handlers and the gift lanes read the newest model.
        competitionModel = model
        //主客队识别
        if (model.lotteryCategoryId != null && model.lotteryCategoryId == 1) {
            // For lotteryCategoryId 1 the URLs keep their home and guest roles. For null or any
            // other category the two are swapped, in line with headerObserver, which puts the
            // guest team on the left for those categories.
            homeTeamUrl = model.webView?.homeTeamUrl
            guestTeamUrl = model.webView?.guestTeamUrl
        } else {
            guestTeamUrl = model.webView?.homeTeamUrl
            homeTeamUrl = model.webView?.guestTeamUrl
        }
        // When the status is neither 1 nor 2 but the page is showing a live header, the page
        // returns to state 0, and 0 is stored for this match so that the cached record no longer
        // restores the live header.
        if (model.matchStatus != 1 && model.matchStatus != 2 && isLive) {
            viewModel.pageState.value = 0
            CompetitionHeaderRepository.saveCompetitionHeader(matchId, 0, model.nanoWebView?.live)
        }
        // An in-play match (status 2) with no cached record starts on its category's live header:
        // category 1 gives state 1 and category 2 gives state 2. When a record exists, the state
        // that initVM read from it is left alone.
        if (model.matchStatus == 2 && headerRecord == null) {
            viewModel.pageState.value = model.lotteryCategoryId
        }

        // Category 2 gets the basketball live icon; null and every other category get the default
        // icon.
        if (model.lotteryCategoryId == null || model.lotteryCategoryId != 2) {
            context?.apply {
                binding.vIncludeHeader.vLiveEnter.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_live_2))
            }
        } else {
            context?.apply {
                binding.vIncludeHeader.vLiveEnter.setImageDrawable(
                    ContextCompat.getDrawable(this, R.mipmap.ic_basketball_live_large)
                )
            }
        }

        //联赛名称
        model.leagueMatch?.let { leagueMatch ->
            val categoryName = if (TextUtils.isEmpty(model.categoryName)) {
                ""
            } else {
                "[" + model.categoryName + "]  "
            }
            // With categoryName "A" and leagueName "B" the text is "[A]  B". An empty or null
            // categoryName leaves only the league name.
            binding.vIncludeHeader.vLeagueName.text = categoryName + leagueMatch.leagueName
        }
        // The arrow and the outlined background appear when a season URL exists or hasSeasonDetail
        // is set, the same two conditions onClick checks. Otherwise both are cleared.
        if (!model.seasonDetailUrl.isNullOrEmpty()) {
            binding.vIncludeHeader.vLeagueName.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                resources.getDrawable(R.mipmap.arrow1, null),
                null
            )
            binding.vIncludeHeader.vLeagueName.setBackgroundResource(R.drawable.btn_trans_grey_stroke_round)
        } else if (model.hasSeasonDetail) {
            binding.vIncludeHeader.vLeagueName.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                resources.getDrawable(R.mipmap.arrow1, null),
                null
            )
            binding.vIncludeHeader.vLeagueName.setBackgroundResource(R.drawable.btn_trans_grey_stroke_round)
        } else {
            binding.vIncludeHeader.vLeagueName.setCompoundDrawables(null, null, null, null)
            binding.vIncludeHeader.vLeagueName.background = null
        }
        // Rebuilds the whole pager and tab indicator on every delivery, not just the first.
        // firstLoad limits the jump to the requested tab to one time.
        initViewPager(model)
        // Only a flag value of 1 turns the @-me warning on; every other value turns it off.
        viewModel.atMeWarn.value = model.atMeMsgWarnFlag == 1
        //加载完成
        viewModel.loadState.value = 3

    }

    private val followBarObserver = object : Observer<Boolean?> {
        override fun onChanged(value: Boolean?) {
            // Only true shows the @-me bar; null and false hide it.
            binding.vAtMeCompetition.visibility = if (value == true) View.VISIBLE else View.GONE

        }
    }

    private val atMeObserver = Observer<ChatAtmeMsgEventModel?> { value ->
        if (null == value) {
            viewModel.atMeWarn.value = false
        } else {
            if (value.content?.beAtUserId == UserUtil.getUserId()
                && value.content?.chatId?.toLong() == matchId
            ) {
                viewModel.atMeWarn.value = true
            }
        }
    }

    //礼物消息的监听
    private val giftMessageObserver = object : Observer<LiveChatBody?> {
        override fun onChanged(value: LiveChatBody?) {
            // Gift messages are ignored until the gift layer's height is known, meaning any
            // non-negative value.
            if (viewModel.maskHeight < 0) {
                return
            }
            val content = (value?.data as? ChatGiftMessageModel)
            //过滤自己
            if (content?.userInfo?.userId == UserUtil.getUserId()) return
            val giftModel = content?.content
            if (giftModel == null) {
                //无礼物时重置动画
                resetGiftAnimations()
                return
            }
            // manyClickCount is passed as the combo count. The getWhere() of the created model
            // then picks the lane in showGiftAnimation.
            val model = GiftAnimation2.create(
                giftModel, giftModel.manyClickCount
            )
            showGiftAnimation(model)
        }
    }

    private val errorObserver = object : Observer<Int> {
        override fun onChanged(loadState: Int) {
            // 0 hides the error view. 1 shows the network error with a retry button. 2 shows the
            // no-data message with no retry. 3 hides the view and shows the header's back button.
            // Any other value changes nothing.
            when (loadState) {
                0 -> binding.vNetworkErrorView.visibility = View.GONE
                1 -> {
                    binding.vNetworkErrorView.visibility = View.VISIBLE
                    binding.vNetworkErrorView.showState(
                        0, R.mipmap.network_error, R.mipmap.no_data, "", null
                    ) {
                        MatchEventTracker.reloadClick()
                        // Uses loadData's default argument, while the login and timed refreshes
                        // pass false.
                        viewModel.loadData()
                    }
                }
                2 ->
                    binding.vNetworkErrorView.let {
                        it.visibility = View.VISIBLE
                        it.showState(
                            1,
                            R.mipmap.network_error,
                            R.mipmap.no_data,
                            "该场比赛暂无数据",
                            null,
                            null
                        )
                    }
                3 -> {
                    binding.vNetworkErrorView.visibility = View.GONE
                    //显示数据
                    binding.vIncludeHeader.vBack.visibility = View.VISIBLE
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private val headerObserver = object : Observer<CompetitionModel?> {
        override fun onChanged(value: CompetitionModel?) {
            value ?: return
            // Also hands the model to chatViewModel, so the chat state follows each header
            // refresh.
            competitionModel = value
            chatViewModel.setCompetitionModel(value)
            binding.vIncludeHeader.vAttach.setImageResource(
                if (value.hasFollowed) R.mipmap.competition_details_follow_true else R.mipmap.competition_details_follow_false
            )
            // Once the match is followed, the follow bar is hidden and followed is set to false,
            // so later page changes no longer bring the bar back.
            if (value.hasFollowed) {
                binding.vFollowBar.visibility = View.GONE
                followed = false
            }
            //关注栏背景
            binding.vFollowBar.setBackgroundResource(
                if (value.lotteryCategoryId != null && value.lotteryCategoryId == 1) {
                    // Category 1 gets the football background; null and all other categories get
                    // the basketball background.
                    R.mipmap.competition_main_follow_football_bg
                } else {
                    R.mipmap.competition_main_follow_basketball_bg
                }
            )
            // Null or any category other than 1 uses the basketball layout: guest on the left,
            // home marked (主) on the right. This branch returns before the football layout below.
            if (value.lotteryCategoryId == null || value.lotteryCategoryId != 1) {
                val basketballLiveScore = value.basketballLiveScore
                //客队名字
                binding.vIncludeHeader.vLeftTeamName.text = value.guestTeam?.teamName
                //客队比分
                binding.vIncludeHeader.vLeftScore.text = if (value.matchStatus != 1) {
                    value.guestScore.toString()
                } else ""
                //分隔符
                binding.vIncludeHeader.vScoreDivider.text = if (value.matchStatus == 1) "VS" else " - "
                //主队比分
                binding.vIncludeHeader.vRightScore.text = if (value.matchStatus != 1) {
                    value.homeScore.toString()
                } else ""
                //主队名字
                binding.vIncludeHeader.vRightTeamName.text = "${value.homeTeam?.teamName}(主)"
                // The colour follows the status: orange for 2, blue for 1, and text4 for
                // everything else.
                when (value.matchStatus) {
                    2 -> {
                        // Clock for an in-play basketball match: "完" when overStatus is 1, nothing
                        // when remainingTime is 0 or missing, and mm:ss otherwise. remainingTime
                        // 125 gives 2 and 5, which are padded to "02:05".
                        var time = if (basketballLiveScore?.overStatus == 1) {
                            "完"
                        } else if ((basketballLiveScore?.remainingTime ?: 0L) == 0L) {
                            //倒计时0 时 不显示
                            ""
                        } else {
                            var minutes = (basketballLiveScore?.remainingTime?.div(60)).toString()
                            if (minutes.length == 1) minutes = "0$minutes"
                            var seconds = (basketballLiveScore?.remainingTime?.rem(60)).toString()
                            if (seconds.length == 1) seconds = "0$seconds"
                            "$minutes:$seconds"
                        }
                        // The clock is appended straight after the status text with no separator.
                        binding.vIncludeHeader.vMatchStatus.text = (basketballLiveScore?.status ?: "") + time

                        context?.apply {
                            val color = ContextCompat.getColor(this, R.color.text_orange)
                            binding.vIncludeHeader.vMatchStatus.setTextColor(color)
                        }
                    }
                    1 -> {
                        binding.vIncludeHeader.vMatchStatus.text = basketballLiveScore?.status ?: ""

                        context?.apply {
                            val color = ContextCompat.getColor(this, R.color.text_blue)
                            binding.vIncludeHeader.vMatchStatus.setTextColor(color)
                        }
                    }
                    else -> {
                        binding.vIncludeHeader.vMatchStatus.text = basketballLiveScore?.status ?: ""

                        context?.apply {
                            val color = ContextCompat.getColor(this, R.color.text4)
                            binding.vIncludeHeader.vMatchStatus.setTextColor(color)
                        }
                    }
                }
                return
            }
            value.apply {
                //比分
                val footballLiveScore = value.footballLiveScore
                //主队名字
                binding.vIncludeHeader.vLeftTeamName.text = "${homeTeam?.teamName}(主)"
                //主队比分
                binding.vIncludeHeader.vLeftScore.text = if (value.matchStatus != 1) {
                    value.homeScore.toString()
                } else ""
                //分隔符
                binding.vIncludeHeader.vScoreDivider.text = if (value.matchStatus == 1) "VS" else " - "
                //客队比分
                binding.vIncludeHeader.vRightScore.text = if (value.matchStatus != 1) {
                    value.guestScore.toString()
                } else ""
                //客队名字
                binding.vIncludeHeader.vRightTeamName.text = guestTeam?.teamName
                when (value.matchStatus) {
                    2 -> {
                        // statusEnum values other than 2 and 4 show only the status text, with no
                        // clock.
                        when (footballLiveScore?.statusEnum) {
                            2 -> {
                                // The clock is capped at half of totalMin, or at 45 when totalMin
                                // is missing. With totalMin 90, liveTime 30 shows "30'" and
                                // liveTime 47 shows "45+'".
                                var time = if ((footballLiveScore?.liveTime ?: 0L) <
                                    (footballLiveScore?.totalMin?.div(2) ?: 45)
                                ) {
                                    "${footballLiveScore?.liveTime ?: 0}'"
                                } else {
                                    "${footballLiveScore?.totalMin?.div(2) ?: 45}+'"
                                }
                                binding.vIncludeHeader.vMatchStatus.text = "进行中" + time
                            }
                            4 -> {
                                // statusEnum 4 is capped at the full totalMin, or 90 when it is
                                // missing. With totalMin 90, liveTime 88 shows "88'" and liveTime
                                // 93 shows "90+'".
                                var time = if ((footballLiveScore?.liveTime ?: 0L) <
                                    (footballLiveScore?.totalMin ?: 90)
                                ) {
                                    "${footballLiveScore?.liveTime ?: 0}'"
                                } else {
                                    "${footballLiveScore?.totalMin ?: 90}+'"
                                }
                                binding.vIncludeHeader.vMatchStatus.text = "进行中" + time
                            }
                            else -> binding.vIncludeHeader.vMatchStatus.text = "${footballLiveScore?.status}"
                        }

                        // Inside this football branch lotteryCategoryId is always 1, so the colour
                        // depends only on statusEnum: 10 gets text4 and every other value gets
                        // orange.
                        if (value.lotteryCategoryId == null || value.lotteryCategoryId != 1 || footballLiveScore?.statusEnum != 10) {
                            context?.apply {
                                val color = ContextCompat.getColor(this, R.color.text_orange)
                                binding.vIncludeHeader.vMatchStatus.setTextColor(color)
                            }
                        } else {
                            context?.apply {
                                val color = ContextCompat.getColor(this, R.color.text4)
                                binding.vIncludeHeader.vMatchStatus.setTextColor(color)
                            }
                        }

                    }
                    1 -> {
                        binding.vIncludeHeader.vMatchStatus.text = footballLiveScore?.status ?: ""
                        context?.apply {
                            val color = ContextCompat.getColor(this, R.color.text_blue)
                            binding.vIncludeHeader.vMatchStatus.setTextColor(color)
                        }
                    }
                    else -> {
                        binding.vIncludeHeader.vMatchStatus.text = footballLiveScore?.status ?: ""
                        context?.apply {
                            val color = ContextCompat.getColor(this, R.color.text4)
                            binding.vIncludeHeader.vMatchStatus.setTextColor(color)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Expired header records are purged on an IO coroutine in GlobalScope, so the purge is not
        // cancelled with this fragment.
        GlobalScope.launch(Dispatchers.IO) {
            CompetitionHeaderRepository.deleteExpiredHeaders()
        }
        // For a logged-in user, a hide-user record pairing this match with the user id is
        // inserted, also off the main thread.
        if (UserUtil.isLogin()) {
            GlobalScope.launch(Dispatchers.IO) {
                val id = UserUtil.getUserId()
                HideUserRepository.insertHideUser(matchId, id)
            }
        }
        // Swipe-back is turned off on the hosting activity when it supports it; nothing here turns
        // it back on.
        if (activity is SwipeBackBaseActivity) {
            (activity as SwipeBackBaseActivity).setSwipeBackEnable(false)
        }
    }

    fun initVM() {
        // initData runs before any observer is attached. loadData runs last, after the
        // cached-header lookup has been launched, so each LiveData it sets already has an
        // observer.
        viewModel.initData()

        viewModel.headerData.observe(viewLifecycleOwner, headerObserver)

        viewModel.loadState.observe(viewLifecycleOwner, errorObserver)

        viewModel.loading.observe(viewLifecycleOwner, refreshObserver)

        viewModel.competitionData.observe(viewLifecycleOwner, competitionObserver)

        viewModel.showTips.observe(viewLifecycleOwner, tipsObserver)

        viewModel.pageState.observe(viewLifecycleOwner, pageStateObserver)

        viewModel.giftMessage.observe(viewLifecycleOwner, giftMessageObserver)

        //@我消息
        viewModel.atMeMessage.observe(viewLifecycleOwner, atMeObserver)

        // atMeWarn, inPlay and hasRedPacket all feed updateFollowBarState, which recomputes
        // showAtMe from all three whenever any one of them changes.
        viewModel.atMeWarn.observe(viewLifecycleOwner) {
            updateFollowBarState()
        }

        chatViewModel.inPlay.observe(viewLifecycleOwner) {
            updateFollowBarState()
        }

        chatViewModel.hasRedPacket.observe(viewLifecycleOwner) {
            updateFollowBarState()
        }

        viewModel.showAtMe.observe(viewLifecycleOwner, followBarObserver)

        //聊天状态
        chatViewModel.chatState.observe(viewLifecycleOwner, chatStateObserver)

        // The online count and the chat room's subCount both write the same chat tab badge, and
        // whichever arrives last is shown.
        chatViewModel.onlineCount.observe(viewLifecycleOwner, Observer<Int?> {
            updateCommentCount(it)
        })

        chatViewModel.chatRoomInfo.observe(viewLifecycleOwner, Observer<ChatRoomInfoBean?> { bean ->
            updateCommentCount(bean?.subCount)
        })

        chatViewModel.dialogList.observe(viewLifecycleOwner, Observer<List<DialogModel>?> { dialogs ->
            popupHelper?.setDialogQueue(dialogs)
        })

        // Reads this match's cached header once the lifecycle reaches CREATED. A stored non-zero
        // pageState marks the page as live and restores that state; with no record, pageState
        // becomes 0, the host header.
        lifecycleScope.launchWhenCreated {
            headerRecord = CompetitionHeaderRepository.getCompetitionHeader(matchId)
            isLive = headerRecord?.pageState != null && headerRecord?.pageState != 0
            viewModel.pageState.value = headerRecord?.pageState ?: 0
        }
        viewModel.loadData()

    }


    private fun updateFollowBarState() {
        // A null value counts as false. The @-me bar shows only when the warning is on, there is
        // no red packet and chat is not in play. For example, warning true, red packet false and
        // inPlay true gives false.
        val inPlay = chatViewModel.inPlay.value ?: false
        val hasRedPacket = chatViewModel.hasRedPacket.value ?: false
        val value = viewModel.atMeWarn.value ?: false
        if (!value) {
            viewModel.showAtMe.value = false
            return
        }
        if (hasRedPacket) {
            viewModel.showAtMe.value = false
            return
        }
        if (inPlay) {
            viewModel.showAtMe.value = false
            return
        }
        viewModel.showAtMe.value = value
    }

    private fun updateAppBarScrollFlags() {
        // The header is pinned on the chat tab, and whenever pageState is not 0, including null.
        // Only pageState 0 on a non-chat tab lets it scroll, exit until collapsed and snap.
        val childAt: View? = binding.vAppBarLayout.getChildAt(0)
        val layoutParams = childAt?.layoutParams as? AppBarLayout.LayoutParams
        var isTalkPage = false
        adapter?.let {
            val currentItem = binding.vViewPager.currentItem
            // The chat tab counts only when the fragment at chatIndex is a ChatMainFragment.
            if (currentItem == it.chatIndex && adapter?.getFragment(adapter?.chatIndex) is ChatMainFragment) {
                isTalkPage = true
            }
        }
        val isChangeFollow = viewModel.pageState.value == 0
        if (isTalkPage || !isChangeFollow) {
            layoutParams?.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        } else {
            layoutParams?.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        }
        // Assigning layoutParams back applies the changed scroll flags.
        childAt?.layoutParams = layoutParams
        //刷新布局高度
        binding.vAppBarLayout.post {
            postCountTotalHeight()
        }

    }

    private fun postCountTotalHeight() {
        //重新计算高度
        val countTotalHeight = ForceRefreshParams(true)
        EventBus.getDefault().post(countTotalHeight)
    }

    //礼物动画
    private var allGiftAnim: GiftQueueManager? = null//通用礼物
    /**
     * Each lane is created on demand by its obtain method and then reused. The left and right
     * lanes stay null until competitionModel has a category.
     */
    private var leftGiftAnim: GiftQueueManager? = null
    private var rightGiftAnim: GiftQueueManager? = null


    private fun obtainAllGiftAnim(): GiftQueueManager? {
        if (allGiftAnim == null) {
            // The number given to each lane matches the getWhere() value routed to it in
            // showGiftAnimation: 4 here, 2 for the left lane and 1 for the right lane.
            allGiftAnim = GiftQueueManager(
                this, 4, binding.vAllPAG, binding.vGiftLayout
            )
        }
        return allGiftAnim
    }

    //左边礼物动画
    private fun obtainLeftGiftAnim(): GiftQueueManager? {
        if (leftGiftAnim == null) {
            // Returns null and creates nothing until competitionModel has a category; a later call
            // then creates the lane.
            if (competitionModel?.lotteryCategoryId != null) {
                // For category 1 this lane draws on vRightPAG; every other category uses vLeftPAG.
                val white = if (competitionModel?.lotteryCategoryId == 1) {
                    binding.vRightPAG
                } else {
                    binding.vLeftPAG
                }
                leftGiftAnim = GiftQueueManager(
                    this, 2, white, binding.vGiftLayout
                )
            }
        }
        return leftGiftAnim
    }

    //右边礼物动画
    private fun obtainRightGiftAnim(): GiftQueueManager? {
        if (rightGiftAnim == null) {
            if (competitionModel?.lotteryCategoryId != null) {
                // Mirror of obtainLeftGiftAnim: for category 1 this lane draws on vLeftPAG.
                val white = if (competitionModel?.lotteryCategoryId == 1) {
                    binding.vLeftPAG
                } else {
                    binding.vRightPAG
                }
                rightGiftAnim = GiftQueueManager(
                    this, 1, white, binding.vGiftLayout
                )
            }
        }
        return rightGiftAnim
    }


    /**
     * The popup is bound to the gift layer's height at first use. A later change of maskHeight is
     * not seen by it.
     */
    private val giftPopup: ChatGIftPopup by lazy {
        // showPopupWindow runs inside the lazy initializer, so the popup appears the first time
        // any code touches giftPopup, including resetGiftAnimations and updateLayoutHeight.
        ChatGIftPopup(this, viewModel.maskHeight).apply {
            showPopupWindow()
        }
    }

    private fun resetGiftAnimations() {
        // Clears and releases the popup, then clears all three lanes. The left and right lanes are
        // only reached if they can be created by now.
        giftPopup.clearGiftQueue()
        giftPopup.release()
        obtainRightGiftAnim()?.clearQueue()
        obtainLeftGiftAnim()?.clearQueue()
        obtainAllGiftAnim()?.clearQueue()
    }

    /**
     * Handler() with no Looper binds to the looper of the thread that constructs the fragment.
     */
    private val hideHandler = Handler()

    private val hideTopTipsRunnable = Runnable {
        binding.vIncludeHeader.vTopTips.visibility = View.INVISIBLE
    }

    fun showTopTips(isAutoHide: Boolean) {
        // Any pending auto-hide is cancelled first, so an earlier 3 s timer cannot hide the tip
        // early. With isAutoHide false, the tip stays until it is toggled.
        hideHandler.removeCallbacks(hideTopTipsRunnable)
        binding.vIncludeHeader.vTopTips.visibility = View.VISIBLE
        if (isAutoHide) {
            hideHandler.postDelayed(hideTopTipsRunnable, 3000)
        }
    }

    fun showGiftComboTips(giftComboTips: GiftMessageItem?) {
        giftComboTips ?: return
        // Combo tips are dropped while isGiftHidden is set, which is while the top surprise layer
        // is open.
        if (viewModel.isGiftHidden) return
        giftPopup.addComboTip(giftComboTips)
    }

    fun showGiftAnimation(giftAnimation: GiftAnimation?) {
        giftAnimation ?: return
        // updateGiftHidden sets isGiftHidden when the top surprise layer opens, so no new
        // animation starts while the layer covers the page.
        if (viewModel.isGiftHidden) return
        //刷新到不同的动画通道
        when (giftAnimation.getWhere()) {
            // The getWhere() value picks the lane: 1 goes to the right queue, 2 to the left queue,
            // 3 to the popup panel and 4 to the all-users queue. Other types are dropped.
            1 -> {//动画
                obtainRightGiftAnim()?.enqueue(giftAnimation)
            }
            2 -> {//动画
                obtainLeftGiftAnim()?.enqueue(giftAnimation)
            }
            3 -> {//面板
                giftPopup.playGiftAnimation(giftAnimation)
            }
            4 -> {//全员
                obtainAllGiftAnim()?.enqueue(giftAnimation)
            }
        }
    }

    private var pendingLogin = false

    private var homeTeamUrl: String? = ""
    private var guestTeamUrl: String? = ""

    /**
     * Page changes show or hide vFollowBar only while this is true. The close button and
     * headerObserver set it to false.
     */
    private var followed = false


    private fun updateGiftHidden(result: Boolean) {
        // Setting giftMessage to null delivers a message with no gift to giftMessageObserver.
        viewModel.isGiftHidden = result
        viewModel.giftMessage.value = null
    }

    override fun onBackPressed(): Boolean {
        //先做一层拦截
        return if (binding.vTopSurpriseLayout.visibility == View.VISIBLE) {
            setTopSurpriseVisible(View.GONE)
            true
        } else super.onBackPressed()
    }


    private fun setTopSurpriseVisible(visibility: Int) {
        //是否避免动画干扰
        updateGiftHidden(visibility == View.VISIBLE)
        binding.vTopSurpriseLayout.visibility = visibility
        if (visibility == View.VISIBLE) {
            //懒加载
            if (topSurpriseFragment == null) {
                topSurpriseFragment = TopSurpriseFragment()
            }
            topSurpriseFragment?.let {
                // The isAdded check keeps a repeated show from adding the same fragment twice.
                // commitAllowingStateLoss lets the add or remove go through even after the state
                // has been saved.
                if (!it.isAdded) childFragmentManager.beginTransaction().add(R.id.vTopSurprise, it)
                    .commitAllowingStateLoss()
            }
        } else {
            topSurpriseFragment?.let {
                childFragmentManager.beginTransaction().remove(it)
                    .commitAllowingStateLoss()
            }
            // Dropping the reference means the next show builds a fresh fragment.
            topSurpriseFragment = null
        }
        if (visibility == View.VISIBLE) {
            // Show events fire on every call with VISIBLE, including the one from initViews when
            // the preference is still true.
            GalaxyTracker.track("Match_Tab", "下拉二层弹出")
            MatchEventTracker.topSurpriseShow(matchId)
            (EntryxEvent(pageInfo).apply {
                this.id = matchId.toString()
                this.type = "match"
                this.tag = "下拉二层弹出"
                this._pm = "浮层"
            }).send()
        }
    }


    fun updateLiveState(isLive: Boolean) {
        // The app bar flags are recomputed as well. While live, the score, follow, share and
        // league name are hidden and only the close-live button shows; the offset listener can
        // later change vScoreLayout again.
        this.isLive = isLive
        updateAppBarScrollFlags()
        if (isLive) {
            binding.vIncludeHeader.vScoreLayout.visibility = View.GONE
            binding.vIncludeHeader.vAttach.visibility = View.GONE
            binding.vIncludeHeader.vShare.visibility = View.GONE
            binding.vIncludeHeader.vLeagueName.visibility = View.GONE
            binding.vIncludeHeader.vCloseLive.visibility = View.VISIBLE
        } else {
            binding.vIncludeHeader.vScoreLayout.visibility = View.VISIBLE
            binding.vIncludeHeader.vAttach.visibility = View.VISIBLE
            binding.vIncludeHeader.vShare.visibility = View.VISIBLE
            binding.vIncludeHeader.vLeagueName.visibility = View.VISIBLE
            binding.vIncludeHeader.vCloseLive.visibility = View.GONE
        }
    }

    fun toggleTopTips() {
        if (binding.vIncludeHeader.vTopTips.visibility == View.VISIBLE) {
            binding.vIncludeHeader.vTopTips.visibility = View.INVISIBLE
            hideHandler.removeCallbacks(hideTopTipsRunnable)
        } else {
            binding.vIncludeHeader.vTopTips.visibility = View.VISIBLE
            // Showing the tip through this path always schedules the 3 s auto-hide.
            hideHandler.postDelayed(hideTopTipsRunnable, 3000)
        }
    }

    fun showAnalyzeDialog(mModel: AnalyzeDataModel?) {
        // Does nothing until a competition model has loaded. If create returns null, no dialog is
        // shown.
        competitionModel?.let {
            UnlockAnalyzeDialog.create(context, it, mModel)?.show()
        }
    }

    fun getCurrentHeader(): HeaderViewProvider? {
        // Takes the first child of childFragmentManager and returns its primary navigation
        // fragment if that implements HeaderViewProvider, otherwise null.
        val primaryNavigationFragment =
            childFragmentManager.fragments[0].childFragmentManager.primaryNavigationFragment
        return primaryNavigationFragment as? HeaderViewProvider
    }




    @SuppressLint("SetJavaScriptEnabled")
    private fun initViews() {
        val layoutParams = binding.vAppBarLayout.layoutParams
        context?.let {
            // The app bar height comes from SwitchManager.getNanoLiveBottomHeight. Without a
            // context, the layout's own height is kept.
            layoutParams.height = SwitchManager.getNanoLiveBottomHeight(it)
        }
        binding.vAppBarLayout.layoutParams = layoutParams
        binding.vAppBarLayout.addOnOffsetChangedListener(offsetListener)
        setViewPagerUserInputEnabled(true)
        // initViewPager later replaces this limit with the adapter's item count.
        binding.vViewPager.offscreenPageLimit = 4
        ViewPager2Helper.increaseTouchSlop(binding.vViewPager)


        //点击事件
        binding.vIncludeHeader.vBack.setOnClickListener(this)
        binding.vIncludeHeader.vAttach.setOnClickListener(this)
        binding.vIncludeHeader.vLeagueName.setOnClickListener(this)
        binding.vBack.setOnClickListener(this)
        binding.vAtMeCompetition.setOnClickListener(this)
        binding.vIncludeHeader.vCloseLive.setOnClickListener(this)
        binding.vIncludeHeader.vLiveEnter.setOnClickListener(this)
        binding.vIncludeHeader.vShare.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Exits the click with a toast while no model is cached yet.
                competitionModel ?: let {
                    //未就绪
                    ToastHelper.showToast("还未获取赛事信息")
                    return
                }
                //防点击
                if (SystemClock.uptimeMillis() - lastClickTime < 100) return
                lastClickTime = SystemClock.uptimeMillis()
                competitionModel?.let {
                    SharePopup(activity, CompetitionShareData(binding.root.context, it), false)
                        .show(binding.vIncludeHeader.vShare)
                }
            }
        })

        // This callback stays registered for the life of the view, separate from the per-model
        // callback in initViewPager, which is replaced on each rebuild.
        binding.vViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateAppBarScrollFlags()
                adapter?.setCurrentPosition(position)
            }
        })

        binding.vRefreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh does not reload data: it opens the top surprise layer and ends the
        // refresh at once.
        binding.vRefreshLayout.setOnRefreshListener {
            setTopSurpriseVisible(View.VISIBLE)
            binding.vRefreshLayout.finishRefresh()
        }

        binding.vTopSurpriseLayout.setOnClickListener {
            setTopSurpriseVisible(View.GONE)
        }

        // The layer starts open while sp_top_surprise_fragment_tips is true, which is also the
        // default when the key is missing.
        if (SpUtil.getBoolean("sp_top_surprise_fragment_tips", true)) {
            setTopSurpriseVisible(View.VISIBLE)
        } else {
            setTopSurpriseVisible(View.GONE)
        }

        //刷新布局高度
        binding.vRefreshLayout.post {
            updateLayoutHeight()
        }

        // Same follow flow as the header's vAttach, including disabling vAttach, but without the
        // Galaxy and MatchEventTracker events.
        binding.vFollow.setOnClickListener {
            if (!UserUtil.isLogin()) {
                //未登录
                pendingLogin = true
                LoginActivity.start(context, pageInfo.createLinkInfo("头图", "5"))
                return@setOnClickListener
            }
            competitionModel?.let { competitionModel ->
                binding.vIncludeHeader.vAttach.isEnabled = false
                FollowHelper.follow(activity, competitionModel.hasFollowed, competitionModel.matchInfoId)
                //埋点
                EventReporter.reportFollow(
                    pageInfo, competitionModel.matchInfoId.toString(),
                    if (competitionModel.hasFollowed) "unfollow" else "follow", "头图"
                )
            }

        }

        binding.vFollowClose.setOnClickListener {
            binding.vFollowBar.visibility = View.GONE
            followed = false
            lifecycleScope.launch {
                // Closing the bar stores this match's follow-close record, which followVisibility
                // reads to keep the tip hidden.
                MatchRecordRepository.insertMatchRecord(matchId)
            }
        }

        //跳转到发帖页面
        binding.vPostThread.setOnClickListener {
            CommunityPostGuard.checkPublishPermission(context, matchId)
            GalaxyTracker.track("MatchDetailV2", "截屏发帖")
            MatchEventTracker.postClick(matchId)
        }

        // Set before initVM attaches errorObserver, so the observer receives 0 on attach and hides
        // the error view.
        viewModel.loadState.value = 0
    }

    private fun updateLayoutHeight() {
        // The top surprise height is the refresh layout's height minus the nano live bottom
        // height, the same value used for the app bar height. For example, 2000 - 600 gives 1400.
        viewModel.setTopSurpriseHeight(
            binding.vRefreshLayout.height - SwitchManager.getNanoLiveBottomHeight(binding.vRefreshLayout.context)
        )
        // Reading giftPopup here forces its lazy creation, so the popup is built and shown right
        // after the height is set.
        giftPopup
    }

    private fun initViewPager(model: CompetitionModel?) {
        //初始化Adapter
        model ?: return
        competitionModel = model
        // index is the tab code from the arguments; the adapter factory builds the tab list from
        // the model.
        adapter = CompetitionMainAdapter.AdapterFactory.create(this, getLinkInfo(), model, matchId, index)
        // 更新adapter的线程数显示
        adapter?.setThreadCount(model.threadCount)
        //初始化MIndicator
        adapter?.let {
            initMagicIndicator(binding.vIncludeMagicIndicator.vMagicIndicator, binding.vViewPager, it)
        }


        // Keeps every page alive, falling back to 5 when there is no adapter.
        binding.vViewPager.offscreenPageLimit = adapter?.itemCount ?: 5
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                MatchEventTracker.tabSelect(adapter?.getTitle(position))
                adapter?.getTitle(position)?.let {
                    if (it == "聊天室") {
                        GalaxyTracker.track("Match_Tab", "聊天室")
                    }
                }
                //发帖按钮跟随社区tab显示
                var showCommunity = false
                // The post button shows only on the community tab of a match with status 1 or 2;
                // on every other page it is hidden.
                adapter?.let {
                    it.communityIndex?.let { community ->
                        if (community == position) {
                            if (model.matchStatus == 1 || model.matchStatus == 2) {
                                showCommunity = true
                                binding.vPostThread.visibility = View.VISIBLE
                                GalaxyTracker.track("community", "社区贴子列表")
                            }
                        }
                    }
                }
                if (!showCommunity) {
                    binding.vPostThread.visibility = View.GONE
                }
                // While the follow tip is active, it is hidden on the chat room tab and shown on
                // every other tab.
                if (followed) {
                    binding.vFollowBar.visibility = if (adapter?.getTitle(position) == "聊天室") {
                        View.GONE
                    } else View.VISIBLE
                }
                //特殊处理一下方案的tab名字
                if (adapter?.getTitle(position)?.isNotEmpty() == true) {
                    if (adapter?.getTitle(position)?.contains("方案") == true) {
                        GalaxyTracker.track("MatchDetailV2", "方案")
                    } else {
                        GalaxyTracker.track("MatchDetailV2", adapter?.getTitle(position))
                    }
                }
            }
        }
        // The previous model's callback is removed before the new one is registered, so repeated
        // rebuilds don't stack callbacks that each send tracking events.
        pageChangeCallback?.let { binding.vViewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = callback
        binding.vViewPager.registerOnPageChangeCallback(callback)
        // Only the first build jumps to the tab mapped from index; later rebuilds stay on the
        // current page.
        if (firstLoad) {
            //直接定位到指定的页面
            binding.vViewPager.setCurrentItem(adapter?.getPosition(index) ?: 0, false)
            firstLoad = false
        }
        updateAppBarScrollFlags()
        showInfoOrTeamTips()
    }

    private fun initMagicIndicator(
        magicIndicator: MagicIndicator, viewPager: ViewPager2, adapter: BaseFragmentStateAdapter
    ) {
        // The pager's adapter is set here before the navigator is bound, so the tab titles and the
        // pages read the same adapter. Adjust mode spreads the tabs across the width using
        // getTitleWeight.
        viewPager.adapter = adapter
        val commonNavigator = CommonNavigator(viewPager.context)
        commonNavigator.setAdjustMode(true)
        commonNavigator.setAdapter(TabAdapter(adapter, this, viewPager))
        magicIndicator.navigator = commonNavigator
        ViewPager2Helper.bind(magicIndicator, viewPager)
    }

    private var firstLoad = true

    /**
     * Holds the callback from the latest initViewPager so that the next rebuild can unregister it.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    //已显示直播时只导航一次
    private fun isSurpriseBlocked(): Boolean {
        // The live URL comes from the loaded model, or from the cached header record before the
        // model arrives. With a URL, this navigates once to the web live header with the URL under
        // web_view_key and returns true so the caller skips the sport header. Later calls stop at
        // the label check.
        val live = competitionModel?.nanoWebView?.live ?: headerRecord?.liveURL
        if (!live.isNullOrEmpty()) {
            val currentBackStackEntry = binding.vNavHostFragment.findNavController().currentBackStackEntry
            if (currentBackStackEntry?.destination?.label == "competitionHeaderWebView") return true
            val bundle = Bundle()
            bundle.putSerializable("LINK_INFO", getLinkInfo())
            bundle.putString("web_view_key", live)
            binding.vNavHostFragment.findNavController().navigate(R.id.action_host_to_motion_live, bundle)
            return true
        }
        return false
    }

    private fun refreshHeaderIfLive() {
        val matchStatus = viewModel.headerData.value?.matchStatus
        // Only a header with status 1 or 2 triggers a reload; any other status, or no header at
        // all, does nothing.
        if (matchStatus != 1 && matchStatus != 2) return
        lifecycleScope.launch {
            viewModel.loadData(false)
        }
    }

    private fun showInfoOrTeamTips() {
        // Shows at most one first-run tip per call, in this order: the info tab bubble while its
        // flag is true, then, only on pageState 0, the team info popup, then the live tips popup.
        // Nothing shows while the top surprise layer is open.
        if (binding.vTopSurpriseLayout.visibility == View.VISIBLE) return
        if (SpUtil.getBoolean("sp_show_competition_info_tips_times", true)) {
            val titleView = if (adapter != null) {
                val navigator = binding.vIncludeMagicIndicator.vMagicIndicator.navigator as? CommonNavigator
                // infoIndex falls back to 3 when it is null.
                navigator?.getPagerTitleView(adapter?.infoIndex ?: 3) as? BadgePagerTitleView
            } else {
                null
            }
            // When the info tab is not on the right, the left-side layout and a -42 dp offset are
            // used. Otherwise, and also when there is no adapter, the right-side layout and -90 dp
            // are used.
            val layoutId = if (adapter != null && adapter?.isInfoTabRight == false) {
                R.layout.competition_info_tip
            } else {
                R.layout.competition_info_tip_right
            }
            adapter?.isInfoTabRight
            val offsetY = if (adapter != null && adapter?.isInfoTabRight == false) -42.0f else -90.0f
            val popup = QuickPopupBuilder.with(this).contentView(layoutId)
                .config(QuickPopupConfig().gravity(81).background(null).offsetY(DensityUtil.dp2px(context, offsetY)))
                .build()
            // Shown after the title view's next layout pass and dismissed after 5 s. The flag is
            // cleared straight away, so there is only one attempt even when titleView is null.
            titleView?.post { popup.showPopupWindow(titleView) }
            titleView?.postDelayed({ popup.dismiss() }, 5000L)
            SpUtil.putBoolean("sp_show_competition_info_tips_times", false)
            return
        }
        if (viewModel.pageState.value != 0) return
        if (SpUtil.getBoolean("sp_show_competition_team_info", true)) {
            val primaryNavigationFragment =
                childFragmentManager.fragments[0].childFragmentManager.primaryNavigationFragment
            // Delegates to the header host only when it is the primary navigation fragment. With
            // another header on top, nothing shows, but the method still returns here.
            if (primaryNavigationFragment is CompetitionHeaderHostFragment) {
                primaryNavigationFragment.postTeamInfoPopup()
            }
            return
        }
        if (SpUtil.getBoolean("sp_show_competition_live_tips", true)) {
            val primaryNavigationFragment =
                childFragmentManager.fragments[0].childFragmentManager.primaryNavigationFragment
            if (primaryNavigationFragment is CompetitionHeaderHostFragment) {
                primaryNavigationFragment.postLiveTipsPopup()
            }
        }
    }

    private fun showLiveEnterTips() {
        // Reached when the app bar is fully collapsed. The flag is cleared only when the tip
        // actually shows, so a hidden live button leaves the tip for a later collapse.
        if (SpUtil.getBoolean("sp_show_competition_live_tips_header", true)) {
            if (binding.vIncludeHeader.vLiveEnter.isShown) {
                val popup = QuickPopupBuilder.with(this)
                    .contentView(R.layout.competition_live_pop_right)
                    .config(QuickPopupConfig().gravity(8388691).background(null).offsetY(DensityUtil.dp2px(context, 30.0f)))
                    .build()
                binding.vIncludeHeader.vLiveEnter.post {
                    popup.showPopupWindow(binding.vIncludeHeader.vLiveEnter)
                }
                binding.vIncludeHeader.vLiveEnter.postDelayed({ popup.dismiss() }, 5000L)
                SpUtil.putBoolean("sp_show_competition_live_tips_header", false)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateCommentCount(num: Int?) {
        // 0 or null clears the badge, and 1..999 shows the plain number. 1000..9999 divides by
        // 1000 and adds k, and larger numbers divide by 10000 and add w. 1500 formats as "1.5" and
        // 25000 as "2.5" before trimZero and the suffix.
        val count = if (num == null || num == 0) {
            null
        } else if (num in 1..999) {
            num.toString()
        } else if (num in 1000..9999) {
            UserUtil.trimZero(String.format("%.1f", num.toFloat() / 1000)) + "k"
        } else {
            UserUtil.trimZero(String.format("%.1f", num.toFloat() / 10000)) + "w"
        }
        // 人 is appended, and the navigator is refreshed so the chat tab title redraws.
        adapter?.setChatCount(if (!count.isNullOrEmpty()) count + "人" else null)
        binding.vIncludeMagicIndicator.vMagicIndicator.navigator?.notifyDataSetChanged()
    }


    private val offsetListener = AppBarLayout.OnOffsetChangedListener { layout, verticalOffset ->
        onAppBarOffsetChanged(layout, verticalOffset)
    }


    private fun onAppBarOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        try {
            val abs = Math.abs(verticalOffset)
            // Past half the scroll range, the collapsed title bar and live button replace the
            // scores and teams; up to half, the expanded view returns. With totalScrollRange 400,
            // offset -200 still counts as expanded and -201 as collapsed.
            if (abs <= layout.totalScrollRange / 2) {
                binding.vIncludeHeader.vTitleLayout.visibility = View.GONE
                binding.vIncludeHeader.vScoreLayout.visibility = View.VISIBLE
                binding.vIncludeHeader.vTeamLayout.visibility = View.VISIBLE
                binding.vIncludeHeader.vLiveEnter.visibility = View.GONE

            } else {
                binding.vIncludeHeader.vTitleLayout.visibility = View.VISIBLE
                binding.vIncludeHeader.vScoreLayout.visibility = View.GONE
                binding.vIncludeHeader.vBack.visibility = View.VISIBLE
                binding.vIncludeHeader.vTeamLayout.visibility = View.GONE
                binding.vIncludeHeader.vLiveEnter.visibility = View.VISIBLE
            }

            // Reaching the full range, which means fully collapsed, offers the live button tip.
            if (abs == layout.totalScrollRange) {
                showLiveEnterTips()
            }
            // A refresh is posted on every offset change, not only at the halfway switch.
            EventBus.getDefault().post(ForceRefreshParams())
        } catch (e: Exception) {
            LogUtil.error("CompetitionMainActivity", "onOffsetChangedListener", e)
        }
    }


    override fun onInvisible() {
        super.onInvisible()
        // Reports the read and the page leave, then clears the current match in LiveRemindManager
        // with -1 and stores matchId in the shared lastMatchId, which the next onFragmentResume
        // publishes.
        EventReporter.reportRead(pageInfo._pk, "match", "1")
        EventReporter.reportPageLeave(pageInfo, null)
        LiveRemindManager.setCurrentMatchId(-1L)
        lastMatchId = matchId
        binding.vFollowBar.removeCallbacks(refreshHeaderRunnable)
    }

    override fun initPageInfo() {
        super.initPageInfo()
        // Without arguments, pageInfo keeps the base values. Otherwise _pk is the match id as
        // text.
        if (arguments == null) {
            return
        }
        pageInfo._pt = "赛事详情页"
        pageInfo._pk = "" + matchId
    }




    fun setViewPagerUserInputEnabled(enable: Boolean) {
        binding.vViewPager.isUserInputEnabled = enable
    }

    fun showVote(show: Boolean) {
        val chat = adapter?.getFragment(adapter?.chatIndex) as? ChatMainFragment ?: return
        // Only opens the game page when show is true; false does nothing. The chat fragment's
        // vNavHost must hold a NavHostFragment for the cast to succeed.
        if (show) GameFragment.navigate((chat.childFragmentManager.findFragmentById(R.id.vNavHost) as NavHostFragment).navController)
    }

    val matchId: Long by lazy {
        // Read from the match_id argument; 0 when the arguments or the key are missing.
        arguments?.getLong("match_id", 0L) ?: 0L
    }

    private val index: Int by lazy {
        // Tab code from the index argument, 0 by default, used only for the first-page jump.
        arguments?.getInt("index", 0) ?: 0
    }

    companion object {
        fun start(
            context: Context?, linkInfo: LinkInfo?, matchInfoId: Long?, index: Int?
        ) {
            // A null context or id does nothing. In before mode the separate activity opens
            // instead; otherwise the arguments carry LINK_INFO, match_id and index into a
            // FragmentContainerActivity that hosts this fragment.
            context ?: return
            matchInfoId ?: return
            if (SwitchManager.isBeforeMode()) {
                BeforeCompetitionMainActivity.start(context, linkInfo, matchInfoId)
                return
            }
            val bundle = Bundle()
            bundle.putSerializable("LINK_INFO", linkInfo)
            bundle.putLong("match_id", matchInfoId)
            bundle.putInt("index", index ?: 0)
            FragmentContainerActivity.start(
                context, CompetitionMainFragment::class.java.name, bundle
            )
        }

        fun startByJson(context: Context?, linkInfo: LinkInfo?, json: String?) {
            context ?: return
            json ?: return
            if (json.isEmpty()) return
            val matchDetailJumpModel =
                GsonBuilder().create().fromJson(json, CompetitionJumpModel::class.java)
            // Maps the index name to a tab code: thread 12, chat 1000, report and both model names
            // 13, data 11, live 10, community 23. Null and unknown names give 0.
            val index = when (matchDetailJumpModel.index) {
                null -> 0
                "thread" -> 12
                "chat" -> 1000
                "report", "model_elo", "model_macau_star" -> 13
                "data" -> 11
                "live" -> 10
                "community" -> 23
                else -> 0
            }
            if (SwitchManager.isBeforeMode()) {
                BeforeCompetitionMainActivity.start(context, linkInfo, matchDetailJumpModel.matchId)
                return
            }
            val bundle = Bundle()
            bundle.putSerializable("LINK_INFO", linkInfo)
            bundle.putLong(
                "match_id", matchDetailJumpModel.matchId
            )
            bundle.putInt("index", index)
            FragmentContainerActivity.start(
                context, CompetitionMainFragment::class.java.name, bundle
            )
        }

        /**
         * Alias that forwards unchanged to start; launch and openCompetitionFromJson below do the
         * same for start and startByJson.
         */
        fun openCompetition(context: Context?, linkInfo: LinkInfo?, matchInfoId: Long?, index: Int?) =
            start(context, linkInfo, matchInfoId, index)

        fun launch(context: Context?, linkInfo: LinkInfo?, matchInfoId: Long?, index: Int?) =
            start(context, linkInfo, matchInfoId, index)

        fun openCompetitionFromJson(context: Context?, linkInfo: LinkInfo?, json: String?) =
            startByJson(context, linkInfo, json)

        private var lastMatchId = 0L
        /**
         * One LiveData shared by every instance in the process. Whenever any instance resumes, it
         * receives the match id of the instance hidden last.
         */
        val matchIdLiveData = MutableLiveData<Long>()
    }
    private suspend fun followVisibility() {
        viewModel.competitionModelLiveData().value?.let { model ->
            if (model.hasFollowed) return@let
            if (competitionModel?.matchInfoId?.let { MatchRecordRepository.getMatchRecord(it.toLong()) } != null) return@let
            followed = true
            // 聊天室页签下不显示关注提示
            binding.followTipsLayout.isVisible = adapter?.getFragmentTag(binding.viewPager.currentItem) != "聊天室"
        }
    }

    private suspend fun matchDate() {
        competitionModel?.matchInfoId?.let {
            MatchRecordRepository.insertMatchRecord(it.toLong())
        }
    }

    /**
     * Supplies CommonNavigator with one badge-capable title per pager page and a fixed red
     * underline indicator.
     */
    class TabAdapter(
        val adapter: BaseFragmentStateAdapter,
        private val fragment: CompetitionMainFragment,
        private val pager: ViewPager2
    ) : CommonNavigatorAdapter() {
        override fun getCount(): Int = adapter.itemCount

        /**
         * Longer tab names get more width in adjust mode: 3-6 characters weigh 1.1, 7-8 weigh 1.3,
         * and 9 or more weigh 1.5. Anything shorter, including an empty tag, weighs 1.0.
         */
        override fun getTitleWeight(context: Context, index: Int): Float =
            when (adapter.getFragmentTag(index).length) {
                in 3..6 -> 1.1f
                in 7..8 -> 1.3f
                in 9..Int.MAX_VALUE -> 1.5f
                else -> 1.0f
            }

        override fun getTitleView(
            context: Context,
            index: Int
        ): IPagerTitleView = SimplePagerTitleView(context).run {
            selectedColor = ContextCompat.getColor(pager.context, R.color.text_red1)
            normalColor = ContextCompat.getColor(pager.context, R.color.text2)
            setPadding(0, 0, 0, 0)
            text = adapter.getFragmentTag(index)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            setOnClickListener {
                // A tab click jumps to its page without smooth scrolling.
                pager.setCurrentItem(index, false)
            }
            val currentTab = (adapter as? CompetitionMainAdapter)?.currentTab
            val badgePagerTitleView = BadgePagerTitleView(context)
            badgePagerTitleView.setAutoCancelBadge(false)
            badgePagerTitleView.setInnerPagerTitleView(this)
            // 仅在初始页签上显示提示气泡
            if (index == fragment.adapter?.getInitialTab() && currentTab.isNullOrEmpty().not()) {
                val binding = TabTipPopBinding.inflate(LayoutInflater.from(context))
                binding.tip.text = currentTab
                badgePagerTitleView.setBadgeView(binding.root)
                badgePagerTitleView.setXBadgeRule(
                    BadgeAnchorConfig(
                        BadgeAnchor.CENTER_X,
                        DensityUtils.dipToPx(context, 0.0)
                    )
                )
                badgePagerTitleView.setYBadgeRule(
                    BadgeAnchorConfig(
                        BadgeAnchor.TOP,
                        DensityUtils.dipToPx(context, 2.0)
                    )
                )
            }
            badgePagerTitleView
        }

        override fun getIndicator(
            context: Context
        ): IPagerIndicator = LinePagerIndicator(context).apply {
            // MODE_EXACTLY keeps the line at a fixed 20 x 4 dp rather than matching the title
            // width.
            mode = LinePagerIndicator.MODE_EXACTLY
            lineWidth = dpToPx(20f)
            lineHeight = dpToPx(4f)
            setColors(ContextCompat.getColor(pager.context, R.color.text_red1))
        }
    }

    suspend fun onCreateLoadCoroutine() {
        HideUserRepository.deleteExpiredHideUsers()
        CompetitionHeaderRepository.deleteExpiredHeaders()

        // 删除过期的记录
        MatchRecordRepository.deleteExpiredRecords()
    }



}
