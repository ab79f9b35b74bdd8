/*
 * Pairs a nullable id and name, and data-class equality compares both.
 */
package com.netease.lottery.model

data class CommunityTabTitle(
    var id: String?,
    var name: String?
) : BaseModel()
