/*
 * Builds analytics events for the my page, message center, message category list, favorites,
 * settings, push settings, personal settings, widget and recharge screens, and passes them to
 * LogReportSdk. Every public function calls the private trackEvent with fixed strings, and some
 * also pass caller arguments. trackEvent puts page_name and module into an ordered map. It adds
 * type, value and extra_value only when they are non-null, then sends the event name, the map and
 * the event type. Any Throwable raised inside trackEvent is caught and dropped, so a failed report
 * never reaches the caller. The object holds no state, so calls need no order.
 */
package com.netease.lottery.my

import com.netease.lottery.logreport.LogReportSdk

/**
 * 我的页相关埋点工具类。
 *
 * 对外提供各埋点函数，对内统一走 trackEvent 拼装字段。异常吞掉（try/catch）不影响业务。
 */
object MyPageTracker {
    /** 触发埋点上报的底层入口 */
    private fun trackEvent(
        eventName: String,
        eventType: String,
        pageName: String,
        module: String,
        type: String?,
        value: Any?,
        extraValue: Any?
    ) {
        // Building the map is inside the try as well as the SDK call, so any failure from either
        // step is caught and dropped by the empty catch.
        try {
            // The map's value type is Any, so null cannot be stored, which is why the optional
            // fields below go through let. linkedMapOf keeps insertion order: page_name, module,
            // type, value, extra_value.
            val params = linkedMapOf<String, Any>()
            params["page_name"] = pageName
            params["module"] = module
            // A null type leaves the key out entirely. For example, the load_more events pass type
            // null, so their map holds only page_name, module and value.
            type?.let { params["type"] = it }
            // A null value is omitted. For example, the pull_refresh events pass value null and
            // produce page_name, module "page" and type "pull" only.
            value?.let { params["value"] = it }
            // extra_value usually carries an id such as a message, expert or dialog id. A null id
            // means the key is absent rather than sent as null.
            extraValue?.let { params["extra_value"] = it }
            // The SDK takes the event name, then the params, then the event type, which is not the
            // order of trackEvent's own parameters.
            LogReportSdk.track(eventName, params, eventType)
        } catch (_: Throwable) {
        }
    }
    
    /** 打开设置 */
    @JvmStatic
    fun trackOpenSettings() {
        // Each wrapper fixes all seven arguments. This one sends page_name "my", module "toolbar",
        // type "page" and value "settings", with no extra_value.
        trackEvent("open_settings", "click", "my", "toolbar", "page", "settings", null)
    }

    /** 打开消息中心 */
    @JvmStatic
    fun trackOpenMessageCenter() {
        trackEvent("open_message_center", "click", "my", "service_area", "page", "message_center", null)
    }

    /** 打开个人主页 */
    @JvmStatic
    fun trackOpenProfile() {
        trackEvent("open_profile", "click", "my", "profile_header", "page", "user_profile", null)
    }

    /** 展开分类消息 */
    @JvmStatic
    fun trackExpandCategory(category: String) {
        // Shares page, module and type with trackOpenCategoryList and differs only in event name.
        // The caller's category string becomes the value.
        trackEvent("expand_category", "click", "message_center", "category_footer", "category", category, null)
    }

    /** 打开分类消息 */
    @JvmStatic
    fun trackOpenCategoryList(category: String) {
        trackEvent("open_category_list", "click", "message_center", "category_footer", "category", category, null)
    }

    /** 一键已读消息 */
    @JvmStatic
    fun trackClickReadAllMessages() {
        // The same event name, click_read_all, is also sent by trackClickReadAllCategory. Only
        // page_name, message_center here against message_category_list there, tells them apart.
        trackEvent("click_read_all", "click", "message_center", "manage", "read", "all", null)
    }

    /** 删除全部消息 */
    @JvmStatic
    fun trackClickDeleteAllMessages() {
        trackEvent("click_delete_all", "click", "message_center", "manage", "delete", "all", null)
    }

    /** 拷贝消息 */
    @JvmStatic
    fun trackCopyMessage(messageId: Any?) {
        // The message id goes into extra_value, while value records the action "copy". A null
        // messageId sends the event without extra_value.
        trackEvent("copy_message", "click", "message_center", "message_list", "message", "copy", messageId)
    }

