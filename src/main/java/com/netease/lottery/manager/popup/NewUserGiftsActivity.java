/*
 * Shows a new-user gift popup whose title and description come from a JSON string in the "data"
 * extra. The claim button first requires login, then asks the server whether the user is still
 * eligible. An eligible user with a stored mobile number passes a captcha and claims directly. A
 * user without one gets a phone-binding panel with an area-code picker and an SMS code that has a
 * 60-second resend countdown, then passes a captcha and claims with the phone and code attached.
 * All network calls share one LoadingDialog, and each callback checks that the activity is still
 * valid before touching views; a LoginEvent re-runs the eligibility check.
 */
package com.netease.lottery.manager.popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.ASMPrivacyUtil;
import com.netease.lottery.app.AppConstants;
import com.netease.lottery.base.BaseActivity;
import com.netease.lottery.event.CouponUpdate;
import com.netease.lottery.event.GetNewUserGiftEvent;
import com.netease.lottery.event.LoginEvent;
import com.netease.lottery.event.UserInfoEvent;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.manager.ToastManager;
import com.netease.lottery.model.ApiAreaList;
import com.netease.lottery.model.ApiBase;
import com.netease.lottery.model.ApiGetCouponUserStatus;
import com.netease.lottery.model.AreaModel;
import com.netease.lottery.model.IndexDialogModel;
import com.netease.lottery.model.NewUserGifModel;
import com.netease.lottery.my.setting.UpdatePhoneNumberActivity;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.network.ApiClient;
import com.netease.lottery.util.AppUtils;
import com.netease.lottery.util.VersionUtils;
import com.netease.lottery.widget.LoadingDialog;
import com.netease.lotterynews.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import picker.ItemPickerDialog;
import app.analytics2.GalaxyTracker;
import com.netease.lottery.galaxy2.GalaxyClickTracker;

/**
 * Acts as the click listener for all five interactive views and dispatches on the view id in
 * onClick.
 */
