/*
 * Holds three nullable text values for contact and service details.
 */
package com.netease.lottery.model

/**
 * No defaults, so all three must be passed.
 */
data class SystemConfigData(
        // 联系我们
        val contactUs: String?,
        // 商务合作邮箱
        val cooperateEmail: String?,
        // 服务时间
        val serviceTime: String?
) : BaseModel()
