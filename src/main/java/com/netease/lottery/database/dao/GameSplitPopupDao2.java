/*
 * Implements GameSplitPopupDao on a Room database. Each row holds a vote id, a user id, a time
 * stamp, a nullable show-popup flag and a nullable refresh id. insert writes one entity, replacing
 * any existing row it conflicts with on a key. deleteExpired removes every row at or before a
 * cutoff time, and findByVoteId reads the first matching row back into an entity. All three
 * methods run on the calling thread and first assert that no suspending transaction is active. The
 * two writes commit only if their statement completes without throwing.
 */
package com.netease.lottery.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netease.lottery.database.entity.GameSplitPopupEntity;

import java.util.Collections;
import java.util.List;

public final class GameSplitPopupDao2 implements GameSplitPopupDao {
    private final RoomDatabase database;

    /**
     * Binds the entity's fields to the five placeholders in the order of the column list. Both
     * nullable fields are checked first, so null becomes SQL NULL.
     */
    private final EntityInsertionAdapter<GameSplitPopupEntity> insertionAdapter;

    /**
     * One compiled DELETE reused across calls. Every acquire() must be paired with a release(), or
     * the shared statement stays locked to the first caller.
     */
    private final SharedSQLiteStatement deleteStatement;

    public GameSplitPopupDao2(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<GameSplitPopupEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `GameSplitPopupEntity` (`voteId`,`userId`,`timeStamp`,`isShowPopup`,`refreshId`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GameSplitPopupEntity value) {
                statement.bindLong(1, value.getVoteId());
                statement.bindLong(2, value.getUserId());
                statement.bindLong(3, value.getTimeStamp());
                if (value.isShowPopup() == null) {
                    statement.bindNull(4);
                }
                else {
                    // isShowPopup() is boxed, as its Integer reading in findByVoteId shows. The
                    // null check above keeps bindLong from unboxing null into a
                    // NullPointerException.
                    statement.bindLong(4, value.isShowPopup());
                }
                if (value.refreshId == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindString(5, value.refreshId);
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM GameSplitPopupEntity where timeStamp<=? ";
            }
        };
    }

    /**
     * Returns an empty list because every column maps directly to a long, an Integer or a String,
     * so no type converters are involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(GameSplitPopupEntity popup) {
        // The assert has to run before beginTransaction, so a call from inside a suspending
        // transaction fails before any row is written.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(popup);
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteExpired(long expiredBefore) {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the finally block after endTransaction.
        // This returns the statement to the pool even when the delete throws.
        final SupportSQLiteStatement stmt = deleteStatement.acquire();
        int _argIndex = 1;
        // The cutoff is inclusive. With expiredBefore = 1000, rows stamped 999 and 1000 are
        // deleted and a row stamped 1001 is kept.
        stmt.bindLong(_argIndex, expiredBefore);
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
            deleteStatement.release(stmt);
        }
    }

    @Override
    public GameSplitPopupEntity findByVoteId(long voteId) {
        final String _sql = "SELECT * FROM GameSplitPopupEntity WHERE voteId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, voteId);
        database.assertNotSuspendingTransaction();
        // The cursor and the pooled query are both released in the finally block, so a missing
        // column from getColumnIndexOrThrow does not leak either one.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfVoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "voteId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfIsShowPopup = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowPopup");
            final int _cursorIndexOfRefreshId = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshId");
            // Stays null when no row matches. If several rows share the voteId, only the first row
            // the cursor returns is read.
            GameSplitPopupEntity _result = null;
            if (_cursor.moveToFirst()) {
                final long _tmpVoteId;
                _tmpVoteId = _cursor.getLong(_cursorIndexOfVoteId);
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                final Integer _tmpIsShowPopup;
                if (_cursor.isNull(_cursorIndexOfIsShowPopup)) {
                    _tmpIsShowPopup = null;
                }
                else {
                    _tmpIsShowPopup = _cursor.getInt(_cursorIndexOfIsShowPopup);
                }
                // refreshId is not a constructor argument, so it is assigned to the public field
                // after the entity is built.
                _result = new GameSplitPopupEntity(_tmpVoteId,_tmpUserId,_tmpTimeStamp,_tmpIsShowPopup);
                if (_cursor.isNull(_cursorIndexOfRefreshId)) {
                    _result.refreshId = null;
                }
                else {
                    _result.refreshId = _cursor.getString(_cursorIndexOfRefreshId);
                }
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }
}
