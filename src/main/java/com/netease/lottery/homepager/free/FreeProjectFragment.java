/*
 * Shows the free-area screen by handing both view creation and data loading to a
 * FreeProjectPresenter. The presenter is built in onCreate with this fragment. onViewCreated sets
 * the title, installs the presenter's view under rootLayout, then asks the presenter to load data,
 * so the presenter must exist before the view is created.
 */
package com.netease.lottery.homepager.free;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.netease.lottery.R;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;

public class FreeProjectFragment extends BaseFragment {
    private FreeProjectPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new FreeProjectPresenter(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitleRes(R.string.free_area);

        setContentView(presenter.createView(LayoutInflater.from(getActivity()), rootLayout), true);
        presenter.loadData();
    }

    public static void start(Activity activity) {
        // Opens this fragment inside FragmentContainerActivity by class name, with no arguments.
        FragmentContainerActivity.start(activity, FreeProjectFragment.class.getName(), null);
    }
}
