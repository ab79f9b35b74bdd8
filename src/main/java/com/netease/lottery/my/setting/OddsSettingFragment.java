/*
 * Screen for the odds-change push settings: it fetches the user's current settings, draws a main
 * switch, three sub-switches and a row of water-level radio options from them, and sends each
 * toggle back to the server. loadOddsChanges stores the response in oddsChanges and derives
 * tradeOddsEnabled through applyOddsChanges, and refreshViews redraws everything from those two
 * fields. onClick lets the switches act only when the service status is 3 and push is enabled;
 * otherwise it routes to login, phone binding, a free-trial dialog or a paid-service dialog.
 * submitOddsSwitch builds a parameter map for each switch type, and on success it copies the same
 * values into oddsChanges before redrawing. Login, payment and GetOddsChanges events received over
 * EventBus trigger a full reload.
 */
package com.netease.lottery.my.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.app.AppConfig;
import com.netease.lottery.app.ErrorCodes;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.BaseWebViewActivity;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.dataservice.DataPayFragment;
import com.netease.lottery.event.LoginEvent;
import com.netease.lottery.event.PayServiceEvent;
import com.netease.lottery.event.WatchMatchChangeEvent;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.model.ApiBase;
import com.netease.lottery.model.ApiGetOddsChanges;
import com.netease.lottery.model.GetOddsChanges;
import com.netease.lottery.model.GetSettingInfo;
import com.netease.lottery.model.OddsChangesProportionModel;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.network.ApiClient;
import com.netease.lottery.util.AccountUtil;
import com.netease.lottery.util.Logger;
import com.netease.lottery.util.NetworkUtil;
import com.netease.lottery.util.PreferenceUtil;
import com.netease.lottery.util.ToastUtil;
import com.netease.lottery.widget.ServiceOpenDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

