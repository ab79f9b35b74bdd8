/*
 * Shows the basketball live-remind settings and writes the user's changes back. Each tap first
 * requires login; without it, the tap is tracked and login opens instead. A toggle tap copies the
 * current value of LiveRemindManager.remindLiveData, flips one 0/1 field, reports the new state
 * and hands the copy to mVM.submitLiveRemind. The range row opens LiveRemindDialog, and the chosen
 * index is stored the same way. bindModel redraws the controls from a model, so the screen changes
 * only when it is called.
 */
package com.netease.lottery.competition.LiveRemind.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import com.netease.lottery.base.PageInfo
import com.netease.lottery.competition.LiveRemind.LiveRemindDialog
import com.netease.lottery.competition.LiveRemind.LiveRemindManager
import com.netease.lottery.competition.LiveRemind.LiveRemindVM
import com.netease.lottery.databinding.LayoutLiveRemindSettingBasketballBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.LiveRemindModel
import com.netease.lottery.util.UserUtil
import app.analytics.EventReporter
import app.tracking.MatchEventTracker
import com.netease.lotterynews.R

class BasketballSettingView(context: Context?) : ScrollView(context) {

    var pageInfo: PageInfo? = null
    var mVM: LiveRemindVM? = null
    /**
     * With attachToRoot true, inflate returns this ScrollView itself, so binding looks up the
     * layout's ids below it.
     */
    val view: View = LayoutInflater.from(context).inflate(R.layout.layout_live_remind_setting_basketball, this, true)

    /**
     * Touched first in init, so the binding is created during construction.
     */
    val binding by lazy {
        LayoutLiveRemindSettingBasketballBinding.bind(view)
    }

    /**
     * Both handlers take this view so they can read pageInfo, mVM and binding through it.
     */
    private val toggleClickListener = OnClickListener { v: View? -> onToggleClick(context, this, v) }

    private val rangeClickListener = OnClickListener { v: View? -> onRangeClick(context, this, v) }

    /**
     * Runs before the secondary constructor's body, so mVM and pageInfo are still null here. They
     * are only needed once clicks arrive.
     */
    init {
        binding.bbGoalSound.setOnClickListener(toggleClickListener)
        binding.bbGoalVibration.setOnClickListener(toggleClickListener)
        binding.bbShowRanking.setOnClickListener(toggleClickListener)
        binding.bbMatchFollowStartRemind.setOnClickListener(toggleClickListener)

        binding.bbRemindRangeType.setOnClickListener(rangeClickListener)
    }

    constructor(context: Context?, mVM: LiveRemindVM, pageInfo: PageInfo?) : this(context) {
        this.mVM = mVM
        this.pageInfo = pageInfo
    }

