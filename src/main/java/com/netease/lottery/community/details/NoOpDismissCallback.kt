/*
 * Stateless singleton callback; invoking it has no effect at all.
 */
package com.netease.lottery.community.details

internal object NoOpDismissCallback : () -> Unit {
    override fun invoke() {

    }

}
