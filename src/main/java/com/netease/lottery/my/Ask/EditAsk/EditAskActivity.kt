/*
 * Lets the user write a question to one expert passed in through the intent and spend a wish card
 * on it. onCreate reads the expert and wires the back, confirm and anonymity controls.
 * bindExpertInfo then fills the header and attaches a length watcher to the question box.
 * Confirming the dialog calls submitAsk, which sends the request. When a topic id comes back, it
 * notifies event subscribers, opens the answer web page and closes this screen. start is the entry
 * point that packs the expert into the intent.
 */
package com.netease.lottery.my.Ask.EditAsk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import com.netease.lottery.R
import com.netease.lottery.app.AppConfig
import com.netease.lottery.app.Lottery
import com.netease.lottery.base.BaseBridgeWebFragment
import com.netease.lottery.base.SwipeBackBaseActivity
import com.netease.lottery.event.AskExpertListEvent
import com.netease.lottery.event.MyPageEntranceTipsEvent
import com.netease.lottery.manager.ToastManager
import com.netease.lottery.model.ApiAskExpertResponse
import com.netease.lottery.model.AskExpModel
import com.netease.lottery.network.ApiCallback
import com.netease.lottery.network.ApiClient
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.util.ImageLoader
import com.netease.lottery.widget.LoadingDialog

import de.hdodenhof.circleimageview.CircleImageView

import org.greenrobot.eventbus.EventBus

import java.io.Serializable

/**
 * EditAskActivity（编辑提问）
 */
