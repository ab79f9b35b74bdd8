/*
 * Turns a numeric redirect type, or a push-message type string mapped to one, into a screen launch
 * from a caller's Activity. openByTypeString maps the string to an Int code and passes it to
 * openNativeActivity. That method drops calls with a null activity or type, asks isRedirectAllowed
 * whether the special-channel switch blocks the code, then picks one launcher in a single when.
 * Codes meant for the main screen are wrapped in a MessageRedirectPageEvent: it is posted on
 * EventBus when the caller already is MainActivity, and otherwise carried in an Intent that starts
 * MainActivity. Exceptions thrown while dispatching are printed and swallowed.
 */
package com.netease.lottery.util

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.google.gson.Gson
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseActivity
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.community.details.CommunityDetailsFragment
import com.netease.lottery.competition.details.CompetitionMainFragment
import com.netease.lottery.dataservice.DataServiceFragment
import com.netease.lottery.dataservice.MacauStar.MacauStarDetailPage.MacauStarDetailNewFragment
import com.netease.lottery.dataservice.RelotteryIndex.EloDetailPage.EloDetailPageFragment
import com.netease.lottery.event.MessageRedirectPageEvent
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment
import com.netease.lottery.expert.ExpLeague.ExpLeagueFragment
import com.netease.lottery.expert.live.live_detail.LiveFragment
import com.netease.lottery.expert.live.live_list.LiveListFragment
import com.netease.lottery.galaxy.FeedbackListFragment
import com.netease.lottery.homepager.free.FreeFragment
import com.netease.lottery.login.BindPhoneFragment
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.main.MainActivity
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.popup.celebrity.kt.CelebrityActivity
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.message.main.MessageFragment
import com.netease.lottery.model.AskExpModel
import com.netease.lottery.model.ExpertLeagueJumpModel
import com.netease.lottery.my.Ask.AskExpertListFragment
import com.netease.lottery.my.Ask.EditAsk.EditAskFragment
import com.netease.lottery.my.CustomerWebFragment
import com.netease.lottery.my.MyMoney.MyMoneyActivity
import com.netease.lottery.my.MyOrder.MyOrderFragment
import com.netease.lottery.my.MyPay.MyPayActivity
import com.netease.lottery.my.my_profile.MyProfileFragment
import com.netease.lottery.my.setting.PersonalSettingActivity
import com.netease.lottery.my.setting.UpdatePhoneNumberActivity
import com.netease.lottery.new_scheme.NewSchemeDetailFragment
import com.netease.lottery.normal.Dialog.WebDialog
import com.netease.lottery.numLottery.details.NumLotteryDetailsFragment
import com.netease.lottery.player.DefaultPlayerActivity
import com.netease.lottery.player.NewUserPlayerFragment
import com.netease.lottery.sfc.sfc_hit_detail_statistics.SfcHitDetailStatisticsFragment
import org.greenrobot.eventbus.EventBus
import router.Router

/**
 * Stateless singleton: every call reads SwitchManager and UserUtil at the moment it runs, so
 * results follow the current channel flag and login state.
 */
object OpenNativeActivityUtil {

    /**
     * 特殊渠道下屏蔽部分跳转类型
     */
    private fun isRedirectAllowed(type: Int): Boolean {
        // The block list applies only while the special-channel flag is set; otherwise every type
        // passes. Example: with the flag on, type 20 returns false, so openNativeActivity returns
        // before launching DataServiceFragment; type 18 is not listed and still opens
        // MyOrderFragment.
        if (SwitchManager.isSpecialChannel) {
            when (type) {
                13,
                104,
                1003,
                1005,
                19,
                20,
                27,
                28,
                22,
                23,
                24,
                30,
                31,
                32 -> {
                    return false
                }
            }
        }
        return true
    }

    /**
     * JvmOverloads gives Java callers overloads with and without linkInfo; the call is handed to
     * openNativeActivity unchanged.
     */
    @JvmStatic
    @JvmOverloads
    fun open(activity: Activity?, type: Int?, param: String?, linkInfo: LinkInfo? = null) =
        openNativeActivity(activity, type, param, linkInfo)

