package com.netease.lottery.new_scheme

import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.CompoundButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentSchemeDetailBinding
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R
import kotlin.jvm.internal.Ref

@StabilityInferred(parameters = 0)
class NewSchemeDetailFragment : LazyLoadBaseFragment() {

    /**
     * A single-method interface, so callers can pass a lambda that returns the thread id.
     */
    fun interface ThreadIdProvider {
        fun getId(): Long
    }

    private var threadId: Long = 0L
    private var schemeDetail: SchemeDetailModel? = null
    private var price: Int = 0
    private var loginEvent: LoginEvent? = null
    private var callbacks: List<ThreadIdProvider>? = null

    private lateinit var binding: FragmentSchemeDetailBinding
    private lateinit var viewModel: Lazy<NewSchemeDetailVM>

    private fun buildSummaryTexts(
        summary: SchemePaymentSummary,
        highlightUnit: Boolean
    ): List<String?> {
        val context = context
        // Null when the fragment has no context, in which case every part is plain text without
        // font tags.
        val red = context?.let { ThemeHelper.getColorHex(it, "text_red1") }
        // Only positive amounts are shown
        fun part(value: Int, unit: String): String? {
            if (value <= 0) return null
            return formatSummaryPart(red, highlightUnit, value, unit)
        }

        return listOf(
            part(summary.pointCard, "点点卡"),
            part(summary.redPoint, "红豆"),
            part(summary.lackRedPoint, "元")
        )
    }

    /**
     * Both branches end with eventFlow set to 6 and the used coupon cleared; they differ only in
     * how vPrice is built. A null originCost leaves price at 0.
     */
    private fun bindPaymentInfo(originCost: Int?, discountStr: String?) {
        val isMixturePay = SwitchManager.isMixturePayOn()
        if (!isMixturePay) {
            binding.vPrice.text = Html.fromHtml("需支付: <font color='#FE4144'><big>${originCost}</big></font> 红豆")
            binding.vCoupon.visibility = View.GONE
            binding.vCouponDes.visibility = View.VISIBLE
            binding.vCouponDes.text = discountStr ?: "激活点卡享免单"
            binding.vCouponDes.setTextColor(Color.WHITE)
            binding.vCouponDes.setPadding(6, 0, 6, 1)
            binding.vCouponDes.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.ad_btn_bg_54)
            }
            binding.vCouponIcon.visibility = View.VISIBLE
            price = originCost ?: 0
            binding.vBuyTips.visibility = View.GONE
            setUsedCouponId(null)

