/*
 * Groups history and new plan lists with a new count and tips text.
 */
package com.netease.lottery.model

data class BeAboutToSchemeModelList(
        var historyBeAboutTo: List<SelectProjectModel>,
        var newBeAboutTo: List<SelectProjectModel>,
        var newCount: Int,
        @get:JvmName("tips") var tips: String
) : BaseListModel() {
    /**
     * The getter JvmName keeps tips off getTips, so this method does not clash on the JVM.
     */
    fun getTips(): String? = tips
}
