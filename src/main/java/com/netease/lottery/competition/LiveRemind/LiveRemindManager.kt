/*
 * Turns live match and comment messages from the shared WebSocket into on-screen tips, sounds,
 * vibrations and surprise-match dialogs, filtered by the user's remind settings and followed
 * matches. register() must run first: it attaches forever-observers to the socket status and
 * message LiveData and loads the followed ids and settings, and unregister() must undo it. When
 * the socket reports OPEN, the MQ topics are subscribed, and each incoming message is checked by
 * both the match handler and the surprise handler. Match events go into tipsQueue, which a Handler
 * loop drains in batches every 3.5 s, so enqueuing and display are decoupled. remindLiveData,
 * followedMatchIds and currentBasketballMatchId are shared state that the queue filter and the
 * effect players read at display time, not at arrival time.
 */
package com.netease.lottery.competition.LiveRemind

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Handler
import android.os.Vibrator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.netease.lottery.SplashActivityLifecycleCallbacks
import com.netease.lottery.app.Lottery
import com.netease.lottery.event.FollowMatchEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.manager.popup.dialog.SurpriseMatchDialog
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.LiveRemindModel
import com.netease.lottery.model.LiveRemindTipsModel
import com.netease.lottery.model.UserModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.network.websocket.livedata.CommentEvent
import com.netease.lottery.network.websocket.livedata.MQ
import com.netease.lottery.network.websocket.livedata.MatchLive
import com.netease.lottery.network.websocket.livedata.WSLiveData
import com.netease.lottery.network.websocket.livedata.WSStatus
import com.netease.lottery.network.websocket.livedata.WSStatusLiveData
import com.netease.lottery.network.websocket.model.SurpriseWSModel
import com.netease.lottery.network.websocket.model.WSModel
import com.netease.lottery.util.CacheUtil
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 直播提醒管理器
 * <p>
 * 目前只支持足球、竞彩篮球的提醒。
 **/
object LiveRemindManager {
    // fields

    private val context get() = Lottery.instance

    /**
     * 提醒相关的设置
     * */
    val remindLiveData = object : MutableLiveData<LiveRemindModel>() {

        // The same key is used for both reading and writing, so a cached model is restored across
        // process restarts; it must be declared before init because the init assignment already
        // calls the overridden setValue, which uses it.
        private val cacheKey = LiveRemindManager::class.java.name

        init {
            // A missing entry, or an entry that is not a LiveRemindModel, yields null here and
            // falls back to a default model.
            val cache = CacheUtil.get(cacheKey) as? LiveRemindModel
            // 首先给一个默认值
            value = cache ?: LiveRemindModel()
        }

        // Every assignment, including null and the init default, is written back to the cache.
        // LiveData requires setValue on the main thread.
        override fun setValue(value: LiveRemindModel?) {
            super.setValue(value)
            CacheUtil.put(value, cacheKey)
        }
    }
    /**
     * Read fresh on every access, so checks made while a tip is shown use the latest settings. It
     * is null only if null was assigned.
     */
    val remindModel get() = remindLiveData.value

    /** Callers written against a Java-style singleton reach this same object. */
    val instance get() = this

    /** 是否静音 */
    var soundMuted: Boolean = false
        get() = field
        /**
         * The JVM name is changed because the property's default setter would clash with the
         * explicit setSoundMuted(Boolean) function below, which has the same JVM signature.
         */
        @JvmName("updateSoundMuted")
        set(value) {
            field = value
        }

    /** 是否允许惊喜赛事的提醒 */
    var isSurpriseEnabled: Boolean = true
        get() = field
        set(value) {
            // Local switch only; surprise dialogs also need the server-side surpriseMatch flag to
            // be 1.
            field = value
        }

    /** 关注赛事的ids */
    private val followedMatchIds = HashSet<String>()

    /** 音效播放器 */
    private val soundPool = SoundPool(5, AudioManager.STREAM_MUSIC, 0)

