/*
 * Times app launches from activity lifecycle callbacks and sends them through LogReportSdk as
 * "cold" or "warm". The first resume in the process is timed from process start. Later, a warm
 * start runs from the first create or start after every started activity has stopped, up to the
 * next resume. All callbacks share the counters and flags below, and each swallows its own
 * exceptions.
 */
package com.netease.lottery.app

import android.app.Activity
import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.os.SystemClock

import com.netease.lottery.logreport.LogReportSdk

import java.util.Collections
import java.util.WeakHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

internal class AppLaunchLogReporter(
    context: Context,
) : Application.ActivityLifecycleCallbacks {

    private val appContext = context.applicationContext
    /**
     * SupervisorJob keeps one failed report from cancelling the scope for later ones.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Null when the call fails or gives zero or less, and then no cold start is reported.
     */
    private val processStartAt =
        runCatching {
            Process.getStartElapsedRealtime().takeIf { it > 0 }
        }.getOrNull()
    /**
     * Holds activities created while backgrounded, with weak keys so they are not kept alive;
     * onActivityStarted uses membership to keep the create time as the warm start.
     */
    private val resumedActivities = Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())

    /**
     * Reaching zero in onActivityStopped marks the app as backgrounded.
     */
    private var startedActivityCount = 0
    private var firstResumeSeen = false
    private var wentToBackground = false
    private var warmStartAt: Long? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        runCatching {
            // Example: a create at 5000 ms after backgrounding sets warmStartAt to 5000, the
            // following start keeps it, and a resume at 5700 reports 700 ms.
            if (!wentToBackground || !firstResumeSeen) return
            if (resumedActivities.isEmpty()) {
                warmStartAt = SystemClock.elapsedRealtime()
            }
            resumedActivities += activity
        }
    }

    override fun onActivityStarted(activity: Activity) {
        runCatching {
            val wasWarmStart = wentToBackground
            val alreadyResumed = activity in resumedActivities
            startedActivityCount += 1
            if (!wasWarmStart || !firstResumeSeen) return@runCatching

            wentToBackground = false
            resumedActivities.clear()
            // An activity brought back without a new creation is timed from this start instead.
            if (!alreadyResumed || warmStartAt == null) {
                warmStartAt = SystemClock.elapsedRealtime()
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        runCatching {
            // Warm state is reset so nothing timed before the cold start turns into a warm report.
            if (!firstResumeSeen) {
                firstResumeSeen = true
                wentToBackground = false
                warmStartAt = null
                resumedActivities.clear()
                reportColdStart(mainInitCompletedAt = SystemClock.elapsedRealtime())
                return@runCatching
            }

            // Resumes while staying in the foreground have no pending start and report nothing.
            val startAt = warmStartAt ?: return@runCatching
            warmStartAt = null
            reportDuration(
                type = "warm",
                durationMs = SystemClock.elapsedRealtime() - startAt,
                extra = mapOf("startup_state" to currentStartupState()),
            )
        }
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStopped(activity: Activity) {
        runCatching {
            if (startedActivityCount > 0) startedActivityCount -= 1
            if (startedActivityCount == 0 && firstResumeSeen) {
                wentToBackground = true
                warmStartAt = null
                resumedActivities.clear()
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        runCatching {
            resumedActivities -= activity
            // An activity created in the background and destroyed before starting leaves no
            // pending warm start behind.
            if (wentToBackground && startedActivityCount == 0 && resumedActivities.isEmpty()) {
                warmStartAt = null
            }
        }
    }

    private fun reportColdStart(mainInitCompletedAt: Long) {
        val processStart = processStartAt ?: return
        reportDuration(
            type = "cold",
            durationMs = mainInitCompletedAt - processStart.coerceAtMost(mainInitCompletedAt),
            extra = mapOf(
                "pre_main_ms" to "",
                "post_main_ms" to "",
                "startup_state" to currentStartupState(),
            ),
        )
    }

    private fun reportDuration(
        type: String,
        durationMs: Long,
        extra: Map<String, Any?>,
    ) {
        // Launches under 500 ms, cold or warm, are never sent.
        if (durationMs < 500L) return

        val payload = mapOf(
            "page_name" to "app_main",
            "module" to "launch",
            "type" to type,
            "value" to durationMs,
            "extra_value" to extra,
        )
        // Posting defers tracking until after the current lifecycle callback returns.
        mainHandler.post {
            runCatching {
                coroutineScope.launch {
                    runCatching {
                        LogReportSdk.track(
                            "app_launch",
                            payload,
                            "performance",
                        )
                    }
                }
            }
        }
    }

    private fun currentStartupState(): String {
        val powerManager = appContext.getSystemService(Context.POWER_SERVICE) as? PowerManager
        val keyguardManager =
            appContext.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager

        val isScreenInteractive = powerManager?.isInteractive == true
        val isKeyguardLocked = keyguardManager?.isKeyguardLocked == true

        // A missing system service counts as not interactive or not locked.
        return if (isScreenInteractive && !isKeyguardLocked) "active" else "inactive"
    }
}
