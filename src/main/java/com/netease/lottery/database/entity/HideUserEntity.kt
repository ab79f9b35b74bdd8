/*
 * Marks one user as hidden in one match. The composite key on match_id and user_id allows one row
 * per pair, and time_stamp defaults to the time the object is built.
 */
package com.netease.lottery.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.netease.lottery.model.BaseListModel

@Entity(primaryKeys = ["match_id", "user_id"])
data class HideUserEntity(
    @ColumnInfo(name = "match_id") val matchId: Long,
    @ColumnInfo(name = "user_id") val userId: Long,
    @ColumnInfo(name = "time_stamp") val timestamp: Long = System.currentTimeMillis()
) : BaseListModel()
