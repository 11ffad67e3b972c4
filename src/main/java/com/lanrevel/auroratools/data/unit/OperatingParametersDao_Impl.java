/*
 * Maps rows of the operating_parameters table into OperatingParametersModel objects, either as an
 * observable list of the whole table or as suspend lookups for one unit. Each query follows the
 * same path: bind the arguments to a pooled RoomSQLiteQuery, run it through DBUtil.query on the
 * shared database, resolve every column index by name, and copy each row into a model. The unit
 * lookups first turn the caller's model string into a unit_types row and then follow its op_params
 * value to the rows whose op_params_table_id matches it.
 */
package com.lanrevel.auroratools.data.unit;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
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
public final class OperatingParametersDao_Impl implements OperatingParametersDao {
  // Database that every query in this class runs against; the observable query also takes its
  // invalidation tracker from it.
  private final RoomDatabase __db;

  public OperatingParametersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<OperatingParametersModel>> getOpParamsLiveData() {
    final String _sql = "SELECT * FROM operating_parameters";
    // No placeholders, so the statement needs no binding and is acquired with an argument count of
    // zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again each time operating_parameters is invalidated, and each run yields a
    // fresh list; changes to other tables do not trigger a reload. The false argument means the
    // query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"operating_parameters"},false,new Callable<List<OperatingParametersModel>>() {
      @Override
      public List<OperatingParametersModel> call() throws Exception {
        // The false and null arguments ask for no copied cursor and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved once per run before the loop, and a missing column throws instead
          // of silently reading the wrong field.
          final int _cursorIndexOfOpParamsId = CursorUtil.getColumnIndexOrThrow(_cursor, "op_params_id");
          final int _cursorIndexOfOpParamsTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "op_params_table_id");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfEwtF = CursorUtil.getColumnIndexOrThrow(_cursor, "ewt_f");
          final int _cursorIndexOfWaterFlowGpmTon = CursorUtil.getColumnIndexOrThrow(_cursor, "water_flow_gpm_ton");
          final int _cursorIndexOfWaterFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "water_flow");
          final int _cursorIndexOfSuctionPressureMin = CursorUtil.getColumnIndexOrThrow(_cursor, "suction_pressure_psig_min");
          final int _cursorIndexOfSuctionPressureMax = CursorUtil.getColumnIndexOrThrow(_cursor, "suction_pressure_psig_max");
          final int _cursorIndexOfDischargePressureMin = CursorUtil.getColumnIndexOrThrow(_cursor, "discharge_pressure_psig_min");
          final int _cursorIndexOfDischargePressureMax = CursorUtil.getColumnIndexOrThrow(_cursor, "discharge_pressure_psig_max");
          final int _cursorIndexOfSuperheatMin = CursorUtil.getColumnIndexOrThrow(_cursor, "superheat_min");
          final int _cursorIndexOfSuperheatMax = CursorUtil.getColumnIndexOrThrow(_cursor, "superheat_max");
          final int _cursorIndexOfSubcoolingMin = CursorUtil.getColumnIndexOrThrow(_cursor, "subcooling_min");
          final int _cursorIndexOfSubcoolingMax = CursorUtil.getColumnIndexOrThrow(_cursor, "subcooling_max");
          final int _cursorIndexOfWaterTempDeltaAbsFMin = CursorUtil.getColumnIndexOrThrow(_cursor, "water_temp_delta_abs_f_min");
          final int _cursorIndexOfWaterTempDeltaAbsFMax = CursorUtil.getColumnIndexOrThrow(_cursor, "water_temp_delta_abs_f_max");
          final int _cursorIndexOfAirTempDeltaAbsDbMin = CursorUtil.getColumnIndexOrThrow(_cursor, "air_temp_delta_abs_db_min");
          final int _cursorIndexOfAirTempDeltaAbsDbMax = CursorUtil.getColumnIndexOrThrow(_cursor, "air_temp_delta_abs_db_max");
          // The list is sized from the row count, so an empty table gives an empty list, never
          // null.
          final List<OperatingParametersModel> _result = new ArrayList<OperatingParametersModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OperatingParametersModel _item;
            final int _tmpOpParamsId;
            _tmpOpParamsId = _cursor.getInt(_cursorIndexOfOpParamsId);
            final int _tmpOpParamsTableId;
            _tmpOpParamsTableId = _cursor.getInt(_cursorIndexOfOpParamsTableId);
            final int _tmpSpeed;
            _tmpSpeed = _cursor.getInt(_cursorIndexOfSpeed);
            final String _tmpMode;
            _tmpMode = _cursor.getString(_cursorIndexOfMode);
            final double _tmpEwtF;
            _tmpEwtF = _cursor.getDouble(_cursorIndexOfEwtF);
            final double _tmpWaterFlowGpmTon;
            _tmpWaterFlowGpmTon = _cursor.getDouble(_cursorIndexOfWaterFlowGpmTon);
            // water_flow is the only column read into a boxed Double, so SQL NULL stays null;
            // every other number is read as a primitive.
            final Double _tmpWaterFlow;
            if (_cursor.isNull(_cursorIndexOfWaterFlow)) {
              _tmpWaterFlow = null;
            } else {
              _tmpWaterFlow = _cursor.getDouble(_cursorIndexOfWaterFlow);
            }
            final double _tmpSuctionPressureMin;
            _tmpSuctionPressureMin = _cursor.getDouble(_cursorIndexOfSuctionPressureMin);
            final double _tmpSuctionPressureMax;
            _tmpSuctionPressureMax = _cursor.getDouble(_cursorIndexOfSuctionPressureMax);
            final double _tmpDischargePressureMin;
            _tmpDischargePressureMin = _cursor.getDouble(_cursorIndexOfDischargePressureMin);
            final double _tmpDischargePressureMax;
            _tmpDischargePressureMax = _cursor.getDouble(_cursorIndexOfDischargePressureMax);
            final double _tmpSuperheatMin;
            _tmpSuperheatMin = _cursor.getDouble(_cursorIndexOfSuperheatMin);
            final double _tmpSuperheatMax;
            _tmpSuperheatMax = _cursor.getDouble(_cursorIndexOfSuperheatMax);
            final double _tmpSubcoolingMin;
            _tmpSubcoolingMin = _cursor.getDouble(_cursorIndexOfSubcoolingMin);
            final double _tmpSubcoolingMax;
            _tmpSubcoolingMax = _cursor.getDouble(_cursorIndexOfSubcoolingMax);
            final double _tmpWaterTempDeltaAbsFMin;
            _tmpWaterTempDeltaAbsFMin = _cursor.getDouble(_cursorIndexOfWaterTempDeltaAbsFMin);
            final double _tmpWaterTempDeltaAbsFMax;
            _tmpWaterTempDeltaAbsFMax = _cursor.getDouble(_cursorIndexOfWaterTempDeltaAbsFMax);
            final double _tmpAirTempDeltaAbsDbMin;
            _tmpAirTempDeltaAbsDbMin = _cursor.getDouble(_cursorIndexOfAirTempDeltaAbsDbMin);
            final double _tmpAirTempDeltaAbsDbMax;
            _tmpAirTempDeltaAbsDbMax = _cursor.getDouble(_cursorIndexOfAirTempDeltaAbsDbMax);
            // Arguments are positional and must follow the constructor's parameter order, which
            // here matches the order in which the columns are read.
            _item = new OperatingParametersModel(_tmpOpParamsId,_tmpOpParamsTableId,_tmpSpeed,_tmpMode,_tmpEwtF,_tmpWaterFlowGpmTon,_tmpWaterFlow,_tmpSuctionPressureMin,_tmpSuctionPressureMax,_tmpDischargePressureMin,_tmpDischargePressureMax,_tmpSuperheatMin,_tmpSuperheatMax,_tmpSubcoolingMin,_tmpSubcoolingMax,_tmpWaterTempDeltaAbsFMin,_tmpWaterTempDeltaAbsFMax,_tmpAirTempDeltaAbsDbMin,_tmpAirTempDeltaAbsDbMax);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement is reused by every later run of
          // this callable.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to the pool only once this callable is no longer
        // reachable, since the LiveData can re-run the query at any time until then.
        _statement.release();
      }
    });
  }

  // Suspend lookup of every operating-parameter row linked to one unit model.
  @Override
  public Object getOpParamsForUnit(final String model,
      Continuation<? super List<OperatingParametersModel>> continuation) {
    // SQLite treats start position 0 as lying just before the first character, so substr(upper(?),
    // 0, 7) keeps the first six characters: "abc123xyz" becomes "ABC123" before it is compared
    // with unit. Because of the LEFT JOIN, a unit with no matching operating_parameters rows still
    // returns one row, with NULL in every parameter column.
    final String _sql = "\n"
        + "        SELECT operating_parameters.*\n"
        + "        FROM unit_types\n"
        + "        LEFT JOIN operating_parameters ON operating_parameters.op_params_table_id = unit_types.op_params\n"
        + "        WHERE unit = substr(upper(?), 0, 7)\n"
        + "        ORDER BY speed, mode, ewt_f, water_flow_gpm_ton\n"
        + "    ";
    // One placeholder, for the model string.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null model is bound as SQL NULL, and unit = NULL is never true, so the result is an empty
    // list.
    if (model == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, model);
    }
    // The query runs through the coroutine dispatcher, and the list is delivered through the
    // continuation.
    return CoroutinesRoom.execute(__db, false, new Callable<List<OperatingParametersModel>>() {
      @Override
      public List<OperatingParametersModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOpParamsId = CursorUtil.getColumnIndexOrThrow(_cursor, "op_params_id");
          final int _cursorIndexOfOpParamsTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "op_params_table_id");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfEwtF = CursorUtil.getColumnIndexOrThrow(_cursor, "ewt_f");
          final int _cursorIndexOfWaterFlowGpmTon = CursorUtil.getColumnIndexOrThrow(_cursor, "water_flow_gpm_ton");
          final int _cursorIndexOfWaterFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "water_flow");
          final int _cursorIndexOfSuctionPressureMin = CursorUtil.getColumnIndexOrThrow(_cursor, "suction_pressure_psig_min");
          final int _cursorIndexOfSuctionPressureMax = CursorUtil.getColumnIndexOrThrow(_cursor, "suction_pressure_psig_max");
          final int _cursorIndexOfDischargePressureMin = CursorUtil.getColumnIndexOrThrow(_cursor, "discharge_pressure_psig_min");
          final int _cursorIndexOfDischargePressureMax = CursorUtil.getColumnIndexOrThrow(_cursor, "discharge_pressure_psig_max");
          final int _cursorIndexOfSuperheatMin = CursorUtil.getColumnIndexOrThrow(_cursor, "superheat_min");
          final int _cursorIndexOfSuperheatMax = CursorUtil.getColumnIndexOrThrow(_cursor, "superheat_max");
          final int _cursorIndexOfSubcoolingMin = CursorUtil.getColumnIndexOrThrow(_cursor, "subcooling_min");
          final int _cursorIndexOfSubcoolingMax = CursorUtil.getColumnIndexOrThrow(_cursor, "subcooling_max");
          final int _cursorIndexOfWaterTempDeltaAbsFMin = CursorUtil.getColumnIndexOrThrow(_cursor, "water_temp_delta_abs_f_min");
          final int _cursorIndexOfWaterTempDeltaAbsFMax = CursorUtil.getColumnIndexOrThrow(_cursor, "water_temp_delta_abs_f_max");
          final int _cursorIndexOfAirTempDeltaAbsDbMin = CursorUtil.getColumnIndexOrThrow(_cursor, "air_temp_delta_abs_db_min");
          final int _cursorIndexOfAirTempDeltaAbsDbMax = CursorUtil.getColumnIndexOrThrow(_cursor, "air_temp_delta_abs_db_max");
          // Rows arrive sorted by speed, then mode, then ewt_f, then water_flow_gpm_ton, and the
          // list keeps that order.
          final List<OperatingParametersModel> _result = new ArrayList<OperatingParametersModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OperatingParametersModel _item;
            final int _tmpOpParamsId;
            _tmpOpParamsId = _cursor.getInt(_cursorIndexOfOpParamsId);
            final int _tmpOpParamsTableId;
            _tmpOpParamsTableId = _cursor.getInt(_cursorIndexOfOpParamsTableId);
            final int _tmpSpeed;
            _tmpSpeed = _cursor.getInt(_cursorIndexOfSpeed);
            final String _tmpMode;
            _tmpMode = _cursor.getString(_cursorIndexOfMode);
            final double _tmpEwtF;
            _tmpEwtF = _cursor.getDouble(_cursorIndexOfEwtF);
            final double _tmpWaterFlowGpmTon;
            _tmpWaterFlowGpmTon = _cursor.getDouble(_cursorIndexOfWaterFlowGpmTon);
            final Double _tmpWaterFlow;
            if (_cursor.isNull(_cursorIndexOfWaterFlow)) {
              _tmpWaterFlow = null;
            } else {
              _tmpWaterFlow = _cursor.getDouble(_cursorIndexOfWaterFlow);
            }
            final double _tmpSuctionPressureMin;
            _tmpSuctionPressureMin = _cursor.getDouble(_cursorIndexOfSuctionPressureMin);
            final double _tmpSuctionPressureMax;
            _tmpSuctionPressureMax = _cursor.getDouble(_cursorIndexOfSuctionPressureMax);
            final double _tmpDischargePressureMin;
            _tmpDischargePressureMin = _cursor.getDouble(_cursorIndexOfDischargePressureMin);
            final double _tmpDischargePressureMax;
            _tmpDischargePressureMax = _cursor.getDouble(_cursorIndexOfDischargePressureMax);
            final double _tmpSuperheatMin;
            _tmpSuperheatMin = _cursor.getDouble(_cursorIndexOfSuperheatMin);
            final double _tmpSuperheatMax;
            _tmpSuperheatMax = _cursor.getDouble(_cursorIndexOfSuperheatMax);
            final double _tmpSubcoolingMin;
            _tmpSubcoolingMin = _cursor.getDouble(_cursorIndexOfSubcoolingMin);
            final double _tmpSubcoolingMax;
            _tmpSubcoolingMax = _cursor.getDouble(_cursorIndexOfSubcoolingMax);
            final double _tmpWaterTempDeltaAbsFMin;
            _tmpWaterTempDeltaAbsFMin = _cursor.getDouble(_cursorIndexOfWaterTempDeltaAbsFMin);
            final double _tmpWaterTempDeltaAbsFMax;
            _tmpWaterTempDeltaAbsFMax = _cursor.getDouble(_cursorIndexOfWaterTempDeltaAbsFMax);
            final double _tmpAirTempDeltaAbsDbMin;
            _tmpAirTempDeltaAbsDbMin = _cursor.getDouble(_cursorIndexOfAirTempDeltaAbsDbMin);
            final double _tmpAirTempDeltaAbsDbMax;
            _tmpAirTempDeltaAbsDbMax = _cursor.getDouble(_cursorIndexOfAirTempDeltaAbsDbMax);
            _item = new OperatingParametersModel(_tmpOpParamsId,_tmpOpParamsTableId,_tmpSpeed,_tmpMode,_tmpEwtF,_tmpWaterFlowGpmTon,_tmpWaterFlow,_tmpSuctionPressureMin,_tmpSuctionPressureMax,_tmpDischargePressureMin,_tmpDischargePressureMax,_tmpSuperheatMin,_tmpSuperheatMax,_tmpSubcoolingMin,_tmpSubcoolingMax,_tmpWaterTempDeltaAbsFMin,_tmpWaterTempDeltaAbsFMax,_tmpAirTempDeltaAbsDbMin,_tmpAirTempDeltaAbsDbMax);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This statement serves a single call, so it is released together with the cursor once
          // the rows are read, even if mapping throws.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspend lookup of the single row for a unit, speed, mode and flow whose entering water
  // temperature is closest to ewt_f.
  @Override
  public Object getOpParamForUnitEwt(final String model, final int speed, final String mode,
      final double ewt_f, final double gpm_per_ton,
      Continuation<? super OperatingParametersModel> continuation) {
    // The filters on op_params columns remove the NULL rows the LEFT JOIN would add, so a unit
    // without parameters yields no row at all. mode, water_flow_gpm_ton and speed must match
    // exactly, and the flow is compared as a floating-point equality. For rows at ewt_f 50 and 70,
    // a request for 55 picks 50; a request for 60 is 10 away from both, and the DESC tie-breaker
    // picks 70.
    final String _sql = "\n"
        + "        SELECT op_params.*\n"
        + "        FROM unit_types\n"
        + "        LEFT JOIN operating_parameters op_params ON op_params.op_params_table_id = unit_types.op_params\n"
        + "        WHERE unit_types.unit = substr(upper(?), 0, 7)\n"
        + "          AND op_params.mode = ?\n"
        + "          AND op_params.water_flow_gpm_ton = ?\n"
        + "          AND op_params.speed = ?\n"
        + "        ORDER BY abs(op_params.ewt_f - ?), op_params.ewt_f DESC\n"
        + "        LIMIT 1\n"
        + "    ";
    // Five placeholders, bound in their order in the SQL text rather than in the order of the
    // method parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (model == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, model);
    }
    _argIndex = 2;
    if (mode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mode);
    }
    _argIndex = 3;
    // gpm_per_ton fills the third placeholder (water_flow_gpm_ton) even though it comes after
    // ewt_f in the signature.
    _statement.bindDouble(_argIndex, gpm_per_ton);
    _argIndex = 4;
    _statement.bindLong(_argIndex, speed);
    _argIndex = 5;
    // ewt_f fills the last placeholder, the one inside the ORDER BY distance expression, so it
    // affects which row is chosen but not which rows qualify.
    _statement.bindDouble(_argIndex, ewt_f);
    return CoroutinesRoom.execute(__db, false, new Callable<OperatingParametersModel>() {
      @Override
      public OperatingParametersModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOpParamsId = CursorUtil.getColumnIndexOrThrow(_cursor, "op_params_id");
          final int _cursorIndexOfOpParamsTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "op_params_table_id");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfEwtF = CursorUtil.getColumnIndexOrThrow(_cursor, "ewt_f");
          final int _cursorIndexOfWaterFlowGpmTon = CursorUtil.getColumnIndexOrThrow(_cursor, "water_flow_gpm_ton");
          final int _cursorIndexOfWaterFlow = CursorUtil.getColumnIndexOrThrow(_cursor, "water_flow");
          final int _cursorIndexOfSuctionPressureMin = CursorUtil.getColumnIndexOrThrow(_cursor, "suction_pressure_psig_min");
          final int _cursorIndexOfSuctionPressureMax = CursorUtil.getColumnIndexOrThrow(_cursor, "suction_pressure_psig_max");
          final int _cursorIndexOfDischargePressureMin = CursorUtil.getColumnIndexOrThrow(_cursor, "discharge_pressure_psig_min");
          final int _cursorIndexOfDischargePressureMax = CursorUtil.getColumnIndexOrThrow(_cursor, "discharge_pressure_psig_max");
          final int _cursorIndexOfSuperheatMin = CursorUtil.getColumnIndexOrThrow(_cursor, "superheat_min");
          final int _cursorIndexOfSuperheatMax = CursorUtil.getColumnIndexOrThrow(_cursor, "superheat_max");
          final int _cursorIndexOfSubcoolingMin = CursorUtil.getColumnIndexOrThrow(_cursor, "subcooling_min");
          final int _cursorIndexOfSubcoolingMax = CursorUtil.getColumnIndexOrThrow(_cursor, "subcooling_max");
          final int _cursorIndexOfWaterTempDeltaAbsFMin = CursorUtil.getColumnIndexOrThrow(_cursor, "water_temp_delta_abs_f_min");
          final int _cursorIndexOfWaterTempDeltaAbsFMax = CursorUtil.getColumnIndexOrThrow(_cursor, "water_temp_delta_abs_f_max");
          final int _cursorIndexOfAirTempDeltaAbsDbMin = CursorUtil.getColumnIndexOrThrow(_cursor, "air_temp_delta_abs_db_min");
          final int _cursorIndexOfAirTempDeltaAbsDbMax = CursorUtil.getColumnIndexOrThrow(_cursor, "air_temp_delta_abs_db_max");
          final OperatingParametersModel _result;
          // LIMIT 1 leaves at most one row, so only the first row is read.
          if(_cursor.moveToFirst()) {
            final int _tmpOpParamsId;
            _tmpOpParamsId = _cursor.getInt(_cursorIndexOfOpParamsId);
            final int _tmpOpParamsTableId;
            _tmpOpParamsTableId = _cursor.getInt(_cursorIndexOfOpParamsTableId);
            final int _tmpSpeed;
            _tmpSpeed = _cursor.getInt(_cursorIndexOfSpeed);
            final String _tmpMode;
            _tmpMode = _cursor.getString(_cursorIndexOfMode);
            final double _tmpEwtF;
            _tmpEwtF = _cursor.getDouble(_cursorIndexOfEwtF);
            final double _tmpWaterFlowGpmTon;
            _tmpWaterFlowGpmTon = _cursor.getDouble(_cursorIndexOfWaterFlowGpmTon);
            final Double _tmpWaterFlow;
            if (_cursor.isNull(_cursorIndexOfWaterFlow)) {
              _tmpWaterFlow = null;
            } else {
              _tmpWaterFlow = _cursor.getDouble(_cursorIndexOfWaterFlow);
            }
            final double _tmpSuctionPressureMin;
            _tmpSuctionPressureMin = _cursor.getDouble(_cursorIndexOfSuctionPressureMin);
            final double _tmpSuctionPressureMax;
            _tmpSuctionPressureMax = _cursor.getDouble(_cursorIndexOfSuctionPressureMax);
            final double _tmpDischargePressureMin;
            _tmpDischargePressureMin = _cursor.getDouble(_cursorIndexOfDischargePressureMin);
            final double _tmpDischargePressureMax;
            _tmpDischargePressureMax = _cursor.getDouble(_cursorIndexOfDischargePressureMax);
            final double _tmpSuperheatMin;
            _tmpSuperheatMin = _cursor.getDouble(_cursorIndexOfSuperheatMin);
            final double _tmpSuperheatMax;
            _tmpSuperheatMax = _cursor.getDouble(_cursorIndexOfSuperheatMax);
            final double _tmpSubcoolingMin;
            _tmpSubcoolingMin = _cursor.getDouble(_cursorIndexOfSubcoolingMin);
            final double _tmpSubcoolingMax;
            _tmpSubcoolingMax = _cursor.getDouble(_cursorIndexOfSubcoolingMax);
            final double _tmpWaterTempDeltaAbsFMin;
            _tmpWaterTempDeltaAbsFMin = _cursor.getDouble(_cursorIndexOfWaterTempDeltaAbsFMin);
            final double _tmpWaterTempDeltaAbsFMax;
            _tmpWaterTempDeltaAbsFMax = _cursor.getDouble(_cursorIndexOfWaterTempDeltaAbsFMax);
            final double _tmpAirTempDeltaAbsDbMin;
            _tmpAirTempDeltaAbsDbMin = _cursor.getDouble(_cursorIndexOfAirTempDeltaAbsDbMin);
            final double _tmpAirTempDeltaAbsDbMax;
            _tmpAirTempDeltaAbsDbMax = _cursor.getDouble(_cursorIndexOfAirTempDeltaAbsDbMax);
            _result = new OperatingParametersModel(_tmpOpParamsId,_tmpOpParamsTableId,_tmpSpeed,_tmpMode,_tmpEwtF,_tmpWaterFlowGpmTon,_tmpWaterFlow,_tmpSuctionPressureMin,_tmpSuctionPressureMax,_tmpDischargePressureMin,_tmpDischargePressureMax,_tmpSuperheatMin,_tmpSuperheatMax,_tmpSubcoolingMin,_tmpSubcoolingMax,_tmpWaterTempDeltaAbsFMin,_tmpWaterTempDeltaAbsFMax,_tmpAirTempDeltaAbsDbMin,_tmpAirTempDeltaAbsDbMax);
          } else {
            // No row matching the unit, mode, speed and flow gives a null result instead of an
            // exception.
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
}
