/*
 * Binds a ConstraintLayout-rooted match toolbar. bind fetches nineteen children by id in a fixed
 * order and aborts on the first absent one with a NullPointerException naming it; otherwise it
 * builds the binding. Besides getRoot(), the root is exposed again as the public field rootLayout.
 * Constructor parameters use names close to the resource ids while the public fields use different
 * ones, so a field's source id is found by following its parameter through the assignments.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class IncludeLayoutCompetitionToolBarBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView vAttach;

  @NonNull
  public final HCImageView vBack;

  @NonNull
  public final HCImageView vCloseLive;

  @NonNull
  public final LinearLayout leagueLayout;

  @NonNull
  public final TextView vLeagueName;

  @NonNull
  public final HCImageView vLiveEnter;

  @NonNull
  public final HCImageView vShare;

  @NonNull
  public final TextView vLeftTeamName;

  @NonNull
  public final TextView vLeftScore;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final TextView vRightTeamName;

  @NonNull
  public final TextView vRightScore;

  @NonNull
  public final TextView vScoreDivider;

  @NonNull
  public final ConstraintLayout vScoreLayout;

  @NonNull
  public final TextView vMatchStatus;

  @NonNull
  public final TitleToolBar toolBar;

  /**
   * Holds the same object as rootView, because bind passes the root for both. It is not a separate
   * child view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout vTitleLayout;

  @NonNull
  public final ConstraintLayout vTeamLayout;

  @NonNull
  public final TextView vTopTips;

  /**
   * Parameter names follow the ids while fields use other names: leftSource becomes vLeftScore,
   * source becomes vScoreDivider, sourceLayout becomes vScoreLayout and status becomes
   * vMatchStatus.
   */
  private IncludeLayoutCompetitionToolBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCImageView attachIcon, @NonNull HCImageView backIcon,
      @NonNull HCImageView closeLiveIcon, @NonNull LinearLayout leagueLayout,
      @NonNull TextView leagueName, @NonNull HCImageView liveEnterIcon,
      @NonNull HCImageView shareView, @NonNull TextView leftName, @NonNull TextView leftSource,
      @NonNull ConstraintLayout rightLayout, @NonNull TextView rightName,
      @NonNull TextView rightSource, @NonNull TextView source,
      @NonNull ConstraintLayout sourceLayout, @NonNull TextView status,
      @NonNull TitleToolBar toolBar, @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout vTitleLayout, @NonNull ConstraintLayout vTeamLayout, @NonNull TextView vTopTips) {
    // Assignment order has no effect. Each parameter is stored once in its own final field, and
    // all twenty-one fields are set here.
    this.vTopTips = vTopTips;
    this.vTeamLayout = vTeamLayout;
    this.vTitleLayout = vTitleLayout;
    this.rootView = rootView;
    this.vAttach = attachIcon;
    this.vBack = backIcon;
    this.vCloseLive = closeLiveIcon;
    this.leagueLayout = leagueLayout;
    this.vLeagueName = leagueName;
    this.vLiveEnter = liveEnterIcon;
    this.vShare = shareView;
    this.vLeftTeamName = leftName;
    this.vLeftScore = leftSource;
    this.rightLayout = rightLayout;
    this.vRightTeamName = rightName;
    this.vRightScore = rightSource;
    this.vScoreDivider = source;
    this.vScoreLayout = sourceLayout;
    this.vMatchStatus = status;
    this.toolBar = toolBar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutCompetitionToolBarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The block runs the lookups in order, and any break skips the constructor call. The error
    // therefore names the earliest missing id; for example, vBack is named if vBack and vTopTips
    // are both absent.
    missingId: {
      id = R.id.vAttach;
      HCImageView attachIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachIcon == null) {
        break missingId;
      }

      id = R.id.vBack;
      HCImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.vCloseLive;
      HCImageView closeLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeLiveIcon == null) {
        break missingId;
      }

      // The id vLeague feeds the leagueLayout field, and vShareView below feeds vShare.
      id = R.id.vLeague;
      LinearLayout leagueLayout = ViewBindings.findChildViewById(rootView, id);
      if (leagueLayout == null) {
        break missingId;
      }

      id = R.id.vLeagueName;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.vLiveEnter;
      HCImageView liveEnterIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveEnterIcon == null) {
        break missingId;
      }

      id = R.id.vShareView;
      HCImageView shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.vTBLeftName;
      TextView leftName = ViewBindings.findChildViewById(rootView, id);
      if (leftName == null) {
        break missingId;
      }

      id = R.id.vTBLeftSource;
      TextView leftSource = ViewBindings.findChildViewById(rootView, id);
      if (leftSource == null) {
        break missingId;
      }

      id = R.id.vTBRightLayout;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.vTBRightName;
      TextView rightName = ViewBindings.findChildViewById(rootView, id);
      if (rightName == null) {
        break missingId;
      }

      id = R.id.vTBRightSource;
      TextView rightSource = ViewBindings.findChildViewById(rootView, id);
      if (rightSource == null) {
        break missingId;
      }

      id = R.id.vTBSource;
      TextView source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.vTBSourceLayout;
      ConstraintLayout sourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sourceLayout == null) {
        break missingId;
      }

      id = R.id.vTBStatus;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.vTBTB;
      TitleToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root is cast here, between the vTBTB and vTitleLayout lookups. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, before the last three ids are
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.vTitleLayout;
      ConstraintLayout vTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLayout == null) {
        break missingId;
      }

      id = R.id.vTeamLayout;
      ConstraintLayout vTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (vTeamLayout == null) {
        break missingId;
      }

      id = R.id.vTopTips;
      TextView vTopTips = ViewBindings.findChildViewById(rootView, id);
      if (vTopTips == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field, giving the same object already held
      // as rootLayout.
      return new IncludeLayoutCompetitionToolBarBinding((ConstraintLayout) rootView, attachIcon,
          backIcon, closeLiveIcon, leagueLayout, leagueName, liveEnterIcon, shareView, leftName,
          leftSource, rightLayout, rightName, rightSource, source, sourceLayout, status, toolBar,
          rootLayout, vTitleLayout, vTeamLayout, vTopTips);
    }
    // This is reached only after a break, with id still set to the failed lookup. getResourceName
    // gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
