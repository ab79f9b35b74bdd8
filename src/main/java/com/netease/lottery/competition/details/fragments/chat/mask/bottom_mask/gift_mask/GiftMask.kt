/*
 * Shows the match-chat gift panel: it loads the gift list and balances, tracks one selected gift
 * per pager (0 for `gifts`, 1 for `packGifts`), checks payment, picks a team zone and sends the
 * gift to the server. All of this runs through the shared `GiftMaskPageState`, which `GiftMaskCV`
 * renders, and the `actions` callback object, which the Compose UI calls back into. Combo gifts
 * are counted locally while `isCountdown` is set. `cancelCountdown` then clears the flag and sends
 * one request that carries the accumulated counts. After each send, the pager's selection is
 * replaced with a fresh copy, so the next send starts from zero. `init` wires up the UI and the
 * pay-type observer, `onShow` reloads data, and `onPause` and `onDestroy` flush any pending
 * combos.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask

import android.content.Context
import android.os.Vibrator
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.netease.hcres.log.LogReporter
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.competition.details.fragments.chat.ChatFragment
import com.netease.lottery.competition.details.fragments.chat.gift.GiftMessageItem
import com.netease.lottery.competition.details.fragments.chat.gift.LocalGiftAnimation
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.BottomMaskManager
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.MaskItem
import com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.gift_mask.dialog.ChooseTeamDialog
import com.netease.lottery.databinding.ChatGiftMask1Binding
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.popup.dialog.FixNicknameDialog
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.ChatGiftModel
import com.netease.lottery.model.GiftModel
import com.netease.lottery.model.LocalSendGift
import com.netease.lottery.my.MyPay.MyPayActivity
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.network.websocket.livedata.SendChatMsgError
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.util.DataStoreUtils
import com.netease.lottery.util.updateUIStarted
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

/**
 * 礼物面板
 *
 */
