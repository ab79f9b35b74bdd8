/*
 * Renders one football match row in a competition list and turns taps on it into navigation,
 * follow toggles and delete-mode selection. bindData stores the CompetitionListItemModel and fills
 * the layout from its competition object; bindMatch then calls bindScore, bindSurprise and
 * bindStatusInfo in turn. refresh, called through Refreshable, reads two flags on the stored item:
 * it rebinds the whole row when updateFlag is set, and redraws only the score part when
 * updateTimeFlag is set. Delete mode is driven by the DeleteItemManager that the hosting fragment
 * exposes, and the stored item's isDelete flag holds the row's checkbox state.
 */
package com.netease.lottery.competition.main_tab2.page_2

import app.analytics.EventReporter
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.DeleteItemManager
import com.netease.lottery.base.DeleteItemProvider
import com.netease.lottery.competition.LiveRemind.LiveRemindManager
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.competition.main_tab2.follow.page_2.CompetitionFollowFragment
import com.netease.lottery.competition.surprise.SurpriseFragment
import com.netease.lottery.databinding.DeleteItemBinding
import com.netease.lottery.databinding.ItemCompetitionTabFootballListBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.CompetitionListItemModel
import com.netease.lottery.model.MatchListPlayVo
import com.netease.lottery.model.PlayModelK
import com.netease.lottery.util.DateFormatUtil
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import follow.FollowHelper
import app.analytics2.GalaxyTracker
import app.tracking.MatchEventTracker

/**
 * View holder for one row; isSFC and isSurprise are fixed per holder and switch whole groups of
 * widgets off or on during every bind.
 */
