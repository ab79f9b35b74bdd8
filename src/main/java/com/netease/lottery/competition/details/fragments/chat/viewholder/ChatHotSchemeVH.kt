/*
 * Renders a chat message that carries up to two hot scheme cards. bind() keeps the LiveChatBody
 * and fills card slots 1 and 2 from the first and second entries of the ChatHotSchemeModel content
 * list, hiding a slot whose entry is missing. The click listeners are set once in init and read
 * the stored chatBody only when clicked, so a reused holder opens the schemes of whichever message
 * it last bound. Each card's label shows bAllRate in blue first, then a red streak count from
 * maxWin, and is hidden when neither applies.
 */
package com.netease.lottery.competition.details.fragments.chat.viewholder

import app.analytics2.GalaxyTracker
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemChatHotSchemeBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.network.websocket.model.ChatHotSchemeModel
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.util.GlideUtil
import com.netease.lotterynews.R
import app.chat.span.ChatNicknameFormatter
import app.tracking.MatchEventTracker

class ChatHotSchemeVH(itemView: View, mFragment: BaseFragment) : BaseMessageVH(itemView, mFragment) {

    companion object {
        fun create(mFragment: BaseFragment, parent: ViewGroup): ChatHotSchemeVH {
            // The parent supplies layout params, but attachToRoot is false, so the caller attaches
            // the view.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_hot_scheme, parent, false)
            return ChatHotSchemeVH(view, mFragment)
        }
    }

    /**
     * Lazy, but init reads it at once, so the binding is created while the holder is being
     * constructed.
     */
    val binding by lazy {
        ItemChatHotSchemeBinding.bind(itemView)
    }

    /**
     * Set only when bind receives a LiveChatBody. Until then, clicks log their events and open
     * nothing.
     */
    private var chatBody: LiveChatBody? = null

