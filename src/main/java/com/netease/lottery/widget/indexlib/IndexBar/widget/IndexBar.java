/*
 * Draws a vertically centred column of the distinct index tags of list items, and turns touches on
 * it into list scrolls. setSourceData fills in missing tags, collects the distinct tags of items
 * that show a suspension in first-seen order, and asks for a new layout. onMeasure sizes the bar
 * from that tag count. A touch maps its y position to a tag, shows the tag in the optional hint
 * view, highlights it and scrolls the LinearLayoutManager to the first item carrying that tag. Set
 * the source data and the layout manager before the bar is touched, or a touch only highlights.
 */
package com.netease.lottery.widget.indexlib.IndexBar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.lottery.R;
import com.netease.lottery.widget.indexlib.IndexBar.bean.BaseIndexBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical bar of the index tags of a list (A, B, ... or "#"). Touching a tag scrolls the list to
 * the first item of that tag and shows the tag in the hint view.
 */
public class IndexBar extends View {
    /**
     * Distinct tags in the order they first appear. Measuring, drawing and touch mapping all read
     * this list, so row i always means the same tag.
     */
    private final List<String> indexes = new ArrayList<>();
    /**
     * Kept so scrollTo can search item positions; it is never null.
     */
    private List<? extends BaseIndexBean> sourceData = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int pressBackground;
    private TextView hintTextView;
    private LinearLayoutManager layoutManager;
    private OnIndexClickListener onIndexClickListener;
    private boolean indexEnabled = true;
    /**
     * The tag drawn highlighted, set either by setCurrentText from outside or by a touch.
     */
    private String currentText;

    public interface OnIndexClickListener {
        void onIndexClick();
    }

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndexBar, defStyleAttr, 0);
        float textSize = a.getDimension(R.styleable.IndexBar_indexBarTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        pressBackground = a.getColor(R.styleable.IndexBar_indexBarPressBackground, Color.TRANSPARENT);
        a.recycle();
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** Takes the items; an item without a tag gets the upper-case first letter of its target, or "#". */
    public IndexBar setSourceData(List<? extends BaseIndexBean> data) {
        // A null list becomes empty, so the loop below and later searches need no null checks.
        sourceData = data == null ? new ArrayList<BaseIndexBean>() : data;
        indexes.clear();
        for (BaseIndexBean bean : sourceData) {
            // Only a missing tag is filled in, so a tag set by the caller is kept. Example: target
            // "beijing" gives 'B' and tag "B"; a target of "3d", an empty target or a null target
            // gives "#".
            if (bean.getBaseIndexTag() == null) {
                String target = bean.target();
                char c = target == null || target.isEmpty() ? '#' : Character.toUpperCase(target.charAt(0));
                bean.setBaseIndexTag(c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#");
            }
            String tag = bean.getBaseIndexTag();
            // Items that do not show a suspension still get a tag but add no row. The contains
            // check keeps each tag once, so a tag that comes back later in the list does not
            // repeat.
            if (bean.isShowSuspension() && !indexes.contains(tag)) indexes.add(tag);
        }
        // The tag count changes the measured height, so a layout pass is needed, not just a
        // redraw.
        requestLayout();
        return this;
    }

    public IndexBar setHintTextView(TextView hintTextView) {
        this.hintTextView = hintTextView;
        return this;
    }

    /** Same as {@link #setHintTextView(TextView)}. */
    public IndexBar setSideBarDialog(TextView hintTextView) {
        return setHintTextView(hintTextView);
    }

    public IndexBar setIndexEnabled(boolean enabled) {
        indexEnabled = enabled;
        invalidate();
        return this;
    }

    /** Same as {@link #setIndexEnabled(boolean)}. */
    public IndexBar setSideBarVisible(boolean visible) {
        return setIndexEnabled(visible);
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public IndexBar setmOnIndexOnclickListener(OnIndexClickListener listener) {
        onIndexClickListener = listener;
        return this;
    }

    /** Marks the tag of the list's first visible item. */
    public void setCurrentText(String text) {
        currentText = text;
        invalidate();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // One row is 1.4 times the text height; e.g. ascent -10 and descent 3 give 13 * 1.4 = 18.2
        // px. Measuring, drawing and touch mapping all use this value, so they agree on row
        // positions.
        return (fm.descent - fm.ascent) * 1.4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is twice the width of a wide letter, which leaves room around any
        // single-letter tag.
        int w = (int) (paint.measureText("W") * 2) + getPaddingLeft() + getPaddingRight();
        int h = (int) (itemHeight() * indexes.size()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!indexEnabled || indexes.isEmpty()) return;
        float itemHeight = itemHeight();
        // Centres the block of rows vertically; onTouchEvent computes the same top.
        float top = (getHeight() - itemHeight * indexes.size()) / 2;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexes.size(); i++) {
            String tag = indexes.get(i);
            paint.setColor(tag.equals(currentText) ? Color.parseColor("#FE4144") : Color.parseColor("#666666"));
            // Shifts the baseline so the text is centred in its row: with ascent -10 and descent
            // 3, the baseline sits 3.5 px below the row centre.
            float baseline = top + itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(tag, getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the bar is disabled or has no tags, it neither draws nor consumes touches.
        if (!indexEnabled || indexes.isEmpty()) return super.onTouchEvent(event);
        float itemHeight = itemHeight();
        float top = (getHeight() - itemHeight * indexes.size()) / 2;
        // Example: a height of 400 and 10 rows of 18.2 px give top 109; y 150 gives (150 - 109) /
        // 18.2 = 2.25, so row 2. Touches above or below the rows clamp to the first or last tag.
        int index = Math.max(0, Math.min(indexes.size() - 1, (int) ((event.getY() - top) / itemHeight)));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(pressBackground);
                String tag = indexes.get(index);
                if (hintTextView != null) {
                    hintTextView.setVisibility(VISIBLE);
                    hintTextView.setText(tag);
                }
                scrollTo(tag);
                // The listener fires once per gesture, on the down event, while move events keep
                // scrolling.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && onIndexClickListener != null) {
                    onIndexClickListener.onIndexClick();
                }
                return true;
            // Up, cancel and any other action clear the pressed background and hide the hint.
            default:
                setBackgroundColor(Color.TRANSPARENT);
                if (hintTextView != null) hintTextView.setVisibility(GONE);
                return true;
        }
    }

    private void scrollTo(String tag) {
        currentText = tag;
        invalidate();
        if (layoutManager == null) return;
        // Scrolls to the first item with the tag and puts it at the top (offset 0); if no item
        // matches, the list stays where it is.
        for (int i = 0; i < sourceData.size(); i++) {
            if (tag.equals(sourceData.get(i).getBaseIndexTag())) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
