package tasks;

import app.analytics2.FeedbackManager;

/** Posts a new feedback; the result is its id from the service, or "" on failure. */
public class StringQueryTask {
    private final String contact;
    private final String content;

    public StringQueryTask(String userId, String contact, String content) {
        this.contact = contact;
        this.content = content;
    }

    public Object execute() {
        return FeedbackManager.postNewFeedback(contact, content, null, System.currentTimeMillis());
    }
}
