package com.netease.lottery.model

/**
 * Every field is nullable and defaults to null, so a partial payload still builds; the flags and
 * status codes are plain Ints that callers must null-check before comparing.
 */
data class GrouponInfoModel(
    /**
     * 头像列表
     */
    val avatar: MutableList<String>?=null,
    /**
     * 是否可团购 1 可以团购 0 不可团购
     */
    val canGroupon: Int?=null,
    /**
     * 是否展示分享单到聊天窗口按钮 1是 0否
     */
    val chatShare: Int?=null,
    /**
     * 团购结束时间
     */
    val endTime: Long?=null,
    /**
     * 团购单价 团购时将会从钱包中扣除金币
     */
    val grouponPrice: Int?=null,
    /**
     * 原价
     */
    val price: Int?=null,
    /**
     * 团购规则说明
     */
    val rule: String?=null,
    /**
     * 是否展示分享按钮
     */
    val share: Int?=null,
    /**
     * 非用户提示
     */
    val tip: String?=null,
    /**
     * 	总共多少人团购
     */
    val totalGroupon: Int?=null,
    /**
     * 团购状态  1.待成团 2.待判断结果 3.待报名 4.待开奖
     */
    val status: Int?=null,
) : BaseListModel()
