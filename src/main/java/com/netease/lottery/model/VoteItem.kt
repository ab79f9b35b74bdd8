package com.netease.lottery.model

/**
 *
 *  竞猜选项[二级--A/B]
 */
data class VoteItem(var itemId: Int? = null,//选项ID
                    var itemName: String? = null,//选项名称
                    var itemVoted: Boolean? = null,//本人是否竞猜了该选项
                    var person: String? = null,//改选项参与人数
                    var rate: Int? = null,//选项占比
                     var giftCount: Int? = null) : BaseModel()
