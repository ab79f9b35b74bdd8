/*
 * Shows a bottom-anchored popup of share buttons over an Activity, dims the window while it is
 * open, and hands the chosen platform to a share launcher. Each constructor inflates share_layout,
 * binds the button fields, stores the share data and calls initView, which sets up the popup and
 * its listeners; feedback visibility is set last. show dims the window and opens the popup after a
 * short delay, and the dismiss listener undoes the dimming before notifying any
 * ShareDismissListener. onClick sends a tracking event only when the share data type matches the
 * fragment given to the constructor, then starts sharing and closes the popup.
 */
package com.netease.lottery.share;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.galaxy.AddFeedbackFragment;
import com.netease.lottery.galaxy2.bean.SharePlatEvent;
import com.netease.lottery.manager.ToastUtil;
import com.netease.lottery.new_scheme.NewSchemeDetailFragment;
import com.netease.lottery.util.LogUtil;
import com.netease.lotterynews.R;

import sharemodel.ShareDataPreparable;
import app.share.ExpertShare;
import app.share.SchemeShare;

import app.share2.ShareAction;
import app.share2.ShareListener;
import app.share2.ShareData;
import app.share2.ShareLauncherFactory;

/**
 * Also acts as the click handler for the four platform buttons and as the ShareListener that
 * reports each share outcome with a toast.
 */
public class ShareView extends PopupWindow implements View.OnClickListener, ShareListener   {
    public static final String TAG = "ShareView";

    private View contentView;

    @Bind(R.id.qq_btn) ImageButton qqBtn;
    @Bind(R.id.weixin_btn) ImageButton weixinBtn;
    @Bind(R.id.weixin_cof_btn) ImageButton weixinCofBtn;
    @Bind(R.id.weibo_btn) ImageButton weiboBtn;
    @Bind(R.id.cancel_btn)  TextView cancelBtn;
    @Bind(R.id.feedback_btn) TextView feedbackBtn;

    /**
     * Passed unchanged to the share launcher; its runtime type decides which tracking event
     * onClick builds.
     */
    private ShareData shareData;
    /**
     * Cast to Activity in show, restoreWindowAlpha and onClick, so it must hold an Activity.
     */
    private Context context;

    /**
     * Set only by the ExpInfoProfileFragment constructor; onClick builds an expert event with this
     * fragment's page and link info only when it is non-null.
     */
    private ExpInfoProfileFragment expInfoFragment;
    /**
     * Set only by the NewSchemeDetailFragment constructor and needed for the scheme tracking
     * event.
     */
    private com.netease.lottery.new_scheme.NewSchemeDetailFragment schemeDetailFragment;

    public interface ShareDismissListener {
        void onDismiss();
    }
    /**
     * Called from the popup's dismiss listener after the window alpha is restored; null means no
     * callback.
     */
    private ShareDismissListener dismissListener;

