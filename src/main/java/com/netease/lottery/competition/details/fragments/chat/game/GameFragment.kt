/*
 * Shows one match's points-guessing page: a list of votes plus an "equal split" vote panel, whose
 * stake button, deadline text and result block follow the state of the latest game data. Game data
 * comes from GameVM (loaded once, then refreshed every 30 seconds and on each UserInfoEvent), and
 * each emission redraws the panel and may scroll to one vote. The match id and the chat state come
 * from activity-scoped view models, so chat screens in the same activity can hand over a vote to
 * scroll to. Option taps set selectedOptionId, and the stake button sends it through
 * GameVM.submitVote.
 */
package com.netease.lottery.competition.details.fragments.chat.game

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.base.PageInfo
import com.netease.lottery.competition.details.CompetitionMainVM
import com.netease.lottery.competition.details.CompetitionMainVMFactory
import com.netease.lottery.competition.details.fragments.chat.ChatVMFactory
import com.netease.lottery.competition.details.fragments.chat.ChatViewModel
import com.netease.lottery.databinding.GameFragmentBinding
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.VoteInfo
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import app.analytics2.GalaxyTracker
import app.tracking.MatchEventTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.delay

/** 游戏页 **/
class GameFragment : LazyLoadBaseFragment() {
    private lateinit var binding: GameFragmentBinding
    private val gameVm by lazy { ViewModelProvider(this).get(GameVM::class.java) }
    /**
     * Reads "match_id" from the arguments, falling back to 0 when there are no arguments or no
     * such key.
     */
    private val matchId by lazy { arguments?.getLong("match_id", 0L) ?: 0L }
    /**
     * Activity-scoped, so the factory with this fragment's matchId is used only if the activity
     * has no CompetitionMainVM yet; the id used for loading is always competitionVm.matchId.
     */
    private val competitionVm by lazy {
        ViewModelProvider(
            getFragmentActivity(), CompetitionMainVMFactory(matchId)
        ).get(CompetitionMainVM::class.java)
    }
    /**
     * Activity-scoped ChatViewModel keyed by the match id as a string; its pointVoteModel and
     * firstLoadFlag are read and written by this fragment across the activity.
     */
    private val chatVm by lazy {
        ViewModelProvider(
            getFragmentActivity(),
            ChatVMFactory(competitionVm.matchId.toString())
        ).get(ChatViewModel::class.java)
    }
    private val gameAdapter by lazy { GameAdapter(this) }
    private val navController: NavController by lazy { findNavController() }

    companion object {
        /**
         * Navigates by the route string "GameFragment", so the graph must contain a destination
         * with that route; only enter and popExit animations are set.
         */
        fun navigate(navController: NavController) {
            navController.navigate("GameFragment") {
                anim {
                    enter = R.anim.activity_in
                    popExit = R.anim.activity_out
                }
            }
        }
    }

    private fun initClickListeners() {
        binding.gameList.adapter = gameAdapter

        binding.rule.setOnClickListener { onRuleClick(it) }
        binding.userInfo.setOnClickListener { onScoreClick(it) }
        binding.back.setOnClickListener { onBackClick(it) }
        binding.history.setOnClickListener { onHistoryClick(it) }

        initSplitRecycler()
    }

    /** 点击规则按钮 **/
    private fun onRuleClick(v: View) {
        GalaxyTracker.logEvent("Match_Tab", "聊天室-竞猜投票-竞猜规则")
        MatchEventTracker.trackOpenGameRules()
        AgreementDialog(getFragmentActivity()).show()
    }

    /** 点击积分信息 **/
    private fun onScoreClick(v: View) {
        GalaxyTracker.logEvent("Match_Tab", "聊天室-竞猜投票-球星积分")
        MatchEventTracker.trackOpenGamePoints()
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.start(getFragmentActivity(), null)
            return
        }

