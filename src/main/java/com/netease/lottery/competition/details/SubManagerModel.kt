/*
 * Identifies one subscription by queue name and channel id, while count is the countdown
 * SubManager advances. Equality ignores count, so a re-added model matches its earlier list entry.
 */
package com.netease.lottery.competition.details

/**
 * 类说明：订阅管理器的数据模型
 * */

class SubManagerModel(val mqName: String, val channelId: String, var count: Int = 0) {
    override fun equals(other: Any?): Boolean {
        return if (other is SubManagerModel) {
            other.mqName == mqName && other.channelId == channelId
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return 1
    }

    override fun toString(): String {
        return "SubManagerModel(mqName=$mqName, channelId=$channelId, count=$count)"
    }
}
