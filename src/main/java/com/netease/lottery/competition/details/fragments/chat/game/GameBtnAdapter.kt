/*
 * Binds quiz option buttons: each row shows the option title and odds, then convert picks one of
 * three looks from the option's flags and updateButtonStyle applies it. Style 0 is clickable, 1 is
 * selected and 2 is not clickable. The binding field holds the row currently being converted, so
 * updateButtonStyle must only run inside convert, after that field is set.
 */
package com.netease.lottery.competition.details.fragments.chat.game

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.lottery.databinding.ItemGameButtonBinding
import com.netease.lottery.model.OptionInfo
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R

class GameBtnAdapter : BaseQuickAdapter<OptionInfo?, BaseViewHolder>(R.layout.item_game_button) {

    companion object {
        const val MAX_COUNT = 8
    }

    private var binding: ItemGameButtonBinding? = null

    override fun convert(holder: BaseViewHolder, item: OptionInfo?) {
        binding = ItemGameButtonBinding.bind(holder.itemView)
        binding?.name?.text = item?.optionTitle
        binding?.odds?.text = item?.odds.toString()

        // Only a gameState of exactly 0 goes through the login and balance checks; null or any
        // other value takes the else branch. Example: logged in, not voted, isEnough true and
        // isSelect false gives style 0, while isEnough false with isVoteQuestion not true gives
        // style 2.
        if (item?.gameState != null && item.gameState == 0) {
            if (!UserUtil.isLogin()) {
                //未登录
                updateButtonStyle(0)
                return
            } else {
                if (item.isVote == true) {
                    updateButtonStyle(1)
                } else {
                    if (item.isEnough == true) {
                        //选项金额足够
                        if (item.isSelect) {
                            updateButtonStyle(1)
                        } else {
                            updateButtonStyle(0)
                        }
                    } else {
                        //选项金额不足
                        if (item.isVoteQuestion == true) {
                            //预测模式，可以竞猜
                            updateButtonStyle(0)
                        } else {
                            updateButtonStyle(2)
                        }
                    }
                }
            }
        } else {
            // This branch ignores login and isEnough: a voted option shows as selected, a
            // vote-question option stays clickable, and anything else is disabled.
            if (item?.isVote == true) {
                updateButtonStyle(1)
            } else {
                if (item?.isVoteQuestion == true) {
                    updateButtonStyle(0)
                } else {
                    updateButtonStyle(2)
                }
            }
        }
    }

    private fun updateButtonStyle(type: Int) {
        // Values other than 0, 1 or 2 change nothing, so the row keeps its earlier styling.
        when (type) {
            0 -> {//可以点击样式
                binding?.container?.setBackgroundResource(R.drawable.ad_btn_bg_34)
                binding?.name?.setTextColor(context.getColor(R.color.text1))
                binding?.odds?.setTextColor(context.getColor(R.color.text4))
            }
            1 -> {//选中样式
                binding?.container?.setBackgroundResource(R.drawable.ad_btn_bg_36)
                binding?.name?.setTextColor(context.getColor(R.color.text_red1))
                binding?.odds?.setTextColor(context.getColor(R.color.text_red1))
            }
            2 -> {//不可点击样式
                binding?.container?.setBackgroundResource(R.drawable.ad_btn_bg_35)
                binding?.name?.setTextColor(context.getColor(R.color.text_grey2))
                binding?.odds?.setTextColor(context.getColor(R.color.text_grey2))
            }
        }
    }
}
