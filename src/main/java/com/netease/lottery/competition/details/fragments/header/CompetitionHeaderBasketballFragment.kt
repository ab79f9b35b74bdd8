/*
 * Shows a basketball match header with team logos and names, the total score or "VS", a quarter
 * and clock status line, and a grid of per-quarter scores. Two LiveData streams from the view
 * model of the grandparent fragment drive it: one fills in the teams, the other fills in scores,
 * colours and the quarter list. The score observer stores the latest live score and the index of
 * the last finished quarter in fields that the adapter's view holders read while binding, so both
 * must be set before the adapter is notified. One helper picks every highlight colour, and it
 * returns the accent only while the match status is 2.
 */
package com.netease.lottery.competition.details.fragments.header

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.competition.details.CompetitionMainVM
import com.netease.lottery.databinding.FragmentCompetitionHeaderBasketballBinding
import com.netease.lottery.databinding.ItemBasketballScoreLiveBinding
import com.netease.lottery.model.BasketballLiveScore
import com.netease.lottery.model.CompetitionModel
import com.netease.lottery.model.QuarterScore
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lotterynews.R

@SuppressLint("SetTextI18n")
@StabilityInferred(parameters = 0)
class CompetitionHeaderBasketballFragment : LazyLoadBaseFragment(), HeaderViewProvider {
    private lateinit var binding: FragmentCompetitionHeaderBasketballBinding

    /**
     * Resolved once from the grandparent fragment; if that fragment is not a
     * CompetitionMainFragment this stays null and no observer is attached.
     */
    private val mainVm: CompetitionMainVM? by lazy {
        (parentFragment?.parentFragment as? CompetitionMainFragment)
            ?.viewModel
    }

    /**
     * Both views come from the lateinit binding, so callers must not ask for them before
     * onCreateView has run.
     */
    override fun getTitleView(): View = binding.vLeftName
    override fun getContentView(): View = binding.vRightName

