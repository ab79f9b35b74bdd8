/*
 * Holds one parsed configuration: offline items keyed by string plus two host lists, and merges a
 * newer configuration into itself through update. Callers fill it with addOffLine and the setters.
 * update then replaces both host lists and reconciles the existing items against the incoming map,
 * dropping items whose keys are gone and refreshing those that remain.
 */
package com.netease.sdk.offline.config.bean;

import android.text.TextUtils;

import com.netease.sdk.idInterface.IPatchBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 配置文件内部数据bean
 */
public class ConfigData implements IPatchBean {

    private static final long serialVersionUID = -2604946056035716039L;

    /**
     * Offline items keyed by the key given to addOffLine; getOffLines returns this map itself, so
     * callers' edits change it directly.
     */
    private Map<String, ConfigDataItem> map;
    private List<String> hosts;
    private List<String> reportHosts;

    public ConfigData() {
        hosts = new LinkedList<String>();
        reportHosts = new LinkedList<String>();
        map = new HashMap<String, ConfigDataItem>();
    }

    /**
     * A duplicate key replaces the earlier item, as HashMap.put does.
     */
    public void addOffLine(String key, ConfigDataItem item) {
        map.put(key, item);
    }

    public List<String> getHosts() {
        return hosts;
    }

    public Map<String, ConfigDataItem> getOffLines() {
        return map;
    }

    /**
     * 获取可打点的host信息
     *
     * @return reportHosts
     */
    public List<String> getReportHosts() {
        return reportHosts;
    }

    public void setHosts(List<String> hosts) {
        this.hosts = hosts;
    }

    public void setReportHosts(List<String> reportHosts) {
        this.reportHosts = reportHosts;
    }

    public void update(ConfigData configData) {
        if (configData == null) return;
        // The incoming object's lists are assigned by reference, so both objects then share the
        // same list instances.
        hosts = configData.getHosts();
        reportHosts = configData.getReportHosts();

        Map<String, ConfigDataItem> cacheMap = configData.getOffLines();

        // Only keys already present are visited, so a key that exists only in the incoming map is
        // not added by this loop, and an empty map skips reconciliation entirely.
        if (map.size() > 0) {
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();

                ConfigDataItem old = map.get(key);
                ConfigDataItem newItem = cacheMap.get(key);
                if (newItem == null) {
                    if (old != null) {
                        // Calls removeRes on the old item before it leaves the map.
                        old.removeRes();
                    }
                    // Removing through the iterator keeps the keySet iteration valid; calling
                    // map.remove here would make the iterator throw
                    // ConcurrentModificationException.
                    iterator.remove();
                } else {
                    // keep the existing item, taking over the new url only when the md5 is unchanged
                    if (old != null) {
                        if (TextUtils.equals(old.getMd5(), newItem.getMd5())) {
                            old.setUrl(newItem.getUrl());
                        }
                        // The api list and buttons are refreshed whether or not the md5 matched.
                        old.setApiList(newItem.getApiList());
                        old.setButtons(newItem.getButtons());

                    }
                }
            }
        }
    }

}
