/*
 * Holds optional bizType and api strings, each defaulting to null.
 */
package com.netease.hcres.log.model

data class HCPatchModel(

    val bizType : String? = null,
    val api : String? = null
) : SystemLogBaseModel()
