/*
 * Handles a tap on a league item: it logs a databaseV2 event, reports the competitionId, then
 * calls onCompetitionClick with a null second argument.
 */
package com.netease.lottery.competition.database_page

import app.analytics2.GalaxyTracker
import com.netease.lottery.model.Competition
import kotlin.jvm.internal.Lambda

/**
 * 联赛条目点击：打点后回调 onCompetitionClick。
 */
internal class CompetitionClickAction(
    private val item: Any,
    private val onCompetitionClick: (Competition, String?) -> Unit,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        GalaxyTracker.logEvent("databaseV2", "联赛详情")
        // If item is not a Competition, this cast throws before the callback runs.
        ClickTracker.reportLeagueSelect((item as Competition).competitionId)
        onCompetitionClick(item, null)
    }
}
