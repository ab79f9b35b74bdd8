/*
 * Plain holder for one server reply built by fetchReplies: its time, the server feedback id it
 * belongs to, and its text.
 */
package app.analytics2;

import java.util.Date;

public class FeedbackReply {
	private Date time;
	private String feedbackId;
	private String content;

	public String getContent() {
		return content;
	}

	public String getFeedbackId() {
		return feedbackId;
	}

	public Date getTime() {
		return time;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFeedbackId(String feedbackId) {
		this.feedbackId = feedbackId;
	}

	public void setTime(Date time) {
		this.time = time;
	}
}
