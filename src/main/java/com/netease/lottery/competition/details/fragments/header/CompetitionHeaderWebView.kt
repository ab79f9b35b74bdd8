/*
 * Shows the top score header of a competition detail page: a web page loaded into a
 * WebViewContainer, with native team names, logos, scores, card and corner counts and match status
 * laid over it. Three LiveData observers take data from the view model of the grandparent
 * CompetitionMainFragment. They store the latest CompetitionModel and redraw the native views,
 * using the football layout when lotteryCategoryId is 1 and the basketball layout otherwise. The
 * UIUpdater callbacks switch between the network state view and the web container as the page
 * starts, finishes or fails. Whether the native views show at all depends on a query parameter in
 * the URL of the finished page. observeLiveData runs from onViewCreated, after the binding has
 * been added as content.
 */
package com.netease.lottery.competition.details.fragments.header

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import androidx.lifecycle.Observer
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.databinding.FragmentCompetitionHeaderWebBinding
import com.netease.lottery.manager.web.fragment.BaseNEWebFragment
import com.netease.lottery.model.CompetitionModel
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.LogUtil
import com.netease.lotterynews.R
import com.netease.sdk.view.WebViewContainer
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.netease.lottery.util.NetworkUtil2
import app.webview.api.ContainerWebView

/**
 *
 * Description:赛事详情页webView顶部分数
 *
 */
class CompetitionHeaderWebView : BaseNEWebFragment(), HeaderViewProvider {

    /**
     * Resolves to null when the grandparent fragment is not a CompetitionMainFragment, and then
     * observeLiveData registers no observers. Being lazy, it is first read in observeLiveData,
     * when the fragment is already attached.
     */
    private val mainVm by lazy {
        (parentFragment?.parentFragment as? CompetitionMainFragment)?.viewModel
    }

    /**
     * Latest model from teamObserver or liveScoreObserver; it decides the layout and the title and
     * content views. It stays null until the first non-null emission, so until then every category
     * check falls to the basketball side.
     */
    private var competition: CompetitionModel? = null

    /**
     * The URL to load comes from the "web_view_key" argument; if that argument is absent, loadUrl
     * passes null to the container.
     */
    private val webViewKey by lazy {
        arguments?.getString("web_view_key")
    }

    private val binding by lazy {
        FragmentCompetitionHeaderWebBinding.inflate(layoutInflater)
    }
    /**
     * Callbacks from the web container; only progress visibility, errors, page start and page
     * finish do anything here, and the rest are empty.
     */
    private val uiUpdater = object : WebViewContainer.UIUpdater {

        override fun onUIShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        }

        override fun onReady(view: ContainerWebView?) {
        }

        override fun setProgressVisibility(visibility: Int) {
            LogUtil.info("web visiable:", visibility.toString())
        }

        override fun setProgressAlpha(alpha: Float) {
        }

        override fun setProgress(progress: Int) {
        }

        override fun onUpdateBackForward(type: Int, visible: Boolean) {
        }

        override fun onReceivedTitle(title: String?) {
        }

        // Shows the network view's error layout with a retry action and hides the web container
        // with INVISIBLE, so it keeps its space in the layout. loadUrl also calls this directly
        // when no network is available.
        override fun onReceivedError(code: Int, message: String?, failUrl: String?) {
            binding.networkView.setErrorState(
                0,
                R.mipmap.network_error,
                R.mipmap.no_data,
                "",
                null
            ) {
                // Retry goes through reloadWebView, which reloads the current page, or starts a
                // fresh load if the container has no URL yet.
                reloadWebView(true)
            }
            binding.networkView.showMessageLayout(true)
            binding.webContainer.visibility = View.INVISIBLE
        }

