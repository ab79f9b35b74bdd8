/*
 * Shows up to two recommended match cards and, below them, a list for the selected match, all fed
 * by OptimizationMatchVM. onViewCreated reads the launch match id, wires the views, observes the
 * view model's page state, match list and display list, then asks for the first load. Each new
 * match list rebinds both cards, settles selectedMatchId and calls selectMatch, whose result comes
 * back through displayListLiveData into the adapter. selectedMatchId is the state shared by card
 * clicks, reloads and that fallback. The fragment is on EventBus from onCreate to onDestroy, so
 * sign-in events can arrive whether or not its view exists.
 */
package com.netease.lottery.homepager.optimization_match

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentOptimizationMatchZoneBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.OptimizationMatchInfoModel
import com.netease.lottery.model.UserModel
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.theme.HCCircleImageView
import com.netease.lotterynews.R
import android.widget.TextView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 赛事优选专区: the recommended matches as two cards on top, and the analysis of the selected one
 * below (OptimizationMatchZoneAdapter). The match id handed in by the launcher is selected first.
 */
class OptimizationMatchZoneFragment : LazyLoadBaseFragment() {

    lateinit var binding: FragmentOptimizationMatchZoneBinding

    /**
     * The getter gets its own JVM name so it cannot clash with the getViewModel() function
     * declared below.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel by lazy { ViewModelProvider(this).get(OptimizationMatchVM::class.java) }

    private val adapter by lazy {
        // The lambda is the adapter's purchase callback; the overlay it shows is hidden again by a
        // tap on it, set up in onViewCreated.
        OptimizationMatchZoneAdapter(this) {
            // Buying the vShop service needs a signed-in user first.
            if (!UserUtil.isLogin()) {
                LoginActivity.LAUNCHER.start(activity, pageInfo.createLinkInfo())
            } else {
                binding.shopBuyBgLayout.visibility = View.VISIBLE
            }
        }
    }

    /** True until the first list has been shown, so only the first load shows the full-page state. */
    var isFirstLoad = true

    /**
     * Match whose analysis is shown; replaced by the first listed match whenever no listed match
     * has this id, and 0 when the list is empty.
     */
    private var selectedMatchId = 0L

