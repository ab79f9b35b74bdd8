/*
 * Lets a header supply an optional title view and content view.
 */
package com.netease.lottery.competition.details.fragments.header

import android.view.View

interface HeaderViewProvider {
    fun getTitleView(): View?
    fun getContentView(): View?
}
