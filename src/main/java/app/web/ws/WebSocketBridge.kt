/*
 * Bridges the page in the web view to the shared websocket feeds. Construction subscribes two
 * observers for the fragment's view lifecycle. They push every status change, and every live-match
 * message for this match, into the page. handle answers the getWebSocketStatus request with the
 * current status.
 */
package app.web.ws

import androidx.lifecycle.Observer
import com.netease.lottery.manager.web.fragment.BaseNEWebFragment
import com.netease.lottery.manager.web.protocol.WebProtocol
import com.netease.lottery.network.websocket.livedata.MQ
import com.netease.lottery.network.websocket.livedata.WSLiveData
import com.netease.lottery.network.websocket.livedata.WSStatus
import com.netease.lottery.network.websocket.livedata.WSStatusLiveData
import com.netease.lottery.network.websocket.model.WSModel
import com.netease.sdk.view.WebViewContainer
import app.protocol.ProtocolCallback

/**
 * 与 h5 共享 websocket 模块，提供桥方法设置连接状态和获取实时数据
 */
class WebSocketBridge(private val fragment: BaseNEWebFragment, private val webView: WebViewContainer?, private val matchId: Long?) :
    WebProtocol<Any> {

    private val statusObserver = Observer<WSStatus> { status ->
        webView?.sendMessage("setWebSocketStatus", status)
    }

    /**
     * Only MATCH_LIVE messages whose channel equals matchId as text pass; a null matchId compares
     * as the string "null".
     */
    private val dataObserver = Observer<WSModel> { response ->
        if (response?.headers?.mq == MQ.MATCH_LIVE.type && response.headers?.channel == matchId.toString()) {
            webView?.sendMessage("setWebSocketData", response)
        }
    }

    /**
     * Bound to viewLifecycleOwner, so both observers stop once the fragment's view is destroyed.
     */
    init {
        //监听连接状态
        WSStatusLiveData.observe(fragment.viewLifecycleOwner, statusObserver)
        //监听数据推送
        WSLiveData.observe(fragment.viewLifecycleOwner, dataObserver)
    }

    override fun getValueClass(): Class<Any> = Any::class.java

    override fun getKey(): String = "getWebSocketStatus"

    override fun handle(t: Any?, callback: ProtocolCallback?) {
        // Replies with the latest posted status, or null before any has been posted.
        callback?.onResult(WSStatusLiveData.value)
    }
}
