/*
 * Runs one match's live chat room for the chat screens. It loads the room info and configs, then
 * takes messages from three places: the websocket observer, a 2-second polling loop that runs
 * while the socket is not open, and paged history requests. All of them go through
 * dispatchMessage. dispatchMessage tracks the newest and oldest message ids, which serve as
 * cursors for polling and history, then routes each message by source and type into the
 * deduplicated chat list, the expert-only list, the pending red packet list, or one of the
 * single-purpose LiveData and flows. A Timer counts red packet countdowns down every second, and
 * grab events and grab result messages take packets out of the pending list. loadChatRoomInfo must
 * succeed before any websocket traffic is observed, and setCompetition must come before
 * joinChatRoom can subscribe.
 */
package com.netease.lottery.competition.details.fragments.chat

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.netease.lottery.competition.details.CompetitionMainVM
import com.netease.lottery.competition.details.MQListener
import com.netease.lottery.competition.details.SubManager
import com.netease.lottery.competition.details.SubManagerModel
import com.netease.lottery.database.dao.GameSplitPopupDao
import com.netease.lottery.event.GrabRedPackageEvent
import com.netease.lottery.event.ReadAtMeMsgWarnEvent
import com.netease.lottery.manager.FToastHelper
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.ApiChatHistory
import com.netease.lottery.model.ApiChatMsgRespons
import com.netease.lottery.model.ApiChatRoomInfo
import com.netease.lottery.model.ChatLabelConfigBean
import com.netease.lottery.model.ChatRoomInfoBean
import com.netease.lottery.model.CompetitionModel
import com.netease.lottery.model.DialogModel
import com.netease.lottery.model.TalkLevelConfigBean
import com.netease.lottery.model.UserBean
import com.netease.lottery.model.UserConfigsBean
import com.netease.lottery.model.VoteInfo
import com.netease.lottery.model.VoteLevelConfigBean
import com.netease.lottery.network.ApiCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.network.websocket.livedata.ChatUserLabel
import com.netease.lottery.network.websocket.livedata.ChatUserLevel
import com.netease.lottery.network.websocket.livedata.LiveChat
import com.netease.lottery.network.websocket.livedata.MQ
import com.netease.lottery.network.websocket.livedata.WSLiveData
import com.netease.lottery.network.websocket.livedata.WSStatus
import com.netease.lottery.network.websocket.livedata.WSStatusLiveData
import com.netease.lottery.network.websocket.model.AtHisDivInfo
import com.netease.lottery.network.websocket.model.AtUserIdPosition
import com.netease.lottery.network.websocket.model.BodyDataModel
import com.netease.lottery.network.websocket.model.BodyModel
import com.netease.lottery.network.websocket.model.ChatCompetitionResultModel
import com.netease.lottery.network.websocket.model.ChatGrabRedPackageMessageModel
import com.netease.lottery.network.websocket.model.ChatGrabRedPackageResultMessageModel
import com.netease.lottery.network.websocket.model.ChatResidentExpertModel
import com.netease.lottery.network.websocket.model.ChatUserMedalUpdateModel
import com.netease.lottery.network.websocket.model.EntranceNoticeModel
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lottery.network.websocket.model.LiveChatCloseModel
import com.netease.lottery.network.websocket.model.MessageModel
import com.netease.lottery.network.websocket.model.PointVotePushModel
import com.netease.lottery.network.websocket.model.TaskSendMessageModel
import com.netease.lottery.network.websocket.model.TopNoticeModel
import com.netease.lottery.network.websocket.model.UserInfo
import com.netease.lottery.network.websocket.model.WSModel
import com.netease.lottery.network.websocket.model.WelcomTipModel
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.MainThreadLiveData
import com.netease.lottery.util.UserUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.livechat.LiveChatTypeMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList

/**
 * mMatchId serves as the websocket channel filter and the room info key. It is also the match id
 * that the EventBus grab handler and the vote push handler compare against.
 */
class ChatViewModel(val mMatchId: String) : ViewModel() {

    /**
     * The four source codes are passed to dispatchMessage as from, and each picks its own set of
     * handled types and insert position. The config maps are shared by every ChatViewModel.
     * RoomInfoCallback fills them keyed by level or label id, and entries are only overwritten,
     * never cleared.
     */
    companion object {
        val fromLocal = 0
        val fromWebSocket = 1
        val fromHistory = 2
        val fromMessageEcho = 3
        var userConfigs: MutableMap<Int, UserConfigsBean> = mutableMapOf()
        var talkLevelConfigs: MutableMap<Int, TalkLevelConfigBean> = mutableMapOf()
        var voteLevelConfigs: MutableMap<Int, VoteLevelConfigBean> = mutableMapOf()
        var chatLabelConfigs: MutableMap<Int, ChatLabelConfigBean> = mutableMapOf()
        /**
         * Both return the same userConfigs map object, so writes made through them change the
         * shared config.
         */
        val mLevelMap get() = userConfigs
        fun getUserConfig() = userConfigs
    }

