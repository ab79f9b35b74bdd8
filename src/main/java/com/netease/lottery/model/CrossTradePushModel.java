/*
 * Carries the cross-trade push setting with its service status and end date; toString prints all
 * three fields.
 */
package com.netease.lottery.model;

public class CrossTradePushModel extends BaseModel {

    /**
     * crossTrade : false
     * endOfServiceDate :
     * serviceStatus : -1
     */

    public boolean crossTrade;
    public String endOfServiceDate;
    public int serviceStatus;

    @Override
    public String toString() {
        // endOfServiceDate is quoted, so an empty date shows as '' and a null one as 'null'.
        return "CrossTradePushModel{" +
                "crossTrade=" + crossTrade +
                ", endOfServiceDate='" + endOfServiceDate + '\'' +
                ", serviceStatus=" + serviceStatus +
                '}';
    }
}
