/*
 * Shows a filter screen for a match list: a grid of league choices and, when the server sends
 * them, odds-change settings made of a company group, a handicap switch, a proportion group and a
 * sync switch. onViewCreated reads the category, the current id and the earlier result from the
 * arguments. It then either requests leagues and settings from the server (categories 1 and 2) or
 * builds a fixed two-item list. Both paths end in updateFilterViews, which rebuilds the views and
 * re-checks earlier choices. Confirm posts a MatchFilterModel on EventBus, may push the odds
 * settings to the server, and closes the activity. Login and payment events repeat the server
 * request.
 */
package com.netease.lottery.competition.sub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.app.ErrorCodes;
import com.netease.lottery.network.ApiCallback;
import com.netease.lottery.network.ApiClient;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.competition.CompetitionFilterData;
import com.netease.lottery.dataservice.DataPayFragment;
import com.netease.lottery.event.FilterChangeEvent;
import com.netease.lottery.event.LoginEvent;
import com.netease.lottery.event.PayServiceEvent;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.model.ApiBase;
import com.netease.lottery.model.ApiFiltrateModel;
import com.netease.lottery.model.FiltrateModel;
import com.netease.lottery.model.LeagueMatchModel;
import com.netease.lottery.model.MatchFilterModel;
import com.netease.lottery.model.OddsChangesCompanyModel;
import com.netease.lottery.model.OddsChangesFilterSettingModel;
import com.netease.lottery.model.OddsChangesProportionModel;
import com.netease.lottery.my.setting.UpdatePhoneNumberActivity;
import com.netease.lottery.util.AccountUtil;
import com.netease.lottery.util.Logger;
import com.netease.lottery.util.NetworkUtil;
import com.netease.lottery.util.ToastUtil;
import com.netease.lottery.widget.ColorClickableSpan;
import com.netease.lottery.widget.FilterItemContainer;
import com.netease.lottery.widget.ServiceOpenDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * 赛事列表：筛选
 */
@NBSInstrumented
public class MatchFilterFragment extends BaseFragment implements View.OnClickListener, FilterItemContainer.SelectionListener {

    public static final String TAG = MatchFilterFragment.class.getName();

    @Bind(R.id.choose)
    TextView choose;
    @Bind(R.id.filter_item_container)
    FilterItemContainer filterItemContainer;
    @Bind(R.id.confirm)
    TextView confirm;
    @Bind(R.id.reset)
    TextView reset;

    /**
     * Tracks whether every league is selected, and so which label the choose button shows. It is
     * toggled by the choose click and overwritten by updateChooseButton, which also runs when the
     * grid reports a change.
     */
    private volatile boolean allSelected;

    /**
     * Read from the arguments. Values 1 and 2 load server data that can include the odds settings;
     * any other value uses the local two-item list, where the settings never appear. A missing key
     * reads as 0, which takes that local path. The default 1 only remains when there are no
     * arguments at all, and then nothing is loaded.
     */
    private int matchCategory = 1; //赛事分类
    /**
     * Sent to the server as matchCurrentId + 1 and passed back unchanged in FilterChangeEvent
     * together with the category.
     */
    private int matchCurrentId = 0; //上个页面携带的id

    /**
     * Rebuilt by updateFilterViews from each league list and handed to filterItemContainer. It
     * holds the displayed leagues together with their selected flags.
     */
    protected List<CompetitionFilterData> competitionFilterList = new ArrayList<>();

    @Bind(R.id.odds_changes_filter_setting)
    LinearLayout oddsChangesFilterSetting; //盘赔变动筛选设置

    @Bind(R.id.filter_item_container_company)
    RadioGroup filterCompany;
    @Bind(R.id.filter_item_container_proportion)
    RadioGroup filterProportion;
    @Bind(R.id.filter_item_container_proportion_tip)
    TextView filterProportionTip; //上盘赔率变化
    @Bind(R.id.handicap_changes_switch)
    CheckBox handicapSwitch; //盘口变化开关
    @Bind(R.id.handicap_changes_switch_tip)
    TextView handicapSwitchTip; //盘口变化开关文字提示
    @Bind(R.id.sync_setting_switch)
    CheckBox syncSwitch; //同步开关
    @Bind(R.id.sync_setting_switch_tip)
    TextView syncSwitch_tip; //同步开关文字提示
    @Bind(R.id.end_of_service_date)
    TextView endOfServiceDate; //服务截止日期

