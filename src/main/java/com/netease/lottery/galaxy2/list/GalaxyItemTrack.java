package com.netease.lottery.galaxy2.list;

/**
 * An {@link ExposureItem} of a carousel cell: timed only while its cell is the selected one.
 */
public class GalaxyItemTrack extends ListItemEventCell {
    public GalaxyItemTrack(String tab, String column, String pageType, String itemKey, int position, String extra) {
        super(tab, column, pageType, itemKey, position, extra);
    }

    public String key() {
        return getTab() + "_" + getItemKey() + "_" + getPosition();
    }

    public int position() {
        return getPosition();
    }

    /** Selecting resumes the exposure time; deselecting stops it. */
    public void setSelected(boolean selected) {
        if (selected) {
            if (getStartTime() == 0) {
                startTiming(true);
            }
        } else {
            stopTiming();
        }
    }

    public void deselect() {
        setSelected(false);
    }

    public void pauseExposure() {
        stopTiming();
    }
}
