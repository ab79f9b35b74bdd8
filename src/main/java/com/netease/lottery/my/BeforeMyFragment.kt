/*
 * Shows the account page, which offers login entry points to signed-out users and an editable
 * profile (avatar, nickname, gender, phone, birthday) to signed-in users. onCreate builds the
 * LoginHelper and registers for EventBus events, onCreateView inflates the binding, and
 * onViewCreated wires the clicks and renders the current user. Clicks open editing screens whose
 * results come back through onActivityResult. Gender and birthday changes go through
 * UserInfoUpdater and report to sexHandler or birthdayHandler, which post UserInfoEvent on
 * success. Login, logout and user-model events all end in updateUserView, which switches the two
 * layouts.
 */
package com.netease.lottery.my

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.netease.loginapi.expose.URSException
import com.netease.lottery.app.AppConfig
import com.netease.lottery.app.GlideUtils
import com.netease.lottery.base.LazyLoadBaseFragment
import com.netease.lottery.databinding.FragmentMyBeforeBinding
import com.netease.lottery.event.ExitAccountEvent
import com.netease.lottery.event.LoginEvent
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.login.LoginActivity
import com.netease.lottery.login.LoginHelper
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.UserManager
import com.netease.lottery.manager.popup.dialog.PrivacyDialog
import com.netease.lottery.manager.privacy.PrivacyManager
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.UserModel
import com.netease.lottery.my.setting.AboutActivity
import com.netease.lottery.my.setting.AvatarEditActivity
import com.netease.lottery.my.setting.LinkWeActivity
import com.netease.lottery.my.setting.UpdateGenderActivity
import com.netease.lottery.my.setting.UpdateNickNameFragment
import com.netease.lottery.my.setting.UpdatePhoneNumberActivity
import com.netease.lottery.my.setting.UserInfoUpdater
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import com.netease.oauth.URSOauth
import com.netease.oauth.expose.AuthConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.permission.PermissionDialogs
import picker.DatePickerDialog

/**
 * The fragment is its own click listener, so every clickable row is dispatched by view id in
 * onClick.
 */
class BeforeMyFragment : LazyLoadBaseFragment(), View.OnClickListener {

    private lateinit var binding: FragmentMyBeforeBinding
    /**
     * The model last passed to updateUserView, kept so the render reads one consistent snapshot.
     */
    private var userModel: UserModel? = null
    /**
     * Built in onCreate; the getter is public so ThirdPartyLoginCallback can reach it, and callers
     * use ?. so clicks before onCreate do nothing.
     */
    var loginHelper: LoginHelper? = null
        private set
    /**
     * Filled by the picker callback in onClick and handed to AvatarEditActivity when the picker's
     * result arrives.
     */
    private var avatarPath: String? = null
    /**
     * The gender last confirmed; showSex maps 0 to 男, 1 to 女 and anything else, including null, to
     * 未知.
     */
    private var sex: Int? = 0
    /**
     * Holds the gender returned by UpdateGenderActivity until the server answers; sexHandler
     * copies it into sex on success, or redraws sex on failure.
     */
    private var tempSex: Int? = 0
    /**
     * Message 1 is success and 2 is failure. Returning false passes the message on to this
     * Handler's own handleMessage, which is not overridden.
     */
    private val sexHandler: Handler = Handler { msg ->
        when (msg.what) {
            1 -> {
                sex = tempSex
                val event = UserInfoEvent()
                EventBus.getDefault().post(event)
            }
            2 -> {
                showSex(sex)
                ToastHelper.showToast("修改性别失败")
            }
        }
        false
    }
    private var phoneNumber: String? = null
    private var areaCode: String? = null
    /**
     * Only updateUserView sets this, and vBirthday treats an empty value as "not yet set", which
     * is the only state that allows an edit.
     */
    private var birthday: String? = null
    /**
     * The picker writes the chosen date into the view before the request, so the failure branch
     * restores the stored birthday and shows the server's message, or a default text when the
     * bundle has none.
     */
    private val birthdayHandler: Handler = Handler { msg ->
        when (msg.what) {
            1 -> {
                ToastHelper.showToast("修改生日成功")
                val event = UserInfoEvent()
                EventBus.getDefault().post(event)
            }
            2 -> {
                var message = msg.data.getString("message")
                if (TextUtils.isEmpty(message)) {
                    message = "修改生日失败"
                }
                showBirthday(birthday)
                ToastHelper.showToast(message)
            }
        }
        false
    }

