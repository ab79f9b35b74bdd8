/*
 * Forwards an opened match's id to MatchRecordRepository.insertMatchRecord and returns that call's
 * Long result.
 */
package com.netease.lottery.database.store

import com.netease.lottery.database.repository.MatchRecordRepository

/**
 * 记下打开过的赛事，与 [MatchRecordRepository] 同一张表。
 */
object MatchRecordStore {
    suspend fun insert(matchId: Long, userId: Long): Long = MatchRecordRepository.insertMatchRecord(matchId)
}
