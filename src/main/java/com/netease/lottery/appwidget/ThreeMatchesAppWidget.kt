/*
 * Renders a home-screen widget that lists several matches with a refresh button, and shares the
 * periodic AppWidgetWorker job with OneMatchAppWidget. onEnabled enqueues that job, and onDisabled
 * cancels it only when no OneMatchAppWidget instances remain. Tapping the refresh area sends a
 * broadcast that onReceive turns into a one-time run of the same worker. onUpdate passes the list
 * cached in AppWidgetRefresher to updateWidgets, which rebuilds each placed instance and asks the
 * host to reload the list. The list rows come from AppWidgetService and take their click intents
 * from a template set in buildViews.
 */
package com.netease.lottery.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.DateFormat
import android.view.View
import android.widget.RemoteViews

import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.netease.lottery.main.MainActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.push.NotifyBean
import com.netease.lottery.util.LogUtil
import com.netease.lotterynews.R

import java.util.concurrent.TimeUnit

/**
 * Implementation of App Widget functionality.
 */
@StabilityInferred(parameters = 0)
class ThreeMatchesAppWidget : AppWidgetProvider() {
    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
        super.onDisabled(context)
        LogUtil.log("AppWidgetTAG", "ThreeMatchesAppWidget onDisabled")
        ToastHelper.showToast("")
        // This follows the same shared-job rule as OneMatchAppWidget: the job is cancelled only
        // when neither provider has widgets left.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, OneMatchAppWidget::class.java)).isEmpty()) {
            WorkManager.getInstance(context).cancelUniqueWork("AppWidgetWorker")
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
        super.onEnabled(context)
        LogUtil.log("AppWidgetTAG", "ThreeMatchesAppWidget onEnabled")
        ToastHelper.showToast("")
        val periodicWorkRequest =
            PeriodicWorkRequest.Builder(AppWidgetWorker::class.java, 900000L, TimeUnit.MILLISECONDS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
        // The name and KEEP policy match OneMatchAppWidget, so whichever provider is enabled first
        // sets the schedule.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "AppWidgetWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            periodicWorkRequest
        )
    }

    companion object {
        fun updateWidgets(
            context: Context,
            appWidgetManager: AppWidgetManager,
            matchList: List<AppMatchInfoModel>?
        ) {
            val appWidgetIds = appWidgetManager.getAppWidgetIds(
                ComponentName(context, ThreeMatchesAppWidget::class.java)
            )
            for (appWidgetId in appWidgetIds) {
                appWidgetManager.updateAppWidget(
                    appWidgetId, buildViews(
                        context,
                        appWidgetManager,
                        appWidgetId,
                        matchList
                    )
                )
            }
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.vMatchListLayout)
        }

        private fun buildViews(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
            matchList: List<AppMatchInfoModel>?
        ): RemoteViews {
            // Construct the RemoteViews object
            val views = RemoteViews(context.packageName, R.layout.three_matches_app_widget)
            // A null or empty list hides the refresh bar and the content and shows the error
            // layout. Tapping it opens MainActivity with a TMESSAGEPUSH__SOCCER_REAL payload.
            if (matchList == null || matchList.isEmpty()) {
                views.setViewVisibility(R.id.vRefreshLayout, View.GONE)
                views.setViewVisibility(R.id.vContentLayout, View.GONE)
                views.setViewVisibility(R.id.vErrorLayout, View.VISIBLE)
                //设置点击事件
                val notifyBean = NotifyBean()
                notifyBean.pushType = "TMESSAGEPUSH__SOCCER_REAL"
                val openIntent = Intent(context, MainActivity::class.java)
                openIntent.setAction("com.netease.push.action")
                openIntent.putExtra("push_value", notifyBean)
                val openPendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    openIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                views.setOnClickPendingIntent(R.id.vErrorLayout, openPendingIntent)
            } else {
                views.setViewVisibility(R.id.vRefreshLayout, View.VISIBLE)
                views.setViewVisibility(R.id.vContentLayout, View.VISIBLE)
                views.setViewVisibility(R.id.vErrorLayout, View.GONE)
                // vRefreshTime shows when these views were built, which is the last rebuild, not a
                // time taken from the match data.
                views.setTextViewText(R.id.vRefreshTime, DateFormat.format("", System.currentTimeMillis()))
                //刷新按钮
                val refreshIntent = Intent(context, ThreeMatchesAppWidget::class.java)
                refreshIntent.setAction("com.netease.lottery.appwidget.ACTION_APPWIDGET_REFRESH")
                refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // Putting the intent's own URI form into its data makes the intent differ per
                // widget id, because intent matching compares data but ignores extras. Without it,
                // all instances would share one broadcast PendingIntent.
                refreshIntent.data = Uri.parse(refreshIntent.toUri(Intent.URI_INTENT_SCHEME))
                // Without FLAG_UPDATE_CURRENT, an existing matching PendingIntent is returned
                // unchanged. That is enough here because the intent is identical for a given
                // widget id.
                val refreshPendingIntent = PendingIntent.getBroadcast(
                    context, 0, refreshIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
                views.setOnClickPendingIntent(R.id.vRefreshLayout, refreshPendingIntent)
            }
            //RemoteViewsService
            val intent = Intent(context, AppWidgetService::class.java)
            // The list adapter is set in both branches, keyed by widget id and told to build the
            // three-match factory.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            intent.putExtra("FactoryType", "FactoryTypeThree")
            intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
            views.setRemoteAdapter(R.id.vMatchListLayout, intent)
            // When the adapter reports no rows, the host shows vErrorLayout in place of the list.
            views.setEmptyView(R.id.vMatchListLayout, R.id.vErrorLayout)

            // Each row adds its own extras through a fill-in intent, which is merged into this
            // template when the row is tapped.
            val templateIntent = Intent(context, MainActivity::class.java)
            templateIntent.setAction("com.netease.push.action")
            //PendingIntent.FLAG_MUTABLE  intent内容可更新，否则intent中fillIn 无效
            var pendingIntent = PendingIntent.getActivity(context, 0, templateIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE);
            views.setPendingIntentTemplate(R.id.vMatchListLayout, pendingIntent)
            return views
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive passes the standard widget broadcasts on to onEnabled, onUpdate and the
        // other callbacks. Only the custom refresh action is handled below.
        super.onReceive(context, intent)
        LogUtil.log("AppWidgetTAG", "ThreeMatchesAppWidget onReceive ${intent?.action}")
        if (context != null && intent != null) {
            when (intent.action) {
                "com.netease.lottery.appwidget.ACTION_APPWIDGET_REFRESH" -> {
                    //创建调度通知工作请求
                    val workRequest = OneTimeWorkRequest.from(AppWidgetWorker::class.java)
                    WorkManager.getInstance(context).enqueue(workRequest)
                }
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        LogUtil.log("AppWidgetTAG", "ThreeMatchesAppWidget onUpdate")
        // The appWidgetIds argument is ignored. updateWidgets refreshes every placed instance from
        // the cached list, and a null list leads to the error layout.
        val matchList = AppWidgetRefresher.getInstance().matchList
        updateWidgets(context, appWidgetManager, matchList)
    }
}
