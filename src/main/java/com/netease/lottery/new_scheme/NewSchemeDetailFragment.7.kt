package com.netease.lottery.new_scheme

import app.analytics2.GalaxyTracker
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentSchemeDetailBinding
import com.netease.lottery.galaxy2.bean.PurchaseEvent
import com.netease.lottery.manager.popup.dialog.RebuyDialog
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.GrouponInfoModel
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.new_scheme.view.NewCouponShowView
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.WatermarkDrawable
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R
import follow.FollowHelper

@StabilityInferred(parameters = 0)
class NewSchemeDetailFragment : LazyLoadBaseFragment() {

    private var threadId: Long = 0

    //方案的彩种
    private var lotteryCategory: Int = 0

    private lateinit var binding: FragmentSchemeDetailBinding

    private lateinit var mWrapper: ContextThemeWrapper

    private var schemeDetail: SchemeDetailModel? = null

    private var pendingBackPage: String? = null

    private var price = 0//优惠券优惠后价格

    private var couponView: NewCouponShowView? = null

    private var usedCouponId: Long? = null

    private var purchaseEvent: PurchaseEvent? = null

    //是否自动关注剩余未开奖赛事
    private var isFollowAll: Boolean? = null

    private val listObserver: Observer<List<BaseListModel>>

    private val detailObserver: Observer<SchemeDetailModel>

    private val grouponObserver: Observer<GrouponInfoModel>

    interface ThreadIdProvider {
        fun getId(): Long
    }

    @SuppressLint("SetTextI18n")
    private fun bindScheme(schemeDetailModel: SchemeDetailModel?) {
        // Binding is skipped while detached from an activity, because dialogs and themed resources
        // below need it.
        if (activity == null) {
            return
        }
        if (schemeDetailModel == null) {
            return
        }
        schemeDetail = schemeDetailModel
        binding.vBuyTipsLayout.visibility = View.VISIBLE
        // Shown on every call that carries a dialog payload, so a repeated bind shows the rebuy
        // dialog again.
        schemeDetail?.multiBuyInfo?.dialogboxVo?.let {
            RebuyDialog.show(activity, it)
        }
        if (schemeDetail?.showContent == 1) {
            //可以查看方案
            if (schemeDetailModel.price == 0) {
                // The free-access note appears only for a zero price, a nonzero openType and plock
                // 1 or 2; openType 3 selects the passphrase wording.
                if (schemeDetailModel.openType != 0) {
                    if (schemeDetail?.plock == 1 || schemeDetail?.plock == 2) {
                        //显示当前有免费权益的描述
                        if (schemeDetailModel.openType == 3) {
                            binding.vFreeText1.text = "该方案设置了口令福利查看限制，您已享受免费查看资格"
                        } else {
                            binding.vFreeText1.text = "该方案设置了查看限制，您因购买过方案可直接查看"
                        }
                        showFreeTipsAnimation()
                    }
                }
            }
            // Checked in this order, so type 11 wins over 5, and both win over the AI flag. Each
            // hides the coupon and confirm views but keeps their container visible for the service
            // tip.
            if (schemeDetail?.showPriceType == 11) {
                binding.vCouponStyle.parent.let { if (it is View) it.visibility = View.VISIBLE }
                binding.vCouponStyle.visibility = View.GONE
                binding.vConfirm.visibility = View.GONE
                binding.vServiceTip.visibility = View.VISIBLE
                // A null price leaves the amount blank in the text.
                binding.vServiceTip.text = "该方案享受纯享服务权益，已减免${schemeDetail?.price ?: ""}红豆"
            } else if (schemeDetail?.showPriceType == 5) {
                binding.vCouponStyle.parent.let { if (it is View) it.visibility = View.VISIBLE }
                binding.vCouponStyle.visibility = View.GONE
                binding.vConfirm.visibility = View.GONE
                binding.vServiceTip.visibility = View.VISIBLE
                binding.vServiceTip.text = "该方案享受私享服务权益，已减免${schemeDetail?.price ?: ""}红豆"
            } else if (schemeDetail?.threadAiType == 2) {
                binding.vCouponStyle.parent.let { if (it is View) it.visibility = View.VISIBLE }
                binding.vCouponStyle.visibility = View.GONE
                binding.vConfirm.visibility = View.GONE
                binding.vServiceTip.visibility = View.VISIBLE
                binding.vServiceTip.text = "该方案由AI定制获得"
            } else {
                binding.vCouponStyle.parent.let { if (it is View) it.visibility = View.GONE }
                binding.vCouponStyle.visibility = View.VISIBLE
                binding.vConfirm.visibility = View.VISIBLE
                binding.vServiceTip.visibility = View.GONE
            }


            binding.vSchemeTipsLayout.visibility = View.GONE
            // The watermark embeds the current user id over the readable content.
            binding.vWaterMark.background = WatermarkDrawable(
                mWrapper,
                "示例应用 盗版必纠 ${UserUtil.getUserId()}",
            )

        } else {
            //代表不能查看方案
            binding.vCouponStyle.parent.let { if (it is View) it.visibility = if (schemeDetailModel.price == 0) View.GONE else View.VISIBLE }
            // Tips show only while the "ShowSchemeTips" preference is 1, which is also the default
            // when unset. The expiry reminder takes precedence over the purchase entrance banner.
            if (schemeDetailModel.userPointCardInfo?.expirationReminderBanner != null && SpUtil.getInt(
                    "ShowSchemeTips",
                    1
                ) == 1
            ) {
                val time = SpUtil.getLong("PointCardExpirationDate", 0L)
                //到期提醒
                if (System.currentTimeMillis() > time) {
                    binding.vSchemeTipsLayout.visibility = View.VISIBLE
                    binding.vSchemeTipsTv.text =
                        schemeDetailModel.userPointCardInfo.expirationReminderBanner
                    binding.vSchemeTipsCloseImg.setImageResource(R.mipmap.icon_toright)
                } else {
                    binding.vSchemeTipsLayout.visibility = View.GONE
                }
            } else if (schemeDetailModel.userPointCardInfo?.pointCardEntranceBanner != null && SpUtil.getInt(
                    "ShowSchemeTips",
                    1
                ) == 1
            ) {
                //购卡入口
                binding.vSchemeTipsLayout.visibility = View.VISIBLE
                binding.vSchemeTipsTv.text =
                    schemeDetailModel.userPointCardInfo.pointCardEntranceBanner
                binding.vSchemeTipsCloseImg.setImageResource(R.mipmap.icon_close)
                binding.vSchemeTipsCloseImg.setOnClickListener {
                    GalaxyTracker.logEvent("Contentpage", "文章页-无点卡提示关闭按钮")
                    ThreadDetailTracker.trackClosePurchaseTip()
                    showGiveUpDialog(schemeDetailModel)
                }
            } else {
                binding.vSchemeTipsLayout.visibility = View.GONE
            }
            // plock 1 or 2 can be bought only if canPurchase is also true; 3 and 4 never can; any
            // other value hides the whole purchase area.
            when (schemeDetail?.plock) {
                //可买
                1, 2 -> {
                    if (schemeDetail?.canPurchase == true) {
                        binding.vCouponStyle.visibility = View.VISIBLE
                        refreshBuyView()
                    } else {
                        binding.vCouponStyle.visibility = View.GONE
                        binding.vConfirm.visibility = View.GONE
                        binding.vCannotBuy.visibility = View.VISIBLE
                        binding.vCannotBuy.text = "无法购买"
                    }
                }

                3, 4 -> {
                    binding.vCouponStyle.visibility = View.GONE
                    binding.vConfirm.visibility = View.GONE
                    binding.vCannotBuy.visibility = View.VISIBLE
                    binding.vCannotBuy.text = "无法购买"
                }

                else -> {
                    (binding.vCouponStyle.parent as View).visibility = View.GONE
                }
            }
        }


        // Category 3 and 4 use their own titles; every other value uses the generic one.
        binding.vTitle.setText(
            when (lotteryCategory) {
                3 -> R.string.scheme_title_sfc
                4 -> R.string.scheme_title_anyNine
                else -> R.string.scheme_title
            }
        )
        val isTopicTag: Boolean = schemeDetail?.hasFavorite == 1
        // The favourite tint is applied only while a context is available; hasFavorite 1 means
        // red, otherwise the themed colour.
        context?.let {
            binding.vLike.imageTintList = ColorStateList.valueOf(
                if (isTopicTag) ContextCompat.getColor(
                    it,
                    R.color.main_red
                ) else ThemeHelper.getAttrData(
                    mWrapper,
                    R.attr.scheme_title_like
                )
            )
        }
        updatePredictWinIcon()
    }

