/*
 * Binds one history-prize entry in a list: it shows the issue and draw time, the drawn numbers and
 * a collapsible prize table. The table's open state is kept on the model item itself. Tapping the
 * row flips that flag, records it with StatTracker and re-applies visibility through
 * updateExpandState. For gameType 106, a five-column grid of pick options filters the prize rows
 * by their order field. bindData resets that choice to the default on every bind, so a recycled
 * holder never carries over the previous entry's option.
 */
package com.netease.lottery.numLottery.historyprize.prize

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.netease.lottery.databinding.FragmentHistoryPrizeBinding
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.HistoryPrizeModelItem
import com.netease.lottery.numLottery.details.NumLotteryHappy8Adapter
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.widget.DividerGridItemDecoration
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import stat.StatTracker

class HistoryPrizeVH(itemView: View) : BaseViewHolder<BaseListModel>(itemView) {

    companion object {

        /**
         * The layout is inflated with attachToRoot false, because the RecyclerView attaches the
         * holder's view itself.
         */
        fun create(context: Context, parent: ViewGroup): BaseViewHolder<BaseListModel> {
            return HistoryPrizeVH(
                LayoutInflater.from(context).inflate(R.layout.fragment_history_prize, parent, false)
            )
        }
    }

    /**
     * The binding is created on first use, which happens in init, so it is bound to itemView once
     * per holder.
     */
    private val bindingLazy = lazy {
        FragmentHistoryPrizeBinding.bind(itemView)
    }

    private val binding get() = bindingLazy.value

    private val defaultOption = "选十"

    /**
     * Set only by bindData; while it is null, row taps and option taps do nothing.
     */
    private var currentItem: HistoryPrizeModelItem? = null

    private var selectedOption: String = defaultOption

    private val optionNameList = arrayListOf("选十", "选九", "选八", "选七", "选六", "选五", "选四", "选三", "选二", "选一")

    /**
     * Each holder gets its own adapter, filled once in init with the ten fixed option names.
     */
    private val optionAdapter = NumLotteryHappy8Adapter()

    init {
        binding.happy8OptionList.adapter = optionAdapter
        optionAdapter.setList(optionNameList)
        binding.happy8OptionList.layoutManager = GridLayoutManager(context, 5)
        binding.happy8OptionList.addItemDecoration(DividerGridItemDecoration(DeviceUtil.dip2px(context, 5f)))

        itemView.setOnClickListener {
            currentItem?.let {
                // The flag is written back to the model, so when the item is bound again after
                // recycling, bindData restores the same expanded state.
                val isExpand = !it.isExpend
                currentItem?.isExpend = isExpand
                StatTracker.trackExpand(isExpand, currentItem?.degree)
            }
            currentItem?.let {
                updateExpandState(it.isExpend)
            }
        }
        // position indexes optionNameList, the same list given to the adapter, so position 0 picks
        // the default option.
        optionAdapter.setOnItemClickListener { adapter, _, position ->
            val lastSelect = selectedOption
            selectedOption = optionNameList[position]
            (adapter as? NumLotteryHappy8Adapter)?.setSelectedOption(selectedOption)
            // A full refresh redraws both the previously selected cell and the newly selected one.
            optionAdapter.notifyDataSetChanged()
            currentItem?.numGameAwardVo?.items?.let {
                // Only rows whose order equals the chosen name are shown; if none match, the table
                // keeps just its header.
                val items = it.filter { item ->
                    item.order == selectedOption
                }
                binding.historyPrizeView.showPrizes(items, currentItem?.gameType)
            }
            // Tapping the already selected option still refreshes the table but is not tracked.
            if (lastSelect != selectedOption) {
                StatTracker.trackOptionSelect(selectedOption)
            }
        }
    }

    /**
     * Only the 106 branch touches the divider and the option grid; for other types this method
     * leaves their visibility unchanged.
     */
    private fun updateExpandState(isExpend: Boolean) {
        if (isExpend) {
            binding.expandButton.setImageResource(R.mipmap.combined_shape_up)
            binding.historyPrizeView.visibility = View.VISIBLE
            // 快乐8
            if (currentItem?.gameType == 106) {
                binding.divider.visibility = View.VISIBLE
                binding.happy8OptionList.visibility = View.VISIBLE
            }
        } else {
            binding.expandButton.setImageResource(R.mipmap.combined_shape_down)
            binding.historyPrizeView.visibility = View.GONE
            // 快乐8
            if (currentItem?.gameType == 106) {
                binding.divider.visibility = View.GONE
                binding.happy8OptionList.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(model: BaseListModel?) {
        // A null model or another model type changes nothing, so the holder keeps what it last
        // showed.
        if (model != null && model is HistoryPrizeModelItem) {
            currentItem = model
            binding.timeText.text = "${model.degree} ${model.prizeTime}"
            // This runs after currentItem is set, because updateExpandState reads its gameType.
            updateExpandState(model.isExpend)
            binding.prizeResultLayout.setNumbers(model.red, model.blue)
            // 快乐8：按当前选项筛选
            if (currentItem?.gameType == 106) {
                // The option is reset on every bind, so a reused holder starts from the default
                // filter.
                selectedOption = defaultOption
                optionAdapter.setSelectedOption(selectedOption)
                currentItem?.numGameAwardVo?.items?.let {
                    val items = it.filter { item ->
                        item.order == selectedOption
                    }
                    binding.historyPrizeView.showPrizes(items, currentItem?.gameType)
                }
            } else {
                // Other types show every prize row unfiltered.
                model.numGameAwardVo?.items?.let {
                    binding.historyPrizeView.showPrizes(it, currentItem?.gameType)
                }
            }
        }
    }
}
