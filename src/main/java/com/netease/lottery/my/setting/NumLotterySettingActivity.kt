/*
 * Shows on/off switches for draw reminders on five number lotteries, kept in sync with the server
 * and with local shared preferences. On create, and again after each login event, loadSettings
 * fetches the flags, stores them in settingInfo, and passes them to saveSettings. saveSettings
 * writes every non-null flag to preferences and then repaints the switch images. A tap on a switch
 * sends the full set of flags with one of them inverted. Only when the server accepts does the
 * local copy flip that flag and save again, so the screen changes after a round trip rather than
 * optimistically.
 */
package com.netease.lottery.my.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.netease.lottery.R
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.SwipeBackBaseActivity
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.manager.ToastManager
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.NumLotterySettingInfo
import com.netease.lottery.network.ApiCallback
import com.netease.lottery.network.ApiClient
import com.netease.lottery.util.ActivityUtil
import com.netease.lottery.util.SharedPrefsUtil
import com.netease.lottery.widget.LoadingDialog
import android.widget.ImageView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NumLotterySettingActivity : SwipeBackBaseActivity(), View.OnClickListener {


    /**
     * JvmStatic lets Java callers write NumLotterySettingActivity.start(ctx) without going through
     * Companion.
     */
    companion object {

        /**
         * 启动开奖提醒设置页面
         * @param context ctx
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, NumLotterySettingActivity::class.java))
        }

    }

    /**
     * Last server-confirmed flags; stays null until the first successful load, and both toggle
     * paths read it as their baseline.
     */
    private var settingInfo: NumLotterySettingInfo? = null
    /**
     * The one dialog this screen tracks; showLoading replaces or clears it.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Each lazy lookup runs on first read and caches the result, so the first read must come after
     * setContentView in onCreate.
     */
    private val vDoubleBallOpen by lazy { findViewById<ImageView>(R.id.vDoubleBallOpen) }
    private val vSuperLotteryOpen by lazy { findViewById<ImageView>(R.id.vSuperLotteryOpen) }
    private val vThreeDOpen by lazy { findViewById<ImageView>(R.id.vThreeDOpen) }
    private val vFast3Open by lazy { findViewById<ImageView>(R.id.vFast3Open) }
    private val vFast5Open by lazy { findViewById<ImageView>(R.id.vFast5Open) }
    private val back by lazy { findViewById<View>(R.id.back) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.numlottery_setting_activity)
        vDoubleBallOpen.setOnClickListener(this)
        vSuperLotteryOpen.setOnClickListener(this)
        vThreeDOpen.setOnClickListener(this)
        vFast3Open.setOnClickListener(this)
        vFast5Open.setOnClickListener(this)
        back.setOnClickListener(this)

        // The fetch is asynchronous, so switches show the layout's default images until the
        // response arrives.
        loadSettings()

        // 事件订阅
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 事件反注册
        EventBus.getDefault().unregister(this)
    }


    /**
     * 显示/隐藏加载中
     * @param isShow true：显示，false：隐藏
     */
    fun showLoading(isShow: Boolean) {
        // Any dialog already showing is dismissed first, so back-to-back calls never leave an
        // orphaned dialog on screen.
        loadingDialog?.let {
            it.dismissLoading()
            loadingDialog = null
        }
        if (isShow) {
            loadingDialog = LoadingDialog(this)
            loadingDialog?.showLoading()
        }
    }

    /**
     * 切换指定彩票设置的开关状态
     * @param name: 彩票名称
     */
    private fun toggleSetting(name: String) {
        try {
            showLoading(true)
            // Starts from a copy of the current flags with null mapped to false, so the request
            // always carries all five values.
            val settingArg = NumLotterySettingInfo()
            settingArg.numberGameDoubleBall = settingInfo?.numberGameDoubleBall ?: false
            settingArg.numberGameThreeD = settingInfo?.numberGameThreeD ?: false
            settingArg.numberGameSuperLotto = settingInfo?.numberGameSuperLotto ?: false
            settingArg.numberGameFast3 = settingInfo?.numberGameFast3 ?: false
            settingArg.numberGameFast5 = settingInfo?.numberGameFast5 ?: false

            // The inverted default means a flag that is null becomes false. For example, with
            // settingInfo still null, every flag sent is false, including the tapped one. A name
            // matching no branch resends the current flags unchanged.
            when (name) {
                "numberGameDoubleBall" -> {
                    settingArg.numberGameDoubleBall = !(settingInfo?.numberGameDoubleBall ?: true)
                }
                "numberGameThreeD" -> {
                    settingArg.numberGameThreeD = !(settingInfo?.numberGameThreeD ?: true)
                }
                "numberGameSuperLotto" -> {
                    settingArg.numberGameSuperLotto = !(settingInfo?.numberGameSuperLotto ?: true)
                }
                "numberGameFast3" -> {
                    settingArg.numberGameFast3 = !(settingInfo?.numberGameFast3 ?: true)
                }
                "numberGameFast5" -> {
                    settingArg.numberGameFast5 = !(settingInfo?.numberGameFast5 ?: true)
                }
            }

            val call = ApiClient.getApiService().updateNumLotterySetting(
                    settingArg.numberGameDoubleBall ?: false,
                    settingArg.numberGameThreeD ?: false,
                    settingArg.numberGameSuperLotto ?: false,
                    settingArg.numberGameFast3 ?: false,
                    settingArg.numberGameFast5 ?: false)
            call.enqueue(object : ApiCallback<ApiBase>() {
                // The dialog is dismissed before the finished check, so it is cleared even when no
                // toast is shown.
                override fun onFailure(code: Int, msg: String) {
                    try {
                        showLoading(false)
                        if (ActivityUtil.isActivityFinished(this@NumLotterySettingActivity)) {
                            return
                        }
                        // The network-error code gets a fixed string resource; any other code
                        // shows the server's message as given.
                        if (code == AppConfig.NETWORK_ERROR_CODE) {
                            ToastManager.show(R.string.default_network_error)
                        } else {
                            ToastManager.show(msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The response body is not read; success only means the requested value was
                // accepted.
                override fun onSuccess(model: ApiBase) {
                    try {
                        showLoading(false)
                        // This flips the flag already held rather than copying settingArg, so it
                        // stays unchanged if settingInfo or that field is null.
                        when (name) {
                            "numberGameDoubleBall" -> settingInfo?.numberGameDoubleBall?.let { settingInfo?.numberGameDoubleBall = !it }
                            "numberGameThreeD" -> settingInfo?.numberGameThreeD?.let { settingInfo?.numberGameThreeD = !it }
                            "numberGameSuperLotto" -> settingInfo?.numberGameSuperLotto?.let { settingInfo?.numberGameSuperLotto = !it }
                            "numberGameFast3" -> settingInfo?.numberGameFast3?.let { settingInfo?.numberGameFast3 = !it }
                            "numberGameFast5" -> settingInfo?.numberGameFast5?.let { settingInfo?.numberGameFast5 = !it }
                        }
                        // Saving also repaints the switches, which is how the tap becomes visible.
                        settingInfo?.let {
                            saveSettings(it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载数字彩票设置
     */
    private fun loadSettings() {
        try {
            showLoading(true)
            // Also called from loginMessage, so a later response simply overwrites settingInfo.
            val call = ApiClient.getApiService().getNumLotterySetting()
            call.enqueue(object : ApiCallback<ApiBaseKotlin<NumLotterySettingInfo>>() {
                override fun onFailure(code: Int, msg: String) {
                    try {
                        showLoading(false)
                        if (ActivityUtil.isActivityFinished(this@NumLotterySettingActivity)) {
                            return
                        }
                        if (code == AppConfig.NETWORK_ERROR_CODE) {
                            ToastManager.show(R.string.default_network_error)
                        } else {
                            ToastManager.show(msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccess(model: ApiBaseKotlin<NumLotterySettingInfo>) {
                    try {
                        showLoading(false)
                        // A response without data leaves settingInfo, the preferences and the
                        // switches as they were.
                        model?.data?.let {
                            settingInfo = it
                            saveSettings(it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 刷新开奖提醒设置界面上的开关
     * @param info: 开奖提醒信息
     */
    private fun updateSwitches(info: NumLotterySettingInfo) {
        // Guards against a response arriving after the screen has closed.
        if (ActivityUtil.isActivityFinished(this)) {
            return
        }
        // A null flag leaves its switch image untouched rather than forcing it off.
        info.numberGameDoubleBall?.let {
            vDoubleBallOpen.setImageResource(if (it) R.mipmap.turn_on else R.mipmap.turn_off)
        }
        info.numberGameSuperLotto?.let {
            vSuperLotteryOpen.setImageResource(if (it) R.mipmap.turn_on else R.mipmap.turn_off)
        }
        info.numberGameThreeD?.let {
            vThreeDOpen.setImageResource(if (it) R.mipmap.turn_on else R.mipmap.turn_off)
        }
        info.numberGameFast3?.let {
            vFast3Open.setImageResource(if (it) R.mipmap.turn_on else R.mipmap.turn_off)
        }
        info.numberGameFast5?.let {
            vFast5Open.setImageResource(if (it) R.mipmap.turn_on else R.mipmap.turn_off)
        }
    }

    /**
     * 将设置信息与本地同步
     * @param info: 设置信息
     */
    private fun saveSettings(info: NumLotterySettingInfo) {
        // The preference keys are the same strings that onClick passes to toggleSetting, one key
        // per lottery.
        info.numberGameDoubleBall?.let {
            SharedPrefsUtil.putBoolean("numberGameDoubleBall", it)
        }
        info.numberGameSuperLotto?.let {
            SharedPrefsUtil.putBoolean("numberGameSuperLotto", it)
        }
        info.numberGameThreeD?.let {
            SharedPrefsUtil.putBoolean("numberGameThreeD", it)
        }
        info.numberGameFast3?.let {
            SharedPrefsUtil.putBoolean("numberGameFast3", it)
        }
        info.numberGameFast5?.let {
            SharedPrefsUtil.putBoolean("numberGameFast5", it)
        }
        // Preferences are written before the repaint, and the repaint itself returns early once
        // the activity is finished.
        updateSwitches(info)
    }

    /**
     * Maps each switch view to the field name used by toggleSetting and in the preferences; note
     * that vSuperLotteryOpen maps to numberGameSuperLotto.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {
                finish()
            }
            R.id.vDoubleBallOpen -> {
                toggleSetting("numberGameDoubleBall")
            }
            R.id.vThreeDOpen -> {
                toggleSetting("numberGameThreeD")
            }
            R.id.vSuperLotteryOpen -> {
                toggleSetting("numberGameSuperLotto")
            }
            R.id.vFast3Open -> {
                toggleSetting("numberGameFast3")
            }
            R.id.vFast5Open -> {
                toggleSetting("numberGameFast5")
            }
        }
    }

    /**
     * 登录成功后的事件处理，重新加载设置
     */
    @Subscribe
    fun loginMessage(event: LoginEvent?) {
        // A null event is ignored; any other login reloads the flags, since they may differ for
        // the newly signed-in account.
        if (event == null) {
            return
        }
        loadSettings()
    }

}
