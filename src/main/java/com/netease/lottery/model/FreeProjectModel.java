/*
 * Plan row that adds an isHistoryFree flag, false unless set, to SelectProjectModel.
 */
package com.netease.lottery.model;

public class FreeProjectModel extends SelectProjectModel {

    public boolean isHistoryFree = false;
}
