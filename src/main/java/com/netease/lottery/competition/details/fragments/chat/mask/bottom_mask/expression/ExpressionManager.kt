/*
 * Exposes the three emoji group configs as app-wide StateFlows: raw config rows are deduplicated,
 * converted into ExpressionConfigData, then mapped to a code-to-picture-path table.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression

import com.netease.hcres.offline.OfflineManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import com.netease.lottery.util.LogUtil

object ExpressionManager {

    /**
     * Collection starts eagerly in GlobalScope, so value holds an empty ExpressionConfigData until
     * the first query result arrives; an upstream error is logged and ends collection, keeping the
     * last value.
     */
    val configFlow = OfflineManager.queryResConfigs(listOf("EmojisVip_1", "EmojisVip_2", "WorldCupEmojis")).distinctUntilChanged()
        .let { source ->
            // 把资源配置列表转换成表情配置数据
            object : Flow<ExpressionConfigData> {
                override suspend fun collect(collector: FlowCollector<ExpressionConfigData>) {
                    source.collect(ExpressionConfigCollector(collector))
                }
            }
        }
        .catch { LogUtil.e("ExpressionManager", it.message, it.cause) }
        .stateIn(GlobalScope, SharingStarted.Eagerly, ExpressionConfigData())

    /**
     * Derived from configFlow, so it starts as an empty map and is rebuilt whenever configFlow
     * emits a new config.
     */
    val codeUrlMapFlow = CodeUrlFlow(configFlow)
        .catch { LogUtil.e("ExpressionManager", it.message, it.cause) }
        .stateIn(GlobalScope, SharingStarted.Eagerly, HashMap())
}
