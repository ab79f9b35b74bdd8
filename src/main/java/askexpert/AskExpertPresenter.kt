package askexpert

import com.netease.lottery.model.ApiAskExpertListDetail
import com.netease.lottery.model.WrapIndexAskExpItemInfoModel
import com.netease.lottery.my.Ask.AskExpertListAdapter
import com.netease.lottery.my.Ask.AskExpertListFragment
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient

/**
 * Loads the experts one can ask and hands them to the list page. An expert without an index
 * letter is pinned to the top, where the index bar shows no letter for it.
 */
class AskExpertPresenter(
    private val fragment: AskExpertListFragment,
    private val adapter: AskExpertListAdapter,
) {
    private var hasData = false

    fun loadData() {
        // The loading page shows only before the first list; later loads keep the list visible.
        if (!hasData) fragment.setStatus(3)
        RetrofitClient.getApiService().getExpertListDetail()
            .enqueue(object : BaseCallback<ApiAskExpertListDetail>() {
                override fun onSuccess(result: ApiAskExpertListDetail) {
                    if (!fragment.isAdded) return
                    fragment.finishRefresh()
                    val detail = result.data
                    val list = detail?.expertList.orEmpty()
                        .map { WrapIndexAskExpItemInfoModel(it, it.firstChar.isNullOrEmpty()) }
                        .toMutableList()
                    if (list.isEmpty() && !hasData) fragment.setStatus(2)
                    if (list.isNotEmpty()) {
                        hasData = true
                        adapter.setData(list)
                    }
                    fragment.showData(list, detail?.remainWishCardnum, detail?.hasUnreadRepliedTopic)
                }

                override fun onFailureDetail(code: Int, message: String?) {
                    if (!fragment.isAdded) return
                    fragment.finishRefresh()
                    if (!hasData) fragment.setStatus(1)
                }
            })
    }
}
