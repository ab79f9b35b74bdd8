/*
 * Turns three kinds of expert statistics into a single-line MPAndroidChart. Each public setter
 * maps its model list into LineChartModel rows, skips null items, stores the chart type and hands
 * the rows to showData. showData clears the chart, reapplies the base style and calls
 * updateChartData, which sets the axes, fill and value format by chartType, attaches the marker
 * and highlights the highest point. The stored rows and chartType are shared with the axis
 * formatters and the marker, which look rows up by each entry's x index.
 */
package com.netease.lottery.expert.ExpInfoProfile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.netease.lottery.model.EarningRateListModel;
import com.netease.lottery.model.LineChartModel;
import com.netease.lottery.model.MonthAveOddsModel;
import com.netease.lottery.model.TacticStatModel;
import com.netease.lottery.util.ActivityUtils;
import com.netease.lottery.util.DensityUtil;
import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.List;

public class LineChartManeger {

    private LineChart lineChart;
    private LineData mLineData;
    /**
     * Rows last drawn; the x-axis formatter and the marker index into this list by entry x, so it
     * must stay the list the current entries were built from.
     */
    private List<LineChartModel> dataList;
    // 1命中率 2 盈利率 3 月均赔率
    private int chartType;
    private Activity activity;
    /**
     * Index of the highest Y value in dataList, recomputed on each update and highlighted once the
     * data is set.
     */
    int maxIndex = 0;

    public LineChartManeger(Activity activity, LineChart lineChart) {
        this.lineChart = lineChart;
        // The activity is used for dp conversion, the fill drawable and the marker layout.
        this.activity = activity;
    }

