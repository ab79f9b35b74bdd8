/*
 * Shows the football live-reminder settings and turns taps on them into updated LiveRemindModel
 * values sent to mVM.submitLiveRemind. Switch rows go through onSwitchClick, which flips one 0/1
 * field. Picker rows go through onSelectClick, which opens a LiveRemindDialog and lets
 * onOptionSelected store the chosen index. Both paths start from
 * LiveRemindManager.remindLiveData.value and report the change to EventReporter and
 * MatchEventTracker. Users who are not logged in are sent to LoginActivity instead. Neither path
 * redraws anything; updateView is the only place that maps a model's fields back onto texts,
 * images, backgrounds and visibility.
 */
package com.netease.lottery.competition.LiveRemind.setting

import app.analytics.EventReporter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import com.netease.lottery.base.PageInfo
import com.netease.lottery.competition.LiveRemind.LiveRemindDialog
import com.netease.lottery.competition.LiveRemind.LiveRemindManager
import com.netease.lottery.competition.LiveRemind.LiveRemindVM
import com.netease.lottery.databinding.LayoutLiveRemindSettingFootballBinding
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.BaseModel
import com.netease.lottery.model.LiveRemindModel
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import app.tracking.MatchEventTracker

/**
 * MARK: 直播提醒-足球设置
 */
class FootballSettingView(context: Context?) : ScrollView(context) {
    /**
     * Delegates to the primary constructor first, so the layout is inflated and every listener is
     * registered before mVM and pageInfo are set. The handlers read both only when a tap happens.
     */
    constructor(context: Context?, viewModel: LiveRemindVM, pageInfo: PageInfo?) : this(context) {
        mVM = viewModel
        this.pageInfo = pageInfo
    }

    /**
     * inflate is given this ScrollView as the root and attaches to it, so it returns the
     * ScrollView itself rather than the layout's top element.
     */
    val view: View =
        LayoutInflater.from(context).inflate(R.layout.layout_live_remind_setting_football, this)

    /**
     * Binds lazily against view. The first access comes from init, which is where the child views
     * are first looked up.
     */
    val binding by lazy { LayoutLiveRemindSettingFootballBinding.bind(view) }
    /**
     * Stays null when only the one-argument constructor is used, and then every submit is skipped
     * through the safe call.
     */
    var mVM: LiveRemindVM? = null
    var pageInfo: PageInfo? = null

    /**
     * Shared by all ten on/off rows; onSwitchClick tells them apart by comparing the tapped view
     * with the binding's fields.
     */
    private val onSwitchClickListener = OnClickListener { view ->
        onSwitchClick(context, view)
    }

    /**
     * Shared by the four rows that open an option list: range type, remind match, and the home and
     * guest sound types.
     */
    private val onSelectClickListener = OnClickListener { view ->
        onSelectClick(context, view)
    }

