/*
 * Holds one live room's state and merges a newer snapshot into it. copy builds a fresh object
 * where the argument's values win and, for some fields only, this object's values fill the gaps;
 * neither input is changed.
 */
package com.netease.lottery.model

class UserLiveRoom(
        var liveId: Long? = null, //直播间id
        var title: String? = null, //标题
        var price: Int? = null, //价格，单位：分
        var roomStatus: Int? = null, //直播间状态：1-尚未开始，2-正在直播
        var recordStatus: Int? = null, //以下状态为 ”解析状态“ 需结合 roomStatus 判断当前合适状态
        /*
        * 0、未提交，1、已提交，3、正在转码，4、转码失败，5、转码完成，
        * 假如 roomStatus 为非开播状态的情况下 返回 recordStatus=0
        * 只为 recordStatus 赋值为 1 的时候会从接口返回 recordList 字段
        * */
        var startTime: Long? = null, //直播真实开始时间，单位：s
        var liveDuration: Long? = null, //直播时长，单位：s
        var realStartTime: Long? = null, //直播真实开始时间，单位：s
        var realEndTime: Long? = null, //直播真实结束时间，单位：s
        var serviceTime: Long? = null, //服务器当前时间，单位：s
        var livingReminder: String? = null, //图文直播间类型配置的默认提示。
        var aesKey: String? = null, //直播aes密钥，图文直播间字段
        var hlsPullUrl: String? = null, //hls直播地址 图文直播间字段
        var recordUrl: String? = null, //录播地址 图文直播间字段
        var pushValidEndTime: Long? = null, //回放权益有效期,单位秒
        var talkBan: Int? = null,//0|null - 允许发言 1 - 禁止发言
        var expertOffLine: Int? = null, //专家下播：0|null -正常， 1 -下播（显示 offLineMessage 信息）
        var offLineMessage: String? = null, //专家下播：离线提示
        var liveStatusDesc: String? = null, //图文直播的状态
        var threadId: Long? = null, //是否关联帖子，为大于0的值时，supportThread 为 true
        var recordList: List<VideoModel>? = null
) : BaseListModel() {
    /** 直播间关闭时间 */
    var hkDestroyTime: Long? = null

    /**
     * The result starts empty, so serviceTime, livingReminder, threadId, recordList and
     * hkDestroyTime are never set on it and stay null.
     */
    fun copy(model: UserLiveRoom): UserLiveRoom {
        val newModel = UserLiveRoom()
        // A null in model keeps this object's value: with model.liveId null and liveId 5, the
        // result has 5.
        newModel.liveId = model.liveId ?: liveId
        newModel.title = model.title ?: title
        newModel.price = model.price ?: price
        // This and the other fields without a fallback are taken from model even when null, so a
        // null there clears the old value.
        newModel.roomStatus = model.roomStatus
        newModel.recordStatus = model.recordStatus
        newModel.startTime = model.startTime
        newModel.liveDuration = model.liveDuration ?: liveDuration
        newModel.realStartTime = model.realStartTime ?: realStartTime
        newModel.realEndTime = model.realEndTime ?: realEndTime
        // For these three strings an empty value in model counts as missing, like null, so the
        // current value is kept.
        newModel.aesKey = if (model.aesKey.isNullOrEmpty()) aesKey else model.aesKey
        newModel.hlsPullUrl = if (model.hlsPullUrl.isNullOrEmpty()) hlsPullUrl else model.hlsPullUrl
        newModel.recordUrl = if (model.recordUrl.isNullOrEmpty()) recordUrl else model.recordUrl
        newModel.pushValidEndTime = model.pushValidEndTime ?: pushValidEndTime
        newModel.talkBan = model.talkBan
        newModel.expertOffLine = model.expertOffLine
        newModel.offLineMessage = model.offLineMessage
        newModel.liveStatusDesc = model.liveStatusDesc
        return newModel
    }

}
