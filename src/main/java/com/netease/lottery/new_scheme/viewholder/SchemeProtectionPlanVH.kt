/*
 * Shows a card with the user's progress toward a protection plan target, and lets the user sign up
 * by tapping the right edge of the card. bindData stores the GuaranteeVo and fills the progress
 * bar, the styled texts and the claim icon. A touch listener records where each press starts. The
 * click handler uses that position to decide whether to open the rule dialog, and every click also
 * sends tracking events. Choosing sign-up in the dialog sends a Retrofit request, and
 * SignUpCallback then marks the model as signed up and shows a registration dialog.
 */
package com.netease.lottery.new_scheme.viewholder

import app.analytics.EventReporter
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.app.AppConfig
import com.netease.lottery.databinding.ItemAdBigImageBinding
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.popup.dialog.WorldCupRegistrationDialog
import com.netease.lottery.manager.popup.dialog.WorldCupRuleDialog
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.GuaranteeVo
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.new_scheme.ThreadDetailTracker
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import app.analytics2.GalaxyTracker

/**
 * 方案详情 - 专项保障计划卡片
 */
class SchemeProtectionPlanVH(
    private val mFragment: NewSchemeDetailFragment,
    view: View
) : BaseViewHolder<BaseListModel>(view) {

    private val binding by lazy { ItemAdBigImageBinding.bind(itemView) }
    /**
     * Holds the last bound model, which the dialog and signUp read. It is null until the first
     * bind.
     */
    private var guarantee: GuaranteeVo? = null

    /**
     * Set on ACTION_DOWN and read in the click handler. Touch events arrive before the click, so
     * the click sees where the press began.
     */
    private var lastTouchX = 0f

    init {
        itemView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                lastTouchX = event.x
            }
            // Returning false leaves the event unconsumed, so the click listener still fires.
            false
        }
        itemView.setOnClickListener {
            // Only presses inside the register zone open the dialog, but the three tracking calls
            // below run on every click.
            showRegisterDialogIfHit(lastTouchX)
            EventReporter.sendEntryEvent(mFragment.pageInfo, "方案详情国际比赛日专项保障计划", "")
            GalaxyTracker.logEvent("index", "方案详情国际比赛日专项保障计划")
            ThreadDetailTracker.trackOpenProtectionPlanActivity()
        }
    }

    override fun bindData(model: BaseListModel) {
        if (model !is GuaranteeVo) return
        guarantee = model
        binding.adImage.visibility = View.GONE
        binding.protectionPlanContent.visibility = View.VISIBLE
        bindProgress(model)
    }

    /**
     * 点击”报名“区域判断逻辑
     */
    private fun isInRegisterZone(touchX: Float): Boolean {
        val left = binding.protectionPlanContent.left.toFloat()
        val width = binding.protectionPlanContent.width.toFloat()
        // The right 12% of the content area is the zone. For example, with left 20 and width 300,
        // it runs from 284 to 320.
        return when {
            touchX < left -> false
            touchX > left + width -> false
            else -> touchX >= left + width * 0.88f
        }
    }


    private fun showRegisterDialogIfHit(touchX: Float): Boolean {
        if (!isInRegisterZone(touchX)) {
            return false
        }

        // The third argument is true unless signedUp is exactly true, so a null flag counts as not
        // signed up. The lambda gets true when the user picks sign-up.
        WorldCupRuleDialog.create(mFragment.parentFragmentManager, guarantee, guarantee?.signedUp != true) {
            ThreadDetailTracker.trackClickProtectionPlan(if(it) "signup" else "close")
            if (it) {
                signUp()
            }
        }.show()
        ThreadDetailTracker.trackShowProtectionPopup()
        return true
    }

    /**
     * 用户报名
     */
    private fun signUp() {
        // With no bound model or no activityId, no request is sent.
        val currentGuarantee = this.guarantee ?: return
        val activityId = currentGuarantee.activityId ?: return
        // The callback captures this model now, so a later rebind does not change which object
        // gets marked as signed up.
        RetrofitClient.apiService.signUpGuarantee(activityId).enqueue(SignUpCallback(currentGuarantee, this))
    }

    /**
     * 绑定进度数据并刷新进度表现
     */
    private fun bindProgress(guarantee: GuaranteeVo) {
        // Null or negative counts are treated as 0.
        val purchasedValue = (guarantee.purchasedValue ?: 0).coerceAtLeast(0)
        val targetValue = (guarantee.targetValue ?: 0).coerceAtLeast(0)
        // Integer division truncates: 7 of 9 gives 77. The result is clamped to 100 when the
        // purchased count exceeds the target, and a target of 0 gives 0 instead of dividing by
        // zero.
        val progress = if (targetValue > 0) {
            (purchasedValue * 100 / targetValue).coerceIn(0, 100)
        } else {
            0
        }
        val remain = (targetValue - purchasedValue).coerceAtLeast(0)
        val remainStr = remain.toString()
        val purchasedStr = purchasedValue.toString()

        binding.protectionPlanProgress.progress = progress
        binding.protectionPlanProgressText.text = "进度 ${progress}%"

        // 达标提示 文本设置
        binding.protectionPlanReachText.text = if (progress >= 100) {
            val rewardText = ": 恭喜您已达标！"

            buildStyledText(rewardText, 0, 9, 13, R.color.text_orange, false)
        } else {
            val rewardText = ": 还差${remainStr}篇达标"
            // Index 4 skips the four characters before the number. The length covers the number
            // plus 篇. For example, remain 2 gives ": 还差2篇达标", with the span over "2篇".
            buildStyledText(rewardText, 4, 1 + remainStr.length, 13, R.color.text_orange, false)
        }

        // 已购篇数/目标篇数 设置
        binding.protectionPlanCountText.text =
            buildStyledText("$purchasedStr/$targetValue" + "篇", 0, purchasedStr.length, 13, bold = true)

        // 去领取入口显示
        binding.seeIcon.visibility = if (progress < 100) View.GONE else View.VISIBLE
        // The listener is set again on every bind and replaces the earlier one.
        binding.seeIcon.setOnClickListener {
            DefaultWebFragment.start(mFragment.activity, "", AppConfig.hostUrl + "/offline/cardandcoupon.html?type=coupon")
        }
    }

    /**
     * startIndex + length must not pass the end of fullText, or setSpan throws. The size is in dp
     * because AbsoluteSizeSpan gets true for its second argument.
     */
    private fun buildStyledText(
        fullText: String,
        startIndex: Int,
        length: Int,
        textSize: Int,
        colorRes: Int = R.color.text_orange,
        bold: Boolean = true,
    ): SpannableString {
        return SpannableString(fullText).apply {
            setSpan(
                ForegroundColorSpan(itemView.context.getColor(colorRes)),
                startIndex,
                startIndex + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                AbsoluteSizeSpan(textSize, true),
                startIndex,
                startIndex + length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (bold) {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    startIndex + length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    companion object FACTORY {
        fun create(
            parent: ViewGroup,
            fragment: NewSchemeDetailFragment
        ): BaseViewHolder<BaseListModel> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ad_big_image, parent, false)
            return SchemeProtectionPlanVH(fragment, view)
        }
    }

    /**
     * 报名请求结果回调
     */
    class SignUpCallback internal constructor(
        private val vo: GuaranteeVo,
        private val vh: SchemeProtectionPlanVH
    ) : BaseCallback<ApiBaseKotlin<Any>>() {
        override fun onFailureDetail(code: Int, message: String?) {
            // A null or empty message shows no toast.
            message?.takeIf { it.isNotEmpty() }?.let {
                ToastHelper.showToast(it)
            }
        }

        /**
         * 报名请求成功
         */
        override fun onSuccess(resultData: ApiBaseKotlin<Any>) {
            // The flag is set on the shared model object, so the next rule dialog opened from this
            // card passes false as its third argument. The registration dialog shows the target,
            // or 0 when it is null.
            vo.signedUp = true
            WorldCupRegistrationDialog.create(
                vh.mFragment.parentFragmentManager,
                vo.targetValue ?: 0
            ) { }.show()
        }
    }

}
