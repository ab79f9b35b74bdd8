/*
 * Copies each connectivity value from the flow into the page state's isNetConnect flag.
 */
package com.netease.lottery.expert.live.live_detail

import kotlinx.coroutines.flow.FlowCollector

internal class NetConnectCollector(private val vm: LiveVM) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        vm.pageState.isNetConnect = value
    }
}
