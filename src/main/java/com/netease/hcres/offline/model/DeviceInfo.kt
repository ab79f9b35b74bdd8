/*
 * Device description with optional phone and operating-system strings, both defaulting to null.
 */
package com.netease.hcres.offline.model

import com.netease.hc.base_core.model.BaseModel

data class DeviceInfo(
    val phoneInfo: String? = null,
    val operateSystem: String? = null
) : BaseModel()
