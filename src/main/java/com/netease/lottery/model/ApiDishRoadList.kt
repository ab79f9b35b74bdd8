/*
 * Holds the response's DishRoadListModel rows and returns them unchanged, null included, for any
 * refresh value.
 */
package com.netease.lottery.model

/**
 * <br>ClassName:   ApiDishRoadList
 * <br>Description: 走势图
 */
data class ApiDishRoadList(var data: List<DishRoadListModel>? = null) : ApiListBase<DishRoadListModel>() {
    override fun getListData(refresh: Boolean) = data
}
