/*
 * Holds typed references to five child views of a LinearLayout-rooted list row. The static bind
 * method, the only caller of the private constructor, looks up the ids in a fixed order and throws
 * naming the first one it cannot find. Otherwise it builds a binding in which every public field
 * refers to a found view.
 */
package com.netease.lottery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lotterynews.R;

public final class ItemLegListInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * A plain View found under vDivider; no subclass is required.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView hitText;

  @NonNull
  public final TextView leagueCountText;

  @NonNull
  public final TextView legNameText;

  /**
   * Found under id vRecentRit; the spelling matches the layout id.
   */
  @NonNull
  public final TextView recentRitText;

  private ItemLegListInfoBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView hitText, @NonNull TextView leagueCountText, @NonNull TextView legNameText,
      @NonNull TextView recentRitText) {
    this.rootLayout = rootView;
    this.divider = divider;
    this.hitText = hitText;
    this.leagueCountText = leagueCountText;
    this.legNameText = legNameText;
    this.recentRitText = recentRitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * If, say, vHit and vLegName are both missing, the vHit lookup fails first, and the error names
   * only R.id.vHit.
   */
  @NonNull
  public static ItemLegListInfoBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.vDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vHit;
      TextView hitText = ViewBindings.findChildViewById(rootView, id);
      if (hitText == null) {
        break missingId;
      }

      id = R.id.vLeagueCount;
      TextView leagueCountText = ViewBindings.findChildViewById(rootView, id);
      if (leagueCountText == null) {
        break missingId;
      }

      id = R.id.vLegName;
      TextView legNameText = ViewBindings.findChildViewById(rootView, id);
      if (legNameText == null) {
        break missingId;
      }

      id = R.id.vRecentRit;
      TextView recentRitText = ViewBindings.findChildViewById(rootView, id);
      if (recentRitText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemLegListInfoBinding((LinearLayout) rootView, divider, hitText, leagueCountText,
          legNameText, recentRitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException instead of a null result, so no partial binding
    // escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
