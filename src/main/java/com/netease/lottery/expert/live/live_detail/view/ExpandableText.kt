/*
 * Shows a nickname and a message after a badge, cut to three lines with a toggle that switches
 * between the collapsed and full text. An invisible copy of the full string is laid out first, and
 * its onTextLayout callback builds both variants into state. The visible Text then shows whichever
 * variant matches isExpanded, through derivedStateOf. The "icon2" inline toggle flips isExpanded,
 * so the visible text changes without building either string again; both strings are rebuilt only
 * when the hidden text is laid out again.
 */
package com.netease.lottery.expert.live.live_detail.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.netease.lotterynews.R

/**
 * Nothing visible is drawn until the hidden measuring Text has finished one layout, because both
 * display variants start out null.
 */
@Composable
fun EllipsisText(
    modifier: Modifier = Modifier,
    nickname: String,
    content: String,
    fontSize: TextUnit,
    lineHeight: TextUnit = 0.sp
) {
    val textWhite1 = colorResource(id = R.color.text_white1)
    // Turns the 70dp right-edge reserve into pixels, so it can be compared with layout
    // coordinates, which are in pixels.
    val density = LocalDensity.current

    // Local UI state: toggled only by the "icon2" click handler, and read by the derived text, the
    // toggle label, the ellipsis and the arrow rotation.
    var isExpanded by remember { mutableStateOf(false) }

    // The full, untruncated string used only for measuring; the "icon1" slot takes one character
    // at the start, which later offset arithmetic depends on.
    val initAnnotatedString = remember(nickname, content) {
        buildAnnotatedString {
            appendInlineContent(id = "icon1")

            withStyle(
                style = SpanStyle(
                    color = Color(0xFFFFF0C8),
                    fontSize = fontSize
                )
            ) { append("${nickname}：") }
            withStyle(style = SpanStyle(color = textWhite1, fontSize = fontSize)) {
                append(content)
            }
        }
    }

    // Filled by onTextLayout; both stay null until the first measurement.
    var expandTrueText: AnnotatedString? by remember { mutableStateOf(null) }
    var expandFalseText: AnnotatedString? by remember { mutableStateOf(null) }
    // Reads isExpanded and both variants, so any change to those three states updates the visible
    // text.
    val text: AnnotatedString? by remember {
        derivedStateOf {
            if (isExpanded) expandTrueText
            else expandFalseText
        }
    }

    // Inline slots are matched by id: "icon1" is the leading badge and "icon2" is the trailing
    // expand/collapse control; a string that never appends an id shows no content for it.
    val inlineContent = remember {
        mapOf(Pair(
            "icon1",
            InlineTextContent(
                Placeholder(
                    width = 62.sp,
                    height = 19.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                )
            ) {
                ExpandableTextComposables.badgeLambda1(it)
            }
        ),
            Pair(
                "icon2",
                InlineTextContent(
                    Placeholder(
                        width = 58.sp,
                        height = 24.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                    )
                ) {
                    // A dedicated interaction source with no indication gives a click target
                    // without a ripple.
                    val interactionSource = remember {
                        MutableInteractionSource()
                    }
                    // The Row fills the 58sp by 24sp placeholder, so the whole slot is clickable
                    // and the click inverts isExpanded.
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(interactionSource = interactionSource, indication = null, onClick = {
                                isExpanded = !isExpanded
                            }),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The ellipsis appears only while collapsed, where it follows the
                        // truncated content.
                        if (!isExpanded) {
                            Text(
                                text = "...",
                                color = colorResource(id = R.color.text_white1),
                                fontSize = fontSize
                            )
                        }
                        // The label reads "收起" when expanded and "详细" when collapsed, in the
                        // orange text color.
                        Text(
                            text = if (isExpanded) "收起" else "详细",
                            modifier = Modifier.padding(start = 5.dp),
                            color = colorResource(id = R.color.text_orange),
                            fontSize = fontSize,
                            lineHeight = 0.sp
                        )
                        // One arrow drawable is rotated to 90 degrees when collapsed and 270
                        // degrees when expanded.
                        Image(
                            painter = painterResource(id = R.drawable.arrow),
                            contentDescription = "",
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(start = 2.dp, top = 3.dp)
                                .size(7.dp)
                                .rotate(if (isExpanded) 270f else 90f),
                            colorFilter = ColorFilter.tint(
                                colorResource(id = R.color.text_orange)
                            )
                        )
                    }
                }
            )
        )
    }

    // Both Texts are stacked at the top start and share the width, so the hidden layout's line
    // breaks and offsets line up with the visible one.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // Invisible because of alpha 0, but laid out at full width; its layout result is only used
        // to decide where to cut the text.
        Text(
            text = initAnnotatedString,
            modifier = Modifier
                .fillMaxWidth()
                .alpha(0f),
            fontSize = fontSize,
            textAlign = TextAlign.Start,
            lineHeight = 0.1.sp,
            maxLines = 20,
            inlineContent = inlineContent,
            onTextLayout = { textLayoutResult ->
                if (textLayoutResult.lineCount <= 3) {
                    // Text that fits in three lines or fewer gets the same string for both states,
                    // with no "icon2", so no toggle appears.
                    expandTrueText = initAnnotatedString
                    expandFalseText = initAnnotatedString
                } else {
                    //计算出展开内容
                    expandTrueText =
                        buildAnnotatedString {
                            // The expanded variant is the full string plus the trailing toggle;
                            // lineCount is capped by maxLines 20, and more than 3 lines means line
                            // index 2 exists.
                            appendInlineContent(id = "icon1")

                            withStyle(
                                style = SpanStyle(
                                    color = Color(0xFFFFF0C8),
                                    fontSize = fontSize
                                )
                            ) { append("${nickname}：") }
                            withStyle(style = SpanStyle(color = textWhite1, fontSize = fontSize)) {
                                append(content)
                            }
                            appendInlineContent(id = "icon2")
                        }
                    //计算出收起内容
                    val ellipsisOffset = textLayoutResult.getOffsetForPosition(
                        Offset(
                            textLayoutResult.size.width - with(density){70.dp.toPx()},
                            (textLayoutResult.getLineTop(2) + textLayoutResult.getLineBottom(2)) / 2
                        )
                    )
                    // The cut point is the character nearest the middle of the third line, 70dp in
                    // from the right edge, which leaves room for the 58sp toggle. For example, at
                    // width 1080px and density 3, x is 1080 − 210 = 870px.
                    expandFalseText = buildAnnotatedString {
                        appendInlineContent(id = "icon1")

                        withStyle(
                            style = SpanStyle(
                                color = Color(0xFFFFF0C8),
                                fontSize = fontSize
                            )
                        ) { append("${nickname}：") }
                        withStyle(
                            style = SpanStyle(
                                color = textWhite1,
                                fontSize = fontSize
                            )
                        ) {
                            withStyle(
                                style = SpanStyle(
                                    color = textWhite1,
                                    fontSize = fontSize
                                )
                            ) {
                                // The prefix length and 1 for the icon1 character are subtracted
                                // to index into content. For example, nickname "AB" gives prefix
                                // "AB：" of length 3, so an offset of 40 keeps content[0, 36). An
                                // offset inside the prefix keeps no content.
                                append(
                                    content.subSequence(
                                        0,
                                        (ellipsisOffset - "${nickname}：".length - 1).coerceAtLeast(0)
                                    )
                                )
                            }
                        }
                        // The toggle is added after the truncated content, so it renders as "..."
                        // and "详细" at the end of the third line.
                        appendInlineContent(id = "icon2")
                    }
                }
            }
        )
        // Skipped while the variants are still null, which is the case before the first
        // onTextLayout.
        if (text != null) {
            // The height is capped at 100dp and the text scrolls vertically, so a long expanded
            // message does not push the rest of the layout.
            Text(
                text = text!!,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 100.dp)
                    .verticalScroll(rememberScrollState()),
                fontSize = fontSize,
                lineHeight = lineHeight,
                maxLines = 20,
                inlineContent = inlineContent
            )
        }
    }
}
