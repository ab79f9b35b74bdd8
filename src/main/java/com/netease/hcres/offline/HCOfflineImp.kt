/*
 * Resolves hcres references to files on disk and keeps the local store of offline resource
 * packages in line with a list fetched from the server. A flow of resource name to unpacked md5,
 * read from ResConfigRepository and held as state, serves both lookups and download requests.
 * requestData hands each listed package that has a zip URL to DownloadAndZipResUtil, and
 * ZipCallback records its config once unzipped. deleteRes fetches the same list and prunes
 * repository rows and directories it no longer names. Files live under region/name/md5/path.
 */
package com.netease.hcres.offline

import android.net.Uri
import com.netease.hcres.log.LogReporter
import com.netease.hcres.offline.database.entity.ResConfigRepository
import com.netease.hcres.offline.network.ApiClientHolder
import com.netease.hcres.offline.utils.DownloadAndZipResUtil
import app.util.file.FileUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.netease.lottery.util.LogUtil

/**
 * 内部实现，调用者无需关注
 */
class HCOfflineImp constructor() {
    // 资源名 -> 当前已解压版本的 md5
    private val nameMd5Map = ResConfigRepository.queryNameMd5()
        .map { it ->
            LogUtil.i("OfflineManager", "list to map list = $it")
            // A fresh map is built on every emission; if a name appears twice, the later row's md5
            // wins.
            HashMap<String, String?>().also { map -> it.forEach { map[it.name] = it.md5 } }
        }
        .catch { e ->
            OfflineManager.logError("mNameMd5Map 转换错误", throwable = e)
            // The error ends the upstream, so the state keeps its last map, which starts out
            // empty, leaving every resolvePath call to return its default.
            LogReporter.logError(
                bizType = "Resource",
                action = "HCOfflineImp.mNameMd5Map",
                msg = "mNameMd5Map 转换错误"
            )
        }
        .stateIn(GlobalScope, SharingStarted.Eagerly, hashMapOf())
    /**
     * One callback instance is shared by every download request.
     */
    private val zipCallback = ZipCallback()


    internal class ZipCallback : DownloadAndZipResUtil.ProcessCallback {

        override fun onUnzipped(zipResBean: DownloadAndZipResUtil.ZipResBean) {

            // The entity is stored in a coroutine so the calling thread is not blocked; a bean
            // with no configEntity is not recorded at all.
            GlobalScope.launch {
                LogUtil.i("DownloadAndZipResUtil", zipResBean.name + "解压完成")
                zipResBean.configEntity?.let { ResConfigRepository.insert(it) }
            }
        }

        override fun onUnzipFailed(
            zipResBean: DownloadAndZipResUtil.ZipResBean,
            zipName: String?,
            error: String?
        ) {
            // Failure is only logged: nothing is written to the repository here.
            LogUtil.i("DownloadAndZipResUtil", "解压失败!  zipResBean $zipResBean")
            LogReporter.logError(
                bizType = "Resource",
                action = "HCOfflineImp.processCallback",
                msg = "解压失败!  zipResBean $zipResBean"
            )
        }
    }


    /**
     * Base request parameters; requestData adds the caller's map afterwards, so a caller key with
     * the same name replaces these.
     */
    private fun buildParams(): HashMap<String, String> {
        return hashMapOf(
            "appName" to OfflineManager.sessionId,
            "version" to OfflineManager.appKey,
            "terminal" to "Android",
            "userId" to OfflineManager.sessionKey
        )
    }

