/*
 * Mutable data holder for one prediction point; numeric fields default to zero and the formatted
 * time string to null.
 */
package com.netease.lottery.model

data class PointVoListModel(var euOddsDiffRate: Float = 0f,
                            var isBetGoodTime : Int = 0,
                            var isEloSuggest : Int = 0,
                            var isInitial : Int = 0,
                            var predictTime : Long = 0,
                            var predictTimeStr : String? = null) : BaseModel()
