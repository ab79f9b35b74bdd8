/*
 * Carries one flag, isForce, which defaults to false.
 */
package com.netease.lottery.competition.details

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class ForceRefreshParams(val isForce: Boolean = false)
