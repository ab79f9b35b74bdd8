/*
 * Shows and edits live-match reminder settings for football and basketball, drawing every control
 * from the shared LiveRemindManager.remindLiveData. remindObserver redraws the toggles, labels and
 * child sections each time that LiveData emits. There are two kinds of click. Switch clicks flip a
 * 0/1 field. Range clicks open a LiveRemindDialog and store the chosen position. Both kinds copy
 * the current value, change one field, log a GalaxyTracker event and hand the result to
 * viewModel.submitLiveRemind. onViewCreated must inflate the layout before it binds listeners and
 * starts observing.
 */
package com.netease.lottery.competition.LiveRemind

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.netease.lottery.R
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.galaxy2.GalaxyTracker
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastUtil
import com.netease.lottery.model.LiveRemindModel
import com.netease.lottery.util.ActivityUtil

/**
 * 直播提醒设置界面
 */
class LiveRemindFragment : LazyLoadBaseFragment() {
    /**
     * openInContainer returns silently when activity is null. Otherwise it passes linkInfo in a
     * Bundle under "LINK_INFO" and asks FragmentContainerActivity to host this fragment, naming it
     * by its fully qualified class name.
     */
    companion object {
        /**
         * 在FragmentContainerActivity中打开
         */
        @JvmStatic
        fun openInContainer(activity: Activity?, linkInfo: LinkInfo) {

            if (activity == null) {
                return
            }
            val bundle = Bundle()
            // putSerializable takes a Serializable, so LinkInfo must stay Serializable for this
            // call to compile.
            bundle.putSerializable("LINK_INFO", linkInfo)
            FragmentContainerActivity.start(activity, LiveRemindFragment::class.java.name, bundle)
        }
    }

