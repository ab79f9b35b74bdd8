/*
 * Generic response wrapper holding a status code, optional payload and message.
 */
package com.netease.hc.base_core.model

data class ApiBaseKt<T>(
    val code: Int = -1,
    val data: T? = null,
    val message: String? = null
) : BaseModel()
