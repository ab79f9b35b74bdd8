/*
 * Runs the personal "My" tab: it shows either a login panel or the signed-in user's header, VIP
 * card, unread counters and live-expert row, and routes each tapped entry to tracking calls and
 * then to a native screen or web page. Two streams feed the UI: UserManager.userFlow drives
 * bindUserInfo, and the MyVM page state drives bindMyPage, both collected from onViewCreated
 * through observeData. Entries that need a session go through navigateToAction, which stores a
 * pending action and opens login when signed out; onVisible replays that action once a login
 * exists. Third-party login first passes a privacy dialog, then LoginHelper, whose callback posts
 * a LoginEvent and refreshes the view model.
 */
package com.netease.lottery.my

import app.analytics2.GalaxyTracker
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netease.loginapi.expose.URSException
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentMyScrollingBinding
import com.netease.lottery.databinding.QuarterlyBonusBinding
import com.netease.lottery.dataservice.DataServiceFragment
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.login.LoginHelper
import com.netease.lottery.main.after.AfterMainFragment
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.UserManager
import com.netease.lottery.manager.popup.PopupManager
import com.netease.lottery.manager.popup.dialog.PrivacyDialog
import com.netease.lottery.manager.privacy.PrivacyManager
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.message.main.MessageFragment
import com.netease.lottery.model.MyPageModel
import com.netease.lottery.model.UserModel
import com.netease.lottery.model.UserVipInfoVo
import com.netease.lottery.model.VipElement
import com.netease.lottery.my.Ask.AskExpertListFragment
import com.netease.lottery.my.MyMoney.MyMoneyActivity
import com.netease.lottery.my.MyOrder.MyOrderFragment
import com.netease.lottery.my.MyPay.MyPayActivity
import com.netease.lottery.my.calendar.CalendarFragment
import com.netease.lottery.my.my_favor.MyFavorFragment
import com.netease.lottery.my.my_profile.MyProfileFragment
import com.netease.lottery.my.setting.MySettingActivity
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.util.DataStoreUtils
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.util.updateUIStarted
import com.netease.lottery.widget.theme.HCImageView
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R
import com.netease.oauth.URSOauth
import com.netease.oauth.expose.AuthConfig
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup

/**
 * Fragment for the "My" page, shown lazily inside its parent; on each onVisible it refreshes page
 * data and, when signed in, the user, so the header and counters follow changes made on other
 * screens.
 */
class MyFragment : LazyLoadBaseFragment() {

    companion object {
        /**
         * Badge icons indexed by the user's levelId, five entries for levels 0 to 4; every lookup
         * goes through getOrElse, so a level outside 0..4 gets a fallback instead of an index
         * exception.
         */
        private val VIP_LEVEL_ICONS = intArrayOf(
            R.drawable.ic_vip_type_0,
            R.drawable.ic_vip_type_1,
            R.drawable.ic_vip_type_2,
            R.drawable.ic_vip_type_3,
            R.drawable.ic_vip_type_4,
        )

        /**
         * Header background per levelId, read the same way as the other level tables; a signed-out
         * user always gets index 0.
         */
        private val VIP_TOP_BG_IMAGES = intArrayOf(
            R.mipmap.my_top_bg_0,
            R.mipmap.my_top_bg_1,
            R.mipmap.my_top_bg_2,
            R.mipmap.my_top_bg_3,
            R.mipmap.my_top_bg_4,
        )

        /**
         * Recharge button backgrounds per levelId; an out-of-range level falls back to the level 1
         * image, not level 0.
         */
        private val VIP_RECHARGE_ICONS = intArrayOf(
            R.drawable.ic_vip_recharge_0,
            R.drawable.ic_vip_recharge_1,
            R.drawable.ic_vip_recharge_2,
            R.drawable.ic_vip_recharge_3,
            R.drawable.ic_vip_recharge_4,
        )

        /**
         * Main text colour per levelId; levels 0 and 4 use white, which matches the white settings
         * and balance icons chosen for those two levels in bindUserInfo.
         */
        private val LEVEL_TEXT_COLORS = intArrayOf(
            R.color.my_text_color_white,
            R.color.my_text_color_grey,
            R.color.my_text_color_brown,
            R.color.my_text_color_blue,
            R.color.my_text_color_white,
        )

        /**
         * Secondary label colour per levelId, applied to the "tips" captions under points, cards
         * and balance.
         */
        private val LEVEL_SUB_TEXT_COLORS = intArrayOf(
            R.color.my_text_color_white,
            R.color.my_text_color_grey,
            R.color.my_text_color_brown,
            R.color.my_text_color_blue,
            R.color.my_text_color_white,
        )
    }

    /**
     * Assigned in onCreateView; any access before that throws, so listeners and observers are only
     * set up from onViewCreated onward.
     */
    private lateinit var binding: FragmentMyScrollingBinding
    /**
     * Created on first access and scoped to this fragment, so the page state survives
     * configuration changes of the view but not removal of the fragment.
     */
    val myVm by lazy { ViewModelProvider(this)[MyVM::class.java] }

