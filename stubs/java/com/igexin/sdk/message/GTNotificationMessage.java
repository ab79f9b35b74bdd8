// Stand-in for Getui's GTNotificationMessage (push SDK not served): a notification and its content.
package com.igexin.sdk.message;

public class GTNotificationMessage {
    private final String content;

    public GTNotificationMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "GTNotificationMessage(" + content + ")";
    }
}
