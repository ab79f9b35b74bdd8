/*
 * Adapter over a fixed list of ImageViews that makes the banner appear to loop forever. With two
 * or more views it reports Integer.MAX_VALUE pages and maps each position onto the list by modulo,
 * so one ImageView serves many positions. It also remembers the view the ViewPager last marked as
 * primary, which TopPictureViewHolder reads to find the current banner's tracking item.
 */
package com.netease.lottery.homepager.viewholder.headerviewholder.TopPictureViewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.netease.lottery.R;
import com.netease.lottery.galaxy2.list.GalaxyItem;

import java.util.List;

public class TopPicturePagerAdapter extends PagerAdapter {
    private List<ImageView> pageViews;
    private View currentView;

    public TopPicturePagerAdapter(List<ImageView> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        // With fewer than two views there is nothing to loop through, so a single page is reported
        // and swiping is not possible.
        if (pageViews.size() < 2) {
            return 1;
        } else {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: with 3 views, position 301 gives 301 % 3 = 1, which is the second view.
        View view = pageViews.get(position % pageViews.size());
        // The same view can come back for another position while it still has a parent, and
        // ViewGroup.addView throws when a child already has a parent, so it is detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (currentView != null) {
            GalaxyItem item = (GalaxyItem) currentView.getTag(R.id.divider);
        }
        // The object is the View returned by instantiateItem, so getPrimaryItem hands back the
        // page currently shown.
        currentView = (View) object;

        GalaxyItem item = (GalaxyItem) currentView.getTag(R.id.divider);
    }

    public View getPrimaryItem() {
        return currentView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
