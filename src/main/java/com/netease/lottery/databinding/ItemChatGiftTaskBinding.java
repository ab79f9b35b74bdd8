/*
 * Binds a ConstraintLayout item layout holding a button text, a tips text, an icon image, a name
 * text and a task description text. bind finds each child by id in a fixed order. It builds the
 * binding only when all five are present, and otherwise throws with the name of the first absent
 * id.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemChatGiftTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btn;

    @NonNull
    public final TextView btnTips;

    @NonNull
    public final HCImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView taskDesc;

    /**
     * Private. bind is its only caller and passes views that are already checked for null.
     */
    private ItemChatGiftTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
            @NonNull TextView btnTips, @NonNull HCImageView icon, @NonNull TextView name,
            @NonNull TextView taskDesc) {
        this.rootView = rootView;
        this.btn = btn;
        this.btnTips = btnTips;
        this.icon = icon;
        this.name = name;
        this.taskDesc = taskDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatGiftTaskBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is reassigned before each lookup, so after a break it names the view that failed.
        // vBtn is checked first, so if vBtn and vName are both absent, only vBtn is reported.
        missingId: {
            id = R.id.vBtn;
            TextView btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.vBtnTips;
            TextView btnTips = ViewBindings.findChildViewById(rootView, id);
            if (btnTips == null) {
                break missingId;
            }

            id = R.id.vIcon;
            HCImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.vName;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.vTaskDesc;
            TextView taskDesc = ViewBindings.findChildViewById(rootView, id);
            if (taskDesc == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException when the root is some other view type.
            return new ItemChatGiftTaskBinding((ConstraintLayout) rootView, btn, btnTips, icon, name,
                    taskDesc);
        }
        // getResourceName converts the int id into a readable resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
