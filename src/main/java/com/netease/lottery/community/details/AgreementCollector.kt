/*
 * Copies each emitted Boolean into both the stored agreement flag and the on-screen checkbox
 * state, so a stored change overrides any local toggle.
 */
package com.netease.lottery.community.details

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 作用：监听同意协议状态并更新本地显示的打赏协议状态。
 */
class AgreementCollector(
    private val alreadyAgreed: MutableState<Boolean>,
    private val isAgree: MutableState<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        alreadyAgreed.value = value
        isAgree.value = value
    }
}
