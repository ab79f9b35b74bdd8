/*
 * Shows a full-screen, bottom-anchored payment dialog where the user picks one of two pay types,
 * starts the payment through PayManager, then polls the server until the payment is confirmed. The
 * private constructor shows the dialog and stores the model and the dismiss callback.
 * onViewCreated wires the views and registers for EventBus. A "pay_tradeId" event supplies the
 * trade id that startPolling checks. Polling starts on every resume and is cancelled on every
 * pause. When the server confirms a payment, paySuccess is set and the dialog dismisses itself;
 * onDismiss then passes that flag to the callback.
 */
package com.netease.lottery.manager.popup.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.netease.lotterynews.R
import com.netease.lottery.databinding.PayDialogBinding
import com.netease.lottery.event.NotificationEvent
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.PayDialogModel
import com.netease.lottery.network.requestSuspend
import com.netease.lottery.pay.PayManager
import com.netease.lottery.util.SpUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 支付方式：2 为支付宝，3 为微信支付
class TopFiveLeaguesOneYuanPayDialog() : BaseDialogFragment() {
    private lateinit var binding: PayDialogBinding
    private var tradeId: String? = null
    private var paySuccess = false
    private var loopJob: Job? = null
    private var payType = 0

    /**
     * Used by setupViews to replace a saved choice whose option is hidden: 3 when the Alipay
     * switch is off, otherwise 2.
     */
    private val defaultPayType = if (SwitchManager.isAliPayAnOff) {
        2
    } else {
        3
    }
    /**
     * Evaluated once; if the fragment has no activity at first access, it stays null and pay()
     * does nothing.
     */
    private val payHelper by lazy { activity?.let { PayManager(it) } }

    private var model: PayDialogModel? = null
    private var onDismissCallback: (Boolean) -> Unit = {}

    companion object {
        /**
         * Companion-level, so one flag is shared by every instance; it is set in onCreate and
         * cleared in onDestroy.
         */
        private var active = false
        fun isActive() = active

        fun newInstance(
            manager: FragmentManager,
            model: PayDialogModel?,
            onDismiss: (Boolean) -> Unit
        ) = TopFiveLeaguesOneYuanPayDialog(
            manager,
            "TopFiveLeaguesOneYuanPayDialog",
            model,
            onDismiss
        )

    }


    /**
     * Shows the dialog, then stores the model read by pay() and the callback invoked from
     * onDismiss.
     */
    private constructor(
        manager: FragmentManager,
        tag: String,
        model: PayDialogModel?,
        onDismiss: (Boolean) -> Unit
    ) : this() {
        safeShow(manager, tag)
        this.model = model
        this.onDismissCallback = onDismiss
    }

    private fun setupViews() {
        binding.wechatPay.setOnClickListener { onWechatClick(it) }
        binding.aliPay.setOnClickListener { onAlipayClick(it) }
        binding.confirmBuy.setOnClickListener { onConfirmClick(it) }
        // The stored choice is written by pay() and defaults to 2. For example, a saved 2 with the
        // Alipay switch off becomes defaultPayType, which is 3.
        val localPayType = SpUtil.getInt("pay_type_key", 2)
        // Local working copy; the field is only assigned through selectPayType at the end.
        var payType = localPayType
        if (SwitchManager.isAliPayAnOff) {
            binding.aliPay.visibility = View.VISIBLE
            binding.aliPayDiv.visibility = View.VISIBLE
        } else {
            binding.aliPay.visibility = View.GONE
            binding.aliPayDiv.visibility = View.GONE
            if (payType == 2) {
                payType = defaultPayType
            }
        }
        if (SwitchManager.isWeXinPayOff) {
            binding.wechatPay.visibility = View.VISIBLE
        } else {
            binding.wechatPay.visibility = View.GONE
            if (payType == 3) {
                payType = defaultPayType
            }
        }
        selectPayType(payType)
    }

    private fun onWechatClick(view: View) {
        selectPayType(3)
    }

    private fun onAlipayClick(view: View) {
        selectPayType(2)
    }

