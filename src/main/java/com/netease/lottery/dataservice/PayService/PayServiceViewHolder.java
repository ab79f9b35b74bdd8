/*
 * Shows one paid product row in a list and handles its actions. bindData fills the title,
 * description and action button from a PayServiceModel according to its order status, and installs
 * the button listener that picks a flow by product and status. Status 1 (free trial) and status 4
 * first need a bound phone, then call the API through applyTrial or openProduct. Other statuses
 * open DataPayFragment, and product 11 always opens CrossTradePayActivity. A successful API call
 * switches the button to the renewal label, sets orderStatus to 3 and posts a PayServiceEvent,
 * while tapping the row itself only navigates for products 3 and 6.
 */
package com.netease.lottery.dataservice.PayService;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.ASMPrivacyUtil;
import com.netease.lottery.app.AppConstants;
import com.netease.lottery.dataservice.CrossTrade.CrossTradePay.CrossTradePayActivity;
import com.netease.lottery.dataservice.DataPayFragment;
import com.netease.lottery.event.PayServiceEvent;
import com.netease.lottery.manager.ToastManager;
import com.netease.lottery.model.ApiBase;
import com.netease.lottery.model.ApiPresentDays;
import com.netease.lottery.model.PayServiceModel;
import com.netease.lottery.my.setting.UpdatePhoneNumberActivity;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.network.ApiClient;
import com.netease.lottery.util.ActivityNavigator;
import com.netease.lottery.util.ActivityUtils;
import com.netease.lottery.util.NetworkUtil;
import com.netease.lottery.widget.TrialResultDialog;
import com.netease.lottery.widget.recycleview.BaseViewHolder;
import com.netease.lotterynews.R;

import app.analytics2.GalaxyTracker;

public class PayServiceViewHolder extends BaseViewHolder<PayServiceModel> {

    @Bind(R.id.tv_hit)
    TextView title;
    @Bind(com.bun.miitmdid.R.id.content)
    TextView content;
    @Bind(R.id.open)
    TextView open;
    @Bind(R.id.open_date)
    TextView openDate;


    /**
     * Owning fragment, supplying the activity for dialogs, toasts and navigation and the page info
     * used to build link info.
     */
    private PayServiceFragment fragment;
    /**
     * Written by bindData on the UI thread and again by the API success callbacks.
     */
    private volatile int orderStatus;
    /**
     * Last model passed to bindData, or null if bindData has not run with a non-null model yet.
     */
    private PayServiceModel model;

