/*
 * Tells a logged-in user that a data service was opened and offers to open the push settings.
 * showIfNeeded builds and shows the dialog only while the per-type flag "DataServiceType_<type>"
 * is false, and either button stores the checkbox state into that flag, so a checked box stops
 * later prompts. When rememberChoice is true, the showing and each button press are also reported
 * to DataServiceTracker.
 */
package com.netease.lottery.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.netease.lottery.dataservice.DataServiceTracker;
import com.netease.lottery.my.setting.MyPushActivity;
import com.netease.lottery.util.SpUtil;
import com.netease.lottery.util.UserUtil;
import com.netease.lotterynews.R;

public class ServiceOpenDialog {

    private Activity activity;

    private TextView messageView;
    private CheckBox showAgainCheckBox;
    private AlertDialog dialog;
    private int serviceType;
    private boolean rememberChoice;

    public ServiceOpenDialog(Activity activity, int serviceType, boolean rememberChoice) {
        this.activity = activity;
        this.serviceType = serviceType;
        this.rememberChoice = rememberChoice;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.service_dialog_layout, null);
        messageView = contentView.findViewById(R.id.text);
        showAgainCheckBox = contentView.findViewById(R.id.cb_isShow);
        // Types 2, 3, 4 and 6 have titles; any other type leaves the title empty in the message.
        String serviceTypeTitle = "";
        if (serviceType == 2) {
            serviceTypeTitle = "交叉盘服务";
        } else if (serviceType == 3) {
            serviceTypeTitle = "五星指数服务";
        } else if (serviceType == 4) {
            serviceTypeTitle = "盘赔提醒服务";
        } else if (serviceType == 6) {
            serviceTypeTitle = "红彩指数服务";
        }
        messageView.setText("您已开通" + serviceTypeTitle + "，去设置相关推送提醒吧！");
        dialog = new AlertDialog.Builder(activity)
                .setView(contentView)
                .setTitle("")
                .setPositiveButton("去设置", (dialog, which) -> {
                    if (this.rememberChoice) {
                        DataServiceTracker.clickSuccessDialog(this.serviceType, true);
                    }
                    saveCheckState();
                    // Types 2, 3 and 6 open the push settings screen; type 4 and any other type
                    // only save the flag.
                    if (this.serviceType == 2) {
                        MyPushActivity.start(this.activity);
                    } else if (this.serviceType == 3) {
                        MyPushActivity.start(this.activity);
                    } else if (this.serviceType == 4) {

                    } else if (this.serviceType == 6) {
                        MyPushActivity.start(this.activity);
                    }
                }).setNegativeButton(R.string.cancel, (dialog, which) -> {
                    // Cancel also saves the checkbox, so a checked box suppresses later prompts
                    // whichever button is pressed.
                    if (ServiceOpenDialog.this.rememberChoice) {
                        DataServiceTracker.clickSuccessDialog(ServiceOpenDialog.this.serviceType, false);
                    }
                    saveCheckState();
                })
                .create();
    }

    private void saveCheckState() {
        // Types 2 and 3 share their flag: saving either one writes both keys, so answering one
        // prompt also settles the other. For type 6 the extra write repeats the same key.
        SpUtil.putBoolean("DataServiceType_" + serviceType, showAgainCheckBox.isChecked());
        if (serviceType == 2) {
            SpUtil.putBoolean("DataServiceType_3", showAgainCheckBox.isChecked());
        } else if (serviceType == 3) {
            SpUtil.putBoolean("DataServiceType_2", showAgainCheckBox.isChecked());
        } else if (serviceType == 4) {

        } else if (serviceType == 6) {
            SpUtil.putBoolean("DataServiceType_6", showAgainCheckBox.isChecked());
        }
    }

    public static ServiceOpenDialog show(Activity activity, int serviceType) {
        // Always passes rememberChoice false, so nothing is sent to DataServiceTracker.
        ServiceOpenDialog openDialog = ServiceOpenDialog.showIfNeeded(activity, serviceType, false);
        return openDialog;
    }

    /**
     * Returns null without showing when UserUtil.isLogin is false or the type's flag is already
     * set.
     */
    public static ServiceOpenDialog showIfNeeded(Activity activity, int serviceType, boolean rememberChoice) {
        if (UserUtil.isLogin(activity)) {
            // The flag defaults to false, so a type never answered before is shown.
            if (!SpUtil.getBoolean("DataServiceType_" + serviceType, false)) {
                ServiceOpenDialog openDialog = new ServiceOpenDialog(activity, serviceType, rememberChoice);
                openDialog.showDialog();
                // Tracked only after the dialog has been shown.
                if (rememberChoice) {
                    DataServiceTracker.showOpenSuccessPopup(serviceType);
                }
                return openDialog;
            }
        }
        return null;
    }

    public void showDialog() {
        // Skips show when the dialog is already visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

}
