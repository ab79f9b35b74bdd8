/*
 * Event whose only data is a mutable integer type, exposed as a plain field.
 */
package com.netease.lottery.event

data class PayEvent(@JvmField var type: Int) : BaseEvent()
