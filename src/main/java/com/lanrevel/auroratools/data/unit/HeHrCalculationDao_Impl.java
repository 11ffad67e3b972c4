/*
 * Looks up the single he_hr_calculations row whose gpm lies closest to a given flow, for a given
 * he_hr value and the calculation table that unit_types assigns to a unit. The query is built and
 * bound on the calling thread. It then runs inside a Callable handed to CoroutinesRoom.execute,
 * which maps the first result row to a HeHrCalculationModel or yields null when nothing matches.
 * The pooled statement and cursor are freed once that Callable finishes.
 */
package com.lanrevel.auroratools.data.unit;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HeHrCalculationDao_Impl implements HeHrCalculationDao {
  private final RoomDatabase __db;

  public HeHrCalculationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Suspends until the lookup completes, and the Object return follows the coroutine convention. A
  // null heHr or unit binds SQL NULL, and since a comparison with NULL never holds, the query then
  // finds no row and the result is null.
  @Override
  public Object getCoefficientsForUnit(final double gpm, final String heHr, final String unit,
      Continuation<? super HeHrCalculationModel> $completion) {
    // substr(?, 0, 7) in SQLite counts position 0 as just before the first character, so it keeps
    // six characters: 'ABCDEFGH' becomes 'ABCDEF'. Ordering by distance, then gpm descending, puts
    // the nearest gpm first and breaks ties upward: for gpm 5 with rows at 4 and 6, both at
    // distance 1, the row at 6 wins.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM he_hr_calculations\n"
            + "        WHERE he_hr = ?\n"
            + "          AND he_hr_eq_table_id = ( SELECT u.he_hr_calculation FROM unit_types u WHERE unit = substr(?, 0, 7) )\n"
            + "        ORDER BY abs(gpm - ?), gpm DESC\n"
            + "    ";
    // Three placeholders; the statement comes from a shared pool and must be released exactly
    // once, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind indexes follow the order of the ? marks in the SQL, not the parameter order: heHr
    // first, unit second, gpm third.
    int _argIndex = 1;
    if (heHr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, heHr);
    }
    _argIndex = 2;
    if (unit == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unit);
    }
    _argIndex = 3;
    _statement.bindDouble(_argIndex, gpm);
    // false runs the query outside a transaction; the Callable executes off the caller's thread
    // and its return value resumes the continuation.
    return CoroutinesRoom.execute(__db, false, new Callable<HeHrCalculationModel>() {
      @Override
      public HeHrCalculationModel call() throws Exception {
        // false skips copying the cursor, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Resolving columns by name makes a missing column throw at once instead of reading the
          // wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHeHrEqTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "he_hr_eq_table_id");
          final int _cursorIndexOfHeHr = CursorUtil.getColumnIndexOrThrow(_cursor, "he_hr");
          final int _cursorIndexOfGpm = CursorUtil.getColumnIndexOrThrow(_cursor, "gpm");
          final int _cursorIndexOfQuadraticCoefficient = CursorUtil.getColumnIndexOrThrow(_cursor, "quadratic_coefficient");
          final int _cursorIndexOfLinearCoefficient = CursorUtil.getColumnIndexOrThrow(_cursor, "linear_coefficient");
          final int _cursorIndexOfConstant = CursorUtil.getColumnIndexOrThrow(_cursor, "constant");
          final HeHrCalculationModel _result;
          // Only the first row is mapped, which the ORDER BY makes the closest gpm; an empty
          // result gives null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpHeHrEqTableId;
            _tmpHeHrEqTableId = _cursor.getInt(_cursorIndexOfHeHrEqTableId);
            final String _tmpHeHr;
            _tmpHeHr = _cursor.getString(_cursorIndexOfHeHr);
            final double _tmpGpm;
            _tmpGpm = _cursor.getDouble(_cursorIndexOfGpm);
            final double _tmpQuadraticCoefficient;
            _tmpQuadraticCoefficient = _cursor.getDouble(_cursorIndexOfQuadraticCoefficient);
            final double _tmpLinearCoefficient;
            _tmpLinearCoefficient = _cursor.getDouble(_cursorIndexOfLinearCoefficient);
            final double _tmpConstant;
            _tmpConstant = _cursor.getDouble(_cursorIndexOfConstant);
            _result = new HeHrCalculationModel(_tmpId,_tmpHeHrEqTableId,_tmpHeHr,_tmpGpm,_tmpQuadraticCoefficient,_tmpLinearCoefficient,_tmpConstant);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and then the statement is released, even when mapping throws. The
          // statement cannot be released earlier because the Callable still reads through it.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
