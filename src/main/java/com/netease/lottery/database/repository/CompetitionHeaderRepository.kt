/*
 * Saves one header record per match (page state and live URL), reads it back by match id and
 * purges old rows; the DAO is fetched from DaoProvider on first use.
 */
package com.netease.lottery.database.repository

import com.netease.lottery.database.dao.DaoProvider
import com.netease.lottery.database.entity.CompetitionHeaderRecordEntity

object CompetitionHeaderRepository {
    private val daoLazy = lazy { DaoProvider.competitionHeaderRecordDao }
    private val dao get() = daoLazy.value
    fun saveCompetitionHeader(matchId: Long, pageState: Int, liveURL: String?) {
        val entity = CompetitionHeaderRecordEntity(
            matchId,
            pageState,
            liveURL,
        )
        dao.insert(entity)
    }

    /**
     * 3*24*60*60*1000 = 259,200,000 ms, which is three days; the cutoff is fixed once when the
     * object initializes, so every purge uses that same moment.
     */
    private val cutoffTime = System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000
    suspend fun deleteExpiredHeaders() {
        dao.deleteExpired(cutoffTime)
    }
    suspend fun getCompetitionHeader(matchId: Long): CompetitionHeaderRecordEntity? {
        return dao.findByMatchId(matchId)
    }
}
