package com.netease.lottery.new_scheme

import android.app.AlertDialog
import android.graphics.Color
import android.text.Html
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentSchemeDetailBinding
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.SchemeCouponModel
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.network.requestSuspend
import com.netease.lottery.new_scheme.view.NewCouponShowView
import com.netease.lottery.new_scheme.viewholder.SchemeDetailContentVH
import com.netease.lottery.new_scheme.viewholder.SchemeVoteVH
import follow.FollowHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewSchemeDetailFragment : LazyLoadBaseFragment() {

    private lateinit var binding: FragmentSchemeDetailBinding

    //优惠券弹窗使用的主题容器
    private lateinit var mWrapper: ContextThemeWrapper

    val viewModel: NewSchemeDetailVM by viewModels()

    private val cashPayHelper: NewSchemeCashPayDialogHelper by lazy { NewSchemeCashPayDialogHelper(this) }

    //方案详情
    private var schemeDetail: SchemeDetailModel? = null

    //方案优惠券列表
    @Volatile
    private var couponList: List<SchemeCouponModel?>? = null

    //方案最终价格
    private var price = 0

    //优惠券弹窗
    private var couponView: NewCouponShowView? = null

    //用户选择的优惠券Id
    private var usedCouponId: Long? = null

    private var isFollowAll: Boolean? = null

    //支付结果轮询任务
    private var countdownJob: Job? = null


    /**
     * 根据 price 更新底部购买区域。
     * 开关开启时使用混合支付文案；
     * 开关关闭时显示红豆价格。
     */
    private fun updatePrice(price: Int?) {
        if (!SwitchManager.isMixturePayOn()) {
            binding.vPrice.text =
                Html.fromHtml("需支付: <font color='#FE4144'><big>${schemeDetail?.price}</big></font> 红豆")
            binding.vCoupon.visibility = View.GONE
            binding.vCouponDes.visibility = View.GONE
            binding.vCouponIcon.visibility = View.GONE
            binding.vCouponDes.setTextColor(Color.parseColor("#FFFFFF"))
            binding.vCouponDes.background = null
            binding.vBuyTips.visibility = View.GONE

            // A null price is stored as 0.
            this.price = price ?: 0
            // Both branches clear the chosen coupon and reset eventFlow to 0, so any price refresh
            // drops an earlier coupon choice.
            setUsedCouponId(null)
            viewModel.eventFlow.value = 0
            return
        }

        this.price = price ?: 0
        val summary = calcPaySplit(0)
        binding.vPrice.text = buildPayHint(summary)
        binding.vCoupon.visibility = View.GONE
        binding.vCouponDes.visibility = View.GONE
        binding.vCouponIcon.visibility = View.GONE
        binding.vCouponDes.setTextColor(Color.parseColor("#FFFFFF"))
        binding.vCouponDes.background = null
        binding.vBuyTips.visibility = View.GONE

        setUsedCouponId(null)
        viewModel.eventFlow.value = 0
    }

    /**
     * 显示优惠券选择
     */
    private fun showCouponSelector(chooseCoupon: Long?) {
        // No popup while the activity is finishing. If context is null, couponView keeps its
        // previous value and that one is shown.
        if ((activity?.isFinishing) == true) return
        context?.let {
            couponView = NewCouponShowView(
                it,
                this,
                couponList,
                chooseCoupon,
                schemeDetail?.userPointCardInfo,
                schemeDetail,
                schemeDetail?.discountsType?:0,
                viewModel.eventFlow.value!!,
                mWrapper
            )
        }
        couponView?.show(binding.vCouponIcon)
    }

    private fun onFollowAllConfirmClick(fragment: NewSchemeDetailFragment, isFollowAll: Ref.BooleanRef, v: View) {
        // The button is re-enabled before the purchase request is sent. Match follows are set only
        // when the Ref flag is true.
        fragment.binding.confirmBuy.isEnabled = true
        fragment.buyRequest(fragment.viewModel.eventFlow.value)
        if (isFollowAll.element) {
            FollowHelper.followMatches(fragment.schemeDetail?.matchInfoIds, false, null, false)
        }
    }

    private fun onRefundCancelClick(fragment: NewSchemeDetailFragment, v: View) {
        fragment.binding.confirmBuy.isEnabled = true
    }

    private fun showRefundConfirmDialog() {
        if (activity == null) return

        val builder = AlertDialog.Builder(activity)
            .setMessage("您是否将首单不中退机会用于此文章？")

        builder.setPositiveButton("确定") { d, which ->
            startPurchaseFlow()
        }

        builder.setNegativeButton(com.netease.loginapi.R.string.cancel, null)

        // Runs on every close, including after either button, so the buy button is never left
        // disabled by this dialog.
        builder.setOnDismissListener {
            binding.confirmBuy.isEnabled = true
        }

        builder.create().show()
    }

    private fun showAndCheckPayProgressDialog(currentTradeId: String?, buyRedPoint: Int, selectDiscounts: Int?, buyParams: Map<String, String>?) {
        // Avoids stacking a second progress dialog when polling restarts for the same purchase.
        if (!cashPayHelper.isProgressDialogShowing()) {
            cashPayHelper.showPayResultProgress(buyRedPoint, true)
        }
        countdownJob?.cancel()
        // Runs up to 6 status checks, 1 second apart, so the wait lasts about 6 seconds. An empty
        // or null tradeId skips every check and always ends as a failure after that wait. The
        // previous job is cancelled first so only one poll updates the dialog.
        countdownJob = lifecycleScope.launch {
            val tradeId = currentTradeId
            val discounts = selectDiscounts
            val params = buyParams
            val maxRetries = 6
            var paySuccess = false
            for (i in 0 until maxRetries) {
                if (!tradeId.isNullOrEmpty()) {
                    val response = requestSuspend { tradeStatusCheck(tradeId) }
                    if (response.data == true) {
                        paySuccess = true
                        break
                    }
                }
                delay(1000)
            }

            if (paySuccess) {
                cashPayHelper.updateProgressSteps(
                    stepStatus = NewSchemeCashPayDialogHelper.StepStatus.SUCCESS,
                    bonusStatus = NewSchemeCashPayDialogHelper.StepStatus.PROGRESS,
                    verifyStatus = NewSchemeCashPayDialogHelper.StepStatus.DISABLE
                )
                // The purchase is sent again only after the trade is confirmed, with the true flag
                // and the saved discounts and params.
                buyRequest(discounts, true, params)
            } else {
                cashPayHelper.updateProgressSteps(
                    stepStatus = NewSchemeCashPayDialogHelper.StepStatus.FAIL,
                    bonusStatus = NewSchemeCashPayDialogHelper.StepStatus.DISABLE,
                    verifyStatus = NewSchemeCashPayDialogHelper.StepStatus.DISABLE
                )
                // Keeps the failed step on screen for 1 second before the dialogs close.
                delay(1000)
                cashPayHelper.dismissAll()
                binding.confirmBuy.isEnabled = true
            }
        }
    }

    /**
     * 显示购买成功，1 秒后关闭进度弹窗
     */
    private fun showBuySuccess(onDismiss: () -> Unit) {
        cashPayHelper.updateProgressSteps(
            stepStatus = NewSchemeCashPayDialogHelper.StepStatus.SUCCESS,
            bonusStatus = NewSchemeCashPayDialogHelper.StepStatus.SUCCESS,
            verifyStatus = NewSchemeCashPayDialogHelper.StepStatus.SUCCESS
        )
        // The 1 second delay keeps the final states visible. lifecycleScope cancels this when the
        // fragment is destroyed, so onDismiss is then skipped.
        lifecycleScope.launch {
            delay(1000)
            cashPayHelper.dismissAll()
            binding.confirmBuy.isEnabled = true
            onDismiss?.invoke()
        }
    }

    /**
     * 显示购买失败
     */
    private fun showBuyFailed() {
        cashPayHelper.updateProgressSteps(
            stepStatus = NewSchemeCashPayDialogHelper.StepStatus.SUCCESS,
            bonusStatus = NewSchemeCashPayDialogHelper.StepStatus.FAIL,
            verifyStatus = NewSchemeCashPayDialogHelper.StepStatus.DISABLE
        )
        // After the dialogs close, the unlock-failed dialog follows.
        lifecycleScope.launch {
            delay(1000)
            cashPayHelper.dismissAll()
            binding.confirmBuy.isEnabled = true
            showUnlockFailedDialog()
        }
    }

    /**
     * 将支付组成拼接为“A、B和C”形式的文案。
     */
    private fun buildSummaryText(summary: SchemePaymentSummary): String {
        val parts = buildSummaryTexts(summary, highlightUnit = true)
        return when (parts.size) {
            0 -> ""
            1 -> parts[0]
            2 -> "${parts[0]}和${parts[1]}"
            else -> "${parts.dropLast(1).joinToString("、")}和${parts.last()}"
        }
    }

    /**
     * 在方案详情列表中查找投票 ViewHolder
     */
    private fun findSchemeVoteVH(): SchemeVoteVH? {
        // Only views currently attached to the outer and inner lists are scanned, so a vote holder
        // that is scrolled off or not yet laid out gives null. The first match wins.
        val listView = binding.vIdListview
        for (i in 0 until listView.childCount) {
            val holder = listView.getChildViewHolder(listView.getChildAt(i))
            if (holder is SchemeDetailContentVH) {
                val innerList = holder.itemView.findViewById<RecyclerView>(com.netease.lotterynews.R.id.vRecyclerView)
                if (innerList != null) {
                    for (j in 0 until innerList.childCount) {
                        val innerHolder = innerList.getChildViewHolder(innerList.getChildAt(j))
                        if (innerHolder is SchemeVoteVH) {
                            return innerHolder
                        }
                    }
                }
            }
        }
        return null
    }
}