class GiftMask(
    private val manager: BottomMaskManager,
    private val chatFragment: ChatFragment,
) : MaskItem() {

    // View Binding：主 Compose 视图
    private val binding = ChatGiftMask1Binding.inflate(LayoutInflater.from(manager.context))

    // 外层比赛主页面
    private val competitionFragment =
        chatFragment.parentFragment?.parentFragment?.parentFragment as? CompetitionMainFragment

    // 面板状态：已选礼物与支付相关数据
    private val state = GiftMaskPageState()
    // 事件分发：以 Compose 回调承载
    private val actions = object : GiftCallback {
        // Three cases. With no selection on this pager, the tapped gift is only selected. A
        // different gift first flushes the old gift's pending combo, then selects a copy of the
        // new one. A tap on the already selected gift acts on it: combo gifts add one hit, and
        // other gifts are sent once.
        override fun onGiftChanged(giftModel: GiftModel, pager: Int) {
            val curLocalSendGift = state.selectedGifts[pager]
            if (curLocalSendGift == null) {
                val localSendGift = LocalSendGift(giftModel.copy(), pager)
                state.selectedGifts[pager] = localSendGift
            } else {
                // Gifts are compared by `giftId` and not by object, because the stored entry wraps
                // a copy of the model.
                if (giftModel.giftId != curLocalSendGift.gift.giftId) {
                    cancelCountdown(curLocalSendGift)
                    val localSendGift = LocalSendGift(giftModel.copy(), pager)
                    state.selectedGifts[pager] = localSendGift
                } else {
                    // For example, two taps on the same combo gift: the first only selects it, and
                    // the second is the first counted hit.
                    if (curLocalSendGift.gift.isCombo()) {
                        onGiftClick(curLocalSendGift)
                    } else {
                        onSendGift(curLocalSendGift)
                    }
                }
            }
        }

        // Pending combos are flushed before the type changes, so hits already counted are sent
        // under the counts they were made with.
        override fun onPayTypeSelected(type: Int) {
            state.selectedGifts.forEach { entry ->
                cancelCountdown(entry.value)
            }
            // The new type is not written to `state` here. Saving it to `DataStoreUtils` lets the
            // observer set up in `init` copy it into `state.payType`.
            when (type) {
                // Type 1 is saved only when the confirmation dialog is accepted. Cancelling leaves
                // the stored type unchanged.
                1 -> {
                    NormalDialog.NormalDialogBuilder(manager.context)
                        .setMessage(Html.fromHtml("确认发送礼物时优先使用<font color='${ThemeHelper.getColorHex(binding.root.context, "text_red1")}'>红豆</font>"))
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认") {
                            DataStoreUtils.saveValue("gift_pay_type", 1)
                        }
                        .build()
                        .show()
                }

                2 -> {
                    DataStoreUtils.saveValue("gift_pay_type", 2)
                }
            }
        }

        // Only a running countdown is flushed, so a null entry or an idle selection never sends
        // anything.
        override fun cancelCountdown(localSendGift: LocalSendGift?) {
            if (localSendGift == null) return
            if (localSendGift.isCountdown) {
                // The flag is cleared before sending, so a second flush of the same object, for
                // example from `onPause` and then `onDestroy`, does not send it again.
                localSendGift.isCountdown = false
                onSendGift(localSendGift)
            }
        }

        override fun openRechargeRed() {
            // Uses the red balance from the last server load, not `state.redCurrency`, which combo
            // hits may have lowered locally. It does nothing until data has loaded.
            val redCurrency = state.giftModel?.redCurrency?.toFloat() ?: return
            MyPayActivity.start(
                chatFragment.activity,
                chatFragment.pageInfo.createLinkInfo(),
                redCurrency
            )
        }

        override fun openRechargeDialog() {
            chatFragment.activity?.let { GiftPointTipsDialog(it).show() }
        }

        // Called by the UI to retry after `pageState` 2.
        override fun reloadGifts() {
            loadGiftData()
        }
    }

    /**
     * Records one combo hit. The payment check runs first and the zone choice second, and either
     * may wait on a dialog. Example: red balance 10 and gift cost 3. Hits one to three pass and
     * leave 1, and the fourth hit fails the check and shows the recharge dialog.
     */
    fun onGiftClick(localSendGift: LocalSendGift?) {
        localSendGift ?: return
        checkComboPayment(localSendGift) { payType ->
            selectPlayZone(localSendGift) { playZone ->
                val curLocalSendGift = state.selectedGifts[localSendGift.pager]
                // The callbacks may run after a dialog, by which time the user may have picked
                // another gift. Only the current entry for this pager with the same `giftId` is
                // updated.
                if (curLocalSendGift == null || curLocalSendGift.gift.giftId != localSendGift.gift.giftId) return@selectPlayZone

                curLocalSendGift.playZone = playZone
                // 开启点击计时
                if (!curLocalSendGift.isCountdown) {
                    // Only the first hit of a combo starts the countdown, plays the animation and
                    // shows the combo tips. Later hits only add to the counts.
                    curLocalSendGift.isCountdown = true
                    competitionFragment?.showGiftAnimation(LocalGiftAnimation(curLocalSendGift))
                    competitionFragment?.showGiftComboTips(GiftMessageItem(
                        chatFragment.getCurrentUser()?.avatar,
                        chatFragment.getCurrentUser()?.nickname,
                        localSendGift = curLocalSendGift
                    ))
                }

                // 最多99次连击
                if (curLocalSendGift.comboCount >= 99) {
                    // At 99 counted hits, a further tap sends the combo right away and is not
                    // counted itself.
                    actions.cancelCountdown(curLocalSendGift)
                    ToastHelper.showToast("已达到最大连击数99")
                    return@selectPlayZone
                }

                // `comboCount` counts every hit. The per-currency counters below split those hits
                // so `onSendGift` can choose between pay type 1, 2 or 5.
                curLocalSendGift.comboCount++
                // 使用红豆连击次数+1
                if (payType == 1) {
                    // After this is set, `checkComboPayment` keeps this combo on red beans, even
                    // in points mode, for its remaining hits.
                    curLocalSendGift.isUseRedDot = true
                    // Balances are lowered locally, so the next hit's check sees what is left. The
                    // next `loadGiftData` replaces them with server values.
                    state.redCurrency =
                        state.redCurrency - (curLocalSendGift.gift.redCurrency ?: 0f)
                    curLocalSendGift.redDotComboCount++
                }
                // 使用积分连击次数+1
                if (payType == 2) {
                    state.chatPoint -= (curLocalSendGift.gift.point ?: 0L)
                    curLocalSendGift.pointComboCount++
                }

                // 触发震动
                val vibrator =
                    binding.root.context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                // A 100 ms vibration for each counted hit.
                vibrator?.vibrate(100)
            }
        }
    }

    /**
     * Three send paths. Pager 1 gifts skip the payment check and send with pay type 4. Non-combo
     * gifts go through `checkSendPayment`. Combo gifts, which reach this method through a
     * countdown flush, derive the pay type from their counters.
     */
    fun onSendGift(localSendGift: LocalSendGift?) {
        localSendGift ?: return
        if (localSendGift.pager == 1) {
            selectPlayZone(localSendGift) { playZone ->
                localSendGift.playZone = playZone
                competitionFragment?.showGiftAnimation(LocalGiftAnimation(localSendGift))
                // The counters are not changed on this path, so a pack gift that was tapped as a
                // combo sends its accumulated counts.
                sendGiftRequest(localSendGift, 4)
            }
        } else if (!localSendGift.gift.isCombo()) {
            checkSendPayment(localSendGift) { payType ->
                selectPlayZone(localSendGift) { playZone ->
                    localSendGift.playZone = playZone
                    if (payType == 1) {
                        // A single send counts as one unit of the chosen currency.
                        localSendGift.redDotComboCount = 1
                    } else if (payType == 2) {
                        localSendGift.pointComboCount = 1
                    }
                    competitionFragment?.showGiftAnimation(LocalGiftAnimation(localSendGift))
                    sendGiftRequest(localSendGift, payType)
                }
            }
        } else {
            // Example: 3 red hits and 2 point hits give 5, only point hits give 2, and no hits at
            // all leave 0.
            var payType = 0
            if (localSendGift.redDotComboCount > 0 && localSendGift.pointComboCount > 0) {
                payType = 5
            } else if (localSendGift.redDotComboCount > 0) {
                payType = 1
            } else if (localSendGift.pointComboCount > 0) {
                payType = 2
            }
            sendGiftRequest(localSendGift, payType)
        }
    }

    /**
     * Used for single sends. `callback` runs only when payment can go ahead, directly or after a
     * confirmation dialog. The recharge and cancel branches never call it. A null cost on the gift
     * is treated as 0, so that check always passes.
     */
    private fun checkSendPayment(localSendGift: LocalSendGift, callback: (payType: Int) -> Unit) {
        // In red-bean mode only the red balance is checked, with no fallback to points.
        if (state.payType == 1) {
            if (state.redCurrency < (localSendGift.gift.redCurrency ?: 0f)) {
                NormalDialog.NormalDialogBuilder(manager.context)
                    .setMessage(Html.fromHtml("抱歉红豆余额不足，无法发送"))
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去充值") {
                        MyPayActivity.start(
                            chatFragment.activity,
                            chatFragment.pageInfo.createLinkInfo(),
                            state.redCurrency
                        )
                    }
                    .build()
                    .show()
            } else {
                callback.invoke(1)
            }
        } else {
            // A null `canPointPay` counts as not payable by points.
            if (localSendGift.gift.canPointPay != true) {
                // 礼物不支持积分发送，需确认改用红豆

                if (state.redCurrency >= (localSendGift.gift.redCurrency ?: 0f)) {
                    NormalDialog.NormalDialogBuilder(manager.context)
                        .setMessage(Html.fromHtml("该礼物不支持积分发送<br>确认消耗<font color='${ThemeHelper.getColorHex(binding.root.context, "text_red1")}'>红豆</font>发送吗"))
                        .setGravity(Gravity.CENTER)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认发送") {
                            callback.invoke(1)
                        }
                        .build()
                        .show()
                } else {
                    NormalDialog.NormalDialogBuilder(manager.context)
                        .setMessage(Html.fromHtml("该礼物不支持积分发送<br>抱歉红豆余额不足"))
                        .setGravity(Gravity.CENTER)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("去充值") {
                            MyPayActivity.start(
                                chatFragment.activity,
                                chatFragment.pageInfo.createLinkInfo(),
                                state.redCurrency
                            )
                        }
                        .build()
                        .show()
                }

            } else if (state.chatPoint >= (localSendGift.gift.point ?: 0L)) {
                // 积分足够，直接使用积分发送

                callback.invoke(2)
            } else if (state.redCurrency >= (localSendGift.gift.redCurrency ?: 0f)) {
                // 积分不足，确认后改用红豆发送

                NormalDialog.NormalDialogBuilder(manager.context)
                    .setMessage(Html.fromHtml("积分不足<br>确认消耗<font color='${ThemeHelper.getColorHex(binding.root.context, "text_red1")}'>红豆</font>发送吗"))
                    .setGravity(Gravity.CENTER)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确认发送") {
                        callback.invoke(1)
                    }
                    .build()
                    .show()
            } else {
                // 积分和红豆均不足，引导充值

                NormalDialog.NormalDialogBuilder(manager.context)
                    .setMessage(Html.fromHtml("抱歉积分/红豆不足，无法发送"))
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去充值") {
                        MyPayActivity.start(
                            chatFragment.activity,
                            chatFragment.pageInfo.createLinkInfo(),
                            state.redCurrency
                        )
                    }
                    .build()
                    .show()
            }
        }
    }

    /**
     * Used for each combo hit. In points mode (2) a combo that has switched to red stays on red.
     * Otherwise points are used while they cover the cost, and then red beans after a
     * confirmation. Any other `payType` takes the red-only branch at the bottom.
     */
    private fun checkComboPayment(localSendGift: LocalSendGift, callback: (payType: Int) -> Unit) {
        if (state.payType == 2) {

            // Because `onGiftClick` sets `isUseRedDot` after the first confirmed red hit, the
            // "points short, use red?" dialog appears once per combo, not on every hit.
            if (localSendGift.isUseRedDot) {
                if (state.redCurrency >= (localSendGift.gift.redCurrency ?: 0f)) {
                    callback.invoke(1)
                } else {
                    NormalDialog.NormalDialogBuilder(manager.context)
                        .setMessage(Html.fromHtml("抱歉红豆余额不足，无法发送"))
                        .setNegativeButton("取消", null)
                        .setPositiveButton("去充值") {
                            MyPayActivity.start(
                                chatFragment.activity,
                                chatFragment.pageInfo.createLinkInfo(),
                                state.redCurrency
                            )
                        }
                        .build()
                        .show()
                }
            } else {
                // Compares against the locally lowered `chatPoint`. Example: 5 points and a cost
                // of 2 allow two hits, and the third hit falls through to the red-bean dialog.
                if (state.chatPoint >= (localSendGift.gift.point ?: 0L)) {
                    callback.invoke(2)
                } else {
                    if (state.redCurrency >= (localSendGift.gift.redCurrency ?: 0f)) {
                        NormalDialog.NormalDialogBuilder(manager.context)
                            .setMessage(Html.fromHtml("积分不足<br>确认消耗<font color='${ThemeHelper.getColorHex(binding.root.context, "text_red1")}'>红豆</font>发送吗"))
                            .setGravity(Gravity.CENTER)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认发送") {
                                callback.invoke(1)
                            }
                            .build()
                            .show()
                    } else {
                        NormalDialog.NormalDialogBuilder(manager.context)
                            .setMessage(Html.fromHtml("抱歉积分/红豆不足，无法发送"))
                            .setNegativeButton("取消", null)
                            .setPositiveButton("去充值") {
                                MyPayActivity.start(
                                    chatFragment.activity,
                                    chatFragment.pageInfo.createLinkInfo(),
                                    state.redCurrency
                                )
                            }
                            .build()
                            .show()
                    }
                }
            }
        } else {
            if (state.redCurrency >= (localSendGift.gift.redCurrency ?: 0f)) {
                callback.invoke(1)
            } else {
                NormalDialog.NormalDialogBuilder(manager.context)
                    .setMessage(Html.fromHtml("抱歉红豆余额不足，无法发送"))
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去充值") {
                        MyPayActivity.start(
                            chatFragment.activity,
                            chatFragment.pageInfo.createLinkInfo(),
                            state.redCurrency
                        )
                    }
                    .build()
                    .show()
            }
        }
    }

    /**
     * The zone is fixed per `LocalSendGift`, so a combo asks at most once. A fresh entry created
     * after a send asks again.
     */
    private fun selectPlayZone(localSendGift: LocalSendGift, callback: (playZone: Int) -> Unit) {
        // 已选主客就不再选择
        if (localSendGift.playZone != null) {
            callback.invoke(localSendGift.playZone!!)
            return
        }

        // 如果礼物的主客是用户可选
        if (localSendGift.gift.giftType == 0) {
            // `giftType` 0 lets the user pick a team. The dialog receives `callback`, so the flow
            // continues only from the dialog's choice.
            ChooseTeamDialog.newInstance(chatFragment, localSendGift, callback)
        } else {
            // 如果礼物的主客是固定类型
            callback.invoke(localSendGift.gift.playRegion ?: 3)
        }
    }

    /**
     * Reloads the gift list and balances. A failure sets `pageState` 2. A success with data sets
     * 1, or 2 when `gifts` is null or empty. A success without data changes only `loading`.
     */
    private fun loadGiftData() {
        state.loading = true
        RetrofitClient.getApiService().getChatGiftList(chatFragment.matchId)
            .enqueue(object : BaseCallback<ApiBaseKotlin<ChatGiftModel>>() {
                override fun onFailureDetail(code: Int, msg: String?) {
                    state.loading = false
                    state.pageState = 2
                }

                override fun onSuccess(result: ApiBaseKotlin<ChatGiftModel>?) {
                    state.loading = false
                    if (result?.data != null) {
                        val data = result.data
                        state.pageState = if (data?.gifts.isNullOrEmpty()) 2 else 1
                        state.giftModel = data
                        // Server balances overwrite the local deductions made during combos.
                        state.chatPoint = state.giftModel?.chatPoint ?: 0L
                        state.redCurrency = state.giftModel?.redCurrency ?: 0f
                        // Preselection runs only when nothing is selected yet. Reloads after a
                        // send keep the user's current choice, because `sendGiftRequest` always
                        // refills the pager's entry.
                        if (state.selectedGifts.isEmpty()) {
                            // Prefers the gift whose id matches the last stored id for this pager,
                            // read from `giftPager0Flow`. Otherwise the first gift in the list is
                            // used.
                            state.giftModel?.gifts?.let { list ->
                                val gift = list.firstOrNull { giftModel ->
                                    giftModel.giftId == chatFragment.giftPager0Flow.value.toLong()
                                } ?: list.firstOrNull()
                                gift?.let { giftModel ->
                                    val item = LocalSendGift(giftModel, 0)
                                    state.selectedGifts[0] = item
                                }
                            }
                            // Same rule for pager 1, using `packGifts` and `giftPager1Flow`.
                            state.giftModel?.packGifts?.let { list ->
                                val gift = list.firstOrNull { giftModel ->
                                    giftModel.giftId == chatFragment.giftPager1Flow.value.toLong()
                                } ?: list.firstOrNull()
                                gift?.let { giftModel ->
                                    val item = LocalSendGift(giftModel, 1)
                                    state.selectedGifts[1] = item
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Enqueues the send request and then resets the pager's selection without waiting for the
     * response.
     */
    private fun sendGiftRequest(localSendGift: LocalSendGift?, payType: Int) {
        localSendGift ?: return
        val giftId = localSendGift.gift.giftId ?: 0L
        // playZone 为 1 或 2 时原样传递，否则按 3 处理
        val playZone =
            if (localSendGift.playZone == 1 || localSendGift.playZone == 2) localSendGift.playZone!! else 3
        val redDotComboCount = localSendGift.redDotComboCount
        val pointComboCount = localSendGift.pointComboCount
        LogReporter.logInfo(
            "Chat",
            description = "发送礼物",
            className = "GiftMask.sendGift",
            url = "/api/front/chat/gift/send",
            action = "发送礼物请求",
            paramsInfo = "matchID = ${chatFragment.matchId}, giftId = $giftId, payType = $payType, homeStatus = $playZone"
        )
        RetrofitClient.getApiService().sendChatGift(
            chatFragment.matchId,
            giftId,
            payType,
            playZone,
            redDotComboCount,
            pointComboCount
        )
            .enqueue(object : BaseCallback<ApiBase>() {
                override fun onFailureDetail(code: Int, msg: String?) {
                    LogReporter.logInfo(
                        "Chat",
                        description = "发送礼物",
                        className = "GiftMask.sendGift.onFailure",
                        url = "/api/front/chat/gift/send",
                        action = "发送礼物失败",
                        paramsInfo = "code = $code, message = $msg"
                    )
                    // A nickname error opens the nickname dialog. The generic failure code shows
                    // the network-error string, and any other code shows the server's message.
                    if (code == SendChatMsgError.CHAT_MSG_SEND_NICKNAME_ERROR.id) {
                        FixNicknameDialog.show(chatFragment.activity)
                    } else if (code == ErrorCodes.failCode) {
                        ToastHelper.showToastById(R.string.default_network_error)
                    } else {
                        ToastHelper.showToast(msg)
                    }
                }

                override fun onSuccess(result: ApiBase?) {
                    val responseCode = result?.code
                    val responseMessage = result?.message
                    LogReporter.logInfo(
                        "Chat",
                        description = "发送礼物",
                        className = "GiftMask.sendGift.onSuccess",
                        url = "/api/front/chat/gift/send",
                        action = "发送礼物成功",
                        paramsInfo = "code = $responseCode, message = $responseMessage"
                    )
                    // 刷新积分和红豆数量
                    loadGiftData()
                    // 记录上次选择礼物id
                    DataStoreUtils.saveValue(
                        if (localSendGift.pager == 1) "gift_pager_1" else "gift_pager_0",
                        localSendGift.gift.giftId ?: 0L
                    )
                    // Posts a `UserInfoEvent` on the default EventBus after a successful send.
                    EventBus.getDefault().post(UserInfoEvent())
                }
            })

        // This local shadows the parameter. The request callbacks above still hold the old object,
        // while the state gets a fresh one with a copied gift whose counters, countdown flag and
        // zone have not been set.
        val localSendGift = LocalSendGift(localSendGift.gift.copy(), localSendGift.pager)
        state.selectedGifts[localSendGift.pager] = localSendGift
    }

    /**
     * Holds the coroutine jobs started in `init`, so `onDestroy` can cancel them.
     */
    private val jobs = ArrayList<Job>()

    init {
        // Sets the inherited `hideSendLayout` flag to true while this panel is in use.
        hideSendLayout = true
        // The Compose tree reads `state` and reports user input through `actions`.
        binding.vComposeView.setContent {
            GiftMaskCV(pageState = state, pageEventListener = actions)
        }
        // 首次加载
        state.pageState = 0

        // Keeps `state.payType` in step with the stored `gift_pay_type`, which defaults to 2. This
        // is how `onPayTypeSelected`'s saves reach the payment checks.
        jobs.add(
            DataStoreUtils.observeValue("gift_pay_type", 2).updateUIStarted(
                chatFragment,
                FlowCollector {
                    state.payType = it
                })
        )

        chatFragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Pausing the chat sends any running combo, so counted hits still reach the server.
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                state.selectedGifts.forEach { entry ->
                    actions.cancelCountdown(entry.value)
                }
            }
        })
    }


    /**
     * Returns the root view of the inflated `ChatGiftMask1Binding`.
     */
    override fun getView(): View = binding.root

    override fun onShow() {
        // Data is reloaded each time the panel is shown, which refreshes balances that may have
        // changed elsewhere.
        loadGiftData()
    }

    /**
     * Cancels the observer jobs and flushes pending combos. Entries already flushed on pause are
     * skipped because their flag is cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        jobs.forEach {
            it.cancel()
        }
        state.selectedGifts.forEach { entry ->
            actions.cancelCountdown(entry.value)
        }
    }

    companion object {
        /**
         * Builds the panel for the given manager and chat fragment.
         */
        fun create(
            manager: BottomMaskManager,
            chatFragment: ChatFragment,
        ) = GiftMask(manager, chatFragment)
    }
}