    /**
     * Null or empty input only blanks the no-data text and returns, leaving any chart already
     * drawn as it is; otherwise each non-null item becomes a row labelled by its match count, so
     * 10 gives 近10场.
     */
    public void setTacticStatData(List<TacticStatModel> dataList, int type, boolean isAnimated) {
        if (dataList == null || dataList.isEmpty()) {
            lineChart.setNoDataText("");
            return;
        }
        this.chartType = type;
        List<LineChartModel> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) != null) {
                list.add(new LineChartModel("近" + dataList.get(i).getxMatches() + "场", dataList.get(i).getMatchesHitRate(), dataList.get(i).getMatchesPOARate()));
            }
        }
        showData(list, isAnimated);
    }

    /**
     * Same flow as setTacticStatData, but each row carries only the earning rate.
     */
    public void setEarningRateData(List<EarningRateListModel> dataList, int type, boolean isAnimated) {
        if (dataList == null || dataList.isEmpty()) {
            lineChart.setNoDataText("");
            return;
        }
        this.chartType = type;
        List<LineChartModel> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) != null) {
                list.add(new LineChartModel("近" + dataList.get(i).matches + "场", dataList.get(i).getEarningRate()));
            }
        }
        showData(list, isAnimated);
    }

    /**
     * Month tags become the x labels, turned into text by concatenation, and average odds become
     * the y values.
     */
    public void setMonthOddsData(List<MonthAveOddsModel> dataList, int type, boolean isAnimated) {
        if (dataList == null || dataList.isEmpty()) {
            lineChart.setNoDataText("");
            return;
        }
        this.chartType = type;
        List<LineChartModel> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) != null) {
                list.add(new LineChartModel(dataList.get(i).monthTag + "", dataList.get(i).averOdds));
            }
        }
        showData(list, isAnimated);
    }

    /**
     * Both branches clear and restyle the chart, but only the non-empty branch replaces dataList
     * and draws; when every input item was null, the setters land in the empty branch and the
     * chart is left blank.
     */
    private void showData(List<LineChartModel> dataList, boolean isAnimated) {
        if (dataList == null || dataList.isEmpty()) {
            lineChart.setVisibility(View.VISIBLE);
            lineChart.clear();
            initChartStyle();
            lineChart.setNoDataText("");
            return;
        }
        this.dataList = dataList;
        lineChart.setVisibility(View.VISIBLE);
        // clear drops the previous data set and highlight before the new set is built.
        lineChart.clear();
        initChartStyle();
        updateChartData();
        // Animates the Y values over 500 ms, and only when asked, so refreshes without the flag
        // redraw in place.
        if (isAnimated)
            lineChart.animateY(500);
    }

    /*
     * 图表所有样式的设置
     * */
    private void initChartStyle() {

        // Both Y axes start hidden; updateChartData turns the left one back on only when there are
        // entries, so an empty chart shows no axis labels.
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getAxisLeft().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        // Dragging stays on so the highlight can be moved, while zooming by scale or pinch stays
        // off.
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        // Extra padding on the left, top, right and bottom, given in dp and converted to pixels
        // for the screen density.
        lineChart.setExtraOffsets(DensityUtil.dip2px(activity, 3), DensityUtil.dip2px(activity, 8), DensityUtil.dip2px(activity, 10), DensityUtil.dip2px(activity, 5));
    }

    /**
     * 根据提供的数据更新图表
     */
    private void updateChartData() {
        // Each entry's x is its row index in dataList, which lets the formatters and the marker
        // map an x value back to its row.
        List<Entry> entries = new ArrayList<>();
        maxIndex = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) != null) {
                entries.add(new Entry(i, dataList.get(i).YValue));

                // Example: Y values 40, 60, 60 give maxIndex 1, because only a strictly larger
                // value moves it.
                if (dataList.get(maxIndex) == null || dataList.get(maxIndex).YValue < dataList.get(i).YValue) {
                    //拿最大的那个数的下标，如果相同取前面的
                    maxIndex = i;
                }
            }
        }
        // With no entries nothing is drawn, and the chart keeps the cleared state from showData.
        if (entries.isEmpty()) {
            lineChart.setNoDataText("");
            return;
        }
        LineDataSet dataSet = null;
        String title = "";
        // The title only names the data set; the legend is turned off further down.
        switch (chartType) {
            case 1:
                title = "命中率";
                //最近场次命中率走势
                break;
            case 2:
                //盈利率走势
                title = "盈利率";
                break;
            case 3:
                //平均赔率走势
                title = "平均赔率";
                break;
            default:
                break;
        }
        dataSet = new LineDataSet(entries, title);
        dataSet.setColor(0xFFFF514D);
        dataSet.setDrawCircles(true);
        dataSet.setLineWidth(3f);
        dataSet.setCircleRadius(5f);
        dataSet.setCircleHoleRadius(2f);
        dataSet.setCircleColor(0xFFFF514D);
        dataSet.setDrawCircleHole(true);
        dataSet.setHighLightColor(0xFFFF2222);
        //单击时候交点处的选择的线的宽度
        dataSet.setHighlightLineWidth(1f);
        dataSet.setDrawVerticalHighlightIndicator(true);
        dataSet.setDrawHorizontalHighlightIndicator(false);

        dataSet.setDrawValues(true);
        if (chartType == 2) {//盈利率不填充，命中率和赔率填充
            dataSet.setFillAlpha(0);
            dataSet.setDrawFilled(false);

        } else {
            dataSet.setFillAlpha(255);
            dataSet.setDrawFilled(true);
            // A drawable fill is used from API 18 on; older versions fall back to a plain white
            // fill.
            if (Utils.getSDKInt() >= 18) {
                dataSet.setFillDrawable(ContextCompat.getDrawable(activity, R.drawable.hit_rate_bg));
            } else {
                dataSet.setFillColor(Color.WHITE);
            }
        }
        // Point labels for types 1 and 2 are truncated to a whole percent, so 66.7 shows as 66%;
        // type 3 prints the raw float, so 2.35 stays 2.35.
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                if (chartType == 1 || chartType == 2) {
                    return (int) value + "%";
                } else {
                    return value + "";
                }
            }
        });

        dataSet.setValueTextSize(8f);
        dataSet.setValueTextColor(0xFF999999);

        ArrayList<ILineDataSet>list= new ArrayList<>();
        list.add(dataSet);
        mLineData = new LineData(list);

        YAxis meterAxis_left = lineChart.getAxisLeft();
        meterAxis_left.setGranularity(1f);
        meterAxis_left.setTextSize(9f);
        meterAxis_left.setTextColor(0xFF999999);
        meterAxis_left.setDrawZeroLine(true);
        meterAxis_left.setEnabled(true);
        meterAxis_left.setDrawGridLines(true);
        meterAxis_left.enableGridDashedLine(10, 10, 0);
        meterAxis_left.setGridColor(0x33768098);
        // Hit rate is fixed to 0–100. Earning rate resets to automatic bounds, which drops any
        // limits a type 1 or 3 render left on this reused axis. Odds run from zero to the
        // truncated peak plus one.
        if (chartType == 1) {//命中率走势
            meterAxis_left.setLabelCount(5, false);
            meterAxis_left.setAxisMinimum(0f);
            meterAxis_left.setAxisMaximum(100);
        } else if (chartType == 2) {//盈利率走势
            meterAxis_left.setLabelCount(5, false);
            meterAxis_left.resetAxisMinimum();
            meterAxis_left.resetAxisMaximum();
        } else {//平均赔率走势
            meterAxis_left.setLabelCount(5, false);
            meterAxis_left.setAxisMinimum(0f);
            // Example: a peak average of 2.35 truncates to 2, so the axis tops out at 3 and the
            // highest point stays below the top edge.
            meterAxis_left.setAxisMaximum((int) dataList.get(maxIndex).YValue + 1);
        }

        meterAxis_left.setDrawLimitLinesBehindData(false);

        // Axis labels are truncated to integers, and the trailing spaces add a gap between each
        // label and the plot.
        meterAxis_left.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (chartType == 1 || chartType == 2) {
                    return (int) value + "%" + "   ";
                } else {
                    return (int) value + "   ";
                }
            }
        });


        //设置x轴
        final XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true); //绘制标签  指x轴上的对应数值
        xAxis.setTextSize(9f);
        xAxis.setTextColor(0xFF999999);
        xAxis.setGranularity(1f);
        xAxis.setEnabled(true); //是否显示X坐标轴 和数值
        xAxis.setDrawGridLines(true);//绘制网格线 就是往外扩散的线
        xAxis.setGridColor(0x33768098);
        xAxis.enableGridDashedLine(10, 10, 0);

        // About four x labels at most, and the count is not forced, so long row lists skip labels
        // instead of crowding them.
        xAxis.setLabelCount(4, false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Granularity 1 plus this bounds check mean an axis position outside the rows gets
                // an empty label instead of an index error.
                int index = (int) value;
                if (dataList != null && !dataList.isEmpty() && index >= 0 && index < dataList.size() && dataList.get(index) != null) {
                    return " " + dataList.get(index).XValue;
                } else {
                    return "";
                }
            }
        });

        lineChart.setNoDataText("");


        // The marker supplies the bubble text for whichever point is highlighted.
        XYMarkerView mv = new XYMarkerView(activity);
        // 设置自定义的Marker View
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        Legend mLegend = lineChart.getLegend();
        mLegend.setEnabled(false);
        lineChart.setData(mLineData);
        lineChart.invalidate(); // 刷新图表

        // Highlights the peak on data set 0, so the marker opens on the highest value without a
        // tap.
        if (dataList.get(maxIndex) != null)
            lineChart.highlightValue(maxIndex, dataList.get(maxIndex).YValue, 0);

    }


    /**
     * Bubble drawn above the highlighted point; it reads chartType and dataList from the enclosing
     * manager each time it refreshes.
     */
    public class XYMarkerView extends MarkerView {

        private TextView contentView;


        public XYMarkerView(Context context) {
            super(context, R.layout.custom_marker_view_2);
            contentView = findViewById(R.id.tvContent);
        }

        @Override
        public void draw(Canvas canvas, float posX, float posY) {
            super.draw(canvas, posX, posY);
        }

        @Override
        public MPPointF getOffset() {
            // Centres the bubble horizontally and lifts it by its full height; a 120 px wide view
            // gets the offset (-60, -height), so its bottom edge sits on the point.
            MPPointF mpPointF = new MPPointF(-(getWidth() / 2), -getHeight());
            return mpPointF;
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // For the two percent types, the row's description is put before the formatted value
            // when it is present; for odds, the number appears alone.
            if (chartType == 1 || chartType == 2) {
                if (dataList.get((int) e.getX()) != null && !TextUtils.isEmpty(dataList.get((int) e.getX()).XItemDes)) {
                    contentView.setText(dataList.get((int) e.getX()).XItemDes + " " + ActivityUtils.formatNumber(e.getY()) + "%");
                } else {
                    contentView.setText(ActivityUtils.formatNumber(e.getY()) + "%");
                }
            } else {
                contentView.setText(ActivityUtils.formatNumber(e.getY()));
            }
            // The super call measures and lays the view out again after the text change, so the
            // bubble fits the new text.
            super.refreshContent(e, highlight);
        }


    }
}
