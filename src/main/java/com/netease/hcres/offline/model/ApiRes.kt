/*
 * Payload of the resource-list response: a nullable, mutable list of resource configuration
 * entities.
 */
package com.netease.hcres.offline.model

import com.netease.hc.base_core.model.BaseModel
import com.netease.hcres.offline.database.entity.ResConfigEntity

data class ApiRes(
    var resourceList: MutableList<ResConfigEntity>? = null,
) : BaseModel()
