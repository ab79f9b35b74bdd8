package com.netease.lottery.model

/**
 * <br>ClassName:   ApiFilterLeague
 * <br>Description: 赛事排序
 */
class ApiFilterLeague(var data: FilterLeague? = null) : ApiBase()
