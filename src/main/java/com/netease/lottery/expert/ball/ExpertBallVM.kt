/*
 * Backs an expert ranking screen. A tab index pushed into indexFlow is mapped to a loader key.
 * That key's cached list in dataMap is shown at once, and a network loader fills or refreshes it.
 * Each loader sets pageState codes, tags items with modelType equal to the key and caches a new
 * list under "key&type". It publishes that list to expertListLiveData only if the key is still
 * currentKey. initCategories builds the tab models and selectCategory toggles them, while EventBus
 * follow events patch hasFollowed on cached items and a login event reloads the current tab, from
 * init until onCleared.
 */
package com.netease.lottery.expert.ball

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netease.lottery.base.BasePageStateLiveData
import com.netease.lottery.event.FollowEvent
import com.netease.lottery.event.FollowExpertEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.model.AllExpertInfoModel
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ExpertAllInfo
import com.netease.lottery.model.LeagueExpert
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.MainThreadLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call

/**
 * categoryType picks the tab set and index mapping, 1 versus any other value. It is also passed to
 * most list endpoints and used in the cache keys the loaders write.
 */
class ExpertBallVM(private val categoryType: Int) : ViewModel() {

    companion object

    // 页面状态
    val pageState: BasePageStateLiveData = BasePageStateLiveData()

    // 分类列表
    val categoryLiveData: MutableLiveData<MutableList<ExpertCategoryModel>> =
        MutableLiveData(mutableListOf())

    /**
     * Each new value drives the collector in init. A StateFlow hands a new collector its current
     * value at once, so the initial IndexModel() triggers a load as soon as the view model is
     * built.
     */
    val indexFlow: MutableStateFlow<IndexModel> = MutableStateFlow(IndexModel())

    // 专家列表数据
    val expertListLiveData: MutableLiveData<List<ExpertAllInfo>> = MutableLiveData()

    // 联赛专家中转列表
    val leagueExperts: MutableList<LeagueExpert?> = mutableListOf()

    // 用于通知页面数据已更新
    val refreshTimeLiveData: MutableLiveData<Long> = MutableLiveData()

    /**
     * Only loadExpertsByType keeps its call here, so that it can cancel the previous one; the
     * other loaders don't hold on to their calls.
     */
    private var apiCall: Call<ApiBaseKotlin<MutableList<ExpertAllInfo>?>?>? = null

    // Loader key of the tab currently shown
    private var currentKey: Int = -1

    /**
     * Nine names for categoryType 1 and five for any other type; initCategories turns the chosen
     * set into category models in this order.
     */
    private val tabNames = arrayListOf<String>("日红人榜", "周盈利榜", "周人气榜", "月联赛榜", "私享专家", "纯享专家", "直播专家", "月信任榜", "全部专家")
    private val shortTabNames = arrayListOf<String>("周人气榜", "私享专家", "纯享专家", "直播专家", "全部专家")

    /**
     * Cache of finished lists keyed "key&type", e.g. "8&1" for key 8 under type 1. Each successful
     * load replaces a value whole, and the follow handlers patch its items in place.
     */
    private val dataMap = hashMapOf<String, MutableList<ExpertAllInfo>?>()


