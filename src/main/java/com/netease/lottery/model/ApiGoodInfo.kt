package com.netease.lottery.model

/**
 * <br>ClassName:   ApiGoodInfo
 * <br>Description: 获取商品具体信息
 */
data class ApiGoodInfo(var data: String? = null) : ApiBase()
