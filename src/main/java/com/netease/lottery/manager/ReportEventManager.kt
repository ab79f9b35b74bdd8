/*
 * Stores usage events locally and uploads them while a user is logged in. recordEvent saves an
 * event only if enough time has passed. The init block watches the user flow to start or cancel
 * one upload loop. Each pass of the loop sends one session's events with a signature and deletes
 * them if the send succeeds; otherwise it waits a configured gap.
 */
package com.netease.lottery.manager

import com.google.gson.GsonBuilder
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.database.entity.ReportEventEntity
import com.netease.lottery.database.entity.ReportEventModel
import com.netease.lottery.database.repository.ReportEventRepository
import com.netease.lottery.network.requestSuspend
import com.netease.lottery.util.SignUtils
import com.netease.lottery.util.UserUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 上报事件管理
 */
object ReportEventManager {
    // Gson
    private val gsonLazy by lazy {
        // Only fields marked with Expose are serialized, so the request body holds just those
        // fields.
        GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
    }
    private val gson get() = gsonLazy

    // 上报任务
    private var reportJob: Job? = null

    init {
        // 已登录时上报，未登录时停止
        GlobalScope.launch {
            // A null user maps to 0. Because of distinctUntilChanged, a start or stop happens only
            // when the user ID actually changes.
            UserManager.userFlow.map { it?.userId ?: 0L }.distinctUntilChanged().collect { userId ->
                if (userId != 0L) {
                    startReporting()
                } else {
                    stopReporting()
                }
            }
        }
    }

    /**
     * 将上报事件存入本地
     */
    fun recordEvent(resumeTime: Long, type: String, event: String, data: String) {
        val endTimestamp = System.currentTimeMillis()
        val duration = endTimestamp - resumeTime
        // Example: resumed at 10,000 ms and ended at 25,500 ms gives 15,500 ms, stored as total 15
        // because of integer division.
        if (duration > SwitchManager.getMinDataIntervalMs()) {
            val reportEventEntity = ReportEventEntity(
                total = duration / 1000,
                type = type,
                event = event,
                data = data
            )
            ReportEventRepository.saveReportEvent(reportEventEntity)
        }
    }

    /**
     * 开始上报
     */
    private fun startReporting() {
        // Returns early if a loop is already held, so switching between two logged-in users keeps
        // the existing loop.
        if (reportJob != null) {
            return
        }
        reportJob = GlobalScope.launch {
            while (true) {
                val reportEventList = ReportEventRepository.getReportEvents()
                if (reportEventList.isNotEmpty()) {
                    // 生成签名
                    val sessionId = reportEventList.getOrNull(0)?.sessionId
                    val sign =
                        SignUtils.sign("YOUR_SIGN_KEY", sessionId + UserUtil.sessionKey())
                    // 构造请求体
                    val subReportEventList = reportEventList.filter {
                        it.sessionId == sessionId
                    }
                    val reportEventModel = ReportEventModel(
                        sessionId, sign, subReportEventList
                    )
                    val jsonString = gson.toJson(reportEventModel)
                    // 发送上报
                    val response = requestSuspend {
                        initDataReport(jsonString.toRequestBody())
                    }
                    if (response.code == ErrorCodes.successCode) {
                        // After a success the loop runs again with no delay, so the next session's
                        // events go out at once.
                        ReportEventRepository.deleteReportEvents(subReportEventList)
                    } else {
                        delay(SwitchManager.getGapMs())
                    }
                } else {
                    delay(SwitchManager.getGapMs())
                }
            }
        }
    }

    /**
     * 停止上报
     */
    private fun stopReporting() {
        // Clearing the reference lets a later login launch a fresh loop.
        reportJob?.cancel()
        reportJob = null
    }
}
