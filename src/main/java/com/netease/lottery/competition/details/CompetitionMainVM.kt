/*
 * Holds the state of one match's detail page as LiveData and keeps it current from three sources:
 * HTTP page loads through CompetitionPageLoader, WebSocket pushes, and a one-second Timer. start()
 * must run before any refresh. It creates the loader and adds forever-observers on the socket data
 * stream, the socket status stream and the hidden-id source. onCleared removes those observers,
 * cancels the timer and unregisters from EventBus, which init registered. The timer thread and the
 * socket observer both change the CompetitionModel held in competitionLiveData in place, each
 * locking on that object. The companion list is shared by every instance, and the loader reads it
 * to filter @me warnings.
 */
package com.netease.lottery.competition.details

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.netease.lottery.database.repository.CompetitionHeaderRepository
import com.netease.lottery.database.repository.HideUserRepository
import com.netease.lottery.event.ShowCompetitionTipsEvent
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.CompetitionModel
import com.netease.lottery.model.UserModel
import com.netease.lottery.network.websocket.livedata.LiveChat
import com.netease.lottery.network.websocket.livedata.MQ
import com.netease.lottery.network.websocket.livedata.MatchLive
import com.netease.lottery.network.websocket.livedata.WSLiveData
import com.netease.lottery.network.websocket.livedata.WSStatus
import com.netease.lottery.network.websocket.livedata.WSStatusLiveData
import com.netease.lottery.network.websocket.model.ChatAtmeMsgEventModel
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lottery.network.websocket.model.WSModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

/**
 * 赛事详情页ViewModel，负责处理赛事的刷新逻辑。
 * @property mMatchID Long 赛事ID
 */
@StabilityInferred(parameters = 0)
class CompetitionMainVM(val mMatchID: Long) : ViewModel() {

    // 是否轮询中
    var isPolling = false

    // 赛事是否开启
    var isCompetitionOpen = false

    /**
     * Null until start() runs, so calling refresh() before start() does nothing.
     */
    private var pageLoader: CompetitionPageLoader? = null

    // WebSocket不可用时的刷新计时
    var refreshCount = 0

    // 详情LiveData
    var detailLiveData = MutableLiveData<CompetitionModel>()
        /**
         * Only this class can replace the instance, but the loader still posts into it on full
         * refreshes.
         */
        private set

    // 全赛事LiveData
    val competitionLiveData = MutableLiveData<CompetitionModel>()

    // 部分更新LiveData
    val competitionUpdateLiveData = MutableLiveData<CompetitionModel>()

    // LiveData：异常事件
    val errorStateLiveData = MutableLiveData<Int>()

    // 加载中
    val loadingLiveData = MutableLiveData<Boolean>()

    // showTips
    val showTipsLiveData = MutableLiveData<Boolean>()

    // Live CHAT @我
    val chatAtmeLiveData = MutableLiveData<ChatAtmeMsgEventModel>()

    // 直播状态
    val matchStateLiveData = MutableLiveData<Int>()

    val expandedLiveData = MutableLiveData(false)

    // 高亮
    val highlightLiveData = MutableLiveData(false)

    // 直播聊天室消息
    val liveChatLiveData = MutableLiveData<LiveChatBody>()

    /**
     * Lazy, so the repository is first asked in start(); if start never ran, the removeObserver
     * call in onCleared creates it there.
     */
    val matchIdsSource: LiveData<List<Long>>? by lazy {
        HideUserRepository.observeHiddenUserIds(
            mMatchID
        )
    }
    private val userLiveData = MutableLiveData<UserModel>()

    var currentPosition = -1

    // Names the match page and the chat room read these values under.
    val matchId: Long get() = mMatchID
    /**
     * Each alias returns the same LiveData object as its target; for example, headerData,
     * competitionModel and liveScoreData all emit whatever the loader and the socket write into
     * competitionLiveData.
     */
    val headerData get() = competitionLiveData
    val competitionModel get() = competitionLiveData
    fun competitionModelLiveData() = competitionLiveData
    val competitionData get() = detailLiveData
    val loadState get() = errorStateLiveData
    val loading get() = loadingLiveData
    val showTips get() = showTipsLiveData
    val pageState get() = matchStateLiveData
    val atMeMessage get() = chatAtmeLiveData
    val headerVisible get() = expandedLiveData
    val liveScoreData get() = competitionLiveData
    val networkError get() = errorStateLiveData
    val topSurpriseTips get() = showTipsLiveData
    val atMeMsg get() = chatAtmeLiveData