    init {
        // Registration here is paired with removal in onCleared, so the @Subscribe handlers stop once
        // the view model is cleared.
        EventBus.getDefault().register(this)
        // viewModelScope cancels this collection when the view model is cleared.
        viewModelScope.launch {
            indexFlow.collect { indexModel ->
                if (categoryType == 1) {
                    when (indexModel.index) {
                        0 -> {
                            loadData(0, 1, indexModel.isRefresh)
                        }

                        1 -> {
                            loadData(1, 1, indexModel.isRefresh)
                        }

                        2 -> {
                            loadData(2, 1, indexModel.isRefresh)
                        }

                        3 -> {
                            loadData(3, 1, indexModel.isRefresh)
                        }

                        4 -> {
                            loadData(5, 1, indexModel.isRefresh)
                        }

                        5 -> {
                            loadData(6, 1, indexModel.isRefresh)
                        }

                        6 -> {
                            loadData(7, 1, indexModel.isRefresh)
                        }

                        8 -> {
                            loadData(8, 1, indexModel.isRefresh)
                        }

                        7 -> {
                            loadData(9, 1, indexModel.isRefresh)

                        }

                        else -> {
                            loadData(0, 1, indexModel.isRefresh)
                        }
                    }
                } else {
                    // Other types map index 0 to key 2, indexes 1–4 to keys 5–8 and index 5 to key
                    // 9, falling back to key 2. The category argument passed on is always 2 in
                    // this branch.
                    when (indexModel.index) {
                        0 -> {
                            loadData(2, 2, indexModel.isRefresh)
                        }

                        5 -> {
                            loadData(9, 2, indexModel.isRefresh)
                        }

                        1 -> {
                            loadData(5, 2, indexModel.isRefresh)
                        }

                        2 -> {
                            loadData(6, 2, indexModel.isRefresh)
                        }

                        3 -> {
                            loadData(7, 2, indexModel.isRefresh)
                        }

                        4 -> {
                            loadData(8, 2, indexModel.isRefresh)
                        }

                        else -> {
                            loadData(2, 2, indexModel.isRefresh)

                        }
                    }
                }
            }
        }

    }

    // 解析结果复用同一个列表
    private val parsedExperts: MutableList<ExpertAllInfo> = mutableListOf()

    /**
     * Builds one flat list: non-null recList items first, tagged "*", then expertList sorted by
     * the comparator below and tagged with their own firstChar, all given modelType. It returns
     * the shared parsedExperts list, which is cleared on each call, so a caller must copy it
     * before keeping it. Example: recList [r] and experts with firstChar B, #, A give r, A, B, #.
     */
    private fun parseModel(
        infoModel: AllExpertInfoModel,
        modelType: Int,
    ): List<ExpertAllInfo> {
        parsedExperts.clear()
        if (!infoModel.recList.isNullOrEmpty()) {
            for (recItem in infoModel.recList ?: emptyList()) {
                if (recItem != null) {
                    recItem.modelType = modelType
                    recItem.baseIndexTag = "*"
                    parsedExperts.add(recItem)
                }
            }
        }
        if (!infoModel.expertList.isNullOrEmpty()) {
            // 用于特殊吸顶
            val firstCharComparator: (o1: ExpertAllInfo?, o2: ExpertAllInfo?) -> Int =
                { o1, o2 ->
                    when {
                        // 处理 null 值
                        o1 == null && o2 == null -> 0
                        o1 == null -> -1  // 假设 null 小于非 null
                        o2 == null -> 1   // 非 null 大于 null

                        // 比较逻辑
                        o1.firstChar == "#" && o2.firstChar == "#" -> {
                            // 如果 firstChar 为 "#", 比较 nickname
                            (o1.nickname ?: "").compareTo(o2.nickname ?: "")
                        }

                        // A "#" firstChar sorts after every other non-null item, so A, #, C orders
                        // as A, C, #. Two "#" items, or two with equal firstChar, fall back to
                        // nickname order, with null text read as empty.
                        o1.firstChar == "#" -> 1
                        o2.firstChar == "#" -> -1
                        // When o1.firstChar is null this test is false, so the else branch
                        // compares an empty string with o2's firstChar.
                        o1.firstChar?.compareTo(o2.firstChar ?: "") == 0 -> {
                            (o1.nickname ?: "").compareTo(o2.nickname ?: "")
                        }

                        else -> (o1.firstChar ?: "").compareTo(o2.firstChar ?: "")
                    }
                }
            // 处理吸顶问题
            infoModel.expertList?.sortWith(firstCharComparator)
        }
        // This runs even for an empty expertList. The whole sorted list, nulls included, goes to
        // addRefreshId, but null entries are skipped when copying.
        if (infoModel.expertList != null) {
            BaseListModel.addRefreshId(infoModel.expertList)
            for (expertItem in infoModel.expertList ?: emptyList()) {
                if (expertItem != null) {
                    expertItem.modelType = modelType
                    expertItem.baseIndexTag = expertItem.firstChar
                    parsedExperts.add(expertItem)
                }
            }
        }
        return parsedExperts
    }

