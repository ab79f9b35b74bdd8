/*
 * Holds the app-wide switch configuration: it starts from the copy cached under "SwitchManager",
 * is refreshed by fetchSwitches, and applySwitches derives the dependent state from it.
 * applySwitches runs once when the object initializes and again after each successful fetch. It
 * updates the enable LiveData, the privacy data-collection flag, the report intervals, the image
 * keys and the stored article switches. The flag getters read switchConfig on each call, so they
 * reflect the latest config, while the channel checks read the build channel.
 */
package com.netease.lottery.manager

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.netease.lottery.app.Lottery
import com.netease.lottery.event.UpdateSwitchEvent
import com.netease.lottery.manager.privacy.PrivacyManager
import com.netease.lottery.model.ApiSharePullNewSwitch
import com.netease.lottery.model.ApiSwitch
import com.netease.lottery.model.ApiSwitchBase
import com.netease.lottery.model.DataReportInfo
import com.netease.lottery.model.NanoLiveParamModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.network.websocket.livedata.WSStatus
import com.netease.lottery.network.websocket.livedata.WSStatusLiveData
import com.netease.lottery.util.CacheUtil
import com.netease.lottery.util.ChannelUtil
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.theme.ThemeHelper
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus
import json.JsonUtils

/**
 * 全局ui/功能开关
 */
object SwitchManager {

    private var nanoLiveParamModel: NanoLiveParamModel? = null

    @JvmStatic
    fun fetchSwitches() {
        // A response without data leaves every value untouched. Otherwise the config is kept in
        // memory, two string flags are mirrored to SpUtil with "0" when absent, and the object is
        // cached for the next start. applySwitches then runs before UpdateSwitchEvent is posted,
        // so subscribers already see the new derived values.
        RetrofitClient.getApi().getSwitches("15.3.0")
            .enqueue(object : BaseCallback<ApiSwitch?>() {
                override fun onSuccess(apiSwitch: ApiSwitch?) {
                    if (apiSwitch?.data == null) {
                        return
                    }
                    switchConfig = apiSwitch.data
                    //更新文章开关缓存
                    val articleRecommendSwitch = apiSwitch.data?.configInfo?.articleRecommendSwitch ?: "0"
                    SpUtil.putString("article_recommend_switch", articleRecommendSwitch)
                    //更新秒聊频道缓存
                    val miliaoEnable = apiSwitch.data?.configInfo?.miliaoEnable ?: "0"
                    SpUtil.putString("miliao_enable", miliaoEnable)
                    CacheUtil.saveObject(switchConfig, "SwitchManager")
                    applySwitches()
                    EventBus.getDefault().post(UpdateSwitchEvent())
                }
            })
    }

    @JvmStatic
    fun fetchSharePullNewSwitch(){
        // Only share_pullNew is persisted; isSharePullNewEnabled reads it back from SpUtil and
        // returns false until a fetch has stored it.
        RetrofitClient.getApi().getSharePullNewSwitch()
            .enqueue(object:BaseCallback<ApiSharePullNewSwitch>(){
                override fun onSuccess(result: ApiSharePullNewSwitch?) {
                    result?.data?.let {
                        SpUtil.putBoolean("switch_share_pullnew",it.share_pullNew)
                    }

                }
            })
    }

    /**
     * Seeded from the object cached by fetchSwitches, so switches from the previous run apply
     * before any network response arrives; the nullable cast lets it stay null when nothing is
     * cached.
     */
    private var switchConfig: ApiSwitchBase? = CacheUtil.getObject("SwitchManager") as ApiSwitchBase?

    private val enableLiveData = MutableLiveData<Boolean>()

    /**
     * Replaces the config only; applySwitches does not run, so enableLiveData, intervals, image
     * keys and article switches keep their earlier values until the next fetch.
     */
    fun setSwitchConfig(switchConfig: ApiSwitchBase?) {
        this.switchConfig = switchConfig
    }

    fun getSwitchConfig(): ApiSwitchBase? {
        return switchConfig
    }

