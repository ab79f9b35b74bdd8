package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression

import kotlinx.coroutines.flow.FlowCollector

class CodeUrlCollector(private val downstream: FlowCollector<HashMap<String, String>>) :
    FlowCollector<ExpressionConfigData> {
    /**
     * Merges codes from all groups. A code present in two groups keeps whichever is visited last.
     * Groups without a parsed model or list, and emojis without a code or picture path, are skipped.
     */
    override suspend fun emit(value: ExpressionConfigData) {
        val map = HashMap<String, String>()
        value.items.values.forEach { item ->
            item.groupModel?.list?.forEach {
                if (it.emojiCode != null && it.emojiPicPath != null) map[it.emojiCode] = it.emojiPicPath
            }
        }
        downstream.emit(map)
    }
}
