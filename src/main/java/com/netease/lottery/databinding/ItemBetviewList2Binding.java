/*
 * Binds a play row rooted in a LinearLayout that holds a nested LinearLayout container and two
 * labels. The class has bind but no inflate, so callers must inflate the layout themselves and
 * pass its root. bind resolves the three children by id and throws a NullPointerException naming
 * the first one missing.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemBetviewList2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Unlike playConcede and playName, this field keeps the v prefix of its id, vItemVoList, while
     * the constructor parameter drops it.
     */
    @NonNull
    public final LinearLayout vItemVoList;

    @NonNull
    public final TextView playConcede;

    @NonNull
    public final TextView playName;

    private ItemBetviewList2Binding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemVoList, @NonNull TextView playConcede,
            @NonNull TextView playName) {
        this.rootView = rootView;
        this.vItemVoList = itemVoList;
        this.playConcede = playConcede;
        this.playName = playName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBetviewList2Binding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block, leaving its id for the error below.
        int id;
        // Checks run vItemVoList, then vPlayConcede, then vPlayName. With the first two present
        // and vPlayName absent, id is left at R.id.vPlayName and that name appears in the
        // exception.
        missingId: {
            id = R.id.vItemVoList;
            LinearLayout itemVoList = ViewBindings.findChildViewById(rootView, id);
            if (itemVoList == null) {
                break missingId;
            }

            id = R.id.vPlayConcede;
            TextView playConcede = ViewBindings.findChildViewById(rootView, id);
            if (playConcede == null) {
                break missingId;
            }

            id = R.id.vPlayName;
            TextView playName = ViewBindings.findChildViewById(rootView, id);
            if (playName == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout, so only the root of this row's
            // layout can be bound.
            return new ItemBetviewList2Binding((LinearLayout) rootView, itemVoList, playConcede,
                    playName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
