/*
 * Shows a full-screen, bottom-anchored promotional purchase dialog built from a
 * TopFiveLeaguesOneYuanDialogModel. The dialog has an image or web-page background, an optional
 * agreement checkbox with clickable links, a countdown and a pay button. create goes through the
 * private constructor, which shows the fragment and stores the model and dismiss callback; with
 * the no-argument constructor the model stays null and the callback does nothing. A pay click
 * passes a chain of checks before it opens TopFiveLeaguesOneYuanPayDialog, and a success there
 * sets purchased. onDismiss reports purchased to the caller, and the companion flag is true from
 * onCreate until onDestroy.
 */
package com.netease.lottery.manager.popup.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.netease.lottery.databinding.TopFiveLeaguesOneYuanDialogBinding
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.popup.TopFiveLeaguesOneYuanDisplayPolicy
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.AgreementLink
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.TopFiveLeaguesOneYuanDialogModel
import com.netease.lottery.my.setting.UpdatePhoneNumberActivity
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TopFiveLeaguesOneYuanDialog : BaseDialogFragment {
    /**
     * Null when built with the no-argument constructor; then a pay click dismisses at once, and
     * the countdown loop reads a time of 0 and dismisses after about 100 ms.
     */
    private var dialogModel: TopFiveLeaguesOneYuanDialogModel? = null
    private lateinit var binding: TopFiveLeaguesOneYuanDialogBinding
    /**
     * Runs from onDismiss with the current purchased value.
     */
    private var onDismissCallback: (purchased: Boolean) -> Unit = {}
    /**
     * Set true only by the pay-success callback or by the server re-check in onResume; closing the
     * dialog or letting the countdown expire leaves it false.
     */
    private var purchased: Boolean = false

    companion object {
        /**
         * Shared by all instances; set in onCreate, cleared in onDestroy and read through
         * isShowing.
         */
        private var isActiveFlag = false
        fun isShowing(): Boolean {
            return isActiveFlag
        }

        fun create(
            fm: FragmentManager,
            dialogModel: TopFiveLeaguesOneYuanDialogModel?,
            onDismiss: (purchased: Boolean) -> Unit
        ): TopFiveLeaguesOneYuanDialog {
            return TopFiveLeaguesOneYuanDialog(
                fm, "TopFiveLeaguesOneYuanDialog", dialogModel, onDismiss
            )
        }

        /**
         * Asks the server again (argument 1) and runs onDismissDialog when the entry with the same
         * dialogId and tipsId is missing or no longer active. It returns silently for a null
         * model, result or data. For example, if the pair is absent from the list, current is null
         * and the callback runs.
         */
        fun addDismissCallback(
            dialogModel: TopFiveLeaguesOneYuanDialogModel?,
            onDismissDialog: () -> Unit
        ) {
            if (dialogModel == null) return
            RetrofitClient.getApiService().getTopFiveLeaguesDialogList(1).enqueue(object :
                BaseCallback<ApiBaseKotlin<MutableList<TopFiveLeaguesOneYuanDialogModel>>>() {
                override fun onSuccess(result: ApiBaseKotlin<MutableList<TopFiveLeaguesOneYuanDialogModel>>?) {
                    result ?: return
                    val data = result.data ?: return
                    val current = data.firstOrNull {
                        it.dialogConfig?.dialogId == dialogModel.dialogConfig?.dialogId &&
                                it.bottomTipsConfig?.tipsId == dialogModel.bottomTipsConfig?.tipsId
                    }
                    if (current?.isActive == true) {
                        return
                    }
                    onDismissDialog()
                }

                override fun onFailureDetail(errorCode: Int, message: String?) {
                    // Only error code 1000118 shows a toast (the server message, or the built-in
                    // text) and dismisses; any other failure leaves the dialog open.
                    if (errorCode == 1000118) {
                        ToastHelper.showToast(message ?: "限时优惠已过期")
                        onDismissDialog()
                    }
                }
            })
        }
    }

    constructor()

    private constructor(
        fm: FragmentManager,
        tag: String,
        dialogModel: TopFiveLeaguesOneYuanDialogModel?,
        onDismissCallback: (purchased: Boolean) -> Unit,
    ) : this() {
        safeShow(fm, tag)
        this.dialogModel = dialogModel
        this.onDismissCallback = onDismissCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isActiveFlag = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The window is set up before inflating: no title, zero decor padding, full width and
        // height, bottom gravity and a blank ColorDrawable (transparent by default), so the layout
        // fills the screen without the default dialog frame.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = it.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height =
                WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.BOTTOM
            it.attributes = layoutParams
            it.setBackgroundDrawable(ColorDrawable())
        }
        binding = TopFiveLeaguesOneYuanDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        isActiveFlag = false
    }

    /**
     * Runs on every dismissal path, including the close button, countdown expiry and a click on an
     * inactive model.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback.invoke(purchased)
    }

    /**
     * Starts unchecked and flips on each tap of vIsAgreeLayout, so the user must tap once before
     * paying whenever the agreement is shown.
     */
    private var agreementChecked: Boolean = false

    /**
     * A missing agreementText gives an empty text with no spans; the transparent highlight stops
     * LinkMovementMethod from painting a background on tapped links.
     */
    private fun initAgreementText() {
        val spannableText = SpannableStringBuilder()
        val agreementText = dialogModel?.dialogConfig?.agreementText ?: ""
        spannableText.append(agreementText)

        // 为每个有效的协议链接设置点击跳转和文字样式
        validAgreementLinks().forEach { item ->
            setAgreementLinkSpan(spannableText, agreementText, item)
        }

        // 绑定文本到 TextView，设置 MovementMethod 以使点击生效
        binding.vIsAgree.movementMethod = LinkMovementMethod.getInstance()
        binding.vIsAgree.text = spannableText
        context?.let {
            binding.vIsAgree.highlightColor = it.getColor(android.R.color.transparent)
        }
    }

    /**
     * Keeps only links whose text and url are both non-blank; a null list yields an empty one.
     */
    private fun validAgreementLinks(): List<AgreementLink> {
        return dialogModel?.dialogConfig?.agreementLinks
            ?.filter { !it.linkText.isNullOrBlank() && !it.url.isNullOrBlank() }
            ?: emptyList()
    }

    private fun setAgreementLinkSpan(
        spannableText: SpannableStringBuilder,
        agreementText: String,
        item: AgreementLink
    ) {
        // The non-blank check also keeps the search loop below from running forever, because an
        // empty linkText would match at the same index again and again.
        val linkText = item.linkText?.takeIf { it.isNotBlank() } ?: return
        val url = item.url?.takeIf { it.isNotBlank() } ?: return
        // A null or blank pageTitle falls back to the link text.
        val pageTitle = item.pageTitle?.ifBlank { linkText } ?: linkText
        val clickableSpanColor = binding.root.context.getColor(R.color.text_white1)
        // 协议文案中每一处出现的链接文字都设置样式
        var start = agreementText.indexOf(linkText, 0)
        while (start >= 0) {
            val end = start + linkText.length
            spannableText.setSpan(
                object : ClickableSpan() {
                    // Logs a "rule" click with the dialog id, then opens url in a web page titled
                    // pageTitle.
                    override fun onClick(view: View) {
                        val dialogConfig = dialogModel?.dialogConfig
                        HomeEventTracker.clickPopup(
                            "five_league",
                            "rule",
                            dialogConfig?.dialogId
                        )
                        DefaultWebFragment.launchWithoutLink(context, pageTitle, url)
                    }

                    // Drops the default link underline; setUnderlineSpan adds its own, which may
                    // cover only part of the link.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = clickableSpanColor
                        ds.isUnderlineText = false
                    }
                },
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableText.setSpan(
                ForegroundColorSpan(clickableSpanColor),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Adds the underline for this occurrence, using its start offset.
            setUnderlineSpan(spannableText, start, linkText)
            start = agreementText.indexOf(linkText, end)
        }
    }

    //下划线：有《》时只覆盖书名号之间的文字
    private fun setUnderlineSpan(spannableText: SpannableStringBuilder, start: Int, linkText: String) {
        // For link "《abcd》" at offset 10, startIndex is 0 and endIndex is 5, so the underline
        // covers 11 to 15, the four characters inside the brackets. With "《》", endIndex 1 is not
        // greater than 1, so the whole link is underlined.
        val startIndex = linkText.indexOf('《')
        val endIndex = linkText.lastIndexOf('》')
        val startReal =
            if (startIndex >= 0 && endIndex > startIndex + 1) start + startIndex + 1 else start
        val endReal =
            if (startIndex >= 0 && endIndex > startIndex + 1) start + endIndex else start + linkText.length
        spannableText.setSpan(
            UnderlineSpan(),
            startReal,
            endReal,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * backgroundType 3 switches to web mode: the image is cleared, the click overlay is hidden,
     * and the web fragment gets backgroundUrl under "web_view_key". Any other type loads
     * backgroundUrl into vBG.
     */
    private fun initBackground() {
        val dialogConfig = dialogModel?.dialogConfig
        val backgroundUrl = dialogConfig?.backgroundUrl.orEmpty()
        // 背景类型为 3 时使用网页作为背景
        val isBackgroundWebMode =
            dialogConfig?.backgroundType == 3
        binding.vBackgroundWeb.isVisible = isBackgroundWebMode
        binding.vBackgroundClick.isVisible = !isBackgroundWebMode
        if (isBackgroundWebMode) {
            binding.vBG.setImageDrawable(null)
            val fragmentTag = "top_five_leagues_background"
            // The tag lookup stops a second web fragment from being added if the child fragment
            // manager already holds one.
            if (childFragmentManager.findFragmentByTag(fragmentTag) == null) {
                childFragmentManager.beginTransaction()
                    .add(
                        R.id.vBackgroundWeb,
                        TopFiveLeaguesOneYuanWebFragment().apply {
                            arguments = Bundle().apply {
                                putString("web_view_key", backgroundUrl)
                            }
                        },
                        fragmentTag,
                    )
                    .commit()
            }
        } else {
            loadImage(
                backgroundUrl,
                binding.vBG,
                com.netease.lotterynews.R.mipmap.top_five_leagues
            )
        }
        // Set in both modes, but vBackgroundClick is hidden in web mode, so a jump happens only
        // for image backgrounds, and only when backgroundCanJump is true and backgroundJump is not
        // null.
        binding.vBackgroundClick.setOnClickListener {
            val config = dialogConfig ?: return@setOnClickListener
            if (config.backgroundCanJump) {
                config.backgroundJump?.let { jump ->
                    OpenNativeActivityUtil.openNativeActivity(
                        activity, jump.jumpTypeId, jump.jumpParam
                    )
                }
            }
        }
        loadImage(
            dialogConfig?.payBtnUrl,
            binding.vBtn,
            R.drawable.top_five_leagues_pay_button_bg,
        )
        loadImage(
            dialogConfig?.countdownBackgroundUrl,
            binding.vTimeBg,
            R.mipmap.new_user_gifts_dialog_time_bg
        )
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val dialogConfig = dialogModel?.dialogConfig
        // "!= false" means a missing config or null flag shows the part.
        val isShowAgreement = dialogConfig?.showAgreement != false
        val isShowCountdown = dialogConfig?.showCountdown != false
        val isShowPayBtn = dialogConfig?.showPayBtn != false
        // Runs on every view creation; onStart reports its own exposure, limited to once by
        // exposureReported.
        HomeEventTracker.showPopup("five_league", dialogConfig?.dialogId)
        initBackground()
        binding.vClose.setOnClickListener {
            HomeEventTracker.clickPopup("five_league", "close", dialogConfig?.dialogId)
            dismiss()
        }
        binding.vIsAgreeLayout.isVisible = isShowAgreement
        binding.vBtn.isVisible = isShowPayBtn
        binding.vBtnText.isVisible = isShowPayBtn
        binding.vBtnText.text = dialogConfig?.payBtnText.orEmpty()
        binding.vBtn.contentDescription = dialogConfig?.payBtnText
        // Forwards the text click so the pay button's checks run once.
        binding.vBtnText.setOnClickListener {
            binding.vBtn.performClick()
        }
        binding.vTimeLayout.isVisible = isShowCountdown
        if (isShowAgreement) {
            initAgreementText()
        }
        binding.vIsAgreeLayout.setOnClickListener {
            agreementChecked = !agreementChecked
            binding.vIsAgreeIcon.setImageResource(
                if (agreementChecked)
                    R.drawable.checkbox_true_3
                else R.drawable.checkbox_false_2
            )
        }
        // Checks run in order: a null or inactive model dismisses; clicks within 3000 ms of the
        // last accepted click are ignored; then the click is tracked; then agreement, login and
        // phone number are required. The time is stored before the agreement check, so if a click
        // at 10000 ms is refused for the agreement, a click at 11500 ms after ticking is still
        // ignored.
        binding.vBtn.setOnClickListener {
            val dialogModel = dialogModel
            if (dialogModel == null || !dialogModel.isActive) {
                dismissAllowingStateLoss()
                return@setOnClickListener
            }
            val currentTime = SystemClock.elapsedRealtime()
            val lastClick = lastPayClickTime
            if (lastClick != null && currentTime - lastClick < 3000L) {
                return@setOnClickListener
            }
            lastPayClickTime = currentTime
            HomeEventTracker.clickPopup(
                "five_league", "buy", dialogConfig?.dialogId
            )
            if (isShowAgreement && !agreementChecked) {
                dialogConfig?.agreementRequiredToast?.let {
                    ToastHelper.showToast(it)
                }
                return@setOnClickListener
            }
            if (!UserUtil.isLogin()) {
                LoginActivity.start(context)
                return@setOnClickListener
            }
            val phoneNumber = UserUtil.getPhoneNumber()
            if (phoneNumber.isNullOrEmpty()) {
                UpdatePhoneNumberActivity.launch(context)
                return@setOnClickListener
            }
            // On a true result, shows a success dialog with the configured texts, sets purchased
            // and dismisses; a false result leaves this dialog open.
            getManager()?.let { manager ->
                TopFiveLeaguesOneYuanPayDialog.newInstance(
                    manager,
                    this@TopFiveLeaguesOneYuanDialog.dialogModel?.goodsInfo
                ) {
                    if (it) {
                        NormalDialog.NormalDialogBuilder(binding.root.context)
                            .setTitle(dialogConfig?.successDialogTitle.orEmpty())
                            .setMessage(dialogConfig?.successDialogMessage.orEmpty())
                            .setNegativeButton(dialogConfig?.successDialogBtnText.orEmpty()) {}
                            .build()
                            .show()
                        purchased = true
                        dismiss()
                    }
                }.show()
            }
        }
        // Tied to the view lifecycle, so the loop stops when the view is destroyed. Every 100 ms
        // it refreshes the label from timeString; once time is 0 or less, or the model is null, it
        // dismisses after one more delay.
        viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                val model = dialogModel
                val endTime: Long = model?.time ?: 0L
                if (isShowCountdown) {
                    binding.vTime.text = "仅剩" + (model?.timeString ?: "")
                }
                delay(100)
                if (endTime <= 0L) {
                    dismissAllowingStateLoss()
                    break
                }
            }
        }
    }

    /**
     * Null until the first accepted pay click, so that click is never ignored.
     */
    private var lastPayClickTime: Long? = null

    /**
     * A null or blank url loads nothing, so the placeholder is not applied either.
     */
    private fun loadImage(url: String?, imageView: ImageView, placeholder: Int) {
        if (url?.isNotBlank() == true) {
            GlideUtil.loadImageAutoAnimate(binding.root.context, url, imageView, placeholder, placeholder)
        }
    }

    /**
     * On each resume while no pay dialog is active, checks with the server; a missing or inactive
     * entry, or error 1000118, sets purchased and dismisses. Coming back from login or a web page
     * can therefore close the dialog.
     */
    override fun onResume() {
        super.onResume()
        if (!TopFiveLeaguesOneYuanPayDialog.isActive()) {
            addDismissCallback(dialogModel) {
                purchased = true
                dismiss()
            }
        }
    }

    /**
     * Reports exposure at most once per instance, and only when the model is active and the dialog
     * window is showing; it also passes the model to
     * TopFiveLeaguesOneYuanDisplayPolicy.markDialogShown.
     */
    override fun onStart() {
        super.onStart()
        val model = dialogModel ?: return
        if (exposureReported || !model.isActive || dialog?.isShowing != true) {
            return
        }
        TopFiveLeaguesOneYuanDisplayPolicy.markDialogShown(model)
        val dialogId = model.dialogConfig?.dialogId
        HomeEventTracker.showPopup("five_league", dialogId)
        exposureReported = true
    }

    /**
     * A field of the instance, so each new dialog reports its exposure again.
     */
    private var exposureReported = false
}
