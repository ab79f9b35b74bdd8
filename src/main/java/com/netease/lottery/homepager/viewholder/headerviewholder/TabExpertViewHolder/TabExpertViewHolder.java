/*
 * Builds the home page card that has two expert tabs, football and basketball. Each tab is a
 * ViewPager page holding a RecyclerView with its own TabExpertAdapter, for categories 1 and 2.
 * bindData splits a HomePagerRecommendExpertTabModel into the two lists by cId. Exposure tracking
 * goes through the row views: adapters tag each row with a GalaxyItemTrack, and collectExposures
 * gathers the tags from one tab's attached rows. On a tab switch, the shown tab's tracks are
 * selected and the other tab's are paused. The "more" text opens the full list for the current
 * tab.
 */
package com.netease.lottery.homepager.viewholder.headerviewholder.TabExpertViewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.netease.lottery.base.LazyLoadBaseFragment;
import com.netease.lottery.galaxy2.list.GalaxyViewHolder;
import com.netease.lottery.galaxy2.list.GalaxyItemTrack;
import com.netease.lottery.galaxy2.list.ExposureItem;
import com.netease.lottery.model.BaseListModel;
import com.netease.lottery.model.ExpItemModel;
import com.netease.lottery.model.HomePagerRecommendExpertTabModel;
import com.netease.lottery.model.RecommendExpertTabModel;
import com.netease.lottery.util.ActivityNavigator;
import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.analytics2.GalaxyTracker;

import com.netease.lottery.galaxy2.GalaxyClickTracker;

public class TabExpertViewHolder extends GalaxyViewHolder<BaseListModel> {

