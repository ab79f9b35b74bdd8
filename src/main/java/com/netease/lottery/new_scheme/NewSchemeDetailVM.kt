/*
 * Loads one scheme's detail and turns it into the row models of a list screen, then adds the
 * expert's other on-sale schemes below it. fetchSchemeDetail is the entry point. It maps the
 * repository response to page states, stores schemeDetail and builds the rows with buildListItems.
 * It then hands those rows to fetchOtherInsales, which adds a section and publishes listLiveData.
 * updateGuarantee and submitVote later patch that published list in place and re-set it. Groupon
 * info and thread results go to their own LiveData.
 */
package com.netease.lottery.new_scheme

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.base.BasePageStateLiveData
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.ApiSchemeDetail.AnynineSFCTitleSchemeModel
import com.netease.lottery.model.ApiSchemeDetail.MatchHeaderModel
import com.netease.lottery.model.ApiSchemeDetail.SchemeBeforeCheck
import com.netease.lottery.model.ApiSchemeDetail.SchemeWebViewContentModel
import com.netease.lottery.model.BaseListModel
import com.netease.lottery.model.CategoryTitleSchemeModel
import com.netease.lottery.model.ErrorStatusModel
import com.netease.lottery.model.ExpertOtherSchemeModel
import com.netease.lottery.model.GrouponInfoModel
import com.netease.lottery.model.GrouponModel
import com.netease.lottery.model.GuaranteeVo
import com.netease.lottery.model.SchemeDetailModel
import com.netease.lottery.model.SchemeDetailModel.SchemeAnalyzeTitle
import com.netease.lottery.model.SchemeDetailModel.SchemeContent
import com.netease.lottery.model.SchemeDetailModel.SchemeMatch
import com.netease.lottery.model.SchemeMediaModel
import com.netease.lottery.model.ThreadVoteInfoVo
import com.netease.lotterynews.R
import kotlinx.coroutines.flow.MutableStateFlow

class NewSchemeDetailVM : ViewModel() {
    /**
     * Last detail that loaded successfully. It stays null until the first success, and
     * fetchSchemeDetail checks for null to choose between full-page error states and toasts.
     */
    private var schemeDetail: SchemeDetailModel? = null
    @Volatile
    private var expertOtherScheme: ExpertOtherSchemeModel? = null
    /**
     * Switched by fetchSchemeDetail's observer: eType 2 selects Scheme_Ai, any other non-null
     * eType selects Scheme_Normal, and null leaves the current style.
     */
    val styleLiveData = MutableLiveData(R.style.Scheme_Normal)
    val pageStateLiveData = BasePageStateLiveData()
    val schemeDetailLiveData = MutableLiveData<SchemeDetailModel>()
    val listLiveData = MutableLiveData<List<BaseListModel?>>()
    val grouponLiveData = MutableLiveData<GrouponInfoModel?>()
    val eventFlow: MutableStateFlow<Int> by lazy {
        MutableStateFlow(0)
    }

    /**
     * A single instance reused as the "no data" row; each buildListItems call sets STATUS_NO_DATA
     * on this same object.
     */
    private val errorStatus by lazy {
        ErrorStatusModel()
    }

    private val repository by lazy {
        ThreadDetailRepository()
    }

    init {
        // Seeding an empty list lets fetchSchemeDetail's first-load check see isEmpty() as true
        // and show page state 3.
        listLiveData.value = ArrayList()
    }

    /**
     * Adds nothing when otherInsales is null or empty; otherwise adds a title row and then the
     * items. With nickname "A" and otherInsaleCount 3 the title is "A其它在售方案(3)"; without
     * expertData or with an empty nickname it falls back to the "他的…" form.
     */
    private fun addOtherInsalesSection(mDataList: MutableList<BaseListModel?>) {
        val sectionData = arrayListOf<BaseListModel>()
        if (!expertOtherScheme?.otherInsales.isNullOrEmpty()) {
            val nickname = schemeDetail?.expertData?.nickname
            val title = if (schemeDetail?.expertData != null && !TextUtils.isEmpty(nickname)) {
                "$nickname" + "其它在售方案(" + expertOtherScheme?.otherInsaleCount + ")"
            } else {
                "他的其它在售方案(" + expertOtherScheme?.otherInsaleCount + ")"
            }
            sectionData.add(CategoryTitleSchemeModel(title, expertOtherScheme?.guideBuyTips))
            // The !! is reached only after the check above found otherInsales non-empty.
            sectionData.addAll(expertOtherScheme?.otherInsales!!)
        }
        mDataList.addAll(sectionData)
    }

