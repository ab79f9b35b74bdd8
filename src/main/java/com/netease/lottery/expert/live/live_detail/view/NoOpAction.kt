package com.netease.lottery.expert.live.live_detail.view

/**
 * 空动作
 *
 * Stateless singleton, so the same callback instance is reused everywhere.
 */
private object NoOpAction : () -> Unit {
    /**
     * Single shared instance for slots that need a callback but do nothing.
     */
    override fun invoke() { /* no-op */ }
}