    // Gift and screen messages forwarded from the chat room.
    val screenMessage = MutableLiveData<LiveChatBody?>()
    val giftMessage get() = screenMessage

    // An @me message waits in the chat room; showAtMe shows its hint on the page.
    val atMeWarn = MutableLiveData<Boolean>()
    val hasAtMe get() = atMeWarn
    val showAtMe = MutableLiveData<Boolean>()

    // Set while the top-surprise layer covers the page: gifts and masks are held back.
    var isGiftHidden = false
    fun isMaskBlocked() = isGiftHidden
    fun isTestMode() = isGiftHidden

    // Height for the gift layer, known once the page is laid out (-1 before).
    var maskHeight = -1
    fun setTopSurpriseHeight(height: Int) {
        maskHeight = height
    }

    /**
     * initData and bindMatch are further names for start(), and loadData is a further name for
     * refresh().
     */
    fun initData() = start()

    /** The activity page binds its match here; the id is the one the factory gave. */
    fun bindMatch(matchId: Long) = start()

    fun loadData(isAllRefresh: Boolean = true) = refresh(isAllRefresh)

    /**
     * Passes its arguments unchanged to updateMatchState.
     */
    fun switchHeader(state: Int?, matchId: Long?, matchState: Int?, liveURL: String?) =
        updateMatchState(state, matchId, matchState, liveURL)

    companion object {
        // A single list shared by every CompetitionMainVM in the process; each instance's observer
        // replaces its whole content, so the latest emission from any match wins.
        var matchIdCache: MutableList<Long> = ArrayList()

        // Returns the list itself, not a copy, so callers see later refills.
        fun getMatchIds(): MutableList<Long> = matchIdCache

        // The hidden users of the chat room.
        val blockUserIds get() = matchIdCache
    }

    /**
     * 订阅详情直播数据
     */
    private fun subscribeMatchLive() {
        // A new subscription model is built on each call; the listener's callbacks are empty, so
        // within this class pushed data is handled only by wsModelObserver.
        val model = SubManagerModel(
            MQ.MATCH_LIVE.type,
            mMatchID.toString()
        )
        SubManager.subscribe(
            model,
            null,
            object : MQListener {
                override fun onLiveMessageChanged(model: SubManagerModel) {}
                override fun onLiveMessage(model: SubManagerModel) {}
            })
    }

    private val matchIdsObserver = Observer<List<Long>> {
        // Clearing and then adding all leaves the list equal to the latest emission; for example,
        // [3, 9] followed by [9] gives [9].
        getMatchIds().clear()
        getMatchIds().addAll(it)
    }

    private fun observeMatchIds() {
        matchIdsSource?.observeForever(matchIdsObserver)
    }

    /**
     * 刷新赛事详情
     * @param isAllRefresh Boolean 是否全量刷新
     */
    fun refresh(isAllRefresh: Boolean = true) {
        // A full refresh (true) drives the loading state, the error state and detailLiveData;
        // false only updates competitionLiveData.
        pageLoader?.fetchPage(isAllRefresh)
    }

    /**
     * 订阅/开启相关数据
     */
    fun start() {
        observeMatchIds()

        // Each call replaces the loader, so later refreshes use the newest one.
        pageLoader = CompetitionPageLoader(this, mMatchID)

        // 监听WebSocket消息
        WSLiveData.observeForever(wsModelObserver)

        // 监听WebSocket状态
        WSStatusLiveData.observeForever(wsStatusObserver)
    }

