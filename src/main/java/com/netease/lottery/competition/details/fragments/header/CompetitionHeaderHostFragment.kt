/*
 * Renders a match detail header (team names, logos, positions, score, half-time score, match clock
 * and status) from two LiveData streams on the view model of the grandparent
 * CompetitionMainFragment. titleObserver fills the fixed details and scoreObserver fills the live
 * score parts, and both store the latest emission in the shared model field, which getScoreColor,
 * the HeaderViewProvider getters and onClick then read. For category 1 the home team sits on the
 * left; for any other category the guest is on the left and the home team on the right, and every
 * method follows that mapping. Tapping a logo opens a team web page, and the two posted popups
 * close themselves after five seconds.
 */
package com.netease.lottery.competition.details.fragments.header

import app.analytics2.GalaxyTracker
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.competition.LiveRemind.LiveRemindManager
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.databinding.FragmentCompetitionHeaderHostBinding
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.CompetitionModel
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.SpUtil
import com.netease.lotterynews.R
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.widget.QuickPopup
import app.tracking.MatchEventTracker

class CompetitionHeaderHostFragment : LazyLoadBaseFragment(), View.OnClickListener,HeaderViewProvider {

    /**
     * Assigned in onCreateView; the observers, click binding and popups all read it, so none of
     * them may run before the view is inflated.
     */
    private lateinit var binding: FragmentCompetitionHeaderHostBinding
    /**
     * Holds the latest model from either observer. While it is null, getTitleView, getContentView
     * and onClick take their non-category-1 branches.
     */
    private var model: CompetitionModel? = null
    /**
     * Read once in onViewCreated and passed to updateMatchState when the live entry is tapped.
     */
    private var competitionId:Long? = null
    /**
     * Lazy, so the grandparent lookup waits until first use in observeLiveData, when the fragment
     * is attached. If the grandparent is not a CompetitionMainFragment, null is cached and every
     * getMainVm call stays null.
     */
    private val mainVmLazy = lazy {
        var parent = parentFragment?.parentFragment
        (parent as? CompetitionMainFragment)?.viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCompetitionHeaderHostBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Each resume of this lazily loaded page calls updateLiveState(false) on the main fragment
     * before the base class resume handling.
     */
    override fun onFragmentResume() {
        (parentFragment?.parentFragment as? CompetitionMainFragment)?.updateLiveState(false)
        super.onFragmentResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.e("host fragment",view.toString())
        // Uses the same grandparent lookup as mainVmLazy.
        competitionId = (parentFragment?.parentFragment as? CompetitionMainFragment)?.matchId
        bindClickListeners()
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on the next onViewCreated.
        observeLiveData()
    }

    /**
     * Null emissions return at once and leave both model and the views unchanged.
     */
    @SuppressLint("SetTextI18n")
    private val titleObserver = Observer<CompetitionModel?> { m ->
        m ?: return@Observer
        model = m
        // Category 1 gets the football background and any other non-null category the basketball
        // one. A null category keeps the current background.
        m.lotteryCategoryId?.let {
            if (it == 1) {
                binding.vHeaderBg.setBackgroundResource(R.mipmap.ic_match_detail_football_bg)
            } else {
                binding.vHeaderBg.setBackgroundResource(R.mipmap.ic_match_detail_basketball_bg)
            }
        }
        // For both sports, a non-blank nanoWebView.live picks the animation label, and otherwise a
        // sport-specific data label is used. Categories other than 1 and 2 leave the label and
        // icon as they were.
        if (m.lotteryCategoryId == 2) {
            if (!m.nanoWebView?.live.isNullOrBlank()) {
                binding.vLiveEnter.text = "动画直播"
            } else {
                binding.vLiveEnter.text = "分节数据"
            }
            binding.vLiveEnter.setCompoundDrawablesWithIntrinsicBounds(
                context?.let { ContextCompat.getDrawable(it, R.mipmap.ic_basketball_live_small) },
                null,
                null,
                null
            )
        }
        if (m.lotteryCategoryId == 1) {
            if (!m.nanoWebView?.live.isNullOrBlank()) {
                binding.vLiveEnter.text = "动画直播"
            } else {
                binding.vLiveEnter.text = "数据直播"
            }
            context?.let {
                binding.vLiveEnter.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        it,
                        R.mipmap.ic_live
                    ), null, null, null
                )
            }
        }