    /**
     * Flips one 0/1 field on a copy of the current settings and submits that copy. Every branch
     * uses the same flip: 0 becomes 1 and any other value becomes 0, so a stored 1 turns to 0, and
     * so would an unexpected 2.
     */
    private fun onSwitchClick(context: Context?, view: View) {
        // The login check comes first, so a logged-out tap only opens login and changes nothing.
        if (!UserUtil.isLogin()) {
            MatchEventTracker.trackClickLoginReminder()
            LoginActivity.LAUNCHER.launch(context, pageInfo?.createLinkInfo())
            return
        }
        // If remindLiveData holds no value yet, model is null and nothing is flipped or submitted.
        // The matched branch still reports its events, with the state false.
        val value = LiveRemindManager.remindLiveData.value
        val model = value?.copy()
        val emptyText = ""
        // The tapped view is matched by identity against the binding's rows. A view that matches
        // none falls through to the submit with the model unchanged.
        when (view) {
            // 冷门赛事提醒（仅会员享有）
            binding.surpriseMatch -> {
                // Unless the user's vipStatus is 3, the tap ends here with a toast, before
                // anything is flipped, reported or submitted.
                if (UserUtil.getUser()?.userGradeInfo?.userVipInfoVo?.vipStatus != 3) {
                    ToastHelper.showToast(emptyText)
                    return
                }

                model?.let {
                    it.surpriseMatch = if (it.surpriseMatch == 0) 1 else 0
                }
                val addBlank = if (model?.surpriseMatch == 1) {
                    emptyText
                } else {
                    ""
                }
                EventReporter.sendEntryEvent(
                    pageInfo, "冷门赛事提醒（仅会员享有）$addBlank", ""
                )
                // The tracker receives the state after the flip, so true means the switch was just
                // turned on.
                MatchEventTracker.trackToggleFootballSetting("surprise_match",
                    model?.surpriseMatch == 1)
            }
            // 进球声音提醒
            binding.ssGoalSound -> {
                model?.let {
                    it.ssGoalSound = if (it.ssGoalSound == 0) 1 else 0
                }
                val addBlank = if (model?.ssGoalSound == 1) {
                    emptyText
                } else {
                    ""
                }
                EventReporter.sendEntryEvent(
                    pageInfo, "$addBlank", ""
                )
                MatchEventTracker.trackToggleFootballSetting("goal_sound",
                    model?.ssGoalSound == 1)
            }

            // 足球进球震动提醒
            binding.ssGoalVibration -> {
                model?.let {
                    it.ssGoalVibration = if (it.ssGoalVibration == 0) 1 else 0
                }
                val addBlank = if (model?.ssGoalVibration == 1) {
                    emptyText
                } else {
                    ""
                }
                EventReporter.sendEntryEvent(
                    pageInfo, "足球进球震动提醒$addBlank", ""
                )
                MatchEventTracker.trackToggleFootballSetting("goal_vibration",
                    model?.ssGoalVibration == 1)
            }

            binding.ssRedCardSound -> {
                model?.let {
                    it.ssRedCardSound = if (it.ssRedCardSound == 0) 1 else 0
                }
                val addBlank = if (model?.ssRedCardSound == 1) {
                    emptyText
                } else {
                    ""
                }
                EventReporter.sendEntryEvent(
                    pageInfo, "$addBlank", ""
                )
                MatchEventTracker.trackToggleFootballSetting("red_card_sound",
                    model?.ssRedCardSound == 1)
            }


            binding.ssRedCardVibration -> {
                model?.let {
                    it.ssRedCardVibration = if (it.ssRedCardVibration == 0) 1 else 0
                }
                val addBlank = if (model?.ssRedCardVibration == 1) {
                    emptyText
                } else {
                    ""
                }
                EventReporter.sendEntryEvent(
                    pageInfo, "红牌震动提醒$addBlank", ""
                )
                MatchEventTracker.trackToggleFootballSetting("red_card_vibration",
                    model?.ssRedCardVibration == 1)
            }

            binding.ssIsPushFollow -> {
                model?.let {
                    it.ssIsPushFollow = if (it.ssIsPushFollow == 0) 1 else 0
                }
                val addBlank = if (model?.ssIsPushFollow == 1) {
                    emptyText
                } else {
                    ""
                }
                EventReporter.sendEntryEvent(
                    pageInfo, "推送关注的比赛$addBlank", ""
                )
                MatchEventTracker.trackToggleFootballSetting("followed_match_push",
                    model?.ssIsPushFollow == 1)
            }

            // The ranking row stores its state in ssPosition, not in a field named after the row.
            binding.ssShowRanking -> {
                model?.let {
                    it.ssPosition = if (it.ssPosition == 0) 1 else 0
                }
                val addBlank = if (model?.ssPosition == 1) {
                    emptyText
                } else {
                    ""
                }
                EventReporter.sendEntryEvent(
                    pageInfo, "赛事列表显示排名$addBlank", ""
                )
                MatchEventTracker.trackToggleFootballSetting("show_ranking",
                    model?.ssPosition == 1)
            }

            binding.ssMatchBeforeFiveMinutes -> {
                model?.let {
                    it.ssMatchBeforeFiveMinutes = if (it.ssMatchBeforeFiveMinutes == 0) 1 else 0
                }
                val addBlank = if (model?.ssMatchBeforeFiveMinutes == 1) {
                    emptyText
                } else {
                    ""
                }
                EventReporter.sendEntryEvent(
                    pageInfo, "开赛前5分钟提醒$addBlank", ""
                )
                MatchEventTracker.trackToggleFootballSetting("five_minute_before",
                    model?.ssMatchBeforeFiveMinutes == 1)
            }

            binding.ssMatchInSeventyFiveMinutes -> {
                model?.let {
                    it.ssMatchInSeventyFiveMinutes = if (it.ssMatchInSeventyFiveMinutes == 0) 1 else 0
                }
                val addBlank = if (model?.ssMatchInSeventyFiveMinutes == 1) {
                    emptyText
                } else {
                    ""
                }
                EventReporter.sendEntryEvent(
                    pageInfo, "$addBlank", ""
                )
                MatchEventTracker.trackToggleFootballSetting("seventy_five_minute",
                    model?.ssMatchInSeventyFiveMinutes == 1)
            }

            binding.matchFollowStartRemind -> {
                model?.let {
                    it.matchFollowStartRemind = if (it.matchFollowStartRemind == 0) 1 else 0
                }
                val addBlank = if (model?.matchFollowStartRemind == 1) {
                    emptyText
                } else {
                    ""
                }
                EventReporter.sendEntryEvent(
                    pageInfo, "$addBlank", ""
                )
                MatchEventTracker.trackToggleFootballSetting("in_app_start",
                    model?.matchFollowStartRemind == 1)
            }
        }
        // A single submit covers every branch. When model or mVM is null, nothing is sent.
        model?.let { mVM?.submitLiveRemind(it) }
    }

