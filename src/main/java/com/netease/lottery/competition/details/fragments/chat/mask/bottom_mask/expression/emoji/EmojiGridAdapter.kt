/*
 * Shows Unicode code points as single characters, one per grid cell, each colored with text1, and
 * reports taps by adapter position. A null items list counts as empty. The click callback is
 * stored by setEmojiClick and fired from each cell's listener.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression.emoji

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.netease.lotterynews.R

class EmojiGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<Int>? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EmojiViewHolder.create(parent)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        items?.let { itemList -> 
            val emojiCode = itemList[position]
            // Character.toChars handles supplementary code points, so a value such as 0x1F600
            // becomes a two-char surrogate pair; the span then covers the whole string.
            val spanString = SpannableStringBuilder(String(Character.toChars(emojiCode)))
            spanString.setSpan(ForegroundColorSpan(ContextCompat.getColor(viewHolder.itemView.context, R.color.text1)), 0, spanString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            items?.get(position)?.let {
                // The cast holds because onCreateViewHolder only ever creates EmojiViewHolder.
                val tvEmojiView = (viewHolder as EmojiViewHolder).itemView.findViewById<TextView>(R.id.vEmojiView)
                tvEmojiView?.text = spanString
            }
        }

        // The listener is set on every bind, even when items is null, and it captures this bind's
        // position.
        viewHolder.itemView.setOnClickListener {
            emojiClickListener?.onClick(position)
        }
    }


    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    private var emojiClickListener: EmojiClickCallback? = null

    fun setEmojiClick(emojiClick: EmojiClickCallback) {
        emojiClickListener = emojiClick
    }

    interface EmojiClickCallback {
        fun onClick(position: Int)
    }
}
