package com.netease.lottery.new_scheme

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import com.netease.hcres.log.LogReporter
import com.netease.lotterynews.R
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.event.ExpFollowRefresh
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.event.MyCouponEvent
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.galaxy2.bean.PurchaseEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.BuySchemeTypeItem
import com.netease.lottery.model.GuaranteeVo
import com.netease.lottery.model.SchemeCouponModel
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.model.TipInfo
import com.netease.lottery.model.TipInfoGiftModel
import com.netease.lottery.model.UserPointCardInfo
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.new_scheme.groupon.GrouponDialogFragment
import com.netease.lottery.new_scheme.view.ImageSelectListener
import com.netease.lottery.push.PushManager
import com.netease.lottery.util.UserUtil
import follow.FollowManager
import kotlin.collections.k0_2
import kotlin.text.m_2
import org.libpag.PAGView

@StabilityInferred(parameters = 0)
class NewSchemeDetailFragment : LazyLoadBaseFragment() {
    private val handler: Handler

    private var callbacks: MutableList<ThreadIdProvider>? = null

    private var threadId: Long = 0L

    private var initialTab: Int = 0

    @Volatile
    private var couponList: List<SchemeCouponModel>? = null

    private var schemeDetail: SchemeDetailModel? = null

    private var grouponDialog: GrouponDialogFragment? = null

    private val imageSelectListenerLazy: Lazy<ImageSelectListener>

    private val adapterLazy: Lazy<NewSchemeDetailAdapter>

    private val viewModel2: Lazy<NewSchemeDetailVM>

    private val purchaseEventLazy: Lazy<PurchaseEvent>

    private var themeWrapper: ContextThemeWrapper? = null

    private var purchased: Boolean = false

    private val schemeDetailObserver: Observer<SchemeDetailModel>

    private val messageWhat: Int

