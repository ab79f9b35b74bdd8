/*
 * Shows a popup of recommended experts that the user can follow with a single request. create
 * decides whether to show it: it needs dialog meta content and a logged-in user, and it skips a
 * bizKey already recorded in a per-user preferences set. It records the key and then parses
 * bizPojo JSON into RecommendData. onCreate binds the views and loads the first page of up to four
 * candidates, all preselected; the switch view moves to the next page, and the button sends the
 * ids of selected experts not yet followed. Each row reports checkbox changes through
 * SelectionListener, and a successful follow response updates hasFollowed before the rows are
 * rebuilt.
 */
package com.netease.lottery.manager.popup.fastfollowexpert;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.lottery.event.ExpFollowRefresh;
import com.netease.lottery.manager.ToastUtil;
import com.netease.lottery.manager.popup.dialog.BaseDialog;
import com.netease.lottery.model.ApiOnceFollowExp;
import com.netease.lottery.model.BaseModel;
import com.netease.lottery.model.DialogMetaModel;
import com.netease.lottery.model.DialogModel;
import com.netease.lottery.model.ExpRecommendItemModel;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.network.NetworkManager;
import com.netease.lottery.util.PrefsUtil;
import com.netease.lottery.util.UserManager;
import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class RecommendExpDialog extends BaseDialog implements View.OnClickListener, RecommendExpertView.SelectionListener {
    @Bind(R.id.content)
    LinearLayout content;
    @Bind(R.id.switch_rec_exp)
    TextView switch_rec_exp;
    @Bind(R.id.button)
    TextView button;
    @Bind(R.id.close)
    ImageView close;
    private final Activity activity;
    private final DialogModel model;
    private List<ExpRecommendItemModel> visibleExperts = new ArrayList<>();//显示出来的候选专家，最多4个
    private List<ExpRecommendItemModel> selectedExperts = new ArrayList<>();//被选中的专家
    /**
     * Each successful follow response replaces this map. Its keys are user ids, compared as
     * strings with String.valueOf(userId) of each expert.
     */
    private Map<String, Boolean> followStatus = new HashMap<>();//关注状态
    private RecommendData recommendData;
    /**
     * loadPage resets this to 0 once a page position runs past the end of the candidate list, so
     * paging wraps around.
     */
    private int pageIndex = 0;// 0~n

    public RecommendExpDialog(Activity activity, DialogModel model, RecommendData recommendData) {
        super(activity, R.style.NormalDialog);
        this.activity = activity;
        this.model = model;
        this.recommendData = recommendData;
    }

    public static BaseDialog create(Activity activity, DialogModel model) {
        if (model == null) {
            return null;
        }
        RecommendData recommendData;
        try {
            DialogMetaModel meta = model.dialogMeta;
            if (meta == null || meta.diaglogContent == null) return null;
            //判断当前用户是否有效
            if (UserManager.getUserInfo() == null) {
                return null;
            }
            //判断该弹窗是否已对当前用户展示过，没有展示过，继续展示
            Set<String> ids = PrefsUtil.getStringSet("recommendexpIds" + UserManager.getUserInfo().getUserId(), new HashSet<>());
            // The key is saved before bizPojo is parsed, so a payload that fails to parse still
            // counts as shown and the popup is not offered again.
            if (ids.contains(meta.diaglogContent.bizKey)) return null;

            Set<String> newIds = new HashSet<>(ids);
            newIds.add(meta.diaglogContent.bizKey);//把id添加到已展示集合
            //保存到本地
            PrefsUtil.putStringSet("recommendexpIds" + UserManager.getUserInfo().getUserId(), newIds);
            // If bizPojo is null, Gson returns null and the dialog is built with no data; loadPage
            // then adds no rows.
            recommendData = new Gson().fromJson(meta.diaglogContent.bizPojo, RecommendData.class);
            return new RecommendExpDialog(activity, model, recommendData);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.switch_rec_exp:
                //每次点击，分页索引加1，然后刷新ui
                pageIndex++;
                // loadPage clears the selection and preselects the new page, so deselections made
                // on the previous page are discarded.
                loadPage();
                refreshExpertViews();
                break;
            case R.id.button:
                //把已选中的专家的user id关注，然后刷新当前候选的专家ui
                String joinUserIds = joinUserIds(selectedExperts);
                // joinUserIds leaves out experts that are already followed, so an empty string
                // also covers a selection made up only of followed experts.
                if (!TextUtils.isEmpty(joinUserIds)) {
                    followExperts(joinUserIds);
                } else {
                    ToastUtil.showText("没有选中的专家");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 网络请求，关注指定的专家
     *
     * @param joinUserIds 逗号拼接的专家user id
     */
    private void followExperts(String joinUserIds) {
        NetworkManager.getApi().onceFollowExperts(joinUserIds).enqueue(new ApiCallback<ApiOnceFollowExp>() {

            public void onMessage(String msg) {
            }

            @Override
            public void onSuccess(ApiOnceFollowExp result) {
                if (result != null && result.data != null) {
                    // Posts an ExpFollowRefresh event for subscribers outside this dialog, then
                    // copies the returned statuses into the local models.
                    EventBus.getDefault().post(new ExpFollowRefresh(ExpFollowRefresh.REFRSH_FOLLOW_AND_BALL_PAPER, 0));
                    followStatus = result.data;
                    applyFollowStatus();

                    //刷新界面
                    refreshExpertViews();
                }
            }
        });
    }

    //分页，把候选集合中的元素添加到当前集合中
    private void loadPage() {
        // Both lists are cleared first, so a null or empty candidate list leaves the dialog with
        // no rows and no selection.
        visibleExperts.clear();
        selectedExperts.clear();
        if (recommendData == null) {
            return;
        }
        if (recommendData.candidateExpertList == null || recommendData.candidateExpertList.isEmpty()) {
            return;
        }
        for (int viewIndex = 0; viewIndex < 4; viewIndex++) {
            //把候选的集合添加进去
            if (pageIndex * 4 + viewIndex >= recommendData.candidateExpertList.size()) {
                pageIndex = 0;
            }
            int position = pageIndex * 4 + viewIndex;
            // This check is still needed after the reset: with only 3 candidates, viewIndex 3
            // gives position 3 even with pageIndex 0, so only 3 experts are added.
            if (position < recommendData.candidateExpertList.size()) {
                visibleExperts.add(recommendData.candidateExpertList.get(position));
                selectedExperts.add(recommendData.candidateExpertList.get(position));//默认全都是选中状态
            }
        }
    }

    @Override
    public void onExpertSelected(ExpRecommendItemModel item) {
        //选中专家，添加到选中专家集合里面
        if (selectedExperts == null) {
            return;
        }
        if (item == null) {
            return;
        }
        // A repeated select call for the same item adds no second entry.
        if (!selectedExperts.contains(item)) {
            selectedExperts.add(item);
        }
    }

    @Override
    public void onExpertDeselected(ExpRecommendItemModel item) {
        //取消选择专家，从选中专家集合里删除
        if (selectedExperts == null) {
            return;
        }
        if (item == null) {
            return;
        }
        if (selectedExperts.contains(item)) {
            selectedExperts.remove(item);
        }
    }

    /**
     * 根据专家的集合，拼接未关注专家的user id
     *
     * @param selectedExperts 选中的专家
     * @return 以逗号分隔的user id
     */
    public String joinUserIds(List<ExpRecommendItemModel> selectedExperts) {
        // Each unfollowed id is followed by a comma, so ids 11 and 12 give "11,12,". A null or
        // all-followed list gives an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        if (selectedExperts == null) {
            return stringBuffer.toString();
        }
        for (int index = 0; index < selectedExperts.size(); index++) {
            if (selectedExperts.get(index) == null) {
                continue;
            }
            if (selectedExperts.get(index).hasFollowed) {
                continue;
            }
            stringBuffer.append(selectedExperts.get(index).userId).append(",");
        }
        return stringBuffer.toString();
    }

    //刷新当前的候选专家的UI
    protected void refreshExpertViews() {
        if (visibleExperts == null) {
            return;
        }
        // Rows are rebuilt from scratch. The button starts disabled and is enabled only if at
        // least one visible expert is not followed, so a page of followed experts cannot be
        // submitted.
        content.removeAllViews();
        button.setEnabled(false);
        for (int index = 0; index < visibleExperts.size(); index++) {
            if (visibleExperts.get(index) == null) {
                continue;
            }
            RecommendExpertView expertView = new RecommendExpertView();
            // A fresh row object is made each time, and its selected flag starts true, which
            // matches the preselection done in loadPage and applyFollowStatus.
            View view = expertView.createView(content, visibleExperts.get(index), index, RecommendExpDialog.this);
            content.addView(view);
            if (!button.isEnabled() && !visibleExperts.get(index).hasFollowed) {
                button.setEnabled(true);
            }
        }
    }

    public void applyFollowStatus() {
        //根据接口返回的关注状态，更新本地集合的关注状态
        Iterator<Map.Entry<String, Boolean>> entryIterator = followStatus.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry<String, Boolean> next = entryIterator.next();
            for (int i = 0; i < recommendData.candidateExpertList.size(); i++) {
                if (next.getKey().equals(String.valueOf(recommendData.candidateExpertList.get(i).userId))) {
                    recommendData.candidateExpertList.get(i).hasFollowed = next.getValue();
                }
            }
            for (int i = 0; i < visibleExperts.size(); i++) {
                if (next.getKey().equals(String.valueOf(visibleExperts.get(i).userId))) {
                    visibleExperts.get(i).hasFollowed = next.getValue();
                }
            }
            // Resets the selection to every visible expert, followed or not. joinUserIds skips the
            // followed ones when the button is pressed again.
            selectedExperts.clear();
            selectedExperts.addAll(visibleExperts);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound ids resolve. The first page
        // is then loaded from pageIndex 0 and drawn.
        setContentView(R.layout.dialog_recommend_exp);
        ButterKnife.bind(this);
        button.setOnClickListener(this);
        close.setOnClickListener(this);
        switch_rec_exp.setOnClickListener(this);
        loadPage();
        refreshExpertViews();
    }

    /**
     * The shape Gson fills from bizPojo; candidateExpertList must match the JSON key name to be
     * populated.
     */
    static class RecommendData extends BaseModel {
        public List<ExpRecommendItemModel> candidateExpertList;
    }

}
