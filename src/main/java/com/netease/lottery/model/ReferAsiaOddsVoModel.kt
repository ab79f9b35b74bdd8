/*
 * Holds asia odds and concede strings, each "-" until set, plus nullable integer codes for the
 * result item, hit and suggested item.
 */
package com.netease.lottery.model

data class ReferAsiaOddsVoModel(
        var asiaConcedeStr: String = "-",
        var asiaDownOddsStr: String = "-",
        var asiaUpOddsStr: String = "-",
        var asiaResultItem: Int? = null,
        var isAsiaHit: Int? = null,
        var suggestAsiaItem: Int? = null
) : BaseModel()
