/*
 * Watches the stored reward agreement flag, which defaults to false, and pushes every value into
 * both states through AgreementCollector. load suspends for as long as that flow keeps emitting.
 */
package com.netease.lottery.community.details

import androidx.compose.runtime.MutableState
import com.netease.lottery.util.DataStoreUtils

/**
 * 作用：读取本地存储中的同意状态，并在状态变化时通知更新。
 */
class AgreementLoader(
    private val alreadyAgreed: MutableState<Boolean>,
    private val isAgree: MutableState<Boolean>
) {
    suspend fun load() {
        DataStoreUtils.observeValue("already_agreed_reward_agreement", false)
            .collect(AgreementCollector(alreadyAgreed, isAgree))
    }
}
