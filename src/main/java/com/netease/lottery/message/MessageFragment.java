/*
 * Hosts the message centre screen: a presenter creates the content view and loads messages, and an
 * edit button in the title bar opens a bottom dialog whose actions are forwarded to that
 * presenter. The presenter is created in onCreate and must exist before onViewCreated or any
 * dialog click uses it. The fragment is subscribed to the default EventBus between onCreate and
 * onDestroy, so each MyMessageEvent reloads the list.
 */
package com.netease.lottery.message;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.event.MyMessageEvent;
import com.netease.lotterynews.R;

import presenter.MessagePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageFragment extends BaseFragment implements View.OnClickListener {

    private MessagePresenter presenter;
    private Dialog dialog;
    private View dialogView;
    private TextView markAllReadView;
    private TextView clearAllView;
    private TextView cancelView;

    /**
     * Opens the shared container activity with this fragment's class name and no arguments.
     */
    public static void start(Activity activity) {
        FragmentContainerActivity.start(activity, MessageFragment.class.getName(), null);
    }

    public void showEditDialog(final View v) {
        // A new dialog and its views are built on each call and replace the fields, so onClick
        // always dismisses the most recently shown one.
        dialog = new Dialog(getActivity(), R.style.MyDialog);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        dialogView = inflater.inflate(R.layout.dialog_layout, null);
        markAllReadView = (TextView) dialogView.findViewById(R.id.mark_all_read);
        clearAllView = (TextView) dialogView.findViewById(R.id.clear_all_msg);
        cancelView = (TextView) dialogView.findViewById(R.id.cancel);
        markAllReadView.setOnClickListener(this);
        clearAllView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.bottom_menu_animation);
        // Clearing the decor padding lets the MATCH_PARENT width below reach the screen edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        d.getMetrics(metrics);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;  // 设置宽度
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // With FLAG_DIM_BEHIND added below, content behind the dialog is dimmed by 0.8.
        p.dimAmount = 0.8f;
        p.alpha = 1f; //设置透明度
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * Only the three dialog views register this listener; mark-all-read and clear both notify the
     * presenter before dismissing, while cancel only dismisses.
     */
    @Override
    public void onClick(View v) {
        // Handle clicks for buttons
        switch (v.getId()) {
            case R.id.mark_all_read: // 全部已读
                presenter.markAllRead();
                dialog.dismiss();
                break;
            case R.id.clear_all_msg:// 清除所有信息
                presenter.clearAllMessages();
                dialog.dismiss();
                break;
            case R.id.cancel: // 取消
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new MessagePresenter(this);
        // Paired with the unregister in onDestroy; without that pairing the subscriber would stay
        // registered after the fragment is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleRes(R.string.message_center);
        addTextButton("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog(v);
            }
        });
        addContentView(presenter.createView(LayoutInflater.from(getActivity()), rootLayout), true);
        presenter.loadMessages();

    }

    /**
     * update messages
     */
    @Subscribe
    public void updateMessageView(MyMessageEvent event) {
        // Any posted MyMessageEvent reloads the whole message list through the presenter.
        presenter.loadMessages();
    }

}
