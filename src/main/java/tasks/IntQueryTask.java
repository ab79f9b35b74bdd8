package tasks;

import app.analytics2.FeedbackManager;

/** Adds a message to an existing feedback; the result is 200 when the service accepted it. */
public class IntQueryTask {
    private final String fid;
    private final String content;

    public IntQueryTask(String fid, String contact, String content) {
        this.fid = fid;
        this.content = content;
    }

    public Object execute() {
        return FeedbackManager.postMessage(fid, content, null, System.currentTimeMillis());
    }
}