        override fun onUIShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        }

        override fun onPageStarted(view: ContainerWebView, url: String?) {
            // The native overlay is hidden while a page loads; onPageFinished decides whether it
            // comes back.
            setCategoryViewsVisibility(View.GONE)
            binding.networkView.showErrorLayout(true)
            binding.networkView.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: ContainerWebView, url: String?, state: Boolean) {
            // Only a successful finish reveals the web container; a failed one leaves whatever
            // onReceivedError set up.
            if (state) {
                url?.let {

                    val uri: Uri = Uri.parse(it)
                    // A URL carrying "vs-hide=1" makes the native overlay visible; any other
                    // value, or no such parameter, keeps it gone.
                    val hide = uri.getQueryParameter("vs-hide")

                    //隐藏
                    setCategoryViewsVisibility(
                        if (hide != null && hide == "1") View.VISIBLE else View.GONE
                    )
                }
                binding.webContainer.visibility = View.VISIBLE
                binding.networkView.visibility = View.GONE
            }

        }

        override fun onReceivedRightGestureEnable(rightGesture: Boolean) {
        }

        override fun onUIHideCustomView() {
        }

    }

    /**
     * Applies one visibility to the whole native overlay. Card and corner views follow it only for
     * football (lotteryCategoryId 1) and are set GONE otherwise, so while competition is still
     * null they stay hidden.
     */
    private fun setCategoryViewsVisibility( visibility:Int){
        binding.info.visibility = visibility

        val hide = if(competition?.lotteryCategoryId == 1) visibility else View.GONE
        // 足球角球、红黄牌
        binding.leftCornerKick.visibility = hide
        binding.leftRedCounts.visibility = hide
        binding.leftYellowCounts.visibility = hide
        binding.rightCornerKick.visibility = hide
        binding.rightRedCounts.visibility = hide
        binding.rightYellowCounts.visibility = hide

        binding.matchInfo.visibility = visibility
        binding.score.visibility = visibility
        binding.competitionStatus.visibility = visibility
        binding.leftScore.visibility = visibility
        binding.rightScore.visibility = visibility

        binding.leftLogo.visibility = visibility
        binding.leftName.visibility = visibility
        binding.rightLogo.visibility = visibility
        binding.rightName.visibility = visibility
    }

    /**
     * Sets names, logos and background art from the detail data. Basketball puts the guest team on
     * the left and the home team on the right, and football does the reverse, matching the score
     * order used in the render methods. Re-applying the current info visibility lets the card
     * views follow a category that may have just changed.
     */
    @SuppressLint("SetTextI18n")
    private val teamObserver = Observer<CompetitionModel?> {
        if (it == null) return@Observer

        competition = it
        setCategoryViewsVisibility(binding.info.visibility)

        if (it.lotteryCategoryId != 1) {
            GlideUtil.loadImage(
                context,
                it.guestTeam?.teamIcon,
                binding.leftLogo,
                R.mipmap.competition_logo_114
            )
            GlideUtil.loadImage(
                context,
                it.homeTeam?.teamIcon,
                binding.rightLogo,
                R.mipmap.competition_logo_114
            )
            binding.leftName.text = it.guestTeam?.teamName ?: ""
            binding.rightName.text = it.homeTeam?.teamName ?: ""

            binding.info.setBackgroundResource(R.mipmap.bg_match_bottom_basketball)
            binding.competitionStatus.setBackgroundResource(R.mipmap.bg_match_time_basketball)

        } else {
            GlideUtil.loadImage(
                context,
                it.homeTeam?.teamIcon,
                binding.leftLogo,
                R.mipmap.competition_logo_114
            )
            GlideUtil.loadImage(
                context,
                it.guestTeam?.teamIcon,
                binding.rightLogo,
                R.mipmap.competition_logo_114
            )
            binding.leftName.text = it.homeTeam?.teamName ?: ""
            binding.rightName.text = it.guestTeam?.teamName ?: ""

            binding.info.setBackgroundResource(R.mipmap.bg_match_bottom_football)
            binding.competitionStatus.setBackgroundResource(R.mipmap.bg_match_time_football)
        }
    }


    /**
     * Only redraws the status text; unlike the other two observers, it does not store the model.
     */
    @SuppressLint("SetTextI18n")
    private val statusObserver = Observer<CompetitionModel?> {
        if (it == null) return@Observer
        renderStatus(it)
    }

    /**
     * Handles full live updates: it stores the model, refreshes the status, then draws the score
     * for the matching sport. It does so only if that sport's live score is present, so a missing
     * block leaves the last shown score in place.
     */
    @SuppressLint("SetTextI18n")
    private val liveScoreObserver = Observer<CompetitionModel?> {
        if (it == null) return@Observer

        competition = it
        setCategoryViewsVisibility(binding.info.visibility)

        renderStatus(it)

        if (it.lotteryCategoryId != 1) {
            if (it.basketballLiveScore != null) {
                renderBasketballScore(it)
            }
        } else {
            if (it.footballLiveScore != null) {
                renderFootballScore(it)
            }
        }
    }

    /**
     * For any matchStatus other than 1, " - " sits between the guest score on the left and the
     * home score on the right, each blank when null. For matchStatus 1 the text is "VS" and both
     * sides are blank.
     */
    @SuppressLint("SetTextI18n")
    private fun renderBasketballScore(competitionModel: CompetitionModel) {
        val basketballLiveScore = competitionModel.basketballLiveScore
        binding.leftScore.text = (basketballLiveScore?.guestScore ?: 0).toString()
        binding.rightScore.text = (basketballLiveScore?.homeScore ?: 0).toString()
        if (competitionModel.matchStatus != 1) {
            binding.score.text = " - "
            binding.leftScore.text = basketballLiveScore?.guestScore?.toString() ?: ""
            binding.rightScore.text = basketballLiveScore?.homeScore?.toString() ?: ""
        } else {
            binding.score.text = "VS"
            binding.leftScore.text = ""
            binding.rightScore.text = ""
        }
    }

    /**
     * The home score goes left and the guest score right. Each card and corner count shows "-"
     * when matchStatus is 1 or when the count is null.
     */
    @SuppressLint("SetTextI18n")
    private fun renderFootballScore(competitionModel: CompetitionModel) {
        val footballLiveScore = competitionModel.footballLiveScore
        binding.leftScore.text = (footballLiveScore?.homeScore ?: 0).toString()
        binding.rightScore.text = (footballLiveScore?.guestScore ?: 0).toString()
        binding.leftYellowCounts.text =
            if (competitionModel.matchStatus == 1) "-" else footballLiveScore?.homeYellowCard?.toString()
                ?: "-"
        binding.leftRedCounts.text =
            if (competitionModel.matchStatus == 1) "-" else footballLiveScore?.homeRedCard?.toString()
                ?: "-"
        binding.leftCornerKick.text =
            if (competitionModel.matchStatus == 1) "-" else footballLiveScore?.homeCornerKick?.toString()
                ?: "-"
        binding.rightYellowCounts.text =
            if (competitionModel.matchStatus == 1) "-" else footballLiveScore?.guestYellowCard?.toString()
                ?: "-"
        binding.rightRedCounts.text =
            if (competitionModel.matchStatus == 1) "-" else footballLiveScore?.guestRedCard?.toString()
                ?: "-"
        binding.rightCornerKick.text =
            if (competitionModel.matchStatus == 1) "-" else footballLiveScore?.guestCornerKick?.toString()
                ?: "-"
        if (competitionModel.matchStatus != 1) {
            // When extraTimeStatus is 1, the extra-time scores replace the regular ones and a
            // missing side shows 0; otherwise a missing regular score shows blank.
            if (footballLiveScore?.extraTimeStatus == 1) {
                binding.score.text = " - "
                binding.leftScore.text = (footballLiveScore.homeExtraTimeScore ?: 0).toString()
                binding.rightScore.text = (footballLiveScore.awayExtraTimeScore ?: 0).toString()
            } else {
                binding.score.text = " - "
                binding.leftScore.text = footballLiveScore?.homeScore?.toString() ?: ""
                binding.rightScore.text = footballLiveScore?.guestScore?.toString() ?: ""
            }
        } else {
            // A match with matchStatus 1 shows "VS" and clears both scores.
            binding.score.text = "VS"
            binding.leftScore.text = ""
            binding.rightScore.text = ""
        }
    }

    //赛事状态
    private fun renderStatus(competitionModel: CompetitionModel) {
        // For basketball the text is the status string followed by either "完" when overStatus is 1
        // or the remaining time as mm:ss. A null or zero remainingTime adds nothing.
        if (competitionModel.lotteryCategoryId != 1) {
            val basketballLiveScore = competitionModel.basketballLiveScore

            var timeTipsSub = ""
            if (basketballLiveScore?.overStatus == 1) {
                timeTipsSub = "完"
            } else {
                if (basketballLiveScore?.remainingTime != null && basketballLiveScore.remainingTime != 0L) {
                    // remainingTime is split by 60 into minutes and seconds, each padded to two
                    // digits: 125 gives "02:05", and 754 gives "12:34".
                    var minutes: String? = basketballLiveScore?.remainingTime?.div(60).toString()
                    if (minutes?.length == 1) {
                        minutes = "0$minutes"
                    }
                    var seconds: String? = basketballLiveScore?.remainingTime?.rem(60).toString()
                    if (seconds?.length == 1) {
                        seconds = "0$seconds"
                    }
                    timeTipsSub = "$minutes:$seconds"
                }
            }
            binding.competitionStatus.text = (basketballLiveScore?.status ?: "") + timeTipsSub
        } else {
            val footballLiveScore = competitionModel.footballLiveScore
            // Outside matchStatus 2 only the football status string is shown, empty if the live
            // score is missing.
            if (competitionModel.matchStatus != 2) {
                binding.competitionStatus.text = footballLiveScore?.status ?: ""
            } else {
                // Only statusEnum 2 and 4 get a running clock; for 2 the cap is half of totalMin,
                // for 4 it is the full totalMin, and a missing totalMin counts as 90. With totalMin
                // 90: statusEnum 2 and liveTime 30 gives "进行中30'", liveTime 47 gives "进行中45+'";
                // statusEnum 4 and liveTime 93 gives "进行中90+'".
                when (footballLiveScore?.statusEnum) {
                    2, 4 -> {
                        var timeTipsSub = ""
                        if (footballLiveScore.statusEnum == 2) {
                            timeTipsSub =
                                if ((footballLiveScore.liveTime ?: 0L) < (footballLiveScore.totalMin?.div(2)
                                        ?: 45)
                                ) {
                                    "${footballLiveScore.liveTime ?: 0}'"
                                } else {
                                    "${footballLiveScore.totalMin?.div(2) ?: 45}+'"
                                }
                        } else if (footballLiveScore.statusEnum == 4) {
                            timeTipsSub =
                                if ((footballLiveScore.liveTime ?: 0L) < (footballLiveScore.totalMin
                                        ?: 90)
                                ) {
                                    "${footballLiveScore.liveTime ?: 0}'"
                                } else {
                                    "${footballLiveScore.totalMin ?: 90}+'"
                                }
                        }
                        binding.competitionStatus.text = "进行中$timeTipsSub"
                    }
                    else -> {
                        binding.competitionStatus.text = footballLiveScore?.status.toString()
                    }
                }
            }
        }
    }
    /**
     * Switches the network view to its error layout. It then loads from scratch when the container
     * has no URL, since there is nothing to reload, or else asks the container to reload and
     * passes cycleWebView on.
     */
    fun reloadWebView(cycleWebView: Boolean) {
        binding.networkView.showErrorLayout(true)
        if (TextUtils.isEmpty(binding.webContainer.url)) {
            loadUrl()
        } else {
            binding.webContainer.reloadWebView(cycleWebView)
        }
    }
    /**
     * The title and content views are the two name labels. For football the title is the right
     * name and the content is the left name; for basketball, or before any model arrives, it is
     * the other way round.
     */
    override fun getTitleView(): View? {
        return if (competition?.lotteryCategoryId == 1) binding.rightName else binding.leftName
    }

    override fun getWebViewContainer(): WebViewContainer {
        return binding.webContainer
    }

    /**
     * Without a network, the error UI is shown at once with code 404 and the container is told the
     * load failed, so no request is made.
     */
    override fun loadUrl() {
        if (!NetworkUtil2.isNetworkAvailable()) {
            uiUpdater.onReceivedError(404, "无网络", url)
            binding.webContainer.markLoadFailed(url)
            return
        }
        LogUtil.debug("-=-url","CompetitionHeaderWebView loadUrl: " + webViewKey)
        binding.webContainer.loadUrl(webViewKey)
    }

    override fun getContentView(): View? {
        return if (competition?.lotteryCategoryId == 1) binding.leftName  else binding.rightName
    }

    /**
     * Each resume tells the main fragment the live state is active and shows its top tips. onPause
     * hides the tips again but leaves the live state unchanged.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        (parentFragment?.parentFragment as? CompetitionMainFragment)?.updateLiveState(true)
        (parentFragment?.parentFragment as? CompetitionMainFragment)?.showTopTips(true)
    }

    override fun onPause() {
        super.onPause()
        (parentFragment?.parentFragment as? CompetitionMainFragment)?.showTopTips(false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTitleBar()
        addContentView(binding.root, true)
        binding.webContainer.setUIUpdate(uiUpdater)
        // Asking the parent not to intercept keeps a surrounding scroller from taking gestures
        // meant for the web page. Returning false lets the web view still handle every event, and
        // each tap release toggles the main fragment's top tips.
        binding.webContainer.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            val action = event?.action
            if (action == MotionEvent.ACTION_DOWN) {
                v.performClick()
            } else if (action == MotionEvent.ACTION_UP) {
                (parentFragment?.parentFragment as? CompetitionMainFragment)?.toggleTopTips()
            }
            false
        }

        // The network view is made transparent and, like the web view, toggles the top tips when
        // clicked.
        binding.networkView.setBackgroundResource(com.netease.loginapi.R.color.transparent)
        binding.networkView.setOnClickListener {
            (parentFragment?.parentFragment as? CompetitionMainFragment)?.toggleTopTips()
        }
        observeLiveData()

    }
    /**
     * All three observers are bound to the view lifecycle, so they stop with the view and are
     * registered again when the view is recreated.
     */
    fun observeLiveData() {

        mainVm?.detailLiveData?.observe(viewLifecycleOwner, teamObserver)
        mainVm?.competitionLiveData?.observe(viewLifecycleOwner, liveScoreObserver)
        mainVm?.competitionUpdateLiveData?.observe(viewLifecycleOwner, statusObserver)
    }
}
