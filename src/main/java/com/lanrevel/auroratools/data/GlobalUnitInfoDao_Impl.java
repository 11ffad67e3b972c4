/*
 * Carries out GlobalUnitInfoDao's reads and writes of global_unit_info. The two lookups and the
 * three flag setters all address the row with id 0. The constructor builds an insertion adapter,
 * an update adapter and four reusable statements over one RoomDatabase. Each write acquires its
 * statement, binds values, runs inside a transaction and releases the statement. Suspending calls
 * go through CoroutinesRoom, deleteAll blocks the calling thread, and getGlobalUnitInfo's LiveData
 * reruns its query whenever the InvalidationTracker reports a change to global_unit_info. Booleans
 * are stored as 1 or 0 and read back as true for any non-zero value.
 */
package com.lanrevel.auroratools.data;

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

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GlobalUnitInfoDao_Impl extends GlobalUnitInfoDao {
  // Every adapter and shared statement is built on this database, so their transactions and
  // invalidation events are all the same database's.
  private final RoomDatabase __db;

  // This uses INSERT OR REPLACE, so inserting a model whose id already exists replaces that row
  // instead of failing.
  private final EntityInsertionAdapter<GlobalUnitInfoModel> __insertionAdapterOfGlobalUnitInfoModel;

  // This uses UPDATE OR ABORT keyed on id. A model whose id has no row changes nothing, and a
  // constraint failure aborts the statement.
  private final EntityDeletionOrUpdateAdapter<GlobalUnitInfoModel> __updateAdapterOfGlobalUnitInfoModel;

  // A SharedSQLiteStatement compiles its SQL once and reuses it between calls, so each acquire
  // must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfSetIsUnitOverride;

  private final SharedSQLiteStatement __preparedStmtOfSetIsAbcConnected;

  private final SharedSQLiteStatement __preparedStmtOfSetIsAwlConnected;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GlobalUnitInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGlobalUnitInfoModel = new EntityInsertionAdapter<GlobalUnitInfoModel>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders follow the column list, and bind fills them by index 1 to 6 in that
        // same order.
        return "INSERT OR REPLACE INTO `global_unit_info` (`id`,`model_number`,`serial_number`,`is_awl_connected`,`is_abc_connected`,`is_override`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GlobalUnitInfoModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getModelNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModelNumber());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSerialNumber());
        }
        final int _tmp;
        // Each flag is stored as 1 for true and 0 for false. getGlobalUnitInfo and
        // fetchGlobalUnitInfo turn it back into a boolean with != 0.
        _tmp = value.isAwlConnected() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAbcConnected() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOverride() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
      }
    };
    this.__updateAdapterOfGlobalUnitInfoModel = new EntityDeletionOrUpdateAdapter<GlobalUnitInfoModel>(__db) {
      @Override
      public String createQuery() {
        // The seventh placeholder is the WHERE key, so the statement needs seven bound values, one
        // more than the insert.
        return "UPDATE OR ABORT `global_unit_info` SET `id` = ?,`model_number` = ?,`serial_number` = ?,`is_awl_connected` = ?,`is_abc_connected` = ?,`is_override` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GlobalUnitInfoModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getModelNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModelNumber());
        }
        if (value.getSerialNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSerialNumber());
        }
        final int _tmp;
        _tmp = value.isAwlConnected() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAbcConnected() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOverride() ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
        // The same id fills the WHERE key and the SET list, so the id column is rewritten with its
        // own value.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfSetIsUnitOverride = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The row id is fixed at 0 and only the flag is bound. When no id-0 row exists the update
        // touches nothing and raises no error.
        final String _query = "UPDATE global_unit_info SET is_override =? WHERE id = 0";
        return _query;
      }
    };
    this.__preparedStmtOfSetIsAbcConnected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE global_unit_info SET is_abc_connected =? WHERE id = 0";
        return _query;
      }
    };
    this.__preparedStmtOfSetIsAwlConnected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE global_unit_info SET is_awl_connected =? WHERE id = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This removes every row, including id 0, so later single-row reads return null until a
        // new insert.
        final String _query = "DELETE FROM global_unit_info";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final GlobalUnitInfoModel globalUnitInfoItem,
      final Continuation<? super Unit> continuation) {
    // true sends the work to Room's transaction executor, and the Callable opens the transaction
    // itself.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGlobalUnitInfoModel.insert(globalUnitInfoItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final GlobalUnitInfoModel globalUnitInfo,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, and that count is dropped here, so a missed
          // id goes unreported.
          __updateAdapterOfGlobalUnitInfoModel.handle(globalUnitInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object setIsUnitOverride(final boolean isOverride,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction begins, and it is released
        // only after endTransaction in the finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetIsUnitOverride.acquire();
        int _argIndex = 1;
        final int _tmp;
        // true becomes 1 and false becomes 0, matching how the insert and update adapters store
        // the flag.
        _tmp = isOverride ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetIsUnitOverride.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object setIsAbcConnected(final boolean connected,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetIsAbcConnected.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = connected ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetIsAbcConnected.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object setIsAwlConnected(final boolean connected,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetIsAwlConnected.acquire();
        int _argIndex = 1;
        final int _tmp;
        _tmp = connected ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetIsAwlConnected.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public void deleteAll() {
    // deleteAll is a blocking call. This check throws if the current thread is inside a suspending
    // Room transaction, which a blocking call here cannot join.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The delete runs in its own transaction, so a failure leaves the table unchanged.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<GlobalUnitInfoModel> getGlobalUnitInfo() {
    final String _sql = "SELECT * FROM global_unit_info WHERE id = 0";
    // The query has no placeholders, so the statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only global_unit_info and runs the Callable again after each change to
    // that table. false means no transaction wraps the read.
    return __db.getInvalidationTracker().createLiveData(new String[]{"global_unit_info"}, false, new Callable<GlobalUnitInfoModel>() {
      @Override
      public GlobalUnitInfoModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "model_number");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfIsAwlConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_awl_connected");
          final int _cursorIndexOfIsAbcConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_abc_connected");
          final int _cursorIndexOfIsOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "is_override");
          final GlobalUnitInfoModel _result;
          // When no id-0 row exists, observers receive null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpModelNumber;
            _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final boolean _tmpIsAwlConnected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAwlConnected);
            _tmpIsAwlConnected = _tmp != 0;
            final boolean _tmpIsAbcConnected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAbcConnected);
            _tmpIsAbcConnected = _tmp_1 != 0;
            final boolean _tmpIsOverride;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOverride);
            _tmpIsOverride = _tmp_2 != 0;
            _result = new GlobalUnitInfoModel(_tmpId,_tmpModelNumber,_tmpSerialNumber,_tmpIsAwlConnected,_tmpIsAbcConnected,_tmpIsOverride);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays held, because every invalidation
          // runs this Callable again with it.
          _cursor.close();
        }
      }

      // The statement is released when the Callable is garbage collected, since its lifetime
      // follows the LiveData rather than a single query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object fetchGlobalUnitInfo(final Continuation<? super GlobalUnitInfoModel> continuation) {
    // Each call acquires its own statement, so concurrent fetches do not share bindings.
    final String _sql = "SELECT * FROM global_unit_info WHERE id = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<GlobalUnitInfoModel>() {
      @Override
      public GlobalUnitInfoModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModelNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "model_number");
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
          final int _cursorIndexOfIsAwlConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_awl_connected");
          final int _cursorIndexOfIsAbcConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_abc_connected");
          final int _cursorIndexOfIsOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "is_override");
          final GlobalUnitInfoModel _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpModelNumber;
            _tmpModelNumber = _cursor.getString(_cursorIndexOfModelNumber);
            final String _tmpSerialNumber;
            _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
            final boolean _tmpIsAwlConnected;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAwlConnected);
            _tmpIsAwlConnected = _tmp != 0;
            final boolean _tmpIsAbcConnected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAbcConnected);
            _tmpIsAbcConnected = _tmp_1 != 0;
            final boolean _tmpIsOverride;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOverride);
            _tmpIsOverride = _tmp_2 != 0;
            _result = new GlobalUnitInfoModel(_tmpId,_tmpModelNumber,_tmpSerialNumber,_tmpIsAwlConnected,_tmpIsAbcConnected,_tmpIsOverride);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot read, so the statement is released together with the cursor.
          _statement.release();
        }
      }
    }, continuation);
  }
}
