/*
 * Builds a row of dot images in an inflated container and moves a separate indicator view with an
 * animation when the selected index changes. setDotNumber and setDotNumberSelfStyle rebuild the
 * whole row, with the default drawable or a given one; setSelectedIndexSelfStyle only animates
 * indicatorView and never changes the dots themselves.
 */
package com.netease.lottery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.netease.lottery.databinding.LayoutSchemeDotIndicatorlayoutBinding;
import com.netease.lottery.util.IndicatorAnimationUtil;
import com.netease.lotterynews.R;

import graphics.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @name 自定义indicator
 */
public class SchemeDotIndicatorLayout extends RelativeLayout {

    private int dotCount = 0;
    /**
     * Dot views in order, kept in step with dotContainer's children.
     */
    private List<ImageView> dots = new ArrayList<>();
    View indicatorView;
    /**
     * Starts at 0 and is compared with the next index to pick the animation direction.
     */
    private int selectedIndex;
    LinearLayout dotContainer;

    /**
     * Kept for dp conversion and for the animation helper.
     */
    private Context context;

    public void setOnItemViewClickListener(ItemViewClickListener itemViewClickListener) {
    }

    public interface ItemViewClickListener {
        void onItemClick(int index);
    }

    public SchemeDotIndicatorLayout(Context context) {
        this(context, null);
    }

    public SchemeDotIndicatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private LayoutSchemeDotIndicatorlayoutBinding binding;

    public SchemeDotIndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    protected void initViews() {
        binding = LayoutSchemeDotIndicatorlayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        dotContainer = binding.indicatorLayout;
        indicatorView = binding.indicatorMain;

    }

    /**
     * Clears the old dots first, so repeated calls replace rather than append, and 0 or a negative
     * count leaves an empty row. Example: 3 dots get left margins 0, 21 dp and 21 dp, so only the
     * gaps between dots carry spacing.
     */
    public void setDotNumber(int dotNumber) {
        this.dotCount = dotNumber;
        dotContainer.removeAllViews();
        dots.clear();
        for (int i = 0; i < dotNumber; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                params.leftMargin = DensityUtils.dipToPx(context, 21.0);
            } else {
                params.leftMargin = 0;
            }
            dot.setLayoutParams(params);
            dot.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            dot.setImageResource(R.drawable.shape_huise_dot_scheme_page);
            setItemViewListener(dot, i);
            dotContainer.addView(dot);
            dots.add(dot);
        }
    }

    /**
     * Same as setDotNumber but with the caller's drawable on every dot.
     */
    public void setDotNumberSelfStyle(int dotNumber, int pictureId) {
        this.dotCount = dotNumber;
        dotContainer.removeAllViews();
        dots.clear();
        for (int i = 0; i < dotNumber; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                params.leftMargin = DensityUtils.dipToPx(context, 21.0);
            } else {
                params.leftMargin = 0;
            }
            dot.setLayoutParams(params);
            dot.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            dot.setImageResource(pictureId);
            setItemViewListener(dot, i);
            dotContainer.addView(dot);
            dots.add(dot);
        }
    }

    public void setItemViewListener(View view, final int index) {
        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // dots are clickable but no item listener is kept
            }
        });
    }

    /**
     * A larger index animates forward and a smaller one backward, with one helper call however far
     * the index moves; the same index plays nothing, and the new index is stored in every case.
     */
    public void setSelectedIndexSelfStyle(int newIndex) {
        if (newIndex > selectedIndex) {
            IndicatorAnimationUtil.animateToNext(context, indicatorView);
        } else if (newIndex < selectedIndex) {
            IndicatorAnimationUtil.animateToPrevious(context, indicatorView);
        }
        selectedIndex = newIndex;
    }
}
