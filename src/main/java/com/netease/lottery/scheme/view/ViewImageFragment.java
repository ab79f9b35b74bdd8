/*
 * Full-screen image gallery opened through show, which packs the image list and start index into
 * arguments and opens the fragment in a container activity. onCreate reads those arguments back.
 * onViewCreated builds the pager with an ImageViewPagerAdapter, jumps to the start index and shows
 * a "current/total" counter. Page selections keep that counter up to date.
 */
package com.netease.lottery.scheme.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.netease.lottery.R;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;

import java.util.ArrayList;

// 描述：图片预览，包括缩放等

public class ViewImageFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    public static final String TAG = ViewImageFragment.class.getSimpleName();

    private ArrayList<ImageItem> items = new ArrayList<ImageItem>();
    private int index;

    private ImageViewPager pager;
    private TextView positionText;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments must be non-null here, so the fragment has to be created with arguments
        // like the ones show supplies.
        items = (ArrayList<ImageItem>) getArguments().getSerializable("image_items");
        index = getArguments().getInt("image_index", 0);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBaseView();
        // If the view is created again, the old pager's listener is removed before a new pager
        // replaces it.
        if (pager != null) {
            pager.removeOnPageChangeListener(this);
        }
        View imagePager = View.inflate(view.getContext(), R.layout.image_pager_layout, null);
        positionText = (TextView) imagePager.findViewById(R.id.image_position);
        pager = (ImageViewPager) imagePager.findViewById(R.id.image_pager);
        pager.addOnPageChangeListener(this);
        pager.setAdapter(new ImageViewPagerAdapter(getActivity(), items));
        // There is no smooth scroll, so opening at index 2 of five images lands directly on the
        // third page, and the counter reads "3/5".
        pager.setCurrentItem(index, false);
        positionText.setText((index + 1) + "/" + items.size());
        setPageContent(imagePager, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pager.removeOnPageChangeListener(this);
    }

    public static void show(Activity activity, ArrayList<ImageItem> list, int index) {
        Bundle arg = new Bundle();
        arg.putSerializable("image_items", list);
        arg.putSerializable("image_index", index);
        FragmentContainerActivity.start(activity, ViewImageFragment.class.getName(), arg);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        positionText.setText((position + 1) + "/" + items.size());
    }
}