    /**
     * Page state 5 is set for every emission, null included. The observer publishes mDataList on
     * each emission, so the rows from buildListItems appear even when this request fails; only the
     * other-schemes section is missing then.
     */
    private fun fetchOtherInsales(threadId: Long, mDataList: MutableList<BaseListModel?>) {
        repository.fetchExpertScheme(threadId)
            .map {
                pageStateLiveData.updateNetworkState(5)
                if (it?.code == ErrorCodes.successCode) {
                    if (!it.data?.otherInsales.isNullOrEmpty()) {
                        expertOtherScheme = it.data
                        addOtherInsalesSection(mDataList)
                    } else {
                        // Cleared only on success with an empty list; a non-success code leaves
                        // the previous value in place.
                        expertOtherScheme = null
                    }
                }
                it?.data
            }.observeForever {
                listLiveData.value = mDataList
            }
    }

    /**
     * Success shows no toast, failCode shows the generic network error and other codes show the
     * server message. grouponLiveData receives data in every case, so it gets null on failure.
     */
    fun fetchGrouponInfo(threadId: Long?) {
        repository.fetchGrouponInfo(threadId)
            .map {
                if (it?.code == ErrorCodes.successCode) {

                } else if (it?.code == ErrorCodes.failCode) {
                    ToastHelper.showToastById(R.string.default_network_error)
                } else {
                    ToastHelper.showToast(it?.message)
                }
                it?.data
            }.observeForever {
                grouponLiveData.value = it
            }
    }

