/*
 * Shows a live broadcast room as a Compose screen, switching between a playing or replay view and
 * an unpurchased view based on the room state held in LiveVM. The fragment is opened through
 * FragmentContainerActivity with a threadId argument. That id builds the view model and is matched
 * against LiveEasyFloat's shared playing-thread state, so the floating player hides while this
 * room is resumed and a thread switch restarts the screen. Follow, chat, report and pay actions
 * first pass login and phone-binding checks, then reach the view model or FollowManager. A view
 * model callback runs checkOrderCompleted, which chooses between the first-order dialog and the
 * lottery dialog.
 */
package com.netease.lottery.expert.live.live_detail

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import com.netease.hcres.log.LogReporter
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.compose.BasePage
import com.netease.lottery.compose.ComposeContainerFragment
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.expert.live.live_easy_float.LiveEasyFloat
import com.netease.lottery.login.BindPhoneFragment
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.LotteryDialogGuard
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.UserManager
import com.netease.lottery.my.MyPay.MyPayActivity
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.util.UserUtil
import app.analytics2.GalaxyTracker
import follow.FollowManager

class LiveFragment : ComposeContainerFragment() {
    /**
     * Falls back to 0 when arguments or the key are absent; lazy so arguments are read on first
     * use rather than at construction.
     */
    val threadId: Long by lazy {
        arguments?.getLong("threadId", 0L) ?: 0L
    }
    /**
     * The factory only receives threadId when the view model is first created for this fragment,
     * so threadId must already be readable at first access.
     */
    val viewModel: LiveVM by lazy {
        ViewModelProvider(this, LiveVMFactory(threadId)).get(LiveVM::class.java)
    }

    /**
     * Set when the user shares from the first-order dialog while a lottery dialog is still owed;
     * consumed and cleared in onResume.
     */
    private var pendingLottery = false

