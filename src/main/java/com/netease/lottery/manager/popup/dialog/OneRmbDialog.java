/*
 * Shows a popup whose main button redeems an offer through the getOneRmbExperience request. create
 * parses the content's bizPojo JSON into title, content and hint texts, and onCreate binds the
 * layout before initViews fills it and wires the clicks. The main button redeems at once. The
 * close view first asks for confirmation in a NormalDialog that either dismisses this popup or
 * redeems as well. A successful reply with a message shows a toast and dismisses the popup, while
 * a failure shows an error toast and leaves the popup open.
 */
package com.netease.lottery.manager.popup.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.lottery.app.ErrorCodes;
import com.netease.lottery.databinding.DialogOneRmbBinding;
import com.netease.lottery.manager.ToastHelper;
import com.netease.lottery.model.ApiOneRMBExperience;
import com.netease.lottery.model.BaseModel;
import com.netease.lottery.model.DialogMetaModel;
import com.netease.lottery.model.DialogModel;
import com.netease.lottery.normal.Dialog.NormalDialog;
import com.netease.lottery.network.BaseCallback;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.widget.LoadingDialogHelper;
import com.netease.lotterynews.R;

public class OneRmbDialog extends PopupDialog implements View.OnClickListener {
    private final OneRmbDialogData data;
    private DialogOneRmbBinding binding;
    TextView contentText;
    TextView titleText;
    TextView button;
    ImageView closeButton;
    private final Activity activity;
    private final DialogModel model;
    private final Runnable callback;

    private OneRmbDialog(Activity activity, DialogModel model, OneRmbDialogData data, Runnable callback) {
        super(activity, R.style.NormalDialog);
        this.activity = activity;
        this.model = model;
        this.data = data;
        this.callback = callback;
    }

    /**
     * No seen-key bookkeeping happens here. It returns null for a missing model, meta or content,
     * or when parsing throws; a null data object is still accepted and checked in initViews and
     * the close handler.
     */
    public static PopupDialog create(Activity activity, DialogModel dialogModel, Runnable popupWillShow) {
        if (dialogModel == null) {
            return null;
        }

        try {
            DialogMetaModel model = dialogModel.dialogMeta;
            if (model == null || model.diaglogContent == null) {
                return null;
            }

            OneRmbDialogData data = new Gson().fromJson(model.diaglogContent.bizPojo, OneRmbDialogData.class);
            return new OneRmbDialog(activity, dialogModel, data, popupWillShow);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void redeemCoupon() {
        // The callback runs before the request on every redeem attempt, including a retry after a
        // failure and a redeem from the confirmation dialog.
        if (callback != null) {
            callback.run();
        }
        // A new loading dialog is made for each attempt and dismissed in onSuccess and
        // onFailureDetail.
        final LoadingDialogHelper loadingDialog = new LoadingDialogHelper(activity);
        loadingDialog.show();
        RetrofitClient.getApiService().getOneRmbExperience().enqueue(new BaseCallback<ApiOneRMBExperience>() {
            @Override
            public void onSuccess(ApiOneRMBExperience data) {
                loadingDialog.dismiss();
                // A reply without a message dismisses the loading dialog but keeps the popup open
                // and shows no toast.
                if (data == null || data.data == null || TextUtils.isEmpty(data.data.msg)) {
                    return;
                }
                //领取成功
                ToastHelper.showToast(data.data.msg);
                dismiss();
            }

            @Override
            public void onFailureMessage(String message) {

            }

            @Override
            public void onFailureDetail(int code, String message) {
                //领取失败
                loadingDialog.dismiss();
                // A code equal to ErrorCodes.failCode shows the stored default network error text,
                // and any other code shows the server's message. In both cases the popup stays
                // open, so the button can be pressed again.
                if (code != ErrorCodes.failCode) {
                    ToastHelper.showToast(message); //toast提示
                } else {
                    ToastHelper.showToastById(R.string.default_network_error);
                }
            }
        });
    }

    /**
     * Runs from onCreate after the binding fields are set; with null data both texts keep their
     * layout values.
     */
    protected void initViews() {
        button.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        if (data != null) {
            contentText.setText(data.content);
            titleText.setText(data.title);
        }
    }

    @Override
    public void onClick(View v) {
        // The close view does not dismiss directly. It opens a confirmation whose message is the
        // hint; its negative button dismisses this popup (dismiss resolves to OneRmbDialog from
        // inside the anonymous listener), and its positive button redeems.
        switch (v.getId()) {
            case R.id.button:
                redeemCoupon();
                break;
            case R.id.close:
                new NormalDialog.NormalDialogBuilder(getContext())
                        .setTitle(getContext().getString(R.string.warm_prompt))
                        .setMessage(data != null ? data.hint : null)
                        .setNegativeButton("确认放弃", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        })
                        .setPositiveButton("领取优惠", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                redeemCoupon();
                            }
                        })
                        .build()
                        .show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogOneRmbBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        contentText = binding.content;
        titleText = binding.title;
        button = binding.button;
        closeButton = binding.close;

        initViews();
    }

    /**
     * Gson target for bizPojo; hint appears only in the close confirmation.
     */
    static class OneRmbDialogData extends BaseModel {
        public String content;
        public String title;

        public String hint;
    }
}
