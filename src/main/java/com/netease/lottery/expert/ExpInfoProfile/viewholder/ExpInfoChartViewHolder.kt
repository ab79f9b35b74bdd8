/*
 * Shows the expert chart card in a list: chart-type radio buttons above a line chart drawn by
 * LineChartManager. bindData stores the header model, and updateHeader shows the buttons whose
 * lists are non-empty, hides the whole item when none are, chooses a type and renders it without
 * animation. A tap goes through onChartTypeChecked, which stores the new type, redraws with
 * animation and sends the analytics events. selectedType lives on the holder, so a reused holder
 * keeps the user's choice while its button stays visible.
 */
package com.netease.lottery.expert.ExpInfoProfile.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemExpChartLayoutBinding
import com.netease.lottery.expert.ExpInfoProfile.LineChartManager
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.galaxy2.bean.SubpageEvent
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpChartHeaderModel
import com.netease.lottery.util.ListUtils
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class ExpInfoChartViewHolder(view: View?, private val fragment: BaseFragment) : BaseViewHolder<BaseListModel>(view) {

    private val bindingLazy = lazy {
        ItemExpChartLayoutBinding.bind(itemView)
    }
    val binding by bindingLazy
    private var selectedType = EXP_CHART_BUTTON_TYPE_NONE
    /**
     * Reading binding here forces the lazy binding during construction, so it is bound from the
     * start.
     */
    private val chartManager = LineChartManager(binding.root.context, binding.vChart)
    /**
     * Visible buttons in display order, rebuilt on each updateHeader; the first one is the default
     * choice.
     */
    private val chartButtons = mutableListOf<RadioButton>()
    private var headerModel: ExpChartHeaderModel? = null

    init {
        // RadioGroup also calls this when check() changes the selection in code. The default pick
        // in updateHeader sets selectedType first, so that call is skipped here.
        binding.chartRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onChartTypeChecked(group, checkedId)
        }
    }

    private fun onChartTypeChecked(group: RadioGroup, checkedId: Int) {
        // Skips redraw and events when the mapped type has not changed.
        if (typeForButtonId(checkedId) == selectedType) return
        selectedType = typeForButtonId(checkedId)
        renderChart(true)
        sendChartEvent()
    }

    /**
     * A button appears only when its list has data, and only visible buttons are added to
     * chartButtons.
     */
    private fun updateButtonVisibility(button: RadioButton, list: List<*>?) {
        if (list.isNullOrEmpty()) {
            button.visibility = View.GONE
        } else {
            button.visibility = View.VISIBLE
            chartButtons.add(button)
        }
    }

    companion object {
        private const val EXP_CHART_BUTTON_TYPE_NONE = 0
        private const val EXP_CHART_BUTTON_TYPE_TACTIC_STAT = 1
        private const val EXP_CHART_BUTTON_TYPE_EARNING_RATE = 2
        private const val EXP_CHART_BUTTON_TYPE_MONTH_AVE_ODDS = 3

        fun create(
            parent: ViewGroup,
            fragment: BaseFragment,
        ): ExpInfoChartViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_exp_chart_layout, parent, false)
            return ExpInfoChartViewHolder(view, fragment)
        }
    }

    /**
     * 打点
     */
    private fun sendChartEvent() {
        // One subpage event is sent for every change; its tag names the selected chart.
        val event = SubpageEvent(fragment.getPageInfo())
        event.id = ""
        event.type = "expert"
        event.tab = ""
        event._pm = "折线图区域"

        when (selectedType) {
            EXP_CHART_BUTTON_TYPE_MONTH_AVE_ODDS -> event.tag = "平均赔率"
            EXP_CHART_BUTTON_TYPE_EARNING_RATE -> event.tag = "盈利率"
            EXP_CHART_BUTTON_TYPE_TACTIC_STAT -> event.tag = "命中率"
        }
        event.send()

        // Only hit rate and average odds are reported to ExpertEventReporter; other types map to
        // null and are skipped.
        val eventType = when (selectedType) {
            EXP_CHART_BUTTON_TYPE_TACTIC_STAT -> "hit_rate"
            EXP_CHART_BUTTON_TYPE_MONTH_AVE_ODDS -> "average_odds"
            else -> null
        }
        eventType?.let {
            ExpertEventReporter.switchPerformanceChart(it)
        }
    }

    /**
     * 渲染chart内容
     */
    private fun renderChart(isAnimate: Boolean) {
        // selectedType is passed on as the chart type, so these constants line up with
        // LineChartManager's types 1 to 3.
        when (selectedType) {
            EXP_CHART_BUTTON_TYPE_MONTH_AVE_ODDS -> {
                chartManager.setMonthAveOddsData(
                    headerModel?.monthAveOddsList,
                    selectedType,
                    isAnimate
                )
            }
            EXP_CHART_BUTTON_TYPE_EARNING_RATE -> {
                chartManager.setEarningRateData(headerModel?.earningRateList, selectedType, isAnimate)
            }
            EXP_CHART_BUTTON_TYPE_TACTIC_STAT -> {
                chartManager.setTacticStatData(headerModel?.tacticStatList, selectedType, isAnimate)
            }
        }
    }


    /**
     * 按钮Id对应的图表类型
     */
    private fun typeForButtonId(buttonId: Int): Int {
        // Only the two buttons in this layout map to chart types; any other id gives NONE.
        return when (buttonId) {
            R.id.vTacticStat -> EXP_CHART_BUTTON_TYPE_TACTIC_STAT
            R.id.vMonthAveOdds -> EXP_CHART_BUTTON_TYPE_MONTH_AVE_ODDS
            else -> EXP_CHART_BUTTON_TYPE_NONE
        }
    }

    /**
     * 更新头部
     */
    private fun updateHeader() {
        chartButtons.clear()
        // 近期战绩
        updateButtonVisibility(binding.vTacticStat, headerModel?.tacticStatList)
        // 平均赔率
        if (SwitchManager.isSpecialChannel) {
            // In the special channel the average-odds button is hidden whatever data it has.
            binding.vMonthAveOdds.visibility = View.GONE
        } else {
            updateButtonVisibility(binding.vMonthAveOdds, headerModel?.monthAveOddsList)
        }

        // With no visible button the whole card is hidden and nothing is rendered.
        if (ListUtils.isEmpty(chartButtons)) {
            itemView.visibility = View.GONE
        } else {
            itemView.visibility = View.VISIBLE
            // A selection from an earlier bind is kept while its button is visible. Otherwise the
            // holder falls back to the first visible button.
            if (selectedType == EXP_CHART_BUTTON_TYPE_NONE || chartButtons.none { typeForButtonId(it.id) == selectedType }) {
                chartButtons.getOrNull(0)?.let {
                    selectedType = typeForButtonId(it.id)
                    binding.chartRadioGroup.check(it.id)
                }
            }
            // The bind-time draw is not animated; only user switches animate.
            renderChart(false)
        }
    }

    override fun bindData(model: BaseListModel?) {
        // Any other model hides the row, so a reused holder shows nothing stale.
        if (model !is ExpChartHeaderModel) {
            itemView.visibility = View.GONE
            return
        }
        headerModel = model

        updateHeader()
    }
}
