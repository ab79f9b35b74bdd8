/*
 * Implements the resource-config DAO over Room by hand. Reads return Flows built with
 * CoroutinesRoom.createFlow, which run the query off the main thread and rerun it whenever
 * ResConfigEntity changes; the by-name and by-type reads share one row mapper, queryEntities.
 * Writes are suspend functions run through CoroutinesRoom.execute inside a transaction: insert
 * upserts rows by name, and deleteNotIn removes every row whose name is not listed.
 */
package com.netease.hcres.offline.database.entity;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for ResConfigEntity. The Flow queries rerun whenever the table changes.
 */
public final class ResConfigDao_Impl implements ResConfigDao {
  /**
   * The tables whose changes make the Flows rerun.
   */
  private static final String[] TABLES = {"ResConfigEntity"};

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ResConfigEntity> __insertionAdapterOfResConfigEntity;

  public ResConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResConfigEntity = new EntityInsertionAdapter<ResConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row with an existing name overwrite the old one instead of failing on
        // the primary key.
        return "INSERT OR REPLACE INTO `ResConfigEntity` (`name`,`md5`,`url`,`zipUrl`,`type`,`timing`,`extra`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ResConfigEntity value) {
        // name is bound without a null check, matching its NOT NULL column.
        statement.bindString(1, value.getName());
        // The other six follow column order; placeholder i+2 because 1 is name, so md5 binds to 2
        // and extra to 7.
        String[] _values = {value.getMd5(), value.getUrl(), value.getZipUrl(), value.getType(), value.getTiming(), value.getExtra()};
        for (int _i = 0; _i < _values.length; _i++) {
          if (_values[_i] == null) {
            statement.bindNull(_i + 2);
          } else {
            statement.bindString(_i + 2, _values[_i]);
          }
        }
      }
    };
  }

  @Override
  public Flow<List<NameMd5Entity>> queryNameMd5() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT name, md5 FROM ResConfigEntity", 0);
    // The statement is acquired once and reused by every rerun of the Flow.
    return CoroutinesRoom.createFlow(__db, false, TABLES, new Callable<List<NameMd5Entity>>() {
      @Override
      public List<NameMd5Entity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<NameMd5Entity> _result = new ArrayList<NameMd5Entity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // name is NOT NULL so it is read directly; md5 may be NULL.
            _result.add(new NameMd5Entity(_cursor.getString(0), _cursor.isNull(1) ? null : _cursor.getString(1)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back only when the Callable is collected, since each rerun needs
      // it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteNotIn(final List<String> list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM ResConfigEntity WHERE name NOT IN (");
        // One placeholder per name: two names give NOT IN (?,?).
        StringUtil.appendPlaceholders(_stringBuilder, list.size());
        _stringBuilder.append(")");
        // Compiled per call because the placeholder count depends on the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : list) {
          _stmt.bindString(_argIndex++, _item);
        }
        // endTransaction in finally rolls back when the delete throws before
        // setTransactionSuccessful.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ResConfigEntity>> queryByNames(final List<String> list) {
    // The SQL and its arguments are fixed when the Flow is made, so later changes to the list are
    // not seen.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ResConfigEntity WHERE name IN (");
    StringUtil.appendPlaceholders(_stringBuilder, list.size());
    _stringBuilder.append(")");
    // One argument slot per name, e.g. three names give IN (?,?,?) with arguments 1 to 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), list.size());
    int _argIndex = 1;
    for (String _item : list) {
      _statement.bindString(_argIndex++, _item);
    }
    return queryEntities(_statement);
  }

  @Override
  public Flow<List<ResConfigEntity>> queryByType(final String type) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ResConfigEntity WHERE type = ?", 1);
    _statement.bindString(1, type);
    return queryEntities(_statement);
  }

  /**
   * Shared by both SELECT * reads.
   */
  private Flow<List<ResConfigEntity>> queryEntities(final RoomSQLiteQuery _statement) {
    return CoroutinesRoom.createFlow(__db, false, TABLES, new Callable<List<ResConfigEntity>>() {
      @Override
      public List<ResConfigEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name because SELECT * does not fix their order; a missing column
          // throws.
          final String[] _columns = {"name", "md5", "url", "zipUrl", "type", "timing", "extra"};
          final int[] _indexes = new int[_columns.length];
          for (int _i = 0; _i < _columns.length; _i++) {
            _indexes[_i] = CursorUtil.getColumnIndexOrThrow(_cursor, _columns[_i]);
          }
          final List<ResConfigEntity> _result = new ArrayList<ResConfigEntity>(_cursor.getCount());
          // One buffer serves every row, which works because each row's values are passed to the
          // constructor before the next row overwrites them.
          final String[] _values = new String[_columns.length];
          while(_cursor.moveToNext()) {
            for (int _i = 0; _i < _columns.length; _i++) {
              _values[_i] = _cursor.isNull(_indexes[_i]) ? null : _cursor.getString(_indexes[_i]);
            }
            _result.add(new ResConfigEntity(_values[0], _values[1], _values[2], _values[3], _values[4], _values[5], _values[6]));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insert(final ResConfigEntity[] resEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All entities go in one transaction, so one failing row leaves none written.
          __insertionAdapterOfResConfigEntity.insert(resEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
