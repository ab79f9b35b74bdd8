/*
 * Shows a row of dot images for a page indicator and marks one as selected by swapping its image.
 * setDotNumber or setDotNumberSelfStyle must run first, because they rebuild both the child views
 * and dotViews, and the selection methods only walk dotViews. A rebuild resets every dot to its
 * unselected image, so the selection has to be applied again afterwards.
 */
package com.netease.lottery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.List;

//小圆点控件
public class DotIndicatorLayout extends LinearLayout {

    /**
     * Kept in the same order as the children, so a selection index maps straight to a dot.
     */
    private List<ImageView> dotViews = new ArrayList<>();
    //点的数量
    private int dotCount = 0;
    //选择的索引
    private int selectedIndex;

    public DotIndicatorLayout(Context context) {
        this(context, null);
    }

    public DotIndicatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotIndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Removing the children and clearing the list together keeps them in step; a count of 0 or
     * less leaves the row empty. Each dot, the last included, gets a ds5 right margin.
     */
    public void setDotNumber(int dotNumber) {
        setGravity(Gravity.CENTER_VERTICAL);
        this.dotCount = dotNumber;
        this.removeAllViews();
        dotViews.clear();
        for (int i = 0; i < this.dotCount; i++) {
            ImageView imageView = new ImageView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.ds5);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.drawable.shape_circle_dot_no_select);
            setItemViewListener(imageView, i);
            addView(imageView);
            dotViews.add(imageView);
        }
    }

    /**
     * Same as setDotNumber but with a caller-chosen dot image; pair it with
     * setSelectedIndexSelfStyle, since setSelectedIndex switches the dots to the default select
     * and no-select images.
     */
    public void setDotNumberSelfStyle(int dotNumber, int drawableId) {
        setGravity(Gravity.CENTER_VERTICAL);
        this.dotCount = dotNumber;
        this.removeAllViews();
        dotViews.clear();
        for (int i = 0; i < this.dotCount; i++) {
            ImageView imageView = new ImageView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.ds5);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(drawableId);
            setItemViewListener(imageView, i);
            addView(imageView);
            dotViews.add(imageView);
        }
    }

    public void setItemViewListener(View itemView, int index) {
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //未保存点击监听，点击不做处理
            }
        });
    }

    /**
     * An index outside 0 to dotViews.size() - 1 leaves every dot unselected; called before any
     * dots exist, this only stores the index.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        for (int i = 0; i < dotViews.size(); i++) {
            ImageView imageView = dotViews.get(i);
            if (selectedIndex == i) {
                imageView.setImageResource(R.drawable.shape_circle_dot_select);
            } else {
                imageView.setImageResource(R.drawable.shape_circle_dot_no_select);
            }
        }
    }

    /**
     * Both ids are needed on every call, because each dot is reset, not only the old and new
     * selection.
     */
    public void setSelectedIndexSelfStyle(int selectedIndex, int unSelectedDrawableId, int selectedDrawableId) {
        this.selectedIndex = selectedIndex;
        for (int i = 0; i < dotViews.size(); i++) {
            ImageView imageView = dotViews.get(i);
            if (selectedIndex == i) {
                imageView.setImageResource(selectedDrawableId);
            } else {
                imageView.setImageResource(unSelectedDrawableId);
            }
        }
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
    }

    public interface OnItemViewClickListener {

    }
}
