/*
 * List row that loads a time curve by id and shows it as a compact chart with its tips. bindData
 * stores the id and requests the curve through RetrofitClient. The callback either passes the
 * model to bind, which fills the texts and draws the chart without drag or zoom, or switches
 * vNetworkView to an error or empty state. The zoom button opens TimeCurveDetailActivity with the
 * model that bind last accepted.
 */
package com.netease.lottery.dataservice.RelotteryIndex.EloDetailPage

import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import com.netease.lottery.databinding.TimeCurveLinearLayoutBinding
import com.netease.lottery.model.ApiEloDetailTimeCurve
import com.netease.lottery.model.PointVoListModel
import com.netease.lottery.model.TimeCurveModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import java.text.DecimalFormat

class TimeCurveViewHolder(
    view: View?,
    private val fragment: Fragment
) : BaseViewHolder<Long>(view) {

    /**
     * The binding is created lazily, so its first use in init binds itemView.
     */
    private val binding by lazy {
        TimeCurveLinearLayoutBinding.bind(itemView)
    }
    private var pointList: List<PointVoListModel>? = null
    private val oddsFormat = DecimalFormat("######.0")
    private var timeCurve: TimeCurveModel? = null
    private var curveId = 0L

    init {
        binding.vNetworkView.setBackgroundResource(R.color.bg0)
        binding.vZoom.setOnClickListener {
            // Clicks do nothing until bind has accepted a curve.
            if (timeCurve != null){
                TimeCurveDetailActivity.start(context, timeCurve)
            }
        }
    }

    fun bind(timeCurve: TimeCurveModel?) {
        try {
            // A curve without points returns here, leaving the previous model and chart in place.
            if (timeCurve?.pointVoList.isNullOrEmpty()) {
                return
            }
            this.timeCurve = timeCurve
            pointList = timeCurve?.pointVoList
            // The tip and instructions texts are set only when present, so earlier values stay on
            // screen otherwise.
            if (this.timeCurve?.tips != null) {
                this.timeCurve?.tips?.tipContent?.let {
                    binding.vTips.text = Html.fromHtml(timeCurve?.tips?.tipContent)
                }
                this.timeCurve?.tips?.instructions?.let {
                    binding.vInstructions.text = Html.fromHtml(timeCurve?.tips?.instructions)
                }
            }

            binding.vChart.showTimeCurve(this.timeCurve, false)

        } catch (e: Exception) {
            // Any exception from parsing or drawing is printed and swallowed, so one bad model
            // does not bring down the list.
            e.printStackTrace()
        }
    }

    override fun bindData(data: Long?) {
        data ?: return
        curveId = data
        binding.vNetworkView.showErrorLayout(true)
        RetrofitClient.getInstance().getEloDetailTimeCurve(data).enqueue(object :
            BaseCallback<ApiEloDetailTimeCurve>() {
            override fun onFailureMessage(s: String?) {

            }

            override fun onFailureDetail(code: Int, errorMsg: String?) {
                // Views are touched only while the fragment is valid, because the response can
                // arrive after the user has left.
                if (UserUtil.isFragmentValid(fragment)) {
                    binding.vNetworkView.showErrorLayout(false)
                    binding.vNetworkView.setErrorState(
                        0, R.mipmap.network_error,
                        R.mipmap.no_data, "", null
                    ) {
                        // The retry action runs bindData again with the same id, which issues a
                        // new request.
                        bindData(data)
                    }
                    binding.vNetworkView.showMessageLayout(true)
                    binding.vContent.visibility = View.GONE
                }
            }

            override fun onSuccess(oddsList: ApiEloDetailTimeCurve?) {
                if (UserUtil.isFragmentValid(fragment)) {
                    binding.vNetworkView.showErrorLayout(false)
                    // A response without tips shows the no-data state with the text "暂无数据" instead
                    // of the chart.
                    if (oddsList?.data?.tips != null) {
                        bind(oddsList.data)
                        binding.vNetworkView.showMessageLayout(false)
                        binding.vContent.visibility = View.VISIBLE
                    } else {
                        binding.vNetworkView.setErrorState(
                            1, R.mipmap.network_error,
                            R.mipmap.no_data, "暂无数据", null, null
                        )
                        binding.vNetworkView.showMessageLayout(true)
                    }
                }
            }
        })
    }
}
