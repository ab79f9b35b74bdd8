/*
 * Turns community and user-profile interactions into analytics events sent through
 * LogReportSdk.track. Each public method fixes an event name, page name, module and usually a
 * type, then passes a value and an optional extra value, often an id, to the private trackEvent.
 * trackEvent builds a parameter map, leaves out any optional field that is null, and swallows any
 * exception from reporting. Several methods share one event name and differ only by page, module
 * or value, so that combination is what tells them apart downstream. Methods need no setup or call
 * order.
 */
package com.netease.lottery.community

import com.netease.lottery.logreport.LogReportSdk

object CommunityTracker {
    @JvmStatic
    fun switchChannelTab(channelKey: String?) {
        // Slashes in the key become dashes, e.g. "football/hot" is sent as "football-hot"; a null
        // key leaves the value field out entirely.
        trackEvent("switch_tab", "community", "channel_tab", "channel", channelKey?.replace("/", "-"))
    }

    @JvmStatic
    fun openMessageCenter() {
        trackEvent("open_message_center", "community", "toolbar", "page", "message_center")
    }

    @JvmStatic
    fun pullRefreshCommunity() {
        // Here "page" is the module and no type is passed, so the event carries page_name, module
        // and value "pull" only, with event type "refresh".
        trackEvent("pull_refresh", "community", "page", value = "pull", eventType = "refresh")
    }

    @JvmStatic
    fun loadMoreThreadList(offset: Int) {
        // Example: offset 20 sends event "load_more" with {page_name=community,
        // module=thread_list, value=20} and no type or extra_value keys.
        trackEvent("load_more", "community", "thread_list", value = offset, eventType = "load_more")
    }

    @JvmStatic
    fun clickCommunityEntry() {
        trackEvent("click_entry", "community", "toolbar", "page", "community_norm")
    }

    @JvmStatic
    fun openTopicMatch(matchId: Any?) {
        // The id travels as extra_value, while value is the fixed destination "match_detail".
        trackEvent("open_topic_match", "community", "topic_list", "match", "match_detail", matchId)
    }

    @JvmStatic
    fun openThreadDetailFromCard(threadId: Any?) {
        trackEvent("open_thread_detail", "community", "thread_list", "thread", "thread_detail", threadId)
    }

    @JvmStatic
    fun openRelatedMatchFromCard(matchId: Any?) {
        trackEvent("open_related_content", "community", "thread_card", "match", "match_detail", matchId)
    }

    @JvmStatic
    fun openRelatedSchemeFromCard(schemeId: Any?) {
        // Shares the event name with openRelatedMatchFromCard; the type field ("scheme" versus
        // "match") is what separates the two.
        trackEvent("open_related_content", "community", "thread_card", "scheme", "thread_detail", schemeId)
    }

    @JvmStatic
    fun openRankUser(userId: Any?) {
        trackEvent("open_rank_user", "community", "rank_list", "user", "profile", userId)
    }

    @JvmStatic
    fun createThread() {
        trackEvent("create_thread", "community", "publish_button", "thread", "create")
    }

    @JvmStatic
    fun retryCommunityData() {
        trackEvent("click_retry", "community", "net_error", "full_page", "community_data")
    }

    @JvmStatic
    fun openFollowList() {
        // This method and openFansList send the same event and differ only in the value,
        // follow_list or fans_list.
        trackEvent("open_friend_list", "user_profile", "social_info", "user", "follow_list")
    }

    @JvmStatic
    fun openFansList() {
        trackEvent("open_friend_list", "user_profile", "social_info", "user", "fans_list")
    }

    @JvmStatic
    fun switchProfileTab(isReply: Boolean) {
        // The boolean picks the value: true sends "reply", false sends "post".
        trackEvent("switch_tab", "user_profile", "profile_tab", "tab", if (isReply) "reply" else "post")
    }

    @JvmStatic
    fun openFollowFilter(userId: Any?) {
        // Delegates to the private helper below, which pins page_name to "community".
        openUserProfileFromList("follow_filter", userId)
    }

    /**
     * Shared by openFollowFilter and the two openUserProfileFrom methods; only the module differs
     * among them. openDetailUserProfile sends the same event under page "community_detail".
     */
    private fun openUserProfileFromList(module: String, userId: Any?) {
        trackEvent("open_user_profile", "community", module, "user", "profile", userId)
    }

    @JvmStatic
    fun openUserProfileFromThreadList(userId: Any?) {
        openUserProfileFromList("thread_list", userId)
    }

