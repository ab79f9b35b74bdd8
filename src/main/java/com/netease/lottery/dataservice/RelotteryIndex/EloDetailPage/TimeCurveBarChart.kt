/*
 * Draws a series of odds difference rates as a bar chart, one bar per point, with three horizontal
 * reference lines and labels in percent. showTimeCurve is the single entry point. It stores the
 * model, configures the chart, builds entries in buildBarData and then calls setupAxes, which
 * reads the range that buildBarData leaves in axisMin and axisMax. Every plotted value is shifted
 * by baseOddsDiffRate so that one reference line sits at chart zero. OddsValueFormatter and
 * XYMarkerView add that shift back and print the value times 100 as a percent.
 */
package com.netease.lottery.dataservice.RelotteryIndex.EloDetailPage

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.ViewPortHandler
import com.netease.lottery.model.PointVoListModel
import com.netease.lottery.model.TimeCurveModel
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import java.text.DecimalFormat

class TimeCurveBarChart @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BarChart(context, attrs, defStyleAttr) {

    private var curve: TimeCurveModel? = null
    // Both the x-axis labels and the final highlight look up points in this list by bar index, so
    // it must stay in the same order as the entries.
    var mList: List<PointVoListModel>? = null
    // buildBarData writes these range bounds and setupAxes reads them.
    private var axisMin: Float = 0f
    private var axisMax: Float = 0f
    private var barData: BarData? = null
    // Keeps one decimal place, and callers multiply by 100 first, so a rate of 0.083 prints as
    // 8.3.
    private val oddsFormat = DecimalFormat("######0.0")

    // 数据偏移量：正坐标为红时取基准值，否则取其相反数
    private val baseOddsDiffRate
        get() = if (curve != null) {
            // Example: with a base rate of 0.05 and a red flag of 1, the shift is 0.05, so the
            // base, theory and negative base lines fall at 0, -0.05 and -0.1. With any other flag
            // the shift is -0.05, and the lines fall at 0.1, 0.05 and 0.
            if (curve!!.plusCoordinateRed == 1) {
                curve?.baseOddsDiffRate ?: 0f
            } else {
                -(curve?.baseOddsDiffRate ?: 0f)
            }
        } else {
            0f
        }

    // 设置坐标轴
    private fun setupAxes() {
        // Each line's position subtracts the shift in the same way the bars do, while its label
        // shows the unshifted rate times 100.
        val baseOddsLimitLine = LimitLine((curve?.baseOddsDiffRate ?: 0f) - baseOddsDiffRate, UserUtil.formatNumber(oddsFormat.format((curve?.baseOddsDiffRate ?: 0f) * 100)) + "%")
        baseOddsLimitLine.apply {
            lineWidth = 1f
            lineColor = context.getColor(R.color.text3)
            labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
            textSize = 10f
            textColor = context.getColor(R.color.text3)
        }
        // This line sits where the real rate is zero, so after the shift it lies between the two
        // base lines.
        val theoryOddsLimitLine = LimitLine(0f - baseOddsDiffRate, "${curve?.diffTheoryName} ${curve?.diffTheoryOdds}")
        theoryOddsLimitLine.apply {
            lineWidth = 1f
            enableDashedLine(10f, 10f, 0f)
            lineColor = context.getColor(R.color.text3)
            labelPosition = LimitLine.LimitLabelPosition.LEFT_TOP
            textSize = 10f
            textColor = context.getColor(R.color.text3)
        }
        val nBaseOddsLimitLine = LimitLine(-(curve?.baseOddsDiffRate ?: 0f) - baseOddsDiffRate, UserUtil.formatNumber(oddsFormat.format(-(curve?.baseOddsDiffRate ?: 0f) * 100)) + "%")
        nBaseOddsLimitLine.apply {
            lineWidth = 1f
            lineColor = context.getColor(R.color.text3)
            labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP
            textSize = 10f
            textColor = context.getColor(R.color.text3)
        }
        axisLeft.apply {
            enableGridDashedLine(10f, 5f, 0f)
            setDrawZeroLine(false)
            setDrawGridLines(true)
            valueFormatter = OddsValueFormatter()
            // A step of 0.01 in shifted units is one percentage point once the formatter
            // multiplies by 100.
            granularity = 0.01f
            // Old lines are removed first so that repeated showTimeCurve calls do not stack
            // duplicate lines.
            limitLines.clear()
            addLimitLine(baseOddsLimitLine)
            addLimitLine(theoryOddsLimitLine)
            addLimitLine(nBaseOddsLimitLine)
            textColor = context.getColor(R.color.text3)
            // This range comes from buildBarData, so that method must run before this one.
            axisMinimum = axisMin
            axisMaximum = axisMax
            // The reference lines are drawn over the bars, not behind them.
            setDrawLimitLinesBehindData(false)
        }

        xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            granularity = 1f // 间隔一个单位
            setDrawGridLines(false)   // 不显示网格
            textColor = context.getColor(R.color.text3)
            // An axis value that falls outside the list, or a missing time string, gives an empty
            // label.
            valueFormatter = IAxisValueFormatter { value, _ ->
                mList?.getOrNull(value.toInt())?.predictTimeStr ?: ""
            }
        }
        setNoDataText("暂无图表数据")
        setNoDataTextColor(context.getColor(R.color.text3))