    /**
     * 更新直播状态并缓存
     * @param state Int 直播状态
     * @param matchId Long 赛事ID
     * @param matchState Int 赛事状态
     * @param liveURL String 视频直播地址
     */
    fun updateMatchState(state: Int?, matchId: Long?, matchState: Int?, liveURL: String?) {
        // Both null checks come before any write, so a missing id or state leaves
        // matchStateLiveData unchanged.
        if (matchId == null) {
            return
        }
        if (state == null) {
            return
        }
        // Uses setValue, so this method must be called on the main thread.
        matchStateLiveData.value = state

        // 缓存直播状态
        if (matchState == 1 || matchState == 2) {
            // Only matchState 1 or 2 is cached; for example, matchState 3 still updates
            // matchStateLiveData but saves nothing.
            CompetitionHeaderRepository.saveCompetitionHeader(
                matchId, state, liveURL
            )
        }
    }

    /**
     * Receives events because init registers this instance with the default EventBus; postValue
     * lets the handler run off the main thread.
     */
    @Subscribe
    fun showCompetitionTipsEvent(event: ShowCompetitionTipsEvent) {
        showTipsLiveData.postValue(event.showCompetitionTips)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the one-second task so that it no longer touches competitionLiveData after the
        // ViewModel is gone.
        refreshTimer.cancel()

        // 取消订阅赛事直播
        SubManager.addModel(
            SubManagerModel(
                MQ.MATCH_LIVE.type,
                mMatchID.toString()
            )
        )

        // Observers added with observeForever are removed by no lifecycle, so each one is removed
        // here.
        matchIdsSource?.removeObserver(matchIdsObserver)

        // 反注册WebSocket消息监听
        WSLiveData.removeObserver(wsModelObserver)

        // 反注册WebSocket状态监听
        WSStatusLiveData.removeObserver(wsStatusObserver)

        // 反注册EventBus
        EventBus.getDefault().unregister(this)
    }

    private val wsModelObserver: Observer<WSModel> = object : Observer<WSModel> {
        override fun onChanged(webSocketModel: WSModel) {
            // Only MATCH_LIVE messages whose channel equals this match's id apply here; pushes for
            // other matches on the same stream are ignored.
            if (webSocketModel.headers?.mq == MQ.MATCH_LIVE.type && webSocketModel.headers?.channel == mMatchID.toString()) {
                if (webSocketModel.body?.typeId != null &&
                    webSocketModel.body?.typeId == MatchLive.MATCH_DETAIL_TOP_SCORE_LIVE.id && webSocketModel.body?.dataObject is CompetitionModel
                ) {
                    // The score fields are copied into the model already held, under its lock,
                    // because the timer thread changes the same object every second.
                    val viewModel = competitionLiveData.value
                    val dataObject = webSocketModel.body?.dataObject as CompetitionModel
                    if (viewModel != null) synchronized(viewModel) {
                        viewModel.basketballLiveScore = dataObject.basketballLiveScore
                        viewModel.footballLiveScore = dataObject.footballLiveScore
                        viewModel.matchStatus = dataObject.matchStatus
                    }
                    // Setting the same object again makes LiveData notify observers of the
                    // in-place change; if no page has loaded yet, the push is dropped and null is
                    // set again.
                    competitionLiveData.value = competitionLiveData.value
                }
            } else if (webSocketModel.headers?.mq == MQ.CHAT_ATME_MSG_EVENT.type &&
                webSocketModel.headers?.channel == "1"
            ) {
                // Only @me messages on channel "1" whose body is a ChatAtmeMsgEventModel are
                // passed on, and setValue relies on the callback running on the main thread.
                if (webSocketModel.body?.typeId != null &&
                    webSocketModel.body?.typeId == LiveChat.CHAT_ATME_MSG_INFO.id &&
                    webSocketModel.body?.dataObject is ChatAtmeMsgEventModel
                ) {
                    val dataObject = webSocketModel.body?.dataObject as? ChatAtmeMsgEventModel
                    chatAtmeLiveData.value = dataObject
                }
            }
        }
    }

    private val wsStatusObserver: Observer<WSStatus> = object : Observer<WSStatus> {
        override fun onChanged(status: WSStatus) {
            // 重新链接后订阅赛事
            if (status == WSStatus.OPEN) {
                // Runs on every change to OPEN, so the subscription is renewed after each
                // reconnect.
                subscribeMatchLive()
            }
        }
    }

