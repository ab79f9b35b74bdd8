/*
 * Holds an optional list of comments, plus a flag for showing more.
 */
package com.netease.lottery.model

data class InsertCommentListModel(
        var showMore: Boolean = false,
        var commentInfoList: List<CommentItemModel>? = null
) : BaseModel()
