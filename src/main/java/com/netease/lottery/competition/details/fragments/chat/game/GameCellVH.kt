/*
 * Renders one points-prediction item in a match chat list and lets the user stake points on one of
 * its options. bind() reads a VoteInfo and switches the layout by gameState (0 open, 1 ended, 2
 * settled, 3 cancelled), then fills the option grid and the result progress list. Tapping an
 * option opens a seek bar whose position is an offset from the lowest entry of pointList.
 * submitBet() sends the vote, the option and the cost to the fragment-scoped GameVM. A true result
 * from GameVM's LiveData then records the vote id in the ChatViewModel that the chat screen
 * shares.
 */
package com.netease.lottery.competition.details.fragments.chat.game

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.competition.details.fragments.chat.ChatVMFactory
import com.netease.lottery.competition.details.fragments.chat.ChatViewModel
import com.netease.lottery.databinding.ItemGameCellBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.VoteInfo
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.NicknameUtil
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.recycleview.BaseViewHolder
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R
import app.analytics2.GalaxyTracker
import app.tracking.MatchEventTracker

/**
 * Selection state lives in fields of the holder, so it carries over when RecyclerView rebinds the
 * holder to another item. bind() clears selectedOptionId and hides the bar only in the open,
 * unvoted, affordable case, and only when the voteId differs from the previous one.
 */
@SuppressLint("KtWarning")
class GameCellVH(view: View, fragment: BaseFragment): BaseViewHolder<BaseListModel>(view) {

    companion object {
        fun create(parent: ViewGroup, fragment: BaseFragment): GameCellVH {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the item view itself.
            val layout = layoutInflater.inflate(R.layout.item_game_cell, parent, false)
            return GameCellVH(layout, fragment)
        }
    }

    /**
     * Bound lazily to the holder's view; first touched in init.
     */
    private val binding: ItemGameCellBinding by lazy { ItemGameCellBinding.bind(view) }
    private var voteInfo: VoteInfo? = null
    /**
     * Written only by the seek bar listener and shown in the tip; submitBet does not read it and
     * recomputes the cost from the bar instead.
     */
    private var currentPoint = 0  //当前所选积分
    /**
     * Set by bind from the option the user already voted for, or by onOptionClick from the tapped
     * option; the reward shown is ceil(cost * odds).
     */
    private var odds = 0.0  //当前所选赔率
    /**
     * 0 means no option chosen yet; submitBet sends it as the option id.
     */
    private var selectedOptionId = 0L
    /**
     * Set in submitBet and cleared by the next emission of voteSubmitLiveData, whatever its value.
     */
    private var submittedVoteId: Long? = null  //本条目提交中的竞猜id
    private val chatViewModel by lazy { //跟聊天界面共享一个vm
        // Because the property is lazy, matchId is read once, at first access. That access happens
        // only when submittedVoteId is non-null, which needs a bound voteInfo, so the key is that
        // item's matchId; later rebinds keep it.
        ViewModelProvider(fragment, ChatVMFactory("${voteInfo?.matchId}")).get(ChatViewModel::class.java)
    }
    private val gameViewModel by lazy {
        // Scoped to the fragment, so every holder in the list shares this GameVM and observes the
        // same voteSubmitLiveData.
        ViewModelProvider(fragment).get(GameVM::class.java)
    }

    /**
     * 竞猜按钮列表
     */
    private val btnAdapter by lazy { GameBtnAdapter() }
    private val progressAdapter by lazy { GameProgressAdapter() }
    /**
     * Starts at two columns; bindOptionList replaces the span count with the number of options.
     */
    private val layoutManager by lazy { GridLayoutManager(context, 2) }
    init {
        binding.submit.setOnClickListener { submitBet(it) }
        // When a submission from this holder succeeds, its voteId is added to the shared chat
        // view model's grabUserIds. The observer is tied to the fragment's lifecycle, not to this holder.
        gameViewModel.voteSubmitLiveData.observe(fragment) {
            // Every holder receives each emission, but only one with a pending submittedVoteId
            // adds anything. LiveData also replays its latest value to a new observer; a fresh
            // holder has a null id at that point, so nothing is added.
            if (it == true) {
                submittedVoteId?.let { id ->
                    chatViewModel.grabUserIds.add(id)
                }
            }
            // Cleared on failure as well as success, so a later result from another holder's
            // submission cannot add this id again.
            submittedVoteId = null
        }
        initBtnList()
        initProgressList()
    }

