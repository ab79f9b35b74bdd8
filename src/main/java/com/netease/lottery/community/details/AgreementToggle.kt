/*
 * Flips only the on-screen agreement state, leaving the stored value and alreadyAgreed unchanged.
 */
package com.netease.lottery.community.details

import androidx.compose.runtime.MutableState

/**
 * 作用：切换当前页面的同意状态（不直接写入本地存储）。
 */
class AgreementToggle(private val isAgree: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isAgree.value = !isAgree.value
    }
}
