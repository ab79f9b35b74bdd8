/*
 * Bridges an H5 page in a WebViewContainer to native features, and forwards native events back to
 * the page. Calls from the page arrive through protocols registered under string keys. Each one is
 * wrapped so that a thrown error is logged rather than propagated. Handlers that touch UI or
 * navigation run on the fragment's lifecycle scope through launchSafely. EventBus subscriptions
 * and a user-info flow collector push native changes to the page with sendMessage. register must
 * run once, after the fragment's view exists. unregister clears the shared pending state: login
 * and follow callbacks, the follow-match echo guard and the live-remind override.
 */
package com.netease.lottery.information.web

import androidx.lifecycle.lifecycleScope
import mapper.BeanMapper
import follow.FollowManager
import app.protocol.ProtocolCallback
import com.google.gson.Gson
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.base.PageInfo
import com.netease.lottery.competition.LiveRemind.LiveRemindManager
import com.netease.lottery.event.CloseNumberRechargeEvent
import com.netease.lottery.event.ExitAccountEvent
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.event.FollowMatchEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.event.NotificationEvent
import com.netease.lottery.event.PayEvent
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.galaxy2.bean.base.BasePageEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.UserManager
import com.netease.lottery.manager.web.protocol.AesDecryptProtocol
import com.netease.lottery.manager.web.protocol.ChangeThemeProtocol
import com.netease.lottery.manager.web.protocol.FollowProtocol
import com.netease.lottery.manager.web.protocol.GalaxyEventOldProtocol
import com.netease.lottery.manager.web.protocol.GalaxyEventProtocol
import com.netease.lottery.manager.web.protocol.GestureProtocol
import com.netease.lottery.manager.web.protocol.GetThemeProtocol
import com.netease.lottery.manager.web.protocol.GetUserInfoProtocol
import com.netease.lottery.manager.web.protocol.GetYidunTokenProtocol
import com.netease.lottery.manager.web.protocol.LocalDataGetProtocol
import com.netease.lottery.manager.web.protocol.LocalDataSetProtocol
import com.netease.lottery.manager.web.protocol.OpenNativeActivityProtocol
import com.netease.lottery.manager.web.protocol.PurchaseThreadProtocol
import com.netease.lottery.manager.web.protocol.ReportLogProtocol
import com.netease.lottery.manager.web.protocol.SetHomeBetTimeProtocol
import com.netease.lottery.manager.web.protocol.SetLiveRemindSurpriseMatchProtocol
import com.netease.lottery.manager.web.protocol.SetTitleProtocol
import com.netease.lottery.manager.web.protocol.ShareProtocol
import com.netease.lottery.manager.web.protocol.SoundPlayingProtocol
import com.netease.lottery.manager.web.protocol.StatisticsReportProtocol
import com.netease.lottery.manager.web.protocol.TrackerProtocol
import com.netease.lottery.manager.web.protocol.UpdateAppVersionProtocol
import com.netease.lottery.manager.web.protocol.WebProtocol
import com.netease.lottery.manager.web.protocol.YiDunCollectStateProtocol
import com.netease.lottery.model.BaseModel
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.UserUtil
import com.netease.sdk.h5default.DefaultWebView
import com.netease.sdk.view.WebViewContainer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.Job

/**
 * The three callbacks let the hosting screen close the page, show removal options for a community
 * news item, and react before a community news detail page opens. A null onRemoveCommunityNews
 * means the removeCommunityNews protocol is never registered.
 */
