/*
 * Pages through a list of ImageItem objects, opened through start, which packs the list and the
 * starting index into the fragment arguments and launches it inside FragmentContainerActivity.
 * onCreate reads those arguments back. onViewCreated builds the pager with an ImagePagerAdapter,
 * jumps to the index without animation and hands the layout to setupContentView. The fragment
 * listens to its own pager, so the "n/total" label follows each selected page.
 */
package com.netease.lottery.scheme;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.netease.lottery.R;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;

import java.util.ArrayList;

public class ViewImageFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    public static final String TAG = ViewImageFragment.class.getSimpleName();
    private ArrayList<ImageItem> imageItems = new ArrayList<>();
    private TextView positionView;
    private ImageViewPager viewPager;
    private int imageIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageItems = (ArrayList<ImageItem>) getArguments().getSerializable("image_items");
        imageIndex = getArguments().getInt("image_index", 0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resetPager();
        // Detaches this listener from a pager left by an earlier view creation before the field is
        // replaced, so that old pager no longer updates the label.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }

        //内容布局

        final View contentView = View.inflate(view.getContext(), R.layout.image_pager_layout, null);
        positionView = (TextView) contentView.findViewById(R.id.image_position);
        viewPager = (ImageViewPager) contentView.findViewById(R.id.image_pager);
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(new ImagePagerAdapter(getActivity(), imageItems));
        viewPager.setCurrentItem(imageIndex, false);
        // The label is one-based: starting index 0 with 5 images shows "1/5".
        positionView.setText((imageIndex + 1) + "/" + imageItems.size());
        setupContentView(contentView, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewPager.removeOnPageChangeListener(this);
    }

    public static void start(final Activity activity, final ArrayList<ImageItem> imageItems, int index) {
        final Bundle arg = new Bundle();
        arg.putSerializable("image_items", imageItems);
        // These keys must match the ones onCreate reads. The index is boxed as an Integer, which
        // getInt reads back as an int.
        arg.putSerializable("image_index", index);
        FragmentContainerActivity.start(activity, ViewImageFragment.class.getName(), arg);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        positionView.setText((position + 1) + "/" + imageItems.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
