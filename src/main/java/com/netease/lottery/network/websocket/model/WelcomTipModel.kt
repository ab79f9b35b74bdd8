/*
 * Body data holding an optional welcome tip text, null by default.
 */
package com.netease.lottery.network.websocket.model

data class WelcomTipModel(
        var content: String? = null
) : BodyDataModel()
