/*
 * Shows a detail screen for one match: a header with both teams, their logos, the score and a
 * status line, a collapsing toolbar that copies the header, and a tabbed pager underneath.
 * onCreate inflates the binding, registers with EventBus, wires the views, passes the match id to
 * the view model, observes its four LiveData streams and then asks for a refresh. The
 * competitionData observer stores the team page URLs and sets errorStatus to 3, which reveals the
 * toolbar buttons. The pageData observer redraws the header. The follow button disables itself
 * until a FollowMatchEvent for this match arrives, enables it again and re-posts pageData.
 */
package com.netease.lottery.main.before.competition

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.netease.ASMPrivacyUtil
import com.netease.lottery.base.BaseActivity
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.competition.details.ForceRefreshParams
import com.netease.lottery.databinding.ActivityCompetitionLayoutBeforeBinding
import com.netease.lottery.event.FollowMatchEvent
import com.netease.lottery.event.FollowMatchItem
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.CompetitionModel
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import app.share.CompetitionShareData
import app.share.SharePopup
import follow.FollowHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Handles clicks for the back, follow, team-layout and top views through onClick. The share button
 * uses its own lambda instead.
 */
class BeforeCompetitionMainActivity : BaseActivity(), View.OnClickListener {
    companion object Launcher {
        /**
         * Starts the screen only when both context and matchInfoId are non-null. linkInfo may be
         * null. The "match_id" extra written here is the one matchId reads back.
         */
        fun start(
            context: Context?,
            linkInfo: LinkInfo?,
            matchInfoId: Long?
        ) {
            if (context != null && matchInfoId != null) {
                val intent = Intent(context, BeforeCompetitionMainActivity::class.java)
                intent.putExtra("LINK_INFO", linkInfo)
                intent.putExtra("match_id", matchInfoId)
                ASMPrivacyUtil.startActivitySafely(context, intent)
            }
        }
    }

    /**
     * 是否点击过登录
     */
    private var loginRequested = false

    /**
     * Created on first access, which is the setContentView call in onCreate. Every later binding
     * access reuses the same inflated views.
     */
    private val binding: ActivityCompetitionLayoutBeforeBinding by lazy { ActivityCompetitionLayoutBeforeBinding.inflate(layoutInflater) }

    /**
     * Falls back to 0 when the intent has no "match_id" extra. This value goes to the view model,
     * the page adapter and the matching in updateFollow.
     */
    private val matchId by lazy {
        intent?.getLongExtra("match_id", 0L) ?: 0L
    }
    /**
     * Built lazily on first use in initView, so matchId has already been read from the intent.
     */
    private val pageAdapter by lazy {
        BeforeCompetitionPageAdapter(this, matchId)
    }

    /**
     * Latest model from either competitionData or pageData, whichever arrived last. It stays null
     * until the first one arrives, and the share and follow handlers do nothing useful while it is
     * null.
     */
    private var competitionModel: CompetitionModel? = null

    /**
     * Uptime of the last accepted share tap. A second tap within 100 ms of it is ignored.
     */
    private var lastClickTime: Long = 0L


