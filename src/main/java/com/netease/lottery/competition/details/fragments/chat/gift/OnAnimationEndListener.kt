/*
 * Callback for an animation's end; being a fun interface, it can be passed as a lambda.
 */
package com.netease.lottery.competition.details.fragments.chat.gift

fun interface OnAnimationEndListener {
    fun onAnimationEnd()
}
