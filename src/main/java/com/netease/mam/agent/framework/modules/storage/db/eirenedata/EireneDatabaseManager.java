/*
 * Persists typed text payloads with retry bookkeeping in the SQLite table eirene and reads back
 * the ones that are due for retry. The owning storage code first runs createTable and then hands
 * over a shared database through setDatabase. Every data method checks that this connection is set
 * and open, and otherwise does nothing or returns an empty list. Rows are written by save, fetched
 * by type with queryEireneDataList, and removed by id with deleteEireneDataList.
 */
package com.netease.mam.agent.framework.modules.storage.db.eirenedata;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.netease.mam.agent.framework.modules.storage.db.StorageDatabaseManager;
import com.netease.mam.agent.framework.modules.storage.model.EireneData;
import com.netease.mam.agent.util.AgentLog;

import java.util.ArrayList;
import java.util.List;

public class EireneDatabaseManager implements StorageDatabaseManager {

    /**
     * Shared connection given through setDatabase or setDb; this class never opens or closes it.
     */
    private SQLiteDatabase db;

    @Override
    public void createTable(SQLiteDatabase db) {
        if (db == null) return;

        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[EireneDatabaseManager]createTable: eirene");
        }

        try {
            // IF NOT EXISTS lets this run on every start without touching existing rows; failures
            // are logged, not thrown.
            db.execSQL("CREATE TABLE IF NOT EXISTS `eirene` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT,`type` varchar(20),`content` text,`created_at` long,`retry_count` int,`retry_at` long);");
        } catch (Throwable e) {
            AgentLog.LOG.error("[EireneDatabaseManager]createAllTables, error", e);
        }
    }

    @Override
    public void dropTable(SQLiteDatabase db) {
        if (db == null) return;

        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[EireneDatabaseManager]dropTable: eirene");
        }

        try {
            db.execSQL("DROP TABLE IF EXISTS eirene");
        } catch (Throwable e) {
            AgentLog.LOG.error("[EireneDatabaseManager]dropAllTables, error", e);
        }
    }

    @Override
    public void setDatabase(SQLiteDatabase db) {
        setDb(db);
    }

    public void setDb(SQLiteDatabase db) {
        this.db = db;
    }

    private boolean isDBAvailable() {
        // Each data method calls this, so a missing or closed database gives a quiet no-op instead
        // of an exception.
        return db != null && db.isOpen();
    }

    public void save(EireneData data) {
        if (!isDBAvailable()) return;

        try {
            // The positional VALUES list must follow the column order of the CREATE TABLE
            // statement, and the leading null lets AUTOINCREMENT assign _id.
            db.execSQL("INSERT INTO eirene VALUES(null, ?, ?, ?, ?, ?)", new Object[]{data.getType(), data.getContent(), data.getCreatedAt(), data.getRetryCount(), data.getRetryAt()});
        } catch (Throwable e) {
            AgentLog.LOG.error("[EireneDatabaseManager]save error: ", e);
        }
    }

    public List<EireneData> queryEireneDataList(String type, int dataLimit) {
        List<EireneData> resultList = new ArrayList<>();
        if (!isDBAvailable()) return resultList;

        Cursor cursor = null;

        try {
            // Returns only rows whose retry_at is at or before the current time, latest retry_at
            // first, at most dataLimit rows. For example, with dataLimit 10 and 25 due rows, the
            // 10 with the largest retry_at come back. If an error occurs part-way, the rows
            // already read stay in the returned list.
            cursor = db.rawQuery("SELECT * FROM eirene where type= ? and retry_at <= ? order by retry_at desc limit ?", new String[]{type, String.valueOf(System.currentTimeMillis()), String.valueOf(dataLimit)});

            while (cursor.moveToNext()) {
                EireneData data = new EireneData();

                data.setId(cursor.getInt(cursor.getColumnIndex("_id")));
                data.setType(cursor.getString(cursor.getColumnIndex("type")));
                data.setContent(cursor.getString(cursor.getColumnIndex("content")));
                data.setCreatedAt(cursor.getLong(cursor.getColumnIndex("created_at")));
                data.setRetryCount(cursor.getInt(cursor.getColumnIndex("retry_count")));
                data.setRetryAt(cursor.getLong(cursor.getColumnIndex("retry_at")));

                resultList.add(data);
            }
        } catch (Throwable e) {
            AgentLog.LOG.error("[EireneDatabaseManager]queryEireneDataList, error: ", e);
        } finally {
            if (cursor != null) cursor.close();
        }

        return resultList;
    }

    public void deleteEireneDataList(String inParam) {
        if (!isDBAvailable()) return;

        // only a comma-separated list of numeric ids may be spliced into the statement
        if (inParam == null || !inParam.matches("[0-9,\\s]*")) return;

        try {
            // For inParam "3, 7,12" this runs DELETE ... in (3, 7,12); failures are only logged as
            // warnings.
            db.execSQL("DELETE FROM eirene where _id in (" + inParam + ")");
        } catch (Throwable e) {
            AgentLog.LOG.warn("[MissedCallRecordDatabaseManager]deleteByKey, error " + e);
        }
    }
}