    public ShareView(Activity context, ShareData data, boolean showFeedback) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.share_layout,null);
        // Binding must run before initView and the feedback branch, since both read the bound
        // fields.
        ButterKnife.bind(this,contentView);
        shareData = data;
        initView();

        // The feedback button is shown and wired only when requested; otherwise it is GONE and
        // takes no space in the panel.
        if (showFeedback) {
            feedbackBtn.setVisibility(View.VISIBLE);
            feedbackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddFeedbackFragment.start(context);
                }
            });
        } else {
            feedbackBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Same setup as the Activity constructor, but the context is the fragment's activity and the
     * fragment is kept to supply page info for tracking.
     */
    public ShareView(ExpInfoProfileFragment fragment, ShareData data, boolean showFeedback) {
        super(fragment.getActivity());
        this.expInfoFragment = fragment;
        context = fragment.getActivity();
        LayoutInflater inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.share_layout,null);
        ButterKnife.bind(this,contentView);
        shareData = data;
        initView();

        if (showFeedback) {
            feedbackBtn.setVisibility(View.VISIBLE);
            feedbackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddFeedbackFragment.start(fragment.getActivity());
                }
            });
        } else {
            feedbackBtn.setVisibility(View.GONE);
        }
    }

    public ShareView(NewSchemeDetailFragment fragment, ShareData data, boolean showFeedback) {
        super(fragment.getActivity());
        this.schemeDetailFragment = fragment;
        context = fragment.getActivity();
        LayoutInflater inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.share_layout,null);
        ButterKnife.bind(this,contentView);
        shareData = data;
        initView();

        if (showFeedback) {
            feedbackBtn.setVisibility(View.VISIBLE);
            feedbackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddFeedbackFragment.start(fragment.getActivity());
                }
            });
        } else {
            feedbackBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Called from each constructor after binding; it must run before show, because it sets the
     * content view and size.
     */
    public void initView() {
        setContentView(contentView);    
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT); 
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);  
        setAnimationStyle(R.style.mypopwindow_anim_style);
        // Focus lets the popup receive key events, including the back key handled below.
        setFocusable(true);
        setBackgroundDrawable(null);
        // Runs on every dismissal, whether from cancel, back, a tap above the panel or after
        // sharing, so the dimmed window is brought back to full alpha here.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreWindowAlpha();
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        // Treats a tap above the share panel as outside: if share_view's top is 600 px and a
        // finger lifts at y 250, the popup closes. Every touch is consumed by returning true.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int shareViewTop = contentView.findViewById(R.id.share_view).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < shareViewTop) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        // Back closes the popup, and returning false leaves the key event unconsumed.
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                }
                return false;
            }
        });
        // Without focus the content view would not get the key events the back handler needs.
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // cancel_btn is the same view as cancelBtn; it only closes the popup.
        contentView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // All four platform buttons route to onClick, which tells them apart by view id.
        contentView.findViewById(R.id.weixin_btn).setOnClickListener(this);
        contentView.findViewById(R.id.weixin_cof_btn).setOnClickListener(this);
        contentView.findViewById(R.id.weibo_btn).setOnClickListener(this);
        contentView.findViewById(R.id.qq_btn).setOnClickListener(this);
    }

    /**
     * Shows the share-cancel message, whatever platform code is passed.
     */
    @Override
    public void onOther(int platform) {
        ToastUtil.show(R.string.share_cancel);
    }

    @Override
    public void onClick(View v) {
        // Stays null unless the data type and the stored fragment match; when built, whichever
        // platform button was pressed also sends it.
        SharePlatEvent event = null;

        //方案详情页分享
        if (shareData instanceof SchemeShare) {
            SchemeShare teamData = (SchemeShare) shareData;

            // The scheme's threadId becomes the event id; the Activity constructor never sets
            // schemeDetailFragment, so that path sends no event.
            if (teamData != null && teamData.getScheme() != null && schemeDetailFragment != null) {
                event = new SharePlatEvent(schemeDetailFragment.getPageInfo(), schemeDetailFragment.getLinkInfo());
                event.id = String.valueOf(teamData.getScheme().threadId);
                event.type = "";
                event.tab = "首页";
                event._pm = "头部";  
            }
        }

        // Checked separately: expert data with expInfoFragment set gives an event keyed by the
        // expert's userId.
        if (shareData instanceof ExpertShare) {
            //专家个人主页——分享
            ExpertShare expData = (ExpertShare) shareData;
            if (expData != null && expData.getExpert() != null && expInfoFragment != null){
                event = new SharePlatEvent(expInfoFragment.getPageInfo(), expInfoFragment.getLinkInfo());
                event.id = String.valueOf(expData.getExpert().userId);
                event.type = "";
                event.tab = "";
                event._pm = "头图";  
            }
        }

        // Data that needs preparing is prepared before the platform is chosen, even if the clicked
        // id matches no case.
        if (shareData instanceof ShareDataPreparable) {
            ((ShareDataPreparable) shareData).prepare();
        }

        String btnName = "";
        ShareAction agent = null;
        // Each case picks a launcher by platform code, a label for tracking and a tag for the
        // event; an unknown id leaves agent null and btnName empty.
        switch (v.getId()) {
            case R.id.weixin_btn:
                agent = ShareLauncherFactory.create(2);
                btnName = "微信";
                if (event != null) event.tag = "微信好友";
                if (event != null) event.send();
                break;
            case R.id.weixin_cof_btn:
                agent = ShareLauncherFactory.create(3);
                btnName = "微信朋友圈";
                if (event != null) event.tag = "微信朋友圈";
                if (event != null) event.send();
                break;
            case R.id.weibo_btn:
                agent = ShareLauncherFactory.create(1);
                btnName = "新浪微博";
                if (event != null) event.tag = "微博";
                if (event != null) event.send();
                break;
            case R.id.qq_btn:
                agent = ShareLauncherFactory.create(4);
                btnName = "QQ好友";
                if (event != null) event.tag = "QQ";
                if (event != null) event.send();
                break;
        }
        // The label is non-empty only when one of the four cases matched.
        if (!TextUtils.isEmpty(btnName)) {
            com.netease.lottery.galaxy.GalaxyTracker.track("Share", btnName);
        }

        // The popup stays open when no launcher was created; otherwise this view receives the
        // share result callbacks and the popup closes right after share is called.
        if (agent != null) {
            agent.share((Activity) context, shareData, this, null);
            dismiss();
        }
    }

    @Override
    public void onFail(int platform) {
        ToastUtil.show(R.string.share_fail);
    }

    @Override
    public void onSuccess(int platform) {
        ToastUtil.show(R.string.share_success);
    }

    /**
     * Replaces any previous listener; passing null stops the callback.
     */
    public void setDismissListener(ShareDismissListener l) {
        dismissListener = l;
    }

    /**
     * The dim flag is added at once, while alpha 0.3 and the popup itself wait 200 ms on a Handler
     * tied to the calling thread's looper.
     */
    public void show(final View parentView) {
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil.log(TAG, "run: showView");
                WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
                lp.alpha = 0.3f;
                ((Activity) context).getWindow().setAttributes(lp);
                // A BadTokenException from showAtLocation is caught and ignored, so the popup does
                // not appear in that case.
                try {
                    showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } catch (WindowManager.BadTokenException e) {
                }
            }
        }, 200);
    }

    /**
     * Reverses show: removes the dim flag and puts the window alpha back to 1.
     */
    private void restoreWindowAlpha() {
        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
