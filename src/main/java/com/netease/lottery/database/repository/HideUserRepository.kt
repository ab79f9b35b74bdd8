/*
 * Keeps hidden users as match/user rows: inserts, deletes and expiry purges go to the DAO, while
 * allHideUsers holds a LiveData of every row that isUserHidden reads synchronously.
 */
package com.netease.lottery.database.repository

import androidx.lifecycle.LiveData
import com.netease.lottery.database.dao.DaoProvider
import com.netease.lottery.database.entity.HideUserEntity

object HideUserRepository {
    val instance: HideUserRepository
        get() = this

    private val daoLazy = lazy { DaoProvider.hideUserDao }

    private val dao get() = daoLazy.value

    /**
     * Initializing this field touches dao, so the lazy DAO is resolved as soon as the object is
     * first used.
     */
    val allHideUsers: LiveData<List<HideUserEntity>> = dao.getAll()


    fun insertHideUser(matchId: Long, userId: Long): Long {
        return dao.insert(HideUserEntity(matchId = matchId, userId = userId))
    }

    /**
     * Three days in ms (259,200,000), computed once at object init rather than per call.
     */
    private val cutoffTime = System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000
    suspend fun deleteExpiredHideUsers() {
        dao.deleteExpired(cutoffTime)
    }

    suspend fun removeHideUser(matchId: Long, userId: Long) {
        dao.delete(HideUserEntity(matchId = matchId, userId = userId))
    }

    // Lookups always use match id 0, whatever match is passed in
    fun observeHiddenUserIds(matchId: Long): LiveData<List<Long>> {
        return dao.getUserIdsByMatchId(0L)
    }

    /**
     * Returns false when userId is null or the LiveData holds no value yet; matchId is not
     * consulted, and only rows with match id 0 count.
     */
    fun isUserHidden(matchId: Long?, userId: Long?): Boolean {
        return userId != null && (allHideUsers.value
            ?.any { it.matchId == 0L && it.userId == userId } == true)
    }
}
