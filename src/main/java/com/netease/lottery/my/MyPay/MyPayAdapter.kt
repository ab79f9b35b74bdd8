/*
 * Shows the goods grid for MyPayActivity and keeps one selected index, reporting each change
 * through activity.setSelectedGood. setGoods replaces the whole list, and selectIndex redraws
 * every row. Each view holder is given this adapter.
 */
package com.netease.lottery.my.MyPay

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.GoodModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class MyPayAdapter(private val activity: MyPayActivity) : RecyclerView.Adapter<BaseViewHolder<BaseModel>>() {
    private val goods = mutableListOf<GoodModel>()

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    /**
     * Starts at 0; -1 marks the custom amount tile as the selection.
     */
    private var selectedIndex: Int = 0

    override fun onBindViewHolder(holder: BaseViewHolder<BaseModel>, position: Int) {
        // Skips binding for any position that is outside the list.
        goods.getOrNull(position)?.let {
            holder.bindData(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseModel> {
        return MyPayViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pay_number_item, parent, false),this)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setGoods(list: MutableList<GoodModel>?) {
        // A null list keeps the current goods unchanged.
        if (list == null) {
            return
        }
        goods.clear()
        goods.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectIndex(index : Int){
        selectedIndex = index
        notifyDataSetChanged()
        // Any index with no good at it, such as -1 from the other-pay tile, ends up reporting
        // null.
        if (selectedIndex in 0..itemCount){
            activity.setSelectedGood(goods.getOrNull(selectedIndex))
        }else{
            activity.setSelectedGood(null)
        }
    }

    override fun getItemCount(): Int {
        return goods.count()
    }
}
