/*
 * Detects pan and zoom inside pointer input and reports per-event changes to a callback only after
 * the accumulated motion passes the touch slop. Each gesture starts on the first down, even one
 * that is already consumed. It ends when every pointer is lifted or another handler consumes a
 * change.
 */
package com.netease.lottery.community.details

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChanged
import kotlin.math.abs

/**
 * Like detectTransformGestures, but [onGesture] returns true to leave the pointer changes
 * unconsumed, so an enclosing pager can take the drag (for example at the edge of a zoomed image).
 */
suspend fun PointerInputScope.detectCustomTransformGestures(
    onGesture: (centroid: Offset, pan: Offset, zoom: Float, rotation: Float) -> Boolean
) {
    awaitEachGesture {
        var zoom = 1f
        var pan = Offset.Zero
        var pastTouchSlop = false
        val touchSlop = viewConfiguration.touchSlop
        awaitFirstDown(requireUnconsumed = false)
        do {
            val event = awaitPointerEvent()
            // A change consumed by another handler cancels this gesture, and the loop exits after
            // this event.
            val canceled = event.changes.any { it.isConsumed }
            if (!canceled) {
                val zoomChange = event.calculateZoom()
                val panChange = event.calculatePan()
                if (!pastTouchSlop) {
                    zoom *= zoomChange
                    pan += panChange
                    // Zoom counts as motion by scaling the change by the centroid size. For
                    // example, zoom 1.1 over a 100 px spread gives 10 px, which is compared with
                    // touchSlop.
                    val zoomMotion = abs(1 - zoom) * event.calculateCentroidSize(useCurrent = false)
                    pastTouchSlop = zoomMotion > touchSlop || pan.getDistance() > touchSlop
                }
                // Events with no zoom and no pan, such as pure rotation, are not reported,
                // although rotation is passed along with the events that are.
                if (pastTouchSlop && (zoomChange != 1f || panChange != Offset.Zero)) {
                    val ignoreConsume = onGesture(event.calculateCentroid(useCurrent = false), panChange, zoomChange, event.calculateRotation())
                    if (!ignoreConsume) {
                        event.changes.forEach { if (it.positionChanged()) it.consume() }
                    }
                }
            }
        } while (!canceled && event.changes.any { it.pressed })
    }
}
