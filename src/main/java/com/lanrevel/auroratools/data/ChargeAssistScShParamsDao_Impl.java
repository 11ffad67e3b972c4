/*
 * Runs the goal lookup declared on ChargeAssistScShParamsDao. getGoalData binds the model number,
 * mode and entering water temperature to a pooled RoomSQLiteQuery, and CoroutinesRoom runs the
 * read off the caller's thread, then resumes the continuation with the result. The one row that
 * survives ORDER BY and LIMIT 1 is copied into a ChargeAssistScShParamsModel. Null comes back when
 * the unit and mode have no row.
 */
package com.lanrevel.auroratools.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChargeAssistScShParamsDao_Impl implements ChargeAssistScShParamsDao {
  private final RoomDatabase __db;

  public ChargeAssistScShParamsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object getGoalData(final String modelNumber, final String mode,
      final double enteringWaterTempF,
      final Continuation<? super ChargeAssistScShParamsModel> continuation) {
    // This text must match the interface's query. substr with start 0 and length 7 yields six
    // characters, because SQLite counts position 0 as the place before the first character, so
    // abc123xyz becomes ABC123. For an EWT of 50 with rows at 45 and 55, both rows are 5 away and
    // the DESC key picks 55.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM charge_assist_sc_sh_params\n"
            + "        WHERE unit = substr(upper(?), 0, 7)\n"
            + "          AND mode = ?\n"
            + "        ORDER BY abs(entering_water_temp_f - ?), entering_water_temp_f DESC\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null model number binds NULL. That makes the unit comparison unknown, so no row matches
    // and the result is null.
    if (modelNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, modelNumber);
    }
    _argIndex = 2;
    if (mode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mode);
    }
    _argIndex = 3;
    _statement.bindDouble(_argIndex, enteringWaterTempF);
    // The false argument runs the read without a transaction, on Room's query executor. The
    // Callable's return value resumes the suspended caller.
    return CoroutinesRoom.execute(__db, false, new Callable<ChargeAssistScShParamsModel>() {
      @Override
      public ChargeAssistScShParamsModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter, and a
          // missing column throws rather than reading the wrong one.
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfEnteringWaterTempF = CursorUtil.getColumnIndexOrThrow(_cursor, "entering_water_temp_f");
          final int _cursorIndexOfShMin = CursorUtil.getColumnIndexOrThrow(_cursor, "sh_min");
          final int _cursorIndexOfShMax = CursorUtil.getColumnIndexOrThrow(_cursor, "sh_max");
          final int _cursorIndexOfScMinTable = CursorUtil.getColumnIndexOrThrow(_cursor, "sc_min");
          final int _cursorIndexOfScMaxTable = CursorUtil.getColumnIndexOrThrow(_cursor, "sc_max");
          final int _cursorIndexOfShTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "sh_target");
          final int _cursorIndexOfScTargetTable = CursorUtil.getColumnIndexOrThrow(_cursor, "sc_target");
          final ChargeAssistScShParamsModel _result;
          // moveToFirst is false when no row matched, and that is the only path to null.
          if(_cursor.moveToFirst()) {
            final String _tmpUnit;
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            final String _tmpMode;
            _tmpMode = _cursor.getString(_cursorIndexOfMode);
            final double _tmpEnteringWaterTempF;
            _tmpEnteringWaterTempF = _cursor.getDouble(_cursorIndexOfEnteringWaterTempF);
            final double _tmpShMin;
            _tmpShMin = _cursor.getDouble(_cursorIndexOfShMin);
            final double _tmpShMax;
            _tmpShMax = _cursor.getDouble(_cursorIndexOfShMax);
            final double _tmpScMinTable;
            _tmpScMinTable = _cursor.getDouble(_cursorIndexOfScMinTable);
            final double _tmpScMaxTable;
            _tmpScMaxTable = _cursor.getDouble(_cursorIndexOfScMaxTable);
            final double _tmpShTarget;
            _tmpShTarget = _cursor.getDouble(_cursorIndexOfShTarget);
            final double _tmpScTargetTable;
            _tmpScTargetTable = _cursor.getDouble(_cursorIndexOfScTargetTable);
            _result = new ChargeAssistScShParamsModel(_tmpUnit,_tmpMode,_tmpEnteringWaterTempF,_tmpShMin,_tmpShMax,_tmpScMinTable,_tmpScMaxTable,_tmpShTarget,_tmpScTargetTable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released whether mapping succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
