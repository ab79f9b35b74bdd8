/*
 * Inflates a status panel into this frame and shows either its message part (icon, message and
 * action text) or its other part, errorLayout, switching this whole view's visibility along with
 * them. setErrorState fills the message part but never changes this view's own visibility, while
 * the two show methods only switch visibility. The many one-line methods further down forward
 * their arguments unchanged to one of these three.
 */
package com.netease.lottery.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.lottery.databinding.NetworkErrorLayoutBinding;
import com.netease.lottery.util.DeviceUtil;
import com.netease.lotterynews.R;

public class NetworkErrorView extends FrameLayout {

    protected LinearLayout messageLayout;
    protected View marginView;
    protected ImageView iconView;
    protected TextView actionText;
    protected TextView messageText;
    /**
     * Shown by showErrorLayout and hidden whenever the message part is shown.
     */
    protected LinearLayout errorLayout;

    public NetworkErrorView(Context context) {
        this(context, null);
    }

    public NetworkErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private NetworkErrorLayoutBinding binding;

    /**
     * Inflates with attachToRoot true so the panel becomes this frame's child. A background from
     * XML attributes is kept, since the super constructor applied it before this runs; only a view
     * without one gets the default colour.
     */
    public void bindViews() {
        binding = NetworkErrorLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        messageLayout = binding.errorContainer;
        iconView = binding.image;
        actionText = binding.errorText;
        messageText = binding.noDataText;
        errorLayout = binding.errorLoadLayout;
        marginView = binding.marginTop;

        if (getBackground() == null) {
            setBackgroundResource(R.color.bg0);
        }
    }

    /**
     * Both shorter constructors chain here, so every instance binds its views during construction.
     */
    public NetworkErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    /**
     * Showing hides errorLayout so only one part is visible; hiding hides this whole view but
     * leaves errorLayout as it was.
     */
    public void showMessageLayout(boolean show) {
        if (show) {
            messageLayout.setVisibility(VISIBLE);
            errorLayout.setVisibility(GONE);
            setVisibility(VISIBLE);
        } else {
            messageLayout.setVisibility(GONE);
            setVisibility(GONE);
        }
    }

    /**
     * Mirror of showMessageLayout with the two parts swapped.
     */
    public void showErrorLayout(boolean show) {
        if (show) {
            errorLayout.setVisibility(VISIBLE);
            messageLayout.setVisibility(GONE);
            setVisibility(VISIBLE);
        } else {
            errorLayout.setVisibility(GONE);
            setVisibility(GONE);
        }
    }

    public void setErrorState(int type, int icon, int defaultIconId, String message,
                              String action, OnClickListener listener) {
        // type 0 shows icon with a fixed reload prompt and hides the message; type 1 shows
        // defaultIconId, and message and action each appear only when non-empty, so null or ""
        // hides them. Any other type leaves icon and texts from the previous call.
        if (type == 0) {
            iconView.setImageResource(icon);
            messageText.setVisibility(GONE);
            actionText.setVisibility(VISIBLE);
            actionText.setText("点击重新加载");
        } else if (type == 1) {
            iconView.setImageResource(defaultIconId);
            if (TextUtils.isEmpty(message)) {
                messageText.setVisibility(GONE);
            } else {
                messageText.setVisibility(VISIBLE);
                messageText.setText(message);
            }
            if (TextUtils.isEmpty(action)) {
                actionText.setVisibility(GONE);
            } else {
                actionText.setVisibility(VISIBLE);
                actionText.setText(action);
            }
        }
        // Done for every type, so the listener sits on the action text even when it is hidden, and
        // null removes it; the message part is made visible but errorLayout and this view's own
        // visibility are left unchanged.
        actionText.setOnClickListener(listener);
        messageLayout.setVisibility(VISIBLE);
    }

    /**
     * margin is in dp and converted to pixels; weight is zeroed so the fixed height is used
     * instead of a share of free space. The cast requires marginView to sit in a LinearLayout.
     */
    public void setMarginTop(int margin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.marginView.getLayoutParams();
        params.height = DeviceUtil.dpToPx(this.marginView.getContext(), margin);
        params.weight = 0;
        this.marginView.setLayoutParams(params);
    }
    // The screens call the three methods above under other names, kept here as one-line forms.