    //确认支付按钮的点击处理：余额不足时走现金支付，否则直接支付，并上报支付事件
    private fun onConfirmPayClick(paymentSummary: SchemePaymentSummary, followAll: Boolean) {
        // The cash dialog opens only when balance is short and redPoint is positive. Its second
        // callback re-enables the pay button.
        if (paymentSummary.lackRedPoint > 0 && paymentSummary.redPoint > 0) {
            cashPayHelper.showCashPayDialog(
                { payScheme(viewModel.eventFlow.value) },
                { binding.vPayBtn.isEnabled = true }
            )
        } else {
            binding.vPayBtn.isEnabled = true
            payScheme(viewModel.eventFlow.value)
        }
        // Following and the purchase event below run right away, even while the cash dialog is
        // still waiting for the user.
        if (followAll) {
            FollowHelper.followMatches(schemeDetail?.matchInfoIds, false, null, false)
        }
        // A null schemeDetail yields the text "null" here.
        purchaseEvent?.id = schemeDetail?.threadId.toString()
        purchaseEvent?.source = ""
        // Mode 1 reports the point card cost; other modes report the coupon-adjusted price.
        if (viewModel.eventFlow.value == 1) {
            purchaseEvent?.amount = schemeDetail?.userPointCardInfo?.pointsCost.toString()
        } else {
            purchaseEvent?.amount = price.toString()
        }
        purchaseEvent?.type = "余额"
        purchaseEvent?.tag = "确认余额支付"
        purchaseEvent?._pm = "底部支付区"
        // Modes 0 and 3 both map to "0", and 2 maps to "3". Any other mode keeps the previous plat
        // value.
        when (viewModel.eventFlow.value) {
            0, 3 -> {
                purchaseEvent?.plat = "0"
            }

            1 -> {
                purchaseEvent?.plat = "1"
            }

            2 -> {
                purchaseEvent?.plat = "3"
            }
        }
        purchaseEvent?.send()
        ThreadDetailTracker.trackPayClick("confirm", isSfcOrAnyNine(), schemeDetail?.threadId)
    }

    /**
     * All three observers are removed together so no LiveData keeps calling back into this
     * fragment.
     */
    private fun unobserveScheme() {
        viewModel.schemeDetailLiveData.removeObserver(detailObserver)
        viewModel.listLiveData.removeObserver(listObserver)
        viewModel.grouponLiveData.removeObserver(grouponObserver)
    }

}
