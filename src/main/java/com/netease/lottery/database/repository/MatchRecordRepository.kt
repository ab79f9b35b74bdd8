/*
 * Records match ids in a close-record table, reads one back by match id, and purges rows older
 * than a three-day cutoff.
 */
package com.netease.lottery.database.repository

import app.db.entity.CompetitionFollowCloseEntity
import com.netease.lottery.database.dao.DaoProvider

object MatchRecordRepository {
    private val daoLazy = lazy { DaoProvider.competitionFollowCloseDao }
    private val dao get() = daoLazy.value

    suspend fun insertMatchRecord(matchId: Long): Long {
        return dao.insert(CompetitionFollowCloseEntity(matchId))
    }

    /**
     * The cutoff is taken once at object init (now minus 259,200,000 ms), not at each purge.
     */
    private val cutoffTime = System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000
    suspend fun deleteExpiredRecords() {
        dao.deleteExpired(cutoffTime)
    }

    suspend fun getMatchRecord(matchId: Long): CompetitionFollowCloseEntity? {
        return dao.findByMatchId(matchId)
    }

}