    /**
     * Handed to LoginHelper in onCreate; it covers the result of every login channel.
     */
    private val loginCallback: LoginHelper.LoginCallback =
        object : LoginHelper.LoginCallback {
            override fun onLoginSuccess(
                loginType: Int,
                userModel: UserModel?,
            ) {
                // The loading view is touched only while the fragment is still valid, but
                // LoginEvent is posted in every case so loginMessage and other subscribers still
                // update.
                if (!UserUtil.isFragmentInvalid(this@BeforeMyFragment)) {
                    showLoading(false)
                }

                val event = LoginEvent(true)
                event.userModel = userModel
                EventBus.getDefault().post(event)
            }

            override fun onLoginError(
                type: Int,
                code: Int,
                message: String?,
                result: Any?,
            ) {
                if (UserUtil.isFragmentInvalid(this@BeforeMyFragment)) return
                showLoading(false)

                // Any result that is not a URSException yields null info, which leads to the
                // toast-only path below.
                val ursErrorInfo = (result as? URSException)?.ursErrorInfo

                // An error without a URL is reported only as a toast.
                if (TextUtils.isEmpty(ursErrorInfo?.url)) {
                    ToastHelper.showToast(message)
                    return
                }

                // The dialog also needs a message and button text; an error with a URL but no
                // message or no button text shows nothing.
                if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(ursErrorInfo?.btn) && !TextUtils.isEmpty(ursErrorInfo?.url)) {
                    NormalDialog.NormalDialogBuilder(this@BeforeMyFragment.context)
                        .setMessage(message)
                        .setNegativeButton("取消", null)
                        .setPositiveButton(ursErrorInfo?.btn) { _ ->
                            DefaultWebFragment.launchWithoutLink(
                                this@BeforeMyFragment.context,
                                "",
                                ursErrorInfo?.url
                            )
                        }
                        .build().show()
                }
            }
        }


    @SuppressLint("KtWarning")
    private fun showBirthdayPicker(context: Context) {
        // Choosing a date asks for a second confirmation, because the birthday cannot be changed
        // once saved. On confirm, a date such as 1990年05月03日 is sent as 1990-05-03.
        val dialog = DatePickerDialog(
            context,
            R.style.MyDialogA,
            object : DatePickerDialog.OnDateSelectListener {
                override fun onDateSelected(date: String?) {
                    NormalDialog.NormalDialogBuilder(this@BeforeMyFragment.context)
                        .setTitle("您的生日是$date")
                        .setMessage("确认后不可再修改")
                        .setNegativeButton("取消") { _ ->
                        }
                        .setPositiveButton("确认") { _ ->
                            binding.birthdayText.setText(date)
                            // Turns the picker's text into the dash form sent to UserInfoUpdater;
                            // a null date sends a null value.
                            val dateStr =
                                date?.replace("年", "-")?.replace("月", "-")?.replace("日", "")
                            val userInfoUpdater = UserInfoUpdater(birthdayHandler)
                            userInfoUpdater.update(
                                hashMapOf(
                                    "birthday" to dateStr
                                )
                            )
                        }.build().show()

                }

                override fun onCancel() {
                }
            }
        )
        dialog.show()
    }

    /**
     * Also renders the current user, so the layout matches the login state as soon as the view
     * exists.
     */
    private fun bindClickListeners() {
        binding.name.setOnClickListener(this)
        binding.login.topLogin.setOnClickListener(this)
        binding.login.phoneLogin.setOnClickListener(this)
        binding.login.weixinLogin.setOnClickListener(this)
        binding.login.sinaLogin.setOnClickListener(this)
        binding.login.qqLogin.setOnClickListener(this)
        binding.gender.setOnClickListener(this)
        binding.phone.setOnClickListener(this)
        binding.birthday.setOnClickListener(this)
        binding.logout.setOnClickListener(this)
        binding.contactUs.setOnClickListener(this)
        binding.about.setOnClickListener(this)
        binding.help.setOnClickListener(this)
        binding.avatar.setOnClickListener(this)
        binding.userLogout.setOnClickListener(this)
        updateUserView(UserUtil.getUser())
    }

    /**
     * Empty or null clears the field rather than leaving an older value on screen.
     */
    private fun showBirthday(birthday: String?) {
        val isNull = TextUtils.isEmpty(birthday)
        if (!isNull) {
            binding.birthdayText.setText(birthday)
        } else {
            binding.birthdayText.setText("")
        }
    }

    /**
     * Only 11-character numbers are masked, e.g. 13812345678 shows as 138****5678. Any other
     * length, null or empty shows 未绑定 in the second color.
     */
    private fun showPhoneNumber(phoneNumber: String?) {
        val isNull = TextUtils.isEmpty(phoneNumber)
        if (!isNull && phoneNumber != null && phoneNumber.length == 11) {
            val first = phoneNumber.substring(0, 3)
            val last = phoneNumber.substring(7, phoneNumber.length)
            val stripPhone = "$first****$last"
            binding.phoneText.setText(stripPhone)
            binding.phoneText.setTextColor(-0x99999a)
        } else {
            binding.phoneText.setText("未绑定")
            binding.phoneText.setTextColor(-0x444445)
        }
    }

    private fun showSex(sex: Int?) {
        if (sex != null && sex == 0) {
            binding.genderText.setText("男")
        } else if (sex != null && sex == 1) {
            binding.genderText.setText("女")
        } else {
            binding.genderText.setText("未知")
        }
    }

    /**
     * The confirm button passes null to exitAccount, so logging out here shows no "account closed"
     * toast.
     */
    private fun showLogoutDialog(context: Context) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle("确定退出账号么？")
        builder.setNegativeButton("取消") { _, _ -> }
            .setPositiveButton("确定退出") { _, _ ->
                this.exitAccount(null)
            }.create().show()
    }

    /**
     * The privacy dialog comes first; the channel login starts only from
     * ThirdPartyLoginCallback.onAgree.
     */
    private fun loginByThirdParty(viewId: Int) {
        PrivacyDialog.show(activity, ThirdPartyLoginCallback(viewId, this))
    }

    /**
     * Maps the tapped view id to an OAuth channel. Agreeing also stores the privacy consent before
     * logging in, and rejecting does nothing.
     */
    class ThirdPartyLoginCallback(
        private val viewId: Int,
        private val fragment: BeforeMyFragment,
    ) : PrivacyDialog.PrivacyListener {
        override fun onAgree() {
            PrivacyManager.PrivacyState.setAgreed(true)
            when (viewId) {
                R.id.vQQLogin -> {
                    fragment.loginHelper?.login(AuthConfig.AuthChannel.QQ)
                }
                R.id.vSinaLogin -> {
                    fragment.loginHelper?.login(AuthConfig.AuthChannel.SINAWEIBO)
                }
                R.id.vWeixinLogin -> {
                    fragment.loginHelper?.login(AuthConfig.AuthChannel.WEIXIN)
                }
            }
        }

        override fun onReject() {
        }
    }

    /**
     * The logged-in branch is chosen by UserUtil.isLoggedIn, not by the model, so a null model
     * while logged in shows a blank nickname and gender 未知.
     */
    private fun updateUserView(userModel: UserModel?) {
        this.userModel = userModel
        val isLoggedIn = UserUtil.isLoggedIn()
        if (isLoggedIn) {
            binding.name.setText(this.userModel?.nickname)
            binding.login.root.setVisibility(View.GONE)
            binding.userInfo.setVisibility(View.VISIBLE)
            GlideUtil.loadImageWithPlaceholder(
                this.activity, this.userModel?.avatar,
                binding.avatar,
                R.mipmap.default_avatar_174
            )
            // A missing gender becomes -1, which showSex renders as 未知.
            this.sex = this.userModel?.gender ?: -1
            showSex(this.sex)
            this.phoneNumber = this.userModel?.phone
            showPhoneNumber(this.phoneNumber)
            this.areaCode = this.userModel?.areaCode
            this.birthday = this.userModel?.birthdayStr
            showBirthday(this.birthday)
            binding.userLogout.setVisibility(View.VISIBLE)
            binding.gender.setVisibility(View.VISIBLE)
            binding.phone.setVisibility(View.VISIBLE)
            binding.birthday.setVisibility(View.VISIBLE)
            binding.logout.setVisibility(View.VISIBLE)
            binding.userLogout.setVisibility(View.VISIBLE)
        } else {
            binding.avatar.setImageResource(R.mipmap.default_avatar_174)
            binding.name.setText("登录 | 注册")
            binding.login.root.setVisibility(View.VISIBLE)
            binding.userInfo.setVisibility(View.GONE)
            binding.gender.setVisibility(View.GONE)
            binding.phone.setVisibility(View.GONE)
            binding.birthday.setVisibility(View.GONE)
            binding.logout.setVisibility(View.GONE)
            binding.userLogout.setVisibility(View.GONE)
        }
    }

    /**
     * Reports visible only when the fragment is also not hidden, so a hidden tab never counts as
     * shown to the user.
     */
    override fun updateUserVisible(visible: Boolean) {
        super.updateUserVisible(visible && !this.isHidden)
    }



    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    /**
     * Called both by EventBus and directly from the logout dialog; only the bus path carries an
     * event, so only it shows the toast.
     */
    @Subscribe
    fun exitAccount(event: ExitAccountEvent?) {
        UserUtil.logout()
        if (event != null) {
            ToastHelper.showToast("账号已成功注销")
        }
        updateUserView(UserUtil.getUser())
    }

    /**
     * Re-renders from the model carried by the event, including the one posted by loginCallback
     * after a login.
     */
    @Subscribe
    fun loginMessage(event: LoginEvent) {
        updateUserView(event.userModel)
    }

    /**
     * Receives UserModel objects posted directly on the bus; a null model is ignored so the
     * current view stays.
     */
    @Subscribe
    fun onEventUpdateUserInfo(userInfo: UserModel?) {
        if (userInfo != null) {
            updateUserView(userInfo)
        }

    }

    @SuppressLint("KtWarning")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result reaches the OAuth client before the RESULT_OK check, so third-party login
        // also sees cancelled or failed returns.
        val oauth = URSOauth.obtain("caihong")
        oauth.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // This code and 65535 both forward the result data and avatarPath to
            // AvatarEditActivity unchanged.
            65534 -> {
                AvatarEditActivity.start(
                    this.activity,
                    1,
                    resultCode,
                    data,
                    avatarPath
                )
            }
            65535 -> {
                AvatarEditActivity.start(
                    this.activity,
                    1,
                    resultCode,
                    data,
                    avatarPath
                )
            }
            1 -> {
                // Result of the avatar edit: the local image path is loaded straight into the
                // avatar view with FitCenter.
                val path = data?.getStringExtra("image_path")
                GlideUtils.with(this).load("file://$path").transform(FitCenter()).into(binding.avatar)
            }
            3 -> {
                // A missing extra defaults to 0. The new gender shows at once, and sexHandler
                // keeps it or reverts it when the server answers.
                tempSex = data?.getIntExtra("gender", 0)
                showSex(tempSex)
                val userInfoUpdater = UserInfoUpdater(sexHandler)
                userInfoUpdater.update(
                    hashMapOf(
                        "gender" to "${tempSex}"
                    )
                )
            }
            5 -> {
                // Only the number is refreshed here; areaCode keeps its earlier value.
                phoneNumber = data?.getStringExtra("PhoneNumber")
                showPhoneNumber(phoneNumber)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.vAvatar -> {
                // The picker only records the file path; the image itself comes back through
                // onActivityResult.
                PermissionDialogs.showFragmentPicker(this) {
                    avatarPath = it
                }
            }
            R.id.vTopLogin, R.id.vPhoneLogin -> LoginActivity.LAUNCHER.launch(
                this.activity
            )
            R.id.vSinaLogin, R.id.vQQLogin, R.id.vWeixinLogin -> loginByThirdParty(v.id)
            R.id.vName -> {
                activity?.let { UpdateNickNameFragment.start(it) }
            }
            R.id.vGender -> {
                val intent = Intent(
                    context,
                    UpdateGenderActivity::class.java
                )
                // The current gender is sent so the editing screen can start from it; the reply
                // arrives as request code 3.
                intent.putExtra("gender", sex)
                startActivityForResult(intent, 3)
            }
            R.id.vPhone -> {
                val intent = Intent(context, UpdatePhoneNumberActivity::class.java)
                val bundle = Bundle()
                // The number and area code travel inside a nested bundle under "bundle"; the new
                // number returns as request code 5.
                bundle.putString("PhoneNumber", phoneNumber)
                bundle.putString("AreaCode", areaCode)
                intent.putExtra("bundle", bundle)
                startActivityForResult(intent, 5)
            }
            R.id.vBirthday -> {
                // The birthday can be set once: the picker opens only while it is empty, otherwise
                // a toast explains that it cannot be changed.
                if (TextUtils.isEmpty(birthday)) {
                    context?.let { showBirthdayPicker(it) }
                } else {
                    ToastHelper.showToast("\u2f63\u2f47不可再修改，如确实需要修改，请联系在线客服并提供身份证照\u2f5a。")
                }
            }
            R.id.vLogout -> {
                DefaultWebFragment.launchWithoutLink(
                    context,
                    "注销账号",
                    AppConfig.hostUrl + "html/userclose.html"
                )
            }
            R.id.vContactUs -> {
                val context = context
                val intent = Intent(context, LinkWeActivity::class.java)
                startActivity(intent)
            }
            R.id.vAbout -> {
                val context = context
                val intent = Intent(context, AboutActivity::class.java)
                startActivity(intent)
            }
            R.id.vHelp -> {
                MyPageTracker.trackOpenCustomerService()
                // With unread info the URL becomes, for a notReadNum of 3,
                // …html/apphelp_mi.html?isvip&num=3.
                var url = AppConfig.hostUrl + "html/apphelp_mi.html"
                // logged-in users get their unread message count appended
                val cssInfo = UserManager.getUser()?.cssInfo
                if (cssInfo != null) {
                    url = url + "?isvip&num=" + cssInfo.notReadNum
                }
                DefaultWebFragment.launchWithoutLink(
                    context, "帮助&客服",
                    url
                )
            }
            R.id.vUserLogout -> {
                val context = context
                // The dialog needs a Context, so a detached fragment does nothing.
                if (context != null) {
                    showLogoutDialog(context)
                }
            }
            else -> {}
        }
    }

    /**
     * The EventBus registration here is paired with the unregister in onDestroy, so the
     * subscribers live as long as the fragment instance, not its view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.loginHelper = LoginHelper(this.activity, loginCallback)
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Every method that touches binding depends on this assignment, because the field is
        // lateinit.
        binding = FragmentMyBeforeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Feeds the hidden state into updateUserVisible, which also checks isHidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateUserVisible(!hidden)
    }
}