    @SuppressLint("KtWarning")
    private fun cacheData(key: Int, type: Int, list: MutableList<ExpertAllInfo>) {
        // Stores the list by reference; the follow handlers later mutate these same items.
        dataMap["$key&$type"] = list
    }


    @SuppressLint("KtWarning")
    private fun loadData(key: Int, categoryType: Int, isRefresh: Boolean) {
        // The cache is read with the category argument given here. The cached list, or null when
        // nothing is cached, is shown at once, so a tab switch never keeps the previous tab's
        // list.
        val list = dataMap["$key&$categoryType"]
        // Set before any request is started, so a late response for an earlier key is cached but
        // not shown.
        currentKey = key
        expertListLiveData.value = list
        // Keys 3, 8 and 9 have their own loaders; every other key goes through loadExpertsByType's
        // endpoint table.
        if (list.isNullOrEmpty() || isRefresh) {
            when (key) {
                3 -> {
                    loadLeagueExperts(key)
                }

                8 -> {
                    loadAllExperts(key)
                }

                9 -> {
                    loadSpecialExperts(key)
                }

                else -> {
                    loadExpertsByType(key)
                }
            }

        }
        // Only a shown cached list gives state 5 here, also while its refresh runs. With nothing
        // cached, or an empty cache, the loader's loading state stays until its response.
        if (!list.isNullOrEmpty()) {
            pageState.updateNetworkState(5)
        }
    }

    /**
     * 加载全部专家（带推荐分组）
     */
    private fun loadAllExperts(key: Int) {
        // This endpoint returns one object with recList and expertList parts, so parseModel
        // flattens it rather than using it as is.
        pageState.updateNetworkState(3)
        RetrofitClient.getApiService().getAllExperts(
            categoryType,
        ).enqueue(object : BaseCallback<ApiBaseKotlin<AllExpertInfoModel?>?>() {
            override fun onSuccess(baseBean: ApiBaseKotlin<AllExpertInfoModel?>?) {
                // Only null data counts as empty here. An object with no experts still gets state
                // 5 and caches an empty list.
                if (baseBean?.data == null) {
                    pageState.updateNetworkState(2)
                    return
                }
                pageState.updateNetworkState(5)
                val modelType = key
                val models = baseBean.data?.let { parseModel(it, modelType) }
                // toMutableList copies the shared parsedExperts, so the cached list survives the
                // next parse.
                models?.toMutableList()?.let {
                    cacheData(key, categoryType, it)
                    if (key == currentKey) expertListLiveData.value = it
                }
            }

            public override fun onFailureDetail(i: Int, str: String?) {
                super.onFailureDetail(i, str)
                pageState.updateNetworkState(1)
            }
        })
    }

