/*
 * Lets the user choose a nickname in a dialog that cannot be cancelled, and sends it to the
 * update-user API. onCreate wires up the buttons and a text watcher that enables confirm only for
 * 2 to 16 characters. It then pre-fills a prefix plus a random number. Confirm sends the nickname.
 * On success the dialog dismisses, shows the server's tip and posts UserInfoEvent. On failure it
 * stays open and shows the message in errorText.
 */
package com.netease.lottery.manager.popup.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.netease.lottery.databinding.DialogSendMsgFixNicknameBinding
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiUpdateUser
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus

class FixNicknameDialog(context: Context) :
    Dialog(context, R.style.NormalDialog) {
    companion object {
        /**
         * A null activity is ignored, so callers can pass a possibly missing activity without
         * checking.
         */
        fun show(activity: Activity?) {
            if (activity == null) return
            FixNicknameDialog(activity).show()
        }
    }

    /**
     * Inflated on first access through the dialog's layoutInflater. setContentView in onCreate is
     * that first access, so every later listener touches the same views that are on screen.
     */
    private val binding by lazy { DialogSendMsgFixNicknameBinding.inflate(layoutInflater) }

    private fun submitNickname() {
        // The request body is a string map, so chatRoomUp is sent as the text "true" rather than a
        // boolean.
        RetrofitClient.apiService.updateUser(HashMap<String, String>().apply {
            this["nickname"] = binding.contentInput.text.toString()
            this["chatRoomUp"] = true.toString()
        }).enqueue(object : BaseCallback<ApiUpdateUser>() {
            // Dismisses before showing the tip. The tip is null when apiData or its data is
            // missing.
            override fun onSuccess(apiData: ApiUpdateUser?) {
                dismiss()
                ToastHelper.showToast(apiData?.data?.upNicknameTip)
                // Posting UserInfoEvent lets subscribers elsewhere reload user info after the
                // nickname change.
                EventBus.getDefault().post(UserInfoEvent())
            }

            // The dialog is not dismissed, so the user can edit and retry. The message replaces
            // the confirmation hint that onCreate put in errorText.
            override fun onFailureMessage(message: String?) {
                binding.errorText.visibility = View.VISIBLE
                binding.errorText.text = message
            }

        })
    }

    private fun onSubmitClick(view: View) {
        submitNickname()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onClearClick(view: View) {
        binding.contentInput.setText("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // With this off, back presses and outside taps do nothing, so the dialog closes only
        // through cancel or a successful submit.
        setCancelable(false)
        binding.confirm.setOnClickListener {
            onSubmitClick(it)
        }
        binding.cancel.setOnClickListener {
            onCancelClick(it)
        }
        binding.clear.setOnClickListener {
            onClearClick(it)
        }
        binding.contentInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s ?: return
                // Length counts UTF-16 chars. Two characters enable confirm and tint it red. One
                // character, or seventeen, disables it and greys it out.
                if (s.length in 2..16) {
                    binding.confirm.setTextColor(
                        ContextCompat.getColor(context, R.color.text_red1)
                    )
                    binding.confirm.isEnabled = true
                } else {
                    binding.confirm.setTextColor(ContextCompat.getColor(context, R.color.text4))
                    binding.confirm.isEnabled = false
                }
                // The clear button appears only when there is text to clear. Clearing empties the
                // field, which also disables confirm.
                if (s.isNotEmpty()) {
                    binding.clear.visibility = View.VISIBLE
                } else {
                    binding.clear.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // The watcher is already registered, so this setText runs onTextChanged and sets the
        // initial button state. The prefix is 4 characters plus 1 to 6 digits, giving 5 to 10 in
        // all, so confirm starts enabled.
        val nickName = "红彩用户${(1..100000).random()}"
        binding.contentInput.setText(nickName)
        // Shown from the start with the user model's confirmation hint; missing when there is no
        // user model.
        binding.errorText.visibility = View.VISIBLE
        binding.errorText.text = UserUtil.getUserModel()?.upNicknameChatConfirm
    }

}
