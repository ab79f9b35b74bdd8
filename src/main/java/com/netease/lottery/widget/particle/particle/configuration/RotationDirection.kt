/*
 * The two spin senses a particle can be given.
 */
package com.netease.lottery.widget.particle.particle.configuration

enum class RotationDirection {
    ClockWise, AntiClockWise
}
