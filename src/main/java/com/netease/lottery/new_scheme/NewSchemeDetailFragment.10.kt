package com.netease.lottery.new_scheme

import android.view.View
import android.widget.CompoundButton
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentSchemeDetailBinding
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.util.UserUtil
import kotlin.jvm.internal.Ref

class NewSchemeDetailFragment : LazyLoadBaseFragment() {
    private lateinit var binding: FragmentSchemeDetailBinding

    private var schemeDetail: SchemeDetailModel? = null

    private fun refreshBuyView() {
        // The refund badge also stays hidden while the event flow holds 7.
        if (schemeDetail?.firstOrderRefund == 1 && (getViewModel().eventFlow.value as Int) != 7) {
            binding.vFirstOrderRefund.setVisibility(View.VISIBLE)
        } else {
            binding.vFirstOrderRefund.setVisibility(View.GONE)
        }
        when {
            (schemeDetail?.aiStatusInfo?.lessCount ?: 0) > 0 -> {
                bindAiCustomTimes(schemeDetail?.price)
            }
            schemeDetail?.multiBuyInfo?.buyTips != null -> {
                showMultiBuyTips(schemeDetail?.multiBuyInfo?.buyTips?.realCost, schemeDetail?.price, schemeDetail?.multiBuyInfo?.buyTips?.discountTips, schemeDetail?.multiBuyInfo?.buyTips?.buyThreadTips)
            }
            // A status-1 card that covers the price uses the card view. The coupon view is chosen
            // only when discountsType is 1 and a coupon tip exists.
            schemeDetail?.userPointCardInfo?.cardInfo?.statusId == 1 && schemeDetail?.userPointCardInfo?.isEnough == 1 -> {
                if (schemeDetail?.discountsType == 1 && schemeDetail?.userCouponInfo?.couponTipInfo != null) {
                    showCouponCost(schemeDetail?.userCouponInfo?.couponTipInfo?.userCouponId, schemeDetail?.userCouponInfo?.couponTipInfo?.buyThreadTips, schemeDetail?.userCouponInfo?.couponTipInfo?.realCost, schemeDetail?.price, schemeDetail?.discountsType)
                } else {
                    bindPointCardView(schemeDetail?.userPointCardInfo, schemeDetail?.price, schemeDetail?.discountsType)
                }
            }
            // A status-1 card that does not cover the price shows the red shortfall text instead.
            schemeDetail?.userPointCardInfo?.cardInfo?.statusId == 1 -> {
                if (schemeDetail?.discountsType == 1 && schemeDetail?.userCouponInfo?.couponTipInfo != null) {
                    showCouponCost(schemeDetail?.userCouponInfo?.couponTipInfo?.userCouponId, schemeDetail?.userCouponInfo?.couponTipInfo?.buyThreadTips, schemeDetail?.userCouponInfo?.couponTipInfo?.realCost, schemeDetail?.price, schemeDetail?.discountsType)
                } else {
                    bindRedCoastPrice(schemeDetail?.userPointCardInfo?.notEnoughRed, schemeDetail?.price, schemeDetail?.userPointCardInfo?.notEnoughTips, schemeDetail?.discountsType)
                }
            }
            // For status 2 or 5, a coupon tip comes first, then the pack-service offer, then the
            // pack-match offer, and only then the card discount string.
            schemeDetail?.userPointCardInfo != null && (schemeDetail?.userPointCardInfo?.cardInfo?.statusId == 2 || schemeDetail?.userPointCardInfo?.cardInfo?.statusId == 5) -> {
                if (schemeDetail?.userCouponInfo != null && schemeDetail?.userCouponInfo?.couponTipInfo != null) {
                    showCouponCost(schemeDetail?.userCouponInfo?.couponTipInfo?.userCouponId, schemeDetail?.userCouponInfo?.couponTipInfo?.buyThreadTips, schemeDetail?.userCouponInfo?.couponTipInfo?.realCost, schemeDetail?.price, schemeDetail?.discountsType)
                } else if (schemeDetail!!.expertData != null && schemeDetail!!.expertData?.packService == 1) {
                    // 订购私享服务享免单
                    bindPaymentInfoWithText(schemeDetail?.price, "订购私享服务享免单")
                } else if (schemeDetail!!.expertData != null && schemeDetail!!.expertData?.packMatchStatus == true) {
                    bindPaymentInfoWithText(schemeDetail?.price, "订购纯享服务享免单")
                } else {
                    // 展示积分卡抵用金额
                    bindPaymentInfo(schemeDetail?.price, schemeDetail?.userPointCardInfo?.cardInfo?.discountStr)
                }
            }
            // Reached only when no point-card status above matched.
            schemeDetail?.userCouponInfo != null && schemeDetail?.userCouponInfo?.couponTipInfo != null -> {
                showCouponCost(schemeDetail?.userCouponInfo?.couponTipInfo?.userCouponId, schemeDetail?.userCouponInfo?.couponTipInfo?.buyThreadTips, schemeDetail?.userCouponInfo?.couponTipInfo?.realCost, schemeDetail?.price, schemeDetail?.discountsType)
            }
            else -> {
                // Users without a point card always see the plain price.
                if (!UserUtil.isPointCardVip()) {
                    // 无积分卡
                    updatePrice(schemeDetail?.price)
                } else if (schemeDetail?.expertData != null && schemeDetail?.expertData?.packService == 1) {
                    bindPaymentInfoWithText(schemeDetail?.price, "订购私享服务享免单")
                } else if (schemeDetail?.expertData != null && schemeDetail?.expertData?.packMatchStatus == true) {
                    bindPaymentInfoWithText(schemeDetail?.price, "订购纯享服务享免单")
                } else {
                    updatePrice(schemeDetail?.price)
                }
            }
        }
        updatePrivateJoyTip()

        // Runs after every branch, so a priced view always ends up buyable.
        binding.vConfirm.setVisibility(View.VISIBLE)
        binding.vCannotBuy.setVisibility(View.GONE)
    }

    /**
     * Writes into the shared holder so code that captured the same BooleanRef reads the latest
     * checked state.
     */
    private fun onFollowAllCheckedChanged(followAll: Ref.BooleanRef, buttonView: CompoundButton?, isChecked: Boolean) {
        followAll.element = isChecked
    }

}
