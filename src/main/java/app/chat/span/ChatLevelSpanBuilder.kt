/*
 * Builds the leading part of a chat message line: an optional level icon, then for some user
 * levels an avatar or title badge, then a colored nickname that opens the sender's profile when
 * tapped. buildMessageSpan reads the sender from a MessageModel body and looks up icons and titles
 * in ChatViewModel's shared config maps. It then picks one layout by userLevelId, and every branch
 * returns a newly built builder. Any other kind of body data returns an empty one. The tap
 * behaviour comes from NicknameClickSpan, which captures the holder, body and TextView at build
 * time.
 */
package app.chat.span

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import com.netease.lottery.competition.details.fragments.chat.ChatViewModel
import com.netease.lottery.competition.details.fragments.chat.viewholder.ChatViewHolder
import com.netease.lottery.competition.details.fragments.chat.viewholder.MessageViewHolder
import com.netease.lottery.network.websocket.livedata.ChatUserLevel
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lottery.network.websocket.model.MessageModel
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.widget.ColoredClickableSpan
import com.netease.lotterynews.R
import ui.span.CenterImageSpan
import ui.span.CircleImageSpan

/**
 * Level/level-icon/avatar/nickname area of the chat message line.
 */
class ChatLevelSpanBuilder {
    /**
     * This also acts as a whitelist: a nickname appears only when userLevelId is one of these nine
     * ids. All of them currently share one color, so a new level needs an entry here or its
     * sender's name is left out of the line.
     */
    private val levelColorIds = mapOf(
        ChatUserLevel.CHAT_USER_LEVEL_1.levelId to R.color.grey_blue1,
        ChatUserLevel.CHAT_USER_LEVEL_2.levelId to R.color.grey_blue1,
        ChatUserLevel.CHAT_USER_LEVEL_3.levelId to R.color.grey_blue1,
        ChatUserLevel.CHAT_USER_LEVEL_4.levelId to R.color.grey_blue1,
        ChatUserLevel.CHAT_USER_LEVEL_5.levelId to R.color.grey_blue1,
        ChatUserLevel.CHAT_USER_LEVEL_6.levelId to R.color.grey_blue1,
        ChatUserLevel.CHAT_USER_LEVEL_7.levelId to R.color.grey_blue1,
        ChatUserLevel.CHAT_USER_LEVEL_8.levelId to R.color.grey_blue1,
        ChatUserLevel.CHAT_USER_LEVEL_9.levelId to R.color.grey_blue1
    )

