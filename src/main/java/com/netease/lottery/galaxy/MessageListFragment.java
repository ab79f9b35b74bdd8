/*
 * Shows the message thread of one locally stored feedback entry as a chat-style list and keeps it
 * current while the fragment lives. The feedback id arrives in the fragment arguments under "fid".
 * onCreate loads the feedback and its messages from FeedbackManager, starts polling when the entry
 * has a server fid, and registers with EventBus; onDestroy undoes the registration. Each
 * FeedbackNewMsgEvent reloads the messages and scrolls to the newest row. MessageAdapter picks a
 * layout per message, and ViewHolder fills in the text, the optional time and the optional image.
 */
package com.netease.lottery.galaxy;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.netease.lottery.app.GlideUtils;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lottery.event.FeedbackNewMsgEvent;
import com.netease.lottery.galaxy.aamodel.AAFeedback;
import com.netease.lottery.galaxy.aamodel.AAMessage;
import com.netease.lottery.util.DateFormatUtil;
import com.netease.lottery.util.GlideUtil;
import com.netease.lotterynews.R;

import java.io.File;
import java.util.List;

import app.analytics2.FeedbackManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 意见反馈消息列表
 */
public class MessageListFragment extends BaseFragment {

	private ListView listView;
	private List<AAMessage> messages;
	private AAFeedback feedback;
	private MessageAdapter adapter = new MessageAdapter();

	public static void start(Activity activity, long feedbackId) {
		Bundle bundle = new Bundle();
		bundle.putLong("fid", feedbackId);
		FragmentContainerActivity.startFragment(activity, MessageListFragment.class.getName(), bundle);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing argument yields -1, which is passed to the lookup unchanged. The next lines
		// dereference the result, so callers must use start with an existing local feedback id.
		long feedbackId = getArguments().getLong("fid", -1);
		feedback = FeedbackManager.getInstance().getFeedbackById(feedbackId);
		messages = FeedbackManager.getInstance().getMessagesByFeedbackId(feedback.getId());

		// Polling starts only when the feedback has a non-empty fid; an entry without one still
		// shows its stored messages.
		if (!TextUtils.isEmpty(feedback.fid)) {
			FeedbackManager.getInstance().startPolling(feedback.fid);
		}

		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		FeedbackManager.getInstance().clearActiveFeedback();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Runs on the main thread because it touches the adapter and the ListView. It re-queries the
	 * whole list instead of appending, so the rows match what FeedbackManager returns at that
	 * moment.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(FeedbackNewMsgEvent event) {
		messages = FeedbackManager.getInstance().getMessagesByFeedbackId(feedback.getId());
		adapter.notifyDataSetChanged();
		// The last index is count minus one: with 5 messages, row 4 is selected, which brings the
		// newest message into view.
		listView.setSelection(adapter.getCount() - 1);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setTitle("意见反馈");
		View contentView = View.inflate(getActivity(), R.layout.fragment_feedback_msg_list, null);
		addContentView(contentView, true);
		listView = contentView.findViewById(R.id.msg_list);
		listView.setAdapter(adapter);
		listView.postDelayed(new Runnable() {
			@Override
			public void run() {
				listView.setSelection(adapter.getCount() - 1);
			}
		}, 200);

		contentView.findViewById(R.id.et_msg).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AddFeedbackFragment.startEdit(getActivity(), feedback.getId());
			}
		});
	}

	private class MessageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return messages == null ? 0 : messages.size();
		}

		@Override
		public Object getItem(int i) {
			return null;
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public int getItemViewType(int position) {
			// A null fromUser counts as false. Type 0 means the message was sent by the user; type
			// 1 covers everything else.
			Boolean fromUser = messages.get(position).fromUser;
			return fromUser == null || !fromUser ? 1 : 0;
		}

		@Override
		public int getViewTypeCount() {
			// Must match the two values getItemViewType returns (0 and 1), so that a recycled
			// convertView always has the layout of its own type.
			return 2;
		}

		@Override
		public View getView(int i, View convertView, ViewGroup parent) {
			View view;
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				// Type 0 uses item_feedback_right_msg and type 1 uses item_feedback_left_msg.
				// Because recycling keeps the types apart, a reused row only needs bind.
				int layoutId =
						getItemViewType(i) == 0 ? R.layout.item_feedback_right_msg : R.layout.item_feedback_left_msg;
				view = View.inflate(getActivity(), layoutId, null);
				holder.imageView = view.findViewById(R.id.msg_img);
				holder.contentView = view.findViewById(R.id.msg_content);
				holder.timeView = view.findViewById(R.id.msg_time);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}
			holder.bind(messages.get(i));
			return view;
		}
	}

	private class ViewHolder {
		ImageView imageView;
		TextView contentView;
		TextView timeView;

		void bind(AAMessage message) {
			contentView.setText(message.content);
			if (message.time != null) {
				timeView.setVisibility(View.VISIBLE);
				timeView.setText(DateFormatUtil.formatTime(message.time));
			} else {
				// INVISIBLE keeps the space of the time row, whereas an image without a source
				// uses GONE and takes no space.
				timeView.setVisibility(View.INVISIBLE);
			}
			// A local file path takes priority over a remote URL. The file is loaded through
			// GlideUtils, and the URL through GlideUtil without animation.
			if (!TextUtils.isEmpty(message.imgPath)) {
				imageView.setVisibility(View.VISIBLE);
				GlideUtils.with(getActivity()).load(new File(message.imgPath)).into(imageView);
			} else if (!TextUtils.isEmpty(message.imgUrl)) {
				imageView.setVisibility(View.VISIBLE);
				GlideUtil.loadImageNoAnimate(getActivity(), message.imgUrl, imageView);
			} else {
				imageView.setVisibility(View.GONE);
			}
		}
	}
}
