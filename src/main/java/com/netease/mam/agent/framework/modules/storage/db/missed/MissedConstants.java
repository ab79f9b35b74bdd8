/*
 * Values for the category column, splitting cached data into correctly and wrongly checked
 * records.
 */
package com.netease.mam.agent.framework.modules.storage.db.missed;

public interface MissedConstants {
    /**
     * 正确校验的数据
     */
    String CATEGORY_CORRECT = "CORRECT";
    /**
     * 错误校验的数据
     */
    String CATEGORY_ERROR = "ERROR";
}