        // The match time is written only when leagueMatch is present.
        if (m.leagueMatch != null) {
            binding.vMatchTime.text = m.matchTime
        }
        // Side mapping: category 1 puts home on the left, everything else puts guest on the left.
        // scoreObserver, getTitleView, getContentView and onClick use the same mapping, so any
        // change must be made in all of them.
        if (m.lotteryCategoryId == 1) {
            binding.vLeftName.text = m.homeTeam?.teamName ?: ""
            binding.vRightName.text = m.guestTeam?.teamName ?: ""
            // A null position string keeps the text already in the view.
            m.homePositionStr?.let {
                binding.vLeftPosition.text = it
            }
            m.guestPositionStr?.let {
                binding.vRightPosition.text = it
            }
            // Only the marker for the home side is made visible; nothing here hides the other
            // marker.
            binding.vLeftHome.visibility = View.VISIBLE
            GlideUtil.loadImage(
                context,
                m.homeTeam?.teamIcon,
                binding.vLeftLogo,
                R.mipmap.competition_logo_114
            )
            GlideUtil.loadImage(
                context,
                m.guestTeam?.teamIcon,
                binding.vRightLogo,
                R.mipmap.competition_logo_114
            )
        } else {
            binding.vLeftName.text = m.guestTeam?.teamName ?: ""
            binding.vRightName.text = m.homeTeam?.teamName ?: ""
            m.guestPositionStr?.let {
                binding.vLeftPosition.text = it
            }
            m.homePositionStr?.let {
                binding.vRightPosition.text = it
            }
            binding.vRightHome.visibility = View.VISIBLE
            GlideUtil.loadImage(
                context,
                m.guestTeam?.teamIcon,
                binding.vLeftLogo,
                R.mipmap.competition_logo_114
            )
            GlideUtil.loadImage(
                context,
                m.homeTeam?.teamIcon,
                binding.vRightLogo,
                R.mipmap.competition_logo_114
            )

        }
        // Example: with ssPosition 1 and category 1 both labels are shown; with bbPosition 1 and
        // category 1 they are hidden, because each flag applies only to its own sport.
        val defaultLiveMsg = LiveRemindManager.remindModel
        val isFootBall = model?.lotteryCategoryId == 1

        // Position labels are only shown when the remind config enables them for this sport
        val showRemind = when {
            defaultLiveMsg?.ssPosition == 1 && isFootBall -> true
            defaultLiveMsg?.bbPosition == 1 && model?.lotteryCategoryId == 2 -> true
            else -> false
        }