    //更新可用积分
    private fun updateSecondaryProgress(model: VoteInfo) {
        // Secondary progress marks the affordable part of the bar, in bar units offset from the
        // first pointList entry. With pointList [10, 50, 100] and point 30, 30 ≤ 100 gives 30 − 10
        // = 20, so the bar shows costs up to 30. With point 500 it gives 100.
        if (model.pointList != null && model.point != null) {
            if (model.point?.toInt()!! > model.pointList?.lastOrNull() ?: 0) {
                binding.seekBar.secondaryProgress = model.pointList?.lastOrNull() ?: 0
            } else {
                binding.seekBar.secondaryProgress = model.point?.toInt()!! - (model.pointList?.firstOrNull() ?: 0)
            }
            binding.seekBar.invalidate()
        }
    }

    /**
     * 提交竞猜
     */
    private fun submitBet(view: View) {
        // The bar's progress 0 means the lowest cost. For example, progress 40 with first entry 10
        // gives a cost of 50. An empty pointList adds nothing.
        val progress = binding.seekBar.progress + (voteInfo?.pointList?.firstOrNull() ?: 0)
        LogUtil.d("投注确认", "progress: $progress")
        // A missing voteId sends 0. submittedVoteId is then null, so a successful result adds
        // nothing to grabUserIds.
        val oddId = voteInfo?.voteId?.toLong() ?: 0L
        submittedVoteId = voteInfo?.voteId?.toLong()
        gameViewModel.submitVote(oddId, selectedOptionId, progress)
        // Saved so that restoreProgress can preset the bar to this cost the next time a bar opens.
        SpUtil.putInt("last_cost", progress)
        GalaxyTracker.logEvent("MatchDetailV2", "积分竞猜确定按钮")
        MatchEventTracker.trackSubmitPrediction(voteInfo?.matchId)
    }

    private fun initBtnList() {
        //初始化选项列表
        binding.gameSelection.adapter = btnAdapter
        binding.gameSelection.layoutManager = layoutManager
        btnAdapter.setOnItemClickListener { adapter, view, position ->
            onOptionClick(adapter, view, position)
        }
    }

    private fun onOptionClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A logged-out tap only opens login; no option is selected and the bar stays as it was.
        if (!UserUtil.isLogin()) {
            MatchEventTracker.trackClickLoginChat()
            LoginActivity.LAUNCHER.launch(context)
            return
        }
        // The local copy shadows the field, so the checks below use a non-null value.
        val voteInfo = voteInfo ?: return
        //已结束、不可下注 不响应点击
        if (voteInfo.gameState != 0 || !voteInfo.isEnough || voteInfo.isVote == true) {
            return
        }

