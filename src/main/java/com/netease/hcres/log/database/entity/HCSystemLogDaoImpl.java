/*
 * Stores and retrieves log entries in the HCSystemLogEntity table of a Room database, turning each
 * entity into one flat row on write and back into an entity on read. The nested LogContent and
 * AppInfo objects each spread over five columns of their own. Every method hands its work to
 * CoroutinesRoom.execute and returns the result through the given Continuation, so callers use
 * them as suspend calls. Writes run inside a database transaction, while the two reads run outside
 * one and can be cancelled. queryLogs only returns rows whose status is 0, and updateStatus sets
 * status to 1, so rows it marks drop out of later queryLogs results.
 */
package com.netease.hcres.log.database.entity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HCSystemLogDaoImpl implements HCSystemLogDao {
  // Every statement, query and transaction in this class runs against this database, and each
  // adapter below is built on it.
  private final RoomDatabase __db;

  // INSERT OR REPLACE means an entity whose id already exists overwrites the stored row instead of
  // failing with a constraint error.
  private final EntityInsertionAdapter<HCSystemLogEntity> __insertionAdapterOfHCSystemLogEntity;

  // Matches rows on the id column alone, so any other fields of the passed entity play no part in
  // what gets deleted.
  private final EntityDeletionOrUpdateAdapter<HCSystemLogEntity> __deletionAdapterOfHCSystemLogEntity;

  // One compiled statement is shared by every deleteOldLogs call, so each acquire() must be paired
  // with a release() or the statement stays checked out.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldLogs;

  public HCSystemLogDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The column list in createQuery fixes the parameter positions 1 to 23 that bind() uses, so
    // adding, removing or reordering a column means changing both together.
    this.__insertionAdapterOfHCSystemLogEntity = new EntityInsertionAdapter<HCSystemLogEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `HCSystemLogEntity` (`id`,`timestamp`,`bizType`,`userId`,`sessionId`,`deviceId`,`traceId`,`levelType`,`net`,`channel`,`sdkVersion`,`terminal`,`status`,`path`,`action`,`request`,`error`,`msg`,`appKey`,`appVersion`,`buildVersion`,`deviceModel`,`systemVersion`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable field binds SQL NULL when it is null and its value otherwise; ids and
      // timestamps are bound as longs and all text fields as strings.
      @Override
      public void bind(SupportSQLiteStatement statement, HCSystemLogEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getTimestamp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getTimestamp());
        }
        if (value.getBizType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getBizType());
        }
        if (value.getUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUserId());
        }
        if (value.getSessionId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getSessionId());
        }
        if (value.getDeviceId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDeviceId());
        }
        if (value.getTraceId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTraceId());
        }
        if (value.getLevelType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getLevelType());
        }
        if (value.getNet() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getNet());
        }
        if (value.getChannel() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getChannel());
        }
        if (value.getSdkVersion() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getSdkVersion());
        }
        if (value.getTerminal() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getTerminal());
        }
        // Status is bound with no null check, unlike every other column, so the entity always
        // supplies a numeric status.
        statement.bindLong(13, value.getStatus());
        // The five LogContent fields go to positions 14 to 18; when the whole content object is
        // null, all five columns are written as NULL.
        final LogContent _tmpContent = value.getContent();
        if (_tmpContent != null) {
          if (_tmpContent.getPath() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpContent.getPath());
          }
          if (_tmpContent.getAction() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpContent.getAction());
          }
          if (_tmpContent.getRequest() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpContent.getRequest());
          }
          if (_tmpContent.getError() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpContent.getError());
          }
          if (_tmpContent.getMsg() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpContent.getMsg());
          }
        } else {
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
        }
        // AppInfo works the same way as content, on positions 19 to 23, with all five written as
        // NULL when the object is absent.
        final AppInfo _tmpAppInfo = value.getAppInfo();
        if (_tmpAppInfo != null) {
          if (_tmpAppInfo.getAppKey() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpAppInfo.getAppKey());
          }
          if (_tmpAppInfo.getAppVersion() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpAppInfo.getAppVersion());
          }
          if (_tmpAppInfo.getBuildVersion() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpAppInfo.getBuildVersion());
          }
          if (_tmpAppInfo.getDeviceModel() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpAppInfo.getDeviceModel());
          }
          if (_tmpAppInfo.getSystemVersion() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpAppInfo.getSystemVersion());
          }
        } else {
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
        }
      }
    };
    // A null id binds NULL, and because id = NULL is never true in SQL, such an entity deletes
    // nothing.
    this.__deletionAdapterOfHCSystemLogEntity = new EntityDeletionOrUpdateAdapter<HCSystemLogEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `HCSystemLogEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, HCSystemLogEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
      }
    };
    // A row is deleted if either bound is passed. For example, with timestamp 1000 and id 50, a
    // row with timestamp 2000 and id 10 is deleted because 10 < 50.
    this.__preparedStmtOfDeleteOldLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM HCSystemLogEntity WHERE timestamp < ? OR id < ?";
        return _query;
      }
    };
  }

  // All logs in the array are inserted inside one transaction, so a failure partway leaves none of
  // them stored. The true flag tells CoroutinesRoom.execute that the block runs in a transaction.
  @Override
  public Object insertLogs(final HCSystemLogEntity[] logs,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Because of the REPLACE conflict rule, two entries in the same array with the same id
          // leave only the later one stored.
          __insertionAdapterOfHCSystemLogEntity.insert(logs);
          // This is reached only if insert() did not throw; without it, endTransaction in the
          // finally block rolls the whole batch back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The SQL text is built on each call with one placeholder per id. For three ids it reads "...
  // WHERE id IN (?,?,?)".
  @Override
  public Object updateStatus(final List<Long> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE HCSystemLogEntity SET status = 1 WHERE id IN (");
        final int _inputSize = ids.size();
        // With an empty list no placeholders are added, giving "IN ()". SQLite accepts that, and
        // the update then matches no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // A new statement is compiled on every call, because the SQL text changes with the list
        // size and cannot be shared like the deleteOldLogs statement.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Parameters are bound in list order starting at index 1. A null element binds NULL, which
        // matches no id.
        for (Long _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // Only the execution runs inside the transaction; compiling and binding happen before it
        // begins.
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

  // The timestamp and id thresholds are both strict lower bounds; which rows they remove is
  // explained at the statement set up in the constructor.
  @Override
  public Object deleteOldLogs(final long timestamp, final long id,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binds overwrite whatever values the shared statement held from its previous use, so both
        // parameters must be set on every call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldLogs.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released after the transaction ends and even when the delete throws,
          // so a failed call still frees it for the next one.
          __preparedStmtOfDeleteOldLogs.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs outside a transaction (the false flag) and passes a cancellation signal, so cancelling
  // the calling coroutine can abort the query.
  @Override
  public Object getMaxId(final Continuation<? super Long> $completion) {
    // MAX over an empty table still yields one row, holding NULL, so an empty table makes this
    // method return null rather than 0.
    final String _sql = "SELECT MAX(id) FROM HCSystemLogEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // If no row comes back at all, the result is also null, so callers get null both for an
          // empty table and for a missing result row.
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if reading throws, returning
          // the query object for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // All six parameters are bound on the caller's thread before the query is handed off, and the
  // query is released in the callable's finally block. Both BETWEEN ranges include their ends, so
  // startTime 0, endTime 100, minId 1, maxId 10 and limit 5 return at most five status-0 rows of
  // the given level with timestamp 0..100 and id 1..10.
  @Override
  public Object queryLogs(final String levelType, final long startTime, final long endTime,
      final long minId, final long maxId, final int limit,
      final Continuation<? super List<HCSystemLogEntity>> $completion) {
    // The query has no ORDER BY, so when more rows match than the limit allows, the query itself
    // does not fix which ones are returned.
    final String _sql = "SELECT * FROM HCSystemLogEntity WHERE status = 0 AND levelType = ? AND timestamp BETWEEN ? AND ? AND id BETWEEN ? AND ? limit ? ";
    // The 6 is the number of parameters that the query expects to be bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // A null levelType binds NULL, and levelType = NULL never matches, so the result is then
    // always empty.
    if (levelType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, levelType);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, minId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, maxId);
    _argIndex = 6;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HCSystemLogEntity>>() {
      @Override
      public List<HCSystemLogEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query instead of assumed from SELECT
          // *, and an exception is thrown if any column is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(_cursor, "bizType");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
          final int _cursorIndexOfLevelType = CursorUtil.getColumnIndexOrThrow(_cursor, "levelType");
          final int _cursorIndexOfNet = CursorUtil.getColumnIndexOrThrow(_cursor, "net");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfSdkVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "sdkVersion");
          final int _cursorIndexOfTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "terminal");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "request");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
          final int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfBuildVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "buildVersion");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfSystemVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "systemVersion");
          // The list is sized to the cursor's row count up front, which is at most the bound
          // limit.
          final List<HCSystemLogEntity> _result = new ArrayList<HCSystemLogEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HCSystemLogEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            final String _tmpBizType;
            if (_cursor.isNull(_cursorIndexOfBizType)) {
              _tmpBizType = null;
            } else {
              _tmpBizType = _cursor.getString(_cursorIndexOfBizType);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpTraceId;
            if (_cursor.isNull(_cursorIndexOfTraceId)) {
              _tmpTraceId = null;
            } else {
              _tmpTraceId = _cursor.getString(_cursorIndexOfTraceId);
            }
            final String _tmpLevelType;
            if (_cursor.isNull(_cursorIndexOfLevelType)) {
              _tmpLevelType = null;
            } else {
              _tmpLevelType = _cursor.getString(_cursorIndexOfLevelType);
            }
            final String _tmpNet;
            if (_cursor.isNull(_cursorIndexOfNet)) {
              _tmpNet = null;
            } else {
              _tmpNet = _cursor.getString(_cursorIndexOfNet);
            }
            final String _tmpChannel;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpChannel = null;
            } else {
              _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            }
            final String _tmpSdkVersion;
            if (_cursor.isNull(_cursorIndexOfSdkVersion)) {
              _tmpSdkVersion = null;
            } else {
              _tmpSdkVersion = _cursor.getString(_cursorIndexOfSdkVersion);
            }
            final String _tmpTerminal;
            if (_cursor.isNull(_cursorIndexOfTerminal)) {
              _tmpTerminal = null;
            } else {
              _tmpTerminal = _cursor.getString(_cursorIndexOfTerminal);
            }
            final int _tmpStatus;
            // Status is read as a primitive int with no null check, matching how it is written.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final LogContent _tmpContent;
            // Content is rebuilt only when at least one of its five columns holds a value. A
            // stored LogContent whose fields were all null therefore reads back as a null content,
            // not as an object of nulls.
            if (_cursor.isNull(_cursorIndexOfPath) && _cursor.isNull(_cursorIndexOfAction) && _cursor.isNull(_cursorIndexOfRequest) && _cursor.isNull(_cursorIndexOfError) && _cursor.isNull(_cursorIndexOfMsg)) {
              _tmpContent = null;
            } else {
              final String _tmpPath;
              if (_cursor.isNull(_cursorIndexOfPath)) {
                _tmpPath = null;
              } else {
                _tmpPath = _cursor.getString(_cursorIndexOfPath);
              }
              final String _tmpAction;
              if (_cursor.isNull(_cursorIndexOfAction)) {
                _tmpAction = null;
              } else {
                _tmpAction = _cursor.getString(_cursorIndexOfAction);
              }
              final String _tmpRequest;
              if (_cursor.isNull(_cursorIndexOfRequest)) {
                _tmpRequest = null;
              } else {
                _tmpRequest = _cursor.getString(_cursorIndexOfRequest);
              }
              final String _tmpError;
              if (_cursor.isNull(_cursorIndexOfError)) {
                _tmpError = null;
              } else {
                _tmpError = _cursor.getString(_cursorIndexOfError);
              }
              final String _tmpMsg;
              if (_cursor.isNull(_cursorIndexOfMsg)) {
                _tmpMsg = null;
              } else {
                _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
              }
              _tmpContent = new LogContent(_tmpPath,_tmpAction,_tmpRequest,_tmpError,_tmpMsg);
            }
            final AppInfo _tmpAppInfo;
            // AppInfo follows the same rule: five NULL columns read back as a null AppInfo rather
            // than an empty one.
            if (_cursor.isNull(_cursorIndexOfAppKey) && _cursor.isNull(_cursorIndexOfAppVersion) && _cursor.isNull(_cursorIndexOfBuildVersion) && _cursor.isNull(_cursorIndexOfDeviceModel) && _cursor.isNull(_cursorIndexOfSystemVersion)) {
              _tmpAppInfo = null;
            } else {
              final String _tmpAppKey;
              if (_cursor.isNull(_cursorIndexOfAppKey)) {
                _tmpAppKey = null;
              } else {
                _tmpAppKey = _cursor.getString(_cursorIndexOfAppKey);
              }
              final String _tmpAppVersion;
              if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                _tmpAppVersion = null;
              } else {
                _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
              }
              final String _tmpBuildVersion;
              if (_cursor.isNull(_cursorIndexOfBuildVersion)) {
                _tmpBuildVersion = null;
              } else {
                _tmpBuildVersion = _cursor.getString(_cursorIndexOfBuildVersion);
              }
              final String _tmpDeviceModel;
              if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
                _tmpDeviceModel = null;
              } else {
                _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
              }
              final String _tmpSystemVersion;
              if (_cursor.isNull(_cursorIndexOfSystemVersion)) {
                _tmpSystemVersion = null;
              } else {
                _tmpSystemVersion = _cursor.getString(_cursorIndexOfSystemVersion);
              }
              _tmpAppInfo = new AppInfo(_tmpAppKey,_tmpAppVersion,_tmpBuildVersion,_tmpDeviceModel,_tmpSystemVersion);
            }
            // The constructor takes content and appInfo before status, so its argument order
            // differs from the column order used when writing.
            _item = new HCSystemLogEntity(_tmpId,_tmpTimestamp,_tmpBizType,_tmpUserId,_tmpSessionId,_tmpDeviceId,_tmpTraceId,_tmpLevelType,_tmpNet,_tmpChannel,_tmpSdkVersion,_tmpTerminal,_tmpContent,_tmpAppInfo,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column maps directly to a long, int or string, so no type
  // converters are registered for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
