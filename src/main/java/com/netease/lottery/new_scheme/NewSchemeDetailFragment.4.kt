package com.netease.lottery.new_scheme;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import com.netease.lottery.app.AppConfig;
import com.netease.lottery.app.ErrorCodes;
import com.netease.lottery.base.LazyLoadBaseFragment;
import com.netease.lottery.databinding.FragmentSchemeDetailBinding;
import com.netease.lottery.event.SchemeFavorEvent;
import com.netease.lottery.galaxy2.bean.EntryxEvent;
import com.netease.lottery.galaxy2.bean.PurchaseEvent;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.manager.LotteryDialogGuard;
import com.netease.lottery.manager.ToastHelper;
import com.netease.lottery.manager.popup.dialog.LotteryDialog;
import com.netease.lottery.manager.web.fragment.DefaultWebFragment;
import com.netease.lottery.model.ApiBase;
import com.netease.lottery.model.SchemeDetailModel;
import com.netease.lottery.network.BaseCallback;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.util.SpUtil;
import com.netease.lottery.util.UserUtil;
import com.netease.lottery.widget.theme.ThemeHelper;
import com.netease.lotterynews.R;
import app.analytics.EventReporter;
import app.analytics2.GalaxyTracker;

class NewSchemeDetailFragment : LazyLoadBaseFragment() {

    private var pendingBackPage: String? = null

    private var price = 0
    private lateinit var binding: FragmentSchemeDetailBinding

    /** 主线程 Handler，用于延迟提示 */
    private val handler = Handler(Looper.getMainLooper())

    /** 当前方案详情数据 */
    private var schemeDetail: SchemeDetailModel? = null

    /** 主题上下文封装，用于取 attr 颜色 */
    private lateinit var mWrapper: ContextThemeWrapper

    /** 方案帖 threadId */
    private var threadId: Long = 0L

    /** 当前选中的优惠券 ID，购买请求时传入 */
    private var usedCouponId: Long? = null

    private var purchaseEvent: PurchaseEvent? = null

    interface ThreadIdProvider {
        fun getId(): Long
    }

    /**
     * 点击支付按钮：拼装 purchaseEvent 并上报，
     * 最后打点方案购买 submit
     */
    private fun onSubmitClick(view: View) {
        // Runs before the guard, so it happens even when no event is sent.
        onGrouponPurchaseClick()
        if (purchaseEvent != null && schemeDetail != null && getPageInfo() != null) {
            purchaseEvent?.id = schemeDetail?.threadId.toString()
            purchaseEvent?.source = ""
            // In mode 1 the amount is the point cost, and it keeps its previous value when there
            // is no point-card info; other modes use price.
            if (getPaymentVM().getEventFlow().value == 1) {
                if (schemeDetail?.userPointCardInfo != null) {
                    purchaseEvent?.amount =
                        schemeDetail?.userPointCardInfo?.pointsCost.toString()
                }
            } else {
                purchaseEvent?.amount = "" + price
            }
            purchaseEvent?.type = "余额"
            purchaseEvent?.tag = "点击支付"
            purchaseEvent?._pm = "底部支付区"
            // Maps the payment mode to plat: 1 -> "1", 2 -> "3", 0 and 3 -> "0"; any other mode
            // leaves plat as it was.
            when (getPaymentVM().getEventFlow().value) {
                1 -> {
                    purchaseEvent?.plat = "1"
                }

                2 -> {
                    purchaseEvent?.plat = "3"
                }

                0, 3 -> {
                    purchaseEvent?.plat = "0"
                }
            }
            purchaseEvent?.send()
            ThreadDetailTracker.trackPurchaseScheme("submit", isSfcOrAnyNine(), schemeDetail?.threadId)
        }
    }

    /**
     * 确认购买：埋点后发起购买
     */
    private fun onBuyConfirm(di: DialogInterface, i1: Int) {
        GalaxyTracker.logEvent("Contentpage", "进行中方案购买")
        ThreadDetailTracker.trackClickBuyPopup(true, schemeDetail?.threadId)
        performBuy()
    }

