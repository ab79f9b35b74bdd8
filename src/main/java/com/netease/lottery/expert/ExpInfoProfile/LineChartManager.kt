/*
 * Draws one line chart of an expert's record (hit rate, earning rate or monthly average odds) on
 * the LineChart passed in. Each public setter stores chartType, turns its model list into
 * LineChartModel points and hands them to showData. showData clears the chart, applies
 * setupChart's base settings, then runs setupData to build the data set, axes and marker.
 * modelList, chartType and maxIndex are read later by the label formatters and the marker while
 * the chart draws, so they always reflect the latest setter call.
 */
package com.netease.lottery.expert.ExpInfoProfile

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.netease.lottery.model.EarningRateListModel
import com.netease.lottery.model.LineChartModel
import com.netease.lottery.model.MonthAveOddsModel
import com.netease.lottery.model.TacticStatModel
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R

/**
 * Each instance drives only the chart given here, and every setter call replaces what that chart
 * shows.
 */
class LineChartManager(
    private val context: Context,
    private val chart: LineChart
) {
    /**
     * Rebuilt by setupData only when there is at least one point, then assigned to chart.data.
     */
    private var lineData: LineData? = null
    /**
     * Index in modelList of the largest YValue, found in setupData; it sets the axis top for type
     * 3 and picks the point highlighted at first display.
     */
    private var maxIndex = 0
    /**
     * 1, 2 and 3 select hit rate, earning rate and average odds styling (see the names in
     * setupData); read lazily by the formatters and the marker.
     */
    private var chartType: Int = 0
    /**
     * The list being charted; every entry's x value is an index into it.
     */
    private var modelList: List<LineChartModel?>? = null

    /**
     * Hides both Y axes and allows dragging without scaling; setupData re-enables the left axis
     * when there is data, so it must run after this.
     */
    private fun setupChart() {
        // 右侧Y轴不显示
        chart.axisRight.isEnabled = false
        // 左侧Y轴不显示
        chart.axisLeft.isEnabled = false

        // 不显示网格背景
        chart.setDrawGridBackground(false)

        // 图表描述文字
        chart.description.isEnabled = false

        // 支持触摸手势
        chart.setTouchEnabled(true)
        // 是否可拖拽
        chart.isDragEnabled = true
        // 是否可缩放, 默认(true)
        chart.setScaleEnabled(false)
        // 设置XY轴是否可缩放
        chart.setPinchZoom(false)

        // 内容偏移
        chart.setExtraOffsets(
            DeviceUtil.dpToPx(context, 3f).toFloat(),
            DeviceUtil.dpToPx(context, 8f).toFloat(),
            DeviceUtil.dpToPx(context, 10f).toFloat(),
            DeviceUtil.dpToPx(context, 5f).toFloat()
        )
    }

    /**
     * Builds entries, axes and marker from modelList and highlights the maximum; with no non-null
     * models it draws nothing.
     */
    private fun setupData() {
        val values = mutableListOf<Entry>()
        maxIndex = 0

        // The index counts null models too, so x stays equal to the list index that
        // formatXAxisLabel and the marker look up.
        modelList?.onEachIndexed { index, model ->
            model?.apply {
                values.add(Entry(index.toFloat(), YValue.toFloat()))
                // Example: YValues 30, 80, 50 give maxIndex 0, then 1 (30 < 80), then it stays 1
                // (80 is not < 50); a tie keeps the earlier index, and a null model at maxIndex
                // compares as 0.
                if ((modelList?.getOrNull(maxIndex)?.YValue ?: 0f) < YValue) {
                    maxIndex = index
                }
            }
        }
        if (values.isNotEmpty()) {
            // Name of the data set only; the legend is turned off below, so it is not drawn.
            val chartName = when (chartType) {
                1 -> "命中率"
                2 -> "盈利率"
                3 -> "平均赔率"
                else -> ""
            }
            // 定义数据集
            val lineDataSet = LineDataSet(values, chartName)
            lineDataSet.apply {
                //设置颜色
                color = context.getColor(R.color.red1)
                // 显示拐点
                setDrawCircles(true)
                // 设置拐点宽度
                lineWidth = 3f
                // 拐点半径
                circleRadius = 5f
                // 拐点内圆半径
                circleHoleRadius = 2f
                // 拐点颜色
                setCircleColor(context.getColor(R.color.red1))
                // 绘制拐点内圆
                setDrawCircleHole(true)
                // 设置高亮显示
                highLightColor = context.getColor(R.color.red1)
                highlightLineWidth = 1f
                // 开启或关闭突出显示点x轴的线。
                setDrawVerticalHighlightIndicator(true)
                // 开启或关闭突出显示点y轴的线。
                setDrawHorizontalHighlightIndicator(false)
                // 绘制每个值的数字
                setDrawValues(true)

                // 折线面积图
                if (chartType == 2) {
                    // Earning rate is drawn as a bare line; the other types fill the area under
                    // the line.
                    fillAlpha = 0
                    setDrawFilled(false)
                } else {
                    fillAlpha = 0xff
                    setDrawFilled(true)
                    // 如果>18(4.3) 才绘制渐变
                    if (Utils.getSDKInt() >= 18) {
                        // The same gradient drawable fills both the hit-rate and the average-odds
                        // charts.
                        val drawable = ContextCompat.getDrawable(context, R.drawable.hit_rate_bg)
                        // 设置填充背景
                        fillDrawable = drawable
                    } else {
                        // 设置填充色
                        fillColor = Color.WHITE
                    }
                }

                // 自定义线上的标签格式
                valueFormatter =
                    IValueFormatter { value, entry, dataSetIndex, viewPortHandler ->
                        formatValueLabel(value, entry, dataSetIndex, viewPortHandler)
                    }
                // 设置标签文字大小
                valueTextSize = 8f
                valueTextColor = context.getColor(R.color.text4)
            }
            // 构建数据
            val dataSets = mutableListOf<ILineDataSet>()
            dataSets.add(lineDataSet)
            // The single data set sits at index 0, which the highlightValue call below refers to.
            lineData = LineData(dataSets)

            // y轴设置
            val leftAxis = chart.axisLeft
            // setupChart disabled this axis, so isEnabled is set back to true here.
            leftAxis.apply {
                granularity = 1f
                textSize = 9f
                textColor = context.getColor(R.color.text4)
                setDrawZeroLine(true)
                isEnabled = true
                setDrawGridLines(true)
                // 设置网格线是否是虚线
                enableGridDashedLine(10f, 10f, 0f)
                // 设置网格线颜色
                gridColor = 0x33768098
                // Hit rate is fixed to 0–100; earning rate lets the library fit the range to the
                // data; any other type runs from 0 to the maximum plus one.
                if (chartType == 1) {
                    setLabelCount(5, false)
                    axisMinimum = 0f
                    axisMaximum = 100f
                } else if (chartType == 2) {
                    setLabelCount(5, false)
                    resetAxisMinimum()
                    resetAxisMaximum()
                } else {
                    setLabelCount(5, false)
                    axisMinimum = 0f
                    // Example: a maximum YValue of 2.7 truncates to 2, so the axis top is 3; with
                    // no model at maxIndex the top is 1.
                    axisMaximum = (modelList?.getOrNull(maxIndex)?.YValue?.toInt() ?: 0) + 1f
                }
                setDrawLimitLinesBehindData(false)
                valueFormatter = IAxisValueFormatter { value, axis ->
                    formatLeftAxisLabel(value, axis)
                }
            }

            // x轴设置
            val xAxis = chart.xAxis
            xAxis.apply {
                // X轴放到底部
                position = XAxis.XAxisPosition.BOTTOM
                // 设置是否绘制标签
                setDrawLabels(true)
                // 设置标签文字大小
                textSize = 9f
                textColor = context.getColor(R.color.text4)
                // 设置标签之间的大小, >=1, 设置为1, 标签全部显示
                granularity = 1f
                isEnabled = true
                setDrawGridLines(true)
                gridColor = 0x33768098
                // 设置网格线是否是虚线
                enableGridDashedLine(10f, 10f, 0f)

                // With granularity 1 the labels fall only on whole indices, which formatXAxisLabel
                // maps to model labels.
                setLabelCount(4, false)
                valueFormatter = IAxisValueFormatter { value, axis ->
                    formatXAxisLabel(value, axis)
                }
            }

            // 点击数据点显示的悬浮窗口
            chart.setNoDataText("")
            (XYMarkerView(context)).let {
                // Links the marker to this chart before installing it as the chart's marker.
                it.chartView = chart
                chart.marker = it
            }
            // 不显示左下角的Label
            chart.legend.isEnabled = false

            // 设置数据
            chart.data = lineData
            // 刷新UI
            chart.invalidate()

            this.modelList?.getOrNull(maxIndex)?.let {
                // Selects the highest point after drawing so its marker is shown straight away.
                chart.highlightValue(maxIndex.toFloat(), it.YValue, 0)
            }
        } else {
            chart.setNoDataText("")
        }
    }

    /**
     * 折线上展示的数据格式
     * @param value 对应Y值
     * @param entry
     * @param dataSetIndex
     * @param viewPortHandler
     * @return
     */
    private fun formatValueLabel(
        value: Float,
        entry: Entry?,
        dataSetIndex: Int,
        viewPortHandler: ViewPortHandler?
    ): String {
        // Types 1 and 2 truncate toward zero, so 45.8 becomes "45%"; other types print the raw
        // float, such as "1.85".
        return when (chartType) {
            1 -> "${value.toInt()}%"
            2 -> "${value.toInt()}%"
            else -> "$value"
        }
    }

    /**
     * 坐标轴算法
     * @param value
     * @param axis
     * @return
     */
    private fun formatLeftAxisLabel(value: Float, axis: AxisBase?): String {
        return when (chartType) {
            // Trailing spaces pad the labels away from the plot area.
            1 -> "${value.toInt()}%   "
            2 -> "${value.toInt()}%   "
            else -> "${value.toInt()}   "
        }
    }

    /**
     * 坐标轴算法
     * @param value
     * @param axis
     * @return
     */
    private fun formatXAxisLabel(value: Float, axis: AxisBase?): String {
        // Example: value 2.0 gives index 2 and, for an XValue of 近10场, the label " 近10场"; an index
        // with no model gives an empty label.
        val index = value.toInt()
        val label = this@LineChartManager.modelList?.getOrNull(index)?.XValue
        return if (label == null) "" else " $label"
    }

    /**
     * 显示图标
     * @param list
     */
    private fun showData(list: List<LineChartModel?>?, isAnimate: Boolean) {
        // Only a non-empty list replaces modelList; the else branch clears the chart and keeps the
        // previous modelList.
        if (!list.isNullOrEmpty()) {
            this@LineChartManager.modelList = list
            chart.visibility = View.VISIBLE
            // 清理当前chart数据
            chart.clear()
            // 设置chart
            setupChart()
            // 设置数据
            setupData()

            if (isAnimate) {
                // Animates the line rising from the axis over 500 ms; bind-time renders pass
                // false.
                chart.animateY(500)
            }
        } else {
            chart.visibility = View.VISIBLE
            // 清理当前chart数据
            chart.clear()
            // 设置chart
            setupChart()

            chart.setNoDataText("")
        }
    }

    /**
     * 点击标记View
     * @property context
     * @constructor
     */
    inner class XYMarkerView(context: Context) : MarkerView(context, R.layout.custom_marker_view_2) {
        /**
         * Marker text view shown when a point is highlighted, filled in by refreshContent.
         */
        private val contentText: TextView
        override fun getOffset(): MPPointF {
            // Shifts the marker left by half its width and up by its full height, so it sits
            // centered above the point.
            return MPPointF(-(width / 2).toFloat(), (-height).toFloat())
        }

        override fun draw(canvas: Canvas, posX: Float, posY: Float) {
            super.draw(canvas, posX, posY)
        }

        @SuppressLint("SetTextI18n")
        override fun refreshContent(entry: Entry, highlight: Highlight) {
            // Percentage types look up the model at the entry's x index and put its XItemDes, when
            // present, before the number.
            if (chartType == 1 || chartType == 2) {
                val desc = this@LineChartManager.modelList
                    ?.getOrNull(entry.x.toInt())?.XItemDes
                if (desc != null) {
                    contentText.text = "$desc ${UserUtil.formatNumber(entry.y)}%"
                } else {
                    contentText.text = "${UserUtil.formatNumber(entry.y)}%"
                }
            } else {
                contentText.text = UserUtil.formatNumber(entry.y)
            }
            // MarkerView's refreshContent measures and lays out the view, so it runs after the
            // text has changed.
            super.refreshContent(entry, highlight)
        }

        init {
            // The layout must contain tvContent; otherwise the !! throws when the marker is
            // constructed.
            contentText = findViewById<TextView>(R.id.tvContent)!!
        }
    }

    // ----------------------------- 战绩 -----------------------------
    fun setTacticStatData(list: List<TacticStatModel?>?, chartType: Int, isAnimate: Boolean) {
        // Each non-null model becomes a point labeled 近N场, with N from getxMatches() and the hit
        // rate as Y; on a null or empty list, chartType and the chart stay as they were.
        if (!list.isNullOrEmpty()) {
            this.chartType = chartType
            val lineList = mutableListOf<LineChartModel>()
            list.forEach {
                it?.apply {
                    lineList.add(
                        LineChartModel(
                            "近${this.getxMatches()}场",
                            this.matchesHitRate.toFloat(),
                            this.matchesPOARate
                        )
                    )
                }
            }
            this.showData(lineList, isAnimate)
        } else {
            chart.setNoDataText("")
        }
    }

    fun setEarningRateData(
        list: List<EarningRateListModel?>?,
        chartType: Int,
        isAnimate: Boolean
    ) {
        if (!list.isNullOrEmpty()) {
            this.chartType = chartType
            val lineList = mutableListOf<LineChartModel>()
            list.forEach {
                it?.apply {
                    lineList.add(
                        LineChartModel(
                            "近${this.matches}场",
                            this.earningRate
                        )
                    )
                }
            }
            this.showData(lineList, isAnimate)
        } else {
            chart.setNoDataText("")
        }
    }

    fun setMonthAveOddsData(
        list: List<MonthAveOddsModel?>?,
        chartType: Int,
        isAnimate: Boolean
    ) {
        if (!list.isNullOrEmpty()) {
            this.chartType = chartType
            val lineList = mutableListOf<LineChartModel>()
            list.forEach {
                it?.apply {
                    lineList.add(
                        LineChartModel(
                            "${this.monthTag}",
                            this.averOdds
                        )
                    )
                }
            }
            this.showData(lineList, isAnimate)
        } else {
            chart.setNoDataText("")
        }
    }
}
