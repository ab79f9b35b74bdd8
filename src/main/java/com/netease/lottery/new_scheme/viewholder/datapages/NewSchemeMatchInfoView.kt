/*
 * A LinearLayout that shows one match inside a scheme detail page. It covers the league, time and
 * status header, the team names, logos and score, the bet result rows or a newcomer tips view, a
 * match-tips entry and a follow button. Building the view inflates the layout, and bindData then
 * fills every section from the MatchModel, once. If the model is null, only the tips click
 * listener and the top divider are set. Click handlers open the competition page, a native page or
 * the login screen, send tracking events and pass follow toggles to FollowHelper.
 */
package com.netease.lottery.new_scheme.viewholder.datapages

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.databinding.FragmentSchemeMatchInfoBinding
import com.netease.lottery.galaxy2.bean.EntryxEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.MatchModel
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.new_scheme.ThreadDetailTracker
import com.netease.lottery.new_scheme.view.NewerTipsView
import com.netease.lottery.new_scheme.view.bet.BetResultOtherView
import com.netease.lottery.new_scheme.view.bet.BetResultView
import com.netease.lottery.util.DateFormatUtil
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import follow.FollowHelper
import app.analytics2.GalaxyTracker

/**
 * activity may be null; when it is, the status label is left as laid out and the match-tips and
 * detail clicks do nothing. A null isShowTopDivider is treated as false.
 */