    /**
     * Builds the option texts for the tapped row and hands them to LiveRemindDialog;
     * onOptionSelected then saves the chosen index. The order of each list matters, because its
     * indices are the values stored in the model and read back by updateView.
     */
    private fun onSelectClick(context: Context?, view: View) {
        if (!UserUtil.isLogin()) {
            MatchEventTracker.trackClickLoginReminder()
            LoginActivity.LAUNCHER.launch(context, pageInfo?.createLinkInfo())
            return
        }
        // Stays null for a view that matches no branch, and is then passed to the dialog as null.
        var dataList: List<String?>? = null
        when (view) {
            binding.ssRemindRangeType -> {
                dataList = listOf(
                    context?.getString(R.string.live_football_all),
                    context?.getString(R.string.live_follow)
                )
            }

            binding.remindMatch -> {
                dataList = listOf(
                    context?.getString(R.string.remind_match_all),
                    context?.getString(R.string.remind_match_major),
                    context?.getString(R.string.remind_match_five)
                )
            }

            binding.ssHomeSoundType -> {
                dataList = listOf(
                    context?.getString(R.string.live_sound_1),
                    context?.getString(R.string.live_sound_2)
                )
            }
            // The home and guest sound rows offer the same two texts, so indices 0 and 1 mean the
            // same sound choice for both.
            binding.ssGuestSoundType -> {
                dataList = listOf(
                    context?.getString(R.string.live_sound_1),
                    context?.getString(R.string.live_sound_2)
                )
            }
        }
        // The callback's view parameter shadows this method's view, so onOptionSelected matches on
        // whatever view the dialog reports.
        LiveRemindDialog(context, view, dataList) { view, position -> onOptionSelected(dataList, view, position) }.show()
    }

