/*
 * Groups five nullable, mutable message fields, and any of them may be null, so each must be
 * checked before use.
 */
package com.netease.lottery.model

data class CommunityLinkModel(
    var msgImage: String?,
    var msgLink: String?,
    var msgTitle: String?,
    var redirectType: Int?,
    var typeId: Int?
) : BaseModel()
