/*
 * Wraps a bitmap in a RoundedBitmapDrawable drawn at the bitmap's pixel size, with a corner radius
 * of a quarter of its shorter side. getSize widens the line's ascent and descent to take in an
 * image taller than the text. draw centres the image on the same point getSize used.
 */
package ui.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

/** A bitmap with rounded corners drawn in a line of text, centred on the text's middle. */
public class RoundedImageSpan extends ImageSpan {

    public RoundedImageSpan(Context context, Bitmap bitmap) {
        super(rounded(context, bitmap));
    }

    private static Drawable rounded(Context context, Bitmap bitmap) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        // A 120×80 bitmap gets a corner radius of 80 / 4 = 20 px.
        drawable.setCornerRadius(Math.min(bitmap.getWidth(), bitmap.getHeight()) / 4f);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return drawable;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect bounds = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // These are the image's edges relative to the baseline. With ascent -28, descent 8 and
            // a 60 px image, top is -10 - 30 = -40 and bottom is 20, so the line grows to ascent
            // -40 and descent 20.
            int imageTop = (pfm.descent + pfm.ascent) / 2 - bounds.height() / 2;
            int imageBottom = imageTop + bounds.height();
            fm.ascent = Math.min(pfm.ascent, imageTop);
            fm.descent = Math.max(pfm.descent, imageBottom);
            fm.top = Math.min(pfm.top, fm.ascent);
            fm.bottom = Math.max(pfm.bottom, fm.descent);
        }
        return bounds.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
