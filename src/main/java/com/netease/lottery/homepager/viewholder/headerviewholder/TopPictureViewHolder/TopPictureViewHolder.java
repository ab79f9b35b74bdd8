/*
 * Home page header holder that shows a looping picture banner. setPictures builds one ImageView
 * per HeadPictureModel and hands them to a TopPicturePagerAdapter. It tags each view with a
 * GalaxyItemTrack under R.id.divider so exposure tracking can find the banner on screen. A Handler
 * posts a message every 5000 ms to move the pager forward; dragging halts the cycle, going idle
 * restarts it, and attach and detach events create or drop the handler. Page changes update the
 * dots, currentPosition and the selected track item. Clicks record which frame was tapped and open
 * a screen chosen by the model's type.
 */
package com.netease.lottery.homepager.viewholder.headerviewholder.TopPictureViewHolder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.app.ImageLoader;
import com.netease.lottery.base.BaseBridgeWebFragment;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.LazyLoadBaseFragment;
import com.netease.lottery.competition.details.CompetitionMainFragment;
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.galaxy2.list.ExposureItem;
import com.netease.lottery.galaxy2.list.GalaxyItemTrack;
import com.netease.lottery.galaxy2.list.GalaxyViewHolder;
import com.netease.lottery.model.BaseListModel;
import com.netease.lottery.model.HeadPictureModel;
import com.netease.lottery.model.HomePagerTopPictureModel;
import com.netease.lottery.new_scheme.NewSchemeDetailFragment;
import com.netease.lottery.widget.DotIndicatorLayout;
import com.netease.lottery.manager.popup.celebrity.kt.CelebrityActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TopPictureViewHolder extends GalaxyViewHolder<BaseListModel> {

    private Context context;
    private BaseFragment fragment;

    /**
     * Holds the raw pager position rather than the picture index, so readers reduce it modulo the
     * picture count.
     */
    private int currentPosition = 1;

    /**
     * Static, so all instances of this holder share one handler; whichever holder last calls
     * setPictures or is attached replaces it.
     */
    private static AutoScrollHandler autoScrollHandler;

    ViewPager mPictureViewPager;
    DotIndicatorLayout mDotIndicator;

    //图片集合
    private List<ImageView> pictureViews = new ArrayList<>();

    public static TopPictureViewHolder create(ViewGroup container, LazyLoadBaseFragment fragment) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_top_picture, container, false);
        TopPictureViewHolder holder = new TopPictureViewHolder(fragment, view);
        return holder;
    }

    public TopPictureViewHolder(LazyLoadBaseFragment fragment, View itemView) {
        super(fragment, itemView);
        ButterKnife.bind(this, itemView);
        this.fragment = fragment;
        this.context = fragment.getContext();
        // Auto scrolling is tied to whether the banner is attached to a window, so no timer keeps
        // running for a banner that is off screen.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Auto scrolling restarts when the banner comes back on screen.
                if (autoScrollHandler == null && pictureViews.size() > 1) {
                    autoScrollHandler = new AutoScrollHandler(context);
                    autoScrollHandler.sendEmptyMessageDelayed(AutoScrollHandler.MSG_TYPE_START_SCROLL, 5000);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Detaching drops all pending messages and clears the field, which lets the attach
                // branch build a fresh handler later.
                if (autoScrollHandler != null) {
                    autoScrollHandler.removeCallbacksAndMessages(null);
                    autoScrollHandler = null;
                }
            }
        });
    }

    @Override
    public void bindData(BaseListModel model) {
        // Any other model type is ignored, and the banner keeps whatever it showed before.
        if (model instanceof HomePagerTopPictureModel == false)
            return;
        HomePagerTopPictureModel m = (HomePagerTopPictureModel) model;
        setPictures(m.headList);
    }

    private TopPicturePagerAdapter pagerAdapter;

    private ViewPager.OnPageChangeListener pageChangeListener;

    public void setPictures(final List<HeadPictureModel> pictures) {
        // A null or empty list returns early, leaving the previous pages, adapter and dots in
        // place.
        if (pictures == null || pictures.size() < 1) {
            return;
        }

        // The list is cleared but is also the list later given to the adapter, so it must hold
        // exactly the new pictures before the adapter is created.
        pictureViews.clear();
        {
            for (int i = 0; i < pictures.size(); i++) {
                final HeadPictureModel pictureModel = pictures.get(i);
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader.with(context).load(pictureModel.imgUrl).placeholder(R.mipmap.bg_home_banner_default).into(imageView);
                imageView.setOnClickListener(new BannerClickListener(pictureModel));
                GalaxyItemTrack item = new GalaxyItemTrack("banner", pictureModel.refreshId, pictureModel.getId(), "pic", -i, "H");
                // Only the first picture's item starts selected, which matches the start position
                // chosen below, since that position maps to index 0.
                if (i != 0)
                    item.deselect();
                bannerItems.put(item.key(), item);
                // getCurrentBanner and the click listener read the GalaxyItemTrack back from this tag.
                imageView.setTag(R.id.divider, item);
                pictureViews.add(imageView);

            }
            // A new adapter is created on every call, so the pager rebuilds its pages from the
            // fresh view list.
            pagerAdapter = new TopPicturePagerAdapter(pictureViews);
            mPictureViewPager.setAdapter(pagerAdapter);
            // The previous listener is removed first so that only one listener updates the dots
            // and the selection.
            if (pageChangeListener != null) {
                mPictureViewPager.removeOnPageChangeListener(pageChangeListener);
            }
            mPictureViewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Example: with 3 pictures, page 301 gives dot 301 % 3 = 1.
                    mDotIndicator.setSelectedIndex(i % pictures.size());
                    currentPosition = i;
                    refreshSelection();
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                    switch (i) {
                        case ViewPager.SCROLL_STATE_DRAGGING: {
                            if (autoScrollHandler != null) {
                                // The stop message does no work in its case branch, but
                                // handleMessage removes any pending start message before
                                // switching, so the cycle halts while the user drags.
                                autoScrollHandler.sendEmptyMessage(AutoScrollHandler.MSG_TYPE_STOP_SCROLL);
                            }
                            break;
                        }

                        case ViewPager.SCROLL_STATE_IDLE: {
                            if (autoScrollHandler != null) {
                                // Once the pager settles, scrolling resumes after 5000 ms.
                                // Duplicate start messages collapse because handleMessage removes
                                // the pending ones each time it runs.
                                autoScrollHandler.sendEmptyMessageDelayed(AutoScrollHandler.MSG_TYPE_START_SCROLL, 5000);
                            }
                            break;
                        }
                    }
                }
            });
        }

        if (pictures.size() > 1) {
            mDotIndicator.setDotNumber(pictures.size());
            mDotIndicator.setSelectedIndex(0);
            // Starting far from position 0 lets the user swipe backwards as well. Example: 4
            // pictures gives position 400, and 400 % 4 = 0 is the first picture.
            mPictureViewPager.setCurrentItem(pictures.size() * 100);
            if (autoScrollHandler != null) {
                // The old handler's messages are cleared before the handler is replaced; otherwise
                // it would keep moving the pager alongside the new one.
                autoScrollHandler.removeCallbacksAndMessages(null);
            }
            autoScrollHandler = new AutoScrollHandler(context);
            autoScrollHandler.sendEmptyMessageDelayed(AutoScrollHandler.MSG_TYPE_START_SCROLL, 5000);

        } else {
            // With a single picture there are no dots and no auto scrolling, and the adapter
            // reports only one page.
            mDotIndicator.setDotNumber(0);
        }
        refreshSelection();
    }

    /**
     * 刷新所有的selection
     */
    public void refreshSelection() {
        // While the item view is not shown, the selection flags are left as they are.
        if (!itemView.isShown()) return;
        // Each track item is marked selected when it is the primary page's item and deselected
        // otherwise.
        GalaxyItemTrack current = getCurrentBanner();

        for (GalaxyItemTrack item : bannerItems.values()) {
            if (item == null) continue;
            if (current != null && current.key() == item.key()) {
                item.setSelected(true);
            } else {
                item.deselect();
            }
        }
    }

    /**
     * Returns null when the pager, the adapter or the primary page is missing, or when the page's
     * tag is not a GalaxyItemTrack.
     */
    public GalaxyItemTrack getCurrentBanner() {

        View primary = null;
        if (mPictureViewPager != null && pagerAdapter != null && (primary = pagerAdapter.getPrimaryItem()) != null) {
            Object o = primary.getTag(R.id.divider);
            if (o instanceof GalaxyItemTrack)
                return (GalaxyItemTrack) o;
        }
        return null;
    }


    protected Map<String, GalaxyItemTrack> bannerItems = new ConcurrentHashMap<>();


    @Override
    public Map<String, ExposureItem> getFullItems() {
        // Every banner item added by setPictures, wrapped as a read-only view.
        return Collections.unmodifiableMap(bannerItems);
    }

    @Override
    public Map<String, ExposureItem> getListItems() {
        // Only the banner currently on screen is reported as a list item, and null is returned
        // when there is none.
        GalaxyItemTrack first = getCurrentBanner();
        if (first == null)
            return null;
        Map<String, ExposureItem> map = new ConcurrentHashMap<>();
        map.put(first.key(), first);
        return map;
    }


    /**
     * 自动轮播广告的定时器
     */
    private class AutoScrollHandler extends Handler {

        // 开始滚动
        public final static int MSG_TYPE_START_SCROLL = 1;
        // 停止滚动
        public final static int MSG_TYPE_STOP_SCROLL = 2;
        // 暂停一会儿
        public final static int MSG_TYPE_DELAY_SCROLL = 3;

        /**
         * The handler keeps only a weak reference to the context so that it does not hold the
         * screen in memory.
         */
        private WeakReference<Context> contextRef;

        public AutoScrollHandler(Context context) {
            this.contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {

            // When the context has been collected, messages are ignored and the cycle ends because
            // nothing reschedules it.
            if (contextRef.get() != null) {
                // Removing the pending start message first keeps at most one start message queued
                // after each handled message.
                if (autoScrollHandler.hasMessages(MSG_TYPE_START_SCROLL)) {
                    autoScrollHandler.removeMessages(MSG_TYPE_START_SCROLL);
                }
                switch (msg.what) {
                    case MSG_TYPE_START_SCROLL:

                        int currentPosition = mPictureViewPager.getCurrentItem();
                        // Moving to the next raw position goes on forever because the adapter
                        // reports Integer.MAX_VALUE pages.
                        mPictureViewPager.setCurrentItem(currentPosition + 1);
                        // Each start message queues the next one, which is what keeps the 5000 ms
                        // cycle going.
                        autoScrollHandler.sendEmptyMessageDelayed(MSG_TYPE_START_SCROLL, 5000);

                        break;
                    case MSG_TYPE_STOP_SCROLL:
                        break;
                    case MSG_TYPE_DELAY_SCROLL:
                        // A delay message only restarts the cycle after 5000 ms, without moving
                        // the pager first.
                        autoScrollHandler.sendEmptyMessageDelayed(MSG_TYPE_START_SCROLL, 5000);
                        break;
                }
            }
        }
    }

    class BannerClickListener implements View.OnClickListener {

        private HeadPictureModel model;

        public BannerClickListener(HeadPictureModel model) {
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            if (model == null) {
                return;
            }

            // The click is reported with the clicked view's track item before the type check, so
            // banners without a type are still reported.
            clickGalaxyRcc(fragment.getPageInfo(), v.getTag(R.id.divider));
            String type = model.type;
            if (TextUtils.isEmpty(type)) {
                return;
            }
            //点击banner图
            GalaxyTracker.track("Column", "首页");
            // Example: currentPosition 401 with 3 pictures gives 401 % 3 = 2, plus 1 is 3, which
            // is the third frame. Frames above the fifth record no index event.
            switch (currentPosition % pictureViews.size() + 1) {
                case 1:
                    GalaxyTracker.track("index", "banner图第一帧");
                    break;
                case 2:
                    GalaxyTracker.track("index", "banner图第二帧");
                    break;
                case 3:
                    GalaxyTracker.track("index", "banner图第三帧");
                    break;
                case 4:
                    GalaxyTracker.track("index", "banner图第四帧");
                    break;
                case 5:
                    GalaxyTracker.track("index", "banner图第五帧");
                    break;
            }
            if (type.equals("expert")) {
                try {
                    // redirectUrl must parse as a long id. A non-numeric or null value throws
                    // NumberFormatException, and the click then ends without navigating.
                    long id = Long.valueOf(model.redirectUrl);
                    ExpInfoProfileFragment.start(context, fragment.getPageInfo().createLinkInfo("banner", null), id);
                } catch (NumberFormatException e) {
                    return;
                }
            } else if (type.equals("match")) {
                try {
                    long id = Long.valueOf(model.redirectUrl);
                    CompetitionMainFragment.Companion.start(context, fragment.getPageInfo().createLinkInfo("banner", null), id, 0);
                } catch (NumberFormatException e) {
                    return;
                }
            } else if (type.equals("thread")) {
                try {
                    long threadId = Long.valueOf(model.redirectUrl);
                    // The context is cast to Activity, so the holder's fragment must have an
                    // Activity as its context for this type.
                    NewSchemeDetailFragment.launch((Activity) context, fragment.getPageInfo().createLinkInfo("banner", null), threadId, 0, 0);
                } catch (NumberFormatException e) {
                    return;
                }
            } else if (type.equals("url")) {
                // The url type passes redirectUrl to the web page unparsed.
                BaseBridgeWebFragment.start(context, "", model.redirectUrl);
            } else if (type.equals("celebrity")) {
                // The celebrity type ignores redirectUrl. Types not handled by any branch produce
                // only the tracking events above.
                CelebrityActivity.Companion.start((Activity) context);
            }
        }
    }
}
