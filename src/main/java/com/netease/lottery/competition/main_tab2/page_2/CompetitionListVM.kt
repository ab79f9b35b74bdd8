/*
 * Holds the state of one match-list page and keeps its live rows current. After setup, a websocket
 * observer and a network lookup queue fresh match info in matchList, and socket messages also
 * record surprise and at-me changes. A one-second timer applies these to the items in
 * listLiveData, advances clocks, expires highlights, flags changed items and records the span of
 * live rows. Loading goes through MatchListPresenter, with side requests for the day's analysis
 * and a starting count, and EventBus events for login, follows and read at-me messages feed in
 * too. The timer and EventBus start at construction, the socket observer in setup, and onCleared
 * releases all three.
 */
package com.netease.lottery.competition.main_tab2.page_2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.netease.lottery.event.FollowMatchEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.event.ReadAtMeMsgWarnEvent
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.CompetitionListItemModel
import com.netease.lottery.model.DayMatchAnalyzeListModel
import com.netease.lottery.model.SurpriseListModel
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

/**
 * 赛事列表ViewModel
 */
class CompetitionListVM : ViewModel() {

    val focusCountLiveData: MutableLiveData<Int> = MutableLiveData()

    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /** 1 error, 2 empty, 3 loading, 5 content. */
    val pageState: MutableLiveData<Int> = MutableLiveData()

    val countLiveData: MutableLiveData<Int> = MutableLiveData()

    val listLiveData: MutableLiveData<CopyOnWriteArrayList<BaseListModel>?> = MutableLiveData()

    /**
     * Queue of pending match updates: the socket handler and requestLiveMatchInfo add
     * AppMatchInfoModel entries, and the timer merges them into listLiveData items and then
     * removes them.
     */
    val matchList = CopyOnWriteArrayList<BaseListModel>()
    /**
     * Keyed by chat id from socket messages or read events, or by match id as looked up in the
     * timer; true means show the at-me warning, false clears it. The timer empties the map each
     * tick, so each entry is applied once.
     */
    private val atMeFlags = ConcurrentHashMap<String, Boolean>()

    /**
     * Index of the first and last live row below highlightLimit, rewritten every timer tick; -1
     * and Int.MAX_VALUE stand for no span yet.
     */
    var liveStartIndex: Int = -1
    var liveEndIndex: Int = Int.MAX_VALUE
    /**
     * Only live rows with an index below this value count toward liveStartIndex and liveEndIndex.
     */
    var highlightLimit = Int.MAX_VALUE
    private var tabPosition: Int? = 0

    val surpriseLiveData = MutableLiveData<Int?>()
    val analyzeLiveData = MutableLiveData<DayMatchAnalyzeListModel?>()
    val startingLiveData = MutableLiveData(0)

    private val timer = Timer()
    private var isSFC = false

    /**
     * Must run before loadData, since presenter stays null until here and loadData would then only
     * fire the side requests. observeForever has no lifecycle, so the observer stays attached
     * until onCleared removes it.
     */
    fun setup(category: Int, day: String, isSFC: Boolean, position: Int) {
        this.isSFC = isSFC
        this.tabPosition = position
        presenter = MatchListPresenter(this, category, day, isSFC)
        WSLiveData.instance.observeForever(wsObserver)
    }

    var presenter: MatchListPresenter? = null
        private set

    /**
     * Both side requests read state set in setup: tabPosition decides the analysis call and isSFC
     * the starting count.
     */
    fun loadData(refresh: Boolean, isPosition: Boolean = false) {
        presenter?.loadData(refresh, isPosition)
        loadDayMatchAnalyze()
        loadStartingCount()
    }

    /**
     * The next timer tick overwrites both values anyway.
     */
    fun reset() {
        liveStartIndex = -1
        liveEndIndex = Int.MAX_VALUE
    }

    /**
     * Passes every message to all four handlers; each checks the queue type and type id and
     * ignores messages that are not its own.
     */
    private val wsObserver = object : Observer<WSModel> {
        override fun onChanged(it: WSModel) {
            onMatchEvent(it)
            onCommentEvent(it)
            onChatAtMe(it)
            onChatRoomClose(it)
        }
    }

