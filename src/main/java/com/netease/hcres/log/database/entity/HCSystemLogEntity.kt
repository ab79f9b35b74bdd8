package com.netease.hcres.log.database.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.netease.hcres.log.model.SystemLogBaseModel

/**
 * 系统日志
 */
@Entity(indices = [Index("timestamp")])
data class HCSystemLogEntity(
    @Expose @PrimaryKey(autoGenerate = true) val id: Long? = null, // 主键，本地序号
    @Expose val timestamp: Long? = null,    /// 时间戳
    @Expose val bizType: String? = null,
    @Expose val userId: String? = null,
    @Expose val sessionId: String? = null,   /// 会话ID
    @Expose val deviceId: String? = null,
    @Expose val traceId: String? = null,        /// 跟踪ID
    @Expose val levelType: String? = null,     /// 日志等级
    @Expose val net: String? = null,            /// 网络类型
    @Expose val channel: String? = null,        /// 应用渠道
    @Expose val sdkVersion: String? = null,
    @Expose val terminal: String? = null,       ///  终端类型
    @Expose @Embedded val content: LogContent? = null,  /// 日志的扩展内容
    @Expose @Embedded val appInfo: AppInfo? = null,  /// 应用信息
    val status: Int = 0,
) : SystemLogBaseModel()
