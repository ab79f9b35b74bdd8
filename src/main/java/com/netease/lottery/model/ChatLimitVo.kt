package com.netease.lottery.model

//轻聊限制
data class ChatLimitVo(
    var hintMsg: String? = null, //提示标题
    var limitMsg: String? = null, //限制内容
    var limitType: Int? = null, //限制类型 100:发消息 200:访问想说 500:上传图片
) : BaseModel()
