package com.netease.lottery.model

/**
 * 球队详情
 */
data class ApiTeamDetailModel(var data: TeamDetailModel? = null) : ApiBase()
