/*
 * Lists the stored feedback entries from FeedbackManager and marks the ones with unread messages.
 * Tapping a row clears its unread count and opens MessageListFragment, and the bottom bar opens
 * AddFeedbackFragment. onCreate loads the list, starts polling and retries unsent items. When
 * nothing is stored, it forwards straight to the add screen and closes itself. Feedback add and
 * new-message events replace the list with a fresh copy from the manager and redraw it. The static
 * isShowing flag is true from onCreate until onDestroy.
 */
package com.netease.lottery.galaxy;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.event.FeedbackAddEvent;
import com.netease.lottery.event.FeedbackNewMsgEvent;
import com.netease.lottery.galaxy.aamodel.AAFeedback;
import com.netease.lottery.util.DateFormatUtil;
import com.netease.lotterynews.R;

import app.analytics2.FeedbackManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedbackListFragment extends BaseFragment {
    /**
     * Static, so it is shared by every instance. onCreate sets it to true and onDestroy sets it to
     * false.
     */
    public static boolean isShowing;

    /**
     * Holds a row's three views so a recycled row skips the findViewById lookups.
     */
    private class FeedbackItemViewHolder {
        ImageView newFlag;
        TextView contentView;
        TextView timeView;

        void bind(AAFeedback feedback) {
            // The "[图]" prefix appears when either imgPath or imgUrl is non-empty. For example, an
            // empty imgPath with a set imgUrl still gets the prefix.
            if (TextUtils.isEmpty(feedback.imgPath) && TextUtils.isEmpty(feedback.imgUrl)) {
                contentView.setText(feedback.content);
            } else {
                contentView.setText("[图]" + feedback.content);
            }
            if (feedback.time != null) {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(DateFormatUtil.formatTime(feedback.time.longValue()));
            } else {
                // INVISIBLE rather than GONE keeps the row height the same whether or not a time
                // exists.
                timeView.setVisibility(View.INVISIBLE);
            }
            // A count above 0 shows the new flag and the darker text1 content colour, while 0 uses
            // text4. Both branches set colours because recycled rows keep the previous row's
            // colours.
            if (feedback.newMsgCount.intValue() > 0) {
                newFlag.setVisibility(View.VISIBLE);
                contentView.setTextColor(ContextCompat.getColor(getContext(), R.color.text1));
                timeView.setTextColor(ContextCompat.getColor(getContext(), R.color.text2));
                return;
            }
            newFlag.setVisibility(View.INVISIBLE);
            contentView.setTextColor(ContextCompat.getColor(getContext(), R.color.text4));
            timeView.setTextColor(ContextCompat.getColor(getContext(), R.color.text2));
        }
    }

    /**
     * Rows are read straight from the outer feedbackList, so getItem and getItemId return
     * placeholders and the click handler indexes the list itself.
     */
    private class FeedbackListAdapter extends BaseAdapter {
        private FeedbackListAdapter() {
        }

        @Override
        public int getCount() {
            // A null list reports zero rows, so nothing is drawn before the list is loaded.
            return feedbackList == null ? 0 : FeedbackListFragment.this.feedbackList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0L;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            View view;
            FeedbackItemViewHolder vh;
            // A new row is inflated and tagged with its holder. A recycled row reuses the holder
            // stored in its tag.
            if (convertView == null) {
                vh = new FeedbackItemViewHolder();
                view = View.inflate(FeedbackListFragment.this.getActivity(), R.layout.item_feedback, null);
                vh.newFlag = (ImageView) view.findViewById(R.id.new_flag);
                vh.contentView = (TextView) view.findViewById(R.id.feedback_content);
                vh.timeView = (TextView) view.findViewById(R.id.feedback_time);
                view.setTag(vh);
            } else {
                view = convertView;
                vh = (FeedbackItemViewHolder) convertView.getTag();
            }
            vh.bind(feedbackList.get(position));
            return view;
        }
    }

    /**
     * Replaced as a whole on each event rather than changed in place, and adapter notifications
     * follow each replacement.
     */
    private List<AAFeedback> feedbackList;
    private FeedbackListAdapter adapter = new FeedbackListAdapter();

    public static void start(Activity activity) {
        FragmentContainerActivity.startFragment(activity, FeedbackListFragment.class.getName(), null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Loaded before the empty check below so the redirect decision uses the stored entries.
        this.feedbackList = FeedbackManager.getInstance().getAllFeedbacks();
        FeedbackManager.getInstance().startPolling(null);
        FeedbackManager.getInstance().retryUnsent();
        isShowing = true;
        // With no stored feedback, the user goes straight to the add screen and this activity
        // finishes.
        if (this.feedbackList == null || this.feedbackList.isEmpty()) {
            AddFeedbackFragment.start(getActivity());
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        isShowing = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedbackAddEvent event) {
        this.feedbackList = FeedbackManager.getInstance().getAllFeedbacks();
        // Re-reads every entry so a newly added feedback appears in the list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("意见反馈");
        View content = View.inflate(getActivity(), R.layout.fragment_feedback_list, null);
        addContentView(content, true);
        ListView feedbackListView = (ListView) content.findViewById(R.id.feedback_list);
        feedbackListView.setAdapter(adapter);
        feedbackListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row position indexes feedbackList directly, which the list view allows
                // because it has no header rows.
                AAFeedback feedback = feedbackList.get(i);
                // Clearing the count and saving before the redraw removes the new flag before the
                // message screen opens.
                feedback.newMsgCount = 0;
                feedback.save();
                adapter.notifyDataSetChanged();
                MessageListFragment.start(getActivity(), feedback.getId());
            }
        });
        content.findViewById(R.id.vBottomLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a new-feedback screen; the resulting FeedbackAddEvent refreshes this list.
                AddFeedbackFragment.start(getActivity());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedbackNewMsgEvent event) {
        // Re-reads every entry so unread counts from new messages update the flags.
        this.feedbackList = FeedbackManager.getInstance().getAllFeedbacks();
        adapter.notifyDataSetChanged();
    }
}
