/*
 * Builds the header of an expert profile page: avatar, name, slogan, region tag, up to three
 * league chips, a follow button with fan count, hit-rate and streak numbers, and an introduction
 * that can end in a clickable "详情 >" link. The constructor inflates the layout and binds the
 * views, then bindData fills them from profileActivity.expModel. When the model has a description
 * link, two TextViews take part: expIntroduce holds the plain text and expIntroduceCopy the text
 * plus suffix. Layout listeners compare their heights, hide the plain one, and rewrite the copy
 * with the suffix made clickable. Follow taps go to the activity, and notifyFollowChanged redraws
 * the button and posts a RefreshEvent.
 */
package com.netease.lottery.expert;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.base.BaseWebViewActivity;
import com.netease.lottery.event.RefreshEvent;
import com.netease.lottery.expert.league.ExpLeagueFragment;
import com.netease.lottery.expert.league.LeagueTotalFragment;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.model.ExpGoodAtMatchModel;
import com.netease.lottery.util.AccountUtil;
import com.netease.lottery.util.ImageLoader;
import com.netease.lottery.util.Logger;
import com.netease.lottery.widget.ExpHelpDialog;
import com.netease.lottery.widget.Segment.LinkClickSpan;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 专家个人页的头布局
 */
@NBSInstrumented
public class ExpPersonHeadView extends FrameLayout implements View.OnClickListener {


    /**
     * Tag for Logger output in setExpIntroduceText.
     */
    private static final String TAG = ExpPersonHeadView.class.getName();


    /**
     * 命中率
     */
    @Bind(R.id.iv_question)
    ImageView question;
    @Bind(R.id.ll_hit_radio)
    LinearLayout hitRadioParent;
    @Bind(R.id.tv_hit_radio_number)
    TextView hitRadio;
    @Bind(R.id.ll_success_radio)
    LinearLayout successRadioParent;
    @Bind(R.id.tv_success_radio_desc)
    TextView successDesc;
    @Bind(R.id.tv_success_radio_number)
    TextView successRadio;

    @Bind(R.id.rl_exp_head)
    RelativeLayout headParent;
    /**
     * 专家的头像
     */
    @Bind(R.id.iv_head)
    CircleImageView headView;

    /**
     * 关注
     */
    @Bind(R.id.tv_care)
    TextView care;
    /**
     * 专家名字
     */
    @Bind(R.id.tv_exp_name)
    TextView expName;
    /**
     * 专家标签
     */
    @Bind(R.id.tv_exp_label)
    TextView expLabel;
    /**
     * 专家地区
     */
    @Bind(R.id.expert_region)
    TextView mExpRegion;
    /**
     * 关注的人数
     */
    @Bind(R.id.tv_follows)
    TextView followCounts;
    /**
     * 专家介绍
     */
    @Bind(R.id.tv_exp_introduce)
    TextView expIntroduce;

    /**
     * 专家介绍
     */
    @Bind(R.id.tv_exp_introduce2)
    TextView expIntroduceCopy;
    @Bind(R.id.div)
    View divView;
    @Bind(R.id.tv_success_win_desc)
    TextView winDesc;
    @Bind(R.id.rl_goodAt)
    RelativeLayout goodAtLayout;
    @Bind(R.id.good_layout)
    LinearLayout mGoodLayout;
    @Bind(R.id.more_league)
    ImageView moreLeague;

    /**
     * Host activity that supplies expModel, expertId, followCount and followed; bindData,
     * updateFollowState and the click handlers all read it.
     */
    private ExpInfoProfileActivity profileActivity;

    /**
     * Appended to the intro when a link exists; its indexOf position also marks where the line
     * break and the clickable span start.
     */
    private String moreSuffix = "详情 >";

    /**
     * Set by bindData; both layout listeners act only while it is true.
     */
    private boolean hasDescLink = false;

    /**
     * Height of the plain intro, recorded on layout and compared with the suffixed copy's height.
     */
    private int introHeight = 0;

    /**
     * One-shot flag cleared by the copy listener the first time it acts; nothing shown sets it
     * back, so the rewrite happens at most once per view instance.
     */
    private boolean needsSplit = true;

    /**
     * Does the inflating and binding but leaves profileActivity unset.
     */
    public ExpPersonHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * this(context, null) runs initView first; the cast afterwards requires the context to be an
     * ExpInfoProfileActivity, and only this constructor sets profileActivity.
     */
    public ExpPersonHeadView(Context context) {
        this(context, null);
        profileActivity = (ExpInfoProfileActivity) context;
    }

