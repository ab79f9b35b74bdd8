/*
 * Binds the fragment_red_pocket_send layout, a ConstraintLayout root with eleven looked-up child
 * views plus the root exposed again as container. inflate creates the layout, optionally attaches
 * it, and hands the root to bind. bind checks each id in turn and constructs the binding only if
 * every view is present, otherwise throwing a NullPointerException that names the first missing
 * id. Three fields keep a v prefix (vAgreement, vRedCountEdit, vRedSend), while the constructor
 * parameters feeding them drop it.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class FragmentRedPocketSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vAgreement;

  /**
   * Bound from the id vCountSeekBar; the field drops the v prefix that vAgreement keeps.
   */
  @NonNull
  public final SeekBar countSeekBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView redCount;

  @NonNull
  public final EditText vRedCountEdit;

  @NonNull
  public final LinearLayout redCountView;

  @NonNull
  public final TextView redPrice;

  @NonNull
  public final LinearLayout redPriceCustomView;

  @NonNull
  public final TextView vRedSend;

  @NonNull
  public final LinearLayout redTotal;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tips;

  /**
   * Some parameter names differ from their fields: agreement goes into vAgreement, redCountEdit
   * into vRedCountEdit and redSend into vRedSend.
   */
  private FragmentRedPocketSendBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreement, @NonNull SeekBar countSeekBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView redCount,
      @NonNull EditText redCountEdit, @NonNull LinearLayout redCountView,
      @NonNull TextView redPrice, @NonNull LinearLayout redPriceCustomView,
      @NonNull TextView redSend, @NonNull LinearLayout redTotal,
      @NonNull ConstraintLayout container, @NonNull TextView tips) {
    this.rootView = rootView;
    this.vAgreement = agreement;
    this.countSeekBar = countSeekBar;
    this.recyclerView = recyclerView;
    this.redCount = redCount;
    this.vRedCountEdit = redCountEdit;
    this.redCountView = redCountView;
    this.redPrice = redPrice;
    this.redPriceCustomView = redPriceCustomView;
    this.vRedSend = redSend;
    this.redTotal = redTotal;
    this.container = container;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedPocketSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedPocketSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can build layout params; attaching happens below, so
    // bind receives the inflated root instead of parent.
    View root = inflater.inflate(R.layout.fragment_red_pocket_send, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedPocketSendBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check jumps past the return to the error path, with id still holding the
    // failed lookup.
    missingId: {
      id = R.id.vAgreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.vCountSeekBar;
      SeekBar countSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (countSeekBar == null) {
        break missingId;
      }

      id = R.id.vRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vRedCount;
      TextView redCount = ViewBindings.findChildViewById(rootView, id);
      if (redCount == null) {
        break missingId;
      }

      id = R.id.vRedCountEdit;
      EditText redCountEdit = ViewBindings.findChildViewById(rootView, id);
      if (redCountEdit == null) {
        break missingId;
      }

      id = R.id.vRedCountView;
      LinearLayout redCountView = ViewBindings.findChildViewById(rootView, id);
      if (redCountView == null) {
        break missingId;
      }

      id = R.id.vRedPrice;
      TextView redPrice = ViewBindings.findChildViewById(rootView, id);
      if (redPrice == null) {
        break missingId;
      }

      id = R.id.vRedPriceCustomView;
      LinearLayout redPriceCustomView = ViewBindings.findChildViewById(rootView, id);
      if (redPriceCustomView == null) {
        break missingId;
      }

      id = R.id.vRedSend;
      TextView redSend = ViewBindings.findChildViewById(rootView, id);
      if (redSend == null) {
        break missingId;
      }

      id = R.id.vRedTotal;
      LinearLayout redTotal = ViewBindings.findChildViewById(rootView, id);
      if (redTotal == null) {
        break missingId;
      }

      // The root is cast here, between the vRedTotal and vTips checks. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, so in that case a missing vTips
      // is never reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.vTips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new FragmentRedPocketSendBinding((ConstraintLayout) rootView, agreement, countSeekBar,
          recyclerView, redCount, redCountEdit, redCountView, redPrice, redPriceCustomView,
          redSend, redTotal, container, tips);
    }
    // Converts the failing id to its package:id/entry name, so a missing vTips gives a message
    // ending in id/vTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