    /**
     * 点击余额：打开余额页
     */
    private fun onBalanceClick(view: View) {
        DefaultWebFragment.openUrl(
            context,
            getPageInfo().createLinkInfo(), "\u4f59\u989d",
            AppConfig.hostUrl + "offline/balance.html"
        )
    }

    /**
     * 点击优惠券：未登录或无可用优惠时忽略，
     * 否则展示优惠选择弹窗
     */
    private fun onCouponClick(view: View) {
        if (!UserUtil.isLogin()) return
        // Returns only when none of the four discount sources is present.
        if (schemeDetail?.userCouponInfo == null && schemeDetail?.userPointCardInfo?.cardInfo == null
            && schemeDetail?.expertData?.packService != 1 && schemeDetail?.eType != 2
        ) {
            return
        }
        GalaxyTracker.logEvent("Contentpage", "\u4f7f\u7528\u4f18\u60e0\u5217\u8868")
        EventReporter.sendEntryEvent(
            getPageInfo(),
            "\u70b9\u5361/\u4f18\u60e0\u5238/\u79c1\u4eab\u5361\u9009\u9879",
            "\u70b9\u5361/\u4f18\u60e0\u5238/\u79c1\u4eab\u5361\u9009\u9879"
        )
        ThreadDetailTracker.trackOpenCouponList()
        // For pack-service experts, opening the list clears the private_joy_tip flag and refreshes
        // the tip.
        if (schemeDetail?.expertData?.packService == 1) {
            SpUtil.putBoolean("private_joy_tip", false)
            updatePrivateJoyTip()
        }
        showCouponPopupDelayed()
        if (schemeDetail != null) {
            EntryxEvent(getPageInfo()).apply {
                id = schemeDetail?.threadId.toString()
                type = "scheme"
                tag = "点卡选项"
                _pm = "底部支付区"
                send()
            }
        }
        GalaxyTracker.logEvent("ContentpageV2", "查看优惠券列表")
    }

    /**
     * 关闭购买确认：埋点上报并恢复支付按钮
     */
    private fun onBuyCancel(di: DialogInterface) {
        GalaxyTracker.logEvent("Contentpage", "\u8fdb\u884c\u4e2d\u65b9\u6848\u53d6\u6d88\u8d2d\u4e70")
        ThreadDetailTracker.trackClickBuyPopup(false, schemeDetail?.threadId)
        binding.confirmBuy.isEnabled = true
    }

    /**
     * 构建购买请求参数
     *
     * * 根据当前支付方式拼出 threadId、couponId、discountEnumId 等请求参数
     */
    private fun buildBuyParams(selectDiscounts: Int?): Map<String, String> {
        val params = HashMap<String, String>()
        // The field threadId is sent, not schemeDetail's.
        params["threadId"] = threadId.toString()
        // The first matching branch wins. Other codes, or a discount whose backing data is null
        // (such as 2 with no usedCouponId), send threadId alone.
        when {
            selectDiscounts == 7 -> {
                params["userPointCardId"] = schemeDetail?.aiStatusInfo?.userCardId.toString()
            }

            selectDiscounts == 3 && schemeDetail?.multiBuyInfo?.buyTips != null -> {
                params["discountEnumId"] = schemeDetail?.multiBuyInfo?.buyTips?.discountEnumId.toString()
            }

            selectDiscounts == 2 && usedCouponId != null -> {
                params["couponId"] = usedCouponId.toString()
            }

            selectDiscounts == 1 && schemeDetail?.userPointCardInfo?.cardInfo != null -> {
                params["userPointCardId"] = schemeDetail?.userPointCardInfo?.cardInfo?.userPointCardId.toString()
            }

            selectDiscounts == 4 && schemeDetail?.userPointCardInfo?.cardInfo != null -> {
                params["mixedPayment"] = "1"
                params["userPointCardId"] = schemeDetail?.userPointCardInfo?.cardInfo?.userPointCardId.toString()
            }

            selectDiscounts == 5 -> {
                params["buyMethod"] = "1"
            }
        }
        return params
    }

