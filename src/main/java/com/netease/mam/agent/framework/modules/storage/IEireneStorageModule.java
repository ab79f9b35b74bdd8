/*
 * Storage module contract exposing the database managers for report records and for missed
 * reportables, plus the missed cache manager. Implementations may create these only during launch,
 * so the first two getters are documented as possibly returning null.
 */
package com.netease.mam.agent.framework.modules.storage;

import com.netease.android.extension.modular.SDKModule;
import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.framework.modules.storage.db.eirenedata.EireneDatabaseManager;
import com.netease.mam.agent.framework.modules.storage.db.missed.MissedCacheManager;
import com.netease.mam.agent.framework.modules.storage.db.missed.MissedReportableCacheDatabaseManager;

public interface IEireneStorageModule extends SDKModule<AgentConfig> {

    /**
     * 获取eirene上报记录数据管理器
     *
     * @return eirene上报记录数据管理器，可能为null
     */
    EireneDatabaseManager getEireneDatabaseManager();

    /**
     * 获取遗漏上报记录管理器
     *
     * @return 遗漏上报记录管理器，可能为null
     */
    MissedReportableCacheDatabaseManager getMissedReportableCacheDatabaseManager();

    /**
     * 获取遗漏缓存记录管理器
     *
     * @return 遗漏缓存记录管理器
     */
    MissedCacheManager getMissedCacheManager();

}
