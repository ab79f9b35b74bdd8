/*
 * Shows one expert's profile as a list, with a title bar whose text changes as the user scrolls
 * past the header. initPageInfo reads the expert id and scroll target from the arguments, and
 * observeViewModel hands the id to the view model and subscribes to its LiveData streams. Page
 * state switches between the error view and the list; the plan model drives the wish-card button,
 * its tip bubble and the title bar; the item list feeds the adapter. EventBus is registered in
 * onCreate and unregistered in onDestroy. While registered, login, user, notification and follow
 * events trigger reloads or local follow updates.
 */
package com.netease.lottery.expert.ExpInfoProfile

import app.analytics.EventReporter
import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.base.ListBaseFragment
import com.netease.lottery.databinding.ActivityExpInfoProfileBinding
import com.netease.lottery.event.ExpFollowRefresh
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.event.NotificationEvent
import com.netease.lottery.expert.ai_exp_info.AiExpInfoFragment
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.galaxy2.bean.EntryxEvent
import com.netease.lottery.galaxy2.bean.FollowxEvent
import com.netease.lottery.galaxy2.bean.ShareEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.EntranceTipsModel
import com.netease.lottery.model.ExpDetailModel
import com.netease.lottery.model.ExpPlanListModel
import com.netease.lottery.model.UserModel
import com.netease.lottery.my.Ask.EditAsk.EditAskFragment
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import follow.FollowManager
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import app.share.ExpertShare
import app.share.SharePopup
import app.analytics2.GalaxyTracker

/**
 * 专家详情页面
 * - 【专家详情】标题文本
 */
class ExpInfoProfileFragment : ListBaseFragment() {

    /**
     * The adapter captures the value of expId when it is first accessed, so expId must already be
     * set by then; later changes to expId do not reach it.
     */
    private val adapter by lazy { ExpInfoAdapter(this, expId) }
    private lateinit var binding: ActivityExpInfoProfileBinding
    /**
     * Scoped to this fragment through ViewModelProvider, so the same view model instance survives
     * configuration changes.
     */
    private val viewModel: ExpInfoProfileVM by lazy {
        ViewModelProvider(this)[ExpInfoProfileVM::class.java]
    }

    private var context: Context? = null
    /**
     * Header height in pixels, used as the divisor in updateTitle; while it is 0 the title stays
     * on the fixed text.
     */
    private var headHeight = 0
    private var parentHeight = 0
    private var expId = 0L
    private var expDetail: ExpDetailModel? = null //专家详情
    /**
     * Maps an adapter position to the last height measured while that item was the first visible
     * one; computeScrollOffset adds these up for positions above the screen, and any position
     * never recorded counts as 0.
     */
    private val itemHeights = HashMap<Int, Int>()
    /**
     * Holds expId while a follow is waiting for the user to log in; onLoginEvent resumes the
     * follow only when it still matches, then resets it to 0.
     */
    private var pendingLoginExpId = 0L

    //服务信息
    private var planModel: ExpPlanListModel? = null
    /**
     * Taken from the arguments; when it is 1, each page state 5 scrolls the list to the adapter's
     * scroll position.
     */
    private var scrollToPosition = 0

    /**
     * Null plan models are ignored, and expDetail is replaced only when the new model carries a
     * detail, so an earlier detail survives a model without one.
     */
    private val planObserver = Observer<ExpPlanListModel> { it: ExpPlanListModel? ->
        if (it == null) return@Observer
        //服务信息
        planModel = it
        //专家信息
        if (it.expertDetail != null) {
            expDetail = it.expertDetail
        }
        //心愿卡
        val askModel: EntranceTipsModel? = planModel?.questionAnsweringFunction
        if (askModel == null) {
            binding.ask.visibility = View.GONE
            binding.askDot.visibility = View.GONE
        } else {
            binding.ask.visibility = View.VISIBLE
            // The red dot follows the server's redPoint flag; onAskClick clears it locally once
            // the user opens the wish list.
            binding.askDot.visibility = if (planModel?.questionAnsweringFunction?.redPoint == true) View.VISIBLE else View.GONE
            //处理气泡
            val day: Long = SpUtil.getLong("ask_tips_time", 0L)
            if (!DateUtils.isToday(day)) {
                val cnt = planModel?.questionAnsweringFunction?.cnt ?: 0
                if (cnt > 0) {
                    showAskTips()
                    SpUtil.putLong("ask_tips_time", System.currentTimeMillis())
                }
            }
        }
        //标题
        binding.titleBarBg.setImageResource(if (planModel?.appExpertPackInfoVo?.packServiceStatus == true) R.mipmap.exp_info_bar_bg else R.color.card_bg2)
        binding.titleBarDivider.visibility = if (planModel?.appExpertPackInfoVo?.packServiceStatus == true) View.GONE else View.VISIBLE

    }

