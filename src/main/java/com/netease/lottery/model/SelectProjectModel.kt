/*
 * Describes one listed thread item: its expert, match, price, purchase, refund and lock flags, and
 * merged child items of the same type. getId turns threadId into the item's identity string. Many
 * properties are public JVM fields. threadId, expert and earliestMatch also have explicit
 * getter-named functions that return the same value. The nullable numbers start at zero but may
 * still be set to null.
 */
package com.netease.lottery.model

open class SelectProjectModel : BaseListModel() {
    @get:JvmName("threadId")
    @JvmField var threadId: Long? = 0L

    fun getThreadId(): Long? = threadId

    /**
     * Concatenating with a null threadId does not fail: threadId 42 gives "42", and a null
     * threadId gives "null".
     */
    override fun getId(): String =
        "" + threadId

    // 分类名称
    @JvmField var lotteryCategoryName: String? = null
    @JvmField var xStringOne: String? = null
    var title: String? = null
    @JvmField var winningColours: WinningColoursModel? = null
    @JvmField var businessTypeId: Int? = 0
    // 专家
    @get:JvmName("expert")
    @JvmField var expert: ExpDetailModel? = null

    fun getExpert(): ExpDetailModel? = expert

    // 直播间
    var liveRoomVo: UserLiveRoom? = null
    // 拼团展示
    var appGrouponVo: AppGrouponVo? = null
    // 是否胜败
    var isWin: Int? = null
    // 分类id
    @JvmField var lotteryCategoryId: Int? = 0
    // 是否上锁
    var plock: Int? = 0

    @JvmField var price: Int? = 0

    @JvmField var previousPrice: Int? = 0

    // 是否已购买
    var purchased: Int? = 0

    var firstOrderRefund: Int? = 0

    // 是否退款
    @JvmField var refund: Int? = 0

    // 发布时间
    @JvmField var publishTime: String? = null

    var reviewStatus: Int? = 0

    @JvmField var showType: Int? = 0

    // 权重
    var weight: Int? = 0

    // 页面浏览数
    var viewCount: Long? = 0L

    var threadGiftTips: String? = null

    // 赛事
    @get:JvmName("earliestMatch")
    @JvmField var earliestMatch: LatestMatchModel? = null

    fun getEarliestMatch(): LatestMatchModel? = earliestMatch

    var numLottery: NumLotteryModel? = null

    var threadAiType: Int? = 0

    /**
     * Holds items of this same type, so code that walks it may need to recurse.
     */
    var mergeList: List<SelectProjectModel>? = null

    var hitRateValue: String? = null
    var mediaType: Int? = 0
    var eType: Int? = 0
    var guideBuy: String? = null
    var couponPrice: Int? = null
}
