/*
 * Holds the product's agent settings as text values, copied once from the constructor's map into a
 * private map. Each named getter looks up one fixed key, so a key that is missing gives null and
 * callers must parse the text themselves.
 */
package com.netease.mam.agent.config.product;

import java.util.HashMap;
import java.util.Map;

/**
 * The agent config the APM server keeps for the product, as text values by key.
 */
public class ProductConfig {

    private final Map<String, String> values = new HashMap<>();

    public ProductConfig(Map<String, String> values) {
        // A null map leaves the config empty instead of failing.
        if (values != null) {
            this.values.putAll(values);
        }
    }

    public String getValue(String key) {
        return values.get(key);
    }

    public String getUploadMaxNum() {
        return getValue("apm_upload_max_num");
    }

    public String getUploadCycle() {
        return getValue("apm_upload_cycle");
    }

    public String getPrimitivePolymerizeCycle() {
        return getValue("apm_primitive_polymerize_cycle");
    }

    public String getUploadPolymerizeThreshold() {
        return getValue("apm_upload_polymerize_threshold");
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