    private fun onToggleClick(context: Context?, view: BasketballSettingView, clickedView: View?) {
        // The login check comes before any read of the settings, so a logged-out tap changes
        // nothing.
        if (!UserUtil.isLogin()) {
            MatchEventTracker.trackClickLoginReminder()
            LoginActivity.LAUNCHER.start(context, view.pageInfo?.createLinkInfo())
            return
        }
        var latest = LiveRemindManager.remindLiveData.value
        // Edits go to the result of copy(), not to the object read from remindLiveData. If no
        // value is loaded yet, latest is null, every branch below does nothing, and nothing is
        // submitted.
        latest = latest?.copy()
        if (clickedView === view.binding.bbGoalSound) {
            // Flips the field: 0 becomes 1, and any other value, such as 1 or 2, becomes 0. For
            // example, 1 gives 0, and the label then ends in "关".
            latest?.bbGoalSound = if (latest?.bbGoalSound == 0) 1 else 0
            EventReporter.sendEntryEvent(
                view.pageInfo,
                "篮球进球声音提醒" + if ((latest != null) && (latest?.bbGoalSound == 1)) "开" else "关",
                "篮球"
            )
            MatchEventTracker.trackToggleBasketballSetting("goal_sound", latest?.bbGoalSound == 1)
        } else if (clickedView === view.binding.bbGoalVibration) {
            latest?.bbGoalVibration = if (latest?.bbGoalVibration == 0) 1 else 0
            EventReporter.sendEntryEvent(
                view.pageInfo,
                "篮球进球震动提醒" + if ((latest != null) && (latest?.bbGoalVibration == 1)) "开" else "关",
                "篮球"
            )
            MatchEventTracker.trackToggleBasketballSetting("goal_vibration", latest?.bbGoalVibration == 1)
        } else if (clickedView === view.binding.bbShowRanking) {
            // The ranking toggle is stored in the bbPosition field.
            latest?.bbPosition = if (latest?.bbPosition == 0) 1 else 0
            EventReporter.sendEntryEvent(
                view.pageInfo,
                "赛事列表显示球队排名" + if ((latest != null) && (latest?.bbPosition == 1)) "开" else "关",
                "篮球"
            )
            MatchEventTracker.trackToggleBasketballSetting("show_ranking", latest?.bbPosition == 1)
        } else if (clickedView === view.binding.bbMatchFollowStartRemind) {
            latest?.bbMatchFollowStartRemind = if (latest?.bbMatchFollowStartRemind == 0) 1 else 0
            EventReporter.sendEntryEvent(
                view.pageInfo,
                "赛事列表显示球队排名" + if ((latest != null) && (latest?.bbMatchFollowStartRemind == 1)) "开" else "关",
                "篮球"
            )
            MatchEventTracker.trackToggleBasketballSetting("start_reminder", latest?.bbMatchFollowStartRemind == 1)
        }
        // Submission is skipped when no settings were loaded or when mVM was never set, for
        // example when only the one-argument constructor was used.
        if (latest != null) {
            view.mVM?.submitLiveRemind(latest)
        }
    }

    private fun onRangeClick(context: Context?, view: BasketballSettingView, clickedView: View?) {
        if (!UserUtil.isLogin()) {
            MatchEventTracker.trackClickLoginReminder()
            LoginActivity.LAUNCHER.start(context, view.pageInfo?.createLinkInfo())
            return
        }
        var items: List<String?>? = null
        if (clickedView === view.binding.bbRemindRangeType) {
            // Only the range row fills items. Any other view would open the dialog with null
            // items.
            items = listOf(context?.getString(R.string.live_basketball_all), context?.getString(R.string.live_follow))
        }

        LiveRemindDialog(
            context, clickedView,
            items
        ) { radioView: View?, i: Int ->
            var latest = LiveRemindManager.remindLiveData.value
            latest = latest?.copy()
            if (radioView === view.binding.bbRemindRangeType) {
                // The index follows the items order: 0 is all matches and 1 is followed matches.
                // This matches bindModel, where 0 shows all and any other value shows followed.
                latest?.bbRemindRangeType = i
                EventReporter.sendEntryEvent(
                    view.pageInfo,
                    items?.get(i).toString(),
                    "篮球"
                )
                // Only the range row is tracked here; the chosen label was sent to EventReporter
                // just above.
                MatchEventTracker.trackSelectBasketballSetting("remind_range")
            }
            if (latest != null) {
                view.mVM?.submitLiveRemind(latest)
            }
        }.show()
    }

    fun bindModel(model: BaseModel) {
        // Anything that is not a LiveRemindModel leaves the controls as they are.
        if (model !is LiveRemindModel) {
            return
        }
        // 篮球推送范围：0 全部赛事，其他为关注赛事
        binding.bbRemindRangeType.setText(
            context.getString(
                if (model.bbRemindRangeType == 0)
                    R.string.live_basketball_all
                else
                    R.string.live_follow
            )
        )
        // A switch shows on only when its field is exactly 1; 0 or any other value shows off.
        binding.bbGoalSound
            .setImageResource(if (model.bbGoalSound == 1) R.drawable.turn_on else R.drawable.turn_off)

        binding.bbGoalVibration
            .setImageResource(if (model.bbGoalVibration == 1) R.drawable.turn_on else R.drawable.turn_off)

        binding.bbShowRanking
            .setImageResource(if (model.bbPosition == 1) R.drawable.turn_on else R.drawable.turn_off)

        binding.bbMatchFollowStartRemind
            .setImageResource(if (model.bbMatchFollowStartRemind == 1) R.drawable.turn_on else R.drawable.turn_off)

    }
}