    /**
     * Stores the picked list position directly as the field value. For example, choosing the third
     * remind-match entry sets remindMatch to 2, which updateView shows as remind_match_five. Like
     * onSwitchClick, it edits a copy of remindLiveData's value and submits nothing when that value
     * or mVM is null.
     */
    private fun onOptionSelected(dataList: List<String?>?, view: View, position: Int) {
        val currentData = LiveRemindManager.remindLiveData.value
        val data = currentData?.copy()
        when (view) {
            binding.ssRemindRangeType -> {
                data?.ssRemindRangeType = position
                // The event text is the chosen option's own string, read from the same list the
                // dialog showed.
                EventReporter.sendEntryEvent(pageInfo, "${dataList?.get(position)}", "")
                MatchEventTracker.trackSelectFootballSetting("remind_range")
            }
            binding.remindMatch -> {
                data?.remindMatch = position
                EventReporter.sendEntryEvent(pageInfo, "${dataList?.get(position)}", "")
                MatchEventTracker.trackSelectFootballSetting("remind_match")
            }
            binding.ssHomeSoundType -> {
                data?.ssHomeSoundType = position
                EventReporter.sendEntryEvent(
                    pageInfo, "主队声音提醒${dataList?.get(position)}", ""
                )
                MatchEventTracker.trackSelectFootballSetting("home_sound")
            }
            binding.ssGuestSoundType -> {
                data?.ssGuestSoundType = position
                EventReporter.sendEntryEvent(
                    pageInfo, "${dataList?.get(position)}", ""
                )
                MatchEventTracker.trackSelectFootballSetting("away_sound")
            }
        }
        data?.let { mVM?.submitLiveRemind(it) }
    }

    /**
     * Runs after the property initializers above it, so both listeners already exist when they are
     * attached; this block must stay below their declarations.
     */
    init {
        binding.surpriseMatch.setOnClickListener(onSwitchClickListener)
        binding.ssGoalSound.setOnClickListener(onSwitchClickListener)
        binding.ssGoalVibration.setOnClickListener(onSwitchClickListener)
        binding.ssRedCardSound.setOnClickListener(onSwitchClickListener)
        binding.ssRedCardVibration.setOnClickListener(onSwitchClickListener)
        binding.ssIsPushFollow.setOnClickListener(onSwitchClickListener)
        binding.ssShowRanking.setOnClickListener(onSwitchClickListener)
        binding.ssMatchBeforeFiveMinutes.setOnClickListener(onSwitchClickListener)
        binding.ssMatchInSeventyFiveMinutes.setOnClickListener(onSwitchClickListener)
        binding.matchFollowStartRemind.setOnClickListener(onSwitchClickListener)

        // Picker rows get the select listener, so a tap on them opens a dialog instead of flipping
        // a value.
        binding.ssRemindRangeType.setOnClickListener(onSelectClickListener)
        binding.remindMatch.setOnClickListener(onSelectClickListener)
        binding.ssHomeSoundType.setOnClickListener(onSelectClickListener)
        binding.ssGuestSoundType.setOnClickListener(onSelectClickListener)
    }

