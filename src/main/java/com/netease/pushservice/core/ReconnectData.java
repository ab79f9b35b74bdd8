package com.netease.pushservice.core;

import java.util.HashMap;
import java.util.Map;

/**
 * What the service tells the server again after a reconnect, for one domain: the bound users
 * (user to last specify time) with their signatures, and the times of the last broadcast and
 * attachment received.
 */
public class ReconnectData {

    private Map<String, String> users = new HashMap<>();
    private Map<String, String> signatures = new HashMap<>();
    private String broadcast = "0";
    private String attachment = "0";

    public Map<String, String> getUsers() {
        return users;
    }

    public void setUsers(Map<String, String> users) {
        this.users = users;
    }

    public Map<String, String> getSignatures() {
        return signatures;
    }

    public void setSignatures(Map<String, String> signatures) {
        this.signatures = signatures;
    }

    public String getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(String broadcast) {
        this.broadcast = broadcast;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }
}