    var pointVoteModel: PointVotePushModel? = null
    /**
     * wasConnected and isConnected hold the last socket state seen by statusObserver, so a rejoin
     * happens only when the state switches between open and not open.
     */
    private var wasConnected: Boolean = false
    private var isConnected: Boolean = false
    /**
     * True while the poll loop should keep rescheduling itself. release and the socket reopening
     * both clear it.
     */
    var isRunning: Boolean = false
    /**
     * Highest msgId seen by dispatchMessage, sent as the cursor of every poll request. It starts
     * at 0 and resetChatState does not touch it.
     */
    private var latestMsgId: Long = 0
    /**
     * Records whether the last addToChatList call inserted at a position (true) or appended
     * (false).
     */
    var isPositionAdd: Boolean = false
    var currentUser: UserBean? = null
    /**
     * Set once joinChatRoom subscribes, so unsubscribeChatRoom does nothing for a room that was
     * never joined.
     */
    private var hasJoinedRoom: Boolean = false
    private var competitionModel: CompetitionModel? = null

    private val gson = Gson()

    val roomBaseInfo = MutableLiveData<ChatRoomInfoBean>()
    val roomInfo = MutableLiveData<ChatRoomInfoBean>()
    val firstPageFlag = MutableLiveData<Int>()
    val firstLoadFlag = MutableLiveData(false)
    val unreadCount = MutableLiveData(0)
    val inputEnabled = MutableLiveData(true)
    val competitionResultFlow = MutableStateFlow<ChatCompetitionResultModel?>(null)
    var isInitialized = true
    val grabUserIds = hashSetOf<Long>()
    val onlyLookExp = MutableLiveData(false)
    private val chatList = MutableLiveData<MutableList<LiveChatBody>>()
    private val expChatList = MutableLiveData<MutableList<LiveChatBody>>()
    /**
     * Switches the screen between all messages and the expert-only list whenever onlyLookExp
     * changes. addToChatList fills both sources.
     */
    val filteredChatList: LiveData<MutableList<LiveChatBody>> = onlyLookExp.switchMap { isOnlyLookExp ->
        if (isOnlyLookExp) expChatList else chatList
    }
    val chatCloseLiveData = MutableLiveData<LiveChatCloseModel>()
    val msgResponseLiveData = MutableLiveData<ApiChatMsgRespons?>()
    val topNoticeLiveData = MutableLiveData<TopNoticeModel>()
    val onlinePersonCount = MutableLiveData<Int>()
    var dialogListLiveData = MutableLiveData<List<DialogModel>>()
    val voteInfoLiveData = MutableLiveData<VoteInfo?>(null)
    /**
     * Red packets still open for grabbing, with one entry per redBizId (see updateRedPacketItem).
     * The Timer changes their countdowns in place on this same list instance.
     */
    val pendingRedPacketList = MutableLiveData<CopyOnWriteArrayList<LiveChatBody>>()
    val singleMessageFlow = MutableStateFlow<LiveChatBody?>(null)
    val systemMessageLiveData = MutableLiveData<LiveChatBody>()
    val pointVoteLiveData = MutableLiveData<LiveChatBody>()
    val entranceNoticeList = CopyOnWriteArrayList<EntranceNoticeModel>()
    val lastEntranceTimeLiveData = MutableLiveData(System.currentTimeMillis())
    /**
     * Dedup set for addToChatList. A body equal to one already received is never added again until
     * resetChatState swaps in a new set.
     */
    private var receivedBodies = hashSetOf<LiveChatBody>()

    // Names the chat screens read these values under.
    val chatRoomInfo get() = roomInfo
    val roomInfoLiveData get() = roomInfo
    val chatRoomNotice get() = roomBaseInfo
    val pageStatus get() = firstPageFlag
    val onlineCount get() = onlinePersonCount
    val dialogList get() = dialogListLiveData
    val topNotice get() = topNoticeLiveData
    val sendResult get() = msgResponseLiveData
    val voteInfo get() = voteInfoLiveData
    val redPackageList get() = pendingRedPacketList
    val redPackageFlow get() = singleMessageFlow
    val screenMessage get() = systemMessageLiveData
    val pointVotePush get() = pointVoteLiveData
    val entranceNoticeTime get() = lastEntranceTimeLiveData
    val competitionResult get() = competitionResultFlow
    val onlyExpert get() = onlyLookExp
    val atMePosition get() = atMeCountLiveData
    val userBean get() = currentUser
    fun setCompetitionModel(competition: CompetitionModel?) = setCompetition(competition)
    fun markAtRead(userId: Long, chatId: String) = markAtMeRead(userId, chatId)
    fun sendMessage(content: String, matchId: String, status: Int, atUserId: AtUserIdPosition?) =
        sendChatMessage(content, matchId, status, atUserId)
    /**
     * lossNetRetry is handed on unchanged; the subscription only happens when the competition's
     * chatStatus is 1.
     */
    fun updateSubscribe(lossNetRetry: Int?) = joinChatRoom(lossNetRetry)

    // Page state shared with the match page and the chat's masks.
    val scrollToAtMe = MutableLiveData<Boolean>()
    val bottomMaskHeight = MutableLiveData<Int>()
    val inPlay = MutableLiveData<Boolean>()
    val chatState = MutableLiveData<Any?>()
    val historyLoading = MutableLiveData<Boolean>()
    /**
     * True when some pending packet has status 1 and a countdown of exactly 0L. For example, a
     * status-1 packet at cutdown 2 turns this true two timer ticks later, unless something removes
     * it first.
     */
    val hasRedPacket: LiveData<Boolean> = pendingRedPacketList.map { list ->
        list.any { (it.data as? ChatGrabRedPackageMessageModel)?.content?.let { c -> c.status == 1 && c.cutdown == 0L } == true }
    }

