/*
 * Room DAO for system log rows: inserts them, reads pending ones (status 0) by level within time
 * and id windows, sets status 1 on given ids, and prunes old rows.
 */
package com.netease.hcres.log.database.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HCSystemLogDao {

    /**
     * Both BETWEEN ranges include their ends; without ORDER BY, which rows fill the limit is up to
     * SQLite.
     */
    @Query("SELECT * FROM HCSystemLogEntity WHERE status = 0 AND levelType = :levelType AND timestamp BETWEEN :startTime AND :endTime AND id BETWEEN :minId AND :maxId limit :top ")
    suspend fun queryLogs(
        levelType: String,
        startTime: Long,
        endTime: Long,
        minId: Long,
        maxId: Long,
        top: Int
    ): List<HCSystemLogEntity>

    @Query("SELECT MAX(id) FROM HCSystemLogEntity")
    suspend fun getMaxId(): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLogs(vararg logs: HCSystemLogEntity)

    @Query("UPDATE HCSystemLogEntity SET status = 1 WHERE id IN (:list)")
    suspend fun updateStatus(list: List<Long>)

    @Query("DELETE FROM HCSystemLogEntity WHERE timestamp < :outTime OR id < :minId")
    suspend fun deleteOldLogs(outTime: Long, minId: Long)
}
