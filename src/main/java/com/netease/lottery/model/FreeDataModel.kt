/*
 * Nullable list payload built on BaseListModel; every field defaults to null, so absent data stays
 * null.
 */
package com.netease.lottery.model

data class FreeDataModel(
        var tips: String? = null,
        var hitTop: ArrayList<HitTop>? = null,
        var notEndThreads: Int? = null,
        var supportTop: ArrayList<SupportTop>? = null,
        var informalFree: ArrayList<FreeProjectModel>? = null
) : BaseListModel()
