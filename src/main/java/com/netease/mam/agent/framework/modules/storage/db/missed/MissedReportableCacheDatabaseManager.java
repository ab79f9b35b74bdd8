/*
 * Stores MissedReportableCache entries in the SQLite table missed_reportable_cache, where the key,
 * type and category triple is unique. After createTable and setDatabase, callers write through
 * createOrUpdate, which checks isExist and then either updates content and extra info or inserts a
 * full row. Entries are read singly or by type through the two query methods, and removed by type
 * or by the full triple. Each data method first checks that the shared connection is set and open,
 * and all SQL errors are logged rather than thrown.
 */
package com.netease.mam.agent.framework.modules.storage.db.missed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.netease.mam.agent.framework.modules.storage.db.StorageDatabaseManager;
import com.netease.mam.agent.util.AgentLog;

import java.util.ArrayList;
import java.util.List;

public class MissedReportableCacheDatabaseManager implements StorageDatabaseManager {

    /**
     * Set through setDatabase and cleared by closeDB; after that, every data method sees the store
     * as unavailable until a new database is set.
     */
    private SQLiteDatabase db;

    @Override
    public void createTable(SQLiteDatabase db) {
        if (db == null) return;

        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[MissedReportableCacheDatabaseManager]createTable: " + MissedReportableCache.TABLE_NAME);
        }

