package com.netease.lottery.model

/**
 * 许愿专家
 */
data class AskExpModel(
    var accountType: Int? = null,
    var userId: Long? = null,//用户ID
    var avatar: String? = null,//头像
    var nickname: String? = null,//昵称
    var slogan: String? = null,//宣言
    var firstChar: String? = null,
    var cardNum: Int? = null,//剩余愿望卡
    var packService: Int? = null,//打包进行中的服务，0是没有，1正在进行 2有待确认，4是全部服务结束
    var packServiceStatus: Boolean? = null,//是否超出recent service count的显示个数，true标示超过，false反之
    var status: Int? = null,//进行中的服务(4:服务进行中 ，2:预约成功待开始，0:无,3:已满)
    /**
     * 专家最晚过期的服务
     */
    var expirationDate: Long? = null,
) : BaseListModel()
