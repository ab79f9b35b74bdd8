/*
 * Describes one chat gift task with its type, status codes, progress text, icon and redirect
 * target, keyed by its task id for list use.
 */
package com.netease.lottery.model

//聊天礼物任务
data class ChatGiftTaskModel(
    var taskType: Int? = null,//任务类型，1.文章阅读，2.文章点赞数，3.昵称修改，4.AI机器人首次交互，5.访问AI足球专区，6.AI问答完成
    var showTaskStatus: Int? = null,//是否显示任务，仅聊天室用 0不显示，1显示未完成，2显示完成
    var taskEndTip: String? = null,//任务的截至时间文案
    var taskIcon: String? = null,//图标url
    var taskId: Int? = null,//任务id
    var taskName: String? = null,//任务名称
    var taskProgress: String? = null,//任务完成进度，现在一般是走完成次数，所以一般是xx/xx形式，如果是修改昵称，那就是未修改/已修改形式
    var taskDesc: String? = null,//任务描述
    var taskStatus: Int? = null,//任务状态 0未完成，1已完成，2已领奖
    var taskStatusDesc: String? = null,//任务状态文案，例如"只差1步"
    var redirectType: Int? = null,//跳转类型，1问答社区，2AI聊天通用编辑界面，3AI足球专区
) : BaseListModel() {

    /**
     * Returns the task id as text; a null taskId gives the string "null", not an empty string.
     */
    override fun getId(): String {
        return taskId.toString()
    }
}
