/*
 * An ImageSpan that draws a gradient rounded rectangle in place of its text, with the text
 * centered in it and an image at its left edge. getSize measures the text plus paddings and image
 * width and stores the result in textWidth. draw then uses that width through computeBounds, so it
 * relies on getSize having run first. The image is either a bitmap given up front or, with the URL
 * constructor, a placeholder mipmap. Once Glide loads a circle-cropped bitmap, the placeholder is
 * swapped into ImageSpan's drawable by reflection, and the TextView's text is re-set to redraw.
 */
package ui.span;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.lottery.app.GlideUtils;
import com.netease.lotterynews.R;

import java.lang.reflect.Field;

public class CircleImageSpan extends ImageSpan {

    private Context context;

    private Paint.Style style;
    private final int textColor, gradientStart, gradientEnd;
    /**
     * Span width from the last getSize call; computeBounds uses it for the background's right
     * edge.
     */
    private int textWidth;
    /**
     * paddingLeft, paddingRight and extraWidth are used as pixels without dp conversion, unlike
     * paddingPx.
     */
    private int paddingLeft;
    private int paddingRight;
    private int extraWidth;
    /**
     * Image width in pixels, converted from dp in the constructors. It is both reserved in the
     * span width and used as the target width when scaling a loaded URL bitmap.
     */
    private int paddingPx;
    private int paddingTop;
    private int paddingBottom;
    private int cornerRadius;
    /**
     * This span's own paint, used for measuring in getSize and for drawing the text. The
     * background is drawn with the paint passed into draw.
     */
    private final Paint paint;

    private String url;

    private TextView textView;

    /**
     * False while a URL image is pending; every getDrawable call made while it stays false starts
     * another Glide load.
     */
    private boolean loaded;

    /**
     * @param context 上下文
     * @param bitmap 要保存的位图
     * @param paddingLeft 文本左padding
     * @param paddingRight 文本右padding
     * @param cornerRadius 圆角
     * @param textColor 文本颜色
     * @param paddingPx 图片宽高
     * @param extra 文本与图片之间的缝隙
     */
    public CircleImageSpan(Context context, Bitmap bitmap, Paint.Style style, int textColor, int gradientStart, int gradientEnd, int textSize, int cornerRadius, int paddingLeft, int paddingRight, int extra, int paddingTop, int paddingBottom, int paddingPx) {
        // Bitmap variant: the drawable is ready, so loaded starts true and no url or textView is
        // kept.
        super(context, bitmap);
        this.context = context;
        loaded = true;

        this.paddingPx = dpToPx(context, paddingPx);
        this.style = style;
        this.textColor = textColor;
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
        this.cornerRadius = cornerRadius;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.extraWidth = extra;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;

        paint = new Paint();
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public CircleImageSpan(Context context, String url, TextView textView, Paint.Style style, int textColor, int gradientStart, int gradientEnd, int textSize, int cornerRadius, int paddingLeft, int paddingRight, int extra, int paddingTop, int paddingBottom, int paddingPx) {
        // Starts with the placeholder mipmap; textView is kept so the layout can be refreshed once
        // the URL image arrives.
        super(context, R.mipmap.icon_chat_default_50);
        this.context = context;
        this.url = url;
        this.textView = textView;
        loaded = false;

        this.paddingPx = dpToPx(context, paddingPx);
        this.style = style;
        this.textColor = textColor;
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
        this.cornerRadius = cornerRadius;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.extraWidth = extra;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;

        paint = new Paint();
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 计算文本背景
     * @param x X
     * @param y Y
     * @param top 顶高
     * @param bottom 底高
     * @param mPaint 画笔
     */
    private RectF computeBounds(float x, int y, int top, int bottom, Paint mPaint) {
        Drawable b = getDrawable();

        //文本高
        Paint.FontMetricsInt metrics = mPaint.getFontMetricsInt();

        // Without a drawable or font metrics, no background or text is drawn, though draw still
        // attempts the image.
        if(b == null || metrics == null) {
            return null;
        }

        float strokeWidth = mPaint.getStrokeWidth();

        // Centers the drawable on the text. The mean of baseline+ascent and baseline+descent is
        // the text's middle, and half the drawable's height is subtracted from it. For example,
        // y=40, ascent -30 and descent 8 give a middle of 29, and a drawable 20 tall gets top 19.
        int textTop = (metrics.descent + y + y + metrics.ascent) / 2 - b.getBounds().bottom / 2;

        float left = x + strokeWidth + 0.5f;
        float top_ = textTop;
        // The background spans from x to x+textWidth, trimmed by paddingLeft on the right. It
        // shares the image's top and height, so its height follows the drawable, not the text.
        float right = x + textWidth + strokeWidth + 0.5f - paddingLeft;
        float bottom_ = top_ + b.getBounds().bottom;

        return new RectF(left, top_, right, bottom_);
    }

    /**
     * 绘制图片
     * @param canvas 画布对象
     * @param paint 画笔对象
     * @param x X
     * @param y Y
     */
    private void drawImage(Canvas canvas, Paint paint, float x, int y) {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        Drawable b = getDrawable();

        if (b==null || metrics == null) {
            return;
        }

        float transX = x;
        // Uses the same centering as computeBounds so the image and the background line up
        // vertically, with the image at the span's left x.
        int transY = (metrics.descent + y + y + metrics.ascent) / 2 - b.getBounds().bottom / 2;

        //先保存画布
        canvas.save();
        // Translating a saved canvas lets the drawable paint at its own 0,0 bounds; the restore
        // that follows undoes the shift for later drawing.
        canvas.translate(transX, transY);

        //绘制图片
        b.draw(canvas);

        //恢复画布
        canvas.restore();
    }

    /**
     * 绘制背景
     * @param canvas 画布对象
     * @param mPaint 画笔对象
     * @param rectF 背景坐标
     */
    private void drawBackground(Canvas canvas, Paint mPaint, RectF rectF) {
        // The gradient runs from (0,0) to (100,100) in canvas coordinates and mirrors beyond that,
        // so its look depends on where the span sits. The shader and style stay set on the
        // caller's paint afterwards.
        mPaint.setShader(new LinearGradient(0, 0, 100, 100, gradientStart, gradientEnd, Shader.TileMode.MIRROR));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(style);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, mPaint);
    }

    /**
     * 绘制文字
     * @param canvas 画布对象
     * @param text 文本
     * @param start 起点位置下标
     * @param end 终点位置下标
     * @param rectF 背景坐标
     */
    private void drawText(Canvas canvas, CharSequence text, int start, int end, RectF rectF) {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();

        if(metrics == null) {
            return;
        }

        // Centers in the background and then shifts right by half the image width, with integer
        // halving of paddingPx. With CENTER alignment, left 10, right 110 and paddingPx 30 give
        // x=75.
        float centerX = rectF.left + (rectF.right - rectF.left) / 2 + paddingPx / 2;
        float centerY = rectF.bottom - (rectF.bottom - rectF.top) / 2;

        // Baseline that centers the glyph box on centerY: centerY + (descent - ascent)/2 -
        // descent. With ascent -30 and descent 8, this is centerY+11.
        float descent = centerY + (metrics.descent - metrics.ascent) / 2.0f - metrics.descent;

        canvas.drawText(text.subSequence(start, end).toString(), centerX, descent, paint);
    }


    /**
     * 缩放图片
     *
     * @param bm            原图
     * @param dstWidth      目标宽度
     * @return 已缩放的图
     */
    public static Bitmap scaleBitmap(@NonNull Bitmap bm, int dstWidth) {
        int width = bm.getWidth();
        int height = bm.getHeight();

        // One factor is used for both axes, so the aspect ratio is kept and the height follows;
        // for example, 200x100 scaled to width 50 uses 0.25 and gives 50x25.
        float scaleWidth = (((float) dstWidth) / width);

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleWidth);

        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Layers in order: background first, then the text over it, then the image on top.
        RectF rectF = computeBounds(x, y, top, bottom, paint);

        if(rectF != null) {
            drawBackground(canvas, paint, rectF);
            drawText(canvas, text, start, end, rectF);
        }

        drawImage(canvas, paint, x, y);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

        // Measures with this span's own paint rather than the one passed in, and leaves fm
        // untouched, so line height comes from the surrounding text. For example, text 40,
        // paddings 8 and 8, extra 4 and image 30 give 90.
        textWidth = (int) this.paint.measureText(text, start, end) + paddingLeft + paddingRight + extraWidth + paddingPx;

        return textWidth;
    }

