/*
 * Holds a numeric code defaulting to -1, plus optional typed data and message.
 */
package com.netease.hcres.log.model

data class ApiBaseKt<T>(
    val code : Int = -1,
    val data : T? = null,
    val message : String? = null
) : SystemLogBaseModel()
