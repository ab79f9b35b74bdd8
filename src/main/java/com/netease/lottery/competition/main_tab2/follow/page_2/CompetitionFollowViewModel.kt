/*
 * Backs a list of followed matches: it holds the list state in LiveData and gathers live changes
 * from the websocket feed, a REST call and EventBus posts into buffers, and a one-second timer
 * task applies them to the shown list items. start creates the loader and subscribes wsObserver,
 * which hands each message to handlers that fill followList, surpriseModel or atMeChatIds. On each
 * tick the task advances match clocks, applies the surprise and at-me flags, merges buffered match
 * data into items with the same matchInfoId, sets updateFlag or updateTimeFlag on changed items,
 * and empties the buffers. onCleared stops the timer, removes the observer and unregisters from
 * EventBus.
 */
package com.netease.lottery.competition.main_tab2.follow.page_2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.netease.lottery.event.FollowMatchEvent
import com.netease.lottery.event.ReadAtMeMsgWarnEvent
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.CompetitionListItemModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.network.websocket.livedata.CommentEvent
import com.netease.lottery.network.websocket.livedata.LiveChat
import com.netease.lottery.network.websocket.livedata.MQ
import com.netease.lottery.network.websocket.livedata.MatchLive
import com.netease.lottery.network.websocket.livedata.WSLiveData
import com.netease.lottery.network.websocket.model.ChatAtmeMsgEventModel
import com.netease.lottery.network.websocket.model.ChatRoomCloseEventModel
import com.netease.lottery.network.websocket.model.SurpriseWSModel
import com.netease.lottery.network.websocket.model.WSModel
import com.netease.lottery.util.UserUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class CompetitionFollowViewModel : ViewModel() {
    private var followLoader: CompetitionFollowLoader? = null
    val countLiveData = MutableLiveData<Int>()
    val refreshLiveData = MutableLiveData<Boolean>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val emptyLiveData = MutableLiveData<Boolean>()
    val statusLiveData = MutableLiveData<Int>()
    val hasMoreData = MutableLiveData<Boolean>()
    val loadMoreEnabled = MutableLiveData<Boolean>()
    /** 0: the followed matches, 1: the hot list shown when nothing is followed. */
    val listType = MutableLiveData<Int>()
    /** Only followed matches can be selected for deletion. */
    val deleteMode = listType.map { it == 0 }

    /**
     * The list being shown. The timer task and fetchFocusMatches read its current value, and
     * updateFollow changes items in place.
     */
    val listLiveData = MutableLiveData<CopyOnWriteArrayList<BaseListModel>>()
    /**
     * Buffer of AppMatchInfoModel updates from the websocket and from fetchFocusMatches. Each tick
     * merges it into listLiveData's items and then drains it.
     */
    val followList = CopyOnWriteArrayList<BaseListModel>()
    /**
     * Holds only the latest surprise payload, so a second one in the same second replaces the
     * first. It is applied on the next tick and then nulled.
     */
    private var surpriseModel: SurpriseWSModel? = null// 惊喜
    /**
     * Maps a chat id to whether the at-me warning shows. The tick looks it up by matchInfoId as a
     * string. At-me messages set true; room close and read events set false. It is cleared after
     * every tick.
     */
    private val atMeChatIds = ConcurrentHashMap<String, Boolean>()
    /**
     * A java.util.Timer runs its task on its own background thread, so the buffers above are
     * shared between that thread and the callers that fill them.
     */
    private val timer = Timer()
    /**
     * Every message is given to all four handlers, and each one returns early unless the mq and
     * typeId are its own.
     */
    private val wsObserver = Observer<WSModel> { webSocketModel ->
        handleMatchList(webSocketModel)
        handleCommentEvent(webSocketModel)
        handleAtMeMessage(webSocketModel)
        handleChatRoomClose(webSocketModel)
    }
    private val refreshTask = object : TimerTask() {
        override fun run() {
            val list = listLiveData.value
            if (list.isNullOrEmpty()) {
                return
            }
            list.forEach {
                if (it is CompetitionListItemModel) {
                    val competition = it.competition ?: return
                    when (competition.matchStatus) {
                        2 -> {// 比赛进行中
                            when (competition.lotteryCategoryId) {
                                1 -> {// 足球
                                    val liveModel = competition.footballLiveScore
                                    if (liveModel != null) {
                                        // Football clock: seconds count up and roll over at 60
                                        // into the minute. For example, liveTimeSecond 59 becomes
                                        // 60, so it resets to 0, liveTime 34 becomes 35, and the
                                        // item's time is flagged.
                                        liveModel.liveTimeSecond++
                                        if (liveModel.liveTimeSecond >= 60) {
                                            liveModel.liveTimeSecond = 0
                                            liveModel.liveTime = liveModel.liveTime?.plus(1)
                                            it.updateTimeFlag = true
                                        }
                                        if ((liveModel.highlight ?: 0) > 0) {
                                            // A highlight lasts four ticks: highlightSecond goes
                                            // 1, 2, 3, 4, and only at 4 (> 3) is the highlight
                                            // cleared and the item flagged.
                                            liveModel.highlightSecond++
                                            if (liveModel.highlightSecond > 3) {
                                                liveModel.highlightSecond = 0
                                                liveModel.highlight = 0
                                                it.updateFlag = true
                                            }
                                        }
                                    }
                                }

                                2 -> {// 篮球
                                    val liveModel = competition.basketballLiveScore
                                    if (liveModel != null) {
                                        // Basketball counts remainingTime down by one per tick,
                                        // stops at 0, and is skipped while timeStatus is 1.
                                        if (liveModel.timeStatus != 1 && (liveModel.remainingTime
                                                ?: 0L) > 0
                                        ) {
                                            liveModel.remainingTime = liveModel.remainingTime?.minus(1)
                                            it.updateTimeFlag = true
                                        }

                                        if ((liveModel.highlight ?: 0) > 0) {
                                            liveModel.highlightSecond++
                                            if (liveModel.highlightSecond > 3) {
                                                liveModel.highlightSecond = 0
                                                liveModel.highlight = 0
                                                it.updateFlag = true
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // 惊喜专属
                    surpriseModel?.let { surpriseModel ->
                        if (surpriseModel.removeList?.contains(competition.matchInfoId) == true) {
                            competition.hasSurprise = false
                            it.updateFlag = true
                        } else if (surpriseModel.activateList?.contains(competition.matchInfoId) == true) {
                            competition.hasSurprise = true
                            it.updateFlag = true
                        }
                    }
                    // 消息预警
                    atMeChatIds[competition.matchInfoId.toString()]?.let { show ->
                        competition.atMeMsgWarnFlag = if (show) 1 else 0
                        it.updateFlag = true
                    }
                }
            }
            // Both buffers are dropped after one pass, so their flags reach only the items in the
            // list at this tick.
            surpriseModel = null
            atMeChatIds.clear()

            // 待合并的比赛数据处理
            val pending = followList.toList()
            pending.forEach {
                val followModel = it as? AppMatchInfoModel ?: return@forEach
                // 合并到列表项
                val listItemModel = list.firstOrNull {
                    it is CompetitionListItemModel && it.competition?.matchInfoId == followModel.matchInfoId
                } as? CompetitionListItemModel
                listItemModel?.run {
                    competition = followModel.copyModel(competition)
                    updateFlag = true
                }
            }
            followList.removeAll(pending)
        }
    }

    init {
        // The first run is after 1000 ms and then every 1000 ms; the per-tick second counters
        // above depend on this period.
        timer.schedule(refreshTask, 1000, 1000)
        // This registration lets the @Subscribe methods receive events, and it must be paired with
        // the unregister in onCleared.
        EventBus.getDefault().register(this)
    }

    private fun handleAtMeMessage(webSocketModel: WSModel) {
        // At-me messages are accepted only on channel "1" with the CHAT_ATME_MSG_INFO type id.
        if (webSocketModel.headers?.mq != MQ.CHAT_ATME_MSG_EVENT.type) {
            return
        }
        if (webSocketModel.headers?.channel != "1") {
            return
        }
        if (webSocketModel.body?.typeId != LiveChat.CHAT_ATME_MSG_INFO.id) {
            return
        }
        if (webSocketModel.body?.dataObject is ChatAtmeMsgEventModel) {
            val event = webSocketModel.body?.dataObject as ChatAtmeMsgEventModel
            // A message with no target user, or one aimed at another user, is dropped before it
            // can set a flag.
            if (event.content?.beAtUserId == null) {
                return
            }
            if (event.content?.beAtUserId != UserUtil.getUserId()) {
                return
            }
            event.content?.chatId?.let {
                atMeChatIds[it] = true
            }
            // The accepted event is posted again on EventBus for other subscribers.
            EventBus.getDefault().post(event)
        }
    }

    private fun handleChatRoomClose(webSocketModel: WSModel) {
        // Room-close messages share the at-me mq and channel. Their content is the chat id, marked
        // false so the next tick clears that match's warning.
        if (webSocketModel.headers?.mq != MQ.CHAT_ATME_MSG_EVENT.type) {
            return
        }
        if (webSocketModel.headers?.channel != "1") {
            return
        }
        if (webSocketModel.body?.typeId != LiveChat.CHAT_ROOM_CLOSE.id) {
            return
        }
        if (webSocketModel.body?.dataObject is ChatRoomCloseEventModel) {
            (webSocketModel.body?.dataObject as ChatRoomCloseEventModel).content?.let {
                atMeChatIds[it] = false
            }
        }
    }

    private fun handleMatchList(webSocketModel: WSModel) {
        if (webSocketModel.headers?.mq != MQ.MATCH_EVENT.type) {
            return
        }
        // A football-only category drops every other list type and a basketball-only category does
        // the same. Any other category, or no loader yet, accepts any match-event payload.
        if (webSocketModel.body?.typeId != MatchLive.MATCH_LIST_FOOTBALL.id) {
            if (followLoader?.competitionCategory == 1) {
                return
            }
        }
        if (webSocketModel.body?.typeId != MatchLive.MATCH_LIST_BASKETBALL.id) {
            if (followLoader?.competitionCategory == 2) {
                return
            }
        }
        (webSocketModel.body?.dataObject as? List<*>)?.forEach {
            (it as? AppMatchInfoModel)?.let { matchModel ->
                followList.add(matchModel)
            }
        }
    }

    /**
     * comment事件，只处理惊喜事件
     */
    private fun handleCommentEvent(webSocketModel: WSModel) {
        if (webSocketModel.headers?.mq != MQ.COMMENT_EVENT.type) {
            return
        }
        // 惊喜
        if (webSocketModel.body?.typeId == CommentEvent.SurpriseEvent.id) {
            // Because of the safe cast, a payload of another type sets surpriseModel to null and
            // drops a surprise not yet applied.
            surpriseModel = webSocketModel.body?.dataObject as? SurpriseWSModel
        }
    }

    /**
     * Returns 0 until start has created the loader.
     */
    fun getItemCount(): Int = followLoader?.itemCount ?: 0

    override fun onCleared() {
        super.onCleared()
        // The timer is cancelled first so that no further ticks run. Then the feed and EventBus
        // subscriptions are released, and this object stops receiving messages.
        timer.cancel()
        WSLiveData.instance.removeObserver(wsObserver)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onReadAtMeMsgWarnEvent(event: ReadAtMeMsgWarnEvent) {
        // Marks the chat as read. The next tick then sets that match's atMeMsgWarnFlag to 0.
        atMeChatIds[event.chatId] = false
    }

    fun fetchFocusMatches() {
        // Collects the ids of in-progress matches (status 2). For example, ids 11 and 12 give
        // "11,12,", which is trimmed below to "11,12". With no live match, no request is sent.
        val idsBuilder = StringBuilder()
        listLiveData.value?.forEach {
            val listItemModel = it as? CompetitionListItemModel ?: return@forEach
            val competitionModel = listItemModel.competition ?: return@forEach
            if (competitionModel.matchStatus != 2) {
                return@forEach
            }
            idsBuilder.append(competitionModel.matchInfoId).append(",")
        }
        if (idsBuilder.isNotEmpty()) {
            RetrofitClient.getApiService().getMatchInfoList(
                followLoader?.competitionCategory.toString(),
                idsBuilder.substring(0, idsBuilder.length - 1)
            ).enqueue(object : BaseCallback<ApiBaseKotlin<List<AppMatchInfoModel>>>() {
                override fun onFailureMessage(message: String?) {
                }

                override fun onSuccess(result: ApiBaseKotlin<List<AppMatchInfoModel>>?) {
                    val data = result?.data
                    if (data != null) {
                        // Results are only buffered in followList, so they reach the list on the
                        // next tick.
                        AppMatchInfoModel.processAtMeMsgWarn(data)
                        followList.addAll(data)
                    }
                }
            })
        }
    }

    fun start(category: Int) {
        // This must run before refresh or getItemCount do anything, since both go through
        // followLoader.
        followLoader = CompetitionFollowLoader(this, category)
        WSLiveData.instance.observeForever(wsObserver)
    }

    fun refresh(needLoading: Boolean) {
        followLoader?.loadData(needLoading)
    }

    @Subscribe
    fun updateFollow(event: FollowMatchEvent) {
        // For each follow change, the first matching item in the shown list gets the new
        // hasFollowed value.
        event.followMatchList.forEach {
            listLiveData.value?.firstOrNull { model ->
                model is CompetitionListItemModel && model.competition?.matchInfoId == it.matchId
            }?.apply {
                ((this as CompetitionListItemModel).competition)?.hasFollowed = it.hasFollow
            }
            followList.firstOrNull { model ->
                model is CompetitionListItemModel && model.competition?.matchInfoId == it.matchId
            }?.apply {
                ((this as CompetitionListItemModel).competition)?.hasFollowed = it.hasFollow
            }
        }
        // Assigning the same list again notifies observers even though only its items changed.
        listLiveData.value = listLiveData.value // 触发刷新
    }
}
