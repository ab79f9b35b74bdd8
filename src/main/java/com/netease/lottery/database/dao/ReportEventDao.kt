/*
 * Holds report events as a queue. Callers insert events, read a batch of at most 20, and then
 * delete the rows they read.
 */
package com.netease.lottery.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.netease.lottery.database.entity.ReportEventEntity

@Dao
interface ReportEventDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg users: ReportEventEntity)

    @Delete
    suspend fun delete(list: List<ReportEventEntity>)

    /**
     * There is no ORDER BY, so which 20 rows are returned is up to SQLite. An empty table gives an
     * empty list.
     */
    @Query("SELECT * FROM ReportEventEntity limit 20")
    suspend fun getRecentEvents(): List<ReportEventEntity>
}
