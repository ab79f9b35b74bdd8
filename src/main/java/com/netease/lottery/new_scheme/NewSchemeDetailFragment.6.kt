package com.netease.lottery.new_scheme

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentSchemeDetailBinding
import com.netease.lottery.galaxy2.bean.PurchaseEvent
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.model.UserPointCardInfo
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import follow.FollowHelper
import kotlin.jvm.internal.Ref.BooleanRef

class NewSchemeDetailFragment : LazyLoadBaseFragment() {

    private var schemeDetail: SchemeDetailModel? = null
    private var isFollowAll: Boolean? = null
    private var adapter: NewSchemeDetailAdapter? = null

    // 普通支付参数
    private var price = 0
    private var usedCouponId: Long? = null

    private lateinit var binding: FragmentSchemeDetailBinding

    private var purchaseEvent: PurchaseEvent? = null

    val viewModel by viewModels<NewSchemeDetailVM>()
    private var couponId: Long? = null

    /** 余额支付确认：恢复支付按钮、按所选方式支付并上报购买事件 */
    private fun onBalancePayConfirm(isFollowAll: BooleanRef, view: View) {
        binding.vPay.isEnabled = true
        applySelection(viewModel.payType.value)
        // The BooleanRef is shared with onFollowAllCheckedChange, so this reads the checkbox state
        // as it stands at confirm time.
        if (isFollowAll.element) {
            FollowHelper.followMatches(schemeDetail?.matchInfoIds, false, null, false)
        }
        // A null schemeDetail reports the id as the text "null".
        purchaseEvent?.id = schemeDetail?.threadId.toString()
        purchaseEvent?.source = ""
        // Point-card payment (type 1) reports the card's points cost. Every other type reports
        // price. A missing detail or card reports the text "null".
        if (viewModel.payType.value == 1) {
            purchaseEvent?.amount = schemeDetail?.userPointCardInfo?.pointsCost.toString()
        } else {
            purchaseEvent?.amount = price.toString()
        }
        purchaseEvent?.type = "余额"
        purchaseEvent?.tag = "确认余额支付"
        purchaseEvent?._pm = "底部支付区"
        // 支付方式映射为上报平台值
        when (viewModel.payType.value) {
            0, 3 -> purchaseEvent?.plat = "0"
            1 -> purchaseEvent?.plat = "1"
            2 -> purchaseEvent?.plat = "3"
        }
        purchaseEvent?.send()
        SchemeStatistics.trackBalancePay("confirm", isSfcOrAnyNine(), schemeDetail?.threadId)
    }

    private fun fetchDetail() {
        RetrofitClient.getInstance().loadDetail().enqueue(DetailCallback())
    }

