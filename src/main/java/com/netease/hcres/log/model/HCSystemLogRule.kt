/*
 * Holds an upload type, a level, and time and id bounds; by default the bounds run from 0 to
 * Long.MAX_VALUE.
 */
package com.netease.hcres.log.model

data class HCSystemLogRule(
    val uploadType : String = "1",
    val level : String = "error",
    val startTime : Long = 0L,
    val endTime : Long = Long.MAX_VALUE,
    val minId : Long = 0L,
    val maxId : Long = Long.MAX_VALUE
) : SystemLogBaseModel()
