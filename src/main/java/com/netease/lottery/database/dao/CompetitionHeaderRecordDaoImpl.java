/*
 * A Room DAO implementation for CompetitionHeaderRecordEntity rows, each storing a match's page
 * state, live URL, timestamp and refresh id. The insert is synchronous and replaces any
 * conflicting row. The lookup and the delete are suspending calls run through CoroutinesRoom. The
 * constructor prepares the insert adapter and one shared delete statement. Later calls reuse them,
 * and every acquire of the statement is paired with a release.
 */
package com.netease.lottery.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netease.lottery.database.entity.CompetitionHeaderRecordEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CompetitionHeaderRecordDaoImpl implements CompetitionHeaderRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CompetitionHeaderRecordEntity> __insertionAdapterOfCompetitionHeaderRecordEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

  public CompetitionHeaderRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompetitionHeaderRecordEntity = new EntityInsertionAdapter<CompetitionHeaderRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique key and inserts this one, so
        // saving the same match again overwrites its old record.
        return "INSERT OR REPLACE INTO `CompetitionHeaderRecordEntity` (`matchId`,`pageState`,`liveURL`,`timestamp`,`refreshId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompetitionHeaderRecordEntity value) {
        stmt.bindLong(1, value.getMatchId());
        stmt.bindLong(2, value.getPageState());
        // liveURL and refreshId may be null and are bound as SQL NULL. The other columns are
        // primitives and always bound as numbers.
        if (value.getLiveURL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLiveURL());
        }
        stmt.bindLong(4, value.getTimestamp());
        // refreshId is read as a public field rather than through a getter, and it is not a
        // constructor argument.
        final String _tmpRefreshId = value.refreshId;
        if (_tmpRefreshId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpRefreshId);
        }
      }
    };
    this.__preparedStmtOfDeleteExpired = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CompetitionHeaderRecordEntity where timestamp<=? ";
        return _query;
      }
    };
  }

  // Blocking insert on the caller's thread. The assertion throws if it is called inside a
  // suspending Room transaction, where a blocking call could deadlock.
  @Override
  public void insert(final CompetitionHeaderRecordEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCompetitionHeaderRecordEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first row for matchId, or null when none exists. It can be cancelled through the
  // signal created below.
  @Override
  public Object findByMatchId(long matchId,
      Continuation<? super CompetitionHeaderRecordEntity> continuation) {
    final String _sql = "SELECT * FROM CompetitionHeaderRecordEntity WHERE matchId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, matchId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CompetitionHeaderRecordEntity>() {
      @Override
      public CompetitionHeaderRecordEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
          final int _cursorIndexOfPageState = CursorUtil.getColumnIndexOrThrow(_cursor, "pageState");
          final int _cursorIndexOfLiveURL = CursorUtil.getColumnIndexOrThrow(_cursor, "liveURL");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfRefreshId = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshId");
          final CompetitionHeaderRecordEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpMatchId;
            _tmpMatchId = _cursor.getLong(_cursorIndexOfMatchId);
            final int _tmpPageState;
            _tmpPageState = _cursor.getInt(_cursorIndexOfPageState);
            final String _tmpLiveURL;
            if (_cursor.isNull(_cursorIndexOfLiveURL)) {
              _tmpLiveURL = null;
            } else {
              _tmpLiveURL = _cursor.getString(_cursorIndexOfLiveURL);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            // The constructor takes only four columns, so refreshId is filled in afterward from
            // its own cursor column, keeping null when the column is NULL.
            _result = new CompetitionHeaderRecordEntity(_tmpMatchId,_tmpPageState,_tmpLiveURL,_tmpTimestamp);
            if (_cursor.isNull(_cursorIndexOfRefreshId)) {
              _result.refreshId = null;
            } else {
              _result.refreshId = _cursor.getString(_cursorIndexOfRefreshId);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement released whether the read succeeds or
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The argument is bound against timestamp, not matchId. Every row with timestamp at or below it
  // is removed in one transaction. For example, passing 5000 deletes all records stamped 5000 or
  // earlier.
  @Override
  public Object deleteExpired(final long matchId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpired.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, matchId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returns the shared DELETE statement for reuse, after the transaction ends.
          __preparedStmtOfDeleteExpired.release(_stmt);
        }
      }
    }, continuation);
  }

  // No type converters are needed because every column is a primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
