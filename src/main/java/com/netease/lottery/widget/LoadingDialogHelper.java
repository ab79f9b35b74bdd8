/*
 * Wraps an AlertDialog that holds the loading layout and exposes its text view for the message.
 * The two constructors build the same dialog and differ only in whether touching outside cancels
 * it; the one-argument form never does. show sizes the window to 150 dp, centers it and clears its
 * background once the dialog is showing. dismiss does nothing when the activity is null or
 * finishing or the dialog is hidden.
 */
package com.netease.lottery.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.netease.lotterynews.R;
import com.netease.lottery.util.DeviceUtil;

public class LoadingDialogHelper {

    private Activity activity;
    private AlertDialog dialog;
    private TextView messageView;
    public LoadingDialogHelper(Activity activity, boolean canceledOnTouchOutside) {
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.loading_dialog_layout, null);
        messageView = contentView.findViewById(R.id.text);
        dialog = new AlertDialog.Builder(this.activity).create();
        dialog.setView(contentView);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public LoadingDialogHelper(Activity activity) {
        this.activity = activity;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.loading_dialog_layout, null);
        messageView = contentView.findViewById(R.id.text);
        dialog = new AlertDialog.Builder(this.activity).create();
        dialog.setView(contentView);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void dismiss() {
        if (activity != null && !activity.isFinishing()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public void setMessage(String msg) {
        // Can be called before or after show, since the text view belongs to the dialog from
        // construction.
        messageView.setText(msg);
    }

    public void show() {
        dialog.show();
        // The window attributes are applied after show, on every call.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DeviceUtil.dpToPx(activity, 150);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }
}