    /**
     * Set only from a successful server response. It stays null for the local list, which keeps
     * submitFilter from syncing and keeps the sync switch from opening any service dialog.
     */
    private FiltrateModel filtrateModel; //赛事筛选数据
    /**
     * Company buttons in server order, rebuilt with the group. The click and switch listeners
     * check index 0 as the default when no company is checked.
     */
    private List<RadioButton> companyRadioButtons = new ArrayList<>();
    /**
     * Proportion buttons in server order. companyClickListener checks index 0 as the default
     * proportion.
     */
    private List<RadioButton> proportionRadioButtons = new ArrayList<>();

    /**
     * Earlier result taken from the arguments. It is only read, to restore checks whenever the
     * views are rebuilt, and is never replaced here.
     */
    private MatchFilterModel filterModel; //筛选结果

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays registered until onDestroy, so login and payment events can reload data at any
        // time. The request callback checks whether the fragment is still valid before touching
        // views.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout is inflated on its own and bound before any field is used. setContentView at
        // the end attaches it through BaseFragment.
        View contentView = View.inflate(getActivity(), R.layout.fragment_match_filter_layout, null);
        ButterKnife.bind(this, contentView);
        final Bundle args = getArguments();

        choose.setOnClickListener(this);
        confirm.setOnClickListener(this);
        reset.setOnClickListener(this);

        // Both switches share one listener, which tells them apart by view id. Because it is
        // attached before data arrives, restoring the sync switch to on in updateFilterViews also
        // runs its login and service checks.
        handicapSwitch.setOnCheckedChangeListener(switchCheckedListener);
        syncSwitch.setOnCheckedChangeListener(switchCheckedListener);

        // Without arguments, no data is loaded and no title is set.
        if (args != null) {
            matchCategory = args.getInt("match_category");
            matchCurrentId = args.getInt("match_current_id");
            filterModel = (MatchFilterModel) args.getSerializable("match_filter_info");

            String title; //标题
            // Categories 1 and 2 fetch from the server. Every other value falls back to the local
            // football and basketball list.
            if (matchCategory == 1) {
                title = "足球筛选";
                loadFiltrateData();
            } else if (matchCategory == 2) {
                title = "篮球筛选";
                loadFiltrateData();
            } else {
                title = "关注筛选";
                loadDefaultLeagues(); //默认篮球、足球
            }
            setTitle(title);
        }

