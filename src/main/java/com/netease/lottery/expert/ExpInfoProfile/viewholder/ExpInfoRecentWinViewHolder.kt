/*
 * Builds the expert's record row: a title, with the recentAchieve text added in brackets when
 * present, and one small badge per entry of threadIsWinDtoList. Each badge shows the hitRate in
 * orange, or a red or black result taken from isWin. Badge views are thrown away and rebuilt on
 * every bind. Tapping a badge logs two tracking events, opens NewSchemeDetailFragment for that
 * thread, dims the badge, and sends an EntryxEvent built from the fragment's pageInfo.
 */
package com.netease.lottery.expert.ExpInfoProfile.viewholder

import app.analytics2.GalaxyTracker
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.netease.lottery.databinding.ItemExpRecentWinLayoutBinding
import com.netease.lottery.databinding.ItemRecentthreadwinBinding
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.galaxy2.bean.EntryxEvent
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.RecentThreadWinModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

class ExpInfoRecentWinViewHolder(view: View, private val mFragment: ExpInfoProfileFragment) :
    BaseViewHolder<BaseListModel>(view) {

    private val binding: ItemExpRecentWinLayoutBinding by lazy {
        ItemExpRecentWinLayoutBinding.bind(itemView)
    }
    private var currentModel: RecentThreadWinModel? = null

    override fun bindData(model: BaseListModel) {
        val targetModel = (model as? RecentThreadWinModel) ?: return
        currentModel = targetModel
        bindRecentWins(targetModel)
    }

    @SuppressLint("SetTextI18n")
    private fun bindRecentWins(model: RecentThreadWinModel) {
        // For example, a recentAchieve of "5" gives the title with "(5)" appended, while null or
        // "" gives the plain title.
        if (model.recentAchieve.isNullOrEmpty()) {
            binding.recentThreadWinTitle.text = "方案战绩"
        } else {
            binding.recentThreadWinTitle.text = "方案战绩(" + model.recentAchieve + ")"
        }
        // Holders are recycled, so clearing first stops the previous model's badges from piling up
        // alongside the new ones.
        binding.vRecentThreadWinLayout.removeAllViews()
        // When the list is null or empty, both the title and the container are hidden, so any
        // recentAchieve text is not shown either.
        if (!model.threadIsWinDtoList.isNullOrEmpty()) {
            binding.recentThreadWinTitle.visibility = View.VISIBLE
            binding.vRecentThreadWinLayout.visibility = View.VISIBLE
            // The non-null assertion depends on the isNullOrEmpty check above.
            for (winModel in model.threadIsWinDtoList!!) {
                val view = createWinItem(binding.vRecentThreadWinLayout, winModel)
                binding.vRecentThreadWinLayout.addView(view)
            }

        } else {
            binding.vRecentThreadWinLayout.visibility = View.GONE
            binding.recentThreadWinTitle.visibility = View.GONE
        }
    }

    private fun createWinItem(parent: LinearLayout, winModel: RecentThreadWinModel.ThreadIsWinDtoModel): View {
        // No parent is passed when inflating, so the item root's layout attributes are dropped and
        // addView gives the badge the container's default layout params.
        val viewBinding = ItemRecentthreadwinBinding.inflate(LayoutInflater.from(parent.context))
        // A non-empty hitRate wins over isWin. Otherwise only isWin == 1 gives red, and any other
        // value, null included, gives black.
        if (!TextUtils.isEmpty(winModel.hitRate)) {
            viewBinding.result.text = winModel.hitRate
            viewBinding.result.setBackgroundResource(R.drawable.bg_text_circle_orange)
        } else {
            if (winModel.isWin == 1) {
                viewBinding.result.text = "红"
                viewBinding.result.setBackgroundResource(R.drawable.bg_text_circle_red)
            } else {
                viewBinding.result.text = "黑"
                viewBinding.result.setBackgroundResource(R.drawable.bg_text_circle_black)
            }
        }
        // The listener captures this entry and its own binding, so a tap opens the right thread
        // and dims only the badge that was tapped.
        viewBinding.root.setOnClickListener {
            onWinItemClick(winModel, viewBinding)
        }
        return viewBinding.root
    }

    private fun onWinItemClick(winModel: RecentThreadWinModel.ThreadIsWinDtoModel, viewBinding: ItemRecentthreadwinBinding) {
        // Both tracking calls run before navigation starts, and the badge is dimmed after the
        // detail page has been requested.
        GalaxyTracker.logEvent("More", "专家个人页-方案战绩")
        ExpertEventReporter.openThreadDetailSchemeRecord(winModel.threadId)
        // The link info carries the source label with an empty second part, followed by the thread
        // id, a fixed 0 and the entry's eType.
        NewSchemeDetailFragment.start(
            mFragment.activity,
            mFragment.pageInfo.createLinkInfo("专家个人页-方案战绩", ""),
            winModel.threadId,
            0,
            winModel.eType
        )
        // Dim the item to mark it as opened
        viewBinding.result.alpha = 0.6f
        // The event is configured in apply and then sent at once; its id is always empty and its
        // tag and _pm are fixed labels.
        EntryxEvent(mFragment.pageInfo).apply {
            id = ""
            type = "expert"
            tag = "红黑"
            _pm = "方案战绩"
        }.send()

    }

    companion object {
        /**
         * The layout is inflated without attaching it, as RecyclerView requires.
         */
        fun create(parent: ViewGroup, mFragment: ExpInfoProfileFragment): ExpInfoRecentWinViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_exp_recent_win_layout, parent, false)
            return ExpInfoRecentWinViewHolder(view, mFragment)
        }
    }
}
