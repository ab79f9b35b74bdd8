package com.netease.lottery.expert.live.live_detail.view

/**
 * Stateless singleton, so the same callback instance is reused everywhere.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
