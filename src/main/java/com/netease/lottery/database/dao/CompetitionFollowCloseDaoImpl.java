/*
 * A Room DAO implementation for CompetitionFollowCloseEntity rows, which are keyed by matchId and
 * carry a timestamp. Every method is a suspending call run through CoroutinesRoom. Writes run as
 * transactions, and the lookup supports cancellation. The constructor prepares an insert adapter
 * and a reusable delete statement once. Later calls borrow the delete statement and return it when
 * done.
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

import app.db.entity.CompetitionFollowCloseEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CompetitionFollowCloseDaoImpl implements CompetitionFollowCloseDao {
  private final RoomDatabase __db;

  // Binds matchId and timestamp in the same order as the column list of its INSERT.
  private final EntityInsertionAdapter<CompetitionFollowCloseEntity> __insertionAdapterOfCompetitionFollowCloseEntity;

  // One compiled DELETE shared across calls. Each use must pair acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

  public CompetitionFollowCloseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompetitionFollowCloseEntity = new EntityInsertionAdapter<CompetitionFollowCloseEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a row that breaks a table constraint aborts the statement and throws
        // instead of replacing the existing row.
        return "INSERT OR ABORT INTO `CompetitionFollowCloseEntity` (`matchId`,`timestamp`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CompetitionFollowCloseEntity value) {
        stmt.bindLong(1, value.getMatchId());
        stmt.bindLong(2, value.getTimestamp());
      }
    };
    this.__preparedStmtOfDeleteExpired = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CompetitionFollowCloseEntity where timestamp<=? ";
        return _query;
      }
    };
  }

  // Runs off the caller's thread inside a transaction and returns the new SQLite rowid. The
  // transaction is rolled back if the insert throws, because setTransactionSuccessful is then
  // skipped.
  @Override
  public Object insert(final CompetitionFollowCloseEntity entity,
      Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfCompetitionFollowCloseEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the first matching row, or null when no row has this matchId.
  @Override
  public Object findByMatchId(long matchId,
      Continuation<? super CompetitionFollowCloseEntity> continuation) {
    final String _sql = "SELECT * FROM CompetitionFollowCloseEntity WHERE matchId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, matchId);
    // Ties the query to coroutine cancellation, so a cancelled caller can stop a running read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CompetitionFollowCloseEntity>() {
      @Override
      public CompetitionFollowCloseEntity call() throws Exception {
        // The cursor must be closed, and the statement released back to Room's pool, in the
        // finally block even when column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchId");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final CompetitionFollowCloseEntity _result;
          if(_cursor.moveToFirst()) {
            final long _tmpMatchId;
            _tmpMatchId = _cursor.getLong(_cursorIndexOfMatchId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result = new CompetitionFollowCloseEntity(_tmpMatchId,_tmpTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The value passed in is compared with the timestamp column, not matchId. Every row whose
  // timestamp is at or below it is deleted. For example, passing 1000 removes rows stamped 1000
  // and earlier.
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
          // Releases the shared statement after the transaction ends so the next call can reuse
          // it.
          __preparedStmtOfDeleteExpired.release(_stmt);
        }
      }
    }, continuation);
  }

  // The entity uses only primitive columns, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