        // Each call installs a fresh marker bound to the current shift.
        marker = XYMarkerView(context)
        legend.isEnabled = false
    }

    // 设置数据
    private fun buildBarData() {
        val values = mutableListOf<BarEntry>()
        val colorList = mutableListOf<Int>()
        // The range starts at the two base lines and widens for each point. Example: with a base
        // of 0.05 and a shift of 0.05, the range starts at [-0.1, 0]; a rate of 0.12 plots at 0.07
        // and raises axisMax to 0.07.
        axisMax = (curve?.baseOddsDiffRate ?: 0f) - baseOddsDiffRate
        axisMin = -(curve?.baseOddsDiffRate ?: 0f) - baseOddsDiffRate
        mList?.forEachIndexed { index, it ->
            values.add(BarEntry(index.toFloat(), it.euOddsDiffRate - baseOddsDiffRate))
            axisMax = axisMax.coerceAtLeast(it.euOddsDiffRate - baseOddsDiffRate)
            axisMin = axisMin.coerceAtMost(it.euOddsDiffRate - baseOddsDiffRate)
            // One color is added per entry, in the same order as values: red when isBetGoodTime is
            // 1, text4 otherwise.
            if (it.isBetGoodTime == 1) {
                colorList.add(context.getColor(R.color.text_red1))
            } else {
                colorList.add(context.getColor(R.color.text4))
            }
        }

        val set = BarDataSet(values, "")
        set.colors = colorList
        // Value text colors match the bars even though setDrawValues(false) below hides the
        // values.
        set.valueTextColors = colorList
        barData = BarData(set)
        barData?.setDrawValues(false)
        barData?.setValueFormatter(OddsValueFormatter())
        // Bars take 0.95 of each one-unit x slot, which leaves a thin gap between them.
        barData?.barWidth = 0.95f
    }

    // 配置表格基础属性
    private fun configureChart(mChart: BarChart, dragEnabled: Boolean) {
        // 右侧y坐标消失
        mChart.axisRight.isEnabled = false

        mChart.setDrawGridBackground(false)
        mChart.description.isEnabled = false
        // enable touch gestures
        mChart.setTouchEnabled(true)

        // enable scaling and dragging
        mChart.isDragEnabled = dragEnabled
        // One flag turns on both dragging and scaling. The detail screen passes true and the list
        // row passes false.
        mChart.setScaleEnabled(dragEnabled)
        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(false)
        // Adds extra padding of 2dp on the left, 5dp on the right and 5dp at the bottom, converted
        // to pixels.
        mChart.setExtraOffsets(DeviceUtil.dpToPx(context, 2f).toFloat(), 0f, DeviceUtil.dpToPx(context, 5f).toFloat(), DeviceUtil.dpToPx(context, 5f).toFloat())
    }

    fun showTimeCurve(timeCurve: TimeCurveModel?, full: Boolean) {
        // Returning here leaves whatever chart was shown before unchanged.
        if (timeCurve?.pointVoList.isNullOrEmpty()) {
            return
        }
        // The model must be stored first because the shift getter, the formatters and the x labels
        // all read curve and mList.
        curve = timeCurve
        mList = timeCurve?.pointVoList
        clear()
        configureChart(this, full)
        // Bars must be built before setupAxes, which uses the axisMin and axisMax computed here.
        buildBarData()
        setupAxes()
        data = barData
        // At least ten bars stay in view, which caps how far a user can zoom in.
        setVisibleXRangeMinimum(10f)
        animateX(2000)
        invalidate()
        mList?.let {
            // Highlights the last bar so that the marker shows the newest point when the chart
            // opens.
            highlightValue((it.size - 1).toFloat(), mList?.getOrNull(mList!!.size - 1)?.euOddsDiffRate ?: 0f, 0)
        }
    }

    private inner class OddsValueFormatter : IValueFormatter, IAxisValueFormatter {

        override fun getFormattedValue(value: Float, entry: Entry, dataSetIndex: Int, viewPortHandler: ViewPortHandler): String {
            // Example: a bar at 0.03 with a shift of 0.05 gives (0.03+0.05)*100 = 8.0, which
            // passes through UserUtil.formatNumber and then gets "%" appended.
            return UserUtil.formatNumber(oddsFormat.format((value + baseOddsDiffRate) * 100)) + "%"
        }

        override fun getFormattedValue(value: Float, axis: AxisBase): String {
            return UserUtil.formatNumber(oddsFormat.format((value + baseOddsDiffRate) * 100)) + "%"
        }

    }

    inner class XYMarkerView(context: Context) : MarkerView(context, R.layout.custom_marker_view) {
        private val contentText: TextView? = findViewById(R.id.tvContent)
        override fun getOffset(): MPPointF {
            // Centers the marker horizontally and places it above the touched point.
            return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
        }

        @SuppressLint("SetTextI18n")
        override fun refreshContent(e: Entry, highlight: Highlight) {
            // Uses the same un-shift and percent conversion as OddsValueFormatter. The text is set
            // before the super call.
            contentText?.text = UserUtil.formatNumber(oddsFormat.format((e.y + baseOddsDiffRate) * 100)) + "%"
            super.refreshContent(e, highlight)
        }

    }

}
