/*
 * Wraps an inflated fragment_top_surprise layout and exposes thirty-one required descendant views
 * as typed final fields. inflate builds the view tree and passes its root to bind, which fetches
 * every child by id in a fixed order. The private constructor is called only after all thirty-one
 * are found, so no field of an instance is ever null. Apart from the lastMatch views, two parallel
 * groups prefixed starting and surprise each hold a label, a list, a layout, an error layout with
 * text and button, and a no-match layout. A missing child throws a NullPointerException naming the
 * first absent id.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class FragmentTopSurpriseBinding implements ViewBinding {
  /**
   * Private root behind getRoot; bind casts the inflated top view to ConstraintLayout to fill it,
   * so the layout must use that type at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to id imageView2; the field name drops the digit, so search the layout by that id and
   * not by the field name.
   */
  @NonNull
  public final HCImageView imageView;

  /**
   * Bound to id titleToolBar, which, like imageView2, has no v prefix, unlike every other id in
   * this binding.
   */
  @NonNull
  public final TitleToolBar titleToolBar;

  /**
   * Declared as plain View and bound to id vBg, so any view type at vBg satisfies the lookup and
   * no narrower type is promised to callers.
   */
  @NonNull
  public final View background;

  /**
   * The four empty fields share a numbering: the texts and image views numbered 1 and 2 bind ids
   * vEmptyText1, vEmptyText2, vEmptyView1 and vEmptyView2.
   */
  @NonNull
  public final TextView emptyText1;

  @NonNull
  public final TextView emptyText2;

  @NonNull
  public final HCImageView emptyView1;

  @NonNull
  public final HCImageView emptyView2;

  /**
   * A ConstraintLayout found below the root and separate from rootView; this field and the six
   * after it bind the ids vLastMatch through vLastMatchState.
   */
  @NonNull
  public final ConstraintLayout lastMatch;

  /**
   * Typed CardView, the only such view in this binding, so the element with id vLastMatchCell must
   * be a CardView or a subclass of it.
   */
  @NonNull
  public final CardView lastMatchCell;

  @NonNull
  public final TextView lastMatchLeftName;

  @NonNull
  public final TextView lastMatchLeftScore;

  @NonNull
  public final TextView lastMatchRightName;

  @NonNull
  public final TextView lastMatchRightScore;

  @NonNull
  public final TextView lastMatchScore;

  @NonNull
  public final TextView lastMatchState;

  /**
   * Heads the starting group of seven fields, each bound to its field name with a v prefix, such
   * as startingList to vStartingList.
   */
  @NonNull
  public final TextView starting;

  /**
   * Typed TextView, so vStartingErrorBtn may be any TextView, a Button included, since Button
   * extends TextView.
   */
  @NonNull
  public final TextView startingErrorBtn;

  @NonNull
  public final ConstraintLayout startingErrorLayout;

  @NonNull
  public final TextView startingErrorText;

  @NonNull
  public final ConstraintLayout startingLayout;

  @NonNull
  public final RecyclerView startingList;

  @NonNull
  public final ConstraintLayout startingNoMatchLayout;

  /**
   * Starts the surprise group, which repeats the seven starting views with the same types in the
   * same order.
   */
  @NonNull
  public final TextView surprise;

  @NonNull
  public final TextView surpriseErrorBtn;

  @NonNull
  public final ConstraintLayout surpriseErrorLayout;

  @NonNull
  public final TextView surpriseErrorText;

  @NonNull
  public final ConstraintLayout surpriseLayout;

  @NonNull
  public final RecyclerView surpriseList;

  @NonNull
  public final ConstraintLayout surpriseNoMatchLayout;

  /**
   * tipsLayout and topRightTip bind vTipsLayout and vTopRightTip and are the last two lookups in
   * bind.
   */
  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final TextView topRightTip;

  /**
   * Private and reached only from bind; it takes the views in the order bind finds them and stores
   * each without checks. A new view therefore needs a parameter, a field and an assignment here,
   * plus a lookup in bind.
   */
  private FragmentTopSurpriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCImageView imageView, @NonNull TitleToolBar titleToolBar,
      @NonNull View background, @NonNull TextView emptyText1, @NonNull TextView emptyText2,
      @NonNull HCImageView emptyView1, @NonNull HCImageView emptyView2,
      @NonNull ConstraintLayout lastMatch, @NonNull CardView lastMatchCell,
      @NonNull TextView lastMatchLeftName, @NonNull TextView lastMatchLeftScore,
      @NonNull TextView lastMatchRightName, @NonNull TextView lastMatchRightScore,
      @NonNull TextView lastMatchScore, @NonNull TextView lastMatchState,
      @NonNull TextView starting, @NonNull TextView startingErrorBtn,
      @NonNull ConstraintLayout startingErrorLayout, @NonNull TextView startingErrorText,
      @NonNull ConstraintLayout startingLayout, @NonNull RecyclerView startingList,
      @NonNull ConstraintLayout startingNoMatchLayout, @NonNull TextView surprise,
      @NonNull TextView surpriseErrorBtn, @NonNull ConstraintLayout surpriseErrorLayout,
      @NonNull TextView surpriseErrorText, @NonNull ConstraintLayout surpriseLayout,
      @NonNull RecyclerView surpriseList, @NonNull ConstraintLayout surpriseNoMatchLayout,
      @NonNull ConstraintLayout tipsLayout, @NonNull TextView topRightTip) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleToolBar = titleToolBar;
    this.background = background;
    this.emptyText1 = emptyText1;
    this.emptyText2 = emptyText2;
    this.emptyView1 = emptyView1;
    this.emptyView2 = emptyView2;
    this.lastMatch = lastMatch;
    this.lastMatchCell = lastMatchCell;
    this.lastMatchLeftName = lastMatchLeftName;
    this.lastMatchLeftScore = lastMatchLeftScore;
    this.lastMatchRightName = lastMatchRightName;
    this.lastMatchRightScore = lastMatchRightScore;
    this.lastMatchScore = lastMatchScore;
    this.lastMatchState = lastMatchState;
    this.starting = starting;
    this.startingErrorBtn = startingErrorBtn;
    this.startingErrorLayout = startingErrorLayout;
    this.startingErrorText = startingErrorText;
    this.startingLayout = startingLayout;
    this.startingList = startingList;
    this.startingNoMatchLayout = startingNoMatchLayout;
    this.surprise = surprise;
    this.surpriseErrorBtn = surpriseErrorBtn;
    this.surpriseErrorLayout = surpriseErrorLayout;
    this.surpriseErrorText = surpriseErrorText;
    this.surpriseLayout = surpriseLayout;
    this.surpriseList = surpriseList;
    this.surpriseNoMatchLayout = surpriseNoMatchLayout;
    this.tipsLayout = tipsLayout;
    this.topRightTip = topRightTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopSurpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done by addView afterwards, so the returned root is the
    // layout's own top view; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_top_surprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root was already added to the parent, leaving
    // it attached.
    return bind(root);
  }

  @NonNull
  public static FragmentTopSurpriseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of name, so imageView2 and titleToolBar come before
      // every v-prefixed id; with vBg and vTopRightTip both missing, the message names vBg.
      id = R.id.imageView2;
      HCImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleToolBar;
      TitleToolBar titleToolBar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolBar == null) {
        break missingId;
      }

      id = R.id.vBg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.vEmptyText1;
      TextView emptyText1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyText1 == null) {
        break missingId;
      }

      id = R.id.vEmptyText2;
      TextView emptyText2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyText2 == null) {
        break missingId;
      }

      id = R.id.vEmptyView1;
      HCImageView emptyView1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyView1 == null) {
        break missingId;
      }

      id = R.id.vEmptyView2;
      HCImageView emptyView2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyView2 == null) {
        break missingId;
      }

      // Finding vLastMatch says nothing about the other vLastMatch ids, so each of the seven is
      // tested on its own.
      id = R.id.vLastMatch;
      ConstraintLayout lastMatch = ViewBindings.findChildViewById(rootView, id);
      if (lastMatch == null) {
        break missingId;
      }

      id = R.id.vLastMatchCell;
      CardView lastMatchCell = ViewBindings.findChildViewById(rootView, id);
      if (lastMatchCell == null) {
        break missingId;
      }

      id = R.id.vLastMatchLeftName;
      TextView lastMatchLeftName = ViewBindings.findChildViewById(rootView, id);
      if (lastMatchLeftName == null) {
        break missingId;
      }

      id = R.id.vLastMatchLeftScore;
      TextView lastMatchLeftScore = ViewBindings.findChildViewById(rootView, id);
      if (lastMatchLeftScore == null) {
        break missingId;
      }

      id = R.id.vLastMatchRightName;
      TextView lastMatchRightName = ViewBindings.findChildViewById(rootView, id);
      if (lastMatchRightName == null) {
        break missingId;
      }

      id = R.id.vLastMatchRightScore;
      TextView lastMatchRightScore = ViewBindings.findChildViewById(rootView, id);
      if (lastMatchRightScore == null) {
        break missingId;
      }

      id = R.id.vLastMatchScore;
      TextView lastMatchScore = ViewBindings.findChildViewById(rootView, id);
      if (lastMatchScore == null) {
        break missingId;
      }

      id = R.id.vLastMatchState;
      TextView lastMatchState = ViewBindings.findChildViewById(rootView, id);
      if (lastMatchState == null) {
        break missingId;
      }

      // From here the starting ids and then the surprise ids are checked in the same seven-step
      // shape, so a missing vSurpriseList is reported only once every starting id was found.
      id = R.id.vStarting;
      TextView starting = ViewBindings.findChildViewById(rootView, id);
      if (starting == null) {
        break missingId;
      }

      id = R.id.vStartingErrorBtn;
      TextView startingErrorBtn = ViewBindings.findChildViewById(rootView, id);
      if (startingErrorBtn == null) {
        break missingId;
      }

      id = R.id.vStartingErrorLayout;
      ConstraintLayout startingErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (startingErrorLayout == null) {
        break missingId;
      }

      id = R.id.vStartingErrorText;
      TextView startingErrorText = ViewBindings.findChildViewById(rootView, id);
      if (startingErrorText == null) {
        break missingId;
      }

      id = R.id.vStartingLayout;
      ConstraintLayout startingLayout = ViewBindings.findChildViewById(rootView, id);
      if (startingLayout == null) {
        break missingId;
      }

      id = R.id.vStartingList;
      RecyclerView startingList = ViewBindings.findChildViewById(rootView, id);
      if (startingList == null) {
        break missingId;
      }

      id = R.id.vStartingNoMatchLayout;
      ConstraintLayout startingNoMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (startingNoMatchLayout == null) {
        break missingId;
      }

      id = R.id.vSurprise;
      TextView surprise = ViewBindings.findChildViewById(rootView, id);
      if (surprise == null) {
        break missingId;
      }

      id = R.id.vSurpriseErrorBtn;
      TextView surpriseErrorBtn = ViewBindings.findChildViewById(rootView, id);
      if (surpriseErrorBtn == null) {
        break missingId;
      }

      id = R.id.vSurpriseErrorLayout;
      ConstraintLayout surpriseErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (surpriseErrorLayout == null) {
        break missingId;
      }

      id = R.id.vSurpriseErrorText;
      TextView surpriseErrorText = ViewBindings.findChildViewById(rootView, id);
      if (surpriseErrorText == null) {
        break missingId;
      }

      id = R.id.vSurpriseLayout;
      ConstraintLayout surpriseLayout = ViewBindings.findChildViewById(rootView, id);
      if (surpriseLayout == null) {
        break missingId;
      }

      id = R.id.vSurpriseList;
      RecyclerView surpriseList = ViewBindings.findChildViewById(rootView, id);
      if (surpriseList == null) {
        break missingId;
      }

      id = R.id.vSurpriseNoMatchLayout;
      ConstraintLayout surpriseNoMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (surpriseNoMatchLayout == null) {
        break missingId;
      }

      id = R.id.vTipsLayout;
      ConstraintLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.vTopRightTip;
      TextView topRightTip = ViewBindings.findChildViewById(rootView, id);
      if (topRightTip == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups succeed; the arguments must follow the
      // constructor's parameter order, and the cast throws ClassCastException for any root type
      // other than ConstraintLayout.
      return new FragmentTopSurpriseBinding((ConstraintLayout) rootView, imageView, titleToolBar,
          background, emptyText1, emptyText2, emptyView1, emptyView2, lastMatch, lastMatchCell,
          lastMatchLeftName, lastMatchLeftScore, lastMatchRightName, lastMatchRightScore,
          lastMatchScore, lastMatchState, starting, startingErrorBtn, startingErrorLayout,
          startingErrorText, startingLayout, startingList, startingNoMatchLayout, surprise,
          surpriseErrorBtn, surpriseErrorLayout, surpriseErrorText, surpriseLayout, surpriseList,
          surpriseNoMatchLayout, tipsLayout, topRightTip);
    }
    // getResourceName turns the integer id into its full name, ending in something like
    // id/vStartingList, so the message shows which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
