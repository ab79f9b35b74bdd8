/*
 * General-purpose alert with these optional parts: a title (plain, spanned, or rich with clickable
 * links), a message, a sub-message, a checkbox, up to two buttons and a close icon.
 * NormalDialogBuilder collects the settings into a NormalDialogParams, and build creates a dialog
 * that outside taps cannot cancel. onCreate inflates the binding, assigns the view fields, then
 * calls bindContent, which shows only the parts whose parameters are set. Button clicks dismiss
 * the dialog first and then call the matching listener. onStop reports every dismissal to the
 * dismiss listener.
 */
package com.netease.lottery.normal.Dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.lottery.databinding.DialogNormalBinding;
import com.netease.lottery.manager.popup.Popup;
import com.netease.lottery.manager.popup.dialog.PopupDialog;
import com.netease.lotterynews.R;

public class NormalDialog extends PopupDialog implements View.OnClickListener {

    /**
     * Created in onCreate. It and the view fields below are null before the dialog is first
     * created.
     */
    private DialogNormalBinding binding;
    TextView titleView;
    TextView messageView;
    TextView subMessageView;
    CheckBox checkBox;
    TextView negativeButton;
    TextView positiveButton;
    View buttonDivider;
    View closeView;

    /**
     * The builder's own object, so setters called on the builder after build still change this
     * dialog.
     */
    private final NormalDialogParams params;

    public NormalDialog(@NonNull Context context, NormalDialogParams params) {
        super(context, R.style.NormalDialog);
        this.params = params;
    }

    public static class NormalDialogBuilder {
        private final NormalDialogParams params;

        public NormalDialogBuilder(Context context) {
            params = new NormalDialogParams(context);
        }

        /**
         * The checkbox appears only when the text is non-empty. A listener given with empty text
         * is never attached.
         */
        public NormalDialogBuilder setCheckBox(String checkBoxText, CompoundButton.OnCheckedChangeListener checkedChangeListener) {
            params.checkBoxText = checkBoxText;
            params.checkedListener =checkedChangeListener;
            return this;
        }

        /**
         * Defaults to false, which keeps the close icon GONE.
         */
        public NormalDialogBuilder setShowCloseButton(boolean showCloseButton) {
            params.showCloseButton = showCloseButton;
            return this;
        }

        /**
         * Taken as a CharSequence so spans survive. bindContent also enables link clicks on the
         * message.
         */
        public NormalDialogBuilder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        /**
         * Applies only to the message view. The default is Gravity.START.
         */
        public NormalDialogBuilder setGravity(int gravity) {
            params.gravity = gravity;
            return this;
        }

        public NormalDialogBuilder setNegativeButton(String text, android.view.View.OnClickListener onClickListener) {
            params.negativeText = text;
            params.negativeListener = onClickListener;
            return this;
        }

        /**
         * Stores a Popup.OnPopupShowListener as the dismiss listener. onStop calls its onShow
         * method.
         */
        public NormalDialogBuilder setOnDismissListener(Popup.OnPopupShowListener  onPopupShowListener) {
            params.dismissListener = onPopupShowListener;
            return this;
        }

        public NormalDialogBuilder setPositiveButton(String text, android.view.View.OnClickListener onClickListener) {
            params.positiveText = text;
            params.positiveListener = onClickListener;
            return this;
        }

        public NormalDialogBuilder setSubMessage(String subMessage) {
            params.subMessage = subMessage;
            return this;
        }

        public NormalDialogBuilder setTitle(String title) {
            params.title = title;
            return this;
        }

        /**
         * Unlike setTitleSpanned, a rich title also gets LinkMovementMethod, so its ClickableSpans
         * respond to taps.
         */
        public NormalDialogBuilder setRichTitle(Spanned spanned) {
            params.richTitle = spanned;
            return this;
        }

        public NormalDialogBuilder setTitleSpanned(Spanned spanned) {
            params.titleSpanned = spanned;
            return this;
        }

        public NormalDialog build() {
            NormalDialog normalDialog = new NormalDialog(params.context, params);
            normalDialog.setCanceledOnTouchOutside(false);
            return normalDialog;
        }

        /** Same as {@link #build()}. */
        public NormalDialog create() {
            return build();
        }
    }

    /** Other name of {@link NormalDialogBuilder}. */
    public static class Builder extends NormalDialogBuilder {
        public Builder(Context context) {
            super(context);
        }
    }