    // History paging: stops at an empty page; following the latest message stops while paging.
    private var followLatest = true
    private var hasMoreHistory = true
    fun setFollowLatest(follow: Boolean) {
        followLatest = follow
    }
    fun setHasMoreHistory(hasMore: Boolean) {
        hasMoreHistory = hasMore
    }
    /**
     * Example: hasMoreHistory true and followLatest false gives true. While following the latest
     * message it is false, whatever hasMoreHistory says.
     */
    fun needLoadHistory() = hasMoreHistory && !followLatest

    // Vote ids pushed over the websocket, and the vote being settled.
    private val webSocketVoteIds = hashSetOf<Long?>()
    /**
     * Filled only from CHAT_POINT_VOTE_PUSH messages in the websocket branch of dispatchMessage,
     * and entries are never removed here.
     */
    fun getFromWebSocket(): Set<Long?> = webSocketVoteIds
    var clearingVote: PointVotePushModel? = null
        private set
    fun setClearingVote(vote: PointVotePushModel?) {
        clearingVote = vote
    }
    /**
     * Runs the delayed poll requests. release clears every callback and message on it, which drops
     * a poll that is waiting to run.
     */
    val mainHandler = Handler()

    /**
     * Lowest non-zero msgId seen, used as the cursor for loadChatHistory. It is Long.MAX_VALUE
     * until a message arrives and again after each reset.
     */
    private var oldestMsgId: Long = Long.MAX_VALUE
    /**
     * Null means no @-mention of the current user has been counted yet. unreadChatAt fills it
     * once, and resetChatState sets it back to null.
     */
    val atMeCountLiveData = MutableLiveData<Int?>()
    /**
     * Created on first use, which is the cleanup coroutine launched in init.
     */
    private val userDao: GameSplitPopupDao by lazy { RetrofitClient.getDatabase().gameSplitPopupDao() }

    /**
     * Cancelled only in onCleared, so the countdown keeps ticking after release.
     */
    private val refreshTimer = Timer()

    // 每秒刷新一次红包倒计时
    private val refreshTask = object : TimerTask() {
        // Runs on the Timer thread, which is why it uses postValue. Each tick lowers every
        // positive countdown by one, flags that content for update, then re-posts the same list
        // instance so observers redraw. For example, a packet at cutdown 3 reaches 0 on the third
        // tick and stays there.
        override fun run() {
            var updateFlag = false
            pendingRedPacketList.value?.forEach { body ->
                val redPacketModel = body.data as? ChatGrabRedPackageMessageModel
                redPacketModel?.content?.let { content ->
                    if (content.cutdown > 0) {
                        content.cutdown -= 1
                        updateFlag = true
                        content.updateFlag = true
                    }
                }
            }
            if (updateFlag) {
                pendingRedPacketList.postValue(pendingRedPacketList.value)
            }
        }
    }

    /**
     * Passes on only LIVE_CHAT messages on this match's channel whose payload is already a
     * BodyDataModel. Each one is wrapped with the body's typeId and dispatched as fromWebSocket.
     */
    private val webSocketObserver = Observer<WSModel> { ws ->
        if (ws.headers?.mq == MQ.LIVE_CHAT.type) {
            if (ws.headers?.channel == mMatchId) {
                if (ws.body?.dataObject is BodyDataModel) {
                    dispatchMessage(
                        LiveChatBody(
                            ws.body?.dataObject as BodyDataModel,
                            ws.body?.typeId
                        ),
                        fromWebSocket
                    )
                }
            }
        }
    }

    /**
     * Any status other than OPEN starts the poll loop if it is not already running, so messages
     * keep coming over HTTP while the socket is down. OPEN stops the loop after its current
     * request. Each switch between open and not open rejoins with lossNetRetry 1, except the very
     * first OPEN, because wasConnected starts false.
     */
    private val statusObserver = Observer<WSStatus> { status ->
        when (status) {
            WSStatus.OPEN -> {
                isRunning = false
                if (wasConnected) joinChatRoom(1)
                wasConnected = false
                isConnected = true
            }
            else -> {
                if (isConnected) joinChatRoom(1)
                isConnected = false
                wasConnected = true
                if (isRunning.not()) {
                    isRunning = true
                    pollChatMessages(mMatchId)
                }
            }
        }
    }

    /**
     * resetChatState runs first so every list holds a value before the timer or any callback reads
     * it. The countdown ticks every 1000 ms after a 1000 ms delay. The cutoff 24 * 3600 * 1000 is
     * 86,400,000 ms, one day, and fits in an Int before it is subtracted from the Long time.
     */
    init {
        resetChatState()
        refreshTimer.schedule(refreshTask, 1000, 1000)
        EventBus.getDefault().register(this)
        viewModelScope.launch {
            userDao.deleteExpired(System.currentTimeMillis() - 24 * 3600 * 1000)
        }
    }

    /**
     * Called only after a chat message was actually added through the websocket or poll path. If
     * the message @-mentions the current user and nothing is counted yet, it stores the chat list
     * size after the add. For example, nine messages plus this one stores 10. Later mentions leave
     * the value as it is.
     */
    private fun unreadChatAt(body: LiveChatBody) {
        val bodyData = body.data
        if (bodyData is MessageModel) {
            val atUserInfo = bodyData.atUserInfo
            if (atUserInfo?.userId == UserUtil.getUserId() && atMeCountLiveData.value == null) {
                atMeCountLiveData.value = chatList.value?.size
            }
        }
    }

