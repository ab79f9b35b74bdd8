/*
 * Hosts a five-page bottom-tab screen: a ViewPager2 with swiping turned off is fed by
 * AfterMainAdapter and bound to a MagicIndicator, whose CommonNavigator builds one custom tab view
 * per page. Tab taps, redirect codes from MainActivity's redirectLiveData and EventBus events all
 * move the pager, and pageChangeCallback then logs analytics, clears stored dot flags and
 * re-evaluates badges. Badge state lives in two places: SpUtil keys such as "my_dot", and
 * adapter.badgeVisibilities, which setTabBadgeVisibility keeps in step with the tab views already
 * built. Dot counts are fetched from the server when the view is created and again on login, and
 * every handler that reads binding depends on onCreateView having run first.
 */
package com.netease.lottery.main.after

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView

import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentAfterMainBinding
import com.netease.lottery.databinding.ItemMainTabBinding
import com.netease.lottery.event.CouponDotChangeEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.event.MainDotChangeEvent
import com.netease.lottery.event.MainExpertRedAlertEvent
import com.netease.lottery.event.MessageRedirectPageEvent
import com.netease.lottery.galaxy2.bean.TabxEvent
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.main.MainActivity
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.popup.dialog.FinishPredictPlanDialog
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.ApiRedDotAlert
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.network.websocket.model.ChatAtmeMsgEventModel
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.indicator.MagicIndicator
import com.netease.lottery.widget.indicator.ViewPager2Helper
import com.netease.lottery.widget.indicator.buildins.commonnavigator.CommonNavigator
import com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.CommonPagerTitleView

import app.analytics2.GalaxyTracker

