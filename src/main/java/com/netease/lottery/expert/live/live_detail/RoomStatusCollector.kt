/*
 * Reacts to each room status: cancels and clears any room polling job, restarts polling for
 * statuses 1 and 2, then may refresh the chat room.
 */
package com.netease.lottery.expert.live.live_detail

import kotlinx.coroutines.flow.FlowCollector

internal class RoomStatusCollector(private val vm: LiveVM) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        vm.loopRoomJob?.cancel()
        vm.loopRoomJob = null
        if (value == 1 || value == 2) {
            vm.loopRoomInfo()
        }
        val data = vm.pageState.mLiveInfoData
        // Status 2 refreshes chat only when the live info is loaded and purchased is 1; otherwise
        // a stored page status of 3 with a non-empty record URL refreshes it.
        if ((value == 2 && data != null && data.purchased == 1)) {
            vm.refreshLiveChatRoom()
        } else if (vm.pageState.mRoomStatus == 3 && vm.pageState.mLiveInfoData?.userLiveRoom?.recordUrl.isNullOrEmpty().not()) {
            vm.refreshLiveChatRoom()
        }
    }
}
