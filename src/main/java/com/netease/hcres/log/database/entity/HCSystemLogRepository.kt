/*
 * Singleton that forwards each call unchanged to the log DAO, which is fetched from
 * LogDatabaseAccessor on first use; markUploaded maps to the status update, and insertLogs spreads
 * an array into the vararg insert.
 */
package com.netease.hcres.log.database.entity

import com.netease.hcres.log.database.LogDatabaseAccessor

object HCSystemLogRepository {

    /**
     * Resolved on the first repository call, not when the object loads.
     */
    private val dao by lazy { LogDatabaseAccessor.getLogDao() }

    suspend fun deleteOldLogs(outTime: Long, minId: Long) {
        return dao.deleteOldLogs(outTime, minId)
    }

    suspend fun queryLogs(
        levelType: String,
        startTime: Long,
        endTime: Long,
        minId: Long,
        maxId: Long,
        top: Int
    ): List<HCSystemLogEntity> {
        return dao.queryLogs(levelType, startTime, endTime, minId, maxId, top)
    }

    suspend fun getMaxId(): Long? {
        return dao.getMaxId()
    }

    suspend fun insertLogs(logs: Array<HCSystemLogEntity>) {
        dao.insertLogs(*logs)
    }

    suspend fun markUploaded(list: List<Long>) {
        dao.updateStatus(list)
    }
}
