package com.netease.lottery.logreport

import com.google.gson.annotations.SerializedName

/**
 * 用户身份数据。
 *
 * @property distinctId 匿名或稳定用户唯一标识
 * @property userId 用户 ID，默认为空字符串
 * @property role 可选角色
 * @property extra 可选扩展字段（JSON 可序列化）
 */
data class LogReportUserPayload(
    @SerializedName("distinct_id") val distinctId: String,
    @SerializedName("user_id") val userId: String = "",
    val role: String = "",
    val extra: Map<String, Any?> = emptyMap()
)
