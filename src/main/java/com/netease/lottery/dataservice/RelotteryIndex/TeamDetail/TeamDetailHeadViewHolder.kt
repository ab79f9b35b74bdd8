/*
 * Shows the header of a team detail list: it binds the team name from a ScoreHistoryModel and
 * plots that model's score list as a line chart. The chart's look is set once in the constructor.
 * After that, bindData stores each model and updateChartData rebuilds a single data set from it.
 * The scoreList field is used both to build the chart and by the x-axis formatter, so axis labels
 * always come from the list plotted most recently. A marker view shows the formatted score of a
 * highlighted point just above it.
 */
package com.netease.lottery.dataservice.RelotteryIndex.TeamDetail

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.netease.lottery.databinding.TeamDetailHeadBinding
import com.netease.lottery.model.ScoreHistoryModel
import com.netease.lottery.model.ScoreListModel
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class TeamDetailHeadViewHolder(
    private val adapter: TeamDetailAdapter?,
    private val fragment: TeamDetailFragment?,
    view: View
) : BaseViewHolder<ScoreHistoryModel>(view), View.OnClickListener {
    /**
     * Last model bound; bindData sets it before updateChartData reads it.
     */
    private var scoreHistory: ScoreHistoryModel? = null
    /**
     * Set from scoreHistory only when that list is non-empty; the x-axis formatter indexes it by
     * an entry's x value, so points and labels share one list.
     */
    private var scoreList: List<ScoreListModel?>? = null
    /**
     * The binding is created on first use, which happens in init through initChart, so itemView
     * must already hold the inflated header layout.
     */
    private val bindingLazy = lazy {
        TeamDetailHeadBinding.bind(itemView)
    }

    private val binding: TeamDetailHeadBinding
        get() {
            return bindingLazy.value
        }

    init {
        initChart()
    }

    private fun initChart() {
        binding.vChart.axisRight.isEnabled = false
        binding.vChart.setDrawGridBackground(false)
        // no description text
        binding.vChart.description.isEnabled = false
        // enable touch gestures
        binding.vChart.setTouchEnabled(true)
        // enable scaling and dragging
        binding.vChart.isDragEnabled = true
        binding.vChart.setScaleEnabled(true)
        // if disabled, scaling can be done on x- and y-axis separately
        binding.vChart.setPinchZoom(false)
        // Adds 2dp on the left, nothing on top, and 5dp on the right and bottom around the chart
        // content.
        binding.vChart.setExtraOffsets(
            DeviceUtil.dpToPx(context, 2f).toFloat(),
            0f,
            DeviceUtil.dpToPx(context, 5f).toFloat(),
            DeviceUtil.dpToPx(context, 5f).toFloat()
        )
        val leftAxis = binding.vChart.axisLeft
        // Granularity 1 keeps y-axis label steps at least one unit apart, even when zoomed in.
        leftAxis.granularity = 1f
        leftAxis.enableGridDashedLine(10f, 5f, 0f)
        leftAxis.setDrawZeroLine(false)
        leftAxis.textColor = context.getColor(R.color.text3)

        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true)

        val xAxis: XAxis? = binding.vChart.xAxis
        xAxis?.position = XAxis.XAxisPosition.BOTTOM
        xAxis?.granularity = 1f
        xAxis?.setDrawGridLines(false)
        xAxis?.textColor = context.getColor(R.color.text3)
        // Maps an x value back to a list index: for value 2.0 it reads scoreList[2] and shows that
        // item's season and round; a null list or any index outside it gives an empty label.
        xAxis?.valueFormatter =
            IAxisValueFormatter { value, axis ->
                scoreList?.getOrNull(value.toInt())?.let {
                    return@IAxisValueFormatter "${it.season}年 ${it.round}轮"
                }
                return@IAxisValueFormatter ""
            }

        // Animates the line along x over 2500 ms.
        binding.vChart.animateX(2500)
        binding.vChart.setNoDataText("暂无图表数据")

        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        val mv = TeamDetailMarkerView(context)
        binding.vChart.marker = mv

        // hide the legend
        binding.vChart.legend.isEnabled = false
    }

    /**
     * Rebuilds the chart only when the model has a non-empty score list; a null or empty list
     * leaves whatever the chart already shows.
     */
    private fun updateChartData() {
        if (scoreHistory?.scoreList?.isNotEmpty() == true) {
            scoreList = scoreHistory?.scoreList
            binding.vChart.clear()

            val values = ArrayList<Entry>()
            // Elvis binds more loosely than until, so a null list iterates the empty range 0 until
            // 0.
            for (i in scoreList?.indices ?: 0 until 0) {
                // A null entry or null score counts as 0 and is skipped, but x stays the list
                // index: scores [3, 0, 5] give points (0, 3) and (2, 5), so the line jumps over
                // index 1.
                val score = scoreList?.getOrNull(i)?.score ?: 0
                if (score != 0) {
                    values.add(Entry(i.toFloat(), score.toFloat()))
                }
            }

            // One data set labelled with the team name; the legend is disabled, so that label is
            // not drawn.
            val set1: LineDataSet = LineDataSet(values, scoreHistory?.team).apply {
                fillAlpha = 0
                color = context.getColor(R.color.grey_blue1)
                setCircleColor(context.getColor(R.color.grey_blue1))

                lineWidth = 1f
                circleRadius = 1f
                setDrawCircleHole(false)
                valueTextSize = 6f
                formLineWidth = 1f
                valueTextColor = context.getColor(R.color.text3)
            }

            var dataSets = arrayListOf<ILineDataSet>(set1)
            val data = LineData(dataSets)
            // Setting data and then invalidating redraws the chart with the new entries.
            binding.vChart.data = data
            binding.vChart.invalidate()
        }
    }

    /**
     * A null model is ignored, which keeps the previous team name and chart.
     */
    override fun bindData(model: ScoreHistoryModel?) {
        model ?: return
        this.scoreHistory = model
        binding.vTeamName.text = scoreHistory?.team
        updateChartData()
    }

    override fun onClick(v: View) {

    }

    inner class TeamDetailMarkerView( context: Context) : MarkerView(context, R.layout.custom_marker_view) {
        private val contentText: TextView
        override fun getOffset(): MPPointF {
            // Shifts the marker left by half its width and up by its full height, so it sits
            // centred above the highlighted point.
            return MPPointF(-(width / 2).toFloat(), (-height).toFloat())
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        override fun refreshContent(e: Entry, highlight: Highlight) {
            // The entry's y value is the score; super runs after the text is set so the library
            // measures the marker with the new content.
            val score = e.y
            contentText.text = "" + UserUtil.formatNumber(score)
            super.refreshContent(e, highlight)
        }

        init {
            // find your layout components
            contentText = findViewById<View>(R.id.tvContent) as TextView
        }
    }

}
