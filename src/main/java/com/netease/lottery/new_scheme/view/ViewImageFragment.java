/*
 * Full-screen image viewer. show packs the image list and start index into arguments and opens the
 * fragment in a container activity, onCreate reads them back, and onViewCreated builds the pager
 * with an ImageViewPagerAdapter plus a position label. Page changes are listened to only to keep
 * the label as current page over total. index is read only from the arguments, so a recreated view
 * opens at the starting image rather than the last one viewed.
 */
package com.netease.lottery.new_scheme.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lotterynews.R;

import java.util.ArrayList;

/**
 * 图片查看
 */
public class ViewImageFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    /**
     * 图片列表
     */
    private ArrayList<ImageItem> imageItems = new ArrayList<>();
    /**
     * 当前位置
     */
    private int index;
    /**
     * ImageViewPager
     */
    private ImageViewPager imagePager;
    /**
     * 图片的当前位置
     */
    private TextView positionText;

    public static void show(Activity activity, ArrayList<ImageItem> imageItems, int index) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("image_items", imageItems);
        // putSerializable boxes the int as an Integer, which getInt in onCreate reads back.
        bundle.putSerializable("image_index", index);
        FragmentContainerActivity.startFragment(activity, ViewImageFragment.class.getName(), bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be present here, which holds when the fragment is opened through show.
        imageItems = (ArrayList<ImageItem>) getArguments().getSerializable("image_items");
        index = getArguments().getInt("image_index", 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        imagePager.removeOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions start at zero, so position 0 of 4 images shows "1/4".
        positionText.setText(position + 1 + "/" + imageItems.size());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideTitleBar();

        // Detaches this listener from a previous view's pager before a new pager replaces it.
        if (imagePager != null) {
            imagePager.removeOnPageChangeListener(this);
        }

        View contentView = View.inflate(view.getContext(), R.layout.image_pager_layout, null);
        positionText = contentView.findViewById(R.id.image_position);
        imagePager = contentView.findViewById(R.id.image_pager);
        imagePager.addOnPageChangeListener(this);
        imagePager.setAdapter(new ImageViewPagerAdapter(getActivity(), imageItems));
        // Passing false jumps to the page without animation. When index equals the pager's current
        // item, such as 0, no page selection is reported, so the label is set by hand below.
        imagePager.setCurrentItem(index, false);
        // For example, index 2 with 5 images shows "3/5".
        positionText.setText(index+1 + "/" + imageItems.size());
        addContentView(contentView, false);
    }
}
