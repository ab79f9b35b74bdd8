/*
 * Immutable event carrying a single chat identifier string.
 */
package com.netease.lottery.event

data class ReadAtMeMsgWarnEvent(val chatId: String)