    fun deleteRes() {
        GlobalScope.launch {
            val parentFile = File(OfflineManager.region)
            // With no root directory there is nothing to prune, so the network request is skipped
            // too.
            if (!parentFile.exists() || !parentFile.isDirectory) {
                return@launch
            }
            val params = buildParams()
            val result = ApiClientHolder.getApiClient().requestSuspend { fetchResList(params) }
            val resourceList = result.data?.resourceList
            if (result.code == 200 && !resourceList.isNullOrEmpty()) {

            } else {
                LogReporter.logError(
                    bizType = "Resource",
                    action = "HCOfflineImp.deleteRes",
                    msg = "删除资源后请求离线资源失败, code: ${result.code}, message: ${result.message}，resourceList.isNullOrEmpty = ${resourceList.isNullOrEmpty()}",
                )
            }
            // Pruning goes on even when the code is not 200, as long as data carries a list; only
            // a null list stops it, and an empty list matches no directory, so every resource
            // directory is removed.
            val resList = result.data?.resourceList ?: return@launch
            ResConfigRepository.deleteNotIn(resList.map { it.name })

            // Example: the server lists only resource a with md5 x, and disk holds a/x, a/y,
            // a/readme and b; then b, a/y and the loose file a/readme are deleted, and a/x stays.
            parentFile.listFiles()?.forEach {
                if (it.isDirectory) {
                    val resItem = resList.firstOrNull { resItem -> resItem.name == it.name }
                    if (resItem == null) {
                        LogUtil.i("OfflineManager", "deleteRes ${it.path}")
                        FileUtils.deleteDir(it)
                    } else {
                        it.listFiles()?.forEach { versionFile ->
                            if (versionFile.isDirectory) {
                                if (versionFile.name != resItem.md5) {
                                    LogUtil.i("OfflineManager", "deleteRes ${versionFile.path}")
                                    FileUtils.deleteDir(versionFile)
                                }
                            } else {
                                LogUtil.i("OfflineManager", "deleteRes ${versionFile.path}")
                                versionFile.delete()

                            }

                        }
                    }
                }

            }
        }
    }

    /**
     * Only the hcres scheme is handled: the host is the resource name, the path is the file inside
     * it, and the HCDefault query value is the fallback.
     */
    fun resolveUri(uri: Uri?): String? {
        uri ?: return null
        if (uri.scheme != "hcres") {
            return null
        }
        return resolvePath(uri.host, uri.path, uri.getQueryParameter("HCDefault"))
    }

    fun resolveUrl(url: String?): String? {
        url ?: return null
        return resolveUri(Uri.parse(url))
    }

    /**
     * Returns defaultValue when the name or path is null, when no md5 is recorded for the name,
     * when the path escapes the version directory, or when the file does not exist.
     */
    fun resolvePath(name: String?, path: String?, defaultValue: String? = null): String? {
        name ?: return defaultValue
        path ?: return defaultValue
        val version = nameMd5Map.value[name] ?: return defaultValue
        val baseDir = File(OfflineManager.region + "/" + name + "/" + version)
        val file = File(OfflineManager.region + "/" + name + "/" + version + "/" + path)
        // Canonical comparison rejects paths such as ../other/file that would leave
        // region/name/md5.
        if (!isInsideDir(baseDir, file)) {
            return defaultValue
        }
        return if (file.exists()) {
            file.path
        } else {
            defaultValue
        }
    }

    private fun isInsideDir(baseDir: File, file: File): Boolean {
        return try {
            val basePath = baseDir.canonicalPath
            val filePath = file.canonicalPath
            // The separator suffix stops a sibling such as base2 from counting as inside base; an
            // IOException counts as outside.
            filePath == basePath || filePath.startsWith(basePath + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    fun observeResByNames(list: List<String>) = ResConfigRepository.queryByNames(list)
    fun observeResByType(type: String) = ResConfigRepository.queryByType(type)

    fun requestData(map: Map<String, String>) {

        GlobalScope.launch {
            val params = buildParams()
            // Caller entries override the base parameters.
            params.putAll(map)
            val result = ApiClientHolder.getApiClient().requestSuspend { fetchResList(params) }
            val resourceList = result.data?.resourceList
            if (result.code == 200 && !resourceList.isNullOrEmpty()) {

            } else {
                LogReporter.logError(
                    bizType = "Resource",
                    action = "HCOfflineImp.requestData",
                    msg = "离线资源请求失败, code: ${result.code}, message: ${result.message}，resourceList.isNullOrEmpty = ${resourceList.isNullOrEmpty()}",
                )
            }
            // Downloads are attempted for whatever list came back, even after a non-200 code was
            // logged.
            resourceList?.forEach { resItem ->
                if (resItem.zipUrl.isNullOrEmpty()) {
                 return@forEach
                }
                // Pairs the md5 currently recorded for this name, null if none, with the server's
                // md5; the root directory ends with a slash.
                val item = DownloadAndZipResUtil.ZipResBean(
                    name = resItem.name,
                    oldMd5 = nameMd5Map.value[resItem.name],
                    newMd5 = resItem.md5,
                    downloadUrl = resItem.zipUrl,
                    resRootDir = OfflineManager.region + "/" + resItem.name + "/",
                    configEntity = resItem,
                    retryTime = 0
                )
                DownloadAndZipResUtil.ensureResource(item, zipCallback)
            }

        }
    }

}
