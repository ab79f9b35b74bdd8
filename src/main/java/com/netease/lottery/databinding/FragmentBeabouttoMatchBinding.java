/*
 * Binds the views of the fragment_beaboutto_match layout under a LinearLayout root. These are a
 * title toolbar, back and question icons, a push-setting strip with its go and close controls, a
 * refreshable list and a network error view. inflate builds the layout and calls bind, which looks
 * up all nine children and builds the holder only when each one is present. Several fields are
 * read from ids that differ from their names, for example back from vBack and titleToolBar from
 * vTitle. So the bind lookups, not the field names, show which layout ids must exist.
 */
package com.netease.lottery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.refresh.TwinklingRefreshLayout;
import com.netease.lottery.widget.theme.HCImageView;
import com.netease.lotterynews.R;

public final class FragmentBeabouttoMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HCImageView back;

  @NonNull
  public final HCImageView closePushSetting;

  @NonNull
  public final NetworkErrorView errorView;

  @NonNull
  public final TextView goPushSetting;

  @NonNull
  public final RecyclerView mlistView;

  @NonNull
  public final HCImageView question;

  @NonNull
  public final TwinklingRefreshLayout refreshLayout;

  /**
   * Unlike the icons and texts, this field is the container LinearLayout for the push-setting row,
   * looked up under vPushSetting.
   */
  @NonNull
  public final LinearLayout pushSetting;

  @NonNull
  public final TitleToolBar titleToolBar;

  /**
   * Arguments are positional, and their order follows neither the field declarations nor the
   * lookups in bind, so keep the constructor call in bind in step with this list.
   */
  private FragmentBeabouttoMatchBinding(@NonNull LinearLayout rootView, @NonNull HCImageView back,
      @NonNull HCImageView closePushSetting, @NonNull NetworkErrorView errorView,
      @NonNull TextView goPushSetting, @NonNull RecyclerView mlistView,
      @NonNull HCImageView question, @NonNull TwinklingRefreshLayout refreshLayout,
      @NonNull LinearLayout pushSetting, @NonNull TitleToolBar titleToolBar) {
    this.rootView = rootView;
    this.back = back;
    this.closePushSetting = closePushSetting;
    this.errorView = errorView;
    this.goPushSetting = goPushSetting;
    this.mlistView = mlistView;
    this.question = question;
    this.refreshLayout = refreshLayout;
    this.pushSetting = pushSetting;
    this.titleToolBar = titleToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeabouttoMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_beaboutto_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeabouttoMatchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run errorView, mlistView and refreshLayout, then the v-prefixed ids. If both
    // errorView and vTitle are absent, the block exits at errorView and only that id is reported.
    missingId: {
      id = R.id.errorView;
      NetworkErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.mlistView;
      RecyclerView mlistView = ViewBindings.findChildViewById(rootView, id);
      if (mlistView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      TwinklingRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The field back comes from R.id.vBack, so the layout has to declare vBack for this binding
      // to succeed.
      id = R.id.vBack;
      HCImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.vClosePushSetting;
      HCImageView closePushSetting = ViewBindings.findChildViewById(rootView, id);
      if (closePushSetting == null) {
        break missingId;
      }

      id = R.id.vGoPushSetting;
      TextView goPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (goPushSetting == null) {
        break missingId;
      }

      id = R.id.vPushSetting;
      LinearLayout pushSetting = ViewBindings.findChildViewById(rootView, id);
      if (pushSetting == null) {
        break missingId;
      }

      id = R.id.vQuestion;
      HCImageView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TitleToolBar titleToolBar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolBar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires a LinearLayout root.
      return new FragmentBeabouttoMatchBinding((LinearLayout) rootView, back, closePushSetting,
          errorView, goPushSetting, mlistView, question, refreshLayout, pushSetting, titleToolBar);
    }
    // Converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