    @JvmStatic
    fun openUserProfileFromToolbar(userId: Any?) {
        openUserProfileFromList("toolbar", userId)
    }

    @JvmStatic
    fun openRewardList(topicId: Any?) {
        // Same event and module as openProfileRewardList; page_name and what the extra value
        // holds, a topic id here and a user id there, tell them apart.
        trackEvent("click_entry", "community_detail", "reward_panel", "page", "reward_list", topicId)
    }

    @JvmStatic
    fun openProfileRewardList(userId: Any?) {
        trackEvent("click_entry", "user_profile", "reward_panel", "page", "reward_list", userId)
    }

    @JvmStatic
    fun clickRecharge() {
        // Same event and module as openRewardList but with value "recharge" and no extra value.
        trackEvent("click_entry", "community_detail", "reward_panel", "page", "recharge")
    }

    @JvmStatic
    fun clickChannelEntry(channelId: Any?) {
        trackEvent("click_entry", "community_detail", "related_content", "tag", "channel", channelId)
    }

    @JvmStatic
    fun clickLinkEntry(link: Any?) {
        trackEvent("click_entry", "community_detail", "related_content", "tag", "link", link)
    }

    @JvmStatic
    fun pullRefreshDetail() {
        // Same shape as pullRefreshCommunity, only under page "community_detail".
        trackEvent("pull_refresh", "community_detail", "page", value = "pull", eventType = "refresh")
    }

    @JvmStatic
    fun openReplyThread(threadId: Any?) {
        trackEvent("open_thread_detail", "user_profile", "reply_list", "thread", "thread_detail", threadId)
    }

    @JvmStatic
    fun openProfileThread(threadId: Any?) {
        trackEvent("open_thread_detail", "user_profile", "thread_list", "thread", "thread_detail", threadId)
    }

    @JvmStatic
    fun loadMoreReplies(offset: Int) {
        trackEvent("load_more", "user_profile", "reply_list", value = offset, eventType = "load_more")
    }

    @JvmStatic
    fun clickPersonalSetting() {
        trackEvent("click_entry", "user_profile", "toolbar", "page", "personal_setting")
    }

    @JvmStatic
    fun loadMoreProfileThreads(offset: Int) {
        trackEvent("load_more", "user_profile", "thread_list", value = offset, eventType = "load_more")
    }

    @JvmStatic
    fun clickProfileRetry() {
        trackEvent("click_retry", "user_profile", "net_error", "full_page", "profile_data")
    }

    @JvmStatic
    fun openRelatedMatchFromProfile(matchId: Any?) {
        trackEvent("open_related_content", "user_profile", "thread_list", "match", "match_detail", matchId)
    }

    @JvmStatic
    fun openRelatedSchemeFromProfile(schemeId: Any?) {
        trackEvent("open_related_content", "user_profile", "thread_list", "scheme", "scheme_detail", schemeId)
    }

    @JvmStatic
    fun clickLogin() {
        trackEvent("click_login", "user_profile", "login_guide", "account", "login")
    }

    @JvmStatic
    fun retryDetailData() {
        trackEvent("click_retry", "community_detail", "net_error", "full_page", "detail_data")
    }

    @JvmStatic
    fun shareThread(threadId: Any?) {
        trackEvent("share_thread", "community_detail", "toolbar", "thread", "share", threadId)
    }

    @JvmStatic
    fun toggleThreadAuthorFollow(isFollow: Boolean, userId: Any?) {
        // isFollow picks the value "follow" or "unfollow"; toggleFollow sends the same event from
        // the profile page with module "user_info".
        trackEvent(
            "toggle_follow",
            "community_detail",
            "thread_author",
            "user",
            if (isFollow) "follow" else "unfollow",
            userId
        )
    }

    @JvmStatic
    fun reportThread(threadId: Any?) {
        trackEvent("report_thread", "community_detail", "toolbar", "thread", "report", threadId)
    }

    /**
     * Public so callers can supply the module; openThreadAuthorProfile is this call with module
     * "thread_author".
     */
    @JvmStatic
    fun openDetailUserProfile(module: String, userId: Any?) {
        trackEvent("open_user_profile", "community_detail", module, "user", "profile", userId)
    }

    @JvmStatic
    fun openThreadAuthorProfile(userId: Any?) {
        openDetailUserProfile("thread_author", userId)
    }

    @JvmStatic
    fun rewardThread(threadId: Any?) {
        // rewardThread and confirmReward share event, module and type; the value "open" or
        // "confirm" marks the step.
        trackEvent("reward_thread", "community_detail", "reward_panel", "thread", "open", threadId)
    }

