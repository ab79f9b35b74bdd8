/*
 * Holds one inflated item_emoji_view cell for EmojiGridAdapter.
 */
package com.green.hand.library.widget.emoji

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.green.hand.library.R

class EmojiViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
    companion object Factory {
        /**
         * Inflates with attachToRoot false, because RecyclerView attaches the cell itself and
         * needs only the parent's layout params.
         */
        fun createViewHolder(parent: ViewGroup): EmojiViewHolder {
            var view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_emoji_view, parent, false)
            return EmojiViewHolder(view)
        }
    }


}
