/*
 * Finds the wet-bulb correction-factor row whose entering-air wet-bulb temperature is nearest to a
 * given value. The lookup runs as a Kotlin suspend call through CoroutinesRoom. The statement is
 * built, bound and run for each call and released after that single use. If the table is empty,
 * the result is null.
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

public final class WetBulbHrCorrectionFactorDao_Impl implements WetBulbHrCorrectionFactorDao {
  private final RoomDatabase db;

  public WetBulbHrCorrectionFactorDao_Impl(RoomDatabase db) {
    this.db = db;
  }

  /**
   * The Continuation parameter makes this a Kotlin suspend function seen from Java. The Object
   * returned is either the model or the coroutine suspension marker.
   */
  @Override
  public Object getByWbTempF(final double wbTempF,
      final Continuation<? super WetBulbHrCorrectionFactorModel> continuation) {
    // Rows are sorted by their distance from the argument, and ties go to the higher temperature.
    // For example, with rows at 60 and 70, an argument of 65 differs from both by 5, and the desc
    // order picks 70. LIMIT 1 keeps only that row.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM wet_bulb_hr_correction_factors\n"
            + "        ORDER BY abs(entering_air_wb_temp_f - ?), entering_air_wb_temp_f desc\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1 and fill the single placeholder.
    _statement.bindDouble(_argIndex, wbTempF);
    return CoroutinesRoom.execute(db, false, new Callable<WetBulbHrCorrectionFactorModel>() {
      @Override
      public WetBulbHrCorrectionFactorModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfEnteringAirWbTempF = CursorUtil.getColumnIndexOrThrow(_cursor, "entering_air_wb_temp_f");
          final int _cursorIndexOfHrCorrectionFactor = CursorUtil.getColumnIndexOrThrow(_cursor, "hr_correction_factor");
          final WetBulbHrCorrectionFactorModel _result;
          // moveToFirst is false only when no row came back, which happens when the table is
          // empty.
          if(_cursor.moveToFirst()) {
            final double _tmpEnteringAirWbTempF;
            _tmpEnteringAirWbTempF = _cursor.getDouble(_cursorIndexOfEnteringAirWbTempF);
            final double _tmpHrCorrectionFactor;
            _tmpHrCorrectionFactor = _cursor.getDouble(_cursorIndexOfHrCorrectionFactor);
            _result = new WetBulbHrCorrectionFactorModel(_tmpEnteringAirWbTempF,_tmpHrCorrectionFactor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement serves one call only, so it is released here together with the cursor.
          _statement.release();
        }
      }
    }, continuation);
  }
}
