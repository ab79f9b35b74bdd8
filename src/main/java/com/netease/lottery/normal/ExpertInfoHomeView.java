/*
 * A LinearLayout that shows an expert's avatar, nickname, slogan, an optional trend GIF and a row
 * of small coloured text labels. Callers fill the shared Params through getParams() and then call
 * refreshView, which draws everything from those values. For types 3 and 4, refreshView builds the
 * labels from winningColours counts; for any other type it uses expDetail's hit rate and win
 * streak. Taps on the avatar or name open the expert profile and may log a tracking event named
 * from params.source. The views are inflated and bound in the constructor, so they are non-null
 * before any other method runs.
 */
package com.netease.lottery.normal;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.app.AppConfig;
import com.netease.lottery.base.LinkInfo;
import com.netease.lottery.expert.ExpInfoProfile.ExpInfoProfileFragment;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.model.ExpDetailModel;
import com.netease.lottery.model.WinningColoursModel;
import com.netease.lottery.util.DensityUtil;
import com.netease.lottery.util.ImageLoadUtils;

public class ExpertInfoHomeView extends LinearLayout implements View.OnClickListener {

    ImageView mAvatarView;

    TextView  mNameView;
    TextView   mDescriptionView;
    TextView   league_match_name;
    LinearLayout labels;
    ImageView    exp_trend_gif;
    private float labelOffset;
    /**
     * One instance for the lifetime of the view, handed out by reference; refreshView and onClick
     * read whatever values it holds at the moment they run.
     */
    private final Params params = new Params();


    public ExpertInfoHomeView(Context context) {
        this(context, null);
    }

