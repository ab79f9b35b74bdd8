/*
 * Lets a user pick one of the subscription products fetched from the server and pay for it with
 * one of three payment buttons. onCreate builds the views through initView, which wires the
 * listeners, restores the saved agreement flag and then starts the data load. A successful load
 * fills the description, tips, first-buy entry and product grid, and preselects the first product.
 * A pay click must first pass the agreement checkbox and then a login check before the selected
 * product id reaches PayManager. Through EventBus, a PayEvent either closes the page or reloads
 * it, and a login reloads it.
 */
package com.netease.lottery.dataservice.CrossTrade.CrossTradePay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.lottery.app.AppConfig;
import com.netease.lottery.app.ResultCode;
import com.netease.lottery.base.SwipeBackBaseActivity;
import com.netease.lottery.event.LoginEvent;
import com.netease.lottery.event.PayEvent;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.manager.SwitchManager;
import com.netease.lottery.manager.ToastManager;
import com.netease.lottery.manager.web.fragment.DefaultWebFragment;
import com.netease.lottery.model.ApiCrossTrade;
import com.netease.lottery.model.CrossProduct;
import com.netease.lottery.model.CrossTradeModel;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.network.ApiClient;
import com.netease.lottery.util.ActivityUtils;
import com.netease.lottery.util.NetworkUtils;
import com.netease.lottery.util.PreferenceUtils;
import com.netease.lotterynews.R;

import app.analytics2.GalaxyTracker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.netease.lottery.pay.PayManager;

import task.FirstBuyDialog;
import task.TaskDetailNavigator;

public class CrossTradePayActivity extends SwipeBackBaseActivity implements View.OnClickListener {

    private GridView gridView;

    /**
     * Product whose id is sent on payment; it is set to the first item on each successful load and
     * replaced on a grid tap. It stays null until a load succeeds, so the pay buttons do nothing
     * before then.
     */
    private CrossProduct selectedProduct;

    private CrossProductAdapter adapter;

    private ImageView back;

    private TextView wechatPay, aliPay, netease;

    private InputMethodManager inputMethodManager;

    private Context context;

    private TextView tips, desView, needPayNumTv, schemeDateTv, firstBuyTv, outride50wTv;

    /**
     * Mirrors the saved preference "is_read_user_recharge_agreement"; it is loaded in initView and
     * toggled in onClick, and the checkbox is always set to match it.
     */
    private boolean agreed = false; // 是否同意红彩用户购买协议

    private CheckBox isAgreeCheckBox; // 是否同意协议按钮

    private TextView isAgreeClause; // 红彩用户购买协议

    /**
     * Read from the launch intent extra of the same name (false if absent); onPayEvent uses it to
     * choose between finishing and reloading.
     */
    private boolean Instant_off;//支付完成后是否关闭当前页

    /**
     * Created in onCreate and set to null in onDestroy; every pay call checks it for null first.
     */
    private PayManager vPay;

    /**
     * Latest response data; the first-buy click listeners read this field when tapped, not when
     * they were created, so they see whatever the most recent load stored.
     */
    private CrossTradeModel crossTradeModel;

