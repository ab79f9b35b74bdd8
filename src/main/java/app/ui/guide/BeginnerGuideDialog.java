/*
 * Shows a one-time, three-page image guide in a non-dismissable-by-touch dialog. createIfNeeded
 * decides whether to build it, and the constructor inflates the layout and builds the pages right
 * away. A static flag mirrors whether any guide dialog is on screen, driven by the dialog's show
 * and dismiss listeners. Only the last page has a button; it reports two analytics events and
 * closes the dialog. The pager indicator dots are kept in step with the selected page.
 */
package app.ui.guide;

import app.analytics.EventReporter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.lottery.homepager.HomeEventTracker;
import com.netease.lottery.manager.SwitchManager;
import com.netease.lottery.manager.popup.PopupManager;
import com.netease.lottery.util.SpUtil;
import com.netease.lottery.util.UserUtil;
import com.netease.lottery.widget.DotIndicatorLayout;
import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.List;

public class BeginnerGuideDialog {

    /**
     * Static, so it is shared by all instances. It is set true when the dialog appears and false
     * when it is dismissed by any path.
     */
    public static boolean guideShowing = false;
    private ViewPager viewPager;
    private DotIndicatorLayout indicator;
    private AlertDialog dialog;
    private GuidePagerAdapter adapter;
    private Activity activity;
    private List<View> pages = new ArrayList<>();
    /**
     * Supplies the page info sent with the last-page button's analytics event.
     */
    PopupManager popupContext;
    public BeginnerGuideDialog(Activity activity, PopupManager popupContext) {
        this.activity = activity;
        this.popupContext = popupContext;
        View view = LayoutInflater.from(activity).inflate(R.layout.beginner_guide_dialog_layout, null);
        viewPager = (ViewPager) view.findViewById(R.id.id_picture_viewpager);
        indicator = (DotIndicatorLayout) view.findViewById(R.id.id_dot_indicator);
        dialog = new AlertDialog.Builder(this.activity, R.style.viewPagerDialog).create();
        dialog.setView(view);
        // Touching outside the dialog does not close it. The last-page button or dismiss() are the
        // intended exits.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                guideShowing = false;
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                guideShowing = true;
            }
        });
        // Pages are built during construction, so a returned instance is ready for show().
        setupPages();
    }

    /**
     * Returns null for a special channel, an invalid activity, or when the guide was already
     * offered. The stored flag is cleared as soon as an instance is built, before show() is
     * called. The guide is therefore offered once even if it is never shown.
     */
    public static BeginnerGuideDialog createIfNeeded(Activity act, PopupManager popupContext) {
        if (SwitchManager.isSpecialChannel()) {
            return null;
        }

        if (UserUtil.isActivityInvalid(act)) {
            return null;
        }

        // The missing key defaults to true, so a fresh install builds the guide.
        if (SpUtil.getBoolean("show_guide_dialog", true)) {
            BeginnerGuideDialog gd = new BeginnerGuideDialog(act, popupContext);
            SpUtil.putBoolean("show_guide_dialog", false);
            return gd;
        }

        return null;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        // Skips dismissing when the activity is gone or finishing, or when the dialog is not
        // showing.
        if (activity != null && !activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Builds three identical image pages from one layout, differing only in picture. Only the
     * third page's button gets a click listener.
     */
    public void setupPages() {
        View guide1 = LayoutInflater.from(activity).inflate(R.layout.fragment_guide_show, null);
        ImageView iv1 = (ImageView) guide1.findViewById(R.id.guide_img);
        iv1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv1.setImageResource(R.mipmap.pager01);
        pages.add(guide1);
        View guide2 = LayoutInflater.from(activity).inflate(R.layout.fragment_guide_show, null);
        ImageView iv2 = (ImageView) guide2.findViewById(R.id.guide_img);
        iv2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv2.setImageResource(R.mipmap.pager02);
        pages.add(guide2);
        View guide3 = LayoutInflater.from(activity).inflate(R.layout.fragment_guide_show, null);
        ImageView iv3 = (ImageView) guide3.findViewById(R.id.guide_img);
        iv3.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv3.setImageResource(R.mipmap.pager03);
        LinearLayout btn = (LinearLayout) guide3.findViewById(R.id.guide_button);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.sendEntryEvent(popupContext.getPageInfo(), "新手引导3", "新手引导弹框");
                HomeEventTracker.clickPopupBeginnerGuide();
                // Dismissal triggers the dismiss listener, which resets guideShowing.
                dismiss();

            }
        });

        pages.add(guide3);
        adapter = new GuidePagerAdapter(pages);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The modulo keeps the dot index inside the page count. With 3 pages and a count
                // of 3, page 2 maps to dot 2 unchanged.
                indicator.setSelectedIndexSelfStyle(i% pages.size(), R.drawable.shape_rectagel_dot_no_select, R.drawable.shape_rectagel_dot_select);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Creates one dot per page (3) and marks the first as selected, matching the pager's
        // starting item.
        indicator.setDotNumberSelfStyle(pages.size(), R.drawable.shape_rectagel_dot_no_select);
        indicator.setSelectedIndexSelfStyle(0, R.drawable.shape_rectagel_dot_no_select, R.drawable.shape_rectagel_dot_select);
        viewPager.setCurrentItem(0);
    }

    class GuidePagerAdapter extends PagerAdapter {
        List<View> views = new ArrayList<>();

        public GuidePagerAdapter(List<View> views) {
            this.views = views;
        }

        /**
         * Views are reused rather than inflated per position. A view is detached from any current
         * parent first, because a view can have only one parent and destroyItem never removes it.
         */
        public Object instantiateItem(ViewGroup vg, int pos) {

            View view = views.get(pos % views.size());
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            vg.addView(view);
            return view;
        }

        public int getCount() {
            // Reports 1 when there are fewer than two views, otherwise the list size; the three
            // guide pages give 3.
            return views.size() < 2 ? 1 : views.size();
        }

        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup vg, int pos, Object obj) {

        }
    }
}
