package com.netease.mam.agent.config.user;

import org.json.JSONObject;

/**
 * The agent config the APM server keeps for one user.
 */
public class UserConfig {

    private final JSONObject json;

    public UserConfig(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return String.valueOf(json);
    }
}
