/*
 * Decides whether an incoming WSModel reaches WSLiveData. dispatch runs shouldFilter, and the
 * model is either logged and dropped or passed to MainThreadLiveData.setValueSafely with
 * WSLiveData. Only a chat @-me event can be dropped: its mq type must match, its channel must be
 * "1" and its typeId must be the @-me id. Every other message passes. The drop decision reads the
 * current user id from UserUtil and the hidden state from HideUserRepository, while
 * observeHideUserList registers one observer on the repository's hide-user list.
 */
package com.netease.lottery.network.websocket

import com.netease.lottery.database.repository.HideUserRepository
import com.netease.lottery.network.websocket.livedata.LiveChat
import com.netease.lottery.network.websocket.livedata.MQ
import com.netease.lottery.network.websocket.livedata.WSLiveData
import com.netease.lottery.network.websocket.model.ChatAtmeMsgEventModel
import com.netease.lottery.network.websocket.model.WSModel
import com.netease.lottery.util.MainThreadLiveData
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.UserUtil

object WSModelFilter {

    /**
     * Returns true to drop the model. For example, take mq "chatAtMeMsgEvent", channel "1", typeId
     * 13 and a ChatAtmeMsgEventModel body. If beAtUserId is not the current user, the message is
     * dropped; if it is, the message is dropped only when the sender's userId is hidden for that
     * chatId.
     */
    private fun shouldFilter(webSocketModel: WSModel): Boolean {
        return when (webSocketModel.headers?.mq) {
            MQ.CHAT_ATME_MSG_EVENT.type -> {
                when (webSocketModel.headers?.channel) {
                    "1" -> {
                        when (webSocketModel.body?.typeId) {
                            LiveChat.CHAT_ATME_MSG_INFO.id -> {
                                // A matching typeId whose dataObject is some other class is let
                                // through.
                                if (webSocketModel.body?.dataObject is ChatAtmeMsgEventModel) {
                                    if ((webSocketModel.body?.dataObject as ChatAtmeMsgEventModel).content?.beAtUserId == UserUtil.getUserId()) {
                                        // A chatId that is missing or not a number becomes null
                                        // before it is checked.
                                        val chatId = (webSocketModel.body?.dataObject as ChatAtmeMsgEventModel).content?.chatId?.toLongOrNull()
                                        val hideUser = (webSocketModel.body?.dataObject as ChatAtmeMsgEventModel).content?.userId
                                        // Only @-messages from hidden users are filtered out
                                        if (!HideUserRepository.isUserHidden(chatId, hideUser)){
                                            return false
                                        }else{
                                            true
                                        }
                                    } else {
                                        true
                                    }
                                } else {
                                    false
                                }
                            }

                            else -> {
                                false
                            }
                        }
                    }
                    else -> {
                        false
                    }
                }
            }
            else -> {
                false
            }
        }
    }

    fun dispatch(model: WSModel) {
        if(shouldFilter(model)){
            LogUtil.logDebug("WSModelFilter","过滤@信息 $model")
            return
        }
        MainThreadLiveData.setValueSafely(WSLiveData, model)
    }

    /**
     * Makes repeated observeHideUserList calls add at most one forever observer; the flag is never
     * reset and the observer is never removed.
     */
    private var hideUserListObserved = false

    fun observeHideUserList(){
        if (hideUserListObserved) return
        hideUserListObserved = true
        val hideUserLiveData = HideUserRepository.allHideUsers
        hideUserLiveData.observeForever { hideUserList ->
            LogUtil.logDebug("WSModelFilter",hideUserList.toString())
        }
    }

}
