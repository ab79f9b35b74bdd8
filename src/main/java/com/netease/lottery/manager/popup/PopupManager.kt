/*
 * Drives a page's queue of popup dialogs: it loads dialog models for a numeric timing, either from
 * DialogPopupManager's local store or from the dialog-list API, and shows them one at a time. Each
 * queued model is turned into a concrete popup by its dialogTypeId and, for business dialogs, by
 * bizType. Some business types are only posted to EventBus and produce no popup, so the next model
 * is tried at once. Shown, click and close events go to the home, my-page or expert trackers
 * depending on the current timing. A companion map of timing limits, shared by all instances,
 * stops a timing from being requested again until its interval has passed.
 */
package com.netease.lottery.manager.popup

import app.analytics2.GalaxyTracker
import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.netease.lottery.base.BaseActivity
import com.netease.lottery.base.PageInfo
import com.netease.lottery.expert.ExpertEventReporter
import com.netease.lottery.homepager.HomeEventTracker
import com.netease.lottery.my.MyPageTracker
import com.netease.lottery.manager.popup.dialog.BirthdayGiftDialog
import com.netease.lottery.manager.popup.dialog.BuyXGiveNDialog
import com.netease.lottery.manager.popup.dialog.FreeProjectTransFormatDialog
import com.netease.lottery.manager.popup.dialog.GroupBuySuccessDialog
import com.netease.lottery.manager.popup.dialog.MedalPopupWindow
import com.netease.lottery.manager.popup.dialog.PopupDialog
import com.netease.lottery.manager.popup.dialog.RebuyDialog
import com.netease.lottery.manager.popup.dialog.UpgradeSendScoreDialog
import com.netease.lottery.manager.popup.dialog.VipUpgradeDialog
import com.netease.lottery.manager.popup.dialog.PopupDialogHelper
import com.netease.lottery.manager.popup.dialog.OneRmbDialog
import com.netease.lottery.manager.popup.dialog.NoticeDialogHelper
import com.netease.lottery.manager.popup.celebrity.CelebrityDialog
import com.netease.lottery.manager.popup.fastfollowexpert.FastFollowDialogFactory
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.model.ApiDialogList
import com.netease.lottery.model.DialogModel
import com.netease.lottery.model.NewOneYuanDialogModel
import com.netease.lottery.model.TopFiveLeaguesOneYuanDialogModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.normal.Dialog.ImageDialog
import com.netease.lottery.normal.Dialog.WebDialog
import com.netease.lottery.upgrade.UpgradeManager
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import app.ui.guide.BeginnerGuideDialog
import org.greenrobot.eventbus.EventBus

/**
 * Both parameters may be null; with a null activity no business or web dialog can be created, so
 * those models are skipped.
 */
