/*
 * Opens the database only on first use, taking the context from OfflineManager.appContext, which
 * must be set by then.
 */
package com.netease.hcres.offline.database

import com.netease.hcres.offline.OfflineManager

object OfflineResDatabaseHolder {

    private val databaseLazy = lazy { OfflineResDatabase.getDatabase(OfflineManager.appContext) }

    private fun getDatabase() = databaseLazy.value

    fun getResConfigDao() = getDatabase().resConfigDao()

}
