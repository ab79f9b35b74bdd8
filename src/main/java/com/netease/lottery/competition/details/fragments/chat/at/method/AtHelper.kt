/*
 * Prepares an EditText for @-mentions and builds the mention text for a user. setupAtEditText
 * installs an editable factory carrying a DelKeySpan and a key listener for delete presses, and
 * both report to the same callback. createAtSpannable produces the text to insert.
 */
package com.netease.lottery.competition.details.fragments.chat.at.method

import android.text.NoCopySpan
import android.text.Spannable
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.netease.lottery.network.websocket.model.UserInfo
import atedit.DeleteKeyHelper
import atedit.AtSpanFactory
import atedit.SpanEditableFactory
import atspan.AtSpan
import atwatcher.DelKeySpan

object AtHelper {

    private fun handleDelKey(
        onDelCallBack: DeleteKeyHelper.DelCallback, view: View, keyCode: Int, event: KeyEvent
    ): Boolean {
        // Only the key press (ACTION_DOWN) is handled, so one delete keystroke is not processed a
        // second time on release.
        if ((keyCode == KeyEvent.KEYCODE_DEL) && event.action == KeyEvent.ACTION_DOWN) {
            val text = (view as EditText).text
            DeleteKeyHelper.handleDelete(text, onDelCallBack)
        }
        // Returning false leaves the event unconsumed, so the EditText still performs its normal
        // deletion.
        return false
    }

    /**
     * 初始化支持at的输入框
     */
    fun setupAtEditText(editText: EditText, onDelCallBack: DeleteKeyHelper.DelCallback) {
        editText.setText(null)

        // 支持的样式
        val spans = arrayOf<NoCopySpan>(
            DelKeySpan({ span -> span is AtSpan }, onDelCallBack),
        )
        val spannableFactory = SpanEditableFactory(*spans)
        editText.setEditableFactory(spannableFactory)
        // 删除key事件
        editText.setOnKeyListener { view, keyCode, event ->
            handleDelKey(onDelCallBack, view, keyCode, event)
        }
    }

    /**
     * 创建at文字
     */
    fun createAtSpannable(user: UserInfo): Spannable {
        // The trailing space separates the mention from what follows; the nickname "Tom" gives
        // "@Tom ".
        return AtSpanFactory.createAtSpan("@${user.nickname} ", user)
    }

}
