/*
 * Reserves a header strip above each item that starts a tag group, paints the tag in that strip,
 * and paints a pinned copy of the top group's header over the list. getItemOffsets and onDraw
 * share startsGroup, so the reserved space and the drawn header line up. onDrawOver lets the next
 * group's header push the pinned one up. Positions index into the data list, so call setData with
 * the adapter's list whenever that list changes.
 */
package com.netease.lottery.widget.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.widget.indexlib.IndexBar.bean.BaseIndexBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Header strip with the index tag above the first item of each tag group; the header of the
 * group at the top stays pinned while the list scrolls.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private List<? extends BaseIndexBean> data;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Header height of 30 dp in pixels, e.g. 90 px at density 3.
     */
    private final int titleHeight;
    private final float textStart;

    public SuspensionDecoration(Context context, List<? extends BaseIndexBean> data) {
        this.data = data == null ? new ArrayList<BaseIndexBean>() : data;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (30 * density);
        textStart = 16 * density;
        bgPaint.setColor(Color.parseColor("#F5F5F5"));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setData(List<? extends BaseIndexBean> data) {
        this.data = data == null ? new ArrayList<BaseIndexBean>() : data;
        return this;
    }

    /**
     * Out-of-range positions, such as NO_POSITION (-1), yield null instead of throwing.
     */
    private String tagAt(int pos) {
        return pos >= 0 && pos < data.size() ? data.get(pos).getSuspensionTag() : null;
    }

    /**
     * A group starts at position 0, or at an item that shows a suspension and whose tag differs
     * from the previous item's tag. Example: tags A, A, B give true, false, true.
     */
    private boolean startsGroup(int pos) {
        if (pos < 0 || pos >= data.size() || !data.get(pos).isShowSuspension()) return false;
        String tag = tagAt(pos);
        return tag != null && (pos == 0 || !tag.equals(tagAt(pos - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        outRect.set(0, startsGroup(pos) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            // The header fills the gap that getItemOffsets left directly above the child.
            if (startsGroup(pos)) drawTitle(c, parent, child.getTop() - titleHeight, tagAt(pos));
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) return;
        // The first child is the topmost one on screen, and its group's header is the one kept
        // pinned.
        View first = parent.getChildAt(0);
        int pos = parent.getChildAdapterPosition(first);
        if (pos < 0 || pos >= data.size() || !data.get(pos).isShowSuspension()) return;
        String tag = tagAt(pos);
        if (tag == null) return;
        int top = parent.getPaddingTop();
        // The next group's header pushes the pinned one up.
        if (startsGroup(pos + 1) && first.getBottom() < titleHeight + top) {
            top = first.getBottom() - titleHeight;
        }
        drawTitle(c, parent, top, tag);
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centres the text vertically in the strip from its font metrics, the same way IndexBar
        // centres its rows.
        c.drawText(tag, parent.getPaddingLeft() + textStart, top + titleHeight / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