class EditAskActivity : SwipeBackBaseActivity() {
    /**
     * Read once in onCreate from the ASK_EXPERT extra; it stays null if the extra is missing, and
     * then confirming the dialog does nothing.
     */
    private var expert: AskExpModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_ask)
        expert = intent.getSerializableExtra(ASK_EXPERT) as AskExpModel?
        findViewById<View>(R.id.back)
                ?.setOnClickListener { v: View? -> finish() }
        // The dialog states the card cost and the current count, and only its positive button
        // leads to submitAsk.
        findViewById<View>(R.id.ask_btn)
                ?.setOnClickListener { v: View? ->
                    NormalDialog.NormalDialogBuilder(this)
                            .setTitle("此次沟通将消耗一张心愿卡")
                            .setMessage("当前剩余：" + expert?.cardNum + "次")
                            .setNegativeButton("取消") { }
                            .setPositiveButton("确认") {
                                if (expert == null) {
                                    return@setPositiveButton
                                }
                                // A null userId also ends the handler without a request; the
                                // question text and checkbox state are read at confirm time, not
                                // when the dialog opened.
                                submitAsk(expert!!.userId ?: return@setPositiveButton, (findViewById<View>(R.id.edit_question) as EditText)
                                        .text.toString(), (findViewById<View>(R.id.vAgree) as CheckBox)
                                        .isChecked())
                            }.create().show()
                }
        // Tapping anywhere in the surrounding layout flips the checkbox, so its label area behaves
        // as part of it.
        findViewById<View>(R.id.vAgreeLayout)?.setOnClickListener { v: View? -> (findViewById<View>(R.id.vAgree) as CheckBox).isChecked = !(findViewById<View>(R.id.vAgree) as CheckBox).isChecked }
        bindExpertInfo()
    }

    fun bindExpertInfo() {
        ImageLoader.loadAvatar(this, expert?.avatar, findViewById<View>(R.id.expert_avatar) as CircleImageView, R.mipmap.default_avatar_150)
        (findViewById<View>(R.id.expert_name) as TextView).text = expert?.nickname
        val text: CharSequence = "本月剩余" + expert?.cardNum + "张心愿卡"
        val sb = SpannableStringBuilder(text)
        // With cardNum 3 the text is 本月剩余3张心愿卡, nine characters; the four-character prefix and
        // suffix leave span 4 to 5, just the digit. A null count is treated as 0 and takes the
        // else branch.
        if ((expert?.cardNum ?: 0) > 0) {
            // 仅高亮剩余张数
            sb.setSpan(ForegroundColorSpan(Lottery.getContext().resources.getColor(R.color.color_match_filter_odd)), 4, sb.length - 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        } else {
            // With no cards left the whole sentence gets the other color.
            sb.setSpan(ForegroundColorSpan(Lottery.getContext().resources.getColor(R.color.my_wish_num)), 0, sb.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        (findViewById<View>(R.id.wishcard_num) as TextView).text = sb

        //问答文本监听
        (findViewById<View>(R.id.edit_question) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // At 200 or more characters the tip shows and the counter turns red; below that
                // both reset, so the state follows deletions too. The counter is rewritten with
                // the current length on each change, and the ask button is enabled only while the
                // box is not empty.
                if ((s?.length ?: 0) >= 200) {
                    (findViewById<View>(R.id.tips_text_num) as TextView).visibility = View.VISIBLE
                    (findViewById<View>(R.id.edit_text_coutnt) as TextView).setTextColor(resources.getColor(R.color.color_red_dot))
                } else {
                    (findViewById<View>(R.id.tips_text_num) as TextView).visibility = View.GONE
                    (findViewById<View>(R.id.edit_text_coutnt) as TextView).setTextColor(resources.getColor(R.color.black))
                }
                (findViewById<View>(R.id.edit_text_coutnt) as TextView).text = s?.length.toString()
                (findViewById<View>(R.id.ask_btn) as Button).isEnabled = (s?.length ?: 0) > 0
            }
        })
    }

    /**
     * Shows a loading dialog and disables the button for the length of the request, so a second
     * tap cannot send another one; both callbacks undo this before anything else.
     */
    private fun submitAsk(id: Long, content: String, isAnonymous: Boolean) {
        val loadingDialog = LoadingDialog(this)
        loadingDialog.show()
        val askBtn = findViewById<View>(R.id.ask_btn) as Button
        askBtn.isEnabled = false
        // A checked box is sent as 0, an unchecked one as 1.
        ApiClient.getService().askExpert(id, content, if (isAnonymous) 0 else 1).enqueue(object : ApiCallback<ApiAskExpertResponse?>() {
            override fun onFailure(errorMsg: String?) {
                loadingDialog.dismiss()
                val askBtn = findViewById<View>(R.id.ask_btn) as Button
                askBtn.isEnabled = true
                // An empty error message restores the screen without a toast.
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastManager.show(errorMsg)
                }
            }

            override fun onSuccess(response: ApiAskExpertResponse?) {
                loadingDialog.dismiss()
                val askBtn = findViewById<View>(R.id.ask_btn) as Button
                askBtn.isEnabled = true
                // Success counts only when the response carries a non-empty topicId; otherwise the
                // screen stays open with the button enabled again.
                if (response?.data != null && !TextUtils.isEmpty(response.data!!.topicId)) {
                    ToastManager.show("成功提心愿")
                    // Two events tell subscribers that a question was added, then the answer page
                    // for the new topic is opened in a web fragment.
                    EventBus.getDefault().post(MyPageEntranceTipsEvent())
                    EventBus.getDefault().post(AskExpertListEvent())
                    BaseBridgeWebFragment.start(this@EditAskActivity, "我的心愿", AppConfig.H5_URL + "html/questionAnswer.html#/info/" + response.data!!.topicId)
                    finish()
                    // Passing 0 for both animations closes this screen without a transition.
                    overridePendingTransition(0, 0)
                }
            }
        })
    }

    companion object {
        const val ASK_EXPERT = "editask_expert"

        /**
         * The expert travels as a Serializable extra under ASK_EXPERT; with a null activity
         * nothing is started.
         */
        fun start(activity: Activity?, expert: AskExpModel) {
            val intent = Intent(activity, EditAskActivity::class.java)
            intent.putExtra(ASK_EXPERT, expert as Serializable)
            activity?.startActivity(intent)
        }
    }
}
