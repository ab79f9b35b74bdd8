/*
 * Holds one row per match, keyed by matchId, with a page state that defaults to 0 and an optional
 * live URL. timestamp is set when the object is built, not when it is inserted.
 */
package com.netease.lottery.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.netease.lottery.model.BaseListModel

@Entity(tableName = "CompetitionHeaderRecordEntity")
data class CompetitionHeaderRecordEntity(
    @PrimaryKey
    val matchId: Long,
    val pageState: Int = 0,
    val liveURL: String?,
    val timestamp: Long = System.currentTimeMillis()
) : BaseListModel()