        // Setup and restore run only when the bar is hidden, which is the first tap since it was
        // hidden. Later taps keep the dragged position and change only the option and the odds.
        if (binding.vSeek.visibility != View.VISIBLE) {
            voteInfo?.let { setupSeekBar(it) }
            restoreProgress()
        }
        binding.vSeek.visibility = View.VISIBLE
        binding.tipsLayout.visibility = View.VISIBLE
        // A missing option or missing odds gives 0.0, so the reward shown is 0.
        odds = btnAdapter.data.getOrNull(position)?.odds?.toDouble() ?: 0.0
        val progress = binding.seekBar.progress + (voteInfo?.pointList?.firstOrNull() ?: 0)
        // Reward is rounded up. For example, a cost of 50 at odds 1.85 gives 92.5, shown as 93.
        binding.tipText.text = Html.fromHtml(
            "消耗<font color='${ThemeHelper.getColorHex(context, "text1")}'>${progress}</font>" +
                    "积分竞猜，如果命中，将获得" +
                    "<font color='${ThemeHelper.getColorHex(context, "text_red1")}'>${Math.ceil(progress * odds).toInt()}" +
                    "</font>积分的奖励"
        )
        selectedOptionId = btnAdapter.data.getOrNull(position)?.voteOptionId?.toLong() ?: 0L
        //更新UI
        btnAdapter.data.forEachIndexed { index, optionInfo ->
            optionInfo?.isSelect = index == position
        }
        btnAdapter.notifyDataSetChanged()
    }

    private fun initProgressList() {
        //初始化结果进度条
        binding.gameProgress.adapter = progressAdapter
    }

    private fun setupSeekBar(model: VoteInfo) {
        // With a null pointList nothing is set up. Each call replaces the previous listener.
        model.pointList?.let { pointCacheList ->
            binding.seekBar.setRulerList(pointCacheList)
            binding.seekBar.setRulerColor(context.getColor(R.color.text5))
            binding.seekBar.setRulerWidth(6)
            binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (voteInfo?.gameState == 0 && voteInfo?.isEnough == true && voteInfo?.isVote != true) { //只有进行中并且可用积分足够才处理
                        // The limit in bar units is point − first entry. With point 30 and first
                        // 10, progress up to 20 maps to costs up to 30.
                        if (progress <= ((voteInfo?.point
                                ?: 0) - (voteInfo?.pointList?.firstOrNull() ?: 0))
                        ) { //只处理可用积分 不处理不可用积分
                            currentPoint = progress + (voteInfo?.pointList?.firstOrNull() ?: 0)
                        } else {
                            // Dragging past the limit with point 30 and first 10, for example to
                            // 50, sets currentPoint to 20 and pushes the bar back to 20. When that
                            // set fires this listener again, 20 ≤ 20 gives currentPoint 30, and
                            // that value is what the outer call then shows.
                            currentPoint =
                                (voteInfo?.point ?: 0) - (voteInfo?.pointList?.firstOrNull() ?: 0)
                            binding.seekBar.progress = currentPoint
                        }
                        binding.tipText.text = Html.fromHtml(
                            "消耗<font color='${ThemeHelper.getColorHex(context, "text1")}'>${currentPoint}</font>" +
                                    "积分竞猜，如果命中，将获得" +
                                    "<font color='${ThemeHelper.getColorHex(context, "text_red1")}'>${Math.ceil(currentPoint * odds).toInt()}" +
                                    "</font>积分的奖励"
                        )
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }

            })
            // 初始化完成后更新副进度
            updateSecondaryProgress(model)
        }
    }

    /**
     * Presets the bar to the last submitted cost when it is above the lowest cost and below the
     * available points. With last_cost 50, point 80 and first 10, progress becomes 40. With
     * last_cost 10 it stays 0, which is the same cost.
     */
    private fun restoreProgress() {
        val cacheCost = SpUtil.getInt("last_cost", 0)
        val cPoint = voteInfo?.point ?: 0
        // The Int.MAX_VALUE fallback makes the check fail for an empty pointList, so the bar goes
        // to 0.
        val cFirst = voteInfo?.pointList?.firstOrNull() ?: Int.MAX_VALUE
        //缓存积分是否小于可用积分且大于最低积分
        if (cacheCost in 1 until cPoint && cacheCost <= cPoint && cacheCost >  cFirst) {
            binding.seekBar.progress = cacheCost - (voteInfo?.pointList?.firstOrNull() ?: 0)
        } else {
            binding.seekBar.progress = 0
        }
    }

    private fun bindOptionList(model: VoteInfo) {
        model.optionInfo?.let { list ->
            layoutManager.spanCount = list.size
            btnAdapter.setList(list)
        }
        // Refreshes even when optionInfo is null, so the adapter redraws whatever list it already
        // holds.
        btnAdapter.notifyDataSetChanged()
    }

    private fun bindProgressOptions(model: VoteInfo) {
        model.optionInfo?.let { list ->
            progressAdapter.setList(list)
        }
        progressAdapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun bind(model: BaseListModel) {
        // Models other than VoteInfo are ignored and leave the views as they were.
        val voteInfo = model as? VoteInfo ?: return
        // Captured before the field is overwritten; the open state uses it to tell a rebind of the
        // same vote from a new one.
        val previousVoteId = this.voteInfo?.voteId
        this.voteInfo = voteInfo
        voteInfo.voteOrder?.let {
            binding.gameNumber.text = "竞猜${NicknameUtil.numberToChinese(it.toInt())}"
        }
        binding.gameQuestion.text = voteInfo.voteQuestion
        //已投选项的赔率
        voteInfo.optionInfo?.find { it?.isVote == true }?.odds?.let {
            odds = it.toDouble()
        }
        when(voteInfo.gameState) {
            0 -> { //进行中
                //默认显示按钮
                binding.gameSelection.visibility = View.VISIBLE
                //隐藏结果布局和结果进度列表
                binding.articleResultLayout.visibility = View.GONE
                binding.gameProgress.visibility = View.GONE
                //隐藏积分退回文字
                binding.rewardText.visibility = View.GONE
                binding.rewardTitle.visibility = View.GONE

                // An existing vote hides the bar and shows the stored bet, so no new bet can be
                // made from here.
                if (voteInfo.isVote == true) {
                    binding.stateTips.visibility = View.GONE
                    binding.gameState.visibility = View.VISIBLE
                    binding.gameState.setTextColor(context.getColor(R.color.text_orange2))
                    binding.gameState.text = voteInfo.resultStr

                    binding.vSeek.visibility = View.GONE
                    binding.tipsLayout.visibility = View.VISIBLE
                    binding.tipText.text = Html.fromHtml(
                        "消耗<font color='${ThemeHelper.getColorHex(context, "text1")}'>${voteInfo.userOptionVo?.betPrice}</font>" +
                                "积分竞猜，如果命中，将获得" +
                                "<font color='${ThemeHelper.getColorHex(context, "text_red1")}'>${Math.ceil((voteInfo.userOptionVo?.betPrice ?: 0L) * odds).toInt()}" +
                                "</font>积分的奖励"
                    )
                    LogUtil.d("seekbar", "progress")
                } else {
                    // The not-enough-points layout applies only to a logged-in user; logged-out
                    // users fall to the else branch, where tapping leads to login.
                    if ((voteInfo.point ?: 0) < (voteInfo.pointList?.firstOrNull() ?: 0) && UserUtil.isLogin()) {
                        binding.stateTips.visibility = View.VISIBLE
                        binding.gameState.visibility = View.VISIBLE
                        binding.gameState.setTextColor(context.getColor(R.color.text_red1))
                        binding.gameState.text = voteInfo.resultStr

                        binding.vSeek.visibility = View.GONE
                        binding.tipsLayout.visibility = View.VISIBLE
                        binding.tipText.text = Html.fromHtml(
                            "<font color='${ThemeHelper.getColorHex(context, "text_red1")}'>积分不足，无法参与竞猜</font>"
                        )

                    }else {
                        binding.stateTips.visibility = View.VISIBLE
                        binding.gameState.visibility = View.VISIBLE
                        binding.gameState.setTextColor(context.getColor(R.color.text_red1))
                        binding.gameState.text = voteInfo.resultStr

                        // A new voteId (including the first bind, when the previous id is null)
                        // hides the bar and drops the chosen option. Rebinding the same vote keeps
                        // an open bar and its tip.
                        if (previousVoteId != voteInfo.voteId) {
                            binding.vSeek.visibility = View.GONE
                            selectedOptionId = 0L
                        }
                        // The tips row follows the bar, so it shows only while a bet is being
                        // prepared.
                        binding.tipsLayout.visibility = binding.vSeek.visibility
                    }
                }
            }
            1 -> { //已结束
                binding.stateTips.visibility = View.GONE
                binding.gameSelection.visibility = View.VISIBLE
                binding.articleResultLayout.visibility = View.GONE
                binding.gameProgress.visibility = View.GONE
                binding.vSeek.visibility = View.GONE
                //隐藏积分退回文字
                binding.rewardText.visibility = View.GONE
                binding.rewardTitle.visibility = View.GONE
                // After the end, a voter still sees the cost and possible reward; others see only
                // the state text.
                if (voteInfo.isVote == true) {
                    binding.gameState.visibility = View.VISIBLE
                    binding.gameState.setTextColor(context.getColor(R.color.text_orange2))
                    binding.gameState.text = voteInfo.resultStr
                    binding.tipsLayout.visibility = View.VISIBLE
                    binding.tipText.text = Html.fromHtml(
                        "消耗<font color='${ThemeHelper.getColorHex(context, "text1")}'>${voteInfo.userOptionVo?.betPrice}</font>" +
                                "积分竞猜，如果命中，将获得" +
                                "<font color='${ThemeHelper.getColorHex(context, "text_red1")}'>${Math.ceil((voteInfo.userOptionVo?.betPrice ?: 0L) * odds).toInt()}" +
                                "</font>积分的奖励"
                    )
                } else {
                    binding.gameState.visibility = View.VISIBLE
                    binding.gameState.setTextColor(context.getColor(R.color.text4))
                    binding.gameState.text = voteInfo.resultStr
                    binding.tipsLayout.visibility = View.GONE
                }
            }
            // Settled items swap the option grid for the result progress list.
            2 -> { //已结算
                binding.stateTips.visibility = View.GONE
                binding.gameSelection.visibility = View.GONE
                binding.gameProgress.visibility = View.VISIBLE
                binding.vSeek.visibility = View.GONE
                //隐藏积分退回文字
                binding.rewardText.visibility = View.GONE
                binding.rewardTitle.visibility = View.GONE
                if (voteInfo.isVote == true) {
                    binding.gameState.visibility = View.GONE
                    binding.articleResultLayout.visibility = View.VISIBLE
                    binding.tipsLayout.visibility = View.VISIBLE
                    binding.tipText.text = Html.fromHtml(
                        "投注积分：<font color='${ThemeHelper.getColorHex(context, "text1")}'>${voteInfo.userOptionVo?.betPrice.toString()}</font>"
                    )
                    // A hit shows the winPrice reward; a miss shows only the grey result badge.
                    if (voteInfo.hit == true) {
                        binding.articleResultLayout.setBackgroundResource(R.drawable.article_result_red)
                        binding.articleReward.text = "命中"
                        binding.articleReward.setTextColor(context.getColor(R.color.text_red1))
                        binding.rewardTitle.visibility = View.VISIBLE
                        binding.rewardTitle.text = "积分奖励："
                        binding.rewardText.visibility = View.VISIBLE
                        binding.rewardText.text = "+${voteInfo.userOptionVo?.winPrice ?: 0L}"
                    } else {
                        binding.articleResultLayout.setBackgroundResource(R.drawable.article_result_grey)
                        binding.articleReward.text = "未中"
                        binding.articleReward.setTextColor(context.getColor(R.color.text_grey1))
                    }
                } else {
                    binding.gameState.visibility = View.VISIBLE
                    binding.gameState.setTextColor(context.getColor(R.color.text4))
                    binding.gameState.text = voteInfo.resultStr
                    binding.tipsLayout.visibility = View.GONE
                    binding.articleResultLayout.visibility = View.GONE
                }
            }
            3 -> { //已取消
                binding.stateTips.visibility = View.GONE
                binding.gameSelection.visibility = View.VISIBLE
                binding.gameState.visibility = View.VISIBLE
                binding.gameState.setTextColor(context.getColor(R.color.text4))
                binding.gameState.text = voteInfo.resultStr
                binding.articleResultLayout.visibility = View.GONE
                binding.gameProgress.visibility = View.GONE
                binding.vSeek.visibility = View.GONE
                //判断积分是否退回
                binding.rewardText.visibility = View.GONE
                binding.tipsLayout.visibility = View.VISIBLE
                binding.tipText.text = Html.fromHtml(
                    "<font color='${ThemeHelper.getColorHex(context, "text_red1")}'>因比赛赛事异常，该竞猜已取消</font>"
                )
                // Only a voter sees the refund line, which repeats the betPrice.
                if (voteInfo.isVote == true) {
                    binding.rewardTitle.visibility = View.VISIBLE
                    binding.rewardTitle.text = "积分退回："
                    binding.rewardText.visibility = View.VISIBLE
                    binding.rewardText.text = "+${voteInfo.userOptionVo?.betPrice ?: 0L}"
                }
            }
        }
        bindOptionList(voteInfo)
        // The affordable range is redrawn only while the bar is visible; a hidden bar is set up on
        // the next option tap.
        if (binding.vSeek.visibility == View.VISIBLE) {
            updateSecondaryProgress(voteInfo)
        }
        bindProgressOptions(voteInfo)
    }
}