    /**
     * 按类型加载专家（日红/周盈利/周人气/私享/纯享/直播）
     */
    private fun loadExpertsByType(key: Int) {
        pageState.updateNetworkState(3)
        val result = mutableListOf<ExpertAllInfo>()
        val modelType: Int = key
        // Cancels any by-type request still pending before the next one starts.
        apiCall?.cancel()
        // Key 0 calls the daily endpoint without categoryType, and keys 1, 2, 5, 6 and 7 pass it.
        // Any other key also falls back to the daily endpoint, though loadData sends only those
        // six keys here.
        apiCall = when (key) {
            0 -> {
                RetrofitClient.getApiService().getDailyHotExperts()
            }

            1 -> {
                RetrofitClient.getApiService().getWeeklyProfitExperts(
                    categoryType
                )
            }

            2 -> {
                RetrofitClient.getApiService().getWeeklyPopularExperts(
                    categoryType,
                )
            }

            5 -> {
                RetrofitClient.getApiService().getPrivateExperts(
                    categoryType,
                )
            }

            6 -> {
                RetrofitClient.getApiService().getPureExperts(
                    categoryType,

                    )
            }

            7 -> {
                RetrofitClient.getApiService().getLiveExperts(
                    categoryType,
                )
            }

            else -> {
                RetrofitClient.getApiService().getDailyHotExperts()
            }
        }
        apiCall?.enqueue(object : BaseCallback<ApiBaseKotlin<MutableList<ExpertAllInfo>?>?>() {
            override fun onSuccess(baseBean: ApiBaseKotlin<MutableList<ExpertAllInfo>?>?) {
                if (baseBean?.data.isNullOrEmpty()) {
                    pageState.updateNetworkState(2)
                    return
                }
                baseBean?.data?.let {
                    pageState.updateNetworkState(5)
                    // Each item gets modelType set to the key and position set to its index in the
                    // response, e.g. the third item gets position 2. Null items stay in the list
                    // untouched.
                    for (index in it.indices) {
                        it[index]?.modelType = modelType
                        it[index]?.position = index
                    }
                    // result is created for each call, so every cached value is a separate list
                    // object.
                    result.addAll(it)
                    cacheData(key, categoryType, result)
                    if (key == currentKey) expertListLiveData.value = result
                }
            }

            public override fun onFailureDetail(i: Int, str: String?) {
                super.onFailureDetail(i, str)
                pageState.updateNetworkState(1)
            }
        })
    }

    /**
     * 加载月联赛榜专家（带联赛分组）
     */
    private fun loadLeagueExperts(key: Int) {
        pageState.updateNetworkState(3)
        val result = mutableListOf<ExpertAllInfo>()
        val modelType = key
        // Clearing when the request starts means getLeagueExpertsList returns an empty list until
        // a non-empty response arrives. It stays empty after an empty or failed response.
        leagueExperts.clear()
        RetrofitClient.getApiService().getLeagueExperts().enqueue(object : BaseCallback<ApiBaseKotlin<MutableList<LeagueExpert?>?>?>() {
            override fun onSuccess(baseBean: ApiBaseKotlin<MutableList<LeagueExpert?>?>?) {
                if (baseBean?.data.isNullOrEmpty()) {
                    pageState.updateNetworkState(2)
                    return
                }
                leagueExperts.addAll(baseBean?.data ?: emptyList<LeagueExpert>())
                // 联赛分组标题 + 专家列表
                baseBean?.data?.forEach { info ->
                    val expertAllInfoModel = ExpertAllInfo()
                    // Each league adds a header item holding only its id and name and no
                    // modelType, followed by its experts. Positions restart at 0 per league, e.g.
                    // leagues of 2 and 1 experts give header, 0, 1, header, 0.
                    expertAllInfoModel.leagueMatchId = info?.leagueMatchId
                    expertAllInfoModel.leagueMatchName = info?.leagueMatchName
                    // A null league entry still adds a header, with null id and name.
                    result.add(expertAllInfoModel)

                    val expertList = info?.expertList
                    expertList?.forEachIndexed { index, expertItem ->
                        expertItem?.position = index
                        expertItem?.modelType = modelType
                    }
                    result.addAll(info?.expertList ?: emptyList<ExpertAllInfo>())
                }
                cacheData(key, categoryType, result)
                if (key == currentKey) expertListLiveData.value = result
            }

            public override fun onFailureDetail(i: Int, str: String?) {
                super.onFailureDetail(i, str)
                pageState.updateNetworkState(1)
            }
        })
    }

