/*
 * Serves the unit_types table as an observable list of UnitTypeModel rows through Room. The query
 * is prepared once, when getUnitTypesLiveData is called. Room's invalidation tracker then reruns
 * the callable each time unit_types changes while the LiveData is observed. Each run reads every
 * row into a new list. The cursor is closed after each run, but the statement is kept until the
 * callable is finalized, because later reruns still need it.
 */
package com.lanrevel.auroratools.data.unit;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UnitTypeDao_Impl implements UnitTypeDao {
  /**
   * Both the invalidation tracker and each query run go through this database.
   */
  private final RoomDatabase db;

  public UnitTypeDao_Impl(RoomDatabase db) {
    this.db = db;
  }

  @Override
  public LiveData<List<UnitTypeModel>> getUnitTypesLiveData() {
    final String _sql = "SELECT * FROM unit_types";
    // Zero bind arguments. This one statement is reused by every rerun of the callable below, so
    // it is not released inside call().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only writes to the tables named in this array start a rerun, so a change to any other table
    // leaves the list as it is. The false means the query does not run inside a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"unit_types"}, false, new Callable<List<UnitTypeModel>>() {
      @Override
      public List<UnitTypeModel> call() throws Exception {
        // The null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are looked up by name once per run, so their order in SELECT * does not
          // matter. A missing column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfUnitTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "unit_type_id");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfCompressorType = CursorUtil.getColumnIndexOrThrow(_cursor, "compressor_type");
          final int _cursorIndexOfOpParams = CursorUtil.getColumnIndexOrThrow(_cursor, "op_params");
          final int _cursorIndexOfStartupChecklistType = CursorUtil.getColumnIndexOrThrow(_cursor, "startup_checklist_type");
          final int _cursorIndexOfPartsList = CursorUtil.getColumnIndexOrThrow(_cursor, "parts_list");
          final int _cursorIndexOfHeHr = CursorUtil.getColumnIndexOrThrow(_cursor, "he_hr");
          final int _cursorIndexOfHeHrCalculation = CursorUtil.getColumnIndexOrThrow(_cursor, "he_hr_calculation");
          // The list is sized to the row count. An empty table yields an empty list, never null.
          final List<UnitTypeModel> _result = new ArrayList<UnitTypeModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UnitTypeModel _item;
            final int _tmpUnitTypeId;
            _tmpUnitTypeId = _cursor.getInt(_cursorIndexOfUnitTypeId);
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            final int _tmpCompressorType;
            _tmpCompressorType = _cursor.getInt(_cursorIndexOfCompressorType);
            final Integer _tmpOpParams;
            // The nullable columns are checked with isNull first, so an SQL NULL becomes a null
            // Integer rather than a number.
            if (_cursor.isNull(_cursorIndexOfOpParams)) {
              _tmpOpParams = null;
            } else {
              _tmpOpParams = _cursor.getInt(_cursorIndexOfOpParams);
            }
            final Integer _tmpStartupChecklistType;
            if (_cursor.isNull(_cursorIndexOfStartupChecklistType)) {
              _tmpStartupChecklistType = null;
            } else {
              _tmpStartupChecklistType = _cursor.getInt(_cursorIndexOfStartupChecklistType);
            }
            final Integer _tmpPartsList;
            if (_cursor.isNull(_cursorIndexOfPartsList)) {
              _tmpPartsList = null;
            } else {
              _tmpPartsList = _cursor.getInt(_cursorIndexOfPartsList);
            }
            final Integer _tmpHeHr;
            if (_cursor.isNull(_cursorIndexOfHeHr)) {
              _tmpHeHr = null;
            } else {
              _tmpHeHr = _cursor.getInt(_cursorIndexOfHeHr);
            }
            final Integer _tmpHeHrCalculation;
            if (_cursor.isNull(_cursorIndexOfHeHrCalculation)) {
              _tmpHeHrCalculation = null;
            } else {
              _tmpHeHrCalculation = _cursor.getInt(_cursorIndexOfHeHrCalculation);
            }
            // The arguments must follow the parameter order of the UnitTypeModel constructor.
            _item = new UnitTypeModel(_tmpUnitTypeId,_tmpUnit,_tmpCompressorType,_tmpOpParams,_tmpStartupChecklistType,_tmpPartsList,_tmpHeHr,_tmpHeHrCalculation);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws.
          _cursor.close();
        }
      }

      // Releasing the statement only once the callable is garbage-collected keeps it alive for
      // every rerun; releasing it after one run would break later refreshes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
