/*
 * Holds a page of second-level replies, their parent comment and a position list; showMore is
 * false unless set.
 */
package com.netease.lottery.model

data class SecondCommentListModel(
    var commentInfoList: List<CommentItemModel>?,
    var fatherCommentInfo: CommentItemModel?,
    var positionList: List<CommentItemModel>?,
    var showMore: Boolean = false
) : BaseModel()
