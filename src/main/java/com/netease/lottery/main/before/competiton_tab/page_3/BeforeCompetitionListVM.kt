/*
 * Keeps the state of a schedule list page, with a one-second timer that updates the live matches
 * in place. Each tick advances football and basketball clocks on the items in matchList and
 * records where the live matches start and end. It then merges refreshed match records from
 * pendingList into the list by matchInfoId and posts the result. fetchLiveMatchInfo and the pager
 * feed data in, so setupPager must run before either has anything to fetch. EventBus subscriptions
 * registered in init are removed in onCleared: a login change reloads the list, and a follow event
 * updates flags in both lists.
 */
package com.netease.lottery.main.before.competiton_tab.page_3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netease.lottery.event.FollowMatchEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.DayMatchAnalyzeListModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.network.websocket.model.SurpriseWSModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Description: 赛前列表元素搜集器（时间/竞彩分页）
 */
class BeforeCompetitionListVM : ViewModel() {

    // 数据loader（时间/竞彩分页）
    var pager: MatchListLoader? = null
        /**
         * Only setupPager replaces the loader; while it is null, reloadMatches fetches nothing.
         */
        private set
    // 点击位置livedata
    val positionLiveData = MutableLiveData<Int?>()
    // loading livedata.
    val loadingLiveData = MutableLiveData<Boolean>()
    // 当前第几页livedata
    val pageLiveData = MutableLiveData<Int?>()
    //当前展示数据livedata
    val matchList = MutableLiveData<CopyOnWriteArrayList<BaseListModel>>()
    //待更新的赛事数据
    val pendingList = CopyOnWriteArrayList<BaseListModel>()
    //全量key信息
    private val pendingKeys = ConcurrentHashMap<String, Boolean>()

    //用于标记首条正在直播赛事的下标
    var firstLiveIndex: Int = -1
    //用于标记末尾条正在直播赛事的下标
    var lastLiveIndex: Int = Int.MAX_VALUE
    //tab标签下标
    private var tabPosition: Int? = 0

    /**
     * Filled only when tabPosition is 1; on other tabs loadDayAnalysis resets it to null.
     */
    val analyzeLiveData = MutableLiveData<DayMatchAnalyzeListModel?>()
    //用于定时计算时间
    private val timer = Timer()
    private var surpriseModel: SurpriseWSModel? = null
    //定时器任务（1秒执行一次）
    private val refreshTask = object : TimerTask() {
        // Runs on the Timer's background thread, so it edits items in place and publishes with
        // postValue rather than the value setter.
        override fun run() {
            if (!matchList.value.isNullOrEmpty()) {
                var firstLiveIndex = -1
                // Starts at the list size, so with no live match the fields end as -1 and size;
                // for five items with live matches at 1 and 3 they end as 1 and 3.
                var lastLiveIndex = matchList.value?.size ?: 0
                matchList.value?.forEachIndexed { index, item ->
                    // 比赛状态 2：直播中
                    if (item is AppMatchInfoModel && item.matchStatus == 2) {
                        if (firstLiveIndex < 0) {
                            firstLiveIndex = index
                        }
                        if (item.lotteryCategoryId == 1) {
                            item.footballLiveScore?.let {
                                // 累计直播时间和补伤时间，秒
                                it.liveTimeSecond += 1L
                                // The minute in liveTime advances once this counter reaches 60; a
                                // null liveTime stays null.
                                if (it.liveTimeSecond >= 60L) {
                                    // 直播时间和补伤时间，分钟
                                    it.liveTimeSecond = 0L
                                    it.liveTime = it.liveTime?.plus(1L)
                                }
                                // highlightSecond goes 1, 2, 3, 4 over four ticks, and the
                                // highlight is cleared on the fourth.
                                if ((it.highlight ?: 0) > 0) {
                                    it.highlightSecond += 1
                                    if (it.highlightSecond > 3) {
                                        // 爆点倒计时
                                        it.highlightSecond = 0
                                        it.highlight = 0
                                    }
                                }
                            }
                        } else if (item.lotteryCategoryId == 2) {
                            item.basketballLiveScore?.let {
                                // When timeStatus is not 1, remainingTime drops by one per tick
                                // and stops at 0; a null value is left unchanged.
                                if (it.timeStatus != 1) {
                                    // 剩余时间倒计时，秒
                                    if ((it.remainingTime ?: 0L) > 0L) {
                                        it.remainingTime = it.remainingTime?.minus(1L)
                                    }
                                }
                                if ((it.highlight ?: 0) > 0) {
                                    it.highlightSecond += 1
                                    if (it.highlightSecond > 3) {
                                        // 爆点倒计时
                                        it.highlightSecond = 0
                                        it.highlight = 0
                                    }
                                }
                            }
                        }
                        // Overwritten at every live item, so after the loop it holds the index of
                        // the last live match.
                        lastLiveIndex = index
                    }
                }
                this@BeforeCompetitionListVM.firstLiveIndex = firstLiveIndex
                this@BeforeCompetitionListVM.lastLiveIndex = lastLiveIndex

                //合并数据
                surpriseModel = null
                pendingKeys.clear()
                // A pending match whose id is not in the current list is dropped after this
                // pass.
                val merging = pendingList.toList()
                // Works on a snapshot so items queued by a network callback during this pass are
                // kept for the next tick.
                merging.forEach { append ->
                    if (append is AppMatchInfoModel) {
                        val index = matchList.value?.indexOfFirst {
                            it is AppMatchInfoModel && it.matchInfoId == append.matchInfoId
                        } ?: -1
                        if (index >= 0) {
                            val source = matchList.value?.get(index) as? AppMatchInfoModel
                            // Replaces the item at the same index inside the current list object
                            // rather than building a new list.
                            matchList.value?.set(index, append.copyModel(source))
                        }
                    }
                }
                // Removes only the snapshot's items, merged or not, leaving anything added
                // meanwhile.
                pendingList.removeAll(merging)
                //通知变更
                matchList.postValue(matchList.value)
            }
        }

    }

