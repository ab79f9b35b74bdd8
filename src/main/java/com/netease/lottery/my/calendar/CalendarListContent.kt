/*
 * Builds the rows of the calendar LazyColumn from the view model's calendarInfo as it stands when
 * invoke runs. Rows come in a fixed order: the follow header, then either the followed-match list
 * or a match info card, then the expert title, then either the followed-expert list or a
 * follow-expert card, then reminders, then gift tasks, and finally a divider. Each row delegates
 * to a content class that receives the view model and only the callbacks it needs.
 */
package com.netease.lottery.my.calendar

import androidx.compose.foundation.lazy.LazyListScope
import com.netease.lottery.model.ExpertInfo

/**
 * Implements Function1 so an instance can be passed wherever a LazyListScope-to-Unit content
 * lambda is expected.
 */
class CalendarListContent(
    private val mVM: CalendarVM,
    private val onMatchInfoClick: (Long) -> Unit,
    private val onMatchListClick: () -> Unit,
    private val dirty: Int,
    private val onExpertListClick: () -> Unit,
    private val onExpertInfoClick: (ExpertInfo) -> Unit,
    private val onNativeJumpClick: (String, Int) -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item {
            CalendarComposableSingletons.followHeaderLambda(this)
        }
        // A null calendarInfo, followMatch or list counts as empty, so the match info card with
        // its list shortcut is shown instead.
        if (!mVM.calendarInfo.value?.followMatch?.followMatchList.isNullOrEmpty()) {
            lazyColumn.item {
                FollowMatchListContent(mVM, onMatchInfoClick).invoke(this)
            }
            // The list header row is added only when getFollowMatchCount is positive, even if the
            // list itself is non-empty.
            if (mVM.getFollowMatchCount() > 0) {
                lazyColumn.item {
                    CalendarListHeaderItem(mVM).invoke(this)
                }
            }
        } else {
            lazyColumn.item {
                MatchInfoItemContent(mVM, onMatchInfoClick, onMatchListClick).invoke(this)
            }
        }
        lazyColumn.item {
            CalendarComposableSingletons.expertTitleLambda(this)
        }
        if (!mVM.calendarInfo.value?.followExpert?.followExpertList.isNullOrEmpty()) {
            lazyColumn.item {
                FollowExpertListItem(mVM, onExpertInfoClick).invoke(this)
            }
        } else {
            lazyColumn.item {
                FollowExpertCardItem(mVM, onExpertListClick).invoke(this)
            }
        }
        // A null anywhere in the chain gives a size of 0, which skips both the title and the rows;
        // three reminders give one title row plus three indexed rows.
        if ((mVM.calendarInfo.value?.remindList?.size ?: 0) > 0) {
            lazyColumn.item {
                CalendarComposableSingletons.remindTitleLambda(this)
            }
            lazyColumn.items(mVM.calendarInfo.value?.remindList?.size ?: 0) { index ->
                RemindItem(mVM, onNativeJumpClick).invoke(this, index)
            }
        }
        // Gift tasks follow the same pattern: one header row, then one indexed row per
        // giftTaskList entry.
        if (!mVM.calendarInfo.value?.giftTask?.giftTaskList.isNullOrEmpty()) {
            lazyColumn.item {
                GiftTaskHeaderItem(mVM).invoke(this)
            }
            lazyColumn.items(mVM.calendarInfo.value?.giftTask?.giftTaskList?.size ?: 0) { index ->
                GiftTaskListItem(mVM, onNativeJumpClick).invoke(this, index)
            }
        }
        // The divider is always added last, even when every optional section is empty.
        lazyColumn.item {
            CalendarComposableSingletons.dividerLambda(this)
        }
    }

}