    /** 删除消息 */
    @JvmStatic
    fun trackDeleteMessage(messageId: Any?) {
        trackEvent("delete_message", "click", "message_center", "message_list", "message", "delete", messageId)
    }

    /** 打开消息 */
    @JvmStatic
    fun trackOpenMessage(messageId: Any?) {
        trackEvent("open_message", "click", "message_center", "message_list", "message", "message_detail", messageId)
    }

    /** 重试消息中心 */
    @JvmStatic
    fun trackRetryMessageCenter() {
        trackEvent("click_retry", "click", "message_center", "net_error", "full_page", "message_center_data", null)
    }

    /** 加载更多分类消息 */
    @JvmStatic
    fun trackLoadMoreMessages(offset: Any?) {
        // The event type here is "load_more" rather than "click", and type is null. With offset 20
        // the map is page_name, module and value 20. With a null offset, only page_name and module
        // are left.
        trackEvent("load_more", "load_more", "message_category_list", "message_list", null, offset, null)
    }

    /** 拷贝'消息' */
    @JvmStatic
    fun trackCopyMessageCategory(messageId: Any?) {
        // Same event name and fields as trackCopyMessage except page_name, which is
        // message_category_list here.
        trackEvent("copy_message", "click", "message_category_list", "message_list", "message", "copy", messageId)
    }

    /** 删除'消息' */
    @JvmStatic
    fun trackDeleteMessageCategory(messageId: Any?) {
        trackEvent("delete_message", "click", "message_category_list", "message_list", "message", "delete", messageId)
    }

    /** 打开'消息''详情' */
    @JvmStatic
    fun trackOpenMessageDetail(messageId: Any?) {
        trackEvent("open_message_detail", "click", "message_category_list", "message_list", "message", "message_detail", messageId)
    }

    /** 点击清空'消息' */
    @JvmStatic
    fun trackClickDeleteAllCategory() {
        trackEvent("click_delete_all", "click", "message_category_list", "manage", "delete", "all", null)
    }

    /** 点击全部已读'消息' */
    @JvmStatic
    fun trackClickReadAllCategory() {
        trackEvent("click_read_all", "click", "message_category_list", "manage", "read", "all", null)
    }

    /** 重试分类消息列表 */
    @JvmStatic
    fun trackRetryMessageCategoryList() {
        trackEvent("click_retry", "click", "message_category_list", "net_error", "full_page", "message_category_list_data", null)
    }

    /** 下拉刷新分类消息列表 */
    @JvmStatic
    fun trackPullRefreshMessageCategoryList() {
        // The event type is "refresh". Both value and extra_value are null, so only page_name,
        // module and type "pull" are sent.
        trackEvent("pull_refresh", "refresh", "message_category_list", "page", "pull", null, null)
    }

    /** 打开个性化设置（个人设置） */
    @JvmStatic
    fun trackOpenPersonalSettings() {
        trackEvent("open_personal_settings", "click", "settings", "setting_list", "page", "personal_settings", null)
    }

    /** 打开推送设置 */
    @JvmStatic
    fun trackOpenPushSettings() {
        trackEvent("open_push_settings", "click", "settings", "setting_list", "page", "push_settings", null)
    }

    /** 打开小部件设置 */
    @JvmStatic
    fun trackOpenWidgetSettings() {
        trackEvent("open_widget_settings", "click", "settings", "setting_list", "page", "widget_settings", null)
    }

    /** 打开夜间模式设置 */
    @JvmStatic
    fun trackOpenDarkModeSetting() {
        trackEvent("open_dark_mode_setting", "click", "settings", "setting_list", "page", "dark_mode_setting", null)
    }

    /** 打开数字彩开奖提醒 */
    @JvmStatic
    fun trackOpenNumLotteryReminder() {
        trackEvent("open_num_lottery_reminder", "click", "settings", "setting_list", "page", "num_lottery_reminder", null)
    }

    /** 打开赛事提醒设置 */
    @JvmStatic
    fun trackOpenMatchReminderSettings() {
        trackEvent("open_match_reminder_settings", "click", "settings", "setting_list", "page", "match_reminder_settings", null)
    }

    /** 打开关于 */
    @JvmStatic
    fun trackOpenAbout() {
        trackEvent("open_about", "click", "settings", "setting_list", "page", "about", null)
    }

