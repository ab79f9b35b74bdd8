/*
 * Stores which users are hidden in which match. Both reads return LiveData, which Room re-queries
 * and re-emits whenever the table changes. Writes and expiry cleanup go through insert, delete and
 * deleteExpired.
 */
package com.netease.lottery.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.netease.lottery.database.entity.HideUserEntity

@Dao
interface HideUserDao {
    @Query("SELECT * FROM hideuserentity")
    fun getAll(): LiveData<List<HideUserEntity>>

    /**
     * Only user ids are emitted. A match with no hidden users yields an empty list, not null.
     */
    @Query("SELECT user_id FROM hideuserentity WHERE match_id = :matchId")
    fun getUserIdsByMatchId(matchId: Long): LiveData<List<Long>>

    /**
     * Because of REPLACE, hiding the same user in the same match again overwrites that row and
     * refreshes its time_stamp.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(users: HideUserEntity): Long

    @Delete
    suspend fun delete(user: HideUserEntity)

    /**
     * The SQL uses the column name time_stamp, not the Kotlin property name timestamp.
     */
    @Query("DELETE FROM hideuserentity where time_stamp<=:time ")
    suspend fun deleteExpired(time: Long)

}