import com.netease.lotterynews.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class AfterMainFragment : LazyLoadBaseFragment() {
    /**
     * Created on first access. observeRedirectEvents reads it so that the view model exists before
     * redirect observation starts.
     */
    private val viewModelLazy =
        lazy {
            ViewModelProvider(this).get(AfterMainVM::class.java)
        }

    /**
     * One adapter instance serves both the pager and the navigator, which takes its tab count,
     * titles, icons and badge list from it.
     */
    private val adapterLazy =
        lazy {
            AfterMainAdapter(this)
        }

    /**
     * Assigned in onCreateView. Every member that reads binding, including the EventBus handlers,
     * relies on the view having been created first.
     */
    private lateinit var binding: FragmentAfterMainBinding
    /**
     * Holds the page last passed to setActiveFragment. It stays null until the first call.
     */
    private var currentFragment: LazyLoadBaseFragment? = null

    /**
     * Maps a pager position to a tab label and sends it as a TabxEvent. The label for position 3
     * depends on SwitchManager.isMiliaoChannel, and any position outside 0..4 sends a null name.
     */
    private fun notifyTabSelected(position: Int) {
        val tabName =
            when (position) {
                0 -> "首页"
                1 -> "专家"
                2 -> "赛事"
                3 -> if (SwitchManager.isMiliaoChannel) "资料库" else "社区"
                4 -> "我的"
                else -> null
            }
        TabxEvent(tabName).send()
    }

    /**
     * The running animator is kept in the view's tag under R.id.vLottieIcon so that a later select
     * or deselect can cancel it. Scale is reset to 1 before starting, so a restarted bounce never
     * begins from a mid-animation size. Both axes go 1 → 1.08 → 0.98 → 1 over 320 ms.
     */
    private fun animateIconSelected(lottieView: View) {
        val animator = lottieView.getTag(R.id.vLottieIcon) as? ObjectAnimator
        animator?.cancel()
        lottieView.scaleX = 1f
        lottieView.scaleY = 1f
        val scaleAnimator =
            ObjectAnimator.ofPropertyValuesHolder(
                lottieView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.08f, 0.98f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.08f, 0.98f, 1f),
            )
        scaleAnimator.duration = 320
        scaleAnimator.interpolator = AccelerateDecelerateInterpolator()
        lottieView.setTag(R.id.vLottieIcon, scaleAnimator)
        scaleAnimator.start()
    }

    /**
     * Cancels any bounce stored in the tag and snaps the icon back to scale 1. The tag keeps the
     * cancelled animator until the next select replaces it.
     */
    private fun animateIconDeselected(lottieView: View) {
        val animator = lottieView.getTag(R.id.vLottieIcon) as? ObjectAnimator
        animator?.cancel()
        lottieView.scaleX = 1f
        lottieView.scaleY = 1f
    }

    /**
     * Fire-and-forget call that reports the competition dot as read. Both callbacks ignore the
     * outcome, so a failed call leaves no trace locally.
     */
    private fun requestExpertTabRead() {
        RetrofitClient.getApiService().readCompetitionDot(UserUtil.getUserId())
            .enqueue(
                object : BaseCallback<ApiBase>() {
                    override fun onSuccess(response: ApiBase?) {
                    }

                    override fun onFailureMessage(message: String?) {
                    }
                },
            )
    }

    /**
     * Same fire-and-forget pattern for the expert red alert. updateExpertRedAlert sends it when
     * MainExpertRedAlertEvent reports a false status.
     */
    private fun requestExpertRedAlertRead() {
        RetrofitClient.getApiService().readExpertRedAlert(UserUtil.getUserId())
            .enqueue(
                object : BaseCallback<ApiBase>() {
                    override fun onSuccess(response: ApiBase?) {
                    }

                    override fun onFailureMessage(message: String?) {
                    }
                },
            )
    }

    /**
     * Runs for every page change, whether it comes from a tab click, a redirect code or the
     * indicator binding.
     */
    private val pageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.vViewpager.setCurrentItem(position, false)
                when (position) {
                    0 -> {
                        GalaxyTracker.logEvent("Tab", "首页")
                    }
                    1 -> {
                        GalaxyTracker.logEvent("Tab", "专家")
                    }
                    2 -> {
                        // Opening page 2 clears the stored competition dot flag. Page 4 clears
                        // "my_dot" in the same way.
                        SpUtil.putBoolean("comp_dot", false)
                        GalaxyTracker.logEvent("Tab", "赛事")
                    }
                    3 -> {
                        GalaxyTracker.logEvent("Tab", if (SwitchManager.isMiliaoChannel) "资料库" else "社区")
                    }
                    4 -> {
                        SpUtil.putBoolean("my_dot", false)
                        GalaxyTracker.logEvent("Tab", "我的")
                    }
                }
                // updateDot reads the new currentItem. On page 2 it marks the competition dot read
                // and hides that badge, and on page 4 it clears "my_dot". On every page it then
                // sets the page 4 badge from the stored flag.
                updateDot(null)
                notifyTabSelected(position)
            }
        }

    /**
     * Maps redirect codes onto tab positions. Any code not listed falls into the empty else branch
     * and leaves the pager where it is.
     */
    private val redirectObserver =
        object : Observer<MessageRedirectPageEvent> {
            override fun onChanged(event: MessageRedirectPageEvent) {
                val redirectType = event.redirectType
                when (redirectType) {
                    5, 108, 125, 2005, 2006,
                    -> binding.vViewpager.setCurrentItem(1, false)
                    7, 8, 9, 10, 11, 12, 13, 15,
                    -> binding.vViewpager.setCurrentItem(2, false)
                    29, 2004 -> binding.vViewpager.setCurrentItem(0, false)
                    // Page 3 opens for these codes only when SwitchManager.isMiliaoChannel is
                    // false; otherwise the event does nothing.
                    116, 119 -> {
                        if (!SwitchManager.isMiliaoChannel) {
                            binding.vViewpager.setCurrentItem(3, false)
                        }
                    }
                    // Switches to page 0 and then shows FinishPredictPlanDialog. The dialog is
                    // skipped if the fragment currently has no context.
                    1004 -> {
                        binding.vViewpager.setCurrentItem(0, false)
                        context?.let { context ->
                            FinishPredictPlanDialog.create(context).show()
                        }
                    }
                    // Page 4 requires login. A logged-out user gets the login screen, launched
                    // with request code 110, and the page does not change.
                    109, 110,
                    -> {
                        if (!UserUtil.isLogin()) {
                            LoginActivity.LAUNCHER.launch(activity, null, 110, "")
                        } else {
                            binding.vViewpager.setCurrentItem(4, false)
                        }
                    }
                    else -> {
                    }
                }
            }
        }

    /**
     * Fetches the competition dot count. A count above zero shows the page 2 badge and possibly
     * the first-time bubble; a zero count or missing data changes nothing. The callback returns
     * early when UserUtil.isFragmentGone reports true, so it does not reach the views.
     */
    private fun requestHomeRedDot() {
        RetrofitClient.getApiService().getCompetitionRedDot(UserUtil.getUserId())
            .enqueue(
                object : BaseCallback<ApiRedDotAlert>() {
                    override fun onSuccess(response: ApiRedDotAlert?) {
                        if (UserUtil.isFragmentGone(this@AfterMainFragment)) return
                        val data = response?.data ?: return
                        if (data.count > 0) {
                            showCompetitionDotPopup(View.VISIBLE)
                        }
                    }

                    override fun onFailureMessage(message: String?) {
                    }
                },
            )
    }

    /**
     * Stores the current time under "my_coupon_red_point", then sends two independent requests.
     * Either one returning a positive count sets "my_dot" and posts CouponDotChangeEvent and
     * MainDotChangeEvent, and updateDot turns the latter into a visible page 4 badge. If both
     * counts are positive, the events are posted twice and updateDot simply re-reads the same
     * flag.
     */
    private fun requestMyRedDots() {
        SpUtil.putLong("my_coupon_red_point", System.currentTimeMillis())
        RetrofitClient.getApiService().getCouponRedDot(UserUtil.getUserId())
            .enqueue(
                object : BaseCallback<ApiRedDotAlert>() {
                    override fun onSuccess(response: ApiRedDotAlert?) {
                        val data = response?.data ?: return
                        if (data.count > 0) {
                            SpUtil.putBoolean("my_dot", true)
                            EventBus.getDefault().post(CouponDotChangeEvent())
                            EventBus.getDefault().post(MainDotChangeEvent())
                        }
                    }

                    override fun onFailureMessage(message: String?) {
                    }
                },
            )
        RetrofitClient.getApiService().getMyRedDot(UserUtil.getUserId())
            .enqueue(
                object : BaseCallback<ApiRedDotAlert>() {
                    override fun onSuccess(response: ApiRedDotAlert?) {
                        val data = response?.data ?: return
                        if (data.count > 0) {
                            SpUtil.putBoolean("my_dot", true)
                            EventBus.getDefault().post(CouponDotChangeEvent())
                            EventBus.getDefault().post(MainDotChangeEvent())
                        }
                    }

                    override fun onFailureMessage(message: String?) {
                    }
                },
            )
    }

    /**
     * A positive count sets "my_dot" and posts a MainDotChangeEvent carrying the tag
     * "my_service_pay". updateDot in this class does not read that tag and only checks the stored
     * flag.
     */
    private fun requestPayServiceRedDot() {
        RetrofitClient.getApiService().getPayServiceRedDot(UserUtil.getUserId())
            .enqueue(
                object : BaseCallback<ApiRedDotAlert>() {
                    override fun onSuccess(response: ApiRedDotAlert?) {
                        val data = response?.data ?: return
                        if (data.count > 0) {
                            SpUtil.putBoolean("my_dot", true)
                            val mainDotChangeEvent = MainDotChangeEvent()
                            mainDotChangeEvent.setMyPayServiceRed("my_service_pay")
                            EventBus.getDefault().post(mainDotChangeEvent)
                        }
                    }

                    override fun onFailureMessage(message: String?) {
                    }
                },
            )
    }

    /**
     * Hands enter/leave reporting from one child page to another. The previous fragment reports
     * leave before the new one reports enter, and passing the current fragment again is a no-op.
     */
    fun setActiveFragment(fragment: LazyLoadBaseFragment) {
        if (currentFragment == fragment) return
        currentFragment?.reportLeave(null)
        currentFragment = fragment
        fragment.reportEnter()
    }

    val adapter: AfterMainAdapter
        get() = adapterLazy.value

    val viewModel: AfterMainVM
        get() = viewModelLazy.value

    /**
     * EventBus registration lasts from onCreate until onDestroy, which spans the fragment's
     * lifetime rather than its view's.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAfterMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // initViewPager installs the navigator that setTabBadgeVisibility looks tab views up
        // through, so it runs before any dot request can answer. Dot requests are sent only for
        // logged-in users.
        initViewPager()
        observeRedirectEvents()
        if (UserUtil.isLogin()) {
            requestHomeRedDot()
            requestPayServiceRedDot()
            requestMyRedDots()
        }
    }

    /**
     * Delivered on the main thread. Each at-me chat message shows the competition badge unless
     * page 2 is already open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatAtmeMsgEventModel(chatAtmeMsgEventModel: ChatAtmeMsgEventModel) {
        if (binding.vViewpager.currentItem != 2) {
            showCompetitionDotPopup(View.VISIBLE)
        }
    }

    /**
     * Declares no thread mode, so it runs on the posting thread. A null event or a null isLogin
     * returns early. Login fetches every dot count, while logout hides the badges on pages 1, 2
     * and 4.
     */
    @Subscribe
    fun onEvent(loginEvent: LoginEvent?) {
        val isLogin = loginEvent?.isLogin ?: return
        if (isLogin) {
            requestHomeRedDot()
            requestPayServiceRedDot()
            requestMyRedDots()
        } else {
            setTabBadgeVisibility(1, View.GONE)
            // Uses INVISIBLE rather than GONE here. showCompetitionDotPopup only shows the bubble
            // for VISIBLE, so this call just hides the badge.
            showCompetitionDotPopup(View.INVISIBLE)
            setTabBadgeVisibility(4, View.GONE)
        }
    }

    /**
     * Called with null from pageChangeCallback and through EventBus for each MainDotChangeEvent.
     * Example: with "my_dot" true on page 0, the page 4 badge becomes VISIBLE. After switching to
     * page 4, false is written first, so the same final line sets that badge to GONE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDot(event: MainDotChangeEvent?) {
        val currentPage = binding.vViewpager.currentItem
        when (currentPage) {
            2 -> {
                requestExpertTabRead()
                showCompetitionDotPopup(View.INVISIBLE)
            }
            4 -> {
                SpUtil.putBoolean("my_dot", false)
            }
        }
        setTabBadgeVisibility(4, if (!SpUtil.getBoolean("my_dot", false)) View.GONE else View.VISIBLE)
    }

    /**
     * Only a false status acts: it clears "exp_dot", hides the page 1 badge and reports the alert
     * as read. A true status is ignored here.
     */
    @Subscribe
    fun updateExpertRedAlert(mainExpertRedAlertEvent: MainExpertRedAlertEvent) {
        if (!mainExpertRedAlertEvent.getRedAlertStatus) {
            SpUtil.putBoolean("exp_dot", false)
            setTabBadgeVisibility(1, View.GONE)
            requestExpertRedAlertRead()
        }
    }

    /**
     * With swiping disabled, pages change only through tab clicks and code. The cast reaches
     * ViewPager2's internal RecyclerView, where an item view cache of 5 can keep views for all
     * five pages without rebinding them.
     */
    private fun initViewPager() {
        binding.vViewpager.adapter = adapter
        binding.vViewpager.isUserInputEnabled = false
        (binding.vViewpager.getChildAt(0) as? RecyclerView)?.setItemViewCacheSize(5)
        binding.vViewpager.registerOnPageChangeCallback(pageChangeCallback)
        bindTabNavigator(binding.vMagicIndicator, binding.vViewpager, adapter)
    }

    private fun bindTabNavigator(
        magicIndicator: MagicIndicator,
        viewPager: ViewPager2,
        adapter: AfterMainAdapter,
    ) {
        // Reassigns the same adapter instance that initViewPager already set.
        viewPager.adapter = adapter
        val navigator = CommonNavigator(viewPager.context)
        navigator.setAdjustMode(true)
        navigator.adapter =
            object : CommonNavigatorAdapter() {
                override fun getCount(): Int = adapter.itemCount

                override fun getTitleView(
                    context: Context,
                    index: Int,
                ): IPagerTitleView {
                    // Builds the view for one tab. Its tabBinding and icon are captured by the
                    // listeners below, so selection changes affect only this tab. A missing tab
                    // entry falls back to a null title, image resource 0 and a GONE badge.
                    val titleView = CommonPagerTitleView(context)
                    val tabBinding = ItemMainTabBinding.inflate(LayoutInflater.from(context))
                    val icon = adapter.tabs.getOrNull(index)
                    val title = adapter.tabs.getOrNull(index)?.title
                    // The initial badge is read from adapter.badgeVisibilities, so a visibility
                    // set before this view existed still shows up.
                    val badgeVisibility = adapter.badgeVisibilities.getOrNull(index) ?: View.GONE

                    tabBinding.tabText.text = title
                    tabBinding.vLottieIcon.setImageResource((icon?.normalIcon) ?: 0)
                    tabBinding.badgeImage.visibility = badgeVisibility
                    titleView.setContentView(tabBinding.root)
                    titleView.setOnPagerTitleChangeListener(
                        object : CommonPagerTitleView.OnPagerTitleChangeListener {
                            override fun onEnter(
                                index: Int,
                                totalCount: Int,
                                enterPercent: Float,
                                leftToRight: Boolean,
                            ) {
                            }

                            override fun onLeave(
                                index: Int,
                                totalCount: Int,
                                leavePercent: Float,
                                leftToRight: Boolean,
                            ) {
                            }

                            // The selected tab gets the text_red1 colour, its selected icon and
                            // the bounce. onDeselected reverts to text4, the normal icon and scale
                            // 1.
                            override fun onSelected(
                                index: Int,
                                totalCount: Int,
                            ) {
                                tabBinding.tabText.setTextColor(
                                    ContextCompat.getColor(titleView.context, R.color.text_red1),
                                )
                                tabBinding.vLottieIcon.setImageResource((icon?.selectedIcon) ?: 0)
                                animateIconSelected(tabBinding.vLottieIcon)
                            }

                            override fun onDeselected(
                                index: Int,
                                totalCount: Int,
                            ) {
                                tabBinding.tabText.setTextColor(
                                    ContextCompat.getColor(titleView.context, R.color.text4),
                                )
                                tabBinding.vLottieIcon.setImageResource((icon?.normalIcon) ?: 0)
                                animateIconDeselected(tabBinding.vLottieIcon)
                            }
                        },
                    )
                    titleView.setOnClickListener {
                        // 我的 tab 按未登录拦截处理
                        if (index == 4 && !UserUtil.isLogin()) {
                            LoginActivity.LAUNCHER.launch(
                                this@AfterMainFragment.activity,
                                null,
                                110,
                                "",
                            )
                            return@setOnClickListener
                        }
                        // 已选中状态重复点击时，重播选中动画
                        val isCurrentlySelected = viewPager.currentItem == index
                        if (isCurrentlySelected) animateIconSelected(tabBinding.vLottieIcon)
                        // Clicks log "TabV2" events and call HomeEventTracker, separately from the
                        // "Tab" events in pageChangeCallback, so a click that changes the page
                        // produces both.
                        viewPager.setCurrentItem(index, false)
                        when (index) {
                            0 -> {
                                GalaxyTracker.logEvent("TabV2", "首页")
                                HomeEventTracker.switchTab("home")
                            }
                            1 -> {
                                GalaxyTracker.logEvent("TabV2", "专家")
                                HomeEventTracker.switchTab("expert")
                            }
                            2 -> {
                                GalaxyTracker.logEvent("TabV2", "赛事")
                                HomeEventTracker.switchTab("competition")
                            }
                            3 -> {
                                GalaxyTracker.logEvent("TabV2", if (SwitchManager.isMiliaoChannel) "资料库" else "社区")
                                HomeEventTracker.switchTab(if (SwitchManager.isMiliaoChannel) "competition_database" else "community")
                            }
                            4 -> {
                                GalaxyTracker.logEvent("TabV2", "我的")
                                HomeEventTracker.switchTab("my")
                            }
                        }
                    }
                    return titleView
                }

                // No indicator line is drawn under the tabs.
                override fun getIndicator(context: Context): IPagerIndicator? = null
            }
        magicIndicator.navigator = navigator
        ViewPager2Helper.bind(magicIndicator, viewPager)
    }

    /**
     * Observes through viewLifecycleOwner, so observation ends with the view. Nothing is observed
     * when the host activity is not a MainActivity.
     */
    private fun observeRedirectEvents() {
        // Creates the view model before observing
        viewModel
        (activity as? MainActivity)?.redirectLiveData?.observe(viewLifecycleOwner, redirectObserver)
    }

    /**
     * Sets the page 2 badge. When it is VISIBLE and "IS_FIRST_COMPETITION_DOT" is still true (its
     * default), a bubble is shown above the tab and dismissed 5 seconds later. The flag is cleared
     * before the bubble is built, so the bubble appears at most once per stored flag.
     */
    private fun showCompetitionDotPopup(visibility: Int) {
        setTabBadgeVisibility(2, visibility)

        if (visibility == View.VISIBLE) {
            // 判断棱角气泡是否为第一次展示
            if (SpUtil.getBoolean("IS_FIRST_COMPETITION_DOT", true)) {
                // 标记棱角气泡已展示
                SpUtil.putBoolean("IS_FIRST_COMPETITION_DOT", false)
                // compTab is null when the navigator is not a CommonNavigator, and show then
                // receives null as its anchor.
                val compTab = (binding.vMagicIndicator.navigator as? CommonNavigator)?.getPagerTitleView(2)
                val popup =
                    QuickPopupBuilder.with(this)
                        .contentView(R.layout.layout_first_at_me_tips)
                        .config(QuickPopupConfig().gravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL).outSideTouchable(true).background(null).offsetX(-30).alignBackgroundGravity(Gravity.BOTTOM))
                        .show(compTab as? View)

                // The delay is 5 * 1000 = 5000 ms, posted through the indicator view. The
                // contentView check skips dismissal when the popup holds no content.
                binding.vMagicIndicator.postDelayed({
                    if (popup.contentView != null) {
                        popup.dismiss()
                    }
                }, 5 * 1000)
            }
        }
    }

    /**
     * Writes the adapter's list first so that tab views built later pick up the value, then
     * updates the vBadge of the tab view that already exists, if there is one. index must be a
     * valid position in badgeVisibilities.
     */
    private fun setTabBadgeVisibility(
        index: Int,
        visibility: Int,
    ) {
        adapter.badgeVisibilities[index] = visibility
        val title = (binding.vMagicIndicator.navigator as? CommonNavigator)?.getPagerTitleView(index) as? View
        title?.findViewById<View>(R.id.vBadge)?.visibility = visibility
    }

    /**
     * Forwards the result to the page that is currently shown, looked up through
     * adapter.getFragmentAt. If that lookup returns null, the result is not forwarded.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = adapter.getFragmentAt(binding.vViewpager.currentItem)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

}
