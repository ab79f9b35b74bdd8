/*
 * Shows a full-screen dialog fragment, aligned to the bottom, that invites the user to join an
 * activity page. When the dialog closes, it reports whether that close was caused by opening the
 * page. create builds and shows the fragment in one step and supplies the callback. The join
 * button first requires a login, then a phone number, and only then opens the web page. The later
 * and close buttons simply dismiss the dialog.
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
import androidx.fragment.app.FragmentManager
import com.netease.lottery.app.AppConfig
import com.netease.lottery.databinding.LotteryDialogBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.my.setting.UpdatePhoneNumberActivity
import com.netease.lottery.util.UserUtil

class LotteryDialog : BaseDialogFragment {

    companion object {
        /**
         * Always uses the tag "LotteryDialog".
         */
        fun create(manager: FragmentManager, onDismiss: (Boolean) -> Unit): LotteryDialog {
            return LotteryDialog(manager, "LotteryDialog", onDismiss)
        }
    }

    /**
     * A no-argument constructor lets the framework recreate the fragment. Such an instance keeps
     * the EmptyDismissListener callback.
     */
    constructor() {
    }

    private constructor(
        fragmentManager: FragmentManager,
        tag: String,
        onDismiss: (Boolean) -> Unit
    ) : this() {
        safeShow(fragmentManager, tag)
        // This replaces the default no-op callback.
        onDismissCallback = onDismiss
    }

    // region life cycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Removes the title bar. The window is then sized to match its parent and given a
        // transparent ColorDrawable, so the layout controls all visible content.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
            }
            setBackgroundDrawable(ColorDrawable())
        }
        binding = LotteryDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Passes webOpened to the callback, which is true only when the join path dismissed the
        // dialog to open the web page.
        onDismissCallback(webOpened)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClicks()
    }
    // endregion

    // region data
    private var onDismissCallback: (Boolean) -> Unit = EmptyDismissListener
    /**
     * Starts false and is set only in onJoinClick.
     */
    private var webOpened: Boolean = false
    // endregion

    // region view
    private lateinit var binding: LotteryDialogBinding
    // endregion

    // region click
    @SuppressLint("SetTextI18n")
    private fun bindClicks() {
        binding.later.setOnClickListener { onCloseClick(it) }
        binding.close.setOnClickListener { onCancelClick(it) }
        binding.now.setOnClickListener { onJoinClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onJoinClick(view: View) {
        // A user who is not logged in is sent to login and the dialog stays open, so the join
        // button must be tapped again afterwards.
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.start(context)
            return
        }
        val phone = UserUtil.getPhoneNumber()
        if (!phone.isNullOrEmpty()) {
            // Set before dismiss because onDismiss reads it to build the callback value.
            webOpened = true
            dismiss()
            DefaultWebFragment.launchWithoutLink(activity, "", AppConfig.hostUrl + "/offline/worldcupactivity2026.html?navhidden=1")
        } else {
            // Without a phone number the user is sent to add one, and the dialog stays open.
            UpdatePhoneNumberActivity.start(context)
        }
    }
    // endregion

    private object EmptyDismissListener : (Boolean) -> Unit {
        /**
         * The default callback ignores the flag.
         */
        override fun invoke(p1: Boolean) {
        }
    }
}