    /**
     * Top-level order is header, groupon if present, match section, content section, then the
     * no-data row, vipGuideTips and the guarantee row in the order they were added. The content
     * section holds, in order: review HTML, analyze title, pre-purchase check, video, content
     * HTML, guide tips, vote and vip. With null data the result is [no-data row, match section,
     * content section].
     */
    fun buildListItems(data: SchemeDetailModel?): MutableList<BaseListModel?> {
        val itemListData = ArrayList<BaseListModel?>()
        val matchListData = ArrayList<BaseListModel>()
        val matchSection = SchemeMatch()
        val contentListData = ArrayList<BaseListModel>()
        val contentSection = SchemeContent()
        //组队
        if (data?.groupon != null) {
            itemListData.add(data.groupon)
        }

        //头部
        val head = MatchHeaderModel()
        data?.apply {
            head.businessTypeId = businessTypeId
            head.threadId = threadId
            head.title = title
            head.refund = refund
            head.refundTips = refundTips
            head.refundTipsPay = refundTipsPay
            head.expertData = expertData
            head.lotteryCategoryId = lotteryCategoryId
            head.publishTime = publishTime
            head.inPackService = inPackService
            head.hitRateValue = hitRateValue
            head.isWin = isWin
            head.purchased = purchased
            head.price = price
            head.plock = plock
            head.saleEndTime = saleEndTime
            head.viewCount = viewCount
            head.firstOrderRefund = firstOrderRefund
            head.canPurchase = canPurchase
            head.showPriceType = showPriceType
            head.xStringOne = xStringOne
            head.matchInfoIds = matchInfoIds
            // Media type defaults to 3 when there is no video; the title and the check rows below
            // use the same default.
            head.mediaType = video?.mediaType ?: 3
            head.eType = eType ?: 0
            // buyReason is only copied while the content is hidden, that is when showContent is
            // not 1.
            if (showContent != 1) {
                head.buyReason = buyReason
            }
            itemListData.add(0, head)
        }

        //比赛
        if (!data?.matchList.isNullOrEmpty()) {
            // Mutates the match objects inside data itself. isfree is true only when price is
            // exactly 0, and accountType and eType fall back to 0.
            data?.matchList?.forEach {
                it.purchased = data.purchased
                it.isfree = data.price == 0
                it.showPriceType = data.showPriceType
                it.plock = data.plock
                it.lotteryCategoryId = data.lotteryCategoryId
                it.accountType = data.expertData?.accountType ?: 0
                it.expertId = data.expertData?.userId
                it.expertName = data.expertData?.nickname
                it.eType = data.eType ?: 0
            }
            matchListData.addAll(data!!.matchList)
        } else {
            // Also reached when data is null, because a null matchList counts as empty.
            errorStatus.errorStatus = ErrorStatusModel.STATUS_NO_DATA
            itemListData.add(errorStatus)
        }
        if (data != null) {
            // Category ids 3 and 4 get an extra title row placed first among the matches.
            if (data.lotteryCategoryId == 3 || data.lotteryCategoryId == 4) {
                val sfcSection = AnynineSFCTitleSchemeModel()
                sfcSection.lotteryCategoryId = data.lotteryCategoryId
                sfcSection.hitRateValue = data.hitRateValue
                sfcSection.isWin = data.isWin
                sfcSection.stake = data.stake
                sfcSection.plock = data.plock
                matchListData.add(0, sfcSection)
            }
        }

        //专家复盘
        if (!data?.planReview.isNullOrEmpty()) {
            val section = SchemeWebViewContentModel()
            section.content = buildPlanReviewHtml(data)
            section.eType = data?.eType ?: 0
            contentListData.add(section)
        }

        val title = SchemeAnalyzeTitle()
        title.mediaType = data?.video?.mediaType ?: 3
        // Duration is scaled by 1000, so 90 becomes 90000; a missing duration gives 0.
        title.duration = (data?.video?.duration ?: 0L) * 1000
        title.showContent = data?.showContent
        title.eType = data?.eType
        title.gptModelType = data?.gptModelType
        contentListData.add(title)
        //购买前注意事项
        if (data != null && data.showContent != 1) {
            val check = SchemeBeforeCheck()
            check.showContent = data.showContent
            check.saleEndTime = data.saleEndTime
            check.plock = data.plock
            check.canPurchase = data.canPurchase
            check.purchased = data.purchased
            check.mediaType = data.video?.mediaType ?: 3
            check.coverUrl = data.video?.snapshotUrl
            check.userGrouponStatus = data.groupon?.userGrouponStatus
            check.showPriceType = data.showPriceType
            check.expId = data.expertData?.userId ?: 0L
            check.accountType = data.expertData?.accountType ?: 0
            contentListData.add(check)
        }
        //购买后视频
        if (data != null && data.video != null && data.showContent == 1) {
            val section = SchemeMediaModel()
            section.playUrl = data.video.playUrl
            section.encryptKey = data.video.encryptKey
            section.snapshotUrl = data.video.snapshotUrl
            section.duration = (data.video.duration ?: 0L) * 1000
            section.mediaType = data.video.mediaType
            section.dar = data.video.dar
            section.vid = data.video.vid
            section.price = data.price
            section.purchased = data.purchased
            section.groupState=data.groupon?.userGrouponStatus
            contentListData.add(section)
        }
        //购买后内容
        if (data != null && data.showContent == 1) {
            val section = SchemeWebViewContentModel()
            section.content = buildContentHtml(data)
            section.eType = data.eType ?: 0
            contentListData.add(section)
        }
        //引导关注
        if (data?.threadGuideTips != null) {
            contentListData.add(data.threadGuideTips)
        }

        Log.d("NewSchemeDetailVM", "giftCount: ${data?.giftCount}   threadVoteInfoVo: ${data?.threadVoteInfoVo}")
        //投票
        if (data?.threadVoteInfoVo != null && data.giftCount != null) {
            data.threadVoteInfoVo.buyGift = data.buyGift
            data.threadVoteInfoVo.voteItemList?.apply {
                firstOrNull { item -> item.itemId == 2 }?.apply {
                    giftCount = data.giftCount
                }
            }
            contentListData.add(data.threadVoteInfoVo)
        }

        //vip引导
        if (data?.vip != null) {
            contentListData.add(data.vip)
        }

        //VIP开通
        if (data?.vipGuideTips != null) {
            itemListData.add(data.vipGuideTips)
        }

        // The guarantee row appears only in PHASE_ACTIVITY; updateGuarantee applies the same rule
        // later.
        val guaranteeVo = data?.guaranteeVo
        if (guaranteeVo != null) {
            val phase = guaranteeVo.phase
            if (phase != null && phase == GuaranteeVo.PHASE_ACTIVITY) {
                itemListData.add(guaranteeVo)
            }
        }

        //放入list
        matchSection.match = matchListData
        // The header sits at index 0 and a groupon, when present, at index 1, so sections go right
        // after them. With a groupon, [head, groupon, vip] becomes [head, groupon, match, content,
        // vip]; without one, [head, match, content].
        if (itemListData.getOrNull(1) is GrouponModel) {
            itemListData.add(2, matchSection)
        } else {
            itemListData.add(1, matchSection)
        }
        contentSection.content = contentListData
        if (itemListData.getOrNull(1) is GrouponModel) {
            itemListData.add(3, contentSection)
        } else {
            itemListData.add(2, contentSection)
        }
        return itemListData
    }