    /**
     * Stops the poll loop and websocket delivery, but leaves the Timer and the EventBus
     * registration for onCleared. It also runs when a LIVE_CHAT_CLOSE message arrives.
     */
    fun release() {
        isRunning = false
        mainHandler.removeCallbacksAndMessages(null)
        WSLiveData.removeObserver(webSocketObserver)
        WSStatusLiveData.removeObserver(statusObserver)
    }

    /**
     * Seeds the pending red packet list from the room's canGrabPack. A red packet from another
     * user is skipped when the sender is blocked. Otherwise it is kept only when the sender's
     * label is the no-label config's label or the current user's label, the same rule
     * addChatMessage uses. Every other body goes to updateRedPacketItem, which ignores non-packet
     * bodies and packets not in status 1. The list is published once, at the end.
     */
    private fun parseCanGrabBody() {
        roomInfo.value?.canGrabPack?.forEach {
            val body = LiveChatBody(parseBodyData(it), it.typeId)
            if (body.typeId == LiveChat.CHAT_GRAB_RED_PACKAGE.id && body.data?.userInfo?.userId != currentUser?.userId?.toLong()) {
                if (CompetitionMainVM.blockUserIds.contains(body.data?.userInfo?.userId)) return@forEach
                if (body.data?.userInfo?.labelId == chatLabelConfigs[ChatUserLabel.NO_LABEL.id]?.labelId) {
                    updateRedPacketItem(body)
                } else if (body.data?.userInfo?.labelId == currentUser?.labelId) {
                    updateRedPacketItem(body)
                }
                return@forEach
            }
            updateRedPacketItem(body)
        }
        MainThreadLiveData.setValueSafely(pendingRedPacketList, pendingRedPacketList.value)
    }

    /**
     * Clears the lists, the dedup set, the pending packets, the @-me count and the history cursor.
     * latestMsgId is kept, so polling carries on from the newest id already seen.
     */
    private fun resetChatState() {
        expChatList.value = ArrayList()
        chatList.value = ArrayList()
        receivedBodies = hashSetOf()
        pendingRedPacketList.value = CopyOnWriteArrayList()
        atMeCountLiveData.value = null
        oldestMsgId = Long.MAX_VALUE
    }

    /**
     * Does nothing unless joinChatRoom has subscribed at least once.
     */
    fun unsubscribeChatRoom() {
        if (!hasJoinedRoom) return
        SubManager.unsubscribe(SubManagerModel(MQ.LIVE_CHAT.type, mMatchId))
    }

    /**
     * Looks up the Gson type under the key "<LIVE_CHAT type>_<typeId>" and parses body.data into
     * it. An unknown typeId gives null, so the LiveChatBody built from it carries no data.
     */
    fun parseBodyData(body: BodyModel): BodyDataModel? {
        val key = MQ.LIVE_CHAT.type + "_" + body.typeId
        val type = LiveChatTypeMap.getTypeMap()[key]
        type?.let {
            return gson.fromJson(body.data, it)
        }
        return null
    }

    /**
     * Asks for messages older than oldestMsgId and feeds them through dispatchMessage as
     * fromMessageEcho, which inserts them at index 1. The listener gets onLoaded after the whole
     * page is dispatched, or onFailed on error.
     */
    fun loadChatHistory(chatId: String?, backcall: HistoryLoadListener) {
        if (chatList.value == null) {
            return
        }
        RetrofitClient.getApiService().getChatHistory(chatId, oldestMsgId).enqueue(HistoryCallback(backcall, this))
    }

    // 轮询新消息，运行期间每 2 秒请求一次
    fun pollChatMessages(chatId: String?) {
        if (chatList.value == null) {
            return
        }
        // Sends latestMsgId as the cursor and dispatches the results as fromHistory. Both success
        // and error reschedule the next round only while isRunning, so clearing it ends the loop
        // after the request in flight.
        RetrofitClient.getApiService().getNewChatMessages(chatId, latestMsgId).enqueue(object : ApiCallback<ApiChatHistory>() {
            override fun onError(message: String?) {
                if (isRunning) {
                    mainHandler.postDelayed({ pollChatMessages(chatId) }, 2000)
                }
            }

            override fun onSuccess(result: ApiChatHistory) {
                result?.data?.forEach { item ->
                    if (item != null) {
                        dispatchMessage(LiveChatBody(parseBodyData(item), item.typeId), fromHistory)
                    }
                }
                if (isRunning) {
                    mainHandler.postDelayed({ pollChatMessages(chatId) }, 2000)
                }
            }
        })
    }

    /**
     * Only a first load touches firstPageFlag: it is set to 1 before the request, then 2 after
     * success or 3 on error. A load with isFirst false changes no flag, but on success it still
     * resets the chat lists.
     */
    fun loadChatRoomInfo(isFirst: Boolean = true) {
        if (isFirst) {
            MainThreadLiveData.setValueSafely(firstPageFlag, 1)
        }
        RetrofitClient.getApiService().getChatRoomInfo(MQ.LIVE_CHAT.type, mMatchId).enqueue(RoomInfoCallback(isFirst, this))
    }

