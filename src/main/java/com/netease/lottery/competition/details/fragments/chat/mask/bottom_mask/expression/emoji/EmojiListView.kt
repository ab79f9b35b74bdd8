/*
 * Builds a 7-column grid of the characters in EmojiCodes.codes. A tapped position is turned back
 * into a string and passed to listener. The delete button sends "/DEL", which ExpressionMask turns
 * into a delete key event. listener is a public var, so it can be replaced after construction.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression.emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression.EmojiBoard
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression.EmojiCodes
import com.netease.lottery.databinding.ViewEmojilistBinding
import com.netease.lotterynews.R

/**
 * Emoji表情列表界面，主要由一个RecyclerView网格组成
 *
 */
class EmojiListView(context: Context, var listener: EmojiBoard.OnEmojiClickListener?) : RelativeLayout(context) {
    /**
     * The layout is inflated with attachToRoot true, so view is this layout itself holding the
     * inflated children; binding binds to it on first use.
     */
    val view: View = LayoutInflater.from(context).inflate(R.layout.view_emojilist, this, true)
    val binding: ViewEmojilistBinding by lazy { ViewEmojilistBinding.bind(view) }

    init {
        setupViews()
    }

    fun setupViews() {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 7)
        val adapter = EmojiGridAdapter()

        // In the layout editor preview, setup stops here, after the layout manager is set but
        // before any data or listeners are added.
        if (isInEditMode) return
        adapter.items = EmojiCodes.codes
        binding.recyclerView.adapter = adapter
        adapter.setEmojiClick(object : EmojiGridAdapter.EmojiClickCallback {
            override fun onClick(position: Int) {
                // A tap does nothing when no listener is set.
                if (listener != null) {
                    val data = EmojiCodes.codes
                    // A position past lastIndex falls back to the first code instead of throwing.
                    val emojiCode: Int = if (position in 0..data.lastIndex) {
                        data[position]
                    } else {
                        EmojiCodes.codes.first()
                    }
                    val spanString = String(Character.toChars(emojiCode))
                    listener?.onEmojiClick(spanString)
                }
            }
        })

        binding.delete.setOnClickListener {
            listener?.onEmojiClick("/DEL")
        }
    }
}
