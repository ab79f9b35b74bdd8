package com.netease.lottery.model

/**
 * <br>ClassName:   ApiMacauStar
 * <br>Description: 达人统计数据
 */
data class ApiMacauStar(var data: MacauStarModel? = null) : ApiBase()
