package com.netease.lottery.model

/**
 * 玩法
 *
 */
data class PlayItemVo (var hot: Int? = null,
                       /** 是否赛果赛果完善1是，0否 */
                       var isMatchResult: Int? = null,
                       /** 是否是推荐玩法，1是0否 */
                       var isRecommend: Int? = null,
                       /** 玩法编号100100617309003 */
                       var playId: Long? = null,
                       /** 玩法名称胜平负 */
                       var playItemName: String? = null,
                       /** 玩法帖子个数 */
                       var threadCount: Int = 0,
                       /** 玩法帖子个数 */
                       var threadCountStr: String? = null,
                       var color: String? = null,
                       /** 权重 */
                       var weight: Int = 1,
                       var playItemCode: Int = 0) : BaseModel()
