/*
 * Builds the match data section inside a scheme detail page by inflating a layout into this
 * LinearLayout and filling it from a MatchModel as soon as it is constructed. The constructor
 * stores the fragment, model and context, then calls updateViews. That call sets the divider, the
 * column labels and the title, and passes the meeting or dishroad list to showMatchList, which
 * adds at most three MatchInfoItemView rows. Clicks on the header or the list both go through the
 * same activity check and open the same native page for the match.
 */
package com.netease.lottery.new_scheme.viewholder.datapages

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.netease.lottery.databinding.FragmentSchemeDataBinding
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.MatchMeetingModel
import com.netease.lottery.model.MatchModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.new_scheme.view.MatchInfoItemView
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class NewSchemeDataView : LinearLayout {

    private val matchModel: MatchModel?
    private val fragment: NewSchemeDetailFragment
    private val context: Context

    private val activity: Activity?

    private val binding: FragmentSchemeDataBinding by lazy {
        // Lazy, so inflation happens on first access, which is the first line of updateViews
        // during construction; inflating with this as root attaches the layout as a child.
        FragmentSchemeDataBinding.bind(View.inflate(context, R.layout.fragment_scheme_data, this))
    }

    /**
     * The superclass gets the fragment's activity as its context, while the separate context
     * argument is used for inflation and for the item views.
     */
    constructor(mFragment: NewSchemeDetailFragment, matchModel: MatchModel?, context: Context) : super(mFragment.activity) {
        this.fragment = mFragment
        this.matchModel = matchModel
        this.context = context

        this.activity = mFragment.activity
        // Runs inside the constructor, so every field must be assigned before this call.
        updateViews()
    }

    private fun updateViews() {
        // showPriceType 4, 6 or 7 hides the divider; a null model falls into the else branch and
        // shows it.
        if (matchModel?.showPriceType == 4 || matchModel?.showPriceType == 6 || matchModel?.showPriceType == 7) {
            binding.divider.visibility = GONE
        } else {
            binding.divider.visibility = VISIBLE
        }
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.container.layoutParams = params
        // Returning here also skips setting the click listeners, so a model without analysis data
        // leaves the section with no click handlers.
        if (matchModel?.matchAnalyData == null) {
            return
        }
        // categoryId 2 swaps the column labels so the away side is on the left.
        if (matchModel?.categoryId == 2) {
            binding.leftName.text = "客队"
            binding.rightName.text = "主队"
        } else {
            binding.leftName.text = "主队"
            binding.rightName.text = "客队"
        }
        val dataType = matchModel?.matchAnalyData?.dataType
        // A dataType other than 1 or 2 keeps the layout's default title and adds no rows, but the
        // listeners below are still attached.
        if (dataType == 1) {
            binding.title.text = "交锋战绩"
            matchModel?.matchAnalyData?.matchMeeting?.let { showMatchList(it) }
        } else if(dataType == 2) {
            binding.title.text = "盘路历史详情"
            matchModel?.matchAnalyData?.dishroad?.let {showMatchList(it)}
        }

        binding.matchData.setOnClickListener {
            onHeaderClick(it)
        }

        binding.leagueListLayout.setOnClickListener {
            onListClick(it)
        }
    }

    fun showMatchList(matchList: List<MatchMeetingModel>) {
        try {
            // 如果盘路设置了，就不显示盘路
            binding.panlu.visibility = if(SwitchManager.isDishroadHidden()) GONE else VISIBLE
            // Caps the rows at three: five entries give three rows, and the flags passed as i !=
            // size - 1 are true, true and false.
            var size = if (matchList.size > 3) 3 else matchList.size
            if (size > 0) {
                // Only cleared when there is at least one entry, so an empty list leaves any
                // earlier rows in place.
                binding.leagueListLayout.removeAllViews()
                for (i in 0 until size) {
                    matchModel?.let { matchModel ->
                        val itemView = MatchInfoItemView(
                                context,
                                matchList.getOrNull(i),
                                matchModel.homeId,
                                matchModel.categoryId,
                                i != (size - 1)
                        )
                        binding.leagueListLayout.addView(itemView)
                    }
                }
            }
        }
        catch(e: Exception) {
            // Any exception while building rows is logged and swallowed, which can leave only some
            // rows added.
            LogUtil.error("SchemeDataView", "updateView", e)
        }
    }

    private fun onListClick(view: View?) {
        if (activity == null || UserUtil.isActivityInvalid(activity)) {
            return
        }
        // A null model or id becomes the string "null" through toString on a nullable value.
        OpenNativeActivityUtil.open(fragment.activity, 45, matchModel?.matchInfoId.toString(), fragment.getPageInfo().createLinkInfo())
    }

    private fun onHeaderClick(view: View?) {
        if (activity == null || UserUtil.isActivityInvalid(activity)) {
            return
        }
        // Makes the same call as onListClick, so the header and the list open the same
        // destination.
        OpenNativeActivityUtil.open(fragment.activity, 45, matchModel?.matchInfoId.toString(), fragment.getPageInfo().createLinkInfo())
    }
}
