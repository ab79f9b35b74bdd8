/*
 * Shows and edits the user's push notification settings: a master push switch, do-not-disturb, and
 * per-category toggles. On create, initView paints the last cached flags from SpUtil. If the user
 * is logged in, loadSettingInfo then fetches the server state, and applySettingInfo copies it into
 * the fields and back into SpUtil before refreshUi redraws. Each category tap sends the negated
 * value to the server and flips the local flag only in onSuccess, so a failed request leaves the
 * switch as it was. EventBus events either trigger a reload or patch fields directly. The master
 * switch first passes the privacy agreement and the notification permission before
 * PushManager.pushEnabled is flipped.
 */
package com.netease.lottery.my.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.netease.lottery.base.SwipeBackBaseActivity
import com.netease.lottery.databinding.MyPushActivityBinding
import com.netease.lottery.dataservice.DataPayFragment
import com.netease.lottery.dataservice.DataServiceFragment
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.event.PayServiceEvent
import com.netease.lottery.event.PushControlEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.popup.dialog.PrivacyAgreementDialog
import com.netease.lottery.manager.privacy.PrivacyManager
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.ApiGetSettingInfo
import com.netease.lottery.model.FiveStarPushModel
import com.netease.lottery.model.GetSettingInfo
import com.netease.lottery.model.OddsChangesPushModel
import com.netease.lottery.model.RelotteryIndexPushModel
import com.netease.lottery.my.MyPageTracker
import com.netease.lottery.my.setting.follow_expert.FollowExpertFragment
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.push.NotificationPermissionDialog
import com.netease.lottery.push.PushManager
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.LoadingDialogHelper
import com.netease.lotterynews.R
import app.analytics2.GalaxyTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as its own click listener for every row, and as an EventBus subscriber between register in
 * onCreate and unregister in onDestroy.
 */
class MyPushActivity : SwipeBackBaseActivity(), View.OnClickListener {
    /**
     * At most one loading dialog exists at a time, because showLoading dismisses the current one
     * before creating another.
     */
    private var loadingDialog: LoadingDialogHelper? = null
    /**
     * These flags mirror both the server and SpUtil; the toggle methods change them only after the
     * server accepts the change.
     */
    private var followExpertPush = false
    private var crossTradePush = false
    private var fiveStarPush = false
    var relotteryIndexPush = false
    var beAboutToSchemePush = false
    /**
     * Defaults to true, but refreshUi forces it to false and persists that whenever the master
     * push switch is off.
     */
    private var dontDisturb = true
    private var oddsChangesPush = false
    /**
     * Set from the permission dialog's callback; the next onResume consumes it and clears it, so
     * it takes effect once.
     */
    private var awaitingPermission = false

    /**
     * Stays null until a settings response or a PushControlEvent supplies it; onFiveStarPushClick
     * treats null as "settings not loaded".
     */
    private var fiveStarPushModel: FiveStarPushModel? = null
    private var oddsChangesPushModel: OddsChangesPushModel? = null
    private var relotteryIndexPushModel: RelotteryIndexPushModel? = null

    private var crossTradeEndDate: String? = null
    private var crossTradeServiceStatus = 0
    /**
     * Read only by refreshUi, which shows the end date only when this status is 3 and the date is
     * non-empty.
     */
    private var relotteryEndDate: String? = null
    private var relotteryServiceStatus = 0

