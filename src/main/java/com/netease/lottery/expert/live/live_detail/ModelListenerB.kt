/*
 * Implements MQListener with both callbacks empty, so live message events passed to it are
 * ignored.
 */
package com.netease.lottery.expert.live.live_detail

import com.netease.lottery.competition.details.MQListener
import com.netease.lottery.competition.details.SubManagerModel

class ModelListenerB : MQListener {

    override fun onLiveMessage(model: SubManagerModel) {
    }

    override fun onLiveMessageChanged(model: SubManagerModel) {
    }
}
