/*
 * Shows a full-screen payment sheet anchored to the bottom, where the user picks Alipay (payType
 * 2) or WeChat (payType 3) and starts a payment through PayManager. The chosen type is read from
 * and saved to SpUtil under "pay_type_key". A "pay_tradeId" NotificationEvent on EventBus supplies
 * tradeId. The polling loop started in onResume then checks that trade up to five times, one
 * second apart, and onPause cancels it. On dismissal the caller's callback receives paySuccess,
 * which is set only when a status check returns true.
 */
package com.netease.lottery.manager.popup.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.netease.lottery.databinding.PayDialogBinding
import com.netease.lottery.event.NotificationEvent
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.PayDialogModel
import com.netease.lottery.network.requestSuspend
import com.netease.lottery.pay.PayManager
import com.netease.lottery.util.SpUtil
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewUserGifsPayDialog : BaseDialogFragment {

    private lateinit var binding: PayDialogBinding
    private var payModel: PayDialogModel? = null
    /**
     * The default ignores the result, so onDismiss can always invoke it, even when the no-arg
     * constructor was used.
     */
    private var onDismissCallback: ((Boolean) -> Unit) = NoOpDismissListener
    /**
     * 0 matches neither option, so no row is marked until setupPayTypeViews applies the saved
     * choice.
     */
    private var selectedPayType = 0
    /** 所选支付方式不可用时的兜底 payType：支付宝可用时为支付宝，否则为微信 */
    private val fallbackPayType = if (SwitchManager.isAliPayAnOff) 2 else 3
    /**
     * Cleared on each new submission and when polling gives up; queries run only while it is
     * non-empty.
     */
    private var tradeId: String? = null
    private var pollJob: Job? = null
    private var paySuccess: Boolean = false

    /** 无参构造 */
    constructor()

    /** 业务专用：通过 show(manager, model, onDismiss) 调用 */
    private constructor(
        fragmentManager: FragmentManager,
        tag: String?,
        model: PayDialogModel?,
        onDismiss: (Boolean) -> Unit
    ) : this() {
        showDialog(fragmentManager, tag)
        payModel = model
        onDismissCallback = onDismiss
    }

    private object NoOpDismissListener : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {}
    }

    /**
     * Lazy and nullable: if no activity is attached on first access, null is cached and every
     * later pay call is skipped.
     */
    private val presenter: PayManager? by lazy {
        activity?.let { PayManager(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared companion flag lets isActive() report whether an instance has been created
        // and not yet destroyed.
        isActive = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            val attributes = it.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.BOTTOM
            it.attributes = attributes
            // A default ColorDrawable has colour 0, so the window background is transparent.
            it.setBackgroundDrawable(ColorDrawable())
        }
        binding = PayDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        // Registered here and unregistered in onDestroy, so trade ids are received for the whole
        // life of the view.
        EventBus.getDefault().register(this)
    }

    private fun bindViews() {
        // A tap on the dimmed area dismisses the sheet; the empty listeners below consume taps on
        // the sheet and the loader so they do not reach root.
        binding.root.setOnClickListener { dismiss() }
        binding.vipShopBuyBackground.setOnClickListener { }
        binding.loading.visibility = View.GONE
        binding.loading.setOnClickListener { }
        setupPayTypeViews()
    }

    override fun onResume() {
        super.onResume()
        startPolling()
    }

    override fun onPause() {
        super.onPause()
        stopPolling()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        isActive = false
    }

    private fun setupPayTypeViews() {
        binding.wechatPay.setOnClickListener { updatePayTypeSelection(3) }
        binding.aliPay.setOnClickListener { updatePayTypeSelection(2) }
        binding.confirmBuy.setOnClickListener { submitPay(selectedPayType) }
        var spPayType = SpUtil.getInt("pay_type_key", 2)
        if (SwitchManager.isAliPayAnOff) {
            binding.aliPay.visibility = View.VISIBLE
            binding.aliPayDiv.visibility = View.VISIBLE
        } else {
            binding.aliPay.visibility = View.GONE
            binding.aliPayDiv.visibility = View.GONE
            // For example, a saved 2 with the Alipay switch false becomes 3, because the fallback
            // is derived from the same switch.
            if (spPayType == 2) spPayType = fallbackPayType
        }

        if (SwitchManager.isWeXinPayOff) {
            binding.wechatPay.visibility = View.VISIBLE
        } else {
            binding.wechatPay.visibility = View.GONE
            if (spPayType == 3) spPayType = fallbackPayType
        }
        updatePayTypeSelection(spPayType)
    }

    private fun submitPay(payType: Int) {
        tradeId = null
        SpUtil.putInt("pay_type_key", payType)
        // A missing goodsId or typeId is sent as 0.
        presenter?.pay(payType, payModel?.goodsId?.toLong() ?: 0, 0, payModel?.typeId ?: 0)
    }

    private fun updatePayTypeSelection(payType: Int) {
        selectedPayType = payType
        binding.aliPay.setCompoundDrawablesWithIntrinsicBounds(
            R.mipmap.ali_pay_icon,
            0,
            R.mipmap.pay_false,
            0
        )
        binding.wechatPay.setCompoundDrawablesWithIntrinsicBounds(
            R.mipmap.wechat_pay_icon,
            0,
            R.mipmap.pay_false,
            0
        )
        val textView: TextView? = when (selectedPayType) {
            2 -> binding.aliPay
            3 -> binding.wechatPay
            else -> null
        }
        // Keeps the row's left icon so that only the right-hand mark changes to pay_true.
        val drawable = textView?.compoundDrawables?.getOrNull(0)
        context?.let {
            textView?.setCompoundDrawablesWithIntrinsicBounds(
                drawable, null,
                ContextCompat.getDrawable(it, R.mipmap.pay_true), null
            )
        }
    }

    @Subscribe
    fun onPayEvent(event: NotificationEvent?) {
        event ?: return
        when (event.type) {
            "pay_tradeId" -> {
                tradeId = event.params as? String
            }
        }
    }

    /** 有 tradeId 时每秒查询一次支付结果，最多 5 次 */
    private fun startPolling() {
        // Each resume starts a new loop; while tradeId is null, the loop only waits and counts.
        pollJob = lifecycleScope.launch {
            var attempt = 0
            val maxAttempts = 5
            // tradeId is re-read on every pass, so an id that arrives mid-loop is still checked in
            // the remaining attempts, about five seconds in total.
            while (attempt < maxAttempts) {
                val id = tradeId
                if (id?.isNotEmpty() == true) {
                    binding.loading.visibility = View.VISIBLE
                    val resp = requestSuspend { checkPayStatus(tradeId) }
                    if (resp.data == true) {
                        paySuccess = true
                        // Dismissing runs onDismiss, which passes true to the caller.
                        dismiss()
                        return@launch
                    }
                }
                delay(1_000)
                attempt++
            }
            // Once the attempts run out with the trade still unconfirmed, the loader is hidden and
            // the id is cleared, so the next resume does not poll it again.
            val finalId = tradeId
            if (finalId?.isNotEmpty() == true) {
                binding.loading.visibility = View.GONE
                tradeId = null
                ToastHelper.showToast("")
            }
        }
    }

    private fun stopPolling() {
        binding.loading.visibility = View.GONE
        // tradeId is kept here, so resuming with an unconfirmed trade polls it again with a fresh
        // five attempts.
        pollJob?.cancel()
        pollJob = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback.invoke(paySuccess)
    }

    companion object {
        private var isActive = false
        fun isActive(): Boolean = isActive

        /** 创建并展示弹窗，关闭时回调是否支付成功 */
        fun show(manager: FragmentManager, model: PayDialogModel?, onDismiss: (Boolean) -> Unit) =
            NewUserGifsPayDialog(manager, "PayDialog", model, onDismiss)
    }
}
