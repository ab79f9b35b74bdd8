/*
 * Holds a surprise list, a starting list and a last match, and keeps them moving between fetches.
 * start creates the TopSurpriseLoader that fills the three LiveData and subscribes to the
 * websocket stream, and refresh does nothing until start has run. Websocket match events are
 * queued in matchList. A Timer ticks once a second on its own thread; each tick advances running
 * clocks in place, merges the queued events and reposts the values. Surprise comment events, login
 * events and follow events trigger a new fetch, and onCleared stops the timer and drops both
 * subscriptions.
 */
package com.netease.lottery.competition.details.fragments.top_surprise

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.event.FollowMatchEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.event.ShowCompetitionTipsEvent
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.network.websocket.livedata.CommentEvent
import com.netease.lottery.network.websocket.livedata.MQ
import com.netease.lottery.network.websocket.livedata.WSLiveData
import com.netease.lottery.network.websocket.model.WSModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList

class TopSurpriseVM : ViewModel() {

    val surpriseLiveData = MutableLiveData<CopyOnWriteArrayList<BaseListModel>?>()

    val startingLiveData = MutableLiveData<CopyOnWriteArrayList<BaseListModel>?>()

    val lastMatchLiveData = MutableLiveData<AppMatchInfoModel?>()

    /**
     * Queue of websocket match updates. The observer appends to it on the main thread while the
     * timer thread reads and drains it, and the copy-on-write list lets both do so without locks.
     */
    private val matchList = CopyOnWriteArrayList<BaseListModel>()

    private var loader: TopSurpriseLoader? = null

    fun start() {
        loader = TopSurpriseLoader(this)
        WSLiveData.observeForever(wsObserver)
    }

    fun refresh() {
        loader?.fetch()
    }

    private val wsObserver = Observer<WSModel> {
        handleMatchEvent(it)
        handleCommentEvent(it)
    }

    private fun handleMatchEvent(it: WSModel?) {
        // Only MATCH_EVENT messages are queued. A body whose dataObject is not a List is ignored,
        // and list items that are not AppMatchInfoModel are skipped.
        if (it?.headers?.mq != MQ.MATCH_EVENT.type) {
            return
        }
        it?.body?.dataObject.let {
            if (it is List<*>) {
                it.forEach { item ->
                    (item as? AppMatchInfoModel)?.let { match ->
                        matchList.add(match)
                    }
                }
            }
        }
    }
    /**
     * 处理比赛评论事件
     */
    private fun handleCommentEvent(it: WSModel?) {
        if (it?.headers?.mq == MQ.COMMENT_EVENT.type) {
            val typeId = it?.body?.typeId
            // Only comment events whose typeId equals the surprise id cause a refetch; other types
            // and a null typeId are ignored.
            if (typeId != null && typeId == CommentEvent.SurpriseEvent.id) {
                refresh()
            }
        }
    }

    // 本地时钟
    private val timer = Timer()

    /**
     * Runs on the Timer thread, so the tick helpers write LiveData only through postValue. pending
     * is copied before the passes so that events added during the tick are kept. showTips is
     * cleared between the two list passes, so only a highlight merged into the starting list
     * reaches the check below. A value set by tickLastMatch is not posted in this tick.
     */
    private val ticker = object : TimerTask() {
        override fun run() {
            val pending = matchList.toList()
            tickSurpriseList(surpriseLiveData)
            showTips = false
            tickSurpriseList(startingLiveData)
            if (showTips) {
                EventBus.getDefault().post(ShowCompetitionTipsEvent(showTips))
            }
            tickLastMatch(lastMatchLiveData)
            // Each websocket batch is applied to all three targets within one tick and then
            // dropped; a batch that arrives during the tick waits for the next one.
            matchList.removeAll(pending)
        }
    }

    init {
        // The first tick runs one second after construction, then every 1000 ms until onCleared
        // cancels the timer.
        timer.schedule(ticker, 1000, 1000)//开启任务
        // Needed for the two @Subscribe handlers at the end of the class; it is undone in
        // onCleared.
        EventBus.getDefault().register(this)//注册eventbus
    }

    private var showTips = false

