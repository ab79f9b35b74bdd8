/*
 * Drives the home pager list: it fetches the home page and the paged plan feed over Retrofit,
 * keeps the latest home model in a disk cache, and rebuilds one shared row list that the adapter
 * renders directly. Every status change first rebuilds the fixed header rows from homePagerModel
 * and then adds either an error row or the plan rows, with feed ads placed once per network
 * refresh. The home call and the plan call are each tracked in a field, so a newer request cancels
 * the older one and late callbacks are ignored. A forever-observer on the websocket stream patches
 * carousel matches in place, so onDestroy must be called to remove it.
 */
package com.netease.lottery.homepager

import androidx.lifecycle.Observer
import com.netease.lottery.model.AdvertisingModel
import com.netease.lottery.model.ApiHomePaper
import com.netease.lottery.model.ApiSelectProject
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.ChangeItemFilterModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.model.GuaranteeVo
import com.netease.lottery.model.HomeCarouselAndRecommendModel
import com.netease.lottery.model.HomeInformationModel
import com.netease.lottery.model.HomePagerModel
import com.netease.lottery.model.HomePagerPlaceModel
import com.netease.lottery.model.HomePagerRecommendExpertTabModel
import com.netease.lottery.model.HomePagerServiceModel
import com.netease.lottery.model.SelectProjectModel
import com.netease.lottery.model.ServiceTipsAdvertisingModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.network.websocket.livedata.MQ
import com.netease.lottery.network.websocket.livedata.WSLiveData
import com.netease.lottery.network.websocket.model.WSModel
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.util.ServiceTipsUtil
import com.netease.lottery.util.UserUtil
import app.cache.DiskCacheHelper
import retrofit2.Call
import java.io.IOException