    //聊天@我消息
    private fun onChatAtMe(it: WSModel) {
        // Acts only when the message names the current user as the one mentioned. The chat is
        // marked for the next timer tick and the event is reposted on EventBus.
        if (it.headers?.mq == MQ.CHAT_ATME_MSG_EVENT.type && it.headers?.channel == "1" && it.body?.typeId == LiveChat.CHAT_ATME_MSG_INFO.id) {
            if (it.body?.dataObject is ChatAtmeMsgEventModel) {
                (it.body?.dataObject as ChatAtmeMsgEventModel).let { eventModel ->
                    if (eventModel.content?.beAtUserId != null && eventModel.content?.beAtUserId == UserUtil.getUserId()) {
                        eventModel.content?.chatId?.let { chatId ->
                            atMeFlags[chatId] = true
                        }
                        //消息通知出去
                        EventBus.getDefault().post(eventModel)
                    }
                }
            }
        }
    }

    /**
     * Uses the same queue type and channel as the at-me handler but a different type id, and marks
     * the chat so the next tick clears its warning.
     */
    private fun onChatRoomClose(model: WSModel) {
        if (model.headers?.mq == MQ.CHAT_ATME_MSG_EVENT.type && model.headers?.channel == "1" && model.body?.typeId == LiveChat.CHAT_ROOM_CLOSE.id) {
            if (model.body?.dataObject is ChatRoomCloseEventModel) {
                (model.body?.dataObject as ChatRoomCloseEventModel).content?.let {
                    atMeFlags[it] = false
                }
            }
        }
    }


    /**
     * Category 1 accepts only the football list type and category 2 only the basketball one; any
     * other category accepts either. Matching items are only queued here, not applied.
     */
    private fun onMatchEvent(it: WSModel) {
        if (it.headers?.mq == MQ.MATCH_EVENT.type) {
            if (it.body?.typeId != MatchLive.MATCH_LIST_FOOTBALL.id && presenter?.getCategory() == 1) return
            if (it.body?.typeId != MatchLive.MATCH_LIST_BASKETBALL.id && presenter?.getCategory() == 2) return
            (it.body?.dataObject as? List<*>)?.forEach { item ->
                if (item is AppMatchInfoModel)
                    matchList.add(item)
            }
        }
    }

    private var surpriseModel: SurpriseWSModel? = null
    /**
     * Keeps the latest surprise payload for the next timer tick and publishes its size right away.
     */
    private fun onCommentEvent(model: WSModel) {
        if (model.headers?.mq == MQ.COMMENT_EVENT.type && model.body?.typeId == CommentEvent.SurpriseEvent.id) {
            surpriseModel = model.body?.dataObject as? SurpriseWSModel
            surpriseLiveData.value = surpriseModel?.surpriseSize
        }
    }