    /**
     * Changes the items of the current list in place, then posts the same list again. A null or
     * empty value returns at once, so queued events are not applied to it, yet the ticker still
     * drops them. Only items with matchStatus 2 advance: category 1 uses the football clock,
     * category 2 the basketball one.
     */
    private fun tickSurpriseList(mDataLD: MutableLiveData<CopyOnWriteArrayList<BaseListModel>?>) {
        val list = mDataLD.value ?: return
        if (list.isNullOrEmpty()) return

        // 先更新本地，倒计时
        list.forEach {

            if (it is AppMatchInfoModel) {
                if (it.matchStatus != 2)
                    return@forEach
                when (it.lotteryCategoryId) {

                    1 -> {
                        it.footballLiveScore?.apply {
                            liveTimeSecond += 1
                            // The seconds counter rolls back to 0 once it reaches 60, and liveTime
                            // gains one minute.
                            if (liveTimeSecond >= 60) { //秒数满60就加1分钟
                                liveTimeSecond = 0
                                liveTime = liveTime?.plus(1)
                            }
                            // A highlight lasts four ticks. highlightSecond counts 1, 2, 3, and at
                            // 4 both it and highlight return to 0.
                            if ((highlight ?: 0) > 0) {
                                highlightSecond += 1
                                if (highlightSecond > 3) {// highlightSecond 超过3后取消高亮字样
                                    highlightSecond = 0
                                    highlight = 0
                                }
                            }
                        }
                    }
                    2 -> {
                        it.basketballLiveScore?.apply {
                            // Counts remainingTime down by one per tick and stops at 0, for
                            // example 12 becomes 11. It holds while timeStatus is 1 or the value
                            // is null.
                            if (timeStatus != 1 && (remainingTime
                                    ?: 0) > 0
                            ) {
                                remainingTime = remainingTime?.minus(1)
                            }
                            if ((highlight ?: 0) > 0) {
                                highlightSecond += 1
                                // highlightSecond 超过3后取消高亮字样
                                if (highlightSecond > 3) {
                                    highlightSecond = 0
                                    highlight = 0
                                }
                            }
                        }
                    }
                }
            }

        }
        // Each queued event replaces the first list entry that has the same matchInfoId with
        // match.copyModel of that entry. Events for matches not in this list change nothing here.
        // showTips is raised when the event carries a football or basketball highlight above 0.
        matchList.forEach {// 接收websocket事件

            (it as? AppMatchInfoModel)?.let { match ->

                for (index in 0 until list.size) {

                    if ((list[index] as? AppMatchInfoModel)?.matchInfoId == match.matchInfoId) {
                        if ((match.footballLiveScore?.highlight ?: 0) > 0 || (match.basketballLiveScore?.highlight
                                ?: 0) > 0
                        ) {
                            showTips = true
                        }
                        list[index] = match.copyModel(list[index] as AppMatchInfoModel)
                        break
                    }

                }

            }

        }

        // The list object is posted back because its items were changed in place, so observers run
        // again on every tick.
        mDataLD.postValue(mDataLD.value)// 通知刷新界面

    }

    /**
     * Applies the same per-second clock and highlight rules to the single last-match value.
     */
    private fun tickLastMatch(mDataLD: MutableLiveData<AppMatchInfoModel?>) {

        val item: AppMatchInfoModel = mDataLD.value ?: return

        when (item.matchStatus) {

            2 -> {
                when (item.lotteryCategoryId) {
                    1 -> {
                        item.footballLiveScore?.apply {
                            liveTimeSecond += 1
                            if (liveTimeSecond >= 60) {
                                liveTimeSecond = 0
                                liveTime = liveTime?.plus(1)
                            }
                            if ((highlight ?: 0) > 0) {
                                highlightSecond += 1
                                if (highlightSecond > 3) {// highlightSecond 超过3后取消高亮字样
                                    highlightSecond = 0
                                    highlight = 0
                                }
                            }
                        }

                    }
                    2 -> {
                        item.basketballLiveScore?.apply {
                            if (timeStatus != 1 && (remainingTime
                                    ?: 0) > 0
                            ) {
                                remainingTime = remainingTime?.minus(1)
                            }
                            if ((highlight ?: 0) > 0) {
                                highlightSecond += 1
                                // highlightSecond 超过3后取消高亮字样
                                if (highlightSecond > 3) {
                                    highlightSecond = 0
                                    highlight = 0
                                }
                            }
                        }
                    }
                }

            }

        }
        matchList.forEach {

            (it as? AppMatchInfoModel)?.let { match ->

                if (match.matchInfoId == CompetitionMainFragment.matchIdLiveData.value) {
                    // For the last match, only an event for the match in matchIdLiveData carrying a
                    // highlight is taken; it replaces the whole value and skips the repost below.
                    if ((match.footballLiveScore?.highlight ?: 0) > 0 || (match.basketballLiveScore?.highlight
                            ?: 0) > 0
                    ) {
                        showTips = true
                        mDataLD.postValue(match)
                        return
                    }

                }

            }

        }

        // Reached when no queued event replaced the value, so observers still see the clock
        // advanced above.
        mDataLD.postValue(mDataLD.value)// 通知刷新界面

    }

    override fun onCleared() {
        super.onCleared()
        timer.cancel()
        WSLiveData.removeObserver(wsObserver)
        // Removing wsObserver matters because a forever-observer would otherwise keep this
        // ViewModel referenced.
        EventBus.getDefault().unregister(this)//解除绑定
    }

    @Subscribe
    fun onEvent(event: LoginEvent) {
        // Refetches whenever isLogin is non-null, whatever its value.
        if (null != event.isLogin) {
            refresh()
        }
    }

    @Subscribe
    fun updateFollow(event: FollowMatchEvent) {
        // Every follow event refetches; the event's contents are not checked.
        refresh()
    }


}
