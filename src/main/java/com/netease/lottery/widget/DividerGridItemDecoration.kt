package com.netease.lottery.widget

/**
 * Grid spacing: [DividerItemDecoration2] with the gap between columns given in px.
 */
class DividerGridItemDecoration(dividerWidth: Int) : DividerItemDecoration2(dividerWidth)