    /**
     * The ViewModel is scoped to this fragment and created on first use, which is the loading
     * observer set up in onViewCreated.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(LiveRemindVM::class.java) }


    /**
     * 数据更新
     */
    private val remindObserver = Observer<LiveRemindModel> {

        //范围
        requireView().findViewById<TextView>(R.id.ssRemindRangeType).apply {
            // Only 0 selects the all-football text. Any other value, a null field or a null model
            // shows the follow text. The two options are in the same order as the list built for
            // this view in rangeClickListener.
            text = when (it?.ssRemindRangeType) {
                0 -> getString(R.string.live_football_all)
                else -> getString(R.string.live_follow)
            }
        }

        //冷门赛事提醒
        requireView().findViewById<ImageView>(R.id.surpriseMatch).setImageResource(if (it?.surpriseMatch == 1) R.mipmap.turn_on else R.mipmap.turn_off)

        //冷门赛事提醒（仅vip）；显示与否
        requireView().findViewById<ConstraintLayout>(R.id.surpriseMatchLayout).isVisible = it?.surpriseMatch == 1

        //比赛提醒
        requireView().findViewById<TextView>(R.id.remindMatch).apply {
            // The codes 0, 1 and 2 match positions 0 to 2 of the dialog list for remindMatch, so a
            // chosen position renders back as the same label. Any other value or null leaves the
            // text blank.
            text = when (it?.remindMatch) {
                0 -> getString(R.string.remind_match_all)
                1 -> getString(R.string.remind_match_major)
                2 -> getString(R.string.remind_match_five)
                else -> ""
            }
        }

        //进球声音提醒
        requireView().findViewById<ImageView>(R.id.ssGoalSound).setImageResource(if (it?.ssGoalSound == 1) R.mipmap.turn_on else R.mipmap.turn_off)

        //进球震动提醒
        requireView().findViewById<ImageView>(R.id.ssGoalVibration).setImageResource(if (it?.ssGoalVibration == 1) R.mipmap.turn_on else R.mipmap.turn_off)

        //主队声音提醒
        requireView().findViewById<TextView>(R.id.ssHomeSoundType).apply {
            // This uses the same 0/other mapping as the home and guest dialog lists, where
            // position 0 is live_sound_1.
            text = when (it?.ssHomeSoundType) {
                0 -> getString(R.string.live_sound_1)
                else -> getString(R.string.live_sound_2)
            }
        }

        //客队声音提醒
        requireView().findViewById<TextView>(R.id.ssGuestSoundType).apply {
            // This uses the same mapping as the home sound type, so both rows show the same two
            // labels.
            text = when (it?.ssGuestSoundType) {
                0 -> getString(R.string.live_sound_1)
                else -> getString(R.string.live_sound_2)
            }
        }

        //红牌提醒
        requireView().findViewById<ImageView>(R.id.ssRedCardSound).setImageResource(if (it?.ssRedCardSound == 1) R.mipmap.turn_on else R.mipmap.turn_off)

        //红牌震动提醒
        requireView().findViewById<ImageView>(R.id.ssRedCardVibration).setImageResource(if (it?.ssRedCardVibration == 1) R.mipmap.turn_on else R.mipmap.turn_off)

        //推送关注的比赛
        requireView().findViewById<ImageView>(R.id.ssIsPushFollow).setImageResource(if (it?.ssIsPushFollow == 1) R.mipmap.turn_on else R.mipmap.turn_off)
        // The follow sub-options are visible only while ssIsPushFollow is 1. A null model hides
        // them.
        requireView().findViewById<ConstraintLayout>(R.id.ssIsPushFollowChildLayout).isVisible = it?.ssIsPushFollow == 1

        //开赛前5分钟提醒
        requireView().findViewById<ImageView>(R.id.ssMatchBeforeFiveMinutes).setImageResource(if (it?.ssMatchBeforeFiveMinutes == 1) R.mipmap.turn_on_1 else R.mipmap.turn_off_1)

        //比赛进入尾盘提醒
        requireView().findViewById<ImageView>(R.id.ssMatchInSeventyFiveMinutes).setImageResource(if (it?.ssMatchInSeventyFiveMinutes == 1) R.mipmap.turn_on_1 else R.mipmap.turn_off_1)

        //提醒范围;
        requireView().findViewById<TextView>(R.id.bbRemindRangeType).apply {
            // This is the basketball counterpart of ssRemindRangeType: 0 shows the all-basketball
            // text and anything else shows the follow text.
            text = when (it?.bbRemindRangeType) {
                0 -> getString(R.string.live_basketball_all)
                else -> getString(R.string.live_follow)
            }
        }

        //篮球进球声音提醒
        requireView().findViewById<ImageView>(R.id.bbGoalSound).setImageResource(if (it?.bbGoalSound == 1) R.mipmap.turn_on else R.mipmap.turn_off)

        //进球震动提醒
        requireView().findViewById<ImageView>(R.id.bbGoalVibration).setImageResource(if (it?.bbGoalVibration == 1) R.mipmap.turn_on else R.mipmap.turn_off)

        //针对冷门VIP 字体
        if(ActivityUtil.isLogin() && (ActivityUtil.getUser()?.userGradeInfo?.userVipInfoVo?.vipStatus?:0) != 3){
            // color_text_9 applies only to a logged-in user whose vipStatus is not 3, with a null
            // status counted as 0. Logged-out users fall to the else branch and get color_text_1,
            // the same color as vipStatus 3.
            requireView().findViewById<TextView>(R.id.surpriseMatchDesc).apply { setTextColor(ContextCompat.getColor(context, R.color.color_text_9)) }
        }else{
            requireView().findViewById<TextView>(R.id.surpriseMatchDesc).apply { setTextColor(ContextCompat.getColor(context, R.color.color_text_1)) }
        }
    }


