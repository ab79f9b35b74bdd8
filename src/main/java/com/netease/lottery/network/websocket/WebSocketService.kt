/*
 * Keeps one websocket connection alive between start and stop, and routes its messages. start
 * registers a connectivity receiver and calls connect, which asks RetrofitClient for access data;
 * ConnectCallback stores that data in WSStatusLiveData and opens the socket with the shared client
 * and SocketListener. Once the socket is open, HeartbeatTask sends pings on the Handler, and a
 * matching pong resets the miss counter. Too many missed pings, a close, a failure or a failed
 * access request calls scheduleReconnect, which retries with growing delays. Other messages are
 * parsed, given a typed body from LiveChatTypeMap and passed to WSModelFilter. State is shared
 * across this object and WSStatusLiveData, and is touched from both Handler and OkHttp callback
 * threads.
 */
package com.netease.lottery.network.websocket

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.util.Log
import com.google.gson.Gson
import com.netease.hcres.log.LogReporter
import com.netease.lottery.app.AppConfig
import com.netease.lottery.app.Lottery
import app.livechat.LiveChatTypeMap
import com.netease.lottery.model.ApiWSAccess
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.HeaderInterceptor
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.network.websocket.livedata.WSLiveData
import com.netease.lottery.network.websocket.livedata.WSStatus
import com.netease.lottery.network.websocket.livedata.WSStatusLiveData
import com.netease.lottery.network.websocket.model.Headers
import com.netease.lottery.network.websocket.model.WSModel
import com.netease.lottery.util.NetworkUtil2
import com.netease.lottery.util.SignUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.UUID

/**
 * @description: use to implement web-socket connect
 */