    /**
     * Wraps the review text, inserted as-is, between a title paragraph and a 1px divider; returns
     * an empty string when there is no review.
     */
    private fun buildPlanReviewHtml(data: SchemeDetailModel?): String {
        val sb = StringBuffer()
        if (!data?.planReview.isNullOrEmpty()) {
            sb.append("<p class=\"content-title\">专家复盘</p>")
            sb.append(data?.planReview)
            sb.append("<div style=\"background-color: #F3F5F7;min-height: 1px\"></div>")
        }
        return sb.toString()
    }

    /**
     * Returns the raw content, or an empty string when it is null or empty.
     */
    private fun buildContentHtml(data: SchemeDetailModel?): String {
        val sb = StringBuffer()
        if (!data?.content.isNullOrEmpty()) {
            sb.append(data?.content)
        }
        return sb.toString()
    }

    fun cancelRequests() {
        repository.cancelCalls()
    }

    /**
     * The LiveData always carries a fresh empty ApiBaseKotlin rather than the response, so callers
     * only learn that the request finished. The outcome is shown through toasts.
     */
    fun requestThreadResult(threadId: Long): LiveData<ApiBaseKotlin<Any?>?> {
        val result = ApiBaseKotlin<Any?>()
        return repository.fetchThreadInfo(threadId)
            .map { apiBase ->
                if (apiBase?.code == ErrorCodes.successCode) {
                    ToastHelper.showToast("")
                } else if (apiBase?.code == ErrorCodes.failCode) {
                    ToastHelper.showToastById(R.string.default_network_error)
                } else {
                    ToastHelper.showToast(apiBase?.message)
                }
                result
            }
    }