    /**
     * Assigned in onCreate; until then togglePush returns without showing anything when
     * notifications are off.
     */
    private var notificationPermissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * Inflated on first access, which happens at setContentView in onCreate, before initView
     * touches any view.
     */
    private val binding: MyPushActivityBinding by lazy { MyPushActivityBinding.inflate(layoutInflater) }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // A null context is ignored rather than starting anything.
            if (null == context) {
                return
            }
            context.startActivity(Intent(context, MyPushActivity::class.java))
        }
    }

    /**
     * With system notifications off, it only shows the permission dialog, and the launcher result
     * in onCreate does the flip. With notifications on, it flips immediately along the same steps.
     */
    private fun togglePush() {
        val pushManager = PushManager
        if (!pushManager.isNotificationEnabled()) {
            val launcher = notificationPermissionLauncher ?: return
            NotificationPermissionDialog.show(this, launcher, false) {
                awaitingPermission = true
            }
        } else {
            // The tracker receives the requested new state, computed before the flip.
            MyPageTracker.trackTogglePush(!pushEnabled)
            pushManager.pushEnabled = !pushEnabled
            // Re-read from isPushAvailable instead of assumed, so the UI shows what PushManager
            // reports after the change.
            pushEnabled = pushManager.isPushAvailable
            refreshUi()
            // Called after every change to push or do-not-disturb state in this screen, so the
            // registration carries the latest settings.
            pushManager.uploadRegistration()
        }
    }

    /**
     * isFree only picks the destination: true opens DataServiceFragment, false opens
     * DataPayFragment.
     */
    private fun showFiveStarSubscribeDialog(isFree: Boolean) {
        // Server callbacks can arrive after the activity has started finishing; building a dialog
        // on a finishing activity is skipped.
        if (isFinishing) {
            return
        }
        NormalDialog.NormalDialogBuilder(this)
            .setMessage("您还未开通五星指数服务，请先开通服务！")
            .setPositiveButton("") {
                MyPageTracker.trackToggleIndexPush("macau_star", "subscribe")
                GalaxyTracker.logEvent("Setting", "")
                if (isFree) {
                    DataServiceFragment.launch(this, 1, pageInfo.createLinkInfo())
                } else {
                    DataPayFragment.start(this, false, 3)
                }
            }
            .setNegativeButton("", null)
            .build()
            .show()
    }

    /**
     * Unlike the five-star dialog, this one has a single destination, DataServiceFragment with
     * argument 0.
     */
    private fun showRelotteryDialog() {
        if (isFinishing) {
            return
        }
        NormalDialog.NormalDialogBuilder(this)
            .setMessage("您还未开通红彩指数服务")
            .setPositiveButton("") {
                MyPageTracker.trackToggleIndexPush("relottery_index", "subscribe")
                GalaxyTracker.logEvent("Setting", "开通红彩指数推送")
                DataServiceFragment.launch(this, 0, pageInfo.createLinkInfo())
            }
            .setNegativeButton("", null)
            .build()
            .show()
    }

    /**
     * Sends !beAboutToSchemePush. The field is flipped only in onSuccess, so while a request is in
     * flight the flag still holds the old value.
     */
    private fun toggleBeAboutToScheme() {
        try {
            showLoading(true)
            GalaxyTracker.logEvent("Setting", "设置-临场方案推送")
            RetrofitClient.getApiService().updateBeAboutToScheme(!beAboutToSchemePush).enqueue(object :
                BaseCallback<ApiBase>() {
                override fun onFailureDetail(errorCode: Int, errorMessage: String?) {
                    try {
                        showLoading(false)
                        // handleLoginExpired returns true when it dealt with an expired login; the
                        // generic network toast is shown only otherwise.
                        if (!UserUtil.handleLoginExpired(this@MyPushActivity)) {
                            ToastHelper.showToastById(R.string.default_network_error)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccess(apiBase: ApiBase?) {
                    try {
                        showLoading(false)
                        beAboutToSchemePush = !beAboutToSchemePush
                        MyPageTracker.trackToggleSchemePush(beAboutToSchemePush)
                        // Written to the same key that initView reads, so the next launch starts
                        // from the accepted value.
                        SpUtil.putBoolean("push_be_about_to_scheme_open", beAboutToSchemePush)
                        refreshUi()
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
     * Dispatches on the loaded serviceStatus. Only status 3 reaches the server; statuses 1, 2 and
     * 4 open the subscribe dialog with isFree true, and any other value does nothing. Example:
     * status 3 with fiveStarPush false sends true; on success the flag becomes true and is stored
     * under push_five_open_v2.
     */
    private fun onFiveStarPushClick() {
        val fiveModel = fiveStarPushModel
        // A missing model means the settings request has not succeeded yet, so a reload is
        // attempted, and only when logged in.
        if (fiveModel == null) {
            ToastHelper.showToastById(R.string.default_network_error)
            if (UserUtil.isLogin()) {
                loadSettingInfo()
            }
            return
        }
        if (fiveModel?.serviceStatus == 1) {
            showFiveStarSubscribeDialog(true)
        } else if (fiveModel?.serviceStatus == 3) {
            try {
                showLoading(true)
                RetrofitClient.getApiService().updateFiveStarPush(!fiveStarPush).enqueue(object :
                    BaseCallback<ApiBase>() {
                    override fun onFailureMessage(errorMessage: String?) {
                    }

                    override fun onFailureDetail(errorCode: Int, errorMessage: String?) {
                        try {
                            showLoading(false)
                            if (!UserUtil.handleLoginExpired(this@MyPushActivity)) {
                                // Error code 1900052 opens the subscribe dialog with isFree false,
                                // which leads to DataPayFragment instead of a toast.
                                if (errorCode == 1900052) {
                                    showFiveStarSubscribeDialog(false)
                                } else {
                                    ToastHelper.showToastById(R.string.default_network_error)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onSuccess(apiBase: ApiBase?) {
                        try {
                            showLoading(false)
                            fiveStarPush = !fiveStarPush
                            MyPageTracker.trackToggleIndexPush(
                                "macau_star",
                                if (fiveStarPush) "" else "off"
                            )
                            SpUtil.putBoolean("push_five_open_v2", fiveStarPush)
                            refreshUi()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (fiveModel?.serviceStatus == 4) {
            showFiveStarSubscribeDialog(true)
        } else if (fiveModel?.serviceStatus == 2) {
            showFiveStarSubscribeDialog(true)
        }
    }

    /**
     * Follows the same request, then flip-on-success pattern as the other toggles. Here error code
     * 1900055 opens the relottery dialog instead of the generic toast.
     */
    private fun toggleRelotteryIndex() {
        try {
            showLoading(true)
            GalaxyTracker.logEvent("Setting", "")
            RetrofitClient.getApiService().updateRelotteryIndexPush(!relotteryIndexPush).enqueue(object :
                BaseCallback<ApiBase>() {
                // Hides the loading dialog here as well, so a failure reported through this path
                // does not leave the spinner up.
                override fun onFailureMessage(errorMessage: String?) {
                    showLoading(false)
                }

                override fun onFailureDetail(errorCode: Int, errorMessage: String?) {
                    try {
                        showLoading(false)
                        if (!UserUtil.handleLoginExpired(this@MyPushActivity)) {
                            if (errorCode == 1900055) {
                                showRelotteryDialog()
                            } else {
                                ToastHelper.showToastById(R.string.default_network_error)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccess(apiBase: ApiBase?) {
                    try {
                        showLoading(false)
                        relotteryIndexPush = !relotteryIndexPush
                        MyPageTracker.trackToggleIndexPush(
                            "relottery_index",
                            if (relotteryIndexPush) "" else "off"
                        )
                        SpUtil.putBoolean("relottery_index_open", relotteryIndexPush)
                        refreshUi()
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
     * Shows no loading dialog and ignores failures; a response without data changes nothing. It is
     * called from onCreate, from the login, payment and GetSettingInfo events, and from a
     * five-star tap made before the model was loaded.
     */
    private fun loadSettingInfo() {
        try {
            RetrofitClient.getApiService().settingInfo.enqueue(object :
                BaseCallback<ApiGetSettingInfo>() {
                override fun onFailureMessage(errorMessage: String?) {}

                override fun onSuccess(apiGetSettingInfo: ApiGetSettingInfo?) {
                    try {
                        if (apiGetSettingInfo?.data != null) {
                            applySettingInfo(apiGetSettingInfo.data)
                            LogUtil.d("MyPushActivity", apiGetSettingInfo.data.toString())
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
     * Each nested group is optional. A null group leaves its fields at the cached or previous
     * values rather than resetting them.
     */
    private fun applySettingInfo(pushSettingInfo: GetSettingInfo) {
        followExpertPush = pushSettingInfo.followExpertPush
        beAboutToSchemePush = pushSettingInfo.beAboutThreadPush

        pushSettingInfo.crossTradePush?.let {
            crossTradePush = it.crossTrade
            crossTradeEndDate = it.endOfServiceDate
            crossTradeServiceStatus = it.serviceStatus
        }

        pushSettingInfo.eloMatchPush?.let {
            // The model is kept whole, not just the flag.
            relotteryIndexPushModel = it
            relotteryIndexPush = it.eloMatchPushStatus
            relotteryEndDate = it.endOfServiceDate
            relotteryServiceStatus = it.serviceStatus
        }

        pushSettingInfo.oddsChangesPush?.let {
            oddsChangesPushModel = it
            oddsChangesPush = it.oddsChanges
        }

        pushSettingInfo.macausPush?.let {
            fiveStarPushModel = it
            // Service status 1 never counts as an active push
            fiveStarPush = it.serviceStatus != 1 && it.macausPushStatus
        }

        // All six flags are written back, so the next initView starts from the server's values
        // even before the network responds.
        SpUtil.putBoolean("follow_expert_open", followExpertPush)
        SpUtil.putBoolean("cross_trade_open", crossTradePush)
        SpUtil.putBoolean("push_five_open_v2", fiveStarPush)
        SpUtil.putBoolean("push_odds_change_open", oddsChangesPush)
        SpUtil.putBoolean("relottery_index_open", relotteryIndexPush)
        SpUtil.putBoolean("push_be_about_to_scheme_open", beAboutToSchemePush)

        refreshUi()
    }

    /**
     * Starts as true and is replaced with PushManager.isPushAvailable in onResume before the user
     * can interact with the screen.
     */
    private var pushEnabled = true

    /**
     * Reads the cached flags so the screen shows the last known state before any server response
     * arrives.
     */
    private fun initView() {
        binding.back.setOnClickListener(this)
        binding.openPush.setOnClickListener(this)
        binding.followExpertLayout.setOnClickListener(this)
        binding.openTrouble.setOnClickListener(this)
        binding.fiveStartPush.setOnClickListener(this)
        binding.fiveStartPushOpenImg.setOnClickListener(this)
        binding.relotteryIndex.setOnClickListener(this)
        binding.beAboutToScheme.setOnClickListener(this)

        followExpertPush = SpUtil.getBoolean("follow_expert_open", false)
        crossTradePush = SpUtil.getBoolean("cross_trade_open", false)
        fiveStarPush = SpUtil.getBoolean("push_five_open_v2", false)
        dontDisturb = SpUtil.getBoolean("push_dont_trouble", true)
        relotteryIndexPush = SpUtil.getBoolean("relottery_index_open", false)
        beAboutToSchemePush = SpUtil.getBoolean("push_be_about_to_scheme_open", false)

        // When this switch is set, the relottery and five-star rows and their tips are hidden
        // entirely.
        if (SwitchManager.isVivoOrOtherChannel) {
            binding.relotteryIndexLayout.visibility = View.GONE
            binding.relotteryIndexLayoutTips.visibility = View.GONE

            binding.fiveStartPush.visibility = View.GONE
            binding.fiveStartPushTips.visibility = View.GONE
        }
    }

    /**
     * Always dismisses first and then optionally creates a fresh dialog, so showLoading(false) is
     * harmless when nothing is showing.
     */
    fun showLoading(show: Boolean) {
        loadingDialog?.let {
            it.dismiss()
            loadingDialog = null
        }
        if (show) {
            loadingDialog = LoadingDialogHelper(this)
            loadingDialog?.show()
        }
    }

    override fun initPageInfo() {
        super.initPageInfo()
        pageInfo._pt = ""
    }

    /**
     * A login event reloads settings, because before login none were fetched and the screen shows
     * only cached values.
     */
    @Subscribe
    fun loginMessage(loginEvent: LoginEvent?) {
        try {
            if (UserUtil.isLogin()) {
                loadSettingInfo()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rows that need an account open LoginActivity when the user is logged out, instead of
     * toggling anything.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.vFollowExpertLayout -> {
                if (UserUtil.isLogin()) {
                    MyPageTracker.trackOpenExpertPush()
                    FollowExpertFragment.start(this@MyPushActivity)
                } else {
                    LoginActivity.LAUNCHER.open(this, pageInfo.createLinkInfo("", "10"))
                }
            }

            R.id.vOpenPush -> {
                GalaxyTracker.logEvent("Setting", "开启消息推送")
                // The privacy agreement must be accepted before the master switch can change.
                // Confirming records agreement and continues; cancelling leaves everything
                // unchanged.
                if (!PrivacyManager.instance.isAgreed()) {
                    PrivacyAgreementDialog.show(this, object : PrivacyAgreementDialog.PrivacyActionListener {
                        override fun onConfirm() {
                            PrivacyManager.instance.setAgreed(true)
                            togglePush()
                        }

                        override fun onCancel() {}
                    })
                } else {
                    togglePush()
                }
            }

            // Do-not-disturb is handled locally with no server request: it is flipped, persisted
            // and then reported through uploadRegistration.
            R.id.vOpenTrouble -> {
                dontDisturb = !dontDisturb
                MyPageTracker.trackToggleDnd(dontDisturb)
                SpUtil.putBoolean("push_dont_trouble", dontDisturb)
                refreshUi()
                GalaxyTracker.logEvent("Setting", "")
                PushManager.uploadRegistration()
            }

            // Only the five-star image's id is handled here.
            R.id.vFiveStartPushOpenImg -> {
                if (UserUtil.isLogin()) {
                    onFiveStarPushClick()
                } else {
                    LoginActivity.LAUNCHER.open(this, pageInfo.createLinkInfo("", "10"))
                }
            }

            R.id.vRelotteryIndex -> {
                if (UserUtil.isLogin()) {
                    toggleRelotteryIndex()
                } else {
                    LoginActivity.LAUNCHER.open(this, pageInfo.createLinkInfo(("") ?: "", "10"))
                }
            }

            R.id.vBeAboutToScheme -> {
                if (UserUtil.isLogin()) {
                    toggleBeAboutToScheme()
                } else {
                    LoginActivity.LAUNCHER.open(this, pageInfo.createLinkInfo(("") ?: "", "10"))
                }
            }

            R.id.vBack -> finish()
        }
    }

    /**
     * The layout is set and EventBus registered before initView, and initView runs before
     * loadSettingInfo, so cached values are on screen before the server response overwrites them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        initView()
        if (UserUtil.isLogin()) {
            loadSettingInfo()
        }
        // Registered during onCreate, as registerForActivityResult must happen before the activity
        // is started.
        notificationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (granted) {
                MyPageTracker.trackTogglePush(!pushEnabled)
                val pushManager = PushManager
                pushManager.pushEnabled = !pushEnabled
                pushEnabled = pushManager.isPushAvailable
                refreshUi()
                pushManager.uploadRegistration()
            } else {
                ToastHelper.showToast("")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate; without it the destroyed activity would keep
        // receiving events.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Back from the permission flow: turn push on if notifications are now allowed
        if (awaitingPermission) {
            // Cleared first so that only the first resume after the permission dialog can turn
            // push on.
            awaitingPermission = false
            val pushManager = PushManager
            if (pushManager.isNotificationEnabled()) {
                pushManager.pushEnabled = true
            }
        }
        // Recomputed on every resume, so changes made in system settings while away show up when
        // the user returns.
        val pushManager = PushManager
        pushEnabled = pushManager.isPushAvailable
        refreshUi()
        pushManager.uploadRegistration()
    }

    /**
     * A payment event reloads settings, so service statuses and end dates are refreshed.
     */
    @Subscribe
    fun receiveRefreshEvent(event: PayServiceEvent?) {
        try {
            if (UserUtil.isLogin()) {
                loadSettingInfo()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The event's payload is ignored; the screen reloads from the server instead.
     */
    @Subscribe
    fun tradeOddsRefresh(getSettingInfo: GetSettingInfo?) {
        try {
            if (UserUtil.isLogin()) {
                loadSettingInfo()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe
    @SuppressLint("KtWarning")
    fun updateSettingInfo(event: PushControlEvent?) {
        try {
            if (event == null || isFinishing) return
            followExpertPush = event.pushArrayStatus[2] ?: followExpertPush
            crossTradePush = event.pushArrayStatus[1] ?: crossTradePush

            val fivePushStatus = event.pushArrayStatus[3]
            fiveStarPush = fivePushStatus ?: fiveStarPush
            // The model is replaced only when both the index 3 entry and mfivePushStatus are
            // present.
            if (fivePushStatus != null && event.mfivePushStatus != null) {
                fiveStarPushModel = event.mfivePushStatus
            }

            refreshUi()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("")
    fun refreshUi() {
        try {
            if (UserUtil.handleLoginExpired(this)) {
                return
            }
            if (pushEnabled) {
                binding.openPush.setImageResource(R.drawable.turn_on)
                binding.followExpertLayout.isEnabled = true
                binding.fiveStartPush.isEnabled = true
                binding.openTrouble.isEnabled = true
                binding.fiveStartPushOpenImg.isEnabled = true
                binding.relotteryIndex.isEnabled = true
                binding.beAboutToScheme.isEnabled = true
            } else {
                binding.openPush.setImageResource(R.drawable.turn_off)
                binding.followExpertLayout.isEnabled = false
                binding.fiveStartPush.isEnabled = false
                binding.relotteryIndex.isEnabled = false
                binding.openTrouble.isEnabled = false
                dontDisturb = false
                binding.fiveStartPushOpenImg.isEnabled = false
                binding.beAboutToScheme.isEnabled = false
                SpUtil.putBoolean("push_dont_trouble", dontDisturb)
            }

            // Each image reflects its flag regardless of pushEnabled; disabling a row only blocks
            // taps and keeps the shown state.
            binding.followExpertText.text = if (followExpertPush) "" else ""
            binding.fiveStartPushOpenImg.setImageResource(if (fiveStarPush) R.drawable.turn_on else R.drawable.turn_off)
            binding.openTrouble.setImageResource(if (dontDisturb) R.drawable.turn_on else R.drawable.turn_off)
            binding.relotteryIndex.setImageResource(if (relotteryIndexPush) R.drawable.turn_on else R.drawable.turn_off)
            binding.beAboutToScheme.setImageResource(if (beAboutToSchemePush) R.drawable.turn_on else R.drawable.turn_off)

            // Example: status 3 with a non-empty end date shows the date; status 3 with an empty
            // date, or any other status, shows an empty label.
            if (relotteryServiceStatus == 3 && !TextUtils.isEmpty(relotteryEndDate)) {
                binding.relotteryIndexTime.text = "$relotteryEndDate"
            } else {
                binding.relotteryIndexTime.text = ""
            }

            // Reads the status and date from the model itself, unlike the relottery row, which
            // uses copied fields.
            if (fiveStarPushModel?.serviceStatus == 3 && !TextUtils.isEmpty(fiveStarPushModel?.endOfServiceDate)) {
                binding.fiveStartPushTime.text = "${fiveStarPushModel?.endOfServiceDate}"
            } else {
                binding.fiveStartPushTime.text = ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
