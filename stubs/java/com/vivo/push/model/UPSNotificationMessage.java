// Stand-in for vivo push's UPSNotificationMessage (push SDK not served): a notification and its content.
package com.vivo.push.model;

public class UPSNotificationMessage {
    private final String content;

    public UPSNotificationMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
