/*
 * Persists HttpDNS answers in SQLite, one row per host. init records the helper for the static
 * save and clear calls. It then loads every row and puts each unexpired answer back into
 * DomainCacheManager. Expired rows stay in the table but are skipped.
 */
package com.netease.httpdns.provider.dal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.netease.httpdns.cache.DomainCacheManager;
import com.netease.httpdns.module.DomainInfo;

import java.util.List;

/**
 * Keeps the HttpDNS answers across app starts: init() puts the stored, still valid answers back
 * into the DomainCacheManager; each new answer is saved.
 */
public class DNSCacheOpenHelper extends SQLiteOpenHelper {

    private static final String TABLE = "domain_cache";
    /**
     * Set by init; until then save and clear do nothing.
     */
    private static volatile DNSCacheOpenHelper current;

    public DNSCacheOpenHelper(Context context) {
        super(context, "httpdns_cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // host is the primary key, so CONFLICT_REPLACE in save overwrites a host's older answer
        // instead of adding a row.
        db.execSQL("CREATE TABLE " + TABLE + " (host TEXT PRIMARY KEY, answer TEXT, net_type TEXT, request_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void init() {
        current = this;
        // query with null columns returns all columns in CREATE order, so indexes 1, 2 and 3 below
        // are answer, net_type and request_time.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                List<DomainInfo> list = DomainInfo.parseDomainInfoList(cursor.getString(1), cursor.getString(2));
                if (list != null && !list.isEmpty()) {
                    DomainInfo info = list.get(0);
                    // parseDomainInfoList stamps the current time, so the stored time must be
                    // restored for ttl to count from the original request. For example, ttl 60
                    // saved at T is kept at T+30s and skipped at T+90s.
                    info.setRequestTime(cursor.getLong(3));
                    if (!info.isCacheExpires()) {
                        // availableIps is not stored, so it is rebuilt with IPv4 addresses first,
                        // then IPv6, without duplicates.
                        info.mergeIpv4Result();
                        info.mergeIpv6Result();
                        DomainCacheManager.restore(info);
                    }
                }
            }
        }
    }

    public static void save(DomainInfo info) {
        DNSCacheOpenHelper helper = current;
        if (helper == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("host", info.getHost());
        values.put("answer", info.toAnswer());
        values.put("net_type", info.getNetType());
        values.put("request_time", info.getRequestTime());
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void clear() {
        DNSCacheOpenHelper helper = current;
        if (helper != null) {
            helper.getWritableDatabase().delete(TABLE, null, null);
        }
    }
}
