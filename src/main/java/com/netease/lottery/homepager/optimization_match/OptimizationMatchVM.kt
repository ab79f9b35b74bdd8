/*
 * Loads the optimization match list from OptimizationMatchRepository and turns one selected match
 * into a flat list of display rows. It keeps the list live by merging football and basketball
 * match events from the shared WSLiveData socket stream into it. matchInfoListLiveData is the
 * shared state: loadMatchList replaces it, handleMatchEvent changes its entries in place, and
 * selectMatch reads it, so selectMatch finds nothing until a load has succeeded. The socket
 * observer is registered in init and removed in onCleared. Display rows are rebuilt only when
 * selectMatch is called, not when socket events arrive.
 */
package com.netease.lottery.homepager.optimization_match

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.base.BasePageStateLiveData
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.NoDataModel
import com.netease.lottery.model.OptimizationDiv
import com.netease.lottery.model.OptimizationDivLong
import com.netease.lottery.model.OptimizationHotspot
import com.netease.lottery.model.OptimizationMatchDeepAnalyzeTitle
import com.netease.lottery.model.OptimizationMatchImportantTitle
import com.netease.lottery.model.OptimizationMatchInfoModel
import com.netease.lottery.model.OptimizationMatchTitle
import com.netease.lottery.model.OptimizationVShopInfo
import com.netease.lottery.model.OptimizationVShopSecret
import com.netease.lottery.model.VShopMatchResultVo
import com.netease.lottery.network.websocket.livedata.MQ
import com.netease.lottery.network.websocket.livedata.MatchLive
import com.netease.lottery.network.websocket.livedata.WSLiveData
import com.netease.lottery.network.websocket.model.WSModel

/**
 * 优化比赛
 */
class OptimizationMatchVM : ViewModel() {

    /**
     * Holds the entries from the last load. Socket updates change these same objects instead of
     * replacing the list, and a failed load sets it to null.
     */
    val matchInfoListLiveData = MutableLiveData<List<OptimizationMatchInfoModel>>()

    /**
     * Flattened rows for the selected match, in the order buildDisplayList builds them. It always
     * holds at least one row.
     */
    val displayListLiveData = MutableLiveData<List<BaseListModel>>()

    val pageStateLiveData = BasePageStateLiveData()

    /**
     * Receives the selected match's vShopMatchResultVo. It keeps the previous value when the newly
     * selected match has none.
     */
    val vShopMatchResultLiveData = MutableLiveData<VShopMatchResultVo>()

    val matchIdLiveData = MutableLiveData<Long>(null)

    /**
     * Created on first use, which is the first loadMatchList call.
     */
    private val service by lazy {
        OptimizationMatchRepository()
    }

    /**
     * Kept in a field so the same instance can be passed to removeObserver in onCleared.
     */
    private val webSocketObserver = Observer<WSModel> {
        handleMatchEvent(it)
    }

    init {
        // observeForever is not tied to a lifecycle owner, so this subscription lasts until
        // onCleared removes it.
        WSLiveData.instance.observeForever(webSocketObserver)
    }

    /**
     * isNeedInit decides whether page state is pushed at start, on success and on failure; with
     * false the list is refreshed without page state changes.
     */
    fun loadMatchList(isNeedInit: Boolean) {
        if (isNeedInit) {
            pageStateLiveData.updateNetworkState(3)
        }
        // On the success code the result is a new list copied from data.startList, which is empty
        // when startList is null; any other code maps to null.
        service.loadOptimizationMatch().map {
            if (it?.code == ErrorCodes.successCode) {
                if (isNeedInit) {
                    pageStateLiveData.updateNetworkState(5)
                }
                mutableListOf<OptimizationMatchInfoModel>()?.apply {
                    it.data?.startList?.let { it1 -> addAll(it1) }
                }
            } else {
                if (isNeedInit) {
                    pageStateLiveData.updateNetworkState(1)
                }
                null
            }
        }.observeForever {
            // Each emission replaces the whole list, so in-place socket updates made to the old
            // entries are dropped.
            matchInfoListLiveData.value = it
        }
    }

    fun selectMatch(matchId: Long) {
        // Matches on matchInfo.matchInfoId. A null list or an unknown id gives null, which
        // buildDisplayList shows as a single NoDataModel row.
        val deepInfoVo = matchInfoListLiveData.value?.firstOrNull {
            it.matchInfo?.matchInfoId == matchId
        }
        buildDisplayList(deepInfoVo)
    }

