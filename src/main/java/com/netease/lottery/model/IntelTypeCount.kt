/*
 * Gson fills these two counts from the JSON keys "1" and "2", and either count stays null when its
 * key is absent.
 */
package com.netease.lottery.model

import com.google.gson.annotations.SerializedName

data class IntelTypeCount (
        @SerializedName("1") val commonInfoCounts: Int? = null,            // 普通情报
        @SerializedName("2") val secretInfoCounts: Int? = null             // 第一手情报
        ): BaseListModel()
