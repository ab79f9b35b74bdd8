/*
 * Holds the socket's connection status along with connection details such as host, url, token,
 * sessionId and connected. setValue clears these details on every status except OPEN.
 */
package com.netease.lottery.network.websocket.livedata

import androidx.lifecycle.MutableLiveData
import com.netease.hcres.log.LogReporter
import kotlinx.coroutines.flow.MutableStateFlow

object WSStatusLiveData : MutableLiveData<WSStatus>() {
    val instance: WSStatusLiveData
        get() = this

    /** 接入信息未给出连接时为 null */
    fun isDisconnected(): Boolean? = connected?.not()


    var retryCount:Int = 0
    var closeCode:Int = 0
    var closeReason:String? = null
    private var reconnectDelay: Long = 5_000
    var host:String? = null
    var url:String? = null
    var token:String? = null
    var sessionId:String? = null
    var connected:Boolean? = null

    /**
     * Starts as true; nothing here updates it.
     */
    val statusFlow = MutableStateFlow(true)

    override fun setValue(value: WSStatus?) {
        LogReporter.logInfo("SocketNet", action = "WSStatusLiveData.setValue", msg = "value = ${value?.message}")
        // Any value other than OPEN, including null, clears the connection fields and puts
        // reconnectDelay back to 5000 ms before observers are notified.
        if(value!=WSStatus.OPEN){
            WSStatusLiveData.host = null
            WSStatusLiveData.url= null
            WSStatusLiveData.token= null
            WSStatusLiveData.sessionId= null
            WSStatusLiveData.connected= null
            reconnectDelay = 5_000
        }
        super.setValue(value)
    }
}
