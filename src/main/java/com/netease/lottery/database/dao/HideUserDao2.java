/*
 * Implements HideUserDao. Rows are keyed by match_id and user_id and carry a time stamp and a
 * nullable refresh id. insert runs synchronously and returns the row id. deleteExpired and delete
 * are suspend functions executed through CoroutinesRoom inside a transaction. getUserIdsByMatchId
 * and getAll return LiveData backed by the invalidation tracker, which reruns the query whenever
 * the hideuserentity table changes. SQLite matches table names without regard to case, so
 * "HideUserEntity" and "hideuserentity" name the same table.
 */
package com.netease.lottery.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netease.lottery.database.entity.HideUserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class HideUserDao2 implements HideUserDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<HideUserEntity> insertionAdapter;

    /**
     * Matches only on match_id and user_id. The entity's time stamp and refreshId play no part in
     * which row is deleted.
     */
    private final EntityDeletionOrUpdateAdapter<HideUserEntity> deletionAdapter;

    private final SharedSQLiteStatement deleteStatement;

    public HideUserDao2(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<HideUserEntity>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a second insert for an existing key overwrites the
                // earlier time stamp and refresh id instead of failing.
                return "INSERT OR REPLACE INTO `HideUserEntity` (`match_id`,`user_id`,`time_stamp`,`refreshId`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HideUserEntity value) {
                statement.bindLong(1, value.getMatchId());
                statement.bindLong(2, value.getUserId());
                statement.bindLong(3, value.getTimestamp());
                if (value.refreshId == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, value.refreshId);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<HideUserEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `HideUserEntity` WHERE `match_id` = ? AND `user_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HideUserEntity value) {
                statement.bindLong(1, value.getMatchId());
                statement.bindLong(2, value.getUserId());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM hideuserentity where time_stamp<=? ";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteExpired(final long expiredBefore,
            Continuation<? super Unit> $completion) {
        // The true flag asks CoroutinesRoom to run the callable as transactional work. The
        // callable still opens and ends its own transaction around the delete.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired inside the callable, so the shared statement is held only while the
                // background work runs and is released in finally.
                final SupportSQLiteStatement stmt = deleteStatement.acquire();
                int _argIndex = 1;
                // The cutoff is inclusive. With expiredBefore = 500, a row whose time_stamp is 500
                // is removed and one stamped 501 is kept.
                stmt.bindLong(_argIndex, expiredBefore);
                database.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteStatement.release(stmt);
                }
            }
        }, $completion);
    }

    @Override
    public long insert(HideUserEntity hideUserEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the rowid SQLite reports for the written row. The transaction commits only
            // after the id has been obtained.
            long _result = insertionAdapter.insertAndReturnId(hideUserEntity);
            database.setTransactionSuccessful();
            return _result;
        }
        finally {
            database.endTransaction();
        }
    }

    @Override
    public Object delete(final HideUserEntity entity,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handle binds the entity's two key fields and runs the DELETE once. An entity
                    // with no matching row deletes nothing and does not throw.
                    deletionAdapter.handle(entity);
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
    public LiveData<List<Long>> getUserIdsByMatchId(long matchId) {
        final String _sql = "SELECT user_id FROM hideuserentity WHERE match_id = ?";
        // The query is acquired once per call and reused on every rerun of the LiveData callable
        // below. For that reason it is not released after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, matchId);
        // Only the hideuserentity table is observed, so the list is recomputed whenever any row of
        // that table changes, not just rows for this match. The false flag means the query does
        // not run inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {"hideuserentity"}, false, new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Sized from the row count. A match with no hidden users yields an empty list
                    // rather than null.
                    final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Long _item;
                        // The select has a single column, so the value is read at index 0. A NULL
                        // user_id becomes a null element instead of 0.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        }
                        else {
                            _item = _cursor.getLong(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                }
                finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released only when the callable is garbage-collected,
                // because the LiveData may run call() many times over its life.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<HideUserEntity>> getAll() {
        final String _sql = "SELECT * FROM hideuserentity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Observes the same table as getUserIdsByMatchId, so any write through this DAO refreshes
        // both LiveData results.
        return database.getInvalidationTracker().createLiveData(new String[] {"hideuserentity"}, false, new Callable<List<HideUserEntity>>() {
            @Override
            public List<HideUserEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
                    final int _cursorIndexOfRefreshId = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshId");
                    final List<HideUserEntity> _result = new ArrayList<HideUserEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final HideUserEntity _item;
                        final long _tmpMatchId;
                        _tmpMatchId = _cursor.getLong(_cursorIndexOfMatchId);
                        final long _tmpUserId;
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        // The constructor takes only the three key and time fields. refreshId is
                        // copied separately, and NULL stays null.
                        _item = new HideUserEntity(_tmpMatchId,_tmpUserId,_tmpTimestamp);
                        if (_cursor.isNull(_cursorIndexOfRefreshId)) {
                            _item.refreshId = null;
                        }
                        else {
                            _item.refreshId = _cursor.getString(_cursorIndexOfRefreshId);
                        }
                        _result.add(_item);
                    }
                    return _result;
                }
                finally {
                    // Only the cursor is closed here. The query itself is kept for the next rerun
                    // and released in finalize.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
