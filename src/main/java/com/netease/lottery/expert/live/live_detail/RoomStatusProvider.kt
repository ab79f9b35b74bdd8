/*
 * Returns the page state's room status, read fresh on each call.
 */
package com.netease.lottery.expert.live.live_detail

internal class RoomStatusProvider(private val vm: LiveVM) : () -> Int {
    override fun invoke(): Int = vm.pageState.mRoomStatus
}
