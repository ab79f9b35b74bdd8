/*
 * On each load signal, refreshes room data and also refreshes the chat room when the room status
 * is 2; the emitted value is ignored.
 */
package com.netease.lottery.expert.live.live_detail

import kotlinx.coroutines.flow.FlowCollector

internal class LoadStateCollector(private val vm: LiveVM) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        vm.refreshRoomData(true)
        if (vm.pageState.mRoomStatus == 2) {
            vm.refreshLiveChatRoom()
        }
    }
}