            getViewModel().eventFlow.value = 6
        } else {
            price = originCost ?: 0
            val summary = calcPaySplit(6)
            binding.vPrice.text = buildPayHint(summary)
            binding.vCoupon.visibility = View.GONE
            binding.vCouponDes.visibility = View.VISIBLE
            binding.vCouponDes.text = discountStr ?: "激活点卡享免单"
            binding.vCouponDes.setTextColor(Color.WHITE)
            binding.vCouponDes.setPadding(6, 0, 6, 1)
            binding.vCouponDes.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.ad_btn_bg_54)
            }
            binding.vCouponIcon.visibility = View.VISIBLE
            binding.vBuyTips.visibility = View.GONE
            setUsedCouponId(null)

            getViewModel().eventFlow.value = 6
        }
    }



    private fun showPayConfirmDialog() {
        // With no activity attached there is nothing to host the dialog, so nothing is shown.
        val ctx = activity ?: return
        val isMixturePay = SwitchManager.isMixturePayOn()
        // Shared by reference between the checkbox and the confirm callback, so the confirm
        // handler sees the box's latest state when the dialog is dismissed.
        val isFollowAll = Ref.BooleanRef()
        val builder = NormalDialog.NormalDialogBuilder(ctx)
        val ssb = SpannableStringBuilder("")

        // Without mixture pay, the prompt is built from eventFlow and price alone, and this branch
        // returns before the split logic below.
        if (!isMixturePay) {

            // Categories 5 and 6 get the sale-region notice prefixed to the title.
            val isBeidanTip = schemeDetail?.lotteryCategoryId == 5 || schemeDetail?.lotteryCategoryId == 6
            if (isBeidanTip) {
                ssb.append("北单玩法只在北京、天津、广东线下体彩店开售，")
            }

            var tipMsg = ""
            // eventFlow 4 lists the card's remaining points plus the missing red points, 1 lists
            // the card cost with a remaining-points tip, and any other value shows price in red
            // points.
            val payMsg = if (getViewModel().eventFlow.value==4){
                val schemeMsg = "${schemeDetail?.userPointCardInfo?.cardInfo?.remainingPoints?:""}点点卡和${schemeDetail?.userPointCardInfo?.notEnoughRed?:"" }红豆"


                schemeMsg


            } else if (getViewModel().eventFlow.value==1){
                val schemeMsg = "${schemeDetail?.userPointCardInfo?.pointsCost?:"" }点点卡"
                tipMsg = "当前点卡还剩${schemeDetail?.userPointCardInfo?.cardInfo?.remainingPoints?:""}点"
                schemeMsg
            } else{
                "$price" + "红豆"
            }


            ssb.append(Html.fromHtml("确认支付<font color='#FE4144'>$payMsg</font>购买该方案?$tipMsg"))

            builder.setTitleSpanned(ssb)
            schemeDetail?.refundTipsPay?.let { builder.setMessage(it) }
            builder.setCheckBox("关注方案下关联的比赛") { button, isChecked ->
                onFollowAllChecked(isFollowAll, button, isChecked)
            }
            builder.setPositiveButton("确认支付") { view ->
                onConfirmBalanceClick(this@NewSchemeDetailFragment, isFollowAll, view)
            }
            builder.setNegativeButton("取消") { view ->
                onCancelBalanceClick(this@NewSchemeDetailFragment, view)
            }
            builder.build().show()
            return
        }

        // Runs before the split is computed and only in the mixture-pay path; the balance-only
        // path returns earlier and never clears the cache.
        PurchaseCache.clearIfMatches(threadId)
        val summary = calcPaySplit()
        val summaryText = buildSummaryText(summary)

        val isBeidanTip = schemeDetail?.lotteryCategoryId == 5 || schemeDetail?.lotteryCategoryId == 6
        if (isBeidanTip) {
            ssb.append("北单玩法只在北京、天津、广东线下体彩店开售，")
        }

        val dianDianMsg = if (getViewModel().eventFlow.value==1){
            val tipMsg = "当前点卡还剩${schemeDetail?.userPointCardInfo?.cardInfo?.remainingPoints?:""}点"
            tipMsg
        } else{
            ""
        }

        // A positive lackRedPoint means red points alone cannot cover the cost, so the prompt
        // warns about the balance before listing the split.
        ssb.append(
            Html.fromHtml(
                (if (summary.lackRedPoint > 0) "红豆余额不足，确认支付" else "确认支付") +
                        summaryText +
                        "购买该方案?"+dianDianMsg
            )
        )
        builder.setTitleSpanned(ssb)
        schemeDetail?.refundTipsPay?.let { builder.setMessage(it) }
        builder.setCheckBox("关注方案下关联的比赛") { button, isChecked ->
            onFollowAllChanged(isFollowAll, button, isChecked)
        }

        builder.setPositiveButton("确认支付") { view ->
            onPayConfirmClick(summary, this@NewSchemeDetailFragment, isFollowAll, view)
        }
        builder.setNegativeButton("取消") { view ->
            onCancelBalancePayClick(this@NewSchemeDetailFragment, view)
        }
        builder.build().show()
    }

    /**
     * With a colour, highlightUnit decides whether the unit sits inside the font tag. For value 3,
     * unit "红豆" and highlightUnit false, this gives "<font color='c'>3</font>红豆".
     */
    private fun formatSummaryPart(
        color: String?,
        highlightUnit: Boolean,
        value: Int,
        unit: String
    ): String {
        return if (color == null) {
            "${value}${unit}"
        } else {
            if (highlightUnit) {
                "<font color='$color'>${value}${unit}</font>"
            } else {
                "<font color='$color'>${value}</font>${unit}"
            }
        }
    }

    /**
     * Same flow as bindPaymentInfo, but with a caller-supplied label and the dark-text badge
     * style; eventFlow also ends at 6.
     */
    private fun bindPaymentInfoWithText(originCost: Int?, textValue: String?) {
        val isMixturePay = SwitchManager.isMixturePayOn()
        if (!isMixturePay) {
            binding.vPrice.text = Html.fromHtml("需支付: <font color='#FE4144'><big>${originCost}</big></font> 红豆")
            binding.vCoupon.visibility = View.GONE
            binding.vCouponDes.visibility = View.VISIBLE
            binding.vCouponDes.text = textValue
            binding.vCouponDes.setTextColor(Color.parseColor("#322316"))
            binding.vCouponDes.setPadding(6, 0, 6, 1)
            binding.vCouponDes.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.ad_btn_bg_55)
            }
            binding.vCouponIcon.visibility = View.VISIBLE
            price = originCost ?: 0
            binding.vBuyTips.visibility = View.GONE
            setUsedCouponId(null)

            getViewModel().eventFlow.value = 6
        } else {
            price = originCost ?: 0
            val summary = calcPaySplit(6)
            binding.vPrice.text = buildPayHint(summary)
            binding.vCoupon.visibility = View.GONE
            binding.vCouponDes.visibility = View.VISIBLE
            binding.vCouponDes.text = textValue
            binding.vCouponDes.setTextColor(Color.parseColor("#322316"))
            binding.vCouponDes.setPadding(6, 0, 6, 1)
            binding.vCouponDes.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.ad_btn_bg_55)
            }
            binding.vCouponIcon.visibility = View.VISIBLE
            binding.vBuyTips.visibility = View.GONE
            setUsedCouponId(null)

            getViewModel().eventFlow.value = 6
        }
    }

    private fun onFollowAllChecked(isFollowAll: Ref.BooleanRef, view: CompoundButton?, isChecked: Boolean) {
        // Writes into the ref shared with the confirm button, so the value is read only when
        // payment is confirmed, not when the box is ticked.
        isFollowAll.element = isChecked
    }


    /**
     * The payable amount shows as 0 and the original cost is struck through, since one AI custom
     * use covers the purchase; eventFlow ends at 7.
     */
    private fun bindAiCustomTimes(originCost: Int?) {
        val isMixturePay = SwitchManager.isMixturePayOn()
        if (!isMixturePay) {
            binding.vPrice.text = Html.fromHtml("需支付: <font color='#FE4144'><big>0</big></font> 红豆")
            binding.vCoupon.text = "${originCost}红豆"
            binding.vCoupon.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.vCoupon.visibility = View.VISIBLE
            binding.vCouponDes.visibility = View.VISIBLE
            binding.vCouponDes.text = "使用1次AI定制次数"
            binding.vCouponDes.setTextColor(Color.parseColor("#0F0F39"))
            binding.vCouponDes.setPadding(6, 0, 6, 1)
            binding.vCouponDes.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.ad_btn_bg_56)
            }
            binding.vCouponIcon.visibility = View.VISIBLE
            price = originCost ?: 0
            binding.vBuyTips.visibility = View.GONE
            setUsedCouponId(null)

            getViewModel().eventFlow.value = 7
        } else {
            price = originCost ?: 0
            // An empty summary is used here, so the mixture-pay hint carries no amounts.
            val summary = SchemePaymentSummary()
            binding.vPrice.text = buildPayHint(summary)
            binding.vCoupon.text = "${originCost}红豆"
            binding.vCoupon.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.vCoupon.visibility = View.VISIBLE
            binding.vCouponDes.visibility = View.VISIBLE
            binding.vCouponDes.text = "使用1次AI定制次数"
            binding.vCouponDes.setTextColor(Color.parseColor("#0F0F39"))
            binding.vCouponDes.setPadding(6, 0, 6, 1)
            binding.vCouponDes.background = context?.let {
                ContextCompat.getDrawable(it, R.drawable.ad_btn_bg_56)
            }
            binding.vCouponIcon.visibility = View.VISIBLE
            binding.vBuyTips.visibility = View.GONE
            setUsedCouponId(null)

            getViewModel().eventFlow.value = 7
        }
    }

}
