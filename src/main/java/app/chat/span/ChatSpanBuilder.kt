/*
 * Builds the styled text for one chat message row from a websocket body, choosing a layout by the
 * sender's user level id. The one public method first resolves the message model, a badge icon, a
 * small level icon, a nickname click span and an optional rewrite of a mention of the current
 * user. It then tests level 5, level 6, level 7, and any level other than 3, 4 and 8, in that
 * order; a matching branch builds its row and returns. Levels 3, 4 and 8 reach the last path. Each
 * row goes badge, optional icons, nickname, then content, and the nested click spans send taps
 * back to the view holder's message popup.
 */
package app.chat.span

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.netease.lottery.competition.details.fragments.chat.ChatViewModel
import com.netease.lottery.competition.details.fragments.chat.viewholder.ChatViewHolder
import com.netease.lottery.competition.details.fragments.chat.viewholder.MessageViewHolder
import com.netease.lottery.network.websocket.livedata.ChatUserLevel
import com.netease.lottery.network.websocket.model.LiveChatBody
import com.netease.lottery.network.websocket.model.MessageModel
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.ColoredClickableSpan
import com.netease.lotterynews.R
import ui.span.CenterImageSpan
import ui.span.CircleImageSpan

/**
 * Holds only constant configuration. The level and user configs are read from ChatViewModel on
 * every call, so one instance can build rows for any number of messages.
 */
class ChatSpanBuilder {

    private val punctuationChars = arrayListOf(',', '.', '!', '?', ':', ';', '-')
    /**
     * Size passed to CenterImageSpan for the leading badge that every branch draws when a badge
     * icon resolves.
     */
    private val badgeIconSize = 37.toFloat()
    /**
     * Size for the small level icon that only the level-7 branch and the last path place before
     * the nickname.
     */
    private val levelIconSize = 13.toFloat()

