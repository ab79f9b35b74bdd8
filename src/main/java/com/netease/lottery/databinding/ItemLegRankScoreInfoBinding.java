/*
 * Holds typed references to five child views of a LinearLayout-rooted row. The private constructor
 * is reached only through bind. bind looks up vCenter, vLogo, vName, vRank and vScore in that
 * order and throws at the first one it cannot find. A returned binding therefore has every public
 * field set to a found view.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.theme.HCCircleImageView;
import com.netease.lotterynews.R;

public final class ItemLegRankScoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * A plain View found under vCenter; only its presence and position matter to the binding.
   */
  @NonNull
  public final View center;

  /**
   * A circular image view found under vLogo.
   */
  @NonNull
  public final HCCircleImageView logoIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView scoreText;

  private ItemLegRankScoreInfoBinding(@NonNull LinearLayout rootView, @NonNull View center,
      @NonNull HCCircleImageView logoIcon, @NonNull TextView nameText, @NonNull TextView rankText,
      @NonNull TextView scoreText) {
    this.rootLayout = rootView;
    this.center = center;
    this.logoIcon = logoIcon;
    this.nameText = nameText;
    this.rankText = rankText;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Example: if vLogo is absent, the search stops there, and vName, vRank and vScore are not
   * looked up. The exception names R.id.vLogo.
   */
  @NonNull
  public static ItemLegRankScoreInfoBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.vCenter;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.vLogo;
      HCCircleImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.vName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.vRank;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.vScore;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemLegRankScoreInfoBinding((LinearLayout) rootView, center, logoIcon, nameText,
          rankText, scoreText);
    }
    // getResourceName turns the numeric id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
