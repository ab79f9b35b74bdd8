/*
 * Carries a log configuration in which every field is nullable and defaults to null, so a partly
 * filled instance is valid. The companion offers a fixed preset through a getter.
 */
package com.netease.hcres.log.model

data class LogConfigModel(
    val channelId: String? = null,
    val deviceId: String? = null,
    val deviceModel: String? = null,
    val maxCacheAge: Int? = null,
    val maxCacheSize: Int? = null,
    val maxUploadCount: Int? = null,
    val logInterval: Long? = null,
    val uploadLogType: List<HCSystemLogRule>? = null,
    val errorCodeList: List<String>? = null,
    val patchList: List<HCPatchModel>? = null,
    val version: String? = null,
    val weight: Int? = null,
) : SystemLogBaseModel() {

    companion object {

        /**
         * Returns the same DEFAULT instance on each access; since all fields are val, callers make
         * variants with copy().
         */
        val default: LogConfigModel
            get() = DEFAULT

        /**
         * Leaves errorCodeList and patchList null and holds one rule with all HCSystemLogRule
         * defaults.
         */
        private val DEFAULT = LogConfigModel(
            channelId = "test",
            deviceId = "test",
            deviceModel = "test",
            maxCacheAge = 15,
            maxCacheSize = 10000,
            maxUploadCount = 100,
            logInterval = 3000,
            uploadLogType = listOf(HCSystemLogRule()),
            version = "1.0.0",
            weight = 1
        )
    }
}