        setContentView(contentView, true);
        // allSelected is still false at this point, so the button starts on its select-all label.
        updateChooseButton(allSelected);
    }

    /**
     * 关注筛选，默认篮球、足球
     */
    private void loadDefaultLeagues() {
        // leagueId 1 and 2 are assigned to the two sport entries. Passing null settings hides the
        // odds section, and 2 asks for two grid columns.
        List<LeagueMatchModel> filters = new ArrayList<>();
        LeagueMatchModel itemModel = new LeagueMatchModel();
        itemModel.leagueId = 1L;
        itemModel.leagueName = getString(R.string.football);
        filters.add(itemModel);
        itemModel = new LeagueMatchModel();
        itemModel.leagueId = 2L;
        itemModel.leagueName = getString(R.string.basketball);
        filters.add(itemModel);
        updateFilterViews(filters, null, 2);
    }

    private void loadFiltrateData() {
        // For example, matchCurrentId 0 with category 1 sends 1 and 1.
        Call<ApiFiltrateModel> getLegMatchList = ApiClient.getInstance().getLeagueMatchList(matchCurrentId + 1, matchCategory);
        getLegMatchList.enqueue(new ApiCallback<ApiFiltrateModel>() {
            @Override
            public void onSuccess(ApiFiltrateModel result) {
                // The response can arrive after the fragment is gone. Returning here keeps the
                // code from touching views that are no longer shown.
                if (AccountUtil.isFragmentInvalid(MatchFilterFragment.this)) {
                    return;
                }

                // A null result or null data leaves filtrateModel and the current views as they
                // were.
                if (result != null && result.data != null) {
                    filtrateModel = result.data;
                    updateFilterViews(result.data.leagueMatchList, result.data.oddsChangesFilterSetting, 4); //show 4 columns
                }
            }

            @Override
            public void onFail(String msg) {
                // A failure is only logged, and the screen keeps whatever it showed before.
                Logger.info(TAG, "onFail: " + msg);
            }
        });
    }

    /**
     * The bundle should carry match_category, match_current_id and match_filter_info, which
     * onViewCreated reads.
     */
    public static void open(Activity activity, Bundle bundle) {
        FragmentContainerActivity.start(activity, MatchFilterFragment.class.getName(), bundle);
    }

    @Override
    public void onClick(View v) {
        // Every exit from this method pairs this enter call with onClickEventExit, including the
        // early return below.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.choose:

                if (filterItemContainer != null) {
                    // Ignores the toggle until the grid holds its initial data, so the flag cannot
                    // change while there is nothing to select.
                    if (filterItemContainer.getmInitData() == null || filterItemContainer.getmInitData().isEmpty()) { // 没有初始化完成不允许操作
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    // For example, false becomes true: the grid selects every league and the label
                    // switches to cancel-all.
                    allSelected = !allSelected;
                    filterItemContainer.setSelectAll(allSelected);
                    updateChooseButton(allSelected);
                }

                break;
            case R.id.reset:
                resetFilter();
                break;
            case R.id.confirm:
                submitFilter();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void submitFilter() {
        // If the grid returns a null selection, nothing is posted and the activity stays open. An
        // empty list is still submitted.
        if (filterItemContainer != null && filterItemContainer.getSelectedData() != null) {
            List<CompetitionFilterData> filterData = filterItemContainer.getSelectedData(); //赛事筛选
            long companyId = 0; //盘变公司
            int handicapChangesSwitch = ErrorCodes.SWITCH_OFF; //盘口变化开关
            long proportionId = 0; //上盘赔率变化
            int syncSettingSwitch = ErrorCodes.SWITCH_OFF; //同步开关
            RadioButton btnCompanyId = null;

            // When the odds section is hidden, the defaults above (ids 0, both switches off) are
            // submitted.
            if (oddsChangesFilterSetting.getVisibility() == View.VISIBLE) { //视图显示
                // With nothing checked, getCheckedRadioButtonId gives -1 and no button is found,
                // so companyId stays 0. The tag holds the company model set in updateFilterViews.
                btnCompanyId = (RadioButton) filterCompany.findViewById(filterCompany.getCheckedRadioButtonId());
                if (btnCompanyId != null) {
                    OddsChangesCompanyModel companyModel = (OddsChangesCompanyModel) btnCompanyId.getTag();
                    if (companyModel != null) {
                        companyId = companyModel.cid;
                    }
                }
                if (handicapSwitch.isChecked()) {
                    handicapChangesSwitch = ErrorCodes.SWITCH_ON; //盘口变化开关：开启
                } else {
                    handicapChangesSwitch = ErrorCodes.SWITCH_OFF; //盘口变化开关：关闭
                }

                RadioButton btnProportionId = (RadioButton) filterProportion.findViewById(filterProportion.getCheckedRadioButtonId());
                if (btnProportionId != null) {
                    OddsChangesProportionModel proportionModel = (OddsChangesProportionModel) btnProportionId.getTag();
                    if (proportionModel != null) {
                        proportionId = proportionModel.pid;
                    }
                }

                if (syncSwitch.isChecked()) {
                    syncSettingSwitch = ErrorCodes.SWITCH_ON;
                } else {
                    syncSettingSwitch = ErrorCodes.SWITCH_OFF;
                }
            }

            // The result is posted before any sync request, and whether or not one is made.
            MatchFilterModel matchFilterModel = new MatchFilterModel(filterData, companyId, handicapChangesSwitch, proportionId, syncSettingSwitch); //筛选结果
            Logger.info(TAG, matchFilterModel.toString());

            EventBus.getDefault().post(new FilterChangeEvent(matchFilterModel, matchCurrentId, matchCategory));

            //符合条件的，允许调用同步功能
            if ((companyId != 0 || handicapChangesSwitch != ErrorCodes.SWITCH_OFF || proportionId != 0) && filtrateModel != null && filtrateModel.oddsChangesFilterSetting != null) {
                //续费状态才提交同步
                if (filtrateModel.oddsChangesFilterSetting.serviceStatus == 3) {
                    // Reached only when at least one odds choice differs from its default, server
                    // settings exist and serviceStatus is 3. Sync on sends the whole setting, with
                    // the main and odds-change switches forced on. Sync off sends only the sync
                    // flag. Example: company cid 5, handicap off, proportion 0, sync on gives
                    // companyId "5", handicapChangesSwitch off, mainSwitch and oddsChangesSwitch
                    // on, proportionId "0" and syncSettingSwitch on.
                    Map<String, String> params = new HashMap<>();
                    if (syncSettingSwitch == ErrorCodes.SWITCH_ON) {
                        GalaxyTracker.track("Sifting", "盘赔变动同步预警");
                        params.put("companyId", companyId + "");
                        params.put("handicapChangesSwitch", handicapChangesSwitch + "");
                        params.put("mainSwitch", ErrorCodes.SWITCH_ON + "");    //总开关：开启
                        params.put("oddsChangesSwitch", ErrorCodes.SWITCH_ON + ""); //盘赔变动开关：开启
                        params.put("proportionId", proportionId + "");
                        params.put("syncSettingSwitch", ErrorCodes.SWITCH_ON + "");
                    } else {
                        params.put("syncSettingSwitch", ErrorCodes.SWITCH_OFF + "");  //关闭同步
                    }

                    // Both callbacks ignore the outcome. The activity closes below without waiting
                    // for the response.
                    Call<ApiBase> call = ApiClient.getInstance().syncOddsChangesSetting(params);
                    call.enqueue(new ApiCallback<ApiBase>() {
                        @Override
                        public void onSuccess(ApiBase result) {

                        }

                        @Override
                        public void onFail(String msg) {

                        }
                    });
                }
            }

            // Skips finishing when the activity is gone or already finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }

    }

    /**
     * 重置赛事筛选
     */
    private void resetFilter() {
        if (filterItemContainer != null) {
            // Clears every league in the grid. The choose label is reset on the next line.
            filterItemContainer.setSelectAll(false);
        }

        updateChooseButton(false);
        filterCompany.clearCheck();
        // If the handicap switch was on, unchecking it runs switchCheckedListener, which clears
        // both groups. The explicit clears below cover the case where it was already off. The sync
        // switch is left unchanged.
        handicapSwitch.setChecked(false);

        filterProportion.clearCheck();
        // Set after clearCheck, because clearing fires proportionCheckedListener with -1, which
        // finds no button and leaves the text. This line restores the placeholder.
        filterProportionTip.setText("盘口未变前提下，上盘赔率变化较第二组赔率升/降超过x%");
    }

    /**
     * Updates the label and allSelected together: false shows select-all, true shows cancel-all.
     */
    private void updateChooseButton(boolean flag) {
        if (!flag) {
            choose.setText("全选");
        } else {
            choose.setText("取消全选");
        }

        allSelected = flag;
    }

    //显示赛事列表以及盘赔变动设置
    private void updateFilterViews(List<LeagueMatchModel> matchModels, OddsChangesFilterSettingModel oddsChangesFilterSettingModel, int colum) {
        // A null or empty league list leaves the current grid and competitionFilterList untouched.
        if (matchModels != null && !matchModels.isEmpty()) {
            competitionFilterList.clear();
            for (LeagueMatchModel league : matchModels) {
                CompetitionFilterData item = new CompetitionFilterData();
                item.label = league.leagueName;
                item.id = league.leagueId;
                // Every league starts unselected. Earlier choices are reapplied below by id.
                item.selected = false; //默认不选择
                competitionFilterList.add(item);
            }

            //显示筛选结果
            if (filterModel != null) {
                List<CompetitionFilterData> mSelectFilter = filterModel.competitionFilterDatas; //之前选中的赛事
                if (mSelectFilter != null && !mSelectFilter.isEmpty()) {
                    for (CompetitionFilterData select : mSelectFilter) {
                        for (CompetitionFilterData showData : competitionFilterList) {
                            // Compares each earlier selection with each shown league. An earlier
                            // league missing from the new list is simply dropped.
                            if (select.id == showData.id) {
                                showData.selected = true; //已选中，置为true
                            }
                        }
                    }
                }
            }

            // Old views are removed before setData builds the grid with colum columns and this
            // fragment as its selection listener.
            filterItemContainer.removeAllViews();
            filterItemContainer.setData(competitionFilterList, colum, this);
        }

        // Null settings, which is always the case for the local list, hide the whole odds section.
        if (oddsChangesFilterSettingModel == null) {
            oddsChangesFilterSetting.setVisibility(View.GONE);
        } else {
            oddsChangesFilterSetting.setVisibility(View.VISIBLE);

            //显示盘口变化开关结果
            if (filterModel != null && filterModel.handicapChangesSwitch == ErrorCodes.SWITCH_ON) {
                // The handicap switch is restored from the earlier result. The sync switch further
                // down is restored from the server settings instead.
                handicapSwitch.setChecked(true); //滑动按钮
            } else {
                handicapSwitch.setChecked(false);
            }

            // When handicapValue is missing, the tip falls back to a 0.5 threshold.
            if (oddsChangesFilterSettingModel.handicapValue != null) {
                handicapSwitchTip.setText("开启后您将筛选出亚盘盘口升/降≥" + oddsChangesFilterSettingModel.handicapValue + "的赛事");
            } else {
                handicapSwitchTip.setText("开启后您将筛选出亚盘盘口升/降≥0.5的赛事");
            }

            // Old buttons and the list are cleared, so repeated loads after login or payment
            // events do not stack buttons.
            filterCompany.removeAllViews();
            companyRadioButtons.clear();
            List<OddsChangesCompanyModel> oddsChangesCompanyList = oddsChangesFilterSettingModel.oddsChangesCompanyList;
            if (oddsChangesCompanyList != null && !oddsChangesCompanyList.isEmpty()) {
                LinearLayout.LayoutParams lp;
                RadioButton btn;
                for (int i = 0; i < oddsChangesCompanyList.size(); i++) {
                    // Each button is inflated from the shared filter_radio_button layout. Its tag
                    // holds the company model, whose cid submitFilter reads back.
                    lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    btn = (RadioButton) LayoutInflater.from(filterCompany.getContext()).inflate(R.layout.filter_radio_button, null);
                    btn.setLayoutParams(lp);
                    btn.setText(oddsChangesCompanyList.get(i).companyName);
                    btn.setTag(oddsChangesCompanyList.get(i));
                    btn.setOnClickListener(companyClickListener);
                    filterCompany.addView(btn);
                    companyRadioButtons.add(btn);

                    // Checks the earlier company when its cid equals the stored companyId.
                    if (filterModel != null && filterModel.companyId == oddsChangesCompanyList.get(i).cid) { //显示公司结果
                        filterCompany.check(btn.getId());
                    }
                }
            }

            filterProportion.removeAllViews();
            // Set before the loop, so restoring the earlier proportion through check() also writes
            // its title into the tip.
            filterProportion.setOnCheckedChangeListener(proportionCheckedListener);
            proportionRadioButtons.clear();
            List<OddsChangesProportionModel> oddsChangesProportionList = oddsChangesFilterSettingModel.oddsChangesProportionList;
            if (oddsChangesProportionList != null && !oddsChangesProportionList.isEmpty()) {
                LinearLayout.LayoutParams lp;
                RadioButton btn;
                for (int i = 0; i < oddsChangesProportionList.size(); i++) {
                    lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    btn = (RadioButton) LayoutInflater.from(filterCompany.getContext()).inflate(R.layout.filter_radio_button, null);
                    btn.setLayoutParams(lp);
                    btn.setText(oddsChangesProportionList.get(i).title);
                    btn.setTag(oddsChangesProportionList.get(i));
                    btn.setOnClickListener(proportionClickListener);
                    filterProportion.addView(btn);
                    proportionRadioButtons.add(btn);

                    // Checks the earlier proportion when its pid equals the stored proportionId.
                    if (filterModel != null && filterModel.proportionId == oddsChangesProportionList.get(i).pid) { //显示赔率变化结果
                        filterProportion.check(btn.getId());
                    }
                }
            }

            //续费状态
            if (oddsChangesFilterSettingModel.serviceStatus == 3) {
                // Status 3 shows the end date with a renew link and hides the sync tip. Every
                // other status does the reverse.
                String endDateStr = "有效期" + oddsChangesFilterSettingModel.endOfServiceDate + " 续费";
                SpannableString spStr = new SpannableString(endDateStr);
                ColorClickableSpan clickSpan = new ColorClickableSpan(R.color.pay_tip_for_data, false) {
                    @Override
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        //去支付
                        DataPayFragment.start(MatchFilterFragment.this.getActivity(), true, 4);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                };
                // The span covers only the trailing two-character word. For a 20-character string
                // it runs from 18 to 20, so only that word opens the payment screen.
                spStr.setSpan(clickSpan, spStr.length() - "续费".length(), spStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                endOfServiceDate.setText(spStr);
                endOfServiceDate.setMovementMethod(LinkMovementMethod.getInstance()); //需要设置这个，ClickableSpanclick的响应事件才可以生效
                endOfServiceDate.setVisibility(View.VISIBLE);
                syncSwitch_tip.setVisibility(View.GONE);
            } else {
                endOfServiceDate.setVisibility(View.GONE);
                syncSwitch_tip.setVisibility(View.VISIBLE);
            }

            //显示同步开关结果
            if (oddsChangesFilterSettingModel.syncSettingSwitch == ErrorCodes.SWITCH_ON) {
                // Follows the server's sync flag. Checking it here runs switchCheckedListener,
                // which can revert it.
                syncSwitch.setChecked(true);
            } else {
                syncSwitch.setChecked(false);
            }
        }
    }

    /**
     * If the handicap switch is off and no proportion is checked, tapping a company also checks
     * the first proportion. The switch is then turned on, which runs switchCheckedListener.
     */
    View.OnClickListener companyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            if (filterProportion.getCheckedRadioButtonId() == -1 && proportionRadioButtons != null && !proportionRadioButtons.isEmpty() && handicapSwitch.isChecked() == false) {
                filterProportion.check(proportionRadioButtons.get(0).getId());
            }
            handicapSwitch.setChecked(true);
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    /**
     * Tapping a proportion checks the first company when none is checked, regardless of the switch
     * state, and then turns the handicap switch on.
     */
    View.OnClickListener proportionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            if (filterCompany.getCheckedRadioButtonId() == -1 && companyRadioButtons != null && !companyRadioButtons.isEmpty()) {
                filterCompany.check(companyRadioButtons.get(0).getId());
            }
            handicapSwitch.setChecked(true);
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    /**
     * Rewrites the tip with the title of the checked proportion. A cleared group reports -1, finds
     * no button and leaves the text as it is.
     */
    RadioGroup.OnCheckedChangeListener proportionCheckedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            RadioButton btnCompanyId = (RadioButton) filterProportion.findViewById(checkedId);
            if (btnCompanyId != null) {
                OddsChangesProportionModel proportionModel = (OddsChangesProportionModel) btnCompanyId.getTag();
                if (proportionModel != null) {
                    filterProportionTip.setText("盘口未变前提下，上盘赔率变化较第二组赔率升/降超过" + proportionModel.title);
                }
            }
        }
    };

    /**
     * Checking the handicap switch defaults the company to the first button. Unchecking it clears
     * both groups and resets the tip to its placeholder.
     */
    CheckBox.OnCheckedChangeListener switchCheckedListener = new CheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.handicap_changes_switch: //盘口变化开关
                    if (isChecked == true) {
                        if (filterCompany.getCheckedRadioButtonId() == -1 && companyRadioButtons != null && !companyRadioButtons.isEmpty()) {
                            filterCompany.check(companyRadioButtons.get(0).getId());
                        }
                    } else {
                        filterCompany.clearCheck();

                        filterProportion.clearCheck();
                        filterProportionTip.setText("盘口未变前提下，上盘赔率变化较第二组赔率升/降超过x%");
                    }
                    break;
                case R.id.sync_setting_switch: //同步开关
                    if (isChecked == true) {
                        // When not logged in, opens login and reverts the switch. The revert
                        // re-enters this listener with false, which does nothing for this switch.
                        if (!AccountUtil.isLogin()) {
                            // 弹出登录界面
                            LoginActivity.start(getActivity());
                            syncSwitch.setChecked(false);
                            return;
                        }

                        //根据服务状态，未开通时弹出试用或开通弹框
                        if (filtrateModel != null && filtrateModel.oddsChangesFilterSetting != null) {
                            //可免费试用
                            if (filtrateModel.oddsChangesFilterSetting.serviceStatus == 1) {
                                // Status 1 and status 2 both revert the switch. Without a stored
                                // phone they show the bind dialog; otherwise status 1 offers the
                                // trial and status 2 the open-service dialog. Any other status, or
                                // no server model, leaves the switch on.
                                syncSwitch.setChecked(false);

                                if (TextUtils.isEmpty(AccountUtil.getPhone())) { //未绑定
                                    // 弹出绑定弹框
                                    showBindPhoneDialog();
                                } else {
                                    // 弹出免费弹框
                                    showFreeTrialDialog(filtrateModel.oddsChangesFilterSetting.trialProductId);
                                }
                            } else if (filtrateModel.oddsChangesFilterSetting.serviceStatus == 2) { //未开通
                                syncSwitch.setChecked(false);

                                if (TextUtils.isEmpty(AccountUtil.getPhone())) { //未绑定
                                    // 弹出绑定弹框
                                    showBindPhoneDialog();
                                } else {
                                    // 弹出开通弹框
                                    showOpenServiceDialog(); //显示开通弹框
                                }
                            }
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onAllSelectionChanged(boolean allSelected) {
        // Called by the grid when its selection reaches or leaves all, so checks made by hand keep
        // the choose label correct.
        updateChooseButton(allSelected);
    }

    @Override
    public void onNoneSelectionChanged(boolean noneSelected) {

    }

    private void showFreeTrialDialog(final long subId) {
        // subId is the trial product id taken from the server settings.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("该服务提供免费试用，立即开通免费试用！！");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("免费试用", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Without a network connection, only a toast is shown and no request is sent.
                if (!NetworkUtil.isAvailable(getActivity())) {
                    ToastUtil.show(R.string.default_network_error);
                } else {
                    showLoading(true); //加载
                    Call<ApiBase> subFreeCall = ApiClient.getInstance().subscribeFreeTrial(subId);
                    subFreeCall.enqueue(new ApiCallback<ApiBase>() {
                        @Override
                        public void onSuccess(ApiBase result) {
                            // Posted before the validity check, so subscribers hear of the change
                            // even if this fragment is gone. This fragment also receives it in
                            // receiveRefreshEvent.
                            EventBus.getDefault().post(new PayServiceEvent()); //通知服务状态已变化

                            if (AccountUtil.isFragmentInvalid(MatchFilterFragment.this)) {
                                return;
                            }

                            showLoading(false); //取消加载
                            loadFiltrateData(); //刷新筛选数据

                            //支付成功
                            ServiceOpenDialog.show(getActivity(), 4);
                        }

                        @Override
                        public void onFail(String msg) {

                        }

                        @Override
                        public void onError(int code, String msg) {
                            if (AccountUtil.isFragmentInvalid(MatchFilterFragment.this)) {
                                return;
                            }

                            // Only the listed codes show the server message. Any other error just
                            // hides the loading view.
                            showLoading(false); //取消加载

                            if (code == 2100001 || code == 2100002 || code == 2100002) {
                                ToastUtil.show(msg);
                            }
                        }
                    });
                }
            }
        });

        builder.create().show();
    }

    //显示开通服务弹框
    public void showOpenServiceDialog() {
        //开通弹框
        GalaxyTracker.track("Column", "澳彩五星指数-开通");
        // Cancel leaves the sync switch off, since it was already unchecked before this dialog
        // opened. The positive button opens DataPayFragment with the same arguments as the renew
        // link.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("您未开通盘赔变动服务，请先开通服务！");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("开通", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //开通数据服务
                DataPayFragment.start(getActivity(), true, 4);
            }
        });

        builder.create().show();
    }

    /**
     * 绑定手机号：免费试用前需要绑定
     */
    private void showBindPhoneDialog() {
        // Shown for statuses 1 and 2 when no phone is stored. The sync switch has already been
        // reverted by then.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("免费试用需绑定常用手机号");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //跳转绑定手机号
                UpdatePhoneNumberActivity.start(getActivity());
            }
        });

        builder.create().show();
    }

    /**
     * 登录成功后重新加载筛选数据
     */
    @Subscribe
    public void loginMessage(LoginEvent event) {
        Logger.debug(TAG, "loginMessage: " + event.isLogin);
        // Only a login, not a logout, triggers a reload, and only for categories 1 and 2, which
        // have server data.
        if (event != null && event.isLogin != null) {
            if (event.isLogin && (matchCategory == 1 || matchCategory == 2)) {
                loadFiltrateData();
            }
        }
    }

    /**
     * 服务状态变化后重新加载筛选数据
     */
    @Subscribe
    public void receiveRefreshEvent(PayServiceEvent events) {
        // The reload picks up the new serviceStatus, which decides whether the renew link appears
        // and how the sync switch reacts.
        if (matchCategory == 1 || matchCategory == 2) {
            loadFiltrateData();
        }
    }
}
