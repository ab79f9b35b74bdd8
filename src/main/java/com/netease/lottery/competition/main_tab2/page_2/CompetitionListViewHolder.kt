/*
 * Shows one match card in a RecyclerView. bindData accepts only CompetitionMatchModel and hides
 * the row for any other model; otherwise it keeps the model in match and fills the card through
 * bindMatch. The card corners follow isFirstIndex and isLastIndex, and the status chip follows
 * matchStatus. Plan and view counters appear only for matches that are not started or in progress.
 * The betting play section appears only when isSfc is false. A click on the row reports tracking
 * events and opens CompetitionMainFragment for the matchInfoId that was stored last.
 */
package com.netease.lottery.competition.main_tab2.page_2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.databinding.ItemCompetitionTabListBinding
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.CompetitionMatchModel
import com.netease.lottery.model.PlayItemModel
import com.netease.lottery.model.TeamModel
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@StabilityInferred(parameters = 0)
class CompetitionListViewHolder(
    itemView: View,
    private val fragment: BaseFragment,
    private val isYesterday: Boolean,
    private val isSfc: Boolean
) : BaseViewHolder<BaseListModel>(itemView) {
    /**
     * Bound lazily on first use to the view that create inflated.
     */
    private val binding by lazy { ItemCompetitionTabListBinding.bind(itemView) }

    /**
     * Holds the last bound match so that the click listener, which is set up once, opens whichever
     * match the recycled row currently shows.
     */
    private var match: CompetitionMatchModel? = null

    init {
        itemView.setOnClickListener {
            openMatchDetail(this, it)
        }
    }

    /**
     * Records the hot-match tracking event and the click on the fragment's pageInfo, then starts
     * the detail screen with link info built from getPM().
     */
    private fun openMatchDetail(holder: CompetitionListViewHolder, it: View) {
        HomeEventTracker.openHotMatchDetail(holder.match?.matchInfoId)
        holder.clickGalaxyRcc(fragment.pageInfo)
        CompetitionMainFragment.start(
            fragment.activity,
            fragment.pageInfo.createLinkInfo(getPM(), ""),
            holder.match?.matchInfoId,
            0
        )
    }

    @SuppressLint("SetTextI18n")
    private fun bindPlayItems(playItemList: List<PlayItemModel>?) {
        // Holders are recycled, so old play views are cleared first; without this, items from
        // earlier binds would pile up.
        binding.playListLayout.removeAllViews()
        playItemList?.forEach {
            // Inflated without attaching so the layout params come from playListLayout; the view
            // is then added by hand.
            val view = LayoutInflater.from(context).inflate(
                R.layout.competition_info_playitem_tv,
                binding.playListLayout,
                false
            ) as TextView
            // Joins the name and the odds with no separator.
            view.text = it.playItemName + it.odds
            binding.playListLayout.addView(view)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindMatch(model: CompetitionMatchModel) {

        // When both flags are true, the first-index check wins, so a single-item group gets the
        // top-rounded background and keeps its divider.
        if (model.isFirstIndex == true) {
            binding.rootView.background =
                ContextCompat.getDrawable(context, R.drawable.card_white_top_bg)
            binding.divider.isVisible = true
        } else if (model.isLastIndex == true) {
            binding.rootView.background =
                ContextCompat.getDrawable(context, R.drawable.card_white_bottom_bg)
            binding.divider.isVisible = false
        } else {
            binding.rootView.background =
                ContextCompat.getDrawable(context, R.drawable.card_white_bg_radius_0)
            binding.divider.isVisible = true
        }
        binding.leagueName.text = model.leagueMatch?.leagueName

        // The jc number is hidden when isSfc is true, even if the model has one.
        if (model.jcNum.isNullOrEmpty().not() && !isSfc) {
            binding.jcNum.isVisible = true
            binding.jcNum.text = model.jcNum
        } else {
            binding.jcNum.isVisible = false
        }

        // 1: not started
        if (model.matchStatus == 1) {
            binding.matchTime.setTextColor(ContextCompat.getColor(itemView.context, R.color.text_blue))
            binding.matchTime.setBackgroundResource(R.drawable.status_bg_no_start)
        }
        val beijingCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
        val shortTimeFormat = SimpleDateFormat("HH:mm", Locale.CHINA)
        val lotteryTimeFormat = SimpleDateFormat("E HH:mm", Locale.CHINA)

        // matchTime is read as epoch milliseconds; the HH:mm form is used normally and the
        // weekday-plus-time form when isSfc.
        beijingCalendar.timeInMillis = model.matchTime
        when (model.matchStatus) {
            1 -> {
                binding.matchTime.text = if (isSfc) lotteryTimeFormat.format(beijingCalendar.time)
                else shortTimeFormat.format(beijingCalendar.time)
                binding.matchTime.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_blue
                    )
                )
                binding.matchTime.setBackgroundResource(R.drawable.status_bg_no_start)
            }
            2 // in progress
            -> {
                // For example, playMinute 67 shows as "进行中 67'".
                binding.matchTime.text = "进行中 " + model.playMinute.toString() + "'"
                binding.matchTime.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_orange
                    )
                )
                binding.matchTime.setBackgroundResource(R.drawable.status_bg_in_process_1)

            }
            3 // finished
            -> {
                binding.matchTime.text = if (isSfc) lotteryTimeFormat.format(beijingCalendar.time)
                else shortTimeFormat.format(beijingCalendar.time)
                binding.matchTime.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.tag_text_grey
                    )
                )
                binding.matchTime.setBackgroundResource(R.drawable.status_bg_finish)
            }
            4 // delayed
            -> {
                binding.matchTime.text = "已延期"
                binding.matchTime.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_red1
                    )
                )
                binding.matchTime.setBackgroundResource(R.drawable.status_bg_delay)
            }
            5 // cancelled
            -> {
                binding.matchTime.text = "已取消"
                binding.matchTime.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_red1
                    )
                )
                binding.matchTime.setBackgroundResource(R.drawable.status_bg_cancle)
            }
            else -> {
                binding.matchTime.text = ""
            }
        }

        // Counters appear only for not-started and in-progress matches; INVISIBLE keeps their
        // space in the row, while the status label is GONE.
        if (model.matchStatus == 1
            || model.matchStatus == 2
        ) {
            binding.matchStatus.text = ""
            binding.matchStatus.visibility = View.GONE

            if (model.threadCount > 0) {
                binding.threadCount.visibility = View.VISIBLE
                // For example, threadCount 150 is capped to the "99+" label and 42 reads "42条".
                if (model.threadCount > 99) {
                    binding.threadCount.text = "99+\n方案"
                } else {
                    binding.threadCount.text = model.threadCount.toString() + "条\n方案"
                }
            } else {
                binding.threadCount.visibility = View.INVISIBLE
            }
            if (model.viewCount > 0) {
                binding.viewCount.visibility = View.VISIBLE
                // Holds either the raw Int or a formatted String. For example, 12345 gives "1.2w",
                // 2500 gives "2.5k" and 999 stays "999"; 9999 rounds up to "10.0k".
                var text: Any = model.viewCount
                if (model.viewCount >= 10000) {
                    text = String.format("%.1fw", model.viewCount / 10000.0)
                } else if (model.viewCount >= 1000) {
                    text = String.format("%.1fk", model.viewCount / 1000.0)
                }
                binding.viewCount.text = text.toString() + "人查看"
            } else {
                binding.viewCount.visibility = View.INVISIBLE
            }

        } else {
            binding.threadCount.visibility = View.INVISIBLE
            binding.viewCount.visibility = View.INVISIBLE
            // The finished label shows only for status 3 outside the yesterday list.
            if (model.matchStatus == 3 && !isYesterday) {
                binding.matchStatus.text = "已结束"
                binding.matchStatus.visibility = View.VISIBLE
            } else {
                binding.matchStatus.visibility = View.GONE
            }

        }

        var homeTeam: TeamModel?
        var awayTeam: TeamModel?
        val score: String?
        if (model.lotteryCategoryId == 1) {
            homeTeam = model.homeTeam
            awayTeam = model.guestTeam
            score = "${model.homeScore} : ${model.guestScore}"
        } else {
            awayTeam = model.homeTeam
            homeTeam = model.guestTeam
            score = "${model.guestScore} : ${model.homeScore}"

        }
        if (homeTeam != null) {
            binding.leftName.text = homeTeam!!.teamName
        } else {
            binding.leftName.text = ""
        }
        if (awayTeam != null) {
            binding.rightName.text = awayTeam!!.teamName
        } else {
            binding.rightName.text = ""
        }
        // The real score appears only for live or finished matches; every other status shows "VS".
        if (model.matchStatus == 3 || model.matchStatus == 2) {
            binding.score.text = score
        } else {
            binding.score.text = "VS"
        }


        // In the isSfc list the whole play block is hidden, so its contents are left as they were.
        if (isSfc) {
            binding.playLayout.isVisible = false
        } else {
            binding.playLayout.isVisible = true
            if (model.categoryName.isNullOrEmpty().not()) {
                binding.competitionFlag.isVisible = true
                binding.competitionFlag.text = model.categoryName
            } else {
                binding.competitionFlag.isVisible = false
            }
            if (model.play != null && model.play.playItemList.isNullOrEmpty().not()) {
                // Only a concede value of exactly "0" hides the label; any other value is shown as
                // it is.
                if ("0".equals(model.play.concede,ignoreCase = true).not()) {
                    binding.concedeTv.isVisible = true
                    binding.concedeTv.text = model.play.concede
                } else {
                    binding.concedeTv.isVisible = false
                }
                binding.playListLayout.isVisible = true
                bindPlayItems(model.play.playItemList)
            } else {
                // With no play items, the concede slot shows a dash placeholder, and the play list
                // is emptied and hidden so no recycled items remain.
                binding.concedeTv.isVisible = true
                binding.concedeTv.text = "— —"
                binding.playListLayout.removeAllViews()
                binding.playListLayout.isVisible = false
            }
        }
    }

    override fun bindData(model: BaseListModel?) {
        // On this early return, match keeps the model from an earlier bind.
        if (model !is CompetitionMatchModel) {
            itemView.isVisible = false
            return
        }
        match = model
        // Made visible again because a recycled holder may have been hidden by an earlier bind of
        // a non-match model.
        itemView.isVisible = true
        bindMatch(model)

    }

    companion object {
        fun create(
            fragment: BaseFragment,
            parent: ViewGroup,
            isYesterday: Boolean,
            isSfc: Boolean
        ): CompetitionListViewHolder {
            // Inflated without attaching to parent; the RecyclerView adds the view itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_competition_tab_list, parent, false)
            return CompetitionListViewHolder(
                view,
                fragment,
                isYesterday,
                isSfc
            )
        }
    }
}