    @SuppressLint("SetTextI18n")
    private fun bindRedCoastPrice(
        notEnoughRedCoast: Int?,
        originCost: Int?,
        buyThreadTips: String?,
        discountsType: Int?
    ) {
        // Without mixed payment, the amount shown is notEnoughRedCoast, but price still stores
        // originCost. Both branches end on pay type 4 with no coupon.
        if (!SwitchManager.isMixturePayOn()) {
            // 未开启混合支付
            binding.vPrice.text =
                Html.fromHtml("需支付: <font color='#FE4144'><big>$notEnoughRedCoast</big></font> 红豆")
            binding.vCoupon.text = "${originCost}红豆"
            // Assigning replaces every other paint flag on this view; it does not add
            // strike-through to them.
            binding.vCoupon.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.vCoupon.visibility = View.VISIBLE
            binding.vCouponDes.visibility = View.VISIBLE
            // Only discountsType 0 gets the best-option prefix. Null or any other value gets the
            // plain prefix.
            val tipsPrefix = if (discountsType == 0) "已选择最优方案" else "已选方案"
            binding.vCouponDes.text =
                if (buyThreadTips != null) Html.fromHtml(" <font color='#666666'>$tipsPrefix:\t\t</font><font color='#FE4144'>$buyThreadTips</font>") else
                    if (!schemeDetail?.userCouponInfo?.canUseCouponList.isNullOrEmpty()) "你有可用优惠" else ""
            binding.vCouponDes.setTextColor(Color.parseColor("#666666"))
            binding.vCouponDes.setPadding(0, 0, 0, 0)
            binding.vCouponDes.background = null
            // Reads the text set just above, so it must stay after that assignment. An empty text
            // hides the icon.
            binding.vCouponIcon.visibility = if (binding.vCouponDes.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            price = originCost ?: 0
            binding.vBuyTips.visibility = View.GONE
            setUsedCouponId(null)
            viewModel.payType.value = 4
            return
        }
        price = originCost ?: 0
        binding.vPrice.text = buildPayHint(calcPaySplit(4))
        binding.vCoupon.text = "${originCost}红豆"
        binding.vCoupon.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.vCoupon.visibility = View.VISIBLE
        binding.vCouponDes.visibility = View.VISIBLE
        val tipsPrefix = if (discountsType == 0) "已选择最优方案" else "已选方案"
        binding.vCouponDes.text =
            if (buyThreadTips != null) Html.fromHtml(" <font color='#666666'>$tipsPrefix:\t\t</font><font color='#FE4144'>$buyThreadTips</font>") else
                if (!schemeDetail?.userCouponInfo?.canUseCouponList.isNullOrEmpty()) "你有可用优惠" else ""
        binding.vCouponDes.setTextColor(Color.parseColor("#666666"))
        binding.vCouponDes.setPadding(0, 0, 0, 0)
        binding.vCouponDes.background = null
        binding.vCouponIcon.visibility = if (binding.vCouponDes.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.vBuyTips.visibility = View.GONE
        setUsedCouponId(null)
        viewModel.payType.value = 4
    }

    /** 余额支付取消：恢复支付按钮并上报购买事件 */
    private fun onBalancePayCancel(view: View) {
        binding.vPay.isEnabled = true
        purchaseEvent?.id = schemeDetail?.threadId.toString()
        purchaseEvent?.source = ""
        if (viewModel.payType.value == 1) {
            purchaseEvent?.amount = schemeDetail?.userPointCardInfo?.pointsCost.toString()
        } else {
            purchaseEvent?.amount = price.toString()
        }
        purchaseEvent?.type = "余额"
        purchaseEvent?.tag = "取消余额支付"
        purchaseEvent?._pm = "底部支付区"
        // 支付方式映射为上报平台值
        when (viewModel.payType.value) {
            0, 3 -> purchaseEvent?.plat = "0"
            1 -> purchaseEvent?.plat = "1"
            2 -> purchaseEvent?.plat = "3"
        }
        purchaseEvent?.send()
        SchemeStatistics.trackBalancePay("cancel", isSfcOrAnyNine(), schemeDetail?.threadId)
    }

    /** 根据专家套餐服务、SP 标志和用户状态显示或隐藏提示 */
    private fun updatePrivateJoyTip() {
        // A null detail hides the tip. The SP flag counts as on until it is stored as false.
        val show = schemeDetail?.expertData?.packService == 1 &&
            SpUtil.getBoolean("private_joy_tip", true) &&
            UserUtil.isLogin()
        binding.vPackService.visibility = if (show) View.VISIBLE else View.GONE
    }

    @SuppressLint("SetTextI18n")
    private fun bindPointCardView(
        userPointCardInfo: UserPointCardInfo?,
        originCost: Int?,
        discountsType: Int?
    ) {
        if (!SwitchManager.isMixturePayOn()) {
            // 未开启混合支付
            binding.vPrice.text =
                Html.fromHtml("需支付: <font color='#FE4144'><big>0</big></font> 红豆")
            binding.vCoupon.text = "${originCost}红豆"
            binding.vCoupon.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.vCoupon.visibility = View.VISIBLE
            binding.vCouponDes.visibility = View.VISIBLE
            val tipsPrefix = if (discountsType == 0) "已选择最优方案" else "已选方案"
            binding.vCouponDes.text =
                Html.fromHtml(" <font color='#666666'>$tipsPrefix:\t\t</font><font color='#FE4144'>${userPointCardInfo?.buyThreadTips}</font>")
            binding.vCouponDes.setTextColor(Color.parseColor("#666666"))
            binding.vCouponDes.setPadding(0, 0, 0, 0)
            binding.vCouponDes.background = null
            binding.vCouponIcon.visibility = if (userPointCardInfo?.buyThreadTips.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.vBuyTips.visibility = View.GONE
            price = 0
            setUsedCouponId(usedCouponId)
            viewModel.payType.value = 1
            return
        }
        price = 0
        // A missing points cost is shown as 0.
        binding.vPrice.text = buildPayHint(CostSummary(userPointCardInfo?.pointsCost ?: 0))
        binding.vCoupon.text = "${originCost}红豆"
        binding.vCoupon.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.vCoupon.visibility = View.VISIBLE
        binding.vCouponDes.visibility = View.VISIBLE
        val tipsPrefix = if (discountsType == 0) "已选择最优方案" else "已选方案"
        binding.vCouponDes.text =
            Html.fromHtml(" <font color='#666666'>$tipsPrefix:\t\t</font><font color='#FE4144'>${userPointCardInfo?.buyThreadTips}</font>")
        binding.vCouponDes.setTextColor(Color.parseColor("#666666"))
        binding.vCouponDes.setPadding(0, 0, 0, 0)
        binding.vCouponDes.background = null
        binding.vCouponIcon.visibility = if (userPointCardInfo?.buyThreadTips.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.vBuyTips.visibility = View.GONE
        setUsedCouponId(usedCouponId)
        viewModel.payType.value = 1
    }

    private fun onFollowAllCheckedChange(isFollowAll: BooleanRef, button: CompoundButton, isChecked: Boolean) {
        // Writes into the shared holder rather than the isFollowAll field, which is why confirm
        // sees this value.
        isFollowAll.element = isChecked
    }

    private fun refreshCoupon() {
        // Reads the selection before refreshData runs.
        couponId = player.selectedCouponId
        player.refreshData()
    }
}
