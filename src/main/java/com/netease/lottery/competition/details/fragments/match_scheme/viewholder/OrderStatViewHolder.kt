/*
 * Shows an order-statistics item with a description, optional buy tips and a list of bet rows. The
 * bet rows are hidden once the analysis is unlocked. The "watch" text opens a fixed order-analysis
 * web page built from AppConfig.BASE_URL. The page opens only after a model has been bound.
 */
package com.netease.lottery.competition.details.fragments.match_scheme.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.fragments.match_scheme.viewholder.bet.ItemBetViewList
import com.netease.lottery.databinding.ItemOrderstatBinding
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.OrderStatModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

//订单统计
class OrderStatViewHolder(view: View, private val fragment: Fragment) : BaseViewHolder<BaseListModel>(view) {
    companion object Factory {
        fun create(fragment: BaseFragment, parent: ViewGroup): OrderStatViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_orderstat, parent, false)
            return OrderStatViewHolder(view, fragment)
        }
    }

    //订单统计实体
    private var orderStat: OrderStatModel? = null

    private val binding: ItemOrderstatBinding by lazy { ItemOrderstatBinding.bind(itemView) }

    init {
        binding.watchOrderstatText.setOnClickListener {
            onOrderClick(it)
        }
    }

    /**
     * A tap before any OrderStatModel is bound is ignored. The page title and URL are constants
     * and do not depend on the model's content.
     */
    private fun onOrderClick(view: View) {
        val orderStat = this.orderStat ?: return

        DefaultWebFragment.start(
            fragment.activity,
            "订单分析",
            AppConfig.BASE_URL + "offline/order.html?onlyAnalysis=1"
        )
    }

    private fun bindModel(model: OrderStatModel) {

        //订单描述
        binding.orderDesText.text = model.threadCountStr

        //购买提示
        binding.buyTipsText.text = model.buyTips
        // Null or empty tips hide the tips view.
        binding.buyTipsText.visibility =
            if (model.buyTips.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        //玩法
        binding.itemBetViewList.visibility =
            if (model.isUnlockAnalyzeData == true) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // The rows are cleared first so that a reused holder does not keep the previous item's
        // rows.
        binding.itemBetViewList.removeAllViews()
        model.playVoList?.forEach { playData ->
            playData?.let {
                val betView =
                    ItemBetViewList(
                        itemView.context
                    ).apply {
                        bindModel(it)
                    }
                binding.itemBetViewList.addView(betView)
            }
        }
    }

    override fun bindData(model: BaseListModel) {
        // Unlike the other holders, a model of another type leaves the item visible with whatever
        // it last showed.
        if (model !is OrderStatModel) {
            return
        }
        this.orderStat = model

        bindModel(model)
    }
}
