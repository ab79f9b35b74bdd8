/*
 * Fills a football match header with team logos and names, scores, card and corner counts, the
 * half-time score and a status line, all taken from the view model of the CompetitionMainFragment
 * two levels up. Once the view exists, detailLiveData is observed by teamObserver and
 * competitionLiveData by scoreObserver. Both observers write into the binding created in
 * onCreateView. Text colours for highlights also depend on the match status currently held by
 * competitionLiveData. On resume the fragment tells that grandparent fragment to update its live
 * state.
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
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.competition.details.CompetitionMainVM
import com.netease.lottery.databinding.FragmentCompetitionHeaderFootballBinding
import com.netease.lottery.model.CompetitionModel
import com.netease.lottery.util.GlideUtil
import com.netease.lotterynews.R

@StabilityInferred(parameters = 0)
class CompetitionHeaderFootballFragment : LazyLoadBaseFragment(), HeaderViewProvider {

    private lateinit var binding: FragmentCompetitionHeaderFootballBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCompetitionHeaderFootballBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Resolved lazily, so parentFragment is read only after the fragment is attached. If the
     * grandparent is not a CompetitionMainFragment, this yields null, observeViewModel registers
     * nothing and no highlights are applied.
     */
    private val viewModelLazy: Lazy<CompetitionMainVM?> = lazy { (parentFragment?.parentFragment as? CompetitionMainFragment)?.viewModel }
    private val competitionVm: CompetitionMainVM? get() = viewModelLazy.value


    @SuppressLint("SetTextI18n")
    private val teamObserver = Observer<CompetitionModel?> { model ->
        if (model == null) {
            return@Observer
        }
        val ctx = context
        GlideUtil.loadImageWithPlaceholder(ctx, model.homeTeam?.teamIcon, binding.leftLogo, R.mipmap.competition_logo_114)
        GlideUtil.loadImageWithPlaceholder(ctx, model.guestTeam?.teamIcon, binding.rightLogo, R.mipmap.competition_logo_114)
        // The home name gets a prefix that marks it as the home side; a null team name leaves only
        // the prefix.
        binding.leftName.text = "(主)${model.homeTeam?.teamName.orEmpty()}"
        binding.rightName.text = model.guestTeam?.teamName.orEmpty()
    }

    @SuppressLint("SetTextI18n")
    private val scoreObserver = Observer<CompetitionModel?> { model ->
        if (model == null) {
            return@Observer
        }

        val part = model.footballLiveScore

        val halfScore = part?.halfScore
        val statusEnum = part?.statusEnum
        // The half-time score shows only when it is non-empty and statusEnum falls in 2..9.
        // INVISIBLE rather than GONE keeps its layout space so the other views do not shift.
        if (halfScore.isNullOrEmpty() || statusEnum == null || statusEnum !in 2..9) {
            binding.competitionScoreHalf.visibility = View.INVISIBLE
        } else {
            binding.competitionScoreHalf.text = halfScore
            binding.competitionScoreHalf.visibility = View.VISIBLE
        }

        val state = model.matchStatus
        // matchStatus 1 is the not-started state, which matches the status_text_no_start colour
        // chosen for 1 further down.
        val isNotStarted = state == 1

        // Before kick-off the header shows "VS" with blank scores. Otherwise it shows a "-"
        // separator, and a null score becomes empty text.
        binding.competitionScore.text = if (isNotStarted) "VS" else "-"
        binding.leftCompetitionScore.text = if (isNotStarted) "" else (part?.homeScore?.toString().orEmpty())
        binding.rightCompetitionScore.text = if (isNotStarted) "" else (part?.guestScore?.toString().orEmpty())

        // 绑定比分相关信息
        binding.homeYellowCard.text = if (isNotStarted) "-" else (part?.homeYellowCard?.toString() ?: "-")
        binding.homeRedCard.text = if (isNotStarted) "-" else (part?.homeRedCard?.toString() ?: "-")
        binding.homeCornerKick.text = if (isNotStarted) "-" else (part?.homeCornerKick?.toString() ?: "-")

        // The else branch takes the whole elvis expression, so these guest lines behave the same
        // as the parenthesised home lines.
        binding.guestYellowCard.text = if (isNotStarted) "-" else part?.guestYellowCard?.toString() ?: "-"
        binding.guestRedCard.text = if (isNotStarted) "-" else part?.guestRedCard?.toString() ?: "-"
        binding.guestCornerKick.text = if (isNotStarted) "-" else part?.guestCornerKick?.toString() ?: "-"

        // Each highlight value is compared against the team id: 1 colours the home side, 2 the
        // guest side and 3 both.
        binding.leftName.setTextColor(getTeamTextColor(part?.highlight, 1))
        binding.leftCompetitionScore.setTextColor(getTeamTextColor(part?.highlight, 1))
        binding.rightName.setTextColor(getTeamTextColor(part?.highlight, 2))
        binding.rightCompetitionScore.setTextColor(getTeamTextColor(part?.highlight, 2))

        binding.homeRedCard.setTextColor(getTeamTextColor(part?.cardHighlight, 1))
        binding.guestRedCard.setTextColor(getTeamTextColor(part?.cardHighlight, 2))

        binding.homeYellowCard.setTextColor(getTeamTextColor(part?.yellowCardHighlight, 1))
        binding.guestYellowCard.setTextColor(getTeamTextColor(part?.yellowCardHighlight, 2))

        binding.homeCornerKick.setTextColor(getTeamTextColor(part?.cornerKickStatus, 1))
        binding.guestCornerKick.setTextColor(getTeamTextColor(part?.cornerKickStatus, 2))

        val safeLive = 0L
        val safeTotal = 90
        // Live time is capped per period. With matchStatus 2, statusEnum 2 and totalMin null, half
        // is 90/2 = 45, so liveTime 30 gives "进行中30'" and liveTime 47 gives "进行中45+'". With
        // statusEnum 4 the cap is the full total, so liveTime 95 gives "进行中90+'". For other
        // statusEnum values the string template turns a null status into the text "null", while
        // the outer else branch turns it into empty text.
        val status = when (model.matchStatus) {
            2 -> when (part?.statusEnum) {
                2 -> {
                    val live = part.liveTime ?: safeLive
                    val half = (part.totalMin ?: safeTotal) / 2
                    val timeText = StringBuilder().apply {
                        if (live < half) {
                            append(live)
                            append("'")
                        } else {
                            append(half)
                            append("+'")
                        }
                    }
                    "进行中$timeText"
                }
                4 -> {
                    val live = part.liveTime ?: safeLive
                    val total = part.totalMin ?: safeTotal
                    val timeText = StringBuilder().apply {
                        if (live < total) {
                            append(live)
                            append("'")
                        } else {
                            append(total)
                            append("+'")
                        }
                    }
                    "进行中$timeText"
                }
                else -> "${part?.status}"
            }
            else -> part?.status.orEmpty()
        }
        binding.competitionStatus.text = status

        // The status colour is set only for lottery category 1. For any other category it keeps
        // whatever colour it already has.
        if (model.lotteryCategoryId == 1) {
            when (model.matchStatus) {
                1 -> context?.let { ctx ->
                    binding.competitionStatus.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.status_text_no_start
                        )
                    )
                }
                2 -> context?.let { ctx ->
                    binding.competitionStatus.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.status_text_in_process
                        )
                    )
                }
                else -> context?.let { ctx ->
                    binding.competitionStatus.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.color_text_9
                        )
                    )
                }
            }
        }
    }

    /**
     * @param teamId 球队，1：主队，2：客队
     */
    private fun getTeamTextColor(highLightStatus: Int?, teamId: Int): Int {
        // Unless the match currently stored in the view model is in progress (matchStatus 2), the
        // status is forced to 0. That value matches neither team nor 3, so every view falls back
        // to white.
        val status =
            (if (competitionVm?.competitionLiveData?.value?.matchStatus != 2) 0 else highLightStatus)
        return ContextCompat.getColor(
            binding.leftName.context,
            if (status == teamId || status == 3) R.color.animator_color_text_start else {
                com.netease.loginapi.R.color.white
            }
        )
    }

    /**
     * Both getters read binding, so they must only be called after onCreateView has run.
     */
    override fun getTitleView(): View? {
        return binding.rightName
    }

    override fun getContentView(): View? {
        return binding.leftName
    }

    /**
     * Observing through viewLifecycleOwner detaches the observers when the view is destroyed.
     * viewLifecycleOwner is only available after onCreateView, which is why this call sits in
     * onViewCreated.
     */
    fun observeViewModel() {
        competitionVm?.detailLiveData?.observe(viewLifecycleOwner, teamObserver)
        competitionVm?.competitionLiveData?.observe(viewLifecycleOwner, scoreObserver)
    }

    fun initViews() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        initViews()
    }

    /**
     * The grandparent is cast without a null check and told to update its live state with true
     * before the base resume logic runs.
     */
    override fun onFragmentResume() {
        (parentFragment?.parentFragment as CompetitionMainFragment).updateLiveState(true)
        super.onFragmentResume()
    }
}
