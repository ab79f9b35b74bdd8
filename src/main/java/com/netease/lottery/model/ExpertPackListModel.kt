package com.netease.lottery.model

/**
 * 用户购买套餐信息
 */
data class ExpertPackListModel(
    // 套餐标识
    val identifier: String? = null,
    // 套餐名称
    val name: String? = null,
    // 已购买是否禁用
    val packServiceStatus: Boolean? = null
) : BaseModel()
