package com.netease.lottery.model

// 推荐-问答
data class ApiAskExpertList(
    var data: List<AskExpModel>
) : ApiBase()