    @JvmStatic
    fun clickLoginFromDetail() {
        trackEvent("click_login", "community_detail", "login_guide", "account", "login")
    }

    @JvmStatic
    fun confirmReward(threadId: Any?) {
        trackEvent("reward_thread", "community_detail", "reward_panel", "thread", "confirm", threadId)
    }

    @JvmStatic
    fun openRelatedScheme(schemeId: Any?) {
        trackEvent("open_related_scheme", "community_detail", "related_content", "scheme", "thread_detail", schemeId)
    }

    @JvmStatic
    fun openRelatedMatch(matchId: Any?) {
        trackEvent("open_related_match", "community_detail", "related_content", "match", "match_detail", matchId)
    }

    @JvmStatic
    fun toggleCommentSort(useLatest: Boolean) {
        // true sends "latest", false sends "earliest".
        trackEvent(
            "toggle_comment_sort",
            "community_detail",
            "comment_filter",
            "comment",
            if (useLatest) "latest" else "earliest"
        )
    }

    @JvmStatic
    fun toggleCommentFilter(onlyAuthor: Boolean) {
        trackEvent(
            "toggle_comment_filter",
            "community_detail",
            "comment_filter",
            "comment",
            if (onlyAuthor) "only_author" else "all"
        )
    }

    @JvmStatic
    fun loadMoreDetail(module: String, offset: Int) {
        // The module is supplied by the caller; as with the other load-more events, no type is
        // sent and the offset is the value.
        trackEvent("load_more", "community_detail", module, value = offset, eventType = "load_more")
    }

    @JvmStatic
    fun openCommentDetail(commentId: Any?) {
        trackEvent(
            "open_comment_detail",
            "community_detail",
            "comment_list",
            "comment",
            "comment_detail",
            commentId
        )
    }

    @JvmStatic
    fun sendComment(module: String, isReply: Boolean, commentId: Any?) {
        // isReply chooses "reply" or "comment" as the value, the same mapping clickReply uses, and
        // commentId goes in extra_value.
        trackEvent(
            "send_comment",
            "community_detail",
            module,
            "comment",
            if (isReply) "reply" else "comment",
            commentId
        )
    }

    @JvmStatic
    fun toggleCommentLike(module: String, isLike: Boolean, commentId: Any?) {
        // isLike chooses "like" or "unlike"; the module comes from the caller.
        trackEvent(
            "toggle_comment_like",
            "community_detail",
            module,
            "comment",
            if (isLike) "like" else "unlike",
            commentId
        )
    }

    @JvmStatic
    fun clickReply(module: String, isReply: Boolean, commentId: Any?) {
        trackEvent("click_reply", "community_detail", module, "comment", if (isReply) "reply" else "comment", commentId)
    }

    @JvmStatic
    fun copyComment(module: String, commentId: Any?) {
        trackEvent("copy_comment", "community_detail", module, "comment", "copy", commentId)
    }

    @JvmStatic
    fun reportComment(module: String, commentId: Any?) {
        trackEvent("report_comment", "community_detail", module, "comment", "report", commentId)
    }

    @JvmStatic
    fun expandComments(module: String, commentId: Any?) {
        trackEvent("expand_comments", "community_detail", module, "comment", "expand", commentId)
    }

    @JvmStatic
    fun toggleFollow(isFollow: Boolean, userId: Any?) {
        trackEvent("toggle_follow", "user_profile", "user_info", "user", if (isFollow) "follow" else "unfollow", userId)
    }

    @JvmStatic
    fun openImagePreview(index: Int) {
        // The image index is the value and the type is "image"; no extra value is sent.
        trackEvent("open_image_preview", "community_detail", "post_content", "image", index)
    }

    // Reporting failures are swallowed so tracking never affects the caller.
    private fun trackEvent(
        eventName: String,
        pageName: String,
        module: String,
        type: String? = null,
        value: Any? = null,
        extraValue: Any? = null,
        eventType: String = "click",
    ) {
        // The existing runCatching result is dropped, so callers never see a failure or a return
        // value.
        runCatching {
            // page_name and module are always present; the optional fields below are added only
            // when non-null, so the map never holds a null value.
            val params = mutableMapOf<String, Any>("page_name" to pageName, "module" to module)
            if (type != null) params["type"] = type
            if (value != null) params["value"] = value
            if (extraValue != null) params["extra_value"] = extraValue
            // eventType defaults to "click"; only refresh and load-more events pass a different
            // one.
            LogReportSdk.track(eventName, params, eventType)
        }
    }
}
