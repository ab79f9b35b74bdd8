package com.netease.lottery.community.details

/**
 * Callback interface for comment list interactions
 */
interface CommentListCallback {
    // 跟随逻辑
    fun onFollowUser(userId: String?) {}
    // 加载逻辑
    fun onLoadMore(refresh: Boolean = false) {}
    // 刷新逻辑
    fun onRefresh() {}
    // 评论失败逻辑
    fun onError() {}
    suspend fun onLikeComment(commentId: String) {}
    // 评论页面生命周期
    fun onStart() {}
    fun onPause() {}
}
