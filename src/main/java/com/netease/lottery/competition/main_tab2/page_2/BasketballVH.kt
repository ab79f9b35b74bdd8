/*
 * Binds one basketball match row in a list: names, logos, kick-off time, status and clock,
 * per-quarter scores, action labels, the follow button, and a checkbox overlay used in delete
 * mode. A bind runs bindData, then bindMatch, which calls bindMatchStatus, updateTeamColors and
 * the nested score list, and then bindActions, with updateCheckbox last. refresh() uses the item's
 * updateFlag and updateTimeFlag to choose between a full rebind and a status-only update. The
 * inner ViewHolder reads the outer highlightIndex and competition, so highlightIndex must be set
 * before the nested adapter is notified. Click handlers live in the companion and receive the
 * holder explicitly.
 */
package com.netease.lottery.competition.main_tab2.page_2

import app.analytics2.GalaxyTracker
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.DeleteItemProvider
import com.netease.lottery.competition.LiveRemind.LiveRemindManager
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.competition.main_tab2.follow.page_2.CompetitionFollowFragment
import com.netease.lottery.competition.surprise.SurpriseFragment
import com.netease.lottery.databinding.DeleteItemBinding
import com.netease.lottery.databinding.ItemCompetitionTabBasketballListBinding
import com.netease.lottery.databinding.LayoutBasketballScoreItemBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.CompetitionListItemModel
import com.netease.lottery.model.QuarterScore
import com.netease.lottery.util.DateFormatUtil
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R
import follow.FollowHelper
import app.analytics.EventReporter
import app.tracking.MatchEventTracker

/**
 * mFragment supplies the activity, pageInfo and layout inflater, and, when it implements
 * DeleteItemProvider, the delete manager.
 */
