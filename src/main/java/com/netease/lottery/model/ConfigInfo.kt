/*
 * Immutable configuration record extending ApiBase; every field is nullable.
 */
package com.netease.lottery.model

/**
 * The first four parameters are required; three later ones default to null and two to "0".
 */
data class ConfigInfo(
    val isX5WebCore: Boolean?,
    val leagueMatch_cms_doc: String?,
    val nano_basketball_live_param: String?,
    val nano_live_param: String?,
    val data_report_info: String? = null,
    val nos_img_key: String? = null,
    val articleSwitch: String? = null,
    val miliaoEnable: String? = "0",
    val articleRecommendSwitch: String? = "0",
) : ApiBase()
