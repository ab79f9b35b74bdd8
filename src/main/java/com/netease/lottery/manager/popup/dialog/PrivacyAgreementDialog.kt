/*
 * Shows a modal privacy-consent dialog whose two buttons report agree or decline to a
 * PrivacyActionListener and then close it. The companion show() builds it only for a live
 * activity. onCreate inflates the lazy binding, turns off outside-touch cancel and calls
 * setupViews, which wires the buttons, sets the title and passes the fixed agreement sentence to
 * setupAgreementText. That method calls applyLinkSpan once per bracketed title. Each call makes
 * the title bold and clickable with an AgreementLinkSpan that opens the matching page in
 * DefaultWebFragment.
 */
package com.netease.lottery.manager.popup.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Typeface.BOLD
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import com.netease.lottery.app.AppConfig
import com.netease.lottery.databinding.DialogPrivacy2Binding
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.ColoredClickableSpan
import com.netease.lotterynews.R

class PrivacyAgreementDialog(
    mActivity: Activity,
    mListener: PrivacyActionListener
) : Dialog(mActivity, R.style.NormalDialog) {

    private val activity: Activity = mActivity

    private val listener: PrivacyActionListener = mListener

    /**
     * Inflated on first read, which happens at setContentView in onCreate, using the dialog's own
     * layoutInflater.
     */
    private val binding by lazy {
        DialogPrivacy2Binding.inflate(layoutInflater)
    }

    /**
     * Both bracketed titles below must appear verbatim in this sentence, because applyLinkSpan
     * locates them with indexOf.
     */
    private val agreementText = "点击查看《北辰星河服务条款》《星河隐私政策》"
    private val privacyTitle = "《星河隐私政策》"
    private val userAgreementTitle = "《北辰星河服务条款》"

    @SuppressLint("SetTextI18n")
    fun setupViews() {
        val title = "为给您提供更好的服务" + "\n" + "我们会获取必要的信息"

        // Each button notifies the listener before dismissing, so the callback runs while the
        // dialog is still showing.
        binding.toLook.setOnClickListener {
            listener.onCancel()
            dismiss()
        }
        binding.toAgree.setOnClickListener {
            listener.onConfirm()
            dismiss()
        }
        binding.title.text = title
        setupAgreementText(agreementText)
    }


    private fun createLinkSpan(
        activity: Activity,
        color: Int,
        isLine: Boolean, title: String, url: String
    ) =
        AgreementLinkSpan(color, isLine, activity, title, url, context)

    // 点击协议跳转web页span
    private class AgreementLinkSpan(
        color: Int,
        isUnderlineText: Boolean,
        private val activity: Activity,
        private val title: String,
        private val url: String,
        context: Context
    ) : ColoredClickableSpan(context, color, isUnderlineText) {
        // Opens the agreement page with the given title and URL on top of the host activity.
        override fun onClick(v: View) {
            DefaultWebFragment.launchWithoutLink(activity, title, url)
        }
    }

    private fun applyLinkSpan(
        buildSir: SpannableString,
        sumText: String,
        text: String,
        clickSpanTitle: String,
        clickSpanUrl: String
    ) {
        // Uses the first occurrence. In the stock sentence the service-terms title spans indexes 4
        // to 14 and the privacy title spans 14 to 22. The title must be present, because a start
        // of -1 is rejected by setSpan.
        val start = sumText.indexOf(text)
        val end = start + text.length
        buildSir.setSpan(
            createLinkSpan(
                activity,
                R.color.text1,
                true,
                clickSpanTitle,
                clickSpanUrl
            ), start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A second span on the same range adds bold styling on top of the clickable link.
        buildSir.setSpan(
            StyleSpan(BOLD),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }


    private fun setupAgreementText(newText: String) {
        val buildSir = SpannableString(newText)
        applyLinkSpan(
            buildSir,
            newText,
            userAgreementTitle,
            "北辰星河服务条款",
            AppConfig.hostUrl + "html/loginagreement-android.html"
        )
        applyLinkSpan(
            buildSir,
            newText,
            privacyTitle,
            "星河隐私政策",
            AppConfig.hostUrl + "html/privacypolicy.html"
        )
        binding.content.text = buildSir
        // Without LinkMovementMethod the TextView ignores taps on ClickableSpans, so the links
        // would not open.
        binding.content.movementMethod = LinkMovementMethod.getInstance()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Outside taps do not close the dialog, and the empty onBackPressed ignores the back key,
        // so the user has to pick a button.
        setCanceledOnTouchOutside(false)
        setupViews()
    }

    companion object {

        fun show(
            activity: Activity?,
            listener: PrivacyActionListener
        ) {
            // Returns silently when there is no activity or it is reported destroyed, because a
            // dialog cannot be shown on a window that is gone.
            if (activity == null || UserUtil.isActivityDestroyed(activity)) {
                return
            }
            PrivacyAgreementDialog(activity, listener).show()
        }
    }

    /**
     * The empty body swallows the back key instead of dismissing the dialog.
     */
    override fun onBackPressed() {
    }

    /**
     * onConfirm fires from the agree button and onCancel from the other button, and dismiss
     * follows each call.
     */
    interface PrivacyActionListener {
        fun onConfirm()
        fun onCancel()
    }
}