    /**
     * Every level from 1 to 9 maps to the same color. A user level id missing from this map, or a
     * null id, leaves nicknameClickSpan null, and then every branch leaves out the nickname text
     * itself, not just its tap handling.
     */
    private val levelColorById = mapOf(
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
     * Returns a new builder for each call. A body whose data is not a MessageModel gives an empty
     * row, so callers can always set the result on the TextView.
     */
    fun buildMessageSpan(
        holder: ChatViewHolder,
        body: LiveChatBody,
        textView: TextView
    ): SpannableStringBuilder {
        val messageModel = body.data as? MessageModel
            ?: return SpannableStringBuilder("")

        // The full-width colon is part of the nickname string, so its length counts toward the
        // nickname span ranges below.
        val userNickname = "${messageModel.userInfo?.nickname}："
        val userConfigs = ChatViewModel.userConfigs
        // End offset of the one-character placeholder that carries an avatar or level image.
        val iconSpace = 1
        // Icon shown before the nickname in the level-7 branch and on the last path, looked up in
        // userConfigs by the sender's user level id.
        val levelBefore = messageModel.userInfo?.userLevelId.let { userConfigs[it] }?.levelIcon

        // A null content becomes empty, so the content spans below cover the range 0..0.
        var content = messageModel.content ?: ""
        // Plain single-space separator. Appending copies its characters, so one instance can serve
        // every gap in the row.
        val spaceSpan = SpannableStringBuilder(" ")

        // The vote level badge takes precedence over the talk level badge
        val levelIcon = when {
            // A non-null vote level id wins outright. If the vote configs have no entry for it,
            // levelIcon is null and the talk level is not checked.
            messageModel.userInfo?.voteLevelId != null ->
                messageModel.userInfo?.voteLevelId?.let { ChatViewModel.voteLevelConfigs.get(it)?.levelIcon }
            messageModel.userInfo?.talkLevelId != null ->
                messageModel.userInfo?.talkLevelId?.let { ChatViewModel.talkLevelConfigs.get(it)?.levelIcon }
            else -> null
        }

        // Placeholder character that carries the badge image, if any
        val messageRowSpan = if (levelIcon != null) " " else ""

        // Color resource for the nickname. A null here means no nickname span and no nickname text
        // in the row.
        val userLevelColor = messageModel.userInfo?.userLevelId?.let { levelColorById[it] }
        val nicknameClickSpan = userLevelColor?.let {
            UserNameClickSpan(
                it,
                holder,
                body,
                textView,
                textView.context
            )
        }

        // Set only after the content has really been rewritten. Every branch reads it to decide
        // whether to color the mention.
        var atSelfFlag = false
        messageModel.atUserInfo?.let {
            // The rewrite applies only when the mention targets the logged-in user. Mentions of
            // other users stay as sent.
            if (it.userId == UserUtil.getUserId()) {
                // A null nickname counts as zero, so only the '@' character is replaced.
                val nickLength = messageModel.atUserInfo?.nickname?.length ?: 0
                // The range covers '@' plus the nickname. For example, with content "hi @Tom ok",
                // position 3 and nickname "Tom", the range 3..7 is replaced, giving "hi @我 ok".
                // Java's StringBuilder.replace cuts an end past the length down to the length. A
                // position outside 0..content.length leaves the content untouched.
                messageModel.atUserInfo?.position?.let { position ->
                    if (position in 0..content.length) {
                        // Replace the mention of the current user with "@我"
                        content = StringBuilder(content).replace(
                            position,
                            position + 1 + nickLength,
                            "@我"
                        ).toString()
                        // The replacement starts at position, so position still points at "@我" in
                        // the rewritten content.
                        atSelfFlag = true
                    }
                }
            }
        }

        // Sole selector for the branches below. Only the user level id is compared; the vote and
        // talk ids only pick the badge.
        val levelId = messageModel.userInfo?.userLevelId

        // Level 5 row: badge, round avatar, level name joined to the nickname, then tappable
        // content.
        if (levelId == ChatUserLevel.CHAT_USER_LEVEL_5.levelId) {
            // Configured level name, with a built-in label used when the config has none.
            val levelName = messageModel.userInfo?.userLevelId?.let { userConfigs[it]?.levelName }
                ?: "晨星专家"
            val rowSpan = SpannableStringBuilder(messageRowSpan)

            // A space follows the badge only when a badge exists, so rows without one start
            // directly with the next part.
            levelIcon?.let {
                rowSpan.setSpan(
                    CenterImageSpan(
                        textView.context,
                        it,
                        textView,
                        false,
                        badgeIconSize
                    ),
                    0,
                    messageRowSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Separates the badge image from the avatar that follows.
                rowSpan.append(spaceSpan)
            }

            val localSpanBefore = SpannableStringBuilder(" ")
            // Draws the sender's avatar at size 15 over a single space. The true flag is passed
            // only here, unlike the badge and level-icon spans.
            localSpanBefore.setSpan(
                messageModel.userInfo?.avatar?.let {
                    CenterImageSpan(
                        textView.context,
                        it,
                        textView,
                        true,
                        15f
                    )
                },
                0,
                iconSpace,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            rowSpan.append(localSpanBefore)
            rowSpan.append(spaceSpan)

            // The level name and nickname share one click span, so tapping either opens the same
            // popup.
            nicknameClickSpan?.let {
                val bubbleBody = SpannableStringBuilder("$levelName$userNickname")
                bubbleBody.setSpan(
                    nicknameClickSpan,
                    0,
                    levelName.length + userNickname.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                rowSpan.append(bubbleBody)
            }

            // Content color covers the whole text. The mention color applied later overrides it
            // for its two characters.
            val bubbleBodySpan = SpannableStringBuilder(content)
            bubbleBodySpan.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.text1
                    )
                ),
                0,
                content.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Tapping anywhere in the content calls the popup with the extra true argument, unlike
            // the nickname tap.
            bubbleBodySpan.setSpan(
                MessageClickSpan(holder, body, textView.context),
                0,
                bubbleBodySpan.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Colors exactly the two characters of "@我" at the offset where the rewrite placed it.
            if (atSelfFlag) {
                messageModel.atUserInfo?.position?.let { position ->
                    bubbleBodySpan.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                textView.context,
                                R.color.text_orange2
                            )
                        ),
                        position,
                        position + 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            rowSpan.append(bubbleBodySpan)
            return rowSpan
        }

        // Level 6 row: badge, level name drawn through CircleImageSpan with the avatar, nickname,
        // then content. There is no separate level icon.
        if (levelId == ChatUserLevel.CHAT_USER_LEVEL_6.levelId) {
            val rowSpan = SpannableStringBuilder(messageRowSpan)
            levelIcon?.let {
                rowSpan.setSpan(
                    CenterImageSpan(
                        textView.context,
                        it,
                        textView,
                        false,
                        badgeIconSize
                    ),
                    0,
                    messageRowSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                rowSpan.append(spaceSpan)
            }

            // Configured level name for level 6, or a built-in label when the config has none.
            val levelName = messageModel.userInfo?.userLevelId?.let { userConfigs[it]?.levelName }
                ?: "驻场专家"
            val bubbleBodySpan = SpannableStringBuilder(levelName)
            // The circle span covers the entire level name text, and the sender's avatar is handed
            // to it together with its fixed colors and sizes.
            bubbleBodySpan.setSpan(
                CircleImageSpan(
                    textView.context,
                    messageModel.userInfo?.avatar,
                    textView,
                    Paint.Style.FILL,
                    Color.parseColor("#9D6B37"),
                    Color.parseColor("#F0DBB3"),
                    Color.parseColor("#EDC58A"),
                    DeviceUtil.spToPx(textView.context, 12f),
                    25,
                    10,
                    10,
                    10,
                    20,
                    20,
                    15
                ),
                0,
                levelName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            rowSpan.append(bubbleBodySpan)

            // Unlike level 5, only the nickname is tappable here. The level name before it carries
            // no click span.
            nicknameClickSpan?.let {
                val spanBody = SpannableStringBuilder(userNickname)
                spanBody.setSpan(
                    nicknameClickSpan,
                    0,
                    userNickname.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                rowSpan.append(spanBody)
            }

            val bubbleContent = SpannableStringBuilder(content)
            bubbleContent.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.text1
                    )
                ),
                0,
                content.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Content taps reach the holder's popup with the true argument, the same as the other
            // content spans.
            bubbleContent.setSpan(
                MessageClickSpanVariant(holder, body, textView.context),
                0,
                bubbleContent.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (atSelfFlag) {
                messageModel.atUserInfo?.position?.let { position ->
                    bubbleContent.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                textView.context,
                                R.color.text_orange2
                            )
                        ),
                        position,
                        position + 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            rowSpan.append(bubbleContent)
            return rowSpan
        }

        // Level 7 row: badge, small level icon, level name joined to the nickname, then content.
        // The content gets only color spans, so tapping the message body does nothing in this row.
        if (levelId == ChatUserLevel.CHAT_USER_LEVEL_7.levelId) {
            val levelName = messageModel.userInfo?.userLevelId?.let { userConfigs[it]?.levelName }
                ?: "晨星官方客服"
            val rowSpan = SpannableStringBuilder(messageRowSpan)

            levelIcon?.let {
                rowSpan.setSpan(
                    CenterImageSpan(
                        textView.context,
                        it,
                        textView,
                        false,
                        badgeIconSize
                    ),
                    0,
                    messageRowSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                rowSpan.append(spaceSpan)
            }

            // Level icon drawn over a single space. It comes from the user-level config, not from
            // the vote or talk badge.
            val iconAvatar = SpannableStringBuilder(" ")
            iconAvatar.setSpan(
                levelBefore?.let {
                    CenterImageSpan(
                        textView.context,
                        it,
                        textView,
                        false,
                        levelIconSize
                    )
                },
                0,
                iconSpace,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            rowSpan.append(iconAvatar)
            rowSpan.append(spaceSpan)

            // As in level 5, one click span covers the level name and nickname together.
            nicknameClickSpan?.let {
                val labeledUser = SpannableStringBuilder("$levelName$userNickname")
                labeledUser.setSpan(
                    nicknameClickSpan,
                    0,
                    levelName.length + userNickname.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                rowSpan.append(labeledUser)
            }

            // The default color covers the whole content, and a self-mention gets its own color on
            // top.
            val bubbleContent = SpannableStringBuilder(content)
            bubbleContent.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.text1
                    )
                ),
                0,
                content.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (atSelfFlag) {
                messageModel.atUserInfo?.position?.let { position ->
                    bubbleContent.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                textView.context,
                                R.color.text_orange2
                            )
                        ),
                        position,
                        position + 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            rowSpan.append(bubbleContent)
            return rowSpan
        }

        // Covers every level id except 3, 4 and 8 (levels 5, 6 and 7 have already returned). The
        // row has only the badge, nickname and content, with no level icon.
        if (levelId != ChatUserLevel.CHAT_USER_LEVEL_3.levelId && levelId != ChatUserLevel.CHAT_USER_LEVEL_4.levelId && levelId != ChatUserLevel.CHAT_USER_LEVEL_8.levelId) {
            val rowSpan = SpannableStringBuilder(messageRowSpan)

            levelIcon?.let {
                rowSpan.setSpan(
                    CenterImageSpan(
                        textView.context,
                        it,
                        textView,
                        false,
                        badgeIconSize
                    ),
                    0,
                    messageRowSpan.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                rowSpan.append(spaceSpan)
            }

            nicknameClickSpan?.let {
                val bubbleSpan = SpannableStringBuilder(userNickname)
                bubbleSpan.setSpan(
                    nicknameClickSpan,
                    0,
                    userNickname.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                rowSpan.append(bubbleSpan)
            }

            // Content color covers the full text, so the mention span below overrides only its two
            // characters.
            val bodySpan = SpannableStringBuilder(content)
            bodySpan.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.text1
                    )
                ),
                0,
                content.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The whole content is tappable and opens the popup with the true argument.
            bodySpan.setSpan(
                MessageClickSpanPlain(holder, body, textView.context),
                0,
                bodySpan.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            if (atSelfFlag) {
                messageModel.atUserInfo?.position?.let { position ->
                    bodySpan.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                textView.context,
                                R.color.text_orange2
                            )
                        ),
                        position,
                        position + 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            rowSpan.append(bodySpan)
            return rowSpan
        }

        // Reached only by levels 3, 4 and 8. The row adds the small level icon before the
        // nickname, as level 7 does, and the content stays tappable.
        val rowSpan = SpannableStringBuilder(messageRowSpan)

        levelIcon?.let {
            rowSpan.setSpan(
                CenterImageSpan(
                    textView.context,
                    it,
                    textView,
                    false,
                    badgeIconSize
                ),
                0,
                messageRowSpan.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            rowSpan.append(spaceSpan)
        }

        // Single-space holder for the user-level icon, followed by a separator space.
        val iconBefore = SpannableStringBuilder(" ")
        iconBefore.setSpan(
            levelBefore?.let {
                CenterImageSpan(
                    textView.context,
                    it,
                    textView,
                    false,
                    levelIconSize
                )
            },
            0,
            iconSpace,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        rowSpan.append(iconBefore)
        rowSpan.append(spaceSpan)

        // The nickname alone is tappable, and only when its level id has a color in
        // levelColorById.
        nicknameClickSpan?.let {
            val userSpan = SpannableStringBuilder(userNickname)
            userSpan.setSpan(
                nicknameClickSpan,
                0,
                userNickname.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            rowSpan.append(userSpan)
        }

        val messageSpan = SpannableStringBuilder(content)
        messageSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    textView.context,
                    R.color.text1
                )
            ),
            0,
            content.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Whole-content tap opens the popup with the true argument.
        messageSpan.setSpan(
            LevelTagClickSpan(holder, body, textView.context),
            0,
            messageSpan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The same two-character mention color as the other branches, placed at the rewrite
        // offset.
        if (atSelfFlag) {
            messageModel.atUserInfo?.position?.let { position ->
                messageSpan.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            textView.context,
                            R.color.text_orange2
                        )
                    ),
                    position,
                    position + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        rowSpan.append(messageSpan)
        return rowSpan
    }

    /**
     * Nickname tap handler. It opens the popup without the extra argument, and only when the
     * holder is a MessageViewHolder; any other holder type makes the tap do nothing.
     */
    class UserNameClickSpan(
        colorId: Int,
        private val holder: ChatViewHolder,
        private val body: LiveChatBody,
        private val view: TextView,
        context: Context
    ) : ColoredClickableSpan(context, colorId, false) {
        override fun onClick(widget: View) {
            (holder as? MessageViewHolder)?.showMessagePopup(body)
            // A transparent highlight keeps the TextView from tinting the tapped nickname.
            view.highlightColor = widget.context.resources.getColor(android.R.color.transparent)
        }
    }

    /**
     * Content tap handler for levels 3, 4 and 8. It draws in the text1 color and opens the popup
     * with true for a MessageViewHolder.
     */
    class LevelTagClickSpan(
        private val holder: ChatViewHolder,
        private val body: LiveChatBody,
        context: Context
    ) : ColoredClickableSpan(context, R.color.text1, false) {
        override fun onClick(widget: View) {
            (holder as? MessageViewHolder)?.showMessagePopup(body, true)
        }
    }

    /**
     * Content tap handler for the level-5 row. Its tap behavior matches the other content
     * handlers.
     */
    class MessageClickSpan(
        private val holder: ChatViewHolder,
        private val body: LiveChatBody,
        context: Context
    ) : ColoredClickableSpan(context, R.color.text1, false) {
        override fun onClick(widget: View) {
            (holder as? MessageViewHolder)?.showMessagePopup(body, true)
        }
    }

    /**
     * Content tap handler for the level-6 row, with the same popup call and color as the other
     * content handlers.
     */
    class MessageClickSpanVariant(
        private val holder: ChatViewHolder,
        private val body: LiveChatBody,
        context: Context
    ) : ColoredClickableSpan(context, R.color.text1, false) {
        override fun onClick(widget: View) {
            (holder as? MessageViewHolder)?.showMessagePopup(body, true)
        }
    }

    /**
     * Content tap handler for rows whose level is not 3, 4, 5, 6, 7 or 8. It calls the holder's
     * popup with true.
     */
    class MessageClickSpanPlain(
        private val holder: ChatViewHolder,
        private val body: LiveChatBody,
        context: Context
    ) : ColoredClickableSpan(context, R.color.text1, false) {
        override fun onClick(widget: View) {
            (holder as? MessageViewHolder)?.showMessagePopup(body, true)
        }
    }
}
