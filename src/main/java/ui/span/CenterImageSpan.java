/*
 * Keeps the drawable it shows in a mutable field, current. getDrawable, getSize and draw all read
 * that field rather than the drawable ImageSpan was built with. The resource constructors set it
 * once, optionally redrawn as a circular bitmap. The URL constructor starts with a transparent
 * square; when Glide delivers the bitmap, it swaps in a BitmapDrawable of the same height and sets
 * the TextView's text again. getSize reports the text's own font metrics, so the span never makes
 * the line taller, and draw centres the image on the middle of ascent and descent.
 */
package ui.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * An image drawn in a line of text, centred on the text's middle. It shows a drawable resource, or
 * an image loaded from a URL (optionally cut to a circle) at the given height in dp; until the URL
 * has loaded a transparent square of that height holds the place.
 */
public class CenterImageSpan extends ImageSpan {

    /**
     * This holds the drawable passed to super at first, and only the URL load callback replaces
     * it.
     */
    private Drawable current;

    public CenterImageSpan(Context context, int resId, boolean circle) {
        this(context, circle ? circleDrawable(context, resourceDrawable(context, resId)) : resourceDrawable(context, resId));
    }

    public CenterImageSpan(Context context, String url, TextView textView) {
        this(context, url, textView, false);
    }

    public CenterImageSpan(Context context, String url, TextView textView, boolean circle) {
        this(context, url, textView, circle, 0f);
    }

    /** A height of 0 takes the TextView's text size. */
    public CenterImageSpan(Context context, String url, final TextView textView, boolean circle, float heightDp) {
        // The placeholder's bounds fix the height the loaded image is scaled to. For example, 20
        // dp at density 2 gives (int)(40 + 0.5) = 40 px.
        this(context, placeholder(heightDp > 0 ? dpToPx(context, heightDp) : (int) textView.getTextSize()));
        // The height is read back from the placeholder so that the callback scales the loaded
        // image to the height of the space already reserved.
        final int height = current.getBounds().height();
        if (url == null || url.isEmpty()) {
            return;
        }
        // Loading with the application context ties the request to the application's lifecycle
        // rather than to a screen's.
        com.bumptech.glide.RequestBuilder<Bitmap> request = Glide.with(context.getApplicationContext()).asBitmap().load(url);
        if (circle) {
            request = request.transform(new CircleCrop());
        }
        request.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                BitmapDrawable loaded = new BitmapDrawable(textView.getResources(), resource);
                // The width keeps the bitmap's aspect ratio at the fixed height. A 200×100 bitmap
                // at height 40 gets width 200 * 40 / 100 = 80, and a bitmap of zero height falls
                // back to a square.
                int width = resource.getHeight() == 0 ? height : resource.getWidth() * height / resource.getHeight();
                loaded.setBounds(0, 0, width, height);
                current = loaded;
                // Setting the same text again measures and draws the line with the new image.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private CenterImageSpan(Context context, Drawable drawable) {
        super(drawable);
        current = drawable;
    }

    private static Drawable resourceDrawable(Context context, int resId) {
        // A missing resource becomes a transparent ColorDrawable. Its intrinsic size is -1, which
        // the clamp below turns into zero bounds.
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            drawable = new ColorDrawable(Color.TRANSPARENT);
        }
        drawable = drawable.mutate();
        drawable.setBounds(0, 0, Math.max(drawable.getIntrinsicWidth(), 0), Math.max(drawable.getIntrinsicHeight(), 0));
        return drawable;
    }

    private static Drawable circleDrawable(Context context, Drawable source) {
        int width = source.getBounds().width();
        int height = source.getBounds().height();
        // A bitmap cannot have a zero side, so such a drawable is returned as it is, without the
        // circle.
        if (width <= 0 || height <= 0) {
            return source;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The drawable is drawn at its bounds into the bitmap, which the rounded drawable then
        // clips to a circle.
        source.draw(new Canvas(bitmap));
        RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        rounded.setCircular(true);
        rounded.setBounds(0, 0, width, height);
        return rounded;
    }

    private static Drawable placeholder(int size) {
        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    private static int dpToPx(Context context, float dp) {
        // The + 0.5f rounds to the nearest pixel, so 15 dp at density 1.5 gives (int)(22.5 + 0.5)
        // = 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public Drawable getDrawable() {
        return current;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            fm.ascent = textFm.ascent;
            fm.descent = textFm.descent;
            fm.top = textFm.top;
            fm.bottom = textFm.bottom;
        }
        // The advance is the right edge, which equals the width because every bounds set in this
        // class starts at 0.
        return current.getBounds().right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text's middle is y plus the mean of ascent and descent, and subtracting half the
        // image height centres the image there. With y = 100, ascent -28, descent 8 and a 40 px
        // image: (108 + 72) / 2 - 20 = 70, so the image spans 70 to 110.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - current.getBounds().bottom / 2;
        // save and restore keep the translation from reaching whatever the canvas draws after the
        // span.
        canvas.save();
        canvas.translate(x, transY);
        current.draw(canvas);
        canvas.restore();
    }
}