    /**
     * Plain holder of every builder setting. The defaults are START gravity, no close button, and
     * null or false for everything else.
     */
    static class NormalDialogParams {
        public NormalDialogParams(Context context) {
            this.context = context;
        }
        public Context context;
        public String title;
        public Spanned titleSpanned;
        public Spanned richTitle;
        public CharSequence message;
        public int gravity = Gravity.START;
        public String subMessage;
        /**
         * Boxed so that null means the layout's own color is kept. No builder setter fills it.
         */
        public Integer subMessageColor;

        public String checkBoxText;
        public CompoundButton.OnCheckedChangeListener checkedListener;

        public String negativeText;
        public android.view.View.OnClickListener negativeListener;
        public Popup.OnPopupShowListener dismissListener;

        public String positiveText;
        public android.view.View.OnClickListener positiveListener;

        public boolean showCloseButton = false;
    }

    /**
     * Title, message, sub-message, checkbox and buttons are only ever made VISIBLE here. When a
     * parameter is empty, the view keeps whatever visibility the inflated layout gives it.
     */
    private void bindContent() {
        // The three title sources are applied in order and the later one wins. For example,
        // setting both title "A" and a richTitle shows the richTitle.
        if (!TextUtils.isEmpty(params.title)) {
            titleView.setText(params.title);
            titleView.setVisibility(View.VISIBLE);
        }
        if (params.titleSpanned != null) {
            titleView.setText(params.titleSpanned);
            titleView.setVisibility(View.VISIBLE);
        }
        if (params.richTitle != null) {
            titleView.setText(params.richTitle);
            titleView.setVisibility(View.VISIBLE);
            titleView.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight stops a tapped link from getting a colored background.
            titleView.setHighlightColor(Color.parseColor("#00000000"));
        }

        if (!TextUtils.isEmpty(params.message)) {
            messageView.setText(params.message);
            messageView.setGravity(params.gravity);
            messageView.setVisibility(View.VISIBLE);
            // LinkMovementMethod lets ClickableSpans inside the message respond to taps.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (!TextUtils.isEmpty(params.subMessage)) {
            subMessageView.setText(params.subMessage);
            if (params.subMessageColor != null) {
                subMessageView.setTextColor(params.subMessageColor);
            }
            subMessageView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(params.checkBoxText)) {
            checkBox.setText(params.checkBoxText);
            checkBox.setVisibility(View.VISIBLE);
            // params.checkedListener may be null, in which case no change callback is attached.
            checkBox.setOnCheckedChangeListener(params.checkedListener);
        }

        if (!TextUtils.isEmpty(params.negativeText)) {
            negativeButton.setText(params.negativeText);
            negativeButton.setVisibility(View.VISIBLE);
            // Both buttons route to this class's onClick rather than straight to the caller's
            // listener, so the dialog is dismissed before the caller is called.
            negativeButton.setOnClickListener(this);
        }

        if (!TextUtils.isEmpty(params.positiveText)) {
            positiveButton.setText(params.positiveText);
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setOnClickListener(this);
        }

        // The divider is set both ways and appears only when both buttons are shown. For example,
        // a positive button alone hides it.
        if (!TextUtils.isEmpty(params.negativeText) && !TextUtils.isEmpty(params.positiveText)) {
            buttonDivider.setVisibility(View.VISIBLE);
        } else {
            buttonDivider.setVisibility(View.GONE);
        }

        // Visibility is set both ways. The click handler is attached only when the icon is shown.
        if (params.showCloseButton) {
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(this);
        } else {
            closeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.negative:
                // dismiss runs before the caller's listener, so the listener runs while the dialog
                // is already closing.
                dismiss();
                if (params.negativeListener != null) {
                    params.negativeListener.onClick(v);
                }
                break;
            case R.id.positive:
                dismiss();
                if (params.positiveListener != null) {
                    params.positiveListener.onClick(v);
                }
                break;
            // The close icon only dismisses. It has no caller callback of its own.
            case R.id.vClose:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after this inflate, so bindContent must run after the fields are
        // assigned.
        binding = DialogNormalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        titleView = binding.title;
        messageView = binding.message;
        subMessageView = binding.tips;
        checkBox = binding.checkbox;
        negativeButton = binding.negative;
        positiveButton = binding.positive;
        buttonDivider = binding.divLine;
        closeView = binding.vClose;

        bindContent();
    }

    @Override
    protected void onStop() {
        // Dialog calls onStop when it is dismissed. The listener therefore fires for every way the
        // dialog closes: either button, the close icon or back.
        super.onStop();
        if (params.dismissListener != null) {
            params.dismissListener.onShow(this);
        }
    }
}
