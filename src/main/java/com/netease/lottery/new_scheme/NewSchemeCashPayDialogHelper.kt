/*
 * Builds and manages two dialogs for a cash payment flow hosted by a fragment: a picker of payment
 * types and a three-step progress panel for recharge, deduct and unlock. Both dialogs live in
 * fields of the helper. Each show method first dismisses and clears whichever one is open, so at
 * most one of them is tracked at a time. The pay dialog keeps the chosen type code in a shared
 * mutable int that its click handlers and selectPayType update, saves it under "pay_type_key" and
 * passes it to onPayNow. Progress steps can be redrawn later through updateProgressSteps, which
 * acts only while the progress dialog exists.
 */
package com.netease.lottery.new_scheme

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.netease.lotterynews.R
import kotlin.jvm.internal.Ref

class NewSchemeCashPayDialogHelper(private val fragment: androidx.fragment.app.Fragment) {

    /**
     * The current pay picker. Its own dismiss listener also clears this field, but only while it
     * is still the tracked instance.
     */
    private var payDialog: android.app.Dialog? = null
    private var progressDialog: android.app.Dialog? = null

    /**
     * Dismisses whichever dialogs are showing and drops both references. Dismissing the pay dialog
     * here also runs its onCancel callback through the dismiss listener.
     */
    fun dismissAll() {
        payDialog?.let { if (it.isShowing) it.dismiss() }
        payDialog = null
        progressDialog?.let { if (it.isShowing) it.dismiss() }
        progressDialog = null
    }

    /**
     * False when no progress dialog was created or it has since been dismissed.
     */
    fun isProgressDialogShowing(): Boolean = progressDialog?.isShowing == true

    fun showPayDialog(onPayNow: (Int) -> Unit, onCancel: () -> Unit) {
        // Without a context nothing is shown and neither callback ever runs.
        val activity = fragment.context ?: return
        // Closing an older pay dialog fires that dialog's own dismiss listener, so its onCancel
        // still runs.
        payDialog?.let { if (it.isShowing) it.dismiss() }
        payDialog = null
        progressDialog?.let { if (it.isShowing) it.dismiss() }
        progressDialog = null

        // The window is made transparent and full screen with bottom gravity, which leaves the
        // layout itself to place the visible panel.
        val dialog = android.app.Dialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_scheme_pay, null)
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.run {
            setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(android.view.Gravity.BOTTOM)
        }
        payDialog = dialog

        // 支付方式类型与对应按钮
        val payViews = listOf(
            2 to view.findViewById<TextView>(R.id.vAliPay)!!,
            3 to view.findViewById<TextView>(R.id.vWechatPay)!!,
            6 to view.findViewById<TextView>(R.id.vUnionPay)!!,
            5 to view.findViewById<TextView>(R.id.vJingdongPay)!!
        )
        // Filled in payViews order (2, 3, 6, 5), and that order decides the fallback default
        // below.
        val enabledPayTypes = mutableListOf<Int>()
        payViews.forEach { (payType, textView) ->
            val isEnabled = when (payType) {
                // A type is shown only when its SwitchManager flag is true. Type 6 has no flag and
                // is always shown.
                2 -> com.netease.lottery.manager.SwitchManager.isAliPayAnOff
                3 -> com.netease.lottery.manager.SwitchManager.isWeXinPayOff
                5 -> com.netease.lottery.manager.SwitchManager.isJdPayOff
                6 -> true
                else -> false
            }
            textView.isVisible = isEnabled
            // Type 5 also has an outer layout container, which is hidden together with its text
            // view.
            if (payType == 5) {
                view.findViewById<View>(R.id.vJingdongPayLayout)!!.isVisible = isEnabled
            }
            if (isEnabled) enabledPayTypes.add(payType)
        }
        // The tip view is shown only when both type-5 flags are true.
        view.findViewById<View>(R.id.vJingdongPayTips)!!.isVisible =
            com.netease.lottery.manager.SwitchManager.isJdPayOff &&
                    com.netease.lottery.manager.SwitchManager.isJdPayFlagOff
        val cachedPayType = com.netease.lottery.util.SpUtil.getInt("pay_type_key", 2)
        // A cached type that is now hidden is not reused. Type 6 is always enabled, so the list is
        // never empty and its first entry wins. Example: cached 5 with its flag false and type 2
        // enabled gives default 2; with 2 and 3 also disabled it gives 6.
        val defaultPayType = if (enabledPayTypes.contains(cachedPayType)) cachedPayType
        else enabledPayTypes.firstOrNull() ?: 2
        // A mutable holder shared by every click lambda and selectPayType, so the latest choice is
        // what gets read when pay-now is tapped.
        val selectedPayType = Ref.IntRef().apply { element = defaultPayType }

        payViews.forEach { (payType, textView) ->
            textView.setOnClickListener {
                selectPayType(selectedPayType, payViews, activity, payType)
            }
        }
        // Re-applies the current selection to refresh the icons and saves it for the next dialog.
        // It then closes the dialog before passing the code to onPayNow.
        view.findViewById<View>(R.id.vPayNow)!!.setOnClickListener {
            selectPayType(selectedPayType, payViews, activity, selectedPayType.element)
            com.netease.lottery.util.SpUtil.putInt("pay_type_key", selectedPayType.element)
            // This dismissal also reaches the dismiss listener, so onCancel fires after a pay-now
            // tap as well as after the close button or an outside tap.
            dialog.dismiss()
            onPayNow(selectedPayType.element)
        }
        view.findViewById<View>(R.id.vClose)!!.setOnClickListener { dialog.dismiss() }

        // Applies the default before showing, so exactly one type starts with the checked icon.
        selectPayType(selectedPayType, payViews, activity, defaultPayType)

