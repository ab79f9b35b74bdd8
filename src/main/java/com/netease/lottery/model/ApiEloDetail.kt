package com.netease.lottery.model

/**
 * <br>ClassName:   ApiEloDetail
 */
data class ApiEloDetail(var data: EloDetailModel? = null
) : ApiBase()
