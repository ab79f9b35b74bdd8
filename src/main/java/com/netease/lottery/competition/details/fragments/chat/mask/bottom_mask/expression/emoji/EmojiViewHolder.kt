/*
 * Holds one emoji cell. create inflates item_emoji_view with the parent for layout params but does
 * not attach it, because RecyclerView attaches it itself.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression.emoji

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lotterynews.R

class EmojiViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup): EmojiViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = layoutInflater.inflate(R.layout.item_emoji_view, parent, false)
            return EmojiViewHolder(view)
        }
    }
}
