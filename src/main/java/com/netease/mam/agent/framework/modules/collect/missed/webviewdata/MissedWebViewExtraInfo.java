/*
 * Holds the include count of a web view record while that record is kept as missed data.
 * syncExtraInfoFrom copies the count out of a record, and restoreExtraInfoTo adds the saved count
 * back onto a record.
 */
package com.netease.mam.agent.framework.modules.collect.missed.webviewdata;

import com.netease.mam.agent.framework.modules.collect.channel.webview.model.NWebViewRecord;
import com.netease.mam.agent.framework.modules.storage.db.missed.MissedExtraInfo;

public class MissedWebViewExtraInfo implements MissedExtraInfo<NWebViewRecord> {
    //自增加次数
    private int includeCount;

    public int getIncludeCount() {
        return includeCount;
    }

    public void setIncludeCount(int includeCount) {
        this.includeCount = includeCount;
    }

    @Override
    public void restoreExtraInfoTo(NWebViewRecord obj) {
        // The count is added rather than set, so any count the target record already has is kept
        // and summed, e.g. 2 existing plus 3 saved gives 5.
        obj.addIncludeCount(includeCount);
    }

    @Override
    public void syncExtraInfoFrom(NWebViewRecord obj) {
        setIncludeCount(obj.getIncludeCount());
    }
}
