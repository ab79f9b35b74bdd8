/*
 * Carries a match detail's two lists of recommendation entries, which Gson reads from the JSON
 * keys "1" and "2".
 */
package com.netease.lottery.model

import com.google.gson.annotations.SerializedName

data class MatchDetailVo(

        //比赛介绍
        @SerializedName("1")
        val matchInfoList: List<RecommendVShopVo>? = null,

        //秘闻小料
        @SerializedName("2")
        val secretInfoList: List<RecommendVShopVo>? = null
):BaseListModel()
