/*
 * Shows one match's team rating scores, its win, draw and loss probabilities, and a two-line chart
 * of home and away historical scores indexed by season round. bindData is the entry point. On null
 * input it hides both sections; otherwise it fills the texts, stores scoreInfo and calls
 * refreshChart. refreshChart clears the chart and, when there is history, copies it to historyList
 * and then runs chart options, line data and axes in turn before attaching the data. historyList
 * is state shared by buildLineData and by the x-axis formatter, which reads it when labels are
 * drawn. Tapping the rank-score view opens the league ranking list.
 */
package com.netease.lottery.dataservice.RelotteryIndex.EloDetailPage

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.netease.lottery.databinding.LevelCurveLinearLayoutBinding
import com.netease.lottery.dataservice.RelotteryIndex.LeagueRankScore.RelotteryIndexRankScoreListFragment
import com.netease.lottery.model.HistoryModel
import com.netease.lottery.model.TeamScoreInfoModel
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class LevelCurveViewHolder constructor(view: View, fragment: Fragment) :
    BaseViewHolder<TeamScoreInfoModel>(view) {

    /**
     * Bound lazily from itemView; the first access happens in init, when the click listener is
     * attached.
     */
    private val binding: LevelCurveLinearLayoutBinding by lazy {
        LevelCurveLinearLayoutBinding.bind(
            itemView
        )
    }
    private val fragment: Fragment = fragment
    /**
     * Set only by a non-null bindData and never reset, so a later null bind keeps the previous
     * value.
     */
    private var scoreInfo: TeamScoreInfoModel? = null
    /**
     * Read at draw time by the x-axis formatter, so labels always reflect the most recently
     * charted history.
     */
    private var historyList: MutableList<HistoryModel>? = null
    /**
     * Rebuilt by buildLineData on each refresh that has history, then assigned to the chart.
     */
    private var lineData: LineData? = null

    init {
        //跳转到积分列表页面
        binding.rankScore.setOnClickListener {
            // scoreInfo is read when the tap happens, not when the listener is created, so the
            // latest bind is used; before any bind the league id falls back to 0.
            RelotteryIndexRankScoreListFragment.launch(
                fragment.activity,
                scoreInfo?.leagueMatchId ?: 0
            )
        }
    }

    /**
     * Runs after buildLineData on each refresh, and installs a new formatter and a new marker
     * every time.
     */
    private fun setupAxes() {
        //左y轴
        val yAxisLeft = binding.chart.axisLeft
        yAxisLeft.granularity = 1f // 设置最小间隔，防止当放大时
        // 设置y坐标的网格风格为虚线
        yAxisLeft.enableGridDashedLine(10f, 5f, 0f)
        yAxisLeft.setDrawZeroLine(false)
        yAxisLeft.textColor = context.getColor(R.color.text3)
        yAxisLeft.setDrawLimitLinesBehindData(true)

        //x轴
        val xAxis = binding.chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // A step of 1 puts x labels on whole numbers, which match the list indices buildLineData
        // uses as x values.
        xAxis.granularity = 1f
        //x轴网格
        xAxis.setDrawGridLines(false)
        xAxis.textColor = context.getColor(R.color.text3)
        //x坐标轴展示不同的数据内容
        xAxis.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase): String {
                // The float axis value is truncated to a list index. For example, 2.0 gives index
                // 2, labelled with the third entry's season and round; an index outside the list,
                // such as -1 or the list size, gives an empty label.
                val valueIndex = value.toInt()
                return if (historyList?.getOrNull(valueIndex) != null) {
                    val season = historyList?.getOrNull(valueIndex)?.season
                    val round = historyList?.getOrNull(valueIndex)?.round
                    "${season}年 ${round}轮"
                } else {
                    ""
                }
            }
        }
        //没有数据显示text
        binding.chart.setNoDataText("暂无图表数据")
        //没有数据显示text color
        binding.chart.setNoDataTextColor(context.getColor(R.color.text3))
        //标记点详情展示
        val mv = XYMarkerView(fragment.activity)
        // Once the marker is set, touching a point shows its y value through XYMarkerView.
        binding.chart.marker = mv

        binding.chart.legend.isEnabled = false

    }

    /**
     * Each history item becomes x = its index in historyList and y = the team's score, with a
     * separate entry list for home and for away.
     */
    private fun buildLineData() {
        val homeEntries: MutableList<Entry> = ArrayList()
        val awayEntries: MutableList<Entry> = ArrayList()

        historyList?.forEachIndexed { index, history ->
            // 如果为null，正常展示，index对应的实际值为0
            if (history == null || history.homeScore != 0) {
                homeEntries.add(
                    Entry(
                        index.toFloat(),
                        history?.homeScore?.toFloat() ?: 0f
                    )
                )
            }
            if (history == null || history.awayScore != 0) {
                awayEntries.add(
                    Entry(
                        index.toFloat(),
                        history?.awayScore?.toFloat() ?: 0f
                    )
                )
            }
        }

        // create a dataset and give it a type 绘制线
        val homeColor = context.getColor(R.color.red1)
        val awayColor = context.getColor(R.color.grey_blue1)

        // 主队
        val homeSet: LineDataSet =
            LineDataSet(
                homeEntries, scoreInfo?.home
            )
        homeSet.fillAlpha = 0
        homeSet.color = homeColor
        homeSet.setCircleColor(homeColor)
        homeSet.lineWidth = 1f
        // Small solid dots, with no hole, mark each entry on the line.
        homeSet.circleRadius = 1f
        homeSet.setDrawCircleHole(false)
        // The score values are drawn beside the points in small grey text, the same as for the
        // away set.
        homeSet.valueTextSize = 6f
        homeSet.formLineWidth = 1f
        homeSet.valueTextColor = context.getColor(R.color.text3)

        // 客队
        val awaySet: LineDataSet =
            LineDataSet(
                awayEntries, scoreInfo?.away
            )
        awaySet.fillAlpha = 0
        awaySet.color = awayColor
        awaySet.setCircleColor(awayColor)
        awaySet.lineWidth = 1f
        awaySet.circleRadius = 1f
        awaySet.setDrawCircleHole(false)
        awaySet.valueTextSize = 6f
        awaySet.formLineWidth = 1f
        awaySet.valueTextColor = context.getColor(R.color.text3)

        // Home is added first and away second, which fixes their order inside LineData.
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(homeSet) // add the data sets
        dataSets.add(awaySet)
        // create a data object with the data sets
        lineData = LineData(dataSets)
    }

    /**
     * Touch stays on while drag and scale are off, so a touch only highlights a point and shows
     * the marker; it never moves the view.
     */
    private fun setupChartOptions() {
        binding.chart.axisRight.isEnabled = false
        binding.chart.setDrawGridBackground(false)
        binding.chart.description.isEnabled = false
        binding.chart.setTouchEnabled(true)
        binding.chart.setDragEnabled(false)
        binding.chart.setScaleEnabled(false)
        // 如果此值设置为false, 图表的X轴和Y轴可以分别进行独立的缩放。如果设置为true则只能按比例缩放，或者需要setPinchZoom值设置为true才能正常允许XY轴分别进行独立的缩放
        binding.chart.setPinchZoom(false)
        // The arguments are left, top, right and bottom padding: 2dp on the left, none on top, and
        // 5dp on the right and at the bottom.
        binding.chart.setExtraOffsets(
            DeviceUtil.dpToPx(fragment.activity, 2f).toFloat(),
            0f,
            DeviceUtil.dpToPx(fragment.activity, 5f).toFloat(),
            DeviceUtil.dpToPx(fragment.activity, 5f).toFloat()
        )
    }

    private fun refreshChart() {
        // clear() comes before returning here, so missing or empty history leaves the chart empty
        // instead of as the previous binding drew it.
        binding.chart.clear()
        if (scoreInfo?.history.isNullOrEmpty()) {
            return
        }
        // Must be set before buildLineData and setupAxes, because both read historyList.
        historyList = scoreInfo?.history
        setupChartOptions()
        buildLineData()
        setupAxes()
        // Attached only after the axes and formatter are configured, so the first draw already
        // uses them.
        binding.chart.data = lineData
        // （1）数据动画：2s内执行完从左至右的数据动画效果
        binding.chart.animateX(2000) //数据x坐标轴从左至右动画
        binding.chart.invalidate()
    }

    override fun bindData(teamScoreInfo: TeamScoreInfoModel?) {
        try {

            if (teamScoreInfo == null) {
                // Leaves the previous texts and chart in place; they only show again after a later
                // non-null bind.
                binding.levelCurveView.visibility = View.GONE
                binding.levelCurveChatView.visibility = View.GONE
                return
            }
            binding.levelCurveView.visibility = View.VISIBLE
            binding.levelCurveChatView.visibility = View.VISIBLE

            // Stored before refreshChart, which reads scoreInfo to get the history and the series
            // labels.
            scoreInfo = teamScoreInfo
            binding.homeRatingScore.text = "${scoreInfo?.homeRatingScore}"
            binding.awayRatingScore.text = "${scoreInfo?.awayRatingScore}"
            binding.winProbability.text = scoreInfo?.winProbability
            binding.drawProbability.text = scoreInfo?.drawProbability
            binding.lossProbability.text = scoreInfo?.lossProbability
            binding.home.text = scoreInfo?.home
            binding.away.text = scoreInfo?.away

            // Runs last, so the text fields are already filled even if charting throws.
            refreshChart()
        } catch (e: Exception) {
            // Any exception is printed and swallowed, which can leave this row partly updated.
            e.printStackTrace()
        }
    }

    /**
     * Marker drawn for a touched point using custom_marker_view; it shows only that entry's y
     * value.
     */
    @Suppress("DEPRECATION")
    inner class XYMarkerView(context: Context?) :
        MarkerView(context, R.layout.custom_marker_view) {

        /**
         * May be null if the layout lacks tvContent, which is why it is updated with a safe call.
         */
        private val tvContent = findViewById<TextView>(R.id.tvContent)

        // 设置显示位置
        override fun getOffset(): MPPointF {
            // 居中于点
            return MPPointF(-(width / 2).toFloat(), -height.toFloat())
        }

        // 回调刷新内容(每次重新绘制)
        // e:塞入的ChartView的数据绑定对应的数据信息(第一个参数是Entry的x/y的坐标，而不是真实的对应坐标轴x,y的坐标)
        @SuppressLint("SetTextI18n")
        override fun refreshContent(e: Entry, highlight: Highlight) {
            // Shows the entry's y value, meaning the team's score, not its x index.
            tvContent?.text = "${UserUtil.formatFloat(e.y)}"
            // Called after the text is set, because the base MarkerView measures and lays itself
            // out in refreshContent, so the size then fits the new text.
            super.refreshContent(e, highlight)
        }


    }
}