    /** 打开数据服务 */
    @JvmStatic
    fun trackOpenDataService() {
        trackEvent("open_data_service", "click", "my", "service_area", "page", "data_service", null)
    }

    /** 打开会员 */
    @JvmStatic
    fun trackOpenMembership() {
        trackEvent("open_membership", "click", "my", "service_area", "vip", "membership_detail", null)
    }

    /** 打开我的订单 */
    @JvmStatic
    fun trackOpenOrderList() {
        trackEvent("open_order_list", "click", "my", "service_area", "order", "my_orders", null)
    }

    /** 打开我的日历 */
    @JvmStatic
    fun trackOpenCalendar() {
        trackEvent("open_calendar", "click", "my", "service_area", "calendar", "my_calendar", null)
    }

    /** 打开重利课程 */
    @JvmStatic
    fun trackOpenCourse() {
        trackEvent("open_course", "click", "my", "service_area", "course", "relottery_course", null)
    }

    /** 打开福利 */
    @JvmStatic
    fun trackOpenWelfare() {
        trackEvent("open_welfare", "click", "my", "service_area", "welfare", "exchange", null)
    }

    /** 打开私人服务卡片 */
    @JvmStatic
    fun trackOpenPrivateServiceCard() {
        trackEvent("open_private_service_card", "click", "my", "service_area", "private_service", "service_card", null)
    }

    /** 打开优惠券中心 */
    @JvmStatic
    fun trackOpenCouponCenter() {
        trackEvent("open_coupon_center", "click", "my", "asset_area", "coupon", "coupon_center", null)
    }

    /** 打开成为专家 */
    @JvmStatic
    fun trackBecomeExpert() {
        trackEvent("become_expert", "click", "my", "service_area", "expert", "apply", null)
    }

    /** 打开私人服务用户列表 */
    @JvmStatic
    fun trackOpenPrivateUserList() {
        trackEvent("open_private_user_list", "click", "my", "service_area", "private_service", "my_private_users", null)
    }

    /** 打开权限调用链情况 */
    @JvmStatic
    fun trackOpenPermissionInventory() {
        trackEvent("open_permission_inventory", "click", "settings", "setting_list", "privacy", "permission_usage", null)
    }

    /** 打开联系我们 */
    @JvmStatic
    fun trackOpenContact() {
        trackEvent("open_contact", "click", "settings", "setting_list", "support", "contact_us", null)
    }

    /** 打开个人信息收集清单 */
    @JvmStatic
    fun trackOpenCollectInventory() {
        trackEvent("open_collect_inventory", "click", "settings", "setting_list", "privacy", "personal_info_collecting", null)
    }

    /** 打开客服帮助 */
    @JvmStatic
    fun trackOpenCustomerService() {
        trackEvent("open_customer_service", "click", "my", "service_area", "support", "help", null)
    }

    /** 打开第三方SDK信息列表 */
    @JvmStatic
    fun trackOpenPrivacyInventory() {
        trackEvent("open_privacy_inventory", "click", "settings", "setting_list", "privacy", "personal_info_sharing", null)
    }

    /** 检查版本 */
    @JvmStatic
    fun trackCheckVersion() {
        trackEvent("check_version", "click", "settings", "setting_list", "app", "version", null)
    }

    /** 打开收藏 */
    @JvmStatic
    fun trackOpenFavorites() {
        trackEvent("open_favorites", "click", "my", "service_area", "content", "my_favorites", null)
    }

    /** 重试我的收藏 */
    @JvmStatic
    fun trackRetryFavorites() {
        // The value repeats the page name "my_favorites". The other click_retry events name their
        // data source in value the same way.
        trackEvent("click_retry", "click", "my_favorites", "net_error", "full_page", "my_favorites", null)
    }

    /** 点击空状态'去首页看方案' */
    @JvmStatic
    fun trackClickEmptyGuide() {
        trackEvent("click_empty_guide", "click", "my_favorites", "empty_state", "guide", "go_home", null)
    }

    /** 加载更多收藏 */
    @JvmStatic
    fun trackLoadMoreFavorites(offset: Any?) {
        trackEvent("load_more", "load_more", "my_favorites", "scheme_list", null, offset, null)
    }

