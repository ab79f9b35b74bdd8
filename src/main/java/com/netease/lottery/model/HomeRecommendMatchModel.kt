/*
 * Holds a required, non-null match list; its getId override always returns null.
 */
package com.netease.lottery.model

/**
 * 首页推荐列表实体类
 */
data class HomeRecommendMatchModel(var recommendList: MutableList<AppMatchInfoModel>) : BaseListModel() {

    override fun getId(): String? {
        return null
    }
}