@StabilityInferred(parameters = 0)
// 单个列表项
class FootballVH(
    itemView: View,
    mFragment: BaseFragment,
    isSFC: Boolean,
    isSurprise: Boolean
) : BaseViewHolder<BaseListModel>(itemView), Refreshable {

    companion object {
        /**
         * Inflates with attachToRoot false, so the parent list decides when the row is attached.
         */
        fun create(
            mFragment: BaseFragment,
            parent: ViewGroup,
            isSFC: Boolean = false,
            isSurprise: Boolean = false
        ): FootballVH = FootballVH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_competition_tab_football_list, parent, false),
            mFragment,
            isSFC,
            isSurprise
        )
    }

    /**
     * The only per-row state; it stays null until bindData receives a CompetitionListItemModel,
     * and every click handler reads the match through it at click time.
     */
    private var competitionItem: CompetitionListItemModel? = null
    private val fragment = mFragment
    private val sfcFlag = isSFC
    private val surpriseFlag = isSurprise

    private val binding: ItemCompetitionTabFootballListBinding by lazy {
        ItemCompetitionTabFootballListBinding.bind(itemView)
    }

    /**
     * One overlay per holder, inflated with the fragment's inflater and not attached;
     * refreshDeleteCheckbox adds it to the row or removes it, so the same view is reused across
     * binds.
     */
    private val deleteBinding: DeleteItemBinding by lazy {
        DeleteItemBinding.inflate(fragment.layoutInflater)
    }

    /**
     * Listeners are set once per holder, so each handler must read currentMatch when it runs
     * rather than capture a model, because recycled holders are rebound to other rows.
     */
    init {
        binding.root.setOnClickListener { onItemClick() }
        binding.count.setOnClickListener { onCommentClick() }
        binding.follow.setOnClickListener { onFollowClick() }
        binding.root.setOnLongClickListener { onItemLongClick() }
        deleteBinding.root.setOnClickListener { onCheckClick() }
    }

    override fun bindData(model: BaseListModel) {
        // Any other list model hides the row and leaves the previously stored item in place.
        if (model !is CompetitionListItemModel) {
            binding.root.visibility = View.GONE
            return
        }
        competitionItem = model
        binding.root.visibility = View.VISIBLE
        // With no competition inside the item, the row is made visible but its widgets keep
        // whatever an earlier bind wrote.
        currentMatch?.let { bindMatch(it) }
        // Cleared only after the full bind, so refresh does not rebind again until the model
        // raises the flag once more.
        competitionItem?.updateFlag = false
        refreshDeleteCheckbox()
    }


    // 刷新比分
    override fun refresh() {
        // A pending full update wins over a time-only update; when both flags are set, bindData
        // runs, and updateTimeFlag stays set for the next refresh.
        if (competitionItem?.updateFlag == true) {
            bindData(competitionItem!!)
        } else if (competitionItem?.updateTimeFlag == true) {
            // Time-only path: redraws scores, odds and status text without reloading logos or
            // counters, then clears the flag so the next refresh does nothing.
            competitionItem?.competition?.let { bindScore(it) }
            competitionItem?.updateTimeFlag = false
        }
    }

    // 点击item
    private fun onItemClick() {
        // The trailing 0 is the tab argument; onCommentClick passes a different value here.
        CompetitionMainFragment.start(
            fragment.activity,
            fragment.pageInfo.createLinkInfo(getPM(), ""),
            currentMatch?.matchInfoId,
            0
        )
        // Rows hosted in SurpriseFragment report to the surprise trackers; all other hosts report
        // a detail open tagged with sourceTag.
        if (fragment is SurpriseFragment) {
            EventReporter.reportClick(fragment.pageInfo, "冷门赛事点击", "冷门赛事")
            MatchEventTracker.trackOpenSurpriseMatch(currentMatch?.matchInfoId)
        } else {
            clickGalaxyRcc(fragment.pageInfo)
            GalaxyTracker.logEvent("MatchV2", "足球-赛事详情")
            MatchEventTracker.trackOpenMatchDetail(sourceTag, currentMatch?.matchInfoId)
        }
    }

    // 点击“聊天”bar
    private fun onCommentClick() {
        // When the match carries the @-me warning flag, the detail page is opened with tab 1000
        // instead of 0.
        val tab = if (currentMatch?.atMeMsgWarnFlag == 1) 1000 else 0
        CompetitionMainFragment.start(
            fragment.activity,
            fragment.pageInfo.createLinkInfo(getPM(), ""),
            currentMatch?.matchInfoId,
            tab
        )
        clickGalaxyRcc(fragment.pageInfo)
    }

    // 点击关注
    private fun onFollowClick() {
        // Logged-out users are sent to login and nothing is toggled or tracked.
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.launch(fragment.activity, fragment.pageInfo.createLinkInfo("", "10"))
        } else {
            val match = currentMatch
            if (match != null) {
                // Stays disabled until bindStatusInfo re-enables it on the next bind, which blocks
                // repeated taps while the request runs.
                binding.follow.isEnabled = false
                if (match.hasFollowed == true) {
                    GalaxyTracker.logEvent("MatchV2", "足球-取消关注比赛")
                } else {
                    GalaxyTracker.logEvent("MatchV2", "足球-关注比赛")
                }
                if (fragment is SurpriseFragment) {
                    // The tracked value is the target state, so a match not yet followed logs
                    // true.
                    MatchEventTracker.trackToggleFollowSurprise(match.hasFollowed != true, match.matchInfoId)
                } else {
                    MatchEventTracker.trackToggleFollowCompetition(
                        sourceTag,
                        match.hasFollowed != true,
                        match.matchInfoId
                    )
                }
                // The current hasFollowed value is passed and not changed here; the icon changes
                // only when the list rebinds with new data.
                FollowHelper.follow(fragment.activity, match.hasFollowed, match.matchInfoId)
            }
        }
    }

    // 长按进入删除模式
    private fun onItemLongClick(): Boolean {
        // Returns true even when deleting is not allowed, so the long press is always consumed and
        // no click follows it.
        val manager = deleteManager
        if (manager?.canDelete() == true) {
            // The pressed row is marked selected before the manager switches modes, so it shows as
            // checked when rows rebind.
            competitionItem?.isDelete = true
            deleteManager?.enterDeleteMode()
        }
        return true
    }

    /**
     * Syncs the overlay with the manager's mode: while deleting, it shows this item's checkbox
     * state; otherwise it resets the icon and detaches the overlay.
     */
    private fun refreshDeleteCheckbox() {
        val manager = deleteManager
        if (manager?.isDeleting() == true) {
            deleteBinding.checkBox.setImageResource(
                if (competitionItem?.isDelete == true) R.drawable.checkbox_true
                else R.drawable.checkbox_false
            )
            // Adding a view that already has a parent throws, so the overlay is attached only
            // once.
            if (deleteBinding.root.parent == null) {
                // Zero sizes with all four sides constrained to the parent (id 0) make the overlay
                // stretch over the whole row.
                val layoutParams = ConstraintLayout.LayoutParams(0, 0)
                layoutParams.topToTop = 0
                layoutParams.bottomToBottom = 0
                layoutParams.startToStart = 0
                layoutParams.endToEnd = 0
                binding.root.addView(deleteBinding.root, layoutParams)
            }
        } else {
            deleteBinding.checkBox.setImageResource(R.drawable.checkbox_false)
            // Runs on every bind outside delete mode; removing a view that is not a child leaves
            // the row unchanged.
            binding.root.removeView(deleteBinding.root)
        }
    }

    // check框点击
    private fun onCheckClick() {
        competitionItem?.let {
            // Toggles only this item's flag and redraws its icon directly, without a rebind.
            it.isDelete = !it.isDelete
            deleteBinding.checkBox.setImageResource(
                if (it.isDelete) R.drawable.checkbox_true
                else R.drawable.checkbox_false
            )
        }
        // Tells the manager after each toggle so it can react to the new selection.
        deleteManager?.onEnterDeleteMode()
    }

    @SuppressLint("SetTextI18n")
    private fun bindMatch(model: AppMatchInfoModel) {
        binding.leagueName.text = model.leagueMatch?.leagueName
        binding.jcNum.text = model.jcNum
        binding.jcNum.visibility = if (model.jcNum.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.single.visibility = if (model.single == 1) View.VISIBLE else View.GONE
        binding.homeName.text = model.homeTeam?.teamName
        binding.guestName.text = model.guestTeam?.teamName
        GlideUtil.loadImageWithPlaceholder(
            context,
            model.homeTeam?.teamIcon,
            binding.homeLogo,
            R.mipmap.competition_logo_114
        )
        GlideUtil.loadImageWithPlaceholder(
            context,
            model.guestTeam?.teamIcon,
            binding.guestLogo,
            R.mipmap.competition_logo_114
        )
        // A missing kickoff time is formatted as epoch 0 rather than left blank.
        binding.matchTime.text = DateFormatUtil.formatTime(model.matchTime ?: 0, "HH:mm")
        bindScore(model)
        bindSurprise(model)
        bindStatusInfo(model)
    }

    @SuppressLint("SetTextI18n")
    private fun bindScore(model: AppMatchInfoModel) {
        // Refund marker appears only for refund 1 on a status 1 match.
        binding.refund.visibility =
            if (model.refund == 1 && model.matchStatus == 1) View.VISIBLE else View.GONE
        // Half-time scores and corner counts show only for statuses 2 and 3.
        val midcourtVisible = model.matchStatus == 3 || model.matchStatus == 2
        binding.halfScoreLayout.visibility = if (midcourtVisible) View.VISIBLE else View.GONE
        binding.homeCornerKick.visibility = if (midcourtVisible) View.VISIBLE else View.GONE
        binding.guestCornerKick.visibility = if (midcourtVisible) View.VISIBLE else View.GONE
        val live = model.footballLiveScore
        // Position tags, card counts and score texts are written only when live score data exists.
        if (live != null) {
            bindPosition(binding.vHomeNum, model.homePosition)
            bindPosition(binding.vGuestNum, model.guestPosition)
            bindCardCount(binding.vHomeRedCard, live.homeRedCard)
            bindCardCount(binding.vHomeYellowCard, live.homeYellowCard)
            bindCardCount(binding.vGuestRedCard, live.guestRedCard)
            bindCardCount(binding.vGuestYellowCard, live.guestYellowCard)
            binding.homeScore.text = "${live.homeScore ?: 0}"
            binding.guestScore.text = "${live.guestScore ?: 0}"
            binding.homeHalfScore.text = "${live.homeHalfScore ?: 0}"
            binding.guestHalfScore.text = "${live.guestHalfScore ?: 0}"
            binding.homeCornerKick.text = "${live.homeCornerKick ?: 0}"
            binding.guestCornerKick.text = "${live.guestCornerKick ?: 0}"
            bindScoreColors(live.highlight ?: 0)
        }
        var initPlay: MatchListPlayVo? = model.matchListPlay
        if (initPlay != null) {
            // Odds are shown only for status 1 matches and never on the special channel.
            if (model.matchStatus != 1 || SwitchManager.isSpecialChannel) initPlay = null
        }
        if (initPlay != null) {
            binding.matchListPlayLayout.visibility = View.VISIBLE
            binding.concede.text =
                "让球" + (initPlay.footballInitPlay?.concede?.takeIf { it.isNotEmpty() } ?: "0")
            binding.init1.text = formatOdds(initPlay.footballInitPlay, 0)
            binding.init2.text = formatOdds(initPlay.footballInitPlay, 1)
            binding.init3.text = formatOdds(initPlay.footballInitPlay, 2)
            binding.current1.text = formatOdds(initPlay.footballCurrentPlay, 0)
            // Each current odd is colored by comparing it with the opening odd at the same index.
            binding.current1.setTextColor(oddsColor(initPlay, 0))
            binding.current2.text = formatOdds(initPlay.footballCurrentPlay, 1)
            binding.current2.setTextColor(oddsColor(initPlay, 1))
            binding.current3.text = formatOdds(initPlay.footballCurrentPlay, 2)
            binding.current3.setTextColor(oddsColor(initPlay, 2))
        } else {
            binding.matchListPlayLayout.visibility = View.GONE
        }
        // Status 1 shows 未, 3 shows 完, 4 shows 延期 and 5 shows 取消; status 2 shows live minutes;
        // anything else shows 待定. Only statuses 2 and 3 show the score texts.
        when (model.matchStatus) {
            1 -> {
                binding.status.text = "未"
                binding.status.setTextColor(ContextCompat.getColor(context, R.color.text_blue))
                binding.versus.text = "VS"
                binding.versus.setTextColor(ContextCompat.getColor(context, R.color.text1))
                binding.homeScore.visibility = View.GONE
                binding.guestScore.visibility = View.GONE
            }
            2 -> {
                model.footballLiveScore?.also {
                    // Minutes are shown only for a positive liveTime with statusEnum 2 or 4;
                    // otherwise the server's status text is used.
                    if ((it.liveTime ?: -1) > 0 && (it.statusEnum == 2 || it.statusEnum == 4)) {
                        if (it.statusEnum == 2) {
                            // Caps at half of totalMin, or 45 when it is missing. Example:
                            // totalMin 90 and liveTime 47 give 47 > 45, so the label is 45+′,
                            // while liveTime 30 gives 30′.
                            binding.status.text =
                                if ((it.liveTime ?: 0) <= (it.totalMin?.div(2) ?: 45)) it.liveTime.toString() + "′"
                                else (it.totalMin?.div(2) ?: 45).toString() + "+" + "′"
                        } else if (it.statusEnum == 4) {
                            // Same rule against the full totalMin, defaulting to 90. Example:
                            // liveTime 88 shows 88′, and 93 shows 90+′.
                            binding.status.text =
                                if ((it.liveTime ?: 0) <= (it.totalMin ?: 90)) it.liveTime.toString() + "′" else
                                    (it.totalMin ?: 90).toString() + "+" + "′"
                        }
                    } else {
                        binding.status.text = it.status
                    }
                } ?: run {
                    // A live match without live data gets an empty status label.
                    binding.status.text = ""
                }
                binding.status.setTextColor(ContextCompat.getColor(context, R.color.text_red1))
                binding.versus.text = "-"
                binding.versus.setTextColor(ContextCompat.getColor(context, R.color.text_red1))
                binding.homeScore.visibility = View.VISIBLE
                binding.guestScore.visibility = View.VISIBLE
            }
            3 -> {
                binding.status.text = "完"
                binding.status.setTextColor(ContextCompat.getColor(context, R.color.text4))
                binding.versus.text = "-"
                binding.versus.setTextColor(ContextCompat.getColor(context, R.color.text1))
                binding.homeScore.visibility = View.VISIBLE
                binding.guestScore.visibility = View.VISIBLE
            }
            4 -> {
                binding.status.text = "延期"
                binding.status.setTextColor(ContextCompat.getColor(context, R.color.text4))
                binding.versus.text = "VS"
                binding.versus.setTextColor(ContextCompat.getColor(context, R.color.text1))
                binding.homeScore.visibility = View.GONE
                binding.guestScore.visibility = View.GONE
            }
            5 -> {
                binding.status.text = "取消"
                binding.status.setTextColor(ContextCompat.getColor(context, R.color.text4))
                binding.versus.text = "VS"
                binding.versus.setTextColor(ContextCompat.getColor(context, R.color.text1))
                binding.homeScore.visibility = View.GONE
                binding.guestScore.visibility = View.GONE
            }
            else -> {
                binding.status.text = "待定"
                binding.status.setTextColor(ContextCompat.getColor(context, R.color.text4))
                binding.versus.text = "VS"
                binding.versus.setTextColor(ContextCompat.getColor(context, R.color.text1))
                binding.homeScore.visibility = View.GONE
                binding.guestScore.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindSurprise(model: AppMatchInfoModel) {
        // On surprise lists the tag follows surpriseRecoverStatus 1; elsewhere it follows
        // hasSurprise.
        binding.hasSurprise.visibility = when {
            surpriseFlag -> {
                if (model.surpriseRecoverStatus != 1) View.GONE
                else View.VISIBLE
            }
            model.hasSurprise != true -> View.GONE
            else -> View.VISIBLE
        }
        // The description block exists only on surprise lists, so other lists stop here with it
        // hidden.
        if (!surpriseFlag) {
            binding.surpriseDescLayout.visibility = View.GONE
            return
        }
        binding.surpriseRecover.visibility =
            if (model.surpriseRecoverStatus != 2) View.GONE
            else View.VISIBLE
        val surpriseList = model.surpriseDescribeList
        if (!surpriseList.isNullOrEmpty()) {
            binding.surpriseDescLayout.visibility = View.VISIBLE
            // Clears views left by an earlier bind of this recycled holder before adding one line
            // per description.
            binding.surpriseDesc.removeAllViews()
            for (desc in surpriseList) {
                val textView = TextView(context)
                textView.text = "· $desc"
                textView.textSize = 9f
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.text_blue))
                binding.surpriseDesc.addView(textView)
            }
        } else {
            binding.surpriseDescLayout.visibility = View.GONE
        }
    }

    private fun bindScoreColors(highlight: Int) {
        // Highlight counts only while status is 2. Value 1 reddens home, 2 reddens guest and 3
        // reddens both; both scores also turn red during status 2.
        val redFlag = if (currentMatch?.matchStatus == 2) highlight else 0
        binding.homeName.setTextColor(colorFor(redFlag == 1 || redFlag == 3))
        binding.homeScore.setTextColor(
            colorFor(redFlag == 1 || redFlag == 3 || currentMatch?.matchStatus == 2)
        )
        binding.guestName.setTextColor(colorFor(redFlag == 2 || redFlag == 3))
        binding.guestScore.setTextColor(
            colorFor(redFlag == 2 || redFlag == 3 || currentMatch?.matchStatus == 2)
        )
    }

    @ColorInt
    private fun colorFor(flag: Boolean): Int =
        ContextCompat.getColor(context, if (flag) R.color.text_red1 else R.color.text1)

    private fun bindCardCount(view: TextView, count: Int?) {
        // Hidden when the count is missing or zero, or when the match status is neither 2 nor 3.
        if ((count ?: 0) <= 0 || (currentMatch?.matchStatus != 3 && currentMatch?.matchStatus != 2)) {
            view.visibility = View.GONE
        } else {
            view.text = "$count"
            view.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindPosition(view: TextView, position: String?) {
        // Position tags appear only when the global remind settings have ssPosition 1 and the team
        // has a non-empty position, shown like [3].
        val remindPosition = LiveRemindManager.instance.remindModel
        if (remindPosition == null ||
            remindPosition.ssPosition != 1 ||
            position.isNullOrEmpty()
        ) {
            view.visibility = View.GONE
        } else {
            view.text = "[$position]"
            view.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindStatusInfo(model: AppMatchInfoModel) {
        val atMeFlag = model.atMeMsgWarnFlag
        val status = model.matchStatus
        // Checked in priority order: the @-me warning first, then hidden for status 3 or SFC
        // lists, then the plan count for status 1, then the chat count for status 2.
        if (atMeFlag == 1) {
            binding.count.text = "有人@我"
            binding.count.setTextColor(ContextCompat.getColor(context, R.color.text_red1))
            binding.count.visibility = View.VISIBLE
        } else if (status == 3 || sfcFlag) {
            binding.count.visibility = View.GONE
        } else if (status == 1 && (model.threadCount ?: 0) > 0) {
            val threadCount = model.threadCount
            // Counts of 100 or more are capped. Example: 150 gives 99+方案, and 42 gives 42条方案.
            val text = if ((threadCount ?: 0) < 100) "${threadCount ?: 0}条" else "99+"
            binding.count.text = text + "方案"
            binding.count.setTextColor(ContextCompat.getColor(context, R.color.text3))
            binding.count.visibility = View.VISIBLE
        } else if (status == 2 && (model.chatNum ?: 0) > 0) {
            val chatNum = model.chatNum
            var chatNumStr: String
            // Up to 999 is shown as is; 1000 to 9999 is divided by 1000 with a k suffix, for
            // example 2500 becomes 2.5 before simplifyNumber; larger counts are divided by 10000
            // with a w suffix.
            if (chatNum in 0..999) {
                chatNumStr = "$chatNum"
            } else if (chatNum in 1000..9999) {
                chatNumStr = String.format("%.1f", chatNum?.toFloat()?.div(1000))
                chatNumStr = UserUtil.simplifyNumber(chatNumStr) + "k"
            } else {
                chatNumStr = String.format("%.1f", chatNum?.toFloat()?.div(10000))
                chatNumStr = UserUtil.simplifyNumber(chatNumStr) + "w"
            }
            binding.count.text = chatNumStr + "人聊天"
            // Counts above 10000 turn the chat text red.
            binding.count.setTextColor(
                ContextCompat.getColor(
                    context,
                    if ((chatNum ?: 0) <= 10000) R.color.text3 else R.color.text_red1
                )
            )
            binding.count.visibility = View.VISIBLE
        } else {
            binding.count.visibility = View.GONE
        }
        binding.hasInfo.visibility =
            if (model.intelStatus != 1 || sfcFlag) View.GONE else View.VISIBLE
        binding.gameSplit.visibility =
            if (model.hotVoteLabel.isNullOrEmpty() || sfcFlag) View.GONE else View.VISIBLE
        binding.planDistribution.visibility =
            if (status != 1 || model.hasAnalyze != true || sfcFlag) View.GONE else View.VISIBLE
        binding.neutral.visibility =
            if (model.footballLiveScore?.neutral != 1) View.GONE else View.VISIBLE
        binding.scoreExplain.text = model.footballLiveScore?.scoreExplain ?: ""
        binding.scoreExplain.visibility =
            if (sfcFlag || model.footballLiveScore?.scoreExplain.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Finished matches and SFC lists hide the follow button; otherwise this re-enables it
        // after onFollowClick disabled it.
        if (status == 3 || sfcFlag) {
            binding.follow.visibility = View.GONE
        } else {
            binding.follow.isEnabled = true
            binding.follow.visibility = View.VISIBLE
            binding.follow.setImageResource(
                if (model.hasFollowed == true) R.drawable.competition_follow_true
                else R.drawable.competition_follow_false
            )
        }
    }

    private val currentMatch: AppMatchInfoModel?
        get() = competitionItem?.competition

    /**
     * Null when the fragment is not a DeleteItemProvider, so long press and the checkbox then
     * change nothing in the manager.
     */
    private val deleteManager: DeleteItemManager?
        get() = (fragment as? DeleteItemProvider)?.getDeleteItemManager()

    /**
     * Source label sent with the detail and follow tracking events.
     */
    private val sourceTag: String
        get() = if (fragment is CompetitionFollowFragment) "follow" else "football"

    private fun formatOdds(model: PlayModelK?, i: Int): String {
        // Formats the odd at index i to two decimals, for example 1.5 becomes 1.50; a missing
        // play, list entry or odd gives -.
        return model?.playItemList?.getOrNull(i)?.odds?.let { "%.2f".format(it) } ?: "-"
    }

    private fun oddsColor(matchListPlayVo: MatchListPlayVo, i: Int): Int {
        // Missing odds count as 0.0. Example: an opening odd of 2.10 and a current odd of 1.95
        // make the opening higher, so the text is green; a rise is red and no change is grey.
        val lastOdd = matchListPlayVo.footballInitPlay?.playItemList?.getOrNull(i)?.odds ?: 0.0
        val currentOdd = matchListPlayVo.footballCurrentPlay?.playItemList?.getOrNull(i)?.odds ?: 0.0
        val color = when {
            lastOdd > currentOdd -> R.color.text_green
            lastOdd < currentOdd -> R.color.text_red1
            else -> R.color.text4
        }
        return context.getColor(color)
    }
}