class BasketballVH(itemView: View, val mFragment: BaseFragment) :
    BaseViewHolder<BaseListModel>(itemView), Refreshable {

    companion object {
        /**
         * Inflates with attachToRoot false, so the RecyclerView stays responsible for attaching
         * the row.
         */
        fun create(mFragment: BaseFragment, parent: ViewGroup): BasketballVH {
            return BasketballVH(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_competition_tab_basketball_list,
                    parent,
                    false
                ), mFragment
            )
        }

        /**
         * Row taps and taps on any quarter-score cell both end up in openDetail.
         */
        private fun onItemClick(vh: BasketballVH, v: View) {
            vh.openDetail()
        }

        private fun onDetailClick(vh: BasketballVH, v: View) {
            // A row flagged with atMeMsgWarnFlag == 1 passes 1000 as the last start argument, and
            // any other row passes 0. openDetail always passes 0.
            val msgWarnFlag = if (vh.getCompetition()?.atMeMsgWarnFlag == 1) 1000 else 0
            // If matchInfoId is null, no screen is opened, but clickGalaxyRcc below still runs.
            vh.getCompetition()?.matchInfoId?.let { CompetitionMainFragment.start(vh.mFragment.activity, vh.mFragment.pageInfo.createLinkInfo(vh.getPM(),""), it.toLong(),msgWarnFlag) }
            vh.clickGalaxyRcc(vh.mFragment.pageInfo)
        }

        private fun onFollowClick(vh: BasketballVH, v: View) {
            // Logged-out users are sent to login and the method returns before any tracking or
            // follow request.
            if (!UserUtil.isLogin()) {
                LoginActivity.start(vh.mFragment.activity, vh.mFragment.pageInfo.createLinkInfo("","10"))
                return
            }
            vh.getCompetition()?.let { competition ->
                vh.binding.follow.isEnabled = false
                // The event names the action this tap performs: a row with hasFollowed true
                // reports an unfollow, and a null or false value reports a follow.
                if (competition.hasFollowed == true) {
                    GalaxyTracker.onEvent("MatchV2", "篮球-取消关注比赛")
                } else {
                    GalaxyTracker.onEvent("MatchV2", "篮球-关注比赛")
                }
                when (vh.mFragment) {
                    is SurpriseFragment -> {
                        //冷门关注
                        MatchEventTracker.surpriseFollowClick(competition.hasFollowed != true, competition.matchInfoId)

                    }
                    else -> {
                        // The tab id depends only on the fragment type: the follow fragment
                        // reports "follow", and every other non-surprise fragment reports
                        // "basketball".
                        val tabId = if (vh.mFragment is CompetitionFollowFragment) {
                            "follow"
                        } else {
                            "basketball"
                        }
                        // The second argument is the target state, for example true when
                        // hasFollowed is null or false.
                        MatchEventTracker.followClick(tabId, competition.hasFollowed != true, competition.matchInfoId)

                    }
                }

                FollowHelper.follow(vh.mFragment.activity, competition?.hasFollowed, competition.matchInfoId)
            }
        }

        /**
         * A long press marks this row as selected before delete mode starts, but only when the
         * fragment provides a manager that allows deleting. It always returns true, which consumes
         * the press, so the normal click listener does not also fire.
         */
        private fun onLongClick(vh: BasketballVH, v: View): Boolean {
            vh.getDeleteManager()?.let { dm ->
                if (dm.canDelete()) {
                    vh.item?.isDelete = true
                    vh.getDeleteManager()?.enterDeleteMode()
                }
            }
            return true
        }

        private fun onCheckClick(vh: BasketballVH, v: View) {
            vh.item?.let {
                // The checkbox icon is toggled here directly, so it updates without a rebind. The
                // manager is notified afterwards even when item is null.
                it.isDelete = !it.isDelete
                vh.deleteBinding.checkBox.setImageResource(
                    if (it.isDelete) R.drawable.checkbox_true else R.drawable.checkbox_false
                )
            }
            vh.getDeleteManager()?.onEnterDeleteMode()
        }
    }

    /**
     * Holds the last model accepted by bindData. It is null before the first bind, and then every
     * click handler does nothing.
     */
    private var item: CompetitionListItemModel? = null
    /**
     * Inflated once and not attached to anything. updateCheckbox adds it over the row or removes
     * it.
     */
    private val deleteBinding: DeleteItemBinding by lazy {
        DeleteItemBinding.inflate(mFragment.layoutInflater)
    }
    private val binding: ItemCompetitionTabBasketballListBinding by lazy {
        ItemCompetitionTabBasketballListBinding.bind(itemView)
    }

    private fun getCompetition() = item?.competition

    /**
     * Returns null when the fragment is not a DeleteItemProvider. In that case long presses do
     * nothing and the overlay is never attached.
     */
    private fun getDeleteManager() = (mFragment as? DeleteItemProvider)?.getDeleteItemManager()

    /**
     * Index in the quarter list of the last row that has both scores and a name other than "总". It
     * is -1 when no row matches and null when the list is null.
     */
    private var highlightIndex: Int? = -1
    /**
     * One nested adapter per row, reused across binds. setItems only swaps the list, so callers
     * must notify.
     */
    private var adapter: Adapter = Adapter()

    /**
     * Listeners are set once per holder. They read item at click time, so they follow whatever was
     * bound last.
     */
    init {
        binding.recyclerView.adapter = adapter
        binding.root.setOnClickListener { onItemClick(this, it) }
        binding.count.setOnClickListener { onDetailClick(this, it) }
        binding.follow.setOnClickListener { onFollowClick(this, it) }
        binding.root.setOnLongClickListener { onLongClick(this, it) }
        deleteBinding.root.setOnClickListener { onCheckClick(this, it) }
    }

    /**
     * Shows the overlay while the manager reports deleting, with its icon reflecting
     * item.isDelete. Otherwise it resets the icon and detaches the overlay.
     */
    private fun updateCheckbox() {
        if (getDeleteManager()?.isDeleting() == true) {
            deleteBinding.checkBox.setImageResource(
                if (item?.isDelete == true) R.drawable.checkbox_true else R.drawable.checkbox_false
            )
            // The parent check stops a second addView of the same overlay, which Android rejects
            // for a view that already has a parent.
            if (deleteBinding.root.parent == null) {
                // A 0x0 size with all four edges constrained to the parent makes the overlay
                // stretch over the whole row.
                val params = ConstraintLayout.LayoutParams(0, 0)
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                binding.root.addView(deleteBinding.root, params)
            }
        } else {
            deleteBinding.checkBox.setImageResource(R.drawable.checkbox_false)
            binding.root.removeView(deleteBinding.root)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindPosition(vNum: TextView, position: String?) {
        val lastBbPosition = LiveRemindManager.remindModel
        // The label shows only when the remind model has bbPosition == 1 and a position is
        // present. For example, "3" becomes "[3]". A null remind model hides it.
        if (lastBbPosition?.bbPosition == 1 && !position.isNullOrEmpty()) {
            vNum.text = "[$position]"
            vNum.visibility = VISIBLE
        } else {
            vNum.visibility = GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindMatchStatus(model: AppMatchInfoModel) {
        // The refund badge needs both refund == 1 and matchStatus == 1.
        binding.refund.visibility = if (model.refund == 1 && model.matchStatus == 1) {
            VISIBLE
        } else {
            GONE
        }
        // refresh also calls this method on its own for time-only updates, so it must set every
        // status-dependent view itself.
        when (model.matchStatus) {
            1 -> {
                binding.status.text = "未"
                binding.status.setTextColor(ContextCompat.getColor(context, R.color.text_blue))
                binding.remainingTime.visibility = GONE
            }
            2 -> {
                // Only status 2 shows the remaining-time view. If its live score is missing, both
                // texts are blanked.
                model.basketballLiveScore?.let { basketballLiveScore ->
                    binding.status.text = basketballLiveScore.status
                    when (basketballLiveScore.overStatus) {
                        1 -> {
                            binding.remainingTime.text = "完"
                        }
                        else -> {
                            // remainingTime is in seconds and is zero-padded to mm:ss. For
                            // example, 125 gives "02:05" and 754 gives "12:34". Values of 6000 or
                            // more give three-digit minutes, such as "100:00". A null or zero
                            // value shows blank.
                            val count = basketballLiveScore.remainingTime
                            if (count == null || count == 0L) {
                                binding.remainingTime.text = ""
                            } else {
                                val mm = (count / 60).let {
                                    it.toString().let { t ->
                                        if (t.length == 1) "0$t" else t
                                    }
                                }
                                val ss = (count % 60).let {
                                    it.toString().let { t ->
                                        if (t.length == 1) "0$t" else t
                                    }
                                }
                                binding.remainingTime.text = "$mm:$ss"
                            }
                        }
                    }
                } ?: run {
                    binding.status.text = ""
                    binding.remainingTime.text = ""
                }

                binding.status.setTextColor(ContextCompat.getColor(context, R.color.text_red1))
                binding.remainingTime.visibility = VISIBLE
            }
            3 -> {
                binding.status.text = "完"
                binding.status.setTextColor(ContextCompat.getColor(context, R.color.text4))
                binding.remainingTime.visibility = GONE
            }
            4 -> {
                binding.status.text = "延期"
                binding.status.setTextColor(ContextCompat.getColor(context, R.color.text4))
                binding.remainingTime.visibility = GONE
            }
            5 -> {
                binding.status.text = "取消"
                binding.status.setTextColor(ContextCompat.getColor(context, R.color.text4))
                binding.remainingTime.visibility = GONE
            }
            else -> {
                binding.status.text = "待定"
                binding.status.setTextColor(ContextCompat.getColor(context, R.color.text4))
                binding.remainingTime.visibility = GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindMatch(model: AppMatchInfoModel) {
        binding.leagueName.text = model.leagueMatch?.leagueName
        binding.jcNum.text = model.jcNum
        binding.jcNum.visibility = if (model.jcNum.isNullOrEmpty()) GONE else VISIBLE

        binding.homeName.text = model.homeTeam?.teamName
        binding.guestName.text = model.guestTeam?.teamName

        GlideUtil.loadImage(context, model.homeTeam?.teamIcon, binding.homeLogo, R.mipmap.competition_logo_114)
        GlideUtil.loadImage(context, model.guestTeam?.teamIcon, binding.guestLogo, R.mipmap.competition_logo_114)

        // A null matchTime is formatted as 0L instead of leaving the previous time in place.
        binding.matchTime.text = DateFormatUtil.format((model.matchTime ?: 0L), "HH:mm")

        bindMatchStatus(model)
        // The quarter list is shown only for statuses 2 and 3.
        when (model.matchStatus) {
            3, 2 -> binding.recyclerView.visibility = VISIBLE
            else -> binding.recyclerView.visibility = GONE
        }
        // When basketballLiveScore is null, the position labels, team colors and quarter list keep
        // whatever the previous bind of this holder set.
        model.basketballLiveScore?.let { basketballLiveScore ->
            bindPosition(binding.vHomeNum, model.homePosition)
            bindPosition(binding.vGuestNum, model.guestPosition)
            updateTeamColors(basketballLiveScore.highlight ?: 0)
            // For two-period games, types 3 and 4 are dropped, and types 1 and 2 are copied with
            // half names. Other types pass through unchanged. For example, types [1,2,3,4,5]
            // become [1 renamed, 2 renamed, 5].
            var list: List<QuarterScore>? = when(basketballLiveScore.totalQuarterNum){
                2 -> {
                    basketballLiveScore.quarterScoreList?.filter { it.type != 3 && it.type != 4 }
                        ?.map {
                            when(it.type){
                                1 -> {
                                    it.copy(name = "上半")
                                }
                                2 -> {
                                    it.copy(name = "下半")
                                }
                                else -> {
                                    it
                                }
                            }
                        }

                }
                else -> {
                    basketballLiveScore.quarterScoreList

                }
            }
            // This is computed before the notify below because the quarter cells compare their
            // position with it while binding. For example, [Q1 12-10, Q2 8-9, Q3 null-null, 总
            // 20-19] gives 1.
            highlightIndex = list?.indexOfLast{ it.homeScore != null && it.guestScore != null && it.name != "总" }
            adapter.setItems(list)
            adapter.notifyDataSetChanged()
        }
        // Runs whether or not live scores exist.
        bindActions(model)
    }

    /**
     * Opens the detail with flag 0, then tracks differently for the surprise fragment. Tracking
     * runs even when matchInfoId is null.
     */
    private fun openDetail() {
        getCompetition()?.matchInfoId?.let { CompetitionMainFragment.start(mFragment.activity, mFragment.pageInfo.createLinkInfo(getPM(),""), it.toLong(),0) }
        when (mFragment) {
            is SurpriseFragment -> {
                EventReporter.reportClick(
                    mFragment.pageInfo,"冷门赛事点击","冷门赛事"
                )
                MatchEventTracker.surpriseDetailClick(getCompetition()?.matchInfoId)

            }
            else -> {
                clickGalaxyRcc(mFragment.pageInfo)
                GalaxyTracker.onEvent("MatchV2", "篮球-赛事详情")
                val tabId = if (mFragment is CompetitionFollowFragment){
                    "follow"
                }else {
                    "basketball"
                }
                MatchEventTracker.detailClick(tabId, getCompetition()?.matchInfoId)
            }
        }
    }

    private fun updateTeamColors(highlight: Int) {
        // Highlight applies only while matchStatus is 2. A value of 1 reddens the home name, 2
        // reddens the guest name, 3 reddens both, and anything else leaves both in text1.
        val hasHighlight = if (getCompetition()?.matchStatus == 2) highlight else 0
        binding.homeName.setTextColor(
            ContextCompat.getColor(
                context,
                when (hasHighlight) {
                    1, 3 -> R.color.text_red1
                    else -> R.color.text1
                }
            )
        )
        binding.guestName.setTextColor(
            ContextCompat.getColor(
                context,
                when (hasHighlight) {
                    2, 3 -> R.color.text_red1
                    else -> R.color.text1
                }
            )
        )
    }

    /**
     * One quarter-score cell. It is an inner class so it can read the outer competition,
     * highlightIndex and adapter, and call openDetail.
     */
    inner class ViewHolder(view: View) : BaseViewHolder<QuarterScore>(view) {
        private val binding: LayoutBasketballScoreItemBinding by lazy {
            LayoutBasketballScoreItemBinding.bind(itemView)
        }

        /**
         * During status 2, only the cell at highlightIndex gets the darker text1. All other cells,
         * and all cells in other statuses, use text4.
         */
        private fun getStatusColor() = when (getCompetition()?.matchStatus) {
            2 -> {
                when (bindingAdapterPosition) {
                    highlightIndex -> R.color.text1
                    else -> R.color.text4
                }
            }
            else -> R.color.text4
        }

        /**
         * Same highlight mapping as updateTeamColors, but a side that is not highlighted falls
         * back to getStatusColor instead of text1.
         */
        private fun updateScoreColors(highlight: Int) {
            val hasHighlight = if (getCompetition()?.matchStatus == 2) highlight else 0
            binding.homeScore.setTextColor(
                ContextCompat.getColor(
                    context,
                    when (hasHighlight) {
                        1, 3 -> {
                            R.color.text_red1
                        }
                        else -> {
                            getStatusColor()
                        }
                    }
                )
            )

            binding.guestScore.setTextColor(
                ContextCompat.getColor(
                    context,
                    when (hasHighlight) {
                        2, 3 -> {
                            R.color.text_red1
                        }
                        else -> {
                            getStatusColor()
                        }
                    }
                )
            )
        }

        init {
            // The cell consumes its own taps, so it opens the detail itself instead of relying on
            // the row's listener.
            binding.root.setOnClickListener {
                openDetail()
            }
        }

        override fun bindData(model: QuarterScore?) {
            // A missing score shows "-", and a null model also clears the name.
            binding.guestScore.text = model?.guestScore?.toString() ?: "-"
            binding.homeScore.text = model?.homeScore?.toString() ?: "-"
            binding.name.text = model?.name
            //last
            if (bindingAdapterPosition == this@BasketballVH.adapter.itemCount - 1) {
                // The last cell uses red scores during status 2 and text1 otherwise, ignoring
                // highlightIndex.
                val color = when (getCompetition()?.matchStatus) {
                    2 -> {
                        R.color.text_red1
                    }
                    else -> {
                        R.color.text1
                    }
                }
                binding.guestScore.setTextColor(ContextCompat.getColor(context, color))
                binding.homeScore.setTextColor(ContextCompat.getColor(context, color))
                binding.name.setTextColor(ContextCompat.getColor(context, R.color.text4))
            } else {
                binding.guestScore.setTextColor(ContextCompat.getColor(context, getStatusColor()))
                binding.homeScore.setTextColor(ContextCompat.getColor(context, getStatusColor()))
                binding.name.setTextColor(ContextCompat.getColor(context, R.color.text4))
            }
            // Applied after the base colors, so highlight colors override them only on the
            // highlightIndex cell, and only when highlight is present.
            if (bindingAdapterPosition == highlightIndex) {
                getCompetition()?.let { match ->
                    match.basketballLiveScore?.highlight?.let { highlight ->
                        updateScoreColors(highlight)
                    }
                }

            }
        }
    }

    inner class Adapter : RecyclerView.Adapter<BaseViewHolder<QuarterScore>>() {
        private var items: List<QuarterScore>? = null

        /**
         * A null list means zero cells, so onBindViewHolder never runs against a null list.
         */
        override fun getItemCount() = items?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<QuarterScore> {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_basketball_score_item,
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: BaseViewHolder<QuarterScore>, position: Int) {
            holder.bindData(items?.get(position))
        }

        fun setItems(items: List<QuarterScore>?) {
            this.items = items
        }
    }

    /**
     * The count label takes the first matching case. atMeMsgWarnFlag wins over every status.
     * Status 3 hides the label. Status 1 with threads shows a thread count. Status 2 with chatters
     * shows a chat count.
     */
    @SuppressLint("SetTextI18n")
    private fun bindActions(model: AppMatchInfoModel) {
        when {
            model.atMeMsgWarnFlag == 1 -> {
                binding.count.text = "有人@我"
                binding.count.setTextColor(ContextCompat.getColor(context, R.color.text_red1))
                binding.count.visibility = VISIBLE
            }
            model.matchStatus == 3 -> {
                binding.count.visibility = GONE
            }
            model.matchStatus == 1 && (model.threadCount ?: 0) > 0 -> {
                binding.count.text =
                    "${if ((model.threadCount ?: 0) < 100) "${model.threadCount}条" else "99+"}方案"
                binding.count.setTextColor(ContextCompat.getColor(context, R.color.text3))
                binding.count.visibility = VISIBLE
            }
            model.matchStatus == 2 -> {
                // A null chatNum counts as 0 and hides the label.
                if ((model.chatNum?: 0) > 0) {
                    val show: String = when {
                        // Values 0..999 are shown raw. Values 1000..9999 are divided by 1000 with
                        // one decimal, for example 2500 gives "2.5" then passes through
                        // formatNumber and gets "k". Larger values are divided by 10000, for
                        // example 123456 gives "12.3" and then "w".
                        model.chatNum in 0..999 -> {
                            model.chatNum.toString()
                        }
                        model.chatNum in 1000..9999 -> {
                            UserUtil.formatNumber(String.format("%.1f",(model.chatNum?:0)/1000F))+"k"
                        }
                        else -> {
                            UserUtil.formatNumber(String.format("%.1f",(model.chatNum?:0)/10000F))+"w"
                        }
                    }
                    binding.count.text = "${show}人聊天"
                    // The color turns red only above 100000 chatters.
                    binding.count.setTextColor(ContextCompat.getColor(context,if((model.chatNum?:0) > 100000){R.color.text_red1}else {R.color.text3}))
                    binding.count.visibility = VISIBLE
                } else {
                    binding.count.visibility = GONE
                }
            }
            else -> {
                binding.count.visibility = GONE
            }
        }
        binding.hasInfo.visibility = if (model.intelStatus == 1) VISIBLE else GONE
        // Plan distribution requires status 1 and hasAnalyze true. A null hasAnalyze hides it.
        if (model.matchStatus != 1 || model.hasAnalyze != true) {
            binding.planDistribution.visibility = GONE
        } else {
            binding.planDistribution.visibility = VISIBLE

        }
        val play = model.matchListPlay
        // Play odds need a non-null play, status 1, and the play switch not hidden.
        val showPlay =
            (play != null && model.matchStatus == 1 && !SwitchManager.isPlayHidden())
        if (showPlay) {
            binding.matchListPlayLayout.visibility = VISIBLE
            binding.hhda.text =
                play?.basketballHhdaPlay?.concede.let { if (it.isNullOrEmpty()) "0" else it }
            binding.hilo.text =
                play?.basketballHiloPlay?.concede.let { if (it.isNullOrEmpty()) "0" else it }
        } else {
            binding.matchListPlayLayout.visibility = GONE
        }

        // Rows with status 3 keep the follow slot as INVISIBLE, so the layout does not shift.
        // Other statuses re-enable the button that onFollowClick disabled.
        if (model.matchStatus != 3) {
            binding.follow.isEnabled = true
            binding.follow.visibility = VISIBLE
            if (model.hasFollowed == true) {
                binding.follow.setImageResource(R.drawable.competition_follow_true)
            } else {
                binding.follow.setImageResource(R.drawable.competition_follow_false)
            }
        } else {
            binding.follow.visibility = INVISIBLE
        }

        // This check must follow the visibility changes above, because the container is shown only
        // if at least one of its children is currently visible.
        if (binding.vLabelLayout.children.any { it.visibility == VISIBLE }) {
            binding.vLabelLayout.visibility = VISIBLE
            binding.line2.visibility = VISIBLE
        } else {
            binding.vLabelLayout.visibility = GONE
            binding.line2.visibility = INVISIBLE
        }
    }

    override fun bindData(model: BaseListModel?) {
        // Any other model type hides the whole row and leaves item unchanged.
        if (model !is CompetitionListItemModel) {
            binding.root.visibility = GONE
            return
        }

        item = model
        binding.root.visibility = VISIBLE

        // A null competition leaves all match views as previously bound, but the checkbox is still
        // updated.
        getCompetition()?.let { bindMatch(it) }
        // Clearing updateFlag stops refresh from rebinding again until some other code sets the
        // flag.
        item?.updateFlag = false
        updateCheckbox()
    }

    /**
     * updateFlag takes precedence and triggers a full rebind, which clears it. Otherwise
     * updateTimeFlag redraws only the status views and is then cleared. A full rebind leaves
     * updateTimeFlag as it was.
     */
    override fun refresh() {
        item?.let {
            if (it.updateFlag) {
                bindData(item)
            } else if (it.updateTimeFlag) {
                item?.competition?.let { match ->
                    bindMatchStatus(match)
                }
                it.updateTimeFlag = false
            }
        }
    }
}