    companion object {
        /**
         * Used instead of the lottery dialog once that dialog has already been shown.
         */
        private fun logLotteryChance() {
            ToastHelper.showToast("获得1次抽奖机会")
        }

        fun launch(context: Context?, threadId: Long?) = start(context, threadId)

        /**
         * A null context or threadId makes this a no-op; otherwise threadId is stored under the
         * same key the threadId property reads.
         */
        fun start(context: Context?, threadId: Long?) {
            if (context == null || threadId == null) return
            val bundle = Bundle().apply {
                putLong("threadId", threadId)
            }
            FragmentContainerActivity.startFragmentFromContext(
                context,
                LiveFragment::class.java.name,
                bundle
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the window from resizing or panning when the keyboard opens for chat input.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        // Registers this room as the playing one; when the floating player reports a different
        // thread, the current activity finishes and a new LiveFragment is started for it.
        LiveEasyFloat.playingThreadId = threadId
        LiveEasyFloat.setThreadIdCallback { newThreadId ->
            activity?.finish()
            start(context, newThreadId)
        }

        // Whenever the view model fires this callback, the purchased scheme types are inspected
        // for dialogs to show.
        viewModel.setCallback {
            checkOrderCompleted()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared state only if it still points at this room, because a newer
        // LiveFragment started by the thread-switch callback may already have overwritten it in
        // its own onCreate.
        if (LiveEasyFloat.playingThreadId == threadId) {
            LiveEasyFloat.playingThreadId = null
            LiveEasyFloat.setThreadIdCallback(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the floating window only when it is showing the same thread this screen shows.
        if (LiveEasyFloat.currentThreadId == threadId) {
            LiveEasyFloat.hide()
        }
        // The flag is cleared before the check, so one deferred request produces at most one
        // dialog, and type id 2 is rechecked against the current purchase types.
        if (pendingLottery) {
            pendingLottery = false
            if (LotteryDialogGuard.containsTypeId(2, viewModel.getBuySchemeTypes())) {
                showLotteryDialog()
            }
        }
    }

    private val schemeDetailState = mutableStateOf<SchemeDetailModel?>(null)

    /**
     * Ignores events unless the type is "expert" and the id matches this expert, then refreshes
     * room data with false, unlike the retry path, which passes true.
     */
    class FollowListener(
        private val userId: Long,
        private val fragment: LiveFragment,
    ) : FollowManager.FollowListener {
        override fun onFollowEvent(event: FollowEvent) {
            if (event.type == "expert" && event.id == userId) {
                fragment.viewModel.refreshRoomData(false)
            }
        }
    }

    @Composable
    override fun MainComposeUI() {
        BasePage {
            viewModel.pageState.run {
                // Status 2 needs purchased == 1, and status 3 needs a non-empty recordUrl. For
                // example, status 3 with a null recordUrl falls to the unpurchased view; a null
                // mLiveInfoData never counts as purchased.
                val live =
                    (mRoomStatus == 2 && mLiveInfoData?.purchased == 1) || (mRoomStatus == 3 && !mLiveInfoData?.userLiveRoom?.recordUrl.isNullOrEmpty())

                if (live) {
                    // Callback order: load chat history, close, follow, send message, report by
                    // type, report by reply and reason, enter, leave. Actions that need an account
                    // send the user to login, or to phone binding if no phone is set, and return
                    // without acting.
                    liveCompose(this, { viewModel.getChatListHistory() }, {
                        // 关闭
                        GalaxyTracker.logEvent("broadcast", "关闭")
                        activity?.finish()
                    }, {
                        // 关注
                        if (!UserUtil.isLogin()) {
                            ExpertEventReporter.clickLoginLive()
                            LoginActivity.LAUNCHER.launch(activity, null)
                            return@liveCompose
                        }
                        if (TextUtils.isEmpty(UserManager.getUser()?.phone)) {
                            // 去绑定手机号
                            BindPhoneFragment.start(activity, null)
                            return@liveCompose
                        }
                        // Does nothing if expert data is missing; the current hasFollowed value
                        // picks the tracked event and is passed on to followExpert.
                        viewModel.pageState.mLiveInfoData?.expertData?.let {
                            if (!it.hasFollowed) {
                                GalaxyTracker.logEvent("broadcast", "关注")
                                GalaxyTracker.logEvent("broadcastV2", "关注专家")
                            } else {
                                GalaxyTracker.logEvent("broadcastV2", "取消关注专家")
                            }

                            followExpert(it.hasFollowed, it.userId)
                        }
                    }, {
                        // 发送消息
                        if (!UserUtil.isLogin()) {
                            ExpertEventReporter.clickLoginLive()
                            LoginActivity.LAUNCHER.launch(activity, null)
                            return@liveCompose
                        }
                        if (TextUtils.isEmpty(UserManager.getUser()?.phone)) {
                            BindPhoneFragment.start(activity, null)
                            return@liveCompose
                        }
                        ExpertEventReporter.sendChat(threadId)
                        viewModel.sendMessage(it)
                    }, {
                        // 举报
                        if (!UserUtil.isLogin()) {
                            ExpertEventReporter.clickLoginLive()
                            LoginActivity.LAUNCHER.launch(activity, null)
                            return@liveCompose
                        }
                        if (TextUtils.isEmpty(UserManager.getUser()?.phone)) {
                            BindPhoneFragment.start(activity, null)
                            return@liveCompose
                        }
                        ExpertEventReporter.clickLiveDetailPopup("report", "submit", threadId)
                        viewModel.reportMsg(type = it)
                    }, { replayId, reasonId ->
                        // 举报
                        if (!UserUtil.isLogin()) {
                            ExpertEventReporter.clickLoginLive()
                            LoginActivity.LAUNCHER.launch(activity, null)
                            return@liveCompose
                        }
                        if (TextUtils.isEmpty(UserManager.getUser()?.phone)) {
                            BindPhoneFragment.start(activity, null)
                            return@liveCompose
                        }
                        ExpertEventReporter.clickLiveDetailPopup("report", "submit", replayId)
                        viewModel.reportMsg(replayId, reasonId)
                    }, {
                        // The enter and leave callbacks only write log entries for the player.
                        LogReporter.logInfo(bizType = "SDKNeiPlayers", action = "LiveFragment.MainComposeUI.LiveCompose", msg = "进入直播间")
                    }, {
                        LogReporter.logInfo(bizType = "SDKNeiPlayers", action = "LiveFragment.MainComposeUI.LiveCompose", msg = "离开直播间")
                    })
                } else {
                    LiveUnPurchase(this, {
                        // 重试
                        ExpertEventReporter.retryLiveData()
                        // Retry passes true, whereas follow events refresh with false.
                        viewModel.refreshRoomData(true)
                    }, {
                        // 关闭
                        GalaxyTracker.logEvent("broadcast", "关闭")
                        ExpertEventReporter.closeLive(threadId)
                        activity?.finish()
                    }, {
                        // 关注
                        if (!UserUtil.isLogin()) {
                            ExpertEventReporter.clickLoginLive()
                            LoginActivity.LAUNCHER.launch(activity, null)
                            return@LiveUnPurchase
                        }
                        if (TextUtils.isEmpty(UserManager.getUser()?.phone)) {
                            // 去绑定手机号
                            BindPhoneFragment.start(activity, null)
                            return@LiveUnPurchase
                        }
                        viewModel.pageState.mLiveInfoData?.expertData?.let {
                            if (!it.hasFollowed) {
                                GalaxyTracker.logEvent("broadcast", "关注")
                                GalaxyTracker.logEvent("broadcastV2", "关注专家")
                            } else {
                                GalaxyTracker.logEvent("broadcastV2", "取消关注专家")
                            }

                            followExpert(it.hasFollowed, it.userId)
                        }
                    }, {
                        // 支付
                        if (!UserUtil.isLogin()) {
                            ExpertEventReporter.clickLoginLive()
                            LoginActivity.LAUNCHER.launch(activity, null)
                            return@LiveUnPurchase
                        }
                        if (TextUtils.isEmpty(UserManager.getUser()?.phone)) {
                            // 去绑定手机号
                            BindPhoneFragment.start(activity, null)
                            return@LiveUnPurchase
                        }

                        // A missing balance counts as 0f and a missing price as 0. For example,
                        // with balance 5.0 and price 8, the pay page opens with the current
                        // balance and purchase stops; with balance 8.0 and price 8, purchase
                        // continues.
                        if ((UserManager.getUser()?.redCurrency ?: 0f) < (viewModel.pageState.mLiveInfoData?.price ?: 0)) {
                            MyPayActivity.launch(activity, pageInfo.createLinkInfo(), UserManager.getUser()?.redCurrency ?: 0f)
                            return@LiveUnPurchase
                        }

                        GalaxyTracker.logEvent("broadcast", "支付")
                        ExpertEventReporter.purchaseLive(threadId)
                        // The purchase continues in the view model from here.
                        viewModel.loadSchemeTypes()
                    }, {
                        // 点击专家头像跳转到专家详情页
                        val userId = viewModel.pageState.mLiveInfoData?.expertData?.userId
                        ExpertEventReporter.openExpertDetailFromLive(userId)
                        ExpInfoProfileFragment.launch(activity, null, userId, 0, viewModel.pageState.mLiveInfoData?.expertData?.accountType)
                    }, {
                        // 点击赛事跳转到赛事详情页
                        ExpertEventReporter.openMatchDetailFromLive(it)
                        // it is the match value supplied by LiveUnPurchase.
                        CompetitionMainFragment.launch(context, null, it, 0)

                        GalaxyTracker.logEvent("broadcastV2", "赛事详情查看")
                    })
                }
            }
        }
    }

    private fun checkOrderCompleted() {
        // A null list means nothing to act on.
        val list = viewModel.getBuySchemeTypes()
        if (list == null) return
        val hasScheme = LotteryDialogGuard.containsTypeId(1, list)
        val hasLottery = LotteryDialogGuard.containsTypeId(2, list)
        // Type ids 1 and 2 choose the dialogs: both show the first-order dialog with the lottery
        // to follow, only 1 shows the first-order dialog alone, only 2 shows the lottery dialog,
        // and neither shows nothing.
        when {
            hasScheme && hasLottery -> showFirstOrderDialog(true)
            hasScheme -> showFirstOrderDialog(false)
            hasLottery -> showLotteryDialog()
        }
    }

    private fun showFirstOrderDialog(showLotteryAfter: Boolean) {
        // Skips showing when the page is invalid, so no dialog is attached to a gone fragment.
        if (UserUtil.isPageInvalid(this)) return
        val dialog =
            com.netease.lottery.manager.popup.dialog.FirstOrderCompletedDialog.create(parentFragmentManager) { isShare ->
                ExpertEventReporter.clickLiveDetailPopup("buy_success", if (isShare) "view" else "close", threadId)
                // Sharing defers the lottery dialog to the next onResume, and closing shows it at
                // once; without a pending lottery neither branch does anything.
                if (isShare && showLotteryAfter) pendingLottery = true
                else if (!isShare && showLotteryAfter) showLotteryDialog()
            }
        ExpertEventReporter.showLiveDetailPopup("buy_success", threadId)
        dialog.show()
    }

    private fun showLotteryDialog() {
        if (UserUtil.isPageInvalid(this)) return
        // A second request shows a toast after 2000 ms on the main looper instead of another
        // dialog.
        if (LotteryDialogGuard.hasShownLotteryDialog()) {
            android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                logLotteryChance()
            }, 2000)
            return
        }
        // Marked before showing, so any later call takes the toast path even if this dialog is
        // still open.
        LotteryDialogGuard.markLotteryDialogShown()
        val dialog =
            com.netease.lottery.manager.popup.dialog.LotteryDialog.create(parentFragmentManager) { jump ->
                ExpertEventReporter.clickLiveDetailPopup("buy_success", if (jump) "lottery" else "close", threadId)
            }
        ExpertEventReporter.showLiveDetailPopup("buy_success", threadId)
        dialog.show()
    }

    private fun followExpert(follow: Boolean, userId: Long) {
        // follow is the current followed state, so the report receives the target state !follow,
        // while FollowManager receives the current state; the listener refreshes the room when the
        // matching event arrives.
        ExpertEventReporter.toggleFollowLiveDetail(!follow, userId)
        FollowManager.follow(activity, follow, userId, FollowListener(userId, this))
    }
}