    /**
     * The default on linkInfo has no JvmOverloads here, so Java callers of this method must pass
     * linkInfo themselves, unlike open.
     */
    @JvmStatic
    fun openNativeActivity(activity: Activity?, type: Int?, param: String?, linkInfo: LinkInfo? = null) {
        // Logging happens before the null checks, so calls that are then dropped still show up in
        // the log.
        LogUtil.i(
            "OpenNativeActivityUtil",
            "open activity:$activity, type:$type, param:$param, linkInfo:$linkInfo"
        )
        if (activity == null) {
            return
        }
        if (type == null) {
            return
        }
        // One try covers the block check and the whole dispatch, so an exception from a launcher
        // or a Gson parse ends the call quietly instead of reaching the caller.
        try {
            if (!isRedirectAllowed(type)) {
                return
            }
            // The event is built for every type, but only the MainActivity branch fills it in and
            // sends it.
            val event = MessageRedirectPageEvent()
            // The user is read once per call; the branches for 16, 17 and 37 treat a null user as
            // logged out and send the caller to LoginActivity.
            val userModel = UserUtil.getUser()
            when (type) {
                20 -> {
                    DataServiceFragment.launch(activity, 2, linkInfo)
                }
                100 -> {
                    PersonalSettingActivity.start(activity, linkInfo)
                }
                1000 -> {
                    Router.open(activity)
                }
                1 -> {
                    // Branches that carry an id skip the launch when param is null or empty, but a
                    // non-numeric param still launches with id 0: "abc" gives null from
                    // toLongOrNull, which becomes 0L.
                    if (!TextUtils.isEmpty(param)) {
                        DefaultWebFragment.launchWithoutLink(activity, "", param)
                    }
                }
                2 -> {
                    if (!TextUtils.isEmpty(param)) {
                        // Type 111 opens the same profile with the last argument 3 instead of 0;
                        // otherwise the two calls match.
                        ExpInfoProfileFragment.start(activity, linkInfo, param?.toLongOrNull() ?: 0L, 0, 0)
                    }
                }
                3 -> {
                    if (!TextUtils.isEmpty(param)) {
                        // The last argument is the only thing that differs between the competition
                        // branches: type 3 passes 0, and types 42, 43, 44 and 45 pass 10, 1000, 12
                        // and 11 with the same parsed id.
                        CompetitionMainFragment.openCompetition(activity, linkInfo, param?.toLongOrNull() ?: 0L, 0)
                    }
                }
                4 -> {
                    if (!TextUtils.isEmpty(param)) {
                        NewSchemeDetailFragment.open(activity, linkInfo, param?.toLongOrNull() ?: 0L, 0, source = 0)
                    }
                }
                6 -> {
                    FreeFragment.start(activity, linkInfo)
                }
                14 -> {
                    DefaultWebFragment.launchWithoutLink(activity, "", AppConfig.hostUrl + "offline/cardandcoupon.html?type=coupon")
                }
                16 -> {
                    //需要支付
                    userModel?.let {
                        // The login screen starts through the elvis operator only when userModel
                        // is null; a logged-in user gets the pay screen with their redCurrency
                        // value.
                        MyPayActivity.launch(activity, linkInfo, it.redCurrency)
                    }
                        ?: LoginActivity.LAUNCHER.start(activity, linkInfo)
                }
                17 -> {
                    userModel?.let {
                        MyMoneyActivity.start(activity, linkInfo)
                    }
                        ?: LoginActivity.LAUNCHER.start(activity, linkInfo)
                }
                18 -> {
                    MyOrderFragment.start(activity, linkInfo)
                }
                22 -> {
                    DataServiceFragment.launch(activity, 1, linkInfo)
                }
                23 -> {
                    if (!TextUtils.isEmpty(param)) {
                        MacauStarDetailNewFragment.launch(activity, linkInfo, param?.toLongOrNull() ?: 0L)
                    }
                }
                24 -> {
                    if (!TextUtils.isEmpty(param)) {
                        // The param must hold at least two comma-separated parts, and only the
                        // first two are used. Example: "123,456" builds hostUrl +
                        // "vuehtml/zhishu/odds/detail/123/456/YaPan"; "123" alone returns from the
                        // whole method.
                        val params = param?.split(",")
                        if (params == null || params.size < 2) {
                            return
                        }
                        DefaultWebFragment.launchWithoutLink(
                            activity,
                            "赔率详情",
                            AppConfig.hostUrl + "vuehtml/zhishu/odds/detail/" + params[0] + "/" + params[1] + "/YaPan"
                        )
                    }
                }
                25 -> {
                    // Unlike the other card-and-coupon pages, this one goes through launch with a
                    // null second argument instead of launchWithoutLink.
                    DefaultWebFragment.launch(activity, null, "", AppConfig.hostUrl + "offline/cardandcoupon.html?navhidden=1&type=card")
                }
                26 -> {
                    if (!TextUtils.isEmpty(param)) {
                        // The id is placed in the URL after parsing to Long, so "12x" becomes id=0
                        // instead of passing the raw text through.
                        DefaultWebFragment.launchWithoutLink(
                            activity,
                            "",
                            AppConfig.hostUrl + "offline/cardandcoupon.html?navhidden=1&type=cardDetail&id=" + (param?.toLongOrNull() ?: 0L)
                        )
                    }
                }
                27 -> {
                    DataServiceFragment.launch(activity, 0, linkInfo)
                }
                28 -> {
                    if (!TextUtils.isEmpty(param)) {
                        EloDetailPageFragment.launch(activity, linkInfo, param?.toLongOrNull() ?: 0L)
                    }
                }
                35 -> {
                    if (!TextUtils.isEmpty(param)) {
                        CustomerWebFragment.openCustomerWeb(activity, param)
                    }
                }
                36 -> {
                    UpdatePhoneNumberActivity.launch(activity)
                }
                37 -> {
                    // A logged-in user gets the member page and the method returns here, so the
                    // login fallback below runs only when no user is stored.
                    if (userModel != null) {
                        DefaultWebFragment.launchWithoutLink(activity, "会员详情", AppConfig.hostUrl + "html/memberDetail.html")
                        return
                    }
                    // The caller's LinkInfo object is changed in place, setting plat to "10"
                    // before login; a null linkInfo is passed on as null.
                    linkInfo?.apply {
                        plat = "10"
                    }
                    LoginActivity.LAUNCHER.start(activity, linkInfo)
                }
                38 -> {
                    FeedbackListFragment.start(activity)
                }
                39 -> {
                    // Gson returns null for a null or empty param, so the apply block is skipped;
                    // malformed JSON throws and lands in the outer catch.
                    val askExpModel = Gson().fromJson(param, AskExpModel::class.java)
                    askExpModel?.apply {
                        EditAskFragment.openEditAsk(activity, linkInfo, userId)
                    }
                }
                40 -> {
                    val jumpModel = Gson().fromJson(param, ExpertLeagueJumpModel::class.java)
                    // userId, leagueId and nickname come from the parsed JSON, and the last
                    // argument is fixed at 1.
                    jumpModel?.apply {
                        ExpLeagueFragment.start(linkInfo, activity, userId, leagueId, nickname, 1)
                    }
                }
                41 -> {
                    DefaultWebFragment.launchWithoutLink(activity, null, AppConfig.hostUrl + "offline/cardandcoupon.html?type=center")
                }
                42 -> {
                    if (!TextUtils.isEmpty(param)) {
                        CompetitionMainFragment.openCompetition(
                            activity,
                            linkInfo,
                            param?.toLongOrNull() ?: 0L,
                            10
                        )
                    }
                }
                43 -> {
                    if (!TextUtils.isEmpty(param)) {
                        CompetitionMainFragment.openCompetition(
                            activity,
                            linkInfo,
                            param?.toLongOrNull() ?: 0L,
                            1000
                        )
                    }
                }
                44 -> {
                    if (!TextUtils.isEmpty(param)) {
                        CompetitionMainFragment.openCompetition(
                            activity,
                            linkInfo,
                            param?.toLongOrNull() ?: 0L,
                            12
                        )
                    }
                }
                45 -> {
                    if (!TextUtils.isEmpty(param)) {
                        CompetitionMainFragment.openCompetition(
                            activity,
                            linkInfo,
                            param?.toLongOrNull() ?: 0L,
                            11
                        )
                    }
                }
                102 -> {
                    MessageFragment.launch(activity)
                }
                103 -> {
                    // The dialog needs supportFragmentManager, so it is shown only from a
                    // BaseActivity; other activities and a null param open nothing, while an empty
                    // string is still passed on.
                    if (activity is BaseActivity) {
                        param?.let {
                            WebDialog.factory.newInstance(activity.supportFragmentManager, "WebDialog", it).show()
                        }
                    }
                }
                104 -> {
                    // There is no emptiness check here: a null or non-numeric param is parsed as
                    // Int and falls back to 0.
                    NumLotteryDetailsFragment.LAUNCHER.start(activity, param?.toIntOrNull() ?: 0)
                }
                105 -> {
                    DefaultPlayerActivity.launch(activity, linkInfo, param)
                }
                106 -> {
                    CompetitionMainFragment.openCompetitionFromJson(activity, linkInfo, param)
                }
                107 -> {
                    DefaultWebFragment.launchWithoutLink(activity, null, AppConfig.hostUrl + "offline/cardandcoupon.html?type=free")
                }
                109 -> {
                    AskExpertListFragment.start(activity)
                }
                111 -> {
                    if (!TextUtils.isEmpty(param)) {
                        ExpInfoProfileFragment.start(
                            activity,
                            linkInfo,
                            param?.toLongOrNull() ?: 0L,
                            0,
                            3
                        )
                    }
                }
                112 -> {
                    if (!TextUtils.isEmpty(param)) {
                        NewSchemeDetailFragment.open(
                            activity, linkInfo, param?.toLongOrNull() ?: 0L, 0, source = 2
                        )
                    }
                }
                113 -> {
                    CelebrityActivity.launch(activity)
                }
                // Type 1003 shares this branch with 114, and param is passed through unparsed.
                114, 1003 -> {
                    NewUserPlayerFragment.launch(activity, linkInfo, param)
                }
                115 -> {
                    if (!TextUtils.isEmpty(param)) {
                        LiveFragment.launch(activity, param?.toLongOrNull() ?: 0L)
                    }
                }
                117 -> {
                    CommunityDetailsFragment.launch(activity, param)
                }
                118 -> {
                    MyProfileFragment.start(activity, param)
                }
                120 -> {
                    LiveListFragment.launch(activity)
                }
                1005 -> {
                    // This branch has its own try, so a launch failure is logged through LogUtil.e
                    // and never reaches the outer catch.
                    try {
                        SfcHitDetailStatisticsFragment.launch(activity, param?.toLongOrNull() ?: 0L)
                    } catch (e: Exception) {
                        LogUtil.e("exception", e.localizedMessage)
                    }
                }
                1006 -> {
                    BindPhoneFragment.launch(activity, null)
                }
                // 以下类型交给 MainActivity 处理
                125, 5, 7, 8, 9, 10, 11, 12, 13, 15, 29,
                108, 110, 116, 119, 1004, 2004, 2005, 2006 -> {
                    // The event carries the type and the raw param string; MainActivity decides
                    // what to open from them.
                    event.redirectType = type
                    event.redirectParam = param
                    // Inside MainActivity the event goes straight onto the default EventBus, so
                    // the running instance handles it without a new launch.
                    if (activity is MainActivity) {
                        EventBus.getDefault().post(event)
                    }
                    else {
                        val intent = Intent()
                        // putExtra accepts the event object under "native_skip" only because the
                        // event type is Serializable or Parcelable; the receiving side must read
                        // it under the same key.
                        intent.putExtra("native_skip", event)
                        intent.setClass(activity, MainActivity::class.java)
                        activity.startActivity(intent)
                    }
                }
            }
        }
        catch (e: Exception) {
            // Failures are printed and not rethrown, so callers cannot tell whether a page opened.
            e.printStackTrace()
        }
    }

