/*
 * Renders a home-screen widget for one football match and keeps a background refresh job running
 * while any widget of either kind is placed. onEnabled enqueues the periodic AppWidgetWorker job.
 * onDisabled cancels it only when no ThreeMatchesAppWidget instances remain, because both
 * providers use the same unique work name. onUpdate takes the first match cached in
 * AppWidgetRefresher and passes it to updateWidgets, which rebuilds every placed instance and asks
 * the host to reload the match collection. buildViews shows either an error layout that opens the
 * app or the match layout, with logos, score or kickoff time, cards and a tap target for that
 * match.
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
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.AppWidgetTarget
import com.netease.lottery.app.GlideUtils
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
class OneMatchAppWidget : AppWidgetProvider() {
    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
        LogUtil.log("AppWidgetTAG", "OneMatchAppWidget onDisabled")
        ToastHelper.showToast("")
        // The periodic job is shared with ThreeMatchesAppWidget under one unique name, so it is
        // cancelled only when that provider has no placed widgets either; otherwise those widgets
        // would stop refreshing.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, ThreeMatchesAppWidget::class.java)).isEmpty()) {
            WorkManager.getInstance(context).cancelUniqueWork("AppWidgetWorker")
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
        LogUtil.log("AppWidgetTAG", "OneMatchAppWidget onEnabled")
        ToastHelper.showToast("")
        // 900000 ms is 15 minutes, the shortest interval WorkManager allows for periodic work, and
        // the job runs only while a network connection is available.
        val periodicWorkRequest =
            PeriodicWorkRequest.Builder(AppWidgetWorker::class.java, 900000L, TimeUnit.MILLISECONDS)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
        // KEEP leaves an existing job with this name untouched, so enabling this provider after
        // ThreeMatchesAppWidget is already enabled does not reset the schedule.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "AppWidgetWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            periodicWorkRequest
        )
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        LogUtil.log("AppWidgetTAG", "OneMatchAppWidget onUpdate appWidgetIds: ${appWidgetIds.size}")
        // The appWidgetIds argument is not used because updateWidgets looks up every instance
        // itself. getOrNull(0) turns a null or empty cached list into null, which buildViews
        // renders as the error layout.
        val matchList = AppWidgetRefresher.getInstance().matchList
        updateWidgets(context, appWidgetManager, matchList?.getOrNull(0))
    }

    companion object {
        /**
         * Applies the same matchInfo to every placed instance of this provider. If no instances
         * are placed, the loop does nothing.
         */
        fun updateWidgets(
            context: Context,
            appWidgetManager: AppWidgetManager,
            matchInfo: AppMatchInfoModel?
        ) {
            val appWidgetIds = appWidgetManager.getAppWidgetIds(
                ComponentName(context, OneMatchAppWidget::class.java)
            )
            for (appWidgetId in appWidgetIds) {
                appWidgetManager.updateAppWidget(
                    appWidgetId, buildViews(
                        context,
                        appWidgetManager,
                        appWidgetId,
                        matchInfo
                    )
                )
            }
            // Tells the host that the collection behind vMatchListLayout changed, so the
            // RemoteViewsService factory reloads. This only affects instances that have a remote
            // adapter, which buildViews sets only when matchInfo is non-null.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.vMatchListLayout)
        }

        private fun buildViews(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
            matchInfo: AppMatchInfoModel?
        ): RemoteViews {
            // Construct the RemoteViews object
            val views = RemoteViews(context.packageName, R.layout.one_match_app_widget)
            // A null match hides the content and shows the error layout. Tapping it opens
            // MainActivity with a push payload of type TMESSAGEPUSH__SOCCER_REAL.
            if (matchInfo == null) {
                views.setViewVisibility(R.id.vContentLayout, View.GONE)
                views.setViewVisibility(R.id.vErrorLayout, View.VISIBLE)
                //设置点击事件
                val notifyBean = NotifyBean()
                notifyBean.pushType = "TMESSAGEPUSH__SOCCER_REAL"
                val openIntent = Intent(context, MainActivity::class.java)
                openIntent.setAction("com.netease.push.action")
                openIntent.putExtra("push_value", notifyBean)
                // With request code 0, an Intent that differs only by extras matches the existing
                // PendingIntent, so FLAG_UPDATE_CURRENT replaces its extras with this notifyBean.
                // The match branch below uses the same code and action.
                val openPendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    openIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                views.setOnClickPendingIntent(R.id.vErrorLayout, openPendingIntent)
            } else {
                views.setViewVisibility(R.id.vContentLayout, View.VISIBLE)
                views.setViewVisibility(R.id.vErrorLayout, View.GONE)
                val matchStatus = matchInfo.matchStatus
                // Only status 2 counts as started. Any other value takes the not-started layout.
                val started = matchStatus == 2
                //比分、比赛时间
                val tag = matchInfo.footballLiveScore
                //主场队伍
                views.setTextViewText(R.id.vLeftName, matchInfo.homeTeam?.teamName ?: "")
                //客场队伍
                views.setTextViewText(R.id.vRightName, matchInfo.guestTeam?.teamName ?: "")
                // Glide loads each team icon asynchronously, crops it to a circle and lets
                // AppWidgetTarget push the bitmap into this widget's logo view once ready. This
                // can happen after updateWidgets has already applied the views.
                val homeTeamTarget = AppWidgetTarget(
                    context,
                    R.id.vLeftLogo,
                    views,
                    appWidgetId
                )
                val guestTeamTarget = AppWidgetTarget(
                    context,
                    R.id.vRightLogo,
                    views,
                    appWidgetId
                )
                GlideUtils.with(
                    context
                ).asBitmap()
                    .load(matchInfo.homeTeam?.teamIcon)
                    .transform(CircleCrop())
                    .into(homeTeamTarget)
                GlideUtils.with(
                    context
                ).asBitmap()
                    .load(matchInfo.guestTeam?.teamIcon)
                    .transform(CircleCrop())
                    .into(guestTeamTarget)

                //未开赛展示「主客队名称、VS、时间」 已开赛未完赛 展示「比分」
                views.setViewVisibility(R.id.vUnStart, if (started) View.GONE else View.VISIBLE)
                // When started, the score blocks and vVS1 show, the logos and vUnStart hide, and
                // vVS reads "-". When not started, it is the reverse and vVS is blank.
                views.setViewVisibility(
                    R.id.vLeftLayout,
                    if (started) View.VISIBLE else View.GONE
                )
                views.setViewVisibility(R.id.vLeftLogo, if (started) View.GONE else View.VISIBLE)
                views.setViewVisibility(
                    R.id.vRightLayout,
                    if (started) View.VISIBLE else View.GONE
                )
                views.setViewVisibility(R.id.vRightLogo, if (started) View.GONE else View.VISIBLE)
                views.setTextViewText(R.id.vVS, if (started) "-" else "")
                views.setViewVisibility(R.id.vVS1, if (started) View.VISIBLE else View.GONE)
                // A started match shows the live-score status in vTime. Otherwise vTime shows
                // matchTime formatted as a date, and a missing matchTime is formatted as 0.
                if (started) {
                    val matchTimeStr = "${tag?.status}"
                    views.setTextViewText(R.id.vTime, matchTimeStr)
                } else {
                    val startTime = DateFormat.format("", matchInfo.matchTime ?: 0).toString()
                    views.setTextViewText(R.id.vTime, startTime)
                }
                // Scores fall back to 0 when the live score or the field is missing. For example,
                // a null homeScore renders "0".
                views.setTextViewText(R.id.vLeftScore, "${tag?.homeScore ?: 0}")
                views.setTextViewText(R.id.vRightScore, "${tag?.guestScore ?: 0}")
                //红牌 黄牌
                val homeRedCount = tag?.homeRedCard ?: 0
                // Each card count is written as text and shown only when positive. For example,
                // homeRedCard 2 shows "2", while 0 or a missing value hides the badge.
                views.setTextViewText(R.id.vHomeRedCard, "$homeRedCount")
                views.setViewVisibility(R.id.vHomeRedCard, if (homeRedCount > 0) View.VISIBLE else View.GONE)
                val homeYellowCount = tag?.homeYellowCard ?: 0
                views.setTextViewText(R.id.vHomeYellowCard, "$homeYellowCount")
                views.setViewVisibility(R.id.vHomeYellowCard, if (homeYellowCount > 0) View.VISIBLE else View.GONE)
                val guestRedCount = tag?.guestRedCard ?: 0
                views.setTextViewText(R.id.vGuestRedCard, "$guestRedCount")
                views.setViewVisibility(R.id.vGuestRedCard, if (guestRedCount > 0) View.VISIBLE else View.GONE)
                val guestYellowCount = tag?.guestYellowCard ?: 0
                views.setTextViewText(R.id.vGuestYellowCard, "$guestYellowCount")
                views.setViewVisibility(R.id.vGuestYellowCard, if (guestYellowCount > 0) View.VISIBLE else View.GONE)

                //设置点击事件
                val notifyBean = NotifyBean()
                notifyBean.pushType = "TMESSAGEPUSH__MATCH"
                // A missing matchInfoId becomes the string "0" in the payload that opens the
                // match.
                notifyBean.typeID = (matchInfo.matchInfoId ?: 0L).toString()
                val openIntent = Intent(context, MainActivity::class.java)
                openIntent.setAction("com.netease.push.action")
                openIntent.putExtra("push_value", notifyBean)
                val openPendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    openIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                views.setOnClickPendingIntent(R.id.vContentLayout, openPendingIntent)
                //RemoteViewsService
                val svcIntent = Intent(context, AppWidgetService::class.java)
                // The collection adapter is tied to this widget id and told to build the one-match
                // factory.
                svcIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                svcIntent.putExtra("FactoryType", "FactoryTypeOne")
                // A data Uri is set because the system compares intents by action, data and
                // component, not by extras.
                svcIntent.data = Uri.parse(openIntent.toUri(Intent.URI_INTENT_SCHEME))
                views.setRemoteAdapter(R.id.vMatchListLayout, svcIntent)
            }
            return views
        }
    }
}
