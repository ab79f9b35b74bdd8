/*
 * Error view that inflates a nested-scroll error layout into itself and points the inherited
 * message, icon, action, layout and margin fields at that layout's children. Whenever the
 * inherited code calls bindViews, it rebinds those fields and gives the view a default background
 * only when it has none.
 */
package com.netease.lottery.widget.nested;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lotterynews.R;

public class NestedScrollNetworkErrorView extends NetworkErrorView {
    public NestedScrollNetworkErrorView(Context context) {
        super(context);
    }


    @Override
    public void bindViews() {
        // Passing true attaches the inflated children to this view, which the findViewById lookups
        // below depend on.
        LayoutInflater.from(getContext()).inflate(R.layout.network_error_nestedscrollview_layout, this, true);
        messageLayout = findViewById(R.id.error);
        iconView = findViewById(com.bun.miitmdid.R.id.image);
        actionText = findViewById(R.id.error_text);
        messageText = findViewById(R.id.no_data_text);
        errorLayout = findViewById(R.id.error_load_layout);
        marginView = findViewById(R.id.vMarginTop);
        // A background already set, for example from XML attributes, is kept; only a missing one
        // is replaced.
        if (getBackground() == null) {
            setBackgroundResource(R.color.bg0);
        }
    }

    public NestedScrollNetworkErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedScrollNetworkErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
