/*
 * Single-method interface that supplies a device id, which may be null.
 */
package com.netease.lottery.logreport

/**
 * 设备标识提供者。
 */
fun interface LogReportDeviceIdProvider {
    fun getDeviceId(): String?
}
