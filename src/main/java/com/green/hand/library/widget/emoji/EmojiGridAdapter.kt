/*
 * Shows a grid of Unicode code points as coloured text in item_emoji_view cells and reports taps
 * by adapter position to an OnEmojiClickListener.
 */
package com.green.hand.library.widget.emoji

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.green.hand.library.R

class EmojiGridAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var emojiCodes: List<Int>? = null
    private var emojiClickListener: OnEmojiClickListener? = null

    /**
     * Does not notify the RecyclerView, so the list must be set before the adapter is attached or
     * the caller must notify.
     */
    fun setEmojiCodes(emojiCodes: List<Int>?) {
        this.emojiCodes = emojiCodes
    }

    fun setEmojiClickListener(emojiClick: OnEmojiClickListener) {
        this.emojiClickListener = emojiClick
    }

    /**
     * A null list shows zero cells.
     */
    override fun getItemCount(): Int {
        return if (emojiCodes == null) 0 else emojiCodes!!.size
    }

    /**
     * Character.toChars gives one char for a BMP code point and a surrogate pair for higher ones
     * (0x1F600 gives two chars); the span colours the whole string. The cast assumes every holder
     * was made by onCreateViewHolder. An invalid code point makes toChars throw
     * IllegalArgumentException.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (emojiCodes != null) {
            val charArray = Character.toChars(emojiCodes!!.get(position))
            var emojiStr = ""
            val size = charArray.size
            for (i in 0 until size) {
                emojiStr += charArray[i]
            }

            val sp = SpannableStringBuilder(emojiStr)
            sp.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        viewHolder.itemView.context,
                        R.color._d9000000
                    )
                )
                ,
                0,
                sp.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            (viewHolder as EmojiViewHolder).itemView.findViewById<TextView>(R.id.vEmojiView).text =
                sp
        }
        // The position is captured at bind time, while the listener is read at click time, so a
        // later setEmojiClickListener still takes effect.
        viewHolder.itemView.setOnClickListener { view ->
            emojiClickListener?.onClick(position)
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EmojiViewHolder.createViewHolder(parent)
    }

    interface OnEmojiClickListener {
        fun onClick(position: Int)
    }

}
