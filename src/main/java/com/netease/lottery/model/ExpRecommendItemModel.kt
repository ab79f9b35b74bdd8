/*
 * Carries one recommended expert for a list row: avatar, nickname, slogan, description, hit rate,
 * and follow and check flags.
 */
package com.netease.lottery.model

data class ExpRecommendItemModel(
    @JvmField var avatar: String? = null,
    /**
     * 是否已关注
     */
    @JvmField var hasFollowed: Boolean = false,
    @JvmField var isCheck: Boolean = false,
    @JvmField var hitRate: Float = 0f,
    @JvmField var nickname: String? = null,
    @JvmField var slogan: String? = null,
    @JvmField var description: String? = null,
    @JvmField var userId: Long = 0L,
) : BaseListModel() {

    /**
     * The id is userId as decimal text, so an unset userId of 0 gives "0".
     */
    override fun getId(): String {
        return "" + userId
    }
}