    /** 待在登录成功后执行的操作 */
    private var pendingAction: Int = 0

    /** 日历操作Tips Popup */
    private var calendarTipsPopup: QuickPopup? = null

    /**
     * Built lazily because activity and pageInfo are only usable once the fragment is attached.
     */
    private val popupHelper by lazy { PopupManager(activity, pageInfo) }
    /**
     * Read once when the fragment is constructed, defaulting to true; the widget tip's dismiss
     * listener turns it off in memory right away, so later user emissions in this instance do not
     * show it again while the stored value is still being written.
     */
    private var widgetTipsShown = DataStoreUtils.getValue("tips_my_page_widget", true)

    /**===== 登录-Helper =====**/
    val loginHelper by lazy {
        // Lazy is required here: loginCallback is declared below, so an eager initializer would
        // run before that property is set and pass null; deferring to first use lets construction
        // finish first.
        LoginHelper(activity, loginCallback)
    }
    private val loginCallback = object : LoginHelper.LoginCallback {
        // Posts the LoginEvent even if the page is gone, so other listeners still learn of the
        // login; refresh() reloads page data for the new session.
        override fun onLoginSuccess(type: Int, userModel: UserModel?) {
            //页面仍有效时才关闭加载动画
            if (!UserUtil.isFragmentDestroyed(this@MyFragment)) {
                showLoading(false)
            }
            EventBus.getDefault().post(LoginEvent(true).apply {
                this.userModel = userModel
            })
            myVm.refresh()
        }

        // Picks how to report a failed login. Example: with no error URL, msg is shown as a toast;
        // with msg, a button label and a URL all present, a dialog offers that button to open the
        // URL in a web page; with a URL but an empty msg or button label, nothing is shown.
        override fun onLoginFailure(type: Int, code: Int, msg: String?, obj: Any?) {
            //页面仍有效时才关闭加载动画并提示
            if (!UserUtil.isFragmentDestroyed(this@MyFragment)) {
                showLoading(false)

                // A failure object that is not a URSException yields null info, so its URL counts
                // as empty and the toast branch is used.
                val ursError = (obj as? URSException)
                val ursErrorInfo = (ursError?.ursErrorInfo)

                if (ursErrorInfo?.url.isNullOrEmpty()) {
                    ToastHelper.showToast(msg)
                } else if (!msg.isNullOrEmpty() && !ursErrorInfo?.btn.isNullOrEmpty() && !ursErrorInfo?.url.isNullOrEmpty()) {
                    val builder = NormalDialog.NormalDialogBuilder(context)
                    builder.setMessage(msg)
                        .setNegativeButton("取消", null)
                        .setPositiveButton(ursErrorInfo?.btn) { _ ->
                            DefaultWebFragment.launchWithoutLink(
                                context,
                                "",
                                ursErrorInfo?.url
                            )
                        }
                    builder.build().show()
                }
            }
        }
    }

