/*
 * Shows a privacy consent dialog, but only while UserUtil reports that the user has not yet
 * agreed. show() builds the dialog. onCreate sets the lazily inflated layout, blocks outside-touch
 * cancelling and calls bindViews. bindViews wires the two buttons and builds the agreement text.
 * That text carries clickable bold links to the terms and privacy pages, a bold permission note
 * and an underlined phrase. The back key is disabled, so only the reject and agree buttons close
 * the dialog. Each button calls the PrivacyListener before dismissing.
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
import com.netease.lottery.databinding.DialogPrivacyBinding
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.ColoredClickableSpan
import com.netease.lotterynews.R

// 隐私对话框
class PrivacyDialog(private val activity: Activity,
                    private val listener: PrivacyListener) :
    Dialog(activity, R.style.NormalDialog) {
    /**
     * Inflated on first access, which is setContentView in onCreate, when layoutInflater is ready.
     */
    private val binding by lazy { DialogPrivacyBinding.inflate(layoutInflater) }

    /**
     * Each bracketed title occurs exactly twice in this text, and permissionNote occurs once word
     * for word; the span helpers depend on those occurrences.
     */
    private val agreementText = "欢迎使用晨星资讯！在您使用晨星资讯前，请认真阅读并了解我们的《服务条款》和《隐私政策》。\n" +
            "同时，我们可能在您使用相关功能或服务时，需要在您的设备中开启特定的访问权限，以实现这些权限所涉及功能可以正常使用，包括：\n" +
            "1、在您开启系统通知权限后，我们可以向您发送通知；\n" +
            "2、在您开启麦克风权限后，您允许我们访问您的麦克风，以便您与在线客服进行语音沟通；\n" +
            "3、在您开启相册权限后，您允许我们访问您的相册、图片，以便使您可以上传图片；\n" +
            "4、在您开启相机权限后，您允许我方访问相机，以便使您可以拍摄、上传照片；\n" +
            "5、在您开启存储权限后，您允许我们访问您的图片、视频，以便您能实现上传图片、视频或与客服沟通提供证明等功能；\n" +
            "上述权限均不会默认开启，我们会在相关的应用场景中向您申请，只有经过您明示授权才会开启、在实现功能或服务时使用，不会在功能或服务不需要时而通过您授权的权限收集信息。\n" +
            "您可以查看完整版《服务条款》和《隐私政策》。在您同意并接受后，将可以使用晨星资讯为您提供的全部功能。"

    private val privacyPolicyTitle = "《隐私政策》"
    private val userAgreementTitle = "《服务条款》"
    private val permissionNote = "上述权限均不会默认开启，我们会在相关的应用场景中向您申请，只有经过您明示授权才会开启、在实现功能或服务时使用，不会在功能或服务不需要时而通过您授权的权限收集信息。"
    /**
     * A substring of permissionNote, so the underline falls inside the bold range.
     */
    private val defaultOpenNote = "不会默认开启"

    companion object {
    	/**
    	 * Does nothing for a null activity or once agreement is recorded, so callers can invoke it
    	 * on every launch.
    	 */
    	fun show(activity: Activity?, listener: PrivacyListener) {
    		if (activity == null) {
    			return
    		}

    		val hasAgree = UserUtil.hasAgreedPrivacy(activity)
    		if (!hasAgree) {
    			val dialog = PrivacyDialog(activity, listener)
    			dialog.show()
    		}
    	}
    }

    /**
     * The dialog records no choice itself; persisting or acting on it is left to the listener,
     * which runs before dismiss.
     */
    private fun onRejectClick(view: View) {
    	listener.onReject()
    	dismiss()
    }

    private fun onAgreeClick(view: View) {
    	listener.onAgree()
    	dismiss()
    }

	/**
	 * Only the first occurrence of text, searched from index 0, is bolded.
	 */
	private fun applyBoldSpan(spannable: SpannableString, sumText: String, text: String) {
		// 加粗
		val startIndex = sumText.indexOf(text, 0)
		val end = startIndex + text.length
		spannable.setSpan(StyleSpan(Typeface.BOLD),
			startIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
	}

	/**
	 * Marks the first two occurrences of text with a link and bold. The second search starts at
	 * the end of the first match, so it cannot return the same one. For example, with "《服务条款》" (6
	 * chars) found at i, the range is [i, i+6) and the next search begins at i+6.
	 */
	private fun applyLinkSpans(spannable: SpannableString, sumText: String,
									  text: String, clickSpanTitle: String,
									  clickSpanUrl: String) {
		// 设置点击链接/加粗
		var startIndex = sumText.indexOf(text, 0)
		var end = startIndex + text.length
		spannable.setSpan(createLinkSpan(activity, R.color.text1, true, clickSpanTitle,
			clickSpanUrl),
			startIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		spannable.setSpan(StyleSpan(Typeface.BOLD),
			startIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

		startIndex = sumText.indexOf(text, end)
		end = startIndex + text.length
		spannable.setSpan(createLinkSpan(activity, R.color.text1, true, clickSpanTitle,
			clickSpanUrl),
			startIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		spannable.setSpan(StyleSpan(Typeface.BOLD),
			startIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
	}

	// 用户协议内容
	private fun setupAgreementText(newText: String) {
		// 设置点击链接
		val spannableString = SpannableString(newText)
		// The page title drops the brackets; the URL is built from AppConfig.hostUrl.
		applyLinkSpans(spannableString, newText, userAgreementTitle, "服务条款",
			AppConfig.hostUrl + "html/loginagreement-android.html")

		applyLinkSpans(spannableString, newText, privacyPolicyTitle, "隐私政策",
			AppConfig.hostUrl + "html/privacypolicy.html")

		// 不会默认开启
		applyBoldSpan(spannableString, newText, permissionNote)
		applyUnderlineSpan(spannableString, newText, defaultOpenNote)

		binding.content.text = spannableString
		// Without LinkMovementMethod, taps on the ClickableSpans would not reach their onClick.
		binding.content.movementMethod = LinkMovementMethod.getInstance()
	}

	private fun applyUnderlineSpan(spannable: SpannableString, sumText: String, text: String) {
		// 下划线
		val startIndex = sumText.indexOf(text, 0)
		val end = startIndex + text.length
		spannable.setSpan(UnderlineSpan(),
			startIndex, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
	}

	private fun createLinkSpan(activity: Activity, color: Int, isLine: Boolean,
							   title: String, url: String): ColoredClickableSpan {
		// The activity is used to launch the web page; the dialog's own context is passed to the
		// span base class together with color and underline.
		return PrivacyLinkSpan(color, isLine, activity, title, url, context)
	}

	fun bindViews() {
		// 拒绝并关闭
		binding.toLook.setOnClickListener {
			onRejectClick(it)
		}

		// 同意并关闭
		binding.toAgree.setOnClickListener {
			onAgreeClick(it)
		}

		// 设置标题
		binding.title.text = "欢迎使用晨星资讯"

		// 用户协议内容
		setupAgreementText(agreementText)
	}

	/**
	 * Left empty so the back key cannot dismiss without a choice.
	 */
	override fun onBackPressed() {
		// 屏蔽物理按键
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)

		// 点击空白退不可以取消
		setCanceledOnTouchOutside(false)

		bindViews()
	}

	interface PrivacyListener {
		fun onReject()
		fun onAgree()
	}

	class PrivacyLinkSpan(color: Int, isLine: Boolean, private val activity: Activity,
						  private val title: String,
						  private val url: String, context: Context) : ColoredClickableSpan(context,
		color,
		isLine) {
		override fun onClick(v: View) {
			// Opens the page over the dialog without dismissing it, so the user returns to the
			// same choice.
			DefaultWebFragment.launchWithoutLink(activity, title, url)
		}
	}
}
