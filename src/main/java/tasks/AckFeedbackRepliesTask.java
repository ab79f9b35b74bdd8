package tasks;

import java.util.List;

/**
 * Acknowledges fetched replies. The feedback service the app talks to (FeedbackManager) has no
 * acknowledge call, so nothing is sent and null is returned.
 */
public class AckFeedbackRepliesTask {
    public AckFeedbackRepliesTask(List<String> fids) {
    }

    public Object execute() {
        return null;
    }
}
