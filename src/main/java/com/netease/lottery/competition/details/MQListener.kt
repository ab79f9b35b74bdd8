/*
 * A pair of callbacks that SubManager.subscribe takes; CompetitionMainVM passes empty
 * implementations.
 */
package com.netease.lottery.competition.details

/**
 * MQ监听接口，用于接收MQ数据
 */
interface MQListener {
    fun onLiveMessage(model: SubManagerModel)

    fun onLiveMessageChanged(model: SubManagerModel)
}
