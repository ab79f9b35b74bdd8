/*
 * Response carrying a nullable RelotteryIndexModel as its only data payload.
 */
package com.netease.lottery.model

data class ApiRelotteryIndex(var data: RelotteryIndexModel? = null) : ApiBase()
