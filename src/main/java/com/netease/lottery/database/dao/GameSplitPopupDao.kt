/*
 * Room access to game split popup records keyed by voteId: read one, upsert one, and purge old
 * ones. None of these methods suspend, so each runs on the calling thread.
 */
package com.netease.lottery.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.netease.lottery.database.entity.GameSplitPopupEntity

@Dao
interface GameSplitPopupDao {
    @Query("SELECT * FROM GameSplitPopupEntity WHERE voteId = :voteId")
    fun findByVoteId(voteId: Long): GameSplitPopupEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: GameSplitPopupEntity)

    /**
     * The cutoff is whatever the caller passes. Rows whose timeStamp is equal to it are deleted
     * too.
     */
    @Query("DELETE FROM GameSplitPopupEntity where timeStamp<=:threeDaysAgoTime ")
    fun deleteExpired(threeDaysAgoTime: Long)
}
