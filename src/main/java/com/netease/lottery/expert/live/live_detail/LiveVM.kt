/*
 * Holds the state of one live room and its chat for a given threadId, and exposes it to Compose
 * through PageState. Room details come from getSchemeDetail in loadRoomData. The chat list comes
 * from getLiveChatRoomInfo: first as a full reload in refreshLiveChatRoom, then as a 3-second poll
 * keyed on maxMsgId. WebSocket messages arrive through wsModelObserver once the first refresh-load
 * succeeds. Every chat message from the server passes through dispatchChatBody, and local ones go
 * straight to insertMsg; either way addMsg uses msgSet to drop repeats before an entry reaches
 * mMsgList. Changes to mRoomStatus start or stop the room-info poll and decide which WebSocket
 * channels get subscribed, and onCleared removes the observers and calls SubManager for each
 * subscribed channel.
 */
package com.netease.lottery.expert.live.live_detail

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.netease.hc.base_core.model.BaseModel
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.competition.details.SubManager
import com.netease.lottery.competition.details.SubManagerModel
import com.netease.lottery.competition.details.fragments.chat.ChatViewModel
import com.netease.lottery.compose.PageStatus
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.UserManager
import com.netease.lottery.model.AccusationConfigBean
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.BuySchemeTypeItem
import com.netease.lottery.model.LiveChatMsg
import com.netease.lottery.model.LiveChatTopicMsg
import com.netease.lottery.model.LiveChatUserInfoVo
import com.netease.lottery.model.LiveTaskMsg
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.model.UserLiveRoom
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.network.requestSuspend
import com.netease.lottery.network.websocket.livedata.LiveExpChat
import com.netease.lottery.network.websocket.livedata.LiveExpRoomState
import com.netease.lottery.network.websocket.livedata.MQ
import com.netease.lottery.network.websocket.livedata.SendChatMsgError
import com.netease.lottery.network.websocket.livedata.WSLiveData
import com.netease.lottery.network.websocket.livedata.WSStatus
import com.netease.lottery.network.websocket.livedata.WSStatusLiveData
import com.netease.lottery.network.websocket.model.BodyDataModel
import com.netease.lottery.network.websocket.model.BodyModel
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lottery.network.websocket.model.UserInfo
import com.netease.lottery.network.websocket.model.WSModel
import com.netease.lottery.util.MainThreadLiveData
import com.netease.lottery.util.NicknameUtil
import app.livechat.LiveChatTypeMap
import java.lang.reflect.Type
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * threadId is fixed for the lifetime of the instance and is passed to the scheme-detail and
 * scheme-type requests and to PageState.
 */
class LiveVM(private val threadId: Long) : ViewModel() {


    fun getThreadId(): Long {
        return threadId
    }

    /**
     * Starts at 0, so the first poll in fetchChatList sends 0 until a message with a larger id has
     * passed through dispatchChatBody.
     */
    private var maxMsgId = 0L // 当前最大的 msgId，轮询聊天列表时使用

    private var minMsgId = Long.MAX_VALUE // 当前最小的非 0 msgId

    /**
     * Read only by the fromMessageEcho branch of dispatchChatBody, and every history message is
     * inserted at this same index.
     */
    var insertPosition: Int = 0 // 历史消息在列表中的插入位置

    /**
     * Together with isConnected, this records the last WebSocket status so wsStatusObserver can
     * tell a reconnect from the first OPEN.
     */
    private var wasDisconnected = false

    private var isConnected = false

    var liveId = 0L

    /**
     * This flag and chatSubscribed are set when the matching SubManager.subscribe call is made and
     * cleared by stopSubscriptions, so teardown only touches channels that were subscribed.
     */
    private var roomStateSubscribed = false

    private var chatSubscribed = false

    /**
     * Chat poll started by loopChatList and replaced on each successful full chat reload.
     */
    private var loopChatJob: Job? = null

    /**
     * A non-null job means loopRoomInfo will not start another loop; the mRoomStatus collector in
     * init cancels and clears it when the status leaves 1 and 2.
     */
    var loopRoomJob: Job? = null

    /**
     * Per-second countdown coroutine from scheduleLiveDuration, cancelled and replaced on every
     * successful room-data load.
     */
    private var roomInfoJob: Job? = null

    /**
     * Invoked by loadSchemeTypes after buySchemeTypes has been stored.
     */
    private var callback: (() -> Unit)? = null

