/*
 * Room-backed nearest-value lookups in the pressure_transducer_conversions table, one sensor at a
 * time. Each of the three queries filters rows by sensor name ignoring case and picks the row
 * whose vdc, suction_pressure or discharge_pressure is closest to the given number. It maps that
 * single row into a PressureTransducerConversionModel, or returns null when the sensor has no
 * rows. The value returned is a stored row, not an interpolation between rows. Each call suspends
 * through CoroutinesRoom on the shared RoomDatabase without opening a transaction.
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

@SuppressWarnings("unchecked")
public final class PressureTransducerConversionDao_Impl implements
    PressureTransducerConversionDao {
  /**
   * All three lookups run against this database, and none of them writes to it.
   */
  private final RoomDatabase __db;

  public PressureTransducerConversionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object getConversionByVdc(final String sensor, final double vdc,
      final Continuation<? super PressureTransducerConversionModel> continuation) {
    // Applying lower() to both sides makes the sensor match case-insensitive. Sorting by the
    // absolute difference puts the closest voltage first, and vdc desc breaks ties toward the
    // higher voltage: with rows at 1.0 and 2.0 and a query of 1.5, both are 0.5 away and the 2.0
    // row wins. LIMIT 1 keeps only that row.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM pressure_transducer_conversions\n"
            + "        WHERE lower(sensor) = lower(?)\n"
            + "        ORDER BY abs(vdc - ?), vdc desc\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null sensor binds NULL; lower(NULL) is NULL, so the equality is never true and the call
    // returns null.
    if (sensor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sensor);
    }
    _argIndex = 2;
    _statement.bindDouble(_argIndex, vdc);
    // Both arguments are bound before dispatch, and the statement is released in the finally once
    // its single query has run.
    return CoroutinesRoom.execute(__db, false, new Callable<PressureTransducerConversionModel>() {
      @Override
      public PressureTransducerConversionModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order of SELECT * does not matter; a missing column
          // throws rather than being misread.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor");
          final int _cursorIndexOfVdc = CursorUtil.getColumnIndexOrThrow(_cursor, "vdc");
          final int _cursorIndexOfSuctionPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "suction_pressure");
          final int _cursorIndexOfDischargePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "discharge_pressure");
          final PressureTransducerConversionModel _result;
          // An unknown sensor gives an empty cursor and a null result; because of LIMIT 1, at most
          // one row is ever present.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSensor;
            if (_cursor.isNull(_cursorIndexOfSensor)) {
              _tmpSensor = null;
            } else {
              _tmpSensor = _cursor.getString(_cursorIndexOfSensor);
            }
            final double _tmpVdc;
            _tmpVdc = _cursor.getDouble(_cursorIndexOfVdc);
            final double _tmpSuctionPressure;
            _tmpSuctionPressure = _cursor.getDouble(_cursorIndexOfSuctionPressure);
            final double _tmpDischargePressure;
            _tmpDischargePressure = _cursor.getDouble(_cursorIndexOfDischargePressure);
            // The vdc and both pressures all come from the chosen row, so a caller that searched
            // by one field reads the other two from the same table entry.
            _result = new PressureTransducerConversionModel(_tmpId,_tmpSensor,_tmpVdc,_tmpSuctionPressure,_tmpDischargePressure);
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

  @Override
  public Object getConversionBySuctionPressure(final String sensor, final double suctionPressure,
      final Continuation<? super PressureTransducerConversionModel> continuation) {
    // The same nearest-row search, keyed on suction pressure: with rows at 100 and 110 and a query
    // of 104, they are 4 and 6 away, so the 100 row is returned; an exact tie goes to the higher
    // suction pressure.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM pressure_transducer_conversions\n"
            + "        WHERE lower(sensor) = lower(?)\n"
            + "        ORDER BY abs(suction_pressure - ?), suction_pressure desc\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null sensor is handled as in getConversionByVdc: no row can match and the result is null.
    if (sensor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sensor);
    }
    _argIndex = 2;
    _statement.bindDouble(_argIndex, suctionPressure);
    return CoroutinesRoom.execute(__db, false, new Callable<PressureTransducerConversionModel>() {
      @Override
      public PressureTransducerConversionModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor");
          final int _cursorIndexOfVdc = CursorUtil.getColumnIndexOrThrow(_cursor, "vdc");
          final int _cursorIndexOfSuctionPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "suction_pressure");
          final int _cursorIndexOfDischargePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "discharge_pressure");
          final PressureTransducerConversionModel _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSensor;
            if (_cursor.isNull(_cursorIndexOfSensor)) {
              _tmpSensor = null;
            } else {
              _tmpSensor = _cursor.getString(_cursorIndexOfSensor);
            }
            final double _tmpVdc;
            _tmpVdc = _cursor.getDouble(_cursorIndexOfVdc);
            final double _tmpSuctionPressure;
            _tmpSuctionPressure = _cursor.getDouble(_cursorIndexOfSuctionPressure);
            final double _tmpDischargePressure;
            _tmpDischargePressure = _cursor.getDouble(_cursorIndexOfDischargePressure);
            _result = new PressureTransducerConversionModel(_tmpId,_tmpSensor,_tmpVdc,_tmpSuctionPressure,_tmpDischargePressure);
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

  @Override
  public Object getConversionByDischargePressure(final String sensor,
      final double dischargePressure,
      final Continuation<? super PressureTransducerConversionModel> continuation) {
    // The same search, keyed on discharge pressure; a tie, such as rows at 300 and 310 for a query
    // of 305, resolves to the higher value, 310.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM pressure_transducer_conversions\n"
            + "        WHERE lower(sensor) = lower(?)\n"
            + "        ORDER BY abs(discharge_pressure - ?), discharge_pressure desc\n"
            + "        LIMIT 1\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sensor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sensor);
    }
    _argIndex = 2;
    _statement.bindDouble(_argIndex, dischargePressure);
    return CoroutinesRoom.execute(__db, false, new Callable<PressureTransducerConversionModel>() {
      @Override
      public PressureTransducerConversionModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSensor = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor");
          final int _cursorIndexOfVdc = CursorUtil.getColumnIndexOrThrow(_cursor, "vdc");
          final int _cursorIndexOfSuctionPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "suction_pressure");
          final int _cursorIndexOfDischargePressure = CursorUtil.getColumnIndexOrThrow(_cursor, "discharge_pressure");
          final PressureTransducerConversionModel _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpSensor;
            if (_cursor.isNull(_cursorIndexOfSensor)) {
              _tmpSensor = null;
            } else {
              _tmpSensor = _cursor.getString(_cursorIndexOfSensor);
            }
            final double _tmpVdc;
            _tmpVdc = _cursor.getDouble(_cursorIndexOfVdc);
            final double _tmpSuctionPressure;
            _tmpSuctionPressure = _cursor.getDouble(_cursorIndexOfSuctionPressure);
            final double _tmpDischargePressure;
            _tmpDischargePressure = _cursor.getDouble(_cursorIndexOfDischargePressure);
            _result = new PressureTransducerConversionModel(_tmpId,_tmpSensor,_tmpVdc,_tmpSuctionPressure,_tmpDischargePressure);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the statement are both freed in the finally, even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
