/*
 * Response whose payload is a single nullable string held in data.
 */
package com.netease.lottery.model

data class ApiPresentDays(var data: String? = null) : ApiBase()
