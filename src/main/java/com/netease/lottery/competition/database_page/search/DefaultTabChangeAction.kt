/*
 * No-op tab-change callback that ignores the index it receives.
 */
package com.netease.lottery.competition.database_page.search

/**
 * 占位的Tab切换回调。
 */
object DefaultTabChangeAction : (Int) -> Unit {
    override fun invoke(index: Int) {
        // 默认为空实现
    }
}
