/*
 * Shows a list of FilterEntity chips. The one at selectedPosition gets the red text colour and the
 * selected background, and every other one gets the muted colour and the unselected background.
 * Taps are reported through OnItemClickListener with the tapped position and entity. Nothing in
 * this adapter assigns selectedPosition, so the highlight moves only if a new adapter is built
 * with another index.
 */
package com.netease.lottery.homepager.viewholder.selectprojectitemviewholder.selectprojectitemview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.FilterEntity
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class FilterAdapter(
        private val context: Context,
        private var items: MutableList<FilterEntity>,
        private var selectedPosition: Int // 当前选中的位置索引
) : RecyclerView.Adapter<BaseViewHolder<BaseModel>>() {

    private var listener: OnItemClickListener? = null
    private val inflater = LayoutInflater.from(context)

    // 自定义接口
    interface OnItemClickListener {
        fun onItemClick(position: Int, filterEntity: FilterEntity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseModel> {
        val itemView = inflater.inflate(R.layout.item_filter_one, parent, false)
        return FilterViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseModel>, position: Int) {
        if (holder is FilterViewHolder) {
            // getOrNull stops a position past the end of the list from throwing, and the holder
            // then keeps its old text.
            holder.bindData(items.getOrNull(position))

            // 更新选中状态
            if (position == selectedPosition) {
                holder.textView.setTextColor(context.getColor(R.color.text_red1))
                holder.textView.background = AppCompatResources.getDrawable(context, R.drawable.ad_btn_bg_14) // 设置选中背景
            } else {
                holder.textView.setTextColor(context.getColor(R.color.text4))
                holder.textView.background =  AppCompatResources.getDrawable(context, R.drawable.ad_btn_bg_13)// 设置未选中背景
            }
        }

        // 设置点击监听器
        if (listener != null) {
            holder.itemView.setOnClickListener { view ->
                val itemData = items.getOrNull(position) ?: return@setOnClickListener
                listener?.onItemClick(position, itemData) // 调用点击回调
            }
        }
    }

    // 设置点击事件监听器
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        listener = onItemClickListener
    }

    override fun getItemCount(): Int = items.size
}
