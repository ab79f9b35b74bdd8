/*
 * Shows one wish reply in a full-width dialog pinned to the bottom of the screen, filled from the
 * reply's data model. onCreateView reshapes the dialog window and returns the lazily inflated
 * binding root. onViewCreated then fills every view from the model once. The back button only
 * dismisses the dialog.
 */
package com.netease.lottery.expert.ExpInfoProfile.viewholder

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.netease.lottery.R
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.DialogWishReplyDescBinding
import com.netease.lottery.manager.popup.dialog.BaseDialogFragment
import com.netease.lottery.model.QuestionAnsweringTopicVo
import com.netease.lottery.util.DateFormatter
import com.netease.lottery.util.ImageLoader

/**
 * The dialog is shown through the host fragment's childFragmentManager, so it is managed under
 * that fragment. The tag defaults to the class name.
 */
class WishReplyDescDialog(
    private val fragment: BaseFragment,
    private val model: QuestionAnsweringTopicVo,
    tag: String = "WishReplyDescDialog"
) :
    BaseDialogFragment(fragment.childFragmentManager, tag) {

    private val binding: DialogWishReplyDescBinding by lazy {
        DialogWishReplyDescBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.let { window ->
            window.decorView.setPadding(0, 0, 0, 0)
            // The window's own params are edited here and then assigned back, because the window
            // only applies layout params when they are set on it.
            window.attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                window.attributes = this
            }
            // A ColorDrawable with no color set replaces the window's default background, so the
            // layout's own background sets the dialog's look.
            window.setBackgroundDrawable(ColorDrawable())
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindData()
    }

    private fun bindData() {
        binding.back.setOnClickListener {
            dismiss()
        }
        ImageLoader.loadAvatar(context, model.avatar, binding.avatar, R.mipmap.default_avatar_150)
        // level is used as an index into WishReplyVH.vipIcons. A null or out-of-range level yields null,
        // and the badge is hidden.
        val result = model.level?.let { WishReplyVH.vipIcons.getOrNull(it) }
        if (result != null) {
            binding.userVipCardDesc.setImageResource(result)
        }
        binding.userVipCardDesc.visibility = if (result == null) View.GONE else View.VISIBLE
        binding.name.text = model.nickName
        // A missing createTime is formatted as 0L instead of leaving the time field blank.
        binding.time.text = DateFormatter.format(model.createTime ?: 0L, "yyyy-MM-dd  HH:mm")
        binding.title.text = model.title

        // The reply content is prefixed with the reply icon
        val builder = SpannableStringBuilder()
        // The icon span covers only index 0 of the two-space prefix. The first space is drawn as
        // the icon, and the second stays as a gap before the reply text.
        builder.append(SpannableStringBuilder("  ").apply {
            setSpan(ImageSpan(binding.root.context, R.mipmap.icon_reply, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        })
        builder.append(model.replyContent)
        binding.content.text = builder
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
