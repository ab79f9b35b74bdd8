/*
 * Holds one user's profile, pairing common user data with expert details and a user type.
 */
package com.netease.lottery.model

data class PersonalInfoModel(
        var commonUserData: CommonUserData? = null,
        var expertData: ExpDetailModel? = null,
        var userType: Int? = null
) : BaseModel()