        dialog.setOnDismissListener {
            // The identity check stops a newer dialog, created by a later show call, from being
            // forgotten when this older one finishes dismissing.
            if (payDialog === dialog) payDialog = null
            onCancel()
        }
        dialog.show()
        // The full-screen size is applied a second time once the window is showing.
        dialog.window?.setLayout(
            android.view.WindowManager.LayoutParams.MATCH_PARENT,
            android.view.WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    fun showProgressDialog(
        cashYuan: Int,
        rechargeStatus: StepStatus,
        deductStatus: StepStatus,
        unlockStatus: StepStatus
    ) {
        // Works the same way as the pay dialog: both tracked dialogs are closed first.
        val activity = fragment.context ?: return
        payDialog?.let { if (it.isShowing) it.dismiss() }
        payDialog = null
        progressDialog?.let { if (it.isShowing) it.dismiss() }
        progressDialog = null
        val dialog = android.app.Dialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_scheme_pay_progress, null)
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        // Touching outside does not close the progress panel.
        dialog.setCanceledOnTouchOutside(false)
        // For cashYuan 30 the step label reads "充值30元的红豆".
        view.findViewById<TextView>(R.id.vRechargeText)!!.text = "充值${cashYuan}元的红豆"
        dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        // This must be assigned before updateProgressSteps runs, because that method reads the
        // field and returns early when it is null.
        progressDialog = dialog

        updateProgressSteps(rechargeStatus, deductStatus, unlockStatus)

        dialog.show()
        // Converts 270 dp to pixels. At density 3.0 the panel is 810 px wide, and its height wraps
        // the content.
        val width = (270 * activity.resources.displayMetrics.density).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * While the payment result is pending, recharge spins and deduct is greyed. Once the result is
     * in, recharge shows success and deduct spins. Unlock stays disabled in both cases.
     */
    fun showPayResultProgress(cashYuan: Int, waitingPayResult: Boolean) {
        showProgressDialog(
            cashYuan = cashYuan,
            rechargeStatus = if (waitingPayResult) StepStatus.PROGRESS else StepStatus.SUCCESS,
            deductStatus = if (waitingPayResult) StepStatus.DISABLE else StepStatus.PROGRESS,
            unlockStatus = StepStatus.DISABLE
        )
    }

    fun updateProgressSteps(
        rechargeStatus: StepStatus,
        deductStatus: StepStatus,
        unlockStatus: StepStatus
    ) {
        // Does nothing when no progress dialog is tracked or the fragment has no context.
        val dialog = progressDialog ?: return
        val activity = fragment.context ?: return
        val vTopLoading = dialog.findViewById<android.widget.ProgressBar>(R.id.vTopLoading)
        // The header spinner runs while any of the three steps is in progress.
        vTopLoading!!.isVisible = rechargeStatus == StepStatus.PROGRESS
                || deductStatus == StepStatus.PROGRESS
                || unlockStatus == StepStatus.PROGRESS
        updateStepStatus(dialog, R.id.vRechargeStatus, R.id.vRechargeProgress, R.id.vRechargeText, rechargeStatus, activity)
        updateStepStatus(dialog, R.id.vDeductStatus, R.id.vDeductProgress, R.id.vDeductText, deductStatus, activity)
        updateStepStatus(dialog, R.id.vUnlockStatus, R.id.vUnlockProgress, R.id.vUnlockText, unlockStatus, activity)
    }

    /**
     * Shows either the step's spinner (for PROGRESS) or its status icon, and greys the label only
     * for DISABLE.
     */
    private fun updateStepStatus(
        dialog: android.app.Dialog,
        statusViewId: Int,
        progressViewId: Int,
        textViewId: Int,
        status: StepStatus,
        context: Context
    ) {
        val vStatus = dialog.findViewById<ImageView>(statusViewId)
        val vProgress = dialog.findViewById<View>(progressViewId)
        val vText = dialog.findViewById<TextView>(textViewId)
        if (status == StepStatus.PROGRESS) {
            vStatus!!.isVisible = false
            vProgress!!.isVisible = true
        } else {
            vProgress!!.isVisible = false
            vStatus!!.isVisible = true
            // SUCCESS and FAIL each get their own icon. DISABLE falls through to the disabled
            // icon.
            vStatus!!.setImageResource(
                when (status) {
                    StepStatus.SUCCESS -> R.drawable.ic_state_success
                    StepStatus.FAIL -> R.drawable.ic_state_fail
                    else -> R.drawable.ic_state_disable
                }
            )
        }
        vText!!.setTextColor(
            ContextCompat.getColor(
                context,
                if (status == StepStatus.DISABLE) R.color.text4 else R.color.text1
            )
        )
    }

    private companion object {
        /**
         * 选中指定支付方式并刷新按钮图标。
         */
        fun selectPayType(
            selectedPayType: Ref.IntRef,
            payViews: List<Pair<Int, TextView>>,
            context: Context,
            selected: Int
        ) {
            // Stores the choice, then redraws every pay row so that only the matching one shows
            // pay_true.
            selectedPayType.element = selected
            // Keeps the left drawable and replaces the right one. The top and bottom drawables are
            // cleared.
            payViews.forEach { (payType, textView) ->
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    textView.compoundDrawables.getOrNull(0),
                    null,
                    ContextCompat.getDrawable(
                        context,
                        if (payType == selected) R.mipmap.pay_true else R.mipmap.pay_false
                    ),
                    null
                )
            }
        }
    }

    /**
     * Step states for the progress panel. PROGRESS is drawn as a spinner and the others as icons.
     */
    enum class StepStatus { SUCCESS, FAIL, DISABLE, PROGRESS }
}
