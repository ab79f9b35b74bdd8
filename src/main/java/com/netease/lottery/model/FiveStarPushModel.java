/*
 * Holds the push setting in macausPushStatus with a service status and end date; toString prints
 * all three.
 */
package com.netease.lottery.model;

public class FiveStarPushModel extends BaseModel {

    /**
     * macausPushStatus : false
     * endOfServiceDate :
     * serviceStatus : -1
     */

    public boolean macausPushStatus;
    public String endOfServiceDate;
    public int serviceStatus;

    @Override
    public String toString() {
        // endOfServiceDate is quoted, so an empty value shows as '' and a null one as 'null'.
        return "FiveStarPushModel{" +
                "macausPushStatus=" + macausPushStatus +
                ", endOfServiceDate='" + endOfServiceDate + '\'' +
                ", serviceStatus=" + serviceStatus +
                '}';
    }
}
