package com.netease.lottery.new_scheme

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.view.View
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentSchemeDetailBinding
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lotterynews.R
import kotlin.jvm.internal.Ref.BooleanRef

class NewSchemeDetailFragment : LazyLoadBaseFragment() {

    private var schemeDetail: SchemeDetailModel? = null
    private var price = 0
    private var aiChecked: Boolean = false
    private var followAllChecked = false
    private lateinit var binding: FragmentSchemeDetailBinding

    interface LongProvider {
        fun provide(): Long
    }

    @SuppressLint("SetTextI18n")
    private fun showMultiBuyTips(price: Int?, originCost: Int? , discountTips : String? , buyThreadTips : String?) {

        // In mixed-pay mode the split-payment hint replaces the plain price text, and price is
        // stored before that hint is built.
        if (SwitchManager.isMixturePayOn()) {
            this.price = price ?: 0
            binding.vPrice.text =
                buildPayHint(calcPaySplit(3))
            binding.vCoupon.visibility = View.VISIBLE
            binding.vCoupon.text = originCost.toString() + "红豆"
            binding.vCoupon.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.vCouponDes.visibility = View.VISIBLE
            binding.vCouponDes.text = buyThreadTips
            binding.vCouponDes.setTextColor(Color.parseColor("#FE4144"))
            binding.vCouponDes.setPadding(0, 0, 0, 0)
            binding.vCouponDes.background = null
            // The icon shows only when there is tip text; null and empty both hide it.
            binding.vCouponIcon.visibility = if (buyThreadTips.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.vBuyTips.visibility = View.VISIBLE
            binding.vBuyTips.text = discountTips
            // Both branches clear the used coupon and push the same event value.
            setUsedCouponId(null)
            getViewModel().eventFlow.value = 3
            // Returning here keeps the plain branch below from overwriting the split-payment hint.
            return
        }

        binding.vPrice.text =
            Html.fromHtml("需支付: <font color='#FE4144'><big>$price</big></font> 红豆")
        binding.vCoupon.visibility = View.VISIBLE
        binding.vCoupon.text = originCost.toString() + "红豆"
        binding.vCoupon.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.vCouponDes.visibility = View.VISIBLE
        binding.vCouponDes.text = buyThreadTips
        binding.vCouponDes.setTextColor(Color.parseColor("#FE4144"))
        binding.vCouponDes.setPadding(0, 0, 0, 0)
        binding.vCouponDes.background = null
        binding.vCouponIcon.visibility = if (buyThreadTips.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.vBuyTips.visibility = View.VISIBLE
        binding.vBuyTips.text = discountTips
        this.price = price ?: 0
        setUsedCouponId(null)
        getViewModel().eventFlow.value = 3

    }




    private fun onConfirmClick(view: View) {
        onPayClick()
    }


    /**
     * AI支付二次弹框
     */
    private fun showAiConfirmDialog() {
        val builder = NormalDialog.NormalDialogBuilder(activity)
        // A mutable holder lets the checkbox lambda record its state for the confirm handler; it
        // stays false unless the user ticks the box.
        val checkboxState = BooleanRef()
        // Falls back to 0 when the AI status is missing, so the title still reads as a number.
        val aiLimite = schemeDetail?.aiStatusInfo?.lessCount ?: 0
        builder.setTitleSpanned(Html.fromHtml("确认使用<font color=\'#FE4144\'>1次AI定制次数</font>购买该方案?当前AI定制次数还剩${aiLimite}次"))
        builder.setCheckBox("关注方案下关联的比赛") { _, isChecked ->
            checkboxState.element = isChecked
        }
        builder.setPositiveButton("确认支付") { obj -> onFollowAllConfirmClick(checkboxState, obj) }
        builder.setNegativeButton("取消") { obj -> onRefundCancelClick(obj) }
        builder.build().show()
    }


    companion object {

        /**
         * Exposes private state to Java callers as plain static methods.
         */
        @JvmStatic
        fun isAiChecked(fragment: NewSchemeDetailFragment): Boolean {
            return fragment.aiChecked
        }

        @JvmStatic
        fun isFollowAllChecked(fragment: NewSchemeDetailFragment): Boolean {
            return fragment.followAllChecked
        }
    }

    /** 根据预测结果更新icon  */
    private fun updatePredictWinIcon() {
        // Without a model the icon keeps its current visibility.
        schemeDetail ?: return
        // Only 1 and 2 show an icon; any other value hides it.
        when (schemeDetail!!.predictWin) {
            1 -> {
                binding.vSelect.visibility = View.VISIBLE
                binding.vSelect.setImageResource(R.mipmap.scheme_select_false)
            }
            2 -> {
                binding.vSelect.visibility = View.VISIBLE
                binding.vSelect.setImageResource(R.mipmap.scheme_select_true)
            }
            else -> binding.vSelect.visibility = View.GONE
        }
    }


}
