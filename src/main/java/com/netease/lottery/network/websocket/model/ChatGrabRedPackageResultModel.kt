/*
 * Records one grab of a red package: the package id, the grabber's uid and nickname, a user id,
 * and a flag for the final grab, all nullable.
 */
package com.netease.lottery.network.websocket.model

import com.netease.lottery.model.BaseListModel

data class ChatGrabRedPackageResultModel(
    var redBizId:String ?= null,//红包id
    var grabUid:Long?=null,//领取人uid
    var grabNickName:String ?= null,//领取人昵称
    var userId:Long ?= null,
    var lastGrab:Boolean ?= null//是否是最后一个领取
): BaseListModel()