    /** 进入编辑模式 */
    @JvmStatic
    fun trackEnterEditMode() {
        trackEvent("enter_edit_mode", "click", "my_favorites", "edit_bar", "mode", "enter", null)
    }

    /** 点击全选/反选 */
    @JvmStatic
    fun trackClickSelectAll(all: Boolean) {
        // Maps the flag to a string: true sends value "all" and false sends "none".
        val value = if (all) "all" else "none"
        trackEvent("click_select_all", "click", "my_favorites", "edit_bar", "select", value, null)
    }

    /** 退出编辑模式 */
    @JvmStatic
    fun trackCancelEditMode() {
        trackEvent("cancel_edit_mode", "click", "my_favorites", "edit_bar", "mode", "exit", null)
    }

    /** 批量取消收藏 */
    @JvmStatic
    fun trackCancelFavorite(ids: String?) {
        // The ids string is sent as extra_value as given. A null ids drops that key, while value
        // stays "batch".
        trackEvent("cancel_favorite", "click", "my_favorites", "scheme_list", "cancel", "batch", ids)
    }

    /** 下拉刷新我的收藏 */
    @JvmStatic
    fun trackPullRefreshFavorites() {
        trackEvent("pull_refresh", "refresh", "my_favorites", "page", "pull", null, null)
    }

    /** 点击'修改头像' */
    @JvmStatic
    fun trackEditAvatar() {
        trackEvent("edit_avatar", "click", "personal_settings", "account_info", "avatar", "modify", null)
    }

    /** 点击'修改昵称' */
    @JvmStatic
    fun trackEditNickname() {
        trackEvent("edit_nickname", "click", "personal_settings", "account_info", "nickname", "modify", null)
    }

    /** 点击昵称'提示' */
    @JvmStatic
    fun trackClickNicknameTip() {
        trackEvent("click_nickname_tip", "click", "personal_settings", "account_info", "nickname", "tip", null)
    }

    /** 点击'修改生日' */
    @JvmStatic
    fun trackEditBirthday() {
        trackEvent("edit_birthday", "click", "personal_settings", "account_info", "birthday", "modify", null)
    }

    /** 点击'修改性别' */
    @JvmStatic
    fun trackEditGender() {
        trackEvent("edit_gender", "click", "personal_settings", "account_info", "gender", "modify", null)
    }

    /** 添加小部件到桌面 */
    @JvmStatic
    fun trackAddWidget(widgetTypeId: Any?) {
        trackEvent("add_widget", "click", "widget_settings", "widget_list", "widget", "add", widgetTypeId)
    }

    /** 选择头像来源 */
    @JvmStatic
    fun trackSelectAvatarSource(source: String) {
        // Unlike the other personal_settings wrappers, value is the caller's source string rather
        // than a fixed word.
        trackEvent("select_avatar_source", "click", "personal_settings", "account_info", "avatar", source, null)
    }

    /** 进行实名认证 */
    @JvmStatic
    fun trackOpenRealNameAuth() {
        trackEvent("open_real_name_auth", "click", "personal_settings", "account_info", "auth", "real_name", null)
    }

    /** 绑定手机号 */
    @JvmStatic
    fun trackBindPhone() {
        trackEvent("bind_phone", "click", "personal_settings", "account_settings", "account", "bind_phone", null)
    }

    /** 打开注销账号 */
    @JvmStatic
    fun trackOpenCancelAccount() {
        trackEvent("open_cancel_account", "click", "personal_settings", "account_settings", "account", "cancel", null)
    }

    /** 退出登录 */
    @JvmStatic
    fun trackLogout() {
        trackEvent("logout", "click", "personal_settings", "account_settings", "account", "logout", null)
    }

    /** 弹出绑定手机号的引导框 */
    @JvmStatic
    fun trackShowBindPhoneGuide() {
        trackEvent("show_bind_phone_guide", "exposure", "personal_settings", "account_settings", "account", "bind_phone_guide", null)
    }

    /** 弹出实名认证的引导框 */
    @JvmStatic
    fun trackShowRealNameGuide() {
        trackEvent("show_real_name_guide", "exposure", "personal_settings", "account_info", "auth", "real_name_guide", null)
    }

    /** 切换 index 推送开关 */
    @JvmStatic
    fun trackToggleIndexPush(type: String, value: String) {
        // Both type and value come from the caller. If a caller passes an empty string, it is
        // still stored, because only null is filtered.
        trackEvent("toggle_index_push", "click", "push_settings", "index_push", type, value, null)
    }