    /**
     * * key：0-足球进球音效1，1-足球进球音效2，2-足球红牌，3-篮球进球
     * * value：SoundPool加载文件后的id
     */
    private val soundIds = hashMapOf(
        0 to soundPool.load(context, R.raw.football_goal_1, 1),
        1 to soundPool.load(context, R.raw.football_goal_2, 1),
        2 to soundPool.load(context, R.raw.football_red_card, 1),
        3 to soundPool.load(context, R.raw.basketball_goal, 1),
    )

    /**
     * 竞彩篮球当前显示的赛事id
     * */
    var currentBasketballMatchId = -1L

    /**
     * Same effect as assigning soundMuted; it mutes sounds only, and vibrations still follow their
     * own settings.
     */
    fun setSoundMuted(muted: Boolean) {
        soundMuted = muted
    }

    /** A match page in the foreground limits the basketball tips to its match; -1 when it leaves. */
    fun setCurrentMatchId(matchId: Long) {
        // isCurrentBasketballMatch treats 0 as "any match"; every other value, including the
        // initial -1, only lets basketball goal effects through for a model whose matchInfoId
        // equals it exactly.
        currentBasketballMatchId = matchId
    }

    /**
     * 当前要展示的提示
     * */
    private var tipsQueue = CopyOnWriteArrayList<LiveRemindTipsModel>()

    /**
     * 表示循环执行[tipsRunnable]的循环任务是否启动了
     * */
    private var tipsLoopRunning = false

    /**
     * 监听websocket连接状态
     * <p>
     * 订阅相关事件
     */
    private val statusObserver = Observer<WSStatus> {
        // Subscriptions are sent on every transition to OPEN, so a reconnect subscribes again;
        // other states are ignored.
        if (it == WSStatus.OPEN) {
            subscribeToMq()
        }
    }

    /**
     * 监听比分、评论相关的消息
     */
    private val messageObserver = Observer<WSModel> {
        // Both handlers receive every message and each filters on its own headers, so one message
        // can feed at most the branch whose mq type matches.
        handleMatchEvent(it)
        // Surprise handling runs after match handling, and neither depends on the other's result.
        handleSurpriseEvent(it)
    }

    /**
     * 循环跑的任务
     * <p>
     * 从队列中取出要显示的消息分发给接收器
     * */
    private val handler = Handler()
    /**
     * The Handler is created without a Looper argument, so it binds to the thread that first
     * initializes this object, and run() executes there.
     */
    private val tipsRunnable: Runnable = object : Runnable {
        override fun run() {
            // 获取赛事列表
            val tipsList = ArrayList<LiveRemindTipsModel>()
            // Only eligible tips count towards the limit of 3, while rejected ones are still
            // removed. Example: for a queue of [A rejected, B, C, D, E], A is dropped, B, C and D
            // are shown, and E waits for the next run.
            while (tipsQueue.isNotEmpty() && tipsList.size < MAX_LIVE_REMIND_TIPS_SHOW_COUNT) {
                // The head is read and then removed separately; newly arriving tips are appended
                // at the tail, so the order stays first-in, first-out.
                val tips = tipsQueue[0]
                // 判断足球和竞彩篮球是否满足条件，若满足则放入队列
                val isTiesEligible = isTipEligible(tips)
                if (isTiesEligible) tipsList.add(tips)
                // 从队列中移除
                tipsQueue.removeAt(0)
            }
            // A non-empty batch re-posts this runnable, so the loop continues until a run finds no
            // eligible tips at all.
            if (tipsList.isNotEmpty()) {
                // 展示赛事提醒
                LiveRemindTipsHost.setTips(tipsList)
                // 声音和震动
                val tips = tipsList.firstOrNull { it.type == MatchLive.MATCH_LIST_FOOTBALL.id }
                // Only the first football-type tip in the batch triggers sound or vibration, so a
                // batch of three goals produces a single effect.
                playFootballEffects(tips)
                // 继续展示
                handler.postDelayed(this, 3500L)
            } else {
                // 当提示队列为空时，隐藏提示
                LiveRemindTipsHost.setTips(emptyList())
                // Clearing the flag here is what allows startTipsLoop to post again when the next
                // tip arrives; leaving it set would stop every later tip from being shown.
                tipsLoopRunning = false
            }
        }
    }