class PopupManager(
    private val activity: Activity?,
    private val pageInfo: PageInfo?,
) {
    /**
     * timingLimits lives in the companion object, so a limit set by one PopupManager also blocks
     * requests made through every other instance.
     */
    companion object {
        /** 各弹窗时机被限制请求到的时间点 (毫秒时间戳). */
        private val timingLimits = HashMap<Int, Long>()

        /**
         * Ignores both success and failure; the dialog callback request is sent without waiting
         * for its result.
         */
        private class CallbackRequestCallback : BaseCallback<ApiBase>() {
            override fun onFailureMessage(message: String?) {}

            override fun onSuccess(result: ApiBase?) {}
        }

        /**
         * A null or empty callbackParam sends nothing.
         */
        fun sendCallback(callbackParam: String?) {
            if (TextUtils.isEmpty(callbackParam)) return
            val apiService = RetrofitClient.getApiService()
            apiService.sendDialogCallback(callbackParam)
                .enqueue(CallbackRequestCallback())
        }

        /**
         * A timing with no stored limit reads as 0 and is never limited; otherwise it stays
         * limited until the current time passes the stored time.
         */
        fun isTimingLimited(timing: Int): Boolean {
            val limitTime = timingLimits[timing] ?: 0L
            return limitTime > System.currentTimeMillis()
        }

        /**
         * 通过内容组装一个弹窗
         *
         * @param activity 弹窗依附的 Activity
         * @param dialogModel 弹窗的内容模型
         * @param onClick 弹窗点击事件的回调
         * @return 弹窗对象
         */
        @JvmStatic
        fun createDialog(
            activity: Activity?,
            dialogModel: DialogModel,
            onClick: Runnable? = null,
        ): PopupDialog {
            val dialogBuilder = ImageDialog.ImageDialogBuilder(activity).apply {
                setImageUrl(dialogModel.dialogMeta.dialogImageUrl)
                // The caller's onClick runs first; then the click event is logged, and a native
                // page opens only when the model has jumpMeta.
                setImageClickListener(View.OnClickListener {
                    onClick?.run()
                    GalaxyTracker.logEvent(
                        "Pop-ups",
                        dialogModel.galaxyTag.append("click").toString()
                    )
                    dialogModel.dialogMeta.jumpMeta?.let {
                        OpenNativeActivityUtil.openNativeActivity(
                            activity,
                            it.jumpTypeId,
                            it.jumpParam
                        )
                    }
                })
            }

            return dialogBuilder.create()
        }

        /**
         * 设置弹窗的定时限制.
         *
         * @param timing 定时弹窗的时机
         * @param limitTime 定时弹窗的间隔时间, 单位: 秒
         */
        fun setTimingLimit(timing: Int, limitTime: Long) {
            // The limit is converted from seconds to an absolute time in milliseconds; for
            // example, limitTime 300 blocks the timing until 300000 ms after now.
            timingLimits[timing] = System.currentTimeMillis() + limitTime * 1000
        }
    }

    /**
     * Receives the server dialog list for the timing that was requested.
     */
    private inner class DialogListCallback constructor(
        private val timing: Int,
    ) :
        BaseCallback<ApiDialogList?>() {
        override fun onFailureMessage(message: String?) {}

        override fun onSuccess(result: ApiDialogList?) {
            if (null == result) return
            if (null == result.data) return
            // The limit is stored even when the returned list is empty, so an empty answer still
            // holds the timing back for limitTime seconds.
            setTimingLimit(timing, result.data.limitTime)
            if (!result.data.dialogboxList.isNullOrEmpty()) {
                setDialogQueue(result.data.dialogboxList)
            }
        }
    }

    /**
     * Attached through addShowListener in showDialog. When it runs, it reports "close" unless
     * markHandled already ran for this dialog, sends the dialog's callbackParam, clears
     * currentDialog and then moves to the next pending model.
     */
    private val dismissListener = object : Popup.OnPopupShowListener {
        override fun onShow(popup: Popup) {
            if (!isHandled) {
                reportAction("close")
            }

            // Clearing currentDialog lets requestDialogs and setDialogQueue start a new queue
            // again.
            if (currentDialog != null) {
                sendCallback(currentDialog!!.callbackParam)
                currentDialog = null
            }

            onDialogDismissed()
        }
    }

    /**
     * Attached through addDismissListener in showDialog; it reports the tracker show event and
     * logs "show" with the model's galaxyTag.
     */
    private val showListener = object : Popup.OnPopupDismissListener {
        override fun onDismiss(popup: Popup) {
            reportShow()
            if (null != currentDialog && null != currentDialog!!.galaxyTag) {
                GalaxyTracker.logEvent("Pop-ups", currentDialog!!.galaxyTag.append("show").toString())
            }
        }
    }

    /**
     * Models still waiting to be shown; the head is removed before it is shown.
     */
    private val pendingDialogs = ArrayList<DialogModel?>()
    /**
     * Models shown since the last requestDialogs or setDialogQueue; business type 7 is shown only
     * while this list is empty.
     */
    private val shownDialogs = ArrayList<DialogModel?>()
    /**
     * The model whose popup is currently attached; while it is non-null, requestDialogs does
     * nothing.
     */
    private var currentDialog: DialogModel? = null
    private var timing = 0
    /**
     * Set to true by markHandled, so the close report is skipped for a dialog the user acted on;
     * reset for each new dialog.
     */
    private var isHandled = false

    /**
     * Only these bizTypes have a home-page key; for any other type, timing-1 events are not
     * reported.
     */
    private fun getBizTypeKey(bizType: Int?): String? {
        return when (bizType) {
            3, 12, 16, 17 -> "member"
            4 -> "coupon"
            8 -> "follow_expert"
            26 -> "group_buy_success"
            else -> null
        }
    }

    private fun markHandled(clickName: String) {
        isHandled = true
        reportAction(clickName)
    }

    /**
     * Timing 1 reports to the home tracker, 2 to the my-page tracker and 10 to the expert tracker,
     * except for bizType 41; any other timing reports nothing.
     */
    private fun reportAction(clickName: String) {
        when (timing) {
            1 -> {
                val typeKey = getBizTypeKey(bizType)
                typeKey?.let { HomeEventTracker.clickPopup(it, clickName, bizKey) }
            }
            2 -> MyPageTracker.trackClickMyPopup(clickName, bizKey)
            10 -> if (bizType != 41) {
                ExpertEventReporter.clickFollowPopup(clickName, bizKey)
            }
        }
    }

    private fun reportShow() {
        when (timing) {
            1 -> {
                val typeKey = getBizTypeKey(bizType)
                typeKey?.let { HomeEventTracker.showPopup(it, bizKey) }
            }
            2 -> MyPageTracker.trackShowMyPopup(bizKey)
            10 -> if (bizType != 41) {
                ExpertEventReporter.showFollowPopup(bizKey)
            }
        }
    }

    fun requestDialogs(timing: Int) {
        // An active dialog or a timing that is still limited makes the request a no-op.
        if (null != currentDialog) return
        if (isTimingLimited(timing)) return
        this.timing = timing
        // Reset so that type 7 can show if it comes first in the new queue.
        shownDialogs.clear()

        val manager = DialogPopupManager
        // Local models for this timing are preferred and are removed from the store before use, so
        // they are not queued twice; the network is asked only when none are found.
        val dialogs = manager.filterByTiming(timing)

        if (!dialogs.isNullOrEmpty()) {
            manager.removeDialogs(dialogs)
            setDialogQueue(dialogs)
        } else {
            val apiService = RetrofitClient.getApiService()
            apiService.getDialogList(timing).enqueue(DialogListCallback(timing))
        }
    }

    fun checkUpgradeDialog() {
        // On the very first call ever, only the flag is cleared and nothing is shown.
        if (SpUtil.getBoolean("is_first_request", true)) {
            SpUtil.putBoolean("is_first_request", false)
            return
        }

        // A beginner guide takes precedence; when one is created, it is shown and no upgrade or
        // other dialog is requested.
        BeginnerGuideDialog.createIfNeeded(activity, this)?.let { it.show(); return }

        // With a null activity nothing further is requested. Otherwise, when the upgrade check
        // reports no automatic popup, a chain starts: new one-yuan dialog, then top-five-leagues
        // dialog, then the timing-1 dialog list.
        activity?.let {
            UpgradeManager.checkUpgrade(it, null, object : UpgradeManager.AutoPopUpgradeListener {
                override fun onAutoPop(autoPop: Boolean) {
                    if (!autoPop)
                        RetrofitClient.getApiService().getNewOneYuanDialog(0).enqueue(OneYuanDialogCallback())
                }
            })
        }
    }

    inner class OneYuanDialogCallback : BaseCallback<ApiBaseKotlin<NewOneYuanDialogModel>>() {
        override fun onFailureMessage(message: String?) {
            fetchOneYuanDialog()
        }

        override fun onSuccess(result: ApiBaseKotlin<NewOneYuanDialogModel>?) {
            // Only activityStatus 0 posts the model to EventBus; any other status, a null result
            // or a failure moves on to the top-five-leagues request.
            if (result?.data?.activityStatus == 0) {
                EventBus.getDefault().post(result?.data)
            } else {
                fetchOneYuanDialog()
            }
        }
    }

    private fun fetchOneYuanDialog() {
        RetrofitClient.getApiService().getTopFiveLeaguesOneYuanDialogs(0).enqueue(object : BaseCallback<ApiBaseKotlin<List<TopFiveLeaguesOneYuanDialogModel>>>() {
            override fun onFailureMessage(message: String?) {
                requestDialogs(1)
            }

            override fun onSuccess(result: ApiBaseKotlin<List<TopFiveLeaguesOneYuanDialogModel>>?) {
                // An eligible entry is posted to EventBus and ends the chain; no eligible entry,
                // or a failed request, falls back to requestDialogs(1).
                val dialog = TopFiveLeaguesOneYuanDisplayPolicy.pickFirstEligible(result?.data)
                if (dialog != null) {
                    EventBus.getDefault().post(dialog)
                } else {
                    requestDialogs(1)
                }
            }
        })
    }

    /**
     * 设置弹窗队列
     *
     * @param dialogs 弹窗队列
     */
    fun setDialogQueue(dialogs: List<DialogModel>?) {
        // A null or empty list leaves the current queue untouched.
        if (dialogs.isNullOrEmpty()) return

        pendingDialogs.clear()
        shownDialogs.clear()
        pendingDialogs.addAll(dialogs)
        // If a dialog is already showing, the new queue waits until that dialog ends.
        if (currentDialog == null) showNextPending()
    }

    private fun showDialog(dialogModel: DialogModel?) {
        // A model without dialogMeta returns here and does not take the next pending model.
        if (dialogModel?.dialogMeta == null) return

        // Type 0 is a business dialog chosen by bizType, 1 an image dialog, 2 a custom dialog
        // (always null) and 3 a web dialog; any other type gives null.
        val dialog: Popup? = when (dialogModel.dialogMeta.dialogTypeId) {
            0 -> createBizDialog(dialogModel)
            1 -> createDialog(activity, dialogModel)
            2 -> createCustomDialog(dialogModel)
            3 -> createWebDialog(dialogModel)
            else -> null
        }

        // With no popup, the next model is tried at once through recursion, so a run of unusable
        // models is skipped in one call.
        if (dialog == null) {
            showNextPending()
        } else {
            currentDialog = dialogModel
            isHandled = false
            shownDialogs.add(dialogModel)
            dialog.addShowListener(dismissListener)
            dialog.addDismissListener(showListener)
            // The model still becomes current even when a finishing activity keeps the popup from
            // showing.
            if (activity?.isFinishing != true) dialog.show()
        }
    }

    /**
     * Returns quietly once the queue is empty.
     */
    private fun showNextPending() {
        if (pendingDialogs.isEmpty()) return
        val pendingDialog = pendingDialogs.getOrNull(0)
        pendingDialogs.removeAt(0)
        showDialog(pendingDialog)
    }

    private fun createCustomDialog(dialogModel: DialogModel): Popup? = null

    /**
     * Returns null, so showDialog skips the model, when there is no activity, no content, an
     * EventBus type or an unknown bizType. Type 6 shows RebuyDialog directly and then still
     * returns null.
     */
    private fun createBizDialog(dialogModel: DialogModel): Popup? {
        val a = activity ?: return null
        val content = dialogModel.dialogMeta.diaglogContent ?: return null
        when (content.bizType) {
            4 -> {
                return OneRmbDialog.create(a, dialogModel) { markHandled("receive") }
            }
            16 -> return PopupDialogHelper.showPopupWithCallback(a, "vip_new_release_dialog", dialogModel) { markHandled("view") }
            17 -> return PopupDialogHelper.showPopupWithCallback(a, "vip_out_date_dialog", dialogModel) { markHandled("view") }
            3 -> return PopupDialogHelper.showPopupWithCallback(a, "VIP_ONLINE_DIALOG", dialogModel) { markHandled("view") }
            26 -> return GroupBuySuccessDialog.create(a, dialogModel) { markHandled("view") }
            10 -> return FreeProjectTransFormatDialog.create(a, dialogModel, null)
            11 -> return UpgradeSendScoreDialog.create(a, dialogModel)
            6 -> {
                RebuyDialog.show(a, dialogModel)
            }
            9 -> return BuyXGiveNDialog.create(a, dialogModel)
            12 -> return VipUpgradeDialog.create(a, dialogModel) { markHandled("view") }
            18 -> return MedalPopupWindow.create(a, dialogModel)
            2 -> return CelebrityDialog.create(a, dialogModel, this)
            8 -> return FastFollowDialogFactory.create(a, dialogModel) { markHandled("view") }
            // 这些类型交给事件总线处理, 此处不创建弹窗
            31 -> {
                // Types 31, 32, 40 and 5 are passed to EventBus.getDefault().post and return null, so showDialog
                // advances straight to the next pending entry.
                EventBus.getDefault().post(dialogModel)
                return null
            }
            32,
            40,
            -> {
                EventBus.getDefault().post(dialogModel)
                return null
            }
            7 -> {
                // Type 7 shows only if it is the first dialog created in the current queue;
                // otherwise it falls through to null.
                if (shownDialogs.isEmpty()) {
                    return PopupDialogHelper.showPopup(a, "share_pull_new_dialog", dialogModel)
                }
            }
            14 -> return BirthdayGiftDialog.create(a, dialogModel)
            5 -> {
                EventBus.getDefault().post(dialogModel)
                return null
            }
            41 -> return NoticeDialogHelper.createDialog(a, dialogModel)
            else -> return null
        }
        return null
    }

    private fun createWebDialog(dialogModel: DialogModel): Popup? {
        // Only a BaseActivity supplies the fragment manager that WebDialog needs; the check also
        // smart-casts activity.
        return if (activity is BaseActivity) {
            if (dialogModel.dialogMeta?.webContent != null) {
                WebDialog.newInstance(
                    activity.supportFragmentManager,
                    "WebDialog",
                    dialogModel.dialogMeta.webContent
                )
            } else {
                null
            }
        } else {
            null
        }
    }

    private val bizType: Int?
        get() {
            return currentDialog?.dialogMeta?.diaglogContent?.bizType
        }

    /**
     * Falls back to callbackParam when the content has no bizKey.
     */
    private val bizKey: String?
        get() {
            return currentDialog?.dialogMeta?.diaglogContent?.bizKey ?: currentDialog?.callbackParam
        }

    fun getPageInfo(): PageInfo? {
        return pageInfo
    }

    /**
     * Reached from the listener attached with addShowListener; it simply advances the queue.
     */
    private fun onDialogDismissed() {
        showNextPending()
    }
}
