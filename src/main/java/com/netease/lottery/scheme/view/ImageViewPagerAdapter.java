/*
 * Builds one zoomable image page per ImageItem for an ImageViewPager, wires double-tap zoom and
 * single-tap forwarding, and loads each picture in two stages. instantiateItem inflates the page,
 * attaches the gestures, starts loadImage and adds the page to the pager. destroyItem removes the
 * page again, and isViewFromObject matches pages by identity because the page view itself is the
 * key object. The item list is held by reference, so getCount reflects its current size.
 */
package com.netease.lottery.scheme.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.lottery.R;
import com.netease.lottery.app.ImageLoader;
import com.netease.lottery.util.ImageUrlModel;
import com.netease.lottery.widget.ImageViewTouch;

import java.util.ArrayList;

// 描述：图片预览适配器

public class ImageViewPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<ImageItem> items;

    private LayoutInflater inflater;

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
    public Object instantiateItem(View container, int position) {
        final ImageItem item = items.get(position);
        View imageLayout = inflater.inflate(R.layout.image_viewer_layout, null);
        // The tag is the string "positon" plus the index, for example "positon3" for position 3.
        imageLayout.setTag("positon" + position);
        final ImageViewTouch imageView = (ImageViewTouch) imageLayout.findViewById(R.id.imageview);
        // The container must be an ImageViewPager; any other ViewPager fails this cast.
        final ImageViewPager pager = (ImageViewPager) container;
        imageView.setViewPager(pager);
        imageView.setGestureDetector(new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles the zoom: any scale above 1 resets to 1, and anything else
                // zooms to 2, so a page at scale 1.5 goes back to 1.
                if(imageView.getScale() > 1f){
                    imageView.zoomTo(1.0f);
                } else {
                    imageView.zoomTo(2.0f);
                }
                return true;
            }
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e){
                // Confirmed single taps go to the pager's tap listener and are not handled here.
                pager.notifyTap();
                return true;
            }
        }));
        loadImage(imageView, item);
        ((ViewPager) container).addView(imageLayout, 0);
        return imageLayout;
    }

    // 先显示缩略图，再加载原图
    private void loadImage(final ImageViewTouch imageView,final ImageItem item){
        // Whether the thumbnail loads or fails, the full image request follows. A thumbnail that
        // loads stays visible until the full bitmap replaces it.
        ImageLoader.with(context).asBitmap().load(item.imageThumbnail).into(new SimpleTarget() {
            @Override
            public void onResourceReady(final Object resource, Transition transition) {
                showImage((Bitmap)resource,transition);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                loadFullImage();
            }

            public void showImage(Bitmap resource, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
                loadFullImage();
            }

            private void loadFullImage() {
                // Without a full image address, only the thumbnail is shown, if it loaded.
                if(TextUtils.isEmpty(item.imageUrl)){
                    return;
                }
                ImageLoader.with(context).asBitmap().load(new ImageUrlModel(item.imageUrl)).dontAnimate().into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        showImage((Bitmap) resource,transition);
                    }

                    public void showImage(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }
                });
            }
        });
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public void finishUpdate(View container) {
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
        // No pager state is saved, and restoreState ignores whatever it receives.
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages instead of
        // keeping them.
        return POSITION_NONE;
    }
}