    /**
     * Each emission replaces the whole item list and redraws every row.
     */
    private val listObserver = Observer<List<BaseListModel>> { items ->
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * Page state codes as handled here: 0 hides both error view and list; 2 and 5 show the list
     * with different backgrounds; 4 shows the error view; 3 shows the expert-offline message; 1
     * shows the empty view with a retry action. Other values change nothing.
     */
    private var stateObserver = Observer<Int?> { it: Int? ->
        when (it) {
            0 -> {
                binding.errorView.visibility = View.GONE
                binding.refreshLayout.visibility = View.GONE
                binding.vRecyclerView.setBackgroundResource(R.color.bg0)
            }
            2 -> {
                binding.errorView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                binding.vRecyclerView.setBackgroundResource(R.color.color_stroke)
            }
            4 -> {
                binding.errorView.showError(true)
                binding.refreshLayout.visibility = View.GONE
            }
            3 -> {
                binding.errorView.setContent(
                    1,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    "该专家已下线!",
                    null,
                    null
                )
                binding.errorView.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
            }
            1 -> {
                binding.errorView.setContent(
                    0,
                    R.mipmap.network_error,
                    R.mipmap.no_data,
                    "暂无数据，先随便看看吧",
                    null
                ) { view: View? -> onEmptyRetryClick(view) }
                binding.errorView.showEmpty(true)
                binding.refreshLayout.visibility = View.GONE
            }
            5 -> {
                binding.errorView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
                binding.vRecyclerView.setBackgroundResource(R.color.bg0)
                //布局完成后滚动到指定位置
                if (scrollToPosition == 1 && adapter.getScrollPosition() > 0) {
                    // Posting defers the scroll until after the current layout pass, so the target
                    // row exists when scrollToPositionWithOffset runs.
                    binding.vRecyclerView.post { scrollToOffset() }
                }
            }
        }
    }

    /**
     * When loading finishes, this stops whichever header-refresh or footer-load animation is
     * running; false values are ignored.
     */
    private val loadedObserver = Observer<Boolean> { it: Boolean ->
        if (!it) return@Observer
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.finishRefresh()
        }
        if (binding.refreshLayout.isLoading) {
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * Retry from the empty view reports the click, then reloads from the start.
     */
    private fun onEmptyRetryClick(view: View?) {
        ExpertEventReporter.retryProfileData()
        onRefresh(true)
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    /**
     * Handler for the share button; it only opens the share popup.
     */
    private fun onFollowClick(view: View) {
        showShare()
    }

    /**
     * Reports the click, then branches on the wish-card model. With a red dot it opens the
     * wish-list web page and clears the dot in both the view and the model. Otherwise it opens the
     * edit page if questions remain or the pack service is active, and if neither holds it shows
     * the used-up toast. A missing model does nothing.
     */
    private fun onAskClick(view: View) {
        EventReporter.reportClick(pageInfo, "心愿卡", "心愿卡")
        ExpertEventReporter.clickWishCard()

        val questionAnsweringFunction = planModel?.questionAnsweringFunction
        if (questionAnsweringFunction != null) {
            if (questionAnsweringFunction.redPoint) {
                DefaultWebFragment.start(
                    activity,
                    "我的心愿",
                    AppConfig.hostUrl + "html/questionAnswer.html#/list"
                )
                binding.askDot.visibility = View.GONE
                questionAnsweringFunction.redPoint = false
            } else if (questionAnsweringFunction.cnt > 0 || questionAnsweringFunction.packServiceStatus) { //展示编辑页
                EditAskFragment.openEditAsk(activity,
                    pageInfo.createLinkInfo(),
                    expId
                )
            } else {
                ToastHelper.showToast("本月提心愿次数已用完\n暂时无法与专家沟通")
            }
        }
    }

    private fun onHeaderRefresh(it: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        onRefresh(true)
    }

    private fun onFooterLoadMore(it: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // The offset is read before onRefresh(false), so the report carries the page offset being
        // requested.
        ExpertEventReporter.loadMoreProfilePlans(viewModel.nextPageOffset)
        onRefresh(false)
    }

    /**
     * Must run after the binding exists and expId is set, since it pushes expId into the view
     * model. Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
     * added again with the next view.
     */
    private fun observeViewModel(): Unit {
        viewModel.expId = expId
        viewModel.pageStateLiveData.observe(viewLifecycleOwner, stateObserver)
        viewModel.loadedLiveData.observe(viewLifecycleOwner, loadedObserver)
        viewModel.planListLiveData.observe(viewLifecycleOwner, planObserver)
        viewModel.listLiveData.observe(viewLifecycleOwner, listObserver)
        viewModel.outSaleIndexLiveData.observe(
            viewLifecycleOwner
        ) { integer: Int -> adapter.outSaleOffset = integer }
        viewModel.inSaleIndexLiveData.observe(
            viewLifecycleOwner
        ) { integer: Int -> adapter.inSaleOffset = integer }

        // The view model's loading flag turns footer load-more on or off; a null value would throw
        // at the !! assertion.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { pageInfo: Boolean? ->
            binding.refreshLayout.setEnableLoadMore(pageInfo!!)
        }
    }

    /**
     * 通知刷新关注状态
     */
    private fun postFollowRefresh(): Unit {
        // Does nothing until expert details have loaded; otherwise broadcasts this expert's
        // current follow status to other EventBus subscribers.
        val expDe = expDetail ?: return
        val exp = ExpFollowRefresh(ExpFollowRefresh.REFRSH_FOLLOW_AND_BALL_PAPER).also {
            it.expID = expId
            it.followStatus = expDe.hasFollowed
        }
        EventBus.getDefault().post(exp)
    }


    private fun updateTitleFromScroll() {
        updateTitle(computeScrollOffset())
    }

    private fun showShare() {
        // Sharing needs the loaded expert details; before they arrive only a toast appears.
        if (expDetail == null) {
            ToastHelper.showToast("还未获取专家信息")
            return
        }
        ExpertEventReporter.clickShareEntry((expDetail?.userId ?: expId))
        val expertShare = ExpertShare(activity, expDetail)
        val popup = SharePopup(this, expertShare, false)
        // The share button stays disabled while the popup is open and is re-enabled from the
        // dismiss callback, so a second tap cannot open a second popup.
        binding.share.isEnabled = false
        popup.setDismissCallback { enableShare() }
        popup.show(binding.back)
        // The share analytics event is sent only when the plan model carries expert details, since
        // its id comes from there.
        if (planModel != null && planModel!!.expertDetail != null) {
            ShareEvent(pageInfo, getLinkInfo()).apply {
                id = planModel?.expertDetail?.userId.toString()
                type = "expert"
                tab = ""
                _pm = "头图"
                send()
            }
        }
    }

    private fun enableShare() {
        binding.share.isEnabled = true
    }

    private fun showAskTips() {
        // Bubbles are shown only over a visible wish-card button. The popup is anchored to that
        // button and closed by a 5000 ms delayed task posted on the same button.
        if (binding.ask.visibility != View.VISIBLE) return
        val popup = QuickPopupBuilder.with(this)
            .contentView(R.layout.layout_expert_profile_ask_tips)
            .config(
                QuickPopupConfig()
                    .background(null)
                    .gravity(Gravity.END or Gravity.BOTTOM)
            )
            .build()
        popup?.setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        popup?.linkTo(binding.ask)
        popup?.showPopupWindow(binding.ask)
        popup?.setOffsetY(30)
        binding.ask.postDelayed({ dismissPopup(popup) }, 5000L)
    }

    private fun dismissPopup(popup: QuickPopup?) {
        popup?.dismiss()
    }

    private fun updateTitle(scroll: Int) {
        // Converts scroll distance into the percentage of the header scrolled past. With
        // headHeight 300, a scroll of 150 gives 50 and the fixed title; a scroll of 300 or more
        // gives 100 or more and shows the expert's nickname.
        val offset = if (headHeight > 0) (100 * abs(scroll)) / headHeight else 0
        if (offset in 0..99) {
            binding.expName.text = "专家详情"
        } else if (offset >= 100) {
            binding.expName.text = expDetail?.nickname
        }
    }

    private fun computeScrollOffset(): Int {
        // The offset is the hidden part of the first child plus the stored heights of all
        // positions above it. For example, if first visible position 2 has top -40 and positions 0
        // and 1 were recorded as 200 and 150, the result is 390. It returns 0 without a
        // LinearLayoutManager or when there are no children.
        val layoutManager = binding.vRecyclerView.layoutManager
        if (layoutManager !is LinearLayoutManager) return 0
        val view = binding.vRecyclerView.getChildAt(0)
        if (view == null) return 0
        var scrollOffset = -view.top
        //记录可见 item 高度，并累加其上方已滑出的 item 高度
        itemHeights[layoutManager.findFirstVisibleItemPosition()] = view.height
        for (index in 0 until layoutManager.findFirstVisibleItemPosition()) {
            scrollOffset += itemHeights[index] ?: 0
        }
        return scrollOffset
    }

    private fun initViews() {
        binding.run {
            back.setOnClickListener { view: View -> onBackClick(view) }
            share.setOnClickListener { view: View -> onFollowClick(view) }
            ask.setOnClickListener { view: View -> onAskClick(view) }
            headHeight =
                resources.getDimensionPixelSize(R.dimen.dimen_exp_profile_head)
            parentHeight =
                resources.getDimensionPixelSize(R.dimen.dimen_exp_parent_height) //获取默认高度
            vRecyclerView.adapter = adapter
            // Every scroll event recomputes the offset and updates the title text.
            vRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int): Unit {
                    updateTitleFromScroll()
                }
            })
            // Child attach and detach are forwarded to the base class's listHelper whenever one
            // exists.
            vRecyclerView.addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View): Unit {
                    listHelper?.attachView(view)
                }

