/*
 * Binds a list of emoji models to RecyclerView cells. Each cell's picture path is resolved through
 * OfflineManager and loaded as a bitmap with Glide into the cell's image view. A tap passes the
 * cell position to the registered listener. setData and setOnEmojiClickListener only store
 * references, and a null list gives zero items.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression.hongcaiimg

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.netease.hcres.offline.OfflineManager
import com.netease.lottery.app.GlideUtils
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression.EmojiModel
import com.netease.lotterynews.R

class HongCaiImgAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface EmojiClickListener {
        fun onClick(position: Int)
    }

    private var emojiClickListener: EmojiClickListener? = null

    private var emojiList: List<EmojiModel>? = null

    fun setData(list: List<EmojiModel>?) {
        emojiList = list
    }

    fun setOnEmojiClickListener(emojiClick: EmojiClickListener?) {
        emojiClickListener = emojiClick
    }

    override fun getItemCount() = emojiList?.size ?: 0

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Elements are read by position. A null element leaves the image untouched, but the cell
        // still gets its click listener.
        val item = emojiList?.get(position)
        if (item != null) {
            // The cast holds because onCreateViewHolder only creates HongCaiImgViewHolder.
            val rootView = (viewHolder as HongCaiImgViewHolder).itemView
            val imgView = rootView.findViewById<View>(R.id.vEmojiView) as ImageView
            val url = OfflineManager.resolveUrl(item.emojiPicPath)
            GlideUtils.with(viewHolder.itemView.context).asBitmap().load(url).into(imgView)
        }
        viewHolder.itemView.setOnClickListener {
            emojiClickListener?.onClick(position)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return HongCaiImgViewHolder.create(parent)
    }
}
