/*
 * A shared no-op click callback whose invoke simply returns Unit.
 */
package com.netease.lottery.my.calendar

/**
 * 空操作
 */
object EmptyClickAction : () -> Unit {
    override fun invoke() = Unit
}
