/*
 * Carries one topic's text, counts, plans, matches, images, partitions, links, gifts and reward
 * data as nullable fields.
 */
package com.netease.lottery.model

/**
 * As a data class, equals and copy cover only these constructor fields; lists may hold null
 * entries, and MutableList ones can be edited in place.
 */
data class TopicInfo(
    var commentNum: Int?,
    var content: String?,
    var contentStatus: Int?,
    var initContentStatus: Int?,
    var expertPlanList: List<SelectProjectModel?>?,
    var matchInfoList: MutableList<AppMatchInfoModel?>?,
    var imgList: MutableList<TopicImageModel?>?,
    var partitionId: Int?,
    var partitionList: List<CommunityTabTitle?>?,
    var linkList: MutableList<MatchPlayersTitle?>?,
    var giftList: MutableList<CommunityGiftModel?>?,

    var rewordInfo: RewordInfoModel?,//打赏实体
    var rewardType: Int?,
    var showLockContent: String?,
    var status: Int?,
    var title: String?,
    var time: String?,
    var area: String?,
    var topicId: String?,
    var typeData: String?,
    var typeId: Int?,
    var userId: Int?,
    var labelType: Int?
) : BaseModel()
