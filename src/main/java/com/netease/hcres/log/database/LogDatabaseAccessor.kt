/*
 * Opens the log database lazily, with the engine's context, on first DAO request.
 */
package com.netease.hcres.log.database

import com.netease.hcres.log.LogReporter

object LogDatabaseAccessor {
    private val database by lazy {
        HCSystemLogDatabase.getDatabase(LogReporter.engine.getContext())
    }

    fun getLogDao() = database.getLogDao()
}
