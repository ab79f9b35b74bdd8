/*
 * A queued report event row. id stays null so that Room assigns it on insert, and sessionId is
 * read from Galaxy each time an object is constructed.
 */
package com.netease.lottery.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.netease.galaxy.Galaxy
import com.netease.lottery.model.BaseModel

@Entity(tableName = "ReportEventEntity")
data class ReportEventEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    val sessionId: String? = Galaxy.getSessionId(),
    @Expose
    val total: Long? = null,
    @Expose
    val type: String? = null,
    @Expose
    val event: String? = null,
    @Expose
    val data: String? = null,
    @Expose
    val timestamp: Long = System.currentTimeMillis()
) : BaseModel()
