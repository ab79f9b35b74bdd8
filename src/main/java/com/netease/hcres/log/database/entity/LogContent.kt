/*
 * Optional text fields holding a log entry's extended content, embedded as columns in the system
 * log row; each field carries Expose for Gson.
 */
package com.netease.hcres.log.database.entity

import com.google.gson.annotations.Expose
import com.netease.hcres.log.model.SystemLogBaseModel

data class LogContent(
    @Expose val path: String? = null,      /// 日志路径
    @Expose val action: String? = null,    /// 事件信息
    @Expose val request: String? = null,   /// 网络请求信息
    @Expose val error: String? = null,     /// 堆栈信息
    @Expose val msg: String? = null,        /// 其他日志信息
) : SystemLogBaseModel()
