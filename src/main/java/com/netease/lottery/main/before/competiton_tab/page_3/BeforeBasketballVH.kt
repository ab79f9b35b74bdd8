/*
 * Binds one basketball match row: league, team names, match time, follow button, live status and a
 * nested grid of per-quarter scores. bindData keeps the match in matchModel and hands it to
 * bindMatch. bindMatch fills the views and works out highlightIndex, which is the last quarter
 * that has both scores and is not the "总" row. The inner Adapter and ViewHolder read
 * highlightIndex and matchModel from this outer holder when they bind each quarter cell, so both
 * must be set before the grid is notified. The follow button disables itself on tap and is enabled
 * again only by a later bindMatch.
 */
package com.netease.lottery.main.before.competiton_tab.page_3

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemBeforeCompetitionTabBasketballListBinding
import com.netease.lottery.databinding.LayoutBeforeBasketballScoreItemBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.main.before.competition.BeforeCompetitionMainActivity
import com.netease.lottery.main.before.competiton_tab.follow.page_2.BeforeCompetitionFollowFragment
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.QuarterScore
import com.netease.lottery.util.DateFormatUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import follow.FollowHelper
import app.tracking.MatchEventTracker

/**
 * One row holder for a basketball match; mFragment supplies the activity and pageInfo for
 * navigation, and its type picks the tracking source tag.
 */
