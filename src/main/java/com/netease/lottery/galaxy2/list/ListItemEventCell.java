package com.netease.lottery.galaxy2.list;

/**
 * Other name of {@link ExposureItem}, as set on item views for exposure and click reporting.
 */
public class ListItemEventCell extends ExposureItem {
    public ListItemEventCell(String tab, String column, String pageType, String itemKey, int position, String extra) {
        super(tab, column, pageType, itemKey, position, extra);
    }
}
