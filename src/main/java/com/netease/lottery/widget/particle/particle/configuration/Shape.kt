/*
 * Particle shapes: four figures, each filled or hollow, plus a bitmap.
 */
package com.netease.lottery.widget.particle.particle.configuration

enum class Shape {
    CIRCLE, HOLLOW_CIRCLE, TRIANGLE, HOLLOW_TRIANGLE, RECTANGLE, HOLLOW_RECTANGLE, PENTACLE, HOLLOW_PENTACLE, BITMAP
}
