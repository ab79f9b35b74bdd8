/*
 * Builds a dialog from an inflated layout, fills titles and texts where given, and shows it
 * centred at three quarters of the screen width on a transparent window. Each constructor wires
 * the close icon to dismiss and wraps the view in an AlertDialog; show and dismiss then act on
 * that dialog.
 */
package com.netease.lottery.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.netease.lottery.util.DeviceUtil;
import com.netease.lottery.util.UserUtil;
import com.netease.lotterynews.R;

public class QuestionDialog {
    private AlertDialog dialog;
    private ImageView closeButton;
    private TextView titleView;
    private TextView subtitleView;
    private TextView content1View;
    private TextView content2View;
    private Activity activity;

    /**
     * docId is a layout resource inflated as is. If the activity is unavailable the constructor
     * stops before creating anything, leaving dialog and activity null, so show() and dismiss()
     * then do nothing.
     */
    public QuestionDialog(Activity activity, int docId) {
        if (UserUtil.isActivityUnavailable(activity)) return;

        this.activity = activity;

        View view = LayoutInflater.from(this.activity).inflate(docId, null);

        closeButton = (ImageView) view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });

        dialog = new AlertDialog.Builder(this.activity).create();
        dialog.setView(view);
    }

    /**
     * Uses a fixed layout that must contain views with ids text, content1 and iv_close.
     */
    public QuestionDialog(Activity activity, String title, String content) {
        this.activity = activity;

        View view = LayoutInflater.from(this.activity).inflate(R.layout.dialog_beaboutto_question, null);

        titleView = (TextView) view.findViewById(R.id.text);
        titleView.setText(title);

        content1View = (TextView) view.findViewById(R.id.content1);
        content1View.setText(content);

        closeButton = (ImageView) view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });

        dialog = new AlertDialog.Builder(this.activity).create();
        dialog.setView(view);
    }

    /**
     * Like the constructor above, with a second fixed layout that must also hold text2 and
     * content2.
     */
    public QuestionDialog(Activity activity, String title, String content1, String subtitle, String content2) {
        this.activity = activity;

        View view = LayoutInflater.from(this.activity).inflate(R.layout.exp_question_dialog_layout, null);

        titleView = (TextView) view.findViewById(R.id.text);
        subtitleView = (TextView) view.findViewById(R.id.text2);
        content1View = (TextView) view.findViewById(R.id.content1);
        content2View = (TextView) view.findViewById(R.id.content2);
        titleView.setText(title);
        content1View.setText(content1);
        subtitleView.setText(subtitle);
        content2View.setText(content2);

        closeButton = (ImageView) view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });

        dialog = new AlertDialog.Builder(this.activity).create();
        dialog.setView(view);
    }

    /**
     * Skipped when the activity is finishing, and only a showing dialog is dismissed.
     */
    public void dismiss() {
        if ((activity != null) && !activity.isFinishing()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public void show() {
        if (dialog == null) return;
        dialog.show();

        // Window attributes are set once the dialog is shown. Example: on a screen 1080 px wide
        // the dialog becomes 810 px wide.
        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        float dialogwidth = DeviceUtil.getScreenWidth(activity) * 3 / 4;
        lp.width = (int) dialogwidth;
        lp.gravity = Gravity.CENTER;
        w.setAttributes(lp);
        // Replaces the default dialog window background so only the layout's own drawing shows.
        w.setBackgroundDrawableResource(android.R.color.transparent);
    }

}
