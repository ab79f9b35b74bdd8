/*
 * Paged-list response whose getListData returns the private non-null data list on each call,
 * whatever refresh is.
 */
package com.netease.lottery.model

/**
 * 足彩方案列表
 */
data class ApiZCPlansList(private val data: List<NewsModel>) : ApiListBase<NewsModel>() {

    override fun getListData(refresh: Boolean): List<NewsModel> {
        return data
    }
}
