/*
 * Holds nullable team fields: code, category, icon, id and name.
 */
package com.netease.lottery.model

data class TeamModel(
        var teamCode: Int? = null,
        var lotteryCategoryId: Int? = null,
        @get:JvmName("teamIcon") var teamIcon: String? = null,
        var teamId: Long? = null,
        @JvmField var teamName: String? = null) : BaseModel() {
    /**
     * Compiles only because the property getter is renamed teamIcon(), so the two JVM signatures
     * don't clash.
     */
    fun getTeamIcon(): String? = teamIcon
}
