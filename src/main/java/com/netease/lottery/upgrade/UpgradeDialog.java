/*
 * Shows an upgrade prompt with a version line, a subtitle and scrolling release notes, and passes
 * the upgrade action to the listener supplied by the caller. When dismissOnConfirm is set,
 * upgrading needs a logged-in user: for a guest, the confirm button swaps in a login prompt
 * instead. A LoginEvent from EventBus rebuilds the views, runs the listener and, in that mode,
 * closes the dialog. The dialog subscribes in its constructor and unsubscribes in dismiss, so it
 * receives login events from creation until it is dismissed.
 */
package com.netease.lottery.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.lottery.databinding.DialogUpgradeBinding;
import com.netease.lottery.event.LoginEvent;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.util.UserUtil;
import com.netease.lotterynews.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UpgradeDialog extends Dialog implements View.OnClickListener {
    private String title;
    /**
     * Bound in onCreate: subtitleView holds the layout's title view and titleView holds its
     * version-name view.
     */
    TextView subtitleView;
    TextView titleView;
    TextView contentView;
    TextView confirmButton;
    ImageView closeButton;

    private View.OnClickListener listener;
    private String content;
    private String subtitle;
    private Activity activity;
    private boolean dismissOnConfirm;

    RelativeLayout loginLayout;
    TextView loginButton;
    TextView registerButton;
    TextView loginHintView;

    UpgradeDialog(Activity activity, String title, String subtitle, String content, boolean dismissOnConfirm, View.OnClickListener listener) {
        super(activity, R.style.NormalDialog);
        this.activity = activity;
        this.content = content;
        this.subtitle = subtitle;
        this.title = title;
        this.listener = listener;

        this.dismissOnConfirm = dismissOnConfirm;

        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        // Handles only the close button. setupViews later replaces the confirm button's click
        // listener, so confirm clicks never reach this method.
        if (v.getId() == R.id.close) {
            dismiss();
        }
    }

    protected void setupViews() {
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());

        titleView.setText(title);
        contentView.setText(content);
        subtitleView.setText(subtitle);

        // Resets to the confirm state on every call, which matters when loginEvent calls
        // setupViews again after the login prompt was shown.
        loginLayout.setVisibility(View.GONE);
        loginHintView.setVisibility(View.GONE);
        confirmButton.setVisibility(View.VISIBLE);

        if (dismissOnConfirm) {
            titleView.setVisibility(View.GONE);
            // loginButton passes the click to the listener without dismissing the dialog, while
            // registerButton opens LoginActivity and leaves the dialog showing.
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onClick(v);
                    }
                }
            });
            registerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginActivity.start(activity);
                }
            });
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-in user upgrades at once. Because dismiss sits inside the listener
                    // null check, a null listener leaves the dialog open.
                    if (UserUtil.isLogin()) {
                        if (null != listener) {
                            listener.onClick(v);
                            if (dismissOnConfirm) {
                                dismiss();
                            }
                        }
                    } else {
                        // Not logged in: show the login prompt instead of upgrading
                        loginLayout.setVisibility(View.VISIBLE);
                        loginHintView.setVisibility(View.VISIBLE);
                        confirmButton.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            titleView.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onClick(v);
                    }
                }
            });
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Pairs with the register call in the constructor; after dismiss, login events no longer
        // reach this dialog.
        EventBus.getDefault().unregister(this);
    }
    private DialogUpgradeBinding binding;

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Subscribe
    public void loginEvent(LoginEvent event) {
        // isLogin is a nullable Boolean, so both null checks guard the unboxing, and only a
        // successful login triggers any action.
        if (null != event && null != event.isLogin && event.isLogin) {
            setupViews();
            if (null != listener) {
                // The listener receives registerButton as its view, because no button was actually
                // clicked.
                listener.onClick(registerButton);
                if (dismissOnConfirm) {
                    UpgradeManager.INSTANCE.reportUpgradeVisit();
                    dismiss();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogUpgradeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        subtitleView = binding.title;
        titleView = binding.versionName;
        contentView = binding.content;
        confirmButton = binding.button;
        closeButton = binding.close;
        loginLayout = binding.loginTipLayout;
        loginButton = binding.toUpgrade;
        registerButton = binding.toLogin;
        loginHintView = binding.noLoginTips;
        // setupViews must run after the bindings above, because it uses every view field.
        setupViews();
    }
}