        DefaultWebFragment.start(
            getFragmentActivity(),
            pageInfo.createLinkInfo(),
            getString(R.string.my_medal),
            AppConfig.hostUrl + "offline/medal.html?navhidden=1"
        )
    }

    /** 点击返回按钮 **/
    private fun onBackClick(v: View) {
        GalaxyTracker.logEvent("Match_Tab", "聊天室-竞猜投票-返回聊天室")
        MatchEventTracker.trackBackToChat()
        if (navController.previousBackStackEntry != null)
            navController.popBackStack()
    }

    /** 点击历史按钮 **/
    private fun onHistoryClick(v: View) {
        MatchEventTracker.trackOpenGameHistory()
        GameHistoryFragment.launch(getFragmentActivity())
    }

    /**
     * Set from the chat view model in onViewCreated and consumed once, after the first game
     * emission lays out the list, then cleared so later refreshes don't scroll again.
     */
    private var pendingVoteId: Long? = null
    /**
     * Screen y of the scroll container, measured on first use; 0 means not yet measured.
     */
    private var splitScrollOffset = 0
    /**
     * 0 means no option chosen, and onConfirmVote refuses to submit in that case.
     */
    private var selectedOptionId: Long = 0
    /**
     * y is a screen coordinate, so the container's own top is subtracted to get the scroll
     * distance: an item at y=1500 under a container at 300 scrolls by 1200; both a fling and a
     * smooth scroll are started with that distance.
     */
    private fun scrollToVote(y: Int) {
        if (splitScrollOffset == 0) {
            val location = IntArray(2)
            binding.game.getLocationOnScreen(location)
            splitScrollOffset = location[1]
        }
        binding.game.fling(y - splitScrollOffset)
        binding.game.smoothScrollBy(0, y - splitScrollOffset)
    }

    // 更新等分积分
    private fun updateSplitOptions(model: VoteInfo?) {
        // The progress list is replaced only when option info exists, but it is redrawn either
        // way.
        model?.optionInfo?.let {
            splitProgressAdapter.setList(it)
        }
        splitProgressAdapter.notifyDataSetChanged()
    }

    // 更新竞猜状态
    @SuppressLint("SetTextI18n")
    private fun updateVoteUi(model: VoteInfo?) {
        binding.gameSplitJackpot.text = "（奖池${model?.betPrice.toString()}积分）"
        // When resultStr is null the deadline text keeps its previous value; for states 0 and 1
        // the "截止时间" prefix is added only when isVote is exactly false, so a null isVote shows the
        // bare string.
        if (model?.resultStr != null)
            binding.gameSplitDeadLine.text =
                if ((model.voteStatus == 0) || (model.voteStatus == 1)) {
                    if (model.isVote == false) "截止时间: " + model.resultStr else model.resultStr
                } else if ((model.clearing == true) && (model.isVote == true)) {
                    ""
                } else {
                    model.resultStr
                }


        // Rebound on every update so the click handler always sees the latest model.
        splitBtnAdapter.setOnItemClickListener { adapter, view, position ->
            onOptionSelected(model, adapter, view, position)
        }
        splitBtnAdapter.notifyDataSetChanged()

        // A null model stops here, after the texts and listener are set but before any visibility
        // changes.
        if (model == null) {
            return
        }
        // Only states 0 to 3 are handled; any other value leaves the panel as it was.
        when (model.gameState) {
            0 -> {
                binding.gameSplitBefore.visibility = View.VISIBLE
                binding.gameSplitClear.visibility = View.GONE
                binding.articleResultLayout.visibility = View.GONE
                binding.tips.visibility = View.GONE
                if (model.isVote == true) {
                    // 用户已经投票，显示已投注提示文字。
                    binding.btnSure.visibility = View.GONE
                    binding.gameSplitTips.visibility = View.VISIBLE
                } else {
                    // The first entry of pointList is the stake: with point 50 and pointList
                    // [100], a logged-in user gets "积分不足" and a button that only checks login;
                    // logged-out users skip this branch and see the stake button.
                    if (((model.point
                            ?: 0) < (model.pointList?.firstOrNull() ?: 0)) && UserUtil.isLogin()
                    ) {
                        binding.btnSure.text = "积分不足"
                        context?.let {
                            binding.btnSure.background =
                                AppCompatResources.getDrawable(
                                    it, R.drawable.ad_btn_bg_29
                                )
                        }
                        binding.btnSure.setOnClickListener { v -> onLoginClick(v) }
                    } else {
                        // With pointList [100] this reads "100积分投注"; an empty or null list gives
                        // "0积分投注".
                        binding.btnSure.text =
                            (model.pointList?.firstOrNull() ?: 0).toString() + "积分投注"
                        context?.let {
                            binding.btnSure.background =
                                AppCompatResources.getDrawable(
                                    it, R.drawable.ad_btn_bg_18
                                )
                        }
                        binding.btnSure.setOnClickListener { v -> onConfirmVote(model, v) }
                    }
                }
            }
            1 -> {
                binding.gameSplitBefore.visibility = View.VISIBLE
                binding.gameSplitClear.visibility = View.GONE
                binding.articleResultLayout.visibility = View.GONE
                binding.gameSplitTips.visibility = View.VISIBLE
                binding.btnSure.visibility = View.GONE
                binding.tips.visibility = View.GONE
            }
            2 -> {
                binding.gameSplitBefore.visibility = View.GONE
                binding.gameSplitClear.visibility = View.VISIBLE
                binding.articleResultLayout.visibility = View.VISIBLE
                binding.gameSplitTips.visibility = View.GONE
                binding.btnSure.visibility = View.GONE
                binding.tips.visibility = View.VISIBLE

                // A settled vote shows hit or miss only for users who voted; the tips and result
                // block are hidden otherwise.
                if (model.isVote == true) {
                    binding.articleResultLayout.visibility = View.VISIBLE
                    if (model.hit == true) {
                        // 用户投票单命中
                        binding.articleResultLayout.setBackgroundResource(R.drawable.article_result_red)
                        binding.articleReward.text = "命中"
                        context?.let { binding.articleReward.setTextColor(it.getColor(R.color.text_red1)) }
                        binding.rewardTitle.visibility = View.VISIBLE
                        binding.rewardTitle.text = "积分奖励："
                        binding.rewardText.visibility = View.VISIBLE
                        // Winnings come from the user's own option record, defaulting to 0.
                        binding.rewardText.text = "+" + (model.userOptionVo?.winPrice ?: 0L)
                    } else {
                        // 用户投票单未命中
                        binding.articleResultLayout.setBackgroundResource(R.drawable.article_result_grey)
                        binding.articleReward.text = "未中"
                        // Uses the view's context, so unlike the hit branch no null check on the
                        // fragment context is needed.
                        binding.articleReward.setTextColor(binding.articleReward.context.getColor(R.color.text_grey1))
                    }
                } else {
                    // 用户未投票
                    binding.tips.visibility = View.GONE
                    binding.articleResultLayout.visibility = View.GONE
                }
            }
            // Cancelled match: the option panel stays visible with a red cancellation notice, and
            // voters are shown their stake returned.
            3 -> {
                binding.gameSplitBefore.visibility = View.VISIBLE
                binding.gameSplitClear.visibility = View.GONE
                binding.articleResultLayout.visibility = View.GONE
                binding.gameSplitTips.visibility = View.GONE
                binding.btnSure.visibility = View.GONE
                binding.tips.visibility = View.VISIBLE
                binding.tipText.text =
                    Html.fromHtml("<font color='#FE4144'>因比赛赛事异常，该竞猜已取消</font>")

                if (model.isVote == true) {
                    binding.rewardTitle.visibility = View.VISIBLE
                    binding.rewardTitle.text = "积分退回："
                    binding.rewardText.visibility = View.VISIBLE
                    binding.rewardText.text = "+" + (model.userOptionVo?.betPrice ?: 0L)
                }
            }
        }
    }

    /** 选择选项 **/
    private fun onOptionSelected(
        model: VoteInfo?,
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // 若用户未登陆，无法选择，需要跳转登陆页面。
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.launch(context)
            return
        }

        // Selection is allowed only while voting is open (state 0) and the user hasn't voted; a
        // shortage of points only shows a toast and the selection still goes ahead.
        if ((model != null) && (model.gameState == 0) && (model.isVote != true)) {
            if (!(model.isEnough))
                ToastHelper.showToast("积分不足，可以通过做任务获得积分哦")
            // A position outside the data gives 0, which onConfirmVote treats as nothing selected.
            selectedOptionId = splitBtnAdapter.data.getOrNull(position)?.voteOptionId ?: 0L
            // Marks only the tapped item as selected and clears all others.
            for (i in splitBtnAdapter.data.withIndex()) {
                i.value?.isSelect = (i.index == position)
            }
            binding.btnSure.visibility = View.VISIBLE
            binding.gameSplitTips.visibility = View.VISIBLE
            splitBtnAdapter.notifyDataSetChanged()
        }
    }

    private fun onLoginClick(v: View) {
        if (!UserUtil.isLogin())
            LoginActivity.LAUNCHER.launch(context)
    }

    /** 确定等分积分投票 **/
    private fun onConfirmVote(model: VoteInfo, v: View) {
        if (selectedOptionId == 0L) {
            ToastHelper.showToast("请选择一个选项")
            return
        }
        // Sends the vote id (0 if missing), the chosen option, the first stake in pointList and
        // the success message text.
        gameVm.submitVote(
            model.voteId ?: 0L, selectedOptionId, model.pointList?.firstOrNull() ?: 0, "支持成功"
        )
        GalaxyTracker.logEvent("MatchDetailV2", "积分竞猜确定按钮")
    }

    private fun initObservers() {
        // The adapter gets the vote list's current value once here; later game emissions only call
        // notifyDataSetChanged on it.
        @Suppress("UNCHECKED_CAST") gameAdapter.setItems(gameVm.voteListLiveData.value as List<BaseListModel>?) // the vote list itself, which refreshes fill

        // Fills the buttons from any value already loaded before the observer is attached.
        gameVm.optionListLiveData.value?.let { splitBtnAdapter.setList(it) }
        gameVm.optionListLiveData.observe(viewLifecycleOwner) { options ->
            options?.let { splitBtnAdapter.setList(it) }
        }
        binding.gameSplitBtnLayout.adapter = splitBtnAdapter

        // Each emission shows or hides the split panel, writes the user's points (0 when null) and
        // redraws the vote list before any pending scroll.
        gameVm.gameLiveData.observe(viewLifecycleOwner) {
            if (it.splitVoteInfo != null) {
                binding.gameSplit.visibility = View.VISIBLE
                updateVoteUi(it.splitVoteInfo)
                updateSplitOptions(it.splitVoteInfo)
            } else {
                binding.gameSplit.visibility = View.GONE
            }
            binding.userAwards.text = (it.point ?: 0).toString()

            gameAdapter.notifyDataSetChanged()
            // This is posted so the list has laid out after notifyDataSetChanged before the item
            // is looked up. If the item view isn't attached, no scroll is made.
            binding.gameList.post {
                // Finds the vote whose id matches the pending one and its index; the scroll
                // happens only if the layout manager has a view at that index, and the pending id
                // is cleared in every case.
                pendingVoteId?.let { voteId ->
                    val target = gameVm.voteListLiveData.value?.firstOrNull { item -> item?.voteId == voteId }
                    val index = (gameVm.voteListLiveData.value?.indexOf(target)
                        ?: 0)
                    val itemView: View? = binding.gameList.layoutManager?.findViewByPosition(index)
                    if (itemView != null) {
                        val location = IntArray(2)
                        itemView.getLocationOnScreen(location)
                        scrollToVote(location[1])
                    }
                    pendingVoteId = null
                }
            }
        }
        // Called after the observers are attached, so the first result is drawn.
        gameVm.loadGame(competitionVm.matchId)
    }

    private val splitBtnAdapter by lazy { GameSplitBtnAdapter() }
    private val splitProgressAdapter by lazy { GameSplitProgressAdapter() }
    /**
     * Called from initClickListeners, before initObservers hands data to the adapters.
     */
    private fun initSplitRecycler() {
        binding.gameProgress.adapter = splitProgressAdapter
    }

    // 每30秒轮询竞猜信息
    private fun startPollTimer() {
        // launchWhenResumed pauses the loop while the view is not resumed, and it ends with the
        // view lifecycle; the first refresh waits 30 seconds because loadGame already covers the
        // initial load.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            var count = 0
            val maxCount = Int.MAX_VALUE
            delay(30_000)
            while (true) {
                val matchId = competitionVm.matchId
                gameVm.refreshGame(matchId)
                // The counter stops the loop only after Int.MAX_VALUE refreshes, so polling in
                // practice lasts as long as the view.
                count++
                if (count >= maxCount) {
                    break
                }
                delay(30_000)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime, not just the view, and paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = GameFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Clears the flag that onViewCreated sets to true, so the shared chat state shows this
        // page as no longer loaded.
        chatVm.firstLoadFlag.value = false
    }

    @Subscribe
    fun onEventUpdateUserInfo(userModel: UserInfoEvent) {
        gameVm.refreshGame(competitionVm.matchId)
    }

    @SuppressLint("KtWarning")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The chat view model's vote is taken once and cleared, so a recreated view won't scroll
        // to the same vote again.
        chatVm.pointVoteModel?.let {
            pendingVoteId = it.newVoteId
            chatVm.pointVoteModel = null
        }

        // Click listeners run first because they attach the vote list adapter and the progress
        // adapter that the observers fill.
        initClickListeners()
        initObservers()

        startPollTimer()

        // Set last, after loading and polling have started.
        chatVm.firstLoadFlag.value = true
    }
}
