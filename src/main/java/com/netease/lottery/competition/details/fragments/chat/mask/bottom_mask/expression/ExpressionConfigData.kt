/*
 * Holds expression config items keyed by resource config name.
 */
package com.netease.lottery.competition.details.fragments.chat.mask.bottom_mask.expression

class ExpressionConfigData {
    val items = HashMap<String, ExpressionConfigItem>()
}