    @SuppressLint("KtWarning")
    fun buyRequest(
        selectDiscounts: Int?,
        silent: Boolean = false,
        buyParamsSnapshot: Map<String, String>? = null,
    ) {
        // A supplied snapshot of buy parameters is used as given; otherwise the parameters are
        // rebuilt from the current discount selection.
        val map = buyParamsSnapshot?.let { k0_2.x(it) }
            ?: buildBuyParams(selectDiscounts)
        if (!silent) {
            super.showLoading(true)
        }
        LogReporter.logInfo(
            "BuyThread",
            null,
            "Android",
            "${pageInfo._pt}方案详情页",
            "NewSchemeDetailFragment.buyRequest",
            "front/buy/thread",
            "${pageInfo._pt}方案详情页-支付调用",
            "支付参数: $map"
        )
        // The same map is referenced by the success handler to check whether this request carried
        // a "couponId".
        val copiedParams = map
        RetrofitClient.getApiService().buyThread(map)
            .enqueue(object :
                BaseCallback<ApiBaseKotlin<List<BuySchemeTypeItem>>>() {
                override fun onFailureDetail(code: Int, msg: String?) {
                    LogReporter.logInfo(
                        "BuyThread",
                        null,
                        "Android",
                        "${pageInfo._pt}方案详情页",
                        "NewSchemeDetailFragment.buyRequest",
                        "front/buy/thread",
                        "${pageInfo._pt}方案详情页-支付失败",
                        "code: $code message: $msg"
                    )
                    // No view or toast work once the fragment is destroyed, since the response can
                    // arrive after the page is gone.
                    if (!UserUtil.isFragmentDestroyed(this@NewSchemeDetailFragment)) {
                        if (!silent) {
                            setBuyProgress(this@NewSchemeDetailFragment, false)
                        }
                        // Silent buys show only server messages, never the generic network error,
                        // and then refresh the views. Non-silent buys show the server message, or
                        // the network-error string when the code is failCode.
                        if (silent) {
                            if (code != ErrorCodes.failCode) {
                                ToastHelper.showToast(msg)
                            }
                            refreshViews(this@NewSchemeDetailFragment)
                        } else if (code != ErrorCodes.failCode) {
                            ToastHelper.showToast(msg)
                            // A limit error also updates the pay state, in addition to showing the
                            // server message.
                            if (code == ErrorCodes.errorCodeLimit) {
                                onPayStateChanged(this@NewSchemeDetailFragment)
                            }
                        } else {
                            ToastHelper.showToastById(R.string.default_network_error)
                        }
                    }
                }

                override fun onFailureMessage(str: String?) {
                }

                override fun onSuccess(apiBaseKotlin: ApiBaseKotlin<List<BuySchemeTypeItem>>?) {
                    // Only non-silent buys turned the progress on in this path, so only they reset
                    // it here.
                    if (!silent) {
                        setBuyProgress(this@NewSchemeDetailFragment, false)
                    }
                    LogReporter.logInfo(
                        "BuyThread",
                        null,
                        "Android",
                        "${pageInfo._pt}方案详情页",
                        "NewSchemeDetailFragment.buyRequest",
                        "front/buy/thread",
                        "${pageInfo._pt}方案详情页-支付成功",
                        "code: ${apiBaseKotlin?.code} message: ${apiBaseKotlin?.message}"
                    )
                    
                    // 显示购买成功提示
                    ToastHelper.showToast("购买成功")
                    setBuyDone(this@NewSchemeDetailFragment, true)
                    setBuyLoading(this@NewSchemeDetailFragment, false)

                    org.greenrobot.eventbus.EventBus.getDefault().post(UserInfoEvent())
                    // The coupon list is refreshed when a coupon was chosen on the page or was
                    // carried in the request parameters.
                    if (getUsedCouponId(this@NewSchemeDetailFragment) != null || copiedParams.containsKey("couponId")) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(MyCouponEvent())
                    }

                    getPurchaseEvent()?.id = "${getSchemeDetail(this@NewSchemeDetailFragment)?.threadId}"
                    getPurchaseEvent()?.source = ""
                    // A point-card buy (selectDiscounts 1) reports the card's points cost as the
                    // amount. Every other buy reports getAmount().
                    if (selectDiscounts == 1) {
                        getPurchaseEvent()?.amount = "${getSchemeDetail(this@NewSchemeDetailFragment)?.userPointCardInfo?.pointsCost}"
                    } else {
                        getPurchaseEvent()?.amount = "${getAmount(this@NewSchemeDetailFragment)}"
                    }
                    getPurchaseEvent()?.type = "余额"
                    getPurchaseEvent()?.tag = "余额支付成功"
                    getPurchaseEvent()?._pm = "底部支付区"
                    // Selections 0 and 3 both map to plat "0", and 2 maps to "3". Any other
                    // selection, including null, leaves plat with whatever value the shared event
                    // already held.
                    when (selectDiscounts) {
                        0,
                        3 -> getPurchaseEvent()?.plat = "0"

                        1 -> getPurchaseEvent()?.plat = "1"
                        2 -> getPurchaseEvent()?.plat = "3"
                        7 -> getPurchaseEvent()?.plat = "7"
                    }
                    // The same event object is sent directly and then also posted on the event bus
                    // below.
                    getPurchaseEvent()?.send()

                    val isCanBuy = canBuyNow(this@NewSchemeDetailFragment)
                    val threadId = getSchemeDetail(this@NewSchemeDetailFragment)?.threadId
                    ThreadDetailTracker.trackPurchaseResult(isCanBuy, threadId)

                    // 发送购买事件
                    org.greenrobot.eventbus.EventBus.getDefault().post(getPurchaseEvent())

                    if (GuaranteeVo.hasValidGuaranteeData) {
                        refreshGuaranteeViews(this@NewSchemeDetailFragment)
                    }
                    setBuySchemeTypes(this@NewSchemeDetailFragment, apiBaseKotlin?.data)
                    // A silent buy defers the refresh until invokeOnDismiss runs its block. A
                    // normal buy refreshes at once.
                    if (silent) {
                        invokeOnDismiss(this@NewSchemeDetailFragment) {
                            refreshAfterBuy(this@NewSchemeDetailFragment)
                        }
                    } else {
                        refreshAfterBuy(this@NewSchemeDetailFragment)
                    }

                    // 拼团流程
                    if (selectDiscounts == 5) {
                        // Loading is turned back on for the groupon flow after being cleared
                        // above.
                        setBuyLoading(this@NewSchemeDetailFragment, true)
                        // Only an active groupon (status 1) with a known avatar list is handled.
                        // At 4 or more avatars the dialog is closed. With fewer avatars, the
                        // dialog is reopened when notifications are off; otherwise the groupon
                        // info is fetched again.
                        getViewModel().getGrouponLiveData().value?.let {
                            if (it.status != null && it.status == 1) {
                                val avatar = getViewModel().getGrouponLiveData().value?.avatar
                                if (avatar != null) {
                                    if (avatar.size >= 4) {
                                        getGrouponDialog()?.dismiss()
                                    } else {
                                        val notificationEnabled = PushManager.isNotificationEnabled()
                                        if (!notificationEnabled) {
                                            getGrouponDialog()?.dismiss()
                                            showGrouponDialog(this@NewSchemeDetailFragment)
                                        } else {
                                            getViewModel().fetchGrouponInfo(getGrouponId(this@NewSchemeDetailFragment))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    fun reloadScheme() {
        // The flag is set before the fetch starts, so it is already in place when the detail
        // result is observed.
        isPaidFlag = true
        getViewModel().fetchSchemeDetail(threadId)
    }

    fun setGrouponDialog(grouponDialog: GrouponDialogFragment) {
        this.grouponDialog = grouponDialog
    }

    private var isPaidFlag = false
    fun selectBuyOption(
        schemeCouponModel: SchemeCouponModel?,
        userPointCardInfo: UserPointCardInfo?,
        select: Int,
    ) {
        // Select codes: 0 full price or multi-buy tips, 1 point card, 2 coupon, 7
        // bindAiCustomTimes, 4 red cost. Any other code changes nothing, and a null card, coupon
        // or scheme skips its branch.
        when (select) {
            0 -> {
                schemeDetail?.let { scheme ->
                    if (scheme.multiBuyInfo?.buyTips != null) {
                        showMultiBuyTips(
                            scheme.multiBuyInfo?.buyTips?.realCost,
                            scheme.price,
                            scheme.multiBuyInfo?.buyTips?.discountTips,
                            scheme.multiBuyInfo?.buyTips?.buyThreadTips
                        )
                    } else {
                        showCouponAvailablePrice(scheme.price)
                    }
                }
            }

            1 -> {
                userPointCardInfo?.let { pointCard ->
                    bindPointCardView(pointCard, schemeDetail?.price, schemeDetail?.discountsType)
                }
            }

            2 -> {
                schemeCouponModel?.let { coupon ->
                    showCouponCost(
                        coupon.userCouponId,
                        coupon.buyThreadTips,
                        coupon.realCost,
                        schemeDetail?.price,
                        schemeDetail?.discountsType
                    )
                }
            }

            7 -> {
                bindAiCustomTimes(schemeDetail?.price)
            }

            4 -> {
                schemeDetail?.let { scheme ->
                    bindRedCoastPrice(
                        scheme.userPointCardInfo?.notEnoughRed,
                        scheme.price,
                        scheme.userPointCardInfo?.notEnoughTips,
                        scheme.discountsType
                    )
                }
            }
        }
    }

    /**
     * 设置待返回页面参数（用于关注专家返回）。
     */
    fun setPendingBackPage(page: String?) {
        pendingBackPage = page
    }

    /**
     * 设置是否需要刷新页面数据。
     */
    fun setNeedRefresh(needRefresh: Boolean) {
        // This writes the same flag that reloadScheme sets.
        isPaidFlag = needRefresh
    }

    /**
     * 标识当前需要在返回时执行关注专家逻辑的页面参数。
     */
    private var pendingBackPage: String? = null

    /**
     * 清理回调列表并移除待处理的消息。
     */
    fun releaseCallbacks() {
        // 释放回调队列
        callbacks?.let {
            // Clearing and then nulling the list makes repeated calls no-ops for the list. Pending
            // messages are removed on every call.
            it.clear()
            callbacks = null
        }
        handler.removeMessages(messageWhat)
    }

    // 投票
    fun vote(
        itemId: String?,
        vVoteImage: PAGView?,
        vVotePlusOne: PAGView?,
        vVoteNumber: TextView?
    ) {
        // The view is updated optimistically before the server vote is submitted.
        ThreadDetailTracker.trackVoteContent(threadId)
        if (vVoteImage != null) {
            // Each call adds a new listener to the view.
            vVoteImage.setRepeatCount(1)
            vVoteImage.addListener(object : PAGView.PAGViewListener {
                override fun onAnimationStart(view: PAGView?) {
                }

                override fun onAnimationEnd(view: PAGView?) {
                }

                override fun onAnimationCancel(view: PAGView?) {
                }

                override fun onAnimationRepeat(view: PAGView?) {
                }

                override fun onAnimationUpdate(view: PAGView?) {
                }
            })
            vVoteImage.play()
        }
        if (vVotePlusOne != null) {
            vVotePlusOne.setVisibility(View.VISIBLE)
        }
        if (vVotePlusOne != null) {
            vVotePlusOne.setRepeatCount(1)
            vVotePlusOne.addListener(object : PAGView.PAGViewListener {
                override fun onAnimationStart(view: PAGView?) {
                }

                override fun onAnimationEnd(view: PAGView?) {
                    // The "+1" view is shown only for its single play and hidden again when it
                    // ends.
                    vVotePlusOne.setVisibility(View.INVISIBLE)
                }

                override fun onAnimationCancel(view: PAGView?) {
                }

                override fun onAnimationRepeat(view: PAGView?) {
                }

                override fun onAnimationUpdate(view: PAGView?) {
                }
            })
            vVotePlusOne.play()
        }
        if (vVoteNumber != null) {
            // The count is read back from the label with "人" removed. A value that cannot be
            // parsed counts as 0, so the label becomes "1人".
            val t = m_2.j(
                m_2.B(
                    vVoteNumber.getText().toString(), "人", "", false
                )
            )
            vVoteNumber.setText(((t ?: 0) + 1).toString() + "人")
            context?.let { context ->
                vVoteNumber.setTextColor(
                    context.getColor(R.color.orange)
                )
            }
        }
        // The observer is bound to the view lifecycle. Any emitted value, null included, marks the
        // holder as voted.
        getViewModel().submitVote(threadId, itemId, false)
            .observe(getViewLifecycleOwner(), object : Observer<Int?> {
                override fun onChanged(data: Int?) {
                    getVoteVH(this@NewSchemeDetailFragment).let { vh ->
                        if (vh != null) {
                            vh.markVoted()
                        }
                    }
                }
            })
    }

    /**
     * 展示「已经参与」提示。
     */
    fun showAlreadyJoined() {
        ToastHelper.showToast("您已经参与过，感谢您的支持！")
    }

    fun buildTipInfo(): TipInfo {
        schemeDetail.let {
            // A gift without a code uses its 1-based position, so the second gift becomes "2", and
            // a missing price becomes 0. A missing scheme or gift list yields an empty list.
            return TipInfo(
                it?.threadGifts?.mapIndexed { index, it ->
                    TipInfoGiftModel(
                        it.code ?: (index + 1).toString(),
                        it.price ?: 0,
                    )
                } ?: emptyList()
            )
        }
    }

    fun followExpert(rec_pm: String) {
        // A logged-out user is sent to login, and the pending page is recorded so the follow can
        // be handled on return.
        if (!UserUtil.isLogin()) {
            ThreadDetailTracker.trackClickLogin()
            LoginActivity.LAUNCHER.start(context, pageInfo.createLinkInfo(rec_pm, "10"))
            pendingBackPage = "page_back_follow_expert"
            return
        }
        // Nothing happens, and no loading is shown, until a scheme with expert data is loaded.
        var schemeDetailModel = schemeDetail ?: return
        val expertData = schemeDetailModel.expertData
        if (expertData != null) {
            showLoading(true)
            FollowManager.follow(
                getActivity(),
                schemeDetail?.expertData?.hasFollowed,
                schemeDetail?.expertData?.userId,
                object : FollowManager.FollowListener {
                    override fun onFollowEvent(followEvent: FollowEvent) {
                        // A result is applied only when it is an expert follow for this scheme's
                        // expert userId. Other results are ignored.
                        if (schemeDetail != null) {
                            if (schemeDetail?.expertData != null && followEvent.type == "expert") {
                                if (schemeDetail != null && schemeDetail?.expertData != null && schemeDetail?.expertData?.userId == followEvent.id) {
                                    showLoading(false)
                                    schemeDetail?.expertData?.hasFollowed = followEvent.hasFollow

                                    // Item 0 is re-bound to show the new follow state.
                                    getAdapter(this@NewSchemeDetailFragment)?.notifyItemChanged(0)

                                    org.greenrobot.eventbus.EventBus.getDefault()
                                        .post(
                                            ExpFollowRefresh(
                                                ExpFollowRefresh.REFRSH_FOLLOW_AND_BALL_PAPER,
                                                ExpFollowRefresh.FROM_SCHEME_DETAIL
                                            )
                                        )
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    fun getImageSelectListener(): ImageSelectListener {
        return imageSelectListenerLazy.value
    }

    override fun onBackPressed(): Boolean {
        // In landscape with a player, back only leaves full screen and is consumed.
        if (getActivity() != null && getActivity()?.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && getPlayer() != null) {
            getPlayer()?.exitFullScreen()
            return true
        }
        // An open popup also consumes back before the default handling runs.
        return if (isPopupShowing()) {
            true
        } else {
            super.onBackPressed()
        }
    }

    interface ThreadIdProvider {
        val id: Long
    }

}
