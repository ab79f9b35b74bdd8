/*
 * Shows the startup screen. It either asks for privacy consent or requests a startup ad and waits
 * for it. When consent is needed, onCreate shows a dialog and returns without loading an ad, so
 * the dialog callbacks run timeoutRunnable with bigImageAd still null and the screen just
 * finishes. Otherwise the ad callback stores the first big-image ad, and after 2000 ms
 * timeoutRunnable either shows that ad for a clamped time or finishes. The overridden finish is
 * the single exit: it opens MainActivity with a clicked landing URL or by the launch extra.
 */
package com.netease.lottery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import app.ad.AdManager
import adlistener.AdCallback
import com.netease.lotterynews.R
import com.netease.lottery.base.BaseActivity
import com.netease.lottery.databinding.ActivitySplashBinding
import com.netease.lottery.main.MainActivity
import com.netease.lottery.manager.TrackingInitializer
import com.netease.lottery.manager.popup.dialog.PrivacyDialog
import com.netease.lottery.manager.popup.dialog.PrivacyUpdateDialog
import com.netease.lottery.manager.privacy.PrivacyManager
import com.netease.lottery.util.ChannelUtil
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.newad.adinfo.AdInfo
import com.netease.newad.adinfo.BigImageAdInfo
import com.netease.newad.em.AdNormStyle
import com.netease.newad.em.MonitorAction
import kotlin.math.max
import kotlin.math.min

/**
 * 闪屏
 */
class SplashActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(activity: Activity, isToMainActivity: Boolean) {
            val i = Intent()
            i.setClass(activity, SplashActivity::class.java)
            // finish reads this flag with a default of true, so a launch without the extra still
            // opens MainActivity.
            i.putExtra("is_to_main_activity", isToMainActivity)
            activity.startActivity(i)
        }
    }

    private val binding by lazy { ActivitySplashBinding.inflate(layoutInflater) }
    private var bigImageAd: BigImageAdInfo? = null
    private var showTime: Long = 0
    private var landingUrl: String? = null

    private var handler = Handler()
    private var adListener = AdCallback { type, adList, pos, targetUrlList ->
        onAdLoaded(type, adList, pos, targetUrlList)
    }
    /**
     * The 2-second timer and the privacy dialog callbacks share this runnable, so every path ends
     * in showAdOrFinish.
     */
    private val timeoutRunnable = Runnable { showAdOrFinish() }
    private val adParams: HashMap<String, String> = hashMapOf("category" to "STARTUP", "location" to "1", "province" to "", "city" to "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initView()
        // The early return skips tracking setup, the ad request and the timer until consent is
        // handled.
        if (shouldShowPrivacy()) {
            checkPrivacy()
            return
        }

        TrackingInitializer.init()

        loadSplashAd()
        handler.postDelayed(timeoutRunnable, 2000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending timeout and ad-display runnables so they cannot run after destruction.
        handler.removeCallbacksAndMessages(null)
    }

    private fun loadSplashAd() {
        val adFetch = AdManager.getInstance().createAdFetch(adParams, adListener)
        adFetch?.postRequest(true)
    }

    private fun onAdLoaded(type: Int, adList: List<AdInfo>?, pos: Int, targetUrlList: String?) {
        if (UserUtil.isActivityInvalid(this)) {
            return
        }

        // Only the first ad in the list is considered; a null or empty list leaves bigImageAd
        // unset and the timeout will finish.
        val adInfo = adList?.getOrNull(0)
        if (adInfo == null) {
            return
        }
        // Ads of other styles are ignored, so the timeout treats them as no ad.
        if (AdNormStyle.BigImageAdInfo == AdNormStyle.getAdNormStyle(adInfo.adNormStyle)) {
            bigImageAd = adInfo as? BigImageAdInfo
        }
    }

    private fun showAd() {
        val ad = bigImageAd ?: return
        binding.bigLogo.visibility = View.GONE
        binding.adImageLayout.visibility = View.VISIBLE
        GlideUtil.loadImageNoAnimate(this, ad.bigImageUrl, binding.adImage)
        ad.expose(MonitorAction.SHOW, "", 0)
        // Clamps the display time to 1500–5000 ms: 800 becomes 1500, 7000 becomes 5000, and 3000
        // stays 3000.
        showTime = min(max(ad.showTime, 1500L), 5000L)
        handler.postDelayed({ finishAfterDelay() }, showTime)
    }

    private fun finishAfterDelay() {
        finish()
    }

    /**
     * The first-run dialog takes priority; the update dialog is shown only once the first dialog
     * has been agreed to.
     */
    private fun checkPrivacy() {
        val isShow = SpUtil.getBoolean("privacy_dialog_show", false)
        if (!isShow) {
            showPrivacyDialog()
            return
        }

        val isAgree = SpUtil.getBoolean("privacy_update_dialog_is_agree", false)
        if (!isAgree) {
            showPrivacyUpdateDialog()
        }
    }

    //弹出隐私弹框
    private fun showPrivacyDialog() {
        // Both flags are set only on agree, so after a reject shouldShowPrivacy asks again on the
        // next launch.
        PrivacyDialog
            .show(this, object : PrivacyDialog.PrivacyListener {
                override fun onAgree() {
                    SpUtil.putBoolean("privacy_dialog_show", true)
                    SpUtil.putBoolean("privacy_update_dialog_is_agree", true)
                    PrivacyManager.setAgreed(true)
                    // No ad was requested on this path, so this runnable finishes straight to the
                    // next screen.
                    handler.post(timeoutRunnable)
                }

                override fun onReject() {
                    handler.post(timeoutRunnable)
                }
            })
    }

    //弹出更新隐私弹框
    private fun showPrivacyUpdateDialog() {
        PrivacyUpdateDialog.Factory
            .show(this, object : PrivacyUpdateDialog.ConfirmListener {
                override fun onConfirm() {
                    SpUtil.putBoolean("privacy_update_dialog_is_agree", true)
                    handler.post(timeoutRunnable)
                }
            })
    }

    /**
     * An ad that arrives after the 2-second mark does not get shown, because this check runs only
     * once.
     */
    private fun showAdOrFinish() {
        if (bigImageAd == null) {
            finish()
        } else {
            showAd()
        }
    }

    /**
     * A true result means one of the two stored flags is false unless PrivacyManager already
     * reports consent, so checkPrivacy always has a dialog to show.
     */
    fun shouldShowPrivacy(): Boolean {
        if (PrivacyManager.isAgreed()) {
            return false
        }
        val isShow = SpUtil.getBoolean("privacy_dialog_show", false)
        if (!isShow) {
            return true
        }

        val isAgree = SpUtil.getBoolean("privacy_update_dialog_is_agree", false)
        return !isAgree
    }

    private fun initView() {
        binding.skipText.setOnClickListener { v: View -> this.onSkipClick(v) }
        binding.checkDescAnimation.setFailureListener { e: Throwable -> onLottieError(e) }
        binding.checkDescAnimation.setOnClickListener { v: View -> this.onAdClick(v) }
        val currentChannel = ChannelUtil.getChannel(this)
        if ("baidu_lotterynews".equals(currentChannel, ignoreCase = true)) {
            binding.channelLogo.setImageResource(R.mipmap.baidu_channel_logo)
            binding.channelLogo.visibility = View.VISIBLE
        } else {
            binding.channelLogo.visibility = View.GONE
        }
    }

    private fun onSkipClick(v: View) {
        finish()
    }

    private fun onLottieError(e: Throwable) {
        LogUtil.error("SplashActivity", "lottie error", e)
    }

    private fun onAdClick(v: View) {
        val ad = bigImageAd
        ad?.expose(MonitorAction.CLICK, "", 0)
        // With no ad loaded, landingUrl stays null and the click behaves like skip.
        landingUrl = ad?.relatedActionLinks?.firstOrNull { it.type == "landing_page" }?.url
        finish()
    }

    override fun finish() {
        // The guard stops MainActivity from starting twice when skip, click and timer all call
        // finish.
        if (isFinishing) {
            return
        }
        // Removes the timer or ad-display runnable still waiting, so it cannot call finish again
        // later.
        handler.removeCallbacksAndMessages(null)
        if (landingUrl.isNullOrEmpty().not()) {
            MainActivity.start(this, landingUrl)
        } else if (intent.getBooleanExtra("is_to_main_activity", true)) {
            MainActivity.start(this, null)
        }
        super.finish()
    }
}