    /**
     * Without a network the method only shows a toast and sends no request, so the page keeps its
     * current content.
     */
    private void loadCrossTradeData() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastManager.showResource(R.string.default_network_error);
            return;
        }
        // On failure or error only a toast is shown, so views and the selected product from an
        // earlier load stay as they were.
        ApiClient.getApi().getCrossTrade(11).enqueue(new ApiCallback<ApiCrossTrade>() {
            @Override
            public void onFailure(String errorMsg) {
                ToastManager.show(errorMsg);
            }

            @Override
            public void onError(int status, String errorMsg) {
                if (status != ResultCode.NETWORK_ERROR) {
                    ToastManager.show(errorMsg);
                } else {
                    ToastManager.showResource(R.string.default_network_error);
                }
            }

            @Override
            public void onSuccess(ApiCrossTrade response) {
                // The field is replaced before the check below, so even a response with no
                // products overwrites the model while the views are left unchanged.
                crossTradeModel = response.data;
                // All view updates are skipped when the data is null or the product list is empty.
                if (crossTradeModel != null && crossTradeModel.getSubscribeProductVoList() != null && !crossTradeModel.getSubscribeProductVoList().isEmpty()) {
                    // The description is only written when it is non-empty, so an empty one keeps
                    // the text already shown.
                    if (!TextUtils.isEmpty(crossTradeModel.getDesc())) {
                        desView.setText(crossTradeModel.getDesc());
                    }
                    if (!TextUtils.isEmpty(crossTradeModel.getTips())) {
                        tips.setVisibility(View.VISIBLE);
                        tips.setText(crossTradeModel.getTips());
                    } else {
                        tips.setVisibility(View.GONE);
                    }
                    // The first-buy entry is shown only when both a task type and a task detail
                    // are present; an unrecognised type falls to default and hides it again.
                    if (!TextUtils.isEmpty(crossTradeModel.getOperationTaskType()) && crossTradeModel.getTaskDetail() != null) {
                        firstBuyTv.setVisibility(View.VISIBLE);
                        switch (crossTradeModel.getOperationTaskType()) {
                            case "un_finish":
                                firstBuyTv.setText("首购优惠");
                                // the first-buy dialog pops up automatically only once per user
                                if (PreferenceUtils.getBoolean("is_show_firstbuy_dialog" + ActivityUtils.getUserId(), true)) {
                                    FirstBuyDialog.show((Activity) context, crossTradeModel.getTaskDetail());
                                    PreferenceUtils.putBoolean("is_show_firstbuy_dialog" + ActivityUtils.getUserId(), false);
                                }
                                firstBuyTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        GalaxyTracker.logEvent("Column", "交叉盘首购优惠");
                                        FirstBuyDialog.show((Activity) context, crossTradeModel.getTaskDetail());
                                    }
                                });
                                break;
                            // These three states differ only in their label; each opens the task
                            // detail page instead of the dialog.
                            case "stating":
                                firstBuyTv.setText("首购优惠进行中");
                                firstBuyTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        GalaxyTracker.logEvent("Column", "交叉盘首购优惠");
                                        TaskDetailNavigator.open((Activity) context, crossTradeModel.getTaskDetail());
                                    }
                                });
                                break;
                            case "finish":
                                firstBuyTv.setText("首购优惠待领取");
                                firstBuyTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        GalaxyTracker.logEvent("Column", "交叉盘首购优惠");
                                        TaskDetailNavigator.open((Activity) context, crossTradeModel.getTaskDetail());
                                    }
                                });
                                break;
                            case "fetch":
                                firstBuyTv.setText("首购优惠已领取");
                                firstBuyTv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        GalaxyTracker.logEvent("Column", "交叉盘首购优惠");
                                        TaskDetailNavigator.open((Activity) context, crossTradeModel.getTaskDetail());
                                    }
                                });
                                break;
                            default:
                                firstBuyTv.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        firstBuyTv.setVisibility(View.GONE);
                    }

                    // A new adapter is built on every load, replacing the old one, so any earlier
                    // highlight in the grid is dropped.
                    adapter = new CrossProductAdapter(context);
                    adapter.setData(crossTradeModel.getSubscribeProductVoList());
                    // Non-empty credit tips show the notice and disable the grid items; otherwise
                    // the notice is hidden and the items are enabled.
                    if (!TextUtils.isEmpty(crossTradeModel.getCreditTips())) {
                        outride50wTv.setVisibility(View.VISIBLE);
                        outride50wTv.setText(crossTradeModel.getCreditTips());
                        adapter.setItemsEnabled(false);
                    } else {
                        outride50wTv.setVisibility(View.GONE);
                        adapter.setItemsEnabled(true);
                    }
                    gridView.setAdapter(adapter);
                    // The first product becomes the selection, so the price line always reflects
                    // index 0 after a load.
                    selectedProduct = crossTradeModel.getSubscribeProductVoList().get(0);
                    updateProductInfo(selectedProduct);
                }
            }
        });
    }

    /**
     * A null activity is ignored; the flag travels as the intent extra "Instant_off" and is read
     * back in onCreate.
     */
    public static void launch(Activity activity, boolean Instant_off) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CrossTradePayActivity.class);
        intent.putExtra("Instant_off", Instant_off);
        activity.startActivity(intent);
    }

    /**
     * This method finds the views and wires their listeners before the last step, the data load,
     * starts.
     */
    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        desView = (TextView) findViewById(R.id.cross_trade_des_tv);
        tips = (TextView) findViewById(R.id.expirationDate);
        needPayNumTv = (TextView) findViewById(R.id.need_pay_num_tv);
        schemeDateTv = (TextView) findViewById(R.id.scheme_date_tv);
        firstBuyTv = (TextView) findViewById(R.id.firstBuy_entrance_tv);
        outride50wTv = (TextView) findViewById(R.id.outride_50w_tv);
        back.setOnClickListener(this);

        gridView = (GridView) findViewById(R.id.grid_view);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The old highlight is cleared before the tapped cell is marked. The product is
                // taken from the cell's view tag, so the selection follows the holder bound to
                // that cell.
                adapter.clearSelection();
                CrossProductAdapter.ViewHolder viewHolder = (CrossProductAdapter.ViewHolder) view.getTag();
                viewHolder.select();
                selectedProduct = viewHolder.product;
                updateProductInfo(selectedProduct);
            }
        });
        wechatPay = (TextView) findViewById(R.id.vWechatPay);
        wechatPay.setOnClickListener(this);
        aliPay = (TextView) findViewById(R.id.vAliPay);
        aliPay.setOnClickListener(this);
        netease = (TextView) findViewById(R.id.vNeteasePay);
        netease.setOnClickListener(this);

        isAgreeCheckBox = (CheckBox) findViewById(R.id.is_agree);
        // The checkbox starts from the saved preference, so the agreement carries over to later
        // launches.
        agreed = PreferenceUtils.getBoolean("is_read_user_recharge_agreement", false);
        isAgreeCheckBox.setChecked(agreed);
        isAgreeCheckBox.setOnClickListener(this);
        isAgreeClause = (TextView) findViewById(R.id.is_agree_clause);
        isAgreeClause.setOnClickListener(this);

        // WeChat Pay is visible only when isWeXinPayOff returns true, and Alipay only when
        // isAliPayAnOff does; the third pay button is never hidden here.
        if (SwitchManager.isWeXinPayOff()) {
            wechatPay.setVisibility(View.VISIBLE);
        } else {
            wechatPay.setVisibility(View.GONE);
        }
        if (SwitchManager.isAliPayAnOff()) {
            aliPay.setVisibility(View.VISIBLE);
        } else {
            aliPay.setVisibility(View.GONE);
        }

        loadCrossTradeData();
    }

    /**
     * A null product is ignored. For example, with formatted price "10" and count "5" the line
     * reads "需支付：10元 5组". The expiration text is only overwritten when it is non-empty.
     */
    public void updateProductInfo(CrossProduct product) {
        if (product != null) {
            needPayNumTv.setText("需支付：" + ActivityUtils.formatNumber(product.getPrice()) + "元 " + ActivityUtils.formatNumber(product.getDataCount()) + "组");
            if (!TextUtils.isEmpty(product.getExpirationDate())) {
                schemeDateTv.setText(product.getExpirationDate());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crosstrade_pay);
        inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // context and vPay are set before initView because initView starts the load, and its
        // callbacks use context.
        context = this;
        vPay = new PayManager(this);
        initView();

        // Read after initView, which is fine because it is only used by onPayEvent, and events can
        // only arrive once registration on the next line is done.
        Instant_off = getIntent().getBooleanExtra("Instant_off", false);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing vPay makes any late pay click skip the payment call.
        vPay = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initPageInfo() {
        super.initPageInfo();
        getPageInfo()._pt = "交叉盘充值页";
    }

    @Override
    public void onClick(View v) {
        // The first switch only gates the three pay buttons: it returns with a toast while the
        // checkbox is unchecked. Back, the checkbox and the agreement link pass through to the
        // second switch.
        switch (v.getId()) {
            case R.id.vWechatPay:
            case R.id.vAliPay:
            case R.id.vNeteasePay:
                if (!isAgreeCheckBox.isChecked()) {
                    ToastManager.show("请先阅读购买协议");
                    return;
                }
                break;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.is_agree:
                // The stored flag is toggled, not read from the checkbox, and then pushed back to
                // both the checkbox and the preference so the three stay in sync.
                agreed = !agreed;
                PreferenceUtils.putBoolean("is_read_user_recharge_agreement", agreed);
                isAgreeCheckBox.setChecked(agreed);
                break;
            case R.id.is_agree_clause:
                DefaultWebFragment.open(context, "《红彩用户购买协议》", AppConfig.BASE_URL + "html/rechargeagreement-android.html");
                break;
            case R.id.vWechatPay:
                // A user who is not logged in is sent to login without paying; a later login
                // reloads the page through loginMessage.
                if (!ActivityUtils.isLogin()) {
                    LoginActivity.start(this, getPageInfo().createLinkInfo("", "10"));
                    return;
                }
                if (vPay != null && selectedProduct != null) {
                    // The three pay buttons differ only in the first argument (3, 2 or 4); the
                    // product id and the other arguments are the same for each.
                    vPay.pay(3, selectedProduct.getSubscribeProductId(), 0, 2);
                }
                break;
            case R.id.vAliPay:
                if (!ActivityUtils.isLogin()) {
                    LoginActivity.start(this, getPageInfo().createLinkInfo("", "10"));
                    return;
                }
                if (vPay != null && selectedProduct != null) {
                    vPay.pay(2, selectedProduct.getSubscribeProductId(), 0, 2);
                }
                break;
            case R.id.vNeteasePay:
                if (!ActivityUtils.isLogin()) {
                    LoginActivity.start(this, getPageInfo().createLinkInfo("", "10"));
                    return;
                }
                if (vPay != null && selectedProduct != null) {
                    vPay.pay(4, selectedProduct.getSubscribeProductId(), 0, 2);
                }
            default:
                break;
        }
    }

    /**
     * Reacts to every PayEvent, whatever its contents: with Instant_off set the page closes,
     * otherwise the product data is fetched again.
     */
    @Subscribe
    public void onPayEvent(PayEvent payEvent) {
        if (Instant_off) {
            finish();
        } else {
            loadCrossTradeData();
        }
    }

    /**
     * Only an event whose isLogin is true triggers a reload; a null event, a null flag or a logout
     * is ignored.
     */
    @Subscribe
    public void loginMessage(LoginEvent event) {
        if (event != null && event.isLogin != null) {
            if (event.isLogin) {//登录
                loadCrossTradeData();
            }
        }
    }
}
