/*
 * Shows the pre-match points-guessing panel for one match inside a chat page. Game data comes from
 * a fragment-scoped GameVM, and match and follow state come from a CompetitionMainVM shared across
 * the activity. The game LiveData observer redraws the points header, the split vote block and the
 * list. A resume-bound loop reloads the game every 30 seconds. EventBus events for login, user
 * info and follow results trigger reloads or update the follow button.
 */
package com.netease.lottery.competition.details.fragments.chat.game

import app.analytics2.GalaxyTracker
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.competition.details.CompetitionMainVM
import com.netease.lottery.competition.details.CompetitionMainVMFactory
import com.netease.lottery.databinding.GameBeforeFragmentBinding
import com.netease.lottery.event.FollowMatchEvent
import com.netease.lottery.event.FollowMatchItem
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ChatGameModel
import com.netease.lottery.model.CompetitionModel
import com.netease.lottery.model.VoteInfo
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import follow.FollowHelper
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.tracking.MatchEventTracker

class GameBeforeFragment : LazyLoadBaseFragment() {
    private lateinit var binding: GameBeforeFragmentBinding

    /**
     * Scoped to this fragment, not its view, so cached vote and option data outlive view
     * recreation and can be shown at once in bindGameData.
     */
    private val gameVM by lazy { ViewModelProvider(this).get(GameVM::class.java) }

    /**
     * Missing arguments give 0; this id only feeds the factory, and later loads read
     * competitionMainVM.matchId instead.
     */
    private val matchId by lazy { arguments?.getLong("match_id", 0) ?: 0 }
    /**
     * Activity scope means every fragment using the same activity shares this instance, including
     * its competitionLiveData object that updateFollow mutates in place.
     */
    private val competitionMainVM by lazy {
        ViewModelProvider(
            getFragmentActivity(),
            CompetitionMainVMFactory(matchId = matchId)
        ).get(CompetitionMainVM::class.java)
    }

    private val gameAdapter by lazy { GameAdapter(this) }
    private val splitBtnAdapter by lazy { GameSplitBtnAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GameBeforeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans onCreate to onDestroy, the fragment's lifetime, which is longer than
        // the view's; the subscribers below touch binding.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Zero means nothing is picked; onOptionItemClick sets it from the tapped row and
     * onVoteSubmitClick refuses to submit while it is zero.
     */
    private var selectedOptionId: Long = 0
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViews must run first so both RecyclerViews already have adapters when observers
        // start pushing data.
        initViews()
        bindGameData()
        startRefreshTimer()
    }

    private fun bindGameData() {
        // No observer replaces this list later; the game observer only calls notifyDataSetChanged,
        // so the adapter shows whatever this list contains at that moment.
        @Suppress("UNCHECKED_CAST") gameAdapter.setItems(gameVM.voteListLiveData.value as List<BaseListModel>?) // the vote list itself, which refreshes fill
        // Pushes the cached option list before observing, so a rebuilt view gets its buttons
        // without waiting for a new emission.
        gameVM.optionListLiveData.value?.let { splitBtnAdapter.setList(it) }
        gameVM.optionListLiveData.observe(viewLifecycleOwner, Observer { options ->
            options?.let { splitBtnAdapter.setList(it) }
        })
        binding.gameSplitBtnLayout.adapter = splitBtnAdapter

        // Every emission redraws the points header, the split vote block and the game list
        // together.
        gameVM.gameLiveData.observe(viewLifecycleOwner, Observer {
            updatePointView(it)

            if (it.splitVoteInfo != null) {
                binding.gameSplit.visibility = View.VISIBLE
                updateVoteInfo(it.splitVoteInfo)
            } else {
                binding.gameSplit.visibility = View.GONE
            }
            // Redraws the whole list, because the adapter's items are not replaced here.
            gameAdapter.notifyDataSetChanged()
        })

        // 首次获取数据
        gameVM.loadGame(competitionMainVM.matchId)
    }

