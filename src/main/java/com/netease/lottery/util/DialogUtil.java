/*
 * Shows confirmation dialogs: two built on the platform AlertDialog and one on the app's
 * NormalDialog builder. Each method builds and shows its dialog immediately, so the context passed
 * in must be able to host a window. The unbind-phone dialog sends its positive button to
 * UpdatePhoneNumberActivity.
 */
package com.netease.lottery.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.netease.lottery.my.setting.UpdatePhoneNumberActivity;
import com.netease.lottery.normal.Dialog.NormalDialog;

public class DialogUtil {
    public static void showConfirmDialog(Context context, String msg, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        // The cancel button has an empty listener. AlertDialog closes itself after a button click,
        // so this click only dismisses the dialog.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("开通", listener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public static void showAlertDialog(Context context, String title, String message, String cancel, String ok,
                                 boolean canCancle, DialogInterface.OnClickListener okListener,
                                 DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(canCancle);
        // The negative button appears only when both a label and a listener are given; otherwise
        // the dialog shows just the positive button.
        if(!TextUtils.isEmpty(cancel) && cancelListener != null) {
            builder.setNegativeButton(cancel, cancelListener);
        }
        builder.setPositiveButton(ok, okListener);

        AlertDialog dialog = builder.create();
        dialog.show();
    }


    private static void onCancelClick(View v) {
    }

    private static void gotoUnbindPhone(Context context, View v) {
        // The context is cast to Activity, so this dialog must be shown from an Activity context
        // or the click throws ClassCastException.
        UpdatePhoneNumberActivity.launch((Activity) context);
    }

    public static void showUnbindPhoneDialog(Context context) {
        NormalDialog.NormalDialogBuilder builder = new NormalDialog.NormalDialogBuilder(context);
        builder.setMessage("未绑定手机号");
        builder.setNegativeButton("取消", v -> onCancelClick(v));
        builder.setPositiveButton("去绑定", v -> gotoUnbindPhone(context, v));
        builder.build().show();
    }
}
