/*
 * Room-backed storage for the line_set_sizes table. It offers four operations: inserting one full
 * row, deleting every row, an observable list of all rows sorted by unit size, and a lookup of one
 * row by unit size and the is_vs_unit flag. Writes are suspending calls that run inside a database
 * transaction through CoroutinesRoom. Both reads turn each cursor row back into a
 * LineSetSizesModel by finding the thirteen column indexes by name. Every method shares one
 * RoomDatabase, and getAll's LiveData watches line_set_sizes, so an insert or deleteAll made
 * through that database pushes a fresh list to its observers.
 */
package com.lanrevel.auroratools.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class LineSetSizesDao_Impl implements LineSetSizesDao {
  /**
   * Every query, statement and transaction below runs against this database, and it also supplies
   * the invalidation tracker that getAll relies on.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT and the bind step that copies a model's thirteen fields into its
   * placeholders; it is reused by every insert call.
   */
  private final EntityInsertionAdapter<LineSetSizesModel> __insertionAdapterOfLineSetSizesModel;

  /**
   * Reusable DELETE statement; each deleteAll must acquire it and then release it so that a later
   * call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LineSetSizesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLineSetSizesModel = new EntityInsertionAdapter<LineSetSizesModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key if the table defines one,
        // fail the statement with an exception rather than replacing the existing row. The column
        // order here fixes which placeholder index bind writes each field to.
        return "INSERT OR ABORT INTO `line_set_sizes` (`unit_size`,`is_vs_unit`,`air_handler`,`suction_20_ft`,`liquid_20_ft`,`suction_40_ft`,`liquid_40_ft`,`suction_60_ft`,`liquid_60_ft`,`suction_80_ft`,`liquid_80_ft`,`split_factory_charge_oz`,`charge_amt_with_matched_air_handler_oz`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LineSetSizesModel value) {
        // Null strings are bound as SQL NULL explicitly, because bindString does not accept a null
        // value.
        if (value.getUnitSize() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUnitSize());
        }
        final int _tmp;
        // The boolean is stored as an integer, with true as 1 and false as 0; the readers below
        // turn any non-zero value back into true.
        _tmp = value.isVsUnit() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getAirHandler() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAirHandler());
        }
        if (value.getSuction20Ft() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSuction20Ft());
        }
        if (value.getLiquid20Ft() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLiquid20Ft());
        }
        if (value.getSuction40Ft() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSuction40Ft());
        }
        if (value.getLiquid40Ft() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLiquid40Ft());
        }
        if (value.getSuction60Ft() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSuction60Ft());
        }
        if (value.getLiquid60Ft() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLiquid60Ft());
        }
        if (value.getSuction80Ft() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSuction80Ft());
        }
        if (value.getLiquid80Ft() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLiquid80Ft());
        }
        // Both charge amounts are primitive doubles, so they are bound without a null check.
        stmt.bindDouble(12, value.getSplitFactoryChargeOz());
        stmt.bindDouble(13, value.getChargeAmtWithMatchedAirHandlerOz());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM line_set_sizes";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final LineSetSizesModel LineSetSizeItem,
      final Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the block in its transaction context; the call suspends and
    // resumes through the continuation once the row is written.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // rolls the work back. A failed insert therefore leaves the table unchanged, and the
        // exception reaches the caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfLineSetSizesModel.insert(LineSetSizeItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // Runs in Room's transaction context, like insert, and suspends until the delete has finished.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction begins and handed back in the
        // finally after it ends, so it is released even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Removes every row; on an already empty table this deletes nothing and is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<LineSetSizesModel>> getAll() {
    // Rows come back in ascending unit_size order, and any rows whose unit_size is NULL come
    // first, because SQLite sorts NULL before other values in ascending order.
    final String _sql = "SELECT * FROM line_set_sizes ORDER BY unit_size ASC";
    // This parameterless statement is acquired once and reused every time the LiveData re-runs the
    // query; it is released only in the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs the callable when it becomes active and whenever a write marks
    // line_set_sizes as changed; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"line_set_sizes"}, false, new Callable<List<LineSetSizesModel>>() {
      @Override
      public List<LineSetSizesModel> call() throws Exception {
        // Each run opens a fresh cursor and closes it in the finally, so an exception during
        // mapping does not leave it open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name on each run rather than assumed by position, so
          // the column order of SELECT * does not matter; a missing column throws instead of
          // reading the wrong one.
          final int _cursorIndexOfUnitSize = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_size");
          final int _cursorIndexOfIsVsUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vs_unit");
          final int _cursorIndexOfAirHandler = CursorUtil.getColumnIndexOrThrow(_cursor, "air_handler");
          final int _cursorIndexOfSuction20Ft = CursorUtil.getColumnIndexOrThrow(_cursor, "suction_20_ft");
          final int _cursorIndexOfLiquid20Ft = CursorUtil.getColumnIndexOrThrow(_cursor, "liquid_20_ft");
          final int _cursorIndexOfSuction40Ft = CursorUtil.getColumnIndexOrThrow(_cursor, "suction_40_ft");
          final int _cursorIndexOfLiquid40Ft = CursorUtil.getColumnIndexOrThrow(_cursor, "liquid_40_ft");
          final int _cursorIndexOfSuction60Ft = CursorUtil.getColumnIndexOrThrow(_cursor, "suction_60_ft");
          final int _cursorIndexOfLiquid60Ft = CursorUtil.getColumnIndexOrThrow(_cursor, "liquid_60_ft");
          final int _cursorIndexOfSuction80Ft = CursorUtil.getColumnIndexOrThrow(_cursor, "suction_80_ft");
          final int _cursorIndexOfLiquid80Ft = CursorUtil.getColumnIndexOrThrow(_cursor, "liquid_80_ft");
          final int _cursorIndexOfSplitFactoryChargeOz = CursorUtil.getColumnIndexOrThrow(_cursor, "split_factory_charge_oz");
          final int _cursorIndexOfChargeAmtWithMatchedAirHandlerOz = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_amt_with_matched_air_handler_oz");
          // The list is sized to the row count, so an empty table yields an empty list, never
          // null.
          final List<LineSetSizesModel> _result = new ArrayList<LineSetSizesModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LineSetSizesModel _item;
            final String _tmpUnitSize;
            if (_cursor.isNull(_cursorIndexOfUnitSize)) {
              _tmpUnitSize = null;
            } else {
              _tmpUnitSize = _cursor.getString(_cursorIndexOfUnitSize);
            }
            final boolean _tmpIsVsUnit;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVsUnit);
            // Any non-zero stored value reads as true, for example 2 as well as 1.
            _tmpIsVsUnit = _tmp != 0;
            final String _tmpAirHandler;
            if (_cursor.isNull(_cursorIndexOfAirHandler)) {
              _tmpAirHandler = null;
            } else {
              _tmpAirHandler = _cursor.getString(_cursorIndexOfAirHandler);
            }
            final String _tmpSuction20Ft;
            if (_cursor.isNull(_cursorIndexOfSuction20Ft)) {
              _tmpSuction20Ft = null;
            } else {
              _tmpSuction20Ft = _cursor.getString(_cursorIndexOfSuction20Ft);
            }
            final String _tmpLiquid20Ft;
            if (_cursor.isNull(_cursorIndexOfLiquid20Ft)) {
              _tmpLiquid20Ft = null;
            } else {
              _tmpLiquid20Ft = _cursor.getString(_cursorIndexOfLiquid20Ft);
            }
            final String _tmpSuction40Ft;
            if (_cursor.isNull(_cursorIndexOfSuction40Ft)) {
              _tmpSuction40Ft = null;
            } else {
              _tmpSuction40Ft = _cursor.getString(_cursorIndexOfSuction40Ft);
            }
            final String _tmpLiquid40Ft;
            if (_cursor.isNull(_cursorIndexOfLiquid40Ft)) {
              _tmpLiquid40Ft = null;
            } else {
              _tmpLiquid40Ft = _cursor.getString(_cursorIndexOfLiquid40Ft);
            }
            final String _tmpSuction60Ft;
            if (_cursor.isNull(_cursorIndexOfSuction60Ft)) {
              _tmpSuction60Ft = null;
            } else {
              _tmpSuction60Ft = _cursor.getString(_cursorIndexOfSuction60Ft);
            }
            final String _tmpLiquid60Ft;
            if (_cursor.isNull(_cursorIndexOfLiquid60Ft)) {
              _tmpLiquid60Ft = null;
            } else {
              _tmpLiquid60Ft = _cursor.getString(_cursorIndexOfLiquid60Ft);
            }
            final String _tmpSuction80Ft;
            if (_cursor.isNull(_cursorIndexOfSuction80Ft)) {
              _tmpSuction80Ft = null;
            } else {
              _tmpSuction80Ft = _cursor.getString(_cursorIndexOfSuction80Ft);
            }
            final String _tmpLiquid80Ft;
            if (_cursor.isNull(_cursorIndexOfLiquid80Ft)) {
              _tmpLiquid80Ft = null;
            } else {
              _tmpLiquid80Ft = _cursor.getString(_cursorIndexOfLiquid80Ft);
            }
            final double _tmpSplitFactoryChargeOz;
            _tmpSplitFactoryChargeOz = _cursor.getDouble(_cursorIndexOfSplitFactoryChargeOz);
            final double _tmpChargeAmtWithMatchedAirHandlerOz;
            _tmpChargeAmtWithMatchedAirHandlerOz = _cursor.getDouble(_cursorIndexOfChargeAmtWithMatchedAirHandlerOz);
            // The arguments follow the model constructor's order and must stay in step with the
            // column reads above.
            _item = new LineSetSizesModel(_tmpUnitSize,_tmpIsVsUnit,_tmpAirHandler,_tmpSuction20Ft,_tmpLiquid20Ft,_tmpSuction40Ft,_tmpLiquid40Ft,_tmpSuction60Ft,_tmpLiquid60Ft,_tmpSuction80Ft,_tmpLiquid80Ft,_tmpSplitFactoryChargeOz,_tmpChargeAmtWithMatchedAirHandlerOz);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared query statement is released only when this callable is garbage-collected,
      // because the LiveData may run the query many times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getRecord(final String unitSize, final boolean isVsUnit,
      final Continuation<? super LineSetSizesModel> continuation) {
    // Both conditions must hold, so one unit size is looked up separately for the true and false
    // flag values.
    final String _sql = "SELECT * FROM line_set_sizes WHERE unit_size=? AND is_vs_unit=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null unitSize binds NULL, and unit_size=NULL is never true in SQL, so such a call always
    // returns null.
    if (unitSize == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unitSize);
    }
    _argIndex = 2;
    final int _tmp;
    // The flag is encoded as 1 or 0, the same way insert stores it, so a true argument matches
    // only rows that hold exactly 1.
    _tmp = isVsUnit ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Arguments are bound on the calling thread before the block is dispatched; false means the
    // read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<LineSetSizesModel>() {
      @Override
      public LineSetSizesModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitSize = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_size");
          final int _cursorIndexOfIsVsUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_vs_unit");
          final int _cursorIndexOfAirHandler = CursorUtil.getColumnIndexOrThrow(_cursor, "air_handler");
          final int _cursorIndexOfSuction20Ft = CursorUtil.getColumnIndexOrThrow(_cursor, "suction_20_ft");
          final int _cursorIndexOfLiquid20Ft = CursorUtil.getColumnIndexOrThrow(_cursor, "liquid_20_ft");
          final int _cursorIndexOfSuction40Ft = CursorUtil.getColumnIndexOrThrow(_cursor, "suction_40_ft");
          final int _cursorIndexOfLiquid40Ft = CursorUtil.getColumnIndexOrThrow(_cursor, "liquid_40_ft");
          final int _cursorIndexOfSuction60Ft = CursorUtil.getColumnIndexOrThrow(_cursor, "suction_60_ft");
          final int _cursorIndexOfLiquid60Ft = CursorUtil.getColumnIndexOrThrow(_cursor, "liquid_60_ft");
          final int _cursorIndexOfSuction80Ft = CursorUtil.getColumnIndexOrThrow(_cursor, "suction_80_ft");
          final int _cursorIndexOfLiquid80Ft = CursorUtil.getColumnIndexOrThrow(_cursor, "liquid_80_ft");
          final int _cursorIndexOfSplitFactoryChargeOz = CursorUtil.getColumnIndexOrThrow(_cursor, "split_factory_charge_oz");
          final int _cursorIndexOfChargeAmtWithMatchedAirHandlerOz = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_amt_with_matched_air_handler_oz");
          final LineSetSizesModel _result;
          // Only the first row is mapped, so if several rows share the unit size and flag the rest
          // are ignored; when nothing matches, the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpUnitSize;
            if (_cursor.isNull(_cursorIndexOfUnitSize)) {
              _tmpUnitSize = null;
            } else {
              _tmpUnitSize = _cursor.getString(_cursorIndexOfUnitSize);
            }
            final boolean _tmpIsVsUnit;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsVsUnit);
            _tmpIsVsUnit = _tmp != 0;
            final String _tmpAirHandler;
            if (_cursor.isNull(_cursorIndexOfAirHandler)) {
              _tmpAirHandler = null;
            } else {
              _tmpAirHandler = _cursor.getString(_cursorIndexOfAirHandler);
            }
            final String _tmpSuction20Ft;
            if (_cursor.isNull(_cursorIndexOfSuction20Ft)) {
              _tmpSuction20Ft = null;
            } else {
              _tmpSuction20Ft = _cursor.getString(_cursorIndexOfSuction20Ft);
            }
            final String _tmpLiquid20Ft;
            if (_cursor.isNull(_cursorIndexOfLiquid20Ft)) {
              _tmpLiquid20Ft = null;
            } else {
              _tmpLiquid20Ft = _cursor.getString(_cursorIndexOfLiquid20Ft);
            }
            final String _tmpSuction40Ft;
            if (_cursor.isNull(_cursorIndexOfSuction40Ft)) {
              _tmpSuction40Ft = null;
            } else {
              _tmpSuction40Ft = _cursor.getString(_cursorIndexOfSuction40Ft);
            }
            final String _tmpLiquid40Ft;
            if (_cursor.isNull(_cursorIndexOfLiquid40Ft)) {
              _tmpLiquid40Ft = null;
            } else {
              _tmpLiquid40Ft = _cursor.getString(_cursorIndexOfLiquid40Ft);
            }
            final String _tmpSuction60Ft;
            if (_cursor.isNull(_cursorIndexOfSuction60Ft)) {
              _tmpSuction60Ft = null;
            } else {
              _tmpSuction60Ft = _cursor.getString(_cursorIndexOfSuction60Ft);
            }
            final String _tmpLiquid60Ft;
            if (_cursor.isNull(_cursorIndexOfLiquid60Ft)) {
              _tmpLiquid60Ft = null;
            } else {
              _tmpLiquid60Ft = _cursor.getString(_cursorIndexOfLiquid60Ft);
            }
            final String _tmpSuction80Ft;
            if (_cursor.isNull(_cursorIndexOfSuction80Ft)) {
              _tmpSuction80Ft = null;
            } else {
              _tmpSuction80Ft = _cursor.getString(_cursorIndexOfSuction80Ft);
            }
            final String _tmpLiquid80Ft;
            if (_cursor.isNull(_cursorIndexOfLiquid80Ft)) {
              _tmpLiquid80Ft = null;
            } else {
              _tmpLiquid80Ft = _cursor.getString(_cursorIndexOfLiquid80Ft);
            }
            final double _tmpSplitFactoryChargeOz;
            _tmpSplitFactoryChargeOz = _cursor.getDouble(_cursorIndexOfSplitFactoryChargeOz);
            final double _tmpChargeAmtWithMatchedAirHandlerOz;
            _tmpChargeAmtWithMatchedAirHandlerOz = _cursor.getDouble(_cursorIndexOfChargeAmtWithMatchedAirHandlerOz);
            _result = new LineSetSizesModel(_tmpUnitSize,_tmpIsVsUnit,_tmpAirHandler,_tmpSuction20Ft,_tmpLiquid20Ft,_tmpSuction40Ft,_tmpLiquid40Ft,_tmpSuction60Ft,_tmpLiquid60Ft,_tmpSuction80Ft,_tmpLiquid80Ft,_tmpSplitFactoryChargeOz,_tmpChargeAmtWithMatchedAirHandlerOz);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Unlike in getAll, this statement serves a single query, so it is released as soon as
          // the cursor is closed.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
