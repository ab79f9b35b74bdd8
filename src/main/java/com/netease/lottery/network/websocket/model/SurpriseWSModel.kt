/*
 * Websocket payload with id lists to activate and remove, active match infos, a surpriseSize and a
 * type code; every field defaults to null.
 */
package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.AppMatchInfoModel
import com.netease.lottery.model.BaseModel

data class SurpriseWSModel(
        var activateList: List<Long>? = null,
        var removeList: List<Long>? = null,
        var activeMatchList: List<AppMatchInfoModel>? = null,
        var surpriseSize: Int? = null,
        var type: Int? = null
) : BaseModel()
