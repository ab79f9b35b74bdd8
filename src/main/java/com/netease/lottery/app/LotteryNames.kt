package com.netease.lottery.app

/** Other name of [ErrorCodes.LotteryNames]. */
object LotteryNames {
    @JvmStatic
    fun getLotteryName(lotteryId: Int): String = ErrorCodes.LotteryNames.getLotteryName(lotteryId)
}

/** Other name of [ErrorCodes.LotteryNames]. */
object LotteryConstants {
    @JvmStatic
    fun getLotteryName(lotteryId: Int): String = ErrorCodes.LotteryNames.getLotteryName(lotteryId)
}

/** Other name of [ErrorCodes.LotteryNames]: a number game's name. */
object LotteryConfig {
    @JvmStatic
    fun getGameName(gameType: Int): String = ErrorCodes.LotteryNames.getLotteryName(gameType)
}
