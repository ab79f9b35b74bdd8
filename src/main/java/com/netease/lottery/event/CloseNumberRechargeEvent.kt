package com.netease.lottery.event

/**
 * 关闭数字人充值弹窗
 *
 * @constructor Create empty Close number recharge event
 */
class CloseNumberRechargeEvent : BaseEvent()
