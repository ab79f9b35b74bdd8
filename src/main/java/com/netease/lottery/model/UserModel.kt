/*
 * Holds one user's profile, wallet and count fields, plus nested phone, VIP, grade, medal, CSS,
 * Q&A and forum models, as a Kotlin data class extending BaseModel. Every property has a default,
 * so a JVM no-argument constructor exists, and toString reports only part of the state.
 */
package com.netease.lottery.model

/**
 * serialVersionUID is a primary-constructor property, so it takes part in the generated equals,
 * hashCode and copy like every other field.
 */
data class UserModel(
    val serialVersionUID: Long = -7386311830037358432,
    var account: String? = null,
    var avatar: String? = null,
    var areaCode: String? = null,

    // 零钱不足时弹窗文案
    var dialogTips: String? = null,
    var gender: Int = 0,

    // 更多页面昵称下面文案
    var upNicknameTips: String? = null,

    // 更改昵称时文案(分不同类型)
    var upNicknameConfirm: String? = null,
    var upNicknameChatConfirm: String? = null,

    var birthdayStr: String? = null,
    var nickname: String? = null,
    var auditNickname: String? = null,
    var phone: String? = null,
    var redCurrency: Float = 0.toFloat(),
    var userId: Long = 0L,
    var ticketCount: Int = 0,

    var orderStatCount: String? = null,

    var unUserCount: Int = 0,
    var willExpiredCount: Int = 0,
    var newUser: Boolean = false,
    var balanceAlert: Boolean = false,
    var phoneUser: PhoneUserModel? = null,
    var vipInfo: VipInfo? = null,
    var walletTips: Boolean = false,
    var userGradeInfo: UserGradeInfoModel? = null,
    var userMedal: UserMedalModel? = null,
    var cssInfo: CssInfo? = null,
    val questionAnswering: QuestionAnswering? = null,
    val forumUser: ForumUserModel? = null
) : BaseModel() {

    /**
     * Replaces the data class toString with 15 fields; tips, birthday, audit nickname, order
     * stats, grade, medal and the later nested models are left out.
     */
    override fun toString(): String {
        // Null strings concatenate as the word null inside the quotes, e.g. account='null'; nested
        // models print through their own toString.
        return "UserModel{" +
                "account='" + account + '\''.toString() +
                ", avatar='" + avatar + '\''.toString() +
                ", areaCode='" + areaCode + '\''.toString() +
                ", gender=" + gender +
                ", nickname='" + nickname + '\''.toString() +
                ", phone='" + phone + '\''.toString() +
                ", redCurrency=" + redCurrency +
                ", userId=" + userId +
                ", ticketCount=" + ticketCount +
                ", unUserCount=" + unUserCount +
                ", willExpiredCount=" + willExpiredCount +
                ", newUser=" + newUser +
                ", balanceAlert=" + balanceAlert +
                ", phoneUser=" + phoneUser +
                ", vipInfo=" + vipInfo +
                '}'.toString()
    }
}
