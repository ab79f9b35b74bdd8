/*
 * Carries an expert's pack purchase status, match price and discount text, article and service
 * counts, and coins, all as nullable fields.
 */
package com.netease.lottery.model

/**
 * Here packServiceStatus is an Int, while AppExpertPackInfoVo holds the same name as a Boolean.
 */
data class AppExpertInfoPackMatchVo(
    var expertId: Int? = null,
    /**
     * 是否买过套餐
     */
    var packServiceStatus: Int? = null,

    /**
     * 折扣
     */
    var discountsPriceDesc: String? = null,
    /**
     * 比赛价格描述
     */
    var matchPriceDesc: String? = null,

    /**
     * 评博文章数
     */
    var dataCount: Int? = null,

    /**
     * 服务数据数
     */
    var serveDataCount: Int? = null,

    /**
     * 金币
     */
    var creditPresent: Int? = null,
) : BaseModel()
