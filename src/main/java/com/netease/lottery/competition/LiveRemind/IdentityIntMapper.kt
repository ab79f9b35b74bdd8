/*
 * An Int-to-Int function that returns its argument unchanged.
 */
package com.netease.lottery.competition.LiveRemind

internal object IdentityIntMapper : (Int) -> Int {
    override fun invoke(i: Int): Int = i
}