    /**
     * Each image rides on a one-character placeholder. For a level-3 sender with a level icon, the
     * result is: icon space, blank, avatar space, blank, then the nickname with its colon, in that
     * order.
     */
    fun buildMessageSpan(vh: ChatViewHolder, body: LiveChatBody, textView: TextView): SpannableStringBuilder {
        if (body.data is MessageModel) {
            val msg = body.data as MessageModel
            // The full-width colon belongs to the clickable run, so span ends use
            // nicknameStr.length, which counts it.
            val nicknameStr = msg.userInfo?.nickname + "："
            // Keyed by userLevelId; levels 3, 4, 8 and 7 draw this as the avatar image.
            val userLevelIcon = ChatViewModel.userConfigs[msg.userInfo?.userLevelId]?.levelIcon
            val levelIconSpan = SpannableStringBuilder(" ")
            // The vote level icon takes precedence over the talk level icon
            val levelIcon = when {
                // A set voteLevelId wins outright. If its config is missing, the line gets no icon
                // at all rather than falling back to the talk level.
                msg.userInfo?.voteLevelId != null ->
                    msg.userInfo?.voteLevelId?.let {
                        ChatViewModel.voteLevelConfigs[it]?.levelIcon
                    }
                msg.userInfo?.talkLevelId != null ->
                    msg.userInfo?.talkLevelId?.let {
                        ChatViewModel.talkLevelConfigs[it]?.levelIcon
                    }
                else -> null
            }
            // This is the level icon's placeholder: one space when there is an icon, otherwise
            // empty so the line does not start with a stray gap.
            val spaceNum = if (levelIcon != null) " " else ""
            // Null when userLevelId is null or absent from levelColorIds; every branch then leaves
            // the nickname out entirely.
            val nicknameSpan = msg.userInfo?.userLevelId?.let { levelColorIds[it] }
                ?.let { NicknameClickSpan(it, vh, body, textView, textView.context) }
            when {
                // Levels 3, 4 and 8 share one layout: level icon, the level's configured icon as
                // avatar, then the plain nickname.
                msg.userInfo?.userLevelId == ChatUserLevel.CHAT_USER_LEVEL_3.levelId ||
                        msg.userInfo?.userLevelId == ChatUserLevel.CHAT_USER_LEVEL_4.levelId ||
                        msg.userInfo?.userLevelId == ChatUserLevel.CHAT_USER_LEVEL_8.levelId -> {
                    return SpannableStringBuilder(spaceNum).apply {
                        if (levelIcon != null) {
                            setSpan(
                                CenterImageSpan(textView.context, levelIcon, textView, false, 32f),
                                0,
                                spaceNum.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // levelIconSpan is a plain space with no span, appended as a gap after
                            // each icon, so the same builder can be appended repeatedly.
                            append(levelIconSpan)
                        }
                        val userAvatar = SpannableStringBuilder(" ")
                        userAvatar.setSpan(
                            userLevelIcon?.let { CenterImageSpan(textView.context, it, textView) },
                            0, " ".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        append(userAvatar)
                        append(levelIconSpan)
                        if (null != nicknameSpan) {
                            append(SpannableStringBuilder(nicknameStr).apply {
                                setSpan(nicknameSpan, 0, nicknameStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            })
                        }
                    }
                }

                // Level 5 prefixes the nickname with a title: the configured levelName if present,
                // else the built-in default.
                msg.userInfo?.userLevelId == ChatUserLevel.CHAT_USER_LEVEL_5.levelId -> {
                    var nickName = "红彩专家"
                    msg.userInfo?.userLevelId?.let {
                        ChatViewModel.userConfigs[it]?.levelName?.let { levelName -> nickName = levelName }
                    }
                    return SpannableStringBuilder(spaceNum).apply {
                        if (levelIcon != null) {
                            setSpan(
                                CenterImageSpan(textView.context, levelIcon, textView, false, 32f),
                                0,
                                spaceNum.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            append(levelIconSpan)
                        }
                        val userAvatar = SpannableStringBuilder(" ")
                        userAvatar.setSpan(
                            msg.userInfo?.avatar?.let { CenterImageSpan(textView.context, it, textView, true) },
                            0, " ".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        append(userAvatar)
                        append(levelIconSpan)
                        if (null != nicknameSpan) {
                            // Title and nickname form one clickable run. With the default
                            // four-character title and nickname "abc", nickName2 is 8 characters
                            // and the span covers 0 to 8.
                            val nickName2 = nickName + nicknameStr
                            append(
                                SpannableStringBuilder(nickName2).apply {
                                    setSpan(
                                        nicknameSpan,
                                        0,
                                        nickName.length + nicknameStr.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            )
                        }
                    }
                }

                // Level 6 draws its title through CircleImageSpan, using the sender's avatar and
                // fixed colors. No avatar space or blank gap follows it.
                msg.userInfo?.userLevelId == ChatUserLevel.CHAT_USER_LEVEL_6.levelId -> {
                    var nickName = "驻场专家"
                    msg.userInfo?.userLevelId?.let {
                        ChatViewModel.userConfigs[it]?.levelName?.let { levelName -> nickName = levelName }
                    }
                    return SpannableStringBuilder(spaceNum).apply {
                        if (levelIcon != null) {
                            setSpan(
                                CenterImageSpan(textView.context, levelIcon, textView, false, 32f),
                                0,
                                spaceNum.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            append(levelIconSpan)
                        }
                        // The span covers every character of the title rather than a single space,
                        // and the nickname follows it directly with no blank between.
                        val userAvatar = SpannableStringBuilder(nickName)
                        userAvatar.setSpan(
                            CircleImageSpan(
                                textView.context,
                                msg.userInfo?.avatar,
                                textView,
                                Paint.Style.FILL,
                                Color.parseColor("#9D6B37"),
                                Color.parseColor("#F0DBB3"),
                                Color.parseColor("#EDC58A"),
                                DeviceUtil.spToPx(textView.context, 14f),
                                25,
                                10,
                                10,
                                10,
                                20,
                                20,
                                15
                            ),
                            0, nickName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        append(userAvatar)
                        // Here the clickable run is only the nickname; the title badge itself does
                        // not respond to taps.
                        if (null != nicknameSpan) {
                            append(
                                SpannableStringBuilder(nicknameStr).apply {
                                    setSpan(
                                        nicknameSpan,
                                        0,
                                        nicknameStr.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            )
                        }
                    }
                }

                // Level 7 mixes two patterns: the level icon as avatar, as for levels 3, 4 and 8,
                // and a title before the clickable nickname, as for level 5. The title falls back
                // to its default when no levelName is configured.
                msg.userInfo?.userLevelId == ChatUserLevel.CHAT_USER_LEVEL_7.levelId -> {
                    var nickName = "红彩官方客服"
                    msg.userInfo?.userLevelId?.let {
                        ChatViewModel.userConfigs[it]?.levelName?.let { levelName -> nickName = levelName }
                    }
                    return SpannableStringBuilder(spaceNum).apply {
                        if (levelIcon != null) {
                            setSpan(
                                CenterImageSpan(textView.context, levelIcon, textView, false, 32f),
                                0,
                                spaceNum.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            append(levelIconSpan)
                        }
                        val userAvatar = SpannableStringBuilder(" ")
                        userAvatar.setSpan(
                            userLevelIcon?.let { CenterImageSpan(textView.context, it, textView) },
                            0, " ".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        append(userAvatar)
                        append(levelIconSpan)
                        if (null != nicknameSpan) {
                            val nickName2 = nickName + nicknameStr
                            append(
                                SpannableStringBuilder(nickName2).apply {
                                    setSpan(
                                        nicknameSpan,
                                        0,
                                        nickName.length + nicknameStr.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            )
                        }
                    }
                }

                else -> {
                    // This branch covers levels 1, 2 and 9 and any id not matched above, including
                    // null; these get only the optional level icon and the nickname. Null or
                    // unlisted ids also lose the nickname, because nicknameSpan is null for them.
                    return SpannableStringBuilder(spaceNum).apply {
                        if (levelIcon != null) {
                            setSpan(
                                CenterImageSpan(textView.context, levelIcon, textView, false, 32f),
                                0, spaceNum.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            append(levelIconSpan)
                        }
                        if (null != nicknameSpan) {
                            append(SpannableStringBuilder(nicknameStr).apply {
                                setSpan(nicknameSpan, 0, nicknameStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            })
                        }
                    }
                }
            }
        } else {
            // Non-messaging styles, default none
            return SpannableStringBuilder("")
        }
    }

    /**
     * Receives a color resource id from levelColorIds. It keeps the holder, body and TextView so a
     * tap opens the profile of the right message.
     */
    private class NicknameClickSpan(
        color: Int,
        private val holder: ChatViewHolder,
        private val body: LiveChatBody,
        private val view: TextView,
        context: Context,
    ) : ColoredClickableSpan(context, color, false) {
        override fun onClick(widget: View) {
            // Only message rows can show a profile; for other holder types, the tap only changes
            // the highlight.
            if (holder is MessageViewHolder) {
                holder.showUserProfile(body)
            }
            // Making the TextView's highlight color transparent hides the press highlight that a
            // clickable span otherwise shows after the tap.
            view.highlightColor = widget.context.resources.getColor(android.R.color.transparent)
        }
    }
}
