package com.netease.lottery.model

// 任务详情
data class TaskDetail(
        var consumeCreditGift: Int = 0,
        var extraCreditGift: Int = 0,
        var goodsTaskData: List<GoodsTaskData>? = null,
        var needConsumeCredit: Int = 0,
        var operationTaskType: String? = null,
        var remainConsumeCredit: Int = 0,
        var ruleDescMultiple: Int = 0,
        var taskRate: Float = 0.0f,
        var title: String? = null) : BaseModel()