    /**
     * Draws a settings model onto the rows and ignores anything other than a LiveRemindModel. Each
     * on/off field shows its on image only when it equals 1. Each two-choice field shows its first
     * text only when it equals 0, so any other value reads as the second option.
     */
    fun updateView(model: BaseModel) {
        if (model !is LiveRemindModel) {
            return
        }
        // 0 shows the all-football text; every other value shows the follow text.
        binding.ssRemindRangeType.text = if (model.ssRemindRangeType == 0) {
            context.getString(R.string.live_football_all)
        } else {
            context.getString(R.string.live_follow)
        }

        // When surpriseMatch is 1, its description row takes card_white_top_bg and
        // surpriseMatchLayout is shown. Otherwise the description gets card_white_bg and that
        // layout is hidden.
        binding.surpriseMatchDesc.setBackgroundResource(if (model.surpriseMatch == 1) {
            R.drawable.card_white_top_bg
        } else {
            R.drawable.card_white_bg
        })
        binding.surpriseMatch.setImageResource(if (model.surpriseMatch == 1) {
            R.drawable.turn_on
        } else {
            R.drawable.turn_off
        })
        binding.surpriseMatchLayout.visibility =
            if (model.surpriseMatch == 1) View.VISIBLE else View.GONE
        // Only 0, 1 and 2 have texts, matching the three options built in onSelectClick; any other
        // value leaves the row blank.
        binding.remindMatch.text = when (model.remindMatch) {
            0 -> {
                context.getString(R.string.remind_match_all)
            }

            1 -> {
                context.getString(R.string.remind_match_major)
            }

            2 -> {
                context.getString(R.string.remind_match_five)
            }

            else -> ""
        }


        binding.ssGoalSound.setImageResource(if (model.ssGoalSound == 1) {
            R.drawable.turn_on
        } else {
            R.drawable.turn_off
        })
        binding.ssGoalVibration.setImageResource(if (model.ssGoalVibration == 1) {
            R.drawable.turn_on
        } else {
            R.drawable.turn_off
        })

        binding.ssHomeSoundType.text = if (model.ssHomeSoundType == 0) {
            context.getString(R.string.live_sound_1)
        } else {
            context.getString(R.string.live_sound_2)
        }
        binding.ssGuestSoundType.text = if (model.ssGuestSoundType == 0) {
            context.getString(R.string.live_sound_1)
        } else {
            context.getString(R.string.live_sound_2)
        }

        binding.ssRedCardSound.setImageResource(if (model.ssRedCardSound == 1) {
            R.drawable.turn_on
        } else {
            R.drawable.turn_off
        })
        binding.ssRedCardVibration.setImageResource(if (model.ssRedCardVibration == 1) {
            R.drawable.turn_on
        } else {
            R.drawable.turn_off
        })


        // The followed-match push switch works like the surprise-match one: when it is 1,
        // ssIsPushFollowChildLayout is shown and surpriseMatchLayoutFollow takes
        // card_white_top_bg.
        binding.surpriseMatchLayoutFollow.setBackgroundResource(if (model.ssIsPushFollow == 1) {
            R.drawable.card_white_top_bg
        } else {
            R.drawable.card_white_bg
        })
        binding.ssIsPushFollow.setImageResource(if (model.ssIsPushFollow == 1) {
            R.drawable.turn_on
        } else {
            R.drawable.turn_off
        })
        binding.ssShowRanking.setImageResource(if (model.ssPosition == 1) {
            R.drawable.turn_on
        } else {
            R.drawable.turn_off
        })
        binding.ssIsPushFollowChildLayout.visibility =
            if (model.ssIsPushFollow == 1) View.VISIBLE else View.GONE

        // These two rows use checkbox images rather than switch images, but follow the same rule
        // that 1 means on.
        binding.ssMatchBeforeFiveMinutes.setImageResource(if (model.ssMatchBeforeFiveMinutes == 1) {
            R.drawable.checkbox_true
        } else {
            R.drawable.checkbox_false
        })
        binding.ssMatchInSeventyFiveMinutes.setImageResource(if (model.ssMatchInSeventyFiveMinutes == 1) {
            R.drawable.checkbox_true
        } else {
            R.drawable.checkbox_false
        })
        binding.matchFollowStartRemind.setImageResource(if (model.matchFollowStartRemind == 1) {
            R.drawable.turn_on
        } else {
            R.drawable.turn_off
        })

        // 已登录但非会员时置灰
        if (UserUtil.isLogin() && UserUtil.getUser()?.userGradeInfo?.userVipInfoVo?.vipStatus != 3) {
            // The grey text4 colour applies only to a logged-in user whose vipStatus is not 3. A
            // logged-out user sees text1, matching onSwitchClick, which sends logged-out taps to
            // login before it checks vipStatus.
            binding.surpriseMatchDesc.setTextColor(ContextCompat.getColor(binding.surpriseMatchDesc.context,
                R.color.text4))
        } else {
            binding.surpriseMatchDesc.setTextColor(ContextCompat.getColor(binding.surpriseMatchDesc.context,
                R.color.text1))

        }
    }
}
