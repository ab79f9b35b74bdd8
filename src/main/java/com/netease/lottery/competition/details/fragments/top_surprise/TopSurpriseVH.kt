/*
 * Renders one match card in a list, showing a football or basketball score, live status text and
 * highlight colours, plus betting play items for football. bindData stores the AppMatchInfoModel
 * in matchInfo and picks the layout from type. It then sends the match to bindFootball when
 * lotteryCategoryId is 1 and to bindBasketball otherwise. A click on the card calls clickGalaxyRcc
 * with the fragment's pageInfo and then opens the competition page through
 * CompetitionMainFragment, using the matchInfoId stored by the latest successful bind. Views are
 * reached through an ItemTopSurpriseListBinding that is bound lazily to the inflated item view.
 */
package com.netease.lottery.competition.details.fragments.top_surprise

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.databinding.ItemTopSurpriseListBinding
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.PlayItemModelK
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

/**
 * type 1 shows playLayout and hides the sport badge, and any other value does the opposite;
 * mFragment supplies the activity and pageInfo that the click handler needs.
 */
class TopSurpriseVH(
    itemView: View,
    private val mFragment: BaseFragment,
    private val type: Int
) : BaseViewHolder<BaseListModel>(itemView) {

    companion object {
        /**
         * The layout is inflated with attachToRoot false, so the parent only supplies layout
         * params and the RecyclerView attaches the view itself.
         */
        fun create(mFragment: BaseFragment, parent: ViewGroup, type: Int): TopSurpriseVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_top_surprise_list, parent, false)
            return TopSurpriseVH(view, mFragment, type = type)
        }

        /**
         * Reads holder.matchInfo when the click happens, so a click before any bind passes a null
         * match id.
         */
        private fun onItemClick(holder: TopSurpriseVH, view: View) {
            holder.clickGalaxyRcc(holder.mFragment.pageInfo)
            CompetitionMainFragment.openCompetition(
                holder.mFragment.activity,
                holder.mFragment.pageInfo.createLinkInfo(holder.pm, ""),
                holder.matchInfo?.matchInfoId,
                0
            )
        }
    }

    /**
     * Assigned only in bindData when the data is an AppMatchInfoModel, and read by the click
     * handler and by bindFootball.
     */
    private var matchInfo: AppMatchInfoModel? = null

    init {
        // The listener is set once per holder but reads the holder's state on each click, so it
        // follows later rebinds of a recycled view.
        itemView.setOnClickListener { onItemClick(this, it) }
    }

    /**
     * Created on first access and then reused; it wraps the existing itemView and inflates nothing
     * new.
     */
    private val binding: ItemTopSurpriseListBinding by lazy {
        ItemTopSurpriseListBinding.bind(itemView)
    }

    @SuppressLint("SetTextI18n")
    private fun fillPlayItems(playItemList: List<PlayItemModelK?>?) {
        // Clearing first keeps rows from an earlier bind of a recycled holder from piling up.
        binding.playListLayout.removeAllViews()
        playItemList?.forEach {
            // The cast requires the root of competition_detail_top_surprise to be a TextView;
            // otherwise a ClassCastException is thrown.
            val itemView = LayoutInflater.from(context)
                .inflate(
                    R.layout.competition_detail_top_surprise,
                    binding.playListLayout,
                    false
                ) as TextView
            // The play name and its odds are joined with no separator between them.
            itemView.text = "${it?.playItemName}${it?.odds}"
            binding.playListLayout.addView(itemView)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindBasketball(model: AppMatchInfoModel) {
        // Reset first so a recycled holder does not keep old status text when basketballLiveScore
        // is null.
        binding.status.text = ""
        model.basketballLiveScore?.let { basketballLiveScore ->
            // matchStatus 为 2 时显示剩余时间（分:秒）
            val status = when {
                // Outside matchStatus 2 the raw status text is shown as it is.
                model.matchStatus != 2 -> {
                    basketballLiveScore.status ?: ""
                }
                // overStatus 1 marks a finished period by appending 完 to the status.
                basketballLiveScore.overStatus == 1 -> {
                    "${basketballLiveScore.status ?: ""}完"
                }
                else -> {
                    // Remaining seconds are split into minutes and seconds, each padded to two
                    // digits. For example, 125 gives 2 and 5, shown as "02:05". A value of 0 shows
                    // no clock, only a leading space before the status.
                    val remainingMin = if (basketballLiveScore.remainingTime != 0L) {
                        "${basketballLiveScore.remainingTime?.div(60)}".let {
                            if (it.length == 1) {
                                "0$it"
                            } else {
                                it
                            }
                        } + ":" + "${basketballLiveScore.remainingTime?.rem(60)}".let {
                            if (it.length == 1) {
                                "0$it"
                            } else {
                                it
                            }
                        }
                    } else {
                        ""
                    }
                    "$remainingMin ${basketballLiveScore.status ?: ""}"
                }
            }
            binding.status.text = status
        }
        // A fixed basketball badge with its own background.
        binding.topRightTip.text = "篮"
        binding.topRightTip.setBackgroundResource(R.drawable.bg_top_surprise_basketball)
        // Basketball cards never show the category flag, the handicap text or play items, so all
        // three are cleared for recycled holders.
        binding.competitionFlag.isVisible = false
        binding.concedeTv.text = ""
        binding.playListLayout.removeAllViews()
        // Basketball puts the guest team on top and the home team at the bottom, the reverse of
        // football.
        binding.topName.text = model.guestTeam?.teamName
        binding.topScore.text = "${model.basketballLiveScore?.guestScore}"
        binding.bottomName.text = model.homeTeam?.teamName
        binding.bottomScore.text = "${model.basketballLiveScore?.homeScore}"
        // highlight 0 or null gives a white card and any positive value a red one. Here 1 reddens
        // the bottom (home) row, 2 the top (guest) row and 3 both.
        val isHightlight = model.basketballLiveScore?.highlight ?: 0
        val bg = if (isHightlight > 0) {
            R.drawable.bg_top_surprise_item_red
        } else {
            R.drawable.bg_top_surprise_item_white
        }
        binding.root.setBackgroundResource(bg)

        val bottomFlag = isHightlight == 1 || isHightlight == 3
        binding.bottomName.setTextColor(
            ContextCompat.getColor(
                context,
                if (bottomFlag) R.color.text_red1 else R.color.text1
            )
        )
        binding.bottomScore.setTextColor(
            ContextCompat.getColor(
                context,
                if (bottomFlag) R.color.text_red1 else R.color.text1
            )
        )

        val topFlag = isHightlight == 2 || isHightlight == 3
        binding.topName.setTextColor(
            ContextCompat.getColor(
                context,
                if (topFlag) R.color.text_red1 else R.color.text1
            )
        )
        binding.topScore.setTextColor(
            ContextCompat.getColor(
                context,
                if (topFlag) R.color.text_red1 else R.color.text1
            )
        )
    }

    @SuppressLint("SetTextI18n")
    private fun bindFootball(model: AppMatchInfoModel) {
        // Reset first so stale status text does not survive when footballLiveScore is null.
        binding.status.text = ""
        model.footballLiveScore?.let { footballLiveScore ->
            // statusEnum：2上半场  4下半场
            val status = when {
                // In the first half the clock stops at half of totalMin. If totalMin is null the
                // limit is 45. For example, with totalMin 90 and liveTime 47 it shows "45+' 上半场".
                model.matchStatus == 2 && footballLiveScore.statusEnum == 2 -> {
                    val time =
                        if (footballLiveScore.liveTime ?: 0L < (footballLiveScore.totalMin?.div(2)
                                ?: 45)
                        ) {
                            "${footballLiveScore.liveTime ?: 0}'"
                        } else {
                            "${footballLiveScore.totalMin?.div(2) ?: 45}+'"
                        }
                    "$time 上半场"
                }
                // In the second half the clock stops at totalMin, or 90 when totalMin is null. For
                // example, liveTime 93 shows "90+' 下半场" and liveTime 80 shows "80' 下半场".
                model.matchStatus == 2 && footballLiveScore.statusEnum == 4 -> {
                    val time = if (footballLiveScore.liveTime ?: 0L < (footballLiveScore.totalMin
                                ?: 90)
                    ) {
                        "${footballLiveScore.liveTime ?: 0}'"
                    } else {
                        "${footballLiveScore.totalMin ?: 90}+'"
                    }
                    "$time 下半场"
                }
                else -> {
                    // Any other state, or a match not in status 2, shows the raw status text.
                    footballLiveScore.status ?: ""
                }
            }
            binding.status.text = status
        }
        binding.topRightTip.text = "足"
        binding.topRightTip.setBackgroundResource(R.drawable.bg_top_surprise_football)
        // Football puts the home team on top and the guest team at the bottom.
        binding.topName.text = model.homeTeam?.teamName
        binding.topScore.text = "${model.footballLiveScore?.homeScore}"
        binding.bottomName.text = model.guestTeam?.teamName
        binding.bottomScore.text = "${model.footballLiveScore?.guestScore}"
        // Highlighting applies only while matchStatus is 2, read from matchInfo, which bindData
        // set to this same model, and only when a live score exists. Here 1 reddens the top (home)
        // row, 2 the bottom (guest) row and 3 both.
        val isHightlight =
            if (matchInfo?.matchStatus == 2 && model.footballLiveScore != null)
                model.footballLiveScore?.highlight ?: 0 else 0
        val bg = if (isHightlight > 0) {
            R.drawable.bg_top_surprise_item_red
        } else {
            R.drawable.bg_top_surprise_item_white
        }
        binding.root.setBackgroundResource(bg)

        val topFlag = isHightlight == 1 || isHightlight == 3
        binding.topName.setTextColor(
            ContextCompat.getColor(
                context,
                if (topFlag) R.color.text_red1 else R.color.text1
            )
        )
        binding.topScore.setTextColor(
            ContextCompat.getColor(
                context,
                if (topFlag) R.color.text_red1 else R.color.text1
            )
        )

        val bottomFlag = isHightlight == 2 || isHightlight == 3
        binding.bottomName.setTextColor(
            ContextCompat.getColor(
                context,
                if (bottomFlag) R.color.text_red1 else R.color.text1
            )
        )
        binding.bottomScore.setTextColor(
            ContextCompat.getColor(
                context,
                if (bottomFlag) R.color.text_red1 else R.color.text1
            )
        )

        // jinCaiStatus 0 shows a fixed label and hides the category flag and the play list
        // entirely.
        if (model.jinCaiStatus == 0) {
            // 非竞彩比赛
            binding.competitionFlag.isVisible = false
            binding.concedeTv.isVisible = true
            binding.concedeTv.text = "非竞彩比赛"
            binding.playListLayout.removeAllViews()
            binding.playListLayout.visibility = View.GONE
        } else {
            // 竞彩比赛
            if (model.categoryName.isNullOrEmpty()) {
                binding.competitionFlag.isVisible = false
            } else {
                // The flag is shown only when categoryName has text.
                binding.competitionFlag.isVisible = true
                binding.competitionFlag.text = model.categoryName
            }

            // A missing play or an empty item list shows a dash placeholder instead of odds.
            if (model.play == null || model.play?.playItemList.isNullOrEmpty()) {
                binding.concedeTv.isVisible = true
                binding.concedeTv.text = "— —"
                binding.playListLayout.removeAllViews()
                binding.playListLayout.visibility = View.GONE
            } else {
                // Matching "0" ignores case and hides the handicap text. Any other value is shown,
                // and a null concede leaves the view empty.
                if ("0".equals(model.play?.concede, true)) {
                    binding.concedeTv.isVisible = false
                } else {
                    binding.concedeTv.isVisible = true
                    binding.concedeTv.text = model.play?.concede
                }

                // Visibility must be restored here, because an earlier bind of this recycled
                // holder may have set the list to GONE.
                binding.playListLayout.visibility = View.VISIBLE
                fillPlayItems(model.play?.playItemList)
            }
        }
    }

    override fun bindData(data: BaseListModel?) {
        // Non-match data hides the whole item and returns early. matchInfo keeps its earlier value
        // in that case.
        if (data is AppMatchInfoModel) {
            this.matchInfo = data
            itemView.visibility = View.VISIBLE
        } else {
            itemView.visibility = View.GONE
            return
        }

        if (type == 1) {
            binding.playLayout.visibility = View.VISIBLE
            binding.topRightTip.visibility = View.GONE
        } else {
            binding.playLayout.visibility = View.GONE
            binding.topRightTip.visibility = View.VISIBLE
        }

        matchInfo?.let {
            // Only lotteryCategoryId 1 takes the football path, and every other value, 0 included,
            // is bound as basketball.
            when (it.lotteryCategoryId) {
                1 -> {
                    bindFootball(it)
                }
                else -> {
                    bindBasketball(it)
                }
            }
        }
    }
}
