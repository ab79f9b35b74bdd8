/*
 * Runs the settings screen: it wires each settings row to tracking calls and navigation, keeps a
 * do-not-disturb switch stored in SpUtil under "push_dont_trouble", and runs an upgrade check with
 * loading and download-progress dialogs. In onCreate it reads the widget red-dot flag, binds all
 * listeners in initView and registers for EventBus. It unregisters in onDestroy. A switch tap
 * passes the privacy check, then goes to toggleDontTroubleMode. That either flips the stored value
 * or sends the user to system notification settings and sets returnedFromPushSettings. onResume
 * consumes that flag, then calls refreshPushSwitch to redraw the icon from stored state.
 */
package com.netease.lottery.my.setting

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.netease.ASMPrivacyUtil
import com.netease.lotterynews.R
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.base.SwipeBackBaseActivity
import com.netease.lottery.competition.LiveRemind.setting.LiveRemindSettingFragment
import com.netease.lottery.databinding.MySettingActivityBinding
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.galaxy2.bean.EntryxEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.popup.dialog.PrivacyAgreementDialog
import com.netease.lottery.manager.privacy.PrivacyManager
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.my.MyPageTracker
import com.netease.lottery.my.setting.theme_setting.ThemeSettingFragment
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.numLottery.numLotterySetting.NumLotterySettingFragment
import com.netease.lottery.push.PushManager
import com.netease.lottery.upgrade.UpgradeManager
import com.netease.lottery.util.DataStoreUtils
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.LoadingDialogHelper
import app.analytics2.GalaxyTracker

class MySettingActivity : SwipeBackBaseActivity() {
    //检查版本对话框
    private var popupDialog: LoadingDialogHelper? = null
    /**
     * Created in onDownloadAttached, updated by onProgress and dismissed by onFailure or
     * onSuccess; it stays null if no download is attached, so those calls do nothing.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Null until initPageInfo builds it, so every click handler uses safe calls and sends nothing
     * while it is null.
     */
    private var entryEvent: EntryxEvent? = null

    private val binding by lazy { MySettingActivityBinding.inflate(layoutInflater) }
    /**
     * Holds the value last computed by refreshPushSwitch; toggleDontTroubleMode stores its
     * negation, so it must be current before a toggle.
     */
    private var dontTroubleOn = true //免打扰是否开启

    /**
     * Read in onCreate before initView uses it. It defaults to true when nothing is stored, and is
     * cleared for good once the widget row is tapped.
     */
    private var widgetDotShown = false //是否显示小组件小红点

    //前往系统通知设置页需要用户操作，通常 onResume 中去刷新状态
    private var returnedFromPushSettings = false

