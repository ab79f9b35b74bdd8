/*
 * A FrameLayout that inflates its own layout into itself, shows one expression group's emoji
 * images in a four-column grid, and lays a panel over the grid chosen by keyboard type. The init
 * block runs setupGrid, which first applies setKeyBoardType and then attaches a HongCaiImgAdapter
 * fed from config.groupModel. A tap on the grid is turned into an emoji code and sent to listener.
 * The loginText and openVipText views forward their clicks to the login and open callbacks.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression.hongcaiimg

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression.EmojiBoard
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression.ExpressionConfigItem
import com.netease.lottery.databinding.ViewHongcaiimglistBinding
import com.netease.lotterynews.R

class HongCaiImgListView(
    context: Context,
    var listener: EmojiBoard.OnEmojiClickListener?,
    var mKeyBoardType: Int,
    var login: ActionCallback?,
    var open: ActionCallback?,
    var config: ExpressionConfigItem
) : FrameLayout(context) {
    interface ActionCallback { fun onClick() }

    val view: View
        get() {
            return rootView
        }
    val binding: ViewHongcaiimglistBinding by lazy {
        ViewHongcaiimglistBinding.bind(view)
    }
    /**
     * Must stay declared above the init block. Properties and init blocks run in source order, and
     * setupGrid reaches binding, which binds view, which reads this field.
     */
    private val rootView: View =
        LayoutInflater.from(context).inflate(
            R.layout.view_hongcaiimglist,
            this,
            true
        )

    init {
        setupGrid()
    }

    fun setupGrid() {
        setKeyBoardType(mKeyBoardType)
        val layoutManager = GridLayoutManager(context, 4)
        binding.recyclerView.layoutManager = layoutManager
        val adapter = HongCaiImgAdapter()
        // In the layout editor preview, the grid gets its layout manager and overlay panel but no
        // adapter or data.
        if (isInEditMode) {
            return
        }
        binding.recyclerView.adapter = adapter
        adapter.setData(config.groupModel?.list)
        adapter.setOnEmojiClickListener(object : HongCaiImgAdapter.EmojiClickListener {
            override fun onClick(position: Int) {
                // The list is read from config again at tap time. getOrNull turns an out-of-range
                // position into a null emoji code instead of throwing.
                listener?.onEmojiClick(config.groupModel?.list?.getOrNull(position)?.emojiCode)
            }
        })
    }

    private fun onLoginClick(view: View) { login?.onClick() }
    private fun onOpenClick(view: View) { open?.onClick() }

    /**
     * The branches are checked in order, so the first matching constant wins. A type matching none
     * of them leaves the panels as they were. The empty click listeners make the visible overlay
     * clickable, so taps stop there instead of reaching the grid underneath.
     */
    fun setKeyBoardType(type: Int) {
        if (type == EmojiBoard.defaultTabIndex) {
            binding.unLoginLayout.visibility = VISIBLE
            binding.unLoginLayout.setOnClickListener { }
            binding.vipNormalLayout.visibility = GONE
            binding.normalLayout.visibility = GONE
            binding.loginText.setOnClickListener { onLoginClick(it) }
        } else if (type == EmojiBoard.getTypeEmoji()) {
            binding.vipNormalLayout.visibility = GONE
            binding.normalLayout.visibility = VISIBLE
            binding.normalLayout.setOnClickListener {}
            binding.unLoginLayout.visibility = GONE
            binding.openVipText.setOnClickListener { onOpenClick(it) }
        } else if (type == EmojiBoard.getTypeImage()) {
            binding.unLoginLayout.visibility = GONE
            binding.vipNormalLayout.visibility = VISIBLE
            binding.vipNormalLayout.setOnClickListener {  }
            binding.normalLayout.visibility = GONE
        } else if (type == EmojiBoard.getTypeOther()) {
            binding.vipNormalLayout.visibility = GONE
            binding.unLoginLayout.visibility = GONE
            binding.normalLayout.visibility = GONE
        }
    }
}
