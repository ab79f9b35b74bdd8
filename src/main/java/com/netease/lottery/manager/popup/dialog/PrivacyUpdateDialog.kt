/*
 * Shows a privacy-policy update notice that the user can leave only by tapping the confirm view.
 * bindContent builds one styled SpannableString from a fixed message: the policy title becomes a
 * bold clickable link that opens a web page, and the following sentence is bolded and underlined.
 * The helpers find each piece by searching the full message, so every piece must be a substring of
 * it. Back presses and outside taps are both blocked.
 */
package com.netease.lottery.manager.popup.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.netease.lottery.app.AppConfig
import com.netease.lottery.databinding.DialogPrivacyUpdateBinding
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.ColoredClickableSpan
import com.netease.lotterynews.R

class PrivacyUpdateDialog(private val activity: Activity, private val listener: ConfirmListener) :
    Dialog(activity, R.style.NormalDialog) {

    private val binding: DialogPrivacyUpdateBinding by lazy {
        DialogPrivacyUpdateBinding.inflate(layoutInflater)
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    /**
     * Clickable span that opens the given title and url in a web page when its text is tapped.
     */
    class PrivacyLinkView(
        color: Int,
        isLine: Boolean,
        private val activity: Activity,
        private val title: String?,
        private val url: String?,
        context: Context?
    ) :
        ColoredClickableSpan(context, color, isLine) {
        override fun onClick(v: View) {
            DefaultWebFragment.launchWithoutLink(activity, title, url)
        }
    }

    private fun createLinkView(
        activity: Activity,
        color: Int,
        isLine: Boolean,
        title: String?,
        url: String?
    ): ColoredClickableSpan {
        // The passed activity launches the page, while the dialog's own context goes to the span
        // superclass.
        return PrivacyLinkView(color, isLine, activity, title, url, context)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onConfirmClick(view: View) {
        listener.onConfirm()
        this.dismiss()
    }

    private fun boldText(buildSir: SpannableString, sumText: String, text: String) {
        // Only the first occurrence is styled. For example, sumText "abcde" and text "cd" give
        // start 2 and end 4. The text must occur in sumText, since indexOf returns -1 otherwise.
        val start = sumText.indexOf(text)
        val end = start + text.length
        buildSir.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun linkText(
        buildSir: SpannableString,
        sumText: String,
        text: String,
        clickSpanTitle: String,
        clickSpanUrl: String
    ) {
        val start = sumText.indexOf(text)
        val end = start + text.length
        buildSir.setSpan(
            createLinkView(activity, R.color.text1, true, clickSpanTitle, clickSpanUrl),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A second span on the same range makes the link bold as well.
        buildSir.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun underlineText(buildSir: SpannableString, sumText: String, text: String) {
        val start = sumText.indexOf(text)
        val end = start + text.length
        buildSir.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun bindContent() {
        binding.vKnow.setOnClickListener {
            onConfirmClick(it)
        }

        var string =
            "尊敬的星河资讯用户您好，为了更好地保证您的个人权益，我们更新了《星河资讯隐私政策》，您可以在星河资讯客户端“我的”——“设置”——“关于”页面查看更新内容。"
        // Spans are attached to this copy, and string is used only to find their offsets.
        val buildSir = SpannableString(string)
        linkText(
            buildSir,
            string,
            "《星河资讯隐私政策》",
            "星河资讯隐私政策",
            AppConfig.hostUrl + "html/privacypolicy.html"
        )
        // This range also covers the link title, so the link gets this bold span and the underline
        // below as well.
        boldText(buildSir, string, "我们更新了《星河资讯隐私政策》，您可以在星河资讯客户端“我的”——“设置”——“关于”页面查看更新内容。")
        underlineText(buildSir, string, "我们更新了《星河资讯隐私政策》，您可以在星河资讯客户端“我的”——“设置”——“关于”页面查看更新内容。")
        binding.content.text = buildSir
        // Without LinkMovementMethod, taps on the clickable span would not reach its onClick.
        binding.content.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onBackPressed() {
        // 拦截返回键，不关闭dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        bindContent()
    }

    companion object Factory {
        fun show(activity: Activity?, listener: ConfirmListener) {
            if (activity == null) {
                return
            }
            // Nothing is shown for a null or unavailable activity, and in that case the listener
            // is never called.
            if (!UserUtil.isActivityUnavailable(activity)) {
                PrivacyUpdateDialog(activity, listener).show()
            }
        }
    }
}
