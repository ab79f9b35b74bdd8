/*
 * Holds one community user's profile, counters, status codes and display fields in a mutable data
 * class. Equality, hashing and copy cover every constructor property.
 */
package com.netease.lottery.model

/**
 * Only hasFollowed and isBlocked default to false, so every other argument must be passed
 * explicitly, even when it is null.
 */
data class CommunityUserInfo(
    var account: String?,//	string
    var avatar: String?,// 头像地址 string
    var fansCount: Int?,
    var followCount: Int?,
    var identityAes: String?,//identity_aes 身份认证信息	string
    var identityNameAes: String?,//身份名称 string
    var identityTime: Long?,
    var nickname: String?,//用户昵称 string
    var phone: String?,//string
    var typeId: Int?,
    var userCommentStatus: Int?,
    var userId: String?,//	string
    var userPubStatus: Int?,
    var userType: Int?,//	int
    var leveDesc: String?,//	string
    var chatLevel: String?,
    var voteLevel: String?,
    var vipIcon: String?,
    var rank: String?,
    var vipStatus: Boolean?,
    var hasFollowed: Boolean = false,
    var ipRegion: String?,
    var isBlocked: Boolean = false//是否被拉黑
) : BaseModel()
