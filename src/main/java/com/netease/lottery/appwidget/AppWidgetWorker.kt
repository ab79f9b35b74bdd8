/*
 * Lets WorkManager trigger a widget data refresh: each run asks the shared AppWidgetRefresher to
 * refresh with the application context and then reports success.
 */
package com.netease.lottery.appwidget

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.netease.lottery.util.LogUtil

class AppWidgetWorker(context: Context, workerParams: WorkerParameters) :
    Worker(
        context, workerParams
    ) {

    companion object {
    }

    override fun doWork(): Result {
        LogUtil.log("AppWidgetTAG", "AppWidgetWorker doWork")
        AppWidgetRefresher.getInstance().refresh(applicationContext)
        return Result.success()
    }
}
