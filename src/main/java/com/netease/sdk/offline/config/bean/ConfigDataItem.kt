package com.netease.sdk.offline.config.bean

import app.util.file.FileUtils
import com.google.gson.Gson
import com.netease.hc.base_core.model.BaseModel
import com.netease.hcres.log.LogReporter
import com.netease.hcres.offline.OfflineManager
import com.netease.hcres.offline.database.entity.ResConfigEntity
import com.netease.sdk.h5default.bean.SetNavBar
import java.io.File

/**
 * Offline resource config item built from a [ResConfigEntity]; the entity's extra JSON is parsed into [Extra].
 */
class ConfigDataItem(entity:ResConfigEntity){
    val name: String? = entity.name

    var url: String? = entity.url

    val md5: String? = entity.md5

    /**
     * Pre-request API models of this resource, null if none or if the extra could not be parsed
     */
    var apiList: List<PreRequestApi<*>>? = null

    var buttons: SetNavBar.Buttons? = null


    init {
        try {
            // A null extra makes fromJson return null, so re.apiList throws into the catch; any
            // failure leaves both apiList and buttons null.
            val re = Gson().fromJson(entity.extra, Extra::class.java)
            apiList = re.apiList
            buttons = re.buttons
        }catch (e:Exception){
            // The failure is logged and also reported; the item stays usable, only without its
            // extras.
            OfflineManager.logError("H5离线扩展参数解析错误 entity = $entity", throwable = e)
            LogReporter.logError(bizType = "Resource", action = "ConfigDataItem.init", msg = "H5离线扩展参数解析错误 entity = $entity")
        }

    }

    /** Deletes this resource's unpacked files (all versions) under the offline region. */
    fun removeRes() {
        name?.let { FileUtils.deleteDir(File(OfflineManager.region, it)) }
    }
    /**
     * Extra parameters of a resource:
     * 1. API models used for pre-requests
     * 2. Title bar buttons of the H5 webview
     */
    data class Extra(
        var apiList: List<PreRequestApi<*>>? = null,
        var buttons: SetNavBar.Buttons? = null
    ): BaseModel()
}
