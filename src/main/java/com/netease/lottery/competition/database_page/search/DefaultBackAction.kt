/*
 * No-op back action for places that require a back callback.
 */
package com.netease.lottery.competition.database_page.search

object DefaultBackAction : () -> Unit {
    override fun invoke() {
        // 默认返回操作为空
    }
}
