/*
 * Shows a full-screen gift tips dialog anchored to the bottom, which closes when either of its two
 * buttons is tapped. Calling newInstance both creates and shows the dialog, because the private
 * constructor calls showDialog right away. The order is fixed by the lifecycle: onCreateView sets
 * up the window and inflates the binding, and only then does onViewCreated attach the click
 * listeners that read that binding.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.databinding.DialogGiftTipsBinding
import com.netease.lottery.manager.popup.dialog.BaseDialogFragment

class GiftTipsDialog() : BaseDialogFragment() {
    companion object {
        fun newInstance(chatFragment: ChatFragment) = GiftTipsDialog(chatFragment)
    }

    private var parentFragment: BaseFragment? = null

    private lateinit var binding: DialogGiftTipsBinding

    /**
     * The dialog is shown from inside the constructor, before it has any view. It uses the given
     * fragment's parentFragmentManager with the tag "GiftTipsDialog".
     */
    private constructor(fragment: BaseFragment): this() {
        parentFragment = fragment
        showDialog(fragment.parentFragmentManager, "GiftTipsDialog")
    }

    private fun bindClickListeners() {
        binding.close.setOnClickListener(::onDismissClick)
        binding.know.setOnClickListener(::onCloseClick)
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature has to be requested before the content view is attached, so this runs
        // ahead of inflation.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.let { window ->
            window.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.BOTTOM
            window.attributes = layoutParams
            // A ColorDrawable made with no color has color 0, which is fully transparent, so only
            // the inflated layout is visible.
            window.setBackgroundDrawable(ColorDrawable())
        }
        // The layout is inflated with attachToRoot false because the dialog fragment attaches the
        // returned root itself.
        binding = DialogGiftTipsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }
}
