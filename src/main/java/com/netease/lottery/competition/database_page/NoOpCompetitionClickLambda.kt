/*
 * Click handler that ignores the competition and tab name and does nothing.
 */
package com.netease.lottery.competition.database_page

import com.netease.lottery.model.Competition

internal object NoOpCompetitionClickLambda : (Competition, String) -> Unit {
    override fun invoke(competition: Competition, tabName: String) {
    }
}