    @Bind(R.id.vTabLayout)
    SlidingTabLayout tab_layout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.vMoreExpert)
    TextView vMoreExpert;

    private final LazyLoadBaseFragment fragment;


    private List<View> pageViews = new ArrayList<>();
    private List<String> pageTitles = new ArrayList<>();

    private TabExpertPagerAdapter pagerAdapter;

    private RecyclerView footballList;
    private TabExpertAdapter footballAdapter;

    private RecyclerView basketballList;
    private TabExpertAdapter basketballAdapter;

    private HomePagerRecommendExpertTabModel headerModel;

    /**
     * Page index, updated in onPageSelected. Only the "more" button uses it; the exposure code
     * calls getCurrentTabId, which reads the ViewPager instead.
     */
    private int currentTab = 0;// 0:足球   1:篮球

    private TabExpertViewHolder(final LazyLoadBaseFragment fragment, View itemView) {
        super(fragment, itemView);
        ButterKnife.bind(this, itemView);
        this.fragment = fragment;

        pageTitles.add(fragment.getString(R.string.football_expert));
        pageTitles.add(fragment.getString(R.string.basketball_expert));
        //初始化推荐专家列表

        //足球专家
        final View footballPage = LayoutInflater.from(fragment.getContext()).inflate(R.layout.tab_expert_viewpager_item, viewpager, false);
        // The page is inflated with the ViewPager as parent only for layout params;
        // TabExpertPagerAdapter attaches it when the page is instantiated.
        footballList = (RecyclerView) footballPage.findViewById(R.id.recyclerView);
        footballAdapter = new TabExpertAdapter(this, fragment, 1);
        footballList.setAdapter(footballAdapter);
        // Added first so it becomes page 0, which getCurrentTabId maps to category 1, the
        // adapter's category. The title order above follows the same order.
        pageViews.add(footballPage);


        //篮球专家
        final View basketballPage = LayoutInflater.from(fragment.getContext()).inflate(R.layout.tab_expert_viewpager_item, viewpager, false);
        basketballList = (RecyclerView) basketballPage.findViewById(R.id.recyclerView);
        basketballAdapter = new TabExpertAdapter(this, fragment, 2);
        basketballList.setAdapter(basketballAdapter);
        pageViews.add(basketballPage);


        pagerAdapter = new TabExpertPagerAdapter(pageViews, pageTitles);
        viewpager.setAdapter(pagerAdapter);
        // With only two pages, this keeps both instantiated, so switching tabs does not destroy
        // the page being left.
        viewpager.setOffscreenPageLimit(2);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stored before onTabSwitched runs, although onTabSwitched itself reads the
                // ViewPager's current item.
                currentTab = position;
                onTabSwitched();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after setAdapter so the strip can build its two tabs from the pager adapter's
        // titles.
        tab_layout.setViewPager(viewpager);
        tab_layout.onPageSelected(0);
        viewpager.setCurrentItem(0);

        vMoreExpert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Page 0 is football; any other page takes the basketball branch.
                if (currentTab == 0) {
                    ActivityNavigator.navigate(fragment.getActivity(), 2005, null);
                    GalaxyTracker.logEvent("Column", "首页");
                    GalaxyTracker.logEvent("index", "足球更多专家");
                    GalaxyClickTracker.trackElementClick(fragment.getPageInfo(), null, "expert", "足球更多专家", "专家区域");
                } else {
                    ActivityNavigator.navigate(fragment.getActivity(), 2006, null);
                    GalaxyTracker.logEvent("Column", "首页");
                    GalaxyTracker.logEvent("index", "篮球更多专家");
                    GalaxyClickTracker.trackElementClick(fragment.getPageInfo(), null, "expert", "篮球更多专家", "专家区域");
                }

            }
        });

    }

    public static TabExpertViewHolder create(ViewGroup parent, LazyLoadBaseFragment fragment) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tab_expert, parent, false);
        return new TabExpertViewHolder(fragment, itemView);
    }

    @Override
    public Map<String, ExposureItem> getFullItems() {
        // The copy exposes the tracks as ExposureItem values. A Map of GalaxyItemTrack is not a
        // Map of ExposureItem, but its entries can be copied into one. This method covers both
        // tabs, while getListItems covers only the current tab.
        return new ConcurrentHashMap<>(getAllExposures());
    }

    @Override
    public Map<String, ExposureItem> getListItems() {
        return new ConcurrentHashMap<>(getCurrentExposures());
    }

    public Map<String, GalaxyItemTrack> getAllExposures() {

        ConcurrentHashMap<String, GalaxyItemTrack> tracks = new ConcurrentHashMap<>();

        // Both tabs go into one map; the prefixes keep their keys apart.
        collectExposures(1, tracks);
        collectExposures(2, tracks);
        return tracks;
    }

    public Map<String, GalaxyItemTrack> getCurrentExposures() {
        ConcurrentHashMap<String, GalaxyItemTrack> tracks = new ConcurrentHashMap<>();

        collectExposures(getCurrentTabId(), tracks);
        return tracks;
    }

    public void collectExposures(int categoryId, Map<String, GalaxyItemTrack> array) {
        // Any categoryId other than 1 or 2 leaves this null, and nothing is added.
        RecyclerView recyclerView = null;
        //取对应tab的list
        if (categoryId == 1) {
            recyclerView = footballList;
        } else if (categoryId == 2)
            recyclerView = basketballList;

        // The prefix stops an expert shown on both tabs from overwriting itself: a track whose
        // key() is k is stored as 足k from football and as 篮k from basketball.
        String prefix = "";
        if (categoryId == 1) {
            prefix = "足";
        } else if (categoryId == 2)
            prefix = "篮";

        if (recyclerView != null && array != null) {
            // Only rows the RecyclerView currently holds as children are scanned, not every item
            // in the adapter.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                if (child == null) continue;
                // This must be the same tag key TabExpertAdapter sets. Rows without a
                // GalaxyItemTrack tag are skipped.
                Object tag = child.getTag(com.huawei.updatesdk.R.id.divider);
                if (tag instanceof GalaxyItemTrack) {
                    GalaxyItemTrack track = ((GalaxyItemTrack) tag);
                    array.put(prefix + track.key(), track);
                }
            }
        }

    }

    public int getCurrentTabId() {
        int categoryId = 0;
        // Page 0 gives 1 (football), and every other page gives 2 (basketball).
        if (this.viewpager.getCurrentItem() == 0)
            categoryId = 1;
        else
            categoryId = 2;

        return categoryId;
    }

    public void onTabSwitched() {

        // When called from onPageSelected, these are the tracks of the tab just shown.
        Map<String, GalaxyItemTrack> curExposures = getCurrentExposures();
        // The tab being left: on football it collects basketball.
        Map<String, GalaxyItemTrack> otherTabExposures = new ConcurrentHashMap<>();

        // The click is logged under the tab now on screen, for example category 1 logs 足球专家.
        if (getCurrentTabId() == 1) {
            //足球专家
            GalaxyClickTracker.trackElementClick(this.fragment.getPageInfo(),
                    "", "",
                    "足球专家", "专家区域");
            //收集篮球tab的卡片
            collectExposures(2, otherTabExposures);

        } else {

            GalaxyClickTracker.trackElementClick(this.fragment.getPageInfo(),
                    "", "",
                    "篮球专家", "专家区域");
            //收集足球tab的卡片
            collectExposures(1, otherTabExposures);

        }

        //启动当前tab的曝光计时
        for (GalaxyItemTrack track : curExposures.values()) {
            track.setSelected(true);
        }
        //停止另一个tab的曝光计时
        for (GalaxyItemTrack track : otherTabExposures.values()) {
            track.pauseExposure();
        }
    }

    @Override
    public void bindData(BaseListModel baseListModel) {
        if (!(baseListModel instanceof HomePagerRecommendExpertTabModel)) {
            return;
        }
        headerModel = (HomePagerRecommendExpertTabModel) baseListModel;

        // A missing or empty list returns early, leaving both adapters with the items they held
        // before.
        if (headerModel.recommendExpertList == null
                || headerModel.recommendExpertList.size() < 1)
            return;

        List<ExpItemModel> football_items = null;//足球专家列表
        List<ExpItemModel> basetball_items = null;//篮球专家列表
        // If several entries share a cId, the last one wins. A category with no entry leaves its
        // list null, which its adapter shows as zero rows.
        for (int i = 0; i < headerModel.recommendExpertList.size(); i++) {
            RecommendExpertTabModel tabModel = headerModel.recommendExpertList.get(i);
            if (tabModel.cId == 1)
                football_items = tabModel.expertList;
            if (tabModel.cId == 2)
                basetball_items = tabModel.expertList;
        }
        footballAdapter.setItems(football_items);
        basketballAdapter.setItems(basetball_items);
        // Posted so the ViewPager re-measures on a later pass of the main thread's queue, after
        // setItems has notified both adapters.
        footballList.post(new Runnable() {
            @Override
            public void run() {
                viewpager.requestLayout();
            }
        });

    }

}
