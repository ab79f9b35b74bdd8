/*
 * Holds topic, root and reply ids plus the comment text, all nullable and defaulting to null.
 */
package com.netease.lottery.model

data class SendCommentModel(
    var topicId: String? = null,
    var rootId: String? = null,
    var replayId: String? = null,
    var content: String? = null
) : BaseModel()