        binding.vLeftPosition.visibility = if (showRemind) View.VISIBLE else View.GONE
        binding.vRightPosition.visibility = if (showRemind) View.VISIBLE else View.GONE
    }

    /**
     * Stores the model, then sets the half-time score, main score, team colours, clock text and
     * status colour.
     */
    @SuppressLint("SetTextI18n")
    private val scoreObserver = Observer<CompetitionModel> { m ->
        m ?: return@Observer
        this.model = m
        val footBallLiveScore = m.footballLiveScore
        val basketBallLiveScore = m.basketballLiveScore
        if (m.lotteryCategoryId == 1) {
            // The half-time label replaces the divider only for statusEnum 2 through 9. A null
            // statusEnum is not in the range, so the divider is shown.
            if (footBallLiveScore?.statusEnum in 2..9) {
                binding.vScoreDivider.visibility = View.INVISIBLE
                binding.vHalfScore.visibility = View.VISIBLE
            } else {
                binding.vScoreDivider.visibility = View.VISIBLE
                binding.vHalfScore.visibility = View.INVISIBLE
            }
            // This check runs after the status check and overrides it, so the half-time label
            // shows only when the status is in range and both half scores are non-empty.
            if (TextUtils.isEmpty(footBallLiveScore?.homeHalfScore) || TextUtils.isEmpty(
                    footBallLiveScore?.guestHalfScore
                )
            ) {
                binding.vScoreDivider.visibility = View.VISIBLE
                binding.vHalfScore.visibility = View.INVISIBLE
            } else {
                // Example: half scores "1" and "0" produce the label text followed by a new line
                // and "(1-0)".
                binding.vHalfScore.text =
                    "半场\n(${footBallLiveScore?.homeHalfScore}-${footBallLiveScore?.guestHalfScore})"
            }

            // matchStatus 1 shows "VS" with blank scores. Any other status shows both scores, and
            // a null score becomes blank.
            if (m.matchStatus == 1) {
                binding.vScoreDivider.text = "VS"
                binding.vLeftScore.text = ""
                binding.vRightScore.text = ""
            } else {
                binding.vScoreDivider.text = " - "
                binding.vLeftScore.text = footBallLiveScore?.homeScore?.toString() ?: ""
                binding.vRightScore.text = footBallLiveScore?.guestScore?.toString() ?: ""
            }

            // The left side is compared with team 1 and the right with team 2, which for category
            // 1 means home and guest.
            binding.vLeftName.setTextColor(getScoreColor(footBallLiveScore?.highlight, 1))
            binding.vLeftScore.setTextColor(getScoreColor(footBallLiveScore?.highlight, 1))
            binding.vRightName.setTextColor(getScoreColor(footBallLiveScore?.highlight, 2))
            binding.vRightScore.setTextColor(getScoreColor(footBallLiveScore?.highlight, 2))


        } else {
            if (m.matchStatus == 1) {
                binding.vScoreDivider.text = "VS"
                binding.vLeftScore.text = ""
                binding.vRightScore.text = ""
            } else {
                binding.vScoreDivider.text = " - "
                // Scores follow the swapped side mapping: guest on the left, home on the right.
                binding.vLeftScore.text = basketBallLiveScore?.guestScore?.toString() ?: ""
                binding.vRightScore.text = basketBallLiveScore?.homeScore?.toString() ?: ""
            }

            // Because home is on the right here, the right side is compared with team 1 and the
            // left with team 2.
            binding.vRightName.setTextColor(
                getScoreColor(basketBallLiveScore?.highlight, 1)
            )
            binding.vRightScore.setTextColor(
                getScoreColor(basketBallLiveScore?.highlight, 1)
            )
            binding.vLeftName.setTextColor(
                getScoreColor(basketBallLiveScore?.highlight, 2)
            )
            binding.vLeftScore.setTextColor(
                getScoreColor(basketBallLiveScore?.highlight, 2)
            )
        }
        // A running clock is built only when matchStatus is 2; every other status shows just the
        // status text.
        if (m.matchStatus == 2) {
            if (m.lotteryCategoryId == 1) {
                if (footBallLiveScore?.statusEnum == 2) {
                    // Status 2 caps the clock at half of totalMin. With totalMin 90 and liveTime
                    // 47 this shows "45+'". A null totalMin falls back to a cap of 45.
                    val time =
                        if ((footBallLiveScore.liveTime ?: 0L) < (footBallLiveScore.totalMin?.div(2)
                                ?: 45)) {
                            "${footBallLiveScore.liveTime ?: 0}'"
                        } else {
                            "${footBallLiveScore.totalMin?.div(2) ?: 45}+'"
                        }
                    binding.vMatchStatus.text = "进行中$time"
                } else if (footBallLiveScore?.statusEnum == 4) {
                    // Status 4 caps the clock at the full totalMin, or 90 if it is null. With
                    // totalMin 90 and liveTime 92 this shows "90+'".
                    val time =
                        if ((footBallLiveScore.liveTime ?: 0L) < (footBallLiveScore.totalMin ?: 90)) {
                            "${footBallLiveScore.liveTime ?: 0}'"
                        } else {
                            "${footBallLiveScore.totalMin ?: 90}+'"
                        }
                    binding.vMatchStatus.text = "进行中$time"
                } else {
                    binding.vMatchStatus.text = footBallLiveScore?.status.toString()
                }

            } else {
                // Basketball suffix: overStatus 1 gives a fixed finished marker, and a null or
                // zero remainingTime gives an empty suffix. Otherwise it is mm:ss; for example,
                // remainingTime 125 gives minutes 2 and seconds 5, so "02:05".
                val time = if (basketBallLiveScore?.overStatus == 1) {
                    "完"
                } else if ((basketBallLiveScore?.remainingTime ?: 0L) == 0L) {
                    ""
                } else {
                    var minutes =
                        if (basketBallLiveScore == null) null else basketBallLiveScore?.remainingTime?.div(
                            60
                        )
                    // Only a single-digit value is padded, so 9 becomes "09", while 10 or 100 are
                    // kept as they are.
                    var mStr = minutes.toString()
                    if (mStr.length == 1) mStr = "0${mStr}"
                    var seconds =
                        if (basketBallLiveScore == null) null else basketBallLiveScore?.remainingTime?.rem(
                            60
                        )
                    var sStr = seconds.toString()
                    if (sStr.length == 1) sStr = "0${sStr}"
                    "${mStr}:$sStr"
                }
                // The clock suffix is appended directly after the status text, with no separator.
                binding.vMatchStatus.text = "${basketBallLiveScore?.status ?: ""}$time"
            }
        } else {
            if (m.lotteryCategoryId == 1) {
                binding.vMatchStatus.text = footBallLiveScore?.status ?: ""
            } else {
                binding.vMatchStatus.text = basketBallLiveScore?.status ?: ""
            }
        }
        // The status colour follows matchStatus: 1 uses the not-started colour, 2 the in-process
        // colour, and anything else color_text_9. Nothing is changed while context is null.
        if (m.matchStatus == 1) {
            context?.let {
                binding.vMatchStatus.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.status_text_no_start
                    )
                )
            }
        } else if (m.matchStatus == 2) {
            context?.let {
                binding.vMatchStatus.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.status_text_in_process
                    )
                )
            }
        } else {
            context?.let {
                binding.vMatchStatus.setTextColor(
                    ContextCompat.getColor(
                        it,
                        R.color.color_text_9
                    )
                )
            }
        }
    }

    /**
     * Under the side mapping, this returns the guest team's name view for both sports.
     */
    override fun getTitleView(): View {
        return if (model?.lotteryCategoryId == 1) binding.vRightName else binding.vLeftName
    }

    /**
     * Returns the home team's name view for both sports, the counterpart of getTitleView.
     */
    override fun getContentView(): View {
        return if (model?.lotteryCategoryId == 1) binding.vLeftName else binding.vRightName
    }

    /**
     * The highlight counts only while matchStatus is 2. A highlight equal to team, or equal to 3,
     * gives the highlight colour, and anything else gives white. Example: status 2 with highlight
     * 3 colours both sides, while status 3 with any highlight leaves both white.
     */
    private fun getScoreColor(highlightState: Int?, team: Int): Int {
        val live = model?.matchStatus
        val isHighLightType = live != null && live == 2

        val highlight = if (isHighLightType) {
            highlightState
        } else {
            null
        }
        return ContextCompat.getColor(
            binding.vLeftName.context,
            when (highlight) {
                team, 3 -> R.color.animator_color_text_start
                else -> com.netease.loginapi.R.color.white
            }
        )
    }

    /**
     * Null when the grandparent is not a CompetitionMainFragment, which turns observeLiveData and
     * the live-entry click into no-ops.
     */
    private fun getMainVm() = this.mainVmLazy.value

    /**
     * The two streams are independent and may emit in any order; each observer overwrites model
     * with its own value.
     */
    fun observeLiveData() {
        getMainVm()?.detailLiveData?.observe(
            viewLifecycleOwner, titleObserver
        )
        getMainVm()?.competitionLiveData?.observe(viewLifecycleOwner, scoreObserver)
    }

    fun bindClickListeners() {
        binding.vLeftLogo.setOnClickListener(this)
        binding.vRightLogo.setOnClickListener(this)
        binding.vLiveEnter.setOnClickListener(this)
    }

    /**
     * Posting to the anchor view's queue delays the popup until pending layout work on that view
     * has run.
     */
    fun postLiveTipsPopup() {
        binding.vLiveEnter.post {
            showLiveTipsPopup()
        }
    }

    fun postTeamInfoPopup() {
        binding.vRightName.post {
            showTeamInfoPopup()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Forwards the current category, id, status and live link to the view model. Before
            // any emission, every model-derived argument is null.
            R.id.vLiveEnter -> getMainVm()?.updateMatchState(
                model?.lotteryCategoryId,
                competitionId,
                model?.matchStatus,
                model?.nanoWebView?.live
            )
            R.id.vLeftLogo -> {
                // The left logo maps to home for category 1 and to guest otherwise. The tracker
                // labels use the same mapping.
                val teamId = if (model?.lotteryCategoryId == 1) {
                    model?.homeTeam?.teamId
                } else {
                    model?.guestTeam?.teamId
                }
                // A null team id does nothing: no page is opened and no events are logged.
                if (teamId != null) {
                    // The URL is the configured host, a team path with the id, a navhidden flag
                    // and the sport type taken from the category.
                    val url =
                        AppConfig.hostUrl + "vuehtml/team/${teamId}?navhidden=1&sportType=${model?.lotteryCategoryId}"
                    DefaultWebFragment.launchWithoutLink(
                        context,
                        "", url
                    )
                    GalaxyTracker.logEvent("Match_Tab", "球队主页入口")
                    GalaxyTracker.logEvent("MatchDetailV2", "球队主页入口")
                    MatchEventTracker.trackOpenTeamDetail(if (model?.lotteryCategoryId == 1) "home" else "away", teamId)
                }
            }
            R.id.vRightLogo -> {
                // Mirror of the left logo: guest for category 1, home otherwise.
                val teamId = if (model?.lotteryCategoryId == 1) {
                    model?.guestTeam?.teamId
                } else {
                    model?.homeTeam?.teamId
                }
                if (teamId != null) {
                    val url =
                        AppConfig.hostUrl + "vuehtml/team/${teamId}?navhidden=1&sportType=${model?.lotteryCategoryId}"
                    DefaultWebFragment.launchWithoutLink(
                        context,
                        "", url
                    )
                    GalaxyTracker.logEvent("Match_Tab", "球队主页入口")
                    GalaxyTracker.logEvent("MatchDetailV2", "球队主页入口")
                    MatchEventTracker.trackOpenTeamDetail(if (model?.lotteryCategoryId == 1) "away" else "home", teamId)
                }
            }
        }
    }

    /**
     * Returns early if the fragment is detached. Otherwise it shows a popup anchored on the live
     * entry at bottom, horizontally centred, with no background and zero offset. It then writes
     * false to the live-tips preference key and schedules dismissal on the same view.
     */
    private fun showLiveTipsPopup() {
        if (isDetached) return
        val popup = QuickPopupBuilder
            .with(this)
            .contentView(R.layout.competition_live_pop_center)
            .config(
                QuickPopupConfig().gravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
                    .background(null)
                    .offsetY(
                        DeviceUtil.dp2px(
                            context, 0f
                        )
                    )
            )
            .build().apply {
                this.showPopupWindow(binding.vLiveEnter)
            }.also {
                SpUtil.putBoolean("sp_show_competition_live_tips", false)
            }
        // The popup closes 5000 ms after it is shown; it is not otherwise tied to the fragment
        // lifecycle here.
        binding.vLiveEnter.postDelayed({
            dismissPopup(popup)
        }, 5000)
    }

    private fun dismissPopup(popup: QuickPopup) {
        popup.dismiss()
    }

    /**
     * Same flow as showLiveTipsPopup, but anchored on the right name view, with a -24dp offset
     * converted to pixels and its own preference key set to false.
     */
    private fun showTeamInfoPopup() {
        if (isDetached) return
        val popup = QuickPopupBuilder
            .with(this)
            .contentView(R.layout.competition_team_info_pop)
            .config(
                QuickPopupConfig().gravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
                    .background(null)
                    .offsetY(
                        DeviceUtil.dp2px(
                            context, -24f
                        )
                    )
            )
            .build().apply {
                this.showPopupWindow(binding.vRightName)
            }.also {
                SpUtil.putBoolean("sp_show_competition_team_info", false)
            }
        // Closed after 5000 ms through the same view that anchors it.
        binding.vRightName.postDelayed({
            dismissTeamPopup(popup)
        }, 5000)
    }

    private fun dismissTeamPopup(popup: QuickPopup) {
        popup.dismiss()
    }

}
