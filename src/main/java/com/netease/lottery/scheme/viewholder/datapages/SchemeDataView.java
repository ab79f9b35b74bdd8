/*
 * One ViewPager page that shows a match's head-to-head records (dataType 1) or handicap history
 * (dataType 2) as a list of MatchInfoItemView rows. The constructor inflates the layout and binds
 * fields in initView, sizes the root to the given height and sets the column labels. It fills the
 * list only with as many rows as fit, then wires the "look more" link to open the competition
 * screen. The bound fields are null until initView runs, so any use of them must come after it.
 */
package com.netease.lottery.scheme.viewholder.datapages;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.competition.details.CompetitionMainFragment;
import com.netease.lottery.model.MatchMeetingModel;
import com.netease.lottery.model.MatchModel;
import com.netease.lottery.scheme.SchemeDetailFragment;
import com.netease.lottery.scheme.view.MatchInfoItemView;
import com.netease.lottery.util.ActivityUtil;
import com.netease.lottery.util.DensityUtil;
import com.netease.lottery.util.LogUtil2;

import java.util.List;

public class SchemeDataView extends LinearLayout {

    private Activity activity;

    TextView title_tv;

    LinearLayout league_list;

    LinearLayout look_more_match_tv;

    LinearLayout view_root;

    TextView left_name;

    TextView right_name;


    private int height;
    private int maxHeight;
    private MatchModel match;
    private SchemeDetailFragment fragment;

    public SchemeDataView(SchemeDetailFragment fragment, MatchModel match, int height) {
        super(fragment.getActivity());
        this.fragment = fragment;
        this.activity = fragment.getActivity();
        this.match = match;
        this.height = height;

        // Must run before the listener below, since look_more_match_tv is assigned only by the
        // ButterKnife.bind call inside initView.
        initView();

        look_more_match_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Skips navigation if the activity is finishing or there is no match to open.
                if (ActivityUtil.isFinishing(activity) || match == null) {
                    return;
                }
                CompetitionMainFragment.Companion.start(activity, fragment.getPageInfo().createLinkInfo("方案数据", ""), match.matchInfoId, 1);
            }
        });
    }


    private void initView() {
        View view = inflate(activity, R.layout.fragment_scheme_data, this);
        ButterKnife.bind(this, view);
        // The root gets exactly the pager height the holder computed, so every page in the pager
        // is the same height.
        LayoutParams vg = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        view_root.setLayoutParams(vg);
        // 列表可用高度，去掉标题等固定部分
        maxHeight = height - DensityUtil.dip2px(activity, 140);
        if (match.matchAnalyData == null) {
            return;
        }

        // Category 2 lists the away team first; every other category lists the home team first.
        if (match.categoryId == 2) {
            left_name.setText("客队");
            right_name.setText("主队");
        } else {
            left_name.setText("主队");
            right_name.setText("客队");
        }

        // A dataType other than 1 or 2 leaves the title and list as inflated from the layout.
        if (match.matchAnalyData.dataType == 1) {
            // 交锋战绩
            title_tv.setText("交锋战绩");
            if (match.matchAnalyData.matchMeeting != null) {
                updateLeagueList(match.matchAnalyData.matchMeeting);
            }
        } else if (match.matchAnalyData.dataType == 2) {
            // 盘路历史
            title_tv.setText("盘路历史详情");
            if (match.matchAnalyData.dishroad != null) {
                updateLeagueList(match.matchAnalyData.dishroad);
            }
        }

    }

    /**
     * Clears and refills league_list, adding rows only while their summed height stays within
     * maxHeight.
     */
    public void updateLeagueList(List<MatchMeetingModel> list) {
        try {
            int size = list.size();
            // An empty list returns early, leaving any existing rows in place.
            if (size > 0) {
                league_list.removeAllViews();
                // This local height shadows the field. It totals the space used by rows so far.
                int height = 0;
                for (int i = 0; i < size; i++) {
                    // Each row is counted as 54dp before it is added. Example: if 54dp is 108px
                    // and maxHeight is 320px, rows 1 and 2 total 216px. Row 3 would reach 324px,
                    // so the loop stops at two rows.
                    height += DensityUtil.dip2px(activity, 54);
                    if (height > maxHeight) {
                        break;
                    }
                    MatchInfoItemView item = new MatchInfoItemView(activity, list.get(i), match.homeId, match.categoryId);
                    league_list.addView(item);
                }
            }
        } catch (Exception e) {
            // Any exception, including a null list, is logged. The list may then hold only the
            // rows added before the failure.
            LogUtil2.error("SchemeDataView", "updateView", e);
        }
    }

}
