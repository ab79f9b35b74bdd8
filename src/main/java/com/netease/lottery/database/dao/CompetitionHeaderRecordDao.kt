/*
 * Caches header state per match. findByMatchId returns null for an unknown match. insert replaces
 * any row with the same matchId, and it does not suspend, so it runs on the caller's thread.
 * deleteExpired removes rows at or before the cutoff.
 */
package com.netease.lottery.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.netease.lottery.database.entity.CompetitionHeaderRecordEntity

@Dao
interface CompetitionHeaderRecordDao {
    @Query("SELECT * FROM CompetitionHeaderRecordEntity WHERE matchId = :matchId")
    suspend fun findByMatchId(matchId: Long): CompetitionHeaderRecordEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert( users: CompetitionHeaderRecordEntity)

    @Query("DELETE FROM CompetitionHeaderRecordEntity where timestamp<=:time ")
    suspend fun deleteExpired( time: Long)
}
