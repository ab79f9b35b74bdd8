/*
 * Shared stateless callback whose invoke does nothing, for callers that need one.
 */
package com.netease.lottery.community.details

internal object NoOpCallback : () -> Unit {
    override fun invoke() {

    }

}
