/*
 * Immutable event carrying a single flag for showing competition tips.
 */
package com.netease.lottery.event

data class ShowCompetitionTipsEvent(val showCompetitionTips: Boolean)