class NewSchemeMatchInfoView(
    private val activity: Activity?,
    private val matchModel: MatchModel?,
    private val detailFragment: NewSchemeDetailFragment,
    context: Context,
    isShowTopDivider: Boolean?
) : LinearLayout(activity ?: context) {
    /**
     * The layout is inflated into this view on first access. It inflates with the `context`
     * constructor argument, while the LinearLayout itself is built on `activity`, or on `context`
     * when `activity` is null.
     */
    private val bindingHolder = lazy {
        // Because View.inflate is given this view as root, it attaches the layout and returns this
        // view, so bind finds the binding's children inside it.
        FragmentSchemeMatchInfoBinding.bind(
            View.inflate(context, R.layout.fragment_scheme_match_info, this@NewSchemeMatchInfoView)
        )
    }
    /**
     * The first read of binding triggers the inflation, and the first read is the one in
     * initLayout during init.
     */
    private val binding: FragmentSchemeMatchInfoBinding
        get() = bindingHolder.value
    /**
     * Set by bindData from matchTimeAc; it stays 0 when matchModel is null.
     */
    private var matchTimeMillis: Long = 0

    init {
        // Must run before the lines below, since it inflates the layout and binds all data that
        // they rely on.
        initLayout()
        binding.vToMatchInfo.setOnClickListener { onMatchClicked(it) }
        // Set even when matchModel is null, because bindData's early return does not reach this
        // line.
        binding.vDividerTop.visibility = if (isShowTopDivider == true) VISIBLE else GONE
    }

    private fun initLayout() {
        // LayoutParams here resolves to LinearLayout.LayoutParams: full width and wrapped height
        // for the inflated root.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding.rootContainer.layoutParams = params
        // Returns at once for a null model, leaving every child as the layout defines it.
        bindData()
    }

    /**
     * A followed match gets grey text and no icon; an unfollowed one gets the ic_add icon at the
     * start and grey-blue text.
     */
    private fun updateFollowButton(hasFollow: Boolean) {
        if (hasFollow) {
            binding.vFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            binding.vFollow.text = "已关注比赛"
            binding.vFollow.setTextColor(context.getColor(R.color.text4))
        } else {
            context?.let {
                binding.vFollow.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(it, R.drawable.ic_add), null, null, null
                )
            }
            binding.vFollow.text = "关注比赛"
            binding.vFollow.setTextColor(context.getColor(R.color.grey_blue1))
        }
    }

    /**
     * Three price types (6, 7 and 10) replace the bet rows with a NewerTipsView. Any other type
     * rebuilds the rows from playVoList, plus a separate block from extraRecommendPlays.
     */
    private fun updateBetViews() {
        val match = matchModel
        // eType 2 always blanks the tip, so eType 2 with showPriceType 1 still shows nothing.
        // Price types 1, 2 and 5 get the "best scheme recommended" text, and everything else,
        // including a null model, gets the "view after purchase" text.
        binding.vBetTips.text = if (match?.eType == 2) {
            ""
        } else if (match?.showPriceType == 1 || match?.showPriceType == 2 || match?.showPriceType == 5) {
            "(专家已为您推荐最佳方案)"
        } else {
            "(购买后可查看专家推荐方案)"
        }
        // Matching any of these numbers proves match is non-null, so the fields below are read
        // without safe calls.
        if (match?.showPriceType == 6 || match?.showPriceType == 7 || match?.showPriceType == 10) {
            val tipsView = NewerTipsView(
                detailFragment,
                match.expertId,
                match.showPriceType,
                match.accountType,
                context
            ).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            // Clearing first means a second call replaces the tips view instead of stacking
            // another one.
            binding.vNewerTips.removeAllViews()
            binding.vNewerTips.addView(tipsView)
            binding.vNewerTips.visibility = VISIBLE
            binding.vBetViewHolders.visibility = GONE
            binding.vExtraBet.visibility = GONE
        } else {
            binding.vNewerTips.visibility = GONE
            binding.vBetViewHolders.visibility = VISIBLE
            // The rows are cleared before being rebuilt. A null or empty playVoList leaves the
            // container visible but empty.
            binding.vBetViewHolders.removeAllViews()
            match?.playVoList?.forEach {
                // Each row is added to the container before bindBet receives its entry.
                BetResultView(binding.vBetViewHolders.context).also { view ->
                    binding.vBetViewHolders.addView(view)
                    view.bindBet(it, matchModel)
                }
            }
            // A null model also counts as empty here, so all three extra views are hidden.
            if (match?.extraRecommendPlays.isNullOrEmpty()) {
                binding.vExtraBet.visibility = GONE
                binding.vExtraTitle.visibility = GONE
                binding.vExtraDivider.visibility = GONE
            } else {
                binding.vExtraBet.visibility = VISIBLE
                binding.vExtraTitle.visibility = VISIBLE
                binding.vExtraDivider.visibility = VISIBLE
                binding.vExtraBet.removeAllViews()
                match?.extraRecommendPlays?.forEach {
                    BetResultOtherView(binding.vExtraBet.context).also { view ->
                        binding.vExtraBet.addView(view)
                        view.bindBetResult(it, matchModel)
                    }
                }
            }
        }
    }

    /**
     * The player marks, names and logos go left or right by category, and the score and half-time
     * line are filled here too. This also wires the click listeners for the competition block and
     * the bet rows.
     */
    private fun updateTeamInfo() {
        val context = binding.vLeftName.context
        val match = matchModel
        // Statuses 2 and 3 both count. For example, home 2, guest 1 with status 3 gives "2 - 1",
        // or "1 - 2" in category 2, while status 1 gives "vs".
        val isLive =
            match?.matchStatus == 2 || match?.matchStatus == 3
        val score = if (match?.categoryId == 2) {
            // match is smart-cast to non-null here because categoryId equalled 2.
            if (isLive) "${match.guestScore} - ${match.homeScore}" else "vs"
        } else {
            if (isLive) "${match?.homeScore} - ${match?.guestScore}" else "vs"
        }
        // Category 2 shows the guest team on the left
        if (match?.categoryId == 2) {
            binding.vLeftTeam.text = "[客]"
            binding.vRightTeam.text = "[主]"
            binding.vLeftName.text = match.guestTeam.teamName
            // setBorderOverlay receives whether the logo URL is empty, and the placeholder image
            // covers any missing or failed logo.
            binding.vLeftLogo.setBorderOverlay(TextUtils.isEmpty(match.guestTeam.teamIcon))
            GlideUtil.loadImageWithPlaceholder(
                context,
                match.guestTeam.teamIcon,
                binding.vLeftLogo,
                R.mipmap.competition_logo_114
            )
            binding.vRightName.text = match.homeTeam.teamName
            binding.vRightLogo.setBorderOverlay(TextUtils.isEmpty(match.homeTeam.teamIcon))
            GlideUtil.loadImageWithPlaceholder(
                context,
                match.homeTeam.teamIcon,
                binding.vRightLogo,
                R.mipmap.competition_logo_114
            )
        } else {
            binding.vLeftTeam.text = "[主]"
            binding.vRightTeam.text = "[客]"
            binding.vLeftName.text = match?.homeTeam?.teamName
            binding.vLeftLogo.setBorderOverlay(TextUtils.isEmpty(match?.homeTeam?.teamIcon))
            GlideUtil.loadImageWithPlaceholder(
                context,
                match?.homeTeam?.teamIcon,
                binding.vLeftLogo,
                R.mipmap.competition_logo_114
            )
            binding.vRightName.text = match?.guestTeam?.teamName
            binding.vRightLogo.setBorderOverlay(TextUtils.isEmpty(match?.guestTeam?.teamIcon))
            GlideUtil.loadImageWithPlaceholder(
                context,
                match?.guestTeam?.teamIcon,
                binding.vRightLogo,
                R.mipmap.competition_logo_114
            )
        }
        // Only a live category-2 score drops to 20 sp; "vs" and scores in other categories use 30
        // sp.
        if (match?.categoryId == 2 && isLive) {
            binding.vMatchScore.textSize = 20f
        } else {
            binding.vMatchScore.textSize = 30f
        }
        binding.vMatchScore.text = score
        if (!TextUtils.isEmpty(match?.halfScore)) {
            binding.vMatchHalfScore.visibility = VISIBLE
            var halfScore = match?.halfScore ?: ""
            // A value like "半1-0" becomes "半 1-0". Values that do not start with 半 are shown
            // unchanged.
            if (halfScore.startsWith("半")) {
                halfScore = halfScore.substring(1)
                halfScore = "半 ${halfScore}"
            }
            binding.vMatchHalfScore.text = halfScore
        } else {
            binding.vMatchHalfScore.visibility = GONE
        }
        // Both listeners are set on every call, replacing any earlier ones.
        binding.vCompetitionLayout.setOnClickListener { onEntryClick(it) }
        binding.vBetViewHolders.setOnClickListener { onDetailClick(it) }
    }

    private fun updateStatusInfo() {
        val match = matchModel
        binding.vLeagueFlag.text = "[${match?.categoryName}]"
        binding.vLeague.text = match?.leagueName
        // Drops the last three characters and turns each '-' into '.'. A value of three characters
        // or fewer leaves the time text as the layout has it.
        if (!TextUtils.isEmpty(match?.matchTimeAc) && match!!.matchTimeAc.length > 3) {
            binding.vMatchTime.text =
                match.matchTimeAc.substring(0, match.matchTimeAc.length - 3).replace('-', '.')
        }
        // The JC number and its divider are only ever shown here, never hidden; an empty or null
        // jcNum leaves the layout default.
        if ((match?.jcNum?.length ?: 0) > 0) {
            binding.vJcNum.text = match?.jcNum
            binding.vJcNumDividers.visibility = VISIBLE
        }
        // Without an activity, the status view is not touched at all.
        if (activity != null) {
            when (match?.matchStatus) {
                1 -> {
                    binding.vMatchStatus.visibility = VISIBLE
                    // Status 1 uses a raw ARGB int colour, while statuses 2 to 5 read colour
                    // resources.
                    binding.vMatchStatus.setTextColor(-10113025)
                    binding.vMatchStatus.text = "未开始"
                }
                2 -> {
                    binding.vMatchStatus.visibility = VISIBLE
                    binding.vMatchStatus.text = "进行中"
                    binding.vMatchStatus.setTextColor(activity.resources.getColor(R.color.status_text_in_process))
                }
                3 -> {
                    binding.vMatchStatus.visibility = VISIBLE
                    binding.vMatchStatus.text = "已结束"
                    binding.vMatchStatus.setTextColor(activity.resources.getColor(R.color.status_text_finish))
                }
                4 -> {
                    binding.vMatchStatus.visibility = VISIBLE
                    binding.vMatchStatus.text = "已延期"
                    binding.vMatchStatus.setTextColor(activity.resources.getColor(R.color.status_text_finish))
                }
                5 -> {
                    binding.vMatchStatus.visibility = VISIBLE
                    binding.vMatchStatus.text = "已取消"
                    binding.vMatchStatus.setTextColor(activity.resources.getColor(R.color.status_text_finish))
                }
                else -> {
                    // Any other status, null included, hides the label.
                    binding.vMatchStatus.visibility = GONE
                }
            }
        }
    }

    /**
     * Order matters only for sharing matchTimeMillis and the binding. The follow button reflects
     * model.follow as it was at bind time.
     */
    private fun bindData() {
        val match = matchModel ?: return
        matchTimeMillis = DateFormatUtil.parseToMillis(match.matchTimeAc)
        updateStatusInfo()
        updateTeamInfo()
        updateBetViews()
        updateFollowButton(match.follow)
        binding.vToMatchInfo.text = match.matchTips?.tips
        // Tip types 1 and 2 show the text only, and type 3 adds start and end icons. A null
        // matchTips or any other type hides the entry, though its text was already set above.
        when (match.matchTips?.tipType) {
            1, 2 -> {
                binding.vToMatchInfo.visibility = VISIBLE
            }
            3 -> {
                binding.vToMatchInfo.visibility = VISIBLE
                binding.vToMatchInfo.setCompoundDrawablesWithIntrinsicBounds(
                    R.mipmap.icon_jiang,
                    0,
                    R.mipmap.arrow3,
                    0
                )
            }
            else -> {
                binding.vToMatchInfo.visibility = GONE
            }
        }
        binding.vFollow.setOnClickListener { onFollowClick(it) }
    }

    /**
     * Navigation needs a non-invalid activity and a model. The Entryx event and the tracker call
     * still fire whenever activity is non-null, even if navigation was skipped.
     */
    private fun onMatchClicked(v: View) {
        if (activity != null) {
            if (!UserUtil.isActivityInvalid(activity) && matchModel != null) {
                CompetitionMainFragment.start(
                    activity,
                    detailFragment.getPageInfo().createLinkInfo("内容区", ""),
                    matchModel.matchInfoId,
                    1000
                )
            }
            // The event is built on the page info, given fixed id, type, tag and _pm values, and
            // sent at once.
            EntryxEvent(detailFragment.getPageInfo()).apply {
                id = ""
                type = "scheme"
                tag = "查看更多赛事"
                _pm = "内容区"
            }.send()
            ThreadDetailTracker.trackOpenMatchDetail(matchModel?.matchInfoId)
        }
    }

    /**
     * Both GalaxyTracker events and the tracker call fire for any non-null model. Only the page
     * launch needs a non-null activity.
     */
    private fun onEntryClick(v: View) {
        val match = matchModel
        if (match != null) {
            val matchId = match.matchInfoId
            GalaxyTracker.logEvent("Contentpage", "文章页赛事入口")
            activity?.let {
                CompetitionMainFragment.start(
                    it,
                    detailFragment.getPageInfo().createLinkInfo("内容区", ""),
                    matchId,
                    0
                )
            }
            GalaxyTracker.logEvent("ContentpageV2", "赛事详情")
            ThreadDetailTracker.trackOpenMatchDetail(matchId)
        }
    }

    /**
     * Opens the page through detailFragment.activity rather than the activity field, passing the
     * match id as a string.
     */
    private fun onDetailClick(v: View) {
        if (activity != null && !UserUtil.isActivityInvalid(activity) && matchModel != null) {
            OpenNativeActivityUtil.openNativeActivity(
                detailFragment.activity,
                45,
                matchModel.matchInfoId.toString(),
                detailFragment.getPageInfo().createLinkInfo()
            )
        }
    }

    /**
     * A logged-out user is tracked and sent to login, and nothing is toggled.
     */
    private fun onFollowClick(v: View) {
        if (!UserUtil.isLoggedIn()) {
            ThreadDetailTracker.trackClickLogin()
            LoginActivity.LAUNCHER.start(
                detailFragment.activity,
                detailFragment.getPageInfo().createLinkInfo("", "10")
            )
            return
        }
        // The current follow flag goes to FollowHelper as it is. Event names are picked by the
        // current state, so a followed match logs the unfollow event. The tracker receives the
        // target state, !follow.
        matchModel?.run {
            FollowHelper.follow(detailFragment.activity, follow, matchInfoId)
            if (follow) {
                GalaxyTracker.logEvent("ContentpageV2", "取消关注比赛")
            } else {
                GalaxyTracker.logEvent("ContentpageV2", "关注比赛")
            }

            ThreadDetailTracker.trackToggleFollowMatch(!follow, matchInfoId)
        }
    }
}
