/*
 * Response wrapping nullable SystemConfigData; ApiSwitchBase nests it as systemConfigInfo.
 */
package com.netease.lottery.model

data class ApiSystemConfigInfo(val data: SystemConfigData?) : ApiBase()
