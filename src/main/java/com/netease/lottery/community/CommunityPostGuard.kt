/*
 * Gates a user's attempt to publish a community post behind a fixed chain of checks, and sends the
 * user either to the first screen that blocks them or to the post editor web page.
 * checkPublishPermission runs the checks in order: login, bound phone, real-name status, level or
 * membership, agreement, then mute. Each blocking step shows a dialog or opens a page and then
 * returns, so later checks run only when earlier ones pass. The real-name path goes through a
 * personal-information notice whose privacy link is a PrivacyLinkSpan. Every destination page
 * except that privacy link is built from AppConfig.hostUrl.
 */
package com.netease.lottery.community

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.netease.lottery.app.AppConfig
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.UserManager
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.util.DialogUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.util.getActivity
import com.netease.lottery.widget.ColoredClickableSpan
import com.netease.lotterynews.R

class CommunityPostGuard {

    companion object PostPermissionHelper {
        /**
         * matchID is carried into the agreement and post page URLs as the ids parameter. pubTips
         * is HTML text for the level/membership dialog and falls back to a fixed message when it
         * is null or empty.
         */
        fun checkPublishPermission(
            context: Context?,
            matchID: Long? = null,
            pubTips: String? = null
        ) {
            // A null context makes the whole call a no-op; inside the block, it is the non-null
            // context.
            context?.let {
                if (!UserUtil.isLogin()) {
                    LoginActivity.start(it)
                    return
                }
                val user = UserManager.getUser()
                // isNullOrEmpty also covers a null user, so a logged-in session without a cached
                // user lands here and gets the bind-phone dialog.
                if (user?.phone.isNullOrEmpty()) {
                    DialogUtil.showUnbindPhoneDialog(it)
                    return
                }
                // Missing or 0 publish status requires real-name verification first.
                val userPubStatus = user?.forumUser?.userPubStatus
                if (userPubStatus == null || userPubStatus == 0) {
                    NormalDialog.NormalDialogBuilder(it)
                        .setMessage("根据相关法律规定，用户在发布社区贴或跟贴内容前，需进行实名认证。")
                        .setNegativeButton("知道了", null)
                        .setPositiveButton("去实名") { _ -> showRealNameDialog(it) }
                        .build()
                        .show()
                    return
                }
                // Status 1 shows the level-or-membership dialog, whose two buttons open the level
                // rules page and the membership page; the dialog also has a close button.
                if (userPubStatus == 1) {
                    val sequence: CharSequence = if (!pubTips.isNullOrEmpty()) {
                        Html.fromHtml(pubTips, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        "球星等级需要达到首发或分析师级别LV1或开通会员可以参与互动"
                    }
                    NormalDialog.NormalDialogBuilder(it)
                        .setMessage(sequence)
                        .setNegativeButton("如何升级") { _ -> openLevelRules(it) }
                        .setPositiveButton("开通会员") { _ -> openVipPage(it) }
                        .setShowCloseButton(true)
                        .build()
                        .show()
                    return
                }
                // Any value other than 1, including a missing forumUser, counts as not yet agreed,
                // so the agreement step always comes before the mute check.
                if (user?.forumUser?.dialogStatus != 1) {
                    val url = "${AppConfig.hostUrl}offline/communitypostagreement.html?ids=$matchID"
                    val activity = it.getActivity() as? FragmentActivity
                    // Without a FragmentActivity the dialog cannot be shown, so the agreement page
                    // opens as a plain web page and the call ends there; neither the mute check
                    // nor the post page follows on this path.
                    if (activity == null) {
                        DefaultWebFragment.start(it, null, url)
                        return
                    }
                    // The agreement dialog shows the page; once agreed, the mute check runs and
                    // posting goes on.
                    CommunityPostAgreementDialog().apply {
                        arguments = Bundle().apply { putString("web_view_key", url) }
                        // The callback reads the user object captured before the dialog opened, so
                        // the mute check uses the status as it was when checkPublishPermission
                        // started.
                        dismissAction = {
                            if (user?.forumUser?.userPubStatus == 4) {
                                ToastHelper.showToast("账户已被禁言")
                            } else {
                                openPostArticle(it, matchID)
                            }
                        }
                    }.showDialog(activity.supportFragmentManager, "CommunityPostAgreementDialog")
                    return
                }
                // Status 4 is checked here only for users who already agreed; a user who has not
                // agreed reaches the same check through dismissAction instead.
                if (user?.forumUser?.userPubStatus == 4) {
                    ToastHelper.showToast("账户已被禁言")
                    return
                }
                openPostArticle(it, matchID)
            }
        }

        /**
         * Reached from the real-name dialog's positive button; it only forwards to
         * showPersonalInfoNotice.
         */
        fun showRealNameDialog(context: Context) {
            showPersonalInfoNotice(context)
        }

        private fun openLevelRules(context: Context) {
            DefaultWebFragment.start(
                context,
                null,
                "${AppConfig.hostUrl}html/medalrules.html?navhidden=1"
            )
        }

        private fun openVipPage(context: Context) {
            DefaultWebFragment.start(
                context,
                null,
                "${AppConfig.hostUrl}offline/vip.html?navhidden=1"
            )
        }

        /**
         * Example: matchID 123 gives hostUrl + offline/postarticle.html?navhidden=1&ids=123, while
         * a null matchID leaves the ids parameter off.
         */
        private fun openPostArticle(context: Context, matchID: Long?) {
            val url = buildString {
                append(AppConfig.hostUrl)
                append("offline/postarticle.html?navhidden=1")
                if (matchID != null) {
                    append("&ids=${matchID}")
                }
            }
            DefaultWebFragment.start(context, null, url)
        }

        /**
         * Real-name consent step: the notice text embeds the privacy URL, that stretch of text
         * becomes a tappable link, and only the positive button moves on to the identity page; the
         * negative button's handler is empty.
         */
        fun showPersonalInfoNotice(context: Context) {
            val url = "https://dun.163.com/clause/privacy"
            val content =
                "您填写并提交的上述个人敏感信息，是为了实现以下用途之必要：用户在示例应用社区发布内容前对用户进行实名认证。\n\n请注意，您提供的姓名、身份证信息将共享予我们的关联方网易易盾（机构名称、联系方式等请具体参阅网易易盾隐私政策：$url）用于您的身份验证，我们及我们的关联方将分别按照法律法规和相关的隐私政策保护您的信息安全。"
            val spannableString = SpannableString(content)
            // The URL is interpolated into content just above, so indexOf finds it and the span
            // covers exactly its characters.
            val start = content.indexOf(url)
            spannableString.setSpan(
                PrivacyLinkSpan(context, url),
                start,
                start + url.length,
                33
            )
            NormalDialog.NormalDialogBuilder(context)
                .setTitle("个人信息填写说明")
                .setMessage(spannableString)
                .setNegativeButton("不同意，返回") { _ -> }
                .setPositiveButton("我已阅读并同意") { _ -> openIdentifyPage(context) }
                .build()
                .show()
        }

        private fun openIdentifyPage(context: Context) {
            DefaultWebFragment.start(
                context,
                null,
                "${AppConfig.hostUrl}offline/useridentify.html"
            )
        }

        /**
         * Link span coloured with R.color.text_blue through ColoredClickableSpan; the context
         * property's getter is exposed to Java under the name spanContext.
         */
        internal class PrivacyLinkSpan(@get:JvmName("spanContext") val context: Context, private val url: String) :
                ColoredClickableSpan(context, R.color.text_blue, false) {

            /**
             * Opens the privacy page from the activity resolved from the stored context.
             */
            override fun onClick(widget: View) {
                DefaultWebFragment.start(
                    context.getActivity(),
                    url,
                    "https://dun.163.com/clause/privacy",
                )
            }
        }
    }

}