    /**
     * Returns the one lazily created instance the observers below use, scoped to this fragment.
     */
    fun getViewModel(): OptimizationMatchVM = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOptimizationMatchZoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives 0, the same id that start() passes.
        selectedMatchId = arguments?.getLong(MATCH_ID, 0L) ?: 0L
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = adapter
        // Load-more is off; only pull-to-refresh reloads, passing false so the full-page loading
        // state is not shown again.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { refreshDataStatic(false) }
        binding.backToTopView.setOnClickListener { binding.scrollView.smoothScrollTo(0, 0) }
        binding.shopBuyBgLayout.setOnClickListener { it.visibility = View.GONE }
        // Checked once when the view is created; signing in later does not re-run this line.
        binding.loginLayout.visibility = if (UserUtil.isLogin()) View.GONE else View.VISIBLE
        binding.loginLayout.setOnClickListener { LoginActivity.LAUNCHER.start(activity, pageInfo.createLinkInfo()) }
        // Card indexes match the list positions bound to match1 and match2 in the list observer.
        binding.match1Layout.setOnClickListener { selectAt(0) }
        binding.match2Layout.setOnClickListener { selectAt(1) }
        // Only states 1, 3 and 5 change the error view; a null state or any other value leaves it
        // as it is, and the retry in state 1 reloads with the full-page state.
        viewModel.pageStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state?.networkState) {
                1 -> binding.networkErrorView.setErrorState(
                    0, R.mipmap.network_error, R.mipmap.no_data,
                    getString(R.string.default_network_error), null
                ) { refreshDataStatic(true) }
                3 -> binding.networkErrorView.showErrorLayout(true)
                5 -> binding.networkErrorView.visibility = View.GONE
            }
        }
        viewModel.matchInfoListLiveData.observe(viewLifecycleOwner) { list ->
            if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh()
            list ?: return@observe
            isFirstLoad = false
            // getOrNull lets a one-match list hide the second card and an empty list hide both.
            bindCard(list.getOrNull(0), binding.match1Layout, binding.match1LeagueView, binding.match1TimeView,
                binding.match1TopTeamIcon, binding.match1TopTeamName, binding.match1TopScore,
                binding.match1BottomTeamIcon, binding.match1BottomTeamName, binding.match1BottomScore, binding.match1ThreadView)
            bindCard(list.getOrNull(1), binding.match2Layout, binding.match2LeagueView, binding.match2TimeView,
                binding.match2TopTeamIcon, binding.match2TopTeamName, binding.match2TopScore,
                binding.match2BottomTeamIcon, binding.match2BottomTeamName, binding.match2BottomScore, binding.match2ThreadView)
            // The launched id stays selected while it is listed, else the first match is shown.
            if (list.none { it.matchInfo?.matchInfoId == selectedMatchId }) {
                selectedMatchId = list.firstOrNull()?.matchInfo?.matchInfoId ?: 0L
            }
            // Called on every list emission, even when the id is unchanged, so each reload also
            // rebuilds the analysis list.
            viewModel.selectMatch(selectedMatchId)
        }
        viewModel.displayListLiveData.observe(viewLifecycleOwner) { adapter.setData(it) }
        refreshDataStatic(true)
    }

    private fun selectAt(index: Int) {
        // A card tap reads the current list; an index past its end or a match without matchInfo
        // does nothing.
        val id = viewModel.matchInfoListLiveData.value?.getOrNull(index)?.matchInfo?.matchInfoId ?: return
        selectedMatchId = id
        viewModel.selectMatch(id)
    }

    /**
     * Hides the card when the model or its matchInfo is null; otherwise null names and scores show
     * as empty text and a null thread count as 0.
     */
    private fun bindCard(
        model: OptimizationMatchInfoModel?, layout: View, league: TextView, time: TextView,
        homeIcon: HCCircleImageView, homeName: TextView, homeScore: TextView,
        guestIcon: HCCircleImageView, guestName: TextView, guestScore: TextView, thread: TextView
    ) {
        val match = model?.matchInfo
        layout.visibility = if (match == null) View.GONE else View.VISIBLE
        match ?: return
        league.text = match.leagueMatch?.leagueName ?: ""
        // matchTime is read as epoch milliseconds in the device time zone; a null time formats
        // Date(0), e.g. 01-01 08:00 at UTC+8.
        time.text = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date(match.matchTime ?: 0L))
        homeName.text = match.homeTeam?.teamName ?: ""
        guestName.text = match.guestTeam?.teamName ?: ""
        GlideUtil.loadImageSimple(context, match.homeTeam?.teamIcon, homeIcon)
        GlideUtil.loadImageSimple(context, match.guestTeam?.teamIcon, guestIcon)
        homeScore.text = match.footballLiveScore?.homeScore?.toString() ?: ""
        guestScore.text = match.footballLiveScore?.guestScore?.toString() ?: ""
        thread.text = (match.threadCount ?: 0).toString()
    }

    /** Loads the recommended matches; the full-page loading state only on a first load. */
    fun refreshDataStatic(isNeedInit: Boolean) {
        viewModel.loadMatchList(isNeedInit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life rather than the view's, so onUserModel must
        // check that a view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** A sign-in posts the user model: the login bar goes and the data reloads for this user. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserModel(model: UserModel) {
        // viewLifecycleOwner throws when there is no view, so events that arrive then are dropped.
        if (view == null) return
        // The launch runs in the view's lifecycle scope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { UserModelCollector(this@OptimizationMatchZoneFragment).emit(model) }
    }

    companion object {
        private const val MATCH_ID = "match_id"

        /**
         * Returns the companion itself, so LAUNCHER.start and LAUNCHER.launch reach the functions
         * below.
         */
        val LAUNCHER get() = this

        fun launch(activity: Activity?, matchId: Long) {
            // A null activity opens nothing.
            activity ?: return
            val bundle = Bundle()
            bundle.putLong(MATCH_ID, matchId)
            FragmentContainerActivity.startFragment(activity, OptimizationMatchZoneFragment::class.java.name, bundle)
        }

        /**
         * Opens with id 0, so the first listed match is selected unless some match has id 0.
         */
        fun start(activity: Activity?) = launch(activity, 0L)
    }
}
