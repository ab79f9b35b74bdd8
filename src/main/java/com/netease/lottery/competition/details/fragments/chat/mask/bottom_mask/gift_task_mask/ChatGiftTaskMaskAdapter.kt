/*
 * Feeds gift task rows into a RecyclerView for the bottom mask. Each row is bound by a
 * ChatGiftTaskVH that shares the adapter's BottomMaskManager. Updates go through ListAdapter
 * diffing, which matches rows by id and then compares their contents.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_task_mask

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.BottomMaskManager
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ChatGiftTaskModel
import com.netease.lottery.widget.recycleview.BaseViewHolder

/**
 * The no-arg constructor leaves mManager unset. Because onCreateViewHolder reads it, an adapter
 * built that way throws UninitializedPropertyAccessException on its first row.
 */
class ChatGiftTaskMaskAdapter protected constructor() : ListAdapter<BaseListModel, BaseViewHolder<BaseListModel>>(diffCallback) {
    private lateinit var mManager: BottomMaskManager

    constructor(manager: BottomMaskManager) : this() {
        mManager = manager
    }

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<BaseListModel> = object : DiffUtil.ItemCallback<BaseListModel>() {
            override fun areItemsTheSame(oldItem: BaseListModel, newItem: BaseListModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: BaseListModel, newItem: BaseListModel): Boolean {
                // Contents count as equal only when both items are ChatGiftTaskModel and equal by
                // equals. Any other model with the same id is always treated as changed and is
                // rebound.
                return oldItem is ChatGiftTaskModel && newItem is ChatGiftTaskModel &&
                        oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseListModel>, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseListModel> {
        // viewType is ignored, so every row uses the same holder type.
        return ChatGiftTaskVH.create(parent, mManager)
    }
}
