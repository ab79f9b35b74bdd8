/*
 * Builds the rich-text prefix shown before a chat message. It holds an optional level badge, then
 * a second icon, an avatar or a label chosen by the user's level, then the nickname as a colored
 * clickable span. buildNickname turns the user's level ids into icon URLs or label text through
 * three static config maps on ChatViewModel, then picks one of five layouts by userLevelId. Each
 * image replaces a single-space placeholder character with an image span, so the text of the
 * returned builder is mostly spaces plus the nickname. A tap on the nickname goes through
 * NicknameClickSpan, which hands the user to the listener passed in.
 */
package app.chat.span

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.netease.lottery.competition.details.fragments.chat.ChatViewModel
import com.netease.lottery.competition.details.fragments.chat.viewholder.ChatMessagePopup
import com.netease.lottery.network.websocket.livedata.ChatUserLevel
import com.netease.lottery.network.websocket.model.UserInfo
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.widget.ColoredClickableSpan
import com.netease.lotterynews.R
import ui.span.CenterImageSpan
import ui.span.CircleImageSpan

class ChatNicknameFormatter {

    /**
     * Sizes passed to CenterImageSpan: the larger one is for the vote or talk level badge, the
     * smaller one for the icon taken from userConfigs.
     */
    private val iconSize = 37f
    private val smallIconSize = 13f

    private val punctuation: ArrayList<Char> =
        arrayListOf(',', '.', '!', '?', ':', ';', '-')

