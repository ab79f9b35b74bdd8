/*
 * Holds one expert's list entry: profile text, follow and push flags, hit rate, status codes and
 * nullable live-room details, and it is keyed by user id; properties marked @JvmField compile to
 * public fields rather than getters and setters.
 */
package com.netease.lottery.model

data class ExpItemModel(
    @JvmField var avatar: String? = null,
    var hasFollowed: Boolean = false,
    @JvmField var nickname: String? = null,
    @JvmField var slogan: String? = null,
    var hitRate: Float = 0f,
    @JvmField var accountType: Int = 0,
    @JvmField var userId: Long = 0L,
    var plansCanBet: String? = null,
    var showRedpoint: Boolean = false,
    var openPush: Boolean = false,

    @JvmField var trend: Int = 0,
    var eStatus: Int = 0,
    var eType: Int = 0,
    @JvmField var packService: Int = 0,

    var liveRoomStatus: Int? = null,
    var liveThreadId: Long? = null,
    var liveStartTime: Long? = null,
    var liveStatus: Int? = null
)  : BaseListModel(){

    /**
     * Builds the id by string concatenation of userId, so userId 42 gives "42" and the default 0
     * gives "0".
     */
    override fun getId(): String {
        return "" + userId
    }
}