class HomePagerPresenter(
    private val homePagerFragment: HomePagerFragment,
    private val homePagerAdapter: HomePagerAdapter
) {
    /**
     * Holds the home request in flight. Callbacks compare against it so that only the latest
     * request may change state.
     */
    private var homePagerCall: Call<ApiHomePaper>? = null
    private var selectProjectCall: Call<ApiSelectProject>? = null
    /**
     * The last home data loaded from the network or the cache. Null until the first load succeeds.
     */
    private var homePagerModel: HomePagerModel? = null
    /**
     * Set by each successful home load and cleared by the next plan append. Feed ads are therefore
     * placed only into the first plan page after a network refresh.
     */
    private var needInsertAds = false
    /**
     * Position of the service row in itemList, recorded by rebuildItems. The waist slot is
     * expected at this index plus one.
     */
    private var serviceItemIndex: Int? = null
    /**
     * Counts plan pages of 10 loaded since the last refresh. It is used for the offset of the next
     * request.
     */
    private var pageIndex = 1
    private val filterModel = ChangeItemFilterModel(1, "全部")
    private val errorModel = ErrorStatusModel()
    private val noMoreModel = HomePagerPlaceModel()
    private val informationModel = HomeInformationModel()
    private val itemList = ArrayList<BaseListModel>()
    private val carouselModel = HomeCarouselAndRecommendModel()

    // Applies live match event updates to the recommended matches in the carousel.
    private val webSocketObserver = Observer { webSocketModel: WSModel ->
        if (webSocketModel.headers?.mq != MQ.MATCH_EVENT.type) return@Observer
        // Any event whose matchInfoId is not in recommendIndexList gives index -1, and
        // getOrNull(-1) returns null, so the event is skipped. Only the flag is set here and no
        // adapter notify is made.
        val dataObject = webSocketModel.body?.dataObject
        if (dataObject is List<*>) {
            for (item in dataObject) {
                val matchInfoModel = item as? AppMatchInfoModel ?: continue
                val index =
                    carouselModel.recommendIndexList.indexOfFirst { it.matchInfoId == matchInfoModel.matchInfoId }
                val oldModel = carouselModel.recommendIndexList.getOrNull(index)
                if (oldModel != null) {
                    carouselModel.recommendIndexList[index] = matchInfoModel.copyModel(oldModel)!!
                    carouselModel.updateFlag = true
                }
            }
        }
    }

    init {
        // The adapter gets the same list instance, so each later change to itemList is what the
        // adapter shows after a notify call.
        homePagerAdapter.models = itemList
        WSLiveData.instance.observeForever(webSocketObserver)
    }

    /**
     * Rebuilds the header rows in a fixed order: expert tab if present, carousel always, service
     * row if a model exists, one waist slot row, then the filter row. All rows and nested lists
     * get one refresh id taken from the current millis, so a single rebuild is tagged the same
     * throughout.
     */
    private fun rebuildItems() {
        itemList.clear()
        homePagerModel?.recommendExpertList?.let {
            itemList.add(HomePagerRecommendExpertTabModel(it))
        }
        carouselModel.headList = homePagerModel?.headList
        // Copied into a mutable list so the websocket observer can replace entries without
        // touching homePagerModel.
        carouselModel.recommendIndexList = homePagerModel?.recommendIndexList?.toMutableList() ?: ArrayList()
        itemList.add(carouselModel)
        homePagerModel?.let {
            itemList.add(HomePagerServiceModel(it))
            serviceItemIndex = itemList.size - 1
        }
        insertWaistAdvertising()
        itemList.add(filterModel)
        val parentRefreshId = System.currentTimeMillis().toString()
        BaseListModel.addRefreshId(itemList, parentRefreshId)
        BaseListModel.addRefreshId(homePagerModel?.headList, parentRefreshId)
        BaseListModel.addRefreshId(homePagerModel?.recommendExpertList, parentRefreshId)
        homePagerModel?.advertising?.refreshId = parentRefreshId
        homePagerModel?.freeThreadAdvertising?.refreshId = parentRefreshId
        homePagerModel?.aiThreadAdvertising?.refreshId = parentRefreshId
        homePagerModel?.beAboutThreadAdvertising?.refreshId = parentRefreshId
        homePagerModel?.recommendExpertList?.forEach {
            BaseListModel.addRefreshId(it.expertList, parentRefreshId)
        }
    }

    /**
     * Writes the model to a single cache slot keyed by the fragment class name, so each save
     * replaces the one before. If the cache cannot be opened, nothing is saved.
     */
    private fun saveHomePagerCache(homePager: HomePagerModel) {
        val diskLruCache = DiskCacheHelper.openPageCache() ?: return
        try {
            val editor = diskLruCache.edit(getCacheKey())
            DiskCacheHelper.writeObject(editor.getFile(0), homePager)
            editor.commit()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Every status first calls rebuildItems, which drops any plan or information rows. Statuses 1,
     * 2, 3, 6 and 7 add the shared error row and turn off load-more. Status 4 passes the model's
     * first plan list to appendSelectProjects.
     */
    private fun applyStatus(status: Int) {
        homePagerFragment.setInformationFilters(homePagerModel?.articleFilterVoList)
        rebuildItems()
        when (status) {
            1, 2, 3 -> {
                errorModel.errorStatus = status
                itemList.add(errorModel)
                homePagerFragment.setLoadMoreEnabled(false)
                homePagerAdapter.notifyDataSetChanged()
            }

            4 -> {
                appendSelectProjects(true, homePagerModel?.selectExpertPlanList)
            }

            6, 7 -> {
                errorModel.errorStatus = status
                itemList.add(errorModel)
                homePagerFragment.setLoadMoreEnabled(false)
                homePagerAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * On refresh, an empty or null list falls back to applyStatus(2). That does not recurse again,
     * because 2 is not 4. A non-empty list removes the error row that loadSelectProjects added
     * through applyStatus(3).
     */
    private fun appendSelectProjects(refresh: Boolean, selectExpertPlanList: List<SelectProjectModel>?) {
        if (refresh) {
            if (selectExpertPlanList.isNullOrEmpty()) {
                applyStatus(2)
                return
            } else {
                itemList.remove(errorModel)
            }
        }

        BaseListModel.addRefreshId(selectExpertPlanList)

        if (selectExpertPlanList != null) {
            val startIndex = itemList.size
            val appendedCount = selectExpertPlanList.size
            itemList.addAll(selectExpertPlanList)
            // Each ad is placed at startIndex + position, counted independently and in the order
            // shown, so a later ad at a lower position shifts earlier ones down by one. For
            // example, with startIndex 20 and 10 plans: position 3 goes to index 23, position 12
            // is skipped, and a null position appends at index 30.
            if (needInsertAds) {
                needInsertAds = false
                homePagerModel?.liveRoomThreadAdvertising?.let {
                    val position = it.position ?: appendedCount
                    if (position <= appendedCount) {
                        itemList.add(startIndex + position, it)
                    }
                }
                homePagerModel?.advertising?.let {
                    it.galaxyTag = "方案信息流广告"
                    val position = it.position ?: appendedCount
                    if (position <= appendedCount) {
                        itemList.add(startIndex + position, it)
                    }
                }
                homePagerModel?.freeThreadAdvertising?.let {
                    val position = it.position ?: appendedCount
                    if (position <= appendedCount) {
                        itemList.add(startIndex + position, it)
                    }
                }
                homePagerModel?.aiThreadAdvertising?.let {
                    val position = it.position ?: appendedCount
                    if (position <= appendedCount) {
                        itemList.add(startIndex + position, it)
                    }
                }
                homePagerModel?.beAboutThreadAdvertising?.let {
                    val position = it.position ?: appendedCount
                    if (position <= appendedCount) {
                        itemList.add(startIndex + position, it)
                    }
                }
            }
        }

        // A page of fewer than 10 items, or none, is treated as the last page. Load-more is turned
        // off and the end-of-list row is added.
        if (selectExpertPlanList == null || selectExpertPlanList.size < 10) {
            homePagerFragment.setLoadMoreEnabled(false)
            itemList.add(noMoreModel)
        } else {
            homePagerFragment.setLoadMoreEnabled(true)
        }

        homePagerAdapter.notifyDataSetChanged()
    }

    /**
     * Sets a global flag that is true only when the current model has a guarantee with a non-null
     * activityId.
     */
    private fun applyGuaranteeFlag() {
        GuaranteeVo.setHasValidGuaranteeData(
            homePagerModel?.guaranteeVo?.activityId != null
        )
    }

    /**
     * Adds the guarantee ad, appended at the end or placed at insertIndex, and returns true only
     * if the guarantee converts to a model. The caller then skips the other waist options.
     */
    private fun insertGuaranteeAdvertising(insertIndex: Int? = null): Boolean {
        homePagerModel?.guaranteeVo?.toHomeAdvertisingModel()?.let { guaranteeModel ->
            guaranteeModel.galaxyTag = "国际比赛日专项保障计划"
            if (insertIndex == null) {
                itemList.add(guaranteeModel)
            } else {
                itemList.add(insertIndex, guaranteeModel)
            }
            return true
        }
        return false
    }

    /**
     * Fills the waist slot with at most one row. Priority is the guarantee ad, then the waist ad,
     * then the next service tip; a tip's display count is lowered once each time it is shown.
     */
    private fun insertWaistAdvertising() {
        if (insertGuaranteeAdvertising()) return

        homePagerModel?.waistAdvertising?.let {
            it.galaxyTag = "腰封广告"
            itemList.add(it)
            return
        }
        val serviceTipsList = homePagerModel?.waistServiceTipsList
        if (!serviceTipsList.isNullOrEmpty()) {
            val tipsModel = ServiceTipsUtil.pickNextTip(serviceTipsList)
            if (tipsModel != null) {
                ServiceTipsUtil.decrementDisplayCount(tipsModel.advertisingId)
                itemList.add(ServiceTipsAdvertisingModel(tipsModel))
            }
        }
    }

    private fun cancelSelectProjectCall() {
        selectProjectCall?.cancel()
        selectProjectCall = null
    }

    private fun getCacheKey(): String {
        return HomePagerFragment::class.java.name
    }

    /**
     * Both requests are cancelled first so that older responses cannot overwrite the status chosen
     * here. A logged-in user whose followExpertStatus is not 0 gets a fresh follow feed (type 4)
     * starting from page 0.
     */
    fun onLoginStateChanged(isLogin: Boolean) {
        homePagerCall?.cancel()
        homePagerCall = null
        cancelSelectProjectCall()
        when {
            !isLogin -> applyStatus(6)
            homePagerModel?.followExpertStatus?.toInt() == 0 -> applyStatus(7)
            else -> {
                homePagerFragment.getListHelper()?.sendRefreshEvent(true, false, "filter_click")
                loadSelectProjects(true, 4, 0, 0)
            }
        }
    }

    fun bumpUrlReloadVersion() {
        informationModel.urlReloadVersion++
    }

    /**
     * The page status is shown only when no model is loaded yet. On a reload, the existing list
     * stays visible until the response arrives.
     */
    fun loadHomePager() {
        if (homePagerModel == null) {
            homePagerFragment.showPageStatus(3)
        }
        cancelSelectProjectCall()
        homePagerCall?.cancel()
        val request = RetrofitClient.apiService.getHomePager()
        homePagerCall = request
        homePagerCall?.enqueue(object : BaseCallback<ApiHomePaper>() {
            override fun onFailureMessage(message: String?) {
                // A response for a request that was replaced or cleared is ignored.
                if (homePagerCall !== request) return
                homePagerCall = null
                if (UserUtil.isFinishing(homePagerFragment)) return
                homePagerFragment.stopRefreshing()
                // A failure with no loaded data shows a page status; otherwise the old content is
                // kept and a toast is shown.
                if (homePagerModel == null) {
                    homePagerFragment.showPageStatus(1)
                } else {
                    ToastHelper.showToast("刷新数据失败")
                }
            }

            override fun onSuccess(result: ApiHomePaper?) {
                if (homePagerCall !== request) return
                homePagerCall = null
                if (UserUtil.isFinishing(homePagerFragment)) return
                homePagerFragment.stopRefreshing()
                val homePager = result?.data
                if (homePager == null) {
                    homePagerFragment.showPageStatus(2)
                    return
                }
                // pageIndex is set to 1 because the home response already carries the first plan
                // page (selectExpertPlanList), so the next load-more asks for offset 10.
                pageIndex = 1
                needInsertAds = true
                homePagerModel = homePager
                applyGuaranteeFlag()
                ServiceTipsUtil.initDisplayCounts(homePagerModel?.waistServiceTipsList)
                saveHomePagerCache(homePager)
                applyStatus(4)
                homePagerFragment.showPageStatus(4)
            }

            override fun onFailure(call: Call<ApiHomePaper>, t: Throwable) {
                // Failures from cancelled calls are dropped, so cancelling never shows an error.
                if (call.isCanceled || homePagerCall !== request) return
                super.onFailure(call, t)
            }
        })
    }

    /**
     * Shows cached data before the network answers. needInsertAds is not set here, so feed ads
     * appear only if an earlier success left it true. Read errors and unknown classes are logged
     * and the list is left as it was.
     */
    fun loadHomePagerFromCache() {
        val diskLruCache = DiskCacheHelper.openPageCache() ?: return
        try {
            val value = diskLruCache[getCacheKey()] ?: return
            val homePager = DiskCacheHelper.readObject(value.getFile(0))
            if (homePager is HomePagerModel) {
                homePagerModel = homePager
                applyStatus(4)
                homePagerFragment.showPageStatus(4)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Only changes the filter row in place and notifies the position the fragment reports. No data
     * is reloaded.
     */
    fun setFilter(filterPostion: Int, text: String) {
        filterModel.filterPostion = filterPostion
        filterModel.text = text
        homePagerAdapter.notifyItemChanged(homePagerFragment.targetPosition)
    }

    /**
     * Both cancels, here and in showNormalState, keep a pending response from replacing the status
     * applied here.
     */
    fun showNoData() {
        homePagerCall?.cancel()
        homePagerCall = null
        cancelSelectProjectCall()
        homePagerFragment.stopRefreshing()
        applyStatus(2)
    }

    fun showNormalState() {
        homePagerCall?.cancel()
        homePagerCall = null
        cancelSelectProjectCall()
        homePagerFragment.stopRefreshing()
        applyStatus(1)
    }

    /**
     * filterVersion goes up on every call, even with the same code and typeId. If the information
     * row already exists it is only re-bound; otherwise the list is rebuilt without plans, the row
     * is appended and load-more is turned off.
     */
    fun updateInformation(code: Long?, typeId: Int) {
        homePagerCall?.cancel()
        homePagerCall = null
        cancelSelectProjectCall()
        homePagerFragment.stopRefreshing()
        informationModel.code = code
        informationModel.typeId = typeId
        informationModel.filterVersion++
        val index = itemList.indexOfFirst { it is HomeInformationModel }
        if (index >= 0) {
            homePagerAdapter.notifyItemChanged(index)
        } else {
            rebuildItems()
            itemList.add(informationModel)
            homePagerFragment.setLoadMoreEnabled(false)
            homePagerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Applies only to the same guarantee activity that is already loaded; a guarantee for any
     * other activity is ignored.
     */
    fun updateGuarantee(guaranteeVo: GuaranteeVo) {
        val currentGuarantee = homePagerModel?.guaranteeVo ?: return
        if (currentGuarantee.activityId != guaranteeVo.activityId) return
        homePagerModel?.guaranteeVo = guaranteeVo

        val existingGuaranteeIndex = itemList.indexOfFirst {
            it is AdvertisingModel && it.guaranteeVo != null
        }
        // Finds the waist slot, whichever of its three kinds it holds: a tip, a waist-tagged ad or
        // a guarantee ad.
        val insertIndex = itemList.indexOfFirst { it is ServiceTipsAdvertisingModel || (it is AdvertisingModel && (it.galaxyTag == "腰封广告" || it.guaranteeVo != null)) }
        val guaranteeModel = guaranteeVo.toHomeAdvertisingModel()?.also {
            it.galaxyTag = "国际比赛日专项保障计划"
        }
        when {
            guaranteeModel != null && insertIndex >= 0 -> {
                itemList[insertIndex] = guaranteeModel
            }
            guaranteeModel != null && serviceItemIndex != null -> {
                itemList.add(serviceItemIndex!! + 1, guaranteeModel)
            }
            existingGuaranteeIndex >= 0 -> {
                itemList.removeAt(existingGuaranteeIndex)
            }
        }
        homePagerAdapter.notifyDataSetChanged()
    }

    /**
     * Does nothing until rebuildItems has recorded a service row. The old slot row is removed and
     * the new one is placed directly after the service row, for example at index 3 when
     * serviceItemIndex is 2.
     */
    fun refreshWaistAdvertising() {
        val baseIndex = serviceItemIndex ?: return
        var insertIndex = baseIndex

        val existingWaistIndex = itemList.indexOfFirst {
            it is ServiceTipsAdvertisingModel || (it is AdvertisingModel && (it.galaxyTag == "腰封广告" || it.guaranteeVo != null))
        }

        if (existingWaistIndex >= 0) {
            itemList.removeAt(existingWaistIndex)
        }
        insertIndex++

        if (insertGuaranteeAdvertising(insertIndex)) {
            homePagerAdapter.notifyDataSetChanged()
            return
        }

        // Effective priority is the same as in insertWaistAdvertising: the waist ad wins over
        // tips, and a tip is used only when there is no waist ad.
        val serviceTipsList = homePagerModel?.waistServiceTipsList
        if (!serviceTipsList.isNullOrEmpty()) {
            val waistAdvertising = homePagerModel?.waistAdvertising
            if (waistAdvertising != null) {
                waistAdvertising.galaxyTag = "腰封广告"
                itemList.add(insertIndex, waistAdvertising)
            } else {
                val tipsModel = ServiceTipsUtil.pickNextTip(serviceTipsList)
                if (tipsModel != null) {
                    ServiceTipsUtil.decrementDisplayCount(tipsModel.advertisingId)
                    itemList.add(insertIndex, ServiceTipsAdvertisingModel(tipsModel))
                }
            }
        } else {
            homePagerModel?.waistAdvertising?.let {
                it.galaxyTag = "腰封广告"
                itemList.add(insertIndex, it)
            }
        }

        homePagerAdapter.notifyDataSetChanged()
    }

    /**
     * Inserts the rows directly after position, so a position of -1 inserts them at the top.
     */
    fun addItemsAfter(position: Int, list: List<BaseListModel>) {
        itemList.addAll(position + 1, list)
        homePagerAdapter.notifyDataSetChanged()
    }

    /**
     * Needed because observeForever is not tied to a lifecycle; without removing the observer it
     * would keep this presenter alive.
     */
    fun onDestroy() {
        cancelRequests()
        WSLiveData.instance.removeObserver(webSocketObserver)
    }

    fun cancelRequests() {
        homePagerCall?.cancel()
        homePagerCall = null
        cancelSelectProjectCall()
    }

    /**
     * Offset of the next page; pageIndex 2 gives 20.
     */
    fun getPageOffset(): Int {
        return pageIndex * 10
    }

    fun getServiceItemIndex(): Int? {
        return serviceItemIndex
    }

    /**
     * A refresh cancels the home call, rebuilds the list with the error row under status 3, and
     * restarts at page 0. Types 0 and 2 both query by league, types 1 and unknown values use
     * category 1, type 3 uses category 3, and type 4 loads followed plans.
     */
    fun loadSelectProjects(refresh: Boolean, loadtype: Int, lotteryCategoryId: Long, leagueMatchId: Long) {
        cancelSelectProjectCall()
        if (refresh) {
            homePagerCall?.cancel()
            homePagerCall = null
            applyStatus(3)
            pageIndex = 0
        }
        selectProjectCall = when (loadtype) {
            0 -> RetrofitClient.apiService.getSelectProjectsByLeague(
                10 * pageIndex, 10, lotteryCategoryId, leagueMatchId
            )

            1 -> RetrofitClient.apiService.getSelectProjects(pageIndex * 10, 10, 1)
            2 -> RetrofitClient.apiService.getSelectProjectsByLeague(
                10 * pageIndex, 10, lotteryCategoryId, leagueMatchId
            )

            3 -> RetrofitClient.apiService.getSelectProjects(pageIndex * 10, 10, 3)
            4 -> RetrofitClient.apiService.getFollowSelectProjects(pageIndex * 10, 10, 4)
            else -> RetrofitClient.apiService.getSelectProjects(pageIndex * 10, 10, 1)
        }
        selectProjectCall?.enqueue(object : BaseCallback<ApiSelectProject>() {
            // The initializer runs while the callback object is built, after selectProjectCall is
            // assigned, so it captures this request for the stale checks below.
            private val request = this@HomePagerPresenter.selectProjectCall

            override fun onFailureMessage(message: String?) {
                if (selectProjectCall !== request) return
                selectProjectCall = null
                if (UserUtil.isFinishing(homePagerFragment)) return
                // A failed refresh replaces the list with an error status. A failed load-more
                // keeps the rows already shown and only shows a toast.
                if (refresh) {
                    applyStatus(1)
                } else {
                    homePagerFragment.stopRefreshing()
                    ToastHelper.showToast("获取更多数据失败")
                }
            }

            override fun onSuccess(result: ApiSelectProject?) {
                if (selectProjectCall !== request) return
                selectProjectCall = null
                if (UserUtil.isFinishing(homePagerFragment)) return
                // Incremented before appending; for example, a refresh loads offset 0 and leaves
                // pageIndex at 1, so the next load-more asks for offset 10.
                pageIndex++
                homePagerFragment.stopRefreshing()
                appendSelectProjects(refresh, result?.data)
            }

            override fun onFailure(call: Call<ApiSelectProject>, t: Throwable) {
                if (call.isCanceled || selectProjectCall !== request) return
                super.onFailure(call, t)
            }
        })
    }
}
