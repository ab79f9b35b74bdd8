/*
 * Click handler that records a retry click, then calls the view model's refresh.
 */
package com.netease.lottery.my.calendar

internal class CalendarDismissClick(private val mVM: CalendarVM) : () -> Unit {
    override fun invoke() {
        MineRemindTracker.trackRetryClick()
        mVM.refresh()
    }
}