    public ExpPersonHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks the ids up among this
     * view's children.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_exp_head_view_old, this);
        ButterKnife.bind(this);
        // The asset font is loaded once here and used only for the two large numbers.
        Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/ALTGOT2N.TTF");
        hitRadio.setTypeface(typeFace);
        successRadio.setTypeface(typeFace);


        hitRadioParent.setOnClickListener(this);
        successRadioParent.setOnClickListener(this);
        care.setOnClickListener(this);
        question.setOnClickListener(this);
        //监听xml里布局的变化
        expIntroduce.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Keeps refreshing introHeight on each layout pass until the copy listener clears
                // needsSplit.
                if (hasDescLink && needsSplit) {
                    introHeight = expIntroduce.getHeight();
                }
            }
        });
        //带"详情 >"的介绍比原介绍高时，在"详情 >"前换行
        expIntroduceCopy.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: a description "abc" gives a copy of "abc详情 >"; if the copy lays out at
                // 120 px against 80 px for the plain text, the text becomes "abc\n详情 >", so the
                // link starts on a new line.
                if (hasDescLink && needsSplit) {
                    needsSplit = false;
                    int height = expIntroduceCopy.getHeight();
                    String newText = expIntroduceCopy.getText().toString();
                    // Cleared first because setExpIntroduceText appends rather than replaces.
                    expIntroduceCopy.setText("");
                    expIntroduce.setVisibility(GONE);
                    // If the suffix is missing, the copy stays empty while the plain intro is
                    // already hidden.
                    if (newText.indexOf(moreSuffix) != -1) {
                        if (height > introHeight) {
                            newText = newText.substring(0, newText.indexOf(moreSuffix)) + "\n" + newText.substring(newText.indexOf(moreSuffix), newText.length());
                        }
                        setExpIntroduceText(newText);
                    }
                }
            }
        });
    }

    /**
     * set text 带有可点击
     */
    private void setExpIntroduceText(String newText) {
        // Precondition: newText contains moreSuffix, which the caller checks. Otherwise indexOf
        // returns -1 and the span start would be invalid.
        SpannableString bulidStr = new SpannableString(newText);
        LinkClickSpan clickSpan = new LinkClickSpan() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // The link is read again at tap time; nothing opens if the model or its link is
                // gone. The web page is opened with an empty title.
                if (profileActivity.expModel != null && !TextUtils.isEmpty(profileActivity.expModel.getDescLink())) {
                    BaseWebViewActivity.start(profileActivity, "", profileActivity.expModel.getDescLink());
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        };
        Logger.log(TAG, "setExpIntroduceText: " + newText.indexOf(moreSuffix));
        // The span runs from the suffix start to the end of the text, so only "详情 >" is clickable.
        bulidStr.setSpan(clickSpan, newText.indexOf(moreSuffix), newText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        expIntroduceCopy.append(bulidStr);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan.
        expIntroduceCopy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Does nothing when expModel is null; otherwise every field below comes from it.
     */
    public void bindData() {
        if (profileActivity.expModel != null) {
            ImageLoader.loadImage(getContext(),
                    profileActivity.expModel.avatar,
                    headView,
                    R.mipmap.default_avatar_174);

            expName.setText(profileActivity.expModel.nickname);
            expLabel.setText(profileActivity.expModel.slogan);
            if (profileActivity.expModel.getRegion() == 1) {
                mExpRegion.setText("海外专家");
                mExpRegion.setVisibility(VISIBLE);
            } else {
                mExpRegion.setVisibility(GONE);
            }

            List<ExpGoodAtMatchModel> goodAtMatchModels = profileActivity.expModel.getLeagueMatchStats();
            if (goodAtMatchModels != null && !goodAtMatchModels.isEmpty()) {
                goodAtLayout.setVisibility(VISIBLE);
                mGoodLayout.setVisibility(VISIBLE);
                // 最多展示3个
                int max = 3;
                // max becomes min(3, size): five leagues give 3 chips, two give 2.
                if (goodAtMatchModels.size() <= max) {
                    max = goodAtMatchModels.size();
                }
                for (int i = 0; i < max; i++) {
                    TextView textView = createGoodAtView(mGoodLayout, goodAtMatchModels.get(i));
                    // Chips are appended to whatever mGoodLayout already holds.
                    mGoodLayout.addView(textView);
                }
                moreLeague.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // Opens the league totals only when an expertId other than 0 is known.
                        if (profileActivity != null && profileActivity.expertId != 0) {
                            LeagueTotalFragment.start(profileActivity, profileActivity.expertId);
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            } else {
                // A null or empty list hides the whole section; mGoodLayout's visibility is left
                // as it was.
                goodAtLayout.setVisibility(GONE);
            }
            updateFollowState(profileActivity.expModel.getHasFollowed());
            // The description is cut by AccountUtil.truncate with limit 80 before either view
            // shows it.
            String description = AccountUtil.truncate(profileActivity.expModel.description, 80);
            // Without a link, only the plain intro shows and the layout listeners stay inactive.
            if (TextUtils.isEmpty(profileActivity.expModel.getDescLink())) {
                hasDescLink = false;
                expIntroduce.setText(description);
                expIntroduce.setVisibility(VISIBLE);
                expIntroduceCopy.setVisibility(GONE);
            } else {
                hasDescLink = true;
                // The plain text and the suffixed copy go to two views, so their laid-out heights
                // show whether the suffix forces an extra line.
                expIntroduce.setText(description);
                description = description + moreSuffix;
                expIntroduceCopy.setText(description);
            }
            // The hit rate is scaled and truncated by the int cast: 0.756 shows as "75".
            hitRadio.setText(String.valueOf((int) (profileActivity.expModel.getHitRate() * 100)));
            successRadio.setText(String.valueOf(profileActivity.expModel.getConWin()));
            winDesc.setText(profileActivity.expModel.bAllRate);
            // The win description is hidden when bAllRate is empty or null.
            winDesc.setVisibility(TextUtils.isEmpty(profileActivity.expModel.bAllRate) ? GONE : VISIBLE);
            // %d requires maxWin to be an integer type, or String.format throws.
            successDesc.setText(String.format("最高%d连红", profileActivity.expModel.maxWin));
        }
    }


    /**
     * Inflated with parentView for layout params but not attached; the caller adds it.
     */
    private TextView createGoodAtView(LinearLayout parentView, final ExpGoodAtMatchModel model) {
        TextView textView = (TextView) LayoutInflater.from(profileActivity).
                inflate(R.layout.expert_good_at_view, parentView, false);
        textView.setText(model.leagueMatchName);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                GalaxyTracker.track("Column", "专家个人页");
                long leagueId = model.leagueMatchId;
                if (profileActivity != null && profileActivity.expModel != null) {
                    ExpLeagueFragment.start(profileActivity, profileActivity.expertId, leagueId, profileActivity.expModel.nickname);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return textView;
    }

    /**
     * Time of the last tap on the follow button, used to debounce it.
     */
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_care:
                // 1秒内的重复点击忽略
                long cTime = System.currentTimeMillis();
                long disTime = cTime - lastClickTime;
                lastClickTime = cTime;
                if (disTime < 1000) {
                    // The exit call is repeated before the early return so it stays paired with
                    // the enter call above.
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                profileActivity.toggleFollow();
                break;
            case R.id.iv_question:
                ExpHelpDialog dialog = new ExpHelpDialog(profileActivity);
                dialog.showDialog();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Text, icon and color reflect hasFollowed, while the fan count comes from
     * profileActivity.followCount rather than the model.
     */
    private void updateFollowState(boolean hasFollowed) {
        if (hasFollowed) {
            care.setText("已关注");
            care.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.exp_person_has_attach, 0, 0, 0);
            care.setTextColor(getResources().getColor(R.color.color_exp_followed));
        } else {
            care.setText("关注");
            care.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_exp_follow, 0, 0, 0);
            care.setTextColor(getResources().getColor(R.color.white));
        }
        followCounts.setText("粉丝 " + profileActivity.followCount);
    }

    /**
     * 通知关注状态变化
     */
    public void notifyFollowChanged() {
        // Reads profileActivity.followed, so the activity must update it before calling this. The
        // posted event carries expertId and the new state for other pages.
        updateFollowState(profileActivity.followed);
        // 通知其他页面更改关注状态
        RefreshEvent event = new RefreshEvent(RefreshEvent.TYPE_FOLLOW);
        event.expertId = profileActivity.expertId;
        event.followed = profileActivity.followed;
        EventBus.getDefault().post(event);
    }

}
