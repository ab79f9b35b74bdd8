/*
 * Displays a guessing-game message in the chat. The row shows a fixed-level nickname, the jackpot,
 * a deadline text and up to three options with their expected winnings, and tapping it opens the
 * game screen. Clicks are wired once in init, while bind refills the texts from a
 * ChatGameSplitModel each time the row is reused. Because touchView is not overridden here, the
 * base bind attaches no touch listener to this row.
 */
package com.netease.lottery.competition.details.fragments.chat.viewholder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.findNavController
import app.chat.span.ChatNicknameFormatter
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.fragments.chat.game.GameFragment
import com.netease.lottery.databinding.ItemChatGameSplitBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.network.websocket.livedata.ChatUserLevel
import com.netease.lottery.network.websocket.model.ChatGameSplitModel
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lottery.network.websocket.model.UserInfo
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R

/**
 * 聊天室竞猜消息ViewHolder
 */
@StabilityInferred(parameters = 0)
class ChatGameSplitVH(itemView: View, mFragment: BaseFragment) :
    BaseMessageVH(itemView, mFragment) {

    companion object Factory {
        fun create(mFragment: BaseFragment, parent: ViewGroup): ChatGameSplitVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chat_game_split, parent, false)
            return ChatGameSplitVH(view, mFragment)
        }
    }

    val binding: ItemChatGameSplitBinding by lazy {
        ItemChatGameSplitBinding.bind(itemView)
    }

    init {
        // Touching binding here forces the lazy view binding to run at construction.
        binding.root.setOnClickListener {
            openGameRoom(mFragment, it)
        }
    }

    private fun openGameRoom(fragment: BaseFragment, view: View?) {
        // 需要登录
        if (!UserUtil.isLogin()) {
            // Logged-out users get the login screen, with link info from the page, and the game
            // navigation is skipped.
            LoginActivity.LAUNCHER.launch(fragment.activity, fragment.pageInfo.createLinkInfo())
            return
        }

        GameFragment.navigate(fragment.findNavController())
    }

    @SuppressLint("SetTextI18n")
    override fun bind(model: BaseListModel?) {
        super.bind(model)
        if (model !is LiveChatBody) {
            itemView.visibility = View.GONE
            return
        }

        // A payload that is not a ChatGameSplitModel leaves every text on the row untouched.
        val gameSplit = model.data as? ChatGameSplitModel
        gameSplit?.let { data ->
            binding.vChatContent.text = ChatNicknameFormatter().buildNickname(
                this,
                UserInfo(
                    null,
                    "",
                    null,
                    null,
                    ChatUserLevel.CHAT_USER_LEVEL_7.levelId,
                    null,
                    null,
                    null
                ),
                binding.vChatContent
            )

            val content = data.content
            // toInt truncates the price and a null price shows 0. For example, betPrice 1234.8
            // reads 奖池1234积分.
            binding.jackpot.text = "奖池${content?.betPrice?.toInt() ?: 0}积分"
            // Without a resultStr, the deadline text from the row's previous binding stays in
            // place.
            content?.resultStr?.let {
                binding.result.text = "截止时间: $it"
            }
            // Options map by index to the three buttons. A list shorter than three, or a null
            // preWinPrice, leaves the matching title or tips text as it was.
            content?.optionInfo?.getOrNull(0)?.let {
                binding.btn1Title.text = it.optionTitle
                it.preWinPrice?.toInt()?.let { price ->
                    binding.btn1Tips.text = "预计赢${price}积分"
                }
            }
            content?.optionInfo?.getOrNull(1)?.let {
                binding.btn2Title.text = it.optionTitle
                it.preWinPrice?.toInt()?.let { price ->
                    binding.btn2Tips.text = "预计赢${price}积分"
                }
            }
            content?.optionInfo?.getOrNull(2)?.let {
                binding.btn3Title.text = it.optionTitle
                it.preWinPrice?.toInt()?.let { price ->
                    binding.btn3Tips.text = "预计赢${price}积分"
                }
            }
        }
    }
}
