/*
 * Edits the signed-in user's nickname inside a container activity. setupViews wires the clear
 * button and a text watcher, then refreshNickname decides from the cached user whether editing is
 * allowed. The lazily built save button opens a confirmation dialog, and confirming shows loading
 * and passes the nickname to a UserInfoUpdater given mainHandler. The handler treats message code
 * 1 as success and 2 as failure. On success it stores the submitted name as pending, saves and
 * broadcasts the user, and closes the activity.
 */
package com.netease.lottery.my.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.base.FragmentContainerActivity
import com.netease.lottery.databinding.FragmentUpdateNickNameBinding
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.UserModel
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus

class UpdateNickNameFragment : BaseFragment() {
    private lateinit var binding: FragmentUpdateNickNameBinding
    /**
     * Read once when the fragment is constructed. If it is null, refreshNickname returns at once
     * and the dialog message is null.
     */
    val user: UserModel? = UserUtil.getUserModel()

    /**
     * The button is added through addTextButton on first access. When user is non-null,
     * refreshNickname is that first access.
     */
    val saveButton: TextView by lazy {
        addTextButton("保存") {
            NicknameReport.trackSaveClick()
            val builder = NormalDialog.NormalDialogBuilder(it.context)
                builder.setTitle(getString(R.string.warm_prompt))
                .setMessage(user?.upNicknameConfirm)
                .setGravity(Gravity.CENTER)
                .setPositiveButton("确定",
                    View.OnClickListener {
                        NicknameReport.trackSubmitClick()
                        this@UpdateNickNameFragment.showLoading(true)
                        // A new updater is built on each confirmation, and the only parameter sent
                        // is the nickname.
                        val updater = UserInfoUpdater(mainHandler)
                        val params = HashMap<String, String>()
                        // The text is read when the user confirms, not when the dialog opened.
                        params["nickname"] = binding.nicknameEdit.text.toString()
                        updater.update(params)
                    }).setNegativeButton("取消", null)
            val dialog = builder.build()
            NicknameReport.trackSubmitConfirmShow()
            dialog.show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        setTitle("昵称设置")
        binding.clear.setOnClickListener {
            onClearClick(it)
        }
        binding.nicknameEdit.addTextChangedListener(nicknameWatcher)
        refreshNickname()
    }

    private fun onClearClick(view: View) {
        binding.nicknameEdit.setText("")
    }

    @SuppressLint("SetTextI18n")
    private fun refreshNickname() {
        val user = user ?: return
        if (user.auditNickname != null && user.auditNickname!!.isNotEmpty()) {
            // A nickname under review locks the input until the review ends
            binding.nicknameEdit.setText("")
            binding.nicknameEdit.setHint(user.auditNickname.toString() + "（昵称正在审核中，暂时不能修改）")
            binding.nicknameEdit.isEnabled = false
            binding.clear.visibility = View.GONE
            saveButton.setTextColor(ContextCompat.getColor(saveButton.context, R.color._666666))
            saveButton.isEnabled = false
        } else {
            // The field holds the full nickname, however long.
            binding.nicknameEdit.setText(user.nickname)
            // Puts the cursor after the last character.
            binding.nicknameEdit.setSelection(binding.nicknameEdit.text.length)
            binding.nicknameEdit.isEnabled = true
            // The clear button shows only while the field has text.
            binding.clear.visibility = if (binding.nicknameEdit.text!=null&&binding.nicknameEdit.text.isNotEmpty()){View.VISIBLE}else{View.GONE}
            // setText above also fires nicknameWatcher, which disables save because the text
            // equals the stored nickname. These lines then re-enable it.
            saveButton.isEnabled = true
            saveButton.setTextColor(ContextCompat.getColor(saveButton.context,R.color._FF333333))
        }
    }

    private val nicknameWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Save is enabled only for non-empty text that differs from the stored nickname. With
            // a stored "abc", typing "abcd" enables it, and deleting back to "abc" or to empty
            // disables it.
            val length: Int = binding.nicknameEdit.text.length
            binding.clear.visibility =
                if (binding.nicknameEdit.text == null || binding.nicknameEdit.text!!.isEmpty()) View.GONE else View.VISIBLE
            val nickname: String? = user?.nickname
            if (nickname != binding.nicknameEdit.text.toString() && length > 0) {
                saveButton.isEnabled = true
                saveButton.setTextColor(
                    ContextCompat.getColor(
                        saveButton.context,
                        R.color.text1
                    )
                )
            } else {
                saveButton.isEnabled = false
                saveButton.setTextColor(
                    ContextCompat.getColor(
                        saveButton.context,
                        R.color.text2
                    )
                )
            }
        }
    }

    private val mainHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            this@UpdateNickNameFragment.showLoading(false)
            // The tip is preferred, falling back to "message" when it is null or empty. Both
            // branches toast the chosen text.
            var message = msg.data.getString("upNicknameTip")
            if (message.isNullOrEmpty()) {
                message = msg.data.getString("message")
            }
            // Any other code only hides the loading indicator.
            when (msg.what) {
                1 -> {
                    // Setting auditNickname makes refreshNickname take the locked branch before
                    // the user is saved and posted.
                    user?.auditNickname = binding.nicknameEdit.text.toString()
                    refreshNickname()
                    UserUtil.saveUserModel(user)
                    EventBus.getDefault().post(user)
                    EventBus.getDefault().post(UserInfoEvent())
                    ToastHelper.showToast(message)
                    activity?.finish()
                }
                2 -> {
                    NicknameReport.trackSubmitResult(message)
                    ToastHelper.showToast(message)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        // Inflated against the base class's rootLayout without attaching. addContentView then
        // places it, and the base root is returned.
        binding = FragmentUpdateNickNameBinding.inflate(inflater, rootLayout, false)
        addContentView(binding.root, true)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    companion object {
        /**
         * A null activity does nothing. The fragment is started without arguments.
         */
        fun start(activity: Activity?) {
            if (activity == null) {
                return
            }
            FragmentContainerActivity.startFragment(
                activity,
                UpdateNickNameFragment::class.java.name,
                null
            )
        }
    }
}
