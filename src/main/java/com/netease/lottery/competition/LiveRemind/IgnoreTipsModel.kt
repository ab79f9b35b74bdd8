/*
 * A no-op tips-model callback; invoking it has no effect and returns Unit.
 */
package com.netease.lottery.competition.LiveRemind

import com.netease.lottery.model.LiveRemindTipsModel

internal object IgnoreTipsModel : (LiveRemindTipsModel) -> Unit {
    override fun invoke(model: LiveRemindTipsModel) = Unit
}
