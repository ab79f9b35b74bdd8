package com.netease.lottery.model

// 问答-问大神详情-大神推荐详情或者大神解答详情
class ApiAskExpertListDetail(
    var data: AskExpertListDetailModel? = null
) : ApiBase()