    /**
     * All nine levels map to the same color resource. A userLevelId outside this map yields no
     * color, so buildNickname creates no click span and leaves the nickname text out entirely.
     */
    private val levelColors = mapOf(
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
     * Returns an empty builder for a null user. Otherwise the result starts with the level badge
     * when one resolves, and the nickname part is appended only if levelColors knows the
     * userLevelId. Example: level 3, no vote level, and talk level 2 with an icon configured gives
     * badge, space, small-icon slot, space, then the nickname and colon.
     */
    fun buildNickname(
        vh: ChatMessagePopup.UserActionListener,
        userInfo: UserInfo?,
        textView: TextView
    ): SpannableStringBuilder {
        if (userInfo == null) return SpannableStringBuilder("")

        // The nickname always ends in a full-width colon, so the span ranges built from it are one
        // character longer than the raw nickname.
        val nickName = "${userInfo.nickname}："
        // Read from the same userConfigs entry that levels 5 to 7 use for their label; it is null
        // when no config exists for this level.
        val wealthIconUrl = ChatViewModel.userConfigs[userInfo.userLevelId]?.levelIcon

        val spaceBuilder = SpannableStringBuilder(" ")
        // A vote level takes precedence over a talk level, even when its config is missing
        val voteLevelId = userInfo.voteLevelId
        val levelUrl = if (voteLevelId != null) {
            // The id is converted with toInt before the lookup, so these config maps are keyed by
            // Int.
            ChatViewModel.voteLevelConfigs[voteLevelId.toInt()]?.levelIcon
        } else {
            // When both voteLevelId and talkLevelId are null, levelUrl stays null and no badge is
            // shown.
            userInfo.talkLevelId?.let {
                ChatViewModel.talkLevelConfigs[it.toInt()]?.levelIcon
            }
        }

        // This is one space when a badge URL exists, so the badge span covers exactly index 0 to
        // 1. It is empty otherwise, and each branch then skips both the badge and the space after
        // it.
        val numberStr = levelUrl?.let { " " } ?: ""

        val color = levelColors[userInfo.userLevelId]

        // Built once and reused by whichever branch runs; it carries the color and the click
        // target.
        val nicknameSpan = color?.let {
            NicknameClickSpan(
                color = it,
                listener = vh,
                userInfo = userInfo,
                textView = textView,
                context = textView.context
            )
        }


        // The branches differ only in what sits between the badge and the nickname, and in whether
        // the level name is prefixed to the nickname.
        return when (userInfo.userLevelId) {

            ChatUserLevel.CHAT_USER_LEVEL_3.levelId,
            ChatUserLevel.CHAT_USER_LEVEL_4.levelId,
            ChatUserLevel.CHAT_USER_LEVEL_8.levelId -> {
                SpannableStringBuilder(numberStr).apply {
                    levelUrl?.let {
                        setSpan(
                            CenterImageSpan(textView.context, it, textView, false, iconSize),
                            0,
                            numberStr.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The separator is appended after setSpan, so the image covers only the
                        // placeholder and the space stays plain text.
                        append(spaceBuilder)
                    }

                    // A single placeholder character for the small icon from userConfigs, followed
                    // by its own space.
                    val wealthLevelWealth =
                        SpannableStringBuilder(" ").apply {
                            setSpan(
                                wealthIconUrl?.let {
                                    CenterImageSpan(
                                        textView.context,
                                        it,
                                        textView,
                                        false,
                                        smallIconSize
                                    )
                                },
                                0,
                                1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                    append(wealthLevelWealth)
                    append(spaceBuilder)

                    nicknameSpan?.let {
                        val ssb = SpannableStringBuilder(nickName).apply {
                            // SPAN_EXCLUSIVE_EXCLUSIVE keeps later appends outside the span, so
                            // any text added after the nickname does not become clickable.
                            setSpan(it, 0, nickName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        append(ssb)
                    }
                }
            }

            ChatUserLevel.CHAT_USER_LEVEL_5.levelId -> {
                // This label is prefixed to the nickname. The config's levelName wins, and the
                // literal is used only when no config or name exists.
                val levelWealth =
                    ChatViewModel.userConfigs[userInfo.userLevelId]?.levelName
                        ?: "红彩专家"
                SpannableStringBuilder(numberStr).apply {
                    levelUrl?.let {
                        setSpan(
                            CenterImageSpan(textView.context, it, textView, false, iconSize),
                            0,
                            numberStr.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        append(spaceBuilder)
                    }

                    // Unlike the other branches, this slot shows the user's avatar, with the
                    // fourth CenterImageSpan argument set to true and its own size instead of
                    // smallIconSize.
                    val avatarBuilder =
                        SpannableStringBuilder(" ").apply {
                            setSpan(
                                userInfo.avatar?.let {
                                    CenterImageSpan(
                                        textView.context,
                                        it,
                                        textView,
                                        true,
                                        15f
                                    )
                                },
                                0,
                                1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                    append(avatarBuilder)
                    append(spaceBuilder)

                    nicknameSpan?.let {
                        // Label and nickname form one clickable range, so a tap on either one
                        // selects the same user.
                        val ssb = SpannableStringBuilder(levelWealth + nickName).apply {
                            setSpan(
                                it,
                                0,
                                levelWealth.length + nickName.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        append(ssb)
                    }
                }
            }

            // 驻场专家
            ChatUserLevel.CHAT_USER_LEVEL_6.levelId -> {
                val levelWealth =
                    ChatViewModel.userConfigs[userInfo.userLevelId]?.levelName
                        ?: "驻场专家"
                SpannableStringBuilder(numberStr).apply {
                    levelUrl?.let {
                        setSpan(
                            CenterImageSpan(textView.context, it, textView, false, iconSize),
                            0,
                            numberStr.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        append(spaceBuilder)
                    }

                    // Here the level name itself is the span's text: CircleImageSpan draws over
                    // the whole label with the avatar and fixed colors. No space follows it before
                    // the nickname.
                    val avatarBuilder = SpannableStringBuilder(levelWealth).apply {
                        setSpan(
                            CircleImageSpan(
                                textView.context,
                                userInfo.avatar,
                                textView,
                                Paint.Style.FILL,
                                Color.parseColor("#9D6B37"),
                                Color.parseColor("#F0DBB3"),
                                Color.parseColor("#EDC58A"),
                                DeviceUtil.spToPx(textView.context, 13f),
                                25,
                                10,
                                10,
                                10,
                                20,
                                20,
                                15
                            ),
                            0,
                            levelWealth.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    append(avatarBuilder)

                    nicknameSpan?.let {
                        val ssb = SpannableStringBuilder(nickName).apply {
                            setSpan(it, 0, nickName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        append(ssb)
                    }
                }

            }

            ChatUserLevel.CHAT_USER_LEVEL_7.levelId -> {
                // Same layout as levels 3, 4 and 8, except that the level name is prefixed to the
                // nickname inside the clickable range.
                val levelWealth =
                    ChatViewModel.userConfigs[userInfo.userLevelId]?.levelName
                        ?: "红彩官方客服"
                // 红彩客服
                SpannableStringBuilder(numberStr).apply {
                    levelUrl?.let {
                        setSpan(
                            CenterImageSpan(textView.context, it, textView, false, iconSize),
                            0,
                            numberStr.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        append(spaceBuilder)
                    }

                    val wealthLevelWealth =
                        SpannableStringBuilder(" ").apply {
                            setSpan(
                                wealthIconUrl?.let {
                                    CenterImageSpan(
                                        textView.context,
                                        it,
                                        textView,
                                        false,
                                        smallIconSize
                                    )
                                },
                                0,
                                1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                    append(wealthLevelWealth)
                    append(spaceBuilder)

                    nicknameSpan?.let {
                        val ssb = SpannableStringBuilder(levelWealth + nickName).apply {
                            setSpan(
                                it,
                                0,
                                levelWealth.length + nickName.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        append(ssb)
                    }
                }
            }


            else -> {
                // Levels 1, 2 and 9 and any unlisted id get only the badge and the nickname; for
                // ids missing from levelColors, only the badge remains.
                SpannableStringBuilder(numberStr).apply {

                    levelUrl?.let {
                        setSpan(
                            CenterImageSpan(textView.context, it, textView, false, iconSize),
                            0,
                            numberStr.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        append(spaceBuilder)
                    }

                    nicknameSpan?.let {
                        val ssb = SpannableStringBuilder(nickName).apply {
                            setSpan(it, 0, nickName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        append(ssb)
                    }
                }
            }
        }
    }


    /**
     * Click span for the nickname. The color and context go only to ColoredClickableSpan, while
     * the listener, user and TextView are kept for onClick.
     */
    class NicknameClickSpan(
        color: Int,
        private val listener: ChatMessagePopup.UserActionListener,
        private val userInfo: UserInfo,
        private val textView: TextView,
        context: Context
    ) :
        ColoredClickableSpan(context, color, false) {

        override fun onClick(widget: View) {
            // Reports the tapped user to the listener that was passed to buildNickname.
            listener.onUserSelected(userInfo)
            // Makes the TextView's highlight color transparent, so the tapped range is not painted
            // with the press highlight.
            textView.highlightColor =
                ContextCompat.getColor(widget.context, android.R.color.transparent)
        }

    }
}