    /**
     * 构建“需支付”文案，无分项时显示 0 红豆
     */
    private fun buildPayHint(
        summary: SchemePaymentSummary
    ): CharSequence {
        // The zero amount is shown in red only when a context is attached.
        val redHex = context?.let { ThemeHelper.getColorHex(it, "text_red1") }
        val amountText =
            redHex?.let { "<font color='${redHex}'><big>0</big></font> 红豆" }
                ?: "<big>0</big> 红豆"
        val detailText = buildSummaryTexts(summary, false).joinToString(" + ")
        // The zero text is used only when the summary yields no parts.
        return Html.fromHtml("需支付: ${detailText.ifEmpty { amountText }}")
    }

    /**
     * 切换收藏状态：乐观更新 UI 图标颜色 -> 调用后端接口 -> 成功/失败后对齐
     */
    private fun toggleFavorite(favorite: Boolean) {
        // Nothing happens before detail has loaded, not even the login prompt.
        val detail = schemeDetail ?: return
        if (!UserUtil.isLogin()) {
            ThreadDetailTracker.trackClickLogin()
            LoginActivity.start(
                activity,
                getPageInfo().createLinkInfo(
                    "\u5934\u90e8",
                    "10"
                )
            )
            // Records which action sent the user to login.
            pendingBackPage = "page_back_collect"
            return
        }
        // Tint is changed before the request so the icon responds at once; the callbacks below
        // settle it.
        context?.let {
            binding.vLike.imageTintList = ColorStateList.valueOf(
                if (favorite) ContextCompat.getColor(
                    it,
                    R.color.main_red
                ) else ThemeHelper.getAttrData(mWrapper, R.attr.scheme_title_like)
            )
        }
        // This uses the detail's threadId, not the fragment field of the same name.
        val threadId = detail.threadId
        val call =
            if (favorite) {
                RetrofitClient.apiService().addFavorite(threadId)
            } else {
                RetrofitClient.apiService().cancelFavorite(threadId)
            }
        call.enqueue(object : BaseCallback<ApiBase>() {
            override fun onFailureMessage(message: String?) {
            }

            override fun onFailureDetail(errorCode: Int, message: String?) {
                ToastHelper.showToast(message)
                // For these two codes the stored flag takes the requested state and the optimistic
                // tint is kept. Any other failure reverts the tint to the state before the tap.
                if (errorCode == ErrorCodes.errorCodeRetry || errorCode == ErrorCodes.errorCodeLocked) {
                    schemeDetail?.hasFavorite = if (favorite) 1 else 0
                } else {
                    context?.let {
                        binding.vLike.imageTintList = ColorStateList.valueOf(
                            if (!favorite) ContextCompat.getColor(
                                it,
                                R.color.main_red
                            ) else ThemeHelper.getAttrData(
                                mWrapper,
                                R.attr.scheme_title_like
                            )
                        )
                    }
                }
            }

            override fun onSuccess(apiBase: ApiBase?) {
                schemeDetail?.hasFavorite = if (favorite) 1 else 0
                org.greenrobot.eventbus.EventBus.getDefault().post(SchemeFavorEvent())
                ToastHelper.showToast(if (favorite) "\u6536\u85cf\u6210\u529f" else "\u53d6\u6d88\u6536\u85cf")
            }
        })
    }