    /**
     * 加载月信任榜专家
     */
    private fun loadSpecialExperts(key: Int) {
        pageState.updateNetworkState(3)
        val modelType = key
        val result = mutableListOf<ExpertAllInfo>()
        // Items are tagged the same way as in loadExpertsByType, but this call isn't kept in
        // apiCall, so a later request never cancels it.
        RetrofitClient.getApiService().getMonthlyTrustExperts().enqueue(object : BaseCallback<ApiBaseKotlin<MutableList<ExpertAllInfo>?>?>() {
            override fun onSuccess(baseBean: ApiBaseKotlin<MutableList<ExpertAllInfo>?>?) {
                if (baseBean?.data.isNullOrEmpty()) {
                    pageState.updateNetworkState(2)
                } else {
                    baseBean?.data?.let {
                        for (index in it.indices) {
                            it[index]?.position = index
                            it[index]?.modelType = modelType
                        }
                        result.addAll(it)
                        cacheData(key, categoryType, result)
                        if (key == currentKey) expertListLiveData.value = result
                    }
                }
            }
            public override fun onFailureDetail(i: Int, str: String?) {
                super.onFailureDetail(i, str)
                pageState.updateNetworkState(1)
            }
        })
    }

    /**
     * 初始化分类数据，并通知 LiveData 更新
     */
    fun initCategories(position: Int) {
        // Any type other than 1 gets the five short names.
        val currentTabNames = if (categoryType == 1) tabNames else shortTabNames
        // Models are appended to the list already held, so a second call adds a second set. A
        // position outside the names leaves no model chosen.
        currentTabNames.forEachIndexed { index, tabName ->
            val model = ExpertCategoryModel()
            model.str = tabName
            if (index == position) {
                model.isChoose = true
            }
            categoryLiveData.value?.add(model)
        }
        // Reassigning the same list is what notifies observers, since adding to it in place does
        // not.
        categoryLiveData.value = categoryLiveData.value
    }

    /**
     * 设置当前选中的分类位置
     */
    fun selectCategory(position: Int) {
        // Marks only the model at position and clears the rest; a position out of range clears all
        // of them.
        categoryLiveData.value?.forEachIndexed { index, models ->
            models.isChoose = position == index
        }
        categoryLiveData.value = categoryLiveData.value
    }

    fun getLeagueExpertsList(): MutableList<LeagueExpert?> {
        // Returns the held list itself, which loadLeagueExperts clears and refills.
        return leagueExperts
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onFollowState(followEvent: FollowEvent) {
        // The work runs in viewModelScope, whose dispatcher is the main thread, whatever thread
        // EventBus posts on.
        viewModelScope.launch {
            // Every cached list is patched in place, including lists for tabs not currently shown.
            // expertListLiveData isn't reassigned, so the timestamp below is what tells the page
            // to redraw.
            dataMap.forEach {
                it.value?.forEach {
                    if (it?.userId == followEvent.id) {
                        it?.hasFollowed = followEvent.hasFollow
                    }
                }
            }
            MainThreadLiveData.setValueSafely(refreshTimeLiveData, System.currentTimeMillis())
        }
    }

    @Subscribe
    fun onLogin(event: LoginEvent) {
        // Re-emits the current index with isRefresh true, so the collector reloads the shown tab
        // past its cache. A StateFlow drops the value if it equals the current one.
        indexFlow.value = IndexModel(indexFlow.value.index, true)
    }

    @Subscribe
    fun onFollowState(event: FollowExpertEvent) {
        viewModelScope.launch {
            dataMap.forEach {
                // Work grows with cached lists × event entries × items. A later event entry for
                // the same userId overrides an earlier one.
                event.followExpertList.forEach { it1 ->
                    it.value?.forEach {
                        if (it?.userId == it1.userId) {
                            it?.hasFollowed = it1.hasFollow
                        }
                    }
                }
            }
            MainThreadLiveData.setValueSafely(refreshTimeLiveData, System.currentTimeMillis())
        }
    }
}