    /**
     * Builds UserInfo from the current user and adds a message of one of three types with msgId 0.
     * It calls addChatMessage directly, bypassing dispatchMessage, so neither cursor moves; any
     * other type is ignored. The user's own message passes the label filter, but dedup still
     * applies.
     */
    fun addLocalMessage(content: String, type: Int) {
        val info = UserInfo()
        info.avatar = currentUser?.avatar
        info.nickname = currentUser?.nickname
        info.userId = currentUser?.userId?.toLong()
        info.labelId = currentUser?.labelId
        info.userLevelId = currentUser?.userLevelId
        info.voteLevelId = currentUser?.voteLevelId
        info.talkLevelId = currentUser?.talkLevelId
        when (type) {
            LiveChat.CHAT_MESSAGE_ENTITY.id -> {
                val model: BodyDataModel = MessageModel(content)
                model.msgId = 0L
                model.userInfo = info
                addChatMessage(LiveChatBody(model, LiveChat.CHAT_MESSAGE_ENTITY.id))
            }
            LiveChat.WELCOME_TIPS_ENTITY.id -> {
                val model: BodyDataModel = WelcomTipModel(content)
                model.msgId = 0L
                model.userInfo = info
                addChatMessage(LiveChatBody(model, LiveChat.WELCOME_TIPS_ENTITY.id))
            }
            LiveChat.AT_HIS_DIV_INFO.id -> {
                val model: BodyDataModel = AtHisDivInfo(content)
                model.msgId = 0L
                model.userInfo = info
                addChatMessage(LiveChatBody(model, LiveChat.AT_HIS_DIV_INFO.id))
            }
        }
    }