    /**
     * Example with x=9 and y=16 on a 1080 px wide screen: 9/16*1080 = 607.5, plus
     * match_live_bottom_height (say 100 px) gives 707, returned unless 200 dp converts to more
     * pixels. With no model or y <= 0 the height is 0 and the 200 dp minimum is returned.
     */
    fun getNanoLiveBottomHeight(context: Context): Int {
        val nanoLiveParam = switchConfig?.configInfo?.nano_basketball_live_param
        if (nanoLiveParam != null) {
            val gson = Gson()
            // When the config carries no parameter, the model parsed by an earlier call is reused.
            nanoLiveParamModel = gson.fromJson(nanoLiveParam, NanoLiveParamModel::class.java)
        }
        var height = 0f
        height = if ((nanoLiveParamModel?.y ?: 0f) > 0) (nanoLiveParamModel?.x
                ?: 0f) / (nanoLiveParamModel?.y
                ?: 0f) * DeviceUtil.getScreenWidth(Lottery.getContext()) + context.resources.getDimension(
            R.dimen.match_live_bottom_height
        ) else 0f
        return Math.max(height.toInt(), DeviceUtil.dip2px(Lottery.getContext(), 200f))
    }

    private var dataReportInfo: DataReportInfo? = null

    private var nosImgKeys = emptyList<String>()

    fun getNosImgKeys(): List<String> = nosImgKeys

    /**
     * Config values are multiplied by 1000, so they are seconds; without report info the defaults
     * give 5000 ms and 300000 ms.
     */
    fun getMinDataIntervalMs() = (dataReportInfo?.minData ?: 5L) * 1000L

    fun getGapMs() = (dataReportInfo?.gap ?: 300L) * 1000L

    /**
     * Read once at object initialization, so a miliao_enable value written by a later
     * fetchSwitches reaches isMiliaoChannel only after the process restarts.
     */
    private val miliaoEnable = SpUtil.getString("miliao_enable", "0")

    fun getEnableLiveData() = enableLiveData

    val isX5WebViewEnabled get() = SwitchManager.switchConfig?.configInfo?.isX5WebCore ?: false

    /**
     * Same value that applySwitches posts to enableLiveData: true unless the channel switch is
     * exactly 0, including when no config is loaded.
     */
    @JvmStatic
    val isChannelBlocked get() = !(switchConfig?.switchInfo?.channel == 0)

    @JvmStatic
    val isSpecialChannel get() = ChannelUtil.getChannel(Lottery.getContext()).run {
        startsWith("oppo_") || startsWith("miliao_") || startsWith("samsung_") || startsWith("360_")
    }

    @JvmStatic
    val isMiliaoChannel get() = miliaoEnable != "1" && ChannelUtil.getChannel(Lottery.getContext()).startsWith("miliao_")

    /**
     * Prefixes carry no underscore, so any channel beginning with these letters matches.
     */
    @JvmStatic
    val isHuaweiOrHonorChannel get() = ChannelUtil.getChannel(Lottery.getContext()).run { startsWith("huawei") || startsWith("honor") }

    @JvmStatic
    val isVivoChannel get() = ChannelUtil.getChannel(Lottery.getContext()).startsWith("vivo_")

    /**
     * The isSpecialChannel prefixes plus vivo_.
     */
    @JvmStatic
    val isVivoOrOtherChannel get() = ChannelUtil.getChannel(Lottery.getContext()).run {
        startsWith("vivo_") || startsWith("oppo_") || startsWith("miliao_") || startsWith("samsung_") || startsWith("360_")
    }

    /**
     * The "Off" checks are true only for an explicit 0; a missing config or field counts as not
     * off, and isMixturePayOn likewise needs an explicit 1.
     */
    @JvmStatic
    val isCollectDataOff get() = switchConfig?.switchInfo?.collectData == 0

    @JvmStatic
    val isChatGiftOff get() = switchConfig?.switchInfo?.chatGiftSwitch == 0

    /** Gift animations play unless the gift switch is off. */
    @JvmStatic
    fun isGiftAnimOpen() = !isChatGiftOff

    @JvmStatic
    val isMixturePayOn get() = switchConfig?.switchInfo?.mixturePay == 1

    @JvmStatic
    val isJdPayOff get() = switchConfig?.switchInfo?.jdPayAN == 0

    @JvmStatic
    val isAliPayAnOff get() = switchConfig?.switchInfo?.aliPayAN == 0

    @JvmStatic
    val isWeXinPayOff get() = switchConfig?.switchInfo?.weXinPayAN == 0

