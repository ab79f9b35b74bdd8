/*
 * A list header whose type is meant to be HEADER_START or HEADER_END, though any Int is accepted.
 */
package com.netease.lottery.model

data class SurpriseHeaderModel(val type: Int) : BaseListModel() {
    companion object {
        //即将开始列表
        val HEADER_START = 1
        //昨日完成列表
        val HEADER_END = 2
    }
}
