/*
 * Collects the stored agreement flag, which defaults to false, into both states through
 * AgreedStateCollector. load suspends until the flow completes.
 */
package com.netease.lottery.community.details

import androidx.compose.runtime.MutableState
import com.netease.lottery.util.DataStoreUtils

class AgreedStateLoader(
    private val alreadyAgreed: MutableState<Boolean>,
    private val isAgree: MutableState<Boolean>,
) {
    suspend fun load() {
        DataStoreUtils.observeValue(key = "already_agreed_reward_agreement", defaultValue = false)
            .collect(AgreedStateCollector(alreadyAgreed, isAgree))
    }
}
