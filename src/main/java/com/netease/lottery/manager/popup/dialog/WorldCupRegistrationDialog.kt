/*
 * Bottom-anchored full-screen dialog fragment that confirms a completed signup and states the
 * purchase target. create() shows it through showDialog, then stores the dismiss callback and puts
 * the target in the arguments bundle. onCreateView removes the title and padding, stretches the
 * window and gives it a transparent background before inflating the binding. onViewCreated then
 * calls setupContent, which builds the highlighted message and wires both buttons to dismiss.
 * Every dismissal goes through onDismiss, which passes the confirmed flag to the callback.
 */
package com.netease.lottery.manager.popup.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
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
import androidx.fragment.app.FragmentManager
import com.netease.lottery.databinding.WordcupRegistrationDialogBinding
import com.netease.lotterynews.R

/**
 * 报名弹窗-报名仪式
 */
class WorldCupRegistrationDialog : BaseDialogFragment() {
    private lateinit var binding: WordcupRegistrationDialogBinding

    /**
     * Defaults to a no-op, so onDismiss can call it even when create() did not set a callback.
     */
    private var onDismissCallback: (Boolean) -> Unit = {}
    /**
     * Flag handed to the dismiss callback when the dialog closes.
     */
    private var confirmed = false

    companion object {
        fun create(
            manager: FragmentManager,
            targetValue: Int,
            onDismiss: (Boolean) -> Unit
        ): WorldCupRegistrationDialog {
            val dialog = WorldCupRegistrationDialog()
            dialog.showDialog(manager, "LotteryDialog")
            dialog.onDismissCallback = onDismiss
            dialog.arguments = Bundle().apply {
                putInt("target_value", targetValue)
            }
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetTextI18n")
    private fun setupContent() {
        // Falls back to 0 when the arguments or the key are missing, which makes the text read
        // 购买0篇.
        val targetValue = arguments?.getInt("target_value", 0) ?: 0
        val contentText = "您已成功报名国际比赛日专享保障计划活动，" +
                "活动期间购买${targetValue}篇方案即达标，" +
                "黑几单返几张不中退!"
        val spannable = SpannableString(contentText)
        val highlightText = "黑几单返几张不中退!"
        // The highlight is the sentence's own tail, so indexOf finds it. With targetValue 5 the
        // message ends 购买5篇方案即达标，黑几单返几张不中退! and the red span covers its last ten characters.
        val highlightIndex = contentText.indexOf(highlightText)
        // The guard keeps a -1 index away from setSpan if the two strings ever stop matching.
        if (highlightIndex >= 0) {
            val color = binding.root.context.getColor(R.color.text_red1)
            spannable.setSpan(
                ForegroundColorSpan(color),
                highlightIndex,
                highlightIndex + highlightText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvRegContent.text = spannable
        binding.llCancel.setOnClickListener {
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
        // A window feature must be requested before content is added, so this runs ahead of
        // inflation.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.let { window ->
            window.decorView.setPadding(0, 0, 0, 0)
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            window.attributes = params
            // A ColorDrawable with no color set is transparent, so only the layout's own
            // background shows.
            window.setBackgroundDrawable(ColorDrawable())
        }
        binding = WordcupRegistrationDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for both buttons and for any other dismissal, so the callback fires on each close.
        onDismissCallback(confirmed)
    }

    //页面加载完成，设置布局内容
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
    }
}
