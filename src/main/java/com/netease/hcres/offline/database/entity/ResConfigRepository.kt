/*
 * Single entry point for resource-config storage that passes each call unchanged to the DAO. The
 * DAO is fetched lazily, so no database opens until one of these methods is called.
 */
package com.netease.hcres.offline.database.entity

import com.netease.hcres.offline.database.OfflineResDatabaseHolder
import kotlinx.coroutines.flow.Flow

object ResConfigRepository {

    private val daoLazy: Lazy<ResConfigDao> = lazy {
        OfflineResDatabaseHolder.getResConfigDao()
    }

    private fun getDao() = daoLazy.value

    suspend fun deleteNotIn(list: List<String>) = getDao().deleteNotIn(list)

    fun queryNameMd5(): Flow<List<NameMd5Entity>> = getDao().queryNameMd5()

    fun queryByNames(list: List<String>): Flow<List<ResConfigEntity>> = getDao().queryByNames(list)

    fun queryByType(type: String): Flow<List<ResConfigEntity>> = getDao().queryByType(type)

    /**
     * Spreads the vararg array so each entity reaches the DAO as its own argument.
     */
    suspend fun insert(vararg resEntity: ResConfigEntity) = getDao().insert(*resEntity)

}
