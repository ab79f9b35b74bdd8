/*
 * Serves as the single LiveData that WSModelFilter delivers socket messages to. It also ties the
 * socket's lifetime to whether anything observes it.
 */
package com.netease.lottery.network.websocket.livedata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.network.websocket.WebSocketService
import com.netease.lottery.network.websocket.model.WSModel

object WSLiveData: MutableLiveData<WSModel>() {
    val instance: WSLiveData
        get() = this

    /**
     * On each value from SwitchManager's enable LiveData, true stops WebSocketService and false
     * starts it.
     */
    private object ConnectionStateObserver : Observer<Boolean> {
        override fun onChanged(status : Boolean) {
            onStatusChanged(status)
        }
        fun onStatusChanged(status : Boolean) {
            if(status){
                WebSocketService.stop()
            }else{
                WebSocketService.start()
            }
        }
    }
    /**
     * Holding one shared observer instance lets onInactive remove exactly what onActive added.
     */
    private val connectionObserver : Observer<Boolean> = ConnectionStateObserver
    override fun onActive() {
        super.onActive()
        // Runs once observers appear, so the switch's current and later values start or stop the
        // service.
        SwitchManager.getEnableLiveData().observeForever(connectionObserver)
    }

    override fun onInactive() {
        super.onInactive()
        // With no observers left, the socket is stopped and the switch is no longer watched until
        // the next onActive.
        WebSocketService.stop()
        SwitchManager.getEnableLiveData().removeObserver(connectionObserver)
    }

}
