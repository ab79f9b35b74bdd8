/*
 * Holds the surprise list's status, refreshing and row LiveData, the loader that fills them, and a
 * buffer of live match updates. A Timer started at construction ticks once per second on its own
 * thread. Each tick moves the live clocks on the displayed rows in place and copies buffered
 * updates onto them. startObserving must run first: it creates the loader and attaches the
 * WebSocket observer, and until then refresh does nothing. onCleared stops the timer and detaches
 * the WebSocket and EventBus subscriptions.
 */
package com.netease.lottery.competition.surprise

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.netease.lottery.event.FollowMatchEvent
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.CompetitionListItemModel
import com.netease.lottery.network.websocket.livedata.CommentEvent
import com.netease.lottery.network.websocket.livedata.MQ
import com.netease.lottery.network.websocket.livedata.MatchLive
import com.netease.lottery.network.websocket.livedata.WSLiveData
import com.netease.lottery.network.websocket.model.SurpriseWSModel
import com.netease.lottery.network.websocket.model.WSModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList

class SurpriseVM : ViewModel() {
    val statusLiveData = MutableLiveData<Int>()
    val refreshingLiveData = MutableLiveData<Boolean>()
    val listLiveData = MutableLiveData<CopyOnWriteArrayList<BaseListModel>>()
    private var surpriseLoader: SurpriseLoader? = null
    /**
     * Buffer of WebSocket match updates waiting for the next tick. It is a copy-on-write list
     * because the socket observer adds to it while the timer thread iterates over it and removes
     * from it.
     */
    val dataList = CopyOnWriteArrayList<BaseListModel>()
    private val timer = Timer()
    /**
     * Every socket message goes to both handlers, and each handler ignores messages whose mq
     * header is not its own.
     */
    private val wsObserver = Observer<WSModel> {
        onCommentEvent(it)
        onMatchEvent(it)
    }

    init {
        // The first tick comes after one second, then one every second. The task only changes
        // fields and sets updateTimeFlag or updateFlag; it never posts listLiveData itself.
        timer.schedule(CountdownTask(), 1000, 1000)
        EventBus.getDefault().register(this)
    }

    /**
     * Advances the live match clocks once per second and applies pending match updates.
     */
    private inner class CountdownTask : TimerTask() {
        override fun run() {
            val list = listLiveData.value
            // With no rows the task returns before the buffer step, so buffered updates wait,
            // unapplied, until the list has rows.
            if (list.isNullOrEmpty()) {
                return
            }
            for (item in list) {
                if (item is CompetitionListItemModel) {
                    val competition = item.competition ?: continue
                    if (competition.matchStatus == 2) {
                        //足球
                        if (competition.lotteryCategoryId == 1) {
                            competition.footballLiveScore?.also {
                                it.liveTimeSecond += 1
                                // The seconds counter wraps to 0 once it reaches 60, and liveTime
                                // gains one minute.
                                if (it.liveTimeSecond >= 60) {
                                    it.liveTimeSecond = 0
                                    // Example: liveTimeSecond goes from 59 to 60, wraps to 0, and
                                    // liveTime goes from 45 to 46. A null liveTime stays null.
                                    it.liveTime = it.liveTime?.plus(1)
                                    item.updateTimeFlag = true
                                }
                                // highlightSecond grows by one per tick while highlight is
                                // positive, and both are cleared on the tick it passes 3. Starting
                                // from 0, a highlight lasts four ticks.
                                if ((it.highlight ?: 0) > 0) {
                                    it.highlightSecond += 1
                                    if (it.highlightSecond > 3) {
                                        it.highlightSecond = 0
                                        it.highlight = 0
                                        item.updateFlag = true
                                    }
                                }
                            }
                        }
                        //篮球
                        if (competition.lotteryCategoryId == 2) {
                            competition.basketballLiveScore?.also {
                                // The remaining time counts down by one per tick only while
                                // timeStatus is not 1, and it stops at 0.
                                if (it.timeStatus != 1 && (it.remainingTime
                                        ?: 0) > 0
                                ) {
                                    it.remainingTime = it.remainingTime?.minus(1)
                                    item.updateTimeFlag = true
                                }
                                if ((it.highlight ?: 0) > 0) {
                                    it.highlightSecond += 1
                                    if (it.highlightSecond > 3) {
                                        it.highlightSecond = 0
                                        it.highlight = 0
                                        item.updateFlag = true
                                    }
                                }
                            }
                        }
                        continue
                    }
                }
            }

            // Each buffered update is copied onto the list row with the same matchInfoId. Updates
            // with no matching row are dropped by the removal below.
            val pending = dataList.toList()
            pending.forEach { item ->
                if (item is AppMatchInfoModel) {
                    val matchModel =
                        list.firstOrNull { it is CompetitionListItemModel && it.competition?.matchInfoId == item.matchInfoId }
                    if (matchModel != null) {
                        with(matchModel as CompetitionListItemModel) {
                            this.competition = item.copyModel(matchModel.competition)
                            updateFlag = true
                        }
                    }
                }
            }
            // Removing the handled updates makes each buffered update apply on one tick only.
            dataList.removeAll(pending)
        }
    }

