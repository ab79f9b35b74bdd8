/*
 * Shows the empty or load-failed row of the team detail list, choosing which views to show from
 * the integer passed to bindData; tapping its error text asks the fragment to load the first page
 * again.
 */
package com.netease.lottery.dataservice.RelotteryIndex.TeamDetail

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bun.miitmdid.R
import com.netease.lottery.widget.recycleview.BaseViewHolder

class TeamDetailErrorPageViewHolder(private val mFragment: TeamDetailFragment, view: View, private var errorType: Int) : BaseViewHolder<Int>(view), View.OnClickListener {
    private val imageView = itemView.findViewById<View>(R.id.image) as ImageView
    private val noDataText = itemView.findViewById<View>(com.netease.lotterynews.R.id.no_data_text) as TextView
    private val errorText = itemView.findViewById<View>(com.netease.lotterynews.R.id.error_text) as TextView

    init {
        errorText.setOnClickListener(this)
    }

    /**
     * A null model counts as 0, which hides all three views; values other than 0, 2 and 3 leave
     * the visibilities as a previous bind set them.
     */
    override fun bindData(model: Int?) {
        // The constructor value is replaced on every bind, so only the bound value decides what is
        // shown.
        errorType = model ?: 0
        imageView.setImageResource(com.netease.lotterynews.R.mipmap.no_data)
        noDataText.text = "近期暂无相关数据"
        if (errorType == 0) {
            imageView.visibility = View.GONE
            noDataText.visibility = View.GONE
            errorText.visibility = View.GONE
        }
        else if (errorType == 3) {
            //加载未成功
            imageView.visibility = View.VISIBLE
            noDataText.visibility = View.GONE
            errorText.visibility = View.VISIBLE
        }
        else if (errorType == 2) {
            //近期暂无相关数据
            imageView.visibility = View.VISIBLE
            noDataText.visibility = View.VISIBLE
            errorText.visibility = View.GONE
        }
    }

    /**
     * onRefresh(true) resets paging to the first page, so a retry reloads from the start.
     */
    override fun onClick(view: View) {
        try {
            if (view.id == com.netease.lotterynews.R.id.error_text) {
                mFragment.onRefresh(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
