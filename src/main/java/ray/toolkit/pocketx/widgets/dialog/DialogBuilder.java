/*
 * Builds a DialogWindow from one inflated frame layout that holds a title and message area, a
 * custom view area and a button row. The constructor creates the dialog and frame up front; the
 * fluent setters only record settings, and create() applies them to the frame's views in a fixed
 * order before setting the frame as the dialog's content. Button clicks dismiss the dialog unless
 * their listener returns true. A static list shared by all builders tracks dialogs registered as
 * showing.
 */
package ray.toolkit.pocketx.widgets.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ray.toolkit.pocketx.R;

public class DialogBuilder {

    /**
     * Shared across all builders; addShowingDialog ignores null, and removal matches entries with
     * equals.
     */
    private static List<DialogWindow> sShowingDialogs = new ArrayList<DialogWindow>();
    private static Mode sDefaultMode = Mode.Cover;
    public static boolean sDefaultEnabled = true;

    private static boolean sShowing = false;

    private Context context = null;
    private DialogWindow dialog = null;
    private View frame = null;
    private LinearLayout defaultLayout = null;
    private FrameLayout customLayout = null;
    private LinearLayout buttonsLayout = null;

    /**
     * Captured from the static default when the builder is constructed; later changes to the
     * default do not affect existing builders.
     */
    private Mode mode = sDefaultMode;
    private boolean closable;
    private String title = null;
    private String message = null;
    private Drawable icon = null;
    private int[] dismissIds;
    /**
     * -1 means leave the frame's minimum height alone; create() applies only values of 0 or more.
     */
    private int minHeight = -1;
    private View customView = null;
    private View extraView = null;

    private Integer messageColor;

    private ArrayList<DialogButton> buttons = null;
    private ListView listView = null;
    private OnBuildListener listener;
    private boolean enabled = true;

    public DialogBuilder(Context context) {
        this(context, null);
    }

    public DialogBuilder(Context context, String defTheme) {
        // Each new builder resets this shared flag to false for the whole process.
        sShowing = false;
        this.context = context;
        initDialog(defTheme);
    }

    private void initDialog(String defTheme) {
        dialog = new DialogWindow(context);
        dialog.applyTheme(defTheme);
        // Inflated without a parent; its layout params come from the setContentView call in
        // create().
        frame = LayoutInflater.from(context).inflate(R.layout.pocketx_dialog_frame, null);
        // The frame is at least as wide as the themed dialog's width.
        frame.setMinimumWidth(dialog.getDialogWidth());
        defaultLayout = (LinearLayout) frame.findViewById(R.id.dialog_default_layout);
        customLayout = (FrameLayout) frame.findViewById(R.id.dialog_custom_layout);
        buttonsLayout = (LinearLayout) frame.findViewById(R.id.dialog_buttons_layout);
        buttons = new ArrayList<DialogButton>(2);
    }

    public DialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setMessage(String msg) {
        message = msg;
        return this;
    }

    public DialogBuilder setMinHeight(int px) {
        minHeight = px;
        return this;
    }

    public DialogBuilder setCustomView(View view) {
        customView = view;
        //自定义视图时，默认不设置最小高度
        setMinHeight(0);
        return this;
    }

    public DialogBuilder addPrimaryButton(String text, OnButtonClickListener listene) {
        return addPrimaryButtonWithTag(text, listene, null);
    }

    public DialogBuilder addSecondaryButton(String text, OnButtonClickListener listener) {
        return addSecondaryButtonWithTag(text, listener, null);
    }

    public DialogBuilder addPrimaryButtonWithTag(final String text, final OnButtonClickListener listener, Object tag) {
        return addButton(text, R.layout.dialog_primary_button, listener, tag);
    }

    public DialogBuilder addSecondaryButtonWithTag(final String text, final OnButtonClickListener listener, Object tag) {
        return addButton(text, R.layout.dialog_secondary_button, listener, tag);
    }

