/*
 * Looks up each view the competition screen needs by resource id in the given source and stores it
 * in the matching field of a CompetitionMainActivity. bind must run after the layout holding these
 * ids is in place, and it fills every field before the activity uses them. unbind clears the same
 * fields afterwards. The two methods cover the same set of fields, so a field added to one needs
 * the same change in the other.
 */
package com.netease.lottery.competition.page;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.widget.NetworkErrorView;
import com.netease.lottery.widget.TitleToolBar;
import com.netease.lottery.widget.dragLayout.DragHeadViewLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompetitionMainActivity$$ViewBinder<T extends CompetitionMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.drag_layout, "field 'dragHeadViewLayout'");
        target.dragHeadViewLayout = finder.castView(view, R.id.drag_layout, "field 'dragHeadViewLayout'");
        view = finder.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.topView = finder.castView(view, R.id.top_view, "field 'topView'");
        view = finder.findRequiredView(source, R.id.drag_content_view, "field 'contentView'");
        target.contentView = finder.castView(view, R.id.drag_content_view, "field 'contentView'");
        view = finder.findRequiredView(source, R.id.tab, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tab, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.view_Pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_Pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.back_bar, "field 'mBackBarView'");
        target.mBackBarView = finder.castView(view, R.id.back_bar, "field 'mBackBarView'");
        view = finder.findRequiredView(source, R.id.back, "field 'mBackView'");
        target.mBackView = finder.castView(view, R.id.back, "field 'mBackView'");
        view = finder.findRequiredView(source, R.id.attach, "field 'mAttachView'");
        target.mAttachView = finder.castView(view, R.id.attach, "field 'mAttachView'");
        view = finder.findRequiredView(source, R.id.league_name, "field 'mLeagueNameView'");
        target.mLeagueNameView = finder.castView(view, R.id.league_name, "field 'mLeagueNameView'");
        view = finder.findRequiredView(source, R.id.date_time, "field 'mDateTimeView'");
        target.mDateTimeView = finder.castView(view, R.id.date_time, "field 'mDateTimeView'");
        view = finder.findRequiredView(source, R.id.left_logo, "field 'mLeftLogo'");
        target.mLeftLogo = finder.castView(view, R.id.left_logo, "field 'mLeftLogo'");
        view = finder.findRequiredView(source, R.id.left_name, "field 'mLeftName'");
        target.mLeftName = finder.castView(view, R.id.left_name, "field 'mLeftName'");
        view = finder.findRequiredView(source, R.id.competition_score, "field 'mScoreView'");
        target.mScoreView = finder.castView(view, R.id.competition_score, "field 'mScoreView'");
        view = finder.findRequiredView(source, R.id.competition_status, "field 'mStatusView'");
        target.mStatusView = finder.castView(view, R.id.competition_status, "field 'mStatusView'");
        view = finder.findRequiredView(source, R.id.competition_project, "field 'mProjectNumberView'");
        target.mProjectNumberView = finder.castView(view, R.id.competition_project, "field 'mProjectNumberView'");
        view = finder.findRequiredView(source, R.id.right_logo, "field 'mRightLogo'");
        target.mRightLogo = finder.castView(view, R.id.right_logo, "field 'mRightLogo'");
        view = finder.findRequiredView(source, R.id.right_name, "field 'mRightName'");
        target.mRightName = finder.castView(view, R.id.right_name, "field 'mRightName'");
        view = finder.findRequiredView(source, R.id.left_team_layout, "field 'mLeftTeam'");
        target.mLeftTeam = finder.castView(view, R.id.left_team_layout, "field 'mLeftTeam'");
        view = finder.findRequiredView(source, R.id.right_team_layout, "field 'mRightTeam'");
        target.mRightTeam = finder.castView(view, R.id.right_team_layout, "field 'mRightTeam'");
        // mCompetitionView is declared as a plain View, so the found view is assigned directly
        // without a castView step.
        view = finder.findRequiredView(source, R.id.competiton_item, "field 'mCompetitionView'");
        target.mCompetitionView = view;
        view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
        // web_view_loading is also a plain View and takes the lookup result as is; the field keeps
        // its own name rather than the m-prefixed style of its neighbours.
        view = finder.findRequiredView(source, R.id.web_view_loading, "field 'web_view_loading'");
        target.web_view_loading = view;
        view = finder.findRequiredView(source, R.id.matchName, "field 'composeMatchNameTv'");
        target.composeMatchNameTv = finder.castView(view, R.id.matchName, "field 'composeMatchNameTv'");
        view = finder.findRequiredView(source, R.id.bet_layout, "field 'betLayout'");
        target.betLayout = finder.castView(view, R.id.bet_layout, "field 'betLayout'");
        view = finder.findRequiredView(source, R.id.bet_icon, "field 'betIcon'");
        target.betIcon = finder.castView(view, R.id.bet_icon, "field 'betIcon'");
        view = finder.findRequiredView(source, R.id.load_layout, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.load_layout, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.network_view, "field 'errorView'");
        target.errorView = finder.castView(view, R.id.network_view, "field 'errorView'");
    }

    @Override
    public void unbind(T target) {
        target.dragHeadViewLayout = null;
        target.topView = null;
        target.contentView = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mBackBarView = null;
        target.mBackView = null;
        target.mAttachView = null;
        target.mLeagueNameView = null;
        target.mDateTimeView = null;
        target.mLeftLogo = null;
        target.mLeftName = null;
        target.mScoreView = null;
        target.mStatusView = null;
        target.mProjectNumberView = null;
        target.mRightLogo = null;
        target.mRightName = null;
        target.mLeftTeam = null;
        target.mRightTeam = null;
        target.mCompetitionView = null;
        target.mWebView = null;
        target.web_view_loading = null;
        target.composeMatchNameTv = null;
        target.betLayout = null;
        target.betIcon = null;
        target.loadingView = null;
        target.errorView = null;
    }
}
