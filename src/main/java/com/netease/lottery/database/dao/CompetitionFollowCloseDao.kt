/*
 * Room access to follow-close records per match: look one up by matchId, add one and get its row
 * id back, or purge rows whose timestamp is at or before a cutoff. The plain insert throws on a
 * key conflict.
 */
package com.netease.lottery.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.db.entity.CompetitionFollowCloseEntity

@Dao
interface CompetitionFollowCloseDao {
    @Query("SELECT * FROM CompetitionFollowCloseEntity WHERE matchId = :matchId")
    suspend fun findByMatchId(matchId: Long): CompetitionFollowCloseEntity?

    @Insert
    suspend fun insert(users: CompetitionFollowCloseEntity): Long

    @Query("DELETE FROM CompetitionFollowCloseEntity where timestamp<=:time ")
    suspend fun deleteExpired(time: Long)
}
