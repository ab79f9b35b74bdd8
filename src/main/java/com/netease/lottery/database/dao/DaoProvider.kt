/*
 * Gives one place to fetch each DAO. The database is built on the first read of any property,
 * through the lazy delegate calling getAppDatabase. Each getter then asks that database for its
 * DAO on every read.
 */
package com.netease.lottery.database.dao

import com.netease.lottery.app.Lottery
import com.netease.lottery.database.AppDatabase

internal object DaoProvider {
    /**
     * lazy is synchronized by default, so concurrent first reads still build the database only
     * once. Lottery.getContext() must already return a context at that point.
     */
    private val database by lazy {
        AppDatabase.getAppDatabase(Lottery.getContext())
    }

    val competitionFollowCloseDao: CompetitionFollowCloseDao
        get() = database.getCompetitionFollowCloseDao()

    val competitionHeaderRecordDao: CompetitionHeaderRecordDao
        get() = database.getCompetitionHeaderRecordDao()

    val hideUserDao: HideUserDao
        get() = database.getHideUserDao()

    val reportEventDao: ReportEventDao
        get() = database.getReportEventDao()

    //游戏分割弹窗
    val gameSplitPopupDao: GameSplitPopupDao
        get() = database.getGameSplitPopupDao()
}
