/*
 * Renders an HTML string as Compose text. HtmlText converts the input through asHTML, which parses
 * it with HtmlCompat.fromHtml, appends the plain text and then maps each supported Android span to
 * a SpanStyle over the same range. URLSpans also get a string annotation tagged URL_TAG. When
 * linkClicked is given, ClickableText looks up that annotation at the tapped offset and passes on
 * its URL. Otherwise a plain Text is used, so links are styled but do nothing on tap.
 */
package com.netease.lottery.compose.htmlcompose

import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat

/**
 * fontSize is passed to the RelativeSizeSpan conversion, and the default URLSpanStyle takes its
 * colour from the platform link colour.
 */
@Composable
fun HtmlText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    linkClicked: ((link: String) -> Unit)? = null,
    /** 因为控制字号的`sp`单位无法通过HTML解析获取，所以使用fontSize参数控制 */
    fontSize: TextUnit = 14.sp,
    /** HTML 解析标志 */
    flags: Int = HtmlCompat.FROM_HTML_MODE_COMPACT,
    /** 链接的样式，自行修改 */
    URLSpanStyle: SpanStyle = SpanStyle(
        color = linkTextColor(),
        textDecoration = TextDecoration.Underline,
    ),
) {
    // The same annotatedString is used for drawing and for the click lookup, so tap offsets line
    // up with the annotations.
    val annotatedString = text.asHTML(
        fontSize = fontSize,
        flags = flags,
        urlStyle = URLSpanStyle,
    )

    if (linkClicked != null) {
        // 存在事件，需要创建可点击的文本组件
        ClickableText(
            text = annotatedString,
            modifier = modifier,
            style = style,
            softWrap = softWrap,
            overflow = overflow,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
            onClick = { offset ->
                annotatedString
                    .getStringAnnotations(URL_TAG, offset, offset)
                    .firstOrNull()?.let {
                        // Querying from offset to offset returns the annotations covering that
                        // character. If several overlap, the first is used, and taps outside any
                        // link do nothing.
                        linkClicked(it.item)
                    }
            },
        )
    } else {
        // The URL annotations still exist here but nothing reads them, so only urlStyle shows.
        Text(
            text = annotatedString,
            modifier = modifier,
            style = style,
            softWrap = softWrap,
            overflow = overflow,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
        )
    }
}

/**
 * A throwaway TextView built on the current context is read only for the theme's default link
 * colour.
 */
@Composable
private fun linkTextColor() = Color(TextView(LocalContext.current).linkTextColors.defaultColor)

@Composable
private fun String.asHTML(
    fontSize: TextUnit,
    flags: Int,
    urlStyle: SpanStyle,
): AnnotatedString = buildAnnotatedString {
    // 解析 text 字符串中的 span 效果。
    val spanned = HtmlCompat.fromHtml(this@asHTML, flags)
    // 保存所有的 span 效果记录
    val spans = spanned.getSpans(0, spanned.length, Any::class.java)

    // 添加文本
    append(spanned.toString())
    // Dropping BulletSpan means list items show their text without bullet marks.
    spans.filter {
        // 不支持 BulletSpan 效果
        it !is BulletSpan
    }.forEach { span ->
        val start = spanned.getSpanStart(span)
        // start and end are offsets in spanned. They are valid in the builder only because the
        // identical text was appended first, at offset 0.
        val end = spanned.getSpanEnd(span)
        // 将各类 span 转换为对应的 SpanStyle
        val spanStyle = when (span) {
            is RelativeSizeSpan -> span.toFontSizeStyle(fontSize)
            is StyleSpan -> span.toFontStyle()
            is UnderlineSpan -> span.toUnderlineStyle()
            is ForegroundColorSpan -> span.toColorStyle()
            is TypefaceSpan -> span.toFontFamilyStyle()
            is StrikethroughSpan -> span.toStrikethroughStyle()
            is SuperscriptSpan -> span.toSuperscriptStyle()
            is SubscriptSpan -> span.toSubscriptStyle()
            is URLSpan -> {
                // A link gets both an annotation, used for clicks, and urlStyle, used for its
                // look.
                val url = span.url
                addStringAnnotation(
                    tag = URL_TAG,
                    annotation = url,
                    start = start,
                    end = end,
                )
                urlStyle
            }
            else -> {
                // Span types not listed add no style.
                null
            }
        }

        // 添加 SpanStyle 类型的 span 效果
        if (spanStyle != null) {
            // Overlapping spans each add their own style, and Compose merges them where the ranges
            // overlap.
            addStyle(spanStyle, start, end)
        }
    }
}

/**
 * The writer in asHTML and the reader in HtmlText's onClick must use this same tag, or clicks will
 * find no URL.
 */
private const val URL_TAG = "url_tag"
