// Stand-in for HMS push's RemoteMessage (push SDK not served): a pushed message and its fields.
package com.huawei.hms.push;

import java.util.Collections;
import java.util.Map;

public class RemoteMessage {
    private final String data;
    private final Map<String, String> dataMap;
    private final String from;
    private final String to;
    private final String messageId;
    private final String messageType;
    private final String token;
    private final long sentTime;
    private final int ttl;

    /**
     * The data string and the map are supplied separately and never checked against each other,
     * and a null map becomes an empty one; in HMS, getDataOfMap is parsed from the message data.
     */
    public RemoteMessage(String data, Map<String, String> dataMap, String from, String to, String messageId,
                         String messageType, String token, long sentTime, int ttl) {
        this.data = data;
        this.dataMap = dataMap == null ? Collections.<String, String>emptyMap() : dataMap;
        this.from = from;
        this.to = to;
        this.messageId = messageId;
        this.messageType = messageType;
        this.token = token;
        this.sentTime = sentTime;
        this.ttl = ttl;
    }

    public String getData() {
        return data;
    }

    public Map<String, String> getDataOfMap() {
        return dataMap;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getToken() {
        return token;
    }

    public long getSentTime() {
        return sentTime;
    }

    public int getTtl() {
        return ttl;
    }
}
