/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birthday, bound phone,
 * real-name status, account cancellation and logout. onCreate registers with EventBus, wires the
 * click listeners, then binds the cached UserModel, and a UserModel delivered later through
 * EventBus rebinds the screen. Most edits run through child activities or dialogs whose results
 * come back to onActivityResult by request code. Gender and birthday changes are sent with
 * UserInfoUpdater, whose main-looper Handlers treat message 1 as success and 2 as failure. The
 * gender and birthday fields hold the last confirmed values, so a failure can restore the display.
 */
package com.netease.lottery.my.setting

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.analytics2.GalaxyTracker
import app.permission.PermissionDialogs
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.netease.ASMPrivacyUtil
import com.netease.lottery.app.AppConfig
import com.netease.lottery.app.GlideUtils
import com.netease.lottery.base.LinkInfo
import com.netease.lottery.base.SwipeBackBaseActivity
import com.netease.lottery.community.CommunityPostGuard
import com.netease.lottery.databinding.PersonalSettingActivityBinding
import com.netease.lottery.event.ExitAccountEvent
import com.netease.lottery.event.UserInfoEvent
import com.netease.lottery.galaxy2.bean.EntryxEvent
import com.netease.lottery.manager.ToastHelper
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.UserModel
import com.netease.lottery.my.MyPageTracker
import com.netease.lottery.normal.Dialog.NormalDialog
import com.netease.lottery.util.DialogUtil
import com.netease.lottery.util.GlideUtil
import com.netease.lottery.util.OpenNativeActivityUtil
import com.netease.lottery.util.UserUtil
import com.netease.lotterynews.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import picker.DatePickerDialog

class PersonalSettingActivity : SwipeBackBaseActivity() {