    public int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; 15dp at density 2.75 is 41.25,
        // which becomes 41.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public Drawable getDrawable() {
        // Starts a Glide load only while loaded is false; loaded flips to true only after the
        // reflective swap succeeds.
        if(!loaded) {
            //使用glide加载图片
            GlideUtils.with(context)
                    .asBitmap()
                    .load(url)
                    .transform(new CircleCrop())
                    .into(new SimpleTarget<Bitmap>() {
                          @Override
                          public void onResourceReady(@NonNull Bitmap resource,
                                                      @Nullable Transition<? super Bitmap> transition) {
                            Resources resources = context.getResources();

                            // Scales the circle-cropped bitmap to paddingPx wide so it fits the
                            // width reserved in getSize.
                            Bitmap bitmap = scaleBitmap(resource, paddingPx);

                            BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);

                            // Bounds must be set because computeBounds and drawImage read
                            // getBounds().bottom as the image height.
                            bitmapDrawable.setBounds(0, 0, bitmapDrawable.getIntrinsicWidth(), bitmapDrawable.getIntrinsicHeight());

                              try {
                                  //获取原Drawable
                                  Field mDrawable = ImageSpan.class.getDeclaredField("mDrawable");
                                  mDrawable.setAccessible(true);
                                  //设置自己的Drawable
                                  mDrawable.set(CircleImageSpan.this, bitmapDrawable);

                                  //删除缓存
                                  Field mDrawableRef = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
                                  // Clearing mDrawableRef drops DynamicDrawableSpan's cached
                                  // drawable reference so the placeholder is not reused from that
                                  // cache.
                                  mDrawableRef.setAccessible(true);
                                  mDrawableRef.set(CircleImageSpan.this, null);

                                  loaded = true;

                                  //图片已经设置上去, 接下来刷新TextView
                                  textView.setText(textView.getText());
                              } catch (IllegalAccessException e) {
                                  e.printStackTrace();
                              } catch (NoSuchFieldException e) {
                                  e.printStackTrace();
                              }
                          }
                    });
        }

        // Returns the placeholder while a load is pending, because the swap happens later in the
        // Glide callback.
        return super.getDrawable();
    }
}
