/*
 * Binds each OptionInfo to a row made of a 0–100 progress bar, the option title, the odds and a
 * hit icon. Voted options get the pink bar drawable and red text, and all others get the grey
 * drawable and text2 colour. A null item or null fields fall back to a rate and odds of 0 and a
 * hidden icon. Each bind goes through the shared GameProgressBindingHolder.binding, which convert
 * sets from the row view and clears before returning.
 */
package com.netease.lottery.competition.details.fragments.chat.game

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.lottery.databinding.ItemGameProgressBinding
import com.netease.lottery.model.OptionInfo
import com.netease.lotterynews.R

class GameProgressAdapter :
    BaseQuickAdapter<OptionInfo?, BaseViewHolder>(R.layout.item_game_progress) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: OptionInfo?) {
        // The shared holder is set for this bind and cleared at its end. The writes below touch only
        // the row being bound.
        GameProgressBindingHolder.binding = ItemGameProgressBinding.bind(holder.itemView)

        // A null item or a null isVote counts as not voted.
        val isVote = item?.isVote == true

        if (isVote) {
            GameProgressBindingHolder.binding?.progressBar?.progressDrawable =
                ContextCompat.getDrawable(context, R.drawable.progressbar_game_pink)
            GameProgressBindingHolder.binding?.name?.setTextColor(context.getColor(R.color.text_red1))
            GameProgressBindingHolder.binding?.odds?.setTextColor(context.getColor(R.color.text_red1))
        } else {
            GameProgressBindingHolder.binding?.progressBar?.progressDrawable =
                ContextCompat.getDrawable(context, R.drawable.progressbar_game_grey)
            GameProgressBindingHolder.binding?.name?.setTextColor(context.getColor(R.color.text2))
            GameProgressBindingHolder.binding?.odds?.setTextColor(context.getColor(R.color.text2))
        }

        // The max is fixed at 100, so rate is used directly as a percentage. For example, a rate
        // of 37 fills 37% of the bar and shows "37% ".
        GameProgressBindingHolder.binding?.progressBar?.max = 100
        GameProgressBindingHolder.binding?.progressBar?.progress = item?.rate ?: 0
        // The icon shows only when hit is exactly true, and a null value hides it.
        GameProgressBindingHolder.binding?.rightIcon?.visibility =
            if (item?.hit == true) View.VISIBLE else View.GONE
        GameProgressBindingHolder.binding?.name?.text = item?.optionTitle
        // The odds are wrapped in parentheses, so odds of 1.85 show "(1.85)". A null item or null
        // odds show "(0)".
        GameProgressBindingHolder.binding?.odds?.text = "(${item?.odds ?: 0})"
        GameProgressBindingHolder.binding?.progressText?.text = "${item?.rate ?: 0}% "
        GameProgressBindingHolder.binding = null
    }
}