    /**
     * 根据type string 来决定打开哪一个页面
     */
    fun openByTypeString(activity: Activity?, typeString: String, param: String) {
        // The mapping request is logged at error level on every call, whether or not the string is
        // recognised.
        LogUtil.e("OpenNativeActivityUtil", "typeString = $typeString param = $param")
        // Each push type string maps to one numeric redirect type. Any unrecognised string becomes
        // 0, which no branch in openNativeActivity handles, so nothing opens. Mapped codes still
        // go through the special-channel block: "TMESSAGEPUSH__SFC" becomes 13 and is dropped when
        // that flag is set.
        val type = when (typeString) {
            "TMESSAGEPUSH__URL" -> {
                1
            }
            "TMESSAGEPUSH__EXPERT" -> {
                2
            }
            "TMESSAGEPUSH__MATCH" -> {
                3
            }
            "TMESSAGEPUSH__THREAD" -> {
                4
            }
            "TMESSAGEPUSH__FAVORITE_EXPERT" -> {
                5
            }
            "TMESSAGEPUSH__SOCCER_REAL" -> {
                7
            }
            "TMESSAGEPUSH__BASKETBALL_REAL" -> {
                8
            }
            "TMESSAGEPUSH__FREE_THREAD" -> {
                6
            }
            "TMESSAGEPUSH__COUPON" -> {
                14
            }
            "TMESSAGEPUSH__RECHARGE" -> {
                16
            }
            "TMESSAGEPUSH__BALANCE" -> {
                17
            }
            "TMESSAGEPUSH__ORDER_GOODS" -> {
                18
            }
            "TMESSAGEPUSH__PANELLIST" -> {
                20
            }
            "TMESSAGEPUSH__MACAUS_MATCHLIST" -> {
                22
            }
            "TMESSAGEPUSH__MACAUS_MATCHPAGE" -> {
                23
            }
            "TMESSAGEPUSH__ODDS_CHANGE" -> {
                24
            }
            "TMESSAGEPUSH__HOMEPAGE" -> {
                29
            }
            "TMESSAGEPUSH__CROSS_TRADE" -> {
                19
            }
            "TMESSAGEPUSH__LEAGUE_MATCH" -> {
                21
            }
            "TMESSAGEPUSH__BASKETBALL_COURSE" -> {
                12
            }
            "TMESSAGEPUSH__CROSS_TRADE_PAY" -> {
                30
            }
            "TMESSAGEPUSH__SOCCER_COURSE" -> {
                11
            }
            "TMESSAGEPUSH__ELO_MATCHLIST" -> {
                27
            }
            "TMESSAGEPUSH__POINT_CARDLIST" -> {
                25
            }
            "TMESSAGEPUSH__POINT_CARDPAGE" -> {
                26
            }
            "TMESSAGEPUSH__ELO_MATCH" -> {
                28
            }
            "TMESSAGEPUSH__FAVORITE_MATCH" -> {
                15
            }
            "TMESSAGEPUSH_MATCH_LIVE_DETAIL" -> {
                42
            }
            "TMESSAGEPUSH__SOCCER_RESULTS" -> {
                9
            }
            "TMESSAGEPUSH__BASKETBALL_RESULTS" -> {
                10
            }
            "TMESSAGEPUSH__SFC" -> {
                13
            }
            "TMESSAGEPUSH__CARD_COUPON_CENTER" -> {
                41
            }
            "TMESSAGEPUSH__QUIZ_INDEX" -> {
                31
            }
            "TMESSAGEPUSH__QUIZ_HISTORY_BET" -> {
                32
            }
            "TMESSAGEPUSH__USER_SETTING" -> {
                100
            }
            "TMESSAGEPUSH__MESSAGE_CENTER" -> {
                102
            }
            "TMESSAGEPUSH__NUMBER_GAME" -> {
                104
            }
            "TMESSAGEPUSH__VIDEO" -> {
                105
            }
            "TMESSAGEPUSH__SUBJECT_QUIZ_INDEX" -> {
                33
            }
            "TMESSAGEPUSH__H5_URL_REDIRECT_MODEL" -> {
                34
            }
            "liveRoom" -> {
                // Example: "liveRoom" with param "42" maps to 115, which opens LiveFragment with
                // the live id 42L.
                115
            }
            "WISH_CARD_LIST" -> {
                109
            }
            "AI_EXPERT" -> {
                111
            }
            "AI_THREAD" -> {
                112
            }
            "USER_INFO" -> {
                110
            }
            else -> {
                0
            }
        }
        // linkInfo is left at its default null, so pages opened from push strings get no LinkInfo.
        openNativeActivity(activity, type, param)
    }
}
