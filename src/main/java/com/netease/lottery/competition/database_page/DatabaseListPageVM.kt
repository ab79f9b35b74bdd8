/*
 * Holds the Compose state of a database list page for one sport type and fills it from a single
 * network request. loadData marks the page as loading and enqueues the call. On success it hands
 * the body to updateData, which stores it and picks the category; on failure it only sets the
 * Error status. PageState also keeps scroll states for the outer list, and for lists and grids
 * keyed by nullable Long, so they outlive recomposition.
 */
package com.netease.lottery.competition.database_page

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import com.netease.lottery.compose.PageStatus
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.Category
import com.netease.lottery.model.DatabaseModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient

class DatabaseListPageVM(private val sportType: Int) : ViewModel() {

    class PageState(val sportType: Int) : BaseModel() {
        var mPageState: PageStatus by mutableStateOf(PageStatus.Init)
        var mLoading by mutableStateOf(false)
        var mData: DatabaseModel? by mutableStateOf(null)
        var mCategory: Category? by mutableStateOf(null)

        var parentHeight: Dp by mutableStateOf(0.dp)
        /** Height of the outer list's viewport in dp; the league panel takes one screen of it. */
        var rightHeight: Float by mutableStateOf(0f)
        /** Today's matches head the outer list whenever there are any. */
        val headIsShow: Boolean get() = !mData?.todayCompetitionList.isNullOrEmpty()
        val parentListState = LazyListState()
        val labelListStateMap = mutableMapOf<Long?, LazyListState>()
        val gridListStateMap = mutableMapOf<Long?, LazyGridState>()
    }

    /**
     * The delegate is never reassigned, so the same PageState lives as long as the view model and
     * only its fields change.
     */
    val pageState by mutableStateOf(PageState(sportType))

    fun updateData(data: DatabaseModel?) {
        pageState.mData = data
        // Picks the listed entry with the previous category's id, else the one matching
        // data.categoryId, else the last entry; a null list clears it. For example, if previous id
        // 3 is gone and categoryId 5 is listed, it picks 5.
        pageState.mCategory = when {
            data?.categoryList != null -> data.categoryList.orEmpty().firstOrNull { it?.categoryId == pageState.mCategory?.categoryId }
                ?: data.categoryList.orEmpty().firstOrNull { it?.categoryId == data.categoryId }
                ?: data.categoryList.orEmpty().lastOrNull()
            else -> null
        }
    }

    fun loadData() {
        pageState.mPageState = PageStatus.Loading
        pageState.mLoading = true
        RetrofitClient.apiService.getDatabaseData(sportType)
            .enqueue(object : BaseCallback<ApiBaseKotlin<DatabaseModel>>() {
                override fun onSuccess(response: ApiBaseKotlin<DatabaseModel>?) {
                    pageState.mLoading = false
                    pageState.mPageState = PageStatus.Normal
                    // A null body clears both the data and the category.
                    updateData(response?.data)
                }

                override fun onFailureDetail(code: Int, message: String?) {
                    pageState.mLoading = false
                    pageState.mPageState = PageStatus.Error
                }
            })
    }
}
