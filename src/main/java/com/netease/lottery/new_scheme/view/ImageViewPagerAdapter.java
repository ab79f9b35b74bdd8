/*
 * Builds one zoomable page per ImageItem for an ImageViewPager. Each page inflates the image
 * viewer layout, wires single-tap and double-tap gestures, shows the thumbnail first, and then
 * swaps in the full image once it loads. The container passed in must be an ImageViewPager,
 * because single taps are forwarded to its onTapConfirmed. Pages report POSITION_NONE and no state
 * is saved, so a data change rebuilds every page and nothing is kept across a state restore.
 */
package com.netease.lottery.new_scheme.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.lottery.app.GlideUtils;
import com.netease.lottery.util.ImageUrl;
import com.netease.lottery.widget.ImageViewTouch;
import com.netease.lotterynews.R;

import java.util.ArrayList;

/**
 * ImageViewPager适配器
 */
public class ImageViewPagerAdapter extends PagerAdapter {
    /**
     * 上下文实例
     */
    private Context context;
    /**
     * LayoutInflater 布局填充
     */
    private LayoutInflater inflater;
    /**
     * 图片资源集合对象
     */
    private ArrayList<ImageItem> items;


    /**
     * Keeps the caller's list by reference; getCount and instantiateItem read it directly, so
     * later changes to that list show up after the pager refreshes.
     */
    public ImageViewPagerAdapter(Context context, ArrayList<ImageItem> items) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // 从当前container中删除指定位置（position）的View
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged destroy and re-create every page instead
     * of keeping existing ones.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void finishUpdate(View container) {

    }

    /**
     * The returned layout is itself the page key, which isViewFromObject compares by identity.
     */
    @Override
    public Object instantiateItem(View container, int position) {
        final ImageItem item = items.get(position);
        View imageLayout = inflater.inflate(R.layout.image_viewer_layout, null);
        // The tag is the literal prefix plus the index, so position 2 gives "positon2".
        imageLayout.setTag("positon" + position);
        final ImageViewTouch imageView = (ImageViewTouch) imageLayout.findViewById(R.id.imageview);
        // This cast throws ClassCastException if the adapter is set on a plain ViewPager.
        final ImageViewPager pager = (ImageViewPager) container;
        imageView.setViewPager(pager);
        imageView.setGestureDetector(new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                pager.onTapConfirmed();

                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles zoom: any scale above 1, such as 1.5, resets to 1, while a scale of 1 or
                // less zooms to 2.
                if (imageView.getScale() > 1f) {
                    imageView.zoomTo(1f);
                } else {
                    imageView.zoomTo(2f);
                }
                return true;
            }
        }));
        loadThumbnail(imageView, item);
        ((ViewPager) container).addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((View) object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the pager keeps no adapter state across save and restore.
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

    /**
     * The full-size request is started only inside the thumbnail's onResourceReady, so the full
     * image is requested only after the thumbnail has loaded. An empty imageUrl leaves the
     * thumbnail as the final image.
     */
    private void loadThumbnail(final ImageViewTouch imageView, final ImageItem item) {
        GlideUtils.with(context).asBitmap().load(item.imageThumbnail).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
                // 图片url为空就不使用
                if (TextUtils.isEmpty(item.imageUrl)) {
                    return;
                }
                // dontAnimate stops Glide from running a transition when the full image replaces
                // the thumbnail.
                GlideUtils.with(context).asBitmap().load(new ImageUrl(item.imageUrl)).dontAnimate().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }
                });
            }
        });
    }
}