    private val binding: PersonalSettingActivityBinding by lazy { PersonalSettingActivityBinding.inflate(layoutInflater) }
    /**
     * Path returned by the image picker callback, kept so it can be passed to AvatarEditActivity
     * when a picker result arrives in onActivityResult.
     */
    private var avatarPath: String? = null
    /**
     * Last confirmed birthday; null or empty means it is not set yet, and that is the only state
     * in which the birthday row opens the date picker.
     */
    private var birthday: String? = ""
    private var phoneNumber: String? = null
    private var areaCode: String? = null
    /**
     * Confirmed gender; the row is redrawn from it when an update fails.
     */
    private var gender = 0
    /**
     * Value sent to the server and waiting for a reply; genderHandler copies it into gender only
     * on message 1.
     */
    private var pendingGender = 0
    private var user: UserModel? = null
    private var entryEvent: EntryxEvent? = null
    /**
     * On 1 it commits pendingGender and posts UserInfoEvent; on 2 it redraws the row from the
     * unchanged gender and shows a failure toast.
     */
    private val genderHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    gender = pendingGender
                    EventBus.getDefault().post(UserInfoEvent())
                }
                2 -> {
                    showGender(gender)
                    ToastHelper.showToast("修改性别失败")
                }
            }
        }
    }
    /**
     * On 2 it prefers the "message" string from the Bundle, falling back to a default failure
     * text, and restores the row from the birthday field, replacing the date that
     * BirthdayDialogCallback wrote before the request.
     */
    private val birthdayHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    ToastHelper.showToast("修改生日成功")
                    EventBus.getDefault().post(UserInfoEvent())
                }
                2 -> {
                    val message = msg.data.getString("message")
                    val sb = if (TextUtils.isEmpty(message)) "修改生日失败" else message
                    setBirthdayText(birthday)
                    ToastHelper.showToast(sb)
                }
            }
        }
    }

    /**
     * Does nothing for null. A nickname under audit is shown in place of the current one, together
     * with the review badge.
     */
    private fun bindUser(user: UserModel?) {
        user ?: return
        GlideUtil.loadImageWithPlaceholder(this, user.avatar, binding.avatar, R.mipmap.default_avatar_150)
        if (user.auditNickname == null) {
            binding.nicknameText.text = user.nickname
            binding.underReview.visibility = View.GONE
        } else {
            binding.nicknameText.text = user.auditNickname
            binding.underReview.visibility = View.VISIBLE
        }
        gender = user.gender
        showGender(gender)
        birthday = user.birthdayStr
        setBirthdayText(birthday)
        if (user.upNicknameTips == null || TextUtils.isEmpty(user.upNicknameTips)) {
            binding.updateNameTips.visibility = View.GONE
        } else {
            binding.updateNameTips.text = user.upNicknameTips
            binding.updateNameTips.visibility = View.VISIBLE
        }
        phoneNumber = user.phone
        areaCode = user.areaCode
        showPhone(phoneNumber)
        // Accounts that logged in by phone cannot rebind the phone: the row is disabled and its
        // arrow hidden while keeping its space.
        if (UserUtil.getLoginType() == UserUtil.LOGIN_TYPE_PHONE) {
            binding.phoneLayout.isEnabled = false
            binding.phoneArrow.visibility = View.INVISIBLE
        } else {
            binding.phoneLayout.isEnabled = true
            binding.phoneArrow.visibility = View.VISIBLE
        }
        // These two lines read the user field, not the parameter, so every caller assigns the
        // field before calling. A null or zero userPubStatus counts as unverified and keeps the
        // arrow visible.
        binding.realNameText.text =
            if (this.user?.forumUser?.userPubStatus != null && this.user?.forumUser?.userPubStatus != 0) "已认证" else "未认证"
        binding.realNameArrow.visibility =
            if (this.user?.forumUser?.userPubStatus == null || this.user?.forumUser?.userPubStatus == 0) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Only an 11-character value is masked, keeping the first three and last four characters:
     * 12345678901 becomes 123****8901. Null, empty or any other length shows the unbound text in a
     * different colour.
     */
    private fun showPhone(phone: String?) {
        if (!TextUtils.isEmpty(phone) && phone != null && phone.length == 11) {
            val frontNum = phone.substring(0, 3)
            val behindNum = phone.substring(7, phone.length)
            val sb = "$frontNum****$behindNum"
            binding.phoneText.text = sb
            binding.phoneText.setTextColor(getColor(R.color.text4))
            return
        }
        binding.phoneText.text = "未绑定"
        binding.phoneText.setTextColor(getColor(R.color.text1))
    }

    /**
     * 0 maps to male, 1 to female, and any other value to unknown.
     */
    private fun showGender(sex: Int) {
        when (sex) {
            0 -> binding.genderText.text = "男"
            1 -> binding.genderText.text = "女"
            else -> binding.genderText.text = "未知"
        }
    }

    /**
     * Only the positive button does anything; it calls exitAccount with null, which takes the
     * branch without the cancellation toast.
     */
    private fun showLogoutDialog() {
        val alertDialog = AlertDialog.Builder(this).setTitle("确定退出账号么？")
            .setNegativeButton("取消") { _: DialogInterface?, _: Int -> }
            .setPositiveButton("确定退出") { _: DialogInterface?, _: Int ->
                exitAccount(
                    null
                )
            }
            .create()
        alertDialog.show()
    }


    private fun setBirthdayText(birthday: String?) {
        if (birthday != null && !TextUtils.isEmpty(birthday)) {
            binding.birthdayText.text = birthday
        } else {
            binding.birthdayText.text = ""
        }
    }

    /**
     * Asks for confirmation because the birthday cannot be changed again. On confirm, the row
     * shows the picked date at once, and a date such as 1990年1月2日 is sent as 1990-1-2.
     */
    private class BirthdayDialogCallback(private val activity: PersonalSettingActivity) : DatePickerDialog.OnDateSelectListener {
        override fun onDateSelected(date: String) {
            val builder = NormalDialog.NormalDialogBuilder(activity)
            builder.setTitle("您的生日是$date").setMessage("确认后不可再修改")
                .setNegativeButton("取消") { }
                .setPositiveButton("确认") {
                    activity.binding.birthdayText.text = date
                    val newDate = date.replace("年", "-").replace("月", "-").replace("日", "")
                    val userInfoUpdater = UserInfoUpdater(activity.birthdayHandler)
                    val params: MutableMap<String, String> = HashMap()
                    params["birthday"] = newDate
                    userInfoUpdater.update(params)
                }
            builder.build().show()
        }

        override fun onCancel() {}
    }

    private fun initView() {
        binding.back.setOnClickListener { finish() }
        // The picker callback stores the path it creates, for use when its result comes back.
        binding.updateAvatarLayout.setOnClickListener {
            MyPageTracker.trackEditAvatar()
            PermissionDialogs.showActivityPicker(this) { createImagePath: String? ->
                avatarPath = createImagePath
            }
        }
        binding.nicknameLayout.setOnClickListener {
            MyPageTracker.trackEditNickname()
            UpdateNickNameFragment.start(this@PersonalSettingActivity)
        }
        binding.genderLayout.setOnClickListener {
            MyPageTracker.trackEditGender()
            val intent = Intent(this@PersonalSettingActivity, UpdateGenderActivity::class.java)
            intent.putExtra("gender", gender)
            // The chosen value comes back under request code 3 as the "gender" extra.
            startActivityForResult(intent, 3)
        }
        binding.phoneLayout.setOnClickListener {
            MyPageTracker.trackBindPhone()
            GalaxyTracker.logEvent("Setting", "个人设置-绑定手机")
            val intent = Intent(this@PersonalSettingActivity, UpdatePhoneNumberActivity::class.java)
            val bundle = Bundle()
            bundle.putString("PhoneNumber", phoneNumber)
            bundle.putString("AreaCode", areaCode)
            intent.putExtra("bundle", bundle)
            // Comes back under request code 5. The tracking event is filled and sent only once
            // initPageInfo has created entryEvent.
            startActivityForResult(intent, 5)
            if (entryEvent != null) {
                entryEvent!!.tag = "常用手机"
            }
            if (entryEvent != null) {
                entryEvent!!._pm = "个人设置页"
            }
            if (entryEvent != null) {
                entryEvent!!.send()
            }
        }

        binding.realNameLayout.setOnClickListener {
            MyPageTracker.trackOpenRealNameAuth()
            // Without a bound phone, the user is first guided to bind one. With a phone and a
            // non-zero status the click does nothing.
            if (user?.phone == null || user?.phone?.length == 0) {
                MyPageTracker.trackShowBindPhoneGuide()
                DialogUtil.showUnbindPhoneDialog(this)
            } else {
                if (!(this.user?.forumUser?.userPubStatus == null || this.user?.forumUser?.userPubStatus == 0)) {
                    return@setOnClickListener
                } else {
                    MyPageTracker.trackShowRealNameGuide()
                    CommunityPostGuard.showRealNameDialog(this)
                }
            }
        }

        binding.birthdayLayout.setOnClickListener {
            // The picker opens only while no birthday is set; otherwise a toast says it can only
            // be changed through customer service.
            if (TextUtils.isEmpty(birthday)) {
                MyPageTracker.trackEditBirthday()
                val dialog = DatePickerDialog(
                    this,
                    R.style.MyDialogA,
                    BirthdayDialogCallback(
                        this
                    )
                )
                dialog.show()
            } else {
                ToastHelper.showToast("⽣⽇不可再修改，如确实需要修改，请联系在线客服并提供身份证照⽚。")
            }
        }
        binding.logoutLayout.setOnClickListener {
            MyPageTracker.trackOpenCancelAccount()
            DefaultWebFragment.launchWithoutLink(this, "注销账号", AppConfig.hostUrl + "html/userclose.html")
        }
        binding.updateNameTips.setOnClickListener {
            // The tip opens the web page only when there is no user or no nickname is under audit.
            if (user == null || TextUtils.isEmpty(user!!.auditNickname)) {
                MyPageTracker.trackClickNicknameTip()
                DefaultWebFragment.launchWithoutLink(this, "", AppConfig.hostUrl + "offline/vip.html?navhidden=1")
            }
        }
        binding.exitAccount.setOnClickListener {
            MyPageTracker.trackLogout()
            // Tracking runs right after the dialog is shown, whether or not the user later
            // confirms.
            showLogoutDialog()
            GalaxyTracker.logEvent("Setting", "退出账号")
            if (entryEvent != null) {
                entryEvent!!.tag = "设置-退出账号"
            }
            if (entryEvent != null) {
                entryEvent!!._pm = "个人设置页"
            }
            if (entryEvent != null) {
                entryEvent!!.send()
            }
        }
    }


    @Subscribe
    fun exitAccount(event: ExitAccountEvent?) {
        UserUtil.logout()
        if (event != null) {
            OpenNativeActivityUtil.open(this, 29, "")
            ToastHelper.showToast("账号已成功注销")
        } else {
            OpenNativeActivityUtil.open(this, 29, null)
        }
    }

    override fun initPageInfo() {
        super.initPageInfo()
        getPageInfo()._pt = "个人设置页"
        getPageInfo().column = "个人设置页"
        // Built after _pt and column are set, so the event is created from page info that already
        // carries them; id and type start out empty.
        entryEvent = EntryxEvent(getPageInfo())
        entryEvent?.apply {
            id = ""
            type = ""
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code.
        if( Activity.RESULT_OK == resultCode) {
            when(requestCode) {
                1 -> {
                    // Code 1 is the reply from AvatarEditActivity; its image_path is loaded as a
                    // local file URI into the avatar view.
                    val imagePath = data?.getStringExtra("image_path")
                    GlideUtils.with(this@PersonalSettingActivity)
                        .load("file://$imagePath")
                        .transform(FitCenter())
                        .into(binding.avatar)
                }
                65534, 65535 -> {
                    // These picker results are forwarded together with avatarPath to
                    // AvatarEditActivity, which is started with request code 1, so its reply
                    // arrives in the branch above.
                    AvatarEditActivity.start(this, 1, resultCode, data, avatarPath)
                }
                3 -> {
                    // A missing extra or intent defaults to 0, which displays as male. The value
                    // is sent as a string, and genderHandler commits it only on success.
                    pendingGender = data?.getIntExtra("gender", 0) ?: 0
                    val userInfoUpdater = UserInfoUpdater(genderHandler)
                    val params: MutableMap<String, String> = HashMap()
                    params["gender"] = pendingGender.toString()
                    userInfoUpdater.update(params)
                }
                5 -> {
                    // The returned number is shown directly; no update request is sent from here.
                    phoneNumber = data?.getStringExtra("PhoneNumber")
                    showPhone(phoneNumber)
                }
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView only attaches listeners; the user is loaded afterwards and must be assigned to
        // the field before bindUser reads it.
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        initView()
        user = UserUtil.getUserModel()
        bindUser(user)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEventUpdateUserInfo(userModel: UserModel?) {
        // Null models are ignored; the field is updated before bindUser so the real-name rows see
        // the new data.
        if (userModel != null) {
            user = userModel
            bindUser(userModel)
        }
    }

    companion object {
        fun start(context: Context, linkInfo: LinkInfo?) {
            val intent = Intent(context, PersonalSettingActivity::class.java)
            // The LinkInfo travels as the LINK_INFO extra; the activity is launched through
            // ASMPrivacyUtil rather than startActivity.
            intent.putExtra("LINK_INFO", linkInfo)
            ASMPrivacyUtil.startActivitySafely(context, intent)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode) {
            0 -> {
                // getOrNull treats an empty grantResults array the same as a denial. Code 0 is
                // reported as a camera denial and code 1 as a storage denial.
                if (grantResults.getOrNull(0) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "拍照权限被拒绝", Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                if (grantResults.getOrNull(0) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "读写内存卡内容权限被拒绝", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Posts UserInfoEvent on every resume, including the first, which is the same event sent
        // after a successful gender or birthday update.
        EventBus.getDefault().post(UserInfoEvent())
    }

}
