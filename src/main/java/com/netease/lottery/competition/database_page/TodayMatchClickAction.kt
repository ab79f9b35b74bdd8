/*
 * Handles a tap on a today's-match card. It logs two analytics events and reports the competition
 * id, then calls the click callback with the string "schedule".
 */
package com.netease.lottery.competition.database_page

import app.analytics2.GalaxyTracker
import com.netease.lottery.model.Competition

class TodayMatchClickAction(
    private val item: Competition?,
    private val onCompetitionClick: (Competition?, String) -> Unit
) : () -> Unit {
    override fun invoke() {
        GalaxyTracker.logEvent("database", "今日赛事")
        GalaxyTracker.logEvent("databaseV2", "今日赛事联赛详情")
        ClickTracker.reportDetailOpen(item?.competitionId)
        onCompetitionClick(item, "schedule")
    }
}