    fun getCallback(): (() -> Unit)? {
        return callback
    }

    /**
     * Mirrors the entries of mMsgList: addMsg only lists a body this set accepted, so duplicate
     * detection depends on how LiveChatBody defines equality and hashing.
     */
    private val msgSet = HashSet<LiveChatBody>()

    /**
     * state is never reassigned, so pageState always returns the same PageState; its fields are
     * Compose state, and mutating them drives recomposition.
     */
    private val state = mutableStateOf(PageState(threadId))
    val pageState: PageState
        get() = state.value

    /**
     * Main-looper handler used only to retry refreshLiveChatRoom 3 seconds after a failed chat
     * reload.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val refreshRunnable: Runnable = object : Runnable {
        override fun run() {
            refreshLiveChatRoom()
        }
    }

    companion object

    /**
     * The JvmName gives the generated getter a different JVM name, so it does not clash with the
     * explicit getBuySchemeTypes() method.
     */
    @get:JvmName("buySchemeTypesValue")
    private var buySchemeTypes: List<BuySchemeTypeItem>? = null

    fun getBuySchemeTypes(): List<BuySchemeTypeItem>? {
        return buySchemeTypes
    }

    fun setCallback(callback: (() -> Unit)?) {
        this.callback = callback
    }

    // WebSocketModel
    private val wsModelObserver: Observer<WSModel> = Observer<WSModel> { webSocketModel ->
        // 直播相关
        if (webSocketModel.headers?.mq == MQ.LIVE_EXP_ROOM_STATE.type) {
            // Room-state messages are applied only when the header channel equals the current
            // liveId as a string.
            if (webSocketModel.headers?.channel == liveId.toString()) {
                when (webSocketModel.body?.typeId) {
                    LiveExpRoomState.LIVE_CHAT_ROOM_STATE.id -> {
                        val userLiverRoom = webSocketModel.body?.dataObject as? UserLiveRoom
                        if (userLiverRoom != null) {
                            // 更新SchemeDetail 里的userLiveRoom
                            pageState.mLiveInfoData?.userLiveRoom = pageState.mLiveInfoData?.userLiveRoom?.copy(userLiverRoom)
                            // 更新直播间状态
                            pageState.mRoomStatus = userLiverRoom.roomStatus ?: 0
                            // Writing mRoomStatus here also feeds the snapshotFlow collector in
                            // init, which starts or stops the room-info poll; missing fields fall
                            // back to 0.
                            pageState.mExpOfflineStatus = userLiverRoom.expertOffLine ?: 0
                        }
                    }
                    LiveExpRoomState.LIVE_CHAT_TASK_MSG.id -> {
                        val userTaskMsg = webSocketModel.body?.dataObject as? LiveTaskMsg
                        if (userTaskMsg != null) {
                            if (UserManager.getUser()?.userId != null && userTaskMsg.userId == UserManager.getUser()?.userId) {
                                //判断是否自己，不是自己丢弃这个消息
                                ToastHelper.showToast(userTaskMsg.content)
                                // Replacing the LiveData value with a new WSModel means an
                                // observer that attaches later receives that model rather than
                                // this task message, since LiveData replays its latest value.
                                MainThreadLiveData.setValueSafely(WSLiveData, WSModel())
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        // Chat messages need both the matching channel and a BodyDataModel data object; the delete
        // and notice branches then use plain as casts, which throw if the object is not a
        // LiveChatMsg or LiveChatTopicMsg.
        if (webSocketModel.headers?.mq == MQ.LIVE_EXP_CHAT.type) {
            // 对应直播间的 channel
            if (webSocketModel.headers?.channel == liveId.toString()) {
                // 有数据并且是对应的 channel
                when (webSocketModel.body?.dataObject) {
                    is BodyDataModel -> {
                        when (webSocketModel.body?.typeId) {
                            LiveExpChat.LIVE_CHAT_MSG.id,
                            LiveExpChat.LIVE_CHAT_EXP_MSG.id -> {
                                // process real message
                                val bodyDataModel = webSocketModel.body?.dataObject as BodyDataModel
                                // Live messages are appended at the end of the list, subject to
                                // the type filter in dispatchChatBody and the msgSet check.
                                dispatchChatBody(
                                    LiveChatBody(
                                        bodyDataModel,
                                        webSocketModel.body?.typeId
                                    ), ChatViewModel.fromWebSocket
                                )
                            }
                            // process delete message
                            LiveExpChat.LIVE_CHAT_EXP_MSG_DEL.id -> {
                                val bodyDataModel = webSocketModel.body?.dataObject as LiveChatMsg
                                // Removes only the first listed match, and the body stays in
                                // msgSet, so an equal body arriving later is still treated as a
                                // duplicate.
                                removeMsgById(bodyDataModel.msgId)
                            }
                            LiveExpChat.LIVE_CHAT_NOTICE.id -> {
                                val liveChatTopicMsg = webSocketModel.body?.dataObject as LiveChatTopicMsg
                                // Notice positions other than 1 to 4 change nothing.
                                when (liveChatTopicMsg.content?.noticePosition) {
                                    1 -> { //置顶
                                        pageState.mTopTopicData = webSocketModel.body?.dataObject as LiveChatTopicMsg
                                    }
                                    2 -> { //关闭置顶
                                        pageState.mTopTopicData = null
                                    }
                                    3 -> { //限制用户发言
                                        if (UserManager.getUser()?.userId != null && liveChatTopicMsg.content?.userId == UserManager.getUser()?.userId) { // 限制当前发言的用户
                                            pageState.mUserTalkBan = true
                                        }
                                    }
                                    4 -> { //取消限制用户发言
                                        if (UserManager.getUser()?.userId != null && liveChatTopicMsg.content?.userId == UserManager.getUser()?.userId) { // 取消限制当前用户
                                            pageState.mUserTalkBan = false
                                        }
                                    }
                                }
                            }
                            else -> {}
                        }

                    }
                    else -> {}
                }

            }
        }
    }

    // WebSocket 断网重连
    private val wsStatusObserver: Observer<WSStatus> = Observer<WSStatus> {
        // Each switch to or away from OPEN re-subscribes with retry flag 1: OPEN does so only
        // after an earlier non-OPEN status, and a non-OPEN status does so only if the socket was
        // open. The very first OPEN subscribes nothing because wasDisconnected starts false.
        when (it) {
            WSStatus.OPEN -> { // 恢复连接
                if (wasDisconnected) {
                    subscribeRoomState(1)
                    subscribeChat(1)
                }
                wasDisconnected = false
                isConnected = true
            }

            else -> {
                if (isConnected) {
                    subscribeRoomState(1)
                    subscribeChat(1)
                }
                isConnected = false
                wasDisconnected = true
            }
        }
    }

    /**
     * 获取消息内的数据对象
     */
    @SuppressLint("KtWarning")
    fun parseBodyData(body: BodyModel, channel: MQ): BodyDataModel? {
        // The lookup key is the channel type and typeId joined by an underscore; an unmapped key
        // yields null, and the LiveChatBody built from it then has null data, which skips the
        // msgId tracking in dispatchChatBody.
        val type: Type? = LiveChatTypeMap.getTypeMap()[channel.type + "_" + body.typeId] //直播聊天室消息
        return type?.let { gson.fromJson(body.data, it) }
    }

    /**
     * Created on first use and shared by parseBodyData and the top-message parsing.
     */
    private val gson by lazy { Gson() }

    /**
     * Starts the first full load, which shows Loading and, on success, registers the WebSocket
     * observers.
     */
    init {
        // 首次进入页面，加载数据
        refreshRoomData(isRefresh = true)

        viewModelScope.launch {
            // snapshotFlow emits the current status and then each change, so the room poll runs
            // while the status is 1 or 2; the guard in loopRoomInfo stops a second loop from
            // starting.
            snapshotFlow { pageState.mRoomStatus }.collect { status ->
                if (status == 1 || status == 2) {
                    loopRoomInfo()
                } else {
                    loopRoomJob?.cancel()
                    loopRoomJob = null
                }
            }
        }

        // 登录
        viewModelScope.launch {
            // drop(1) skips the first emitted value, and of the later ones only a switch to
            // logged-in reloads the chat and room data.
            UserManager.getLoginFlow().drop(1).collect { isLogin ->
                if (!isLogin) return@collect
                refreshLiveChatRoom()
                refreshRoomData(false)
            }
        }

        viewModelScope.launch {
            WSStatusLiveData.statusFlow.collect { status ->
                pageState.isNetConnect = status
            }
        }
        // Local clock: mServiceTime advances by 1000 every second, and loadRoomData resets it from
        // the server time on the refresh load.
        viewModelScope.launch {
            while (true) {
                pageState.mServiceTime += 1000
                delay(1000)
            }
        }
    }

    /**
     * Each call starts its own coroutine, so loads triggered close together can overlap.
     */
    fun refreshRoomData(isRefresh: Boolean) {
        viewModelScope.launch { loadRoomData(isRefresh) }
    }

    /**
     * Compose-observable screen state; the lists are snapshot state lists, so add, remove and
     * clear on them also trigger recomposition.
     */
    inner class PageState(val threadId: Long) : BaseModel() {
        // 页面加载标识
        var mPageStatus by mutableStateOf(PageStatus.Init)
        var mRoomStatus by mutableStateOf(0)
        var mExpOfflineStatus by mutableStateOf(0)
        var mLiveInfoData by mutableStateOf<SchemeDetailModel?>(null)
        val mMsgList = mutableStateListOf<LiveChatBody>()
        var mTopTopicData by mutableStateOf<LiveChatTopicMsg?>(null)
        val mAccusationConfigList = mutableStateListOf<AccusationConfigBean?>(null)
        var mUserTalkBan by mutableStateOf(false)
        var mUserInfo by mutableStateOf<LiveChatUserInfoVo?>(null)
        var mLiveUrl by mutableStateOf("")
        var sendMsg by mutableStateOf("")
        var mLiveDuration by mutableStateOf("")
        var isNetConnect by mutableStateOf(true)
        var mIsPlaying by mutableStateOf(false)
        /**
         * Starts at device time and is replaced by the server's serviceTime after the first
         * successful refresh load.
         */
        var mServiceTime by mutableStateOf(System.currentTimeMillis())
    }

    /**
     * isRefresh decides the visible status (Loading before, NoData or Error after) and observer
     * registration; non-refresh loads leave the page status as it was on empty or failed results,
     * while any load with data sets Normal.
     */
    private suspend fun loadRoomData(isRefresh: Boolean) {
        if (isRefresh) {
            pageState.mPageStatus = PageStatus.Loading
        }
        val result = requestSuspend { getSchemeDetail(threadId, 0) }
        if (result.code == ErrorCodes.SUCCESS_CODE) {
            val data = result.data
            if (data == null) {
                if (isRefresh) {
                    pageState.mPageStatus = PageStatus.NoData
                }
            } else {
                pageState.mPageStatus = PageStatus.Normal
                data.userLiveRoom?.let { live ->
                    liveId = live.liveId ?: 0L
                    pageState.mRoomStatus = live.roomStatus ?: 0
                    pageState.mExpOfflineStatus = live.expertOffLine ?: 0
                    pageState.mLiveUrl = live.hlsPullUrl ?: ""
                    val type = object : TypeToken<List<String>>() {}.type
                    // recordUrl carries a JSON array of strings, which is decoded into recordList.
                    live.recordList = Gson().fromJson(live.recordUrl, type)
                }
                pageState.mLiveInfoData = data

                // observeForever has no lifecycle owner, so these observers stay until
                // releaseObservers removes them; they are registered only on a successful refresh
                // load. subscribeRoomState runs after mRoomStatus was set above, so its status
                // check sees the fresh value.
                if (isRefresh) {
                    // 监听 webSocket 状态
                    WSStatusLiveData.observeForever(wsStatusObserver)
                    // 监听接收的消息
                    WSLiveData.observeForever(wsModelObserver)
                    subscribeRoomState(null)
                    pageState.mServiceTime = data.userLiveRoom?.serviceTime?:System.currentTimeMillis()
                }
                // Runs on every successful load and restarts the countdown from this response's
                // serviceTime.
                scheduleLiveDuration(data.userLiveRoom)
            }
        } else {
            // Code 60004 is shown as a loaded page with mRoomStatus 4, which stops the room poll
            // through the collector in init.
            if (result.code == 60004) {
                pageState.mPageStatus = PageStatus.Normal
                pageState.mRoomStatus = 4
            } else if (isRefresh) {
                pageState.mPageStatus = PageStatus.Error
            }
        }
    }

    /**
     * 获取 聊天室 列表
     */
    private suspend fun fetchChatList() {
        // Passing maxMsgId as the cursor; each returned body goes through dispatchChatBody as
        // fromHistory, so it is appended and checked against msgSet.
        val response = requestSuspend { getLiveChatRoomInfo(liveId, maxMsgId) }
        val responseData = response.data
        responseData?.msgList?.forEach { body ->
            body?.let {
                val model = parseBodyData(body, MQ.LIVE_EXP_CHAT)
                val liveChatBody = LiveChatBody(model, body.typeId)
                dispatchChatBody(liveChatBody, ChatViewModel.fromHistory)
            }
        }
        // 如果禁话设置为 2，则用户被禁话
        pageState.mUserTalkBan = responseData?.userInfoVo?.talkStatus == 2
        // Talk ban, user info and the top message are overwritten on every poll, so a response
        // without data clears them all.
        pageState.mUserInfo = responseData?.userInfoVo
        pageState.mTopTopicData = gson.fromJson(responseData?.topMsg?.data,LiveChatTopicMsg::class.java)
    }

    /**
     * On success it reloads room data and the full chat list, then stores the types before
     * invoking callback, so the callback can read them through getBuySchemeTypes.
     */
    @SuppressLint("KtWarning")
    fun loadSchemeTypes() {
        val params = HashMap<String, String>()
        params["threadId"] = threadId.toString()
        val listCall = RetrofitClient.getApiService().getBuySchemeTypes(params)

        listCall.enqueue(object : BaseCallback<ApiBaseKotlin<List<BuySchemeTypeItem>>>() {
            override fun onFailureMessage(message: String?) {
                super.onFailureMessage(message)
                ToastHelper.showToast(message)
            }

            override fun onSuccess(result: ApiBaseKotlin<List<BuySchemeTypeItem>>?) {
                ToastHelper.showToast("")
                refreshRoomData(false)
                refreshLiveChatRoom()
                buySchemeTypes = result?.data
                getCallback()?.invoke()
            }
        })
    }

    /**
     * The result of the report request is not read.
     */
    @SuppressLint("KtWarning")
    fun reportMsg(msgId: Long? = null, type: Int) {
        viewModelScope.launch {
            requestSuspend { reportLiveChatMsg(liveId, msgId, type) }
        }
    }

    private fun removeMsgById(msgId: Long?) {
        // A null msgId also matches bodies whose data or msgId is null.
        val first = pageState.mMsgList.firstOrNull {
            it.data?.msgId == msgId
        }
        first?.let { pageState.mMsgList.remove(it) }
    }


    /**
     * 发送聊天消息到服务器
     */
    fun sendMessage(msg: String) {
        // An empty message never reaches the server.
        if (msg.isEmpty()) {
            ToastHelper.showToast("")
            return
        }

        // On success or a content-check failure the message is shown locally, with the nickname
        // taken from the room's user info or else the masked account nickname. The nickname and
        // talk-ban codes do nothing here, and any other code shows the server message.
        RetrofitClient.getApiService().sendChatMsg(liveId, msg).enqueue(object : BaseCallback<ApiBaseKotlin<BodyDataModel>>() {
            override fun onFailureDetail(code: Int, message: String?) {
                super.onFailureDetail(code, message)
                when (code) {
                    SendChatMsgError.CHAT_MSG_CHECK_CONTENT_ERROR.id -> {
                        // content error
                        addLocalMsg(
                            msg,
                            null,
                            pageState.mUserInfo?.nickname ?: NicknameUtil.maskNickname(UserManager.getUser()?.nickname),
                            UserManager.getUser()?.userId,
                            LiveExpChat.LIVE_CHAT_MSG.id
                        )
                    }
                    SendChatMsgError.CHAT_MSG_SEND_NICKNAME_ERROR.id -> {
                        // 您当前未设置昵称,请设置后再发言
                    }
                    SendChatMsgError.CHAT_USER_DENY_TALK_ERROR.id -> {
                        // 账号已被禁言
                    }
                    else -> ToastHelper.showToast(message)
                }
            }

            override fun onSuccess(result: ApiBaseKotlin<BodyDataModel>?) {
                // The server's msgId is kept on the local copy; without it addLocalMsg stores 0.
                val msgId = result?.data?.msgId

                addLocalMsg(
                    msg,
                    msgId,
                    pageState.mUserInfo?.nickname ?: NicknameUtil.maskNickname(UserManager.getUser()?.nickname),
                    UserManager.getUser()?.userId,
                    LiveExpChat.LIVE_CHAT_MSG.id
                )
            }
        })
    }


    // 添加本地消息到队列，供UI使用
    private fun addLocalMsg(content: String, msgId: Long? = null, userName: String? = null, userId: Long? = null, type: Int) {
        // local data
        val bodyDataModel: BodyDataModel
        // Builds a LiveChatMsg stamped with device time and inserts it directly, bypassing
        // dispatchChatBody, so the tips type reaches the list here even though dispatchChatBody
        // would filter it out. Any type other than these three adds nothing.
        val userInfo = UserInfo()
        userInfo.nickname = userName
        userInfo.userId = userId
        when (type) {
            LiveExpChat.LIVE_CHAT_MSG.id -> {
                bodyDataModel = LiveChatMsg(content)
                bodyDataModel.msgId = msgId ?: 0L
                bodyDataModel.userInfo = userInfo
                bodyDataModel.dateTime = System.currentTimeMillis()
                val body = LiveChatBody(bodyDataModel, LiveExpChat.LIVE_CHAT_MSG.id)
                insertMsg(body)
            }
            LiveExpChat.LIVE_CHAT_MSG_TIPS.id -> {
                bodyDataModel = LiveChatMsg(content)
                bodyDataModel.msgId = msgId ?: 0L
                bodyDataModel.userInfo = userInfo
                bodyDataModel.dateTime = System.currentTimeMillis()
                val body = LiveChatBody(bodyDataModel, LiveExpChat.LIVE_CHAT_MSG_TIPS.id)
                insertMsg(body)
            }
            LiveExpChat.LIVE_CHAT_EXP_MSG.id -> {
                bodyDataModel = LiveChatMsg(content)
                bodyDataModel.msgId = msgId ?: 0L
                bodyDataModel.userInfo = userInfo
                // Only the expert branch marks the sender as expert.
                bodyDataModel.userInfo?.isExpert = true
                bodyDataModel.dateTime = System.currentTimeMillis()
                val body = LiveChatBody(bodyDataModel, LiveExpChat.LIVE_CHAT_EXP_MSG.id)
                insertMsg(body)
            }
        }
    }

    /**
     * 定时刷新直播间状态
     */
    fun loopRoomInfo() {
        // The loop re-checks the status after each load, so a load that changes the status away
        // from 1 or 2 ends it within one cycle.
        if (loopRoomJob != null) return
        loopRoomJob = viewModelScope.launch {
            while (pageState.mRoomStatus == 1 || pageState.mRoomStatus == 2) {
                loadRoomData(isRefresh = false)
                delay(3000L)
            }
        }
    }

    /**
     * The first fetch comes 3 seconds after the loop starts, and the loop ends once mRoomStatus is
     * no longer 2.
     */
    private fun loopChatList() {
        loopChatJob?.cancel()
        loopChatJob = viewModelScope.launch {
            while (pageState.mRoomStatus == 2) {
                delay(3000L)
                fetchChatList()
            }
        }
    }

    /**
     * 获取 聊天室 列表
     */
    fun refreshLiveChatRoom() {
        // A null cursor requests the full list, which on success replaces mMsgList and msgSet
        // entirely. On any other code the handler calls this method again after 3 seconds, and
        // that repeats after each failure until a reload succeeds.
        viewModelScope.launch {
            val response = requestSuspend { getLiveChatRoomInfo(liveId, null) }
            when (response.code) {
                ErrorCodes.SUCCESS_CODE -> {
                    // 接口成功时更新 UI
                    msgSet.clear()
                    pageState.mMsgList.clear()
                    val data = response.data
                    data?.config?.accusationConfigs?.let {
                        pageState.mAccusationConfigList.clear()
                        pageState.mAccusationConfigList.addAll(it)
                    }
                    // 如果禁话设置为 2，则用户被禁话
                    pageState.mUserTalkBan = data?.userInfoVo?.talkStatus == 2
                    pageState.mUserInfo = data?.userInfoVo
                    data?.msgList?.toList()?.forEach {
                        it?.let {
                            val model = parseBodyData(it, MQ.LIVE_EXP_CHAT)
                            val liveChatBody = LiveChatBody(model, it.typeId)
                            // Server messages go in first, so the welcome and expert tips are
                            // appended after them.
                            dispatchChatBody(liveChatBody, ChatViewModel.fromLocal)
                        }
                    }

                    // 进入房间提示
                    data?.config?.welcomeTip?.let {
                        // Tips have no msgId, so each is stored with msgId 0.
                        addLocalMsg(it, null, null, null, LiveExpChat.LIVE_CHAT_MSG_TIPS.id)// 直播通知
                    }
                    // 专家提示
                    data?.config?.expertTip?.let {
                        val expName: String = kotlin.run { response.data?.config?.expertName ?: "" }
                        addLocalMsg(it, null, expName, null, LiveExpChat.LIVE_CHAT_EXP_MSG.id) // 专家名字提示
                    }
                    pageState.mTopTopicData = gson.fromJson(data?.topMsg?.data,LiveChatTopicMsg::class.java)

                    // Subscribing and restarting the poll happen only after a successful reload,
                    // and cancelling first leaves one chat poll at a time.
                    subscribeChat(null)
                    loopChatJob?.cancel()
                    loopChatJob = null
                    loopChatList()

                }
                else -> {
                    handler.postDelayed(refreshRunnable, 3000)
                }
            }
        }

    }

    /**
     * Subscribes only when mRoomStatus is 2; lossNetRetry is null on the first subscribe and 1
     * when wsStatusObserver re-subscribes. The listener ignores every callback, and chatSubscribed
     * is set before any result is known.
     */
    private fun subscribeChat(lossNetRetry: Int?) {
        if (pageState.mRoomStatus == 2) {
            chatSubscribed = true

            SubManager.subscribe(SubManagerModel(MQ.LIVE_EXP_CHAT.type, liveId.toString()), lossNetRetry, object : ModelListener {
                override fun onModelClose(subId: String) {
                }

                override fun onModelSubFail(subId: String, code: Int) {
                }

                override fun onModelSubSuccess(subId: String) {
                }

                override fun onModelUnSub(subId: String) {
                }
            })
        }
    }

    /**
     * Works like subscribeChat but for room-state messages, and is allowed while mRoomStatus is 1
     * or 2.
     */
    private fun subscribeRoomState(lossNetRetry: Int?) {
        if (pageState.mRoomStatus == 1 || pageState.mRoomStatus == 2) {
            roomStateSubscribed = true

            SubManager.subscribe(SubManagerModel(MQ.LIVE_EXP_ROOM_STATE.type, liveId.toString()), lossNetRetry, object : ModelListener {
                override fun onModelClose(subId: String) {
                }

                override fun onModelSubFail(subId: String, code: Int) {
                }

                override fun onModelSubSuccess(subId: String) {
                }

                override fun onModelUnSub(subId: String) {
                }
            })
        }
    }

    /**
     * 接收到的所有消息都会通过这里进行筛选，并记录最大和最小的 msgId
     * @param body 接收到的消息，BodyDataModel data 内容将根据不同的 typeId 转化为不同的 model
     * @param messageFrom 消息来源，决定插入到列表中的位置
     */
    private fun dispatchChatBody(body: LiveChatBody, messageFrom: Int) {
        // maxMsgId only grows, and minMsgId ignores 0, the id local messages carry. Example: ids
        // 5, 0 and 3 leave maxMsgId at 5 and minMsgId at 3. Bodies of filtered-out types still
        // update both bounds.
        body.data?.msgId?.let {
            if (it > maxMsgId) {
                maxMsgId = it
            }
        }
        body.data?.msgId?.let {
            if (it != 0L && it < minMsgId) {
                minMsgId = it
            }
        }

        val typeId = body.typeId
        // Every source accepts only the two chat types. Only fromMessageEcho inserts at
        // insertPosition; the others append.
        when (messageFrom) {
            ChatViewModel.fromMessageEcho -> {
                if (typeId == LiveExpChat.LIVE_CHAT_MSG.id || typeId == LiveExpChat.LIVE_CHAT_EXP_MSG.id) {
                    insertMsg(body, insertPosition)
                }
            }
            ChatViewModel.fromLocal -> {
                if (typeId == LiveExpChat.LIVE_CHAT_MSG.id || typeId == LiveExpChat.LIVE_CHAT_EXP_MSG.id) {
                    insertMsg(body)
                }
            }
            ChatViewModel.fromWebSocket -> {
                if (typeId == LiveExpChat.LIVE_CHAT_MSG.id || typeId == LiveExpChat.LIVE_CHAT_EXP_MSG.id) {
                    insertMsg(body)
                }
            }
            ChatViewModel.fromHistory -> {
                if (typeId == LiveExpChat.LIVE_CHAT_MSG.id || typeId == LiveExpChat.LIVE_CHAT_EXP_MSG.id) {
                    insertMsg(body)
                }
            }
        }
    }

    /**
     * 把消息插入到消息列表，统一去除消息的重复性
     * @param body 由所有入口统一回到这里处理
     * @param position 准备插入的位置，为空时追加到末尾
     */
    @SuppressLint("KtWarning")
    private fun insertMsg(body: LiveChatBody, position: Int? = null): Boolean {
        // Returns whether the body was new.
        return addMsg(body, position)
    }

    private fun addMsg(body: LiveChatBody, position: Int?): Boolean {
        // The set is checked first, so a duplicate never reaches the list; a position outside 0 to
        // the list size makes the indexed add throw.
        if (msgSet.add(body)) {
            if (position != null) {
               pageState.mMsgList.add(position,body)
            } else {
                pageState.mMsgList.add(body)
            }
            return true
        }
        return false
    }

    fun getChatListHistory() {
        // Each history body is inserted at the same insertPosition, so their order is reversed:
        // with insertPosition 0 and history [A, B], A goes to index 0, then B goes to index 0,
        // giving [B, A, ...].
        viewModelScope.launch {
            val response = requestSuspend { getLiveChatHistory(liveId) }
            val currentList = response.data
            if (currentList != null) {
                for (body in currentList) {
                    if (body != null) {
                        val model = parseBodyData(body, MQ.LIVE_EXP_CHAT)
                        val liveChatBody = LiveChatBody(model, body.typeId)
                        dispatchChatBody(liveChatBody, ChatViewModel.fromMessageEcho)
                    }
                }
            }
        }
    }


    /**
     * Clears each flag before calling SubManager.addModel with the same channel and liveId used to
     * subscribe, so a repeated call does nothing more.
     */
    private fun stopSubscriptions() {
        if (roomStateSubscribed) {
            roomStateSubscribed = false
            SubManager.addModel(SubManagerModel(MQ.LIVE_EXP_ROOM_STATE.type, liveId.toString()))
        }
        if (chatSubscribed) {
            chatSubscribed = false
            SubManager.addModel(SubManagerModel(MQ.LIVE_EXP_CHAT.type, liveId.toString()))
        }
    }

    /**
     * The observers were added with observeForever, so they stay registered until this explicit
     * removal.
     */
    private fun releaseObservers() {
        stopSubscriptions()
        WSLiveData.removeObserver(wsModelObserver)
        WSStatusLiveData.removeObserver(wsStatusObserver)
    }

    // 直播时长计算
    private fun scheduleLiveDuration(liveData: UserLiveRoom?) {
        // Cancelling first keeps one countdown at a time; no room, or any status other than 2,
        // clears the text.
        roomInfoJob?.cancel()
        roomInfoJob = null

        if (liveData != null && liveData.roomStatus == 2) {
            roomInfoJob = viewModelScope.launch {
                while (true) {
                    // Counts down to hkDestroyTime from the captured liveData's serviceTime, which
                    // the loop advances by 1000 each second. Example: a difference of 3,725,000 ms
                    // gives hour 1, minute 2, second 5 and the text 1:2:5. If hkDestroyTime is
                    // null, neither the text nor serviceTime changes.
                    val currentTime = liveData.serviceTime ?: 0L
                    val destroyTime = liveData.hkDestroyTime
                    if (destroyTime != null) {
                        val delta = destroyTime - currentTime
                        if (delta <= 0) {
                            pageState.mLiveDuration = "00:00:00"
                        } else {
                            val hour = delta / 3600_000
                            val minute = (delta % 3600_000) / 60_000
                            val second = (delta % 60_000) / 1000
                            pageState.mLiveDuration = "$hour:$minute:$second"

                        }
                        liveData.serviceTime = (liveData.serviceTime ?: 0)+1000
                    }
                    delay(1000)
                }
            }
        } else {
            // 非直播中清空时长
            pageState.mLiveDuration = ""
        }
    }

    /**
     * viewModelScope coroutines are cancelled by the framework when the ViewModel is cleared, but
     * the observers and subscriptions need this explicit release.
     */
    override fun onCleared() {
        super.onCleared()
        releaseObservers()
    }
}
