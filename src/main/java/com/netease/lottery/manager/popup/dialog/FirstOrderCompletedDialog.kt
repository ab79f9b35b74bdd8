/*
 * Shows a full-screen dialog whose button leads to the coupon web page, and reports through a
 * callback whether that page was opened. create builds the fragment through a private constructor
 * that shows it right away and stores the callback. The coupon button sends users who are not
 * logged in, or who have no phone number, to login or phone binding while leaving the dialog open.
 * Otherwise it sets openedWeb, dismisses and opens the page, and onDismiss passes that flag to the
 * callback.
 */
package com.netease.lottery.manager.popup.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.netease.lottery.app.AppConfig
import com.netease.lottery.databinding.FirstOrderCompletedDialogBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.my.setting.UpdatePhoneNumberActivity
import com.netease.lottery.util.UserUtil

class FirstOrderCompletedDialog() : BaseDialogFragment() {
    /**
     * Set in onCreateView; the click listeners wired in onViewCreated read it after that.
     */
    private lateinit var binding: FirstOrderCompletedDialogBinding

    /**
     * 是否已跳转到卡券页面
     */
    private var openedWeb = false
    /**
     * Defaults to a no-op, which a fragment recreated by the system through the no-arg constructor
     * keeps, since only the private constructor sets it.
     */
    private var onDismiss: (Boolean) -> Unit = {}

    private constructor(fm: FragmentManager, tag: String, onDismiss: (Boolean) -> Unit) : this() {
        // The dialog is shown as part of construction, so create both builds and displays it under
        // the given tag.
        showDialog(fm, tag)
        this.onDismiss = onDismiss
    }

    @SuppressLint("SetTextI18n")
    private fun setupClickListeners() {
        binding.vClose.setOnClickListener { view -> onCloseClick(this, view) }
        binding.vBtn.setOnClickListener { view -> onCouponClick(this, view) }
    }

    private fun onCloseClick(fragment: FirstOrderCompletedDialog, view: View) {
        fragment.dismiss()
    }

    private fun onCouponClick(fragment: FirstOrderCompletedDialog, view: View) {
        // Not logged in: start login and keep the dialog open, so openedWeb stays false.
        if (!UserUtil.isLogin()) {
            LoginActivity.start(fragment.context)
            return
        }
        if (UserUtil.getPhoneNumber().isNullOrEmpty()) {
            UpdatePhoneNumberActivity.start(fragment.context)
            return
        }
        // Set before dismiss so that the onDismiss callback reports true for this path.
        fragment.openedWeb = true
        fragment.dismiss()
        DefaultWebFragment.launchWithoutLink(
            fragment.activity,
            "",
            "${AppConfig.hostUrl}/offline/cardandcoupon.html?type=coupon"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Requested before the content view is inflated, since window features must be set before
        // content is added.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog?.window?.run {
            decorView.setPadding(0, 0, 0, 0)
            // Fills the screen with bottom gravity and zero decor padding; the edited params are
            // assigned back so the window applies them.
            attributes.run {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
                attributes = this
            }
            // A ColorDrawable with no color is transparent, so only the layout's own background
            // shows.
            setBackgroundDrawable(ColorDrawable())
        }

        binding = FirstOrderCompletedDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Receives false whenever the dialog closes by any path other than the coupon button's
        // final branch.
        onDismiss.invoke(openedWeb)
    }

    companion object {
        fun create(fm: FragmentManager, onDismiss: (Boolean) -> Unit): FirstOrderCompletedDialog {
            return FirstOrderCompletedDialog(fm, "FirstOrderCompletedDialog", onDismiss)
        }
    }
}