    private fun handleMatchEvent(webSocketModel: WSModel) {
        // Only MATCH_EVENT messages are handled; other queue types are ignored.
        if (webSocketModel.headers?.mq == MQ.MATCH_EVENT.type) {
            // 只处理足球和篮球比赛消息
            if (webSocketModel.body?.typeId == MatchLive.MATCH_LIST_FOOTBALL.id ||
                webSocketModel.body?.typeId == MatchLive.MATCH_LIST_BASKETBALL.id) {

                // The payload is treated as a list. A payload that is not a list, or an element
                // that is not an AppMatchInfoModel, is skipped.
                webSocketModel.body?.dataObject?.let { dataObject->
                    (dataObject as? List<*>)?.forEach { modelObject ->
                        var appModel = (modelObject as? AppMatchInfoModel)?: return@forEach
                        matchInfoListLiveData.value?.firstOrNull {
                            it.matchInfo?.matchInfoId == appModel.matchInfoId
                        }?.let {
                            // copyModel receives the stored matchInfo, so the event is merged into
                            // the existing entry. An event for a match not in the list changes
                            // nothing.
                            it.matchInfo = appModel.copyModel(it.matchInfo)
                        }
                    }
                }
                // The list reference is unchanged, so reassigning it is what lets observers see
                // the in-place changes. It fires for every football or basketball event, even when
                // no entry matched.
                matchInfoListLiveData.value = matchInfoListLiveData.value
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Without this, the singleton stream would keep the cleared ViewModel reachable and keep
        // calling handleMatchEvent.
        WSLiveData.instance.removeObserver(webSocketObserver)
    }

    // =======================展开列表===================

    /**
     * 构造展示列表数据
     */
    private fun buildDisplayList(matchInfo: OptimizationMatchInfoModel?) {
        // Rows are appended in display order. OptimizationDiv separates items within a section,
        // and OptimizationDivLong closes a section.
        val showDataList = mutableListOf<BaseListModel>()
        if (matchInfo == null) {
            showDataList.add(NoDataModel())
        } else {
            // isNullOrEmpty is true when any link of the chain is null, so a missing
            // vShopMatchResultVo counts as both sections being empty.
            val isVShopInfoEmpty = matchInfo?.vShopMatchResultVo?.matchDetailVo?.matchInfoList.isNullOrEmpty()
            val isVShopSecretEmpty = matchInfo?.vShopMatchResultVo?.matchDetailVo?.secretInfoList.isNullOrEmpty()

            // Example: buyStatus 1, freeDay 0 on the first secret and matchStatus 1 take the first
            // branch, with free items before secrets. freeDay 2 or buyStatus 3 takes the second
            // branch instead.
            matchInfo?.run {
                // 比分简讯
                matchDescribe?.let {
                    // Added only when matchDescribe is non-null; matchShortDescribe is passed as
                    // is.
                    showDataList.add(OptimizationHotspot(matchShortDescribe, matchDescribe))
                    showDataList.add(OptimizationDiv())
                }
                // 未购买、无免费天数且比赛状态不是3或5时先展示免费情报，否则先展示机构建议
                if (!(matchInfo.vShopMatchResultVo?.buyStatus == 3 || (matchInfo.vShopMatchResultVo?.matchDetailVo?.secretInfoList
                        ?.getOrNull(0)
                        ?.freeDay
                        ?: 0) > 0 ||
                    matchInfo.matchInfo?.matchStatus == 3 || matchInfo.matchInfo?.matchStatus == 5)) {
                    //免费情报
                    if (!isVShopInfoEmpty) {
                        // 仅显示第一张图
                        val size = matchInfo.vShopMatchResultVo?.matchDetailVo?.matchInfoList?.size ?: 0
                        // The header carries the item count. With three items and a non-empty
                        // secret list, the rows are: header, item, div, item, div, item, div, then
                        // the secret section.
                        showDataList.add(OptimizationVShopInfo(size))
                        matchInfo.vShopMatchResultVo?.matchDetailVo?.matchInfoList?.forEachIndexed { index, chartInfoVo ->
                            chartInfoVo?.buyStatus = 3
                            if (index == 0) chartInfoVo?.isShowChart = true
                            showDataList.add(chartInfoVo)
                            // A divider follows every item except the last; after the last item,
                            // one is added only when the secret section comes next.
                            if (index < (matchInfo.vShopMatchResultVo?.matchDetailVo?.matchInfoList?.size ?: 0) - 1) {
                                showDataList.add(OptimizationDiv())
                            } else if (!isVShopSecretEmpty) {
                                showDataList.add(OptimizationDiv())
                            }
                        }
                    }
                    //机构建议
                    if (!isVShopSecretEmpty) {
                        val size = matchInfo.vShopMatchResultVo?.matchDetailVo?.secretInfoList?.size ?: 0
                        showDataList.add(OptimizationVShopSecret(size))
                        matchInfo.vShopMatchResultVo?.matchDetailVo?.secretInfoList?.forEachIndexed { index, secretInfoVo ->
                            secretInfoVo?.buyStatus = matchInfo.vShopMatchResultVo?.buyStatus
                            secretInfoVo?.matchStatus = matchInfo.matchInfo?.matchStatus
                            showDataList.add(secretInfoVo)
                            if (index < (matchInfo.vShopMatchResultVo?.matchDetailVo?.secretInfoList?.size ?: 0) - 1) {
                                showDataList.add(OptimizationDiv())
                            }
                        }
                    }
                } else {
                    // 机构建议
                    if (!isVShopSecretEmpty) {

                        val size = matchInfo.vShopMatchResultVo?.matchDetailVo?.secretInfoList?.size ?: 0
                        showDataList.add(OptimizationVShopSecret(size))
                        matchInfo.vShopMatchResultVo?.matchDetailVo?.secretInfoList?.forEachIndexed { index, secretInfoVo ->
                            secretInfoVo?.buyStatus = 3
                            if (index == 0) secretInfoVo?.isShowChart = true
                            secretInfoVo?.matchStatus = matchInfo.matchInfo?.matchStatus
                            showDataList.add(secretInfoVo)
                            if (index < (matchInfo.vShopMatchResultVo?.matchDetailVo?.secretInfoList?.size ?: 0) - 1) {
                                showDataList.add(OptimizationDiv())
                            }
                        }
                    }
                    // 只显示第一个
                    if (!isVShopInfoEmpty) {
                        val size = matchInfo.vShopMatchResultVo?.matchDetailVo?.matchInfoList?.size ?: 0
                        showDataList.add(OptimizationVShopInfo(size))
                        matchInfo.vShopMatchResultVo?.matchDetailVo?.matchInfoList?.forEachIndexed { index, chartInfoVo ->
                            chartInfoVo?.buyStatus = 3
                            // A free item shows its chart only when there are no secrets;
                            // otherwise the first secret row above already has it.
                            if (index == 0 && matchInfo.vShopMatchResultVo?.matchDetailVo?.secretInfoList.isNullOrEmpty())
                                chartInfoVo?.isShowChart = true
                            showDataList.add(chartInfoVo)
                            if (index < (matchInfo.vShopMatchResultVo?.matchDetailVo?.matchInfoList?.size ?: 0) - 1) {
                                showDataList.add(OptimizationDiv())
                            }
                        }
                    }
                }
                // One long divider closes the purchase block when either section produced rows.
                if (!isVShopInfoEmpty || !isVShopSecretEmpty) {
                    showDataList.add(OptimizationDivLong())
                }

                // 深度解析
                val isDeepListEmpty = deepList.isNullOrEmpty()
                // 重要情报
                val isImportantListEmpty = importantList.isNullOrEmpty()
                // 模块标题
                if (!isDeepListEmpty || !isImportantListEmpty) {
                    // 免费情报和机构建议都为空时显示底边
                    val showBottomLay = isVShopInfoEmpty && isVShopSecretEmpty

                    // The flag is true only when both purchase sections are empty, and then an
                    // extra divider follows the title.
                    showDataList.add(OptimizationMatchTitle(showBottomLay))
                    if (showBottomLay) {
                        showDataList.add(OptimizationDiv())
                    }
                }
                if (!isDeepListEmpty) {
                    // Tells the title whether purchase data exists for this match.
                    showDataList.add(OptimizationMatchDeepAnalyzeTitle(matchInfo.vShopMatchResultVo != null))
                    deepList?.let {
                        showDataList.addAll(it)
                    }
                    showDataList.add(OptimizationDivLong())
                }
                // 重要情报
                if (!isImportantListEmpty) {
                    // Passes whether the deep analysis block was left out above.
                    showDataList.add(OptimizationMatchImportantTitle(isDeepListEmpty))
                    importantList?.let {
                        showDataList.addAll(it)
                    }
                }
                if (!isImportantListEmpty) {
                    showDataList.add(OptimizationDivLong())
                }
            }
            // Published only when non-null.
            matchInfo?.vShopMatchResultVo?.let {
                vShopMatchResultLiveData.value = it
            }
            // Fallback when the match had no hotspot, purchase, deep or important content.
            if (showDataList.size == 0) showDataList.add(NoDataModel())
        }
        // Uses setValue, so this, like the whole selectMatch path, must run on the main thread.
        displayListLiveData.value = showDataList
    }

}
