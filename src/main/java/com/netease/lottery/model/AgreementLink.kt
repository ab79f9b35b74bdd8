package com.netease.lottery.model

/**
 * 协议链接实体类
 *
 */
data class AgreementLink(var linkText: String? = null, var url: String? = null,var pageTitle: String? = null) : BaseModel()