    /**
     * 开关类点击
     */
    private val switchClickListener = View.OnClickListener {

        //拦截未登录状态
        if (!ActivityUtil.isLogin()) {
            // A logged-out user is sent to login with this page's link info, and no setting is
            // read or changed.
            LoginActivity.start(activity, getPageInfo().createLinkInfo())
            return@OnClickListener
        }

        //复制数据；
        val model = LiveRemindManager.remindLiveData.value?.copy()

        // model is null when remindLiveData holds no value. Every branch then changes nothing, and
        // nothing is submitted. The clicked view is matched by comparing it with each switch view
        // found in the current layout.
        if (it == requireView().findViewById<ImageView>(R.id.surpriseMatch)) {

            // The surprise-match switch is gated on vipStatus 3. For any other status, null
            // included, a toast is shown and the click returns before anything is changed or
            // submitted.
            if ((ActivityUtil.getUser()?.userGradeInfo?.userVipInfoVo?.vipStatus ?: 0) != 3) {
                ToastUtil.show("非vip用户不能开启冷门提醒")
                return@OnClickListener
            }
            // The toggle rule is the same for every switch: 0 becomes 1, and any other value, null
            // included, becomes 0. For example, 1 becomes 0 and 2 also becomes 0.
            model?.surpriseMatch = if (model?.surpriseMatch == 0) 1 else 0
            // The event label adds the new state after the toggle, and the last argument names the
            // sport.
            GalaxyTracker.track(
                getPageInfo(),
                "冷门赛事提醒（仅会员享有）" + if (model?.surpriseMatch == 1) "开" else "关",
                "足球"
            )

        } else if (it == requireView().findViewById<ImageView>(R.id.ssGoalSound)) {

            // This follows the same toggle and track pattern as the surprise switch, without the
            // VIP gate.
            model?.ssGoalSound = if (model?.ssGoalSound == 0) 1 else 0
            GalaxyTracker.track(
                getPageInfo(),
                "足球进球声音提醒" + if (model?.ssGoalSound == 1) "开" else "关",
                "足球"
            )

        } else if (it == requireView().findViewById<ImageView>(R.id.ssGoalVibration)) {

            model?.ssGoalVibration = if (model?.ssGoalVibration == 0) 1 else 0
            GalaxyTracker.track(
                getPageInfo(),
                "足球进球震动提醒" + if (model?.ssGoalVibration == 1) "开" else "关",
                "足球"
            )

        } else if (it == requireView().findViewById<ImageView>(R.id.ssRedCardSound)) {

            model?.ssRedCardSound = if (model?.ssRedCardSound == 0) 1 else 0
            GalaxyTracker.track(
                getPageInfo(),
                "红牌声音提醒" + if (model?.ssRedCardSound == 1) "开" else "关",
                "足球"
            )

        } else if (it == requireView().findViewById<ImageView>(R.id.ssRedCardVibration)) {

            model?.ssRedCardVibration = if (model?.ssRedCardVibration == 0) 1 else 0
            GalaxyTracker.track(
                getPageInfo(),
                "红牌震动提醒" + if (model?.ssRedCardVibration == 1) "开" else "关",
                "足球"
            )

        } else if (it == requireView().findViewById<ImageView>(R.id.ssIsPushFollow)) {

            model?.ssIsPushFollow = if (model?.ssIsPushFollow == 0) 1 else 0
            // The push-follow and match-timing switches log 是 or 否 as their state suffix, where
            // the other switches log 开 or 关.
            GalaxyTracker.track(
                getPageInfo(),
                "推送关注的比赛" + if (model?.ssIsPushFollow == 1) "是" else "否",
                "足球"
            )

        } else if (it == requireView().findViewById<ImageView>(R.id.ssMatchBeforeFiveMinutes)) {

            model?.ssMatchBeforeFiveMinutes = if (model?.ssMatchBeforeFiveMinutes == 0) 1 else 0
            GalaxyTracker.track(
                getPageInfo(),
                "开赛前5分钟提醒" + if (model?.ssMatchBeforeFiveMinutes == 1) "是" else "否",
                "足球"
            )

        } else if (it == requireView().findViewById<ImageView>(R.id.ssMatchInSeventyFiveMinutes)) {

            model?.ssMatchInSeventyFiveMinutes = if (model?.ssMatchInSeventyFiveMinutes == 0) 1 else 0

            GalaxyTracker.track(
                getPageInfo(),
                "比赛进入尾盘提醒" + if (model?.ssMatchInSeventyFiveMinutes == 1) "是" else "否",
                "足球"
            )

        } else if (it == requireView().findViewById<ImageView>(R.id.bbGoalSound)) {

            // The basketball switches log with the "篮球" category instead of "足球".
            model?.bbGoalSound = if (model?.bbGoalSound == 0) 1 else 0
            GalaxyTracker.track(
                getPageInfo(),
                "篮球进球声音提醒" + if (model?.bbGoalSound == 1) "开" else "关",
                "篮球"
            )

        } else if (it == requireView().findViewById<ImageView>(R.id.bbGoalVibration)) {

            model?.bbGoalVibration = if (model?.bbGoalVibration == 0) 1 else 0
            GalaxyTracker.track(
                getPageInfo(),
                "篮球进球震动提醒" + if (model?.bbGoalVibration == 1) "开" else "关",
                "篮球"
            )
        }
        // Exactly one submit happens per click, after whichever branch ran. If the clicked view
        // matched no branch, the copied model is submitted unchanged.
        model?.let {
            viewModel.submitLiveRemind(it)
        }
    }

