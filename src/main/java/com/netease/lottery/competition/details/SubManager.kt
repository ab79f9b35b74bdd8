/*
 * Tracks message-queue subscriptions and tears each one down after a countdown. addModel puts a
 * model in the shared list and starts a one-second Handler loop if none is running. Each tick
 * advances every model's count, and at 30 it sends an unsubscribe request. subscribe first takes
 * the model out of the list, which cancels its countdown, then registers it with the server and
 * reports the result through the listener.
 */
package com.netease.lottery.competition.details

import android.os.Handler
import android.os.Message
import com.netease.lottery.model.ApiBase
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.network.websocket.livedata.MQ
import org.greenrobot.eventbus.EventBus

/**
 * 类说明：订阅管理器
 * */

object SubManager {
    /**
     * True while a WHAT_POLL message is pending, so addModel never starts a second loop; a tick
     * that finds the list empty clears it.
     */
    private var polling = false
    val models = mutableListOf<SubManagerModel>()
    private const val WHAT_POLL = 1

    // 每秒轮询一次，计数到30时取消订阅
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            models.forEach {
                // A model added with count 0 reaches 30 after about thirty ticks; the count then
                // keeps rising past 30, so the request goes out once unless a failure resets it.
                if (it.count == 30) {
                    unsubscribe(it)
                }
                it.count++
            }
            if (models.isEmpty()) {
                polling = false
            } else {
                sendMessageDelayed(obtainMessage(WHAT_POLL), 1000)
                polling = true
            }
        }
    }

    fun addModel(model: SubManagerModel) {
        if (!models.contains(model)) {
            models.add(model)
        }

        if (!polling) {
            polling = true
            handler.sendMessage(handler.obtainMessage(WHAT_POLL))
        }
    }

    fun removeModel(model: SubManagerModel) {
        if (models.contains(model)) {
            models.remove(model)
        }
    }

    fun subscribe(model: SubManagerModel?, lossNetRetry: Int?, iSubChannel: MQListener) {
        model?.run {
            removeModel(model)
        }

        model?.run {
            val call = RetrofitClient.getApiService().subscribeMq(mqName, channelId, lossNetRetry)
            call.enqueue(object : BaseCallback<ApiBase?>() {
                override fun onSuccess(result: ApiBase?) {
                    iSubChannel.onLiveMessageChanged(model)
                }

                override fun onFailureMessage(message: String?) {
                    iSubChannel.onLiveMessage(model)
                }
            })
        }
    }

    fun unsubscribe(model: SubManagerModel) {
        val call = RetrofitClient.getApiService().unsubscribeMq(model.mqName, model.channelId)
        call.enqueue(object : BaseCallback<ApiBase?>() {
            override fun onSuccess(result: ApiBase?) {
                removeModel(model)
                // Only live-chat subscriptions announce their end on the EventBus, using the model
                // itself as the event.
                if (model.mqName == MQ.LIVE_CHAT.type) {
                    EventBus.getDefault().post(model)
                }
            }

            override fun onFailureMessage(message: String?) {
                // The tick has already pushed the count past 30, so resetting it to 30 makes the
                // next tick send the unsubscribe again.
                model.count = 30
            }
        })
    }
}
