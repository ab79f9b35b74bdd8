package com.netease.lottery.logreport

/**
 * 日志上报开关接口
 */
interface ReportSwitch {
    /**
     * 检查日志上报是否启用
     * @return true 表示启用，false 表示禁用
     */
    fun isEnabled(): Boolean
}
