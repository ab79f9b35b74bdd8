package tasks;

import com.netease.galaxy.FeedbackReplyBean;

import java.util.ArrayList;
import java.util.List;

import app.analytics2.FeedbackManager;
import app.analytics2.FeedbackReply;

/** Fetches the replies to the given feedback ids from the feedback service; never null. */
public class FetchFeedbackRepliesTask {
    private final List<String> fids;

    public FetchFeedbackRepliesTask(List<String> fids) {
        this.fids = fids;
    }

    public Object execute() {
        List<FeedbackReplyBean> result = new ArrayList<>();
        for (FeedbackReply reply : FeedbackManager.fetchReplies(fids)) {
            result.add(new FeedbackReplyBean(reply.getTime(), reply.getFeedbackId(), reply.getContent()));
        }
        return result;
    }
}
