package com.netease.mam.agent.config;

import com.netease.mam.agent.config.user.UserConfig;

import org.json.JSONObject;

public final class ConfigParser {

    private static final ConfigParser INSTANCE = new ConfigParser();

    public static ConfigParser getInstance() {
        return INSTANCE;
    }

    /** The user config in the JSON text, or null when the text is not a JSON object. */
    public UserConfig parseUserConfig(String info) {
        try {
            return new UserConfig(new JSONObject(info));
        } catch (Exception e) {
            return null;
        }
    }
}