    /** 切换勿扰模式按钮状态 */
    @JvmStatic
    fun trackToggleDnd(on: Boolean) {
        // true sends "on" and false sends "off" as the value under type "notification".
        val state = if (on) "on" else "off"
        trackEvent("toggle_do_not_disturb", "click", "push_settings", "system_push", "notification", state, null)
    }

    /** 切换推送状态 */
    @JvmStatic
    fun trackTogglePush(on: Boolean) {
        val state = if (on) "on" else "off"
        trackEvent("toggle_push", "click", "push_settings", "system_push", "notification", state, null)
    }

    /** [settings]切换勿扰状态 */
    @JvmStatic
    fun trackSettingsToggleDnd(on: Boolean) {
        val state = if (on) "on" else "off"
        // Same event name as trackToggleDnd, but page_name "settings" and module "setting_list"
        // mark it as coming from the settings list.
        trackEvent("toggle_do_not_disturb", "click", "settings", "setting_list", "notification", state, null)
    }

    /** 切换关注专家方案推送开关并上报 */
    @JvmStatic
    fun trackToggleExpertPush(on: Boolean) {
        val state = if (on) "on" else "off"
        // Same event as trackToggleExpertPushWithId without an expert id, so no extra_value key is
        // sent.
        trackEvent("toggle_expert_push", "click", "push_settings_expert_plan", "expert_push", "expert", state, null)
    }

    /** 切换关注专家方案推送开关并上报 */
    @JvmStatic
    fun trackToggleExpertPushWithId(on: Boolean, expertId: Any?) {
        val state = if (on) "on" else "off"
        // The expertId goes into extra_value. Passing null makes this identical to
        // trackToggleExpertPush.
        trackEvent("toggle_expert_push", "click", "push_settings_expert_plan", "expert_push", "expert", state, expertId)
    }

    /** 重试关注专家方案列表 */
    @JvmStatic
    fun trackRetryExpertPush() {
        trackEvent("click_retry", "click", "push_settings_expert_plan", "net_error", "full_page", "expert_push_list", null)
    }

    /** 下拉刷新关注专家方案列表 */
    @JvmStatic
    fun trackPullRefreshExpertPush() {
        trackEvent("pull_refresh", "refresh", "push_settings_expert_plan", "page", "pull", null, null)
    }

    /** 加载更多专家 */
    @JvmStatic
    fun trackLoadMoreExpertList(offset: Any?) {
        // Like the other load_more wrappers, type is null and the offset is the value.
        trackEvent("load_more", "load_more", "push_settings_expert_plan", "expert_list", null, offset, null)
    }

    /** 打开专家推送页面并上报 */
    @JvmStatic
    fun trackOpenExpertPush() {
        trackEvent("open_expert_push", "click", "push_settings", "expert_push", "page", "push_settings_expert_plan", null)
    }

    /** 切换是否接收方案推送 */
    @JvmStatic
    fun trackToggleSchemePush(on: Boolean) {
        // The state strings differ from the other toggles: true sends "incoming_list_on" and false
        // sends "incoming_list_off".
        val state = if (on) "incoming_list_on" else "incoming_list_off"
        trackEvent("toggle_scheme_push", "click", "push_settings", "scheme_push", "scheme", state, null)
    }

    /** 展示我的页弹窗 */
    @JvmStatic
    fun trackShowMyPopup(dialogId: Any?) {
        // The event type is "exposure", not "click". The dialog id rides in extra_value and the
        // value is fixed at "show".
        trackEvent("show_popup", "exposure", "my", "popup", "my_page", "show", dialogId)
    }

    /** 点击按钮'我的页弹窗' */
    @JvmStatic
    fun trackClickMyPopup(action: String, dialogId: Any?) {
        // action is the value, so the caller's button label decides what is recorded. dialogId is
        // extra_value as in trackShowMyPopup.
        trackEvent("click_popup", "click", "my", "popup", "my_page", action, dialogId)
    }

    /** 打开用户卡片 */
    @JvmStatic
    fun trackOpenUserCard() {
        trackEvent("open_user_card", "click", "my", "profile_header", "user", "level_card", null)
    }

