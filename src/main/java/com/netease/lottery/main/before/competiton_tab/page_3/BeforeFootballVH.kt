/*
 * Binds one football match row in a pre-match competition list. bindData accepts only
 * AppMatchInfoModel items and stores the model for the click handlers. bindMatchInfo then fills
 * the binding with league, teams, kickoff time, live status, cards, half-score and corner text,
 * scores and highlight colours. A row tap logs an event and opens the match detail screen. The
 * follow button sends signed-out users to login; otherwise it disables itself, logs the toggle and
 * hands the current follow state to FollowHelper, and it is enabled again only when the row is
 * rebound with a match whose matchStatus is not 3.
 */
package com.netease.lottery.main.before.competiton_tab.page_3

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.databinding.ItemBeforeCompetitionTabFootballListBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.main.before.competition.BeforeCompetitionMainActivity
import com.netease.lottery.main.before.competiton_tab.follow.page_2.BeforeCompetitionFollowFragment
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.util.DateFormatUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import follow.FollowHelper
import app.tracking.MatchEventTracker

class BeforeFootballVH(
    itemView: View, private val mFragment: BaseFragment
) : BaseViewHolder<BaseListModel>(itemView) {
    /**
     * Bound lazily on first access, so the init listeners and every bind call share one binding of
     * itemView.
     */
    private val binding by lazy { ItemBeforeCompetitionTabFootballListBinding.bind(itemView) }

    // 当前条目对应的比赛信息
    private var matchInfo: AppMatchInfoModel? = null

    // 埋点来源标识
    private val sourceTag: String
        get() = if (mFragment is BeforeCompetitionFollowFragment) "follow" else "football"

    /**
     * Listeners are attached once per holder and read matchInfo only when clicked, so they act on
     * whichever item was bound last; before any bind, the id passed is null.
     */
    init {
        itemView.setOnClickListener {
            MatchEventTracker.trackOpenMatchDetail(sourceTag, matchInfo?.matchInfoId)
            BeforeCompetitionMainActivity.start(
                mFragment.activity,
                mFragment.pageInfo.createLinkInfo(pm, ""),
                matchInfo?.matchInfoId
            )
        }

        binding.follow.setOnClickListener { _: View? ->
            if (!UserUtil.isLogin()) {
                LoginActivity.LAUNCHER.start(mFragment.activity, mFragment.pageInfo.createLinkInfo("", "10"))
                return@setOnClickListener
            }
            matchInfo?.let {
                // Disabled to block repeated taps while the request runs; only bindMatchInfo sets
                // it back to enabled, on rebind.
                binding.follow.isEnabled = false
                // The tracked target state is the negation of hasFollowed, with null counted as
                // not followed, so a null state is logged as a follow action.
                MatchEventTracker.trackToggleFollowCompetition(
                    sourceTag,
                    it.hasFollowed != true,
                    it.matchInfoId
                )
                // Passes the current state, not the requested one, leaving FollowHelper to decide
                // which way to toggle.
                FollowHelper.follow(mFragment.activity, it.hasFollowed, it.matchInfoId)
            }
        }
    }

    /**
     * 设置背景高亮
     * @param highlight 0:不高亮，1:主队高亮，2:客队高亮，3:全部高亮
     */
    private fun applyHighlight(highlight: Int) {
        // Any positive value tints the whole row; 0 (also used by the reset path) or a negative
        // value gives a white background.
        binding.root.setBackgroundResource(if (highlight > 0) R.color.animator_color_bg_start else com.netease.loginapi.R.color.white)

        //主队
        binding.homeName.setTextColor(
            ContextCompat.getColor(
                context,
                if (highlight == 1 || highlight == 3) R.color.animator_color_text_start else R.color.animator_color_text_end
            )
        )
        // Score and name share one colour rule, so values 1 and 3 colour the home side and 2 and 3
        // the guest side; value 3 therefore colours both.
        binding.homeScore.setTextColor(
            ContextCompat.getColor(
                context,
                if (highlight == 1 || highlight == 3) R.color.animator_color_text_start else R.color.animator_color_text_end
            )
        )

        //客队
        binding.guestName.setTextColor(
            ContextCompat.getColor(
                context,
                if (highlight == 2 || highlight == 3) R.color.animator_color_text_start else R.color.animator_color_text_end
            )
        )
        binding.guestScore.setTextColor(
            ContextCompat.getColor(
                context,
                if (highlight == 2 || highlight == 3) R.color.animator_color_text_start else R.color.animator_color_text_end
            )
        )
    }

    /**
     * 设置黄牌或红牌数量
     * @param view 对应的黄牌/红牌
     * @param card 卡牌数量
     */
    private fun setCardCount(view: TextView, card: Int?) {
        // Null, zero or negative counts hide the badge with GONE, so it takes no space; the reset
        // path relies on this by passing null.
        if (card != null && card > 0) {
            view.text = card.toString()
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindMatchInfo(matchInfo: AppMatchInfoModel) {
        binding.leagueName.text = matchInfo.leagueMatch?.leagueName

        // Status 2 is the value the list loader treats as in progress; only then is this indicator
        // shown.
        binding.matchStatus.visibility =
            if (matchInfo.matchStatus == 2) View.VISIBLE else View.GONE

        binding.homeName.text = matchInfo.homeTeam?.teamName
        binding.guestName.text = matchInfo.guestTeam?.teamName

        if (matchInfo.matchStatus != 3) {
            // Must be re-enabled here because the follow click handler disables the button and
            // nothing else turns it back on.
            binding.follow.isEnabled = true
            binding.follow.visibility = View.VISIBLE

            //关注开关
            binding.follow.setImageResource(
                if (matchInfo.hasFollowed == true) R.drawable.competition_follow_true
                else R.drawable.competition_follow_false
            )
        } else {
            //已经结束的比赛不显示该按钮
            binding.follow.visibility = View.INVISIBLE
        }

        //开赛时间
        binding.matchTime.text = DateFormatUtil.formatDate(matchInfo.matchTime ?: 0L, "MM.dd  HH:mm")
        // When footballLiveScore is null, the status, card, score and highlight views below are
        // cleared.
        matchInfo.footballLiveScore?.let { fooLiveScore ->
            if (matchInfo.matchStatus == 2 && (fooLiveScore.liveTime
                    ?: -1L) > 0 && (fooLiveScore.statusEnum == 2 || fooLiveScore.statusEnum == 4)
            ) {
                //上、下半场
                if (fooLiveScore.statusEnum == 2) {
                    // First half counts against half of totalMin, or 45 when totalMin is null;
                    // with totalMin 90, liveTime 44 shows "44'" and 47 shows "45+'".
                    binding.status.text =
                        if ((fooLiveScore.liveTime ?: 0L) < (fooLiveScore.totalMin?.div(2)
                                ?: 45)
                        ) "${fooLiveScore.liveTime}'" else "${fooLiveScore.totalMin?.div(2) ?: 45}+'"
                } else if (fooLiveScore.statusEnum == 4) {
                    // Second half compares against the full totalMin, or 90 when it is null; with
                    // totalMin 90, liveTime 88 shows "88'" and 93 shows "90+'".
                    binding.status.text =
                        if ((fooLiveScore.liveTime ?: 0L) < (fooLiveScore.totalMin
                                ?: 90)
                        ) "${fooLiveScore.liveTime}'" else "${fooLiveScore.totalMin ?: 90}+'"
                }
            } else {
                //未开始、完场、其他进行中状态
                binding.status.text = fooLiveScore.status
            }
            // Red only while matchStatus is 2 and statusEnum is not 10; every other combination,
            // including finished matches, uses the grey text colour.
            binding.status.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (matchInfo.matchStatus == 2 && fooLiveScore.statusEnum != 10) R.color.main_red else R.color.color_text_9
                )
            )

            //主队红牌数量
            setCardCount(binding.mHomeRedCard, fooLiveScore.homeRedCard)
            //主队黄牌数量
            setCardCount(binding.mHomeYellowCard, fooLiveScore.homeYellowCard)
            //客队红牌数量
            setCardCount(binding.mGuestRedCard, fooLiveScore.guestRedCard)
            //客队黄牌数量
            setCardCount(binding.mGuestYellowCard, fooLiveScore.guestYellowCard)

            // Text is assigned even when null or empty; visibility on the next line hides the
            // empty case.
            binding.matchExplain.text = fooLiveScore.scoreExplain
            binding.matchExplain.visibility =
                if (fooLiveScore.scoreExplain.isNullOrEmpty()) View.GONE else View.VISIBLE

            // For status 1 with analysis available, only the text is cleared and the background is
            // left as it was; every other case removes the background.
            if (matchInfo.matchStatus == 1 && matchInfo.hasAnalyze == true) {
                binding.halfScoreAndCornerKick.text = ""
            } else {
                binding.halfScoreAndCornerKick.background = null

                // Built as halfScore plus a trailing space, then cornerKick; with only halfScore
                // present the text ends in a space, and with neither it stays empty.
                var txt = ""
                //半场比分
                if (!fooLiveScore.halfScore.isNullOrEmpty()) {
                    txt += "${fooLiveScore.halfScore} "
                }

                //角球
                if (!fooLiveScore.cornerKick.isNullOrEmpty()) {
                    txt += fooLiveScore.cornerKick
                }

                binding.halfScoreAndCornerKick.text = txt

                binding.halfScoreAndCornerKick.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (matchInfo.matchStatus == 2) R.color.color_text_1 else R.color.color_text_9
                    )
                )
            }

            // Statuses 2 and 3 show both numeric scores with a dash; every other status shows
            // blanks and "VS".
            when (matchInfo.matchStatus) {
                2 -> {
                    binding.homeScore.text = fooLiveScore.homeScore.toString()
                    binding.guestScore.text = fooLiveScore.guestScore.toString()
                    binding.score.text = " - "
                }
                3 -> {
                    binding.homeScore.text = fooLiveScore.homeScore.toString()
                    binding.guestScore.text = fooLiveScore.guestScore.toString()
                    binding.score.text = " - "
                }
                else -> {
                    // A single space rather than an empty string is used as the blank score
                    // placeholder, matching the reset path.
                    binding.homeScore.text = " "
                    binding.guestScore.text = " "
                    binding.score.text = "VS"
                }
            }

            //设置高亮信息
            applyHighlight(fooLiveScore.highlight ?: 0)
        } ?: run {
            // Holders are recycled, so every view written in the live-score branch is reset here;
            // otherwise a previous match's status, cards or scores would stay visible.
            binding.status.text = ""
            setCardCount(binding.mHomeRedCard, null)
            setCardCount(binding.mHomeYellowCard, null)
            setCardCount(binding.mGuestRedCard, null)
            setCardCount(binding.mGuestYellowCard, null)
            binding.matchExplain.visibility = View.GONE
            binding.halfScoreAndCornerKick.text = ""
            binding.homeScore.text = " "
            binding.guestScore.text = " "
            binding.score.text = "VS"
            applyHighlight(0)
        }
    }

    override fun bindData(`object`: BaseListModel?) {
        // Returns before matchInfo is updated, so the field keeps the previously bound match while
        // the row is hidden.
        if (`object` !is AppMatchInfoModel) {
            itemView.visibility = View.GONE
            return
        }
        itemView.visibility = View.VISIBLE
        matchInfo = `object`
        bindMatchInfo(`object`)
    }

    companion object {
        /**
         * Inflates with the parent for layout params but without attaching, since the RecyclerView
         * attaches the holder's view itself.
         */
        fun create(mFragment: BaseFragment, parent: ViewGroup): BeforeFootballVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_before_competition_tab_football_list, parent, false)
            return BeforeFootballVH(view, mFragment)
        }
    }
}
