/*
 * Holds one exposed item's identity (tab, column, page type, key, position, extra, scene) plus a
 * stopwatch of its visible time. startTime is nonzero while timing runs, and duration accumulates
 * across stops. The constructor starts timing immediately. stopTiming, startTiming, resetTiming
 * and copy are how the manager and cache move time between live items and cached snapshots.
 */
package com.netease.lottery.galaxy2.list;

import com.netease.lottery.logreport.ItemExposureScene;

public class ExposureItem {

    private String tab;
    private String column;
    private String pageType;
    private String itemKey;
    private String extra;
    private int position = 0;

    /**
     * Zero means not timing, and stopTiming then adds nothing.
     */
    private long startTime = 0;
    private long duration = 0;

    private ItemExposureScene scene;

    public ExposureItem(String tab, String column, String pageType, String itemKey, int position, String extra) {
        this(tab, column, pageType, itemKey, position, extra, null);
    }

    public ExposureItem(String tab, String column, String pageType, String itemKey, int position, String extra, ItemExposureScene scene) {
        setTab(tab);
        setColumn(column);
        setPageType(pageType);
        setItemKey(itemKey);
        setPosition(position);
        setExtra(extra);
        setScene(scene);

        setStartTime(System.currentTimeMillis());
    }

    public void resetTiming() {
        setStartTime(0);
        setDuration(0);
    }

    /**
     * The copy goes through the constructor, then its freshly started time is overwritten with
     * this item's start time and duration. With resetDuration true both become zero, so the copy
     * is not timing until startTiming is called.
     */
    public ExposureItem copy(boolean resetDuration) {
        ExposureItem copyItem = new ExposureItem(tab, column, pageType, itemKey, position, extra, scene);
        copyItem.setStartTime(getStartTime());
        copyItem.setDuration(getDuration());
        if (resetDuration) {
            copyItem.resetTiming();
        }
        return copyItem;
    }

    public void stopTiming() {
        long stopTime = System.currentTimeMillis();
        // Example: started at 1000 and stopped at 1450 with 200 stored gives a duration of 650 and
        // a startTime of 0; a second stop right after adds nothing.
        long intervalTime = getStartTime() > 0 ? stopTime - getStartTime() : 0;
        setDuration(getDuration() + intervalTime);
        setStartTime(0);
    }

    public long getDuration() {
        return duration;
    }

    public ItemExposureScene getScene() {
        return scene;
    }

    public String getPageType() {
        return pageType;
    }

    public String getExtra() {
        return extra;
    }

    public int getPosition() {
        return position;
    }

    public String getColumn() {
        return column;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getItemKey() {
        return itemKey;
    }

    public String getTab() {
        return tab;
    }

    public void startTiming(boolean isTimingPrevious) {
        // The clock always restarts from now, so any interval not yet closed by stopTiming is
        // dropped.
        setStartTime(System.currentTimeMillis());
        // 完全重置，还是延续上一次计时
        if (!isTimingPrevious) {
            setDuration(0);
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setScene(ItemExposureScene scene) {
        this.scene = scene;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }
}
