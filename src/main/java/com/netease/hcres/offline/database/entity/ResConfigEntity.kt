package com.netease.hcres.offline.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.netease.hc.base_core.model.BaseModel

/**
 * 数据库表对应的实体
 */
@Entity
data class ResConfigEntity(
    @PrimaryKey
    val name: String,
    val md5: String? = null,
    val url: String? = null,
    val zipUrl: String? = null,
    val type: String? = null,
    val timing: String? = null,
    val extra: String? = null
) : BaseModel()
