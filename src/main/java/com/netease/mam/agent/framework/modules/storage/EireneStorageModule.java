/*
 * Storage module that, on launch, creates the database managers and then opens one SQLite database
 * on a background thread while the module chain continues. The file is eirene.db when shared
 * across processes; otherwise it gets a suffix built from the current process short name. Once the
 * database is open, each manager receives it, and when the app has been upgraded every table is
 * dropped and recreated. This object's monitor guards both initialization and shutdown: a shutdown
 * that comes first makes initialization skip opening, and a shutdown that comes after closes the
 * opened database.
 */
package com.netease.mam.agent.framework.modules.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.SDKModule;
import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.framework.modules.storage.db.EireneSQLiteOpenHelper;
import com.netease.mam.agent.framework.modules.storage.db.StorageDatabaseManager;
import com.netease.mam.agent.framework.modules.storage.db.eirenedata.EireneDatabaseManager;
import com.netease.mam.agent.framework.modules.storage.db.missed.MissedCacheManager;
import com.netease.mam.agent.framework.modules.storage.db.missed.MissedReportableCacheDatabaseManager;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.DeviceUtils;
import com.netease.mam.agent.util.MamAgentUtil;

import java.util.ArrayList;
import java.util.List;

public class EireneStorageModule extends
        AbstractSDKModule<AgentConfig> implements IEireneStorageModule {

    private static final String DATABASE_NAME_PREFIX = "eirene";
    /**
     * Set only at the end of a successful initDatabase; volatile lets the getters see it without
     * locking once it is non-null.
     */
    private volatile SQLiteDatabase db;
    /**
     * Read and written under the monitor; when true, a pending initDatabase returns without
     * opening anything.
     */
    private boolean shutDown;
    private List<StorageDatabaseManager> storageDatabaseManagers;
    private EireneDatabaseManager eireneDatabaseManager;
    private MissedReportableCacheDatabaseManager missedReportableCacheDatabaseManager;
    private MissedCacheManager missedCacheManager;

    @Override
    public EireneDatabaseManager getEireneDatabaseManager() {
        // Fast path once the database is ready; otherwise the getter takes the monitor, so a call
        // made while initDatabase holds it waits until initialization ends.
        if (db != null) {
            return eireneDatabaseManager;
        }
        synchronized (this) {
            return eireneDatabaseManager;
        }
    }

    @Override
    public MissedReportableCacheDatabaseManager getMissedReportableCacheDatabaseManager() {
        if (db != null) {
            return missedReportableCacheDatabaseManager;
        }
        synchronized (this) {
            return missedReportableCacheDatabaseManager;
        }
    }

    @Override
    public MissedCacheManager getMissedCacheManager() {
        // Not guarded by the lock; the value is set in onModuleLaunch and is null before it.
        return missedCacheManager;
    }

    @Override
    public void onModuleLaunch(SDKLaunchMode launchMode, SDKModule.Chain<AgentConfig> mi) throws Exception {
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[EireneStorageModule]onModuleLaunch...");
        }
        storageDatabaseManagers = new ArrayList<>();
        // Managers are created and listed before the background thread starts, so initDatabase and
        // the open helper see the full list.
        storageDatabaseManagers.add(eireneDatabaseManager = new EireneDatabaseManager());
        storageDatabaseManagers.add(missedReportableCacheDatabaseManager = new MissedReportableCacheDatabaseManager());
        missedCacheManager = new MissedCacheManager();
        shutDown = false;
        // Opening runs off the launch thread, so mi.proceed continues at once and the managers
        // receive their database only later.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initDatabase();
            }
        }).start();
        mi.proceed(launchMode, mi.config());
    }

    /**
     * 异步创建表与初始化数据库相关的类
     */
    private void initDatabase() {
        synchronized (this) {
            if (shutDown) {
                return;
            }
            try {
                Context applicationContext = MamAgentUtil.getApplicationContext();
                final String dbName;
                if (!MamAgentUtil.getConfig().isShareDatabaseInMultiProcess()) {
                    String processShortName = DeviceUtils.getCurrentProcessShortName(applicationContext);
                    // 剔除这几个文件命名不支持的特殊字符
                    processShortName = processShortName.replaceAll("[:.\\-$^@&*]", "");
                    dbName = TextUtils.isEmpty(processShortName) ? "" : "_" + processShortName;
                } else {
                    dbName = "";
                }
                EireneSQLiteOpenHelper eireneSQLiteOpenHelper = new EireneSQLiteOpenHelper(
                        applicationContext, DATABASE_NAME_PREFIX + dbName + ".db",
                        storageDatabaseManagers);
                SQLiteDatabase database = eireneSQLiteOpenHelper.getWritableDatabase();
                if (AgentLog.LOG.isDebugEnabled()) {
                    AgentLog.LOG.debug("[EireneStorageModule]initDatabase, getWritableDatabase success.");
                }
                for (StorageDatabaseManager storageDatabaseManager :
                        storageDatabaseManagers) {
                    // Managers get the handle before the upgrade rebuild below and before db is
                    // published.
                    storageDatabaseManager.setDatabase(database);
                }
                // 当进行版本更新时，采用删表建表方式做相关的表操作
                if (DeviceUtils.isUpgrade()) {
                    for (StorageDatabaseManager storageDatabaseManager :
                            storageDatabaseManagers) {
                        storageDatabaseManager.dropTable(database);
                        storageDatabaseManager.createTable(database);
                    }
                }
                // Publishing db last means the getters take the lock-free path only after the
                // managers hold the handle and any rebuild is done.
                db = database;
            } catch (Exception e) {
                AgentLog.LOG.error("[EireneStorageModule]onModuleLaunch, error: ", e);
            }
        }
    }

    @Override
    public void onModuleShutdown(SDKLaunchMode launchMode) {
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[EireneStorageModule]onModuleShutdown...");
        }
        SQLiteDatabase db;
        // Setting shutDown and reading db together under the lock means either initDatabase has
        // not yet run and will skip, or it has finished and its database is closed here.
        synchronized (this) {
            shutDown = true;
            db = this.db;
        }
        if (db != null) {
            try {
                db.close();
            } catch (Exception e) {
                AgentLog.LOG.error("[EireneStorageModule]onModuleShutDown, db.close(), error: ", e);
            }
        }
    }
}