    /**
     * The Timer runs its task on its own background thread, which is why the task posts its
     * results with postValue.
     */
    private val refreshTimer = Timer()
    private val refreshTask: TimerTask = object : TimerTask() {
        override fun run() {
            // Nothing happens until a page load or a socket update has filled competitionLiveData.
            val competition = competitionLiveData.value ?: return
            // The clock fields advance only while matchStatus is 2, and the lock matches the one
            // taken in wsModelObserver.
            if (competition.matchStatus == 2) synchronized(competition) {
                if (competition.lotteryCategoryId == 1) {
                    // 如果是足球，以秒为单位刷新
                    competition.footballLiveScore?.run {
                        // For example, at liveTimeSecond 59 this tick makes it 60, which resets it
                        // to 0 and moves liveTime from 45 to 46; a null liveTime stays null.
                        liveTimeSecond++

                        if (liveTimeSecond >= 60) {
                            liveTimeSecond = 0
                            liveTime = if (liveTime != null) liveTime?.plus(1) else null
                        }

                        // A null flag counts as 0; while the flag is positive the counter rises
                        // each tick, and once it passes 3 (the fourth tick) both are reset. The
                        // red, yellow and corner flags below follow the same pattern.
                        if (highlight ?: 0 > 0) {
                            highlightSecond++
                            if (highlightSecond > 3) {
                                highlightSecond = 0
                                highlight = 0
                            }
                        }

                        if (cardHighlight ?: 0 > 0) {
                            redCardLightSecond++
                            if (redCardLightSecond > 3) {
                                redCardLightSecond = 0
                                cardHighlight = 0
                            }
                        }

                        if (yellowCardHighlight ?: 0 > 0) {
                            yellowCardLightSecond++
                            if (yellowCardLightSecond > 3) {
                                yellowCardLightSecond = 0
                                yellowCardHighlight = 0
                            }
                        }

                        if (cornerKickStatus ?: 0 > 0) {
                            cornerKickLightSecond++
                            if (cornerKickLightSecond > 3) {
                                cornerKickLightSecond = 0
                                cornerKickStatus = 0
                            }
                        }
                    }
                } else if (competition.lotteryCategoryId == 2) {
                    // 如果是篮球
                    competition.basketballLiveScore?.run {
                        // The countdown runs while timeStatus is anything but 1 and stops at 0,
                        // because only a positive remainingTime is decremented; for example, 120
                        // becomes 119.
                        if (timeStatus != 1) {
                            // 计时大于零，更新计时
                            if (remainingTime ?: 0 > 0) {
                                remainingTime = if (remainingTime != null) remainingTime?.minus(1) else null
                            }
                        }
                        if (highlight ?: 0 > 0) {
                            highlightSecond++
                            if (highlightSecond > 3) {
                                highlightSecond = 0
                                highlight = 0
                            }
                        }
                    }
                }
                // Posted on every tick for an in-progress match, even when no field changed, for
                // example when lotteryCategoryId is neither 1 nor 2.
                competitionUpdateLiveData.postValue(competition)
            }
            // This block sits outside the status-2 branch, so matches with status 1 are polled as
            // well.
            if (SwitchManager.isWsUnavailable) {
                if (competition.matchStatus == 2 || competition.matchStatus == 1) {
                    // 按计数定时请求全量刷新接口，篮球赛事间隔更短
                    var times = 30
                    if (competition.lotteryCategoryId == 2) {
                        times = 10
                    }
                    // Ticks are counted only for status 1 or 2; with times at 30 the refresh fires
                    // on the 31st tick, and for basketball on every 11th tick.
                    refreshCount++
                    if (refreshCount > times) {
                        refreshCount = 0
                        // A partial refresh, so the loading and error states are not touched.
                        refresh(false)
                    }
                }
            }
        }
    }

    init {
        // Starts one second after construction and repeats every second, whether or not start()
        // has run.
        refreshTimer.schedule(refreshTask, 1000, 1000)

        // 注册EventBus
        EventBus.getDefault().register(this)
    }
}
