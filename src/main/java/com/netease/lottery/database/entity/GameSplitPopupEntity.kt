/*
 * Holds one row per voteId, with a user id and a nullable show flag. timeStamp defaults to the
 * time the object is built, and deleteExpired filters on it.
 */
package com.netease.lottery.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.netease.lottery.model.BaseListModel

@Entity(tableName = "GameSplitPopupEntity")
data class GameSplitPopupEntity(
    @PrimaryKey
    val voteId: Long,
    val userId: Long,
    val timeStamp: Long = System.currentTimeMillis(),
    val isShowPopup: Int?
) : BaseListModel()