    init {
        //开启timer计时
        timer.schedule(refreshTask, 1000, 1000)
        //注册订阅
        EventBus.getDefault().register(this@BeforeCompetitionListVM)
    }

    /**
     * 加载仅日期模式的精彩推荐
     */
    private fun loadDayAnalysis() {
        // Only tab position 1, stored by setupPager, requests the analysis.
        if (tabPosition != 1) {
            analyzeLiveData.value = null
            return
        }
        RetrofitClient.getNewApiService().getDayMatchAnalyzeList().enqueue(object :
            BaseCallback<ApiBaseKotlin<DayMatchAnalyzeListModel>>() {
            override fun onSuccess(result: ApiBaseKotlin<DayMatchAnalyzeListModel>?) {
                analyzeLiveData.value = result?.data
            }
        })
    }

    /**
     * 加载赛事信息
     */
    fun fetchLiveMatchInfo() {
        //提取正在直播的比赛id
        val sb = StringBuilder()
        // Builds a comma-joined id string, e.g. ids 11 and 12 give "11,12," and dropLast(1) then
        // trims it to "11,12".
        matchList.value?.forEach { item ->
            if (item is AppMatchInfoModel && item.matchStatus == 2) {
                sb.append(item.matchInfoId).append(",")
            }
        }
        // With no live match no request is sent, but the day analysis still loads.
        if (sb.isNotEmpty()) {
            RetrofitClient.getNewApiService().getMatchInfoList(
                pager?.mCategory.toString(),
                sb.toString().dropLast(1)
            ).enqueue(object :
                BaseCallback<ApiBaseKotlin<List<AppMatchInfoModel>?>>() {
                override fun onSuccess(result: ApiBaseKotlin<List<AppMatchInfoModel>?>?) {
                    result?.data?.let {
                        AppMatchInfoModel.processAtMeMsgWarn(it)
                        // Results are not shown directly; the next timer tick merges them into
                        // matchList.
                        pendingList.addAll(it)
                    }
                }

                // A failure leaves pendingList unchanged, so nothing is merged for that request.
                override fun onFailureMessage(message: String?) {
                }

            })
        }

        loadDayAnalysis()
    }

    /**
     * 初始化pager数据
     */
    fun setupPager(mCategory: Int, mDay: String, mPosition: Int) {
        tabPosition = mPosition
        // The loader receives this ViewModel, so it can write to the LiveData fields here.
        pager = MatchListLoader(this@BeforeCompetitionListVM, mCategory, mDay)
    }

    /**
     * 刷新赛程列表。
     * @param refresh 是否刷新
     * @param isPosition 是否定位加载,true：可定位，false、默认：不可定位
     */
    fun reloadMatches(refresh: Boolean, isPosition: Boolean = false) {
        // Passes the refresh and positioning flags through to the loader, then refreshes the
        // analysis for this tab.
        pager?.fetch(refresh, isPosition)
        loadDayAnalysis()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the ticks so the task no longer edits and posts the list after the ViewModel is
        // cleared.
        timer.cancel()
        EventBus.getDefault().unregister(this@BeforeCompetitionListVM)
    }

    @Subscribe
    fun onEvent(event: LoginEvent) {
        // 登录状态变更，刷新赛程列表
        if (event.isLogin != null) {
            // Any non-null isLogin, logging in or out, triggers a full refresh.
            reloadMatches(refresh = true, isPosition = false)
        }
    }

    @Subscribe
    fun updateFollow(event: FollowMatchEvent) {
        // Sets the flag on both the shown item and any queued one, since the next tick replaces
        // the shown item with a copy built from the queued record.
        event.followMatchList.forEach { followEvent ->
            val sourceMatch =
                matchList.value?.firstOrNull {
                    it is AppMatchInfoModel && it.matchInfoId == followEvent.matchId
                } as? AppMatchInfoModel
            val appendMatch =
                pendingList.firstOrNull {
                    it is AppMatchInfoModel && it.matchInfoId == followEvent.matchId
                } as? AppMatchInfoModel
            sourceMatch?.hasFollowed = followEvent.hasFollow
            appendMatch?.hasFollowed = followEvent.hasFollow
        }
        // Reassigning the same list notifies observers again; the value setter needs the main
        // thread, and with EventBus's default delivery the event must be posted there.
        matchList.value = matchList.value //通知刷新
    }
}