    /**
     * Page state 3 is shown only on first load. A null response gives 2 and an error code gives 1,
     * but only while nothing has loaded; after that an error code just toasts. Redirect codes pass
     * straight through. Every failure branch emits null, so schemeDetailLiveData is reset to null
     * even after an earlier success.
     */
    fun fetchSchemeDetail(threadId: Long) {
        if (listLiveData.value?.isEmpty() == true) {
            pageStateLiveData.updateNetworkState(3)
        }
        repository.fetchSchemeDetail(threadId)
            .map { apiBase ->
                if (apiBase == null) {
                    if (schemeDetail == null) {
                        pageStateLiveData.updateNetworkState(2)
                    }
                    return@map null
                } else if (apiBase.code == ErrorCodes.redirectCode || apiBase.code == ErrorCodes.legacyRedirectCode) {
                    // these codes are handed to the page state as they are
                    pageStateLiveData.updateNetworkState(apiBase.code)
                    return@map null
                } else if (apiBase.code != ErrorCodes.successCode) {
                    if (schemeDetail == null) {
                        pageStateLiveData.updateNetworkState(1)
                    } else {
                        ToastHelper.showToast("")
                    }
                    return@map null
                } else if (apiBase.data != null) {
                    val mDataList = ArrayList<BaseListModel?>()
                    // Stored before building, so addOtherInsalesSection and updateGuarantee see
                    // this response.
                    schemeDetail = apiBase.data
                    val itemList = buildListItems(schemeDetail)
                    if (itemList.isNotEmpty()) {
                        mDataList.addAll(itemList)
                        // listLiveData is not set here; it updates only once the other-schemes
                        // request emits.
                        fetchOtherInsales(threadId, mDataList)
                    } else if (schemeDetail == null) {
                        pageStateLiveData.updateNetworkState(2)
                    }
                } else if (schemeDetail == null) {
                    pageStateLiveData.updateNetworkState(2)
                }
                return@map schemeDetail
            }.observeForever {
                schemeDetailLiveData.value = it
                when (it?.eType) {
                    null -> {

                    }
                    2 -> {
                        styleLiveData.value = R.style.Scheme_Ai
                    }
                    else -> {
                        styleLiveData.value = R.style.Scheme_Normal
                    }
                }
            }
    }

    /**
     * The guarantee is written to both the stored detail and the published detail. The list is
     * then patched in place: the row is replaced or appended during PHASE_ACTIVITY and removed
     * otherwise. The method returns early when the list is not a MutableList.
     */
    fun updateGuarantee(guaranteeVo:GuaranteeVo){
        schemeDetail?.guaranteeVo = guaranteeVo
        schemeDetailLiveData.value?.guaranteeVo = guaranteeVo
        val list = listLiveData.value as? MutableList ?: return
        val index = list.indexOfFirst { it is GuaranteeVo }
        val phase = guaranteeVo.phase
        if (phase != null && phase == GuaranteeVo.PHASE_ACTIVITY) {
            if (index >= 0) {
                list[index] = guaranteeVo
            }else{
                list.add(guaranteeVo)
            }
        } else {
            if (index >= 0) {
                list.removeAt(index)
            }
        }
        // Re-setting the same list reference is what notifies observers of the in-place change.
        listLiveData.value = list
    }

    /**
     * The returned LiveData always emits 0. On success, when uiUpload is true, every
     * ThreadVoteInfoVo in the content section is replaced by the response's vote info. When
     * uiUpload is false, only the request is made.
     */
    fun submitVote(threadId: Long, itemId: String?, uiUpload: Boolean): LiveData<Int> {
        return repository.fetchVoteInfo(threadId, itemId)
            .map { apiBase ->
                val count = 0
                if (apiBase?.code == ErrorCodes.successCode) {
                    if (!uiUpload) return@map count
                    listLiveData.value?.apply {
                        apiBase.data?.let {
                            val schemeSection = find { model ->
                                model is SchemeContent
                            } as SchemeContent

                            val contentList = schemeSection.content as MutableList
                            contentList.forEachIndexed { index, model ->
                                if (model is ThreadVoteInfoVo) {
                                    // giftCount is carried over by position: new item 1 takes old
                                    // item 1's count. New items beyond the old list's length keep
                                    // their own count.
                                    it.voteItemList?.forEachIndexed { voteIndex, voteItem ->
                                        model.voteItemList?.let { list ->
                                            list.getOrNull(voteIndex)?.let { oldItem ->
                                                voteItem.giftCount = oldItem.giftCount
                                            }
                                        }
                                    }
                                    contentList[index] = it
                                }
                            }
                        }
                        // Assigning the list to itself makes the LiveData notify observers of the
                        // in-place replacement.
                        listLiveData.value = listLiveData.value
                    }
                } else if (apiBase?.code == ErrorCodes.failCode) {
                    ToastHelper.showToastById(R.string.default_network_error)

                } else {
                    ToastHelper.showToast(apiBase?.message)
                }
                count
            }

    }
}