    /**
     * Runs each time the tab becomes visible. Example: a signed-out user taps "my orders", so
     * pendingAction becomes 1 and login opens; on return, if login succeeded, navigateToAction(1)
     * opens the order list.
     */
    override fun onVisible(firstResume: Boolean) {
        super.onVisible(firstResume)
        (parentFragment as? AfterMainFragment)?.setActiveFragment(this)
        popupHelper.requestDialogs(2)

        // Only a non-zero code is replayed, and only with a live session; otherwise
        // navigateToAction would just open login again.
        if (pendingAction != 0 && UserUtil.isLogin()) {
            navigateToAction(pendingAction)
        }

        // Cleared whether or not it was replayed, so a login the user abandoned does not fire the
        // old action on some later visit.
        pendingAction = 0
        myVm.refresh()

        // The refreshed user arrives through userFlow, which bindUserInfo already observes, so
        // nothing here touches the views.
        if (UserUtil.isLogin()) {
            UserManager.refreshUser()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every activity result on to URSOauth, so third-party auth screens started for
        // this fragment can deliver their result to that library.
        URSOauth.obtain("YOUR_PRODUCT_ID").onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMyScrollingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both calls read binding, so they must stay after onCreateView; listeners go first so the
        // page is tappable as soon as data arrives.
        bindClickListeners()
        observeData()
    }

    /** 绑定/设置点击监听 */
    private fun bindClickListeners() {
        // Login panel buttons; the avatar and phone buttons open the login screen, while the QQ,
        // WeChat and Weibo buttons go through loginWithThirdParty.
        binding.loginLayout.apply {
            topLogin.setOnClickListener { onAvatarLoginClick(it) }
            phoneLogin.setOnClickListener { onLoginButtonClick(it) }
            qqLogin.setOnClickListener { onQqLoginClick(it) }
            weixinLogin.setOnClickListener { onWeixinLoginClick(it) }
            sinaLogin.setOnClickListener { onWeiboLoginClick(it) }
        }

        binding.userInfoLayout.apply {
            this.avatar.setOnClickListener { onProfileClick(it) }
            this.userVipCardDesc.setOnClickListener { onMemberCardClick(it) }
            ask.setOnClickListener { onWishCardClick(it) }
            pointsLayout.setOnClickListener { onStarScoreClick(it) }
            cardsLayout.setOnClickListener { onCardCenterClick(it) }
            this.balanceLayout.setOnClickListener { onAccountDetailClick(it) }
            this.balanceWalletTips.setOnClickListener { onBeanDetailClick(it) }
            pay.setOnClickListener { onBeanRechargeClick(it) }
        }
        binding.vipCardBg.setOnClickListener { onVipDetailClick(it) }
        binding.order.setOnClickListener { onMyOrderClick(it) }
        binding.expertPackList.setOnClickListener { onPrivateUsersClick(it) }
        binding.userPackList.setOnClickListener { onPrivacyServiceCardClick(it) }
        binding.favor.setOnClickListener { onFavorClick(it) }
        binding.calendar.setOnClickListener { onCalendarListClick(it) }
        binding.course.setOnClickListener { onCourseClick(it) }
        // The model entry is shown and wired only outside the vivo/other and Huawei/Honor
        // channels; on those channels it is hidden and gets no click listener.
        if (!SwitchManager.isVivoOrOtherChannel && !SwitchManager.isHuaweiOrHonorChannel) {
            binding.model.visibility = View.VISIBLE
            binding.model.setOnClickListener { onDataModelClick(it) }
        } else {
            binding.model.visibility = View.GONE
        }
        binding.welfareRedemption.setOnClickListener { onWelfareExchangeClick(it) }
        binding.message.setOnClickListener { onMessageCenterClick(it) }
        binding.applyExpert.setOnClickListener { onBecomeExpertClick(it) }
        binding.help.setOnClickListener { onHelpServiceClick(it) }
        binding.setting.setOnClickListener { onSettingsClick(it) }

        //日历提示
        if (binding.calendar.visibility == View.VISIBLE && !SpUtil.getBoolean(
                "tips_my_calendar",
                false
            ) && "15.3.0".startsWith("12.3")
        ) {
            // Posted so the tip runs after layout, when calendarTitle has a size and position the
            // popup can anchor to.
            binding.calendarTitle.post { onCalendarTipsDelayed() }
        }
    }

    /** 卡券中心 */
    private fun onCardCenterClick(view: View) {
        // Each click logs to the "Personal" group and, for most entries, also to "PersonalV2",
        // before the MyPageTracker call and the navigation.
        GalaxyTracker.logEvent("Personal", "卡券中心")
        GalaxyTracker.logEvent("PersonalV2", "卡券中心")
        MyPageTracker.trackOpenCouponCenter()
        DefaultWebFragment.launchWithoutLink(
            activity,
            null,
            "${AppConfig.hostUrl}offline/cardandcoupon.html?type=center"
        )
    }

    /** 账户明细 */
    private fun onAccountDetailClick(view: View) {
        GalaxyTracker.logEvent("Personal", "红豆充值")
        GalaxyTracker.logEvent("PersonalV2", "账户明细")
        MyPageTracker.trackOpenAccountDetail("account_detail")
        MyMoneyActivity.start(context, pageInfo.createLinkInfo())
    }

    /** 红豆明细 */
    private fun onBeanDetailClick(view: View) {
        GalaxyTracker.logEvent("Personal", "红豆明细")
        MyPageTracker.trackOpenAccountDetail("bean_detail")
        MyMoneyActivity.start(activity, pageInfo.createLinkInfo())
    }

    /** 充值 */
    private fun onBeanRechargeClick(view: View) {
        GalaxyTracker.logEvent("Personal", "红豆充值")
        GalaxyTracker.logEvent("PersonalV2", "充值")
        MyPageTracker.trackOpenRecharge()
        val userModel = UserManager.getUser()
        // With no cached user the balance passed to the pay screen is 0.
        MyPayActivity.launch(
            activity,
            pageInfo.createLinkInfo(),
            userModel?.redCurrency ?: 0f
        )
    }

    /** 个人中心 */
    private fun onProfileClick(view: View) {
        GalaxyTracker.logEvent("Personal", "个人设置")
        GalaxyTracker.logEvent("PersonalV2", "头像-个人主页")
        MyPageTracker.trackOpenProfile()
        val userModel = UserManager.getUser()
        MyProfileFragment.start(activity, userModel?.userId.toString())
    }

    /** 会员卡 */
    private fun onMemberCardClick(view: View) {
        GalaxyTracker.logEvent("Personal", "用户等级卡")
        GalaxyTracker.logEvent("PersonalV2", "用户卡")
        MyPageTracker.trackOpenUserCard()
        DefaultWebFragment.launch(
            activity,
            pageInfo.createLinkInfo(),
            "",
            "${AppConfig.hostUrl}html/memberDetail.html"
        )
    }

    /** 心愿卡 */
    private fun onWishCardClick(view: View) {
        GalaxyTracker.logEvent("Personal", "心愿卡")
        GalaxyTracker.logEvent("PersonalV2", "心愿卡")
        MyPageTracker.trackOpenWishCard()
        AskExpertListFragment.start(activity)
    }

    /** 球星积分 */
    private fun onStarScoreClick(view: View) {
        GalaxyTracker.logEvent("Personal", "球星积分")
        GalaxyTracker.logEvent("PersonalV2", "球星积分")
        MyPageTracker.trackOpenStarPoints()
        DefaultWebFragment.launch(
            activity,
            pageInfo.createLinkInfo(),
            getString(R.string.my_medal),
            "${AppConfig.hostUrl}offline/medal.html?navhidden=1"
        )
    }

    /** 会员详情 */
    private fun onVipDetailClick(view: View) {
        GalaxyTracker.logEvent("Personal", "会员详情")
        GalaxyTracker.logEvent("PersonalV2", "会员详情")
        MyPageTracker.trackOpenMembership()
        // Uses the latest page state; if the page model or its VIP info is null, the tap is logged
        // but opens nothing, and a missing pushType is sent as 0.
        val myPage = myVm.pageState.value
        myPage?.userVipInfoVo?.apply {
            OpenNativeActivityUtil.openNativeActivity(
                activity, this.pushType ?: 0, this.pushParam, pageInfo.createLinkInfo()
            )
        }
    }

    /** 我的订单 */
    private fun onMyOrderClick(view: View) {
        GalaxyTracker.logEvent("Personal", "我的订单")
        GalaxyTracker.logEvent("PersonalV2", "我的订单")
        MyPageTracker.trackOpenOrderList()
        // Code 1 is the order list; navigateToAction handles the case of no login.
        navigateToAction(1)
    }

    /** 我的私享用户 */
    private fun onPrivateUsersClick(view: View) {
        GalaxyTracker.logEvent("Personal", "我的私享用户")
        MyPageTracker.trackOpenPrivateUserList()
        DefaultWebFragment.launch(
            activity,
            pageInfo.createLinkInfo(),
            "",
            "${AppConfig.hostUrl}offline/packexperts.html?navhidden=1"
        )
    }

    /** 私享服务卡 */
    private fun onPrivacyServiceCardClick(view: View) {
        GalaxyTracker.logEvent("Personal", "私享服务卡")
        GalaxyTracker.logEvent("PersonalV2", "私享服务卡")
        MyPageTracker.trackOpenPrivateServiceCard()
        // Code 2 is the private service card page, opened only with a login.
        navigateToAction(2)
    }

    /** 我的收藏 */
    private fun onFavorClick(view: View) {
        GalaxyTracker.logEvent("Personal", "我的收藏")
        GalaxyTracker.logEvent("PersonalV2", "我的收藏")
        MyPageTracker.trackOpenFavorites()
        // Code 3 is favourites, opened only with a login.
        navigateToAction(3)
    }

    /** 日历 */
    private fun onCalendarListClick(view: View) {
        GalaxyTracker.logEvent("Personal", "我的日历清单")
        GalaxyTracker.logEvent("PersonalV2", "我的日历清单")
        MyPageTracker.trackOpenCalendar()
        // Code 5 is the calendar list, opened only with a login.
        navigateToAction(5)
    }

    /** 红彩课程 */
    private fun onCourseClick(view: View) {
        GalaxyTracker.logEvent("PersonalV2", "红彩课程")
        MyPageTracker.trackOpenCourse()
        DefaultWebFragment.launchWithoutLink(
            activity,
            null,
            "${AppConfig.hostUrl}offline/courselist.html"
        )
    }

    /** 指数模型 */
    private fun onDataModelClick(view: View) {
        GalaxyTracker.logEvent("Personal", "指数模型")
        GalaxyTracker.logEvent("PersonalV2", "指数模型")
        MyPageTracker.trackOpenDataService()
        // Opens the data service screen with 0 as its second argument.
        DataServiceFragment.launch(activity, 0, pageInfo.createLinkInfo())
    }

    /** 福利兑换 */
    private fun onWelfareExchangeClick(view: View) {
        GalaxyTracker.logEvent("PersonalV2", "福利兑换")
        MyPageTracker.trackOpenWelfare()
        // Opens the same card-and-coupon page as the card centre entry, without link info.
        DefaultWebFragment.launchWithoutLink(
            activity,
            null,
            "${AppConfig.hostUrl}offline/cardandcoupon.html?type=center"
        )
    }

    /** 消息中心 */
    private fun onMessageCenterClick(view: View) {
        GalaxyTracker.logEvent("Personal", "消息中心")
        GalaxyTracker.logEvent("PersonalV2", "消息中心")
        MyPageTracker.trackOpenMessageCenter()
        // Code 4 is the message centre, opened only with a login.
        navigateToAction(4)
    }

    /** 成为专家 */
    private fun onBecomeExpertClick(view: View) {
        GalaxyTracker.logEvent("Personal", "成为专家")
        GalaxyTracker.logEvent("PersonalV2", "成为专家")
        MyPageTracker.trackBecomeExpert()
        DefaultWebFragment.launch(
            activity,
            pageInfo.createLinkInfo(),
            "",
            "${AppConfig.hostUrl}offline/expertapply.html"
        )
    }

    /** 帮助客服 */
    private fun onHelpServiceClick(view: View) {
        GalaxyTracker.logEvent("Personal", "帮助客服")
        GalaxyTracker.logEvent("PersonalV2", "帮助客服")
        MyPageTracker.trackOpenCustomerService()
        // Appends the unread customer-service count when the user has cssInfo. Example: notReadNum
        // 3 gives ".../html/apphelp.html?isvip&num=3"; without cssInfo the plain page opens.
        var url = "${AppConfig.hostUrl}html/apphelp.html"
        val user = UserManager.getUser()
        if (user?.cssInfo != null) {
            url += "?isvip&num=" + user.cssInfo?.notReadNum
        }
        DefaultWebFragment.launchWithoutLink(activity, null, url)
    }

    /** 设置 */
    private fun onSettingsClick(view: View) {
        GalaxyTracker.logEvent("Personal", "设置页")
        GalaxyTracker.logEvent("PersonalV2", "设置")
        MyPageTracker.trackOpenSettings()
        MySettingActivity.start(activity, pageInfo.createLinkInfo())
    }

    /**
     * Sets the page's tab and page names used in link info and tracking; reportOnResume is
     * switched off for this page.
     */
    override fun initPageInfo() {
        super.initPageInfo()

        reportOnResume = false
        pageInfo.tab = "我的"
        pageInfo._pt = "我的页"
    }

    private fun observeData() {
        // Every user emission, including null for signed out, goes to bindUserInfo;
        // viewLifecycleOwner ties the collection to this view instead of the fragment, so a
        // recreated view gets its own observer.
        UserManager.userFlow.updateUIStarted(viewLifecycleOwner, object : FlowCollector<UserModel?> {
            override suspend fun emit(value: UserModel?) {
                bindUserInfo(value)
            }
        })
        // Every page-state emission, including null, goes to bindMyPage.
        myVm.pageState.updateUIStarted(viewLifecycleOwner, object : FlowCollector<MyPageModel?> {
            override suspend fun emit(value: MyPageModel?) {
                bindMyPage(value)
            }
        })
    }

    private fun onCalendarTipsDelayed() {
        showCalendarTips()
    }

    /**==== 登录 ====**/

    private fun onAvatarLoginClick(view: View?) {
        // Opens the login screen; no pending action is stored, so nothing is replayed after login.
        LoginActivity.start(activity, pageInfo.createLinkInfo())
    }

    /** 登录按钮点击 */
    private fun onLoginButtonClick(view: View?) {
        LoginActivity.start(
            activity, pageInfo.createLinkInfo()
        )
    }

    private fun onQqLoginClick(view: View?) {
        // All three third-party buttons share loginWithThirdParty and differ only in the channel
        // passed.
        loginWithThirdParty(AuthConfig.AuthChannel.QQ)
    }

    private fun onWeixinLoginClick(view: View?) {
        loginWithThirdParty(AuthConfig.AuthChannel.WEIXIN)
    }

    private fun onWeiboLoginClick(view: View?) {
        loginWithThirdParty(AuthConfig.AuthChannel.SINAWEIBO)
    }

    /** 1 订单, 2 私享服务, 3 收藏, 4 消息, 5 日历 */
    private fun navigateToAction(action: Int) {
        //未登录，跳转登录页
        if (!UserUtil.isLogin()) {
            // Remembers the requested code so onVisible can run it after a successful login, then
            // opens login and stops.
            pendingAction = action
            LoginActivity.start(
                activity, pageInfo.createLinkInfo()
            )
            return
        }

        //清空待定操作
        pendingAction = 0
        // Codes match the comment above; any other code falls through the when and does nothing.
        when (action) {
            4 -> {
                MessageFragment.launch(activity)
            }
            3 -> {
                MyFavorFragment.start(activity, pageInfo.createLinkInfo())
            }
            5 -> {
                CalendarFragment.start(activity)
            }
            2 -> {
                DefaultWebFragment.launch(
                    activity,
                    pageInfo.createLinkInfo(),
                    "",
                    "${AppConfig.hostUrl}offline/packusers.html?navhidden=1"
                )
            }
            1 -> {
                MyOrderFragment.start(
                    activity,
                    pageInfo.createLinkInfo()
                )
            }
        }
    }

    /** Tips弹窗 */
    private fun showCalendarTips() {
        //已展示过tips，则不再展示
        if (calendarTipsPopup != null) {
            // The popup field is set once it is built, so this fragment instance builds the tip at
            // most once; the stored flag written below keeps later instances from showing it.
            return
        }

        val builder = QuickPopupBuilder.with(context).contentView(
            R.layout.popup_my_calendar
        )

        // Shown below the anchor and centred horizontally, with no dim background, shifted right
        // by 37 dp converted to pixels for this device.
        calendarTipsPopup = builder.config(
            QuickPopupConfig().gravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                .background(null)
                .offsetX(DeviceUtil.dp2px(context, 37f))
        ).build()
        // Links the popup to calendarTitle before showing it there.
        calendarTipsPopup?.linkTo(binding.calendarTitle)
        calendarTipsPopup?.showPopupWindow(binding.calendarTitle)
        MyPageTracker.trackShowMyPopup("tips_my_calendar")

        //自动消失
        binding.calendarTitle.postDelayed({
            // Auto-dismiss after 5 * 1000 ms, that is 5 seconds; dismissing an already closed
            // popup is harmless here since the same instance is reused.
            dismissCalendarTips()
        }, 5 * 1000L)

        //记录已展示, 下次不再出现
        SpUtil.putBoolean("tips_my_calendar", true)
    }

    private fun dismissCalendarTips() {
        calendarTipsPopup?.dismiss()
    }

    /**
     * Applies one page model to the view. A null model hides the expert card, all counters, the
     * reply line and the live row and clears the calendar text, but leaves the VIP card as it was,
     * since bindVipInfo returns early on null.
     */
    @SuppressLint("SetTextI18n")
    private fun bindMyPage(model: MyPageModel?) {
        //专家卡
        binding.expertPackList.visibility = if (model?.expertPackList == null) {
            View.GONE
        } else {
            View.VISIBLE
        }
        //回答计数
        val notReadQANum = model?.userPackList?.notReadQANum ?: 0
        val cntOfPackUsers = model?.userPackList?.cnt ?: 0
        // Unread answers take precedence over the user count. Example: notReadQANum 2 and cnt 5
        // show the answer tip and hide the dot; notReadQANum 0 and cnt 150 show the dot with
        // "99+"; both 0 hide both.
        if (notReadQANum > 0) {
            binding.userPackListDot.visibility = View.GONE
            binding.userPackAnswerTips.visibility = View.VISIBLE
        } else if (cntOfPackUsers > 0) {
            binding.userPackListDot.visibility = View.VISIBLE
            binding.userPackListDot.setText(if (cntOfPackUsers > 99) "99+" else cntOfPackUsers.toString())
            binding.userPackAnswerTips.visibility = View.GONE
        } else {
            binding.userPackListDot.visibility = View.GONE
            binding.userPackAnswerTips.visibility = View.GONE
        }

        //评分申诉回复
        if (model?.userInfoVo?.userEvalAdminReplay.isNullOrEmpty()) {
            binding.messageReply.visibility = View.GONE
            binding.messageReplyDot.visibility = View.GONE
            //消息计数
            val unReadMessage = model?.userInfoVo?.unReadMessage ?: 0
            binding.messageDot.visibility = if (unReadMessage > 0) View.VISIBLE else View.GONE
            // The text is set even when the dot is hidden, capped as "99+" above 99.
            binding.messageDot.setText(if (unReadMessage > 99) "99+" else unReadMessage.toString())
        } else {
            //评分申诉回复 - 不显示计数
            binding.messageReply.visibility = View.VISIBLE
            binding.messageReplyDot.visibility = View.VISIBLE
            binding.messageReply.text = model?.userInfoVo?.userEvalAdminReplay
            binding.messageDot.visibility = View.GONE
        }

        bindVipInfo(model?.userVipInfoVo)

        //直播专家
        if (model?.liveExpertList.isNullOrEmpty()) {
            binding.exp1.visibility = View.GONE
            binding.exp2.visibility = View.GONE
            binding.exp3.visibility = View.GONE
            binding.living.visibility = View.GONE
            binding.living.cancelAnimation()
            binding.calendarTips.text = model?.calendarRemind ?: ""
            binding.calendarTips.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.main_red
                )
            )
        } else {
            // Example: one expert named "A" gives "A专家正在直播"; two or more give "A等专家正在直播".
            binding.calendarTips.text = "${model?.liveExpertList?.getOrNull(0)?.nickname}" +
                    "${if ((model?.liveExpertList?.size ?: 0) > 1) "等" else ""}" +
                    "专家正在直播"
            binding.calendarTips.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color._999999
                )
            )
            // Items are visited in order, and each index shows the avatars up to its own while
            // hiding the later ones, so the final state shows min(size, 3) avatars; from the
            // fourth item on nothing changes.
            model?.liveExpertList?.forEachIndexed { index, item ->
                when (index) {
                    0 -> {
                        binding.exp1.visibility = View.VISIBLE
                        GlideUtil.loadImageNoAnimate(activity, item.avatar, binding.exp1)
                        binding.exp2.visibility = View.GONE
                        binding.exp3.visibility = View.GONE
                        binding.living.visibility = View.VISIBLE

                        // The live animation is chosen and started only on the first item, using
                        // the dark file in night mode.
                        binding.living.setAnimation(
                            if (ThemeHelper.isNightMode(context))
                                "lottie/live_icon_dark.json"
                            else
                                "lottie/live_icon.json"
                        )
                        binding.living.playAnimation()
                    }
                    1 -> {
                        binding.exp1.visibility = View.VISIBLE
                        binding.exp2.visibility = View.VISIBLE
                        GlideUtil.loadImageNoAnimate(activity, item.avatar, binding.exp2)
                        binding.exp3.visibility = View.GONE
                        binding.living.visibility = View.VISIBLE
                    }
                    2 -> {
                        binding.exp1.visibility = View.VISIBLE
                        binding.exp2.visibility = View.VISIBLE
                        binding.exp3.visibility = View.VISIBLE
                        GlideUtil.loadImageNoAnimate(activity, item.avatar, binding.exp3)
                        binding.living.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
        }
        // Course badge: hidden at 0, count shown up to 99, "99+" above.
        val cnt = model?.courseArticleList?.cnt ?: 0
        binding.courseDot.visibility = if (cnt > 0) View.VISIBLE else View.GONE
        binding.courseDot.setText(if (cnt > 99) "99+" else cnt.toString())
    }

    private fun bindVipInfo(userVipInfoVO: UserVipInfoVo?) {
        // A null VIP block leaves the card's previous images, text and elements in place.
        if (userVipInfoVO == null) return
        binding.vipCardDesc.setImageResource(
            when (userVipInfoVO.vipStatus) {
                // vipStatus 3 selects the first description image; every other status, including
                // null, selects the second.
                3 -> R.drawable.vip_card_desc_1
                else -> R.drawable.vip_card_desc_2
            }
        )
        binding.vipCardCheck.text = userVipInfoVO.jumpDescV2
        renderVipElements(userVipInfoVO.elementList)
    }

    private fun renderVipElements(elementList: List<VipElement?>?) {
        // A null or empty list returns before clearing, so the old elements stay visible.
        if (elementList.isNullOrEmpty()) return
        // Cleared first so each emission rebuilds the row instead of appending to it.
        binding.vipCardList.removeAllViews()

        elementList.forEachIndexed { index, item ->
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f
            )

            // Inflated without a parent, so layout params are set explicitly before it is added.
            val bind = QuarterlyBonusBinding.inflate(layoutInflater)

            bind.root.layoutParams = params

            GlideUtil.loadImageNoAnimate(activity, item?.iconUrl, bind.icon)
            bind.desc.setText(item?.desc ?: "")
            bind.subDesc.setText(item?.subDesc ?: "")
            // The divider is hidden on the first element only, so dividers sit between elements.
            bind.line.visibility = if (index == 0) View.GONE else View.VISIBLE

            binding.vipCardList.addView(bind.root)
        }
    }

    private fun bindUserInfo(user: UserModel?) {
        // Signed out: shows the login panel, resets the header to the level 0 background and the
        // white settings icon, and hides the help badge.
        if (user == null) {
            binding.userInfoLayout.root.visibility = View.GONE
            binding.loginLayout.root.visibility = View.VISIBLE
            binding.topBackBg.setImageResource(R.mipmap.my_top_bg_0)
            binding.setting.setImageResource(R.drawable.my_page_setting_white)
            binding.helpDot.visibility = View.GONE
            return
        }

        // Any missing grade or level info counts as level 0.
        val vipLevel = user.userGradeInfo?.userLevelInfo?.levelId ?: 0

        binding.userInfoLayout.root.visibility = View.VISIBLE
        binding.loginLayout.root.visibility = View.GONE

        binding.userInfoLayout.apply {
            GlideUtil.loadImageWithPlaceholder(
                activity,
                user.avatar,
                avatar,
                R.mipmap.default_avatar_my_page
            )

            name.text = user.nickname
            // Points of 10000 or more are shown in units of ten thousand with one decimal. For an
            // integer count, 12345 gives 12, then 1.2, shown as "1.2w", so the value is cut, not
            // rounded; null or negative shows "0".
            points.text = user.userMedal?.chatPoint.let {
                when {
                    it == null -> "0"
                    it >= 10000 -> "${it / 1000 / 10.0f}w"
                    it >= 0 -> "$it"
                    else -> "0"
                }
            }
            cards.text = user.ticketCount.toString()
            // The balance is cut to a whole number, so 12.9 is shown as "12".
            balance.text = user.redCurrency.toLong().toString()
            balanceWalletTips.visibility = if (user.walletTips) View.VISIBLE else View.GONE
            ask.visibility = if (user.questionAnswering == null) View.GONE else View.VISIBLE
            askDot.visibility =
                if (user.questionAnswering?.redPoint == true) View.VISIBLE else View.GONE

            if (widgetTipsShown && "15.3.0".startsWith("12.1")) {
                showWidgetTips()
            }

            // Example: levelId 2 takes index 2 from each table; levelId 7 falls back to
            // ic_vip_type_0, ic_vip_recharge_1, my_top_bg_0 and the fallback colours.
            userVipCardDesc.setImageResource(VIP_LEVEL_ICONS.getOrElse(vipLevel) {
                R.drawable.ic_vip_type_0
            })

            pay.setBackgroundResource(VIP_RECHARGE_ICONS.getOrElse(vipLevel) {
                R.drawable.ic_vip_recharge_1
            })

            // 会员配置
            val color = ContextCompat.getColor(
                root.context,
                LEVEL_TEXT_COLORS.getOrElse(vipLevel) {
                    com.netease.loginapi.R.color.white
                }
            )

            val subColor = ContextCompat.getColor(
                root.context,
                LEVEL_SUB_TEXT_COLORS.getOrElse(vipLevel) {
                    R.color._CCFFFFFF
                }
            )

            name.setTextColor(color)
            points.setTextColor(color)
            pointsTips.setTextColor(subColor)
            cards.setTextColor(color)
            cardsTips.setTextColor(subColor)
            balance.setTextColor(color)
            balanceTips.setTextColor(subColor)
            line1.setBackgroundColor(color)
            line2.setBackgroundColor(color)
            line3.setBackgroundColor(color)

            // Levels 0 and 4 have white text, so they get the white balance icon; the other levels
            // get the black one.
            balanceWalletTips.setImageResource(
                if (vipLevel == 0 || vipLevel == 4)
                    R.mipmap.my_balance_white
                else
                    R.mipmap.my_balance_black
            )
        }

        binding.topBackBg.setImageResource(VIP_TOP_BG_IMAGES.getOrElse(vipLevel) {
            R.mipmap.my_top_bg_0
        })

        // Same level split as the balance icon: white settings icon for levels 0 and 4, black
        // otherwise.
        binding.setting.setImageResource(
            if (vipLevel == 0 || vipLevel == 4)
                R.drawable.my_page_setting_white
            else
                R.drawable.my_page_setting_black
        )

        //客服未读消息
        val num = user.cssInfo?.notReadNum ?: 0
        // Help badge shows the unread customer-service count, hidden at 0 and capped as "99+".
        binding.helpDot.visibility = if (num > 0) View.VISIBLE else View.GONE
        binding.helpDot.setText(if (num > 99) "99+" else num.toString())
    }

    /**
     * 显示Widget操作引导
     */
    private fun showWidgetTips() {
        // Builds the widget guide anchored to the settings button, aligned to its start and bottom
        // with no background dim.
        val builder = QuickPopupBuilder.with(this)
            .contentView(R.layout.layout_my_widget_tips)

        val popup = builder.config(
            QuickPopupConfig().gravity(Gravity.START or Gravity.BOTTOM)
                .background(null)
                .alignBackgroundGravity(Gravity.BOTTOM)
        ).build()

        // 特殊设置平移方式
        popup.setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )

        // Any dismissal, by timeout or by the user, marks the tip as shown: in memory at once, and
        // in DataStore through a coroutine tied to the fragment's lifecycle.
        popup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                widgetTipsShown = false

                lifecycleScope.launch {
                    DataStoreUtils.saveValueSuspend(
                        "tips_my_page_widget",
                        false
                    )
                }
            }
        })

        val anchorView = binding.setting
        // Posted so the settings button has been laid out before the popup measures against it.
        anchorView.post {
            showWidgetTipsAnchored(anchorView, popup)
        }
    }

    /**
     * 将tips显示在设置按钮上
     */
    private fun showWidgetTipsAnchored(view: HCImageView, popup: QuickPopup) {
        // Skips showing when the anchor is not visible; the popup was built but never shown, so
        // its dismiss listener does not run and the tip stays pending.
        if (view.visibility != View.VISIBLE) {
            return
        }

        popup.showPopupWindow(view)
        MyPageTracker.trackShowMyPopup("tips_my_page_widget")

        //自动消失
        view.postDelayed({
            // Closes the tip after 5 seconds, which triggers the dismiss listener and persists the
            // shown flag.
            dismissWidgetTips(popup)
        }, 5 * 1000L)
    }

    /**
     * 关闭
     */
    private fun dismissWidgetTips(popup: QuickPopup) {
        popup.dismiss()
    }

    private fun loginWithThirdParty(channel: AuthConfig.AuthChannel?) {
        // Third-party login only starts after the user agrees in the privacy dialog; agreeing also
        // records consent in PrivacyManager, and rejecting does nothing.
        PrivacyDialog.show(activity, object : PrivacyDialog.PrivacyListener {
            override fun onAgree() {
                PrivacyManager.setPrivacyAgreed(true)
                // Results come back through loginCallback, and onActivityResult forwards the auth
                // screen's result to URSOauth.
                loginHelper.thirdPartyLogin(channel)
            }

            override fun onReject() {
            }
        })
    }
}