    /**
     * 点击支付：统计点击事件，检查登录态，
     * 然后调用 dispatchPurchaseAction 派发购买动作
     */
    private fun onPayClick() {
        GalaxyTracker.logEvent("Column", "赛事详情")
        // Disabled before anything else so repeated taps do nothing while this one is handled;
        // onBuyCancel turns it back on.
        binding.confirmBuy.isEnabled = false
        if (!UserUtil.isLogin()) {
            ThreadDetailTracker.trackClickLogin()
            LoginActivity.start(
                activity,
                getPageInfo().createLinkInfo(
                    "\u5e95\u90e8\u652f\u4ed8\u533a",
                    "10"
                )
            )
            pendingBackPage = "page_back_buy_scheme"
            return
        }
        schemeDetail?.run {
            // Only categories 1, 2, 5, 6 and 3, 4 log a PAY event; any category still dispatches
            // the purchase.
            if (lotteryCategoryId == 1 || lotteryCategoryId == 2 || lotteryCategoryId == 5 || lotteryCategoryId == 6) {
                GalaxyTracker.logEvent("PAY", "文章页支付")
            } else if (lotteryCategoryId == 3 || lotteryCategoryId == 4) {
                GalaxyTracker.logEvent("PAY", "支付按钮（任九胜负彩）")
            }
            dispatchPurchaseAction()
        }
    }

    /**
     * 按支付方式计算点卡、红豆余额抵扣与待补红豆的分拆，让 UI 按分拆结果展示
     */
    private fun calcPaySplit(
        selectDiscounts: Int? = getPaymentVM().getEventFlow().value
    ): SchemePaymentSummary {
        // Without loaded detail every part of the summary stays at its default.
        val detail = schemeDetail ?: return SchemePaymentSummary()

        // A negative balance is clamped to 0, so it never raises the amount still owed.
        val balanceAmount = detail.redCurrency.toInt().coerceAtLeast(0)
        return when (selectDiscounts) {
            7 -> {
                SchemePaymentSummary()
            }

            1 -> {
                SchemePaymentSummary(scorePart = detail.userPointCardInfo?.pointsCost ?: 0)
            }

            4 -> {
                // remainingPoints is a string parsed through Float and truncated, so "12.8" counts
                // as 12 points; null or unparseable text counts as 0.
                val scoreAmount = detail.userPointCardInfo?.cardInfo?.remainingPoints?.toFloatOrNull()?.toInt() ?: 0
                val notEnoughRed = detail.userPointCardInfo?.notEnoughRed ?: 0
                // Mixed payment: the red-bean shortfall is covered from the balance first and the
                // rest is still owed, e.g. notEnoughRed 30 with balance 20 gives currencyPart 20
                // and redAmount 10.
                val redCurrency = notEnoughRed.coerceAtMost(balanceAmount)
                SchemePaymentSummary(
                    scorePart = scoreAmount,
                    currencyPart = redCurrency,
                    redAmount = (notEnoughRed - redCurrency).coerceAtLeast(0)
                )
            }

            else -> {
                // A negative price counts as 0. With price 50 and balance 30, currencyPart is 30
                // and redAmount 20; with balance 80, currencyPart is 50 and redAmount 0.
                val amount = price.coerceAtLeast(0)
                val currencyPart = amount.coerceAtMost(balanceAmount)
                SchemePaymentSummary(
                    currencyPart = currencyPart,
                    redAmount = (amount - currencyPart).coerceAtLeast(0)
                )
            }
        }
    }

    /**
     * 展示抽奖弹窗；已展示过时延迟提示获得抽奖机会
     */
    private fun showLotteryDraw() {
        // Skips everything once the fragment is no longer usable.
        if (UserUtil.isFragmentInvalid(this)) {
            return
        }
        // The dialog appears only while the guard reports it unshown; later purchases get the
        // toast 2000 ms later on the main thread.
        val alreadyShown = LotteryDialogGuard.hasShownLotteryDialog()
        if (alreadyShown) {
            handler.postDelayed({ showDrawToast() }, 2000L)
            return
        }
        LotteryDialogGuard.markLotteryDialogShown()
        LotteryDialog.create(parentFragmentManager) { isLottery ->
            ThreadDetailTracker.trackLotteryDialogClick(
                if (isLottery) "lottery" else "close",
                threadId
            )
        }.show()
        ThreadDetailTracker.trackShowBuySuccessPopup(threadId)
    }

    /**
     * 提示获得抽奖机会
     */
    private fun showDrawToast() {
        ToastHelper.showToast("获得1次抽奖机会")
    }
}
