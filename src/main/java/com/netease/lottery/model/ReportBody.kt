/*
 * Holds three required non-null values, and unlike the other models here it has no defaults and no
 * BaseModel parent.
 */
package com.netease.lottery.model

data class ReportBody(
    val commentId: Int,
    val contentTypeId: Int,
    val content: String
)
