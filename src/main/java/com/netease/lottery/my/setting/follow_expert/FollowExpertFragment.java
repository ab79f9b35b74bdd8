/*
 * Screen with a master switch for expert-plan push notifications, shown above the followed-expert
 * list. The switch state is read from shared preferences when the content view is built and drawn
 * by updateSwitchView. It changes only through updatePushSetting, which stores the value the push
 * API returns and broadcasts it on the event bus. The list comes from a FollowExpertAdapter
 * created in onCreate, so it exists before onViewCreated builds the content. The list is shown
 * only while the master switch is on, and turning the switch on reloads it.
 */
package com.netease.lottery.my.setting.follow_expert;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.databinding.ActivityFollowExpertBinding;
import com.netease.lottery.event.PushControlEvent;
import com.netease.lottery.my.MyPageTracker;
import com.netease.lottery.util.SpUtil;
import com.netease.lottery.util.UserUtil;
import com.netease.lotterynews.R;

import app.analytics2.GalaxyTracker;
import org.greenrobot.eventbus.EventBus;
import follow.PushSwitchApi;

public class FollowExpertFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Starts as true but is replaced when the content view is created, using the stored preference
     * with a default of false.
     */
    private boolean pushOpen = true;
    private FollowExpertAdapter followAdapter;
    ImageView switchImage;
    /**
     * The adapter's list view. It stays null if no adapter existed when the content view was
     * built.
     */
    private View pushTipView;
    private ActivityFollowExpertBinding binding;

    /**
     * Sends the current pushOpen to the push API. The screen, the stored flag and the broadcast
     * then follow the value onResult reports rather than a locally toggled one.
     */
    private void updatePushSetting() {
        try {
            showLoading(true);
            GalaxyTracker.logEvent("Setting", "设置-专家方案推送");
            PushSwitchApi.INSTANCE.switchFollowPush(pushOpen, new PushSwitchApi.FollowPushListener() {
                @Override
                public void onResult(boolean open) {
                    // Once the fragment is invalid, everything is skipped, including hiding the
                    // loading indicator.
                    if (!UserUtil.isFragmentInvalid(FollowExpertFragment.this)) {
                        showLoading(false);
                        pushOpen = open;
                        MyPageTracker.trackToggleExpertPush(pushOpen);
                        SpUtil.putBoolean("follow_expert_open", pushOpen);
                        updateSwitchView();

                        //传event“预约推送或关注推送的开关状态”
                        SparseArray<Boolean> sparseArray = new SparseArray<>();
                        // The event carries a map with a single entry, key 2, holding the new
                        // switch state.
                        sparseArray.put(2, pushOpen);
                        EventBus.getDefault().post(new PushControlEvent(sparseArray));
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Activity activity) {
        FragmentContainerActivity.startFragment(activity, FollowExpertFragment.class.getName(), null);
    }

    public void updateSwitchView() {
        try {
            // If getActivity() returns null here, the resulting exception is absorbed by the catch
            // below, so a detached fragment just skips the update.
            if (getActivity().isFinishing()) {
                return;
            }

            if (pushOpen) {
                if (switchImage != null) {
                    switchImage.setImageResource(R.drawable.turn_on);
                }

                if (pushTipView != null) {
                    pushTipView.setVisibility(View.VISIBLE);
                }

                if (followAdapter != null) {
                    // Switching on loads the list again so the rows reflect the new setting.
                    followAdapter.reload();
                }
            } else {
                if (switchImage != null) {
                    switchImage.setImageResource(R.drawable.turn_off);
                }

                if (pushTipView != null) {
                    // While push is off, the list is hidden but not cleared, so it can reappear
                    // without a rebuild.
                    pushTipView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public View createContentView(LayoutInflater inflater, ViewGroup contentView) {
        binding = ActivityFollowExpertBinding.inflate(inflater, contentView, false);
        ViewGroup view = binding.getRoot();
        switchImage = binding.followExpertOpen;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (followAdapter != null) {
            // The list view is appended after the root's existing children (index -1), with
            // parameters that make it fill the parent.
            pushTipView = followAdapter.createView(LayoutInflater.from(getActivity()), view);
            view.addView(pushTipView, -1, params);
        }

        switchImage.setOnClickListener(this);
        // This is read after the list view is attached, so updateSwitchView can show, hide or
        // reload the list according to the stored flag.
        pushOpen = SpUtil.getBoolean("follow_expert_open", false);
        updateSwitchView();

        return view;
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.follow_expert_open) {
                updatePushSetting();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        followAdapter = new FollowExpertAdapter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleRes(R.string.expert_program_push);
        // rootLayout belongs to the base fragment. The content built above is handed back to it
        // through addContentView.
        addContentView(createContentView(LayoutInflater.from(getActivity()), rootLayout), true);
    }
}
