/*
 * Requests live messages for the view model's room, passing the id of the message at the current
 * insert position.
 */
package com.netease.lottery.expert.live.live_detail

import com.netease.lottery.model.ApiBaseKt
import com.netease.lottery.network.ApiService
import com.netease.lottery.network.websocket.model.BodyModel
import com.netease.lottery.network.websocket.model.LiveChatBody
import kotlin.collections.getOrNull

internal suspend fun MessageFetcher(
    api: ApiService,
    vm: LiveVM,
): ApiBaseKt<List<BodyModel>> {
    val liveId: Long = vm.liveId
    // getOrNull gives null for an empty list or an out-of-range position, so the request then
    // passes a null message id.
    val liveChatBody: LiveChatBody? = vm.pageState.mMsgList.getOrNull(vm.insertPosition)
    val msgId = liveChatBody?.data?.msgId
    return api.getLiveMessageDesc(liveId, msgId)
}