    private fun startRefreshTimer() {
        // launchWhenResumed suspends the loop while the view is not resumed, and the view
        // lifecycle scope cancels it on destroy; the first refresh comes 30 seconds after the
        // initial loadGame.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // 无限循环
            repeat(Int.MAX_VALUE) { _ ->
                delay(1000 * 30)    // 每30s刷新一次
                gameVM.refreshGame(competitionMainVM.matchId)
            }
        }
    }

    private fun initViews() {
        // Read once; later changes to chatCaption are not observed here.
        val openDes = competitionMainVM.competitionLiveData.value?.chatCaption ?: ""
        binding.chatOpenDes.text = openDes

        updateFollowButton(competitionMainVM.competitionLiveData.value)
        binding.follow.setOnClickListener {
            if (!UserUtil.isLogin()) {
                MatchEventTracker.trackClickLoginChat()
                // The button is not disabled in this branch; only the logged-in path disables it.
                LoginActivity.LAUNCHER.start(activity, pageInfo.createLinkInfo("头图", "5"))
            } else {
                FollowHelper.follow(
                    activity, competitionMainVM.competitionLiveData.value?.hasFollowed,
                    competitionMainVM.competitionLiveData.value?.matchInfoId
                )
                // Blocks repeated taps until updateFollowButton re-enables it, which updateFollow
                // does when a FollowMatchEvent for this match arrives.
                binding.follow.isEnabled = false
                if (competitionMainVM.competitionLiveData.value?.hasFollowed == true) {
                    // 取消关注
                    GalaxyTracker.logEvent("MatchDetailV2", "取消关注比赛")
                } else {
                    // 关注
                    GalaxyTracker.logEvent("MatchDetailV2", "关注比赛")
                }
                // The first argument is the state being switched to: true when the match is not
                // currently followed.
                MatchEventTracker.trackToggleFollowChat(
                    competitionMainVM.competitionLiveData.value?.hasFollowed != true,
                    competitionMainVM.competitionLiveData.value?.matchInfoId
                )
            }
        }

        binding.gameList.adapter = gameAdapter
    }

    @SuppressLint("SetTextI18n")
    private fun updateFollowButton(competition: CompetitionModel?) {
        // A null competition leaves the button and counter untouched, including a disabled state.
        competition?.also {
            binding.follow.isEnabled = true
            if (it.hasFollowed) {
                binding.follow.text = "已关注"
                binding.follow.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.text4
                    )
                )
                binding.follow.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.grey2
                    )
                )
            } else {
                binding.follow.text = "立即关注"
                binding.follow.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.text5
                    )
                )
                binding.follow.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.red1
                    )
                )
            }

            // Shows the follower count, kept current by updateFollow, e.g. follower 12 renders the
            // count 12.
            binding.followNum.text = "已有${it.follower}人关注"
        }
    }

    /**
     * 更新竟赛竞猜信息
     */
    @SuppressLint("SetTextI18n")
    private fun updateVoteInfo(voteInfo: VoteInfo?) {
        binding.gameSplitJackpot.text = "（奖池${voteInfo?.betPrice}积分）"

        // A null resultStr leaves the deadline text from the previous update.
        voteInfo?.run {
            var deadLineStr = resultStr ?: return@run
            // Status 0 or 1 with no vote yet prefixes the deadline label; a vote already cast
            // keeps the raw text. Any other status clears the line only when clearing and isVote
            // are both true.
            if (voteStatus == 0 || voteStatus == 1) {
                if (isVote == false) {
                    deadLineStr = "截止时间: $deadLineStr"
                }
            } else if (clearing == true && isVote == true) {
                deadLineStr = ""
            }

            binding.gameSplitDeadLine.text = deadLineStr
        }
        // Rebinding on each update makes clicks use the latest voteInfo, not the one from the
        // first emission.
        splitBtnAdapter.setOnItemClickListener { adapter, view, position ->
            onOptionItemClick(voteInfo, adapter, view, position)
        }
        splitBtnAdapter.notifyDataSetChanged()

        // Only an explicit false enters this branch; a null isVote or a null voteInfo goes to the
        // already-voted branch and hides the button.
        if (voteInfo?.isVote == false) {
            if (voteInfo.isEnough) {
                // The label uses the first stake, the same value onVoteSubmitClick submits; with
                // pointList [100, 200] both use 100, and an empty or null list gives 0.
                val value = voteInfo.pointList?.firstOrNull() ?: 0
                binding.btnSure.text = "${value}积分投注"
                context?.let {
                    binding.btnSure.background = AppCompatResources.getDrawable(
                        it,
                        R.drawable.ad_btn_bg_18
                    )
                }
                binding.btnSure.setOnClickListener { onVoteSubmitClick(voteInfo, it) }
            } else {
                binding.btnSure.text = "积分不足"
                context?.let {
                    binding.btnSure.background = AppCompatResources.getDrawable(
                        it,
                        R.drawable.ad_btn_bg_29
                    )
                }
                binding.btnSure.setOnClickListener {
                    // If the user is already logged in but short on points, this tap does nothing.
                    onLoginClick(it)
                }
            }
        } else {
            // 已经投过
            binding.gameSplitTips.visibility = View.VISIBLE
            binding.btnSure.visibility = View.GONE
        }
    }

    // 确认投票
    private fun onVoteSubmitClick(voteInfo: VoteInfo, view: View) {
        if (selectedOptionId == 0L) {
            ToastHelper.showToast("请选择一个选项")
            return
        }
        // A null voteId is sent as 0.
        val voteId = voteInfo.voteId ?: 0
        val value = selectedOptionId
        val point = voteInfo.pointList?.firstOrNull() ?: 0
        gameVM.submitVote(voteId, value, point, "支持成功")
        GalaxyTracker.logEvent("MatchDetailV2", "积分竞猜确定按钮")
    }

    // 跳转到登录页
    private fun onLoginClick(view: View) {
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.start(context)
        }
    }

    // 选择当前选项
    private fun onOptionItemClick(info: VoteInfo?, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (!UserUtil.isLogin()) {
            LoginActivity.LAUNCHER.start(context)
        } else if (info?.gameState == 0 && info.isVote != true) {
            if (!info.isEnough) {
                ToastHelper.showToast("积分不足，可以通过做任务获得积分哦")
            }
            // 修改按钮选中状态
            selectedOptionId = splitBtnAdapter.data.getOrNull(position)?.voteOptionId ?: 0
            // Exactly one row ends up selected, e.g. tapping position 2 of 3 clears rows 0 and 1.
            splitBtnAdapter.data.forEachIndexed { index, voteOptionModel ->
                voteOptionModel?.isSelect = index == position
            }
            binding.btnSure.visibility = View.VISIBLE
            binding.gameSplitTips.visibility = View.VISIBLE
            splitBtnAdapter.notifyDataSetChanged()
        }
    }

    // 更新积分显示
    private fun updatePointView(bean: ChatGameModel) {
        val isLogin = UserUtil.isLogin()
        if (isLogin) {
            binding.awardTitle.visibility = View.VISIBLE
            binding.awardsIcon.visibility = View.VISIBLE
            binding.userAwards.visibility = View.VISIBLE
            // A null point displays as 0.
            binding.userAwards.text = (bean.point ?: 0).toString()
        } else {
            binding.awardTitle.visibility = View.GONE
            binding.awardsIcon.visibility = View.GONE
            binding.userAwards.visibility = View.GONE
        }
    }

    @Subscribe
    fun onEventUpdateUserInfo(userModel: UserInfoEvent) {
        // User info changes, such as a new points balance, are picked up by reloading the whole
        // game.
        gameVM.loadGame(competitionMainVM.matchId)
    }

    @Subscribe
    fun loginMessage(event: LoginEvent) {
        val matchId = competitionMainVM.matchId
        // On login both match data and game data are reloaded, so follow state and vote
        // eligibility reflect the new user.
        competitionMainVM.refresh()
        gameVM.loadGame(matchId)
    }

    @Subscribe
    fun updateFollow(event: FollowMatchEvent) {
        // Events that do not mention this match's matchInfoId are ignored entirely, and the follow
        // button stays as it was.
        val item = event.followMatchList.firstOrNull {
            it.matchId == competitionMainVM.competitionLiveData.value?.matchInfoId
        } ?: return

        if (event.isRequestSuccess) {
            // 数据同步到competitionMainVM里
            competitionMainVM.competitionLiveData.value?.hasFollowed = item.hasFollow
            var followNumber = competitionMainVM.competitionLiveData.value?.follower ?: 0
            if (item.hasFollow) {
                // 关注
                competitionMainVM.competitionLiveData.value?.follower = ++followNumber
            } else {
                // 取关
                --followNumber
                // The count is clamped at zero, e.g. follower 0 then unfollow gives -1, which
                // becomes 0.
                if (followNumber <= 0) {
                    followNumber = 0
                }
                competitionMainVM.competitionLiveData.value?.follower = followNumber
            }
        }

        // This runs on failure too, so a failed request still re-enables the button with the
        // unchanged state.
        updateFollowButton(competitionMainVM.competitionLiveData.value)
    }
}
