package com.netease.lottery.expert.ai_exp_info

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.LineChart
import com.netease.lottery.expert.ExpInfoProfile.LineChartManager
import com.netease.lottery.model.TacticStatModel

/**
 * The AI expert's recent hit rates ("近N场"), drawn as one hit-rate line the way the expert
 * profile draws it.
 */
class AiLineChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LineChart(context, attrs) {

    private val chartManager = LineChartManager(context, this)

    /** A null or empty list leaves the chart without data. */
    fun setData(list: List<TacticStatModel>?, isAnimate: Boolean) {
        chartManager.setTacticStatData(list, 1, isAnimate)
    }

    fun hasData(): Boolean = (data?.dataSetCount ?: 0) > 0
}