    private var liveScore: BasketballLiveScore? = null
    private val adapter = Adapter()
    /**
     * Compared with each cell's adapter position; indexOfLast yields -1 when no quarter qualifies
     * and the safe call yields null when there is no list, so neither value matches a real
     * position.
     */
    private var highlightIndex: Int? = -1
    /**
     * Four empty placeholder quarters, shown when the live score carries no quarter list so the
     * grid still shows "-" cells.
     */
    private val defaultQuarterScores: ArrayList<QuarterScore> by lazy {
        arrayListOf(
            QuarterScore(name = "1ST"),
            QuarterScore(name = "2ND"),
            QuarterScore(name = "3RD"),
            QuarterScore(name = "4TH")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCompetitionHeaderBasketballBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFragmentResume() {
        (parentFragment?.parentFragment as CompetitionMainFragment).updateLiveState(true)
        // The grandparent is told the header is live before the base class handles the resume.
        super.onFragmentResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        setupRecycler()
        observeViewModel()
    }

    fun setupRecycler() {
        binding.recyclerView.adapter = adapter
    }

    // 观察ViewModel
    fun observeViewModel() {
        // Bound to the view lifecycle, so the observers are dropped when the view is destroyed;
        // each one receives the current value as soon as it is attached.
        mainVm?.detailLiveData?.observe(viewLifecycleOwner, headerObserver)
        mainVm?.competitionLiveData?.observe(viewLifecycleOwner, scoreObserver)
    }

    // 头部数据
    private val headerObserver = Observer<CompetitionModel?> { model ->
        if (model == null) return@Observer
        // Context can be null when the fragment is detached; it is passed on unchanged.
        val context = context
        GlideUtil.loadImageWithPlaceholder(
            context, model.guestTeam?.teamIcon, binding.leftLogo, R.mipmap.competition_logo_114
        )
        GlideUtil.loadImageWithPlaceholder(
            context, model.homeTeam?.teamIcon, binding.rightLogo, R.mipmap.competition_logo_114
        )
        // The guest team sits on the left and the home team on the right, with the home name given
        // a prefix.
        binding.vLeftName.text = model.guestTeam?.teamName ?: ""
        binding.vRightName.text = "(主)" + (model.homeTeam?.teamName ?: "")
    }

    // 比分数据
    private val scoreObserver = Observer<CompetitionModel?> { model ->
        if (model == null) return@Observer
        liveScore = model.basketballLiveScore
        // Status 1 shows "VS" and blank totals; every other status shows both totals around " - ".
        if (model.matchStatus == 1) {
            binding.competitionScore.text = "VS"
            binding.leftCompetitionScore.text = ""
            binding.rightCompetitionScore.text = ""
        } else {
            binding.competitionScore.text = " - "
            binding.leftCompetitionScore.text = liveScore?.guestScore?.toString() ?: ""
            binding.rightCompetitionScore.text = liveScore?.homeScore?.toString() ?: ""
        }
        // getHighlightColor reads competitionLiveData.value, which during this callback is the
        // model just delivered, so colours follow the new status.
        binding.vRightName.setTextColor(getHighlightColor(liveScore?.highlight, Team.HOME))
        binding.rightCompetitionScore.setTextColor(getHighlightColor(liveScore?.highlight, Team.HOME))
        binding.vLeftName.setTextColor(getHighlightColor(liveScore?.highlight, Team.GUEST))
        binding.leftCompetitionScore.setTextColor(getHighlightColor(liveScore?.highlight, Team.GUEST))
        var add = ""
        // 已结束：直接设为“完”
        if (liveScore?.overStatus == 1) {
            add = "完"
        } else if (liveScore?.remainingTime != null && liveScore?.remainingTime != 0L) {
            var minutes = (liveScore?.remainingTime?.div(60)).toString()
            if (minutes.length == 1) minutes = "0$minutes"
            var seconds = (liveScore?.remainingTime?.rem(60)).toString()
            if (seconds.length == 1) seconds = "0$seconds"
            add = "$minutes:$seconds"
        }
        //小节、时间
        binding.competitionStatus.text = (liveScore?.status?.toString() ?: "") + add
        // The status colour changes only for category 2; otherwise it keeps whatever colour it
        // last had.
        if (model.lotteryCategoryId == 2) {
            when (model.matchStatus) {
                1 -> {
                    context?.let { ctx ->
                        binding.competitionStatus.setTextColor(
                            ContextCompat.getColor(ctx, R.color.status_text_no_start)
                        )
                    }
                }
                2 -> {
                    context?.let { ctx ->
                        binding.competitionStatus.setTextColor(
                            ContextCompat.getColor(ctx, R.color.status_text_in_process)
                        )
                    }
                }
                else -> {
                    context?.let { ctx ->
                        binding.competitionStatus.setTextColor(
                            ContextCompat.getColor(ctx, R.color.color_text_9)
                        )
                    }
                }
            }
        }
        // Picks the last quarter with both scores present, skipping the row named "总". For
        // example, [Q1 done, Q2 done, Q3 without scores, 总] gives 1.
        highlightIndex =
            liveScore?.quarterScoreList?.indexOfLast {
                it.homeScore != null && it.guestScore != null && it.name != "总"
            }
        // The span count is set to the list size so every quarter fits in a single row.
        if (liveScore?.quarterScoreList.isNullOrEmpty().not()) {
            adapter.setQuarterScores(liveScore?.quarterScoreList)
            liveScore?.quarterScoreList?.let {
                (binding.recyclerView.layoutManager as? GridLayoutManager)?.spanCount = it.size
            }
        } else {
            adapter.setQuarterScores(defaultQuarterScores)
            (binding.recyclerView.layoutManager as? GridLayoutManager)?.spanCount =
                defaultQuarterScores.size
        }
        // A full refresh is needed because a change in highlightIndex can change the colours of
        // any cell, not just the cells whose data changed.
        adapter.notifyDataSetChanged()
    }


    // 设置球队高亮颜色
    private fun getHighlightColor(highlight: Int?, team: Int): Int {

        // The match status is read from the view model rather than passed in, so view holders get
        // the same rule.
        val compLivedata = mainVm?.competitionLiveData
        val comp = compLivedata?.value
        var status: Int? = null
        if (comp != null) {
            status = comp.matchStatus
        }

        // The flag is 0 unless the status is 2; it is then the highlight code, which may be null.
        // With highlight 1 and status 2, the home colour is the accent and the guest colour is
        // white.
        val flag =
            if ((compLivedata == null) || (comp == null) || (status == null) || (status != 2)) {
                0
            } else {
                highlight
            }
        return ContextCompat.getColor(
            binding.vLeftName.context,
            if (flag == team || flag == 3) {
                R.color.animator_color_text_start
            } else {
                com.netease.loginapi.R.color.white
            }
        )
    }


    /**
     * HOME and GUEST match the highlight codes that getHighlightColor compares against.
     */
    private class Team {
        companion object {
            const val HOME: Int = 1
            const val GUEST: Int = 2
        }
    }


    inner class Adapter : RecyclerView.Adapter<BaseViewHolder<QuarterScore>>() {
        /**
         * Holds the caller's list reference and does not copy it; the caller must call
         * notifyDataSetChanged afterwards.
         */
        private var quarterScores: List<QuarterScore>? = null
        fun setQuarterScores(quarterScores: List<QuarterScore>?) {
            this.quarterScores = quarterScores
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): BaseViewHolder<QuarterScore> {
            val inflater = LayoutInflater.from(parent.context)
            return ViewHolder(
                inflater.inflate(R.layout.item_basketball_score_live, parent, false)
            )
        }

        override fun onBindViewHolder(holder: BaseViewHolder<QuarterScore>, position: Int) {
            // position is always below getItemCount, which is the list size, so get stays in
            // range.
            holder.bindData(quarterScores?.get(position))
        }

        override fun getItemCount(): Int = quarterScores?.size ?: 0
    }

    inner class ViewHolder(val rootView: View) : BaseViewHolder<QuarterScore>(rootView) {
        private val itemBinding by lazy { ItemBasketballScoreLiveBinding.bind(rootView) }

        override fun bindData(model: QuarterScore?) {
            // A missing score shows "-", as it does for the placeholder quarters.
            itemBinding.guestScore.text = model?.guestScore?.toString() ?: "-"
            itemBinding.homeScore.text = model?.homeScore?.toString() ?: "-"
            itemBinding.name.text = model?.name

            // 重置颜色
            itemBinding.guestScore.setTextColor(
                ContextCompat.getColor(
                    itemView.context, com.netease.loginapi.R.color.white
                )
            )
            itemBinding.homeScore.setTextColor(
                ContextCompat.getColor(
                    itemView.context, com.netease.loginapi.R.color.white
                )
            )
            itemBinding.name.setTextColor(
                ContextCompat.getColor(
                    itemView.context, R.color.color_text_9
                )
            )

            // 只有当前索引与 highlightIndex 匹配才高亮
            val position = bindingAdapterPosition
            // Only the cell at highlightIndex is recoloured, and only when the live score carries
            // a highlight code.
            if (highlightIndex == position && liveScore?.highlight != null) {
                liveScore?.highlight?.let {
                    applyHighlight(it)
                    LogUtil.e("basketball?.highlight --------------> ","${it}比分：${liveScore?.guestScore} : ${liveScore?.homeScore}")
                }
            }
        }

        /**
         * Literals 1 and 2 are the HOME and GUEST codes; the accent still depends on the match
         * status being 2 inside getHighlightColor.
         */
        private fun applyHighlight(highlight: Int?) {
            val homeColor = getHighlightColor(highlight, 1)
            val guestColor = getHighlightColor(highlight, 2)
            itemBinding.homeScore.setTextColor(homeColor)
            itemBinding.guestScore.setTextColor(guestColor)
        }

    }

}
