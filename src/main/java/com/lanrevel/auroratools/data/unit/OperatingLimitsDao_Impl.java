/*
 * Fetches the operating_limits row for one mode and maps it to an OperatingLimitsModel carrying
 * ambient air, entering air and entering water temperature bounds. The mode is bound on the
 * caller's thread and the query runs in a Callable handed to CoroutinesRoom.execute. The cursor
 * and pooled statement are freed in a finally block. Only the first row is mapped, and null is
 * produced when no row exists.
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
public final class OperatingLimitsDao_Impl implements OperatingLimitsDao {
  private final RoomDatabase __db;

  public OperatingLimitsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Suspends until done. A null mode binds NULL, and mode = NULL matches no row, so the result is
  // then null.
  @Override
  public Object getOperatingLimitsForMode(final String mode,
      Continuation<? super OperatingLimitsModel> $completion) {
    // There is no ORDER BY, so if several rows share a mode, which one comes first, and so is
    // returned, is left to SQLite.
    final String _sql = "\n"
            + "        SELECT * FROM operating_limits\n"
            + "        WHERE mode = ?\n"
            + "    ";
    // One placeholder, for mode; the statement is pooled and released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mode);
    }
    // Runs without a transaction, off the caller's thread; the model or null resumes the caller.
    return CoroutinesRoom.execute(__db, false, new Callable<OperatingLimitsModel>() {
      @Override
      public OperatingLimitsModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All fourteen columns are resolved by name up front, so a schema missing any of them
          // throws before a row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfAmbientAirMinTempF = CursorUtil.getColumnIndexOrThrow(_cursor, "ambient_air_min_temp_f");
          final int _cursorIndexOfAmbientAirMaxTempF = CursorUtil.getColumnIndexOrThrow(_cursor, "ambient_air_max_temp_f");
          final int _cursorIndexOfAmbientAirRatedTempF = CursorUtil.getColumnIndexOrThrow(_cursor, "ambient_air_rated_temp_f");
          final int _cursorIndexOfEnteringAirMinTempF = CursorUtil.getColumnIndexOrThrow(_cursor, "entering_air_min_temp_f");
          final int _cursorIndexOfEnteringAirDbMaxTempF = CursorUtil.getColumnIndexOrThrow(_cursor, "entering_air_db_max_temp_f");
          final int _cursorIndexOfEnteringAirWbMaxTempF = CursorUtil.getColumnIndexOrThrow(_cursor, "entering_air_wb_max_temp_f");
          final int _cursorIndexOfEnteringAirDbRatedTempF = CursorUtil.getColumnIndexOrThrow(_cursor, "entering_air_db_rated_temp_f");
          final int _cursorIndexOfEnteringAirWbRatedTempF = CursorUtil.getColumnIndexOrThrow(_cursor, "entering_air_wb_rated_temp_f");
          final int _cursorIndexOfEnteringWaterMinTempF = CursorUtil.getColumnIndexOrThrow(_cursor, "entering_water_min_temp_f");
          final int _cursorIndexOfEnteringWaterMaxTempF = CursorUtil.getColumnIndexOrThrow(_cursor, "entering_water_max_temp_f");
          final int _cursorIndexOfEnteringWaterNormalMinTempF = CursorUtil.getColumnIndexOrThrow(_cursor, "entering_water_normal_min_temp_f");
          final int _cursorIndexOfEnteringWaterNormalMaxTempF = CursorUtil.getColumnIndexOrThrow(_cursor, "entering_water_normal_max_temp_f");
          final OperatingLimitsModel _result;
          // moveToFirst returns false on an empty result, which leads to the null branch.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            // The id is read as a long here, while the two other lookups read their ids as int.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMode;
            _tmpMode = _cursor.getString(_cursorIndexOfMode);
            final double _tmpAmbientAirMinTempF;
            // Every temperature is read with the primitive getDouble and no isNull check, so these
            // columns are treated as always present; a NULL would not reach the model as null.
            _tmpAmbientAirMinTempF = _cursor.getDouble(_cursorIndexOfAmbientAirMinTempF);
            final double _tmpAmbientAirMaxTempF;
            _tmpAmbientAirMaxTempF = _cursor.getDouble(_cursorIndexOfAmbientAirMaxTempF);
            final double _tmpAmbientAirRatedTempF;
            _tmpAmbientAirRatedTempF = _cursor.getDouble(_cursorIndexOfAmbientAirRatedTempF);
            final double _tmpEnteringAirMinTempF;
            _tmpEnteringAirMinTempF = _cursor.getDouble(_cursorIndexOfEnteringAirMinTempF);
            final double _tmpEnteringAirDbMaxTempF;
            _tmpEnteringAirDbMaxTempF = _cursor.getDouble(_cursorIndexOfEnteringAirDbMaxTempF);
            final double _tmpEnteringAirWbMaxTempF;
            _tmpEnteringAirWbMaxTempF = _cursor.getDouble(_cursorIndexOfEnteringAirWbMaxTempF);
            final double _tmpEnteringAirDbRatedTempF;
            _tmpEnteringAirDbRatedTempF = _cursor.getDouble(_cursorIndexOfEnteringAirDbRatedTempF);
            final double _tmpEnteringAirWbRatedTempF;
            _tmpEnteringAirWbRatedTempF = _cursor.getDouble(_cursorIndexOfEnteringAirWbRatedTempF);
            final double _tmpEnteringWaterMinTempF;
            _tmpEnteringWaterMinTempF = _cursor.getDouble(_cursorIndexOfEnteringWaterMinTempF);
            final double _tmpEnteringWaterMaxTempF;
            _tmpEnteringWaterMaxTempF = _cursor.getDouble(_cursorIndexOfEnteringWaterMaxTempF);
            final double _tmpEnteringWaterNormalMinTempF;
            _tmpEnteringWaterNormalMinTempF = _cursor.getDouble(_cursorIndexOfEnteringWaterNormalMinTempF);
            final double _tmpEnteringWaterNormalMaxTempF;
            _tmpEnteringWaterNormalMaxTempF = _cursor.getDouble(_cursorIndexOfEnteringWaterNormalMaxTempF);
            // Fourteen positional arguments in column order. The min, max and rated doubles share
            // a type, so a swapped pair would compile and go unnoticed.
            _result = new OperatingLimitsModel(_tmpId,_tmpMode,_tmpAmbientAirMinTempF,_tmpAmbientAirMaxTempF,_tmpAmbientAirRatedTempF,_tmpEnteringAirMinTempF,_tmpEnteringAirDbMaxTempF,_tmpEnteringAirWbMaxTempF,_tmpEnteringAirDbRatedTempF,_tmpEnteringAirWbRatedTempF,_tmpEnteringWaterMinTempF,_tmpEnteringWaterMaxTempF,_tmpEnteringWaterNormalMinTempF,_tmpEnteringWaterNormalMaxTempF);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Freed on both the found and the not-found path, and also when an exception escapes.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