@NBSInstrumented
public class OddsSettingFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.open_tradeOdds)
    ImageView tradeOddsOpen;
    @Bind(R.id.open_asiaTrade)
    ImageView asiaTradeOpen;
    @Bind(R.id.open_waterLevel)
    ImageView waterLevelOpen;
    @Bind(R.id.open_onlyOpenPushMatch)
    ImageView onlyPushMatchOpen;
    @Bind(R.id.data_origin_layout)
    LinearLayout dataOriginLayout;

    @Bind(R.id.odds_changes_time)
    TextView oddsChangeTime;//服务到期时间
    @Bind(R.id.waterLevel_tips)
    TextView waterLevelTips;//水位设置下面的默认提示语
    @Bind(R.id.time_add_money_layout)
    LinearLayout oddsChangeTimeLayout; //是否展示收费服务可能已经过期的提醒
    @Bind(R.id.asiaTradechange_tv)
    TextView asiaTradechangeTV;//开启后你将接收亚盘盘口升降
    @Bind(R.id.addPay)
    TextView addPayTV;
    @Bind(R.id.item_container_waterLevel)
    RadioGroup containerWaterLevel;


    /**
     * Mirrors the current children of containerWaterLevel. showWaterLevelOptions clears and
     * refills it together with the group, so setRadioButtonsEnabled only reaches the buttons on
     * screen.
     */
    private List<RadioButton> radioButtons = new ArrayList<>();
    /**
     * Set from mainSwitch == 1 on load, and from the sent mainSwitch after a successful type 1
     * submit. It decides which of the two status-3 layouts refreshViews draws and which way the
     * main switch toggles.
     */
    private boolean tradeOddsEnabled; //开启了赔率推送,这是判断水位首页是否有选择的标志

    /**
     * Last settings received from the server, also patched in place after each successful submit.
     * It is null until the first load succeeds, and onClick does nothing while it is null.
     */
    private GetOddsChanges oddsChanges;

    /**
     * Pid of the radio option last tapped, carried into submitOddsSwitch type 5 because that
     * method takes only a type and a value.
     */
    private long selectedProportionId;
    /**
     * Overwritten in setupClickListeners from the stored push_open preference, defaulting to true.
     * It is read only then, so a change made elsewhere shows up only when the view is created
     * again.
     */
    private boolean pushOpen = true;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters here. The settings layout is added before ButterKnife.bind so the bound
        // ids can be found under view, and binding comes before setupClickListeners, which
        // dereferences the bound fields. EventBus registration comes before the first load so
        // reload events are caught from the start.
        super.onViewCreated(view, savedInstanceState);
        setTitle("盘赔变动提醒");
        // The header icon opens the service description page, whose address is built by appending
        // a relative path to AppConfig.BASE_URL.
        addIconButton(R.mipmap.data_service_description, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                String url = AppConfig.BASE_URL + "html/oddchange.html";
                BaseWebViewActivity.start(getActivity(), "盘赔变动服务说明", url);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        addContentView(View.inflate(view.getContext(), R.layout.fragment_odds_setting_layout, null), true);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        setupClickListeners(view);
        loadOddsChanges();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated, so EventBus stops delivering to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void loginMessage(LoginEvent event) {
        // All three subscribers react the same way: when an account is logged in they refetch the
        // settings, and any exception is printed instead of escaping to the poster.
        try {
            if (AccountUtil.isLoggedIn()) {
                loadOddsChanges();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void companySelect(GetOddsChanges mGetOddsChanges) {
        // The posted GetOddsChanges is used only as a signal; its contents are ignored and the
        // settings are fetched again.
        try {
            if (AccountUtil.isLoggedIn()) {
                loadOddsChanges();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void payCallBack(PayServiceEvent payServiceEvent) {
        // Also fires from this fragment's own free-trial success path, which posts
        // PayServiceEvent, so a successful trial reloads the screen here.
        try {
            if (AccountUtil.isLoggedIn()) {
                loadOddsChanges();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupClickListeners(View view) {
        // Every switch, the expiry row, the renew text and the data-origin row share onClick,
        // which tells them apart by view id.
        tradeOddsOpen.setOnClickListener(this);
        asiaTradeOpen.setOnClickListener(this);
        waterLevelOpen.setOnClickListener(this);
        oddsChangeTimeLayout.setOnClickListener(this);
        addPayTV.setOnClickListener(this);
        onlyPushMatchOpen.setOnClickListener(this);
        dataOriginLayout.setOnClickListener(this);

        pushOpen = PreferenceUtil.getBoolean("push_open", true);
    }

    @Override
    public void onClick(View v) {
        // Guards run in order. With no login, LoginActivity opens, and with no loaded settings
        // nothing happens. Status 3 acts on the tapped view only when pushOpen is true, and
        // otherwise shows a toast. Statuses 1 and 2 first send a user with no phone number to
        // UpdatePhoneNumberActivity, then show the free-trial or paid dialog, and any other status
        // is ignored.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (AccountUtil.isLoggedIn()) {
            if (oddsChanges != null) {
                if (oddsChanges.serviceStatus == 3) {
                    if (pushOpen) {
                        Map<String, String> params = new HashMap<>();
                        switch (v.getId()) {
                            case R.id.time_add_money_layout:
                                DataPayFragment.start(getActivity(), true, 4);
                                break;
                            case R.id.addPay:
                                DataPayFragment.start(getActivity(), true, 4);
                                break;
                            case R.id.open_tradeOdds: {
                                // Each switch case sends the opposite of its current state. For
                                // example, tradeOddsEnabled true sends submitOddsSwitch(1, 0), and
                                // the success callback then stores mainSwitch 0 and redraws.
                                if (tradeOddsEnabled) {
                                    submitOddsSwitch(1, 0);
                                } else {
                                    submitOddsSwitch(1, 1);
                                }
                                break;
                            }
                            case R.id.data_origin_layout: {
                                Logger.debug("OddsSettingFragment", oddsChanges.toString());
                                // Passes the whole settings object to the data-origin screen,
                                // which is reached only when the status is 3 and push is on.
                                DataOriginFragment.start(getActivity(), oddsChanges);
                                break;
                            }
                            case R.id.open_asiaTrade: {
                                if (oddsChanges.handicapChangesSwitch == 1) {
                                    submitOddsSwitch(2, 0);
                                } else {
                                    submitOddsSwitch(2, 1);
                                }

                                break;
                            }
                            case R.id.open_waterLevel: {  // 水位设置的
                                if (oddsChanges.oddsChangesSwitch == 1) { // 水位变动设置
                                    submitOddsSwitch(3, 0);
                                } else {
                                    submitOddsSwitch(3, 1);
                                }
                                break;
                            }
                            case R.id.open_onlyOpenPushMatch: {
                                if (oddsChanges.watchMatchSwitch == 1) {
                                    submitOddsSwitch(4, 0);
                                } else {
                                    submitOddsSwitch(4, 1);
                                }
                                break;
                            }
                        }
                    } else {
                        ToastUtil.show("请到“推送设置”开启消息推送！");
                    }
                } else if (oddsChanges.serviceStatus == 1) {
                    if (TextUtils.isEmpty(AccountUtil.getPhoneNumber())) {
                        UpdatePhoneNumberActivity.start(getActivity());
                    } else {
                        showFreeTrialDialog(oddsChanges.trialProductId);
                    }
                } else if (oddsChanges.serviceStatus == 2) {
                    if (TextUtils.isEmpty(AccountUtil.getPhoneNumber())) {
                        UpdatePhoneNumberActivity.start(getActivity());
                    } else {
                        showPaidServiceDialog();
                    }
                }
            }
        } else {
            LoginActivity.start(getActivity());
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public static void start(Context context) {
        // A null context is ignored. Otherwise the fragment is opened by class name inside the
        // container activity with an empty bundle.
        if (context != null) {
            Bundle bundle = new Bundle();
            FragmentContainerActivity.start(context, OddsSettingFragment.class.getName(), bundle);
        }
    }


    /**
     * Attached to the radio options when the service status is not 3. Tapping one leads to login,
     * phone binding or a service dialog, just as onClick does for statuses 1 and 2. It reads
     * oddsChanges without a null check, which holds because refreshViews attaches it only after
     * the settings are stored.
     */
    View.OnClickListener serviceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            if (AccountUtil.isLoggedIn()) {
                if (oddsChanges.serviceStatus == 1) {
                    if (TextUtils.isEmpty(AccountUtil.getPhoneNumber())) {
                        UpdatePhoneNumberActivity.start(getActivity());
                    } else {
                        showFreeTrialDialog(oddsChanges.trialProductId);
                    }
                } else if (oddsChanges.serviceStatus == 2) {
                    if (TextUtils.isEmpty(AccountUtil.getPhoneNumber())) {
                        UpdatePhoneNumberActivity.start(getActivity());
                    } else {
                        showPaidServiceDialog();
                    }
                }
            } else {
                LoginActivity.start(getActivity());
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };


    /**
     * Attached to the radio options whenever the status is 3 and the main switch is on. A tap
     * reads the option model from the view tag set in showWaterLevelOptions and submits it as type
     * 5, where the value 0 is not read. While the water-level switch is off, the tap sends
     * nothing.
     */
    View.OnClickListener proportionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            if (oddsChanges.oddsChangesSwitch == 1) {
                OddsChangesProportionModel model = (OddsChangesProportionModel) v.getTag();
                selectedProportionId = model.pid;
                submitOddsSwitch(5, 0);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    public void showPaidServiceDialog() {
        // Records a tracking event, then asks for confirmation. Only the positive button opens the
        // payment page, with the same arguments onClick uses for renewal; cancel just dismisses.
        GalaxyTracker.trackEvent("Column", "设置-开通盘赔变动推送");
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setMessage("该服务为收费服务，开通后可收到盘赔变动提醒");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("开通", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                DataPayFragment.start(getActivity(), true, 4);
            }
        });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    //免费试用的时候，显示开通服务的 dialog
    private void showFreeTrialDialog(final long subId) {
        // subId comes from oddsChanges.trialProductId. The request is sent only from the positive
        // button and only when a network is available; otherwise a toast is shown and nothing is
        // sent.
        GalaxyTracker.trackEvent("Column", "设置-开通盘赔变动推送");
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setMessage("该服务提供免费试用，立即开通免费试用！！");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("免费试用", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    ToastUtil.show(R.string.default_network_error);
                } else {
                    showLoading(true);
                    Call<ApiBase> subFreeCall = ApiClient.getApi().subscribeFree(subId);
                    subFreeCall.enqueue(new ApiCallback<ApiBase>() {
                        @Override
                        public void onError(String message) {
                        }

                        @Override
                        public void onError(int code, String message) {
                            // Hides the loading state and shows the server message, except that
                            // the network-error code maps to the generic network string. Nothing
                            // is touched when isFragmentInvalid reports true.
                            if (!AccountUtil.isFragmentInvalid(OddsSettingFragment.this)) {
                                showLoading(false);
                                if (code != ErrorCodes.NETWORK_ERROR) {
                                    ToastUtil.show(message);
                                } else {
                                    ToastUtil.show(R.string.default_network_error);
                                }
                            }
                        }

                        @Override
                        public void onSuccess(ApiBase result) {
                            // Posted before the validity check, so other subscribers learn of the
                            // new subscription even if this fragment's views are gone. This
                            // fragment's payCallBack then reloads the settings.
                            EventBus.getDefault().post(new PayServiceEvent());
                            if (!AccountUtil.isFragmentInvalid(OddsSettingFragment.this)) {
                                showLoading(false);
                                ServiceOpenDialog.show(getActivity(), 4);
                            }
                        }
                    });
                }
            }
        });
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    private void loadOddsChanges() {
        // Shows loading, then enqueues the settings request. The result arrives asynchronously, so
        // oddsChanges keeps its previous value, null on first open, until onSuccess runs.
        showLoading(true);
        try {
            Call<ApiGetOddsChanges> call = ApiClient.getApi().getOddsChanges();
            ApiCallback<ApiGetOddsChanges> callBack = new ApiCallback<ApiGetOddsChanges>() {
                @Override
                public void onError(String message) {
                    // On failure the switches keep their state, and the water-level row falls back
                    // to the four default options with no listener, so tapping them does nothing.
                    showLoading(false);
                    showWaterLevelOptions(R.layout.filter_radio_button_not_login, null, null);
                }

                @Override
                public void onSuccess(ApiGetOddsChanges result) {
                    try {
                        showLoading(false);
                        // A response without data only hides loading. Exceptions while applying
                        // the data are printed, so a bad payload cannot crash the callback.
                        if (result != null && result.data != null) {
                            applyOddsChanges(result.data);
                            Logger.debug("OddsSettingFragment", result.data.toString());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            };
            call.enqueue(callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyOddsChanges(GetOddsChanges oddsChanges) {
        // Keeps the server object as the screen's state. mainSwitch 1 means enabled and any other
        // value means disabled; for example, mainSwitch 0 gives false. The flag is mirrored into
        // the push_trade_odds_change_open preference before the redraw.
        this.oddsChanges = oddsChanges;
        if (this.oddsChanges.mainSwitch == 1) {
            tradeOddsEnabled = true;
        } else {
            tradeOddsEnabled = false;
        }
        PreferenceUtil.putBoolean("push_trade_odds_change_open", tradeOddsEnabled);
        refreshViews();
    }

    public void setRadioButtonsEnabled(boolean enable) {
        // Does nothing on an empty list, which is the case before the first showWaterLevelOptions
        // call.
        if (radioButtons != null && radioButtons.size() != 0) {
            for (int i = 0; i < radioButtons.size(); i++) {
                radioButtons.get(i).setEnabled(enable);
            }
        }
    }

    public void refreshViews() {
        // Draws one of three states. Status 3 with the main switch on makes the sub-switches and
        // options live, and status 3 with it off disables everything and shows it off. Any other
        // status shows default texts, with options that route into the service flow. Exceptions
        // are printed, so a partly filled settings object cannot crash the caller.
        try {
            // Skipped entirely when isFragmentInvalid reports true, leaving the views as they
            // were.
            if (!AccountUtil.isFragmentInvalid(this)) {
                if (oddsChanges.serviceStatus == 3) {
                    if (tradeOddsEnabled) {
                        tradeOddsOpen.setImageResource(R.mipmap.turn_on);
                        asiaTradeOpen.setEnabled(true);
                        waterLevelOpen.setEnabled(true);
                        onlyPushMatchOpen.setEnabled(true);
                        dataOriginLayout.setEnabled(true);
                        setRadioButtonsEnabled(true);
                        if (oddsChanges.handicapChangesSwitch == 1 && !TextUtils.isEmpty(oddsChanges.handicapValue)) {
                            asiaTradechangeTV.setText("开启后您将接收亚盘盘口升降>=" + oddsChanges.handicapValue + "的赛事推送");  // 亚盘盘口升降
                        } else {
                            asiaTradechangeTV.setText("开启后您将接收亚盘盘口升降>=" + oddsChanges.handicapValue + "的赛事推送");
                        }

                        //更新水位值
                        if (oddsChanges.oddsChangesSwitch == 1 && oddsChanges.oddsChangesProportionList != null) {
                            //水位变动
                            waterLevelTips.setText("盘口未变前提下，上盘赔率变化较第二组赔率上升或下降超过" + oddsChanges.oddsChangesProportionList.get((int) oddsChanges.proportionId - 1).title);
                        } else {
                            // The branch above picks a title by position proportionId - 1, so
                            // proportionId 2 shows the second option's title; this assumes pids
                            // count up from 1 in list order. When the switch is off or no list was
                            // sent, this generic x% text is shown.
                            waterLevelTips.setText("盘口未变前提下，上盘赔率变化较第二组赔率上升或下降超过x%");
                        }

                        //更新到期时间
                        if (oddsChanges.serviceStatus == 3) {
                            // The expiry row and the renew text are updated only when a non-empty
                            // end date was sent; otherwise they keep whatever visibility they had.
                            // showReminding 1 shows the renew text.
                            if (!TextUtils.isEmpty(oddsChanges.endOfServiceDate) && oddsChanges.endOfServiceDate != null) {
                                oddsChangeTimeLayout.setVisibility(View.VISIBLE);
                                oddsChangeTime.setText("有效期至" + oddsChanges.endOfServiceDate);
                                if (oddsChanges.showReminding == 1) {
                                    addPayTV.setVisibility(View.VISIBLE);
                                } else {
                                    addPayTV.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            oddsChangeTimeLayout.setVisibility(View.GONE);
                        }

                        // Switch images follow the stored flags, where 1 means on and any other
                        // value means off.
                        if (oddsChanges.handicapChangesSwitch == 1) {
                            asiaTradeOpen.setImageResource(R.mipmap.turn_on);
                        } else {
                            asiaTradeOpen.setImageResource(R.mipmap.turn_off);
                        }

                        if (oddsChanges.oddsChangesSwitch == 1) {
                            waterLevelOpen.setImageResource(R.mipmap.turn_on);
                        } else {
                            waterLevelOpen.setImageResource(R.mipmap.turn_off);
                        }

                        if (oddsChanges.watchMatchSwitch == 1) {  // 这个是接收仅仅我的赛事的推送
                            onlyPushMatchOpen.setImageResource(R.mipmap.turn_on);
                        } else {
                            onlyPushMatchOpen.setImageResource(R.mipmap.turn_off);
                        }

                        // The option layout depends on the water-level switch, but both layouts
                        // get proportionClickListener, whose tap is ignored while that switch is
                        // off.
                        if (oddsChanges.oddsChangesSwitch == 1) {
                            showWaterLevelOptions(R.layout.filter_radio_button, proportionClickListener, oddsChanges.oddsChangesProportionList);
                        } else {
                            showWaterLevelOptions(R.layout.filter_radio_button_not_login, proportionClickListener, oddsChanges.oddsChangesProportionList);
                        }

                    } else {
                        // With the main switch off, the sub-switches are disabled and drawn off
                        // whatever their stored flags say, so turning the main switch back on
                        // redraws them from oddsChanges.
                        tradeOddsOpen.setImageResource(R.mipmap.turn_off);
                        asiaTradeOpen.setEnabled(false);
                        waterLevelOpen.setEnabled(false);
                        onlyPushMatchOpen.setEnabled(false);
                        dataOriginLayout.setEnabled(false);

                        setRadioButtonsEnabled(false);
                        asiaTradeOpen.setImageResource(R.mipmap.turn_off);
                        waterLevelOpen.setImageResource(R.mipmap.turn_off);
                        onlyPushMatchOpen.setImageResource(R.mipmap.turn_off);
                        waterLevelTips.setText("盘口未变前提下，上盘赔率变化较第二组赔率上升或下降超过x%");
                        asiaTradechangeTV.setText("开启后您将接收亚盘盘口升降>=" + oddsChanges.handicapValue + "的赛事推送");  // 亚盘盘口升降
                        showWaterLevelOptions(R.layout.filter_radio_button_not_login, null, oddsChanges.oddsChangesProportionList);
                        // The radio buttons were just rebuilt, so the new set is disabled here;
                        // the earlier call only disabled the old set.
                        setRadioButtonsEnabled(false);
                    }
                } else {
                    // Statuses other than 3 leave the switch images untouched and attach
                    // serviceClickListener, so the options lead into the trial or paid flow.
                    waterLevelTips.setText("盘口未变前提下，上盘赔率变化较第二组赔率上升或下降超过x%");
                    asiaTradechangeTV.setText("开启后您将接收亚盘盘口升降>=" + oddsChanges.handicapValue + "的赛事推送");
                    showWaterLevelOptions(R.layout.filter_radio_button_not_login, serviceClickListener, oddsChanges.oddsChangesProportionList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param layoutId                  单个 layout_id
     * @param oddsChangesProportionList 选项对应的值
     */
    public void showWaterLevelOptions(int layoutId, View.OnClickListener listener, List<OddsChangesProportionModel> oddsChangesProportionList) {
        // Rebuilds the option row from scratch. Clearing the check, the mirror list and the
        // group's children together keeps radioButtons in step with what is shown. With no list,
        // four fixed labels are inflated with no tag or listener, and none is checked.
        if (oddsChangesProportionList == null || oddsChangesProportionList.size() == 0) {
            String[] waterLevels = new String[]{"20%", "30%", "40%", "50%"};
            containerWaterLevel.clearCheck();
            radioButtons.clear();
            containerWaterLevel.removeAllViews();
            for (int i = 0; i < waterLevels.length; i++) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // Each button is inflated with a null parent and then given match-parent layout
                // params explicitly, because inflating without a parent drops the layout root's
                // own params.
                RadioButton btn = (RadioButton) LayoutInflater.from(containerWaterLevel.getContext()).inflate(layoutId, null);
                btn.setLayoutParams(lp);
                btn.setText(waterLevels[i]);
                containerWaterLevel.addView(btn);
                radioButtons.add(btn);
            }

        } else {
            containerWaterLevel.clearCheck();
            radioButtons.clear();
            containerWaterLevel.removeAllViews();
            if (oddsChangesProportionList != null && !oddsChangesProportionList.isEmpty()) {
                for (int i = 0; i < oddsChangesProportionList.size(); i++) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    RadioButton btn = (RadioButton) LayoutInflater.from(containerWaterLevel.getContext()).inflate(layoutId, null);
                    btn.setLayoutParams(lp);
                    // Titles pass through AccountUtil.formatText with 4. The model is stored as
                    // the tag that proportionClickListener reads back.
                    btn.setText(AccountUtil.formatText(oddsChangesProportionList.get(i).title, 4));
                    btn.setTag(oddsChangesProportionList.get(i));
                    btn.setOnClickListener(listener);
                    containerWaterLevel.addView(btn);
                    radioButtons.add(btn);
                    // An option is checked only when its pid equals the stored proportionId and
                    // both the water-level switch and the main switch are on. For example,
                    // proportionId 3 with either switch off leaves the row unchecked.
                    if (oddsChanges != null && oddsChanges.proportionId == oddsChangesProportionList.get(i).pid && oddsChanges.oddsChangesSwitch == 1 && tradeOddsEnabled) {
                        containerWaterLevel.check(btn.getId());
                    }
                }
            }
        }
    }

    /**
     * @param type  开关类型：1 主开关，2 亚盘盘口，3 水位变动，4 仅我关注的赛事，5 水位选项
     * @param value 0 1, 0 代表 off，1 代表 on
     */
    public void submitOddsSwitch(final int type, int value) {
        // value is compared with ErrorCodes.SWITCH_OFF and SWITCH_ON, and types 1 to 4 add their
        // switch key only on a match; type 5 ignores value. A type outside 1 to 5 returns before
        // any request is made.
        showLoading(true);
        final Map<String, String> params = new HashMap<>();
        if (type == 1) { //主开关
            GalaxyTracker.trackEvent("Column", "设置-盘赔变动推送");
            if (value == ErrorCodes.SWITCH_OFF) {
                params.put("mainSwitch", "0");
            } else if (value == ErrorCodes.SWITCH_ON) {
                params.put("mainSwitch", "1");
            }
        } else if (type == 2) { //亚盘盘口变动子开关，第一个开关
            GalaxyTracker.trackEvent("Column", "设置-盘赔变动盘口");
            // Turning the handicap switch off also sends the water-level switch off, with
            // companyId -1 and proportionId 4, so on success both sub-switches read off. Turning
            // it on keeps the stored water-level state.
            if (value == ErrorCodes.SWITCH_OFF) {
                params.put("handicapChangesSwitch", "0");
                params.put("companyId", "-1");
                params.put("oddsChangesSwitch", "0");
                params.put("proportionId", "4");
            } else if (value == ErrorCodes.SWITCH_ON) {
                params.put("handicapChangesSwitch", "1");
                params.put("companyId", "-1");
                params.put("oddsChangesSwitch", oddsChanges.oddsChangesSwitch + "");
                params.put("proportionId", oddsChanges.proportionId + "");
            }
        } else if (type == 3) { //水位设置第二个开关
            GalaxyTracker.trackEvent("Column", "设置-盘赔变动水位设置");
            if (value == ErrorCodes.SWITCH_OFF) {
                params.put("oddsChangesSwitch", "0");
                params.put("proportionId", oddsChanges.proportionId + "");
                params.put("handicapChangesSwitch", oddsChanges.handicapChangesSwitch + "");
                params.put("companyId", oddsChanges.companyId + "");
            } else if (value == ErrorCodes.SWITCH_ON) {
                // Turning the water-level switch on also forces the handicap switch to 1, while
                // keeping the stored proportionId and companyId.
                params.put("oddsChangesSwitch", "1");
                params.put("proportionId", oddsChanges.proportionId + "");
                params.put("handicapChangesSwitch", "1");
                if (oddsChanges.companyId == -1) {
                    params.put("companyId", -1 + "");
                } else {
                    params.put("companyId", oddsChanges.companyId + "");
                }

            }
        } else if (type == 4) {//开启关注的赛事推送，第3个开关
            GalaxyTracker.trackEvent("Column", "设置-仅开启我开启的");
            if (value == ErrorCodes.SWITCH_OFF) {
                params.put("watchMatchSwitch", "0");
            } else if (value == ErrorCodes.SWITCH_ON) {
                params.put("watchMatchSwitch", "1");
            }
        } else if (type == 5) {   //选择水位选项
            GalaxyTracker.trackEvent("Column", "设置-盘赔变动水位设置");
            // Selecting an option always turns the water-level and handicap switches on and sends
            // selectedProportionId. For example, a tapped option with pid 2 sends proportionId
            // "2".
            params.put("oddsChangesSwitch", "1");
            params.put("proportionId", selectedProportionId + "");
            params.put("handicapChangesSwitch", "1");
            if (oddsChanges.companyId == -1) {
                params.put("companyId", -1 + "");
            } else {
                params.put("companyId", oddsChanges.companyId + "");
            }
        } else {
            return;
        }
        // All types share one endpoint, and the server receives only the keys put above.
        Call<ApiBase> call = ApiClient.getApi().updateOddsChangesSetting(params);
        call.enqueue(new ApiCallback<ApiBase>() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onError(int code, String message) {
                // Same error handling as the free-trial request. Local state is left unchanged, so
                // the switches keep showing their old values.
                if (!AccountUtil.isFragmentInvalid(OddsSettingFragment.this)) {
                    showLoading(false);
                    if (code != ErrorCodes.NETWORK_ERROR) {
                        ToastUtil.show(message);
                    } else {
                        ToastUtil.show(R.string.default_network_error);
                    }
                }

            }

            @Override
            public void onSuccess(ApiBase result) {
                // On a SUCCESS code, the values just sent are parsed back out of params into
                // oddsChanges instead of refetching, and refreshViews then redraws. Any other code
                // only hides loading.
                if (!AccountUtil.isFragmentInvalid(OddsSettingFragment.this)) {
                    showLoading(false);
                    if (result.code == ErrorCodes.SUCCESS) {
                        if (type == 1) {
                            if (Integer.parseInt(params.get("mainSwitch")) == 1) {
                                tradeOddsEnabled = true;
                            } else {
                                tradeOddsEnabled = false;
                            }
                            oddsChanges.mainSwitch = Integer.parseInt(params.get("mainSwitch"));
                            PreferenceUtil.putBoolean("push_trade_odds_change_open", tradeOddsEnabled);
                            // Besides updating tradeOddsEnabled and its preference, a main-switch
                            // change posts GetSettingInfo for other subscribers.
                            EventBus.getDefault().post(new GetSettingInfo());
                        } else if (type == 2) {
                            oddsChanges.handicapChangesSwitch = Integer.parseInt(params.get("handicapChangesSwitch"));
                            oddsChanges.companyId = Long.parseLong(params.get("companyId"));
                            oddsChanges.oddsChangesSwitch = Integer.parseInt(params.get("oddsChangesSwitch"));
                            oddsChanges.proportionId = Long.parseLong(params.get("proportionId"));
                        } else if (type == 3) {
                            oddsChanges.handicapChangesSwitch = Integer.parseInt(params.get("handicapChangesSwitch"));
                            oddsChanges.companyId = Long.parseLong(params.get("companyId"));
                            oddsChanges.oddsChangesSwitch = Integer.parseInt(params.get("oddsChangesSwitch"));
                            oddsChanges.proportionId = Long.parseLong(params.get("proportionId"));
                        } else if (type == 4) {
                            oddsChanges.watchMatchSwitch = Integer.parseInt(params.get("watchMatchSwitch"));
                            // Posts the new watch-match flag, so other subscribers can follow the
                            // change without a refetch.
                            EventBus.getDefault().post(new WatchMatchChangeEvent(oddsChanges.watchMatchSwitch));
                        } else if (type == 5) {
                            oddsChanges.handicapChangesSwitch = Integer.parseInt(params.get("handicapChangesSwitch"));
                            oddsChanges.companyId = Long.parseLong(params.get("companyId"));
                            oddsChanges.oddsChangesSwitch = Integer.parseInt(params.get("oddsChangesSwitch"));
                            oddsChanges.proportionId = Long.parseLong(params.get("proportionId"));
                        }
                        refreshViews();
                    }

                }
            }
        });
    }
}
