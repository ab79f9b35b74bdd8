/*
 * Feeds the team detail list: row 0 is always a header bound to the score history, followed by one
 * row per recommendation record or, with no records, a single error row. TeamDetailFragment passes
 * each fetched page to updateData and then calls setErrorType, and only setErrorType notifies the
 * RecyclerView, so new data appears at that second call.
 */
package com.netease.lottery.dataservice.RelotteryIndex.TeamDetail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.netease.lottery.model.RecommendHistoryModel
import com.netease.lottery.model.ScoreHistoryModel
import com.netease.lottery.model.TeamDetailModel
import com.netease.lottery.normal.NullViewHolder
import com.netease.lotterynews.R

class TeamDetailAdapter(private val mFragment: TeamDetailFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object

    private val historyList = ArrayList<RecommendHistoryModel>()
    private val inflater = LayoutInflater.from(mFragment.activity)
    private var scoreHistory: ScoreHistoryModel? = null
    private var errorType: Int = 0

    fun isEmpty(): Boolean {
        return historyList.isEmpty()
    }

    /**
     * A first refresh replaces the header data and the list; a later page only appends records and
     * keeps the header. A null record list appends nothing, though a first refresh still clears
     * the list.
     */
    fun updateData(data: TeamDetailModel?, firstRefresh: Boolean) {
        if (data == null) return
        try {
            if (firstRefresh) {
                scoreHistory = data.scoreHistory
                historyList.clear()
                data.recommendHistory?.let {
                    historyList.addAll(it)
                }
            } else {
                data.recommendHistory?.let {
                    historyList.addAll(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setErrorType(type: Int) {
        errorType = type
        notifyDataSetChanged()
    }

    /**
     * With records: header plus one row each, so 3 records give 4 rows; with none: header plus the
     * error row, so 2.
     */
    override fun getItemCount(): Int {
        return if (!isEmpty()) {
            historyList.size + 1
        } else {
            2
        }
    }

    /**
     * 0 is the header, 1 a record and 2 the error row; type 2 occurs only at position 1 of an
     * empty list.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 0
        }
        return if (isEmpty() && position == 1) {
            2
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TeamDetailHeadViewHolder) {
            holder.bindData(scoreHistory)
        } else if (holder is TeamDetailErrorPageViewHolder) {
            holder.bindData(errorType)
        } else if (holder is TeamDetailItemViewHolder) {
            // Records start at position 1, hence the offset; getOrNull yields null instead of
            // throwing for an index outside the list.
            holder.bindData(historyList.getOrNull(position - 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.team_detail_head, parent, false)
                TeamDetailHeadViewHolder(this, mFragment, view)
            }
            1 -> {
                val view = inflater.inflate(R.layout.team_detail_item, parent, false)
                TeamDetailItemViewHolder(this, mFragment, view)
            }
            2 -> {
                val view = inflater.inflate(R.layout.macau_star_error_page, parent, false)
                TeamDetailErrorPageViewHolder(mFragment, view, errorType)
            }
            else -> {
                NullViewHolder.factory.create(parent, mFragment.context)
            }
        }
    }
}