@StabilityInferred(parameters = 0)
class BeforeBasketballVH(itemView: View, private val mFragment: BaseFragment) :
    BaseViewHolder<BaseListModel>(itemView) {

    companion object {
        /**
         * Inflates with attachToRoot false because the RecyclerView attaches the row itself.
         */
        fun create(mFragment: BaseFragment, parent: ViewGroup): BeforeBasketballVH {
            val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_before_competition_tab_basketball_list,
                parent,
                false
            )
            return BeforeBasketballVH(itemView, mFragment)
        }
    }

    /**
     * Bound lazily on first use; the init block touches it first, so it is ready before any bind.
     */
    private val binding by lazy { ItemBeforeCompetitionTabBasketballListBinding.bind(itemView) }
    private val adapter = Adapter()
    /**
     * Set by bindData; the click listeners read it when tapped, so they act on whichever match is
     * currently bound, and do nothing while it is null.
     */
    private var matchModel: AppMatchInfoModel? = null
    /**
     * 高亮的index
     */
    private var highlightIndex: Int? = -1

    init {
        binding.recyclerView.adapter = adapter
        // The open event is tracked on every tap, even when the match or its id is null; the
        // detail screen opens only when matchInfoId is non-null.
        itemView.setOnClickListener {
            val sourceTag = getSourceTag()
            MatchEventTracker.trackOpenMatchDetail(sourceTag, matchModel?.matchInfoId)
            matchModel?.matchInfoId?.let {
                BeforeCompetitionMainActivity.start(
                    mFragment.activity,
                    mFragment.pageInfo.createLinkInfo(getPM(), ""),
                    it,
                )
            }
        }
        // Returns itemView's own result, so when the row consumes the touch the inner list's touch
        // handling is skipped and taps on the score grid act as row clicks.
        binding.recyclerView.setOnTouchListener { _, event ->
            // 把事件交给itemView处理
            itemView.onTouchEvent(event)
        }
        binding.follow.setOnClickListener {
            // Logged-out users are sent to login instead, and nothing is followed.
            if (!UserUtil.isLogin()) {
                LoginActivity.LAUNCHER.start(
                    mFragment.activity,
                    mFragment.pageInfo.createLinkInfo("", "10")
                )
                return@setOnClickListener
            }
            matchModel?.let {
                // Disabled so repeated taps cannot send several toggles; bindMatch re-enables it
                // when the row is bound again for a match whose status is not 3.
                binding.follow.isEnabled = false
                // The tracked target state is hasFollowed != true, so a null hasFollowed counts as
                // not followed and is tracked as a follow.
                MatchEventTracker.trackToggleFollowCompetition(getSourceTag(), it.hasFollowed != true, it.matchInfoId)
                FollowHelper.follow(
                    mFragment.activity,
                    it.hasFollowed,
                    it.matchInfoId,
                )
            }
        }
    }

    /**
     * Tag used by both tracking calls; "follow" only when hosted in
     * BeforeCompetitionFollowFragment.
     */
    private fun getSourceTag(): String {
        return if (mFragment is BeforeCompetitionFollowFragment) "follow" else "basketball"
    }

    /**
     * Highlight code 1 colours the home name, 2 the guest name and 3 both; 0 or any other value
     * gives both names the end colour.
     */
    private fun setHighlightColors(highlight: Int) {
        binding.homeName.setTextColor(
            ContextCompat.getColor(
                context,
                when (highlight) {
                    1, 3 -> R.color.animator_color_text_start
                    else -> R.color.animator_color_text_end
                }
            )
        )
        binding.guestName.setTextColor(
            ContextCompat.getColor(
                context,
                when (highlight) {
                    2, 3 -> R.color.animator_color_text_start
                    else -> R.color.animator_color_text_end
                }
            )
        )
    }

    @SuppressLint("SetTextI18n")
    private fun bindMatch(m: AppMatchInfoModel) {
        // 比赛名称
        binding.leagueName.text = m.leagueMatch?.leagueName
        // 主队名称
        binding.homeName.text = m.homeTeam?.teamName
        // 客队名称
        binding.guestName.text = m.guestTeam?.teamName
        // 赛事状态
        binding.matchStatus.isVisible = m.matchStatus == 2
        // Status 3 hides the follow button but keeps its space; isEnabled is left as it was in
        // that case.
        if (m.matchStatus == 3) {
            binding.follow.isInvisible = true
        } else {
            binding.follow.isEnabled = true
            binding.follow.isVisible = true
            binding.follow.setImageResource(
                if (m.hasFollowed == true) {
                    R.drawable.competition_follow_true
                } else {
                    R.drawable.competition_follow_false
                }
            )
        }
        // 时间
        binding.matchTime.text = DateFormatUtil.format(m.matchTime ?: 0L, "MM.dd  HH:mm")
        // Score shows only for status 1 and the grid for every other status; a null status hides
        // the score and shows the grid.
        binding.score.isVisible = m.matchStatus?.let { it == 1 } ?: false
        binding.recyclerView.isVisible = m.matchStatus?.let { it != 1 } ?: true
        // Without live score data, status, time, grid and name colours are cleared and nothing
        // below runs.
        val basketballLiveScore = m.basketballLiveScore ?: run {
            binding.status.text = ""
            binding.remainingTime.isVisible = false
            binding.matchExplain.isVisible = false
            setHighlightColors(0)
            highlightIndex = -1
            // The list is cleared and notified because this holder is reused for other matches,
            // and stale quarter cells would otherwise remain.
            adapter.setItems(null)
            adapter.notifyDataSetChanged()
            return
        }
        binding.status.text = basketballLiveScore.status
        // Status 2: the match is in play.
        if (m.matchStatus?.let { it == 2 } == true) {
            // 进行中
            binding.remainingTime.isVisible = true
            binding.remainingTime.background = null
            // overStatus 1 shows "完" instead of a clock.
            if (basketballLiveScore.overStatus?.let { it == 1 } == true) {
                binding.remainingTime.text = "完"
            } else {
                // A null or zero remainingTime shows blank, because "!= false" is true for null as
                // well.
                if (basketballLiveScore.remainingTime?.let { it == 0L } != false) {
                    binding.remainingTime.text = ""
                } else {
                    // Example: 125 seconds gives 125 / 60 = 2, padded to "02", and 125 % 60 = 5,
                    // padded to "05", showing "02:05"; minutes of 100 or more keep all digits.
                    var minutes = (basketballLiveScore.remainingTime?.div(60)).toString()
                    minutes = if (minutes.length == 1) "0$minutes" else minutes
                    var seconds = (basketballLiveScore.remainingTime?.rem(60)).toString()
                    seconds = if (seconds.length == 1) "0$seconds" else seconds
                    binding.remainingTime.text = "$minutes:$seconds"
                }
            }
            binding.remainingTime.setTextColor(ContextCompat.getColor(context, R.color.main_red))
            binding.status.setTextColor(ContextCompat.getColor(context, R.color.main_red))
        } else if (m.matchStatus?.let { it == 1 } == true && m.hasAnalyze == true) {
            // Status 1 with analysis keeps the time view visible but empty; unlike the other
            // branches it leaves its background untouched.
            binding.remainingTime.isVisible = true
            binding.remainingTime.text = ""
            binding.status.setTextColor(ContextCompat.getColor(context, R.color.color_text_9))
        } else {
            // All other states hide the time view.
            binding.remainingTime.isVisible = false
            binding.remainingTime.background = null
            binding.status.setTextColor(ContextCompat.getColor(context, R.color.color_text_9))
        }
        binding.matchExplain.text = basketballLiveScore.matchExplain
        // The explanation shows only when it is non-empty.
        binding.matchExplain.isVisible = !basketballLiveScore.matchExplain.isNullOrEmpty()
        setHighlightColors(basketballLiveScore.highlight ?: 0)
        // Scans from the end for the last quarter with both scores that is not "总"; after
        // previous(), nextIndex() is the index of the item just returned. Example: [Q1 20:18, Q2
        // 22:25, Q3 null, 总 42:43] skips 总 and Q3 and gives 1. It gives -1 when nothing matches
        // and null when the list is null.
        val index = basketballLiveScore.quarterScoreList?.let { list ->
            var tempIndex = -1
            val iterator = list.listIterator(list.size)
            while (iterator.hasPrevious()) {
                val item = iterator.previous()
                if (item.homeScore == null || item.guestScore == null) {
                    continue
                }
                if (item.name == "总") continue
                tempIndex = iterator.nextIndex()
                break
            }
            tempIndex
        }
        // Set before notifyDataSetChanged so every rebound cell compares against the new index.
        highlightIndex = index
        adapter.setItems(basketballLiveScore.quarterScoreList)
        adapter.notifyDataSetChanged()
    }

    /**
     * Non-match data hides the row without clearing matchModel; the next valid bind makes the row
     * visible again.
     */
    override fun bindData(data: BaseListModel?) {
        if (data !is AppMatchInfoModel) {
            itemView.isVisible = false
            return
        }
        itemView.isVisible = true
        matchModel = data
        matchModel?.let {
            bindMatch(it)
        }
    }

    /**
     * Holds only a list reference; setItems does not notify, so callers must call
     * notifyDataSetChanged afterwards.
     */
    inner class Adapter : RecyclerView.Adapter<BaseViewHolder<QuarterScore>>() {
        private var items: List<QuarterScore>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
                BaseViewHolder<QuarterScore> {
            val view =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_before_basketball_score_item,
                    parent,
                    false
                )
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: BaseViewHolder<QuarterScore>, position: Int) {
            // With a null list the count is 0, so this is never called.
            holder.bindData(items?.get(position))
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        fun setItems(list: List<QuarterScore>?) {
            items = list
        }
    }

    /**
     * Inner so each cell can read the outer highlightIndex, matchModel and adapter.
     */
    inner class ViewHolder(view: View) : BaseViewHolder<QuarterScore>(view) {

        private val binding by lazy { LayoutBeforeBasketballScoreItemBinding.bind(view) }

        /**
         * Code 0 leaves the colours set by bindData. Codes 1, 2 and 3 highlight the home score,
         * the guest score or both; any other code resets both to color_text_1. The name colour is
         * never changed here.
         */
        private fun setHighlight(highlight: Int) {
            when (highlight) {
                0 -> return
            }
            binding.homeScore.setTextColor(
                ContextCompat.getColor(
                    context,
                    when (highlight) {
                        1, 3 -> R.color.animator_color_text_start
                        else -> R.color.color_text_1
                    }
                )
            )
            binding.guestScore.setTextColor(
                ContextCompat.getColor(
                    context,
                    when (highlight) {
                        2, 3 -> R.color.animator_color_text_start
                        else -> R.color.color_text_1
                    }
                )
            )
        }

        override fun bindData(data: QuarterScore?) {
            binding.guestScore.text = data?.guestScore?.toString() ?: "-"
            binding.homeScore.text = data?.homeScore?.toString() ?: "-"
            binding.name.text = data?.name
            // The last cell is drawn red and the others in default colours; every bind sets the
            // colours, so a recycled cell keeps no colours from before.
            if (bindingAdapterPosition == adapter.itemCount - 1) {
                binding.guestScore.setTextColor(
                    ContextCompat.getColor(context, R.color.main_red)
                )
                binding.homeScore.setTextColor(
                    ContextCompat.getColor(context, R.color.main_red)
                )
                binding.name.setTextColor(
                    ContextCompat.getColor(context, R.color.main_red)
                )
            } else {
                binding.guestScore.setTextColor(
                    ContextCompat.getColor(context, R.color.color_text_1)
                )
                binding.homeScore.setTextColor(
                    ContextCompat.getColor(context, R.color.color_text_1)
                )
                binding.name.setTextColor(
                    ContextCompat.getColor(context, R.color.color_text_9)
                )
            }
            // Runs after the base colours, so it overrides them, even red on the last cell; the
            // code is re-read from matchModel, and a null code leaves the cell unchanged.
            if (bindingAdapterPosition == highlightIndex) {
                val highlight = matchModel?.basketballLiveScore?.highlight
                highlight?.let { setHighlight(it) }
            }
        }
    }
}
