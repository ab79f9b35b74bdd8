/*
 * Immutable value handed to the remove-community-news callback: a title, a list of strings and the
 * topic id they belong to.
 */
package com.netease.lottery.information.web

data class CommunityNewsFeedbackOptions(
    val title: String,
    val list: List<String>,
    val topicId: Long
)
