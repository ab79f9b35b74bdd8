/*
 * Bundles nullable sections for one page; each defaults to null, so any section not supplied stays
 * null and readers must check each before use.
 */
package com.netease.lottery.model

data class MyPageModel(
    val questionAnswering: QuestionAnswering? = null,
    val userInfoVo: UserInfoVo? = null,
    val userLevelInfo: UserLevelInfo? = null,
    val userPackList: UserPackList? = null,
    val expertPackList: ExpertPackListModel? = null,
    val userVipInfoVo: UserVipInfoVo? = null,
    val calendarRemind: String? = null,
    val liveExpertList: List<ExpertInfo>? = null,
    val courseArticleList: CourseArticleListModel? = null,
) : BaseModel()