    private fun onConfirmClick(view: View) {
        pay(payType)
    }

    private fun initViews() {
        // Tapping anywhere outside the panel dismisses the dialog with paySuccess still false.
        binding.root.setOnClickListener { onRootClick(it) }
        binding.vipShopBuyBackground.setOnClickListener { ignoreClick(it) }
        binding.loading.visibility = View.GONE
        binding.loading.setOnClickListener { ignoreClick2(it) }
        setupViews()
    }

    private fun onRootClick(view: View) {
        dismiss()
    }

    private fun ignoreClick(view: View) {
        // 拦截，防止穿透
    }

    private fun ignoreClick2(view: View) {
        // 拦截，防止穿透
    }

    private fun pay(payType: Int) {
        // Cleared so that polling ignores an earlier trade until a new "pay_tradeId" event
        // arrives.
        tradeId = null
        SpUtil.putInt("pay_type_key", payType)
        payHelper?.apply {
            // A missing goods id or type id is sent as 0.
            val goodsId: Long = model?.goodsId?.toLong() ?: 0
            val goodsType: Int = model?.typeId?.toInt() ?: 0
            pay(
                payType,
                goodsId,
                0,
                goodsType
            )
        }
    }

    private fun selectPayType(payType: Int) {
        this.payType = payType
        // Both rows are reset to the unselected indicator before the chosen one is marked.
        binding.aliPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ali_pay_icon, 0, R.mipmap.pay_false, 0)
        binding.wechatPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.wechat_pay_icon, 0, R.mipmap.pay_false, 0)
        val textView = when (this.payType) {
            2 -> binding.aliPay
            3 -> binding.wechatPay
            else -> null
        }
        // The row's current left icon is reused so only the right indicator changes; any pay type
        // other than 2 or 3 leaves both rows unselected.
        val drawable = textView?.compoundDrawables?.getOrNull(0)
        context?.apply {
            textView?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, ContextCompat.getDrawable(this, R.mipmap.pay_true), null)
        }
    }

    private fun startPolling() {
        loopJob = lifecycleScope.launch {
            // Five passes one second apart, so a known trade is checked at most five times over
            // about five seconds.
            for (i in 0..4) {
                if (!tradeId.isNullOrEmpty()) {
                    binding.loading.visibility = View.VISIBLE
                    val result = requestSuspend {
                        checkPayStatus(tradeId)
                    }
                    // A false or null result keeps the loop going.
                    if (result.data == true) {
                        // 支付成功
                        paySuccess = true
                        this@TopFiveLeaguesOneYuanPayDialog.dismiss()
                        return@launch
                    }
                }
                delay(1000)
            }
            // Reached only after five passes without confirmation; the loading view is hidden and
            // the trade is forgotten.
            if (!tradeId.isNullOrEmpty()) {
                // 支付失败
                binding.loading.visibility = View.GONE
                tradeId = null
                ToastHelper.showToast("")
            }
        }
    }

    /**
     * Called from onPause; onResume then launches a fresh five-pass loop into loopJob.
     */
    private fun cancelPolling() {
        binding.loading.visibility = View.GONE
        loopJob?.cancel()
        loopJob = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        active = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(STYLE_NO_TITLE)

        dialog?.window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
            }
            // A ColorDrawable with no colour draws nothing, so the window behind the layout is
            // transparent.
            setBackgroundDrawable(ColorDrawable())
        }

        binding = PayDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewCreated.
        EventBus.getDefault().unregister(this)
        active = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback receives true only when polling saw a confirmed payment.
        onDismissCallback.invoke(paySuccess)
    }


    override fun onPause() {
        super.onPause()
        cancelPolling()
    }

    @Subscribe
    fun onPayEvent(notificationEvent: NotificationEvent?) {
        if (notificationEvent?.type == "pay_tradeId") {
            // Params that are not a String set tradeId to null, which stops polling from checking.
            tradeId = notificationEvent.params as? String
        }
    }

    override fun onResume() {
        super.onResume()
        startPolling()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        EventBus.getDefault().register(this)
    }
}
