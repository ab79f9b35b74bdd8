/*
 * Wraps a flow of expression config data so that each config it emits is turned into a
 * code-to-picture-path map by CodeUrlCollector.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CodeUrlFlow(private val source: Flow<ExpressionConfigData>) : Flow<HashMap<String, String>> {

    override suspend fun collect(collector: FlowCollector<HashMap<String, String>>) {
        source.collect(CodeUrlCollector(collector))
    }
}
