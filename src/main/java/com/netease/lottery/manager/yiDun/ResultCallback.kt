/*
 * Single-method callback that receives an integer result code.
 */
package com.netease.lottery.manager.yiDun

interface ResultCallback {

    fun onResult(code: Int)
}
