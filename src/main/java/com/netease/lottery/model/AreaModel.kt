/*
 * @JvmField exposes code, name and shortName to Java as plain fields, without getters.
 */
package com.netease.lottery.model

data class AreaModel(
    @JvmField var code: String? = null,
    @JvmField var name: String? = null,
    @JvmField var shortName: String? = null
): BaseModel()