    public ExpertInfoHomeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so inflation and binding happen exactly once
     * however the view is created.
     */
    public ExpertInfoHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }



    private void initView() {
        // attachToRoot is true, so the layout's children become children of this LinearLayout,
        // which is why binding against this finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_expert_info_home, this, true);
        // Binding must come before the listener calls below, because the view fields are null
        // until the binder fills them.
        ButterKnife.bind(this, this);

        mAvatarView.setOnClickListener(this);
        mNameView.setOnClickListener(this);
    }

    /**
     * Redraws from params and does nothing while expDetail is null, so a caller must set expDetail
     * first and call this again after every change to params.
     */
    public void refreshView() {
        if (params.expDetail == null) {
            return;
        }

        ImageLoadUtils.loadImage(params.activity, params.expDetail.avatar, mAvatarView, R.mipmap.default_avatar_150);
        mNameView.setText(params.expDetail.nickname);
        mDescriptionView.setText(params.expDetail.slogan);




        // A nonzero trend loads a GIF from a URL built from AppConfig.defaultHost plus the trend
        // as a query value, e.g. trend 3 ends in "gif?trend=3"; zero hides the image entirely.
        if (params.expDetail.trend!=0){

            exp_trend_gif.setVisibility(VISIBLE);
            ImageLoadUtils.loadImage(params.activity,AppConfig.defaultHost+"front/expert/trend/gif?trend="+params.expDetail.trend, exp_trend_gif);
        }else {
            exp_trend_gif.setVisibility(GONE);
        }

        // Labels and league text are cleared first so that a repeated refresh replaces the
        // previous labels instead of appending to them.
        labels.removeAllViews();
        labelOffset = 0;
        league_match_name.setText("");

        // Types 1, 2, 5 and 6 follow the same steps as the final else branch, so every type other
        // than 3 and 4 ends up here. For example, showHitRate true, bAllRate "60%" and maxWin 3
        // give a blue rate label followed by a red streak label.
        if (params.type == 1 || params.type == 2||params.type==5||params.type==6) {
            if (params.expDetail.showHitRate && !TextUtils.isEmpty(params.expDetail.bAllRate)) {
                addLabel(params.expDetail.bAllRate, R.color.label_blue_text, R.drawable.blue_text_bg);
            }

            if (!TextUtils.isEmpty(params.expDetail.leagueMatchName)) {
                league_match_name.setText(params.expDetail.leagueMatchName);
            }

            // A streak label needs maxWin of at least 2, so a single win shows no streak label.
            if (params.expDetail.maxWin >= 2) {
                addLabel(params.expDetail.maxWin + "连红", R.color.label_red_text, R.drawable.red_text_bg);
            }
        } else{
            if (params.type == 3 ||params.type == 4 ){
                // Returns with no labels, but the name, avatar and trend have already been
                // updated; types 3 and 4 never set the league name.
                if (params.winningColours==null){
                    return;
                }
               // With winningColoursNum 2, optionalNineNum 1 and rate "60%", the result is a red
               // label for 2 and a blue label for 1, and the rate is left out. With
               // winningColoursNum 0 and the same other values, the optional-nine label and the
               // rate are both shown. When both counts are 0, only the rate appears.
               if (params.winningColours.winningColoursNum>0){
                   addLabel("胜负彩中"+params.winningColours.winningColoursNum+"期", R.color.label_red_text, R.drawable.red_text_bg);
                   if (params.winningColours.optionalNineNum>0){
                       addLabel("任九中"+params.winningColours.optionalNineNum+"期",R.color.label_blue_text, R.drawable.blue_text_bg);
                   } else if (!TextUtils.isEmpty(params.winningColours.bAllRate)) {
                       addLabel(params.winningColours.bAllRate, R.color.label_blue_text, R.drawable.blue_text_bg);
                   }
               } else if (params.winningColours.optionalNineNum>0){
                   addLabel("任九中"+params.winningColours.optionalNineNum+"期",R.color.label_blue_text, R.drawable.blue_text_bg);

                   if (!TextUtils.isEmpty(params.winningColours.bAllRate)) {
                       addLabel(params.winningColours.bAllRate, R.color.label_blue_text, R.drawable.blue_text_bg);
                   }
               }  else if (!TextUtils.isEmpty(params.winningColours.bAllRate)) {
                   addLabel(params.winningColours.bAllRate, R.color.label_blue_text, R.drawable.blue_text_bg);
                }
            }else {
                if (params.expDetail.showHitRate && !TextUtils.isEmpty(params.expDetail.bAllRate)) {
                    addLabel(params.expDetail.bAllRate, R.color.label_blue_text, R.drawable.blue_text_bg);
                }

                if (!TextUtils.isEmpty(params.expDetail.leagueMatchName)) {
                    league_match_name.setText(params.expDetail.leagueMatchName);
                }

                if (params.expDetail.maxWin >= 2) {
                    addLabel(params.expDetail.maxWin + "连红", R.color.label_red_text, R.drawable.red_text_bg);
                }
            }

        }

    }

    /**
     * Appends one single-line label to the labels row. Only labels after the first get a 5dp left
     * margin, so the row starts flush. Padding is 5dp horizontal and 1dp vertical, and the text
     * size is 10 in the default scaled unit.
     */
    private void addLabel(String text, int color, int bg) {
        TextView label = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (labels.getChildCount() > 0) {
            layoutParams.setMargins(DensityUtil.dip2px(getContext(), 5), 0, 0, 0);
        }
        label.setMaxLines(1);
        label.setLayoutParams(layoutParams);
        label.setPadding(DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 1), DensityUtil.dip2px(getContext(), 5), DensityUtil.dip2px(getContext(), 1));
        label.setTextSize(10);
        label.setTextColor(getResources().getColor(color));
        label.setBackgroundResource(bg);
        label.setText(text);
        labels.addView(label);
    }

    /**
     * Ignored when activity or expDetail is missing or type is 100. Otherwise a tap on the avatar
     * or name opens the profile and then logs an event named source plus a fixed suffix, unless
     * source is empty or is the specific list-source string with type 3 or 4.
     */
    @Override
    public void onClick(View v) {
        if (params.activity == null) {
            return;
        }

        if (params.expDetail == null) {
            return;
        }

        if (params.type == 100) {
            return;
        }

        int i = v.getId();
        if (i == R.id.avatar || i == R.id.name) {
            ExpInfoProfileFragment.start(params.activity, params.linkInfo, params.expDetail.userId);
            if (TextUtils.isEmpty(params.source)) {
                return;
            }
            if (params.source.equals("首页方案列表-") && (params.type == 3 || params.type == 4)) {
                return;
            }
            GalaxyTracker.trackEvent("list", params.source + "头像区域");
        }
    }

    /**
     * Returns the live Params rather than a copy; changes to it appear only after the next
     * refreshView.
     */
    public Params getParams() {
        return params;
    }

    /**
     * A plain holder of the display inputs. type chooses the label rules and blocks clicks at 100,
     * source names the tracking event, and linkInfo is passed through to the profile screen.
     */
    public static class Params {
        public Activity        activity;
        public int             type;
        public ExpDetailModel expDetail;
        public WinningColoursModel winningColours;
        public String            source;
        public LinkInfo          linkInfo; //频道信息
    }
}
