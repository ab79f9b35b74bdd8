/*
 * Holds the LiveData that the details screen observes and reloads its data whenever one of four
 * EventBus events arrives. The bus is registered in init and unregistered in onCleared. initLoader
 * must run before loadData, because loadData does nothing while loader is null.
 */
package com.netease.lottery.numLottery.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.event.PurchaseThread
import com.netease.lottery.event.UnLockMatchEvent
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.model.BaseListModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NumLotteryDetailsVM : ViewModel() {
    val status = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>()
    val dataList = MutableLiveData<List<BaseListModel>>()
    val refreshing = MutableLiveData<Boolean>()

    private var loader: NumLotteryDetailsLoader? = null

    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Each call replaces the loader, which drops the items list the previous loader held.
     */
    fun initLoader(typeId: Int) {
        loader = NumLotteryDetailsLoader(this, typeId)
    }

    fun loadData() {
        loader?.requestData()
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onLoginEvent(loginEvent: LoginEvent) {
        loadData()
    }

    /**
     * Only this handler asks EventBus for main-thread delivery; the other three use the bus's
     * default thread mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPurchaseThread(purchaseThread: PurchaseThread) {
        loadData()
    }

    @Subscribe
    fun updateUserMessage(event: UserInfoEvent?) {
        loadData()
    }

    /**
     * 用户解锁比赛后调用，用于刷新当前页面状态
     */
    @Subscribe
    fun updateUserMessage(unLockMatchEvent: UnLockMatchEvent?) {
        loadData()
    }
}
