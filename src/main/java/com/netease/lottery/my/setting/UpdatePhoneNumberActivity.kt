/*
 * Lets the user bind a phone number to the account or, when a bound number is passed in, replace
 * it, using a verification code requested for the number and an area code picked from a server
 * list. onCreate reads the current number and area code from the launching intent, decides the
 * mode (isBound), and updateViewState lays out the screen for it. Taps reach onClick, which calls
 * sendVerifyCode, loadAreaCodes, bindPhone or changePhone; each shows the loading dialog, enqueues
 * a Retrofit call and, in its callback, returns early if the activity is no longer valid before
 * touching views. The shared text watcher keeps phoneNumber and verifyCode in step with the
 * inputs, and a main-looper handler drives the resend countdown until onDestroy clears it.
 */
package com.netease.lottery.my.setting

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.netease.ASMPrivacyUtil
import com.netease.lottery.app.ErrorCodes
import com.netease.lottery.base.SwipeBackBaseActivity
import com.netease.lottery.databinding.ActivityUpdatePhoneNumberBinding
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.model.ApiAreaList
import com.netease.lottery.model.ApiBase
import com.netease.lottery.model.AreaModel
import com.netease.lottery.network.BaseCallback
import com.netease.lottery.network.RetrofitClient
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.LoadingDialogHelper
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus
import picker.ItemPickerDialog

@SuppressLint("")
class UpdatePhoneNumberActivity : SwipeBackBaseActivity(), View.OnClickListener {

    /**
     * Current number: in bound mode it holds the full number from the intent; otherwise the
     * watcher copies it from the phone field.
     */
    private var phoneNumber: String? = null
    private var verifyCode: String? = null
    /**
     * True only when the incoming number has exactly 11 characters; it selects changePhone over
     * bindPhone and stops the watcher from overwriting phoneNumber with the masked text.
     */
    var isBound = false

    private var loadingDialog: LoadingDialogHelper? = null
    private var areaDialog: ItemPickerDialog? = null
    /**
     * Seconds left before the get-code button is enabled again; set to 60 on a successful send and
     * decremented by countdownRunnable.
     */
    private var countdown = 0

    /**
     * Inflated lazily on first access, which is setContentView in onCreate, so every later binding
     * read uses the same instance.
     */
    private val bindingLazy = lazy {
        ActivityUpdatePhoneNumberBinding.inflate(layoutInflater) }
    private val binding: ActivityUpdatePhoneNumberBinding
        get() = bindingLazy.value

    /**
     * Defaults to "86" unless the intent bundle supplies a non-empty area code.
     */
    private var areaCode: String? = "86"
    /**
     * Snapshot taken when the picker opens, so cancelling restores the code that was in effect
     * before.
     */
    private var lastAreaCode: String? = "86"

