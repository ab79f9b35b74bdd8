/*
 * Shows a scrollable disclaimer page inside the base fragment's layout. onViewCreated inflates the
 * layout, keeps its text view and attaches the root. It then reads the "type" argument: type 0
 * sets the title and disclaimer text, and any other value closes the host activity.
 */
package com.netease.lottery.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.lottery.databinding.ActivityScrollableTextBinding;
import com.netease.lotterynews.R;

/**
 * 免责声明界面
 */
public class ScrollableTextFragment extends BaseFragment {
    /**
     * Holds the inflated layout. It is created in onViewCreated, so it is null before the view
     * exists.
     */
    private ActivityScrollableTextBinding binding;
    TextView disclaimerText;

    /**
     * Only type 0 has content. Every other value, including the -1 default used when the argument
     * is missing, finishes the activity instead of showing an empty page.
     */
    private void showDisclaimer(int type) {
        if (type != 0) {
            getActivity().finish();
        } else {
            setTitleRes(R.string.scheme_disclaimer_title);
            // The text is set in code, so changes to the wording are made here and not in string
            // resources.
            disclaimerText.setText("　　星河资讯提醒用户：信息有风险，购买需谨慎！\n　　为免疑义，星河资讯用户在此不可撤销地确认其知悉并同意专家在星河资讯平台发布的信息只代表专家个人观点。星河资讯对信息内容（包含但不限于信息的准确性和完整性）不作任何保证，且信息中的观点、结论和建议仅供参考。\n　　在任何情况下，信息中的内容或所表达的意见并不构成对任何人购买相关体育彩票的建议，星河资讯用户不应将信息作为购买相关体育彩票的唯一参考因素，亦不应认为本信息可以取代用户自身的判断。星河资讯用户在使用本信息时，应注意甄别、慎重、正确使用该等信息，独立进行购买相关体育彩票的决策，防止被误导。星河资讯不对用户使用信息及其内容所引发的任何直接或间接损失负任何责任。\n　　信息所载的资料、意见及推测仅反映星河资讯于发布该信息当日、当时的判断，在不同日期或同一日期的不同时间段，星河资讯可发出与一条信息所载资料、意见及推测内容不一致的其他信息，用户应自主甄别及选用不同信息。星河资讯不保证任何信息保持在最新状态。同时，星河资讯可在不发出通知的情况下对信息作出修改，星河资讯用户应当自行关注相应的更新或修改。");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is inflated here rather than returned from onCreateView because the base
        // class hosts the content through addContentView.
        binding = ActivityScrollableTextBinding.inflate(getLayoutInflater());
        // Must be assigned before showDisclaimer runs, because that method writes to this view.
        disclaimerText = binding.contentView;
        addContentView(binding.getRoot(), true);
        // If "type" is missing from the arguments bundle, the default of -1 makes showDisclaimer
        // finish the activity.
        showDisclaimer(getArguments().getInt("type", -1));
    }
}
