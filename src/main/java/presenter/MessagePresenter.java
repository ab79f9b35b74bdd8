/*
 * Runs one RecyclerView of messages for a fragment. createView builds the list and an adapter over
 * the shared messages list, and loadMessages fetches the first page and replaces that list's
 * contents. Read all, clear all and delete each send a request whose success triggers loadMessages
 * again. A load result is shown only after createView has run, since the callback drops results
 * while adapter is null. Only success is handled here.
 */
package presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.lottery.message.MessageFragment;
import com.netease.lottery.message.MessageViewHolder;
import com.netease.lottery.model.ApiBase;
import com.netease.lottery.model.ApiBaseKotlin;
import com.netease.lottery.model.MessageInfo;
import com.netease.lottery.model.MessageModel;
import com.netease.lottery.network.BaseCallback;
import com.netease.lottery.network.RetrofitClient;
import com.netease.lottery.util.ActivityUtils;
import com.netease.lottery.util.OpenNativeActivityUtil;
import com.netease.lotterynews.R;

import java.util.ArrayList;
import java.util.List;

/**
 * All messages (type 0) for the old MessageFragment: the first page of the message list, read all,
 * clear all and delete one, each followed by a reload.
 */
public class MessagePresenter {
    /**
     * Sent as the message type by the list, read-all and clear-all requests; delete-one sends only
     * the message id.
     */
    private static final int TYPE_ALL = 0;
    private static final int PAGE_SIZE = 20;
    /**
     * Every callback checks whether this fragment is destroyed, and its activity is used to open
     * links.
     */
    private final MessageFragment fragment;
    /**
     * Backing list shared by the adapter and loadMessages. Each successful load clears it before
     * adding, so it holds only the latest response's messages.
     */
    private final List<MessageModel> messages = new ArrayList<>();
    /**
     * Null until createView runs; the load callback checks it so that results arriving before a
     * view exists are dropped.
     */
    private RecyclerView.Adapter<MessageViewHolder> adapter;

    public MessagePresenter(MessageFragment fragment) {
        this.fragment = fragment;
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        RecyclerView listView = new RecyclerView(inflater.getContext());
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Positions index straight into messages, so the list must only change together with a
        // notifyDataSetChanged call. Each holder is given this presenter.
        adapter = new RecyclerView.Adapter<MessageViewHolder>() {
            @Override
            public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
                return new MessageViewHolder(MessagePresenter.this, view);
            }

            @Override
            public void onBindViewHolder(MessageViewHolder holder, int position) {
                holder.bind(messages.get(position));
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        };
        listView.setAdapter(adapter);
        return listView;
    }

    public void loadMessages() {
        // Offset 0 with limit PAGE_SIZE always asks for the first page; no later pages are
        // requested here.
        RetrofitClient.getApiService().getMessageInfo(0, PAGE_SIZE, TYPE_ALL).enqueue(new BaseCallback<ApiBaseKotlin<MessageInfo>>() {
            @Override
            public void onSuccess(ApiBaseKotlin<MessageInfo> result) {
                if (ActivityUtils.isDestroyed(fragment) || adapter == null) {
                    return;
                }
                // Cleared before the null checks, so a null or empty response empties the list.
                // For example, reloading after clearAllMessages shows no rows.
                messages.clear();
                MessageInfo info = result == null ? null : result.getData();
                if (info != null && info.getAllMsg() != null) {
                    messages.addAll(info.getAllMsg());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void markAllRead() {
        RetrofitClient.getApiService().updateAllMessageRead(TYPE_ALL).enqueue(reloadCallback());
    }

    public void clearAllMessages() {
        RetrofitClient.getApiService().delAllMessage(TYPE_ALL).enqueue(reloadCallback());
    }

    public void deleteMessage(MessageModel model) {
        if (model == null) {
            return;
        }
        // A message whose id is null sends 0 instead of failing when the id is unboxed.
        RetrofitClient.getApiService().delMessage(model.getMsgLogId() == null ? 0L : model.getMsgLogId()).enqueue(reloadCallback());
    }

    /**
     * Opens the message's link the way the message center does (its redirect type and link).
     */
    public void onItemClick(MessageModel model, View host) {
        if (model == null) {
            return;
        }
        OpenNativeActivityUtil.open(fragment.getActivity(), model.getRedirectType(), model.getMsgLink());
    }

    /**
     * Shared by the three actions. On success it reloads the first page, unless the fragment is
     * destroyed, so the list follows the server. A failed action leaves the list as it was.
     */
    private BaseCallback<ApiBase> reloadCallback() {
        return new BaseCallback<ApiBase>() {
            @Override
            public void onSuccess(ApiBase result) {
                if (!ActivityUtils.isDestroyed(fragment)) {
                    loadMessages();
                }
            }
        };
    }
}