    public DialogBuilder addButton(final String text, int resId, final OnButtonClickListener listener, Object tag) {
        DialogButton button = createButton(context, text, resId);
        // The tag sits on the button's view, so a listener can read it through v.getTag().
        button.getView().setTag(tag);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener returning true keeps the dialog open; no listener or a false result
                // dismisses it.
                if (null == listener || !listener.onClick(v, DialogBuilder.this)) {
                    dialog.dismiss();
                }
            }
        });
        buttons.add(button);
        return this;
    }

    /**
     * Static, so callers can build a styled button without a builder; the result is not attached
     * to any dialog.
     */
    public static DialogButton createButton(Context context, String text, int resId) {
        View view = LayoutInflater.from(context).inflate(resId, null);
        DialogButton button = new DialogButtonView(view);
        button.setText(text);
        return button;
    }

    public DialogWindow create() {
        // Set only by a non-empty title or a non-null message; the default area becomes visible
        // only when it is true.
        boolean hasContent = false;

        if (!TextUtils.isEmpty(title)) {
            TextView titleText = (TextView) defaultLayout.findViewById(R.id.dialog_title);
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);

            hasContent = true;
        }

        if(closable) {
            View closeView = defaultLayout.findViewById(R.id.dialog_close);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            closeView.setVisibility(View.VISIBLE);
        }


        TextView messageText = null;
        // Checked against null rather than emptiness, so an empty message still shows its
        // container, unlike an empty title.
        if (null != message) {
            messageText = (TextView) defaultLayout.findViewById(R.id.dialog_message);
            if (null != messageColor) {
                messageText.setTextColor(messageColor);
            }
            messageText.setText(message);
            messageText.setMovementMethod(new ScrollingMovementMethod());
            defaultLayout.findViewById(R.id.message_container).setVisibility(View.VISIBLE);

            hasContent = true;
        }

        // The icon is shown only together with a message; the text is then left-aligned with a
        // 10px left margin beside it.
        if (null != messageText && null != icon) {
            View iconView = defaultLayout.findViewById(R.id.message_icon);
            iconView.setVisibility(View.VISIBLE);
            iconView.setBackgroundDrawable(icon);

            messageText.setGravity(Gravity.LEFT);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) messageText.getLayoutParams();

            params.leftMargin = 10;
        }

        // A list view goes through setCustomView, replacing any custom view set earlier and
        // setting the minimum height to 0.
        if (listView != null) {
            customLayout.removeAllViews();
            setCustomView(listView);
        }
        if (hasContent) {
            defaultLayout.setVisibility(View.VISIBLE);
        }
        if (customView != null) {
            // Ids of 0 and ids not found in the custom view are skipped; each found view gets a
            // click listener that dismisses the dialog, replacing any listener it had.
            if (dismissIds != null) {
                for (int dId : dismissIds) {
                    if (dId != 0) {
                        View v = customView.findViewById(dId);
                        if (v != null) {
                            v.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                }
            }
            // Cleared first so the custom view is the area's only child before extraView is added
            // after it.
            customLayout.removeAllViews();
            customLayout.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (extraView != null) {
            customLayout.addView(extraView);
        }
        // Without buttons the whole button row is hidden.
        if (0 != buttons.size()) {
            addButtons();
        } else {
            buttonsLayout.setVisibility(View.GONE);
        }

        // Runs after the content views are filled in but before the minimum height and
        // setContentView, so the callback can still adjust views.
        if (listener != null) {
            listener.onBuild(DialogBuilder.this);
        }
        // Example: the default -1 is skipped, while a custom view's 0 is applied and clears any
        // minimum height set on the frame.
        if (minHeight >= 0) {
            frame.setMinimumHeight(minHeight);
        }
        dialog.setContentView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return dialog;
    }

    public static void addShowingDialog(DialogWindow dialog) {
        if (null != dialog) {
            sShowingDialogs.add(dialog);
        }
    }

    public static void removeShowingDialog(DialogWindow dialog) {
        sShowingDialogs.remove(dialog);
    }

    private void addButtons() {
        int margin = context.getResources().getDimensionPixelSize(R.dimen.dialog_button_margin);
        for (int i = 0; i < buttons.size(); i++) {
            DialogButton button = buttons.get(i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every button except the last gets a right margin; with three buttons, the first two
            // are spaced and the last sits flush.
            if (i != (buttons.size() - 1)) {
                params.rightMargin = margin;
            }
            buttonsLayout.addView(button.getView(), params);
        }
    }

    public enum Mode {
        OnlyMe, RefusedIfShowing, Cover;
    }

    public interface OnButtonClickListener {
        boolean onClick(View v, DialogBuilder dialog);
    }

    public interface OnBuildListener {
        void onBuild(DialogBuilder builder);
    }

}
