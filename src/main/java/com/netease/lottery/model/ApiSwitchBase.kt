/*
 * Groups the config, switch and system-config parts, any of which may be null.
 */
package com.netease.lottery.model

data class ApiSwitchBase(
    val configInfo: ConfigInfo?,
    val switchInfo: SwitchInfo?,
    val systemConfigInfo: ApiSystemConfigInfo?
) : ApiBase()
