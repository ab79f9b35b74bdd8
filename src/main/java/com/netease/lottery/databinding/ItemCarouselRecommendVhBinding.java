/*
 * Binds a carousel recommendation item whose root is a ConstraintLayout. The result holds nine
 * child views and two nested match-row bindings. bind checks ids in a fixed order through one
 * shared id variable, and a null lookup breaks out to a throw that names that id. For vMatch1 and
 * vMatch2 it finds the container view, then calls ItemCarouselRecommendVhMatchBinding.bind on it
 * and stores the nested binding rather than the raw view. The constructor is private, so an
 * instance exists only after every lookup and both nested binds have succeeded.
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
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

public final class ItemCarouselRecommendVhBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HCImageView arrow;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView check;

  @NonNull
  public final View divider;

  @NonNull
  public final DrawableIndicator indicator;

  /**
   * Nested binding for the first row. Its getRoot returns the view found under R.id.vMatch1, cast
   * to ConstraintLayout by the nested bind.
   */
  @NonNull
  public final ItemCarouselRecommendVhMatchBinding vMatch1;

  /**
   * Second row. It is built the same way as vMatch1 but from R.id.vMatch2, and it uses the same
   * binding class.
   */
  @NonNull
  public final ItemCarouselRecommendVhMatchBinding vMatch2;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView noMore;

  @NonNull
  public final View recommendBg1;

  @NonNull
  public final View recommendBg2;

  private ItemCarouselRecommendVhBinding(@NonNull ConstraintLayout rootView,
      @NonNull HCImageView arrow, @NonNull Banner banner, @NonNull TextView check,
      @NonNull View divider, @NonNull DrawableIndicator indicator,
      @NonNull ItemCarouselRecommendVhMatchBinding vMatch1,
      @NonNull ItemCarouselRecommendVhMatchBinding vMatch2, @NonNull TextView noData,
      @NonNull TextView noMore, @NonNull View recommendBg1, @NonNull View recommendBg2) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.banner = banner;
    this.check = check;
    this.divider = divider;
    this.indicator = indicator;
    this.vMatch1 = vMatch1;
    this.vMatch2 = vMatch2;
    this.noData = noData;
    this.noMore = noMore;
    this.recommendBg1 = recommendBg1;
    this.recommendBg2 = recommendBg2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarouselRecommendVhBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vArrow;
      HCImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.vBanner;
      // Assigned as the library's Banner type. A view of any other class with this id throws
      // ClassCastException at this assignment.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.vCheck;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // Here divider comes from R.id.vDivider, while the divider in ItemCardBinding comes from
      // R.id.vDiv.
      id = R.id.vDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.vIndicator;
      DrawableIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.vMatch1;
      // Looked up as a plain View, because only the nested bind needs a concrete type, and it
      // casts the view to ConstraintLayout.
      View vMatch1 = ViewBindings.findChildViewById(rootView, id);
      if (vMatch1 == null) {
        break missingId;
      }
      // The nested bind runs its own lookups on vMatch1 and throws its own exception naming the
      // missing inner id. A fault inside this row therefore escapes before vMatch2 is checked.
      ItemCarouselRecommendVhMatchBinding binding_match1 =
          ItemCarouselRecommendVhMatchBinding.bind(vMatch1);

      // Reached only after row one has bound fully. A null here breaks out with id equal to
      // R.id.vMatch2.
      id = R.id.vMatch2;
      View vMatch2 = ViewBindings.findChildViewById(rootView, id);
      if (vMatch2 == null) {
        break missingId;
      }
      // The same inner ids are searched again, but only beneath vMatch2, so this row cannot pick
      // up the children of row one.
      ItemCarouselRecommendVhMatchBinding binding_match2 =
          ItemCarouselRecommendVhMatchBinding.bind(vMatch2);

      id = R.id.vNoData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.vNoMore;
      TextView noMore = ViewBindings.findChildViewById(rootView, id);
      if (noMore == null) {
        break missingId;
      }

      id = R.id.vRecommendBg1;
      View recommendBg1 = ViewBindings.findChildViewById(rootView, id);
      if (recommendBg1 == null) {
        break missingId;
      }

      id = R.id.vRecommendBg2;
      View recommendBg2 = ViewBindings.findChildViewById(rootView, id);
      if (recommendBg2 == null) {
        break missingId;
      }

      // Passes the nested bindings, not the row views, so callers reach row children through
      // vMatch1 and vMatch2. The root cast can still throw ClassCastException after all lookups
      // pass.
      return new ItemCarouselRecommendVhBinding((ConstraintLayout) rootView, arrow, banner, check,
          divider, indicator, binding_match1, binding_match2, noData, noMore, recommendBg1,
          recommendBg2);
    }
    // id here is always an outer id. A failure inside a nested bind throws from that bind and
    // never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
