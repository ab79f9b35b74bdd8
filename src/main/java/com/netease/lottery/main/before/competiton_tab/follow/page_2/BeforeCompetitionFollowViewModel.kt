/*
 * Keeps one sport category's followed-match list live. FollowListLoader fills itemsLiveData page
 * by page, and socket pushes, polled match info and follow events then update it. Pushed and
 * polled match models are not applied when they arrive. They wait in pendingItems until a
 * one-second Timer task ticks the live clocks, swaps the queued models into the shared list and
 * posts it. initCategory must run before any load, because it creates the loader and starts the
 * socket observer. The timer and the EventBus registration start at construction and stop in
 * onCleared.
 */
package com.netease.lottery.main.before.competiton_tab.follow.page_2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.netease.lottery.event.FollowMatchEvent
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.network.websocket.livedata.MQ
import com.netease.lottery.network.websocket.livedata.MatchLive
import com.netease.lottery.network.websocket.livedata.WSLiveData
import com.netease.lottery.network.websocket.model.WSModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class BeforeCompetitionFollowViewModel : ViewModel() {
    /**
     * Codes set by FollowListLoader: 3 while a refresh starts on an empty list, 1 when that
     * request fails, 2 when a refresh yields nothing, and 5 after any other result.
     */
    val loadState = MutableLiveData<Int>()

    /**
     * Set false when a request starts, except for a refresh of an empty list, and true once the
     * request succeeds or fails.
     */
    val requestFinished = MutableLiveData<Boolean>()

    val refreshing = MutableLiveData<Boolean>()

    /**
     * 0 when the loader shows the user's followed matches, 1 when it falls back to the hot list.
     */
    val listType = MutableLiveData<Int>()

    /**
     * Holds the loader's own list instance, and the timer edits it in place, so observers receive
     * the same object each time.
     */
    val itemsLiveData = MutableLiveData<CopyOnWriteArrayList<BaseListModel>>()
    /**
     * Match models from socket pushes and from fetchOngoingMatchInfo wait here until the next
     * timer tick merges them into the list.
     */
    val pendingItems = CopyOnWriteArrayList<BaseListModel>()
    private val seenIds = ConcurrentHashMap<String, Boolean>()
    private val timer = Timer()

    private val webSocketObserver = Observer<WSModel> {
        handleMatchEvent(it)
    }

    /**
     * Runs on the Timer's thread once a second: it advances in-play clocks, fades highlights, then
     * merges queued models and posts the list.
     */
    private inner class RefreshTask : TimerTask() {
        override fun run() {
            itemsLiveData.value?.forEach {
                if (it !is AppMatchInfoModel) {
                    return@forEach
                }
                // 比赛中
                if (it.matchStatus == 2) {
                    if (it.lotteryCategoryId == 1) {
                        it.footballLiveScore?.apply {
                            // The minute advances once the second counter reaches 60, so starting
                            // from 0 that happens on the 60th tick.
                            liveTimeSecond++
                            if (liveTimeSecond >= 60L) {
                                liveTimeSecond = 0
                                liveTime = liveTime?.plus(1)
                            }
                            // A highlight stays set for four ticks: highlightSecond counts 1, 2,
                            // 3, 4 and the flag clears on the fourth.
                            if ((highlight ?: 0) > 0) {
                                highlightSecond++
                                if (highlightSecond > 3) {
                                    highlightSecond = 0
                                    highlight = 0
                                }
                            }
                        }
                    } else if (it.lotteryCategoryId == 2) {
                        it.basketballLiveScore?.apply {
                            // The basketball clock counts down one second per tick unless
                            // timeStatus is 1, and it stops at 0.
                            if (timeStatus != 1) {
                                if ((remainingTime ?: 0) > 0L) {
                                    remainingTime = remainingTime?.minus(1)
                                }
                            }
                            // Same four-tick highlight fade as for football.
                            if ((highlight ?: 0) > 0) {
                                highlightSecond++
                                if (highlightSecond > 3) {
                                    highlightSecond = 0
                                    highlight = 0
                                }
                            }
                        }
                    }
                }
            }
            seenIds.clear()
            // Each queued update replaces the listed match with the same matchInfoId; updates for
            // matches not in the list are dropped by the removal below.
            val pending = pendingItems.toList()
            pending.forEach { socketModel ->
                if (socketModel !is AppMatchInfoModel) {
                    return@forEach
                }
                val index = itemsLiveData.value?.indexOfFirst {
                    it is AppMatchInfoModel && socketModel.matchInfoId == it.matchInfoId
                } ?: -1
                // When two updates for one match are queued, the second is built from the copy the
                // first put in the list, so the later update ends up shown.
                if (index >= 0) {
                    val originModel = itemsLiveData.value?.get(index) as? AppMatchInfoModel
                    itemsLiveData.value?.set(index, socketModel.copyModel(originModel))
                }
            }
            pendingItems.removeAll(pending)
            // postValue is used because this runs off the main thread.
            itemsLiveData.postValue(itemsLiveData.value)
        }
    }

    private val refreshTask = RefreshTask()

    /** websocket推送 **/
    private fun handleMatchEvent(webSocketModel: WSModel) {
        // Only match-event pushes are queued. Category 1 then needs the football list type and
        // category 2 the basketball one. Any other category, or no loader yet, accepts any typeId.
        if (webSocketModel.headers?.mq != MQ.MATCH_EVENT.type) {
            return
        }
        if (webSocketModel.body?.typeId != MatchLive.MATCH_LIST_FOOTBALL.id && loader?.category == 1) {
            return
        }
        if (webSocketModel.body?.typeId != MatchLive.MATCH_LIST_BASKETBALL.id && loader?.category == 2) {
            return
        }
        val dataObject = webSocketModel.body?.dataObject
        if (dataObject is List<*>) {
            dataObject.forEach { any ->
                if (any !is AppMatchInfoModel) {
                    return@forEach
                }
                // Queued rather than applied, so the change shows on the next timer tick.
                pendingItems.add(any)
            }
        }
    }

    private var loader: FollowListLoader? = null

    init {
        // First run one second after construction, then every second until onCleared cancels the
        // timer.
        timer.schedule(refreshTask, 1000, 1000)
        EventBus.getDefault().register(this)
    }

    /** 获取数量 **/
    fun getItemCount(): Int {
        // 0 until initCategory has created the loader.
        return loader?.itemCount ?: 0
    }

    fun fetchOngoingMatchInfo() {
        // Joins the ids of in-play matches with commas. For example, ids 11 and 12 give "11,12,"
        // and dropLast trims it to "11,12". With no match in play, no request is made.
        val idBuilder = StringBuilder()
        itemsLiveData.value?.forEach {
            if (it !is AppMatchInfoModel) {
                return@forEach
            }
            if (it.matchStatus != 2) {
                return@forEach
            }
            idBuilder.append(it.matchInfoId)
            idBuilder.append(",")
        }
        if (idBuilder.isNotEmpty()) {
            RetrofitClient.getApiService().getMatchInfoList(loader?.category.toString(), idBuilder.dropLast(1).toString()).enqueue(object : BaseCallback<ApiBaseKotlin<List<AppMatchInfoModel>>>() {
                override fun onFailureMessage(message: String?) {
                }

                override fun onSuccess(result: ApiBaseKotlin<List<AppMatchInfoModel>>?) {
                    // Results join the queue like socket pushes, and a failure leaves the list as
                    // it is.
                    val list = result?.data ?: return
                    AppMatchInfoModel.processAtMeMsgWarn(list)
                    pendingItems.addAll(list)
                }

            })
        }
    }

    fun initCategory(mCategory: Int) {
        // Creating the loader replaces itemsLiveData's value with the loader's new empty list.
        loader = FollowListLoader(this, mCategory)
        WSLiveData.instance.observeForever(webSocketObserver)
    }

    fun loadData(refresh: Boolean) {
        loader?.loadPage(refresh)
    }

    override fun onCleared() {
        super.onCleared()
        timer.cancel()
        WSLiveData.instance.removeObserver(webSocketObserver)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun updateFollow(event: FollowMatchEvent) {
        // Only the first listed item and the first queued item per match id get the flag. The
        // queued one is patched because the next tick will swap it into the list.
        event.followMatchList.forEach { followMatchModel ->
            val pageItem = itemsLiveData.value?.firstOrNull { it is AppMatchInfoModel && it.matchInfoId == followMatchModel.matchId }
            val pendingItem = pendingItems.firstOrNull { it is AppMatchInfoModel && it.matchInfoId == followMatchModel.matchId }
            (pageItem as? AppMatchInfoModel)?.hasFollowed = followMatchModel.hasFollow
            (pendingItem as? AppMatchInfoModel)?.hasFollowed = followMatchModel.hasFollow
        }
        // Re-assigning the same list makes observers redraw the changed flags.
        itemsLiveData.value = itemsLiveData.value
    }
}