    /**
     * Undoes the three registrations: the timer and EventBus ones made at construction, and the
     * socket observer made in setup.
     */
    override fun onCleared() {
        super.onCleared()
        timer.cancel()
        WSLiveData.instance.removeObserver(wsObserver)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any non-null isLogin, logged in or out, forces a full refresh.
     */
    @Subscribe
    fun onEvent(event: LoginEvent) {
        if (event.isLogin != null) {
            loadData(true)
        }
    }

    @Subscribe
    fun onReadAtMeMsgWarnEvent(event: ReadAtMeMsgWarnEvent) {
        atMeFlags[event.chatId] = false
    }

    /**
     * Sets the follow state on matching rows in both the shown list and the pending queue.
     * Assigning the value to itself makes LiveData notify observers of the in-place change;
     * setValue must be called on the main thread.
     */
    @Subscribe
    fun updateFollow(event: FollowMatchEvent) {
        event.followMatchList.forEach { match ->
            listLiveData.value?.find { (it as? CompetitionListItemModel)?.competition?.matchInfoId == match.matchId }
                ?.let { it as? CompetitionListItemModel }?.competition?.hasFollowed = match.hasFollow
            matchList.find { (it as? CompetitionListItemModel)?.competition?.matchInfoId == match.matchId }
                ?.let { it as? CompetitionListItemModel }?.competition?.hasFollowed = match.hasFollow
        }
        listLiveData.value = listLiveData.value
    }

    /**
     * Builds a comma list of live match ids (matchStatus 2): ids 101 and 205 give "101,205," and
     * dropLast(1) trims it to "101,205". With no live rows no request is sent. Results are queued
     * for the timer, and failures are ignored.
     */
    fun requestLiveMatchInfo() {
        val matchIds = StringBuilder()
        listLiveData.value?.forEach { listM ->
            (listM as? CompetitionListItemModel)?.competition?.let {
                if (it.matchStatus != 2) {
                    return@let
                }
                matchIds.append(it.matchInfoId).append(",")
            }
        }
        if (matchIds.isNotEmpty()) {
            RetrofitClient.getApiService().getMatchInfoList(
                presenter?.getCategory().toString(),
                matchIds.dropLast(1).toString()
            ).enqueue(object :
                BaseCallback<ApiBaseKotlin<List<AppMatchInfoModel>?>>() {
                override fun onSuccess(result: ApiBaseKotlin<List<AppMatchInfoModel>?>?) {
                    result?.data?.let {
                        AppMatchInfoModel.processAtMeMsgWarn(it)
                        matchList.addAll(it)
                    }
                }

                override fun onFailureMessage(message: String?) {

                }
            })
        }
    }

    //每秒刷新列表中比赛的计时、高亮和提示状态
    private val timerTask: TimerTask = object : TimerTask() {
        // Runs on the Timer thread, not the main thread, so it only changes items and flags and
        // never sets LiveData values.
        override fun run() {
            val value = listLiveData.value
            if (value.isNullOrEmpty()) {
                return
            }
            var start = -1
            // With no live rows below highlightLimit, start stays -1 and end stays at the list
            // size.
            var end = value.size
            value.forEachIndexed { index, it ->
                if (it is CompetitionListItemModel) {
                    (it.competition ?: return@forEachIndexed).let { competition ->
                        if (competition.matchStatus == 2) {
                            // Example: live rows at 3, 4 and 7 with highlightLimit 6 give start 3
                            // and end 4.
                            if (index < highlightLimit) {
                                if (start < 0) {
                                    start = index
                                }
                                end = index
                            }
                            when (competition.lotteryCategoryId) {
                                1 -> {
                                    competition.footballLiveScore?.let { footballL ->
                                        footballL.liveTimeSecond = footballL.liveTimeSecond + 1
                                        // The counter resets once it reaches 60, so from 0 it
                                        // takes 60 ticks, and then liveTime goes up by one.
                                        if (footballL.liveTimeSecond >= 60) {
                                            footballL.liveTimeSecond = 0
                                            footballL.liveTime = footballL.liveTime?.plus(1)
                                            it.updateTimeFlag = true
                                        }
                                        // A highlight lasts four ticks: from 0 the counter goes 1,
                                        // 2, 3, 4, and on reaching 4 the counter and highlight are
                                        // cleared.
                                        if ((footballL.highlight ?: 0) > 0) {
                                            footballL.highlightSecond = footballL.highlightSecond + 1
                                            if (footballL.highlightSecond > 3) {
                                                footballL.highlightSecond = 0
                                                footballL.highlight = 0
                                                it.updateFlag = true
                                            }
                                        }
                                    }
                                }
                                2 -> {
                                    competition.basketballLiveScore?.let { basketballL ->
                                        if (basketballL.timeStatus != 1 && (basketballL.remainingTime
                                                ?: 0) > 0
                                        ) {
                                            basketballL.remainingTime =
                                                basketballL.remainingTime?.minus(
                                                    1
                                                )
                                            it.updateTimeFlag = true
                                        }
                                        if ((basketballL.highlight ?: 0) > 0) {
                                            basketballL.highlightSecond =
                                                basketballL.highlightSecond + 1
                                            if (basketballL.highlightSecond > 3) {
                                                basketballL.highlightSecond = 0
                                                basketballL.highlight = 0
                                                it.updateFlag = true
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // removeList is checked first, so a match in both lists ends with
                        // hasSurprise false.
                        surpriseModel?.let { sModel ->
                            if (sModel.removeList?.contains(competition.matchInfoId) == true) {
                                competition.hasSurprise = false
                                it.updateFlag = true
                            } else if (sModel.activateList?.contains(competition.matchInfoId) == true) {
                                competition.hasSurprise = true
                                it.updateFlag = true
                            }
                        }
                        // Looked up by match id converted to a string; a hit sets the warning flag
                        // to 1 or 0 and marks the row changed.
                        atMeFlags[competition.matchInfoId.toString()]?.let { flag ->
                            competition.atMeMsgWarnFlag = if (flag) 1 else 0
                            it.updateFlag = true
                        }
                    }
                }
            }
            liveStartIndex = start
            liveEndIndex = end
            // The surprise payload and at-me flags are dropped after this pass, so each one is
            // applied only once.
            surpriseModel = null
            atMeFlags.clear()
            // Works on a snapshot so entries added by the socket or network during the merge stay
            // queued for the next tick. Each queued model is merged into its row by copyModel, and
            // models with no matching row are discarded.
            val pending = matchList.toList()
            pending.forEach Out@{
                val item = it as? AppMatchInfoModel ?: return@Out
                val find =
                    value.find { info -> (info is CompetitionListItemModel) && info.competition?.matchInfoId == item.matchInfoId }
                (find as? CompetitionListItemModel)?.let { list ->
                    list.competition = item.copyModel(list.competition)
                    list.updateFlag = true
                }
            }
            matchList.removeAll(pending)
        }
    }

    /**
     * Must stay below the timerTask property, because initializers run in declaration order and
     * timerTask would otherwise still be null here.
     */
    init {
        timer.schedule(timerTask, 1000, 1000)
        EventBus.getDefault().register(this)
    }


    /**
     * Only the tab at position 1 requests the day's analysis; other tabs and failure codes publish
     * null.
     */
    private fun loadDayMatchAnalyze() {
        if (tabPosition != 1) {
            analyzeLiveData.value = null
            return
        }
        RetrofitClient.getApiService().getDayMatchAnalyzeList()
            .enqueue(object : BaseCallback<ApiBaseKotlin<DayMatchAnalyzeListModel?>?>() {
                override fun onSuccess(result: ApiBaseKotlin<DayMatchAnalyzeListModel?>?) {
                    analyzeLiveData.value = result?.data
                }

                override fun onFailureCode(code: Int) {
                    analyzeLiveData.value = null
                }
            })

    }


    /**
     * Publishes startingSize through the same LiveData that socket surprise messages feed with
     * surpriseSize, so the latest of the two wins.
     */
    fun loadSurpriseCount() {
        val call = RetrofitClient.getApiService().getSurpriseMatchList(1)
        call?.enqueue(object : BaseCallback<ApiBaseKotlin<SurpriseListModel?>?>() {
                override fun onSuccess(result: ApiBaseKotlin<SurpriseListModel?>?) {
                    surpriseLiveData.value = result?.data?.startingSize
                }
            }
            )
    }

    /**
     * Pages that are not SFC always show 0, and a null result or an error code also falls back to
     * 0.
     */
    private fun loadStartingCount() {
        if (!isSFC) {
            startingLiveData.value = 0
            return
        }
        RetrofitClient.getApiService().getSfcThreadNum().enqueue(object : BaseCallback<ApiBaseKotlin<Int?>?>() {
            override fun onSuccess(result: ApiBaseKotlin<Int?>?) {
                startingLiveData.value = result?.data ?: 0
            }

            override fun onFailureCode(code: Int) {
                startingLiveData.value = 0
            }
        })
    }
}
