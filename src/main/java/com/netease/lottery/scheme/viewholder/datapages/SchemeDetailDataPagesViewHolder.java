/*
 * RecyclerView holder that shows a match's pages in a ViewPager with a dot indicator below. Each
 * bind with a MatchModel sizes the pager from its play rows and installs a fresh DataPagesAdapter.
 * It restores the last selected page and links pager and indicator both ways. currentPage and the
 * page listener survive rebinds of this holder. The old listener is removed before a new one is
 * added, so only one reacts to page changes. Selecting page 1 sends a subpage analytics event.
 */
package com.netease.lottery.scheme.viewholder.datapages;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.galaxy2.bean.SubpageEvent;
import com.netease.lottery.model.BaseModel;
import com.netease.lottery.model.MatchModel;
import com.netease.lottery.scheme.SchemeDetailFragment;
import com.netease.lottery.util.DensityUtil;
import com.netease.lottery.widget.SchemeDotIndicatorLayout;
import com.netease.lottery.widget.recycleview.BaseViewHolder;

public class SchemeDetailDataPagesViewHolder extends BaseViewHolder<BaseModel> {

    private Context context;
    private int currentPage = 0;
    private DataPagesAdapter pagesAdapter;

    ViewPager dataPages;
    SchemeDotIndicatorLayout id_dot_indicator;
    private MatchModel match;
    private SchemeDetailFragment fragment;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public SchemeDetailDataPagesViewHolder(View itemView, SchemeDetailFragment fragment) {
        super(itemView);
        context = itemView.getContext();
        this.fragment = fragment;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(BaseModel data) {
        // Data that is not a MatchModel is ignored, and the pager keeps whatever it last showed.
        if (!(data instanceof MatchModel)) {
            return;
        }
        match = (MatchModel) data;
        bindPages();
    }

    private void bindPages() {
        // 基础高度加上每个玩法行的高度
        int height = DensityUtil.dip2px(fragment.getActivity(), 220);
        if (match.playVoList != null && !match.playVoList.isEmpty()) {
            height += DensityUtil.dip2px(fragment.getActivity(), match.playVoList.size() * 51);
        }
        LinearLayout.LayoutParams vg = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        dataPages.setLayoutParams(vg);
        // Without this removal, each rebind would stack another listener, and page 1 would then
        // send one event per stacked listener.
        if (pageChangeListener != null) {
            dataPages.removeOnPageChangeListener(pageChangeListener);
        }
        // The same height goes to the adapter so its pages match the pager's layout height.
        pagesAdapter = new DataPagesAdapter(fragment, match, height);
        dataPages.setAdapter(pagesAdapter);
        // Restores the page last selected in this holder. ViewPager clamps the index to the new
        // adapter's page count, so it falls back to page 0 when only one page exists.
        dataPages.setCurrentItem(currentPage);

        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                id_dot_indicator.setSelectedIndexSelfStyle(position);
                currentPage = position;
                // Position 1 is the SchemeDataView page that DataPagesAdapter adds second.
                if (currentPage == 1) {
                    SubpageEvent subpageEvent = new SubpageEvent(fragment.getPageInfo());
                    subpageEvent.id = "";
                    subpageEvent.type = "scheme";
                    subpageEvent.tab = "";
                    subpageEvent.tag = "交锋战绩";
                    subpageEvent._pm = "内容区";
                    subpageEvent.send();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        dataPages.addOnPageChangeListener(pageChangeListener);
        // Tapping a dot moves the pager. The resulting onPageSelected call then updates the dot
        // highlight and currentPage.
        id_dot_indicator.setOnItemViewClickListener(new SchemeDotIndicatorLayout.ItemViewClickListener() {
            @Override
            public void onItemClick(int index) {
                dataPages.setCurrentItem(index);
            }
        });

        // When matchAnalyData is null the indicator is not touched here and keeps its earlier
        // state.
        if (match.matchAnalyData != null) {
            if (match.matchAnalyData.dataType != 0) {
                id_dot_indicator.setVisibility(View.VISIBLE);
                // Two dots match the two pages the adapter builds under the same dataType check.
                id_dot_indicator.setDotNumberSelfStyle(2, R.drawable.shape_huise_dot_scheme_page);
                id_dot_indicator.setSelectedIndexSelfStyle(currentPage);
            } else {
                id_dot_indicator.setDotNumber(1);
                id_dot_indicator.setVisibility(View.GONE);
            }
        }
    }
}
