package com.netease.lottery.model

/**
 * <br>ClassName:   ApiJingdongGoodInfo
 */
data class ApiJingdongGoodInfo(var data: JingdongPayModel? = null) : ApiBase()
