/*
 * Persists Reportable entries to local storage as a type code plus a serialized string, and passes
 * a type code through to query or delete stored entries of that kind.
 */
package com.netease.mam.agent.framework.modules.report;

import com.netease.mam.agent.framework.modules.report.reportable.Reportable;
import com.netease.mam.agent.framework.modules.storage.db.eirenedata.EireneDatabaseManager;
import com.netease.mam.agent.framework.modules.storage.model.EireneData;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.MamAgentUtil;

import java.util.List;

public class ReportPresenter {

    /**
     * The manager is looked up on every call, not cached, so the storage module must be available
     * whenever any method here runs.
     */
    private EireneDatabaseManager getDBManager() {
        return MamAgentUtil.getEireneStorageModule().getEireneDatabaseManager();
    }

    public void saveReportable(Reportable reportable) {
        // A null serialization leaves nothing to store, so the entry is dropped with a warning
        // instead of writing an empty row.
        String data = reportable.convertSerializableString();
        if (data == null) {
            AgentLog.LOG.warn("[ReportPresenter]saveReportable, reportable.convertSerializableString return null.");
            return;
        }
        if (AgentLog.LOG.isEnabled()) {
            AgentLog.LOG.debug("[ReportPresenter]saveReportable, reportable.convertSerializableString: " + data);
        }
        EireneData eireneData = new EireneData(reportable.getType().getCode(), data);
        getDBManager().save(eireneData);
    }

    public List<EireneData> queryReportableList(String dataType, int limit) {
        return getDBManager().queryEireneDataList(dataType, limit);
    }

    public void deleteReportable(String dataType) {
        getDBManager().deleteEireneDataList(dataType);
        if (AgentLog.LOG.isEnabled()) {
            AgentLog.LOG.debug("[ReportPresenter]deleteReportable success.");
        }
    }
}