        try {
            // The UNIQUE constraint on (_key, _type, category) keeps at most one row per triple,
            // which createOrUpdate and the single-row query rely on.
            db.execSQL("CREATE TABLE IF NOT EXISTS `missed_reportable_cache` (`_key` text,`_type` varchar(20),`category` varchar(20),`content` text,`extra_info` text,`created_at` long, UNIQUE(_key, _type, category) );");
        } catch (Throwable e) {
            AgentLog.LOG.error("[MissedReportableCacheDatabaseManager]createAllTables, error", e);
        }
    }

    @Override
    public void dropTable(SQLiteDatabase db) {
        if (db == null) return;

        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[MissedReportableCacheDatabaseManager]dropTable: " + MissedReportableCache.TABLE_NAME);
        }

        try {
            db.execSQL("DROP TABLE IF EXISTS missed_reportable_cache");
        } catch (Throwable e) {
            AgentLog.LOG.error("[MissedReportableCacheDatabaseManager]dropAllTables, error", e);
        }
    }

    @Override
    public void setDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    private boolean isDBAvailable() {
        return db != null && db.isOpen();
    }

    public void closeDB() {
        if (db == null) {
            return;
        }

        try {
            db.close();
        } catch (Throwable e) {
            AgentLog.LOG.error("[MissedReportableCacheDatabaseManager]closeDb: ", e);
        }

        // Cleared even when close throws, so isDBAvailable reports false afterwards.
        db = null;
    }

    public void createOrUpdate(MissedReportableCache missedReportableCache) {
        if (!isDBAvailable()) return;

        // Checking first avoids the UNIQUE violation an INSERT would raise for an existing triple.
        // For example, saving ("k1", "net", "ERROR") twice inserts the row once and then updates
        // that same row.
        if (isExist(missedReportableCache.getKey(), missedReportableCache.getType(), missedReportableCache.getCategory())) {
            update(missedReportableCache);
        } else {
            create(missedReportableCache);
        }
    }

    public void create(MissedReportableCache missedReportableCache) {
        if (!isDBAvailable()) return;

        try {
            // Values follow the table's column order; if the triple already exists this INSERT
            // fails, and the failure is only logged as a warning.
            db.execSQL("INSERT INTO missed_reportable_cache VALUES(?, ?, ?, ?, ?, ?)", new Object[]{
                    missedReportableCache.getKey(), missedReportableCache.getType(), missedReportableCache.getCategory(), missedReportableCache.getContent(), missedReportableCache.getExtraInfo(), missedReportableCache.getCreatedAt()
            });
        } catch (Throwable e) {
            AgentLog.LOG.warn("[MissedReportableCacheDatabaseManager]save error: " + e.getMessage());
        }
    }

    public void update(MissedReportableCache missedReportableCache) {
        if (!isDBAvailable()) return;

        try {
            // Only content and extra_info change, so created_at keeps the time of the first
            // insert, and no row is added if the triple is missing.
            db.execSQL("UPDATE missed_reportable_cache SET content = ?, extra_info = ?  WHERE _key = ? and _type = ? and category = ?", new Object[]{
                    missedReportableCache.getContent(), missedReportableCache.getExtraInfo(), missedReportableCache.getKey(), missedReportableCache.getType(), missedReportableCache.getCategory()
            });
        } catch (Throwable e) {
            AgentLog.LOG.error("[MissedReportableCacheDatabaseManager]save error: ", e);
        }
    }

    public boolean isExist(String key, String type, String category) {
        if (!isDBAvailable()) return false;

        boolean isExist = false;

        Cursor cursor = null;

        try {
            cursor = db.rawQuery("SELECT * FROM missed_reportable_cache where _key= ? and _type= ? and category= ? ", new String[]{key, type, category});
            // moveToFirst is true only when at least one row matched; if the query fails, the
            // method returns false.
            isExist = cursor.moveToFirst();
        } catch (Throwable e) {
            AgentLog.LOG.error("[MissedReportableCacheDatabaseManager]queryEireneDataList, error: ", e);
        } finally {
            if (cursor != null) cursor.close();
        }

        return isExist;
    }

    public <T> MissedReportableCache<T> query(String key, String type, String category) {
        if (!isDBAvailable()) return null;

        Cursor cursor = null;

        try {
            MissedReportableCache<T> resultList;
            cursor = db.rawQuery("SELECT * FROM " + MissedReportableCache.TABLE_NAME + " WHERE _key = ? AND _type = ? AND category = ?", new String[]{key, type, category});
            if (cursor.moveToFirst()) {
                // Only the first row is read, and the UNIQUE constraint means there is at most
                // one. Null is returned when nothing matched, the database is unavailable, or the
                // query fails.
                resultList = parseFromCursor(cursor);
            } else {
                resultList = null;
            }

            return resultList;
        } catch (Throwable e) {
            AgentLog.LOG.error("[MissedReportableCacheDatabaseManager]queryByTypeAndCategory, error: ", e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    public List<MissedReportableCache> query(String type) {
        if (!isDBAvailable()) return null;

        Cursor cursor = null;

        try {
            List<MissedReportableCache> resultList;
            // Returns every row of the type across all keys and categories, or an empty list when
            // none match. It returns null when the database is unavailable or the query fails, so
            // callers must handle both cases.
            cursor = db.rawQuery("SELECT * FROM " + MissedReportableCache.TABLE_NAME + " WHERE _type = ?", new String[]{type});
            resultList = new ArrayList<>();
            while (cursor.moveToNext()) {
                MissedReportableCache missedReportableCache = parseFromCursor(cursor);
                if (missedReportableCache == null) continue;

                resultList.add(missedReportableCache);
            }

            return resultList;
        } catch (Throwable e) {
            AgentLog.LOG.error("[MissedReportableCacheDatabaseManager]queryByTypeAndCategory, error: ", e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    private <T> MissedReportableCache<T> parseFromCursor(Cursor cursor) {
        if (cursor == null) return null;

        MissedReportableCache<T> missedReportableCache = new MissedReportableCache<>();

        missedReportableCache.setKey(cursor.getString(cursor.getColumnIndex(MissedReportableCache.COLUMN_KEY)));
        // setType looks up the type's converter now, so extra info of a type registered only after
        // this call will not decode on the returned object.
        missedReportableCache.setType(cursor.getString(cursor.getColumnIndex(MissedReportableCache.COLUMN_TYPE)));
        missedReportableCache.setCategory(cursor.getString(cursor.getColumnIndex(MissedReportableCache.COLUMN_CATEGORY)));
        missedReportableCache.setContent(cursor.getString(cursor.getColumnIndex(MissedReportableCache.COLUMN_CONTENT)));
        // The raw string is stored as is and is only decoded when getExtraInfoImpl is called.
        missedReportableCache.setExtraInfo(cursor.getString(cursor.getColumnIndex(MissedReportableCache.COLUMN_EXTRA_INFO)));
        // Replaces the current time set by the constructor with the stored creation time.
        missedReportableCache.setCreatedAt(cursor.getLong(cursor.getColumnIndex(MissedReportableCache.COLUMN_CREATED_AT)));

        return missedReportableCache;
    }

    public void delete(String type) {
        if (!isDBAvailable()) return;

        try {
            // Removes all rows of the type, whatever their key or category.
            db.execSQL("DELETE FROM " + MissedReportableCache.TABLE_NAME + " where " + MissedReportableCache.COLUMN_TYPE + " = ? ", new Object[]{type});
        } catch (Throwable e) {
            AgentLog.LOG.warn("[MissedCallRecordDatabaseManager]deleteByKey, error " + e);
        }
    }

    public void delete(String key, String type, String category) {
        if (!isDBAvailable()) return;

        try {
            // Removes at most one row, the one matching the full triple.
            db.execSQL("DELETE FROM " + MissedReportableCache.TABLE_NAME + " where " + MissedReportableCache.COLUMN_KEY +" = ? and " + MissedReportableCache.COLUMN_TYPE + " = ? and " + MissedReportableCache.COLUMN_CATEGORY + " = ? ", new Object[]{key, type, category});
        } catch (Throwable e) {
            AgentLog.LOG.warn("[MissedCallRecordDatabaseManager]deleteByKey, error " + e);
        }
    }
}
