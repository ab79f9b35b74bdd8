/*
 * Generic wrapper that gives ApiBase a nullable data payload of any type T.
 */
package com.netease.lottery.model

data class ApiBaseKotlin<T>(
    var data: T? = null
): ApiBase()
