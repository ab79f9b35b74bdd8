/*
 * Connects a match's live web page to the app's websocket feed and to the page's on-screen size.
 * LiveWebViewModel relays the websocket messages. The observers, which are bound to the view
 * lifecycle, filter those messages to this match and push them, and every status change, into the
 * page as JS calls. The page can also pull screen and status data, or turn off the parent pager's
 * swiping, through onJsBridgeCall. Size updates run on onVisible and on ForceRefreshParams events,
 * and they are pushed only when a size changed or the event forces it.
 */
package com.netease.lottery.competition.details.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.netease.jsbridge.core.JsCallback
import com.netease.jsbridge.core.JsMessage
import com.netease.lottery.base.BaseBridgeNestedScrollWebFragment
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.competition.details.ForceRefreshParams
import com.netease.lottery.network.websocket.livedata.WSStatus
import com.netease.lottery.network.websocket.livedata.WSStatusLiveData
import com.netease.lottery.network.websocket.model.WSModel
import com.netease.lottery.util.DisplayUtil
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import com.alibaba.fastjson.JSONObject as FastJsonObject

class CompetitionWebFragment : BaseBridgeNestedScrollWebFragment() {
    //比赛id
    private var matchId: Long? = 0
    private val gson = Gson()
    /**
     * Last visible height pushed to the page; it stays 0 until updateWebViewScreenHeight first
     * runs.
     */
    private var webViewVisibilityHeight = 0
    /**
     * Last measured web view height; together with webViewVisibilityHeight it decides whether a
     * push is needed.
     */
    private var webViewHeight = 0

    private var viewModel: LiveWebViewModel? = null

    /**
     * Forwards a message only when its mq header is "matchLive" and its channel equals the match
     * id as a string, then passes the whole model as Gson JSON to setWebSocketData.
     */
    private val wsModelObserver: Observer<WSModel?> = object : Observer<WSModel?> {
        override fun onChanged(model: WSModel?) {
            // The observer can fire before the web view exists.
            if (webView == null) {
                return
            }
            val mq = model?.headers?.mq
            if (mq?.equals("matchLive") == true) {
                val channel = model.headers?.channel
                if (channel == matchId.toString()) {
                    val data = gson.toJson(model)
                    webView.evaluateJs("setWebSocketData($data)")
                }
            }
        }
    }

    private val wsStatusObserver: Observer<WSStatus?> = object : Observer<WSStatus?> {
        override fun onChanged(status: WSStatus?) {
            if (webView == null) {
                return
            }
            // A null status gives the call setWebSocketStatus(null).
            val data = status?.code
            webView.evaluateJs("setWebSocketStatus($data)")
        }
    }

    override fun readArguments() {
        super.readArguments()
        val arguments = arguments
        // Bundle.getLong gives 0 when the key is missing.
        matchId = arguments?.getLong("match_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
        // The view model is scoped to the fragment, so it outlives a recreated view; both
        // observers are bound to viewLifecycleOwner and are removed when the view is destroyed.
        viewModel = ViewModelProvider(this).get(LiveWebViewModel::class.java)
        viewModel?.getLiveData()?.observe(viewLifecycleOwner, wsModelObserver)
        WSStatusLiveData.instance.observe(viewLifecycleOwner, wsStatusObserver)
    }

    override fun onVisible() {
        super.onVisible()
        // A null event means not forced, so the page is told only if a size changed.
        updateWebViewScreenHeight(null)
    }

    override fun onJsBridgeCall(callback: JsCallback?, message: JsMessage?) {
        var data: FastJsonObject? = null
        // Any exception, for example from malformed params JSON, is printed and dropped, and no
        // callback is sent.
        try {
            when (message?.method) {
                "getWebviewScreenHeight" -> {
                    data = run {
                        val obj = FastJsonObject()
                        obj["screenWidth"] = DisplayUtil.getScreenWidth(activity)
                        obj["screenHeight"] = DisplayUtil.getScreenHeight(activity)
                        // Returns the cached value, not a fresh measurement, so it is 0 before the
                        // first size update.
                        obj["webViewVisibilityHeight"] = webViewVisibilityHeight
                        obj
                    }
                    callback?.send(data, message.callbackId)
                }

                "getWebSocketStatus" -> {
                    data = run {
                        val obj = FastJsonObject()
                        // Both fields are null until a status has been posted.
                        obj["code"] = WSStatusLiveData.instance.value?.code
                        obj["message"] = WSStatusLiveData.instance.value?.message
                        obj
                    }
                    callback?.send(data, message.callbackId)
                }

                "setViewPagerScrollEnable" -> {
                    val enable =
                        JSONObject(message.params).optBoolean("enable", false)
                    val parent = parentFragment
                    // Has no effect unless this fragment is hosted directly in a
                    // CompetitionMainFragment.
                    if (parent is CompetitionMainFragment) {
                        parent.setViewPagerUserInputEnabled(enable)
                    }
                }

                else -> {
                    super.onJsBridgeCall(callback, message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Receives ForceRefreshParams events and is also called directly from onVisible with null.
     */
    @Subscribe
    fun updateWebViewScreenHeight(event: ForceRefreshParams?) {
        val size = IntArray(2)
        webView.visibility
        webView.getLocationOnScreen(size)
        // The visible part runs from the view's top edge to the bottom of the screen: with a
        // screen height of 2000 and a top at y 600, it is 1400.
        val visibilityHeight = DisplayUtil.getScreenHeight(activity) - size[1]
        // Skipped only when both heights are unchanged and the event is null or not forced.
        if (webViewVisibilityHeight == visibilityHeight && webView.height == webViewHeight && (event == null || !event.isForce)
        ) {
            return
        }
        webViewVisibilityHeight = visibilityHeight
        // The full height is only remembered for the next comparison and is not sent to the page.
        webViewHeight = webView.height

        val data = FastJsonObject()
        data["screenWidth"] = DisplayUtil.getScreenWidth(activity)
        data["screenHeight"] = DisplayUtil.getScreenHeight(activity)
        data["webViewVisibilityHeight"] = webViewVisibilityHeight
        webView.evaluateJs("setWebviewScreenHeight(${data.toJSONString()})")
    }

    companion object
}
