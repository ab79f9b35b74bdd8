/*
 * Implements ReportEventDao for stored report events. insert writes any number of events in one
 * synchronous transaction. getRecentEvents reads at most 20 rows as a suspend call. delete removes
 * a list of events by id inside a transaction. delete matches rows only by id, so passing back the
 * entities that getRecentEvents returned removes those same rows. No ORDER BY is given, so which
 * 20 rows come back is left to SQLite.
 */
package com.netease.lottery.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netease.lottery.database.entity.ReportEventEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ReportEventDao2 implements ReportEventDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<ReportEventEntity> insertionAdapter;

    /**
     * Deletes by id alone. A null id binds NULL, and `id = NULL` matches no row in SQL, so such an
     * entity deletes nothing.
     */
    private final EntityDeletionOrUpdateAdapter<ReportEventEntity> deletionAdapter;

    public ReportEventDao2(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ReportEventEntity>(database) {
            @Override
            public String createQuery() {
                // Under INSERT OR REPLACE, an entity whose id already exists overwrites that row's
                // other six columns.
                return "INSERT OR REPLACE INTO `ReportEventEntity` (`id`,`sessionId`,`total`,`type`,`event`,`data`,`timestamp`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ReportEventEntity value) {
                // Every field except timestamp is nullable and is checked before binding, so null
                // becomes SQL NULL and is never unboxed.
                if (value.getId() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getSessionId() == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, value.getSessionId());
                }
                if (value.getTotal() == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindLong(3, value.getTotal());
                }
                if (value.getType() == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, value.getType());
                }
                if (value.getEvent() == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindString(5, value.getEvent());
                }
                if (value.getData() == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindString(6, value.getData());
                }
                // timestamp is a primitive long, so it is always bound and needs no null branch.
                statement.bindLong(7, value.getTimestamp());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ReportEventEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ReportEventEntity` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ReportEventEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindLong(1, value.getId());
                }
            }
        };
    }

    /**
     * Returns an empty list because the columns map directly to Long, String and long values, so
     * no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(ReportEventEntity... reportEventEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Every entity in the varargs array is written in this one transaction. A failure part
            // way rolls back all of them, and an empty array writes nothing.
            insertionAdapter.insert(reportEventEntity);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    @Override
    public Object delete(final List<ReportEventEntity> entity, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handleMultiple rebinds and runs the id-based DELETE once per list element.
                    // Because the loop runs inside one transaction, the whole list is removed or
                    // none of it is.
                    deletionAdapter.handleMultiple(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getRecentEvents(
            Continuation<? super List<ReportEventEntity>> $completion) {
        // The LIMIT caps the result at 20 rows. A smaller table returns all of its rows, and an
        // empty table returns an empty list.
        final String _sql = "SELECT * FROM ReportEventEntity limit 20";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag runs the read outside a transaction. The cancellation signal is created
        // and handed to CoroutinesRoom alongside the callable.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ReportEventEntity>>() {
            @Override
            public List<ReportEventEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
                    final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
                    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    // The list capacity is taken from the cursor count, which is at most 20
                    // because of the LIMIT.
                    final List<ReportEventEntity> _result = new ArrayList<ReportEventEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ReportEventEntity _item;
                        final Long _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        }
                        else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpSessionId;
                        if (_cursor.isNull(_cursorIndexOfSessionId)) {
                            _tmpSessionId = null;
                        }
                        else {
                            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                        }
                        final Long _tmpTotal;
                        if (_cursor.isNull(_cursorIndexOfTotal)) {
                            _tmpTotal = null;
                        }
                        else {
                            _tmpTotal = _cursor.getLong(_cursorIndexOfTotal);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        }
                        else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpEvent;
                        if (_cursor.isNull(_cursorIndexOfEvent)) {
                            _tmpEvent = null;
                        }
                        else {
                            _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
                        }
                        final String _tmpData;
                        if (_cursor.isNull(_cursorIndexOfData)) {
                            _tmpData = null;
                        }
                        else {
                            _tmpData = _cursor.getString(_cursorIndexOfData);
                        }
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        // All seven columns are passed to the constructor. Each nullable column
                        // read as NULL arrives as null instead of 0 or an empty string.
                        _item = new ReportEventEntity(_tmpId,_tmpSessionId,_tmpTotal,_tmpType,_tmpEvent,_tmpData,_tmpTimestamp);
                        _result.add(_item);
                    }
                    return _result;
                }
                finally {
                    _cursor.close();
                    // Unlike the LiveData queries in HideUserDao2, this query runs once, so it is
                    // released in finally right after the cursor closes.
                    _statement.release();
                }
            }
        }, $completion);
    }
}
