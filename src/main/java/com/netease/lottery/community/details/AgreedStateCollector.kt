/*
 * A collector that copies each emitted Boolean into both Compose states, so alreadyAgreed and
 * isAgree hold the latest value.
 */
package com.netease.lottery.community.details

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class AgreedStateCollector(
    private val alreadyAgreed: MutableState<Boolean>,
    private val isAgree: MutableState<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        alreadyAgreed.value = value
        isAgree.value = value
    }
}
