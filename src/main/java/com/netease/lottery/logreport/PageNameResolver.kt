/*
 * Builds a page name from a URL whose host contains "examplelottery" by joining up to two cleaned
 * path segments with underscores. It returns null for a blank URL, for a missing scheme or host,
 * for other hosts and for any parse exception. It returns "web_page" when no usable segment
 * remains.
 */
package com.netease.lottery.logreport

import android.net.Uri

object PageNameResolver {
    private val HTML_SUFFIXES = listOf(".shtml", ".xhtml", ".html", ".htm")

    private const val UNRESOLVED_PAGE_NAME = "web_page"

    @JvmStatic
    fun resolveFromPageUrl(pageUrl: String?): String? {
        if (pageUrl.isNullOrBlank()) return null
        return runCatching {
            val uri = Uri.parse(pageUrl)
            val host = uri.host
            if (uri.scheme.isNullOrBlank() || host.isNullOrBlank()) return null
            if (!host.contains("examplelottery", ignoreCase = true)) return null

            // Built from the first two path segments; numeric segments are skipped.
            val resolvedSegments = uri.pathSegments
                .take(2)
                .mapNotNull { segment ->
                    stripHtmlSuffix(segment).replace('-', '_')
                        .takeUnless { segment.toIntOrNull() != null || it.isBlank() }
                }

            resolvedSegments.ifEmpty { null }?.joinToString("_") ?: UNRESOLVED_PAGE_NAME
        }.getOrNull()
    }

    private fun stripHtmlSuffix(segment: String): String {
        // Matching ignores case, so INDEX.HTML becomes INDEX.
        val suffix = HTML_SUFFIXES.firstOrNull { segment.endsWith(it, ignoreCase = true) } ?: return segment
        return segment.dropLast(suffix.length)
    }
}