    /** Same as {@link #setErrorState}. */
    public void showError(int type, int icon, int defaultIconId, String message, String action, OnClickListener listener) { setErrorState(type, icon, defaultIconId, message, action, listener); }
    /**
     * The six-argument showState and showStatus fill the panel, while their boolean forms further
     * down only switch visibility.
     */
    public void showState(int type, int icon, int defaultIconId, String message, String action, OnClickListener listener) { setErrorState(type, icon, defaultIconId, message, action, listener); }
    public void show(int type, int icon, int defaultIconId, String message, String action, OnClickListener listener) { setErrorState(type, icon, defaultIconId, message, action, listener); }
    public void showMessage(int type, int icon, int defaultIconId, String message, String action, OnClickListener listener) { setErrorState(type, icon, defaultIconId, message, action, listener); }
    public void showStatus(int type, int icon, int defaultIconId, String message, String action, OnClickListener listener) { setErrorState(type, icon, defaultIconId, message, action, listener); }
    public void showPlaceholder(int type, int icon, int defaultIconId, String message, String action, OnClickListener listener) { setErrorState(type, icon, defaultIconId, message, action, listener); }
    public void updateStatus(int type, int icon, int defaultIconId, String message, String action, OnClickListener listener) { setErrorState(type, icon, defaultIconId, message, action, listener); }
    public void setStatusInfo(int type, int icon, int defaultIconId, String message, String action, OnClickListener listener) { setErrorState(type, icon, defaultIconId, message, action, listener); }
    public void setErrorInfo(int type, int icon, int defaultIconId, String message, String action, OnClickListener listener) { setErrorState(type, icon, defaultIconId, message, action, listener); }
    public void setErrorStatus(int type, int icon, int defaultIconId, String message, String action, OnClickListener listener) { setErrorState(type, icon, defaultIconId, message, action, listener); }
    public void setErrorContent(int type, int icon, int defaultIconId, String message, String action, OnClickListener listener) { setErrorState(type, icon, defaultIconId, message, action, listener); }
    public void setErrorView(int type, int icon, int defaultIconId, String message, String action, OnClickListener listener) { setErrorState(type, icon, defaultIconId, message, action, listener); }
    public void setContent(int type, int icon, int defaultIconId, String message, String action, OnClickListener listener) { setErrorState(type, icon, defaultIconId, message, action, listener); }
    public void setData(int type, int icon, int defaultIconId, String message, String action, OnClickListener listener) { setErrorState(type, icon, defaultIconId, message, action, listener); }
    public void setState(int type, int icon, int defaultIconId, String message, String action, OnClickListener listener) { setErrorState(type, icon, defaultIconId, message, action, listener); }
    public void setupError(int type, int icon, int defaultIconId, String message, String action, OnClickListener listener) { setErrorState(type, icon, defaultIconId, message, action, listener); }
    public void configure(int type, int icon, int defaultIconId, String message, String action, OnClickListener listener) { setErrorState(type, icon, defaultIconId, message, action, listener); }

    /** Same as {@link #showMessageLayout(boolean)}. */
    public void showError(boolean show) { showMessageLayout(show); }
    public void showErrorView(boolean show) { showMessageLayout(show); }
    public void showErrorInfo(boolean show) { showMessageLayout(show); }
    public void showEmpty(boolean show) { showMessageLayout(show); }
    public void showState(boolean show) { showMessageLayout(show); }
    public void showStatus(boolean show) { showMessageLayout(show); }
    public void showStatusView(boolean show) { showMessageLayout(show); }
    public void setPlaceholderVisible(boolean show) { showMessageLayout(show); }
    public void setRetryVisible(boolean show) { showMessageLayout(show); }
    public void setNetworkError(boolean show) { showMessageLayout(show); }
    public void setEmptyStatus(boolean show) { showMessageLayout(show); }
    /**
     * True only when both this view and the message part are visible; errorLayout is not checked.
     */
    public boolean isEmptyStatus() { return getVisibility() == VISIBLE && messageLayout.getVisibility() == VISIBLE; }

    /** Same as {@link #showErrorLayout(boolean)}: the loading panel. */
    public void showLoading(boolean show) { showErrorLayout(show); }
    public void showLoadingView(boolean show) { showErrorLayout(show); }
    public void showLoadingLayout(boolean show) { showErrorLayout(show); }
    public void setLoadingStatus(boolean show) { showErrorLayout(show); }
    /**
     * showNetworkError switches errorLayout, whereas setNetworkError above switches the message
     * part.
     */
    public void showNetworkError(boolean show) { showErrorLayout(show); }
}
