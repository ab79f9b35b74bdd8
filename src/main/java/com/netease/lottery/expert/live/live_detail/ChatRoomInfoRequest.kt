/*
 * Fetches chat room details for the room id held by the view model and returns the wrapped API
 * response unchanged.
 */
package com.netease.lottery.expert.live.live_detail

import com.netease.lottery.model.ApiBaseKt
import com.netease.lottery.model.ChatRoomInfoBean
import com.netease.lottery.network.ApiService

internal suspend fun ChatRoomInfoRequest(
    api: ApiService,
    vm: LiveVM,
): ApiBaseKt<ChatRoomInfoBean> =
    api.getLiveChatRoomInfo(vm.liveId)
