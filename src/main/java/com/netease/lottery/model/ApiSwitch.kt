/*
 * Response holding a nullable ApiSwitchBase that carries config and switch settings.
 */
package com.netease.lottery.model

data class ApiSwitch(
    val data: ApiSwitchBase?
) : ApiBase()