    init {
        // 绑定点击事件
        binding.content1.setOnClickListener {
            GalaxyTracker.logEvent("Match_Tab", "聊天室-方案卡片")
            GalaxyTracker.logEvent("MatchDetailV2", "聊天室-热门方案")
            
            // The safe cast and getOrNull(0) make the click do nothing beyond logging when data is
            // not a ChatHotSchemeModel or the content list is null or empty.
            val hotSchemeModel = chatBody?.data as? ChatHotSchemeModel
            hotSchemeModel?.content?.getOrNull(0)?.let { content ->
                MatchEventTracker.trackOpenHotSchemeThread(content.threadId)
                // The thread id and eType come from the same entry that bind showed in card 1,
                // because both read index 0.
                NewSchemeDetailFragment.launch(mFragment.activity, mFragment.pageInfo.createLinkInfo(), content.threadId, 0, content.eType)
            }
        }

        binding.content2.setOnClickListener {
            GalaxyTracker.logEvent("Match_Tab", "聊天室-方案卡片")
            GalaxyTracker.logEvent("MatchDetailV2", "聊天室-热门方案")
            
            val hotSchemeModel = chatBody?.data as? ChatHotSchemeModel
            // Index 1 matches card 2. With a one-entry list this does nothing, and bind has
            // already hidden that card.
            hotSchemeModel?.content?.getOrNull(1)?.let { content ->
                MatchEventTracker.trackOpenHotSchemeThread(content.threadId)
                NewSchemeDetailFragment.launch(mFragment.activity, mFragment.pageInfo.createLinkInfo(), content.threadId, 0, content.eType)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(model: BaseListModel?) {
        super.bind(model)
        // Returns before chatBody is updated, so the click listeners still refer to the previously
        // bound message.
        if (model !is LiveChatBody) {
            itemView.visibility = View.GONE
            return
        }

        chatBody = model
        // If data is not a ChatHotSchemeModel, none of the views are touched and the previous
        // content stays on screen.
        val hotSchemeModel = model.data as? ChatHotSchemeModel
        // When content is null, both card blocks are skipped and neither card's visibility is
        // changed.
        hotSchemeModel?.let {

            // 用户信息
            binding.vChatContent.text = ChatNicknameFormatter().buildNickname(this,it.userInfo,binding.vChatContent)
            // 绑定第一个方案
            it.content?.let { list ->
                list.getOrNull(0)?.let { content1 ->
                    binding.content1.visibility = android.view.View.VISIBLE
                    // A null homeName or guestName clears the text.
                    binding.home1.text = content1.homeName
                    binding.guest1.text = content1.guestName
                    
                    // 加载头像
                    GlideUtil.loadImageWithPlaceholder(
                        context,
                        content1.expert?.avatar,
                        binding.avatar1,
                        R.mipmap.default_avatar_150
                    )
                    // With a null expert, the avatar falls back to the placeholder and the name is
                    // cleared.
                    binding.name1.text = content1.expert?.nickname
                    
                    // 处理标签
                    when {
                        // bAllRate 不为空时显示蓝色标签
                        content1.expert?.bAllRate != null -> {
                            // bAllRate takes priority. For example, a non-null bAllRate with
                            // maxWin 5 gives a blue label showing bAllRate, and maxWin is ignored.
                            binding.label1.visibility = android.view.View.VISIBLE
                            binding.label1.text = content1.expert?.bAllRate
                            binding.label1.setTextColor(context.getColor(R.color.tag_text_blue))
                            binding.label1.setBackgroundResource(R.drawable.blue_text_bg)
                        }
                        // maxWin > 0 显示红色连红标签
                        (content1.expert?.maxWin ?: 0) > 0 -> {
                            // Reached only when bAllRate is null. A null maxWin counts as 0, so
                            // maxWin 3 gives "3连红" in red, while 0 or a negative value falls to
                            // the hidden branch.
                            binding.label1.visibility = android.view.View.VISIBLE
                            binding.label1.text = "${content1.expert?.maxWin ?: 0}连红"
                            binding.label1.setTextColor(context.getColor(R.color.tag_text_red))
                            binding.label1.setBackgroundResource(R.drawable.red_text_bg)
                        }
                        // 两个值都没有则隐藏标签
                        else -> {
                            // The label is hidden explicitly because the holder may be reused
                            // after showing a label for another message.
                            binding.label1.visibility = android.view.View.GONE
                        }
                    }
                } ?: run {
                    // A missing first entry hides the whole first card, including its label.
                    binding.content1.visibility = android.view.View.GONE
                }
            }

            // 绑定第二个方案
            it.content?.let { list ->
                list.getOrNull(1)?.let { content2 ->
                    binding.content2.visibility = android.view.View.VISIBLE
                    // Card 2 repeats card 1's binding, reading index 1 and its own set of views.
                    binding.home2.text = content2.homeName
                    binding.guest2.text = content2.guestName
                    
                    // 加载头像
                    GlideUtil.loadImageWithPlaceholder(
                        context,
                        content2.expert?.avatar,
                        binding.avatar2,
                        R.mipmap.default_avatar_150
                    )
                    binding.name2.text = content2.expert?.nickname
                    
                    // 处理标签
                    when {
                        // bAllRate 不为空时显示蓝色标签
                        content2.expert?.bAllRate != null -> {
                            // Same priority as card 1: a non-null bAllRate wins over any maxWin.
                            binding.label2.visibility = android.view.View.VISIBLE
                            binding.label2.text = content2.expert?.bAllRate
                            binding.label2.setTextColor(context.getColor(R.color.tag_text_blue))
                            binding.label2.setBackgroundResource(R.drawable.blue_text_bg)
                        }
                        // maxWin > 0 显示红色连红标签
                        (content2.expert?.maxWin ?: 0) > 0 -> {
                            // Same rule as card 1: maxWin 2 gives "2连红" in red.
                            binding.label2.visibility = android.view.View.VISIBLE
                            binding.label2.text = "${content2.expert?.maxWin ?: 0}连红"
                            binding.label2.setTextColor(context.getColor(R.color.tag_text_red))
                            binding.label2.setBackgroundResource(R.drawable.red_text_bg)
                        }
                        // 两个值都没有则隐藏标签
                        else -> {
                            // Hidden explicitly so a label from a previous message does not
                            // remain.
                            binding.label2.visibility = android.view.View.GONE
                        }
                    }
                } ?: run {
                    // Fewer than two entries hide the second card entirely.
                    binding.content2.visibility = android.view.View.GONE
                }
            }
        }
    }
}