public class NewUserGiftsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields must stay package-visible, because the ViewBinder in the same package assigns
     * them directly.
     */
    @Bind(R.id.close)
    ImageView close;
    @Bind(R.id.vCouponIcon)
    RelativeLayout iv_coupon;
    @Bind(R.id.tv_title)
    TextView bind_tv_title;
    @Bind(androidx.media.R.id.title)
    TextView title;
    @Bind(R.id.sub_title)
    TextView sub_title;
    @Bind(R.id.phone_layout)
    LinearLayout bind_phone_layout;
    @Bind(R.id.area_code_layout)
    LinearLayout bind_area_code_layout;
    @Bind(R.id.area_code)
    TextView areaCode;
    @Bind(R.id.phone_number_edit)
    EditText phoneNumberEdit;
    @Bind(R.id.phone_code_edit)
    EditText phoneCodeEdit;
    @Bind(R.id.phone_number_get_code)
    TextView getCode;
    @Bind(R.id.bind_layout)
    RelativeLayout bind_layout;
    @Bind(R.id.tv_coupon_button)
    Button bind_tv_coupon_button;
    @Bind(R.id.coupon_button)
    Button couponIv;
    /**
     * Holds at most one dialog, because showLoading dismisses the current one before it creates
     * another.
     */
    private LoadingDialog loadingDialog;

    /**
     * Area code without the plus sign; it is sent with the SMS and claim requests and shown as "+"
     * followed by this value.
     */
    private String areaCodeNumber = "86";
    /**
     * Copy of areaCodeNumber taken when the picker opens, written back if the picker is cancelled.
     */
    private String selectedAreaCode = "86";
    private ItemPickerDialog areaDialog;

    /**
     * Seconds left before a new SMS code may be requested: set to 60 on a successful send and
     * decremented by countdownRunnable. loadAreaList's failure path also reads it, so that it does
     * not re-enable getCode during a countdown.
     */
    private int countdown;
    /**
     * Created with the no-argument constructor while the activity is constructed on the main
     * thread, so countdownRunnable runs on the UI thread and may touch views.
     */
    private Handler handler = new Handler();
    private Activity activity;

    /**
     * Passes only the model's text, which initUI parses as JSON; a null indexDialogModel throws
     * before anything starts. The zero transition right after startActivity makes the popup appear
     * without an animation.
     */
    public static void start(Activity context, IndexDialogModel indexDialogModel) {
        Intent intent = new Intent(context, NewUserGiftsActivity.class);
        intent.putExtra("data", indexDialogModel.text);
        if (!(context instanceof Activity)) {
            if (!ASMPrivacyUtil.hasFlag(intent, Intent.FLAG_ACTIVITY_NEW_TASK)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        context.startActivity(intent);
        context.overridePendingTransition(0, 0);
    }

    @Override
    public void initPageInfo() {
        super.initPageInfo();
        getPageInfo().tab = "首页";
        getPageInfo().column = "首页";
        getPageInfo()._pt = "首页";
    }

    @org.greenrobot.eventbus.Subscribe
    public void loginMessage(LoginEvent event) {
        if (event != null && event.isLogin != null && !AppUtils.isActivityInvalid(this)) {
            checkCouponStatus();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_gifts);
        // Must follow setContentView, or the ViewBinder cannot find the required views.
        ButterKnife.bind(this);
        // Registering only after binding means a LoginEvent cannot reach checkCouponStatus before
        // the views exist.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        activity = this;
        initUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the countdown from rescheduling itself and updating
        // getCode after destruction.
        handler.removeCallbacks(countdownRunnable);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        // Also removes the exit animation when the popup pauses or closes.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
    }

    private void initUI() {
        // Any exception here, including malformed JSON in the extra, is only printed, and the
        // steps before it stay applied.
        try {
            areaCode.setText("+" + areaCodeNumber);
            getCode.setText("获取验证码");
            getCode.setEnabled(true);
            close.setOnClickListener(this);
            couponIv.setOnClickListener(this);
            getCode.setOnClickListener(this);
            bind_tv_coupon_button.setOnClickListener(this);
            bind_area_code_layout.setOnClickListener(this);

            String data = getIntent().getStringExtra("data");
            // With no extra, the title and subtitle keep whatever text the layout gives them.
            if (data != null) {
                Gson gson = new Gson();
                NewUserGifModel model = gson.fromJson(data, NewUserGifModel.class);
                title.setText(model.activeTitle);
                sub_title.setText(model.activeDesc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The coupon button and the get-code button send the same tracking label.
            switch (view.getId()) {
                case R.id.close:
                    GalaxyClickTracker.trackClick(getPageInfo(), "新手大礼包-关闭", "新手大礼包弹框");
                    GalaxyTracker.logEvent("index", "优惠券礼包关闭");
                    NewUserGiftsActivity.this.finish();
                    break;
                case R.id.coupon_button:
                    GalaxyClickTracker.trackClick(getPageInfo(), "新手大礼包-领取", "新手大礼包弹框");
                    // A user who is not logged in is sent to login and the flow stops here;
                    // loginMessage resumes it with checkCouponStatus.
                    if (!AppUtils.isLogin()) {
                        LoginActivity.start(this, getPageInfo().createLinkInfo("", "10"));
                        return;
                    }
                    checkCouponStatus();
                    break;
                case R.id.tv_coupon_button:
                    // The binding panel's claim button: the captcha runs first, then
                    // handleVerifyResult validates the inputs and claims with phone data.
                    com.netease.lottery.manager.yiDun.captcha.CaptchaManager.getInstance().verify(netEaseCaptchaResult -> {
                        handleVerifyResult(netEaseCaptchaResult);
                    });
                    break;
                case R.id.phone_number_get_code:
                    GalaxyClickTracker.trackClick(getPageInfo(), "新手大礼包-领取", "新手大礼包弹框");
                    sendSmsCode();
                    break;
                case R.id.area_code_layout:
                    // The area list is fetched from the server on every tap; nothing is cached.
                    loadAreaList();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always drops any existing dialog first, so repeated calls with true never stack dialogs, and
     * false is harmless when none is shown.
     */
    public void showLoading(boolean isShow) {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
            loadingDialog = null;
        }
        if (isShow) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.showDialog();
        }
    }

    private void checkCouponStatus() {
        // The dialog stays up until a callback runs on a still-valid activity; on an invalid one,
        // both callbacks return before hiding it.
        showLoading(true);
        ApiClient.getService().getCouponUserStatus().enqueue(new ApiCallback<ApiGetCouponUserStatus>() {
            public void onStart(String taskId) {
            }

            @Override
            public void onFailure(int errorCode, String message) {
                try {
                    if (AppUtils.isActivityInvalid(NewUserGiftsActivity.this)) {
                        return;
                    }
                    showLoading(false);
                    if (errorCode != AppConstants.NETWORK_ERROR_CODE) {
                        ToastManager.showToast(message);
                    } else {
                        ToastManager.showToastRes(R.string.default_network_error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(ApiGetCouponUserStatus apiGetCouponUserStatus) {
                try {
                    if (AppUtils.isActivityInvalid(NewUserGiftsActivity.this)) {
                        return;
                    }
                    showLoading(false);
                    // A null response only hides the loading dialog, with no message shown.
                    if (apiGetCouponUserStatus != null) {
                        // A true data value means the user is still eligible for the new-user
                        // gift.
                        if (apiGetCouponUserStatus.data) {
                            // 没有手机号时先显示绑定手机号界面，否则验证后直接领取
                            if (TextUtils.isEmpty(AppUtils.getUserMobile())) {
                                // With the close button hidden and back disabled, the binding
                                // panel offers no way to dismiss the popup.
                                iv_coupon.setVisibility(View.GONE);
                                bind_layout.setVisibility(View.VISIBLE);
                                close.setVisibility(View.GONE);
                            } else {
                                com.netease.lottery.manager.yiDun.captcha.CaptchaManager.getInstance().verify(netEaseCaptchaResult -> {
                                    onVerifyResult(netEaseCaptchaResult);
                                });
                            }
                        } else {
                            // An ineligible user gets a toast and the popup closes.
                            ToastManager.showToast("该活动仅限新用户参加");
                            NewUserGiftsActivity.this.finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Any captcha result other than NETWORK_ERROR_CODE counts as passed and leads to the
            // phone-free claim.
            private void onVerifyResult(int netEaseCaptchaResult) {
                if (netEaseCaptchaResult == AppConstants.NETWORK_ERROR_CODE) {
                    ToastManager.showToastRes(R.string.default_network_error_retry);
                } else {
                    claimNewUserCoupon();
                }
            }
        });
    }

    /**
     * Builds one entry per area as the code, a space, then the name, and pre-selects the index of
     * the current code. For example, with codes "1" and "86" and a current code of "86", the
     * picker opens at index 1; an unknown code falls back to index 0.
     */
    private void showAreaPicker(List<AreaModel> areaList) {
        String[] areaArr = new String[areaList.size()];
        int i = 0;
        for (int j = 0; j < areaList.size(); j++) {
            areaArr[j] = areaList.get(j).code + " " + areaList.get(j).name;
            if (areaCodeNumber.equals(areaList.get(j).code)) {
                i = j;
            }
        }
        // Snapshot for onCancel, because onAreaSelected overwrites areaCodeNumber immediately.
        selectedAreaCode = areaCodeNumber;
        areaDialog = new ItemPickerDialog(this, R.style.MyDialogA, areaArr, i, new UpdatePhoneNumberActivity.OnAreaSelectListener() {
            @Override
            public void onAreaSelected(int which) {
                areaCodeNumber = areaList.get(which).code;
                areaCode.setText("+" + areaCodeNumber);
            }

            @Override
            public void onCancel() {
                // Cancelling restores the code in effect when the picker opened, even if a
                // selection was made meanwhile.
                areaCodeNumber = selectedAreaCode;
                areaCode.setText("+" + areaCodeNumber);
            }
        });
        areaDialog.show();
    }

    private void sendSmsCode() {
        try {
            // Checks only that the fields are non-empty; the phone number's format is left to the
            // server.
            if (TextUtils.isEmpty(phoneNumberEdit.getText().toString()) || TextUtils.isEmpty(areaCodeNumber)) {
                ToastManager.showToast("请填写手机号");
                return;
            }
            showLoading(true);

            ApiClient.getService().sendVerifyCode(areaCodeNumber, phoneNumberEdit.getText().toString()).
                    enqueue(new ApiCallback<ApiBase>() {
                        public void onStart(String taskId) {
                        }

                        @Override
                        public void onFailure(int errorCode, String message) {
                            try {
                                if (AppUtils.isActivityInvalid(NewUserGiftsActivity.this)) {
                                    return;
                                }
                                showLoading(false);
                                if (errorCode != AppConstants.NETWORK_ERROR_CODE) {
                                    ToastManager.showToast(message);
                                } else {
                                    ToastManager.showToastRes(R.string.default_network_error);
                                }

                                // On failure the button is reset, so the user can request a code
                                // again at once.
                                if (getCode != null) {
                                    getCode.setText("获取验证码");
                                    getCode.setEnabled(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onSuccess(ApiBase apiBase) {
                            try {
                                if (AppUtils.isActivityInvalid(NewUserGiftsActivity.this)) {
                                    return;
                                }
                                showLoading(false);
                                // The button stays disabled for the whole countdown, so a second
                                // countdown cannot start while one is running.
                                if (getCode != null) {
                                    getCode.setEnabled(false);
                                }
                                countdown = 60; // 设置countdown为60秒
                                if (handler != null) {
                                    // A zero delay runs the first tick as soon as possible, which
                                    // decrements at once.
                                    handler.postDelayed(countdownRunnable, 0); // 启动Runnable
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each run decrements before it checks. Starting from 60, the label shows "59s" straight away,
     * then "58s" and so on each second, until the run that reaches 0 shows the resend text and
     * re-enables the button, about 59 seconds after the send.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (getCode == null || handler == null) {
                    return;
                }
                countdown--;
                if (countdown > 0) {
                    getCode.setText(countdown + "s");
                    handler.postDelayed(this, 1000); // 每隔1秒调用一次
                } else {
                    getCode.setText("重新获取");
                    getCode.setEnabled(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The claim used by the phone-binding panel. It needs a phone number, an SMS code and an area
     * code, and sends them along with the same fields as claimNewUserCoupon.
     */
    private void bindPhoneAndClaim() {
        try {
            if (TextUtils.isEmpty(phoneNumberEdit.getText().toString()) ||
                    TextUtils.isEmpty(phoneCodeEdit.getText().toString()) || TextUtils.isEmpty(areaCodeNumber)) {
                ToastManager.showToast("请填写手机号和验证码");
                return;
            }
            showLoading(true);

            // 添加用户优惠券
            Map<String, String> options = new HashMap<>();
            // The channel entry is added only when getChannel returns a non-empty value.
            if (!TextUtils.isEmpty(com.netease.lottery.util.ChannelUtils.getChannel(this, ""))) {
                options.put("channelCode", com.netease.lottery.util.ChannelUtils.getChannel(this, ""));
            }
            // This fixed wrap code and the version are the same in claimNewUserCoupon; only the
            // mobile, code and areaCode entries differ.
            options.put("couponWrapCode", "1001");
            options.put("version", String.valueOf(VersionUtils.getVersion()));
            options.put("mobile", phoneNumberEdit.getText().toString());
            options.put("code", phoneCodeEdit.getText().toString());
            options.put("areaCode", areaCodeNumber);

            ApiClient.getService().addUserCoupon(options).enqueue(new ApiCallback<ApiBase>() {
                public void onStart(String taskId) {
                }

                @Override
                public void onFailure(int errorCode, String message) {
                    if (AppUtils.isActivityInvalid(NewUserGiftsActivity.this)) {
                        return;
                    }
                    // On failure the panel and its inputs stay as they are, so the user can
                    // correct the code and claim again.
                    showLoading(false);
                    if (errorCode != AppConstants.NETWORK_ERROR_CODE) {
                        ToastManager.showToast(message);
                    } else {
                        ToastManager.showToastRes(R.string.default_network_error);
                    }
                }

                @Override
                public void onSuccess(ApiBase apiBase) {
                    // The flag and the three events are posted before the validity check, so the
                    // rest of the app learns of the claim even if this activity is already gone.
                    AppUtils.setHasNewUserGift(false);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new GetNewUserGiftEvent());
                    org.greenrobot.eventbus.EventBus.getDefault().post(new UserInfoEvent());
                    org.greenrobot.eventbus.EventBus.getDefault().post(new CouponUpdate());
                    if (AppUtils.isActivityInvalid(NewUserGiftsActivity.this)) {
                        return;
                    }
                    showLoading(false);
                    ToastManager.showToast("大礼包领取成功\n可在\"我的-卡劵中心\"查看");
                    NewUserGiftsActivity.this.finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void claimNewUserCoupon() {
        // The claim for users who already have a mobile number, reached from checkCouponStatus
        // after the captcha; it sends no phone or SMS data.
        showLoading(true);
        Map<String, String> options = new HashMap<>();
        if (!TextUtils.isEmpty(com.netease.lottery.util.ChannelUtils.getChannel(this, ""))) {
            options.put("channelCode", com.netease.lottery.util.ChannelUtils.getChannel(this, ""));
        }
        options.put("couponWrapCode", "1001");
        options.put("version", String.valueOf(VersionUtils.getVersion()));
        ApiClient.getService().addUserCoupon(options).enqueue(new ApiCallback<ApiBase>() {
            public void onStart(String taskId) {
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (AppUtils.isActivityInvalid(NewUserGiftsActivity.this)) {
                    return;
                }
                // On failure the popup stays open with the coupon panel, so the user can tap claim
                // again, which re-runs the eligibility check.
                showLoading(false);
                if (errorCode != AppConstants.NETWORK_ERROR_CODE) {
                    ToastManager.showToast(message);
                } else {
                    ToastManager.showToastRes(R.string.default_network_error);
                }
            }

            @Override
            public void onSuccess(ApiBase apiBase) {
                // As in bindPhoneAndClaim, the gift flag is cleared and the events go out before
                // the validity check.
                AppUtils.setHasNewUserGift(false);
                org.greenrobot.eventbus.EventBus.getDefault().post(new UserInfoEvent());
                org.greenrobot.eventbus.EventBus.getDefault().post(new GetNewUserGiftEvent());
                org.greenrobot.eventbus.EventBus.getDefault().post(new CouponUpdate());
                if (AppUtils.isActivityInvalid(NewUserGiftsActivity.this)) {
                    return;
                }
                showLoading(false);
                ToastManager.showToast("新手大礼包领取成功");
                NewUserGiftsActivity.this.finish();
            }
        });
    }

    /**
     * Counterpart of onVerifyResult for the binding panel: anything other than NETWORK_ERROR_CODE
     * proceeds to bindPhoneAndClaim.
     */
    private void handleVerifyResult(int netEaseCaptchaResult) {
        if (netEaseCaptchaResult == AppConstants.NETWORK_ERROR_CODE) {
            ToastManager.showToastRes(R.string.default_network_error_retry);
        } else {
            bindPhoneAndClaim();
        }
    }

    /**
     * Fetches the area list each time the area-code row is tapped and hands it to showAreaPicker.
     */
    public void loadAreaList() {
        showLoading(true);
        ApiClient.getService().getAreaList().enqueue(new ApiCallback<ApiAreaList>() {
            public void onStart(String taskId) {
            }

            @Override
            public void onFailure(int errorCode, String message) {
                try {
                    if (AppUtils.isActivityInvalid(NewUserGiftsActivity.this)) {
                        return;
                    }
                    showLoading(false);
                    if (errorCode != AppConstants.NETWORK_ERROR_CODE) {
                        ToastManager.showToast(message);
                    } else {
                        ToastManager.showToastRes(R.string.default_network_error);
                    }

                    // Re-enables getCode only when no countdown is running, so a failed area
                    // lookup never cuts a resend wait short.
                    if (getCode != null && countdown <= 0) {
                        getCode.setText("获取验证码");
                        getCode.setEnabled(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(ApiAreaList apiAreaList) {
                try {
                    if (AppUtils.isActivityInvalid(NewUserGiftsActivity.this)) {
                        return;
                    }
                    showLoading(false);
                    // A null data list throws inside showAreaPicker; the exception is only
                    // printed, and the loading dialog is already hidden.
                    showAreaPicker(apiAreaList.data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
