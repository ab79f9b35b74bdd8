package com.netease.lottery.competition.details

import com.netease.lottery.database.AppDatabase

// Runs inside the coroutine launched from CompetitionMainActivity.onCreate.
internal suspend fun loadDatabase() {
    // Internal, so only code in this module can start the database load.
    AppDatabase.Loader.load()
}
