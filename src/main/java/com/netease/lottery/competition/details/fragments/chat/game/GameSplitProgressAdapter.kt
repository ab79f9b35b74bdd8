/*
 * Renders one guessing option per row as a result bar with a title, a support count, a percentage
 * and a hit mark. convert binds the row into a shared holder slot, styles it by whether the option
 * was voted, and clears the slot before returning.
 */
package com.netease.lottery.competition.details.fragments.chat.game

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.lottery.databinding.ItemGameSplitProgressBinding
import com.netease.lottery.model.OptionInfo
import com.netease.lotterynews.R

/**
 * 问题选项Adapter
 */
class GameSplitProgressAdapter :
    BaseQuickAdapter<OptionInfo?, BaseViewHolder>(
        R.layout.item_game_split_progress, null
    ) {

    /**
     * A voted option gets the pink bar and red name text, and any other option is grey. For
     * example, rate 60, userCount 12 and hit true show "60% " with a trailing space, 12人支持 and the
     * right image, while a null item shows an empty title, 0人支持 and 0%.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: OptionInfo?) {
        // The binding is held in the shared GameSplitProgressHolder slot only while convert
        // runs, so the lines below act on this row's views.
        GameSplitProgressHolder.binding = ItemGameSplitProgressBinding.bind(holder.itemView)
        GameSplitProgressHolder.binding?.title?.text = item?.optionTitle ?: ""
        if (item?.isVote == true) {
            GameSplitProgressHolder.binding?.progressBar?.progressDrawable =
                ContextCompat.getDrawable(context, R.drawable.progressbar_game_pink)
            GameSplitProgressHolder.binding?.name?.setTextColor(context.getColor(R.color.main_red))
            GameSplitProgressHolder.binding?.title?.setTextColor(context.getColor(R.color.text1))
        } else {
            GameSplitProgressHolder.binding?.progressBar?.progressDrawable =
                ContextCompat.getDrawable(context, R.drawable.progressbar_game_grey)
            GameSplitProgressHolder.binding?.name?.setTextColor(context.getColor(R.color.text2))
            GameSplitProgressHolder.binding?.title?.setTextColor(context.getColor(R.color.text2))
        }
        // The max is fixed at 100 so that rate maps straight onto the bar.
        GameSplitProgressHolder.binding?.progressBar?.max = 100
        GameSplitProgressHolder.binding?.progressBar?.progress = item?.rate ?: 0
        GameSplitProgressHolder.binding?.rightImage?.visibility = if (item?.hit == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        GameSplitProgressHolder.binding?.name?.text = "${item?.userCount ?: 0}人支持"
        GameSplitProgressHolder.binding?.progressText?.text = "${item?.rate ?: 0}% "
        GameSplitProgressHolder.binding = null
    }
}