    companion object Launcher {
        /**
         * A null context returns without launching; the link info travels as the "LINK_INFO"
         * extra.
         */
        fun start(context: Context?, linkInfo: LinkInfo?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, MySettingActivity::class.java)
            intent.putExtra("LINK_INFO", linkInfo)
            ASMPrivacyUtil.startActivitySafely(context, intent)
        }
    }

    /**
     * 刷新免打扰模式开关
     */
    private fun refreshPushSwitch() {
        try {
            // Restricted users return early, leaving dontTroubleOn and the icon as they were.
            if (UserUtil.isRestricted(this)) {
                return
            }
            val enabled = PushManager
            // 推送可用 且 免打扰模式未被关闭
            val isNotDontTrouble =
                if (enabled.isPushAvailable) SpUtil.getBoolean("push_dont_trouble", true) else false
            dontTroubleOn = isNotDontTrouble
            binding.openTrouble.setImageResource(if (dontTroubleOn) R.drawable.turn_on else R.drawable.turn_off)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Used only when privacy agreement is still missing: confirm records the agreement and then
     * toggles, while cancel leaves everything unchanged.
     */
    class DontTroubleListener(private val activity: MySettingActivity) :
        PrivacyAgreementDialog.PrivacyActionListener {
        override fun onConfirm() {
            PrivacyManager.setAgreed(true)
            activity.toggleDontTroubleMode()
        }

        override fun onCancel() {}
    }

    private fun toggleDontTroubleMode() {
        val enabled = PushManager
        // With notifications off nothing is toggled; the dialog offers the system settings page,
        // and onResume reconciles state afterwards.
        if (!enabled.isNotificationEnabled()) {
            NormalDialog.NormalDialogBuilder(this)
                .setMessage("开启消息推送后，自动为您开启免打扰模式")
                .setNegativeButton("取消", null)
                .setPositiveButton("去开启") {
                    // 标记为外部跳转，待 onResume 再行刷新
                    returnedFromPushSettings = true
                    PushManager.openNotificationSettings(this)
                }
                .build()
                .show()
            return
        }
        // Example: with dontTroubleOn true it tracks false and saves false, and the refresh then
        // reads false (push available) and shows turn_off.
        enabled.pushEnabled = true
        MyPageTracker.trackSettingsToggleDnd(!dontTroubleOn)
        // 免打扰模式记录
        SpUtil.saveBoolean("push_dont_trouble", !dontTroubleOn)
        // 刷新状态
        refreshPushSwitch()
        // Runs after the new value is saved, so the upload happens with the updated preference in
        // place.
        enabled.uploadRegistration()
    }

    /**
     * 检查版本号
     */
    private fun checkForUpdate() {
        val inst = UpgradeManager
        // onCheckStarted and onCheckFinished bracket the loading dialog through
        // showUpgradeLoading. The download callbacks drive progressDialog. UI refreshes are posted
        // to a view so they run from the main thread's queue.
        inst.checkUpgrade(this, object : UpgradeManager.UpgradeDownloadListener {
            override fun onCheckStarted() {
                showUpgradeLoading(true)
            }

            override fun onCheckFailed() {
                ToastHelper.showToast("获取版本信息失败")
            }

            override fun onCheckFinished() {
                showUpgradeLoading(false)
            }

            override fun onUpToDate() {
                binding.back.post {
                    refreshUpdateEntry()
                    ToastHelper.showToast("当前为最新版本")
                }
            }

            override fun onDownloadAttached() {
                progressDialog = ProgressDialog(this@MySettingActivity)
                progressDialog?.setMessage("下载进度")
                progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                progressDialog?.max = 100
                progressDialog?.isIndeterminate = false
                progressDialog?.show()
            }

            override fun onProgress(progress: Float) {
                // Progress is scaled to the dialog max of 100 and truncated, e.g. 0.375 becomes
                // 37.
                progressDialog?.progress = (progress * 100).toInt()
            }

            override fun onFailure() {
                progressDialog?.dismiss()
                binding.about.post {
                    refreshUpdateEntry()
                    ToastHelper.showToast("下载新版本失败")
                }
            }

            override fun onSuccess() {
                progressDialog?.dismiss()
                binding.about.post {
                    refreshUpdateEntry()
                    // The version entry is refreshed first, then installation of the downloaded
                    // package starts.
                    UpgradeManager.installDownloadedApk(this@MySettingActivity)
                }
            }
        }, null)
    }

    private fun refreshUpdateEntry() {
        // Types 0 and any unknown value show the version name with no dot; 1 shows the install
        // label and 2 the update label, both with the dot visible.
        when (UpgradeManager.upgradeType) {
            0 -> {
                binding.versionDot.visibility = View.INVISIBLE
                binding.versionText.text = DeviceUtil.getVersionName()
            }

            1 -> {
                binding.versionDot.visibility = View.VISIBLE
                binding.versionText.text = "安装新版本"
            }

            2 -> {
                binding.versionDot.visibility = View.VISIBLE
                binding.versionText.text = "有更新"
            }
            else -> {
                binding.versionDot.visibility = View.INVISIBLE
                binding.versionText.text = DeviceUtil.getVersionName()
            }
        }
    }

    private fun initView() {
        //后退
        binding.back.setOnClickListener { finish() }

        //个人设置
        binding.personalSetting.setOnClickListener {
            MyPageTracker.trackOpenPersonalSettings()
            if (UserUtil.isLoggedIn()) {
                entryEvent?.let { it.tag = "个人设置" }
                entryEvent?.let { it._pm = "设置页" }
                entryEvent?.send()
                // The link uses _pm just set to "设置页"; if entryEvent is null the source is null.
                val linkInfo = pageInfo.createLinkInfo(entryEvent?._pm, "")
                PersonalSettingActivity.start(this, linkInfo)
            } else {
                // Logged-out users are sent to login with a link carrying "9" instead of opening
                // personal settings.
                val linkInfo = pageInfo.createLinkInfo("", "9")
                LoginActivity.LAUNCHER.startWithLink(this, linkInfo)
            }
            GalaxyTracker.logEvent("Setting", "个人设置")
        }

        //主题设置
        binding.themeSetting.setOnClickListener {
            MyPageTracker.trackOpenDarkModeSetting()
            ThemeSettingFragment.start(this)
        }

        //推送设置
        binding.pushSetting.setOnClickListener {
            MyPageTracker.trackOpenPushSettings()
            MyPushActivity.start(this)
            GalaxyTracker.logEvent("Setting", "推送设置")

            entryEvent?.let { it.tag = "推送设置" }
            entryEvent?.let { it._pm = "设置页" }
            entryEvent?.send()
        }

        //比赛提醒
        binding.liveRemindSetting.setOnClickListener {
            MyPageTracker.trackOpenMatchReminderSettings()
            val linkInfo = pageInfo.createLinkInfo()
            LiveRemindSettingFragment.start(this, linkInfo)
        }
        // These channels hide the number-lottery row; its click listener is still attached below
        // but cannot be reached.
        if (SwitchManager.isHuaweiOrHonorChannel || SwitchManager.isVivoOrOtherChannel) {
            binding.numLotterySetting.visibility = View.GONE
        }
        //数字彩
        binding.numLotterySetting.setOnClickListener {
            MyPageTracker.trackOpenNumLotteryReminder()
            NumLotterySettingFragment.launch(this)
            GalaxyTracker.logEvent("NumLottery", "数字彩-提醒")
        }

        //当前版本
        if (!UpgradeManager.isUpgradeChannelAllowed) {
            // When upgrades are not allowed, the row is collapsed to 1 pixel and its children are
            // hidden, and no click listener is attached.
            binding.currentVersion.layoutParams.height = 1
            for (i in 0 until binding.currentVersion.childCount) {
                binding.currentVersion.getChildAt(i).visibility = View.GONE
            }
        } else {
            binding.currentVersion.setOnClickListener {
                MyPageTracker.trackCheckVersion()
                checkForUpdate()
                GalaxyTracker.logEvent("Setting", "当前版本")
            }
        }

        //联系我们
        binding.tellWe.setOnClickListener {
            MyPageTracker.trackOpenContact()
            startActivity(Intent(this, LinkWeActivity::class.java))
            GalaxyTracker.logEvent("Setting", "联系我们")

            entryEvent?.let { it.tag = "联系我们" }
            entryEvent?.let { it._pm = "设置页" }
            entryEvent?.send()
        }

        //第三方SDK
        binding.thirdSdk.setOnClickListener {
            MyPageTracker.trackOpenPrivacyInventory()
            GalaxyTracker.logEvent("Personal", "个人信息共享清单")
            val url = "${AppConfig.hostUrl}html/appsdklist.html"
            DefaultWebFragment.launch(
                this, null, title = getString(R.string.third_sdk_text), url = url
            )
        }

        //个人信息收集清单
        binding.collectPermissionList.setOnClickListener {
            MyPageTracker.trackOpenCollectInventory()
            val isLogin = UserUtil.isLoggedIn()
            if (!isLogin) {
                // Logged-out users go to login and the collection list is not opened.
                LoginActivity.LAUNCHER.startWithLink(this, linkInfo)
                return@setOnClickListener
            }
            //个人信息收集清单
            val url = "${AppConfig.hostUrl}offline/sdkcollectlist.html"
            DefaultWebFragment.launch(
                this, null, title = "个人信息收集清单", url = url,
            )
        }

        //权限申请与使用情况
        binding.permissionApplicationAndUsageInstructions.setOnClickListener {
            MyPageTracker.trackOpenPermissionInventory()
            DefaultWebFragment.launch(
                this,
                null,
                title = "权限申请与使用情况说明",
                url = AppConfig.hostUrl + "html/appauthoritynote.html"
            )
        }

        //关于
        binding.about.setOnClickListener {
            MyPageTracker.trackOpenAbout()
            startActivity(Intent(this, AboutActivity::class.java))
            GalaxyTracker.logEvent("Setting", "关于")

            entryEvent?.let { it.tag = "关于" }
            entryEvent?.let { it._pm = "设置页" }
            entryEvent?.send()
        }

        //免打扰模式，需要authed
        binding.openTrouble.setOnClickListener {
            GalaxyTracker.logEvent("Setting", "免打扰模式")
            // Toggling requires prior privacy agreement; otherwise the dialog's confirm path
            // performs the toggle.
            if (PrivacyManager.isAgreed()) {
                toggleDontTroubleMode()
            } else {
                PrivacyAgreementDialog.show(this, DontTroubleListener(this))
            }
        }

        //版本更新状态
        refreshUpdateEntry()

        //小组件入口
        binding.widgetDot.visibility = if (widgetDotShown) View.VISIBLE else View.GONE
        // Hiding the dot and saving false together keep it hidden now and on the next onCreate.
        binding.widget.setOnClickListener {
            GalaxyTracker.logEvent("Personal", "小组件设置")
            MyPageTracker.trackOpenWidgetSettings()

            binding.widgetDot.visibility = View.GONE
            DataStoreUtils.saveValue("widget_dot", false)
            WidgetSettingFragment.start(this)
        }
    }

    fun showUpgradeLoading(show: Boolean) {
        // Any existing loading dialog is dismissed first, so at most one exists; show=false simply
        // clears it.
        if (popupDialog != null) {
            popupDialog?.dismiss()
            popupDialog = null
        }

        if (show) {
            popupDialog = LoadingDialogHelper(this)
            popupDialog?.show()
        }
    }

    override fun initPageInfo() {
        super.initPageInfo()
        pageInfo.column = "设置页"
        // Built after the column is set so the event carries "设置页"; id and type stay blank.
        entryEvent = EntryxEvent(pageInfo).apply {
            id = ""
            type = ""
        }
    }

    @org.greenrobot.eventbus.Subscribe
    fun loginOutEvent(loginEvent: LoginEvent) {
        // Only an explicit logout (false) closes the screen; null or true is ignored.
        if (loginEvent.isLogin != null && !loginEvent.isLogin!!) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // 获取小组件小红点展示过没
        widgetDotShown = DataStoreUtils.getValue("widget_dot", true)
        initView()
        // Registration is paired with unregister in onDestroy, so the subscriber lives only as
        // long as the activity.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()

        // 标记过“从系统设置页返回”，开启后自动修正本地状态
        if (returnedFromPushSettings) {
            // The flag is reset first so only the first resume after the jump reconciles state.
            returnedFromPushSettings = false
            val pushInstance = PushManager
            // If the user turned notifications on, push is enabled and do-not-disturb is stored as
            // on; otherwise the stored value is left untouched.
            if (pushInstance.isNotificationEnabled()) {
                pushInstance.pushEnabled = true
                SpUtil.saveBoolean("push_dont_trouble", true)
            }
        }

        // 刷新UI
        refreshPushSwitch()

        // Uploads the registration on every resume, not only after a change.
        PushManager.uploadRegistration()
    }
}