                override fun onChildViewDetachedFromWindow(view: View): Unit {
                    listHelper?.detachView(view)
                }
            })
            // The pull-down gesture is disabled here, while footer load-more is switched by
            // loadingLiveData; full reloads come from resume and events instead.
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setOnRefreshListener { f: com.scwang.smart.refresh.layout.api.RefreshLayout -> onHeaderRefresh(f) }
            refreshLayout.setOnLoadMoreListener { refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout -> onFooterLoadMore(refreshLayout) }
            // Starts in state 0, so both the error view and the list stay hidden until the view
            // model reports a state; the observer gets this value once it is attached.
            viewModel.pageStateLiveData
                .setValue(0)
        }
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding.vRecyclerView
    }

    override fun onCreate(savedInstanceState: Bundle?): Unit {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy keeps the fragment subscribed across
        // view recreation, which is why handlers touching binding can run while a view exists.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityExpInfoProfileBinding.inflate(inflater, container, false)
        context = activity
        return binding.root
    }

    override fun onDestroy(): Unit {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        //enter自定义Galaxy上报
        if (planModel != null && planModel!!.expertDetail != null) {
            EntryxEvent(pageInfo).apply {
                id = planModel?.expertDetail?.userId.toString()
                type = "expert"
                tag = "返回"
                _pm = "头图"
                send()
            }
        }

    }

    /**
     * Any posted UserModel triggers a full reload; without a thread mode the handler runs on the
     * posting thread.
     */
    @Subscribe
    fun onEventUpdateUserInfo(userModel: UserModel?): Unit {
        onRefresh(true)
    }

    /**
     * Every resume reloads the profile from the start.
     */
    override fun onFragmentResume(): Unit {
        super.onFragmentResume()
        onRefresh(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent): Unit {
        onRefresh(true)
        //登录成功，关注专家
        if (event.isLogin == true && pendingLoginExpId == expId) {
            pendingLoginExpId = 0L
            handleFollow()
        }
    }

    @Subscribe
    fun onNotificationEvent(event: NotificationEvent?) {
        Log.d(
            "ExpInfoProfile",
            "收到购买通知事件: type=${event?.type}, params=${event?.params}, expId=$expId"
        )
        // Only "pack" notifications whose params is a Long equal to this expert's id cause a
        // reload; other parameter types fail the safe cast and are ignored.
        if (event?.type == "pack") {
            val expertId = event.params as? Long
            if (expertId != null && expertId == expId) {
                Log.d("ExpInfoProfile", "刷新专家数据: expId=$expId")
                onRefresh(true)
            }
        }
    }

    override fun onPause(): Unit {
        super.onPause()
        // 计算并保留两位小数
        val scrollDepth = binding.vRecyclerView.computeVerticalScrollOffset() + binding.vRecyclerView.computeVerticalScrollExtent()
        val totalHeight = binding.vRecyclerView.computeVerticalScrollRange()
        val readPercentage = Math.round((scrollDepth.toFloat() / totalHeight.toFloat()) * 100f) / 100f
        EventReporter.reportReadDepth(pageInfo._pk,   // 页面ID
            "expert",                    // 内容类别
            readPercentage.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs before observeViewModel, so the adapter, listeners and initial state are
        // in place before any observer can fire.
        initViews()
        observeViewModel()
    }

    override fun initPageInfo(): Unit {
        super.initPageInfo()
        // Without arguments expId stays 0 and the default scroll target is kept. The keys match
        // the ones written by start.
        val bundle: Bundle = arguments ?: return
        expId = bundle.getLong(expIdKey, 0L)
        scrollToPosition = bundle.getInt("scrollToPosition", 0)
        pageInfo._pt = "专家个人页"
        pageInfo._pk = "$expId"
    }

    fun handleFollow(): Unit {
        // The follow analytics event is prepared only when the plan model has expert details;
        // otherwise the follow goes ahead without it.
        var followxEvent: FollowxEvent? = null
        if (planModel != null && planModel?.expertDetail != null) {
            followxEvent = FollowxEvent(pageInfo, getLinkInfo()).apply {
                id = (planModel?.expertDetail?.userId).toString()
                _pm = "头图"

            }
        }

        GalaxyTracker.logEvent("Follow", "专家个人页面关注")
        // A logged-out user is sent to login, and expId is remembered so onLoginEvent can call
        // this method again after a successful login.
        if (!UserUtil.isLogin()) {
            ExpertEventReporter.clickLoginProfile()
            LoginActivity.start(getContext(), pageInfo.createLinkInfo("头图", "11"))
            pendingLoginExpId = expId
            return
        }
        if (expDetail == null) return
        // The current hasFollowed is passed on, and the reported target is its negation.
        ExpertEventReporter.toggleFollowProfile(!expDetail!!.hasFollowed, expId)
        FollowManager.follow(
            activity,
            expDetail?.hasFollowed,
            expId,
            null
        )

        followxEvent?.apply {
            // The action is read from hasFollowed after the FollowManager call returns.
            action = if (expDetail?.hasFollowed == true) "unfollow" else "follow"
            send()
        }

    }

    /**
     * 关注更新
     * @param event FollowEvent
     */
    @Subscribe
    fun updateFollow(event: FollowEvent) {
        // Applies follow changes for this expert only. It sets the flag, adds or removes one
        // follower with the count kept from going below 0, redraws the list and rebroadcasts the
        // status through postFollowRefresh.
        if (expDetail == null) return
        if (event.type == "expert" && event.id == expId) {
            expDetail?.run {
                hasFollowed = event.hasFollow
                if (hasFollowed) {
                    follower++
                } else {
                    follower--
                    if (follower < 0) {
                        follower = 0
                    }
                }
                adapter.notifyDataSetChanged()
            }
            postFollowRefresh()
        }
    }

    /**
     * True is used for full reloads and false by footer load-more; the flag is passed straight to
     * the view model.
     */
    override fun onRefresh(refresh: Boolean) {
        viewModel.loadProfile(refresh)
    }

    private fun scrollToOffset() {
        val lm = binding.vRecyclerView.layoutManager
        if (lm !is LinearLayoutManager) {
            return
        }
        // Places the adapter's target position at the very top of the list, with no offset.
        lm.scrollToPositionWithOffset(adapter.getScrollPosition(), 0)
    }

    companion object Companion {
        /**
         * Bundle key for the expert id, shared by start and initPageInfo; the setter is private.
         */
        var expIdKey = "expUserID"
            private set

        /**
         * Kotlin entry point taking an optional scroll target; it forwards everything to start.
         */
        fun launch(context: Context?, linkInfo: LinkInfo?, expId: Long?, scrollToPosition: Int = 0, accountType: Int?) =
            start(context, linkInfo, expId, scrollToPosition, accountType)

        /**
         * Overload for Java callers that opens the profile with no scroll target and no account
         * type.
         */
        @JvmStatic
        fun start(context: Context?, linkInfo: LinkInfo?, expId: Long?) = start(context, linkInfo, expId, 0, null)

        @JvmStatic
        fun start(
            context: Context?,
            linkInfo: LinkInfo?,
            expId: Long?,
            scrollToPosition: Int = 0,
            accountType: Int?
        ): Unit {
            // A null context or id opens nothing. Account type 3 is routed to AiExpInfoFragment
            // and does not receive the scroll target.
            if (context == null || expId == null) return

            if (accountType == 3) {
                AiExpInfoFragment.start(context, expId, linkInfo)
                return
            }

            // The bundle carries the link info, expert id and scroll target that this fragment
            // reads back when FragmentContainerActivity hosts it.
            val bundle = Bundle()
            bundle.putSerializable("LINK_INFO", linkInfo)
            bundle.putLong(expIdKey, expId)
            bundle.putInt("scrollToPosition", scrollToPosition)
            FragmentContainerActivity.start(
                context,
                ExpInfoProfileFragment::class.java.name,
                bundle
            )
        }


    }
}
