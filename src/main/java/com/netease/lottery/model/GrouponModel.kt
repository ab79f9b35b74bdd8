package com.netease.lottery.model

/**
 * Fields default to null; userGrouponStatus codes 1 to 7 differ from GrouponInfoModel.status
 * codes.
 */
data class GrouponModel(
    /**
     * 参团状态
     */
    val grouponStatus: Int?=null,
    /**
     * 文本框类型 1.非用户文本框 2.用户文本框
     */
    val guidType: Int?=null,
    /**
     * 文本框提示文案
     */
    val tips: String?=null,
    /**
     * 用户参团状态1.团购成功2.等待预测结果3.退款中4.团购失败5.等待参与6等待报名 7等待开奖
     */
    val userGrouponStatus: Int?=null,
) : BaseListModel()
