package com.netease.lottery.widget.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Divider of a match list: a thin line above each row, or, above a row that starts a new date, a
 * title strip with that date. Positions and dates come from {@link #setDateTitles(Map)}.
 */
public class DateDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dividerHeight;
    private final float textStart;
    private int titleHeight;
    private Map<Integer, String> dateTitles = new HashMap<>();

    /**
     * @param color          colour of the divider line and the title strip
     * @param dividerWidthDp unused width of the line in dp (the line spans the list)
     * @param dividerHeightDp height of the line in dp
     */
    public DateDividerDecoration(Context context, int color, float dividerWidthDp, float dividerHeightDp) {
        bgPaint.setColor(color);
        float density = context.getResources().getDisplayMetrics().density;
        dividerHeight = (int) (dividerHeightDp * density + 0.5f);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics()));
        textStart = 14 * density;
    }

    public void setDateTitles(Map<Integer, String> dateTitles) {
        this.dateTitles = dateTitles == null ? new HashMap<Integer, String>() : dateTitles;
    }

    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        outRect.set(0, dateTitles.containsKey(pos) ? titleHeight : dividerHeight, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            int top = child.getTop();
            String title = dateTitles.get(pos);
            if (title == null) {
                c.drawRect(left, top - dividerHeight, right, top, bgPaint);
            } else {
                c.drawRect(left, top - titleHeight, right, top, bgPaint);
                float baseline = top - titleHeight / 2f - (fm.ascent + fm.descent) / 2;
                c.drawText(title, textStart, baseline, textPaint);
            }
        }
    }
}