    @JvmStatic
    val isJdPayFlagOff get() = switchConfig?.switchInfo?.jdPayFlagAN == 0

    @JvmStatic
    val isUrsWapHttpsOff get() = switchConfig?.switchInfo?.ursWapSHttps == 0

    @JvmStatic
    val isChannelIndexOff get() = switchConfig?.switchInfo?.channelIndex == 0

    @JvmStatic
    val isSharePullNewEnabled get() = SpUtil.getBoolean("switch_share_pullnew",false)

    /** Before consent to the privacy policy the app runs in its basic ("before") mode. */
    @JvmStatic
    fun isBeforeMode() = !PrivacyManager.isAgreed()

    @JvmStatic
    val isSurpriseMatchOff get() = switchConfig?.switchInfo?.surprise_match == 0

    @JvmStatic
    fun isPlayHidden() = switchConfig?.switchInfo?.playSwitch == 0

    @JvmStatic
    fun isDishroadHidden() = switchConfig?.switchInfo?.dishroadSwitch == 0

    /** SwitchInfo holds no switch for the betting (TCM) entries of the older screens: they stay hidden. */
    @JvmStatic
    fun isTcmOpen() = false

    /**
     * Unavailable unless the status is OPEN and isDisconnected() returns exactly false; a null
     * result counts as unavailable.
     */
    val isWsUnavailable: Boolean get() = WSStatusLiveData.value != WSStatus.OPEN || WSStatusLiveData.isDisconnected() != false

    private fun applySwitches() {
        LogUtil.i("SwitchManager",switchConfig.toString())
        // Enabled unless the channel switch is exactly 0, so a missing config keeps features
        // enabled.
        val switch = !(switchConfig?.switchInfo?.channel != null && switchConfig?.switchInfo?.channel == 0)
        enableLiveData.postValue(switch)
        PrivacyManager.setCollectDataOff(isCollectDataOff)
        parseDataReportInfo()
        storeArticleSwitch()
        // postValue is asynchronous, so this uses the value just computed
        if (switch) {
            // When enabled, any user theme other than MODE_NIGHT_NO is reset to light mode, both
            // for the running app and in the stored theme preference.
            if (ThemeHelper.getUserTheme() != AppCompatDelegate.MODE_NIGHT_NO) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                ThemeHelper.setUserTheme(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
        // A null parse result falls back to an empty list.
        nosImgKeys = JsonUtils.fromJson(switchConfig?.configInfo?.nos_img_key, object : TypeToken<List<String>>() {}) ?: emptyList()
    }

    /**
     * 读取开关中的三位开关字符串，按位写入精华帖开关和社区精选开关
     */
    private fun storeArticleSwitch() {
        // Example: "101" gives homepage "0" and community "1"; "011" gives "0" for both because
        // the first digit gates the others. "12" is logged and skipped, leaving the stored values
        // unchanged.
        val value = switchConfig?.configInfo?.articleSwitch ?: return
        if (value.length != 3 || value.any { it != '0' && it != '1' }) {
            LogUtil.w("SwitchManager", "ignore invalid articleSwitch: $value")
            return
        }
        val highQuality = value[0] == '1'
        val homepage = if (highQuality && value[1] == '1') "1" else "0"
        val community = if (highQuality && value[2] == '1') "1" else "0"
        SpUtil.putString(UserUtil.KEY_HOMEPAGE_ARTICLE_SWITCH, homepage)
        SpUtil.putString(UserUtil.KEY_COMMUNITY_ARTICLE_SWITCH, community)
        LogUtil.d("SwitchManager", "store articleSwitch=$value, homepage=$homepage, community=$community")
    }

    /**
     * Without data_report_info the field resets to null, so the interval getters fall back to
     * their defaults rather than keeping older values.
     */
    private fun parseDataReportInfo() {
        val info = switchConfig?.configInfo?.data_report_info
        dataReportInfo = if (info != null) {
            Gson().fromJson(info, DataReportInfo::class.java)
        } else {
            null
        }
    }

    /**
     * Must stay after every property initializer: Kotlin runs them in source order, and an earlier
     * init would have its nosImgKeys and dataReportInfo results overwritten by their initializers.
     */
    init {
        applySwitches()
    }

}