object WebSocketService {
    private val gson = Gson()
    private val client = createClient()
    /**
     * A Handler built without a Looper uses the looper of the thread that first initializes this
     * object, and heartbeats and delayed reconnects all run there.
     */
    private val handler = Handler()
    private var currentSocket: WebSocket? = null
    /**
     * connect, scheduleReconnect and ConnectCallback all check this flag, so nothing reconnects
     * after stop.
     */
    private var stopped = true
    private val socketListener = SocketListener()
    private val heartbeat = HeartbeatTask()

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A connectivity change publishes whether the network is available. When it is, the
            // retry budget is reset and a connection is attempted.
            WSStatusLiveData.statusFlow.value = NetworkUtil2.isNetworkAvailable()
            if (NetworkUtil2.isNetworkAvailable()) {
                WSStatusLiveData.retryCount = 0
                connect()
            }
        }
    }

    private fun connect() {
        if (stopped) return
        // Returning early here keeps concurrent triggers from the receiver, reconnect timers and
        // start from opening a second socket.
        if (WSStatusLiveData.value == WSStatus.OPEN || WSStatusLiveData.value == WSStatus.OPENING) {
            return
        }
        // A connection is made only while something observes WSLiveData.
        if (!WSLiveData.hasObservers()) {
            return
        }
        if (!NetworkUtil2.isNetworkAvailable()) {
            WSStatusLiveData.postValue(WSStatus.NETWORK_ERROR)
            return
        }
        WSStatusLiveData.value = WSStatus.OPENING
        // Any previous socket and pending calls on the websocket client are dropped before fresh
        // access data is requested.
        currentSocket?.cancel()
        client.dispatcher.cancelAll()
        RetrofitClient.getApiService().getWSAccess().enqueue(ConnectCallback())
    }

    private fun disconnect() {
        WSStatusLiveData.postValue(WSStatus.CLOSING)
        stopHeartbeat()
        // 1000 is the normal-closure code of the WebSocket protocol.
        currentSocket?.close(1000, "Done using")
    }

    private fun createClient(): OkHttpClient {
        return OkHttpClient()
            .newBuilder()
            .retryOnConnectionFailure(true)
            .addInterceptor(HeaderInterceptor())
            .build()
    }

    private fun send(data: Any?) {
        currentSocket?.let {
            it.send(gson.toJson(data))
        }
    }

    private fun startHeartbeat() {
        handler.post(heartbeat)
    }

    private fun stopHeartbeat() {
        handler.removeCallbacks(heartbeat)
    }

    private fun scheduleReconnect() {
        if (stopped) return
        WSStatusLiveData.postValue(WSStatus.RECONNECTION)
        stopHeartbeat()
        // The delay is 5 s plus 15 s per earlier retry: 5 s, then 20 s, then 35 s. Only counts 0
        // to 2 schedule a retry, so the 2-minute cap is never reached here.
        val retryTime = 5 * 1000L + WSStatusLiveData.retryCount * 15 * 1000L
        // After three scheduled retries nothing more is posted until onOpen or the network
        // receiver resets retryCount.
        if (WSStatusLiveData.retryCount < 3) {
            handler.postDelayed({
                connect()
            }, if (retryTime > 2 * 60 * 1000L) 2 * 60 * 1000L else retryTime)
            WSStatusLiveData.retryCount++
        }
    }

    fun start() {
        stopped = false
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        // From API 33, registerReceiver accepts an export flag, which is passed here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Lottery.getInstance().registerReceiver(
                networkReceiver,
                filter,
                Context.RECEIVER_EXPORTED
            )
        } else {
            Lottery.getInstance().registerReceiver(networkReceiver, filter)
        }
        WSModelFilter.observeHideUserList()
        connect()
    }

    fun stop() {
        // A repeated stop does nothing, so the receiver is unregistered only once.
        if (stopped) return
        stopped = true
        disconnect()
        Lottery.getInstance().unregisterReceiver(networkReceiver)
    }

    class HeartbeatTask : Runnable {
        override fun run() {
            // closeCode counts pings sent without a matching pong, and closeReason holds the id of
            // the latest ping. Once the status leaves OPEN, the task stops rescheduling itself.
            // Pings go out every 5 s, and the fourth unanswered one (closeCode 4) triggers a
            // reconnect.
            if (WSStatusLiveData.value == WSStatus.OPEN) {
                WSStatusLiveData.closeCode += 1
                WSStatusLiveData.closeReason = UUID.randomUUID().toString()
                val model = WSModel(
                    headers = Headers(
                        cmd = "ping",
                        id = WSStatusLiveData.closeReason
                    )
                )
                send(model)
                if (WSStatusLiveData.closeCode > 3) {
                    scheduleReconnect()
                } else {
                    handler.postDelayed(this, 5 * 1000L)
                }
            }
        }
    }

    class SocketListener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            currentSocket = webSocket
            // Clearing all pending Handler work drops any queued reconnect or old heartbeat before
            // a single new heartbeat starts.
            handler.removeCallbacksAndMessages(null)
            WSStatusLiveData.retryCount = 0
            // The request's accessId and AccessToken headers and the response's sid header are
            // recorded in WSStatusLiveData and logged.
            WSStatusLiveData.url = response.request.header("accessId")
            WSStatusLiveData.sessionId = response.request.header("AccessToken")
            WSStatusLiveData.host = response.header("sid")
            LogReporter.logInfo(
                "SocketNet",
                action = "WebSocketService.mWebSocketListener.onOpen",
                msg = "sid = ${WSStatusLiveData.host}, accessId = ${WSStatusLiveData.url}"
            )
            // OPEN is posted before the heartbeat is queued, because HeartbeatTask does nothing
            // unless the status reads OPEN.
            WSStatusLiveData.postValue(WSStatus.OPEN)
            startHeartbeat()
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            WSStatusLiveData.postValue(WSStatus.CLOSED)
            stopHeartbeat()
            // A completed close schedules a reconnect, while onClosing only stops pinging.
            scheduleReconnect()
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            WSStatusLiveData.postValue(WSStatus.CLOSING)
            stopHeartbeat()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            Log.e("WebSocketService", "onFailure ", t)
            val code = response?.code
            val message = response?.message
            LogReporter.logError(
                "SocketNet",
                action = "WebSocketService.mWebSocketListener.onFailure",
                msg = "code = $code, message = $message throwable = $t}"
            )
            // Any socket failure, with or without an HTTP response, goes through the same
            // reconnect path.
            scheduleReconnect()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            try {
                val model = gson.fromJson(text, WSModel::class.java)
                // Only a pong whose id matches the latest ping counts. It resets the miss counter
                // and clears pending Handler work, and the next ping waits 60 s instead of 5 s.
                if (model?.headers?.cmd == "pong" && model?.headers?.id == WSStatusLiveData.closeReason) {
                    WSStatusLiveData.closeCode = 0
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed(heartbeat, 60 * 1000L)
                } else {
                    // The lookup key joins mq and typeId, for example "a_5". With no mapped type,
                    // dataObject is left as it is and the model is still dispatched.
                    val type = LiveChatTypeMap.getTypeMap()["${model?.headers?.mq}_${model?.body?.typeId}"]
                    type?.let {
                        model?.body?.dataObject = gson.fromJson(model.body?.data, it)
                    }
                    WSModelFilter.dispatch(model)
                }
            } catch (e: Exception) {
                // A message that fails to parse is logged and dropped, and the connection stays
                // up.
                Log.e("WebSocketService", "onFailure  text = $text", e)
            }
        }
    }

    class ConnectCallback: BaseCallback<ApiWSAccess>() {
        override fun onSuccess(result: ApiWSAccess?) {
            // stop may run while the access request is in flight, so a late success must not open
            // a socket.
            if (stopped) return
            val hasSuccess = result?.data?.accessOpen == true
            if (hasSuccess) {
                WSStatusLiveData.url = result.data.accessId
                WSStatusLiveData.token = result.data.serverAddr
                WSStatusLiveData.connected = result.data.polling
                // The sign field is decrypted with AppConfig.signKey, and sessionId keeps the
                // result without its first character.
                val decryptedSign = SignUtils.decrypt(AppConfig.signKey, result.data.sign)
                WSStatusLiveData.sessionId = decryptedSign?.drop(1)
                LogReporter.logInfo(
                    "SocketNet",
                    action = "WebSocketService.connect.onSuccess",
                    msg = "serverAddr = ${WSStatusLiveData.token}, accessId = ${WSStatusLiveData.url}"
                )
                // The socket is opened only when serverAddr, stored in token, is non-null.
                WSStatusLiveData.token?.let {
                    val request = Request.Builder()
                        .url(it)
                        .build()
                    client.newWebSocket(request, socketListener)
                }
            } else {
                // When access is refused, the status becomes SERVER_ERROR and no retry is
                // scheduled in this branch.
                WSStatusLiveData.postValue(WSStatus.SERVER_ERROR)
            }
        }

        override fun onFailureMessage(message: String?) {
            // A failed access request retries through the same backoff as socket failures.
            scheduleReconnect()
        }
    }
}
