/*
 * Holds a render report: a nested TimeStamp whose render value becomes the tracker's render time,
 * and a map of named costs. NEEventTracker.render stores the bean and reads only timestamp.render,
 * and it ignores any bean that has no timestamp.
 */
package com.netease.sdk.event.weview;

import com.netease.sdk.idInterface.IPatchBean;

import java.util.Map;

public class NERenderBean implements IPatchBean {

    private TimeStamp timestamp;
    private Map<String, Long> costList;


    public TimeStamp getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(TimeStamp timestamp) {
        this.timestamp = timestamp;
    }

    public Map<String, Long> getCostList() {
        return costList;
    }

    public void setCostList(Map<String, Long> costList) {
        this.costList = costList;
    }

    public static class TimeStamp implements IPatchBean {
        private long render;

        public long getRender() {
            return render;
        }

        public void setRender(long render) {
            this.render = render;
        }
    }
}
