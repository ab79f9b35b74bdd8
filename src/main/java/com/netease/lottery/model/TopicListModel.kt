/*
 * Holds one topic list entry: its poster, image links, topic and hot matches.
 */
package com.netease.lottery.model

data class TopicListModel(
    var typeId: String?,
    var typeCombineId: String?,
    var creator : CommunityUserInfo?, //主贴人
    var link : MutableList<CommunityLinkModel>?, //话题图片列表
    var topic : TopicModel?, //话题
    var hotMatchList: List<AppMatchInfoModel>?,
) : BaseModel()
