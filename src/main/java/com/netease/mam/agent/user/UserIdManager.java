/*
 * Runs requests one at a time on a private single-thread executor. pendingUserId holds the id
 * whose request has not yet succeeded: requestUserId sets it, a success for the still-current user
 * clears it, onUserChanged clears it, and networkChanged sends a new request for it when it is
 * set. The listener hears of each start on the caller's thread and of a success on the executor's
 * thread.
 */
package com.netease.mam.agent.user;

import android.net.Uri;

import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.MamAgentUtil;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Asks the APM server for the numeric id of the app's user id (AgentConfig.getUserIdUrl). A
 * request that fails is tried again on the next network change; a new user drops it.
 */
public class UserIdManager {

    public interface UserIdListener {
        long getCurrentNumberUserId();

        String getCurrentUserId();

        void onUserIdSuccess(long id);

        void onRequestUserIdStart();
    }

    private final UserIdListener listener;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Volatile because the caller's thread and the executor's thread both read and write it.
     */
    private volatile String pendingUserId;

    public UserIdManager(UserIdListener listener) {
        this.listener = listener;
    }

    public void onUserChanged() {
        pendingUserId = null;
    }

    public void networkChanged() {
        String userId = pendingUserId;
        if (userId != null) {
            requestUserId(userId);
        }
    }

    public void requestUserId(final String userId) {
        // Set before the request runs, so a failure leaves it in place for the next networkChanged
        // retry.
        pendingUserId = userId;
        listener.onRequestUserIdStart();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The config url is read on each run, so a changed url applies to retries too;
                    // Uri.Builder encodes the user id as a query parameter.
                    String url = Uri.parse(MamAgentUtil.getConfig().getUserIdUrl()).buildUpon()
                            .appendQueryParameter("userId", userId).build().toString();
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    StringBuilder body = new StringBuilder();
                    try {
                        // Connect and read each time out after 15 seconds; a timeout throws and
                        // ends up in the catch below.
                        connection.setConnectTimeout(15000);
                        connection.setReadTimeout(15000);
                        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                        try {
                            String line;
                            while ((line = reader.readLine()) != null) {
                                body.append(line);
                            }
                        } finally {
                            reader.close();
                        }
                    } finally {
                        connection.disconnect();
                    }
                    // The body must be a JSON object with a numeric "data" field; anything else
                    // throws, is only logged, and leaves the id pending.
                    long id = new JSONObject(body.toString()).getLong("data");
                    // A result for a user who is no longer current is dropped, for example when
                    // the user switched while the request was running.
                    if (userId.equals(listener.getCurrentUserId())) {
                        pendingUserId = null;
                        listener.onUserIdSuccess(id);
                    }
                } catch (Exception e) {
                    AgentLog.LOG.warn("[UserIdManager]requestUserId failed: " + e);
                }
            }
        });
    }
}
