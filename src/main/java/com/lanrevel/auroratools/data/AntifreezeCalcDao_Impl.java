/*
 * Runs the three antifreeze_calc lookups of AntifreezeCalcDao against one RoomDatabase and turns
 * cursor rows into AntifreezeCalcModel objects. Each Kotlin suspend method appears here as a
 * method that takes a Continuation and returns the Object from CoroutinesRoom.execute; that call
 * runs the Callable and resumes the caller with its result. Every method follows the same path:
 * acquire a pooled statement, bind arguments by 1-based index, run the query, map columns looked
 * up by name, then close the cursor and release the statement in a finally block. The two
 * single-row lookups differ only in the column of the second ORDER BY term.
 */
package com.lanrevel.auroratools.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AntifreezeCalcDao_Impl implements AntifreezeCalcDao {
  // The database every statement runs against, set once by the constructor.
  private final RoomDatabase __db;

  public AntifreezeCalcDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Binds the type, loop temperature and hydrometer reading to the three placeholders in that
  // order. The nearest loop temperature decides first, and specific density only breaks ties among
  // rows at that temperature.
  @Override
  public Object getByHydrometerReading(final String antifreezeType, final double loopTempF,
      final double hydrometerReading, final Continuation<? super AntifreezeCalcModel> continuation) {
    // The SQL keeps the whitespace of the DAO annotation, which SQLite ignores.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM antifreeze_calc\n"
            + "        WHERE antifreeze_type = ?\n"
            + "        ORDER BY abs(loop_temp_f - ?), abs(specific_density - ?)\n"
            + "        LIMIT 1\n"
            + "    ";
    // The second argument is the number of placeholders. The statement must be released after use,
    // which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null type binds SQL NULL, and antifreeze_type = NULL is never true in SQL, so the query
    // then matches no row.
    if (antifreezeType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, antifreezeType);
    }
    _argIndex = 2;
    _statement.bindDouble(_argIndex, loopTempF);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, hydrometerReading);
    // The second argument false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<AntifreezeCalcModel>() {
      @Override
      public AntifreezeCalcModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are found by column name, so the mapping does not rely on the column order of
          // SELECT *. A column missing from the result throws instead of returning -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAntifreezeType = CursorUtil.getColumnIndexOrThrow(_cursor, "antifreeze_type");
          final int _cursorIndexOfLoopTempF = CursorUtil.getColumnIndexOrThrow(_cursor, "loop_temp_f");
          final int _cursorIndexOfSpecificDensity = CursorUtil.getColumnIndexOrThrow(_cursor, "specific_density");
          final int _cursorIndexOfFreezePointTempF = CursorUtil.getColumnIndexOrThrow(_cursor, "freeze_point_temp_f");
          final int _cursorIndexOfSolutionByWeightPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "solution_by_weight_percent");
          final int _cursorIndexOfSolutionByVolPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "solution_by_vol_percent");
          final AntifreezeCalcModel _result;
          // moveToFirst returns false when no row matched, for example for an antifreeze type not
          // in the table, and the result is then null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAntifreezeType;
            _tmpAntifreezeType = _cursor.getString(_cursorIndexOfAntifreezeType);
            final double _tmpLoopTempF;
            _tmpLoopTempF = _cursor.getDouble(_cursorIndexOfLoopTempF);
            final double _tmpSpecificDensity;
            _tmpSpecificDensity = _cursor.getDouble(_cursorIndexOfSpecificDensity);
            final double _tmpFreezePointTempF;
            _tmpFreezePointTempF = _cursor.getDouble(_cursorIndexOfFreezePointTempF);
            final double _tmpSolutionByWeightPercent;
            _tmpSolutionByWeightPercent = _cursor.getDouble(_cursorIndexOfSolutionByWeightPercent);
            final double _tmpSolutionByVolPercent;
            _tmpSolutionByVolPercent = _cursor.getDouble(_cursorIndexOfSolutionByVolPercent);
            // Arguments follow the model's constructor order: id, type, loop temperature, specific
            // density, freeze point, weight percent, volume percent.
            _result = new AntifreezeCalcModel(_tmpId,_tmpAntifreezeType,_tmpLoopTempF,_tmpSpecificDensity,_tmpFreezePointTempF,_tmpSolutionByWeightPercent,_tmpSolutionByVolPercent);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs whether the mapping finished or threw, so the cursor is closed and the pooled
          // statement goes back to the pool exactly once per call.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same steps as getByHydrometerReading, but the tie-break is the distance between
  // freeze_point_temp_f and freezePoint.
  @Override
  public Object getByFreezePoint(final String antifreezeType, final double loopTempF,
      final double freezePoint, final Continuation<? super AntifreezeCalcModel> continuation) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM antifreeze_calc\n"
            + "        WHERE antifreeze_type = ?\n"
            + "        ORDER BY abs(loop_temp_f - ?), abs(freeze_point_temp_f - ?)\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (antifreezeType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, antifreezeType);
    }
    _argIndex = 2;
    _statement.bindDouble(_argIndex, loopTempF);
    _argIndex = 3;
    // With loopTempF 50 and freezePoint 15, a row at 50°F freezing at 20°F beats a row at 48°F
    // freezing at 15°F, because the loop temperature distance (0 against 2) is compared first.
    _statement.bindDouble(_argIndex, freezePoint);
    return CoroutinesRoom.execute(__db, false, new Callable<AntifreezeCalcModel>() {
      @Override
      public AntifreezeCalcModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAntifreezeType = CursorUtil.getColumnIndexOrThrow(_cursor, "antifreeze_type");
          final int _cursorIndexOfLoopTempF = CursorUtil.getColumnIndexOrThrow(_cursor, "loop_temp_f");
          final int _cursorIndexOfSpecificDensity = CursorUtil.getColumnIndexOrThrow(_cursor, "specific_density");
          final int _cursorIndexOfFreezePointTempF = CursorUtil.getColumnIndexOrThrow(_cursor, "freeze_point_temp_f");
          final int _cursorIndexOfSolutionByWeightPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "solution_by_weight_percent");
          final int _cursorIndexOfSolutionByVolPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "solution_by_vol_percent");
          final AntifreezeCalcModel _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAntifreezeType;
            _tmpAntifreezeType = _cursor.getString(_cursorIndexOfAntifreezeType);
            final double _tmpLoopTempF;
            _tmpLoopTempF = _cursor.getDouble(_cursorIndexOfLoopTempF);
            final double _tmpSpecificDensity;
            _tmpSpecificDensity = _cursor.getDouble(_cursorIndexOfSpecificDensity);
            final double _tmpFreezePointTempF;
            _tmpFreezePointTempF = _cursor.getDouble(_cursorIndexOfFreezePointTempF);
            final double _tmpSolutionByWeightPercent;
            _tmpSolutionByWeightPercent = _cursor.getDouble(_cursorIndexOfSolutionByWeightPercent);
            final double _tmpSolutionByVolPercent;
            _tmpSolutionByVolPercent = _cursor.getDouble(_cursorIndexOfSolutionByVolPercent);
            _result = new AntifreezeCalcModel(_tmpId,_tmpAntifreezeType,_tmpLoopTempF,_tmpSpecificDensity,_tmpFreezePointTempF,_tmpSolutionByWeightPercent,_tmpSolutionByVolPercent);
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

  // Lists every row of one type with no LIMIT, sorted by loop temperature and then by volume
  // percent. Rows of equal temperature therefore come out in increasing volume percent.
  @Override
  public Object getRecordsForAntifreezeType(final String antifreezeType,
      final Continuation<? super List<AntifreezeCalcModel>> continuation) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM antifreeze_calc\n"
            + "        WHERE antifreeze_type = ?\n"
            + "        ORDER BY loop_temp_f, solution_by_vol_percent\n"
            + "    ";
    // Only the type placeholder is bound here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (antifreezeType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, antifreezeType);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<AntifreezeCalcModel>>() {
      @Override
      public List<AntifreezeCalcModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAntifreezeType = CursorUtil.getColumnIndexOrThrow(_cursor, "antifreeze_type");
          final int _cursorIndexOfLoopTempF = CursorUtil.getColumnIndexOrThrow(_cursor, "loop_temp_f");
          final int _cursorIndexOfSpecificDensity = CursorUtil.getColumnIndexOrThrow(_cursor, "specific_density");
          final int _cursorIndexOfFreezePointTempF = CursorUtil.getColumnIndexOrThrow(_cursor, "freeze_point_temp_f");
          final int _cursorIndexOfSolutionByWeightPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "solution_by_weight_percent");
          final int _cursorIndexOfSolutionByVolPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "solution_by_vol_percent");
          // The list is sized to the row count up front. With no matching rows the loop never
          // runs, and an empty list, not null, is returned.
          final List<AntifreezeCalcModel> _result = new ArrayList<AntifreezeCalcModel>(_cursor.getCount());
          // A fresh cursor sits before the first row, so the first moveToNext lands on it. Each
          // row is mapped as in the single-row lookups.
          while(_cursor.moveToNext()) {
            final AntifreezeCalcModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAntifreezeType;
            _tmpAntifreezeType = _cursor.getString(_cursorIndexOfAntifreezeType);
            final double _tmpLoopTempF;
            _tmpLoopTempF = _cursor.getDouble(_cursorIndexOfLoopTempF);
            final double _tmpSpecificDensity;
            _tmpSpecificDensity = _cursor.getDouble(_cursorIndexOfSpecificDensity);
            final double _tmpFreezePointTempF;
            _tmpFreezePointTempF = _cursor.getDouble(_cursorIndexOfFreezePointTempF);
            final double _tmpSolutionByWeightPercent;
            _tmpSolutionByWeightPercent = _cursor.getDouble(_cursorIndexOfSolutionByWeightPercent);
            final double _tmpSolutionByVolPercent;
            _tmpSolutionByVolPercent = _cursor.getDouble(_cursorIndexOfSolutionByVolPercent);
            _item = new AntifreezeCalcModel(_tmpId,_tmpAntifreezeType,_tmpLoopTempF,_tmpSpecificDensity,_tmpFreezePointTempF,_tmpSolutionByWeightPercent,_tmpSolutionByVolPercent);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, after all rows have been copied
          // into the list.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
