/*
 * Fills its bounds with the text repeated in faint rows rotated by -30 degrees, with alternate
 * rows shifted by one text width so the copies interleave. The color is read from the theme
 * attribute on every draw.
 */
package com.netease.lottery.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.lotterynews.R;
import com.netease.lottery.widget.theme.ThemeHelper;

public class WatermarkDrawable extends Drawable {
    private Paint paint = new Paint();
    private String text;
    private Context context;

    public WatermarkDrawable(Context context, String text) {
        this.text = text;
        this.context = context;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Uses right and bottom as the size, which matches the bounds only when they start at the
        // origin.
        final int width = getBounds().right;
        final int height = getBounds().bottom;
        paint.setColor(ThemeHelper.INSTANCE.getAttrData(context, R.attr.scheme_water_mark));
        paint.setAntiAlias(true);
        paint.setTextSize(40);
        // Set after setColor, because setColor also replaces the paint's alpha.
        paint.setAlpha(20);
        canvas.save();
        canvas.rotate(-30);
        float textWidth = paint.measureText(text);
        int sIndex = 0;
        // 行间距
        int textHeiMax = height / 5;
        // E.g. height 1000 gives rows at y 200, 400, 600, 800 and 1000; a height under 5 makes the
        // spacing 0, and the guard then draws nothing.
        for (int x = textHeiMax; textHeiMax > 0 && x <= height; x += textHeiMax, sIndex++) {
            // 奇偶行错开，产生交错的效果
            for (float cood = -width + sIndex % 2 * textWidth; cood < width; cood += 2 * textWidth) {
                canvas.drawText(text, cood, x, paint);
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
