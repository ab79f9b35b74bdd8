/*
 * Runs the login screen, which offers two in-page modes, email-and-password (loginType 1) and
 * phone-plus-SMS-code (loginType 2), plus three third-party channels. The chosen mode is saved in
 * SpUtil and restored by initUI. Click handlers first validate input through the check methods,
 * which leave their reason in errorMessage, and then hand the request to a LoginHelper created
 * with loginCallback. Results come back through that callback. It dismisses the loading dialog and
 * then either starts the SMS resend countdown, shows an error, or finishes the screen, posts a
 * LoginEvent on EventBus and opens the follow-up screen named by the next_type and next_param
 * extras. The companion object builds the launching intents.
 */
package com.netease.lottery.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.netease.ASMPrivacyUtil
import com.netease.loginapi.expose.URSException
import com.netease.loginapi.expose.vo.SmsUnlockCode
import com.netease.lottery.app.AppConfig
import com.netease.lottery.base.BaseActivity
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.databinding.ActivityLoginBinding
import com.netease.lottery.databinding.ToastLayoutBinding
import com.netease.lottery.event.BindPhoneNumEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.galaxy2.bean.LoginxEvent
import com.netease.lottery.manager.SwitchManager
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.UserModel
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.util.DeviceUtil
import com.netease.lottery.util.DialogUtil
import com.netease.lottery.util.IndicatorAnimationUtil
import com.netease.lottery.util.LogUtil
import com.netease.lottery.util.NetworkUtil2
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lottery.util.SpUtil
import com.netease.lottery.util.UserUtil
import com.netease.lottery.widget.LoadingDialogHelper
import com.netease.lotterynews.R
import com.netease.oauth.URSOauth
import com.netease.oauth.expose.AuthConfig

import app.analytics.EventReporter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The activity is the click listener for every button wired in initUI, and onClick dispatches on
 * the view id.
 */
class LoginActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds at most one loading dialog; showLoading always dismisses the current one before it
     * creates another.
     */
    private var loadingDialog: LoadingDialogHelper? = null
    private var accountAdapter: UrsLoginEmailAdapter? = null
    /**
     * Set to this in onCreate and null before that; used as the Context for web pages opened from
     * onClick and from the error dialog in onLoginFailed.
     */
    private var context: Context? = null
    /**
     * Created in initUI and set to null in onDestroy; every call goes through ?., so a click after
     * onDestroy starts no request.
     */
    private var presenter: LoginHelper? = null
    /**
     * Affects only the email password field etPw and is flipped by the lookPassword button.
     */
    private var passwordVisible: Boolean = false
    /**
     * Seconds left before the SMS code button is enabled again; a value of 0 or less means no
     * countdown is running, which switchLoginType checks before it resets the button.
     */
    private var countdown: Int = 0
    /**
     * Destination handed to OpenNativeActivityUtil after a successful login; getIntExtra falls
     * back to 0 when the extra is absent.
     */
    private val nextType by lazy {
        intent.getIntExtra("next_type", 0)
    }
    private val nextParam by lazy {
        intent.getStringExtra("next_param")
    }
    /**
     * Inflated on first access, which is setContentView in onCreate, so views are available from
     * initUI onward.
     */
    private val binding by lazy {
        ActivityLoginBinding.inflate(layoutInflater)
    }
    /**
     * Current page mode. onClick and onLoginFailed treat 1 as the email form and any other value
     * as the phone form, and initUI overwrites the default from SpUtil.
     */
    private var loginType = 2

    /**
     * Request code for the SMS composer opened by SmsNumberSpan; its result reaches
     * onActivityResult, which passes every result to URSOauth.
     */
    private var requestCode: Int = 100
    private val defaultAccount = "tester@mail.example"
    private val defaultPassword = "YOUR_PASSWORD"
    /**
     * Written by a check method just before it returns false, and read right after by the caller
     * to show a toast. It is never cleared, so it only holds a current reason straight after a
     * failed check.
     */
    private var errorMessage = ""
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity; the
     * countdown ticks run on it.
     */
    private val handler = Handler()
    /**
     * Ticks once per second: each run decrements countdown and posts itself again while the value
     * is still positive. Started with countdown = 60 and no delay, the first run shows "59s". The
     * run that reaches 0 restores the grey style, the resend label and the enabled state of the
     * button.
     */
    var countdownRunnable: Runnable = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            try {
                countdown--
                if (countdown > 0) {
                    binding.countdownTv.text = countdown.toString() + "s"
                    handler.postDelayed(this, 1000)
                } else {
                    binding.countdownTv.setBackgroundResource(R.drawable.shape_forget_psd_backgroud)
                    binding.countdownTv.setTextColor(Color.rgb(102, 102, 102))
                    binding.countdownTv.text = "重新获取"
                    binding.countdownTv.isEnabled = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Clickable span placed over the number in the unlock dialog. It opens the SMS composer
     * through a smsto: URI addressed to number, puts code in the sms_body extra, and starts it for
     * a result with the activity's requestCode.
     */
    class SmsNumberSpan(private val number: String, private val code: String, private val activity: LoginActivity) : ClickableSpan() {
        override fun onClick(view: View) {
            val uri = Uri.parse("smsto:$number")
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            intent.putExtra("sms_body", code)
            activity.startActivityForResult(intent, activity.requestCode)
        }
    }

    private val loginCallback = object : LoginHelper.LoginCallback {
        override fun onLoginSuccess(loginType: Int, userModel: UserModel?) {
            // Returns before any view, analytics or navigation work once the activity is
            // destroyed, so a late result has no effect.
            if (UserUtil.isActivityDestroyed(this@LoginActivity)) return
            
            logLoginAction("成功",loginType)
            // Dismisses the dialog shown by the submit and third-party click paths.
            showLoading(false)
            when (loginType) {
                // A successful TYPE_SMS result means the code was sent, not that the user is
                // logged in. The screen stays open and the resend countdown begins, with the
                // button disabled and shown in red.
                LoginHelper.TYPE_SMS -> {
                    binding.countdownTv.isEnabled =false
                    countdown = 60
                    handler.postDelayed(countdownRunnable, 0L)
                    binding.countdownTv.setBackgroundResource(R.drawable.shape_forget_psd_red_backgroud)
                    binding.countdownTv.setTextColor(Color.rgb(255, 4, 4))
                }
                LoginHelper.TYPE_PHONE -> {
                    // Any dialogTips returned with a phone login are shown in the custom long
                    // toast before the screen closes.
                    if (!userModel?.dialogTips.isNullOrEmpty()) {
                        showToast(userModel?.dialogTips)
                    }
                    // The close is held back only when the returned phone user carries a non-empty
                    // unbind message; otherwise the else branch closes at once.
                    val shouldWait = userModel?.phoneUser != null && !userModel.phoneUser?.unBindPhoneMsg.isNullOrEmpty()
                    if (shouldWait) {
                        LoginTracker.trackUnbindPhoneDialog()
                        // Finishing, posting the LoginEvent and navigating all run only from the
                        // dialog's confirm callback, so the screen stays until the message is
                        // acknowledged.
                        DialogUtil.showAlertDialog(
                            this@LoginActivity,
                            "温馨提示",
                            userModel?.phoneUser?.unBindPhoneMsg,
                            "",
                            "知道了",
                            false,
                            { dialog, _ ->
                                dialog.dismiss()
                                finish()
                                val event = LoginEvent(true)
                                event.userModel = userModel
                                EventBus.getDefault().post(event)
                                OpenNativeActivityUtil.openNativeActivity(
                                    this@LoginActivity,
                                    nextType,
                                    nextParam
                                )
                            },
                            null
                        )
                    } else {
                        // finish() only schedules destruction, so the event post and the
                        // navigation that follow still run and use this activity as the Context.
                        finish()
                        val event = LoginEvent(true)
                        event.userModel = userModel
                        EventBus.getDefault().post(event)
                        OpenNativeActivityUtil.openNativeActivity(this@LoginActivity, nextType, nextParam)
                    }
                }
                else -> {
                    // Email and third-party channels close right away, with the same event and
                    // navigation as the phone path.
                    finish()
                    val event = LoginEvent(true)
                    event.userModel = userModel
                    EventBus.getDefault().post(event)
                    OpenNativeActivityUtil.openNativeActivity(this@LoginActivity, nextType, nextParam)
                }
            }
        }

        // Restores the inputs and shows msg next to the visible form. It then picks one extra
        // surface: the SMS unlock dialog for code 411 on TYPE_SMS, a dialog with a web link when
        // the URSException carries an error URL, or else a toast of msg.
        override fun onLoginFailed(
            loginType: Int,
            code: Int,
            msg: String?,
            errorDescription: Any?
        ) {
            // Reported before the destroyed check, so the failure is logged even when the screen
            // has already closed.
            logLoginAction("失败",loginType)
            if (UserUtil.isActivityDestroyed(this@LoginActivity)) return

            // Re-enables the button that submitEmailLogin or submitPhoneLogin disabled.
            binding.login.isEnabled = true
            showLoading(false)

            // Resets the code button after a failed request. No countdown is running for this
            // request, because only success starts one.
            if (loginType == LoginHelper.TYPE_SMS) {
                binding.countdownTv.text = "获取验证码"
                binding.countdownTv.isEnabled = true
            }

            // The label is chosen by the page mode, not by the failed channel, so a third-party
            // failure shows under whichever form is visible. The label is shaken through offsets
            // from -50 to 50 and back to 0. An empty msg leaves both labels untouched.
            if (this@LoginActivity.loginType == 1) {
                if (!TextUtils.isEmpty(msg)) {
                    binding.emailPasswordErrorTv.text = msg
                    binding.emailPasswordErrorTv.setTextColor(binding.emailPasswordErrorTv.context.getColor(R.color.red1))
                    binding.emailPasswordErrorTv.visibility = View.VISIBLE
                    IndicatorAnimationUtil.shake(binding.emailPasswordErrorTv, 0f, -50f, 50f, -30f, 30f, 0f)
                }
            } else {
                if (!TextUtils.isEmpty(msg)) {
                    binding.phoneNumPasswordErrorTv.text = msg
                    binding.phoneNumPasswordErrorTv.setTextColor(binding.emailPasswordErrorTv.context.getColor(R.color.red1))
                    binding.phoneNumPasswordErrorTv.visibility = View.VISIBLE
                    IndicatorAnimationUtil.shake(binding.phoneNumPasswordErrorTv, 0f, -50f, 50f, -30f, 30f, 0f)
                }
            }

            // 处理特殊错误码
            if (loginType == LoginHelper.TYPE_SMS && code == 411) {
                // For code 411 on a code request, errorDescription is cast to URSException. When
                // its exposed response is an SmsUnlockCode, the user is asked to text its unlock
                // code to its number.
                val exposedErrorResponse = (errorDescription as URSException).exposedErrorResponse
                if (exposedErrorResponse is SmsUnlockCode) {
                    showSmsCodeDialog(exposedErrorResponse.unlockCode, exposedErrorResponse.number)
                }
                // Hides the label set above and returns, so neither the link dialog nor the toast
                // follows.
                binding.phoneNumPasswordErrorTv.visibility = View.GONE
                return
            }

            // Any other description type leaves ursException null, which leads to the toast
            // branch.
            val ursException = if (errorDescription is URSException) errorDescription else null
            val ursErrorInfo = ursException?.ursErrorInfo
            val errorInfoUrl = ursErrorInfo?.url
            if (!errorInfoUrl.isNullOrEmpty()) {
                // Shows msg with a button whose label comes from ursErrorInfo.btn; pressing it
                // opens the error URL as a web page with an empty title.
                NormalDialog.Builder(this@LoginActivity)
                    .setMessage(msg)
                    .setNegativeButton("取消", null)
                    .setPositiveButton(ursErrorInfo?.btn) {
                        DefaultWebFragment.launchWithoutLink(
                            context,
                            "",
                            ursErrorInfo?.url
                        )
                    }
                    .build()
                    .show()
                LoginTracker.trackErrorDialog()
            } else {
                ToastHelper.showToast(msg)
            }
        }
    }

    /**
     * Shows the clear icon of the active form's first field only when that field has text; values
     * other than 1 and 2 change nothing. The text watchers keep the icons current afterwards, so
     * this call matters on entry and after a mode switch.
     */
    private fun updateClearButtons(loginType: Int) {
        when (loginType) {
            1 -> {
                val name = binding.etName.text
                binding.clear.visibility = if (name.isNotEmpty()) View.VISIBLE else View.GONE
            }
            2 -> {
                val phone = binding.phoneNumEt.text
                binding.phoneNumClear.visibility = if (phone.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }


    /**
     * Maps a LoginHelper channel to its analytics type label and sends it with action. TYPE_SMS
     * returns early, so code requests never report here, and unknown channels send a null type.
     * The _pm label is the phone one only for TYPE_PHONE; every other channel, email included,
     * gets the third-party label.
     */
    private fun logLoginAction(action: String,loginType:Int) {
        when (loginType) {
            LoginHelper.TYPE_EMAIL -> "邮箱"
            LoginHelper.TYPE_WEIXIN -> "微信"
            LoginHelper.TYPE_QQ -> "QQ"
            LoginHelper.TYPE_WEIBO -> "微博"
            LoginHelper.TYPE_PHONE -> "手机"
            LoginHelper.TYPE_SMS -> return
            else -> null
        }.let { type ->
            val pm = if (loginType == LoginHelper.TYPE_PHONE) "手机登录" else "第三方登录"
            sendLoginEvent(action, type, pm)
        }
    }
    /**
     * 上报登录相关埋点事件
     */

    private fun sendLoginEvent(action: String, type: String?, _pm: String) {
        // Each event carries pageInfo, whose _pt initPageInfo sets, and linkInfo, so both must be
        // ready before the first report in initUI.
        val event = LoginxEvent(pageInfo,linkInfo)
        event.action = action
        event.type = type
        event._pm = _pm
        event.send()
    }
    /**
     * Builds a dialog asking the user to text code to number. The message ends with number, so the
     * span range is its last number.length characters. For code "AB12" and number "12345" the text
     * is 18 characters long and both spans cover 13 to 18: one makes the number clickable and the
     * other colours it blue.
     */
    private fun showSmsCodeDialog(code: String,number:String) {
        val message = SpannableStringBuilder()
        val cs = "请发送短信\"$code\"到\n$number"
        message.append(cs)
        val start = cs.length - number.length
        val end = cs.length
        message.setSpan(SmsNumberSpan(number,code,this), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        message.setSpan(ForegroundColorSpan(Color.parseColor("#FF498DFE")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        NormalDialog.Builder(this)
            .setRichTitle(message)
            .setNegativeButton("取消", null)
            .setPositiveButton("已发送"){
                // Confirming submits phone login again with the current number and invite code and
                // an empty code string. This path neither disables the login button nor shows
                // loading.
                presenter?.loginByPhone(
                    binding.phoneNumEt.text.toString(),
                    "",
                    binding.etInviteCode.text.toString()
                )
            }
            .build()
            .show()
        LoginTracker.trackSmsDialog()
    }

    /**
     * Takes the current mode and switches to the other one: 1 goes to phone, and any other value
     * goes to email. State and the saved preference change first, then the forms and their switch
     * labels crossfade, and the old views are hidden 500 ms later. The switch control stays
     * disabled for those 500 ms, so taps during the animation start no second crossfade.
     */
    private fun switchLoginType(loginType: Int){
        if (loginType == 1) {  //切换到手机登录
            sendLoginEvent("切换手机号登录", "邮箱", "第三方登录")
            LoginTracker.trackLoginType("phone")
            this.loginType = 2
            // Saved so that initUI opens in this mode next time.
            SpUtil.putInt("LoginActivity_Login_Type", 2)
            
            // The button and clear icon are recomputed from the fields of the new form, which keep
            // their text across switches.
            updateLoginButton(this.loginType)
            updateClearButtons(this.loginType)
            binding.switchLoginTypeLayout.isEnabled = false
            
            binding.phoneNumLoginLayout.visibility = View.VISIBLE
            // Starts transparent so the crossfade brings it in from zero.
            binding.phoneNumLoginLayout.alpha = 0f
            IndicatorAnimationUtil.crossfade(binding.emailLoginLayout, binding.phoneNumLoginLayout)
            
            binding.switchPhoneNumLoginTypeTv.visibility = View.VISIBLE
            binding.switchPhoneNumLoginTypeTv.alpha = 0f
            IndicatorAnimationUtil.crossfade(binding.switchEmailLoginTypeTv, binding.switchPhoneNumLoginTypeTv)
            
            // After 500 ms this hides the old form, its switch label and both error labels, runs
            // slideBack on the hidden views, and re-enables the switch control.
            Handler().postDelayed({
                binding.emailLoginLayout.visibility = View.GONE
                binding.switchEmailLoginTypeTv.visibility = View.GONE
                binding.phoneNumPasswordErrorTv.visibility = View.GONE
                binding.emailPasswordErrorTv.visibility = View.GONE
                // Entering phone mode resets the SMS button to its initial label and enabled
                // state, unless a resend countdown is still running.
                if (countdown <= 0) {
                    binding.countdownTv.text = "获取验证码"
                    binding.countdownTv.isEnabled = true
                }
                IndicatorAnimationUtil.slideBack(binding.emailLoginLayout, -50f, 0f, 50f)
                IndicatorAnimationUtil.slideBack(binding.switchEmailLoginTypeTv, -50f, 0f, 50f)
                binding.switchLoginTypeLayout.isEnabled = true
            }, 500)
        } else {  //切换到邮箱登陆
            sendLoginEvent("切换邮箱登录", "手机", "手机登录")
            LoginTracker.trackLoginType("email")
            this.loginType = 1
            SpUtil.putInt("LoginActivity_Login_Type", 1)
            
            updateLoginButton(this.loginType)
            updateClearButtons(this.loginType)
            binding.switchLoginTypeLayout.isEnabled = false
            
            binding.emailLoginLayout.visibility = View.VISIBLE
            binding.emailLoginLayout.alpha = 0f
            IndicatorAnimationUtil.crossfade(binding.phoneNumLoginLayout, binding.emailLoginLayout)
            
            binding.switchEmailLoginTypeTv.visibility = View.VISIBLE
            binding.switchEmailLoginTypeTv.alpha = 0f
            IndicatorAnimationUtil.crossfade(binding.switchPhoneNumLoginTypeTv, binding.switchEmailLoginTypeTv)
            
            // Mirror of the phone branch, except that the SMS code button is left as it is.
            Handler().postDelayed({
                binding.phoneNumLoginLayout.visibility = View.GONE
                binding.switchPhoneNumLoginTypeTv.visibility = View.GONE
                binding.emailPasswordErrorTv.visibility = View.GONE
                binding.phoneNumPasswordErrorTv.visibility = View.GONE
                IndicatorAnimationUtil.slideBack(binding.phoneNumLoginLayout, -50f, 0f, 50f)
                IndicatorAnimationUtil.slideBack(binding.switchPhoneNumLoginTypeTv, -50f, 0f, 50f)
                binding.switchLoginTypeLayout.isEnabled = true
            }, 500)
        }
    }

    /**
     * Checks the agreement, then the account, then the password, and stops at the first failure
     * with its message in errorMessage. Blank means empty after trimming every character at or
     * below the space, so an account made only of spaces fails here even though updateLoginButton
     * enabled the button on raw length.
     */
    private fun checkEmailInput(): Boolean {
        return when {
            !binding.isAgree.isChecked -> {
                errorMessage = "请先阅读并同意服务和隐私条款"
                false
            }
            binding.etName.text.toString().trim { it <= ' ' }.isEmpty() -> {
                errorMessage = "账号不能为空"
                false
            }
            binding.etPw.text.toString().trim { it <= ' ' }.isEmpty() -> {
                errorMessage = "密码不能为空"
                false
            }
            else -> true
        }
    }

    /**
     * Same order for phone: agreement, number, then code. A blank code and a code that is too
     * short both report the same format message. The number's length is not checked here.
     */
    private fun checkPhoneInput(): Boolean {
        return when {
            !binding.isAgree.isChecked -> {
                errorMessage = "请先阅读并同意服务和隐私条款"
                false
            }

            binding.phoneNumEt.text.toString().trim { it <= ' ' }.isEmpty() -> {
                errorMessage = "手机号不能为空"
                false
            }

            binding.phonePwEt.text.toString().trim { it <= ' ' }.isEmpty() -> {
                errorMessage = "验证码格式不正确"
                false
            }

            // The code must keep at least 4 characters after trimming: "123" falls through to the
            // else branch and "1234" passes.
            binding.phonePwEt.text.toString().trim { it <= ' ' }.isNotEmpty() &&
                    binding.phonePwEt.text.toString().trim { it <= ' ' }.length >= 4 -> true

            else -> {
                errorMessage = "验证码格式不正确"
                false
            }
        }
    }

    /**
     * Checks the agreement alone; used by the third-party buttons and the code request, which need
     * no other input.
     */
    private fun checkAgreementChecked(): Boolean {
        return if (!binding.isAgree.isChecked) {
            errorMessage = "请先阅读并同意服务和隐私条款"
            false
        } else {
            true
        }
    }

    /**
     * Sets the button label for the mode and enables the button only when both of the mode's
     * fields hold at least one character. Raw lengths are used, so "   " counts. For a mode other
     * than 1 or 2 both lengths stay 0 and the button is disabled. Every text watcher calls this on
     * each change.
     */
    private fun updateLoginButton(loginType: Int) {
        var nameLength = 0
        var passwordLength = 0
        when (loginType) {
            1 -> { // 邮箱登录按钮
                binding.login.text = "登录"
                nameLength = binding.etName.text.length
                passwordLength = binding.etPw.text.length
            }

            2 -> { // 手机登录按钮
                binding.login.text = "手机号快捷登录"
                nameLength = binding.phoneNumEt.text.length
                passwordLength = binding.phonePwEt.text.length
            }
        }
        if (nameLength > 0 && passwordLength > 0) {
            binding.login.setBackgroundResource(R.drawable.shape_reg_login_backgroud)
            binding.login.isEnabled = true
        } else {
            binding.login.setBackgroundResource(R.drawable.shape_red_not_login_backgroud)
            binding.login.isEnabled = false
        }
    }

    /**
     * Sets the final state for a mode without animation and is used once at startup. The active
     * form and its switch label become visible and fully opaque. The other pair becomes gone and
     * transparent, and is shifted through offsetView.
     */
    private fun updateLoginLayout(loginType: Int) {
        when (loginType) {
            1 -> { // 邮箱登录
                binding.emailLoginLayout.visibility = View.VISIBLE
                binding.switchEmailLoginTypeTv.visibility = View.VISIBLE
                binding.emailLoginLayout.alpha = 1f
                binding.switchEmailLoginTypeTv.alpha = 1f
                
                binding.phoneNumLoginLayout.visibility = View.GONE
                binding.switchPhoneNumLoginTypeTv.visibility = View.GONE
                binding.phoneNumLoginLayout.alpha = 0f
                binding.switchPhoneNumLoginTypeTv.alpha = 0f
                IndicatorAnimationUtil.offsetView(binding.phoneNumLoginLayout, 0f, 50f)
                IndicatorAnimationUtil.offsetView(binding.switchPhoneNumLoginTypeTv, 0f, 50f)
            }
            2 -> { // 手机登录
                binding.phoneNumLoginLayout.visibility = View.VISIBLE
                binding.switchPhoneNumLoginTypeTv.visibility = View.VISIBLE
                binding.phoneNumLoginLayout.alpha = 1f
                binding.switchPhoneNumLoginTypeTv.alpha = 1f
                
                binding.emailLoginLayout.visibility = View.GONE
                binding.switchEmailLoginTypeTv.visibility = View.GONE
                binding.emailLoginLayout.alpha = 0f
                binding.switchEmailLoginTypeTv.alpha = 0f
                IndicatorAnimationUtil.offsetView(binding.emailLoginLayout, 0f, 50f)
                IndicatorAnimationUtil.offsetView(binding.switchEmailLoginTypeTv, 0f, 50f)
            }
        }
    }

    /**
     * On valid input this disables the button and shows loading before the request, and
     * loginCallback undoes both on failure. Validation trims the fields, but the raw field text is
     * what gets submitted.
     */
    private fun submitPhoneLogin() {
        if (checkPhoneInput()) {
            binding.login.isEnabled = false
            showLoading(true)
            DeviceUtil.hideSoftInput(this, binding.phoneNumEt)
            presenter?.loginByPhone(
                binding.phoneNumEt.text.toString(),
                binding.phonePwEt.text.toString(),
                binding.etInviteCode.text.toString()
            )
        } else {
            ToastHelper.showToast(errorMessage)
        }
    }

    /**
     * Same flow as the phone path, submitting the raw account and password text.
     */
    private fun submitEmailLogin() {
        if (checkEmailInput()) {
            binding.login.isEnabled = false
            showLoading(true)
            DeviceUtil.hideSoftInput(this, binding.etName)
            presenter?.loginByEmail(binding.etName.text.toString(), binding.etPw.text.toString())
        } else {
            ToastHelper.showToast(errorMessage)
        }
    }

    /**
     * Must run after setContentView. It restores the saved mode (phone when none is saved),
     * reports the page entry, and sets the button, clear icons and layout for that mode. It then
     * creates presenter before any listener can fire and wires every button to onClick.
     */
    private fun initUI() {
        loginType = SpUtil.getInt("LoginActivity_Login_Type", 2)
        if (loginType == 1) {
            sendLoginEvent("进入页面", "邮箱", "第三方登录")
        } else {
            sendLoginEvent("进入页面", "手机", "手机登录")
        }
        updateLoginButton(loginType)
        updateClearButtons(loginType)
        updateLoginLayout(loginType)

        SwitchManager.isSharePullNewEnabled
        // The invite code row is always hidden here, yet etInviteCode text is still sent with
        // every phone login.
        binding.layoutInviteCode.visibility = View.GONE
        binding.placeView.visibility = View.VISIBLE

        presenter = LoginHelper(this, loginCallback)

        binding.clear.setOnClickListener(this)
        binding.phoneNumClear.setOnClickListener(this)
        binding.back.setOnClickListener(this)
        binding.loginWeixin.setOnClickListener(this)
        binding.loginWeibo.setOnClickListener(this)
        binding.loginQQ.setOnClickListener(this)
        binding.login.setOnClickListener(this)
        binding.tvPhoneReg.setOnClickListener(this)
        binding.isAgreeClause.setOnClickListener(this)
        binding.lookPassword.setOnClickListener(this)
        binding.tvForgetPsd.setOnClickListener(this)
        binding.switchLoginTypeLayout.setOnClickListener(this)
        binding.countdownTv.setOnClickListener(this)
        binding.clearInviteCode.setOnClickListener(this)
        binding.privacyTextEntrance.setOnClickListener(this)
        // The agreement checkbox only reports changes; the check methods read isChecked directly
        // at submit time.
        binding.isAgree.setOnCheckedChangeListener { _, isChecked ->
            LoginTracker.trackAgreementCheck(isChecked)
        }

        // Any edit hides the email error label, shows or hides the clear icon and re-evaluates the
        // login button.
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.etName.text.length
                binding.emailPasswordErrorTv.visibility = View.GONE
                if (s.isNullOrEmpty()) {
                    binding.clear.visibility = View.GONE
                } else {
                    binding.clear.visibility = View.VISIBLE
                }
                updateLoginButton(loginType)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // The account field shows a dropdown from UrsLoginEmailAdapter, offset below the field by
        // the ds9 dimension.
        binding.etName.dropDownVerticalOffset =
            resources.getDimensionPixelOffset(com.netease.lotterynews.R.dimen.ds9)
        accountAdapter =
            UrsLoginEmailAdapter(this@LoginActivity)
        binding.etName.setAdapter(accountAdapter)

        binding.etPw.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                updateLoginButton(loginType)
                binding.emailPasswordErrorTv.visibility = View.GONE
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // At exactly 11 characters the code button takes the active style, and at any other length
        // the inactive one. Only its look changes: the button stays clickable, and onClick
        // requires only a non-blank number.
        binding.phoneNumEt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                updateLoginButton(loginType)
                binding.phoneNumPasswordErrorTv.visibility = View.GONE
                if (s.isNullOrEmpty()) {
                    binding.phoneNumClear.visibility = View.GONE
                } else {
                    binding.phoneNumClear.visibility = View.VISIBLE
                }
                if (s.length == 11) {
                    binding.countdownTv.setTextColor(Color.rgb(102, 102, 102))
                    binding.countdownTv.setBackgroundResource(R.drawable.shape_forget_psd_enable_backgroud)
                } else {
                    binding.countdownTv.setTextColor(Color.rgb(187, 187, 187))
                    binding.countdownTv.setBackgroundResource(R.drawable.shape_forget_psd_backgroud)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // Only shows or hides the invite code clear icon; the login button does not depend on this
        // field.
        binding.etInviteCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    binding.clearInviteCode.visibility = View.GONE
                } else {
                    binding.clearInviteCode.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }

        })
        // Code edits re-evaluate the login button and hide the phone error label.
        binding.phonePwEt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                updateLoginButton(loginType)
                binding.phoneNumPasswordErrorTv.visibility = View.GONE
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    /**
     * Always dismisses and drops the current dialog first, so two show(true) calls still leave
     * only one dialog, and show(false) just dismisses.
     */
    fun showLoading(show: Boolean) {
        if (loadingDialog != null) {
            loadingDialog?.let { it.dismiss() }
            loadingDialog = null
        }
        if (show) {
            loadingDialog = LoadingDialogHelper(this)
            loadingDialog?.show()
        }
    }

    /**
     * Nothing is shown for null or empty text; otherwise the text is placed in a custom layout
     * whose root is the text view and shown for the long duration.
     */
    fun showToast(str: String?) {
        if (str.isNullOrEmpty()) return

        val toastBinding = ToastLayoutBinding.inflate(LayoutInflater.from(this))
        toastBinding.root.text = str

        with(Toast(this)) {
            duration = Toast.LENGTH_LONG
            view = toastBinding.root
            show()
        }
    }

    /**
     * Names the page in pageInfo, which every LoginxEvent built by sendLoginEvent carries.
     */
    override fun initPageInfo() {
        super.initPageInfo()
        pageInfo._pt = "登录页"
    }

    /**
     * After the super call, every result, the SMS composer's included, is passed to the URSOauth
     * instance, so third-party authorisation results reach it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtil.log("LoginActivity", "onActivityResult: ${requestCode}resultCode--$resultCode")
        super.onActivityResult(requestCode, resultCode, data)
        URSOauth.obtain("YOUR_URS_PRODUCT")
            .onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Dispatches on the view id for every view registered in initUI; ids not listed do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finish()
            // Clearing the text fires the phone watcher, which hides this icon and disables login;
            // the field then loses focus.
            R.id.phoneNumClear -> {
                binding.phoneNumEt.setText("")
                binding.phoneNumEt.isFocusable = true
                binding.phoneNumEt.isFocusableInTouchMode = true
                binding.phoneNumEt.clearFocus()
            }
            // Hides both error labels and reports the click with the current mode before anything
            // else runs.
            R.id.login -> {
                binding.phoneNumPasswordErrorTv.visibility = View.GONE
                binding.emailPasswordErrorTv.visibility = View.GONE
                LoginTracker.trackLoginClick(loginType == 1)
                
                // Connectivity is checked before validation, so when offline only the network
                // toast appears.
                if (!NetworkUtil2.isNetworkConnected(this)) {
                    ToastHelper.showToastById(R.string.default_network_error)
                    return
                }
                if (loginType == 1) {
                    submitEmailLogin()
                } else {
                    submitPhoneLogin()
                }
            }
            R.id.tvForgetPsd -> {
                LoginTracker.trackForgetPassword()
                DefaultWebFragment.launchWithoutLink(
                    this,
                    "忘记密码",
                    "https://reg.163.com/reg/reg_mob2_retake_pw.jsp"
                )
            }
            R.id.tvPhoneReg -> DefaultWebFragment.launchWithoutLink(
                this,
                "手机号注册",
                "https://reg.163.com/reg/reg_mob2.jsp?product=YOUR_URS_PRODUCT"
            ).also {
                LoginTracker.trackPhoneRegister()
                sendLoginEvent("注册", "邮箱", "第三方登录")
            }
            // The terms and privacy pages load from AppConfig.hostUrl and use the context field
            // set in onCreate.
            R.id.isAgreeClause -> {
                LoginTracker.trackAgreementClick(false)
                DefaultWebFragment.launchWithoutLink(context, "红彩服务条款", AppConfig.hostUrl + "html/loginagreement-android.html")
            }
            R.id.privacyTextEntrance -> {
                LoginTracker.trackAgreementClick(true)
                DefaultWebFragment.launchWithoutLink(context, "红彩隐私政策", AppConfig.hostUrl + "html/privacypolicy.html")
            }
            // Each third-party button requires only the agreement. Loading stays on screen until
            // loginCallback reports success or failure.
            R.id.loginWeibo -> {
                if (!checkAgreementChecked()) {
                    ToastHelper.showToast(errorMessage)
                    return
                }
                sendLoginEvent("第三方验证", "微博", "第三方登录")
                LoginTracker.trackThirdPartyLogin("weibo")
                showLoading(true)
                presenter?.loginByThirdParty(AuthConfig.AuthChannel.SINAWEIBO)
            }
            R.id.loginQQ -> {
                if (!checkAgreementChecked()) {
                    ToastHelper.showToast(errorMessage)
                    return
                }
                sendLoginEvent("第三方验证", "QQ", "第三方登录")
                LoginTracker.trackThirdPartyLogin("qq")
                showLoading(true)
                presenter?.loginByThirdParty(AuthConfig.AuthChannel.QQ)
            }
            R.id.loginWeixin -> {
                if (!checkAgreementChecked()) {
                    ToastHelper.showToast(errorMessage)
                    return
                }
                sendLoginEvent("第三方验证", "微信", "第三方登录")
                LoginTracker.trackThirdPartyLogin("wechat")
                showLoading(true)
                presenter?.loginByThirdParty(AuthConfig.AuthChannel.WEIXIN)
            }
            // Requests a code for any non-blank number. Success comes back through onLoginSuccess
            // as TYPE_SMS, which starts the countdown and disables this button.
            R.id.countdownTv -> {
                if (!checkAgreementChecked()) {
                    ToastHelper.showToast(errorMessage)
                    return
                }
                if (binding.phoneNumEt.text.toString().trim { it <= ' ' }.isEmpty()) {
                    errorMessage = "手机号不能为空"
                    ToastHelper.showToast(errorMessage)
                    return
                }
                presenter?.sendSmsCode(binding.phoneNumEt.text.toString())
                LoginTracker.trackGetCodeClick()
                sendLoginEvent("获取验证码", "手机", "手机登录")
            }
            // Only etPw switches between hidden and plain text; the phone code field is not
            // affected.
            R.id.lookPassword -> {
                passwordVisible = !passwordVisible
                if (passwordVisible) {
                    binding.etPw.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    binding.lookPassword.setImageResource(R.mipmap.look)
                } else {
                    binding.etPw.transformationMethod = PasswordTransformationMethod.getInstance()
                    binding.lookPassword.setImageResource(R.mipmap.not_look)
                }

            }
            R.id.clear -> {
                binding.etName.setText("")
                binding.etName.isFocusable = true
                binding.etName.isFocusableInTouchMode = true
                binding.etName.clearFocus()
            }
            // Unlike the other clear buttons, this one leaves focus in the invite code field.
            R.id.clearInviteCode -> {
                binding.etInviteCode.setText("")
                binding.etInviteCode.isFocusable = true
                binding.etInviteCode.isFocusableInTouchMode = true
            }
            R.id.switchLoginTypeLayout -> {
                switchLoginType(loginType)
            }
        }
    }

    /**
     * context is set before initUI because onClick and the error dialog read it. The lazy binding
     * is inflated by setContentView before initUI uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        EventBus.getDefault().register(this)
        setContentView(binding.root)
        initUI()
    }

    /**
     * Removes pending countdown ticks so none touches views after destruction. If UserUtil reports
     * no logged-in user, subscribers receive a LoginEvent carrying null; the screen then
     * unregisters from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(countdownRunnable)
        if (!UserUtil.isLoggedIn()) {
            EventBus.getDefault().post(LoginEvent(null))
        }
        if (presenter != null) {
            presenter = null
        }
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Sends an analytics event each time the screen is paused.
        EventReporter.sendBvXEvent("","login", "1")
    }

    /**
     * 注册绑定手机回调
     */
    @Subscribe
    fun bindPhoneNumEvent(event: BindPhoneNumEvent?) {
        // A phone binding event closes the screen unless it is already destroyed.
        if (UserUtil.isActivityDestroyed(this)) return
        finish()
    }

    /**
     * Every entry point returns silently for a null Context. Each one starts the activity with
     * FLAG_ACTIVITY_NEW_TASK, which lets contexts that are not activities launch it.
     */
    companion object {

        /**
         * Exposes the companion object itself as a static field.
         */
        @JvmField
        val LAUNCHER = this

        /**
         * start, open and startActivity with a LinkInfo are all aliases of startWithLink.
         */
        @JvmStatic
        fun start(mContext: Context?, linkInfo: LinkInfo?) = startWithLink(mContext, linkInfo)

        /**
         * JvmOverloads generates Java overloads for the default arguments; calling with only a
         * Context passes null for the link and both next extras.
         */
        @JvmStatic
        @JvmOverloads
        fun launch(mContext: Context?, linkInfo: LinkInfo? = null, nextType: Int? = null, nextParam: String? = null) =
            startWithNext(mContext, linkInfo, nextType, nextParam)

        @JvmStatic
        fun open(mContext: Context?, linkInfo: LinkInfo?) = startWithLink(mContext, linkInfo)

        @JvmStatic
        fun startActivity(mContext: Context?, linkInfo: LinkInfo?) = startWithLink(mContext, linkInfo)

        /**
         * Unlike startWithLink, this adds no LINK_INFO extra.
         */
        @JvmStatic
        fun start(mContext: Context?) {
            mContext ?: return
            val intent = Intent().apply {
                setClass(mContext, LoginActivity::class.java)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            ASMPrivacyUtil.startActivitySafely(mContext, intent)
        }

        @JvmStatic
        fun startWithLink(mContext: Context?, linkInfo: LinkInfo?) {
            mContext ?: return
            val intent = Intent().apply {
                putExtra("LINK_INFO", linkInfo)
                setClass(mContext, LoginActivity::class.java)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            ASMPrivacyUtil.startActivitySafely(mContext, intent)
        }

        /**
         * Adds the next_type and next_param extras that the lazy nextType and nextParam read after
         * a successful login, together with LINK_INFO.
         */
        fun startWithNext(
            mContext: Context?,
            linkInfo: LinkInfo?,
            nextType: Int?,
            nextParam: String?
        ) {
            mContext ?: return
            val intent = Intent().apply {
                putExtra("LINK_INFO", linkInfo)
                putExtra("next_type", nextType)
                putExtra("next_param", nextParam)
                setClass(mContext, LoginActivity::class.java)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            ASMPrivacyUtil.startActivitySafely(mContext, intent)
        }
    }
}