    /**
     * 范围类点击
     */
    private val rangeClickListener = View.OnClickListener {

        //拦截未登录状态
        if (!ActivityUtil.isLogin()) {
            LoginActivity.start(activity, getPageInfo().createLinkInfo())
            return@OnClickListener
        }

        // The list stays null unless the clicked view is one of the five range views.
        var typeStrList: List<String>? = null

        if (it == requireView().findViewById<TextView>(R.id.ssRemindRangeType)) {
            // The order of this list defines the stored codes: position 0 is the all-football
            // option, which the observer renders for a value of 0.
            typeStrList =
                listOf(getString(R.string.live_football_all), getString(R.string.live_follow))
        } else if (it == requireView().findViewById<TextView>(R.id.remindMatch)) {
            // If the user picks the third entry, onOptionClick stores remindMatch = 2, and
            // remindObserver then shows remind_match_five.
            typeStrList =
                listOf(
                    getString(R.string.remind_match_all),
                    getString(R.string.remind_match_major),
                    getString(R.string.remind_match_five)
                )
        } else if (it == requireView().findViewById<TextView>(R.id.ssHomeSoundType)) {
            typeStrList = listOf(getString(R.string.live_sound_1), getString(R.string.live_sound_2))
        } else if (it == requireView().findViewById<TextView>(R.id.ssGuestSoundType)) {
            typeStrList = listOf(getString(R.string.live_sound_1), getString(R.string.live_sound_2))
        } else if (it == requireView().findViewById<TextView>(R.id.bbRemindRangeType)) {
            typeStrList =
                listOf(getString(R.string.live_basketball_all), getString(R.string.live_follow))
        }

        // typeStrList stays null when the clicked view is none of the five range views. In that
        // case onOptionClick matches no view and sends nothing.
        LiveRemindDialog(
            activity,
            it,
            typeStrList,
            object : LiveRemindDialog.OptionClickListener {
                // The chosen position is stored as the field value directly, with no mapping, so
                // the dialog list order and the observer's when branches must stay aligned.
                override fun onOptionClick(view: View, position: Int) {

                    // The settings are read again when the option is picked, not when the dialog
                    // opens, so changes that arrive while the dialog is showing are kept.
                    val model = LiveRemindManager.remindLiveData.value?.copy()

                    if (view == requireView().findViewById<TextView>(R.id.ssRemindRangeType)) {

                        model?.ssRemindRangeType = position

                        // For the two range-type views the tracked label is just the chosen option
                        // text. The other views prefix a row name.
                        GalaxyTracker.track(getPageInfo(), typeStrList?.get(position).toString(), "足球")

                    } else if (view == requireView().findViewById<TextView>(R.id.remindMatch)) {

                        model?.remindMatch = position

                        GalaxyTracker.track(getPageInfo(), "提醒赛事" + typeStrList?.get(position), "足球")

                    } else if (view == requireView().findViewById<TextView>(R.id.ssHomeSoundType)) {

                        model?.ssHomeSoundType = position

                        GalaxyTracker.track(getPageInfo(), "主队声音提醒" + typeStrList?.get(position), "足球")

                    } else if (view == requireView().findViewById<TextView>(R.id.ssGuestSoundType)) {

                        model?.ssGuestSoundType = position

                        GalaxyTracker.track(getPageInfo(), "客队声音提醒" + typeStrList?.get(position), "足球")

                    } else if (view == requireView().findViewById<TextView>(R.id.bbRemindRangeType)) {

                        model?.bbRemindRangeType = position

                        GalaxyTracker.track(getPageInfo(), typeStrList?.get(position).toString(), "篮球")

                    }

                    // This submits the edited copy once per option pick. If remindLiveData had no
                    // value, nothing is sent.
                    model?.let {
                        viewModel.submitLiveRemind(it)
                    }
                }

            })
            .show()
    }

