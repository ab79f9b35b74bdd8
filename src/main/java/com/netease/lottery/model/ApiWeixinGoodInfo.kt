/*
 * Response whose nullable data holds a WeixinPayModel as its only own field.
 */
package com.netease.lottery.model

data class ApiWeixinGoodInfo(var data: WeixinPayModel? = null) : ApiBase()