    /**
     * Full teardown: release first, then the Timer and the EventBus registration made in init.
     */
    override fun onCleared() {
        super.onCleared()
        release()
        refreshTimer.cancel()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onGrabRedPackageEvent(event: GrabRedPackageEvent) {
        if (event.matchId.toString() != mMatchId) return
        val model = event.model
        val removeModel = pendingRedPacketList.value?.find {
            val redModel = it.data as? ChatGrabRedPackageMessageModel
            val redBizId = redModel?.content?.redBizId
            redBizId != null && redBizId == model?.redBizId
        }
        removeModel?.let { body ->
            model?.updateFlag = true
            (body.data as? ChatGrabRedPackageMessageModel)?.content = model
            LogUtil.d("ChatViewModel", "onGrabRedPackageEvent remove  ${body.hashCode()}  $body")
            pendingRedPacketList.value?.remove(body)
            MainThreadLiveData.setValueSafely(pendingRedPacketList, pendingRedPacketList.value)
        }
    }

    /**
     * Posts ReadAtMeMsgWarnEvent before the request. AtMeReadCallback ignores the response either
     * way.
     */
    fun markAtMeRead(userId: Long, chatId: String) {
        EventBus.getDefault().post(ReadAtMeMsgWarnEvent(chatId))
        RetrofitClient.getApiService().readAtMeMessage(userId, chatId)?.enqueue(AtMeReadCallback())
    }

    /**
     * The @ target is sent as a JSON string under atUserIdInfo, not as a nested object. The
     * message is not added to the chat here; only the response reaches msgResponseLiveData.
     */
    fun sendChatMessage(content: String, matchId: String, status: Int, atUserId: AtUserIdPosition?) {
        val params: MutableMap<String, Any> = HashMap()
        params["content"] = content
        params["chatId"] = matchId
        params["status"] = status
        atUserId?.let {
            val atInfoStr = Gson().toJson(it)
            params["atUserIdInfo"] = atInfoStr
        }
        RetrofitClient.getApiService().postChatMessage(params).enqueue(SendCallback(content, this))
    }

    fun setCompetition(competition: CompetitionModel?) {
        competitionModel = competition
    }

    /**
     * Subscribes only when the competition set through setCompetition has chatStatus 1, so nothing
     * happens while no competition is set. lossNetRetry goes to SubManager as given;
     * statusObserver always passes 1.
     */
    fun joinChatRoom(lossNetRetry: Int?) {
        if (competitionModel?.chatStatus == 1) {
            hasJoinedRoom = true
            SubManager.subscribe(SubManagerModel(MQ.LIVE_CHAT.type, mMatchId), lossNetRetry, JoinCallback())
        }
    }

    /**
     * Callers of loadChatHistory get onLoaded after the page is already in the lists, so the
     * listener sees the updated lists.
     */
    interface HistoryLoadListener {
        fun onLoaded(result: ApiChatHistory?)

        fun onFailed()
    }

    private class HistoryCallback(private val backcall: HistoryLoadListener, private val model: ChatViewModel) : ApiCallback<ApiChatHistory>() {
        override fun onError(message: String?) {
            backcall.onFailed()
        }

        override fun onSuccess(result: ApiChatHistory) {
            result?.data?.forEach { item ->
                if (item != null) {
                    model.dispatchMessage(LiveChatBody(model.parseBodyData(item), item.typeId), fromMessageEcho)
                }
            }
            backcall.onLoaded(result)
        }
    }

    /**
     * On success, the chat state is reset before the room data is set, so reloading drops every
     * message and the dedup set. Config lists merge into the shared maps, and a label config with
     * a null labelId lands under key 0. The websocket observers are attached only here, so no live
     * traffic arrives before the first success. Adding the same observer instance again on a later
     * success does nothing in LiveData.
     */
    private class RoomInfoCallback(private val isFirst: Boolean, private val model: ChatViewModel) : ApiCallback<ApiChatRoomInfo>() {
        override fun onError(message: String?) {
            if (isFirst) {
                MainThreadLiveData.setValueSafely(model.firstPageFlag, 3)
            }
        }

        override fun onSuccess(result: ApiChatRoomInfo) {
            val data = result?.data
            model.resetChatState()
            model.roomBaseInfo.value = data
            model.roomInfo.value = data
            data?.config?.userConfigs?.forEach { userConfigs[it.levelId] = it }
            data?.config?.talkLevelConfigs?.forEach { talkLevelConfigs[it.levelId] = it }
            data?.config?.voteLevelConfigs?.forEach { voteLevelConfigs[it.levelId] = it }
            data?.config?.chatLabelConfigs?.forEach { chatLabelConfigs[it.labelId ?: 0] = it }
            model.parseCanGrabBody()
            WSLiveData.observeForever(model.webSocketObserver)
            WSStatusLiveData.observeForever(model.statusObserver)
            if (isFirst) {
                model.firstLoadFlag.value = true
                MainThreadLiveData.setValueSafely(model.firstPageFlag, 2)
            }
        }
    }

    private class AtMeReadCallback : Callback<ApiBase> {
        override fun onResponse(call: Call<ApiBase>, res: Response<ApiBase>) {
            // ignore
        }

        override fun onFailure(call: Call<ApiBase>, t: Throwable) {
            // ignore
        }
    }

    private class SendCallback(private val content: String?, private val model: ChatViewModel) : Callback<ApiChatMsgRespons> {
        /**
         * body() is null for an unsuccessful HTTP response, and that null is published. Failures
         * publish null as well.
         */
        override fun onResponse(call: Call<ApiChatMsgRespons>, res: Response<ApiChatMsgRespons>) {
            model.msgResponseLiveData.value = res.body()
        }

        override fun onFailure(call: Call<ApiChatMsgRespons>, t: Throwable) {
            model.msgResponseLiveData.value = null
        }
    }

    /**
     * Both subscription callbacks are empty, so joinChatRoom does not react to subscription
     * results.
     */
    private class JoinCallback : MQListener {
        override fun onLiveMessage(model: SubManagerModel) {}
        override fun onLiveMessageChanged(model: SubManagerModel) {}
    }

    /**
     * Adds only bodies not yet in receivedBodies and returns whether it added. With a position,
     * the body goes to min(position, size); for example, position 1 in an empty list lands at 0.
     * Without one, it is appended. Reassigning the list to itself is what notifies observers. Chat
     * messages and red packets whose userLevelId is CHAT_USER_LEVEL_6 also enter expChatList, at
     * the front whenever a position was given.
     */
    fun addToChatList(body: LiveChatBody, position: Int? = null): Boolean {
        if (receivedBodies.add(body)) {
            position?.let {
                isPositionAdd = true
                chatList.value?.let { list -> list.add(minOf(it, list.size), body) }
            } ?: run {
                isPositionAdd = false
                chatList.value?.add(body)
            }
            chatList.value = chatList.value
            if (body.typeId == LiveChat.CHAT_MESSAGE_ENTITY.id || body.typeId == LiveChat.CHAT_GRAB_RED_PACKAGE.id) {
                body.data?.userInfo?.userLevelId?.let { levelId ->
                    if (levelId == ChatUserLevel.CHAT_USER_LEVEL_6.levelId) {
                        position?.let {
                            isPositionAdd = true
                            expChatList.value?.add(0, body)
                        } ?: run {
                            isPositionAdd = false
                            expChatList.value?.add(body)
                        }
                        expChatList.value = expChatList.value
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * Acts only on status-1 packets. A redBizId already pending is replaced in place and a new one
     * is appended, so there is one entry per redBizId. For example, pending [A, B] plus a new
     * status-1 B gives [A, new B]. It does not publish; callers do.
     */
    private fun updateRedPacketItem(body: LiveChatBody) {
        val bodyModel = body.data as? ChatGrabRedPackageMessageModel
        val content = bodyModel?.content ?: return
        if (content.status == 1) {
            val index = pendingRedPacketList.value?.indexOfFirst {
                val model = it.data as? ChatGrabRedPackageMessageModel
                model?.content?.redBizId == content.redBizId
            } ?: -1
            if (index < 0) {
                pendingRedPacketList.value?.add(body)
            } else {
                pendingRedPacketList.value?.set(index, body)
            }
        }
    }

    /**
     * Adds the packet to the chat first. Only if it passed the filter and dedup does it also enter
     * the pending list, which is then published.
     */
    private fun addGrabRedPacket(body: LiveChatBody, position: Int? = null): Boolean {
        val addSuccess = addChatMessage(body, position)
        if (addSuccess) {
            updateRedPacketItem(body)
            MainThreadLiveData.setValueSafely(pendingRedPacketList, pendingRedPacketList.value)
        }
        return addSuccess
    }

    /**
     * Touches the pending list only when the result is the last grab or the grabber is the current
     * user. The matching packet becomes status 3 if the current user grabbed it, otherwise status
     * 2, and is then removed and published. For example, a result with lastGrab true and another
     * user's userId closes the packet but returns false.
     */
    private fun handleRedPacketResult(body: LiveChatBody, position: Int? = null): Boolean {
        val resultModel = body.data as? ChatGrabRedPackageResultMessageModel ?: return false
        if (resultModel.content?.lastGrab == true || resultModel.content?.grabUid == UserUtil.getUserId()) {
            val removeModel = pendingRedPacketList.value?.find {
                val redModel = it.data as? ChatGrabRedPackageMessageModel
                val redBizId = redModel?.content?.redBizId
                redBizId != null && redBizId == resultModel.content?.redBizId
            }
            if (removeModel != null) {
                (removeModel.data as? ChatGrabRedPackageMessageModel)?.content?.let { content ->
                    if (resultModel.content?.grabUid == UserUtil.getUserId()) {
                        content.status = 3
                        content.updateFlag = true
                    } else if (resultModel.content?.lastGrab == true) {
                        content.status = 2
                        content.updateFlag = true
                    }
                }
            }
            removeModel?.let { item ->
                LogUtil.d("ChatViewModel", "addChatGrabRedPackageResult remove  ${item.hashCode()}  $item")
                pendingRedPacketList.value?.remove(item)
                MainThreadLiveData.setValueSafely(pendingRedPacketList, pendingRedPacketList.value)
            }
        }
        // 只有本人的抢红包结果才加入列表
        return if (resultModel.content?.userId == UserUtil.getUserId()) {
            addChatMessage(body, position)
        } else false
    }

    /**
     * The filter in front of addToChatList. For chat messages and red packets, the current user's
     * own always pass, blocked senders are dropped, and others pass only with the no-label
     * config's labelId or the current user's labelId. If chatLabelConfigs has no NO_LABEL entry,
     * that lookup is null, so only senders with a null labelId pass that check. Every other type
     * goes straight to addToChatList.
     */
    fun addChatMessage(body: LiveChatBody, position: Int? = null): Boolean {
        if (body.typeId == LiveChat.CHAT_MESSAGE_ENTITY.id || body.typeId == LiveChat.CHAT_GRAB_RED_PACKAGE.id) {
            if (body.data?.userInfo?.userId == currentUser?.userId?.toLong()) {
                return addToChatList(body, position)
            }
            if (CompetitionMainVM.blockUserIds.contains(body.data?.userInfo?.userId)) {
                return false
            }
            if (body.data?.userInfo?.labelId == chatLabelConfigs[ChatUserLabel.NO_LABEL.id]?.labelId) {
                return addToChatList(body, position)
            } else if (body.data?.userInfo?.labelId == currentUser?.labelId) {
                return addToChatList(body, position)
            }
        } else {
            return addToChatList(body, position)
        }
        return false
    }

    /**
     * The id tracking runs before the type checks, so even types that are then dropped move the
     * cursors. For example, ids 105, 0 and 98 arriving from a fresh state leave latestMsgId 105
     * and oldestMsgId 98, because 0 never counts as oldest.
     */
    fun dispatchMessage(body: LiveChatBody, from: Int) {
        // 记录最新的消息ID，用于轮询新消息
        body.data?.msgId?.let {
            if (it.toLong() > latestMsgId) {
                latestMsgId = it.toLong()
            }
        }

        // 记录最早的消息ID，用于历史消息请求
        body.data?.msgId?.let {
            if (it.toLong() != 0L && it.toLong() < oldestMsgId) {
                oldestMsgId = it.toLong()
            }
        }

        // Each source handles its own set of typeIds and silently drops the rest. Only
        // fromMessageEcho passes position 1. Entrance notices, resident expert, medal, point vote,
        // competition result and task messages are handled only when they come from the websocket.
        when (from) {
            fromMessageEcho -> {
                when (body.typeId) {
                    LiveChat.BEABOUTTO_MATCH_ENTITY.id,
                    LiveChat.CHAT_MESSAGE_ENTITY.id,
                    LiveChat.GET_PRIZE_MESSAGE_ENTITY.id,
                    LiveChat.CHAT_GROUP_BUY_SHARE.id -> {
                        addChatMessage(body, 1)
                    }
                    LiveChat.CHAT_GRAB_RED_PACKAGE.id -> {
                        addGrabRedPacket(body, 1)
                    }
                    LiveChat.CHAT_GRAB_RED_PACKAGE_RESULT.id -> {
                        handleRedPacketResult(body, 1)
                    }
                    LiveChat.CHAT_GIFT.id,
                    LiveChat.CHAT_HOT_SCHEME.id -> {
                        addChatMessage(body, 1)
                    }
                }
            }
            // Handles the same types as fromMessageEcho, but appends them at the end.
            fromLocal -> {
                when (body.typeId) {
                    LiveChat.BEABOUTTO_MATCH_ENTITY.id,
                    LiveChat.CHAT_MESSAGE_ENTITY.id,
                    LiveChat.GET_PRIZE_MESSAGE_ENTITY.id,
                    LiveChat.CHAT_GROUP_BUY_SHARE.id -> {
                        addChatMessage(body)
                    }
                    LiveChat.CHAT_GRAB_RED_PACKAGE.id -> {
                        addGrabRedPacket(body)
                    }
                    LiveChat.CHAT_GRAB_RED_PACKAGE_RESULT.id -> {
                        handleRedPacketResult(body)
                    }
                    LiveChat.CHAT_GIFT.id,
                    LiveChat.CHAT_HOT_SCHEME.id -> {
                        addChatMessage(body)
                    }
                }
            }
            fromWebSocket -> {
                when (body.typeId) {
                    LiveChat.BEABOUTTO_MATCH_ENTITY.id -> {
                        addChatMessage(body)
                    }
                    LiveChat.CHAT_MESSAGE_ENTITY.id -> {
                        if (addChatMessage(body)) {
                            unreadChatAt(body)
                        }
                    }
                    LiveChat.GET_PRIZE_MESSAGE_ENTITY.id -> {
                        addChatMessage(body)
                    }
                    // The notice is queued and timestamped only when showMsg is true, but the
                    // online count is updated for every notice and falls back to 0. A payload that
                    // is not a notice returns from dispatchMessage.
                    LiveChat.ENTRANCE_NOTICE_1.id -> {
                        val content = body.data as? EntranceNoticeModel ?: return
                        if (content.content?.showMsg == true) {
                            entranceNoticeList.add(content)
                            lastEntranceTimeLiveData.value = System.currentTimeMillis()
                        }
                        onlinePersonCount.value = content.content?.onlinePerson ?: 0
                    }
                    // Publishes the close message, then stops polling and websocket delivery
                    // through release.
                    LiveChat.LIVE_CHAT_CLOSE.id -> {
                        val closeMsg = body.data as? LiveChatCloseModel ?: return
                        chatCloseLiveData.value = closeMsg
                        release()
                    }
                    LiveChat.TOP_ANNOUNCE.id -> {
                        val topModel = body.data as? TopNoticeModel ?: return
                        topNoticeLiveData.value = topModel
                    }
                    // Changes the current room info in place and reassigns it to notify observers.
                    // After a room load, roomBaseInfo holds the same object, so it carries the
                    // change without notifying its own observers.
                    LiveChat.CHAT_RESIDENTEXPERT_ENTITY.id -> {
                        val expertModel = body.data as? ChatResidentExpertModel ?: return
                        roomInfo.value?.redidentExpert = expertModel.content
                        roomInfo.value = roomInfo.value
                    }
                    // Only the current user's medal update replaces dialogListLiveData, and only
                    // when it carries data.
                    LiveChat.CHAT_USER_MEDAL_UPDATE.id -> {
                        val medalModel = body.data as? ChatUserMedalUpdateModel
                        if (medalModel != null && medalModel.userId == UserUtil.getUserId()) {
                            val data = medalModel.data
                            data?.let {
                                dialogListLiveData.value = it
                            }
                        }
                    }
                    LiveChat.CHAT_GROUP_BUY_SHARE.id -> {
                        addChatMessage(body)
                    }
                    // singleMessageFlow receives the packet only when it was newly added and
                    // passed the filter.
                    LiveChat.CHAT_GRAB_RED_PACKAGE.id -> {
                        if (addGrabRedPacket(body)) {
                            singleMessageFlow.value = body
                        }
                    }
                    LiveChat.CHAT_GRAB_RED_PACKAGE_RESULT.id -> {
                        handleRedPacketResult(body)
                    }
                    // The gift is sent to systemMessageLiveData only when it was newly added and
                    // the gift animation switch is on.
                    LiveChat.CHAT_GIFT.id -> {
                        if (addChatMessage(body) && SwitchManager.isGiftAnimOpen()) {
                            MainThreadLiveData.setValueSafely(systemMessageLiveData, body)
                        }
                    }
                    // Only a vote for this match is recorded in webSocketVoteIds and published;
                    // matchInfoId is compared with mMatchId as text.
                    LiveChat.CHAT_POINT_VOTE_PUSH.id -> {
                        val voteModel = body.data as? PointVotePushModel
                        if (voteModel?.matchInfoId.toString() == mMatchId) {
                            if (from == fromWebSocket) webSocketVoteIds.add(voteModel?.newVoteId)
                            MainThreadLiveData.setValueSafely(pointVoteLiveData, body)
                        }
                    }
                    LiveChat.CHAT_HOT_SCHEME.id -> {
                        addChatMessage(body)
                    }
                    LiveChat.CHAT_COMPETITION_RESULT.id -> {
                        val resultModel = body.data as? ChatCompetitionResultModel
                        competitionResultFlow.value = resultModel
                    }
                    // A task message with no userId is shown to everyone; otherwise it is shown
                    // only to its own user.
                    LiveChat.CHAT_TASK_SEND_MESSAGE.id -> {
                        val taskMsg = body.data as? TaskSendMessageModel
                        if (null != taskMsg && (taskMsg.userId == null || taskMsg.userId == UserUtil.getUserId())) {
                            FToastHelper.showToast(taskMsg.message)
                        }
                    }
                }
            }
            // Poll results are handled much like websocket chat content, with close and top
            // announce included. Red packets arriving here never reach singleMessageFlow.
            fromHistory -> {
                when (body.typeId) {
                    LiveChat.BEABOUTTO_MATCH_ENTITY.id -> {
                        addChatMessage(body)
                    }
                    LiveChat.CHAT_MESSAGE_ENTITY.id -> {
                        if (addChatMessage(body)) {
                            unreadChatAt(body)
                        }
                    }
                    LiveChat.GET_PRIZE_MESSAGE_ENTITY.id -> {
                        addChatMessage(body)
                    }
                    LiveChat.LIVE_CHAT_CLOSE.id -> {
                        val closeMsg = body.data as? LiveChatCloseModel ?: return
                        chatCloseLiveData.value = closeMsg
                        release()
                    }
                    LiveChat.TOP_ANNOUNCE.id -> {
                        val topModel = body.data as? TopNoticeModel ?: return
                        topNoticeLiveData.value = topModel
                    }
                    LiveChat.CHAT_GROUP_BUY_SHARE.id -> {
                        addChatMessage(body)
                    }
                    LiveChat.CHAT_GRAB_RED_PACKAGE.id -> {
                        addGrabRedPacket(body)
                    }
                    LiveChat.CHAT_GRAB_RED_PACKAGE_RESULT.id -> {
                        handleRedPacketResult(body)
                    }
                    LiveChat.CHAT_GIFT.id,
                    LiveChat.CHAT_HOT_SCHEME.id -> {
                        addChatMessage(body)
                    }
                }
            }
        }
    }
}
