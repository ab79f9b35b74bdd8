package com.netease.lottery.model

/**
 * 话题列表和热门话题
 */
data class TopicModel(
    var contentStatus : Int?,
    var img : TopicImageModel?, //图片
    var imgCount : Int?, //图片数量
    var partitionId : Int?,
    var title : String?,
    var topicId : String?,
    var typeId : Int?,
    var commentNum : Int?,
    var voteNum : Int?,
    var time: String?,
    var labelType: Int?,
    var topStatus: Int?,
) : BaseModel()
