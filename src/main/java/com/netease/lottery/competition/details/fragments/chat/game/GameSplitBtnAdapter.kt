/*
 * Binds one guessing option per row as a button showing its title, a support count or an expected
 * win, and an optional percentage bar. convert stores the row's binding in the shared binding
 * field, and applyStateColors styles through that field, so the helper must run after the
 * assignment in the same convert call. Every path sets the progress views' visibility and calls
 * applyStateColors, so recycled rows don't keep a previous option's look.
 */
package com.netease.lottery.competition.details.fragments.chat.game

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.lottery.databinding.GameSplitBtnBinding
import com.netease.lottery.model.OptionInfo
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R

class GameSplitBtnAdapter :
    BaseQuickAdapter<OptionInfo?, BaseViewHolder>(R.layout.game_split_btn, null) {
    companion object

    /**
     * Each convert call overwrites this field, so it refers to whichever row was bound last.
     */
    private var binding: GameSplitBtnBinding? = null

    /**
     * 选项按钮样式：
     * 0：默认
     * 1：红色高亮
     */
    private fun applyStateColors(colorType: Int) {
        // Values other than 0 and 1 change nothing, which leaves whatever colors the recycled view
        // already had.
        when (colorType) {
            0 -> {
                binding?.rootLayout?.setBackgroundResource(R.drawable.ad_btn_bg_34)
                binding?.btnName?.setTextColor(context.getColor(R.color.text1))
                binding?.tips?.setTextColor(context.getColor(R.color.text4))
            }
            1 -> {
                binding?.rootLayout?.setBackgroundResource(R.drawable.ad_btn_bg_36)
                binding?.btnName?.setTextColor(context.getColor(R.color.text_red1))
                binding?.tips?.setTextColor(context.getColor(R.color.text_red1))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: OptionInfo?) {
        binding = GameSplitBtnBinding.bind(holder.itemView)
        // 选中标记
        binding?.selectTag?.visibility = if (item?.isVoteQuestion == true && item.isVote == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding?.btnName?.text = item?.optionTitle 
        // Vote questions always show the support count. Other questions show it only when
        // gameState is 1 and otherwise show the expected win; for example, a null preWinPrice
        // gives 预计赢0积分.
        if (item?.isVoteQuestion == true) {
            binding?.tips?.text = "${item.userCount ?: 0}人支持"
        } else {
            if (item?.gameState == 1) {
                binding?.tips?.text = "${item.userCount ?: 0}人支持"
            } else {
                binding?.tips?.text = "预计赢${item?.preWinPrice ?: 0}积分"
            }
        }
        // rate is read as a percentage of a fixed max of 100. For example, rate 35 fills 35 of 100
        // and shows 35%, and a null item or rate shows 0%.
        binding?.progressBar?.let {
            it.max = 100
            it.progress = item?.rate ?: 0
        }
        binding?.progressText?.let {
            it.text = "${item?.rate ?: 0}%"
        }
        // item?.gameState == 0 proves that item is non-null, so this branch reads
        // item.isVoteQuestion without a safe call.
        if (item?.gameState == 0) {
            // When isMiliaoUser is false, the row gets no progress views and default colors. The
            // early return skips the drawable and text-color updates, which have no visible effect
            // while those views are GONE.
            if (UserUtil.isMiliaoUser().not()) {
                // 不显示进度条
                binding?.progressBar?.visibility = View.GONE
                binding?.progressText?.visibility = View.GONE
                applyStateColors(0)
                return
            }
            if (item.isVoteQuestion) {
                binding?.progressBar?.visibility = View.VISIBLE
                binding?.progressText?.visibility = View.VISIBLE
            } else {
                binding?.progressBar?.visibility = View.GONE
                binding?.progressText?.visibility = View.GONE
            }
            // 用选项的 isVote 和 isSelect 状态控制颜色
            if (item.isVote == true) {
                applyStateColors(1)
                binding?.progressBar?.let {
                    it.progressDrawable =
                        AppCompatResources.getDrawable(context, R.drawable.progressbar_bg_red)
                }
                binding?.progressText?.let {
                    it.setTextColor(context.getColor(R.color.text_red1))
                }
            } else {
                // Here isSelect only picks the button colors; the bar stays grey because isVote is
                // not true.
                if (item.isSelect) {
                    applyStateColors(1)
                } else {
                    applyStateColors(0)
                }
                binding?.progressBar?.progressDrawable =
                    AppCompatResources.getDrawable(context, R.drawable.progressbar_bg_grey)
                binding?.progressText?.setTextColor(context.getColor(R.color.text4))
            }
        } else {
            // 未投票的选项置灰，否则置红
            binding?.progressBar?.visibility = View.VISIBLE
            binding?.progressText?.visibility = View.VISIBLE
            if (item?.isVote == true) {
                applyStateColors(1)
                binding?.progressBar?.let {
                    it.progressDrawable =
                        AppCompatResources.getDrawable(context, R.drawable.progressbar_bg_red)
                }
                binding?.progressText?.let {
                    it.setTextColor(context.getColor(R.color.text_red1))
                }
            } else {
                applyStateColors(0)
                binding?.progressBar?.let {
                    it.progressDrawable =
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.progressbar_bg_grey
                        )
                }
                binding?.progressText?.let {
                    it.setTextColor(context.getColor(R.color.text4))
                }
            }
        }
    }
}