    /**
     * Called after every enqueue. The flag keeps a single runnable chain alive, so bursts of
     * messages do not multiply the 3.5 s cadence.
     */
    private fun startTipsLoop() {
        if (!tipsLoopRunning) {
            tipsLoopRunning = true
            // post rather than a direct run, so the first batch is built on the Handler's thread
            // after the current message finishes.
            handler.post(tipsRunnable)
        }
    }

    /**
     * 订阅MQ中的各个事件
     * <p>
     * 前提条件是已经建立了WebSocket连接
     */
    private fun subscribeToMq() {
        // 订阅比分
        RetrofitClient.apiService
            .subscribeMq(MQ.MATCH_EVENT.type, "1", null)
            .enqueue(object : BaseCallback<ApiBase>() {
                // Result ignored; a failed subscription is not retried until the next OPEN status.
                override fun onSuccess(base: ApiBase?) {}
                override fun onFailureMessage(msg: String?) {}
            })
        // 订阅评论
        RetrofitClient.apiService
            .subscribeMq(MQ.COMMENT_EVENT.type, "1", null)
            .enqueue(object : BaseCallback<ApiBase>() {
                // Same as above: the outcome is ignored and recovery depends on the next OPEN.
                override fun onSuccess(base: ApiBase?) {}
                override fun onFailureMessage(msg: String?) {}
            })
        // 订阅聊天，来自@人
        RetrofitClient.apiService
            .subscribeMq(MQ.CHAT_ATME_MSG_EVENT.type, "1", null)
            .enqueue(object : BaseCallback<ApiBase>() {
                // Same as above for the chat topic; no match or surprise handling here reads it.
                override fun onSuccess(base: ApiBase?) {}
                override fun onFailureMessage(msg: String?) {}
            })
    }

