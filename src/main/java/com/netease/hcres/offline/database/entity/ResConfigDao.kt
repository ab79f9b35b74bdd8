/*
 * Room DAO over ResConfigEntity: its reads return Flows that emit again when the table changes,
 * and its deletes and inserts suspend.
 */
package com.netease.hcres.offline.database.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface ResConfigDao {

    @Query("SELECT name, md5 FROM ResConfigEntity")
    fun queryNameMd5(): Flow<List<NameMd5Entity>>

    /**
     * Keeps only the rows whose names appear in list and removes all others.
     */
    @Query("DELETE FROM ResConfigEntity WHERE name NOT IN (:list)")
    suspend fun deleteNotIn(list: List<String>)

    @Query("SELECT * FROM ResConfigEntity WHERE name IN (:list)")
    fun queryByNames(list: List<String>): Flow<List<ResConfigEntity>>

    @Query("SELECT * FROM ResConfigEntity WHERE type = :type")
    fun queryByType(type: String): Flow<List<ResConfigEntity>>

    /**
     * REPLACE overwrites any row with the same primary key name, so this also updates existing
     * rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg resEntity: ResConfigEntity)
}