    public PayServiceViewHolder(PayServiceFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row can be tapped before any model is bound, so the click does nothing then.
                if (model == null) {
                    return;
                }

                // Only products 3 and 6 have a row target, each with its own navigation code;
                // every other product ignores the row tap.
                switch (model.productId) {
                    case 3:
                        ActivityNavigator.navigate(fragment.getActivity(), 22, null, fragment.getPageInfo().createLinkInfo());
                        break;
                    case 6:
                        ActivityNavigator.navigate(fragment.getActivity(), 27, null, fragment.getPageInfo().createLinkInfo());
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Logs a "Personal" analytics event whose section name is chosen from the order status and
     * product id. For statuses 2 to 4 it also resets the button label.
     */
    private void reportOrderStatus(PayServiceModel model) {
        if (model == null) {
            return;
        }

        // Tracking must not break the click flow, so any exception here is printed and swallowed.
        try {
            String section = "";

            // For status 1 the label is left untouched and only the section is chosen. Products
            // outside 2, 3, 4 and 6 leave section empty, so nothing is logged.
            if (model.orderStatus == 1) {

                switch (model.productId) {
                    case 2:
                        section = "我的交叉盘-免费试用";
                        break;
                    case 3:
                        section = "我的澳彩五星指数-免费试用";
                        break;
                    case 4:
                        section = "我的盘赔变动服务-免费试用";
                        break;
                    case 6:
                        section = "我的红彩指数-免费试用";
                        break;
                    default:
                        break;
                }
            } else if (model.orderStatus == 2) {

                open.setText("开通");

                switch (model.productId) {
                    case 2:
                        section = "我的交叉盘-开通";
                        break;
                    case 3:
                        section = "我的澳彩五星指数-开通";
                        break;
                    case 4:
                        section = "我的盘赔变动服务-开通";
                        break;
                    case 6:
                        section = "我的红彩指数-开通";
                        break;
                    default:
                        break;
                }
            } else if (model.orderStatus == 3) {

                open.setText("续费");

                switch (model.productId) {
                    case 2:
                        section = "我的交叉盘-续费";
                        break;
                    case 3:
                        section = "我的澳彩五星指数-续费";
                        break;
                    case 4:
                        section = "我的盘赔变动服务-续费";
                        break;
                    case 6:
                        section = "我的红彩指数-续费";
                        break;
                    default:
                        break;
                }
            } else if (model.orderStatus == 4) {

                // Status 4 maps only products 3 and 6, and reuses their renewal section names. For
                // example, product 2 with status 4 logs nothing.
                open.setText("返有效期");

                switch (model.productId) {
                    case 3:
                        section = "我的澳彩五星指数-续费";
                        break;
                    case 6:
                        section = "我的红彩指数-续费";
                        break;
                    default:
                        break;
                }
            }

            // An empty section means no product/status match, so the event is skipped.
            if (!TextUtils.isEmpty(section)) {
                GalaxyTracker.logEvent("Personal", section);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a dialog asking the user to bind a phone. Cancel just closes it, and the positive
     * button opens UpdatePhoneNumberActivity from the fragment's activity.
     */
    private void showBindPhoneDialog() {
        if (fragment == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle("免费试用需绑定常用手机号");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(fragment.getActivity(), UpdatePhoneNumberActivity.class);
                Activity activity = fragment.getActivity();
                if (!(activity instanceof Activity) && !ASMPrivacyUtil.hasFlag(intent, Intent.FLAG_ACTIVITY_NEW_TASK)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                activity.startActivity(intent);
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Asks for confirmation, with msg as the body and onClickListener on the positive button. If
     * no phone is bound, it shows the bind-phone dialog instead, and the title argument is not
     * applied to the dialog.
     */
    public void showConfirmDialog(String title, String msg, DialogInterface.OnClickListener onClickListener) {
        if (TextUtils.isEmpty(ActivityUtils.getBoundPhone())) {
            showBindPhoneDialog();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setMessage(msg);
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setPositiveButton("开通", onClickListener);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Requests a free trial for trialProductId. When the network is down it only shows the stock
     * network-error toast and sends nothing.
     */
    private void applyTrial(long trialProductId) {

        if (!NetworkUtil.isNetworkAvailable(fragment.getActivity())) {
            ToastManager.showToastRes(R.string.default_network_error);
            return;
        }

        ApiClient.getApi().applyTrial(trialProductId).enqueue(new ApiCallback<ApiBase>() {
            @Override
            public void onSuccess(ApiBase obj) {

                // The binder's unbind nulls open, so a response arriving after that skips the
                // whole update, including the event and the result dialog.
                if (open != null) {
                    open.setText("续费");
                    // Only the volatile field moves to 3. model.orderStatus, which the button
                    // listener reads, keeps its bound value until bindData runs again.
                    orderStatus = 3;
                    org.greenrobot.eventbus.EventBus.getDefault().post(new PayServiceEvent());
                    // The result dialog is chosen by the bound product id, not by the trial id
                    // sent in the request.
                    TrialResultDialog.show(fragment.getActivity(), model.productId);
                }
            }

            @Override
            public void onMessage(String message) {

            }

            @Override
            public void onFailure(int error, String message) {

                // Server errors show the server's own message. The network-error code instead gets
                // the stock network-error string.
                if (error != AppConstants.NETWORK_ERROR_CODE) {
                    ToastManager.showToast(message);
                } else {
                    ToastManager.showToastRes(R.string.default_network_error);
                }
            }

        });
    }

    /**
     * Claims present days for productId through receivePresentDays. It is reached from the
     * status-4 confirmation, and on success it behaves like applyTrial but shows a success toast
     * instead of the trial dialog.
     */
    public void openProduct(int productId) {

        if (!NetworkUtil.isNetworkAvailable(fragment.getActivity())) {
            ToastManager.showToastRes(R.string.default_network_error);
            return;
        }

        ApiClient.getApi().receivePresentDays(productId).enqueue(new ApiCallback<ApiPresentDays>() {
            @Override
            public void onSuccess(ApiPresentDays obj) {

                if (open != null) {
                    open.setText("续费");
                    orderStatus = 3;
                    org.greenrobot.eventbus.EventBus.getDefault().post(new PayServiceEvent());
                    ToastManager.showToast("开通成功");
                }
            }

            @Override
            public void onMessage(String message) {

            }

            @Override
            public void onFailure(int error, String message) {

                if (error != AppConstants.NETWORK_ERROR_CODE) {
                    ToastManager.showToast(message);
                } else {
                    ToastManager.showToastRes(R.string.default_network_error);
                }
            }

        });
    }


    /**
     * A null model is ignored and the previous binding stays in place, because this return comes
     * before model, labels or listener are touched.
     */
    @Override
    public void bindData(PayServiceModel model) {

        if (model == null) {
            return;
        }

        this.model = model;

        title.setText(model.productName);
        content.setText(this.model.description);
        orderStatus = model.orderStatus;

        // Statuses 1 to 4 each set a button label. Any other status leaves the label and openDate
        // visibility as they were from an earlier bind of this recycled holder.
        if (orderStatus == 1) {
            open.setText("免费试用");
            openDate.setVisibility(View.GONE);
        } else if (orderStatus == 2) {
            openDate.setVisibility(View.GONE);
            open.setText("开通");
        } else if (orderStatus == 3) {
            open.setText("续费");
            // With status 3 and an empty expiration, openDate is neither filled nor hidden, so it
            // keeps its earlier text and visibility.
            if (!TextUtils.isEmpty(this.model.expiration)) {
                openDate.setText(this.model.expiration);
                openDate.setVisibility(View.VISIBLE);
            }
        } else if (orderStatus == 4) {
            open.setText("返有效期");
            openDate.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind and reads the holder's model at click time, so a
        // tap always acts on the most recently bound row.
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                reportOrderStatus(PayServiceViewHolder.this.model);

                // Product 11 takes the cross-trade payment screen whatever its status.
                if (PayServiceViewHolder.this.model.productId == 11) {
                    CrossTradePayActivity.launch(fragment.getActivity(), false);
                } else {

                    if (PayServiceViewHolder.this.model.orderStatus == 1) {

                        if (TextUtils.isEmpty(ActivityUtils.getBoundPhone())) {
                            showBindPhoneDialog();
                        } else {

                            // A trialProductId of 0 means no trial product, so the tap does
                            // nothing beyond the analytics event.
                            if(PayServiceViewHolder.this.model.trialProductId != 0){
                                applyTrial(PayServiceViewHolder.this.model.trialProductId);
                            }
                        }
                    } else if (PayServiceViewHolder.this.model.orderStatus == 4) {

                        if (TextUtils.isEmpty(ActivityUtils.getBoundPhone())) {
                            showBindPhoneDialog();
                        } else {
                            // model.expiration is shown as the confirmation body, and confirming
                            // claims present days for this product.
                            showConfirmDialog("免费试用需绑定常用手机号", PayServiceViewHolder.this.model.expiration, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    openProduct(PayServiceViewHolder.this.model.productId);
                                }
                            });
                        }

                    } else {

                        // Products 3 and 6 pass a fixed value into the link info and all others
                        // pass null. For example, product 4 with status 2 opens DataPayFragment
                        // with a null value.
                        String abtestValue = null;

                        if (PayServiceViewHolder.this.model.productId == 3) {
                            abtestValue = "10";
                        } else if(PayServiceViewHolder.this.model.productId == 6) {
                            abtestValue = "9";
                        }

                        DataPayFragment.start(fragment.getActivity(),
                                fragment.getPageInfo().createLinkInfo(null, abtestValue),
                                false, PayServiceViewHolder.this.model.productId);
                    }
                }
            }
        });
    }
}