class InformationWebBridgeRegistrar(
    private val fragment: BaseFragment,
    private val webViewContainer: WebViewContainer,
    private val defaultWebView: DefaultWebView?,
    private val onRequestClose: () -> Unit,
    private val onRemoveCommunityNews: ((CommunityNewsFeedbackOptions) -> Unit)?,
    private val onCommunityNewsDetailOpening: (() -> Unit)?,
) {
    /**
     * Despite its name, this is true only after register has finished every step, and false again
     * after unregister. Every public entry point checks it, so repeated register or unregister
     * calls do nothing.
     */
    private var pendingLoginRefresh = false
    /**
     * Holds the user-info collector so that unregister, or a failed register, can cancel it.
     */
    private var viewLifecycleJob: Job? = null
    /**
     * Callback from a login request made while logged out. onLoginEvent answers it once and then
     * drops it.
     */
    private var pendingLoginCallback: ProtocolCallback? = null

    /**
     * Only the most recent followExpert callback is kept, and it receives every result from that
     * call's listener.
     */
    private var followCallback: ProtocolCallback? = null
    /**
     * Non-null only while a follow request is waiting for login.
     */
    private var pendingFollowParam: FollowProtocol.Param? = null
    /**
     * Identity marker for the event that followMatch is posting, used by onFollowMatchEvent to
     * skip that exact instance.
     */
    private var pendingFollowMatchEvent: FollowMatchEvent? = null
    /**
     * Set once the page has called setSoundPlaying, so the lifecycle methods change live-remind
     * sound only after the page has asked for it.
     */
    private var liveRemindOverridden = false
    private var liveRemindEnabled = false

    private val gson = Gson()

    /**
     * Adapts a lambda to WebProtocol so that simple bridge keys need no dedicated protocol class.
     * It reports clazz as the value class for the key.
     */
    private class ProtocolHandler<T>(
        private val key: String,
        private val clazz: Class<T>,
        private val action: (T?, ProtocolCallback?) -> Unit,
    ) : WebProtocol<T> {
        override fun handle(param: T?, callback: ProtocolCallback?) {
            action(param, callback)
        }

        override fun getValueClass(): Class<T> = clazz

        override fun getKey(): String = key
    }

    /**
     * Wraps each registered protocol so that any Throwable from the delegate is logged together
     * with its key. When that happens the callback is not invoked.
     */
    private class SafeProtocolHandler<T>(
        private val delegate: WebProtocol<T>,
    ) : WebProtocol<T> {
        override fun handle(param: T?, callback: ProtocolCallback?) {
            try {
                delegate.handle(param, callback)
            } catch (t: Throwable) {
                LogUtil.error(TAG, "handle ${delegate.getKey()} bridge failed", t)
            }
        }

        override fun getValueClass(): Class<T> = delegate.getValueClass()

        override fun getKey(): String = delegate.getKey()
    }

    /**
     * Runs block on the fragment's lifecycle scope once it is at least CREATED, and logs any
     * Throwable under the action name. Work that needs UI state goes through this path, not the
     * bridge's calling thread.
     */
    private fun launchSafely(action: String, block: () -> Unit) {
        fragment.lifecycleScope.launchWhenCreated {
            try {
                block()
            } catch (t: Throwable) {
                LogUtil.error(TAG, "$action failed", t)
            }
        }
    }

    /**
     * Steps run in this order: protocols, then EventBus, then the collector, and the flag is set
     * last. If any step throws, the flag stays false and a later call can retry. The catch cancels
     * the collector and unregisters from EventBus, but the protocols already handed to the
     * container stay registered.
     */
    fun register(enabled: Boolean) {
        if (!enabled || this.pendingLoginRefresh) {
            return
        }
        try {
            registerProtocols()
            EventBus.getDefault().register(this)
            observeUserInfo()
            this.pendingLoginRefresh = true
        } catch (t: Throwable) {
            viewLifecycleJob?.cancel()
            viewLifecycleJob = null
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
            LogUtil.error(TAG, "register information bridge failed", t)
        }
    }

    /**
     * Clears every pending callback and parameter, so that a late login or follow result is not
     * delivered to a stale page. If the page had enabled the sound override, setSoundMuted(false)
     * is called before the override flags are reset.
     */
    fun unregister() {
        if (!pendingLoginRefresh) {
            return
        }
        pendingLoginRefresh = false
        viewLifecycleJob?.cancel()
        viewLifecycleJob = null
        pendingLoginCallback = null
        followCallback = null
        pendingFollowParam = null
        pendingFollowMatchEvent = null
        if (liveRemindOverridden && liveRemindEnabled) {
            LiveRemindManager.setSoundMuted(false)
        }
        liveRemindOverridden = false
        liveRemindEnabled = false
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Acts only while registered and after the page has called setSoundPlaying with true. It then
     * passes false to setSoundMuted; resumeLiveRemind passes true under the same conditions.
     */
    fun pauseLiveRemind() {
        if (!pendingLoginRefresh || !liveRemindOverridden || !liveRemindEnabled) {
            return
        }
        LiveRemindManager.setSoundMuted(false)
    }

    fun resumeLiveRemind() {
        if (!pendingLoginRefresh || !liveRemindOverridden || !liveRemindEnabled) {
            return
        }
        LiveRemindManager.setSoundMuted(true)
    }

    /**
     * Sends the overlay callback type with an empty reason list. Only the topic id identifies the
     * item.
     */
    fun notifyOverlay(topicId: Long) {
        if (!pendingLoginRefresh) {
            return
        }
        sendRemoveCommunityNewsCallback(
            RemoveCommunityNewsCallbackParam(
                type = COMMUNITY_NEWS_CALLBACK_OVERLAY,
                topicId = topicId,
                list = listOf(),
            ),
        )
    }

    /**
     * Sends the confirm callback type carrying the reasons the user selected, for example topicId
     * 42 with a list of two reason strings.
     */
    fun confirmRemoveCommunityNews(topicId: Long, selectedReasons: List<String>) {
        if (!pendingLoginRefresh) {
            return
        }
        sendRemoveCommunityNewsCallback(
            RemoveCommunityNewsCallbackParam(
                type = COMMUNITY_NEWS_CALLBACK_CONFIRM,
                topicId = topicId,
                list = selectedReasons,
            ),
        )
    }

    /**
     * Mixes ready-made protocol instances with inline handlers. Both kinds go through
     * registerProtocol and are wrapped the same way. Protocols built with fragment.activity or
     * fragment.context capture whatever value those have at registration time.
     */
    private fun registerProtocols() {
        registerHandler(
            "openNativeActivity",
            OpenNativeActivityProtocol.Param::class.java,
        ) { param, callback ->
            openNativeActivity(param, callback)
        }
        registerProtocol(GetUserInfoProtocol())
        registerHandler("updateUserInfo", Any::class.java) { _, _ ->
            EventBus.getDefault().post(UserInfoEvent())
        }
        registerHandler("cancelAccount", Any::class.java) { _, _ ->
            cancelAccount()
        }
        registerHandler("closeAndToBalance", Any::class.java) { _, _ ->
            closeAndToBalance()
        }
        registerProtocol(GestureProtocol(fragment.activity))
        registerHandler("closeWebView", Any::class.java) { _, _ ->
            closeWebView()
        }
        registerProtocol(ShareProtocol(fragment.activity))
        registerHandler("login", Any::class.java) { param, callback ->
            login(param, callback)
        }
        registerHandler("followExpert", FollowProtocol.Param::class.java) { param, callback ->
            followExpert(param, callback)
        }
        registerProtocol(PurchaseThreadProtocol())
        registerProtocol(SetLiveRemindSurpriseMatchProtocol())
        registerProtocol(UpdateAppVersionProtocol(fragment.activity))
        registerProtocol(LocalDataSetProtocol())
        registerProtocol(LocalDataGetProtocol())
        registerHandler(
            "setSoundPlaying",
            SoundPlayingProtocol.Param::class.java,
        ) { param, callback ->
            setSoundPlaying(param, callback)
        }
        registerProtocol(TrackerProtocol(webViewContainer))
        registerProtocol(GalaxyEventProtocol())
        registerProtocol(GalaxyEventOldProtocol())
        registerHandler("getGalaxyBaseInfo", Any::class.java) { _, callback ->
            sendPageInfo(callback)
        }
        registerHandler(
            "setYidunSeniorCollectStatus",
            YiDunCollectStateProtocol.Param::class.java,
        ) { _, _ -> }
        registerProtocol(GetYidunTokenProtocol())
        registerHandler("notification", NotificationEvent::class.java) { param, callback ->
            handleNotification(param, callback)
        }
        registerProtocol(StatisticsReportProtocol())
        registerProtocol(SetHomeBetTimeProtocol())
        registerHandler("followMatch", FollowMatchEvent::class.java) { param, callback ->
            followMatch(param, callback)
        }
        registerProtocol(GetThemeProtocol(fragment.context))
        registerProtocol(ChangeThemeProtocol())
        registerProtocol(ReportLogProtocol())
        registerProtocol(AesDecryptProtocol())
        registerHandler("navHidden", Any::class.java) { _, _ ->
            applyNavHidden()
        }
        registerHandler("setTitle", SetTitleProtocol.Param::class.java) { param, callback ->
            setTitle(param, callback)
        }
        registerHandler("showToast", ShowToastParam::class.java) { param, callback ->
            showToast(param, callback)
        }
        if (onRemoveCommunityNews != null) {
            registerHandler("removeCommunityNews", RemoveCommunityNewsParam::class.java) { param, callback ->
                removeCommunityNews(param, callback)
            }
        }
    }

    /**
     * Keys that are blank are skipped without any message. Every other protocol is registered
     * under the "common" group, wrapped in SafeProtocolHandler.
     */
    private fun <T> registerProtocol(protocol: WebProtocol<T>) {
        if (protocol.getKey().isBlank()) return
        webViewContainer.registerCallback(
            protocol.getKey(),
            "common",
            SafeProtocolHandler(protocol),
        )
    }

    private fun <T> registerHandler(
        key: String,
        clazz: Class<T>,
        action: (T?, ProtocolCallback?) -> Unit,
    ) {
        registerProtocol(ProtocolHandler(key, clazz, action))
    }

    /**
     * A null param or a null title returns early. No callback result is sent on either path.
     */
    private fun setTitle(param: SetTitleProtocol.Param?, callback: ProtocolCallback?) {
        val title = param?.title ?: return
        launchSafely("setTitle") {
            defaultWebView?.setTitle(title)
        }
    }

    /**
     * A missing or blank message is ignored, so no empty toast is shown.
     */
    private fun showToast(param: ShowToastParam?, callback: ProtocolCallback?) {
        val message = param?.message
        if (message.isNullOrBlank()) {
            return
        }
        launchSafely("showToast") {
            ToastHelper.showToast(message)
        }
    }

    /**
     * Records the page's choice so that pause, resume and unregister can act on it later, then
     * passes enable straight to setSoundMuted.
     */
    private fun setSoundPlaying(param: SoundPlayingProtocol.Param?, callback: ProtocolCallback?) {
        val enable = param?.enable ?: return
        liveRemindOverridden = true
        liveRemindEnabled = enable
        LiveRemindManager.setSoundMuted(enable)
    }

    /**
     * Starts on the view lifecycle scope. fragment.viewLifecycleOwner throws if the fragment has
     * no view, and register's catch then undoes the setup. The page gets "setUserInfo" for each
     * emission of the user flow, and collection is suspended while the view is not resumed.
     */
    private fun observeUserInfo() {
        viewLifecycleJob = fragment.viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            UserManager.getUserFlow().collect {
                webViewContainer.sendMessage("setUserInfo", UserUtil.userInfo())
            }
        }
    }

    /**
     * If the user is already logged in, the page gets the user info at once. Otherwise the
     * callback is kept and LoginActivity is opened with a fixed LinkInfo, and onLoginEvent
     * delivers the result later.
     */
    private fun login(param: Any?, callback: ProtocolCallback?) {
        pendingLoginCallback = callback
        if (UserUtil.isLoggedIn()) {
            callback?.onResult(UserUtil.userInfo())
            pendingLoginCallback = null
            return
        }
        launchSafely("login") {
            LoginActivity.startWithLink(fragment.activity, LinkInfo().also {
                it._rec_column = ""
                it._rec_pm = ""
                it._rec_pt = "BaseWebView"
                it.plat = "10"
            })
        }
    }

    private fun closeWebView() {
        launchSafely("closeWebView") {
            onRequestClose()
        }
    }

    /**
     * ExitAccountEvent is posted before the page is closed.
     */
    private fun cancelAccount() {
        launchSafely("cancelAccount") {
            EventBus.getDefault().post(ExitAccountEvent())
            onRequestClose()
        }
    }

    /**
     * Posts UserInfoEvent, opens native activity type 17 with no parameter, and then closes the
     * page.
     */
    private fun closeAndToBalance() {
        launchSafely("closeAndToBalance") {
            EventBus.getDefault().post(UserInfoEvent())
            OpenNativeActivityUtil.openNativeActivity(fragment.activity, 17, null)
            onRequestClose()
        }
    }

    /**
     * A type 1 request whose param contains the community news detail path notifies the host
     * before the navigation. A null param opens type 0. The page is closed only when closeable is
     * true.
     */
    private fun openNativeActivity(
        param: OpenNativeActivityProtocol.Param?,
        callback: ProtocolCallback?,
    ) {
        launchSafely("openNativeActivity") {
            if (param?.type == 1 && param.param?.contains(COMMUNITY_NEWS_DETAIL) == true) {
                onCommunityNewsDetailOpening?.invoke()
            }
            OpenNativeActivityUtil.openNativeActivity(
                fragment.activity,
                param?.type ?: 0,
                param?.param,
                param?.linkInfo,
            )
            if (param?.closeable == true) {
                onRequestClose()
            }
        }
    }

    /**
     * Both expertId and hasFollow must be present, otherwise nothing happens. pendingFollowParam
     * is cleared first so that a retry from onLoginEvent cannot queue itself a second time once
     * the user is logged in.
     */
    private fun followExpert(param: FollowProtocol.Param?, callback: ProtocolCallback?) {
        val expertId = param?.expertId ?: return
        val hasFollow = param.hasFollow ?: return
        followCallback = callback
        pendingFollowParam = null

        if (!UserUtil.isLoggedIn()) {
            // Retried from onLoginEvent once the user has logged in.
            pendingFollowParam = param
            launchSafely("followExpertLogin") {
                LoginActivity.startWithLink(
                    fragment.context,
                    fragment.pageInfo.createLinkInfo(),
                )
            }
            return
        }

        // Converts each FollowEvent into a FollowProtocol.Param of id and hasFollow for the page.
        val listener = object : FollowManager.FollowListener {
            override fun onFollowEvent(event: FollowEvent) {
                followCallback?.onResult(FollowProtocol.Param(event.id, event.hasFollow))
            }
        }
        FollowManager.follow(fragment.activity, hasFollow, expertId, listener)
    }

    /**
     * The marker must be set before post: a subscriber with the default POSTING thread mode
     * receives the event inside post, and onFollowMatchEvent checks the marker at that point.
     */
    private fun followMatch(event: FollowMatchEvent?, callback: ProtocolCallback?) {
        val data = event ?: return
        pendingFollowMatchEvent = data
        EventBus.getDefault().post(data)
    }

    /**
     * Each call is null-safe, so a missing DefaultWebView turns this into a no-op.
     */
    private fun applyNavHidden() {
        launchSafely("navHidden") {
            defaultWebView?.setWebViewTransparent()
            defaultWebView?.hideProgressBar()
            defaultWebView?.hideNaviBar()
            defaultWebView?.hideBackAndCloseView()
        }
    }

    /**
     * For "pay_success", a String param is parsed as the pay type, so "3" posts PayEvent(3). A
     * non-numeric or non-String param posts PayEvent(0). Any other notification is posted
     * unchanged.
     */
    private fun handleNotification(event: NotificationEvent?, callback: ProtocolCallback?) {
        val data = event ?: return
        if (data.type == "pay_success") {
            val payType = (data.params as? String)?.toIntOrNull() ?: 0
            EventBus.getDefault().post(PayEvent(payType))
        } else {
            EventBus.getDefault().post(data)
        }
    }

    /**
     * Uses an anonymous BasePageEvent with an empty event id only to collect the fragment's page
     * fields, which are mapped and returned to the page.
     */
    private fun sendPageInfo(callback: ProtocolCallback?) {
        val basePageEvent = object : BasePageEvent(fragment.pageInfo) {
            override fun getEventId(): String = ""
        }
        callback?.onResult(BeanMapper.toMap(basePageEvent, false))
    }

    /**
     * The payload is logged as JSON before it is sent, so both directions of the removal exchange
     * show up in the log.
     */
    private fun sendRemoveCommunityNewsCallback(param: RemoveCommunityNewsCallbackParam) {
        LogUtil.info(TAG, "Native -> H5 $COMMUNITY_NEWS_CALLBACK: ${gson.toJson(param)}")
        webViewContainer.sendMessage(COMMUNITY_NEWS_CALLBACK, param)
    }

    /**
     * All three fields are needed to show the options: a non-blank title, a non-empty reason list
     * and a topic id. Anything less is logged and dropped. The result reaches the page later
     * through notifyOverlay or confirmRemoveCommunityNews.
     */
    private fun removeCommunityNews(param: RemoveCommunityNewsParam?, callback: ProtocolCallback?) {
        LogUtil.info(TAG, "H5 -> Native removeCommunityNews: ${gson.toJson(param)}")
        val title = param?.title ?: ""
        val list = param?.list ?: emptyList()
        val topicId = param?.topicId
        if (title.isBlank() || list.isEmpty() || topicId == null) {
            LogUtil.warn(TAG, "removeCommunityNews ignored because data is incomplete")
            return
        }
        launchSafely("removeCommunityNews") {
            onRemoveCommunityNews?.invoke(
                CommunityNewsFeedbackOptions(title, list, topicId),
            )
        }
    }

    /**
     * The pending login callback is answered with the current user info whether login succeeded or
     * not. A queued follow is retried only on success and is dropped otherwise.
     */
    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        pendingLoginCallback?.onResult(UserUtil.userInfo())
        pendingLoginCallback = null

        if (event.isLogin == true) {
            pendingFollowParam?.let { param ->
                followExpert(param, followCallback)
            }
        } else {
            pendingFollowParam = null
        }
    }

    /**
     * Forwards the pay type to the page, including events posted by handleNotification.
     */
    @Subscribe
    fun onPayEvent(event: PayEvent) {
        webViewContainer.sendMessage("callPayEvent", event.type)
    }

    @Subscribe
    fun onFollowMatchEvent(event: FollowMatchEvent) {
        // The event posted by followMatch itself is not echoed back to H5.
        if (pendingFollowMatchEvent === event) {
            pendingFollowMatchEvent = null
            return
        }
        webViewContainer.sendMessage(FOLLOW_MATCH_EVENT, event)
    }

    @Subscribe
    fun onCloseNumberRechargeEvent(event: CloseNumberRechargeEvent) {
        webViewContainer.sendMessage("closeNumberRecharge", null)
    }

    /**
     * Parsed from the showToast bridge payload; a null message is ignored.
     */
    private data class ShowToastParam(
        var message: String? = null,
    ) : BaseModel()

    /**
     * Payload of the removal callback; type is one of the confirm or overlay constants.
     */
    private data class RemoveCommunityNewsCallbackParam(
        var type: String,
        var topicId: Long,
        var list: List<String>,
    ) : BaseModel()

    /**
     * Every field is nullable because the page may omit any of them; removeCommunityNews checks
     * each one.
     */
    private data class RemoveCommunityNewsParam(
        var title: String? = null,
        var list: List<String>? = null,
        var topicId: Long? = null,
    ) : BaseModel()

    companion object {
        private const val TAG = "InformationBridge"
        private const val FOLLOW_MATCH_EVENT = "onFollowMatchEvent"
        /**
         * Substring matched against type 1 navigation params to detect that a community news
         * detail page is opening.
         */
        private const val COMMUNITY_NEWS_DETAIL = "/offline/communitynewsdetail.html"
        private const val COMMUNITY_NEWS_CALLBACK = "removeCommunityNewsCallback"
        private const val COMMUNITY_NEWS_CALLBACK_CONFIRM = "confirm"
        private const val COMMUNITY_NEWS_CALLBACK_OVERLAY = "overlay"
    }
}
