package com.netease.lottery.community.details

/**
 * 打赏的帖子 id：RewardExpertDialog.show 写入，打赏请求读取。
 */
object TextHolder {
    var text: String? = null
}
