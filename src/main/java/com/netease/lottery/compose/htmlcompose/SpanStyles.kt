/*
 * Turns Android text spans into Compose SpanStyles, one extension per span kind. The
 * relative-size, style, colour and typeface spans read their own values, and the others map to a
 * fixed style. StyleSpan gives null for any style it does not map.
 */
package com.netease.lottery.compose.htmlcompose

import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

// The Android spans of an HTML text as Compose span styles, for asHTML in HtmlText.kt.

internal fun RelativeSizeSpan.toFontSizeStyle(fontSize: TextUnit) = SpanStyle(fontSize = fontSize * sizeChange)

/**
 * Typeface.NORMAL, or any other unmapped value, gives null, meaning no style.
 */
internal fun StyleSpan.toFontStyle() = when (style) {
    Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
    Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
    Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
    else -> null
}

internal fun UnderlineSpan.toUnderlineStyle() = SpanStyle(textDecoration = TextDecoration.Underline)

/**
 * foregroundColor is an ARGB int, and Color(Int) keeps its alpha.
 */
internal fun ForegroundColorSpan.toColorStyle() = SpanStyle(color = Color(foregroundColor))

/**
 * Only the three generic family names map; any other name gives a SpanStyle whose fontFamily is
 * null, which sets no family.
 */
internal fun TypefaceSpan.toFontFamilyStyle() = SpanStyle(
    fontFamily = when (family) {
        "monospace" -> FontFamily.Monospace
        "serif" -> FontFamily.Serif
        "sans-serif" -> FontFamily.SansSerif
        else -> null
    }
)

internal fun StrikethroughSpan.toStrikethroughStyle() = SpanStyle(textDecoration = TextDecoration.LineThrough)

internal fun SuperscriptSpan.toSuperscriptStyle() = SpanStyle(baselineShift = BaselineShift.Superscript)

internal fun SubscriptSpan.toSubscriptStyle() = SpanStyle(baselineShift = BaselineShift.Subscript)
