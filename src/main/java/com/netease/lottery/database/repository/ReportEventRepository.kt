/*
 * Saves tracked events one at a time, loads the DAO's recent events, and deletes a given batch of
 * them.
 */
package com.netease.lottery.database.repository

import com.netease.lottery.database.dao.DaoProvider
import com.netease.lottery.database.entity.ReportEventEntity

object ReportEventRepository {
    val instance: ReportEventRepository
        get() = this

    private val daoLazy = lazy { DaoProvider.reportEventDao }
    private val dao get() = daoLazy.value
    fun saveReportEvent(entity: ReportEventEntity) {
        dao.insert(entity)
    }

    /**
     * Copies the DAO result into a new mutable list, so callers can change it freely.
     */
    suspend fun getReportEvents(): MutableList<ReportEventEntity> {
        return dao.getRecentEvents().toMutableList()
    }

    suspend fun deleteReportEvents(list: List<ReportEventEntity>) {
        dao.delete(list)
    }
}
