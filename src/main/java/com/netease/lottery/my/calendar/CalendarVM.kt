/*
 * Holds the state of a seven-day calendar page centred on today. Selecting a date triggers a
 * refresh. Each refresh runs two independent network requests: one updates the match counts on the
 * date strip, the other loads that day's calendar info. Followed matches from the response are
 * kept in a private pool and handed out to the page's match list at most five at a time.
 * Cancelling a task shows the server message and then reloads without the refreshing indicator.
 */
package com.netease.lottery.my.calendar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netease.lottery.compose.PageStatus
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.CalendarDateModel
import com.netease.lottery.model.CalendarInfo
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.DateFormatUtil
import com.netease.lottery.util.LogUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Calendar

class CalendarVM : ViewModel() {

  // 顶层状态（页面级）
  val uiState by mutableStateOf(UiState())
  class UiState {
    var refreshing by mutableStateOf(false)
    var pageStatus by mutableStateOf(PageStatus.Init)
  }

  /**
   * Holds seven entries ordered oldest to newest; index 3 is today, labelled "今".
   */
  val calendarDates = mutableStateListOf<CalendarDateModel>()   // 前后各三天的日期列表
  val calendarInfo = mutableStateOf<CalendarInfo?>(null)

  val selectedDate = MutableStateFlow<CalendarDateModel?>(null)
  private val followMatches = mutableStateListOf<AppMatchInfoModel>()

  fun getFollowMatchCount() = followMatches.size

  init {
    calendarDates.clear()
    calendarDates.addAll(buildInitialDates())
    viewModelScope.launch {
      // Selecting a date starts a reload only when the date is non-null and its dateStr is set.
      // Because buildInitialDates assigns today before this collector starts, the first load
      // happens without any user action.
      selectedDate.collectLatest {
        it ?: return@collectLatest
        if (it.dateStr != null) {
          refresh(true)
        }
      }
    }
  }

  fun refresh(isFresh: Boolean = false) {
    if (isFresh) {
      uiState.refreshing = true
    }
    updateMatchCounts()
    // Both requests run in parallel and can finish in either order. A null selection sends an
    // empty date string.
    loadCalendarInfo(selectedDate.value?.dateStr ?: "")
  }

  /** 生成以今天为中心、前后各三天的日期列表（-3～+3） */
  private fun buildInitialDates(): List<CalendarDateModel> {
    val list = mutableListOf<CalendarDateModel>()
    val calendar = Calendar.getInstance()

    for (i in 3 downTo 1) {
      // The clock is reset on every pass, so subtracting i gives -3, -2, -1 days rather than a
      // running total.
      calendar.timeInMillis = System.currentTimeMillis()
      calendar.add(Calendar.DATE, -i)
      list.add(
        CalendarDateModel(
          DateFormatUtil.dayOfMonth(calendar).toInt().toString(),
          DateFormatUtil.formatDate(calendar),
          calendar.timeInMillis
        )
      )
    }
    calendar.timeInMillis = System.currentTimeMillis()
    CalendarDateModel("今", DateFormatUtil.formatDate(calendar), calendar.timeInMillis)
      .also { selectedDate.value = it ;list.add(it)}
    for (i in 1..3) {
      // Unlike the loop above, this one advances from today cumulatively, giving +1, +2 and +3
      // days.
      calendar.add(Calendar.DATE, 1)
      list.add(
        CalendarDateModel(
          DateFormatUtil.dayOfMonth(calendar).toInt().toString(),
          DateFormatUtil.formatDate(calendar),
          calendar.timeInMillis
        )
      )
    }
    return list
  }

  /**
   * Always takes the head of the pool, so matches move in server order. For example, with 8 pooled
   * matches, 5 move and getFollowMatchCount then returns 3.
   */
  fun transferFollowMatches(matchList: SnapshotStateList<AppMatchInfoModel>?) {
    // 最多取前五个，其余留在 followMatches 中
    val count = if (followMatches.size > 5) 5 else followMatches.size
    for (i in 0 until count) {
      val followMatch = followMatches.getOrNull(0)
      followMatch?.let {
        matchList?.add(it)
        followMatches.remove(it)
      }
    }
  }

  private fun loadCalendarInfo(dateStr: String?) {
    RetrofitClient.apiService.getCalendarIndex(dateStr).enqueue(object :
      BaseCallback<ApiBaseKotlin<CalendarInfo>>() {
      override fun onSuccess(result: ApiBaseKotlin<CalendarInfo>?) {
        LogUtil.d("CalendarVM", "getCalendarInfo: $dateStr")
        uiState.pageStatus = PageStatus.Normal
        result?.data?.followMatch?.followMatchList?.let{
          // The server list is emptied after being copied into the pool, then refilled with at
          // most five entries. This way calendarInfo shows only the first batch and never
          // duplicates the pooled remainder.
          followMatches.clear()
          followMatches.addAll(it)
          it.clear()
          transferFollowMatches(result.data?.followMatch?.followMatchList)
        }
        calendarInfo.value = result?.data
        // The refreshing flag is cleared on both success and failure, so the pull-to-refresh
        // indicator always stops.
        uiState.refreshing = false
      }

      override fun onFailureDetail(code: Int, message: String?) {
        uiState.pageStatus = PageStatus.Error
        uiState.refreshing = false
      }
    })
  }

  private fun updateMatchCounts() {
    RetrofitClient.apiService.getCalendarTopList()
      .enqueue(object : BaseCallback<ApiBaseKotlin<List<CalendarDateModel>>>() {
        override fun onSuccess(result: ApiBaseKotlin<List<CalendarDateModel>>?) {
          result?.data?.forEach { model ->
            model?.let {
              // 匹配 calendarDates 中相同的日期
              val matchingDate = calendarDates.find { existing ->
                DateFormatUtil.isSameDay(DateFormatUtil.parseDate(model.dateStr), existing.timeStamp ?: 0L)
              }
              // 更新 matchCounts
              matchingDate?.matchCounts?.value = model.matchCount ?: 0
              // Server dates that match none of the seven entries are ignored. A matched entry
              // also takes the server's dateStr.
              matchingDate?.dateStr = model.dateStr
            }
          }
        }
        override fun onFailureDetail(code: Int, message: String?) {}
      })
  }

  fun cancelTask(taskId: Long) {
    RetrofitClient.apiService.cancelCalendarTask(taskId).enqueue(object: BaseCallback<ApiBaseKotlin<String>>() {

      override fun onFailureDetail(
        code: Int,
        message: String?
      ) {
        ToastHelper.showToast(message)
      }

      override fun onSuccess(result: ApiBaseKotlin<String>?) {
        ToastHelper.showToast(result?.data ?: "")
        // Reloads after a successful cancel, with isFresh false so the refreshing indicator does
        // not show.
        refresh(false)
      }
    })
  }
}
