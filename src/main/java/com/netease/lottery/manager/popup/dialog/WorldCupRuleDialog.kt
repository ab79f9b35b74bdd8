/*
 * Bottom-anchored full-screen dialog fragment that shows the signup and activity periods of a
 * GuaranteeVo and lists the play rules, with an optional signup button. create() shows it through
 * showDialog, then stores the guarantee, the button flag and the dismiss callback in fields, which
 * bindRules reads later from onViewCreated. bindRules formats both periods with formatDateRange,
 * appends four rule lines through addRuleLine with a key phrase colored red, and wires the
 * buttons. The signup button sets signupConfirmed before dismissing, and onDismiss reports that
 * flag, so the callback receives true only after a signup tap.
 */
package com.netease.lottery.manager.popup.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.netease.lottery.databinding.WordcupRuleDialogBinding
import com.netease.lottery.model.GuaranteeVo
import com.netease.lottery.util.dpToPxInt
import com.netease.lotterynews.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 报名弹窗-玩法规则
 */
class WorldCupRuleDialog : BaseDialogFragment() {
    private lateinit var binding: WordcupRuleDialogBinding

    /**
     * Defaults to a no-op, so onDismiss can call it even when no callback was supplied.
     */
    private var onDismissCallback: (Boolean) -> Unit = {}
    /**
     * Becomes true only in the signup button's click handler, and is read once in onDismiss.
     */
    private var signupConfirmed = false
    private var showSignupButton = true
    /**
     * Nullable, and every read in bindRules copes with null by showing blank dates and a target of
     * 0.
     */
    private var guarantee: GuaranteeVo? = null

    companion object {
        // showSignupButton 为 false 时不展示报名按钮
        fun create(
            manager: FragmentManager,
            guarantee: GuaranteeVo?,
            showSignupButton: Boolean,
            onDismiss: (Boolean) -> Unit
        ): WorldCupRuleDialog {
            val dialog = WorldCupRuleDialog()
            dialog.showDialog(manager, "LotteryDialog")
            dialog.guarantee = guarantee
            dialog.showSignupButton = showSignupButton
            dialog.onDismissCallback = onDismiss
            return dialog
        }
    }

    // 增加一条玩法规则，必要时给指定文本着色
    private fun addRuleLine(content: String, redContent: String) {
        val context = binding.root.context
        // Builds a fresh TextView on each call and appends it to llRuleContent, so the lines
        // appear in call order.
        val requestLayout = TextView(context)

        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Puts a 7dp gap above each line, converted to pixels.
        params.topMargin = dpToPxInt(7)
        requestLayout.layoutParams = params
        requestLayout.textSize = 15f
        requestLayout.setTextColor(Color.parseColor("#333333"))

        // 应用颜色
        val spannable = SpannableString(content)
        // Only the first match is colored. With targetValue 3, rule 2 reads 2.活动期购买3篇及以上方案即达标, and
        // the phrase 3篇及以上方案 spans indexes 7 to 14.
        val startIndex = content.indexOf(redContent)
        // indexOf of an empty string is 0, so the isNotEmpty check prevents a zero-length span. A
        // phrase that is not found leaves the line uncolored.
        if (redContent.isNotEmpty() && startIndex >= 0) {
            val color = binding.root.context.getColor(R.color.text_red1)
            spannable.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                startIndex + redContent.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        requestLayout.text = spannable
        binding.llRuleContent.addView(requestLayout)
    }

    // 格式化日期
    private fun formatDateRange(startTime: Long?, endTime: Long?): String {
        // If either bound is missing the result is an empty string, which leaves the TextView
        // blank.
        if (startTime == null || endTime == null) return ""
        // Both values are epoch milliseconds. The years are compared as formatted strings in the
        // formatter's default time zone.
        val currentYear = SimpleDateFormat("yyyy", Locale.CHINA).format(Date(startTime))
        val endYear = SimpleDateFormat("yyyy", Locale.CHINA).format(Date(endTime))

        val startFormat = SimpleDateFormat("yyyy年M月d日", Locale.CHINA)
        val startText = startFormat.format(Date(startTime))

        // Within one year the output has the form yyyy年M月d日-M月d日. Across years both ends carry the
        // year.
        val endText = if (currentYear == endYear) {
            // 开始与结束在同一年，只展示到月日
            SimpleDateFormat("M月d日", Locale.CHINA).format(Date(endTime))
        } else {
            // 跨年时展示到年月日
            SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(Date(endTime))
        }

        // 拼接开始和结束时间
        return "$startText-$endText"
    }

    @SuppressLint("SetTextI18n")
    private fun bindRules() {
        // 填充报名和活动期限
        binding.tvSignupDate.text = formatDateRange(
            guarantee?.signupStartTime, guarantee?.signupEndTime
        )
        binding.tvActivityDate.text = formatDateRange(
            guarantee?.activityStartTime, guarantee?.activityEndTime
        )
        // 玩法规则文案
        val targetValue = guarantee?.targetValue ?: 0
        addRuleLine("1.报名期仅接收报名，购买方案不计入活动统计", "不计入活动统计")
        addRuleLine("2.活动期购买${targetValue}篇及以上方案即达标", "${targetValue}篇及以上方案")
        addRuleLine("3.活动结束后，按方案红黑情况返不中退券", "红黑情况")
        addRuleLine("4.黑几单返几张不中退券", "黑几单返几张")

        // 不展示报名按钮时将其隐藏
        binding.llCancel.visibility = if (!showSignupButton) View.GONE else View.VISIBLE
        binding.llCancel.setOnClickListener {
            // Set before dismiss so that onDismiss passes true. The close button leaves the flag
            // false.
            signupConfirmed = true
            dismiss()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window feature has to be requested before content is added, so this runs ahead of
        // inflation.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.let { window ->
            window.decorView.setPadding(0, 0, 0, 0)
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            window.attributes = params
            // A ColorDrawable with no color set is transparent, so only the layout's background is
            // visible.
            window.setBackgroundDrawable(ColorDrawable())
        }
        binding = WordcupRuleDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires on every dismissal and passes whether the signup button was the one tapped.
        onDismissCallback(signupConfirmed)
    }

    //页面加载完成，设置布局内容
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindRules()
    }
}
