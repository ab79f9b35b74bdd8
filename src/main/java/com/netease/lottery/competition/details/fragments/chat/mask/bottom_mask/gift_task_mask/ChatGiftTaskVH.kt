/*
 * Binds one gift task row and handles taps on its button. bindData hides the row for anything that
 * is not a ChatGiftTaskModel; otherwise it stores the model in task and fills the views from it.
 * The click listener is attached once, when the holder is built, and reads task at click time, so
 * a recycled holder acts on whichever task it was bound to last. A tap logs an analytics event and
 * then, depending on redirectType, either clears all masks or dismisses the current one through
 * the shared BottomMaskManager.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_task_mask

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.BottomMaskManager
import com.netease.lottery.databinding.ItemChatGiftTaskBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ChatGiftTaskModel
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import app.analytics2.GalaxyTracker

class ChatGiftTaskVH(itemView: View, private val mManager: BottomMaskManager) : BaseViewHolder<BaseListModel>(itemView) {
    companion object {
        fun create(parent: ViewGroup, mManager: BottomMaskManager): ChatGiftTaskVH {
            return ChatGiftTaskVH(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chat_gift_task, parent, false), mManager)
        }
    }

    /**
     * The lazy binding is first touched in init, so it is created when the holder is constructed.
     */
    val binding by lazy {
        ItemChatGiftTaskBinding.bind(itemView)
    }
    private var task: ChatGiftTaskModel? = null

    init {
        binding.btn.setOnClickListener(::onTaskClick)
    }

    override fun bindData(model: BaseListModel?) {
        if (model !is ChatGiftTaskModel) {
            itemView.visibility = View.GONE
            return
        } else {
            itemView.visibility = View.VISIBLE
        }
        task = model
        bindTask(model)
    }

    @SuppressLint("SetTextI18n")
    private fun bindTask(model: ChatGiftTaskModel) {
        GlideUtil.loadImageWithPlaceholder(
            context,
            model.taskIcon,
            binding.icon,
            R.mipmap.default_avatar_150
        )
        // For example, taskName "Share" with taskProgress "1/3" gives "Share(1/3)". A null or
        // empty progress shows the name alone.
        binding.name.text = if(!model.taskProgress.isNullOrEmpty())
                "${model.taskName}(${model.taskProgress})"
            else
                model.taskName
        binding.taskDesc.text = model.taskDesc
        binding.btn.text = model.taskStatusDesc
        // A showTaskStatus of 1 gives red text and the "true" background. Any other value gives
        // grey text and the "false" background.
        binding.btn.setTextColor(
            context.getColor(
                if(model.showTaskStatus == 1)
                    R.color.main_red
                else
                    R.color._BBBBBB
            )
        )
        binding.btn.setBackgroundResource(if(model.showTaskStatus == 1) R.drawable.item_chat_gift_task_btn_true else R.drawable.item_chat_gift_task_btn_false)
        // Both branches set visibility because holders are reused, and a tip left visible from an
        // earlier row would otherwise remain.
        if(!model.taskEndTip.isNullOrEmpty()) {
            binding.btnTips.visibility = View.VISIBLE
            binding.btnTips.text = model.taskEndTip
        } else {
            binding.btnTips.visibility = View.GONE
        }
    }

    private fun onTaskClick(view: View) {
        // The label is built with a string template, so it reads "null" after the prefix when no
        // task is bound.
        GalaxyTracker.logEvent("Match_Tab", "聊天室-任务${task?.taskType}")
        // Redirect type 0 does nothing
        when(task?.redirectType) {
            // Type 1 clears every mask, while type 2 dismisses only the current one. Null and any
            // other value match no branch.
            1 -> mManager.clearMasks()
            2 -> mManager.dismissCurrent()
        }
    }
}
