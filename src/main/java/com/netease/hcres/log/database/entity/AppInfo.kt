/*
 * Holds the app and device details attached to each log record; every field is marked @Expose for
 * Gson.
 */
package com.netease.hcres.log.database.entity

import com.google.gson.annotations.Expose
import com.netease.hcres.log.model.SystemLogBaseModel

data class AppInfo (
    @Expose
    val appKey: String? = null,
    @Expose
    val appVersion: String? = null,
    @Expose
    val buildVersion: String? = null,
    @Expose
    val deviceModel: String? = null,
    @Expose
    val systemVersion: String
): SystemLogBaseModel()
