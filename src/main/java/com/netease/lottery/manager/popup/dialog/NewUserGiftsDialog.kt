/*
 * Shows a full-screen, bottom-anchored dialog fragment for a limited-time new-user purchase offer.
 * The window is set up in onCreateView, and onViewCreated wires the clicks and starts a loop that
 * refreshes the countdown label. The buy button opens NewUserGifsPayDialog only after the
 * agreement, login and phone checks all pass. On each resume, if the pay dialog is not active, a
 * server request checks whether the offer has expired. onDismiss then reports hasBuySuccess to the
 * caller's listener, and a static flag records whether an instance exists between onCreate and
 * onDestroy.
 */
package com.netease.lottery.manager.popup.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.netease.lottery.app.AppConfig
import com.netease.lottery.databinding.NewUserGiftsDialogBinding
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.NewOneYuanDialogModel
import com.netease.lottery.my.setting.UpdatePhoneNumberActivity
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewUserGiftsDialog : BaseDialogFragment {
    // 购买成功或优惠过期时为 true
    private var hasBuySuccess: Boolean = false
    private lateinit var binding: NewUserGiftsDialogBinding

    /**
     * With this no-argument constructor, model stays null and onShowListener stays a no-op,
     * because those values live only in fields and not in arguments.
     */
    constructor()

    /**
     * Calls showDialog first and stores model and listener afterwards; initView reads model later,
     * from onViewCreated.
     */
    private constructor(
        childManager: FragmentManager,
        tag: String,
        model: NewOneYuanDialogModel?,
        onShowListener: (isPaySuccess: Boolean) -> Unit
    ) : this() {
        showDialog(childManager, tag)
        this.model = model
        this.onShowListener = onShowListener
    }

    // 用户是否点击了同意
    private var isAgree: Boolean = false
    /**
     * The default is an empty lambda, so onDismiss can always invoke it without a null check.
     */
    private var onShowListener: (isPaySuccess: Boolean) -> Unit = {}
    private var model: NewOneYuanDialogModel? = null

    @SuppressLint("SetTextI18n")
    private fun initView() {
        HomeEventTracker.showPopup("one_yuan", model?.limitId)
        binding.close.setOnClickListener { onCloseClick(it) }
        setProtocol()
        binding.isAgreeLayout.setOnClickListener { onIsAgreeClick(it) }
        binding.button.setOnClickListener { onButtonClick(it) }
        // Every 100 ms this reads model.time and writes timeString into the label. The check comes
        // after the delay, so the label is updated at least once. A null model counts as 0 and
        // ends the loop after one pass. Nothing here changes time, and the loop ends when
        // lifecycleScope is cancelled.
        lifecycleScope.launch {
            while (true) {
                val pastSecond = model?.time ?: 0L
                val remainderSeconds = model?.timeString
                binding.time.text = "仅剩$remainderSeconds"
                delay(100)
                if (pastSecond <= 0) break
            }
        }
    }

    // 展示用户点击支付按钮后展示的弹窗
    private fun onButtonClick(view: View) {
        HomeEventTracker.clickPopup("one_yuan", "buy", model?.limitId)
        // The checks run in order: agreement, then login, then a bound phone. Each failure returns
        // early.
        if (!isAgree) {
            ToastHelper.showToast("请先阅读并同意《网易红彩新人限时优惠购买须知》")
            return
        }
        if (!UserUtil.isLogin()) {
            LoginActivity.start(context)
            return
        }
        val phone = UserUtil.getPhone()
        if (phone.isNullOrEmpty()) {
            // 跳转用户绑定手机号页面
            UpdatePhoneNumberActivity.start(context)
            return
        }
        // If getManager() yields null, the click does nothing further.
        getManager()?.let {
            NewUserGifsPayDialog.show(
                it, model?.goodsInfo
            ) { isPaySuccess ->
                if (isPaySuccess) {
                    val context = binding.root.context
                    NormalDialog.NormalDialogBuilder(context)
                        .setTitle("购买成功")
                        .setMessage("请至卡券中心-优惠券中查看")
                        .setNegativeButton("我知道了") { _ -> }.build().show()
                    // This must be set before dismiss(), because onDismiss passes it to the
                    // listener.
                    hasBuySuccess = true
                    dismiss()
                }
            }.show()
        }
    }

    // 设置购买须知文字及点击跳转
    private fun setProtocol() {
        val string = "支付即表示同意《网易红彩新人限时优惠购买须知》"
        val spannableString = SpannableStringBuilder()
        spannableString.append(string)
        // The link text comes from the same literal, so indexOf finds it. The 7-character prefix
        // gives startIndex 7, and the 16-character title gives endIndex 23, the end of the string.
        var startIndex = string.indexOf("《网易红彩新人限时优惠购买须知》")
        var endIndex = startIndex + "《网易红彩新人限时优惠购买须知》".length
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    HomeEventTracker.clickPopup("one_yuan", "rule", model?.limitId)
                    val url = AppConfig.hostUrl + "html/newuserpayagreement.html"
                    DefaultWebFragment.launchWithoutLink(context, "红彩用户购买协议", url)
                }

                // Keeps the link color but drops the default underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ds.linkColor
                    ds.isUnderlineText = false
                }
            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A second span colors the same 7..23 range.
        spannableString.setSpan(
            ForegroundColorSpan(
                binding.root.context.getColor(R.color._333333)
            ),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        binding.isAgree.movementMethod = LinkMovementMethod.getInstance()
        binding.isAgree.text = spannableString
        // 去除点击态背景色
        context?.let { binding.isAgree.highlightColor = it.getColor(android.R.color.transparent) }
    }

    // 判断用户点击了购买须知后的选中样式
    private fun onIsAgreeClick(view: View) {
        // The agreement state is held only in this field and resets on a new instance.
        isAgree = !isAgree
        binding.isAgreeIcon.setImageResource(
            if (isAgree) R.drawable.checkbox_true_1 else R.drawable.checkbox_false_1
        )
    }

    private fun onCloseClick(view: View) {
        HomeEventTracker.clickPopup("one_yuan", "close", model?.limitId)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Makes the window full-width and full-height, anchored to the bottom, with no decor
        // padding and an empty background drawable.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.let { window ->
            window.decorView.setPadding(0, 0, 0, 0)
            window.attributes = window.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
            }
            window.setBackgroundDrawable(ColorDrawable())
        }
        binding = NewUserGiftsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal; closing with the close button reports false.
        onShowListener.invoke(hasBuySuccess)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, for example when returning from login or phone binding, and
        // each time it enqueues a new expiry check. It is skipped while the pay dialog is active.
        if (!NewUserGifsPayDialog.isActive()) {
            addDismissCallback {
                // 弹窗过期
                hasBuySuccess = true
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(
            childManager: FragmentManager,
            model: NewOneYuanDialogModel?,
            onShowListener: (isPaySuccess: Boolean) -> Unit
        ) = NewUserGiftsDialog(childManager, "NewUserGiftsDialog", model, onShowListener)

        /**
         * Only failure code 1000118 triggers the toast and onForceDismiss. A success and any other
         * failure code do nothing.
         */
        fun addDismissCallback(onForceDismiss: () -> Unit) {
            val call = RetrofitClient.getInstance().getOneYuanDialog(1)
            // check expired
            call.enqueue(
                object : BaseCallback<ApiBaseKotlin<NewOneYuanDialogModel?>>() {
                    override fun onFailureDetail(code: Int, message: String?) {
                        if (code == 1000118) {
                            ToastHelper.showToast(message ?: "限时优惠已过期")
                            onForceDismiss()
                        }
                    }

                    override fun onSuccess(result: ApiBaseKotlin<NewOneYuanDialogModel?>) {}
                }
            )
        }

        /**
         * This flag lives in the companion, so it is shared by all instances. It is set in
         * onCreate and cleared in onDestroy.
         */
        private var isDialogVisible = false
        fun isDialogVisible(): Boolean = isDialogVisible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDialogVisible = true
    }

    override fun onDestroy() {
        super.onDestroy()
        isDialogVisible = false
    }
}