    private fun onMatchEvent(webSocketModel: WSModel) {
        if (webSocketModel.headers?.mq == MQ.MATCH_EVENT.type) {
            //足球
            if (webSocketModel.body?.typeId == MatchLive.MATCH_LIST_FOOTBALL.id) {
                (webSocketModel.body?.dataObject as? List<*>)?.let {
                    it.forEach { item ->
                        val data = item as? AppMatchInfoModel ?: return@forEach
                        dataList.add(data)
                    }
                }
            }
        }
    }

    private fun onCommentEvent(webSocketModel: WSModel) {
        if (webSocketModel.headers?.mq == MQ.COMMENT_EVENT.type) {
            //惊喜
            if (webSocketModel.body?.typeId == CommentEvent.SurpriseEvent.id) {
                webSocketModel.body?.dataObject.also {
                    if (it is SurpriseWSModel) {
                        // Any surprise comment event triggers a full reload with showLoading true,
                        // which rebuilds the list from scratch instead of appending.
                        refresh(true)
                    }
                }
            }

        }
    }

    fun startObserving() {
        // Each call makes a new loader, whose init replaces listLiveData's value with that
        // loader's empty list.
        surpriseLoader = SurpriseLoader(this)
        WSLiveData.instance.observeForever(wsObserver)
    }

    fun refresh(showLoading: Boolean) {
        surpriseLoader?.requestList(showLoading)
    }

    override fun onCleared() {
        super.onCleared()
        timer.cancel()
        WSLiveData.instance.removeObserver(wsObserver)
        EventBus.getDefault().unregister(this)
    }

    /**
     * 收到关注比赛的事件
     * @param event 关注赛事车事件
     */
    @Subscribe
    fun updateFollow(event: FollowMatchEvent) {
        // For each followed match, hasFollowed is set on the first matching displayed row and on
        // the first matching buffered row.
        event.followMatchList.forEach { item ->
            val listMatch =
                listLiveData.value?.firstOrNull { it is CompetitionListItemModel && it.competition?.matchInfoId == item.matchId } as? CompetitionListItemModel
            val dataListMatch =
                dataList.firstOrNull { it is CompetitionListItemModel && it.competition?.matchInfoId == item.matchId } as? CompetitionListItemModel

            listMatch?.also {
                it.competition?.hasFollowed = item.hasFollow
            }
            dataListMatch?.also {
                it.competition?.hasFollowed = item.hasFollow
            }
        }
        // Assigning the same list again notifies observers, so the changed follow state is
        // redrawn.
        listLiveData.value = listLiveData.value
    }
}