    /**
     * 注册
     * <p>
     * 调用的时候会加载关注的赛事、开关配置等
     */
    fun register() {
        // observeForever has no lifecycle owner, so these observers stay attached until unregister
        // removes them.
        WSStatusLiveData.instance.observeForever(statusObserver)
        WSLiveData.instance.observeForever(messageObserver)
        // 从本地获取
        followedMatchIds.clear()
        // The locally saved ids are loaded first, so follow checks work before the server reply
        // arrives, which then replaces the set.
        val localData = SpUtil.get("SP_FOLLOW_LIST", HashSet<String>())
        followedMatchIds.addAll(localData)
        // 从服务端获取
        fetchRemindConfig()
        // Both requests are asynchronous; until they return, the cached settings and ids are in
        // effect.
        fetchFollowList()
        // EventBus throws if the same subscriber registers twice, so a repeated register() is
        // guarded here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 解除注册
     * <p>
     * 需要跟[register]配对使用
     */
    fun unregister() {
        WSStatusLiveData.instance.removeObserver(statusObserver)
        WSLiveData.instance.removeObserver(messageObserver)
        // Unlike register, there is no isRegistered check, so calls must pair with an earlier
        // register.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 从服务端获取用户配置的直播提醒偏好
     */
    fun fetchRemindConfig() {
        RetrofitClient.apiService
            .remindConfig()
            .enqueue(object : BaseCallback<ApiBaseKotlin<LiveRemindModel>>() {
                override fun onFailureMessage(msg: String?) {}
                // A response with null data keeps the current settings; the assignment goes
                // through the overridden setValue and is cached.
                override fun onSuccess(base: ApiBaseKotlin<LiveRemindModel>?) {
                    base?.data?.let {
                        remindLiveData.value = it
                    }
                }
            })
    }

    /**
     * 从服务端获取用户关注的赛事信息
     * */
    private fun fetchFollowList() {
        RetrofitClient.apiService
            .followList()
            .enqueue(object : BaseCallback<ApiBaseKotlin<Set<String>>>() {
                override fun onFailureMessage(msg: String?) {}
                override fun onSuccess(base: ApiBaseKotlin<Set<String>>?) {
                    val list = base?.data
                    // The server list replaces local ids wholesale, including any optimistic
                    // change from updateFollow, and is saved for the next register.
                    if (list != null) {
                        followedMatchIds.clear()
                        followedMatchIds.addAll(list)
                        SpUtil.put("SP_FOLLOW_LIST", list.toList())
                    }
                }

            })
    }

    // region event listener

    /**
     * 监听登陆、退出登陆
     */
    @Subscribe
    fun onEvent(event: LoginEvent) {
        // Any event with a non-null isLogin, whether login or logout, reloads both settings and
        // follows.
        if (event.isLogin != null) {
            fetchRemindConfig()
            fetchFollowList()
        }
    }

    /**
     * 监听用户信息的变化
     */
    @Subscribe
    fun onEvent(event: UserModel) {
        // Any posted UserModel reloads settings only; followed ids are left as they are.
        fetchRemindConfig()
    }

    /**
     * 监听用户关注赛事
     * */
    @Subscribe
    fun updateFollow(event: FollowMatchEvent) {
        // The local set is updated immediately so that tips already queued see the change; the
        // fetch below then overwrites it with the server's list.
        for (model in event.getFollowMatchList()) {
            if (model.hasFollow) {
                followedMatchIds.add(model.matchId.toString())
            } else {
                followedMatchIds.remove(model.matchId.toString())
            }
        }
        // 重新获取关注的赛事
        fetchFollowList()
    }

    // endregion event listener

    // region websocket

    /**
     * 接收比分事件
     * <p>
     * 加入提示队列，然后播放音效
     */
    private fun handleMatchEvent(webSocketModel: WSModel) {
        // Only match events on channel "1", the channel subscribed in subscribeToMq, are handled.
        if (webSocketModel.headers?.mq == MQ.MATCH_EVENT.type && webSocketModel.headers?.channel == "1") {
            // A body that is not a list ends handling; within the list, items that are not
            // AppMatchInfoModel are skipped.
            val list = webSocketModel.body?.dataObject as? List<*> ?: return
            for (item in list) {
                val model = item as? AppMatchInfoModel ?: continue
                // Category 2 is the value the basketball checks require; every other category,
                // including unknown ones, is queued and left to isTipEligible to reject.
                when (model.lotteryCategoryId) {
                    2 -> {
                        // Only basketball follow hints become tips; other basketball events skip
                        // the queue and go straight to sound and vibration.
                        if (webSocketModel.body?.typeId == MatchLive.MATCH_LIST_BASKETBALL_FOLLOW_HINT.id) {
                            tipsQueue.add(
                                LiveRemindTipsModel(
                                    appMatchInfoModel = model,
                                    type = webSocketModel.body?.typeId,
                                )
                            )
                            startTipsLoop()
                        } else {
                            // 篮球的提示只显示一场，哪场展示由前台控制
                            playBasketballEffects(model)
                        }
                    }
                    else -> {
                        tipsQueue.add(
                            LiveRemindTipsModel(
                                appMatchInfoModel = model,
                                type = webSocketModel.body?.typeId,
                            )
                        )
                        startTipsLoop()
                    }
                }
            }
        }
    }

    /**
     * 接收惊喜赛事事件
     */
    private fun handleSurpriseEvent(msg: WSModel) {
        // Both the server's surpriseMatch flag and the local switch must be on.
        if (remindModel?.surpriseMatch != 1 || !isSurpriseEnabled) return
        if (msg.headers?.mq == MQ.COMMENT_EVENT.type && msg.body?.typeId == CommentEvent.SurpriseEvent.id) {
            val data = msg.body?.dataObject as? SurpriseWSModel ?: return
            // Only the first active match is used; an empty or null list shows nothing.
            val match = data.activeMatchList?.getOrNull(0) ?: return
            // At most one surprise dialog at a time; later events are dropped while one is active.
            if (SurpriseMatchDialog.hasActive()) return
            // remindMatch 0 shows every match, 1 only major matches, 2 only five-league matches;
            // any other value shows nothing.
            when {
                // 全部赛事
                remindModel?.remindMatch == 0
                    // 专业赛事
                        || (remindModel?.remindMatch == 1 && match.isMajorMatch == true)
                    // 五大联赛赛事
                        || (remindModel?.remindMatch == 2 && match.isFiveLeague == true)
                -> {
                    val activity = SplashActivityLifecycleCallbacks.getInstance().currentActivity
                    // The dialog is attached to whatever activity is current, and is skipped when
                    // UserUtil reports it as finishing.
                    if (!UserUtil.isFinishing(activity)) {
                        val dialog = SurpriseMatchDialog.Companion.create(
                            context = activity,
                            model = match,
                        )
                        dialog.show()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * 篮球进球的震动和声音
     * */
    private fun playBasketballEffects(model: AppMatchInfoModel) {
        // Guard against non-basketball models.
        if (model.lotteryCategoryId != 2) return
        // 进球震动
        val vibration =
            remindModel?.bbGoalVibration == 1 &&
                    (model.basketballLiveScore?.highlight ?: 0) > 0 &&
                    isRemindEnabled(model) && isCurrentBasketballMatch(model)
        // Requires the vibration setting, a positive highlight, the range and foreground checks in
        // isRemindEnabled, and the current-match filter. soundMuted is not consulted here.
        if (vibration) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            vibrator?.vibrate(1000L)
        }
        // 进球声音
        val sound =
            remindModel?.bbGoalSound == 1 &&
                    (model.basketballLiveScore?.highlight ?: 0) > 0 &&
                    isRemindEnabled(model) && isCurrentBasketballMatch(model) && !soundMuted
        // Uses the same conditions as the vibration plus soundMuted; key 3 is the basketball goal
        // sound.
        if (sound) {
            soundIds[3]?.let {
                soundPool.play(it, 1f, 1f, 0, 0, 1f)
            }
        }
    }

    /**
     * 播放足球进球、红牌震动和声音
     * */
    private fun playFootballEffects(liveRemindTipsModel: LiveRemindTipsModel?) {
        // Null when the batch held no football-type tip.
        if (liveRemindTipsModel == null) return
        val model = liveRemindTipsModel.appMatchInfoModel
        if (model?.lotteryCategoryId != 1) return
        // 震动
        val highlight = model.footballLiveScore?.highlight ?: 0
        val cancelHighlight = model.footballLiveScore?.cancelHighlight ?: 0
        val cardHighlight = model.footballLiveScore?.cardHighlight ?: 0
        // A cancelled goal counts like a goal for vibration and sound.
        val goalVibration = (highlight > 0 || cancelHighlight > 0) &&
                remindModel?.ssGoalVibration == 1 && isRemindEnabled(model)
        val redCardVibration = cardHighlight > 0 &&
                remindModel?.ssRedCardVibration == 1 && isRemindEnabled(model)
        // One 1000 ms vibration covers both goal and red card.
        if (goalVibration || redCardVibration) {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            vibrator?.vibrate(1000L)
        }
        // 红牌声音
        val redCardSound = cardHighlight > 0 &&
                remindModel?.ssRedCardSound == 1 && isRemindEnabled(model) && !soundMuted
        // The red card sound and a goal sound can both play in the same call, on separate
        // SoundPool streams.
        if (redCardSound) {
            soundIds[2]?.let {
                soundPool.play(it, 1f, 1f, 0, 0, 1f)
            }
        }
        // 进球声音
        val goalSound = (highlight > 0 || cancelHighlight > 0) &&
                remindModel?.ssGoalSound == 1 && isRemindEnabled(model) && !soundMuted
        if (goalSound) {
            when {
                // 为1或3时，按主队的音效设置播放进球声音
                highlight == 1 || highlight == 3 || cancelHighlight == 1 || cancelHighlight == 3 -> {
                    val useFirstSound = remindModel?.ssHomeSoundType == 0
                    // Sound type 0 selects goal sound key 0; any other value selects key 1.
                    val soundIndex = if (useFirstSound) 0 else 1
                    soundIds[soundIndex]?.let {
                        soundPool.play(it, 1f, 1f, 0, 0, 1f)
                    }
                }
                // 为2时，按客队的音效设置播放进球声音
                highlight == 2 || cancelHighlight == 2 -> {
                    // Example: highlight 0 and cancelHighlight 2 reach this branch; with
                    // ssGuestSoundType 1, soundIds[1] plays.
                    val useFirstSound = remindModel?.ssGuestSoundType == 0
                    val soundIndex = if (useFirstSound) 0 else 1
                    soundIds[soundIndex]?.let {
                        soundPool.play(it, 1f, 1f, 0, 0, 1f)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * 获取动画资源路径
     * */
    private fun resolvePagPath(liveRemindTipsModel: LiveRemindTipsModel): String? {
        val model = liveRemindTipsModel.appMatchInfoModel
        // Priority is goal, then red card, then cancelled goal. A null result makes the whole
        // method return null.
        val slug = when {
            model?.footballLiveScore?.highlight?.let { it > 0 } == true -> "football_goal"
            model?.footballLiveScore?.cardHighlight?.let { it > 0 } == true -> "red_card"
            model?.footballLiveScore?.cancelHighlight?.let { it > 0 } == true -> "cancel_football_goal"
            else -> null
        } ?: return null
        // Example: cardHighlight 1, no goal, night mode gives "pag/red_card_dark.pag".
        val filename =
            if (ThemeHelper.isNightMode(context)) "${slug}_dark.pag"
            else "${slug}.pag"
        return "pag/${filename}"
    }

    // endregion websocket

    /**
     * 判断要展示的提示是否有效
     * <p>
     * 当下不满足展示的条件时，把这个提示丢掉
     * */
    private fun isTipEligible(liveRemindTipsModel: LiveRemindTipsModel): Boolean {
        // A tip without a match model is always dropped.
        val model = liveRemindTipsModel.appMatchInfoModel ?: return false
        when (liveRemindTipsModel.type) {
            MatchLive.MATCH_LIST_FOOTBALL.id -> {
                val url = resolvePagPath(liveRemindTipsModel)
                // bg is written before the checks below, so a rejected tip may still carry a path.
                liveRemindTipsModel.bg = url
                // A path exists only when some highlight is positive, so this check already
                // rejects tips without a score change.
                if (url.isNullOrEmpty()) {
                    // 没有动画不显示
                    return false
                }
                if (model.lotteryCategoryId != 1) {
                    // 为足球才能展示
                    return false
                }
                if (
                // 进球
                    (model.footballLiveScore?.highlight ?: 0) <= 0
                    // 红牌
                    && (model.footballLiveScore?.cardHighlight ?: 0) <= 0
                    // 取消进球
                    && (model.footballLiveScore?.cancelHighlight ?: 0) <= 0
                ) {
                    // 没有比分变更不显示
                    return false
                }
                if (!isRemindEnabled(model)) {
                    // 查看关注的提醒开关是否开启，不满足条件不显示
                    return false
                }
            }
            // hasFollowed is refreshed from the current set on each check, not taken from the
            // message.
            MatchLive.MATCH_LIST_MATCH_LIST_FOLLOW_HIT.id -> {
                model.hasFollowed = followedMatchIds.contains(model.matchInfoId.toString())
                if (model.lotteryCategoryId != 1) {
                    // 为足球才能展示
                    return false
                }
                if (remindModel?.matchFollowStartRemind != 1) {
                    // 开启关注赛事开赛提醒才能显示
                    return false
                }
                // An unfollowed match needs at least 5000 chat users. Example: 4999 is rejected,
                // 5000 passes.
                if (model.hasFollowed != true && (model.chatNum ?: 0) < 5000) {
                    // 如果当前赛事不是关注赛事，那么聊天人数需要满足条件，不满足条件不显示
                    return false
                }
                // Tips that arrive while the app is in the background are discarded, not kept for
                // later.
                if (!SplashActivityLifecycleCallbacks.getInstance().isAppVisible) {
                    // 不处于前台时不做提醒
                    return false
                }
            }
            MatchLive.MATCH_LIST_BASKETBALL_FOLLOW_HINT.id -> {
                model.hasFollowed = followedMatchIds.contains(model.matchInfoId.toString())
                if (model.lotteryCategoryId != 2) {
                    // 为竞彩篮球才能展示
                    return false
                }
                if (remindModel?.bbMatchFollowStartRemind != 1) {
                    // 开启关注赛事开赛提醒才能显示
                    return false
                }
                // Same threshold as the football follow hint: unfollowed matches need a chat count
                // of at least 5000.
                if (model.hasFollowed != true && (model.chatNum ?: 0) < 5000) {
                    // 如果当前赛事不是关注赛事，那么聊天人数需要满足条件，不满足条件不显示
                    return false
                }
                if (!SplashActivityLifecycleCallbacks.getInstance().isAppVisible) {
                    // 不处于前台时不做提醒
                    return false
                }
            }
            else -> {
                // 不支持的直播提醒
                return false
            }
        }
        // Reached only when the tip type's branch passed every check.
        return true
    }

    /**
     * 判断是否为当前显示的竞彩篮球赛事
     * <p>
     * 当前赛事id为0时不做限制
     * */
    private fun isCurrentBasketballMatch(model: AppMatchInfoModel): Boolean {
        // 0 disables the filter entirely.
        if (currentBasketballMatchId == 0L) return true
        return currentBasketballMatchId == model.matchInfoId
    }

    /**
     * 是否满足提醒的条件
     * <p>
     * 主要从用户关注和配置角度来判断是否满足条件
     * */
    private fun isRemindEnabled(model: AppMatchInfoModel): Boolean {
        // A null remindModel gives false. Range type 0 allows all matches, 1 only followed ids,
        // and any other value none.
        val footballEnabled = model.lotteryCategoryId == 1 && remindModel?.let {
            when {
                // 当提醒范围是全部赛事时，所有赛事都要推送
                it.ssRemindRangeType == 0 -> true
                // 当提醒范围是关注赛事时，当前赛事是不是用户关注的
                it.ssRemindRangeType == 1 -> followedMatchIds.contains(model.matchInfoId.toString())
                else -> false
            }
        } ?: false
        // The same rule using the basketball range setting; a category other than 1 or 2 makes
        // both flags false.
        val basketballEnabled = model.lotteryCategoryId == 2 && remindModel?.let {
            when {
                // 当提醒范围是全部赛事时，所有赛事都要推送
                it.bbRemindRangeType == 0 -> true
                // 当提醒范围是关注赛事时，当前赛事是不是用户关注的
                it.bbRemindRangeType == 1 -> followedMatchIds.contains(model.matchInfoId.toString())
                else -> false
            }
        } ?: false
        // The result equals the condition: true only when a category-specific range check passed
        // and the app is in the foreground, so every effect and football tip is muted in the
        // background.
        @Suppress("RedundantIf")
        return if ((footballEnabled || basketballEnabled) && SplashActivityLifecycleCallbacks.getInstance().isAppVisible) {
            true
        } else {
            false
        }
    }
}

/** 一屏幕最多显示的个数 */
const val MAX_LIVE_REMIND_TIPS_SHOW_COUNT = 3
