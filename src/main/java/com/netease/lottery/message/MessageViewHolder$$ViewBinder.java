/*
 * Resolves the seven views a message row needs in the given source, casting each to its field type
 * on the holder, and nulls all of them on unbind.
 */
package com.netease.lottery.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lotterynews.R;

public class MessageViewHolder$$ViewBinder<T extends MessageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when an id is absent, so every one of
    // these ids must exist in the row layout.
    view = finder.findRequiredView(source, R.id.msg_type_icon, "field 'msg_type_icon'");
    target.msg_type_icon = finder.castView(view, R.id.msg_type_icon, "field 'msg_type_icon'");
    view = finder.findRequiredView(source, R.id.msg_type_name, "field 'msg_type_name'");
    target.msg_type_name = finder.castView(view, R.id.msg_type_name, "field 'msg_type_name'");
    view = finder.findRequiredView(source, R.id.msg_time, "field 'msg_time'");
    target.msg_time = finder.castView(view, R.id.msg_time, "field 'msg_time'");
    view = finder.findRequiredView(source, R.id.msg_title, "field 'msg_title'");
    target.msg_title = finder.castView(view, R.id.msg_title, "field 'msg_title'");
    view = finder.findRequiredView(source, R.id.msg_image, "field 'msg_image'");
    target.msg_image = finder.castView(view, R.id.msg_image, "field 'msg_image'");
    view = finder.findRequiredView(source, R.id.msg_system_abstract, "field 'msg_system_abstract'");
    target.msg_system_abstract = finder.castView(view, R.id.msg_system_abstract, "field 'msg_system_abstract'");
    view = finder.findRequiredView(source, R.id.msg_abstract, "field 'msg_abstract'");
    target.msg_abstract = finder.castView(view, R.id.msg_abstract, "field 'msg_abstract'");
  }

  /**
   * Resets every bound field to null; any access after unbind and before the next bind sees null.
   */
  @Override public void unbind(T target) {
    target.msg_type_icon = null;
    target.msg_type_name = null;
    target.msg_time = null;
    target.msg_title = null;
    target.msg_image = null;
    target.msg_system_abstract = null;
    target.msg_abstract = null;
  }
}
