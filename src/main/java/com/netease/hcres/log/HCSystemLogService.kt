/*
 * Stores log entities emitted on a shared flow in a local repository and uploads them in periodic
 * rounds, following rules from a JSON config kept under KEY_CONFIG. The parsed config is held as a
 * state flow, so batch size, interval, rules and cache limits are reread on each use. start()
 * fetches remote config, launches a writer job and an upload loop on Dispatchers.IO, and runs one
 * cleanup pass.
 */
package com.netease.hcres.log

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.netease.hcres.log.database.entity.HCSystemLogEntity
import com.netease.hcres.log.database.entity.HCSystemLogRepository
import com.netease.hcres.log.model.HCSystemLogRule
import com.netease.hcres.log.model.LogConfigModel
import com.netease.hcres.log.network.retrofitManager
import com.netease.hcres.log.utils.DataStoreUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 系统日志服务: 写入本地缓存, 并按控制台配置的规则定期上报
 */
class HCSystemLogService(mScope: CoroutineScope = GlobalScope) {
    companion object {
        const val KEY_CONFIG = "KEY_CONFIG"
        const val TAG = "HCSystemLogService"
    }

    private val scope: CoroutineScope = mScope

    private val gson: Gson by lazy { Gson() }
    private val gsonWithoutExpose: Gson by lazy { GsonBuilder().excludeFieldsWithoutExposeAnnotation().create() }

    /**
     * Config text that cannot be parsed, or parses to null, falls back to LogConfigModel.default
     * instead of failing the flow.
     */
    private val configFlow = DataStoreUtils.readStringFlow(KEY_CONFIG, "").map {
        try {
            gson.fromJson(it, LogConfigModel::class.java) ?: LogConfigModel.default
        } catch (e: Exception) {
            Log.e(TAG, "mConfig init error", e)
            LogConfigModel.default
        }
    }.stateIn(scope, started = SharingStarted.Eagerly, initialValue = LogConfigModel.default)

    val configModel: LogConfigModel
        get() = configFlow.value

    private val uploadRulesFlow = configFlow.map {
        it.uploadLogType
    }.stateIn(scope, started = SharingStarted.Eagerly, initialValue = listOf())

    /**
     * With replay 0, entities emitted while no collector is subscribed are lost. Once the writer
     * collects, up to 1000 can wait, and further emissions are dropped.
     */
    private val logChannel = MutableSharedFlow<HCSystemLogEntity>(
        replay = 0,
        extraBufferCapacity = 1000,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    val logFlow: MutableSharedFlow<HCSystemLogEntity>
        get() = logChannel

    private var writeJob: Job? = null
    private var uploadJob: Job? = null
    /**
     * Cleanup reads whatever config the state flow holds when it runs, which can still be
     * LogConfigModel.default.
     */
    fun start() {
        refreshConfig()
        writeJob = createWriteJob()
        uploadJob = createUploadJob()
        scope.launch {
            deleteLogs()
        }
    }

    private fun createUploadJob() = scope.launch(Dispatchers.IO) {
        while (true) {
            val rules = uploadRulesFlow.value
            if (rules != null) {
                upload@ for (rule in rules) {
                    // Pages by rerunning the same query after each batch is marked uploaded.
                    // Example: with a limit of 100, a batch of 37 rows ends this rule.
                    var logs = queryLogs(rule)
                    while (logs.isNotEmpty()) {
                        val requestBody = gsonWithoutExpose.toJson(logs).toRequestBody("application/json; charset=utf-8".toMediaType())
                        val response = retrofitManager.requestSuspend { uploadLogs(requestBody) }
                        // A non-200 response skips every remaining rule this round. The batch
                        // stays unmarked, so it is sent again after the delay.
                        if (response.code != 200) {
                            // 上报失败，退出并等待下次重新上报
                            break@upload
                        }
                        HCSystemLogRepository.markUploaded(logs.mapNotNull { it.id })
                        if (logs.size < configFlow.value.maxUploadCount ?: 100) {
                            // 查询完毕，跳出
                            break
                        }
                        logs = queryLogs(rule)
                    }
                }
            }
            // Defaults to 3000 ms between rounds.
            delay(configFlow.value.logInterval ?: 3 * 1000)
        }
    }

    /**
     * Only uploadType "1" queries the repository. Any other type returns an empty list, so that
     * rule uploads nothing.
     */
    private suspend fun queryLogs(rule: HCSystemLogRule): List<HCSystemLogEntity> {
        val maxUploadCount = configFlow.value.maxUploadCount ?: 100
        return when (rule.uploadType) {
            "1" -> HCSystemLogRepository.queryLogs(
                rule.level, rule.startTime, rule.endTime, rule.minId, rule.maxId, maxUploadCount
            )

            else -> listOf()
        }
    }

    /**
     * Inserts each entity singly as it arrives. The collect never ends, so this job runs until the
     * scope is cancelled.
     */
    private fun createWriteJob() = scope.launch(Dispatchers.IO) {
        logFlow.collect {
            HCSystemLogRepository.insertLogs(arrayOf(it))
        }
    }

    private suspend fun deleteLogs() {
        val maxCacheAge = configFlow.value.maxCacheAge ?: 15
        // Example: the default of 15 days puts the cutoff at 1,296,000,000 ms before now.
        val time = System.currentTimeMillis() - maxCacheAge * 24L * 60 * 60 * 1000
        val maxCacheSize = (configFlow.value.maxCacheSize ?: 1000).toLong()
        val maxId = (HCSystemLogRepository.getMaxId() ?: 0L)
        // Example: maxId 5200 with size 1000 passes 4200. An empty table gives 0 - 1000 = -1000.
        HCSystemLogRepository.deleteOldLogs(time, maxId - maxCacheSize)
    }

    private fun refreshConfig() {
        scope.launch {
            val response = retrofitManager.requestSuspend { fetchClientConfig() }
            // Only a 200 response with data is saved, under the key configFlow reads. Otherwise
            // the stored config stays as it was.
            if (response.code == 200 && response.data != null) {
                DataStoreUtils.saveData(KEY_CONFIG, gson.toJson(response.data))
            }
        }
    }
}