    override fun initPageInfo() {
        // super.initPageInfo() runs first, and the page name is then written onto the page info it
        // prepared.
        super.initPageInfo()
        // The page name is set after super.initPageInfo(), so it is in place for events tracked
        // from this page.
        getPageInfo()._pt = "赛事提醒页"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("提醒")
        // The layout must be added before bindClickListeners, because every listener and observer
        // looks up views in this inflated content.
        addContentView(View.inflate(activity, R.layout.live_remind_fragment, null), true)

        bindClickListeners()

        //loading控制
        viewModel.loading.observe(viewLifecycleOwner, Observer { isShow: Boolean? ->
            showLoading(isShow ?: false)
        })


        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // Because LiveData delivers its current value when the observer becomes active, any
        // settings already held are drawn at once.
        LiveRemindManager.remindLiveData.observe(viewLifecycleOwner, remindObserver)

    }

    /**
     * Ten switch images share switchClickListener and five option texts share rangeClickListener.
     * A new control needs a binding here, a branch in its listener and a rendering step in
     * remindObserver.
     */
    private fun bindClickListeners() {
        requireView().findViewById<ImageView>(R.id.surpriseMatch)
            .setOnClickListener(switchClickListener)
        requireView().findViewById<ImageView>(R.id.ssGoalSound)
            .setOnClickListener(switchClickListener)
        requireView().findViewById<ImageView>(R.id.ssGoalVibration)
            .setOnClickListener(switchClickListener)
        requireView().findViewById<ImageView>(R.id.ssRedCardSound)
            .setOnClickListener(switchClickListener)
        requireView().findViewById<ImageView>(R.id.ssRedCardVibration)
            .setOnClickListener(switchClickListener)

        requireView().findViewById<ImageView>(R.id.ssIsPushFollow)
            .setOnClickListener(switchClickListener)
        requireView().findViewById<ImageView>(R.id.ssMatchBeforeFiveMinutes)
            .setOnClickListener(switchClickListener)
        requireView().findViewById<ImageView>(R.id.ssMatchInSeventyFiveMinutes)
            .setOnClickListener(switchClickListener)

        requireView().findViewById<ImageView>(R.id.bbGoalSound)
            .setOnClickListener(switchClickListener)
        requireView().findViewById<ImageView>(R.id.bbGoalVibration)
            .setOnClickListener(switchClickListener)



        // These five texts are exactly the views for which rangeClickListener builds an option
        // list.
        requireView().findViewById<TextView>(R.id.ssRemindRangeType)
            .setOnClickListener(rangeClickListener)
        requireView().findViewById<TextView>(R.id.remindMatch)
            .setOnClickListener(rangeClickListener)
        requireView().findViewById<TextView>(R.id.ssHomeSoundType)
            .setOnClickListener(rangeClickListener)
        requireView().findViewById<TextView>(R.id.ssGuestSoundType)
            .setOnClickListener(rangeClickListener)
        requireView().findViewById<TextView>(R.id.bbRemindRangeType)
            .setOnClickListener(rangeClickListener)
    }
}
