/*
 * A popup window that wraps any view in a BubbleRelativeLayout and places it beside an anchor
 * view. setBubbleContent must be called first, because showBubbleAt configures the bubble layout
 * it creates. showBubbleAt toggles the popup: a second call while it is showing only dismisses it.
 * Otherwise it points the bubble's leg back toward the anchor and positions the window with screen
 * coordinates. It uses the content's unspecified measured size for the left and top placements.
 */
package com.netease.lottery.competition.details.fragments.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 自定义气泡弹窗
 */
public class BubblePopupWindow extends PopupWindow {
    private Context context;
    private BubbleRelativeLayout bubbleLayout;

    /**
     * Content is wrap-size and focusable. Clipping is off so the bubble may extend past the screen
     * edges. The fully transparent background lets only the bubble's own drawing show.
     */
    public BubblePopupWindow(Context context) {
        this.context = context;
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setClippingEnabled(false);
        this.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Measures with UNSPECIFIED so the result is the content's natural height before it is shown,
     * since there is no laid-out size yet. Used to shift the window above the anchor.
     */
    public int measureContentHeight() {
        this.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return this.getContentView().getMeasuredHeight();
    }

    public int measureContentWidth() {
        this.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return this.getContentView().getMeasuredWidth();
    }


    /**
     * 设置气泡弹窗内容
     */
    public void setBubbleContent(View view) {
        // A new wrapper is built on each call, so earlier bubble parameters are not kept.
        bubbleLayout = new BubbleRelativeLayout(context);
        bubbleLayout.setBackgroundColor(Color.TRANSPARENT);
        bubbleLayout.addView(view);
        this.setContentView(bubbleLayout);
    }


    /**
     * 显示位置参数
     */
    public void showBubbleAt(View view, int direction, float position) {
        BubbleRelativeLayout.BubbleLegOrientation bubbleOrientation = BubbleRelativeLayout.BubbleLegOrientation.LEFT;
        if (this.isShowing()) {
            this.dismiss();
        } else {
            switch(direction) {
                case Gravity.LEFT:
                    bubbleOrientation = BubbleRelativeLayout.BubbleLegOrientation.RIGHT;
                    break;
                case Gravity.TOP:
                    bubbleOrientation = BubbleRelativeLayout.BubbleLegOrientation.BOTTOM;
                    break;
                case Gravity.RIGHT:
                    bubbleOrientation = BubbleRelativeLayout.BubbleLegOrientation.LEFT;
                    break;
                case Gravity.BOTTOM:
                    bubbleOrientation = BubbleRelativeLayout.BubbleLegOrientation.TOP;
            }

            bubbleLayout.setBubbleParams(bubbleOrientation, position);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            switch(direction) {
                case Gravity.LEFT:
                    // Places the bubble's right edge at the anchor's left edge, raised by half the
                    // anchor's height. For example, an anchor at (300, 400) with height 100 and
                    // content width 200 gives (100, 350).
                    this.showAtLocation(view, 0, location[0] - this.measureContentWidth(), location[1] - view.getHeight()/2);
                    break;
                case Gravity.TOP:
                    this.showAtLocation(view, 0, location[0], location[1] - this.measureContentHeight());
                    break;
                case Gravity.RIGHT:
                    this.showAtLocation(view, 0, location[0] + view.getWidth(), location[1] - view.getHeight()/2);
                    break;
                case Gravity.BOTTOM:
                    // Drops below the anchor, shifted left by half the anchor's width. The
                    // fall-through into the empty default case has no effect.
                    this.showAsDropDown(view, -view.getWidth()/2, 0);
                default:
            }
        }
    }
}
