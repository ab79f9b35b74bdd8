/*
 * Turns a possibly null list of exposure items into "show_item" events of type "exposure_duration"
 * and sends them to LogReportSdk in one batch. Null items and items without a scene are dropped,
 * and runCatching swallows any exception thrown while building or sending.
 */
package com.netease.lottery.logreport

import com.netease.lottery.galaxy2.list.ExposureItem

/**
 * 曝光上报器 - 用于单独上报 exposure_duration 事件
 */
object ExposureReporter {

    /**
     * 将带有曝光场景的列表项批量上报为 show_item 事件，没有曝光场景的项会被跳过
     * @param cells 待上报的列表项
     */
    @JvmStatic
    fun reportCellExposures(
        cells: List<ExposureItem?>?
    ) {
        runCatching {
            val safeCells = cells.orEmpty()
            val cachedEvents = safeCells.mapNotNull { cell ->
                val safeCell = requireNotNull(cell ?: return@mapNotNull null)
                val route = safeCell.scene ?: return@mapNotNull null
                LogReportTrackEvent(
                    eventName = "show_item",
                    properties = buildMap {
                        put("page_name", route.pageName)
                        put("module", route.module)
                        put("type", route.type)
                        put("value", safeCell.duration)
                        // The "extra_value" key is present only when pageType is non-null.
                        safeCell.pageType?.let { put("extra_value", it) }
                    },
                    eventType = "exposure_duration"
                )
            }
            // An empty input, or one where every item was skipped, sends no batch at all.
            if (cachedEvents.isNotEmpty()) {
                LogReportSdk.trackBatch(cachedEvents)
            }
        }
    }
}
