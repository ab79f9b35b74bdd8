/*
 * Shows an upgrade prompt with a version line, a subtitle, scrolling notes and a "don't remind"
 * checkbox. The confirm button passes the click to the caller's listener, while the close button
 * dismisses the dialog and also finishes the host activity. The checkbox writes its inverted state
 * to the "is_show_exitapp_version_dialog" preference as soon as it changes. The back key closes
 * the dialog only after more than 300 ms have passed since onStart.
 */
package com.netease.lottery.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.lottery.databinding.DialogUpgradeExitBinding;
import com.netease.lottery.util.SpUtil;
import com.netease.lotterynews.R;

public class UpgradeExitDialog extends Dialog implements View.OnClickListener {
    private final String title;
    TextView subtitleView;
    TextView titleView;
    TextView contentView;
    TextView confirmButton;
    ImageView closeButton;
    CheckBox dontRemindBox;
    private boolean dontRemind = false;

    private final String content;
    private String subtitle;
    private final Activity activity;
    private final View.OnClickListener confirmListener;

    UpgradeExitDialog(Activity activity, String title, String subtitle, String content, View.OnClickListener listener) {
        super(activity, R.style.NormalDialog);
        this.activity = activity;
        this.content = content;
        this.subtitle = subtitle;
        this.title = title;
        this.confirmListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Chooses the action by view id. The confirm listener receives the clicked view, and the
        // dialog stays open unless that listener closes it.
        switch (v.getId()) {
            case R.id.button: {
                if (null != confirmListener) {
                    confirmListener.onClick(v);
                }
                break;
            }
            case R.id.close: {
                dismiss();
                activity.finish();
                break;
            }
        }
    }

    protected void setupViews() {
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());

        titleView.setText(title);
        contentView.setText(content);
        subtitleView.setText(subtitle);

        dontRemindBox.setText("不再提示");
        dontRemindBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dontRemind = isChecked;
                // Saves the opposite of the box state on every change, not on close: checked saves
                // false and unchecked saves true.
                SpUtil.putBoolean("is_show_exitapp_version_dialog", !dontRemind);
            }
        });
    }

    private DialogUpgradeExitBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogUpgradeExitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        subtitleView = binding.title;
        titleView = binding.versionName;
        contentView = binding.content;
        confirmButton = binding.button;
        closeButton = binding.close;
        dontRemindBox = binding.checkbox;

        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    // Ignore back presses arriving right after the dialog was shown
                    if (System.currentTimeMillis() - lastShowTime > 300) {
                        dismiss();
                        return true;
                    }
                    // Both branches return true, so the back key never reaches the default cancel
                    // handling. For example, if the dialog starts at time t, a press at t+200 ms
                    // fails the 300 ms test and leaves the dialog open.
                    return true;
                }
                // Other keys return false, so the dialog handles them normally.
                return false;
            }
        });
        setupViews();
    }

    /**
     * Stays zero until onStart runs. onStart refreshes it each time the dialog starts, so the 300
     * ms window begins again on every show.
     */
    private long lastShowTime = 0;

    @Override
    protected void onStart() {
        super.onStart();
        lastShowTime = System.currentTimeMillis();
    }
}
