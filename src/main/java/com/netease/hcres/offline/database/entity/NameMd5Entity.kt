/*
 * Row shape for the name and md5 columns that ResConfigDao.queryNameMd5 selects.
 */
package com.netease.hcres.offline.database.entity

import com.netease.hc.base_core.model.BaseModel

data class NameMd5Entity (
    val name: String,
    val md5: String? = null
) : BaseModel()
