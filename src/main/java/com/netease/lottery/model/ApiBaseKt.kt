package com.netease.lottery.model

/**
 * <br>ClassName:   ApiBaseKt
 * <br>Description: 对应API的Base
 */
data class ApiBaseKt<D>(
    val code: Int = -1,
    val data: D? = null,
    val message: String? = null
) : BaseModel()
