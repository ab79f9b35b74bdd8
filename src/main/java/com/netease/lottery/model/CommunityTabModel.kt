/*
 * Bundles notice, three rank, follow and topic lists with a follow count and tip texts. Each may
 * be null, which is distinct from an empty list.
 */
package com.netease.lottery.model

data class CommunityTabModel(
    var noticeList: List<Notice>?,
    var weekRewardRankList: List<ForumIndexRankVo>?,
    var weekActivityRankList: List<ForumIndexRankVo>?,
    var weekNewStarRankList: List<ForumIndexRankVo>?,
    var followList: List<CommunityUserInfo>?,
    var followNum: Int?,
    var topicList: List<TopicListModel>?,
    var commentTips: String?,
    var pubTips: String?
) : BaseModel()