    /** 打开心愿卡 */
    @JvmStatic
    fun trackOpenWishCard() {
        trackEvent("open_wish_card", "click", "my", "profile_header", "user", "wish_card", null)
    }

    /** 打开充值 */
    @JvmStatic
    fun trackOpenRecharge() {
        trackEvent("open_recharge", "click", "my", "asset_area", "balance", "recharge", null)
    }

    /** 打开钢镚明细 */
    @JvmStatic
    fun trackOpenBeanDetail(userId: Any?) {
        // Uses the event name open_account_detail, also sent by trackOpenAccountDetail, but
        // page_name "recharge" and module "personal_info". The userId is sent as extra_value.
        trackEvent("open_account_detail", "click", "recharge", "personal_info", "balance", "bean_detail", userId)
    }

    /** 打开星点 */
    @JvmStatic
    fun trackOpenStarPoints() {
        trackEvent("open_star_points", "click", "my", "asset_area", "points", "star_points", null)
    }

    /** 打开余额明细 */
    @JvmStatic
    fun trackOpenAccountDetail(value: String) {
        // Sent from the my page asset area with a caller-chosen value. The recharge-page variant
        // above fixes value to "bean_detail" instead.
        trackEvent("open_account_detail", "click", "my", "asset_area", "balance", value, null)
    }

    /** 查看页面内容 */
    @JvmStatic
    fun trackViewRechargeContent() {
        // The value is the Int 1, not a string. The Any-typed map passes it to the SDK unchanged,
        // and the event type is "view".
        trackEvent("view_content", "view", "recharge", "page", "recharge", 1, null)
    }

    /** 登录按钮点击 */
    @JvmStatic
    fun trackClickLogin() {
        trackEvent("click_login", "click", "recharge", "account", "login", "login", null)
    }

    /** 选择金额 */
    @JvmStatic
    fun trackSelectAmount(amount: Any?, goodsId: Any?) {
        // amount is the value and goodsId is extra_value. Either can be null, and a null one is
        // simply left out of the map.
        trackEvent("select_amount", "click", "recharge", "amount_selector", "fixed", amount, goodsId)
    }

    /** 充值页优惠券弹窗展示 */
    @JvmStatic
    fun trackShowCouponPopup() {
        trackEvent("show_popup", "exposure", "recharge", "coupon_popup", "coupon", "show", null)
    }

    /** 充值活动触发弹窗点击 */
    @JvmStatic
    fun trackClickPopup(value: String) {
        // Shares the event name click_popup with trackClickMyPopup. page_name "recharge" and
        // module "coupon_popup" separate them, and the caller's value names the clicked button.
        trackEvent("click_popup", "click", "recharge", "coupon_popup", "coupon", value, null)
    }

    /** 选择 支付渠道 */
    @JvmStatic
    fun trackSelectPayMethod(payKey: String) {
        // payKey is placed in type rather than value, so each payment channel is reported under
        // its own type while value stays "select".
        trackEvent("select_pay_method", "click", "recharge", "pay_method", payKey, "select", null)
    }

    /** 点击去支付 按钮 */
    @JvmStatic
    fun trackSubmitRecharge(payKey: String, amount: Any?) {
        // payKey is again the type, and the amount goes into extra_value. A null amount sends the
        // submit event without it.
        trackEvent("submit_recharge", "click", "recharge", "recharge_bar", payKey, "submit", amount)
    }

    /** 充值成功/失败/取消回调 */
    @JvmStatic
    fun trackRechargeResult(payKey: String, result: String, amount: Any?) {
        // The event type is "click" even for this result callback. The result string is the value
        // and the amount is extra_value.
        trackEvent("recharge_result", "click", "recharge", "recharge_bar", payKey, result, amount)
    }

    /** 切换是否同意协议 */
    @JvmStatic
    fun trackToggleAgreement(agree: Boolean) {
        // true sends "agree" and false sends "disagree" under module "agreement".
        val value = if (agree) "agree" else "disagree"
        trackEvent("toggle_agreement", "click", "recharge", "agreement", "service", value, null)
    }

    /** 点击协议链接 */
    @JvmStatic
    fun trackClickEntry(value: String) {
        trackEvent("click_entry", "click", "recharge", "agreement", "service", value, null)
    }
}
