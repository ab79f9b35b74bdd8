/*
 * Holds one push message's type and JSON body. Equality and hashing both use the text form of the
 * two fields.
 */
package com.netease.pushservice.core;

import org.json.JSONObject;

/**
 * One received push message; two are the same when type and content are.
 */
public class Message {

    private final String type;
    private final JSONObject msg;

    public Message(String type, JSONObject msg) {
        this.type = type;
        this.msg = msg;
    }

    public JSONObject getMsg() {
        return msg;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Message)) {
            return false;
        }
        Message other = (Message) o;
        // Both fields are compared by their String.valueOf text, so a null field matches the text
        // "null", and JSON bodies match when their toString output does.
        return String.valueOf(type).equals(String.valueOf(other.type))
                && String.valueOf(msg).equals(String.valueOf(other.msg));
    }

    @Override
    public int hashCode() {
        // Hashes the same text that equals compares, so equal messages hash alike; for example,
        // type ack with body {} hashes "ack{}".
        return (String.valueOf(type) + msg).hashCode();
    }
}
