/*
 * Describes one gift task: progress as finishNum against targetNum, reward and icons, numeric
 * status and type codes with display text, and a redirect type with link.
 */
package com.netease.lottery.model

/**
 * Every field is nullable and defaults to null, so absent values stay null rather than zero.
 */
data class GiftTaskInfo(
    val finishNum: Int? = null,
    val msgLink: String? = null,
    val redirectType: Int? = null,//任务跳转
    val rewardIcon: String? = null,
    val showTaskStatus: Int? = null,//任务描述状态
    val targetNum: Int? = null,
    val taskDesc: String? = null,
    val taskIcon: String? = null,
    val taskName: String? = null,
    val taskReward: String? = null,
    val taskStatus: Int? = null, //任务状态
    val taskStatusDesc: String? = null,
    val taskType: Int? = null, //任务类型
    val userTaskId: Long? = null
) : BaseModel()