    private val viewModel by lazy {
        ViewModelProvider(this).get(BeforeCompetitionMainVM::class.java)
    }
    /**
     * Team page URLs for the left and right header blocks. Which team sits on which side depends
     * on the sport category, so competitionObserver assigns them the same way detailObserver lays
     * out the teams.
     */
    private var leftTeamUrl: String? = ""
    private var rightTeamUrl: String? = ""
    /**
     * Category 1 puts the home team on the left. Any other category, including null, puts the
     * guest team on the left. For example, with category 2, tapping the left block opens
     * guestTeamUrl.
     */
    private val competitionObserver = Observer<CompetitionModel> {
        it.let {
            competitionModel = it
            if (it.lotteryCategoryId == 1) {
                leftTeamUrl = it.webView?.homeTeamUrl
                rightTeamUrl = it.webView?.guestTeamUrl
            } else {
                rightTeamUrl = it.webView?.homeTeamUrl
                leftTeamUrl = it.webView?.guestTeamUrl
            }
            // State 3 makes stateObserver hide the error view and show the follow, share and back
            // buttons. Those buttons therefore appear only after competition data has loaded.
            viewModel.errorStatus.value = 3
        }
    }
    /**
     * Hands the loading flag straight to the error view.
     */
    private val loadingObserver = Observer<Boolean> {
        it.let {
            binding.errorView.showErrorLayout(it)
        }
    }
    /**
     * Maps errorStatus to the error view. 0 hides it. 1 shows an error page with a retry action. 2
     * shows a fixed no-data message without retry. 3 hides it and reveals the toolbar buttons. Any
     * other value changes nothing.
     */
    private val stateObserver = Observer<Int> {
        it.let {
            when (it) {
                0 -> {
                    binding.errorView.visibility = View.GONE
                }
                // The trailing lambda is the retry action, and it reloads through
                // viewModel.refresh().
                1 -> {
                    binding.errorView.visibility = View.VISIBLE
                    binding.errorView.setErrorState(
                        0,
                        R.mipmap.network_error,
                        R.mipmap.no_data,
                        "",
                        null
                    ) {
                        viewModel.refresh()
                    }
                }
                // No retry callback is passed here, so this state stays on screen until another
                // errorStatus value arrives.
                2 -> {
                    binding.errorView.visibility = View.VISIBLE
                    binding.errorView.setErrorState(
                        1,
                        R.mipmap.network_error,
                        R.mipmap.no_data,
                        "该场比赛暂无数据",
                        null,
                        null
                    )
                }
                3 -> {
                    binding.errorView.visibility = View.GONE
                    binding.includeToolBarBefore.attach.visibility = View.VISIBLE
                    binding.includeToolBarBefore.shareButton.visibility = View.VISIBLE
                    binding.includeToolBarBefore.mBack.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Redraws the whole header from a CompetitionModel, then copies the finished header texts into
     * the collapsed toolbar. It runs again on every pageData emission, including the re-post made
     * by updateFollow.
     */
    @SuppressLint("SetTextI18n")
    private val detailObserver = Observer<CompetitionModel> { competitionModel ->
        val football_info = competitionModel.footballLiveScore
        val basketball_info = competitionModel.basketballLiveScore
        this.competitionModel = competitionModel
        // A null category skips this block, so the header background stays as it was.
        competitionModel.lotteryCategoryId?.let {
            when (it) {
                1 -> {
                    binding.topView.setBackgroundResource(R.mipmap.ic_match_detail_football_bg)
                }
                else -> {
                    binding.topView.setBackgroundResource(R.mipmap.ic_match_detail_basketball_bg)
                }
            }
        }
        // The icon follows hasFollowed on every emission. This is how a follow change becomes
        // visible after updateFollow re-posts pageData.
        binding.includeToolBarBefore.attach.setImageResource(if (competitionModel.hasFollowed) R.mipmap.competition_details_follow_true else R.mipmap.competition_details_follow_false)
        competitionModel.leagueMatch?.let {
            binding.vIncludeLayoutCompetitionVsBefore.vLeagueName.text = it.leagueName
            binding.vIncludeLayoutCompetitionVsBefore.vMatchTime.text = competitionModel.matchTime
        }

        // Football shows home on the left and guest on the right. Every other category swaps them.
        // In both cases the home name gets the "(主)" suffix, and the logos, names and scores swap
        // together.
        when (competitionModel.lotteryCategoryId) {
            1 -> {
                GlideUtil.loadImageWithPlaceholder(
                    this,
                    competitionModel.homeTeam?.teamIcon,
                    binding.vIncludeLayoutCompetitionVsBefore.vLeftLogo,
                    R.mipmap.competition_logo_114
                )
                GlideUtil.loadImageWithPlaceholder(
                    this,
                    competitionModel.guestTeam?.teamIcon,
                    binding.vIncludeLayoutCompetitionVsBefore.vRightLogo,
                    R.mipmap.competition_logo_114
                )
                // The half-time score is set only in the football branch. For other categories the
                // view keeps whatever text it already had.
                binding.vIncludeLayoutCompetitionVsBefore.vHalfScore.text = football_info?.halfScore ?: ""
                binding.vIncludeLayoutCompetitionVsBefore.vLeftName.text = competitionModel.homeTeam?.teamName + "(主)"
                binding.vIncludeLayoutCompetitionVsBefore.vRightName.text = competitionModel.guestTeam?.teamName
                // Status 1 shows "VS" with empty score boxes. Every other status shows " - "
                // between the two scores.
                if (competitionModel.matchStatus == 1) {
                    binding.vIncludeLayoutCompetitionVsBefore.vVsText.text = "VS"
                    binding.vIncludeLayoutCompetitionVsBefore.vLeftCompetitionScore.text = ""
                    binding.vIncludeLayoutCompetitionVsBefore.vRightCompetitionScore.text = ""
                } else {
                    binding.vIncludeLayoutCompetitionVsBefore.vVsText.text = " - "
                    binding.vIncludeLayoutCompetitionVsBefore.vLeftCompetitionScore.text = football_info?.homeScore.toString()
                    binding.vIncludeLayoutCompetitionVsBefore.vRightCompetitionScore.text = football_info?.guestScore.toString()
                }
                // Highlight 1 flashes the home side, 2 the guest side and 3 both. Null or 0 means
                // no animation. With football the home side is on the left.
                var cmd: Int? = 0
                if (football_info?.highlight != null) {
                    cmd = football_info.highlight
                }
                // cmd starts at 0 and is only replaced by a non-null highlight, so the non-null
                // assertion cannot fail here.
                if (cmd!! > 0) {
                    if (cmd == 1 || cmd == 3) {
                        animateColorProperty(
                            binding.vIncludeLayoutCompetitionVsBefore.vLeftName,
                            "textColor",
                            R.color.animator_color_text_start,
                            com.netease.loginapi.R.color.white
                        )
                        animateColorProperty(
                            binding.vIncludeLayoutCompetitionVsBefore.vLeftCompetitionScore,
                            "textColor",
                            R.color.animator_color_text_start,
                            com.netease.loginapi.R.color.white
                        )
                    }
                    if (cmd == 2 || cmd == 3) {
                        animateColorProperty(
                            binding.vIncludeLayoutCompetitionVsBefore.vRightName,
                            "textColor",
                            R.color.animator_color_text_start,
                            com.netease.loginapi.R.color.white
                        )
                        animateColorProperty(
                            binding.vIncludeLayoutCompetitionVsBefore.vRightCompetitionScore,
                            "textColor",
                            R.color.animator_color_text_start,
                            com.netease.loginapi.R.color.white
                        )
                    }
                    // Clears the flag on the model object itself. Without this, re-posting the
                    // same model (as updateFollow does) would replay the colour flash.
                    if (football_info != null) {
                        football_info.highlight = 0
                    }
                }
            }
            else -> {
                // Guest logo on the left and home logo on the right, the reverse of the football
                // branch.
                GlideUtil.loadImageWithPlaceholder(
                    this,
                    competitionModel.guestTeam?.teamIcon,
                    binding.vIncludeLayoutCompetitionVsBefore.vLeftLogo,
                    R.mipmap.competition_logo_114
                )
                GlideUtil.loadImageWithPlaceholder(
                    this,
                    competitionModel.homeTeam?.teamIcon,
                    binding.vIncludeLayoutCompetitionVsBefore.vRightLogo,
                    R.mipmap.competition_logo_114
                )
                binding.vIncludeLayoutCompetitionVsBefore.vLeftName.text = competitionModel.guestTeam?.teamName
                binding.vIncludeLayoutCompetitionVsBefore.vRightName.text = competitionModel.homeTeam?.teamName + "(主)"
                if (competitionModel.matchStatus == 1) {
                    binding.vIncludeLayoutCompetitionVsBefore.vVsText.text = "VS"
                    binding.vIncludeLayoutCompetitionVsBefore.vLeftCompetitionScore.text = ""
                    binding.vIncludeLayoutCompetitionVsBefore.vRightCompetitionScore.text = ""
                } else {
                    binding.vIncludeLayoutCompetitionVsBefore.vVsText.text = " - "
                    binding.vIncludeLayoutCompetitionVsBefore.vLeftCompetitionScore.text = basketball_info?.guestScore.toString()
                    binding.vIncludeLayoutCompetitionVsBefore.vRightCompetitionScore.text = basketball_info?.homeScore.toString()
                }
                var cmd: Int? = 0
                if (basketball_info?.highlight != null) {
                    cmd = basketball_info.highlight
                }
                // Same highlight codes as football: 1 means home and 2 means guest. Because home
                // sits on the right here, code 1 animates the right views.
                if (cmd!! > 0) {
                    if (cmd == 1 || cmd == 3) {
                        animateColorProperty(
                            binding.vIncludeLayoutCompetitionVsBefore.vRightName,
                            "textColor",
                            R.color.animator_color_text_start,
                            com.netease.loginapi.R.color.white
                        )
                        animateColorProperty(
                            binding.vIncludeLayoutCompetitionVsBefore.vRightCompetitionScore,
                            "textColor",
                            R.color.animator_color_text_start,
                            com.netease.loginapi.R.color.white
                        )
                    }
                    if (cmd == 2 || cmd == 3) {
                        animateColorProperty(
                            binding.vIncludeLayoutCompetitionVsBefore.vLeftName,
                            "textColor",
                            R.color.animator_color_text_start,
                            com.netease.loginapi.R.color.white
                        )
                        animateColorProperty(
                            binding.vIncludeLayoutCompetitionVsBefore.vLeftCompetitionScore,
                            "textColor",
                            R.color.animator_color_text_start,
                            com.netease.loginapi.R.color.white
                        )
                    }
                    // Cleared for the same reason as in the football branch, so a re-post does not
                    // animate again.
                    if (basketball_info != null) {
                        basketball_info.highlight = 0
                    }
                }
            }
        }
        // Any status other than 2 shows the plain status text in the grey colour. Status 2 builds
        // a live clock instead.
        if (competitionModel.matchStatus != 2) {
            when (competitionModel.lotteryCategoryId) {
                1 -> {
                    binding.vIncludeLayoutCompetitionVsBefore.vStatus.text = football_info?.status.toString()
                }
                else -> {
                    binding.vIncludeLayoutCompetitionVsBefore.vStatus.text = basketball_info?.status.toString()
                }
            }
            binding.vIncludeLayoutCompetitionVsBefore.vStatus.setTextColor(
                ContextCompat.getColor(
                    this@BeforeCompetitionMainActivity,
                    R.color.color_text_9
                )
            )
        } else {
            when (competitionModel.lotteryCategoryId) {
                1 -> {
                    // 状态为2或4时显示比赛进行的分钟数
                    when (football_info?.statusEnum) {
                        2 -> {
                            val builder = StringBuilder()
                            // When totalMin is null the limit falls back to 90, and the capped
                            // text then shows "90+'".
                            if ((football_info?.liveTime ?: 0L) < (football_info?.totalMin?.div(2)
                                    ?: 90)
                            ) {
                                builder.append(football_info?.liveTime ?: 0L)
                                builder.append("'")
                            } else {
                                builder.append(football_info?.totalMin?.div(2) ?: 90)
                                builder.append("+'")
                            }
                            binding.vIncludeLayoutCompetitionVsBefore.vStatus.text = "进行中${builder.toString()}"
                        }
                        // Status 4 caps at the full totalMin. For example, with totalMin 90,
                        // liveTime 88 gives "进行中88'" and liveTime 93 gives "进行中90+'".
                        4 -> {
                            val builder = StringBuilder()
                            if ((football_info?.liveTime ?: 0L) < (football_info?.totalMin ?: 90)) {
                                builder.append(football_info?.liveTime ?: 0L)
                                builder.append("'")
                            } else {
                                builder.append(football_info?.totalMin ?: 90)
                                builder.append("+'")
                            }
                            binding.vIncludeLayoutCompetitionVsBefore.vStatus.text = "进行中${builder.toString()}"
                        }
                        else -> {
                            // Any other statusEnum, including a null football object, falls back
                            // to the status text.
                            binding.vIncludeLayoutCompetitionVsBefore.vStatus.text = football_info?.status.toString()
                        }
                    }
                }
                else -> {
                    // Basketball appends "完" when overStatus is 1. Otherwise, when remainingTime
                    // is non-zero, it appends a zero-padded mm:ss. For example, 125 seconds gives
                    // minute "2" padded to "02" and second "5" padded to "05", so "02:05". A
                    // remaining time of 0 or null appends nothing.
                    val str_score = StringBuilder()
                    if (basketball_info?.overStatus == 1) {
                        str_score.append("完")
                    } else if ((basketball_info?.remainingTime ?: 0L) != 0L) {
                        val minute_str = (basketball_info?.remainingTime?.div(60)).toString()
                            .let {
                                if (it.length == 1) "0$it" else it
                            }
                        val second_str = (basketball_info?.remainingTime?.rem(60)).toString()
                            .let {
                                if (it.length == 1) "0$it" else it
                            }
                        str_score.append("$minute_str:$second_str")
                    }
                    // A null status becomes an empty string, so only the clock part shows.
                    binding.vIncludeLayoutCompetitionVsBefore.vStatus.text =
                        (basketball_info?.status ?: "") + str_score
                }
            }
            // While a football match has statusEnum 10 the status stays grey. Every other live
            // case, and all basketball, uses the in-process colour.
            when (competitionModel.lotteryCategoryId) {
                1 -> {
                    if (football_info?.statusEnum == 10) {
                        binding.vIncludeLayoutCompetitionVsBefore.vStatus.setTextColor(
                            ContextCompat.getColor(
                                this@BeforeCompetitionMainActivity,
                                R.color.color_text_9
                            )
                        )
                    } else {
                        binding.vIncludeLayoutCompetitionVsBefore.vStatus.setTextColor(
                            ContextCompat.getColor(
                                this@BeforeCompetitionMainActivity,
                                R.color.status_text_in_process
                            )
                        )
                    }
                }
                else -> {
                    binding.vIncludeLayoutCompetitionVsBefore.vStatus.setTextColor(
                        ContextCompat.getColor(
                            this@BeforeCompetitionMainActivity,
                            R.color.status_text_in_process
                        )
                    )
                }

            }
        }
        // Runs last so the toolbar copies the header texts and status colour just written above.
        // Moving it earlier would show the previous emission's values.
        binding.includeToolBarBefore.tvLeftName.text = binding.vIncludeLayoutCompetitionVsBefore.vLeftName.text
        binding.includeToolBarBefore.tvLeftScore.text = binding.vIncludeLayoutCompetitionVsBefore.vLeftCompetitionScore.text
        binding.includeToolBarBefore.tvVs.text = binding.vIncludeLayoutCompetitionVsBefore.vVsText.text
        binding.includeToolBarBefore.tvRightScore.text = binding.vIncludeLayoutCompetitionVsBefore.vRightCompetitionScore.text
        binding.includeToolBarBefore.tvRightName.text = binding.vIncludeLayoutCompetitionVsBefore.vRightName.text
        binding.includeToolBarBefore.tvStatus.text = binding.vIncludeLayoutCompetitionVsBefore.vStatus.text
        binding.includeToolBarBefore.tvStatus.setTextColor(binding.vIncludeLayoutCompetitionVsBefore.vStatus.textColors)
    }
    /**
     * Held in a field so the same listener instance is registered in initView.
     */
    private val offsetListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, i -> onOffsetChanged(appBarLayout, i) }


    /**
     * i is the AppBarLayout's vertical offset: 0 when fully expanded, down to minus
     * totalScrollRange when collapsed. Up to half the range the title layout shows, and beyond
     * that the score layout. For example, with a range of 400, offset -200 keeps the title and
     * -201 shows the score. A ForceRefreshParams event is posted on every callback, whichever
     * branch ran.
     */
    private fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        if (Math.abs(i) <= appBarLayout.totalScrollRange / 2) {
            binding.includeToolBarBefore.scoreLayout.visibility = View.GONE
            binding.includeToolBarBefore.titleLayout.visibility = View.VISIBLE
        } else {
            binding.includeToolBarBefore.scoreLayout.visibility = View.VISIBLE
            binding.includeToolBarBefore.mBack.visibility = View.VISIBLE
            binding.includeToolBarBefore.titleLayout.visibility = View.GONE
        }
        //刷新
        EventBus.getDefault().post(ForceRefreshParams())
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        binding.appBarLayout.addOnOffsetChangedListener(offsetListener)
        binding.includeToolBarBefore.mBack.setOnClickListener(this)
        binding.includeToolBarBefore.attach.setOnClickListener(this)
        binding.vIncludeLayoutCompetitionVsBefore.vLeftTeamLayout.setOnClickListener(this)
        binding.vIncludeLayoutCompetitionVsBefore.vRightTeamLayout.setOnClickListener(this)
        binding.topView.setOnClickListener(this)
        binding.viewPager.adapter = pageAdapter
        binding.tabLayout.setViewPager(binding.viewPager)

        // Refuses to share until a model has loaded, and ignores taps within 100 ms of the last
        // accepted tap. The share data wraps the current competitionModel.
        binding.includeToolBarBefore.shareButton.setOnClickListener {
            if (competitionModel == null) {
                ToastHelper.showToast("还未获取赛事信息")
                return@setOnClickListener
            }
            val uptimeMillis = SystemClock.uptimeMillis()
            if (uptimeMillis - lastClickTime < 100) return@setOnClickListener

            // The time is read again here rather than reusing uptimeMillis. Either reading lies
            // within the same tap.
            lastClickTime = SystemClock.uptimeMillis()
            competitionModel?.run {
                val shareData = CompetitionShareData(
                    binding.root.context,
                    this
                )
                SharePopup(this@BeforeCompetitionMainActivity, shareData, false)
                    .show(binding.includeToolBarBefore.shareButton)
            }
        }
        viewModel.errorStatus.value = 0
    }

    /**
     * Animates an int property named by propertyName, such as "textColor", from one colour
     * resource to another over 3 seconds. The colour resources are resolved against the view's
     * context at call time.
     */
    private fun animateColorProperty(
        itemView: View,
        propertyName: String,
        startColorRes: Int,
        endColorRes: Int
    ) {
        val animator = ObjectAnimator.ofInt(
            itemView, propertyName, ContextCompat.getColor(
                itemView.context,
                startColorRes
            ), ContextCompat.getColor(itemView.context, endColorRes)
        )
        animator.duration = 3000L
        // ArgbEvaluator blends each colour channel separately. A plain int interpolation would
        // step through unrelated colours between the two values.
        animator.setEvaluator(ArgbEvaluator())
        animator.start()
    }

    /**
     * Order matters: the content view must exist before initView, and init(matchId) runs before
     * the observers attach and before refresh() starts loading. The EventBus registration here is
     * undone in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        initView()
        viewModel.init(matchId)
        viewModel.pageData.observe(this, detailObserver)
        viewModel.errorStatus.observe(this, stateObserver)
        viewModel.loadingStatus.observe(this, loadingObserver)
        viewModel.competitionData.observe(this, competitionObserver)
        viewModel.refresh()
    }

    /**
     * Team-block taps open the side's team page only when its URL is non-empty. Because the URLs
     * are mapped by category, the same block can be the home team for football and the guest team
     * otherwise.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mBack -> {
                finish()
            }
            R.id.vLeftTeamLayout -> {
                leftTeamUrl?.let {
                    if (!TextUtils.isEmpty(it)) DefaultWebFragment.launchWithoutLink(this, "", it)
                }
            }
            R.id.vRightTeamLayout -> {
                rightTeamUrl?.let {
                    if (!TextUtils.isEmpty(it)) DefaultWebFragment.launchWithoutLink(this, "", it)
                }
            }
            // When logged in with a loaded model, the button is disabled and FollowHelper gets the
            // current hasFollowed and the match id. updateFollow enables it again. When logged
            // out, the login screen opens instead and no follow call is made.
            R.id.attach -> {
                if (UserUtil.isLogin()) {
                    competitionModel?.let {
                        binding.includeToolBarBefore.attach.isEnabled =
                            false
                        FollowHelper.follow(
                            this,
                            it.hasFollowed,
                            it.matchInfoId
                        )
                    }
                } else {
                    loginRequested = true
                    LoginActivity.LAUNCHER.start(
                        this,
                        pageInfo.createLinkInfo("头图", "5")
                    )
                }
            }
        }
    }

    /**
     * Unregisters from EventBus, matching the register call in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A null isLogin and a logout both leave the page alone. Only a successful login reloads the
     * page with refresh(false).
     */
    @Subscribe
    fun onEvent(event: LoginEvent) {
        val isLogin = event.isLogin ?: return
        if (isLogin) {
            viewModel.refresh(false)
        }
    }

    /**
     * Picks the first item whose matchId equals this page's id. When one is found, the follow
     * button is enabled again, hasFollowed is written into the current pageData model, and the
     * same object is assigned back. That assignment re-runs detailObserver, which redraws the
     * follow icon. Because the highlight was already cleared, it does not replay the animation.
     */
    @Subscribe
    fun updateFollow(followMatchEvent: FollowMatchEvent) {
        val list = followMatchEvent.followMatchList
        var matchItem: FollowMatchItem? = null
        for (item in list) {
            if (item.matchId == matchId) {
                matchItem = item
                break
            }
        }
        matchItem?.let {
            binding.includeToolBarBefore.attach.isEnabled = true
            viewModel.pageData.value?.hasFollowed = it.hasFollow
            viewModel.pageData.value = viewModel.pageData.value
        }

    }
}
