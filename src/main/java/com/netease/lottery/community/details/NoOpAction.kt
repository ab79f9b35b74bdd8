/*
 * Singleton callback that does nothing, for slots that require a () -> Unit.
 */
package com.netease.lottery.community.details

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
