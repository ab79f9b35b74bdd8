package com.netease.lottery.util

/** Older name of [LogUtil]. */
object DebugLog {
    fun log(tag: String?, msg: Any?) = LogUtil.log(tag, msg)
}
