/*
 * Binds a play row that has a name label, a concede label and two nested LinearLayout containers,
 * one for single items and one for doubled items. bind looks up the four children by id, throws a
 * NullPointerException naming the first missing one, and otherwise passes them to the constructor.
 * Each of the two containers can then be reached through two public fields that point to the same
 * view.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemBetviewListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout doubleItemVoList;

    @NonNull
    public final LinearLayout itemVoList;

    @NonNull
    public final TextView playConcede;

    @NonNull
    public final TextView playName;

    /**
     * vDoubleItemVoList and doubleItemVoList hold the same view, as do vItemVoList and itemVoList.
     * Changing the constructor's assignment for one name without the other would leave callers
     * using the two names looking at different objects.
     */
    @NonNull
  public final LinearLayout vDoubleItemVoList;

  @NonNull
  public final LinearLayout vItemVoList;

  private ItemBetviewListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout doubleItemVoList, @NonNull LinearLayout itemVoList,
            @NonNull TextView playConcede, @NonNull TextView playName) {
    // These two fields are set before rootView. The order has no effect, because every field is
    // final and is assigned once from the parameters.
    this.vItemVoList = itemVoList;
    this.vDoubleItemVoList = doubleItemVoList;
        this.rootView = rootView;
        this.doubleItemVoList = doubleItemVoList;
        this.itemVoList = itemVoList;
        this.playConcede = playConcede;
        this.playName = playName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBetviewListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block, leaving its id for the error below.
        int id;
        // The double container is checked first, so a layout missing both vDoubleItemVoList and
        // vItemVoList reports vDoubleItemVoList in the exception.
        missingId: {
            id = R.id.vDoubleItemVoList;
            LinearLayout doubleItemVoList = ViewBindings.findChildViewById(rootView, id);
            if (doubleItemVoList == null) {
                break missingId;
            }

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

            // The cast throws ClassCastException unless rootView is a LinearLayout, even when all
            // four children were found.
            return new ItemBetviewListBinding((LinearLayout) rootView, doubleItemVoList, itemVoList,
                    playConcede, playName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
