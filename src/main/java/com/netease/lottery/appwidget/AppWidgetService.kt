/*
 * Builds the rows of the home-screen widget's collection from the match list held by the shared
 * AppWidgetRefresher singleton. When the service is created, it starts that refresher and
 * registers with EventBus, so a FollowMatchEvent triggers another refresh until onDestroy
 * unregisters it. The widget host asks for a factory through onGetViewFactory, and the intent's
 * FactoryType extra picks the single-item factory or the list factory. Both factories read the
 * list again on each call through getMatchList, so counts and rows reflect whatever the refresher
 * holds at that moment.
 */
package com.netease.lottery.appwidget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.text.format.DateFormat
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.netease.lottery.event.FollowMatchEvent
import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.FootballLiveScore
import com.netease.lottery.model.TeamModelK
import com.netease.lottery.push.NotifyBean
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.dpToPxInt
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AppWidgetService : RemoteViewsService() {

    companion object {
        // AppWidget刷新间隔
        val refreshInterval = 30 * 1000L
    }

    /**
     * Both factories read the data only through this accessor, and they treat a null result as an
     * empty list.
     */
    fun getMatchList(): List<AppMatchInfoModel>? {
        return AppWidgetRefresher.getInstance().matchList
    }

    override fun onBind(intent: Intent?): IBinder? {
        LogUtil.log("AppWidgetTAG", "AppWidgetService onBind")
        return super.onBind(intent)
    }

    override fun onCreate() {
        super.onCreate()
        LogUtil.log("AppWidgetTAG", "AppWidgetService onCreate AppWidgetService = $this")
        // The refresher is started before EventBus registration, so it is already running when a
        // follow event calls refresh.
        AppWidgetRefresher.getInstance().start(this)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.log("AppWidgetTAG", "AppWidgetService onDestroy AppWidgetService = $this")
        // This matches the register call in onCreate; without it, EventBus would keep a reference
        // to the destroyed service and keep delivering events to it.
        EventBus.getDefault().unregister(this)
    }

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        LogUtil.log("AppWidgetTAG", "AppWidgetService onGetViewFactory")
        // Only the exact value FactoryTypeOne selects the single-item factory. A null intent, a
        // missing extra or any other value falls through to ThreeMatchFactory.
        return if (intent?.getStringExtra("FactoryType") == "FactoryTypeOne") {
            OneMatchFactory()
        } else {
            ThreeMatchFactory()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtil.log("AppWidgetTAG", "AppWidgetService onStartCommand")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        LogUtil.log("AppWidgetTAG", "AppWidgetService onUnbind")
        return super.onUnbind(intent)
    }

    /**
     * With the default EventBus thread mode, this runs on the thread that posted the event, and
     * any FollowMatchEvent triggers a refresh whatever its content.
     */
    @Subscribe
    fun updateFollow(event: FollowMatchEvent) {
        LogUtil.log("AppWidgetTAG", "AppWidgetService updateFollow")
        AppWidgetRefresher.getInstance().refresh(this)
    }

    /**
     * AppWidget1
     */
    inner class OneMatchFactory : RemoteViewsFactory {

        /**
         * AppWidget条目数量
         */
        override fun getCount(): Int {
            val list = getMatchList()
            LogUtil.log("AppWidgetTAG", "OneMatchFactory getCount = ${list?.size ?: 0}")
            // This is always one row, even when the list is null or empty; the list size is only
            // logged.
            return 1
        }

        /**
         * 获取某个条目的id
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getLoadingView(): RemoteViews? {
            LogUtil.log("AppWidgetTAG", "OneMatchFactory getLoadingView")
            return null
        }

        /**
         * 填充数据到某个条目
         */
        override fun getViewAt(position: Int): RemoteViews {
            // Returns the bare single-match layout; no match data is bound to it here.
            val views = RemoteViews(
                packageName, R.layout.one_match_app_widget_item
            )
            return views
        }

        override fun getViewTypeCount(): Int {
            LogUtil.log("AppWidgetTAG", "OneMatchFactory getViewTypeCount")
            return 1
        }

        /**
         * AppWidget的每个条目Item的ID是否是固定的
         */
        override fun hasStableIds(): Boolean {
            LogUtil.log("AppWidgetTAG", "OneMatchFactory hasStableIds")
            return true
        }

        override fun onCreate() {
            LogUtil.log("AppWidgetTAG", "OneMatchFactory onCreate")
        }

        override fun onDataSetChanged() {
            LogUtil.log(
                "AppWidgetTAG",
                "OneMatchFactory onDataSetChanged mList = ${getMatchList()?.size ?: "null"}"
            )
        }

        override fun onDestroy() {
            LogUtil.log("AppWidgetTAG", "OneMatchFactory onDestroy")
        }

    }

    /**
     * AppWidget3
     */
    inner class ThreeMatchFactory : RemoteViewsFactory {

        /**
         * AppWidget条目数量
         */
        override fun getCount(): Int {
            val list = getMatchList()
            LogUtil.log("AppWidgetTAG", "ThreeMatchFactory getCount = ${list?.size ?: 0}")
            // A null list gives zero rows, so the widget shows no items.
            return getMatchList()?.size ?: 0
        }

        /**
         * 获取某个条目的id
         */
        override fun getItemId(position: Int): Long {
            // The position serves as the id; with hasStableIds returning true, the host treats the
            // row at a given index as the same item across data changes.
            return position.toLong()
        }

        override fun getLoadingView(): RemoteViews? {
            LogUtil.log("AppWidgetTAG", "ThreeMatchFactory getLoadingView")
            return null
        }

        /**
         * 填充数据到某个条目
         */
        override fun getViewAt(position: Int): RemoteViews {
            val views = RemoteViews(
                packageName, R.layout.three_matches_app_widget_item
            )

            // getOrNull turns a position past the end of the list into null, for example after the
            // list shrank since getCount, and bindMatchView hides the content for null.
            bindMatchView(this@AppWidgetService, views, getMatchList()?.getOrNull(position))
            return views
        }

        override fun getViewTypeCount(): Int {
            LogUtil.log("AppWidgetTAG", "ThreeMatchFactory getViewTypeCount")
            return 1
        }

        /**
         * AppWidget的每个条目Item的ID是否是固定的
         */
        override fun hasStableIds(): Boolean {
            LogUtil.log("AppWidgetTAG", "ThreeMatchFactory hasStableIds")
            return true
        }

        override fun onCreate() {
            LogUtil.log("AppWidgetTAG", "ThreeMatchFactory onCreate")
        }

        override fun onDataSetChanged() {
            LogUtil.log(
                "AppWidgetTAG",
                "ThreeMatchFactory onDataSetChanged mList = ${getMatchList()?.size ?: "null"}"
            )
        }

        override fun onDestroy() {
            LogUtil.log("AppWidgetTAG", "ThreeMatchFactory onDestroy")
        }

        private fun bindMatchView(context: Context, views: RemoteViews, model: AppMatchInfoModel?) {
            // With no model, only the content layout is hidden, and no other view is touched.
            if (model == null) {
                views.setViewVisibility(R.id.vContentLayout, View.GONE)
                return
            }

            // Status 2 is the only value treated as in progress. It chooses the dash or VS text,
            // the time label's text, colour and background, and whether the scores show.
            var inProcess = model?.matchStatus == 2
            val score = model?.footballLiveScore
            views.setTextViewText(R.id.vVS, if (inProcess) " - " else "VS")
            if (inProcess) {
                // The label is followed by the live score's status; string templating prints null
                // when there is no live score.
                views.setTextViewText(R.id.vTime, "进行中 ${score?.status}")
                views.setInt(
                    R.id.vTime,
                    "setTextColor",
                    context.getColor(R.color.status_text_in_process)
                )
                views.setInt(R.id.vTime, "setBackgroundResource", R.drawable.app_widget_time_bg)
            } else {
                // For a match not in progress, the start time is shown as month.day hour:minute,
                // for example 03.15 19:30, and a null time falls back to 0.
                views.setTextViewText(
                    R.id.vTime,
                    DateFormat.format("MM.dd HH:mm", model?.matchTime ?: 0)
                        .toString()
                )
                views.setInt(
                    R.id.vTime,
                    "setTextColor",
                    context.getColor(R.color.status_text_no_start)
                )
                views.setInt(R.id.vTime, "setBackgroundResource", R.drawable.app_widget_time_bg_2)
            }

            views.setTextViewText(R.id.vHomeName, model?.homeTeam?.teamName ?: "")
            views.setTextViewText(R.id.vGuestName, model?.guestTeam?.teamName ?: "")
            // Scores default to 0 when there is no live score and are shown only while the match
            // is in progress.
            views.setTextViewText(R.id.vHomeScore, (score?.homeScore ?: 0).toString())
            views.setViewVisibility(R.id.vHomeScore, if (inProcess) View.VISIBLE else View.GONE)
            views.setTextViewText(R.id.vGuestScore, (score?.guestScore ?: 0).toString())
            views.setViewVisibility(R.id.vGuestScore, if (inProcess) View.VISIBLE else View.GONE)

            // Each card count defaults to 0, and its badge is shown only for a count above zero.
            var homeRedCardCount = (score?.homeRedCard ?: 0)
            views.setTextViewText(R.id.vHomeRedCard, homeRedCardCount.toString())
            views.setViewVisibility(
                R.id.vHomeRedCard,
                if (homeRedCardCount > 0) View.VISIBLE else View.GONE
            )
            var homeYellowCardCount = (score?.homeYellowCard ?: 0)
            views.setTextViewText(R.id.vHomeYellowCard, homeYellowCardCount.toString())
            views.setViewVisibility(
                R.id.vHomeYellowCard,
                if (homeYellowCardCount > 0) View.VISIBLE else View.GONE
            )

            var guestRedCardCount = (score?.guestRedCard ?: 0)
            views.setTextViewText(R.id.vGuestRedCard, guestRedCardCount.toString())
            views.setViewVisibility(
                R.id.vGuestRedCard,
                if (guestRedCardCount > 0) View.VISIBLE else View.GONE
            )
            var guestYellowCardCount = (score?.guestYellowCard ?: 0)
            views.setTextViewText(R.id.vGuestYellowCard, guestYellowCardCount.toString())
            views.setViewVisibility(
                R.id.vGuestYellowCard,
                if (guestYellowCardCount > 0) View.VISIBLE else View.INVISIBLE
            )

            // 客队名称右侧内边距
            var marginRight = if (guestRedCardCount > 0) {
                18.dpToPxInt()
            } else if (guestRedCardCount == 0 && guestYellowCardCount > 0) {
                9.dpToPxInt()
            } else {
                0
            }
            // The right padding on the guest name depends on the guest card badges. Any red card
            // gives 18dp, so red 1 with yellow 2 still gives 18dp. No red card but some yellow
            // gives 9dp, and no cards give 0.
            views.setViewPadding(R.id.vGuestName, 0, 0, marginRight, 0)

            // 设置item点击
            val pushBean = NotifyBean()
            // The click payload is a match-type NotifyBean whose typeID is the match id as text,
            // or "0" when the id is null.
            pushBean.pushType = "TMESSAGEPUSH__MATCH"
            pushBean.typeID = "${model?.matchInfoId ?: 0}"
            val fillIntent = Intent()
            val bundle = Bundle()
            bundle.putSerializable("push_value", pushBean)
            fillIntent.putExtras(bundle)
            // The system merges a fill-in intent into the collection's pending-intent template, so
            // each row carries its own bundle under push_value.
            views.setOnClickFillInIntent(R.id.vContentLayout, fillIntent)
        }

    }
}