    /**
     * Only a RESULT_OK result carries the PhoneNumber extra; a cancel returns an intent without
     * extras.
     */
    private fun setResultAndFinish(result: Int) {
        try {
            val intent = Intent()
            if (result == RESULT_OK) {
                intent.putExtra("PhoneNumber", phoneNumber)
            }
            setResult(result, intent)
            finish()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Fetches the area list each time the area row is tapped; the picker opens only after the
     * response arrives.
     */
    private fun loadAreaCodes() {
        showLoading(true)
        RetrofitClient.getApiService().getAreaList().enqueue(object : BaseCallback<ApiAreaList>() {

            override fun onFailureMessage(message: String?) {
            }

            override fun onFailureDetail(code: Int, message: String?) {
                try {
                    if (UserUtil.isActivityInvalid(this@UpdatePhoneNumberActivity)) return
                    showLoading(false)
                    showErrorMessage(code, message)
                    binding.phoneNumberGetCode.text = ""
                    binding.phoneNumberGetCode.isEnabled = true
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            override fun onSuccess(result: ApiAreaList?) {
                try {
                    if (UserUtil.isActivityInvalid(this@UpdatePhoneNumberActivity)) return
                    showLoading(false)
                    showAreaPicker(result?.data)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
    }

    @SuppressLint("KtWarning")
    private fun showAreaPicker(areaData: List<AreaModel>?) {
        // A null list means the loading dialog is dismissed and no picker appears.
        if (areaData == null) return
        val names = arrayOfNulls<String>(areaData.size)
        // Stays 0 when no entry matches; if several entries share the code, the last match wins.
        // Example: areaCode "86" with codes ["1", "86"] gives initPos 1.
        var initPos = 0
        for (i in areaData.indices) {
            names[i] = areaData[i].code + " " + areaData[i].name
            if (areaCode == areaData[i].code) {
                initPos = i
            }
        }
        lastAreaCode = areaCode
        areaDialog = ItemPickerDialog(
            this, R.style.MyDialogA,
            names, initPos, object : OnAreaSelectListener {
                override fun onCancel() {
                    areaCode = lastAreaCode
                    binding.areaCodeText.text = "+$areaCode"
                }

                override fun onAreaSelected(newVal: Int) {
                    // The index is used directly on areaData, so it must be a position in names,
                    // which is built in the same order.
                    areaCode = areaData[newVal].code
                    binding.areaCodeText.text = "+$areaCode"
                }
            })
        areaDialog!!.show()
    }

    private fun bindPhone() {
        //绑定手机
        try {
            // Returns without a request or loading dialog when any of the three values is empty.
            if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(verifyCode) || TextUtils.isEmpty(areaCode)) return
            showLoading(true)
            RetrofitClient.getApiService().bindPhoneNumber(areaCode, phoneNumber, verifyCode)
                .enqueue(object : BaseCallback<ApiBase?>() {

                    override fun onFailureMessage(message: String?) {
                    }

                    override fun onFailureDetail(code: Int, message: String?) {
                        if (UserUtil.isActivityInvalid(this@UpdatePhoneNumberActivity)) return
                        showLoading(false)
                        showErrorMessage(code, message)
                    }

                    override fun onSuccess(result: ApiBase?) {
                        // Posted before the validity check, so listeners hear about the new
                        // binding even if this screen has already gone.
                        EventBus.getDefault().post(UserInfoEvent())
                        if (UserUtil.isActivityInvalid(this@UpdatePhoneNumberActivity)) return
                        showLoading(false)
                        ToastHelper.showToast("")
                        // Returns RESULT_OK with the bound number and closes the screen.
                        setResultAndFinish(RESULT_OK)
                    }
                })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Same request flow as bindPhone, but success keeps the screen open and switches it to unbound
     * mode so a new number can be entered.
     */
    private fun changePhone() {
        //修改手机
        try {
            if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(verifyCode) || TextUtils.isEmpty(areaCode)) return
            showLoading(true)
            RetrofitClient.getApiService().changePhoneNumber(areaCode, phoneNumber, verifyCode)
                .enqueue(object : BaseCallback<ApiBase?>() {

                    override fun onFailureMessage(message: String?) {
                    }

                    override fun onFailureDetail(code: Int, message: String?) {
                        if (UserUtil.isActivityInvalid(this@UpdatePhoneNumberActivity)) return
                        showLoading(false)
                        showErrorMessage(code, message)
                    }

                    override fun onSuccess(result: ApiBase?) {
                        try {
                            if (UserUtil.isActivityInvalid(this@UpdatePhoneNumberActivity)) return
                            showLoading(false)
                            ToastHelper.showToast("")
                            // Stops a running countdown; updateViewState below re-enables the
                            // get-code button.
                            handler?.removeCallbacksAndMessages(null)
                            // Must be cleared before updateViewState: clearing the phone field
                            // fires the watcher, which copies the field into phoneNumber only when
                            // not bound.
                            isBound = false
                            updateViewState()
                            binding.phoneNumberEdit.requestFocus()
                            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.showSoftInput(binding.phoneNumberEdit, 0)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun sendVerifyCode() {
        //发送验证码
        try {
            // The verification code is not needed yet, only the number and area code.
            if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(areaCode)) return
            showLoading(true)
            RetrofitClient.getApiService().sendVerifyCode(areaCode, phoneNumber)
                .enqueue(object : BaseCallback<ApiBase?>() {

                    override fun onFailureMessage(message: String?) {
                    }

                    override fun onFailureDetail(code: Int, message: String?) {
                        try {
                            if (UserUtil.isActivityInvalid(this@UpdatePhoneNumberActivity)) return
                            showLoading(false)
                            showErrorMessage(code, message)
                            binding.phoneNumberGetCode.text = ""
                            binding.phoneNumberGetCode.isEnabled = true
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }

                    override fun onSuccess(result: ApiBase?) {
                        try {
                            if (UserUtil.isActivityInvalid(this@UpdatePhoneNumberActivity)) return
                            showLoading(false)
                            binding.phoneNumberGetCode.isEnabled = false
                            // Counts down from 60, and the first run shows 59. Each second lowers
                            // it by one; when it reaches 0 the button is enabled, about 59 seconds
                            // after the send.
                            countdown = 60
                            handler?.postDelayed(
                                countdownRunnable, 0
                            )
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Shared by both input fields, so any edit recomputes whether the bind button is enabled.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            try {
                // In bound mode the field shows a masked number, so phoneNumber keeps the value
                // from the intent.
                if (!isBound) phoneNumber = binding.phoneNumberEdit.text.toString()
                verifyCode = binding.phoneCodeEdit.text.toString()
                // The area code is not checked here; bindPhone, changePhone and sendVerifyCode
                // check it before sending.
                if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(verifyCode)) {
                    binding.bindPhoneButton.setEnabled(true)
                } else {
                    binding.bindPhoneButton.setEnabled(false)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Nullable so onDestroy can null it, which stops countdownRunnable and every later
     * handler?.postDelayed.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper())

    var countdownRunnable: Runnable = object : Runnable {

        override fun run() {
            try {
                // After onDestroy the handler is null and the countdown stops without touching
                // views.
                if (handler == null) return
                countdown--
                if (countdown > 0) {
                    binding.phoneNumberGetCode.text = countdown.toString()
                    handler?.postDelayed(this, 1000)
                } else {
                    binding.phoneNumberGetCode.text = ""
                    binding.phoneNumberGetCode.isEnabled = true
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
        private set

    /**
     * A failCode result shows the generic network error resource; any other code shows the
     * server's message.
     */
    private fun showErrorMessage(code: Int, message: String?) {
        if (code == ErrorCodes.failCode) {
            ToastHelper.showToastById(R.string.default_network_error)
        } else {
            ToastHelper.showToast(message)
        }
    }

    /**
     * Resets the screen for the current isBound value; it also clears the code input and disables
     * the bind button until both fields are filled again.
     */
    private fun updateViewState() {
        try {
            if (isBound) {
                binding.phoneNumberTitle.text = "修改常用手机"
                binding.phoneNumberText.text = ""
                binding.areaCodeLayout.isEnabled = false
                binding.phoneNumberEdit.isEnabled = false
                val width = binding.phoneNumberText.paint.measureText("")
                binding.phoneCodeText.minWidth = (width + 1).toInt()
                binding.bindPhoneButton.text = ""
                // Relies on the 11-character rule behind isBound, so both substrings stay in
                // range. Example: "12345678901" becomes "123****8901".
                val prefix = phoneNumber?.substring(0, 3)
                val suffix = phoneNumber?.substring(7, phoneNumber?.length ?: 0)
                val tmp = "$prefix****$suffix"
                // Setting the text fires the watcher, but isBound is already true, so phoneNumber
                // is not replaced by the masked text.
                binding.phoneNumberEdit.setText(tmp)
                binding.areaCodeText.text = "+$areaCode"
            } else {
                binding.phoneNumberTitle.text = "\u7ed1\u5b9a\u5e38\u7528\u624b\u673a"
                binding.phoneNumberText.text = ""
                binding.areaCodeLayout.isEnabled = true
                binding.phoneNumberEdit.isEnabled = true
                val width = binding.phoneNumberText.paint.measureText("")
                binding.phoneCodeText.minWidth = (width + 1).toInt()
                binding.bindPhoneButton.text = ""
                // Clearing the field fires the watcher, which copies the field text into
                // phoneNumber.
                binding.phoneNumberEdit.setText("")
                binding.areaCodeText.text = "+$areaCode"
            }
            verifyCode = ""
            binding.phoneCodeEdit.setText("")
            binding.bindPhoneButton.setEnabled(false)
            binding.phoneNumberGetCode.text = ""
            binding.phoneNumberGetCode.isEnabled = true
            binding.phoneNumberErrorMsg.visibility = View.INVISIBLE
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onClick(v: View) {
        try {
            when (v.id) {
                R.id.vBack -> {
                    setResultAndFinish(RESULT_CANCELED)
                }
                R.id.vPhoneNumberGetCode -> {
                    sendVerifyCode()
                }
                // One button serves both flows; isBound selects which request is sent.
                R.id.vBindPhoneNumber -> {
                    if (isBound) {
                        changePhone()
                    } else {
                        bindPhone()
                    }
                }
                R.id.vAreaCodeLayout -> {
                    loadAreaCodes()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun initView() {
        try {
            binding.backView.setOnClickListener(this)
            binding.phoneNumberGetCode.setOnClickListener(this)
            binding.bindPhoneButton.setOnClickListener(this)
            // Both inputs share one watcher so the button state always reflects both fields.
            binding.phoneNumberEdit.addTextChangedListener(textWatcher)
            binding.phoneCodeEdit.addTextChangedListener(
                textWatcher
            )
            binding.areaCodeLayout.setOnClickListener(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Any existing dialog is dismissed first, so at most one is shown; showLoading(false) only
     * dismisses.
     */
    fun showLoading(show: Boolean) {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
        if (show) {
            loadingDialog = LoadingDialogHelper(this)
            loadingDialog!!.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        // Values come from a Bundle extra named "bundle"; empty entries are ignored and the
        // defaults are kept.
        val intent = intent
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            if (!TextUtils.isEmpty(bundle.getString("PhoneNumber"))) {
                phoneNumber = bundle.getString("PhoneNumber")
            }
            if (!TextUtils.isEmpty(bundle.getString("AreaCode"))) {
                areaCode = bundle.getString("AreaCode")
            }
        }
        // Any number whose length is not 11 is treated as unbound, and the screen starts with an
        // empty phone field.
        isBound = !TextUtils.isEmpty(phoneNumber) &&
                phoneNumber != null && phoneNumber!!.length == 11
        // Runs after initView, so the text it sets goes through the watcher already attached.
        updateViewState()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (handler != null) {
            // Drops any pending countdown tick so the runnable does not fire after the activity is
            // destroyed.
            handler!!.removeCallbacksAndMessages(null)
            handler = null
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            if (context == null) return
            // No bundle is attached, so a screen opened this way always starts in unbound mode.
            val intent = Intent(context, UpdatePhoneNumberActivity::class.java)
            ASMPrivacyUtil.startActivitySafely(context, intent)
        }

        /** Same as [start]. */
        @JvmStatic
        fun launch(context: Context?) = start(context)
    }

    /**
     * Callback given to ItemPickerDialog: onAreaSelected receives a position in the label array,
     * and onCancel restores the previous area code.
     */
    interface OnAreaSelectListener {
        fun onAreaSelected(newVal: Int)
        fun onCancel()
    }
}
