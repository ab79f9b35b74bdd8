/*
 * Wraps a launch callback and one tips model into a no-argument action that calls the callback
 * with that model.
 */
package com.netease.lottery.competition.LiveRemind

import com.netease.lottery.model.LiveRemindTipsModel

internal class LaunchMainAction(
    private val launchCompetitionMainFragment: (
        LiveRemindTipsModel
    ) -> Unit,
    private val liveRemindTipsModel: LiveRemindTipsModel
) : () -> Unit {
    override fun invoke() = launchCompetitionMainFragment(
        liveRemindTipsModel
    )
}
