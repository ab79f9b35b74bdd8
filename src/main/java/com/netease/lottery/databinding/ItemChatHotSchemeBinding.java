/*
 * Binds a chat item layout with two parallel sets of views, suffixed 1 and 2. Each set has an
 * avatar, a content container, home and guest texts with a vs text between them, a label and a
 * name. The layout also has a shared background image, a title image and a chat text. bind checks
 * seventeen child ids in declaration order. It returns an instance holding all of them, or throws
 * naming the first id it could not find. The two sets are separate fields, so code that fills them
 * must address set 1 and set 2 one by one.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class ItemChatHotSchemeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HCCircleImageView avatar1;

    @NonNull
    public final HCCircleImageView avatar2;

    @NonNull
    public final HCImageView background;

    /**
     * The field is named vChatContent and is filled from the vChatContent id through the
     * chatContent constructor parameter.
     */
    @NonNull
    public final TextView vChatContent;

    /**
     * content1 and content2 are containers found by id like any other view. The binding keeps no
     * link between a container and the texts of the same set.
     */
    @NonNull
    public final ConstraintLayout content1;

    @NonNull
    public final ConstraintLayout content2;

    @NonNull
    public final TextView guest1;

    @NonNull
    public final TextView guest2;

    @NonNull
    public final TextView home1;

    @NonNull
    public final TextView home2;

    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView name1;

    @NonNull
    public final TextView name2;

    @NonNull
    public final HCImageView title;

    @NonNull
    public final TextView vs1;

    @NonNull
    public final TextView vs2;

    /**
     * Private constructor that takes eighteen views in a fixed positional order. Swapping two
     * arguments of the same type, such as home1 and guest1, would compile yet bind the wrong
     * views.
     */
    private ItemChatHotSchemeBinding(@NonNull ConstraintLayout rootView,
            @NonNull HCCircleImageView avatar1, @NonNull HCCircleImageView avatar2,
            @NonNull HCImageView background, @NonNull TextView chatContent,
            @NonNull ConstraintLayout content1, @NonNull ConstraintLayout content2,
            @NonNull TextView guest1, @NonNull TextView guest2, @NonNull TextView home1,
            @NonNull TextView home2, @NonNull TextView label1, @NonNull TextView label2,
            @NonNull TextView name1, @NonNull TextView name2, @NonNull HCImageView title,
            @NonNull TextView vs1, @NonNull TextView vs2) {
        this.rootView = rootView;
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.background = background;
        this.vChatContent = chatContent;
        this.content1 = content1;
        this.content2 = content2;
        this.guest1 = guest1;
        this.guest2 = guest2;
        this.home1 = home1;
        this.home2 = home2;
        this.label1 = label1;
        this.label2 = label2;
        this.name1 = name1;
        this.name2 = name2;
        this.title = title;
        this.vs1 = vs1;
        this.vs2 = vs2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, already cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ItemChatHotSchemeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each lookup sets id first, so a break leaves it pointing at the failing view. If vGuest2
        // and vVS1 are both absent, the exception names vGuest2 because it is checked earlier.
        missingId: {
            id = R.id.vAvatar1;
            HCCircleImageView avatar1 = ViewBindings.findChildViewById(rootView, id);
            if (avatar1 == null) {
                break missingId;
            }

            id = R.id.vAvatar2;
            HCCircleImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
            if (avatar2 == null) {
                break missingId;
            }

            id = R.id.vBG;
            HCImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.vChatContent;
            TextView chatContent = ViewBindings.findChildViewById(rootView, id);
            if (chatContent == null) {
                break missingId;
            }

            // The result of findChildViewById is cast to the declared type on assignment. If the
            // view with this id is not a ConstraintLayout, the step throws ClassCastException
            // instead of yielding null.
            id = R.id.vContent1;
            ConstraintLayout content1 = ViewBindings.findChildViewById(rootView, id);
            if (content1 == null) {
                break missingId;
            }

            id = R.id.vContent2;
            ConstraintLayout content2 = ViewBindings.findChildViewById(rootView, id);
            if (content2 == null) {
                break missingId;
            }

            id = R.id.vGuest1;
            TextView guest1 = ViewBindings.findChildViewById(rootView, id);
            if (guest1 == null) {
                break missingId;
            }

            id = R.id.vGuest2;
            TextView guest2 = ViewBindings.findChildViewById(rootView, id);
            if (guest2 == null) {
                break missingId;
            }

            id = R.id.vHome1;
            TextView home1 = ViewBindings.findChildViewById(rootView, id);
            if (home1 == null) {
                break missingId;
            }

            id = R.id.vHome2;
            TextView home2 = ViewBindings.findChildViewById(rootView, id);
            if (home2 == null) {
                break missingId;
            }

            id = R.id.vLabel1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.vLabel2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.vName1;
            TextView name1 = ViewBindings.findChildViewById(rootView, id);
            if (name1 == null) {
                break missingId;
            }

            id = R.id.vName2;
            TextView name2 = ViewBindings.findChildViewById(rootView, id);
            if (name2 == null) {
                break missingId;
            }

            id = R.id.vTitle;
            HCImageView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.vVS1;
            TextView vs1 = ViewBindings.findChildViewById(rootView, id);
            if (vs1 == null) {
                break missingId;
            }

            id = R.id.vVS2;
            TextView vs2 = ViewBindings.findChildViewById(rootView, id);
            if (vs2 == null) {
                break missingId;
            }

            // All seventeen views are non-null at this point. The root cast requires the layout's
            // top view to be a ConstraintLayout.
            return new ItemChatHotSchemeBinding((ConstraintLayout) rootView, avatar1, avatar2,
                    background, chatContent, content1, content2, guest1, guest2, home1, home2, label1, label2,
                    name1, name2, title, vs1, vs2);
        }
        // Reached only by a break. It turns the failing int id into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
