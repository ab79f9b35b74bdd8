/*
 * Turns each emitted list of resource config entities into one ExpressionConfigData keyed by
 * entity name and passes it downstream; when two entities share a name, the later one in the list
 * wins.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression

import com.netease.hcres.offline.database.entity.ResConfigEntity
import kotlinx.coroutines.flow.FlowCollector
import com.netease.lottery.util.LogUtil

class ExpressionConfigCollector(private val downstream: FlowCollector<ExpressionConfigData>) :
    FlowCollector<List<ResConfigEntity>> {

    override suspend fun emit(value: List<ResConfigEntity>) {
        val configData = ExpressionConfigData()
        value.forEach {
            configData.items[it.name] = ExpressionConfigItem(it)
        }
        LogUtil.i("ExpressionManager", "mConfigData  configData = $configData   list = $value")
        downstream.emit(configData)
    }
}
