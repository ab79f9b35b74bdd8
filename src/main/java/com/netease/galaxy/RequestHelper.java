/*
 * Runs server tasks synchronously and returns their results. Feedback replies are acknowledged
 * only when at least one came back. The query helpers cast and unbox the task result.
 */
package com.netease.galaxy;

import java.util.List;

import tasks.AckFeedbackRepliesTask;
import tasks.FetchFeedbackRepliesTask;
import tasks.IntQueryTask;
import tasks.StringQueryTask;

class RequestHelper {
    static List<FeedbackReplyBean> requestFeedbackReplies(List<String> appKeyList) {
        List<FeedbackReplyBean> result = (List) new FetchFeedbackRepliesTask(appKeyList).execute();
        if (result != null && !result.isEmpty()) {
            // An empty or null result sends no acknowledgement.
            new AckFeedbackRepliesTask(appKeyList).execute();
        }
        return result;
    }

    static int queryInt(String apiProvider, String appKey, String userId) {
        IntQueryTask task = new IntQueryTask(apiProvider, appKey, userId);
        // The task must yield an Integer; a null result would fail on unboxing.
        return (Integer) task.execute();
    }

    static String queryString(String apiProvider, String appKey, String userId) {
        StringQueryTask task = new StringQueryTask(apiProvider, appKey, userId);
        return (String) task.execute();
    }
}
