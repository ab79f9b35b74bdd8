/*
 * Models the sender of a message and also serves as an @-mention span. getSpannedName builds the
 * cyan "@nickname " text for insertion, and isDirty later tells whether that text is still intact
 * in the edited Spannable.
 */
package com.netease.lottery.network.websocket.model

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import com.netease.lottery.model.BaseListModel

import atspan.AtSpan

/**
 * 消息的发送者
 */
data class UserInfo(
        var avatar: String? = null,//用户头像地址
        var nickname: String? = null,//用户昵称
        var userId: Long? = null,//用户ID
        var labelId: Int? = 0,//标签ID

        var userLevelId: Int? = null,//用户信用等级
        var voteLevelId: Int? = null,//用户荐中数等级
        var talkLevelId: Int? = null,//用户讨论等级
        var isExpert: Boolean? = null,//true代表方案达人，false代表普通用户
) : BaseListModel(), AtSpan {

    fun getSpannedName(): Spannable {
        val spannableString = SpannableString("@$nickname ")
        val span = ForegroundColorSpan(Color.CYAN)
        spannableString.setSpan(span, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    override fun isDirty(text: Spannable): Boolean {
        val start = text.getSpanStart(this)
        val end = text.getSpanEnd(this)
        if (start < 0 || end < 0) {
            return false
        }
        val curContent = text.subSequence(start, end).toString()
        if (curContent != "@$nickname ") return true
        return false
    }

}
