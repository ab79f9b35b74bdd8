/*
 * Holds one stored report row. The no-argument constructor with setters fills rows that are read
 * back, while the two-argument one stamps createdAt with the current wall-clock milliseconds for a
 * new report. Through EireneDataWrap it exposes its id as text and its content.
 */
package com.netease.mam.agent.framework.modules.storage.model;

import com.netease.mam.agent.framework.modules.storage.wrapper.EireneDataWrap;

/**
 * One stored report waiting for upload: its type code, the serialised content and its retry
 * state. A row of the eirene table.
 */
public class EireneData implements EireneDataWrap {

    /**
     * Stays 0 until setId is called, so getWrapIds on a row that was never given an id returns
     * "0".
     */
    private int id;
    private String type;
    private String content;
    private long createdAt;
    /**
     * retryCount and retryAt start at 0, and only their setters change them.
     */
    private int retryCount;
    private long retryAt;

    public EireneData() {
    }

    public EireneData(String type, String content) {
        this.type = type;
        this.content = content;
        this.createdAt = System.currentTimeMillis();
    }

    @Override
    public String getWrapIds() {
        return String.valueOf(id);
    }

    @Override
    public String getWrapContent() {
        return content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public long getRetryAt() {
        return retryAt;
    }

    public void setRetryAt(long retryAt) {
        this.retryAt = retryAt;
    }
}
